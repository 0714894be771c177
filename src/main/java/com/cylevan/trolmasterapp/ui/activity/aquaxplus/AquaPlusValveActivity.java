/*
 * Shows and edits the watering program of one output, taken from the nested "Valve" list passed in
 * the Intent, and sends the edits to a backend through LambdaUtils. Each start reloads the
 * output's record with a "deviceInfo" request, and initData then rebuilds every panel and the
 * working string arrays from it. Click and popup handlers edit those arrays and the labels in
 * place. Save sends only the fields of the chosen mode. The save's outcome arrives through a
 * device subscription keyed by MAC, not through the request callback, and the isSave flag links
 * the two.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpScheduleAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveAutoSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusMoistureSensorPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusDeviceProgramSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceRecyclerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceProgramRecyclerPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AquaPlusValveActivity extends BaseActivity {


    /**
     * Whole "Pump" list from the Intent; it is only handed on to the copy screen.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    /**
     * The output being edited, first picked from valveList and then replaced by each successful
     * getData parse. Its MAC and type_position_output key every request and the subscription.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;
    /**
     * Nested list from the Intent; valveList.get(item_position).get(position) picks the edited
     * output.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Medium sensor records. Their positions and raw moisture values feed the averaged moisture
     * reading and the sensor picker.
     */
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    /**
     * Water detector records. Their positions are the choices for the top and bottom detector
     * buttons.
     */
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;
    /**
     * Timer schedule rows, each a space-separated "start duration flag" string such as "08:00
     * 00:05:00 1". On save they are joined with commas.
     */
    private String[] scheduleSet = new String[0];
    /**
     * Auto-moisture settings, eight space-separated fields. Index 4 holds the comma-separated
     * chosen sensor positions, or "0" for none, and index 5 holds the queue flag "1" or "0".
     */
    private String[] auto_moist_set = {"08:00", "20:00", "0", "00:00:00", "0", "0", "0", "0"};
    /**
     * Cycle settings as four fields: start "HH:MM", on time "HH:MM:SS", off time "HH:MM:SS" and
     * repeat count. They are joined with spaces on save.
     */
    private String[] recycle_set;
    /**
     * onTime and offTime are the split parts of the cycle's on and off times. wd_set holds the top
     * detector, the bottom detector and the watchdog minutes.
     */
    private String[] onTime, offTime, wd_set;
    private String startHour;
    private String startMin;
    /**
     * max is the largest repeat count that fits the current on+off cycle into 86400 seconds. The
     * "Times" confirm handler reads it when INF is picked.
     */
    private int duration_h, duration_m, duration_s, pause_h, pause_m, max;
    /**
     * Set just before the save request is sent and cleared if that request fails. The next device
     * reply is then treated as that save's result and the flag is cleared.
     */
    boolean isSave;
    private AquaPlusPumpScheduleAdapter aquaPlusPumpScheduleAdapter;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private TentDeviceProgramRecyclerPopuWindow tentDeviceProgramRecyclerPopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private AquaPlusMoistureSensorPopuWindow aquaPlusMoistureSensorPopuWindow;
    private AquaPlusAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    /**
     * Indexes into valveList: item_position picks the inner list and position picks the entry.
     * Both are sent on to the copy screen.
     */
    private int position, item_position;
    private boolean isDemo;
    private ImageButton ib_back, ib_edit, ib_info, ib_add, ib_watch_info;
    private RadioGroup rg_mode, rg_schedule;
    private EditText et_name;
    private TextView tv_name, tv_duration_h, tv_duration_m, tv_duration_s,
            tv_pause_h, tv_pause_m, tv_moisture_reading;
    private CheckBox cb_delete;
    private LinearLayout ll_auto, ll_timer, ll_schedule, ll_recycle, ll_on_time, ll_off_time,
            ll_auto_crop, ll_auto_filling;
    private SwipeRecyclerView recycler_schedule;
    private Button btn_start, btn_repeat, btn_sensor,btn_copy,btn_save;
    private Button btn_top_water_detector,btn_bottom_water_detector, btn_watchdog_timer,btn_feed;
    private Spinner spinner_auto;
    private SwitchCompat switch_queue;
    private ArrayList<String> sensorList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_valve);
        // The Intent extras hold Serializable lists, so they are cast back to their generic types
        // unchecked.
        pumpList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) getIntent().getSerializableExtra("medium");
        wd = (ArrayList<AquaPlusJsonBean.WdDTO>) getIntent().getSerializableExtra("wd");
        position = getIntent().getIntExtra("position", 0);
        item_position = getIntent().getIntExtra("item_position", 0);
        // Both indexes default to 0 when their extras are absent.
        pumpData = valveList.get(item_position).get(position);
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    /**
     * Each return to the screen reloads the device data.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!isDemo) {
            getData();
        }
    }

    /**
     * Runs on every resume because onPause cancels the subscription. Each return to the front
     * subscribes again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes to replies for this device's MAC. Replies are handled only while a save
            // is pending.
            SubscriptionUtil.getInstance().subscribe(pumpData.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // The flag is cleared before anything else, so a reply is matched to at most
                    // one save.
                    if (isSave) {
                        isSave = false;
                        // The reply is handled on the UI thread, where the dialog and the views
                        // are changed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success. The dialog shows the result,
                                // and 2 s later it closes and getData reloads the saved state. Any
                                // other reply shows failure and only closes the dialog.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_mode = findViewById(R.id.rg_mode);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        ib_info = findViewById(R.id.ib_info);
        ll_timer = findViewById(R.id.ll_timer);
        rg_schedule = findViewById(R.id.rg_schedule);
        ll_schedule = findViewById(R.id.ll_schedule);
        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        recycler_schedule = findViewById(R.id.recycler_schedule);
        ll_recycle = findViewById(R.id.ll_recycle);
        btn_start = findViewById(R.id.btn_start);
        ll_on_time = findViewById(R.id.ll_on_time);
        tv_duration_h = findViewById(R.id.tv_duration_h);
        tv_duration_m = findViewById(R.id.tv_duration_m);
        tv_duration_s = findViewById(R.id.tv_duration_s);
        ll_off_time = findViewById(R.id.ll_off_time);
        tv_pause_h = findViewById(R.id.tv_pause_h);
        tv_pause_m = findViewById(R.id.tv_pause_m);
        btn_repeat = findViewById(R.id.btn_repeat);
        ll_auto = findViewById(R.id.ll_auto);
        spinner_auto = findViewById(R.id.spinner_auto);
        ll_auto_crop = findViewById(R.id.ll_auto_crop);
        btn_sensor = findViewById(R.id.btn_sensor);
        btn_feed = findViewById(R.id.btn_feed);
        tv_moisture_reading = findViewById(R.id.tv_moisture_reading);
        switch_queue = findViewById(R.id.switch_queue);
        ll_auto_filling = findViewById(R.id.ll_auto_filling);
        btn_top_water_detector = findViewById(R.id.btn_top_water_detector);
        btn_bottom_water_detector = findViewById(R.id.btn_bottom_water_detector);
        btn_watchdog_timer = findViewById(R.id.btn_watchdog_timer);
        ib_watch_info = findViewById(R.id.ib_watch_info);
        btn_copy = findViewById(R.id.btn_copy);
        btn_save = findViewById(R.id.btn_save);

        // Both dialogs are created once and reused. Every request and the save flow drive the same
        // loading dialog.
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSwipe() {
        // 设置菜单创建器。
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each delete item fills the row height and is 99 dp wide, converted to pixels for
                // this screen.
                int height = LinearLayout.LayoutParams.MATCH_PARENT;
                int width = ToolUtils.dip2px(AquaPlusValveActivity.this, 99.0F);
                SwipeMenuItem deleteItem = new SwipeMenuItem(AquaPlusValveActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete").setTextColor(Color.WHITE).setTextSize(14)
                        .setWidth(width).setHeight(height);
                // Only a right-side menu is built, so the delete item appears when a row opens to
                // the right.
                swipeRightMenu.addMenuItem(deleteItem);// 各种文字和图标属性设置。
            }
        });

        //是否启动滑动
        recycler_schedule.setSwipeItemMenuEnabled(false);

        // The only menu item is delete, so any menu click removes the row at adapterPosition. The
        // adapter is then reset with the new array so the row indexes stay in step with
        // scheduleSet.
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, adapterPosition);
                aquaPlusPumpScheduleAdapter.setData(scheduleSet);
            }
        });
    }

    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpScheduleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds 20 of spacing between schedule rows.
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);

        // The spinner index doubles as the auto mode: 0 shows the moisture panel and 1 shows the
        // water-detector panel, and save sends the same index as a_mode.
        AquaPlusPumpValveAutoSpinnerAdapter autoSpinnerAdapter = new AquaPlusPumpValveAutoSpinnerAdapter(this, false);
        spinner_auto.setAdapter(autoSpinnerAdapter);


    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
        tentDeviceProgramRecyclerPopuWindow = new TentDeviceProgramRecyclerPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        aquaPlusMoistureSensorPopuWindow = new AquaPlusMoistureSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaPlusAutoWeterPopuWindow(this);
    }

    private void initData() {
        // Runs after each successful getData and rebuilds every panel and working array from
        // pumpData, which replaces any edits not yet saved.
        tv_name.setText(pumpData.getTitle() + "-" + pumpData.getName_port());
        et_name.setText(pumpData.getName_port());
        // A null mark, like "0", selects timer mode and "2" selects auto mode. Any other value
        // leaves the radio group and panels as they were.
        if (pumpData.getMark() == null) {
            rg_mode.check(R.id.rb_timer);
            ll_timer.setVisibility(View.VISIBLE);
            ib_info.setVisibility(View.GONE);
            ll_auto.setVisibility(View.GONE);
        } else {
            switch (pumpData.getMark()) {
                case "0":
                    rg_mode.check(R.id.rb_timer);
                    ll_timer.setVisibility(View.VISIBLE);
                    ib_info.setVisibility(View.GONE);
                    ll_auto.setVisibility(View.GONE);
                    break;
                case "2":
                    rg_mode.check(R.id.rb_auto);
                    ll_timer.setVisibility(View.GONE);
                    ib_info.setVisibility(View.VISIBLE);
                    ll_auto.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A null t_mode is treated as "0", the schedule panel. "1" shows the cycle panel.
        String t_mode = pumpData.getT_mode();
        if (pumpData.getT_mode() == null)
            t_mode = "0";
        switch (t_mode) {
            case "0":
                rg_schedule.check(R.id.rb_schedule);
                ll_schedule.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.GONE);
                break;
            case "1":
                rg_schedule.check(R.id.rb_recycle);
                ll_schedule.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                break;
        }

        // The schedule rows are loaded only when t_s_set has text. Otherwise scheduleSet keeps its
        // earlier value, which starts as an empty array.
        if (!ToolUtils.isNull(pumpData.getT_s_set(), "").equals("")) {
            scheduleSet = pumpData.getT_s_set().split(",");
            aquaPlusPumpScheduleAdapter.setData(scheduleSet);
        }

        if (!pumpData.getT_r_set().equals("")) {
            // t_r_set is expected as four space-separated fields, e.g. "08:00 00:00:30 00:10:00
            // 137". The on time fills hours, minutes and seconds, while the off time fills only
            // hours and minutes.
            recycle_set = pumpData.getT_r_set().split(" ");
            btn_start.setText(recycle_set[0]);
            onTime = recycle_set[1].split(":");
            tv_duration_h.setText(onTime[0]);
            tv_duration_m.setText(onTime[1]);
            tv_duration_s.setText(onTime[2]);
            offTime = recycle_set[2].split(":");
            tv_pause_h.setText(offTime[0]);
            tv_pause_m.setText(offTime[1]);
            // A stored count above 99 is shown as INF, matching the "Times" picker, which stores
            // max when INF is picked. For example, a stored 137 is shown as INF.
            if (recycle_set[3].equals("INF")) {
                btn_repeat.setText(recycle_set[3]);
            } else {
                int times = Integer.parseInt(recycle_set[3]);
                if (times > 99) {
                    btn_repeat.setText("INF");
                } else {
                    btn_repeat.setText(recycle_set[3]);
                }
            }
        } else {
            // With no cycle stored, the defaults are 08:00 start, 1 s on, 1 min off and one
            // repeat. The labels are left as the layout set them.
            recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
        }
        // The split result is assigned to auto_moist_set inside the test. When it does not have
        // exactly eight fields, the else branch replaces it with the defaults.
        if (!pumpData.getA_m_set().equals("") && (auto_moist_set = pumpData.getA_m_set().split(" ")).length == 8) {
            if (auto_moist_set[4].equals("0")) {
                sensorList = new ArrayList<>();
                btn_sensor.setText("No Sensor Selected");
                tv_moisture_reading.setText("--%");
            } else {
                sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                // The label shows the number of chosen sensors, e.g. "3 Sensor Selected", or the
                // singular form for one.
                if (sensorList.size() > 1)
                    btn_sensor.setText(sensorList.size() + " Sensor Selected");
                else
                    btn_sensor.setText("1 Sensor Selected");
                int num = 0;
                float f = 0;
                // Averages the moisture of the chosen sensors and skips readings of "65535". Raw
                // values are divided by 10: readings 452 and 468 give 920 / 10 / 2 = 46.0%.
                for (int i = 0; i < medium.size(); i++) {
                    if (sensorList.contains(medium.get(i).getPosition()) && !medium.get(i).getMoist().equals("65535")) {
                        f += Float.parseFloat(medium.get(i).getMoist());
                        num++;
                    }
                }
                // When no chosen sensor has a reading, num is 0 and 0f / 0 is NaN, which formats
                // as "NaN" and is shown as "--%". Locale.CHINA keeps a dot as the decimal
                // separator.
                String v = String.format(Locale.CHINA, "%.1f", f / 10 / num);
                if (v.equals("NaN"))
                    tv_moisture_reading.setText("--%");
                else
                    tv_moisture_reading.setText(v + "%");
            }
            // Index 5 is the queue flag and only "1" turns the switch on.
            switch_queue.setChecked(auto_moist_set[5].equals("1"));
        } else {
            auto_moist_set = new String[]{"08:00", "20:00", "0", "00:00:00", "0", "0", "0", "0"};
            sensorList = new ArrayList<>();
            btn_sensor.setText("No Sensor Selected");
            tv_moisture_reading.setText("--%");
        }
        // A null a_mode selects index 0. Setting the selection also drives the spinner listener
        // that swaps the auto panels.
        spinner_auto.setSelection(pumpData.getA_mode() == null ? 0 : Integer.parseInt(pumpData.getA_mode()));

        if (pumpData.getA_w_set().equals("")) {
            // With no a_w_set stored, both detectors are "0" and the watchdog is 10 minutes.
            wd_set = new String[]{"0", "0", "10"};
        } else {
            wd_set = pumpData.getA_w_set().split(" ");
        }
        btn_top_water_detector.setText(wd_set[0]);
        btn_bottom_water_detector.setText(wd_set[1]);

        // A stored value with fewer than three fields falls back to a 10 minute watchdog label.
        if (wd_set.length < 3) {
            btn_watchdog_timer.setText("10min");
        } else {
            btn_watchdog_timer.setText(wd_set[2] + "min");
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same mapping as initData: timer shows the timer panel, and auto shows
                // the auto panel and its info button.
                switch (checkedId) {
                    case R.id.rb_timer:
                        ll_timer.setVisibility(View.VISIBLE);
                        ib_info.setVisibility(View.GONE);
                        ll_auto.setVisibility(View.GONE);
                        break;
                    case R.id.rb_auto:
                        ll_timer.setVisibility(View.GONE);
                        ib_info.setVisibility(View.VISIBLE);
                        ll_auto.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name dialog filled with the current name trimmed.
                setNameDialog.setData(et_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {

                // A rename sends only mac, type_position_output and name_port under function
                // "setting". The labels change only after the backend answers without the error
                // prefix.
                HashMap<String, Object> request = new HashMap<>();
                HashMap<String, Object> data = new HashMap<>();
                request.put("function", "setting");
                request.put("modelName", "plus_aqua_device");
                data.put("mac", pumpData.getMac());
                data.put("type_position_output", pumpData.getType_position_output());
                data.put("name_port", name);
                request.put("data", data);
                LambdaUtils.getInstance().plus_aqua_project(request, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Errors come back as a string starting with "LambdaUtilsError:". A
                        // message is shown and closed after 3 s.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusValveActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            tv_name.setText(pumpData.getTitle() + "-" + name);
                            et_name.setText(name);
                        }
                    }
                });

            }
        });
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AquaPlusValveActivity.this, AquaPlusPumpValveAutoInfoActivity.class);
                startActivity(intent);
            }
        });
        rg_schedule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches between the schedule list and the cycle panel. Save reads this choice
                // to pick which set it sends.
                switch (checkedId) {
                    case R.id.rb_schedule:
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        break;
                    case R.id.rb_recycle:
                        ll_schedule.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is "HH:MM", so characters 0 to 2 are the hour and 3 to 5 are the
                // minute, e.g. "08:30" gives "08" and "30".
                startHour = btn_start.getText().toString().trim().substring(0, 2);
                startMin = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), startHour, startMin, 0, true);

                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_on_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both on and off open the same popup with all five current values. The final flag
                // chooses the on (true) or off (false) editor, and the confirm handler tells them
                // apart by the "On At" or "Off At" type.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On At", "On At", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_off_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off At", "Off At", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();

                duration_h = Integer.parseInt(tv_duration_h.getText().toString());
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                // Cycle seconds = on (h, m, s) + off (h, m). For example, 00:00:30 on and 00:10
                // off gives 630 s, and floor(86400 / 630) = 137.
                max = (int) Math.floor(86400f / (duration_h * 60 * 60 + duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60));
                // A cycle longer than a day makes max 0, so the only choice is 1. Above 99 the
                // list is 1 to 99 plus "INF", and otherwise it is 1 to max, e.g. 1 to 12 for a
                // two-hour cycle.
                if (max == 0) {
                    arrayList.add("1");
                } else {
                    if (max > 99) {
                        for (int i = 1; i < 100; i++) {
                            arrayList.add("" + i);
                        }
                        arrayList.add("INF");
                    } else {
                        for (int i = 1; i < max + 1; i++) {
                            arrayList.add("" + i);
                        }
                    }
                }
                // The picker opens on the current label, which may be "INF".
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, arrayList);

                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String startTime, int time, boolean inf) {
                // Only the "Start At" type is handled. Other types leave the label and recycle_set
                // as they are.
                switch (type) {
                    case "Start At":
                        // startTime has the hour in its first two characters and ":" is inserted after
                        // them, e.g. "0830" becomes "08:30". The cycle's start time updates along
                        // with the label.
                        btn_start.setText(new StringBuilder(startTime).insert(2, ":").toString());
                        recycle_set[0] = new StringBuilder(startTime).insert(2, ":").toString();
                        break;
                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String time, int num, int index, boolean inf) {
                // Only the "Times" type is handled, and it updates the label and the stored count
                // together.
                switch (type) {
                    case "Times":
                        btn_repeat.setText(time);
                        if (time.equals("INF")) {
                            // INF is stored as the computed max rather than as text, e.g. 137 for
                            // a 630 s cycle. initData turns any count above 99 back into INF.
                            recycle_set[3] = String.valueOf(max);
                        } else {
                            recycle_set[3] = time;
                        }
                        break;
                }
            }
        });
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChecked, int position) {
                // Splits the row at position and writes its third field, the enabled flag, as "1"
                // or "0". The row is then joined back with spaces.
                String[] sets = scheduleSet[position].split(" ");
                if (isChecked) {
                    sets[2] = "1";
                } else {
                    sets[2] = "0";
                }
                scheduleSet[position] = ToolUtils.Array2String(sets, " ");
            }
        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String h, String m, String s) {
                switch (type) {
                    case "On At":
                        tv_duration_h.setText(h);
                        tv_duration_m.setText(m);
                        // An on time of zero is raised to one second, so 00:00:00 is stored as
                        // "00:00:01".
                        if (Integer.parseInt(h) == 0 && Integer.parseInt(m) == 0 && Integer.parseInt(s) == 0) {
                            tv_duration_s.setText("01");
                            recycle_set[1] = h + ":" + m + ":" + "01";
                        } else {
                            tv_duration_s.setText(s);
                            recycle_set[1] = h + ":" + m + ":" + s;
                        }
                        break;
                    case "Off At":
                        tv_pause_h.setText(h);
                        // An off time of zero is raised to one minute. Off times are always stored
                        // with ":00" seconds, e.g. "00:01:00".
                        if (Integer.parseInt(h) == 0 && Integer.parseInt(m) == 0) {
                            tv_pause_m.setText("01");
                            recycle_set[2] = h + ":" + "01:00";
                        } else {
                            tv_pause_m.setText(m);
                            recycle_set[2] = h + ":" + m + ":" + "00";

                        }
                        break;
                    default:
                        break;
                }
                // Recomputes max from the labels after either edit. Integer division matches the
                // floor used by the repeat picker, e.g. 86400 / 630 = 137.
                int durationH = Integer.parseInt(tv_duration_h.getText().toString());
                int durationM = Integer.parseInt(tv_duration_m.getText().toString());
                int durationS = Integer.parseInt(tv_duration_s.getText().toString());
                int pauseH = Integer.parseInt(tv_pause_h.getText().toString());
                int pauseM = Integer.parseInt(tv_pause_m.getText().toString());
                max = (86400 / (durationH * 60 * 60 + durationM * 60 + durationS + pauseH * 60 * 60 + pauseM * 60));
                // Keeps the repeat count valid for the new cycle. It becomes 1 when nothing fits.
                // INF becomes max once max is at most 99, and a count above max drops to max. A
                // count of "0" becomes 1.
                if (max == 0) {
                    btn_repeat.setText("1");
                    recycle_set[3] = "1";
                } else if (btn_repeat.getText().toString().equals("INF")) {
                    if (max <= 99) {
                        btn_repeat.setText(String.valueOf(max));
                        recycle_set[3] = String.valueOf(max);
                    }
                } else if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                    btn_repeat.setText(String.valueOf(max));
                    recycle_set[3] = String.valueOf(max);
                } else {
                    if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                        btn_repeat.setText("1");
                        recycle_set[3] = "1";
                    }
                }
            }
        });
        tentDeviceProgramRecyclerPopuWindow.setOnConfirmClickListener(new TentDeviceProgramRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String m, String s) {
                // Applies the popup's minute and second values to the labels and raises an
                // all-zero value to "01". max is then recomputed from those labels without the
                // duration hours.
                switch (type) {
                    case "On At":
                        tv_duration_m.setText(m);
                        if (m.equals("00") && s.equals("00"))
                            tv_duration_s.setText("01");
                        else
                            tv_duration_s.setText(s);
                        break;
                    case "Off At":
                        tv_pause_h.setText(m);
                        if (m.equals("00") && s.equals("00"))
                            tv_pause_m.setText("01");
                        else
                            tv_pause_m.setText(s);
                        break;
                    default:
                        break;
                }
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                max = 86400 / (duration_m * 60
                        + duration_s + pause_h * 60 * 60 + pause_m * 60);
                // Clamps the repeat label as the other handler does, but only the label is changed
                // here.
                if (max == 0) {
                    btn_repeat.setText(String.valueOf(max));
                } else if (btn_repeat.getText().toString().equals("INF")) {
                    if (max <= 99) {
                        btn_repeat.setText(String.valueOf(max));
                    }
                } else if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                    btn_repeat.setText(String.valueOf(max));
                } else {
                    if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                        btn_repeat.setText("1");
                    }
                }
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the per-row delete buttons in the adapter.
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                } else {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                }
            }
        });
        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.ib_del:
                        // Row swipe is turned off in initSwipe, so this delete button is the only
                        // way to open a row's delete menu.
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;
                    case R.id.ll_program_item:
                        // Edits an existing row: its start and duration fields fill the popup, and
                        // position comes back in the confirm so that row is rewritten.
                        String[] sets = scheduleSet[position].split(" ");
                        hydroPlusDeviceProgramSchedulePopuWindow.setData(sets[0], sets[1], position, true);
                        hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String time, int position, boolean isEdit, String[] set) {
                // isEdit and position come from the popup's setData. An edit replaces the row's
                // first two fields and keeps its flag. A new row is added with the flag "1".
                if (isEdit) {
                    String[] sets = scheduleSet[position].split(" ");
                    sets[0] = type;
                    sets[1] = time;
                    scheduleSet[position] = ToolUtils.Array2String(sets, " ");
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                } else {
                    String[] s = new String[]{type, time, "1"};
                    scheduleSet = ToolUtils.ArrayAdd(scheduleSet, ToolUtils.Array2String(s, " "));
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list holds at most 50 rows. Reaching the limit shows a message that closes
                // after 2 s.
                if (scheduleSet.length >= 50) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusValveActivity.this, "You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    // A new row opens with zero values and gets the next free index,
                    // scheduleSet.length.
                    hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false);
                    hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        spinner_auto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 shows the moisture panel and index 1 shows the water-detector panel.
                if (position == 0) {
                    ll_auto_crop.setVisibility(View.VISIBLE);
                    ll_auto_filling.setVisibility(View.GONE);
                } else if (position == 1) {
                    ll_auto_crop.setVisibility(View.GONE);
                    ll_auto_filling.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets all medium sensors and the current selection. Its result comes
                // back through the button listener below.
                aquaPlusMoistureSensorPopuWindow.setData(medium, sensorList);
                aquaPlusMoistureSensorPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // An empty a_f_o_demand opens the initial setup screen, and any other value opens
                // the feed screen. Both get the device MAC and output id.
                if (pumpData.getA_f_o_demand().equals(""))
                    intent = new Intent(AquaPlusValveActivity.this, AquaPlusInitialActivity.class);
                else
                    intent = new Intent(AquaPlusValveActivity.this, AquaPlusFeedActivity.class);
                intent.putExtra("mac", pumpData.getMac());
                intent.putExtra("type_position_output", pumpData.getType_position_output());
                startActivity(intent);
            }
        });
        switch_queue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Index 5 of the auto-moisture fields follows the queue switch.
                auto_moist_set[5] = isChecked ? "1" : "0";
            }
        });
        aquaPlusMoistureSensorPopuWindow.setOnButtonClickListener(new AquaPlusMoistureSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String s) {
                // The picker returns a comma-separated list of positions, or "0" for none. The
                // label and averaged reading are rebuilt the same way as in initData.
                auto_moist_set[4] = s;
                if (auto_moist_set[4].equals("0")) {
                    sensorList = new ArrayList<>();
                    btn_sensor.setText("No Sensor Selected");
                    tv_moisture_reading.setText("--%");
                } else {
                    sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                    if (sensorList.size() > 1)
                        btn_sensor.setText(sensorList.size() + " Sensor Selected");
                    else
                        btn_sensor.setText("1 Sensor Selected");
                    int num = 0;
                    float f = 0;
                    for (int i = 0; i < medium.size(); i++) {
                        if (sensorList.contains(medium.get(i).getPosition()) && !medium.get(i).getMoist().equals("65535")) {
                            f += Float.parseFloat(medium.get(i).getMoist());
                            num++;
                        }
                    }
                    String v = String.format(Locale.CHINA, "%.1f", f / 10 / num);
                    if (v.equals("NaN"))
                        tv_moisture_reading.setText("--%");
                    else
                        tv_moisture_reading.setText(v + "%");
                }
                // The new auto-moisture fields are also written into pumpData, which the copy
                // screen receives.
                pumpData.setA_m_set(ToolUtils.Array2String(auto_moist_set, " "));
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the copy screen both lists, the indexes and the current pumpData, and
                // marks the source as "valve".
                Intent intent = new Intent(AquaPlusValveActivity.this, AquaPlusCopyActivity.class);
                intent.putExtra("pumpList", pumpList);
                intent.putExtra("valveList", valveList);
                intent.putExtra("position", position);
                intent.putExtra("pumpData", pumpData);
                intent.putExtra("item_position", item_position);
                intent.putExtra("title", "valve");
                startActivity(intent);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();
                // The choices leave out the detector already picked for the bottom, so one
                // detector can't be both. "0" is put first to mean none.
                for (int i = 0; i < wd.size(); i++) {
                    String name = wd.get(i).getPosition();
                    if (!btn_bottom_water_detector.getText().toString().equals(name)) {
                        arrayList.add(name);
                    }
                }
                arrayList.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), arrayList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> arrayList = new ArrayList<>();
                // Mirrors the top list and leaves out the top detector's current choice.
                for (int i = 0; i < wd.size(); i++) {
                    String name = wd.get(i).getPosition();
                    if (!btn_top_water_detector.getText().toString().equals(name)) {
                        arrayList.add(name);
                    }
                }
                arrayList.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), arrayList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the bare number, with the "min" suffix removed from the label.
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaPlusAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String time) {
                // Only the labels change here. Save reads them back when it builds a_w_set.
                switch (type) {
                    case "top":
                        btn_top_water_detector.setText(time);
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(time);
                        break;
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(time + "min");
                        break;
                }

            }
        });
        ib_watch_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AquaPlusValveActivity.this, AquaPlusPumpValveAutoInfoActivity.class);
                intent.putExtra("isWatch", true);
                startActivity(intent);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto mode with the moisture option needs at least one sensor. Without one, a
                // message shows for 2 s and nothing is sent.
                if (rg_mode.getCheckedRadioButtonId() == R.id.rb_auto
                        && spinner_auto.getSelectedItemPosition() == 0
                        && auto_moist_set[4].equals("0")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusValveActivity.this, "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    // The countdown dialog stays up until the subscription reply or a request
                    // error ends it.
                    loaddingDialog.startCountDown();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The request carries the MAC and type_position_output plus only the
                            // chosen mode's fields, e.g. mark "0", t_mode "1" and t_r_set "08:00
                            // 00:00:30 00:10:00 137" for a timer cycle.
                            HashMap<String, Object> map = new HashMap<>();
                            HashMap<String, Object> data = new HashMap<>();
                            map.put("function", "setting");
                            map.put("modelName", "plus_aqua_device");
                            data.put("mac", pumpData.getMac());

                            switch (rg_mode.getCheckedRadioButtonId()) {

                                case R.id.rb_timer:
                                    data.put("mark", "0");
                                    switch (rg_schedule.getCheckedRadioButtonId()) {
                                        case R.id.rb_schedule:
                                            // Schedule rows are joined with commas, and each row
                                            // keeps its own space-separated fields.
                                            data.put("t_mode", "0");
                                            data.put("t_s_set", ToolUtils.Array2String(scheduleSet, ","));
                                            break;
                                        case R.id.rb_recycle:
                                            data.put("t_mode", "1");
                                            data.put("t_r_set", ToolUtils.Array2String(recycle_set, " "));
                                            break;
                                    }
                                    break;
                                case R.id.rb_auto:
                                    // Auto mode sends mark "2" and the spinner index as a_mode,
                                    // then the option's settings.
                                    data.put("mark", "2");
                                    data.put("a_mode", String.valueOf(spinner_auto.getSelectedItemPosition()));
                                    switch (spinner_auto.getSelectedItemPosition()) {
                                        case 0:
                                            data.put("a_m_set", ToolUtils.Array2String(auto_moist_set, " "));
                                            break;
                                        case 1:
                                            // Sent as "top bottom minutes", e.g. "3 5 10", with
                                            // "min" removed from the watchdog label.
                                            data.put("a_w_set", btn_top_water_detector.getText().toString() + " " +
                                                    btn_bottom_water_detector.getText().toString() + " " + btn_watchdog_timer.getText().toString().replace("min", ""));
                                            break;
                                    }
                                    break;
                            }
                            data.put("type_position_output", pumpData.getType_position_output());
                            map.put("data", data);
                            LogUtil.d(map.toString());
                            // Set before the request goes out, so the reply that comes through the
                            // subscription is read as this save's result.
                            isSave = true;
                            LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String s) {
                                    // Only errors are handled here: the flag is cleared so a later
                                    // reply is not taken as this save's result, and the dialog
                                    // shows the error. Success waits for the subscription reply.
                                    if (s.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    } else {
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    private void getData() {
        // Loads the output's current record by MAC and type_position_output. The JSON reply
        // replaces pumpData, and initData rebuilds the screen from it.
        loaddingDialog.show();
        HashMap<String, Object> request = new HashMap<>();
        request.put("function", "deviceInfo");
        request.put("mac", pumpData.getMac());
        request.put("type_position_output", pumpData.getType_position_output());
        LambdaUtils.getInstance().plus_aqua_project(request, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On an error reply the dialog shows the error and pumpData and the views keep
                // their previous values.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    Gson gson = new Gson();
                    pumpData = gson.fromJson(result, AquaPlusJsonBean.PumpDTO.class);
                    initData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so no reply is handled while the screen is paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
