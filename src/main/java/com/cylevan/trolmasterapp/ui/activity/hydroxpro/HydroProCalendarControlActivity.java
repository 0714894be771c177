/*
 * Shows a device's calendar entries month by month and opens the screens that edit them. Each
 * onStart fetches the entry list for the device address through LambdaUtils and hands it to the
 * calendar view, so returning from a child screen reloads it. The arrow and Today buttons only
 * move the view's month and refresh the label. Tapping a day opens the set screen with the whole
 * list and the tapped position; the reminder and preset buttons open their own screens with the
 * stored extras.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCalendarJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.calendar.redminder.RedminderCalendarView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProCalendarControlActivity extends BaseActivity {

    private ImageButton ib_back;
    private ImageButton btn_next;
    private ImageButton btn_last;
    private TextView tv_time;
    private RedminderCalendarView calendar_view;
    private Button btn_reminder;
    private Button btn_today;
    private Button btn_preset;
    private String mac;
    private boolean isDemo;
    private LoaddingDialog loaddingDialog;
    private String zone;
    private String zone_lp;
    private String unit;
    private boolean isController;
    private boolean isConnect;
    /**
     * Null until the first successful fetch; each fetch replaces it.
     */
    private ArrayList<HydroProCalendarJsonBean> hydroProCalendarList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_calendar_control);
        // initClick can run before initData because the listeners read mac and the other fields
        // only when clicked, and getData runs later, in onStart.
        initView();
        initClick();
        initData();
    }

    private void initData() {
        // The address is read under the key "Mac"; the reminder screen receives it under the same
        // key, while the set and preset screens get it under "mac".
        mac = getIntent().getStringExtra("Mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        zone = getIntent().getStringExtra("zone");
        zone_lp = getIntent().getStringExtra("zone_lp");
        unit = getIntent().getStringExtra("unit");
        // Defaults to true when the extra is absent, and is forwarded unchanged to the preset
        // screen.
        isController = getIntent().getBooleanExtra("isController", true);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart refreshes the entries each time this screen becomes visible again,
        // for instance after a day has been edited.
        getData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        btn_reminder = findViewById(R.id.btn_reminder);
        btn_today = findViewById(R.id.btn_today);
        btn_preset = findViewById(R.id.btn_preset);
        btn_last = findViewById(R.id.ib_last);
        tv_time = findViewById(R.id.tv_time);
        btn_next = findViewById(R.id.ib_next);
        calendar_view = findViewById(R.id.calendar_view);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void getData() {
        loaddingDialog.show();
        // The month label is set before the request is sent, so it shows even if the fetch fails.
        tv_time.setText(calendar_view.getMonth());
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        LambdaUtils.getInstance().pro_hydro_get_calendar(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // A TypeToken carries the generic list type to Gson, which would otherwise
                    // lose the element type to erasure.
                    hydroProCalendarList = new Gson().fromJson(result, new TypeToken<ArrayList<HydroProCalendarJsonBean>>() {
                    }.getType());
                    calendar_view.setList(hydroProCalendarList);
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month navigation sends no request; only the view's month and the label change.
                calendar_view.goLastMonth();
                tv_time.setText(calendar_view.getMonth());
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar_view.goNextMonth();
                tv_time.setText(calendar_view.getMonth());
            }
        });

        btn_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProCalendarControlActivity.this, HydroProReminderActivity.class);
                intent.putExtra("Mac", mac);
                startActivity(intent);
            }
        });

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar_view.goNowMonth();
                tv_time.setText(calendar_view.getMonth());
            }
        });

        calendar_view.setItemClickListener(new RedminderCalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int itemposition, ArrayList<HydroProCalendarJsonBean> hydroProCalendarList) {
                Intent intent = new Intent(HydroProCalendarControlActivity.this, HydroProCalendarSetActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("position", itemposition);
                // The list from the listener goes through putExtra as a Serializable ArrayList, so
                // its elements must be serializable too; the clicked item string travels as
                // calendarBean.
                intent.putExtra("data", hydroProCalendarList);
                intent.putExtra("calendarBean", item);
                startActivity(intent);
            }
        });

        btn_preset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转预设页
                Intent intent = new Intent(HydroProCalendarControlActivity.this, HydroProCalendarPresetActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("zone", zone);
                intent.putExtra("zone_lp", zone_lp);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });
    }

}
