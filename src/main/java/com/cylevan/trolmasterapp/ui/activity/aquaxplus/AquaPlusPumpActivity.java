/*
 * Edits the settings of one Aqua output and sends them to the backend. The output is picked from
 * intent lists by item_position and position. Each time the screen becomes visible, getData
 * fetches the output's current record, and initData spreads it over views and working arrays
 * (scheduleSet, recycle_set, auto_moist_set, wd_set, linkMap). Picker popups and their confirm
 * listeners then change those arrays or the button texts. Save reads only the mode that is
 * checked, builds a "setting" body on a worker thread and sets isSave. The subscription opened in
 * onResume and cancelled in onPause then waits for the device's reply, which closes the loading
 * dialog and fetches the record again.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpScheduleAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveAutoSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveLinkAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusLinkPopuWindow;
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

public class AquaPlusPumpActivity extends BaseActivity {
    private RadioGroup rg_mode;
    private AquaPlusPumpValveLinkAdapter aquaPlusValveAdapter;
    private AquaPlusPumpScheduleAdapter aquaPlusPumpScheduleAdapter;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private TentDeviceProgramRecyclerPopuWindow tentDeviceProgramRecyclerPopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private AquaPlusMoistureSensorPopuWindow aquaPlusMoistureSensorPopuWindow;
    private AquaPlusAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private AquaPlusLinkPopuWindow aquaPlusLinkPopuWindow;
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private ImageButton ib_back, ib_edit, ib_info, ib_add, ib_watch_info;
    private CheckBox cb_delete;
    private TextView tv_duration_h, tv_duration_m, tv_duration_s, tv_pause_h, tv_pause_m, tv_name, tv_moisture_reading;
    private Button btn_start, btn_repeat, btn_copy, btn_sensor, btn_save, btn_feed, btn_top_water_detector, btn_bottom_water_detector, btn_watchdog_timer;
    private EditText et_name;
    private LinearLayout ll_timer, ll_schedule, ll_recycle, ll_auto, ll_auto_crop, ll_auto_filling, ll_on_time, ll_off_time;
    private SwitchCompat switch_queue;
    private SwipeRecyclerView recycler_schedule;
    private RecyclerView recycler_link;
    private RadioGroup rg_schedule;
    private Spinner spinner_auto;
    /**
     * Cycle counts used by the recycle pickers. max is the number of on+off cycles that fit in
     * 86400 seconds, last computed by the repeat button or an on/off confirm. The Times confirm
     * handler reads it when "INF" is chosen.
     */
    private int duration_h, duration_m, duration_s, pause_h, pause_m, max;
    /**
     * Schedule entries, each "start duration enabled" joined by spaces. It starts empty so the
     * 50-entry check and appending work before any data arrives. It is replaced only when the
     * fetched t_s_set is non-empty.
     */
    private String[] scheduleSet = {};
    private String[] link_set;
    /**
     * Recycle fields: start "HH:MM", on time "HH:MM:SS", off time "HH:MM:SS", repeat count. The
     * pickers write single slots, and save joins all four with spaces.
     */
    private String[] recycle_set;
    private String[] onTime;
    private String[] offTime;
    /**
     * Eight space-separated moisture-mode fields. This code reads and writes only index 4 (comma
     * list of sensor positions, or "0" for none) and index 5 (queue flag "1"/"0"). The other
     * fields are sent back as fetched or as the defaults.
     */
    private String[] auto_moist_set;
    /**
     * Water-detector fields: top detector position, bottom detector position, watchdog minutes.
     */
    private String[] wd_set;
    private String startHour, startMin;
    private boolean isDemo;
    /**
     * Package-private and written both from the save worker thread and from the subscription
     * callback.
     */
    boolean isSave;
    private AquaPlusJsonBean.PumpDTO pumpData;
    /**
     * Index of the outer list in pumpList; position below indexes inside that group. Both come
     * from the intent and are passed on unchanged to the copy screen.
     */
    private int item_position;
    private int position;
    /**
     * One row per group of outputs, as passed in by the caller. The same lists go to the copy
     * screen.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Keys are 1-based valve group numbers as strings. Values are binary strings, one character
     * per valve, e.g. "10100".
     */
    private HashMap<String, String> linkMap;
    /**
     * Positions of the moisture sensors currently chosen. It is empty when auto_moist_set[4] is
     * "0".
     */
    private ArrayList<String> sensorList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_pump);
        // The extras are cast without checks. "Pump" must hold at least item_position + 1 groups,
        // and that group must hold at least position + 1 entries, or the lookup below throws.
        pumpList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) getIntent().getSerializableExtra("medium");
        wd = (ArrayList<AquaPlusJsonBean.WdDTO>) getIntent().getSerializableExtra("wd");
        position = getIntent().getIntExtra("position", 0);
        item_position = getIntent().getIntExtra("item_position",0);
        // This pumpData comes from the intent. It is shown only until getData replaces it with the
        // fetched record.
        pumpData = pumpList.get(item_position).get(position);
        // The order matters: views must exist before the swipe menu and adapters are set. Popups
        // and adapters must exist before initClick attaches listeners to them.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the record is fetched again when the user returns from the feed,
        // info or copy screens.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes to replies for this device's mac. The subscription lives from resume to
            // pause.
            SubscriptionUtil.getInstance().subscribe(pumpData.getMac(), new SubscriptionCallBack() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Device replies are acted on only while isSave is set. The save sets it just
                    // before the backend call and an error result clears it. It is cleared first,
                    // so one reply finishes one save.
                    if (isSave) {
                        isSave = false;
                        // The reply arrives on a callback thread, and the dialog work below is
                        // moved onto the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success. Any other value is shown as a
                                // failure.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // The 2 s delay keeps the result visible in the dialog. After
                                    // it, the record is fetched again so the views show what the
                                    // device now holds.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    }, 2000);
                                } else {
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    // On failure the dialog closes after 2 s without a refetch, so
                                    // the user's unsaved edits stay on screen.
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
                    // Failures are only logged; isSave is left as it was.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Binds every view once; all other init steps and listeners use these fields.
     */
    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        rg_mode = (RadioGroup) findViewById(R.id.rg_mode);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        ib_info = (ImageButton) findViewById(R.id.ib_info);
        ll_timer = (LinearLayout) findViewById(R.id.ll_timer);
        rg_schedule = (RadioGroup) findViewById(R.id.rg_schedule);
        ll_schedule = (LinearLayout) findViewById(R.id.ll_schedule);
        ib_add = (ImageButton) findViewById(R.id.ib_add);
        cb_delete = (CheckBox) findViewById(R.id.cb_delete);
        recycler_schedule = (SwipeRecyclerView) findViewById(R.id.recycler_schedule);
        ll_recycle = (LinearLayout) findViewById(R.id.ll_recycle);
        btn_start = (Button) findViewById(R.id.btn_start);
        ll_on_time = (LinearLayout) findViewById(R.id.ll_on_time);
        tv_duration_h = (TextView) findViewById(R.id.tv_duration_h);
        tv_duration_m = (TextView) findViewById(R.id.tv_duration_m);
        tv_duration_s = (TextView) findViewById(R.id.tv_duration_s);
        ll_off_time = (LinearLayout) findViewById(R.id.ll_off_time);
        tv_pause_h = (TextView) findViewById(R.id.tv_pause_h);
        tv_pause_m = (TextView) findViewById(R.id.tv_pause_m);
        btn_repeat = (Button) findViewById(R.id.btn_repeat);
        ll_auto = (LinearLayout) findViewById(R.id.ll_auto);
        spinner_auto = (Spinner) findViewById(R.id.spinner_auto);
        ll_auto_crop = (LinearLayout) findViewById(R.id.ll_auto_crop);
        btn_sensor = (Button) findViewById(R.id.btn_sensor);
        btn_feed = (Button) findViewById(R.id.btn_feed);
        tv_moisture_reading = (TextView) findViewById(R.id.tv_moisture_reading);
        switch_queue = (SwitchCompat) findViewById(R.id.switch_queue);
        ll_auto_filling = (LinearLayout) findViewById(R.id.ll_auto_filling);
        btn_top_water_detector = (Button) findViewById(R.id.btn_top_water_detector);
        btn_bottom_water_detector = (Button) findViewById(R.id.btn_bottom_water_detector);
        btn_watchdog_timer = (Button) findViewById(R.id.btn_watchdog_timer);
        ib_watch_info = (ImageButton) findViewById(R.id.ib_watch_info);
        btn_copy = (Button) findViewById(R.id.btn_copy);
        recycler_link = (RecyclerView) findViewById(R.id.recycler_link);
        btn_save = (Button) findViewById(R.id.btn_save);
        // Both dialogs are created once and reused for each load, save and rename.
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);

    }

    private void initSwipe() {
        //Schedule
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The delete button is 99 dp wide, converted to pixels for this screen's density.
                int width = ToolUtils.dip2px(AquaPlusPumpActivity.this, 99f);
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                SwipeMenuItem addItem = new SwipeMenuItem(AquaPlusPumpActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(addItem);
            }
        });
        // Swipe gestures are turned off. The menu opens only through smoothOpenRightMenu from a
        // row's delete icon.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Closes the menu, removes the entry at the tapped index and rebinds. For example,
                // deleting index 1 of three entries leaves the old entries 0 and 2.
                menuBridge.closeMenu();
                scheduleSet = ToolUtils.ArrayDelete(scheduleSet, position);
                aquaPlusPumpScheduleAdapter.setData(scheduleSet);
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpScheduleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds 20 of spacing between schedule rows through the project's decoration.
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);

        //Link
        aquaPlusValveAdapter = new AquaPlusPumpValveLinkAdapter(this);
        // The valve link grid has two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Uses the adapter position as an index into valveList. A group of more than 6
                // valves spans both columns, and smaller groups take one.
                if (valveList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_link.setLayoutManager(gridLayoutManager);
        recycler_link.setAdapter(aquaPlusValveAdapter);
        // The spinner's position is the auto sub-mode: 0 shows the moisture (crop) panel, 1 shows
        // the filling (water detector) panel.
        AquaPlusPumpValveAutoSpinnerAdapter adapter = new AquaPlusPumpValveAutoSpinnerAdapter(this, false);
        spinner_auto.setAdapter(adapter);
    }

    private void initPopu() {
        // Popups are built once here. initClick later sets their confirm listeners.
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
        tentDeviceProgramRecyclerPopuWindow = new TentDeviceProgramRecyclerPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        aquaPlusMoistureSensorPopuWindow = new AquaPlusMoistureSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaPlusAutoWeterPopuWindow(this);
        aquaPlusLinkPopuWindow = new AquaPlusLinkPopuWindow(this);
    }

    /**
     * Runs after each successful fetch, when all listeners are already attached. The checks and
     * setChecked calls below therefore also fire those listeners, which apply the same visibility
     * and flags.
     */
    private void initData() {
        tv_name.setText(pumpData.getTitle() + "-" + pumpData.getName_port());
        et_name.setText(pumpData.getName_port());
        // mark selects the mode: "0" timer, "1" link, "2" auto. Any other value leaves the mode
        // views as they were.
        switch (pumpData.getMark()) {
            case "0":
                rg_mode.check(R.id.rb_timer);
                ll_timer.setVisibility(View.VISIBLE);
                ib_info.setVisibility(View.GONE);
                ll_auto.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                break;
            case "1":
                rg_mode.check(R.id.rb_link);
                ll_timer.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                ll_auto.setVisibility(View.GONE);
                recycler_link.setVisibility(View.VISIBLE);
                break;
            case "2":
                rg_mode.check(R.id.rb_auto);
                ll_timer.setVisibility(View.GONE);
                // Reads the spinner before the setSelection further down. When that call changes
                // the item, the spinner listener sets ib_info again.
                if (spinner_auto.getSelectedItemPosition() == 0) {
                    ib_info.setVisibility(View.VISIBLE);
                } else {
                    ib_info.setVisibility(View.GONE);
                }
                ll_auto.setVisibility(View.VISIBLE);
                recycler_link.setVisibility(View.GONE);
                break;
        }
        // t_mode selects the timer kind: "0" daily schedule list, "1" recycle.
        switch (pumpData.getT_mode()) {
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
        // An empty t_s_set keeps the previous scheduleSet and leaves the adapter untouched.
        if (!pumpData.getT_s_set().equals("")) {
            scheduleSet = pumpData.getT_s_set().split(",");
            aquaPlusPumpScheduleAdapter.setData(scheduleSet);
        }
        if (!pumpData.getT_r_set().equals("")) {
            // E.g. "08:00 00:00:05 00:30:00 12" gives start 08:00, on 0 h 0 m 5 s, off 0 h 30 m,
            // repeat 12. The off time's seconds are not shown.
            recycle_set = pumpData.getT_r_set().split(" ");
            btn_start.setText(recycle_set[0]);
            onTime = recycle_set[1].split(":");
            tv_duration_h.setText(onTime[0]);
            tv_duration_m.setText(onTime[1]);
            tv_duration_s.setText(onTime[2]);
            offTime = recycle_set[2].split(":");
            tv_pause_h.setText(offTime[0]);
            tv_pause_m.setText(offTime[1]);
            // A stored count above 99 is shown as "INF", but recycle_set[3] keeps the number.
            // "150" shows INF and is sent back as "150".
            if (recycle_set[3].equals("INF")) {
                btn_repeat.setText(recycle_set[3]);
            } else {
                int ss = Integer.parseInt(recycle_set[3]);
                if (ss > 99) {
                    btn_repeat.setText("INF");
                } else {
                    btn_repeat.setText(recycle_set[3]);
                }
            }
        } else {
            // An empty t_r_set only seeds recycle_set with defaults: start 08:00, 1 s on, 1 min
            // off, 1 repeat. The text views keep what they showed, at first the layout's texts of
            // these same defaults.
            recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
        }
        // Fewer than eight fields, or an empty string, resets to the defaults with no sensor. The
        // queue switch is then not touched.
        auto_moist_set = pumpData.getA_m_set().split(" ");
        if (pumpData.getA_m_set().equals("") || auto_moist_set.length < 8) {
            auto_moist_set = new String[]{"08:00", "20:00", "0", "00:00:00", "0", "0", "0", "0"};
            sensorList = new ArrayList<>();
            btn_sensor.setText("No Sensor Selected");
            tv_moisture_reading.setText("--%");
        } else {
            // "0" in field 4 means no sensor is chosen.
            if (auto_moist_set[4].equals("0")) {
                sensorList = new ArrayList<>();
                btn_sensor.setText("No Sensor Selected");
                tv_moisture_reading.setText("--%");
            } else {
                // The button shows the count, e.g. "3 Sensor Selected" for "2,5,7".
                sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                if(sensorList.size()>1)btn_sensor.setText(sensorList.size() + " Sensor Selected");
                else  btn_sensor.setText("1 Sensor Selected");
                float sum = 0f;
                int count = 0;
                // Averages the chosen sensors' raw readings, skipping those that read 65535. The
                // raw value is divided by 10 to give percent.
                for (int i = 0; i < medium.size(); i++) {
                    if (sensorList.contains(medium.get(i).getPosition())&&!medium.get(i).getMoist().equals("65535")) {
                        sum += Float.parseFloat(medium.get(i).getMoist());
                        count++;
                    }
                }
                // Raw 452 and 480 give 932 / 10 / 2 = 46.6, shown as "46.6%". With no usable
                // sensor, 0/0 is NaN, formatted as "NaN" and shown as "--%".
                String pos = String.format(Locale.CHINA, "%.1f", sum / 10 / count);
                if(pos.equals("NaN")){
                    tv_moisture_reading.setText("--%");
                }else{
                    tv_moisture_reading.setText(pos + "%");
                }
            }
            // setChecked fires the switch listener, which writes the same flag back into
            // auto_moist_set[5].
            switch_queue.setChecked(auto_moist_set[5].equals("1"));
        }
        // A missing a_mode selects sub-mode 0. Otherwise a_mode is parsed as the spinner index.
        spinner_auto.setSelection(pumpData.getA_mode() == null ? 0 : Integer.parseInt(pumpData.getA_mode()));
        // An empty a_w_set defaults to no top or bottom detector ("0") and 10 minutes.
        if (pumpData.getA_w_set().equals("")) {
            wd_set = new String[]{"0", "0", "10"};
        } else {
            wd_set = pumpData.getA_w_set().split(" ");
        }
        btn_top_water_detector.setText(wd_set[0]);
        btn_bottom_water_detector.setText(wd_set[1]);
        // With only two fields the watchdog shows the default 10 minutes.
        if (wd_set.length < 3) {
            btn_watchdog_timer.setText("10min");
        } else {
            btn_watchdog_timer.setText(wd_set[2] + "min");
        }
        // Rebuilt on each fetch, so popup edits that were not saved are dropped. An empty l_set
        // leaves every group unlinked.
        linkMap = new HashMap<>();
        if (!pumpData.getL_set().equals("")) {
            ArrayList<String> linkSet = ToolUtils.getStringArrayList(pumpData.getL_set().split(","));//1 4,2 20,3 0
            for (int i = 0; i < linkSet.size(); i++) {
                String[] a = linkSet.get(i).split(" ");
                String p = Integer.toBinaryString(Integer.parseInt(a[1]));//4->100 20->10100
                linkMap.put(a[0], p);
            }
        }
        // The adapter draws each valve group with its binary link pattern from linkMap.
        aquaPlusValveAdapter.setData(valveList, linkMap);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without saving; unsaved edits are lost.
                AquaPlusPumpActivity.this.finish();
            }
        });

        // Shows only the panel of the chosen mode. ib_info appears only for auto mode when the
        // spinner is on sub-mode 0.
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_timer) {
                    ll_timer.setVisibility(View.VISIBLE);
                    ib_info.setVisibility(View.GONE);
                    ll_auto.setVisibility(View.GONE);
                    recycler_link.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_auto) {
                    ll_timer.setVisibility(View.GONE);
                    if (spinner_auto.getSelectedItemPosition() == 0) {
                        ib_info.setVisibility(View.VISIBLE);
                    } else {
                        ib_info.setVisibility(View.GONE);
                    }
                    ll_auto.setVisibility(View.VISIBLE);
                    recycler_link.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_link) {
                    ll_timer.setVisibility(View.GONE);
                    ib_info.setVisibility(View.GONE);
                    ll_auto.setVisibility(View.GONE);
                    recycler_link.setVisibility(View.VISIBLE);
                }
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current port name, trimmed.
                setNameDialog.setData(et_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // Sends only the new port name for this output, apart from the save flow, so
                // isSave and the loading dialog are not used.
                HashMap<String, Object> bodyMap = new HashMap<>();
                HashMap<String, Object> info = new HashMap<>();
                bodyMap.put("function", "setting");
                bodyMap.put("modelName", "plus_aqua_device");
                info.put("mac", pumpData.getMac());
                info.put("type_position_output", pumpData.getType_position_output());
                info.put("name_port", name);
                bodyMap.put("data", info);
                LambdaUtils.getInstance().plus_aqua_project(bodyMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // On a backend error the name stays unchanged, and a message shows for 3
                        // s.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusPumpActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            // Only the labels change. pumpData keeps the old name until the next
                            // fetch.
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
                Intent intent = new Intent(AquaPlusPumpActivity.this, AquaPlusPumpValveAutoInfoActivity.class);
                startActivity(intent);
            }
        });
        // Switches between the schedule list and the recycle panel. Save reads the same radio
        // group to choose which set it sends.
        rg_schedule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_schedule) {
                    ll_schedule.setVisibility(View.VISIBLE);
                    ll_recycle.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_recycle) {
                    ll_schedule.setVisibility(View.GONE);
                    ll_recycle.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects "HH:MM": "08:30" gives hour "08" and minute "30". A text shorter than
                // five characters would throw here.
                startHour = btn_start.getText().toString().trim().substring(0, 2);
                startMin = btn_start.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), startHour, startMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        ll_on_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing true or false tells the popup to edit the on time or the off time.
                // The title routes its confirm back to the "On At" or "Off At" case.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On At","On At",tv_duration_h.getText().toString(), tv_duration_m.getText().toString(),tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_off_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off At","Off At",tv_duration_h.getText().toString(), tv_duration_m.getText().toString(),tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                // Values come from the text views, not recycle_set, so they match what the user
                // sees.
                duration_h = Integer.parseInt(tv_duration_h.getText().toString());
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                // The repeat picker offers 1..max, where max = floor(86400 / cycle seconds). For on
                // 00:05:00 plus off 00:30:00, that is floor(86400 / 2100) = 41 choices, the same as
                // the confirm handler for on/off times. Above 99, the list
                // stops at 99 and adds "INF".
                max = (int) Math.floor(86400f / (duration_h * 3600 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60));
                // A cycle longer than a day (max 0) still offers one repeat.
                if (max == 0) {
                    data.add("1");
                } else {
                    if (max > 99) {
                        for (int i = 1; i < 100; i++) {
                            data.add("" + i);
                        }
                        data.add("INF");
                    } else {
                        for (int i = 1; i < max + 1; i++) {
                            data.add("" + i);
                        }
                    }
                }
                // The current button text is passed as the preselected choice.
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, data);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String content, int select, boolean isAdd) {
                switch (title) {
                    case "Start At":
                        // Inserts a colon after two characters, so "0830" becomes "08:30". Button
                        // and recycle_set[0] get the same value.
                        btn_start.setText(new StringBuilder(content).insert(2, ":").toString());
                        recycle_set[0] = new StringBuilder(content).insert(2, ":").toString();
                        break;

                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String content, int take, int select, boolean isAdd) {
                switch (title) {
                    case "Times":
                        btn_repeat.setText(content);
                        if (content.equals("INF")) {
                            // "INF" is stored as the day's cycle count. For on 00:00:01 and off
                            // 00:01:00, 86400 / 61 gives 1416, saved as "1416".
                            recycle_set[3] = String.valueOf(max);
                        } else {
                            recycle_set[3] = content;
                        }
                        break;
                }
            }

        });
        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean checked, int position) {
                // Changes only the third field in place, e.g. "08:00 00:05:00 1" becomes "08:00
                // 00:05:00 0". The adapter is not rebound.
                String[] temp = scheduleSet[position].split(" ");
                if (checked) {
                    temp[2] = "1";
                } else {
                    temp[2] = "0";
                }
                scheduleSet[position] = ToolUtils.Array2String(temp, " ");
            }
        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String h, String m, String s) {
                // Writes the picked time into the text views and the matching recycle_set slot,
                // then clamps the repeat count to the new max.
                switch (title) {
                    case "On At":
                        tv_duration_h.setText(h);
                        tv_duration_m.setText(m);
                        // An on time of zero becomes 1 second, so the cycle length is never zero.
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
                        // An off time of zero becomes 1 minute. Off seconds are always "00".
                        if (Integer.parseInt(h) == 0 && Integer.parseInt(m) == 0) {
                            tv_pause_m.setText("01");
                            recycle_set[2] = h + ":" + "01" + ":" + "00";

                        } else {
                            tv_pause_m.setText(m);
                            recycle_set[2] = h + ":" + m + ":" + "00";
                        }
                        break;
                }
                int durationH = Integer.parseInt(tv_duration_h.getText().toString());
                int durationM = Integer.parseInt(tv_duration_m.getText().toString());
                int durationS = Integer.parseInt(tv_duration_s.getText().toString());
                int pauseH = Integer.parseInt(tv_pause_h.getText().toString());
                int pauseM = Integer.parseInt(tv_pause_m.getText().toString());
                // Integer division gives the same result as the floor in the repeat handler,
                // because all parts are non-negative.
                max = 86400 / (durationH * 3600 + durationM * 60 + durationS + pauseH * 3600 + pauseM * 60);
                // Clamps the repeat count. 0 fits becomes "1". INF turns into max when max is at
                // most 99. A number above max drops to max. "0" becomes "1".
                if (max == 0) {
                    btn_repeat.setText("1");
                    recycle_set[3] = "1";
                } else {
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                            recycle_set[3] = String.valueOf(max);
                        }
                    } else {
                        // E.g. repeat 50 with on 00:10:00 and off 00:30:00: 86400 / 2400 = 36, so
                        // repeat becomes 36.
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                            recycle_set[3] = String.valueOf(max);
                        } else if (btn_repeat.getText().toString().trim().equals("0")) {
                            if (max > 0) {
                                btn_repeat.setText("1");
                                recycle_set[3] = "1";
                            }
                        }
                    }
                }
            }
        });
        tentDeviceProgramRecyclerPopuWindow.setOnConfirmClickListener(new TentDeviceProgramRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String m, String s) {
                // The popup returns only two fields. For "On At" they fill minutes and seconds;
                // for "Off At" they fill pause hours and minutes. Only the text views and max
                // change, and recycle_set is left as it was.
                switch (title) {
                    case "On At":
                        tv_duration_m.setText(m);
                        if (m.equals("00") && s.equals("00")) {
                            tv_duration_s.setText("01");
                        } else {
                            tv_duration_s.setText(s);
                        }
                        break;
                    case "Off At":
                        tv_pause_h.setText(m);
                        if (m.equals("00") && s.equals("00")) {
                            tv_pause_m.setText("01");
                        } else {
                            tv_pause_m.setText(s);
                        }
                        break;
                }
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                // The duration hours are not part of this sum.
                max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                if (max == 0) {
                    btn_repeat.setText(String.valueOf(max));
                } else {
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                        }
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                        } else if (btn_repeat.getText().toString().trim().equals("0")) {
                            if (max > 0) {
                                btn_repeat.setText("1");
                            }
                        }
                    }
                }

            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Shows or hides the delete icon on each schedule row.
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                } else {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                }
            }
        });

        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = view.getId();
                if (id == R.id.ib_del) {
                    // The delete icon opens the row's swipe menu, whose button does the actual
                    // removal.
                    recycler_schedule.smoothOpenRightMenu(position);
                } else if (id == R.id.ll_program_item) {
                    // Opens the editor on the row's start and duration. true marks it as an edit
                    // of this index.
                    String[] temp = scheduleSet[position].split(" ");
                    hydroPlusDeviceProgramSchedulePopuWindow.setData(temp[0], temp[1], position, true);
                    hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String start, String duration, int position, boolean isModify, String[] weekdays) {
                // An edit replaces start and duration and keeps the enabled flag. An add appends
                // "start duration 1", so new entries start enabled.
                if (isModify) {
                    String[] temp = scheduleSet[position].split(" ");
                    temp[0] = start;
                    temp[1] = duration;
                    scheduleSet[position] = ToolUtils.Array2String(temp, " ");
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                } else {
                    String[] temp = {start, duration, "1"};
                    scheduleSet = ToolUtils.ArrayAdd(scheduleSet, ToolUtils.Array2String(temp, " "));
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                }

            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is capped at 50 entries. At the cap, a message shows for 2 s and no
                // editor opens.
                if (scheduleSet.length >= 50) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusPumpActivity.this, "You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    // A new entry starts at 00:00 with a zero duration. Its index is the current
                    // length, so it goes at the end.
                    hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false);
                    hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });
        spinner_auto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sub-mode 0 shows the moisture panel and 1 the water-detector panel. ib_info
                // shows only when auto mode is also checked.
                if (position == 0) {
                    ll_auto_crop.setVisibility(View.VISIBLE);
                    ll_auto_filling.setVisibility(View.GONE);
                    ib_info.setVisibility(rg_mode.getCheckedRadioButtonId() == R.id.rb_auto ? View.VISIBLE : View.GONE);
                } else if (position == 1) {
                    ll_auto_crop.setVisibility(View.GONE);
                    ll_auto_filling.setVisibility(View.VISIBLE);
                    ib_info.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sensor popup gets the intent's medium readings and the current selection.
                aquaPlusMoistureSensorPopuWindow.setData(medium, sensorList);
                aquaPlusMoistureSensorPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // An empty a_f_o_demand opens the initial setup screen; otherwise the feed screen
                // opens. Both get the mac and output id.
                if (pumpData.getA_f_o_demand().equals("")) {
                    intent = new Intent(AquaPlusPumpActivity.this, AquaPlusInitialActivity.class);
                } else {
                    intent = new Intent(AquaPlusPumpActivity.this, AquaPlusFeedActivity.class);
                }
                intent.putExtra("mac", pumpData.getMac());
                intent.putExtra("type_position_output", pumpData.getType_position_output());
                startActivity(intent);
            }
        });
        switch_queue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes only the working array. It reaches the backend only on a save in
                // moisture sub-mode.
                auto_moist_set[5] = isChecked? "1":"0";
            }
        });

        aquaPlusMoistureSensorPopuWindow.setOnButtonClickListener(new AquaPlusMoistureSensorPopuWindow.OnButtonClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onButtonClick(String selectSensor) {
                // Same counting and averaging as in initData. The new field 4 is also written back
                // into pumpData's a_m_set.
                auto_moist_set[4] = selectSensor;
                if (auto_moist_set[4].equals("0")) {
                    sensorList = new ArrayList<>();
                    btn_sensor.setText("No Sensor Selected");
                    tv_moisture_reading.setText("--%");
                } else {
                    sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                    if(sensorList.size()>1)btn_sensor.setText(sensorList.size() + " Sensor Selected");
                    else  btn_sensor.setText("1 Sensor Selected");
                    float sum = 0f;
                    int count = 0;
                    for (int i = 0; i < medium.size(); i++) {
                        if (sensorList.contains(medium.get(i).getPosition())&&!medium.get(i).getMoist().equals("65535")) {
                            sum += Float.parseFloat(medium.get(i).getMoist());
                            count++;
                        }
                    }
                    // With no usable readings this formats NaN, which is shown as "--%".
                    String pos = String.format(Locale.CHINA, "%.1f", sum / 10 / count);
                    if(pos.equals("NaN")){
                        tv_moisture_reading.setText("--%");
                    }else{
                        tv_moisture_reading.setText(pos + "%");
                    }
                }
                pumpData.setA_m_set(ToolUtils.Array2String(auto_moist_set, " "));
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the lists, indices and the current pumpData, which after a fetch is the
                // fetched record.
                Intent intent = new Intent(AquaPlusPumpActivity.this, AquaPlusCopyActivity.class);
                intent.putExtra("pumpList", pumpList);
                intent.putExtra("valveList", valveList);
                intent.putExtra("position", position);
                intent.putExtra("pumpData", pumpData);
                intent.putExtra("item_position",item_position);
                intent.putExtra("title", "pump");
                startActivity(intent);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                // Choices are "0" (none) plus each detector position not set on the bottom button,
                // so top and bottom differ unless both are 0. With positions 1, 2, 3 and bottom
                // "2", the choices are "0", "1", "3".
                for (int i = 0; i < wd.size(); i++) {
                    String pos = wd.get(i).getPosition();
                    if (!btn_bottom_water_detector.getText().toString().equals(pos)) {
                        data.add(pos);
                    }
                }
                data.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), data);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                // The same rule in reverse: the top detector's position is left out.
                for (int i = 0; i < wd.size(); i++) {
                    String pos = wd.get(i).getPosition();
                    if (!btn_top_water_detector.getText().toString().equals(pos)) {
                        data.add(pos);
                    }
                }
                data.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), data);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup gets the number alone, without the "min" suffix.
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaPlusAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String content) {
                // Only the button texts change. Save reads the detectors and watchdog straight
                // from them.
                switch (title) {
                    case "top":
                        btn_top_water_detector.setText(content);
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(content);
                        break;
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(content + "min");
                        break;
                }
            }
        });
        ib_watch_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AquaPlusPumpActivity.this, AquaPlusPumpValveAutoInfoActivity.class);
                intent.putExtra("isWatch",true);
                startActivity(intent);
            }
        });
        aquaPlusValveAdapter.setOnItemClickListener(new AquaPlusPumpValveLinkAdapter.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, String binary) {
                // The popup opens on the tapped group's current binary pattern.
                aquaPlusLinkPopuWindow.setData(position, valveList, binary);
                aquaPlusLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusLinkPopuWindow.setOnButtonClickListener(new AquaPlusLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position, String binary) {
                // Stored under position + 1, matching the 1-based keys parsed from l_set.
                linkMap.put(position + 1 + "", binary);
                aquaPlusValveAdapter.setData(valveList, linkMap);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto mode with moisture sub-mode needs at least one sensor. Otherwise an error
                // shows for 2 s and nothing is sent.
                if (rg_mode.getCheckedRadioButtonId() == R.id.rb_auto && spinner_auto.getSelectedItemPosition() == 0 && auto_moist_set[4].equals("0")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusPumpActivity.this, "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    loaddingDialog.startCountDown();
                    // The body is built and sent off the main thread while the loading dialog
                    // counts down.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //body
                            HashMap<String, Object> bodyMap = new HashMap<>();
                            HashMap<String, Object> data = new HashMap<>();
                            bodyMap.put("function", "setting");
                            bodyMap.put("modelName", "plus_aqua_device");
                            data.put("mac", pumpData.getMac());
                            int checkedMode = rg_mode.getCheckedRadioButtonId();
                            // Only the fields of the checked mode are added, e.g. timer recycle
                            // sends mark "0", t_mode "1", t_r_set "08:00 00:00:01 00:01:00 1".
                            if (checkedMode == R.id.rb_timer) {
                                data.put("mark", "0");
                                int checkedSchedule = rg_schedule.getCheckedRadioButtonId();
                                if (checkedSchedule == R.id.rb_schedule) {
                                    data.put("t_mode", "0");
                                    data.put("t_s_set", ToolUtils.Array2String(scheduleSet, ","));
                                } else if (checkedSchedule == R.id.rb_recycle) {
                                    data.put("t_mode", "1");
                                    data.put("t_r_set", ToolUtils.Array2String(recycle_set, " "));
                                }
                            } else if (checkedMode == R.id.rb_link) {
                                data.put("mark", "1");
                                ArrayList<String> linkSet = new ArrayList<>();
                                // Each binary pattern goes back to decimal, so "10100" under key
                                // "2" becomes "2 20". Pairs follow HashMap order, not the fetched
                                // order.
                                for (String key : linkMap.keySet()) {
                                    String value = key.toString();
                                    linkSet.add(value + " " + Integer.parseInt(linkMap.get(value), 2));
                                }
                                data.put("l_set", ToolUtils.Array2String(linkSet, ","));
                            } else if (checkedMode == R.id.rb_auto) {
                                data.put("mark", "2");
                                data.put("a_mode", String.valueOf(spinner_auto.getSelectedItemPosition()));
                                switch (spinner_auto.getSelectedItemPosition()) {
                                    case 0:
                                        data.put("a_m_set", ToolUtils.Array2String(auto_moist_set, " "));
                                        break;
                                    case 1:
                                        // E.g. top "1", bottom "2" and "10min" give "1 2 10".
                                        data.put("a_w_set", btn_top_water_detector.getText().toString() + " " + btn_bottom_water_detector.getText().toString() + " " + btn_watchdog_timer.getText().toString().replace("min", ""));
                                        break;
                                }
                            }
                            // Every save names the output by type_position_output.
                            data.put("type_position_output", pumpData.getType_position_output());
                            bodyMap.put("data", data);
                            LogUtil.d(bodyMap.toString());
                            // isSave is set before the call, so a reply that comes before the call
                            // returns is not lost. An error result clears isSave and shows the
                            // error in the loading dialog. Otherwise the dialog stays open until
                            // the device reply arrives through the subscription.
                            isSave = true;
                            LambdaUtils.getInstance().plus_aqua_project(bodyMap, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        // The loading dialog shows the backend error and no reply
                                        // is awaited.
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    }).start();
                }


            }
        });
    }

    /**
     * Fetches this output's record by mac and output id, then redraws the views through initData.
     * The loading dialog covers the request.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("function", "deviceInfo");
        bodyMap.put("mac", pumpData.getMac());
        bodyMap.put("type_position_output", pumpData.getType_position_output());
        LambdaUtils.getInstance().plus_aqua_project(bodyMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the dialog closes and the current pumpData and views stay as they were.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.dismiss();
                    return;
                }
                // The parsed record replaces pumpData. Later saves and copies use its mac and
                // output id.
                pumpData = new Gson().fromJson(result, AquaPlusJsonBean.PumpDTO.class);
                initData();
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on each pause and created again in the next onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
