/*
 * Edits one pump or valve output of a remote controller identified by a MAC address, sends the
 * edited settings through a Lambda call, and waits for the device's answer over a GraphQL
 * subscription. onCreate reads the starting record and lookup lists from Intent extras. onStart
 * fetches the current record and initData copies it into the views and into the working arrays.
 * The listeners set up in initClick keep those arrays in step with the pop-up pickers, and the
 * save button builds an "update" bean from whichever mode is selected. The isSave flag links each
 * save or rename request to the subscription callback, which onResume registers and onPause
 * cancels.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpScheduleAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveAutoSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpVolumeScheduleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.HintDialog;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProFlowMaterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProMoistureSensorPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProPumpValveVolumeSchedulePopuWindow;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * All screen state lives in fields rather than locals, because the many anonymous listeners below
 * read and write the same arrays. A change in one picker therefore stays visible to the save
 * handler until initData overwrites the arrays after the next fetch.
 */
public class AquaProValveActivity extends BaseActivity {

    private ImageButton ib_back;
    private RadioGroup rg_mode;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private LinearLayout ll_timer;
    private Spinner spinner_timer;
    private Button btn_flow_mater;
    private RadioGroup rg_schedule;
    private LinearLayout ll_schedule;
    private ImageButton ib_add;
    private CheckBox cb_delete;
    private SwipeRecyclerView recycler_schedule;
    private LinearLayout ll_recycle;
    private Button btn_start;
    private LinearLayout ll_on_time;
    private TextView tv_duration_h;
    private TextView tv_duration_m;
    private TextView tv_duration_s;
    private LinearLayout ll_off_time;
    private TextView tv_pause_h;
    private TextView tv_pause_m;
    private Button btn_repeat;
    private LinearLayout ll_auto;
    private Spinner spinner_auto;
    private LinearLayout ll_auto_crop;
    private Button btn_sensor;
    private TextView tv_moisture_reading;
    private SwitchCompat switch_queue;
    private LinearLayout ll_auto_filling;
    private Button btn_top_water_detector;
    private Button btn_bottom_water_detector;
    private Button btn_watchdog_timer;
    private ImageButton ib_info;
    private ImageButton ib_watch_info;
    private Button btn_copy;
    private Button btn_save;

    /**
     * Groups of records indexed first by item_position and then by position. This is used only
     * when isRoom is false.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    /**
     * Both lists are passed unchanged to the copy screen. valveList also supplies the port names
     * that are joined into a rename request when isRoom is false.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, valveList;
    /**
     * Room records indexed by item_position. Each one holds its own pump and valve list indexed by
     * position, and this is read only when isRoom is true.
     */
    private ArrayList<AquaProPumpValveRoomListJsonBean> data;
    /**
     * Several of these are parallel lists read by the same index. medium and mediumIdx hold sensor
     * names and ids, and listMoist holds readings in mediumIdx order. wd and wdIdx hold detector
     * names and ids, and listFlowName and listFlowNameIdex hold flow meter names and ids. A lookup
     * finds a name or id in one list and takes the other list's entry at the same index, so the
     * lists must stay the same length and order.
     */
    private ArrayList<String> medium, mediumIdx, sensorList, wd, wdIdx, listMoist, listFlowName, listFlowNameIdex;
    private String mac, version;
    /**
     * position picks the record inside its group and item_position picks the group. Both default
     * to 0 when the extras are absent.
     */
    private int position, item_position;
    /**
     * When isDemo is true, onStart skips the fetch and onResume skips the subscription, so the
     * screen works only from the Intent data.
     */
    private boolean isDemo, isRoom;
    /**
     * Working copies of the record's string fields, split into their parts. recycle_set holds the
     * start "HH:MM", the on time "HH:MM:SS", the off time "HH:MM:SS" and the repeat count.
     * auto_moist_set has eight fields: index 4 is a comma list of sensor ids or "0", and index 5
     * is the queue flag. wd_set holds the top detector id, the bottom detector id and the watchdog
     * minutes. Each row of scheduleSet is space-separated, with an on/off flag as its third field.
     */
    private String[] recycle_set, onTime, offTime, auto_moist_set, wd_set, scheduleSet = {};
    /**
     * Holds the volume cycle as start "HH:MM", the stored volume, the interval "HH:MM:SS" and the
     * repeat count. The stored volume is the displayed litre figure times 1000 when tickLMin is
     * "0", and the other units go through ToolUtils conversions. scheduleVolumeSet rows use the
     * same three-field layout as scheduleSet.
     */
    private String[] recycle_volume_set = {"08:00", "0", "00:01:00", "1"}, scheduleVolumeSet = {}, volume_offTime;
    /**
     * Unit selector for volumes. "0" means litres, "1" means US gallons and "2" means UK gallons.
     * Any other value leaves the unit label blank and the stored volume untouched when the field
     * is edited.
     */
    private String tickLMin;
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private AquaProPumpValveJsonBean pumpData;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private AquaPlusPumpScheduleAdapter aquaPlusPumpScheduleAdapter;
    private AquaProPumpVolumeScheduleAdapter aquaProPumpVolumeScheduleAdapter;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private AquaProPumpValveVolumeSchedulePopuWindow aquaProPumpValveVolumeSchedulePopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private AquaProMoistureSensorPopuWindow aquaPlusMoistureSensorPopuWindow;
    private AquaProFlowMaterPopuWindow aquaProFlowMaterPopuWindow;
    private AquaProAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    /**
     * Working values from the most recent repeat-count calculation. max applies to the time cycle
     * and volume_max to the volume cycle, and each bounds the choices the repeat picker offers.
     */
    private int duration_h, duration_m, duration_s, pause_h, pause_m, max, volume_max;
    private String startHour, startMin;
    private TentDeviceProgramRecyclerPopuWindow tentDeviceProgramRecyclerPopuWindow;
    /**
     * Set to true just before a save or rename request is sent. The subscription reacts to a reply
     * only while it is true and clears it first, so each request triggers at most one reply
     * handling. If the Lambda call reports an error, the flag is cleared there instead.
     */
    boolean isSave;

    private TextView tv_v_unit;
    private EditText et_v_duration_h;
    private LinearLayout ll_v_recycle;
    private Button btn_v_start;
    private LinearLayout ll_timer_volume;
    private LinearLayout ll_volume_interval;
    private TextView tv_v_pause_h;
    private TextView tv_v_pause_m;
    private Button btn_v_repeat;
    private Button btn_feed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_valve);
        mac = getIntent().getStringExtra("mac");
        version = getIntent().getStringExtra("version");
        isRoom = getIntent().getBooleanExtra("isRoom", false);
        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<String>) getIntent().getSerializableExtra("medium");
        mediumIdx = (ArrayList<String>) getIntent().getSerializableExtra("mediumIdx");
        listMoist = (ArrayList<String>) getIntent().getSerializableExtra("listMoist");
        listFlowName = (ArrayList<String>) getIntent().getSerializableExtra("listFlowName");
        listFlowNameIdex = (ArrayList<String>) getIntent().getSerializableExtra("listFlowNameIdex");
        position = getIntent().getIntExtra("position", 0);
        item_position = getIntent().getIntExtra("item_position", 0);
        tickLMin = getIntent().getStringExtra("tickLMin");
        // The record taken from the extras is only a starting value. getData in onStart replaces
        // pumpData with the server's copy before initData fills any view.
        if (isRoom) {
            data = (ArrayList<AquaProPumpValveRoomListJsonBean>) getIntent().getSerializableExtra("Data");
            pumpData = data.get(item_position).getPumpValveList().get(position);
        } else {
            dataList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("dataList");
            pumpData = dataList.get(item_position).get(position);
        }

        // The order of these calls matters. initView binds the views the other steps use, and
        // initAdapter and initPopu create the adapters and pop-ups that initClick attaches
        // listeners to. Running initClick earlier would call methods on null objects.
        initView();
        initSwipe();
        initAdapter();
        initPopu();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every return to the screen, for example after the copy or feed screens
        // close, so the views show the server's latest record.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // Listens for device replies for this MAC. The registration is paired with
            // cancelSubscription in onPause.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no request is pending are ignored. Clearing the
                    // flag before the UI work means a second reply for the same request finds it
                    // false and is skipped.
                    if (isSave) {
                        isSave = false;
                        // The dialog and Handler work is moved onto the main thread with
                        // runOnUiThread, because view changes must run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success. The countdown shows success,
                                // and two seconds later the dialog closes and getData reloads the
                                // record, so the views show what the device stored. Any other
                                // reply shows failure and closes the dialog without reloading, so
                                // unsaved edits stay on screen.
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
                                    isSave = false;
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
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        rg_mode = (RadioGroup) findViewById(R.id.rg_mode);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        ib_info = (ImageButton) findViewById(R.id.ib_info);
        ll_timer = (LinearLayout) findViewById(R.id.ll_timer);
        spinner_timer = (Spinner) findViewById(R.id.spinner_timer);
        ll_timer_volume = (LinearLayout) findViewById(R.id.ll_timer_volume);
        btn_flow_mater = (Button) findViewById(R.id.btn_flow_mater);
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
        ll_v_recycle = (LinearLayout) findViewById(R.id.ll_v_recycle);
        btn_v_start = (Button) findViewById(R.id.btn_v_start);
        tv_v_unit = (TextView) findViewById(R.id.tv_v_unit);
        et_v_duration_h = (EditText) findViewById(R.id.et_v_duration_h);
        // Keeps the typed volume within bounds and mirrors it into recycle_volume_set[1] in stored
        // units on every change.
        et_v_duration_h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String temps = s.toString();
                // A lone "." is replaced with "0" so that the parse below never sees it.
                if (temps.equals(".")) {
                    et_v_duration_h.setText("0");
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                } else if (!temps.isEmpty()) {
                    // Input above 99999.9 or longer than seven characters loses its last
                    // character. setText runs this watcher again on the shorter text, so trimming
                    // repeats until the value fits. For example, "123456" becomes "12345".
                    boolean isover = false;
                    double a = Double.parseDouble(temps);
                    if (a > 99999.9) {
                        isover = true;
                    }
                    if (isover || temps.length() > 7) {
                        et_v_duration_h.setText(temps.substring(0, temps.length() - 1));
                        et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                    }
                }
                // The code below reads the field again instead of using temps, so it converts the
                // text as it stands after any trimming. For example, with tickLMin "0", an entry
                // of "2.5" is stored as round(2.5 × 1000) = 2500.
                if (!temps.isEmpty()) {
                    switch (tickLMin) {
                        case "0":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(et_v_duration_h.getText().toString().trim()) * 1000));
                            break;
                        case "1":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                        case "2":
                            recycle_volume_set[1] = String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))));
                            break;
                    }
                } else {
                    // An empty field stores a volume of "0".
                    recycle_volume_set[1] = "0";
                }
            }
        });
        ll_volume_interval = (LinearLayout) findViewById(R.id.ll_volume_interval);
        tv_v_pause_h = (TextView) findViewById(R.id.tv_v_pause_h);
        tv_v_pause_m = (TextView) findViewById(R.id.tv_v_pause_m);
        btn_v_repeat = (Button) findViewById(R.id.btn_v_repeat);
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
        btn_save = (Button) findViewById(R.id.btn_save);

        // Both dialogs are created once here and reused by every later save, rename and fetch.
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initSwipe() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Every row gets the same right-side Delete item, 99 dp wide and filling the row's
                // height.
                int width = ToolUtils.dip2px(AquaProValveActivity.this, 99);
                SwipeMenuItem deleteItem = new SwipeMenuItem(AquaProValveActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        recycler_schedule.setSwipeMenuCreator(mSwipeMenuCreator);
        // The swipe gesture is turned off, so the menu opens only through smoothOpenRightMenu when
        // a row's delete icon is tapped.
        recycler_schedule.setSwipeItemMenuEnabled(false);

        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                // The timer spinner decides which list is on screen, matching the adapter set on
                // the recycler. The deleted row is removed from that array, the array is replaced
                // by ToolUtils.ArrayDelete's result, and the new array is handed back to the
                // adapter.
                if (spinner_timer.getSelectedItemPosition() == 0) {
                    scheduleSet = ToolUtils.ArrayDelete(scheduleSet, position);
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                } else {
                    scheduleVolumeSet = ToolUtils.ArrayDelete(scheduleVolumeSet, position);
                    aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
                }
            }
        };
        recycler_schedule.setOnItemMenuClickListener(mItemMenuClickListener);
    }

    private void initAdapter() {
        aquaPlusPumpScheduleAdapter = new AquaPlusPumpScheduleAdapter(this);
        aquaProPumpVolumeScheduleAdapter = new AquaProPumpVolumeScheduleAdapter(this);
        // The volume adapter is given tickLMin so that it receives the same unit selector the rest
        // of the screen uses.
        aquaProPumpVolumeScheduleAdapter.setUnit(tickLMin);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(linearLayoutManager);
        // Both spinners use the same adapter class with different flags. Throughout this class,
        // spinner_auto position 0 means moisture sensors and position 1 means water detectors.
        // spinner_timer position 0 means time-based runs and position 1 means volume-based runs.
        AquaPlusPumpValveAutoSpinnerAdapter adapter = new AquaPlusPumpValveAutoSpinnerAdapter(this, false);
        spinner_auto.setAdapter(adapter);
        AquaPlusPumpValveAutoSpinnerAdapter timerAdapter = new AquaPlusPumpValveAutoSpinnerAdapter(this, true);
        spinner_timer.setAdapter(timerAdapter);
    }

    private void initPopu() {
        aquaProFlowMaterPopuWindow = new AquaProFlowMaterPopuWindow(this);
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
        aquaProPumpValveVolumeSchedulePopuWindow = new AquaProPumpValveVolumeSchedulePopuWindow(this);
        tentDeviceProgramRecyclerPopuWindow = new TentDeviceProgramRecyclerPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        aquaPlusMoistureSensorPopuWindow = new AquaProMoistureSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaProAutoWeterPopuWindow(this);

    }

    /**
     * Called only from getData after a successful fetch. It rebuilds every working array from
     * pumpData, which discards any edits that have not been saved.
     */
    private void initData() {
        //title
        tv_name.setText(pumpData.getTitle() + "-" + pumpData.getName_port());
        et_name.setText(pumpData.getName_port());
        // Mark-0时钟，2自动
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
                if (spinner_auto.getSelectedItemPosition() == 0) {
                    ib_info.setVisibility(View.VISIBLE);
                } else {
                    ib_info.setVisibility(View.GONE);
                }
                ll_auto.setVisibility(View.VISIBLE);
                break;
        }

        // ToolUtils.isNull is given "0" as its fallback. An id of "0" shows the first flow meter,
        // when one exists. Otherwise the id is looked up in listFlowNameIdex, and if no entry
        // matches, the button keeps its previous text.
        String s_flow = ToolUtils.isNull(pumpData.getS_flow(), "0");
        if ((s_flow.equals("0")) && listFlowNameIdex.size() > 0) {
            btn_flow_mater.setText(listFlowName.get(0));
        } else {
            for (int i = 0; i < listFlowNameIdex.size(); i++) {
                if (listFlowNameIdex.get(i).equals(s_flow)) {
                    btn_flow_mater.setText(listFlowName.get(i));
                    break;
                }
            }
        }

        //T模式，0定时，1循环
        switch (pumpData.getT_mode()) {
            case "0":
                spinner_timer.setSelection(0);
                rg_schedule.check(R.id.rb_schedule);
                ll_schedule.setVisibility(View.VISIBLE);
                recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                break;
            case "1":
                spinner_timer.setSelection(0);
                rg_schedule.check(R.id.rb_recycle);
                ll_schedule.setVisibility(View.GONE);
                recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                ll_recycle.setVisibility(View.VISIBLE);
                ll_v_recycle.setVisibility(View.GONE);
                ib_info.setVisibility(View.GONE);
                break;
            case "2":
                spinner_timer.setSelection(1);
                rg_schedule.check(R.id.rb_schedule);
                ll_schedule.setVisibility(View.VISIBLE);
                recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.GONE);
                if (pumpData.getMark().equals("0")) {
                    ib_info.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                spinner_timer.setSelection(1);
                rg_schedule.check(R.id.rb_recycle);
                ll_schedule.setVisibility(View.GONE);
                recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                ll_recycle.setVisibility(View.GONE);
                ll_v_recycle.setVisibility(View.VISIBLE);
                if (pumpData.getMark().equals("0")) {
                    ib_info.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Schedule rows are stored comma-separated. When the stored string is empty, scheduleSet
        // keeps its current contents, which is the empty array on first load.
        if (!pumpData.getT_s_set().equals("")) {
            scheduleSet = pumpData.getT_s_set().split(",");
            aquaPlusPumpScheduleAdapter.setData(scheduleSet);
        }
        if (!pumpData.getT_s_v_set().equals("")) {
            scheduleVolumeSet = pumpData.getT_s_v_set().split(",");
            aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
        }
        // The time cycle is stored as space-separated fields. When only three fields are present,
        // the repeat button shows "1". The default branch gives recycle_set four slots, so the
        // listeners can write indexes 0 to 3.
        if (!pumpData.getT_r_set().equals("")) {
            recycle_set = pumpData.getT_r_set().split(" ");
            btn_start.setText(recycle_set[0]);
            onTime = recycle_set[1].split(":");
            tv_duration_h.setText(onTime[0]);
            tv_duration_m.setText(onTime[1]);
            tv_duration_s.setText(onTime[2]);
            offTime = recycle_set[2].split(":");
            tv_pause_h.setText(offTime[0]);
            tv_pause_m.setText(offTime[1]);
            btn_repeat.setText((recycle_set.length > 3) ? recycle_set[3] : "1");
        } else {
            recycle_set = new String[]{"08:00", "00:00:01", "00:01:00", "1"};
        }
        if (!pumpData.getT_r_v_set().equals("")) {
            recycle_volume_set = pumpData.getT_r_v_set().split(" ");
            // The volume is saved before the setText calls below change it through the watcher.
            String storedVolume = recycle_volume_set[1];
            btn_v_start.setText(recycle_volume_set[0]);

            switch (tickLMin) {
                case "0":
                    tv_v_unit.setText("Volume/L");
                    // Setting this text runs the watcher on et_v_duration_h, which rewrites
                    // recycle_volume_set[1] from the one-decimal display, so the stored value is
                    // put back after the switch. Locale.CHINA formats with a '.' separator,
                    // which Float.parseFloat reads back.
                    et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(recycle_volume_set[1]) / 1000));
                    break;
                case "1":
                    tv_v_unit.setText("Volume/Gal(US)");
                    et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(recycle_volume_set[1])))));
                    break;
                case "2":
                    tv_v_unit.setText("Volume/Gal(UK)");
                    et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(recycle_volume_set[1])))));
                    break;
            }
            recycle_volume_set[1] = storedVolume;
            // The interval is stored as "HH:MM:SS", but only its hours and minutes are shown and
            // edited.
            volume_offTime = recycle_volume_set[2].split(":");
            tv_v_pause_h.setText(volume_offTime[0]);
            tv_v_pause_m.setText(volume_offTime[1]);
            btn_v_repeat.setText((recycle_volume_set.length > 3) ? recycle_volume_set[3] : "1");
        } else {
            switch (tickLMin) {
                case "0":
                    tv_v_unit.setText("Volume/L");
                    break;
                case "1":
                    tv_v_unit.setText("Volume/Gal(US)");
                    break;
                case "2":
                    tv_v_unit.setText("Volume/Gal(UK)");
                    break;
            }

            // This default volume cycle gives the volume listeners four slots to write into.
            recycle_volume_set = new String[]{"08:00", "0", "00:01:00", "1"};
        }


        //auto
        auto_moist_set = pumpData.getA_m_set().split(" ");
        if (pumpData.getA_m_set().equals("") || auto_moist_set.length != 8) {
            auto_moist_set = new String[]{"08:00", "20:00", "0", "00:00:00", "0", "0", "0", "0"};
            sensorList = new ArrayList<>();
            btn_sensor.setText("No Sensor Selected");
            tv_moisture_reading.setText("--%");
        } else {
            if (auto_moist_set[4].equals("0")) {
                btn_sensor.setText("No Sensor Selected");
                tv_moisture_reading.setText("--%");
            } else {
                // Sensor ids that are no longer listed in mediumIdx are dropped, so the count on
                // the button covers only sensors still present. auto_moist_set[4] still holds the
                // full stored list.
                sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                for (Iterator<String> it = sensorList.iterator(); it.hasNext(); ) {
                    String s = it.next();
                    if (!mediumIdx.contains(s)) {
                        it.remove();
                    }
                }
                if (sensorList.size() > 1) {
                    btn_sensor.setText(sensorList.size() + " Sensor Selected");
                } else if (sensorList.size() == 1) {
                    btn_sensor.setText("1 Sensor Selected");
                } else {
                    btn_sensor.setText("No Sensor Selected");
                }
                // Averages the readings of the selected sensors and skips any "65535" entries. The
                // sum is divided by 10 and then by the count. For example, readings "455" and
                // "505" give (455 + 505) / 10 / 2 = 48.0%. If no reading is counted, "--%" is
                // shown.
                float moisturePer = 0;
                int moistureNum = 0;
                for (int i = 0; i < mediumIdx.size(); i++) {
                    String idx = mediumIdx.get(i);
                    if (sensorList.contains(idx) && !listMoist.get(i).equals("65535")) {
                        moisturePer += Float.parseFloat(listMoist.get(i));
                        moistureNum++;
                    }
                }
                tv_moisture_reading.setText(moistureNum > 0 ? String.format(Locale.CHINA, "%.1f", moisturePer / 10 / moistureNum) + "%" : "--%");
            }
            // setChecked fires switch_queue's listener, which writes the same flag back into
            // auto_moist_set[5].
            switch_queue.setChecked(auto_moist_set[5].equals("1"));
        }
        // A null A_mode selects position 0. A non-numeric value would make Integer.parseInt throw.
        spinner_auto.setSelection(pumpData.getA_mode() == null ? 0 : Integer.parseInt(pumpData.getA_mode()));

        if (pumpData.getA_w_set().equals("")) {
            wd_set = new String[]{"0", "0"};
        } else {
            wd_set = pumpData.getA_w_set().split(" ");
        }
        // Each entry of ct_wd_n has the form "id:name", and entries are comma-separated. Only
        // entries that contain a colon add a name, and wd is later matched to wdIdx by index.
        wd = new ArrayList<>();
        String ctWdN = pumpData.getCt_wd_n();
        String[] wdNameIndex = ctWdN.split(",");
        for (String s : wdNameIndex) {
            String[] split = s.split(":");
            if (split.length > 1) {
                wd.add(split[1]);
            }
        }

        spinner_auto.setSelection(pumpData.getA_mode() == null ? 0 : Integer.parseInt(pumpData.getA_mode()));
        // This three-field default includes the watchdog time of 10 minutes, so wd_set[2] has a
        // slot.
        if (pumpData.getA_w_set().equals("")) {
            wd_set = new String[]{"0", "0", "10"};
        } else {
            wd_set = pumpData.getA_w_set().split(" ");
        }
        wdIdx = ToolUtils.getStringArrayList(pumpData.getCt_wd_idx(), " ");
        // An id of "0" means no detector, so the button is blank.
        if (wd_set[0].equals("0")) {
            btn_top_water_detector.setText("");
        }
        if (wd_set[1].equals("0")) {
            btn_bottom_water_detector.setText("");
        }
        // A stored setting with only two fields shows a watchdog time of 10 minutes.
        if (wd_set.length > 2) {
            btn_watchdog_timer.setText(wd_set[2] + "min");
        } else {
            btn_watchdog_timer.setText("10min");

        }
        // Each detector button shows the name whose position in wdIdx matches its stored id. A
        // Float Switch chosen as the top detector blanks the bottom button and makes it
        // unclickable.
        for (int i = 0; i < wdIdx.size(); i++) {
            String s = wdIdx.get(i);
            if (!wd_set[0].equals("0") && s.equals(wd_set[0])) {
                btn_top_water_detector.setText(wd.get(i));
                if (wd.get(i).contains("Float Switch")) {
                    btn_bottom_water_detector.setClickable(false);
                    btn_bottom_water_detector.setText("");
                } else {
                    btn_bottom_water_detector.setClickable(true);
                }
            }
            if (!wd_set[1].equals("0") && s.equals(wd_set[1])) {
                btn_bottom_water_detector.setText(wd.get(i));
            }
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // In timer mode, the info button appears only for volume runs. In auto mode, it appears
        // only for moisture control.
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_timer:
                        ll_timer.setVisibility(View.VISIBLE);
                        if (spinner_timer.getSelectedItemPosition() == 1) {
                            ib_info.setVisibility(View.VISIBLE);
                        } else {
                            ib_info.setVisibility(View.GONE);
                        }
                        ll_auto.setVisibility(View.GONE);
                        break;
                    case R.id.rb_auto:
                        ll_timer.setVisibility(View.GONE);
                        if (spinner_auto.getSelectedItemPosition() == 0) {
                            ib_info.setVisibility(View.VISIBLE);
                        } else {
                            ib_info.setVisibility(View.GONE);
                        }
                        ll_auto.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rename dialog opens prefilled with the current port name.
                setNameDialog.setData(et_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                loaddingDialog.startCountDown();
                // A rename sends a "rename" bean whose name_port holds every port name in the
                // group, joined with commas. Only this output's entry is replaced. For example,
                // with names A, B and C, position 1 and the new name X, the bean sends "A,X,C".
                ArrayList<AquaProPumpValveJsonBean> jsonBeans = new ArrayList<>();
                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                bean.setAction("rename");
                bean.setForm(pumpData.getForm());
                bean.setId(pumpData.getId());
                ArrayList<String> nameList = new ArrayList<>();
                if (isRoom) {
                    for (int i = 0; i < data.get(item_position).getPumpValveList().size(); i++) {
                        nameList.add(data.get(item_position).getPumpValveList().get(i).getName_port());
                    }
                } else {
                    for (int i = 0; i < valveList.get(item_position).size(); i++) {
                        nameList.add(valveList.get(item_position).get(i).getName_port());
                    }
                }

                nameList.set(position, name);
                String s = ToolUtils.Array2String(nameList, ",");
                bean.setName_port(s);
                bean.setPos(pumpData.getPos());
                bean.setP_v(pumpData.getP_v());
                jsonBeans.add(bean);
                HashMap<String, Object> map = new HashMap<>();
                // The operation is "batchedit", while a settings save sends "edit".
                map.put("externDeviceOperation", "batchedit");
                map.put("mac", mac);
                map.put("devices", jsonBeans);
                // The flag is set before the call so that the subscription handles the device's
                // reply. This callback handles only Lambda errors.
                isSave = true;
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "mode" extra is true only when timer mode is selected with volume runs.
                Intent intent = new Intent(AquaProValveActivity.this, AquaProPumpValveAutoInfoActivity.class);
                boolean isV = false;
                if (rg_mode.getCheckedRadioButtonId() == R.id.rb_timer) {
                    if (spinner_timer.getSelectedItemPosition() == 1) {
                        isV = true;
                    }
                }
                intent.putExtra("mode", isV);
                startActivity(intent);
            }
        });
        spinner_timer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Which panels and adapter appear depends on both the timer spinner and the
                // schedule radio button. This listener handles spinner changes, and rg_schedule's
                // listener handles radio changes, for the same combinations.
                switch (rg_schedule.getCheckedRadioButtonId()) {
                    case R.id.rb_recycle:
                        ll_schedule.setVisibility(View.GONE);
                        if (position == 0) {
                            ib_info.setVisibility(View.GONE);
                            ll_timer_volume.setVisibility(View.GONE);
                            ll_recycle.setVisibility(View.VISIBLE);
                            ll_v_recycle.setVisibility(View.GONE);
                            recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                        } else if (position == 1) {
                            ib_info.setVisibility(View.VISIBLE);
                            ll_timer_volume.setVisibility(View.VISIBLE);
                            ll_recycle.setVisibility(View.GONE);
                            ll_v_recycle.setVisibility(View.VISIBLE);
                            recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                        }
                        break;
                    case R.id.rb_schedule:
                        ll_recycle.setVisibility(View.GONE);
                        ll_v_recycle.setVisibility(View.GONE);
                        if (position == 0) {
                            ib_info.setVisibility(View.GONE);
                            ll_timer_volume.setVisibility(View.GONE);
                            recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                        } else if (position == 1) {
                            ib_info.setVisibility(View.VISIBLE);
                            ll_timer_volume.setVisibility(View.VISIBLE);
                            recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_flow_mater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when at least one flow meter exists. The choice changes
                // only the button text, and save maps that text back to an id.
                if (listFlowName.size() > 0) {
                    aquaProFlowMaterPopuWindow.setData(listFlowName, btn_flow_mater.getText().toString());
                    aquaProFlowMaterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        aquaProFlowMaterPopuWindow.setOnButtonClickListener(new AquaProFlowMaterPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String flow) {
                btn_flow_mater.setText(flow);
            }
        });
        rg_schedule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_schedule:
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        ll_v_recycle.setVisibility(View.GONE);
                        if (spinner_timer.getSelectedItemPosition() == 0) {
                            recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                        } else {
                            recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);
                        }

                        break;
                    case R.id.rb_recycle:
                        ll_schedule.setVisibility(View.GONE);
                        if (spinner_timer.getSelectedItemPosition() == 0) {
                            ll_recycle.setVisibility(View.VISIBLE);
                            ll_v_recycle.setVisibility(View.GONE);
                            recycler_schedule.setAdapter(aquaPlusPumpScheduleAdapter);
                        } else {
                            ll_recycle.setVisibility(View.GONE);
                            ll_v_recycle.setVisibility(View.VISIBLE);
                            recycler_schedule.setAdapter(aquaProPumpVolumeScheduleAdapter);

                        }
                        break;
                }
            }
        });
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is expected to be "HH:MM". For example, "08:30" gives the hour
                // "08" and the minute "30".
                startHour = btn_start.getText().toString().trim().substring(0, 2);
                startMin = btn_start.getText().toString().trim().substring(3, 5);

                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), startHour, startMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_v_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These locals shadow the startHour and startMin fields. The type string "Volume
                // Start At" tells the shared pop-up's listener to update the volume fields.
                String startHour = btn_v_start.getText().toString().trim().substring(0, 2);
                String startMin = btn_v_start.getText().toString().trim().substring(3, 5);

                aquaDeviceSettingStartAtPopuWindow.setData("Volume Start At", getString(R.string.start_at), startHour, startMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_on_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The On Time and Off Time rows share one pop-up, which is given all five time
                // values. The title and the trailing boolean tell it which part to edit, and the
                // type returned on confirm decides which views are updated.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On Time",
                        "On Time", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_off_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off Time",
                        "Off Time", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_volume_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The volume interval pop-up receives the time-cycle on values along with the
                // volume pause values. The listener uses only the type and the returned hours and
                // minutes.
                hydroProDeviceRecyclerPopuWindow.setAquaProVolumeData("Volume Off At",
                        "Interval", tv_duration_h.getText().toString(), tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_v_pause_h.getText().toString(), tv_v_pause_m.getText().toString(), false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers repeat counts from 1 to ceil(86400 / cycle seconds). For example, an on
                // time of 00:10:00 and an off time of 01:00 make a 4200-second cycle, and 86400 /
                // 4200 = 20.57 rounds up to 21 choices. Above 99, the list stops at 99 and adds
                // "INF". A zero cycle divides to infinity, which casts to Integer.MAX_VALUE and
                // falls into that branch.
                ArrayList<String> integers = new ArrayList<>();
                duration_h = Integer.parseInt(tv_duration_h.getText().toString());
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                max = (int) Math.ceil(1440 * 60f / (duration_h * 3600 + duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60));
                if (max == 0) {
                    integers.add("1");
                } else if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        integers.add(i + "");
                    }
                    integers.add("INF");
                } else {
                    for (int i = 1; i < max + 1; i++) {
                        integers.add(i + "");
                    }
                }
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, integers);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_v_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> integers = new ArrayList<>();
                // Only the interval counts toward the volume cycle. For example, an interval of
                // 02:00 gives 86400 / 7200 = 12 choices.
                int pause_h = Integer.parseInt(tv_v_pause_h.getText().toString());
                int pause_m = Integer.parseInt(tv_v_pause_m.getText().toString());
                volume_max = (int) Math.ceil(1440 * 60 / (float) (pause_h * 3600 + pause_m * 60));
                if (volume_max > 99) {
                    for (int i = 1; i < 100; i++) {
                        integers.add(i + "");
                    }
                    integers.add("INF");
                } else {
                    for (int i = 1; i < volume_max + 1; i++) {
                        integers.add(i + "");
                    }
                }
                aquaDeviceSettingDurationPopuWindow.setData("Volume Times", getString(R.string.times), btn_v_repeat.getText().toString().trim(), 0, true, integers);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String hour, int value, boolean on) {
                switch (type) {
                    case "Start At":
                        // The hour string has ":" inserted after its second character, so "0830"
                        // becomes "08:30". The view and the working array are updated together.
                        btn_start.setText(new StringBuilder(hour).insert(2, ":").toString());
                        recycle_set[0] = new StringBuilder(hour).insert(2, ":").toString();
                        break;
                    case "Volume Start At":
                        btn_v_start.setText(new StringBuilder(hour).insert(2, ":").toString());
                        recycle_volume_set[0] = new StringBuilder(hour).insert(2, ":").toString();
                        break;
                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String value, int values, int hour, boolean isCk) {
                switch (type) {
                    case "Times":
                        btn_repeat.setText(value);
                        // A cycle loaded with three fields is padded to four with Arrays.copyOf
                        // before the count is written into the new slot.
                        if (recycle_set.length < 4) {
                            recycle_set = Arrays.copyOf(recycle_set, 4);
                        }
                        recycle_set[3] = value;
                        break;
                    case "Volume Times":
                        btn_v_repeat.setText(value);
                        if (recycle_volume_set.length < 4) {
                            recycle_volume_set = Arrays.copyOf(recycle_volume_set, 4);
                        }
                        recycle_volume_set[3] = value;
                        break;
                }
            }
        });

        aquaPlusPumpScheduleAdapter.setOnSwitchCheckClickListener(new AquaPlusPumpScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean on, int position) {
                // Flipping a row's switch rewrites only its third field to "1" or "0" and rejoins
                // the row with spaces. The array is changed in place, so the adapter is not given
                // new data.
                String[] split = scheduleSet[position].split(" ");
                if (on) {
                    split[2] = "1";
                } else {
                    split[2] = "0";
                }
                scheduleSet[position] = ToolUtils.Array2String(split, " ");
            }
        });
        aquaProPumpVolumeScheduleAdapter.setOnSwitchCheckClickListener(new AquaProPumpVolumeScheduleAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean on, int position) {
                String[] split = scheduleVolumeSet[position].split(" ");
                if (on) {
                    split[2] = "1";
                } else {
                    split[2] = "0";
                }
                scheduleVolumeSet[position] = ToolUtils.Array2String(split, " ");
            }

        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String h, String m, String s) {
                // isZero looks only at hours and minutes. The seconds are checked separately for
                // the on time.
                boolean isZero = (Integer.parseInt(h) == 0) && (Integer.parseInt(m) == 0);
                if (type.equals("Volume Off At")) {
                    tv_v_pause_h.setText(h);
                    // A zero interval is raised to one minute, which keeps the divisor below
                    // positive.
                    if (isZero) {
                        tv_v_pause_m.setText("01");
                        recycle_volume_set[2] = h + ":01:00";
                    } else {
                        tv_v_pause_m.setText(m);
                        recycle_volume_set[2] = h + ":" + m + ":00";
                    }
                    int volumePauseH = Integer.parseInt(tv_v_pause_h.getText().toString());
                    int volumePauseM = Integer.parseInt(tv_v_pause_m.getText().toString());
                    // After the interval changes, the repeat count is clamped to the new limit.
                    // "INF" is replaced only when the limit is 99 or less, a larger number is
                    // lowered to the limit, and "0" becomes "1". For example, a count of 30 with a
                    // new one-hour interval drops to 24.
                    volume_max = (int) Math.ceil(1440 * 60f / (volumePauseH * 3600 + volumePauseM * 60));
                    if (volume_max == 0) {
                        btn_v_repeat.setText("1");
                        recycle_volume_set[3] = "1";
                        return;
                    } else {
                        boolean isINF = btn_v_repeat.getText().toString().equals("INF");
                        if (isINF) {
                            if (volume_max <= 99) {
                                btn_v_repeat.setText(String.valueOf(volume_max));
                                recycle_volume_set[3] = String.valueOf(volume_max);
                                return;
                            }
                        } else {
                            if (Integer.parseInt(btn_v_repeat.getText().toString().trim()) > volume_max) {
                                btn_v_repeat.setText(String.valueOf(volume_max));
                                recycle_volume_set[3] = String.valueOf(volume_max);
                            } else {
                                if (btn_v_repeat.getText().toString().trim().equals("0") && volume_max > 0) {
                                    btn_v_repeat.setText("1");
                                    recycle_volume_set[3] = "1";
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    switch (type) {
                        case "On Time":
                            tv_duration_h.setText(h);
                            tv_duration_m.setText(m);
                            // An on time of zero becomes one second.
                            if (Integer.parseInt(h) == 0 && Integer.parseInt(m) == 0 && Integer.parseInt(s) == 0) {
                                tv_duration_s.setText("01");
                                recycle_set[1] = h + ":" + m + ":" + "01";
                            } else {
                                tv_duration_s.setText(s);
                                recycle_set[1] = h + ":" + m + ":" + s;
                            }
                            break;
                        case "Off Time":
                            tv_pause_h.setText(h);
                            // An off time of zero hours and minutes becomes one minute.
                            if (isZero) {
                                tv_pause_m.setText("01");
                                recycle_set[2] = h + ":01:00";
                            } else {
                                tv_pause_m.setText(m);
                                recycle_set[2] = h + ":" + m + ":00";
                            }
                            break;
                    }
                    int durationH = Integer.parseInt(tv_duration_h.getText().toString());
                    int durationM = Integer.parseInt(tv_duration_m.getText().toString());
                    int durationS = Integer.parseInt(tv_duration_s.getText().toString());
                    int pauseH = Integer.parseInt(tv_pause_h.getText().toString());
                    int pauseM = Integer.parseInt(tv_pause_m.getText().toString());
                    // The division is rounded up, so a 7000-second cycle gives 86400 / 7000 = 13
                    // repeats. The one-second and one-minute minimums above keep the divisor
                    // positive.
                    max = (int) Math.ceil(1440 * 60f / (durationH * 3600 + durationM * 60 + durationS + pauseH * 3600 + pauseM * 60));
                    // The count is clamped the same way as the volume count above, and the array
                    // is updated together with the button.
                    if (max == 0) {
                        btn_repeat.setText("1");
                        recycle_set[3] = "1";
                        return;
                    } else {
                        boolean isINF = btn_repeat.getText().toString().equals("INF");
                        if (isINF) {
                            if (max <= 99) {
                                btn_repeat.setText(String.valueOf(max));
                                recycle_set[3] = String.valueOf(max);
                                return;
                            }
                        } else {
                            if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                                btn_repeat.setText(String.valueOf(max));
                                recycle_set[3] = String.valueOf(max);
                            } else {
                                if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                                    btn_repeat.setText("1");
                                    recycle_set[3] = "1";
                                    return;
                                }
                            }
                        }
                    }
                }

            }
        });
        tentDeviceProgramRecyclerPopuWindow.setOnConfirmClickListener(new TentDeviceProgramRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String h, String m) {
                // For "On At", the returned hour goes into the minutes view and the returned
                // minute into the seconds view. Zero values are raised to one unit.
                switch (type) {
                    case "On At":
                        tv_duration_m.setText(h);
                        if (h.equals("00") && m.equals("00")) {
                            tv_duration_s.setText("01");
                        } else {
                            tv_duration_s.setText(m);
                        }
                        break;
                    case "Off At":
                        tv_pause_h.setText(h);
                        if (h.equals("00") && m.equals("00")) {
                            tv_pause_m.setText("01");
                        } else {
                            tv_pause_m.setText(m);
                        }
                        break;
                }
                duration_m = Integer.parseInt(tv_duration_m.getText().toString());
                duration_s = Integer.parseInt(tv_duration_s.getText().toString());
                pause_h = Integer.parseInt(tv_pause_h.getText().toString());
                pause_m = Integer.parseInt(tv_pause_m.getText().toString());
                // This uses integer division, which rounds down. For example, 10 minutes on and 1
                // hour off give 86400 / 4200 = 20. The result updates only the button and does not
                // write to recycle_set.
                max = 1440 * 60 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                if (max == 0) {
                    btn_repeat.setText(String.valueOf(max));
                } else {
                    boolean isINF = btn_repeat.getText().toString().equals("INF");
                    if (isINF) {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                        }
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                        } else {
                            if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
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
                // Checking the box shows the delete icons in both adapters. Unchecking it hides
                // them and also closes any swipe menu that is still open.
                if (isChecked) {
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(true);
                    aquaProPumpVolumeScheduleAdapter.changeShowDelImage(true);
                } else {
                    recycler_schedule.smoothCloseMenu();
                    aquaPlusPumpScheduleAdapter.changeShowDelImage(false);
                    aquaProPumpVolumeScheduleAdapter.changeShowDelImage(false);
                }
            }
        });

        aquaPlusPumpScheduleAdapter.setOnItemClickListener(new AquaPlusPumpScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_program_item:
                        // Tapping a row opens the editor with the row's first two fields and the
                        // live scheduleSet array. The delete icon opens the swipe menu instead, so
                        // the deletion itself happens in initSwipe's listener.
                        String[] split = scheduleSet[position].split(" ");
                        hydroPlusDeviceProgramSchedulePopuWindow.setData(split[0], split[1], position, true, scheduleSet);
                        hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_del:
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;

                }
            }
        });
        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String program, String time, int position, boolean isSet, String[] set) {
                // An edit writes back into the passed array at the given position, and that array
                // is scheduleSet itself. An addition appends a row with its flag set to "1"
                // through ArrayAdd and replaces scheduleSet with the result.
                if (isSet) {
                    String[] split = set[position].split(" ");
                    split[0] = program;
                    split[1] = time;
                    set[position] = ToolUtils.Array2String(split, " ");
                    aquaPlusPumpScheduleAdapter.setData(set);
                } else {
                    String[] newData = new String[]{program, time, "1"};
                    scheduleSet = ToolUtils.ArrayAdd(set, ToolUtils.Array2String(newData, " "));
                    aquaPlusPumpScheduleAdapter.setData(scheduleSet);
                }
            }
        });

        aquaProPumpVolumeScheduleAdapter.setOnItemClickListener(new AquaProPumpVolumeScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_program_item:
                        // This handles the volume list the same way as the time schedule and also
                        // passes tickLMin to the editor.
                        String[] split = scheduleVolumeSet[position].split(" ");
                        aquaProPumpValveVolumeSchedulePopuWindow.setData(split[0], split[1], position, true, scheduleVolumeSet, tickLMin);
                        aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_del:
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;

                }
            }
        });

        aquaProPumpValveVolumeSchedulePopuWindow.setOnConfirmClickListener(new AquaProPumpValveVolumeSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String program, String time, int position, boolean isSet, String[] set) {
                // This mirrors the time-schedule confirm, but edits and extends scheduleVolumeSet.
                if (isSet) {
                    String[] split = set[position].split(" ");
                    split[0] = program;
                    split[1] = time;
                    set[position] = ToolUtils.Array2String(split, " ");
                    aquaProPumpVolumeScheduleAdapter.setData(set);
                } else {
                    String[] newData = new String[]{program, time, "1"};
                    scheduleVolumeSet = ToolUtils.ArrayAdd(set, ToolUtils.Array2String(newData, " "));
                    aquaProPumpVolumeScheduleAdapter.setData(scheduleVolumeSet);
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each list is capped at 50 rows. At the cap, a message shows for two seconds and
                // the editor does not open.
                switch (spinner_timer.getSelectedItemPosition()) {
                    case 0:
                        if (scheduleSet.length >= 50) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProValveActivity.this, "You have set the maximum of 50 feed settings already.");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 2000);
                        } else {
                            // A new row opens with defaults, and its position is the current
                            // length of the list, so confirming it appends to the end.
                            hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false, scheduleSet);
                            hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case 1:
                        if (scheduleVolumeSet.length >= 50) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProValveActivity.this, "You have set the maximum of 50 feed settings already.");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 2000);
                        } else {
                            aquaProPumpValveVolumeSchedulePopuWindow.setData("08:00", "0", scheduleVolumeSet.length, false, scheduleVolumeSet, tickLMin);
                            aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                }

            }
        });
        spinner_auto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the moisture-sensor panel and position 1 shows the
                // water-detector panel. The info button appears only for moisture control.
                if (position == 0) {
                    ll_auto_crop.setVisibility(View.VISIBLE);
                    ll_auto_filling.setVisibility(View.GONE);
                    ib_info.setVisibility(View.VISIBLE);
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
            public void onClick(View view) {
                // The sensor pop-up receives the names, the ids and the currently selected ids.
                aquaPlusMoistureSensorPopuWindow.setData(medium, mediumIdx, sensorList);
                aquaPlusMoistureSensorPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The firmware number is read from the first two characters of version. For
                // example, a version starting with "45" passes, while 44 or lower shows the
                // upgrade hint.
                int firmware = Integer.parseInt(version.substring(0, 2));
                if (firmware <= 44) {
                    HintDialog dialog = new HintDialog(AquaProValveActivity.this, "The firmware version of the controller is too low to use this function. Please upgrade the firmware");
                    dialog.showDialog();
                } else {
                    Intent intent;
                    // A null, empty or "0" A_f_o_demand opens the initial setup screen. Any other
                    // value opens the feed screen, and both receive the MAC and the record.
                    if (pumpData.getA_f_o_demand() == null || pumpData.getA_f_o_demand().equals("") || pumpData.getA_f_o_demand().equals("0")) {
                        intent = new Intent(AquaProValveActivity.this, AquaProInitialActivity.class);
                    } else {
                        intent = new Intent(AquaProValveActivity.this, AquaProFeedActivity.class);
                    }
                    intent.putExtra("mac", mac);
                    intent.putExtra("data", pumpData);
                    startActivity(intent);
                }
            }
        });
        switch_queue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This writes the queue flag, and save sends it only in moisture mode.
                auto_moist_set[5] = (isChecked ? "1" : "0");
            }
        });
        aquaPlusMoistureSensorPopuWindow.setOnButtonClickListener(new AquaProMoistureSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String s) {
                // The result is a comma list of ids or "0". Unlike initData, this list is not
                // filtered against mediumIdx, and the average uses the same rule as initData.
                // pumpData is updated too, so the selection survives until the next fetch replaces
                // it.
                auto_moist_set[4] = s;
                if (!auto_moist_set[4].equals("0")) {
                    sensorList = ToolUtils.getStringArrayList(auto_moist_set[4].split(","));
                    if (sensorList.size() > 1) {
                        btn_sensor.setText(sensorList.size() + " Sensor Selected");
                    } else {
                        btn_sensor.setText("1 Sensor Selected");
                    }
                    float moisturePer = 0;
                    int moistureNum = 0;
                    for (int i = 0; i < mediumIdx.size(); i++) {
                        String idx = mediumIdx.get(i);
                        if (sensorList.contains(idx) && !listMoist.get(i).equals("65535")) {
                            moisturePer += Float.parseFloat(listMoist.get(i));
                            moistureNum++;
                        }
                    }
                    tv_moisture_reading.setText(moistureNum > 0 ? String.format(Locale.CHINA, "%.1f", moisturePer / 10 / moistureNum) + "%" : "--%");
                } else {
                    btn_sensor.setText("No Sensor Selected");
                    tv_moisture_reading.setText("--%");
                }
                pumpData.setA_m_set(ToolUtils.Array2String(auto_moist_set, " "));
            }
        });
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AquaProValveActivity.this, AquaProCopyActivity.class);
                intent.putExtra("pumpList", pumpList);
                intent.putExtra("valveList", valveList);
                intent.putExtra("position", position);
                intent.putExtra("pumpData", pumpData);
                intent.putExtra("item_position", item_position);
                intent.putExtra("title", "valve");
                intent.putExtra("mac", mac);
                startActivity(intent);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top detector list leaves out the name currently chosen for the bottom. A
                // blank first entry lets the user clear the choice.
                ArrayList<String> top = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String wdN = wd.get(i);
                    if (!btn_bottom_water_detector.getText().toString().equals(wdN)) {
                        top.add(wdN);
                    }
                }
                top.add(0, "");

                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), top);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom detector list leaves out the top detector's name and any Float
                // Switch.
                ArrayList<String> bottom = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String wdN = wd.get(i);
                    if (!(btn_top_water_detector.getText().toString().equals(wdN) || wdN.contains("Float Switch"))) {
                        bottom.add(wdN);
                    }
                }
                bottom.add(0, "");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), bottom);
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pop-up receives the minutes without the "min" suffix.
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(btn_sensor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaProAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String value) {
                switch (type) {
                    case "top":
                        btn_top_water_detector.setText(value);
                        // Choosing a Float Switch as the top detector also clears the bottom
                        // detector's text and id.
                        if (value.contains("Float Switch")) {
                            btn_bottom_water_detector.setClickable(false);
                            btn_bottom_water_detector.setText("");
                            wd_set[1] = "0";
                        } else {
                            btn_bottom_water_detector.setClickable(true);
                        }
                        // The name is mapped back to its id through wd and wdIdx. A blank or
                        // unknown name leaves the id at "0", which means no detector.
                        wd_set[0] = "0";
                        for (int i = 0; i < wd.size(); i++) {
                            String wdN = wd.get(i);
                            if (value.equals(wdN)) {
                                wd_set[0] = wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(value);
                        wd_set[1] = "0";
                        for (int i = 0; i < wd.size(); i++) {
                            String wdN = wd.get(i);
                            if (value.equals(wdN)) {
                                wd_set[1] = wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(value + "min");
                        // Settings loaded with two fields are padded so that the watchdog minutes
                        // have a slot.
                        if (wd_set.length < 3) {
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        wd_set[2] = value;
                        break;
                }
            }
        });

        ib_watch_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AquaProValveActivity.this, AquaProPumpValveAutoInfoActivity.class);
                intent.putExtra("isWatch", true);
                startActivity(intent);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moisture auto mode cannot be saved without a sensor. A message shows for two
                // seconds and no request is sent.
                if (rg_mode.getCheckedRadioButtonId() == R.id.rb_auto) {
                    if (spinner_auto.getSelectedItemPosition() == 0){
                        if (auto_moist_set[4].equals("0")){
                            LambdaErrorDialog dialog = new LambdaErrorDialog(AquaProValveActivity.this,"Please select moisture sensor");
                            dialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.closeDialog();
                                }
                            }, 2000);
                            return;
                        }
                    }

                }
                // The countdown starts before the flow meter check, so the failing branches below
                // call dismissCountDown themselves.
                loaddingDialog.startCountDown();
                HashMap<String, Object> map = new HashMap<>();
                // The bean starts from the record's identifying fields, volume sets, flow meter
                // and on-demand flag as last loaded. Only the fields of the selected mode are then
                // taken from the working arrays.
                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                bean.setAction("update");
                bean.setForm(pumpData.getForm());
                bean.setId(pumpData.getId());
                bean.setPos(pumpData.getPos());
                bean.setP_v(pumpData.getP_v());
                bean.setOutp(pumpData.getOutp());
                bean.setStage(pumpData.getStage());
                bean.setT_r_v_set(pumpData.getT_r_v_set());
                bean.setT_s_v_set(pumpData.getT_s_v_set());
                bean.setS_flow(pumpData.getS_flow());
                bean.setA_f_o_demand(pumpData.getA_f_o_demand());

                switch (rg_mode.getCheckedRadioButtonId()) {
                    case R.id.rb_timer:
                        bean.setMark("0");
                        switch (rg_schedule.getCheckedRadioButtonId()) {
                            case R.id.rb_schedule:
                                if (spinner_timer.getSelectedItemPosition() == 0) {
                                    bean.setT_mode("0");
                                    bean.setT_s_set(ToolUtils.Array2String(scheduleSet, ","));
                                } else {
                                    bean.setT_mode("2");
                                    // A volume run needs at least one flow meter. The meter id is
                                    // found by matching the button text against listFlowName, and
                                    // if nothing matches, S_flow stays as loaded.
                                    if (listFlowNameIdex.size() <= 0) {
                                        loaddingDialog.dismissCountDown();
                                        PromptDialog promptDialog = new PromptDialog(AquaProValveActivity.this, "Flow meter can't be empty");
                                        promptDialog.showDialog();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                promptDialog.closeDialog();
                                            }
                                        }, 2000);
                                        return;
                                    } else {
                                        for (int i = 0; i < listFlowName.size(); i++) {
                                            String s = listFlowName.get(i);
                                            if (s.equals(btn_flow_mater.getText().toString())) {
                                                bean.setS_flow(listFlowNameIdex.get(i));
                                                break;
                                            }
                                        }
                                    }
                                    bean.setT_s_v_set(ToolUtils.Array2String(scheduleVolumeSet, ","));
                                }
                                break;
                            case R.id.rb_recycle:
                                if (spinner_timer.getSelectedItemPosition() == 0) {
                                    bean.setT_mode("1");
                                    // The time cycle is sent as its four space-separated fields.
                                    bean.setT_r_set(ToolUtils.Array2String(recycle_set, " "));
                                } else {
                                    bean.setT_mode("3");
                                    if (listFlowNameIdex.size() <= 0) {
                                        loaddingDialog.dismissCountDown();
                                        PromptDialog promptDialog = new PromptDialog(AquaProValveActivity.this, "Flow meter can't be empty");
                                        promptDialog.showDialog();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                promptDialog.closeDialog();
                                            }
                                        }, 2000);
                                        return;
                                    } else {
                                        for (int i = 0; i < listFlowName.size(); i++) {
                                            String s = listFlowName.get(i);
                                            if (s.equals(btn_flow_mater.getText().toString())) {
                                                bean.setS_flow(listFlowNameIdex.get(i));
                                                break;
                                            }
                                        }
                                    }
                                    bean.setT_r_v_set(ToolUtils.Array2String(recycle_volume_set, " "));
                                }
                                break;
                        }
                        break;
                    case R.id.rb_auto:
                        bean.setMark("2");
                        // A_mode is sent as the spinner position, "0" for moisture and "1" for
                        // detectors. Only that mode's settings are added.
                        bean.setA_mode(String.valueOf(spinner_auto.getSelectedItemPosition()));
                        switch (spinner_auto.getSelectedItemPosition()) {
                            case 0:
                                bean.setA_m_set(ToolUtils.Array2String(auto_moist_set, " "));
                                break;
                            case 1:
                                bean.setA_w_set(ToolUtils.Array2String(wd_set, " "));
                                break;
                        }
                        break;
                }
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                list.add(bean);
                // The save sends a list with a single bean under the "edit" operation.
                map.put("externDeviceOperation", "edit");
                map.put("mac", mac);
                map.put("devices", list);
                Gson gson = new Gson();
                // Logs the full request map as JSON.
                LogUtil.d(gson.toJson(map));
                isSave = true;
                // Success here only means the request was sent. The device's answer arrives
                // through the subscription in onResume, which checks isSave.
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });

            }
        });
    }

    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // The query selects the record by outp, pos and p_v, and asks for the "current" stage.
        map.put("outp", pumpData.getOutp());
        map.put("mac", mac);
        map.put("pos", pumpData.getPos());
        map.put("stage", "current");
        map.put("p_v", pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // On a Lambda error, the dialog shows the error and pumpData keeps its
                    // previous value.
                    loaddingDialog.lambdaError();
                } else {
                    Gson gson = new Gson();
                    List<AquaProPumpValveJsonBean> pumpValveJsonBeans = gson.fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                    }.getType());
                    // Only the first element is used; the query in this method is keyed by outp,
                    // pos and p_v.
                    if (pumpValveJsonBeans == null || pumpValveJsonBeans.isEmpty()) {
                        loaddingDialog.dismiss();
                        return;
                    }
                    // Later saves and renames copy their identifiers from this fresh record.
                    pumpData = pumpValveJsonBeans.get(0);
                    initData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe call in onResume, so no replies reach this screen while it
        // is paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
