/*
 * Shows a month calendar of reminders for one device whose MAC arrives in the "Mac" intent extra.
 * Each time the screen starts, it shows a loading dialog, asks the backend for that device's
 * reminders, parses the JSON array with Gson and gives the list to the calendar view. The previous
 * and next buttons move the view by one month and then copy its month text into the header.
 * Tapping a reminder opens the editor screen with the MAC, the tapped position, the full list and
 * the day string the view reports.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.calendar.redminder.RedminderCalendarView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProReminderActivity extends BaseActivity {

    private ImageButton ib_back;
    private ImageButton btn_last;
    private TextView tv_time;
    private ImageButton btn_next;
    private RedminderCalendarView calendar_view;
    private LoaddingDialog loaddingDialog;
    /**
     * Set in initData and read by the reminder click listener, so it is null until the first
     * onStart.
     */
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redminder);
        initView();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not once in onCreate, so the reminders are fetched again whenever
        // the screen comes back into view, for example after the editor closes.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        btn_last = findViewById(R.id.ib_last);
        tv_time = findViewById(R.id.tv_time);
        btn_next = findViewById(R.id.ib_next);
        calendar_view = findViewById(R.id.calendar_view);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        loaddingDialog.show();

        mac = getIntent().getStringExtra("Mac");
        tv_time.setText(calendar_view.getMonth());

        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        LambdaUtils.getInstance().pro_hydro_get_reminder(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Backend failures arrive as a string with this prefix instead of JSON; the dialog
                // shows the error and the calendar keeps its previous list.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }

                Gson gson = new Gson();
                // The anonymous TypeToken keeps the element type that erasure would otherwise
                // lose, so Gson builds HydroProReminderJsonBean objects rather than maps.
                ArrayList<HydroProReminderJsonBean> data = gson.fromJson(result, new TypeToken<ArrayList<HydroProReminderJsonBean>>() {
                }.getType());

                calendar_view.setReminderList(data);
                loaddingDialog.dismiss();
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
                // The label is read back from the view after the move, so the header always
                // matches the month the view now shows.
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

        calendar_view.setItemRemindClickListener(new RedminderCalendarView.OnItemRemindClickListener() {
            @Override
            public void onItemClick(String calendarBean, int position, ArrayList<HydroProReminderJsonBean> data) {
                Intent intent = new Intent(HydroProReminderActivity.this, HydroProRemindSetActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("position", position);
                // The whole list travels as one Serializable extra, so its elements must be
                // serializable for the intent to be sent.
                intent.putExtra("data", data);
                intent.putExtra("calendarBean", calendarBean);
                startActivity(intent);
            }
        });
    }
}
