/*
 * Loads the timing setup of one output port, shows it for editing, and writes it back as a single
 * space-separated command string. Setup comes from a Lambda query, or from a fixed JSON literal in
 * demo mode. It is parsed into a working bean, which feeds the top recycle buttons and a
 * twelve-row list through setData. Picker popups, row buttons and row switches then change the
 * bean and the matching scheduleData string in step. On save the activity compares the bean with a
 * baseline copy and sends only a changed setup through update_iot_db. A subscription opened in
 * onResume finishes the screen once the device answers while isSave is set.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquax.AquaDeviceSettingAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AquaDeviceSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ImageButton ib_back;
    private RecyclerView recycler_sch;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_device;
    private TextView tv_model;
    private RadioGroup rg_schedule;
    private RadioButton rb_schedule;
    private RadioButton rb_recycle;
    private LinearLayout ll_recycle;
    private Button btn_start_at;
    private Button btn_duration_min;
    private Button btn_duration_sec;
    private Button btn_pause_hr;
    private Button btn_pause_min;
    private Button btn_repeat;

    /**
     * Request map for saving, kept as a field and reused on every save click. It holds "mac" and
     * one key built from idx and port; a second save overwrites the same keys rather than adding
     * new ones.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Row adapter for the twelve schedule entries; it receives the working bean in setData and
     * reports row button and switch taps back through the listeners set in initClick.
     */
    private AquaDeviceSettingAdapter aquaDeviceSettingAdapter;
    private LoaddingDialog loaddingDialog;
    /**
     * Working copy of the setup, changed in place by every picker and switch. In non-demo mode it
     * stays null until the query result arrives, which is why onCheckedChanged checks for null.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean;
    /**
     * Baseline parsed from the same query result as the working copy and never edited. Save
     * compares against it to decide whether a request is needed. Demo mode never sets it.
     */
    private AquaXScheduleDetailsJsonBean oldAquaXScheduleDetailsJsonBean;
    private HashMap<String, String> nameMap = new HashMap<>();
    /**
     * Device address from the intent; sent as "mac" in the load, rename and save requests and
     * passed to the subscription.
     */
    private String mac;
    /**
     * Both idx and port come from the intent. idx picks the matching entry in
     * aquaXScheduleJsonBeanList when renaming, and together they form the save key, e.g. idx "1"
     * and port "3" give "d013".
     */
    private String idx;
    private String port;
    /**
     * Demo mode uses the built-in JSON, skips the subscription and the network, and makes save
     * simply close the screen.
     */
    private boolean isDemo;
    /**
     * Only a controller gets a visible save button; see initData.
     */
    private boolean isController;
    /**
     * Read once from the intent, defaulting to true, and never refreshed while the screen is open;
     * save shows a "Disconnected" toast instead of sending when it is false.
     */
    private boolean isConnect;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private Button btn_save;
    private SetNameDialog setNameDialog;
    /**
     * Index of this port's name inside the ports list of the matching schedule entry; defaults to
     * -1 when the intent has no "position" extra.
     */
    private int position;
    /**
     * Model code from the intent. It selects the voltage label and is also the first token of the
     * saved command string. It must be present, because a switch on a null String throws
     * NullPointerException.
     */
    private String model;
    /**
     * One string per schedule entry, made of its enable flag, on time and duration joined with no
     * separator. With the demo data, entry 0 is "1" + "0801" + "0001" = "108010001". Save joins
     * all twelve with spaces, and the set(position, ...) calls in the listeners need all twelve to
     * exist already.
     */
    private ArrayList<String> scheduleData = new ArrayList<>();
    /**
     * Set when a changed setup is sent, and cleared by the first subscription reply or by a Lambda
     * error. Only while it is true does a reply close the screen.
     */
    private boolean isSave = false;
    /**
     * Full title list from the intent. A rename changes one port name in it and then sends the
     * whole list back.
     */
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init calls run in a fixed order. initView creates loaddingDialog, which initData
        // shows first. initAdapter must build the adapter before initData can reach setData.
        // initPopu builds the popups and the name dialog before initClick attaches listeners to
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_device_setting);
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    /**
     * Subscribed in onResume and cancelled in onPause, so device replies are only heard while this
     * screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no device to hear from, so no subscription is opened.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any reply counts as completion while a save is pending; the reply's content
                    // is not inspected. isSave is cleared at once, so later replies do nothing.
                    if (isSave) {
                        isSave = false;
                        // Dialog and activity calls are moved onto the UI thread before they run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same ending as an unchanged save: stop the countdown with true,
                                // wait 2000 ms, then dismiss the dialog and finish.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription failure is only logged. A pending save stays armed and keeps
                    // waiting, with the countdown dialog still up.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initPopu() {
        // Created once per activity and reused for every picker; each open first loads the title,
        // current value and bounds through setDate or setData.
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // The loading dialog is shown before any data exists. It is dismissed when the query
        // succeeds, or switched to its error state when the result carries the Lambda error
        // prefix.
        loaddingDialog.show();
        Intent intent = getIntent();
        mac = intent.getStringExtra("Mac");
        idx = intent.getStringExtra("Idx");
        port = intent.getStringExtra("port");
        String name = intent.getStringExtra("Name");
        model = intent.getStringExtra("Model");
        String device = intent.getStringExtra("Device");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController = intent.getBooleanExtra("isController", false);
        // Defaults to true, so a caller that leaves out the extra lets saves go through.
        isConnect = intent.getBooleanExtra("isConnect", true);
        // Unchecked cast of the serialized extra; the rename paths iterate it, so it must be
        // present before a name is confirmed.
        aquaXScheduleJsonBeanList = (ArrayList<AquaXScheduleJsonBean>) intent.getSerializableExtra("aquaXScheduleJsonBeanList");
        position = intent.getIntExtra("position", -1);
        tv_name.setText(name);
        tv_device.setText(device);
        // Codes "4" and "9" show 110V and "8" shows 24V; any other code leaves tv_model as the
        // layout set it.
        switch (model) {
            case "4":
            case "9":
                tv_model.setText("110V");
                break;
            case "8":
                tv_model.setText("24V");
                break;
            default:
                break;
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout for non-controllers.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (isDemo) {
            // Demo data comes from a fixed JSON literal that holds twelve entries plus the recycle
            // fields. setData runs at once, and no baseline copy is made.
            aquaXScheduleDetailsJsonBean = new Gson().fromJson("{\"plan0_enable\":\"1\",\"plan0_on\":\"0801\",\"plan0_duration\":\"0001\",\"plan1_enable\":\"0\",\"plan1_on\":\"0002\",\"plan1_duration\":\"0000\",\"plan2_enable\":\"0\",\"plan2_on\":\"0003\",\"plan2_duration\":\"0000\",\"plan3_enable\":\"0\",\"plan3_on\":\"0004\",\"plan3_duration\":\"0000\",\"plan4_enable\":\"0\",\"plan4_on\":\"0005\",\"plan4_duration\":\"0000\",\"plan5_enable\":\"0\",\"plan5_on\":\"0006\",\"plan5_duration\":\"0000\",\"plan6_enable\":\"0\",\"plan6_on\":\"0007\",\"plan6_duration\":\"0000\",\"plan7_enable\":\"0\",\"plan7_on\":\"0008\",\"plan7_duration\":\"0000\",\"plan8_enable\":\"0\",\"plan8_on\":\"0009\",\"plan8_duration\":\"0000\",\"plan9_enable\":\"0\",\"plan9_on\":\"0010\",\"plan9_duration\":\"0000\",\"plan10_enable\":\"0\",\"plan10_on\":\"0011\",\"plan10_duration\":\"0000\",\"plan11_enable\":\"0\",\"plan11_on\":\"0012\",\"plan11_duration\":\"0000\",\"IsRecycle\":\"0\",\"startTime\":\"2000\",\"onTimeMin\":\"05\",\"onTimeSec\":\"10\",\"offTimeHour\":\"01\",\"offTimeMin\":\"10\",\"times\":\"03\",\"type\":\"8\",\"ct_off_remaining\":\"0\",\"ct_off_status\":\"invalid\"}",
                    AquaXScheduleDetailsJsonBean.class);
            setData();
        } else {
            // Local map separate from the save map field, carrying mac, idx and port for the load
            // query only.
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", mac);
            map.put("idx", idx);
            map.put("port", port);
            LambdaUtils.getInstance().get_PowerBoard_Ports_Aquax(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // LambdaUtils reports failure as a result string beginning with
                    // "LambdaUtilsError:" rather than through a separate callback, so every call
                    // site checks this prefix.
                    if (result.startsWith("LambdaUtilsError:")) {
                        loaddingDialog.lambdaError();
                    } else {
                        // The same JSON is parsed twice to get two independent objects. Edits to
                        // the working copy then leave the baseline untouched for the comparison
                        // made at save.
                        aquaXScheduleDetailsJsonBean = new Gson().fromJson(result, AquaXScheduleDetailsJsonBean.class);
                        oldAquaXScheduleDetailsJsonBean = new Gson().fromJson(result, AquaXScheduleDetailsJsonBean.class);
                        setData();
                        loaddingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void setData() {
        // The stored start time is four characters, and a colon goes in at index 2, so "2000" is
        // shown as "20:00". The start-at button handler later reads hours and minutes back from
        // that colon form.
        btn_start_at.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getStartTime()).insert(2, ":").toString());
        btn_duration_min.setText(aquaXScheduleDetailsJsonBean.getOnTimeMin());
        btn_duration_sec.setText(aquaXScheduleDetailsJsonBean.getOnTimeSec());
        btn_pause_hr.setText(aquaXScheduleDetailsJsonBean.getOffTimeHour());
        btn_pause_min.setText(aquaXScheduleDetailsJsonBean.getOffTimeMin());
        // "IN" in the data is shown as "INF". Save turns "INF" back into "IN".
        if (aquaXScheduleDetailsJsonBean.getTimes().equals("IN")) {
            btn_repeat.setText("INF");
        } else {
            btn_repeat.setText(aquaXScheduleDetailsJsonBean.getTimes());
        }
        // Checking a radio button fires onCheckedChanged, which switches the visible panel and
        // writes the same IsRecycle value back to the bean. Any other value leaves both buttons as
        // they were.
        switch (aquaXScheduleDetailsJsonBean.getIsRecycle()) {
            case "0":
                rb_schedule.setChecked(true);
                break;
            case "1":
                rb_recycle.setChecked(true);
                break;
            default:
                break;
        }
        // Cleared and refilled at indices 0 to 11, so after each load the list holds exactly
        // twelve entries in plan order, which the listeners' set calls and the save loop rely on.
        scheduleData.clear();
        scheduleData.add(0, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
        scheduleData.add(1, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
        scheduleData.add(2, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
        scheduleData.add(3, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
        scheduleData.add(4, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
        scheduleData.add(5, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
        scheduleData.add(6, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
        scheduleData.add(7, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
        scheduleData.add(8, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
        scheduleData.add(9, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
        scheduleData.add(10, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
        scheduleData.add(11, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
        // The adapter gets the bean itself, not scheduleData. Later edits reach the rows through
        // the shared bean and notifyItemChanged.
        aquaDeviceSettingAdapter.setData(aquaXScheduleDetailsJsonBean);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_device = findViewById(R.id.tv_device);
        tv_model = findViewById(R.id.tv_model);
        rg_schedule = findViewById(R.id.rg_schedule);
        rb_schedule = findViewById(R.id.rb_schedule);
        rb_recycle = findViewById(R.id.rb_recycle);
        recycler_sch = findViewById(R.id.recycler_sch);
        ll_recycle = findViewById(R.id.ll_recycle);
        btn_start_at = findViewById(R.id.btn_start_at);
        btn_duration_min = findViewById(R.id.btn_duration_min);
        btn_duration_sec = findViewById(R.id.btn_duration_sec);
        btn_pause_min = findViewById(R.id.btn_pause_min);
        btn_pause_hr = findViewById(R.id.btn_pause_hr);
        btn_repeat = findViewById(R.id.btn_repeat);
        btn_save = findViewById(R.id.btn_save);
        // Created here, ahead of initData, which shows it as its first step.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaDeviceSettingAdapter = new AquaDeviceSettingAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A plain vertical list; each row is one schedule entry bound by the adapter.
        recycler_sch.setLayoutManager(layoutManager);
        recycler_sch.setAdapter(aquaDeviceSettingAdapter);
    }

    private void initClick() {
        // The activity itself handles radio changes and all button clicks through onCheckedChanged
        // and onClick.
        rg_schedule.setOnCheckedChangeListener(this);
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_start_at.setOnClickListener(this);
        btn_duration_min.setOnClickListener(this);
        btn_duration_sec.setOnClickListener(this);
        btn_pause_hr.setOnClickListener(this);
        btn_pause_min.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);
        // On rename confirm, the new name goes into the shared title list and the whole list is
        // sent with the device mac.
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", mac);
                // Every entry whose idx equals this screen's idx gets the name. When position is
                // at or past the end of its ports, the name is appended: with two ports, position
                // 2 appends while position 1 replaces the second name.
                for (AquaXScheduleJsonBean aquaXScheduleJsonBean : aquaXScheduleJsonBeanList) {
                    if (aquaXScheduleJsonBean.getIdx().equals(idx)) {
                        if (position >= aquaXScheduleJsonBean.getPorts().size()) {
                            aquaXScheduleJsonBean.getPorts().add(name);
                        } else {
                            aquaXScheduleJsonBean.getPorts().set(position, name);
                        }
                    }
                }
                // The local list is changed before the request, so it keeps the new name even if
                // the request fails. Only tv_name waits for success.
                map.put("titles", aquaXScheduleJsonBeanList);
                LogUtil.d(map.toString());
                LambdaUtils.getInstance().x_aqua_update_output_name(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            // On failure a transient error dialog appears and closes itself after
                            // 3000 ms, and the shown name stays unchanged.
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaDeviceSettingActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            // The header shows the new name only after the request succeeds.
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });
        // One start-time picker serves two uses. At position 0 with isStartAt true it sets the
        // recycle start; otherwise it sets the on time of the schedule row at position.
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String date, int position, boolean isStartAt) {
                switch (position) {
                    case 0:
                        if (isStartAt) {
                            // The picked value has a colon put in at index 2, e.g. "0730" becomes
                            // "07:30", and that form goes to both the button and the bean. Save
                            // strips the colon again from the button text.
                            btn_start_at.setText(new StringBuilder(date).insert(2, ":").toString());
                            aquaXScheduleDetailsJsonBean.setStartTime(new StringBuilder(date).insert(2, ":").toString());
                        } else {
                            // Row 0's on time, reached when the row button opened the picker with
                            // isStartAt false.
                            aquaXScheduleDetailsJsonBean.setPlan0_on(date);
                            // Each row edit also rebuilds that row's scheduleData string, so the
                            // save string matches the bean.
                            scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        }
                        break;
                    case 1:
                        // Rows 1 to 11 ignore isStartAt, since only position 0 is shared with the
                        // recycle start button.
                        aquaXScheduleDetailsJsonBean.setPlan1_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        aquaXScheduleDetailsJsonBean.setPlan2_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        aquaXScheduleDetailsJsonBean.setPlan3_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        aquaXScheduleDetailsJsonBean.setPlan4_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        aquaXScheduleDetailsJsonBean.setPlan5_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        aquaXScheduleDetailsJsonBean.setPlan6_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        aquaXScheduleDetailsJsonBean.setPlan7_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        aquaXScheduleDetailsJsonBean.setPlan8_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        aquaXScheduleDetailsJsonBean.setPlan9_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        aquaXScheduleDetailsJsonBean.setPlan10_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        aquaXScheduleDetailsJsonBean.setPlan11_on(date);
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                    default:
                        break;
                }
                // Redraws just the edited row, which reads its values from the shared bean.
                aquaDeviceSettingAdapter.notifyItemChanged(position);
            }
        });
        // Duration picker listener, shared by the recycle buttons and the row duration buttons.
        // Its fields are scratch space, fully reassigned on each call before use.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            private int max;
            private int duration_m;
            private int duration_s;
            private int pause_h;
            private int pause_m;

            @Override
            public void onConfirmClick(String title, String date, int dataPosition, int position, boolean isButton) {
                // Position 0 covers both the recycle buttons (isButton true) and row 0 (isButton
                // false); positions 1 to 11 are always rows.
                switch (position) {
                    case 0:
                        if (isButton) {
                            // Repeat count is capped to the number of on/pause cycles that fit into one day
                            switch (title) {
                                // The title string passed to setDate picks the field, so these
                                // case labels must match the titles used when the popup was
                                // opened.
                                case "Duration Min":
                                    btn_duration_min.setText(date);
                                    aquaXScheduleDetailsJsonBean.setOnTimeMin(date);
                                    // All four values are read back from the buttons, not the
                                    // bean, so the cap uses what is on screen. Each button must
                                    // hold digits, or parseInt throws NumberFormatException.
                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // A zero on-time is not allowed: when minutes and seconds are
                                    // both 0, seconds are forced to "01" on the button.
                                    if (duration_m == 0 && duration_s == 0) {
                                        btn_duration_sec.setText("01");
                                        duration_s = 1;
                                    }
                                    // Cycles per day is 86400 divided by one on-plus-pause period
                                    // in seconds, using integer division. For 5 min 10 s on and 1
                                    // h 10 min pause: 300 + 10 + 3600 + 600 = 4510, and 86400 /
                                    // 4510 = 19.
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                                    // max is 0 when one period is longer than a day, e.g. a 25 h
                                    // pause gives 86400 / 90000 = 0. Repeat is then forced to 1.
                                    if (max == 0) {
                                        btn_repeat.setText("1");
                                        aquaXScheduleDetailsJsonBean.setTimes("1");
                                    } else {
                                        // "INF" is kept while a day holds more than 99 cycles. For
                                        // 1 s on and 1 min pause, 86400 / 61 = 1416, so "INF"
                                        // stays; at 19 it would be replaced by "19".
                                        if (btn_repeat.getText().toString().equals("INF")) {
                                            if (max <= 99) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        } else {
                                            // A numeric repeat count is only lowered to the new
                                            // max, never raised; e.g. 30 with max 19 becomes 19,
                                            // while 10 stays.
                                            if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        }
                                    }
                                    break;
                                // Same cap as Duration Min, but without the zero guard. The
                                // seconds picker opened from btn_duration_sec already starts at 1
                                // when minutes are "00".
                                case "Duration Sec":
                                    btn_duration_sec.setText(date);
                                    aquaXScheduleDetailsJsonBean.setOnTimeSec(date);
                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // Recomputed from the on-screen values after the new seconds
                                    // value is shown.
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                                    if (max == 0) {
                                        btn_repeat.setText("1");
                                        aquaXScheduleDetailsJsonBean.setTimes("1");
                                    } else {
                                        if (btn_repeat.getText().toString().equals("INF")) {
                                            if (max <= 99) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        } else {
                                            if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        }
                                    }
                                    break;
                                // Pause hours go through the same cap, with a zero guard of their
                                // own on the pause side.
                                case "Pause Time Hr":
                                    btn_pause_hr.setText(date);
                                    aquaXScheduleDetailsJsonBean.setOffTimeHour(date);
                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // A zero pause is not allowed: with hours and minutes both 0,
                                    // pause minutes are forced to "01" on the button.
                                    if (pause_h == 0 && pause_m == 0) {
                                        btn_pause_min.setText("01");
                                        pause_m = 1;
                                    }
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                                    if (max == 0) {
                                        btn_repeat.setText("1");
                                        aquaXScheduleDetailsJsonBean.setTimes("1");
                                    } else {
                                        if (btn_repeat.getText().toString().equals("INF")) {
                                            if (max <= 99) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        } else {
                                            if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        }
                                    }
                                    break;
                                // Pause minutes get no zero guard here; the picker from
                                // btn_pause_min starts at 1 when hours are "00".
                                case "Pause Time Min":
                                    btn_pause_min.setText(date);
                                    aquaXScheduleDetailsJsonBean.setOffTimeMin(date);
                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 3600 + pause_m * 60);
                                    if (max == 0) {
                                        btn_repeat.setText("1");
                                        aquaXScheduleDetailsJsonBean.setTimes("1");
                                    } else {
                                        if (btn_repeat.getText().toString().equals("INF")) {
                                            if (max <= 99) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        } else {
                                            if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                                                btn_repeat.setText(String.valueOf(max));
                                                aquaXScheduleDetailsJsonBean.setTimes(String.valueOf(max));
                                            }
                                        }
                                    }
                                    break;
                                // The repeat picker list is already limited to the current max
                                // (see the btn_repeat case), so the pick is stored as given
                                // without another cap.
                                case "Repeat Times":
                                    btn_repeat.setText(date);
                                    aquaXScheduleDetailsJsonBean.setTimes(date);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A row duration is four characters, minutes then seconds. A minute
                            // pick replaces the first two, so "0001" with "05" becomes "0501"; a
                            // seconds pick replaces the last two.
                            switch (title) {
                                case "Duration Min":
                                    aquaXScheduleDetailsJsonBean.setPlan0_duration(date + aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2, 4));
                                    break;
                                case "Duration Sec":
                                    aquaXScheduleDetailsJsonBean.setPlan0_duration(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0, 2) + date);
                                    break;
                                default:
                                    break;
                            }
                            // Rebuilds row 0's scheduleData string after either duration edit.
                            scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        }
                        break;
                    // Rows 1 to 11 follow the same minute/second splice as row 0, with no isButton
                    // check.
                    case 1:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan1_duration(date + aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan1_duration(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan2_duration(date + aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan2_duration(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan3_duration(date + aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan3_duration(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan4_duration(date + aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan4_duration(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan5_duration(date + aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan5_duration(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan6_duration(date + aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan6_duration(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan7_duration(date + aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan7_duration(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan8_duration(date + aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan8_duration(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan9_duration(date + aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan9_duration(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan10_duration(date + aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan10_duration(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan11_duration(date + aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan11_duration(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0, 2) + date);
                                break;
                            default:
                                break;
                        }
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                    default:
                        break;
                }
                // Redraws only the row that changed; the recycle buttons were already updated
                // directly.
                aquaDeviceSettingAdapter.notifyItemChanged(position);
            }
        });
        // Row buttons open the shared popups at the tapped row's position with isButton or
        // isStartAt false, so the confirm listeners route the result to that row.
        aquaDeviceSettingAdapter.setOnButtonClickListener(new AquaDeviceSettingAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, String onAtHr, String onAtMin, String durationMin, String durationSec, int position) {
                switch (view.getId()) {
                    case R.id.btn_min:
                        // Row minutes offer 0 to 99, the same bounds as the recycle minute button.
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), durationMin, position, false, 0, 99, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_sec:
                        // Row seconds offer 0 to 59. Unlike the recycle seconds button, the lower
                        // bound does not change when minutes are 0.
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), durationSec, position, false, 0, 59, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_start_time:
                        // Passes the row's current hour and minute as the picker's start values;
                        // false means the result goes to this row's on time.
                        aquaDeviceSettingStartAtPopuWindow.setData("On At", getString(R.string.on_at), onAtHr, onAtMin, position, false);
                        aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        // Row switches write "1" when checked and "0" when not, then rebuild that row's
        // scheduleData string.
        aquaDeviceSettingAdapter.setOnSwitchClickListener(new AquaDeviceSettingAdapter.OnSwitchClickListener() {
            @Override
            public void onSwitchClick(boolean isChecked, int position) {
                switch (position) {
                    case 0:
                        aquaXScheduleDetailsJsonBean.setPlan0_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        break;
                    case 1:
                        aquaXScheduleDetailsJsonBean.setPlan1_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        aquaXScheduleDetailsJsonBean.setPlan2_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        aquaXScheduleDetailsJsonBean.setPlan3_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        aquaXScheduleDetailsJsonBean.setPlan4_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        aquaXScheduleDetailsJsonBean.setPlan5_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        aquaXScheduleDetailsJsonBean.setPlan6_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        aquaXScheduleDetailsJsonBean.setPlan7_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        aquaXScheduleDetailsJsonBean.setPlan8_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        aquaXScheduleDetailsJsonBean.setPlan9_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        aquaXScheduleDetailsJsonBean.setPlan10_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        aquaXScheduleDetailsJsonBean.setPlan11_enable(!isChecked ? "0" : "1");
                        scheduleData.set(position, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                    default:
                        break;
                }
                // Redraws the toggled row.
                aquaDeviceSettingAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Schedule mode shows the twelve-row list and recycle mode shows the recycle panel, and
        // the bean's IsRecycle is set to "0" or "1" to match.
        switch (checkedId) {
            case R.id.rb_schedule:
                recycler_sch.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.GONE);
                // Checked against null because the radio group can change before the query result
                // has set the bean.
                if (aquaXScheduleDetailsJsonBean != null) {
                    aquaXScheduleDetailsJsonBean.setIsRecycle("0");
                }
                break;
            case R.id.rb_recycle:
                recycler_sch.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                if (aquaXScheduleDetailsJsonBean != null) {
                    aquaXScheduleDetailsJsonBean.setIsRecycle("1");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the back button, save, rename, and the six recycle buttons that open pickers.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_save:
                // In demo mode save just closes the screen, and nothing is sent.
                if (isDemo) {
                    finish();
                } else {
                    // Uses the connection flag from the intent; when it is false, only a toast
                    // appears and no countdown starts.
                    if (isConnect) {
                        // The countdown runs for both outcomes below: the request path waits for a
                        // reply, while the unchanged path stops it at once.
                        loaddingDialog.startCountDown();
                        // Command string: model, 12 schedule entries, mode flag, then the recycle settings
                        String str = model;
                        // Each of the twelve entries is preceded by a space, giving "model e0 e1
                        // ... e11".
                        for (int i = 0; i < scheduleData.size(); i++) {
                            str += " " + scheduleData.get(i);
                        }
                        // The mode flag follows, again after a space; with neither button checked
                        // nothing is added.
                        switch (rg_schedule.getCheckedRadioButtonId()) {
                            case R.id.rb_schedule:
                                str += " 0";
                                break;
                            case R.id.rb_recycle:
                                str += " 1";
                                break;
                            default:
                                break;
                        }
                        // The recycle fields follow the flag with no separators: start without its
                        // colon, duration minutes, seconds, pause hours, minutes. With the demo
                        // values " 0" becomes " 0200005100110".
                        str += btn_start_at.getText().toString().trim().replace(":", "") + btn_duration_min.getText().toString().trim() + btn_duration_sec.getText().toString().trim() + btn_pause_hr.getText().toString().trim() + btn_pause_min.getText().toString().trim();
                        // "INF" is sent as "IN". Any other count is zero-padded to two digits,
                        // e.g. "3" becomes "03", giving the demo a tail of "...011003".
                        String repeatTimes = btn_repeat.getText().toString().trim();
                        if (repeatTimes.equals("INF")) {
                            repeatTimes = "IN";
                        } else {
                            repeatTimes = String.format(Locale.CHINA, "%02d", Integer.parseInt(btn_repeat.getText().toString().trim()));
                        }
                        str += repeatTimes;
                        map.put("mac", mac);
                        // The command string goes under the key "d0" + idx + port, next to "mac".
                        map.put("d0" + idx + port, str);
                        // Only a changed setup is sent, and this relies on the bean's equals.
                        // After a send, the screen closes when the device's reply arrives on the
                        // subscription opened in onResume, not here.
                        if (!aquaXScheduleDetailsJsonBean.equals(oldAquaXScheduleDetailsJsonBean)) {
                            // isSave is armed as the request is sent, so a reply that comes before
                            // the Lambda result still counts. The dialog stays up until the
                            // subscription reports back.
                            isSave = true;
                            // A later subscription reply, not this callback, ends a successful
                            // save; this callback only handles the error case.
                            LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // On error isSave is cleared, so a later reply cannot close
                                    // the screen, and the dialog switches to its error state.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // Nothing changed, so no request is sent. The screen closes after the
                            // same 2000 ms delay used when a reply arrives.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    } else {
                        // Shown when the intent said the device is not connected.
                        ToastUtil.showShort(this, "Disconnected");
                    }
                }
                break;
            case R.id.ib_edit:
                // The dialog opens filled with the current name. Its confirm listener in initClick
                // sends the rename.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
                break;
            case R.id.btn_start_at:
                // Reads hours and minutes back from the "HH:MM" button text (characters 0 to 2 and
                // 3 to 5), so the button must hold that colon form.
                String startAtHr = btn_start_at.getText().toString().trim().substring(0, 2);
                String startAtMin = btn_start_at.getText().toString().trim().substring(3, 5);
                // Position 0 with isStartAt true sends the result to the recycle start, not to row
                // 0.
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), startAtHr, startAtMin, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_duration_min:
                // Recycle minutes offer 0 to 99. The trailing true marks a recycle button, so the
                // listener applies the daily repeat cap.
                aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), btn_duration_min.getText().toString().trim(), 0, true, 0, 99, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_duration_sec:
                // When minutes are "00", seconds start at 1 so the on-time cannot be zero;
                // otherwise 0 to 59.
                if (btn_duration_min.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_sec.getText().toString().trim(), 0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_sec.getText().toString().trim(), 0, true, 0, 59, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_pause_hr:
                // Pause hours offer 0 to 99; hours above 23 can push max to 0, which forces repeat
                // to 1.
                aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Hr", getString(R.string.pause_time_hr), btn_pause_hr.getText().toString().trim(), 0, true, 0, 99, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_pause_min:
                // When pause hours are "00", pause minutes start at 1 so the pause cannot be zero.
                if (btn_pause_hr.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_min.getText().toString().trim(), 0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_min.getText().toString().trim(), 0, true, 0, 59, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_repeat:
                // Offer repeat counts up to the number of cycles per day; above 99 the list ends with "INF"
                int max = 86400 / (Integer.parseInt(btn_duration_min.getText().toString()) * 60 + Integer.parseInt(btn_duration_sec.getText().toString()) + Integer.parseInt(btn_pause_hr.getText().toString()) * 3600 + Integer.parseInt(btn_pause_min.getText().toString()) * 60);
                // Options are built from the current on-screen durations, so the list always
                // respects today's cap.
                ArrayList<String> repeatData = new ArrayList<>();
                // More than 99 cycles gives "1" to "99" plus "INF", 100 options in all. For 1 s on
                // and 1 min pause, max is 1416, so this branch applies.
                if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        repeatData.add(i + "");
                    }
                    repeatData.add("INF");
                } else if (max == 0) {
                    repeatData.add("1");
                } else {
                    // Otherwise the options are "1" up to max, e.g. "1" to "19" for a 4510-second
                    // period.
                    for (int i = 1; i < max + 1; i++) {
                        repeatData.add(i + "");
                    }
                }
                // This overload takes the explicit list instead of numeric bounds, and the
                // listener's "Repeat Times" case stores the pick directly.
                aquaDeviceSettingDurationPopuWindow.setData("Repeat Times", getString(R.string.repeat_times), btn_repeat.getText().toString().trim(), 0, true, repeatData);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass.
        super.onStop();
    }

    /**
     * Text watcher that writes the trimmed text into this port's slot of the title list on every
     * edit and sends the whole list. Unlike the dialog path it always uses set, so position must
     * already be inside the ports list or set throws.
     */
    class NameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", mac);
            for (AquaXScheduleJsonBean aquaXScheduleJsonBean : aquaXScheduleJsonBeanList) {
                if (aquaXScheduleJsonBean.getIdx().equals(idx)) {
                    // Every entry with a matching idx is changed, as in the rename dialog path.
                    aquaXScheduleJsonBean.getPorts().set(position, s.toString().trim());
                }
            }
            map.put("titles", aquaXScheduleJsonBeanList);
            LogUtil.d(map.toString());
            LambdaUtils.getInstance().x_aqua_update_output_name(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // Failure shows the same self-closing error dialog as a rename; success does
                    // nothing more here.
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaDeviceSettingActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                    }
                }
            });
        }
    }
}
