/*
 * Shows and edits the watering settings of one device port, then sends them to the device as one
 * space-separated command string. onCreate builds the views, popups and adapters before initData,
 * which reads the intent and then either parses a fixed demo JSON or fetches the current settings
 * through LambdaUtils. setData then copies those settings into the buttons, the two lists and
 * scheduleData. Popup and adapter callbacks write each edit into aquaXScheduleDetailsJsonBean and,
 * for the twelve plans, into the matching scheduleData string, while the repeat count is clamped
 * to the number of cycles that fit in a day. Saving builds the command from model, scheduleData,
 * mode and the recycle buttons, sends it only if the bean differs from the copy taken at load, and
 * closes once a device reply arrives on the subscription held between onResume and onPause.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cylevan.trolmasterapp.adapter.aquax.AquaDeviceSettingMoistAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingModePopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingMoistPopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the click listener for the back, edit, save and recycle buttons through onClick; the
 * mode row, the adapters, the popups and the name dialog get anonymous listeners in initClick.
 */
public class AquaDeviceSettingNewActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_device, tv_model, tv_mode;
    private EditText et_name;
    private LinearLayout ll_mode, ll_recycle;
    private ImageView iv_mode;
    private RecyclerView recycler_sch, recycler_moisture;
    private Button btn_start_at, btn_duration_min, btn_duration_sec, btn_pause_min, btn_pause_hr, btn_repeat, btn_save;
    /**
     * Adapter for the twelve plan rows, where a row index is also the plan number and the key
     * passed back to the listeners.
     */
    private AquaDeviceSettingAdapter aquaDeviceSettingAdapter;
    private AquaDeviceSettingMoistAdapter aquaDeviceSettingMoistAdapter;
    /**
     * Each popup is shared by several buttons. The key and isRecycle passed to it before showing
     * decide which field its confirm result is written to.
     */
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private AquaDeviceSettingModePopupWindow aquaDeviceSettingModePopupWindow;
    private AquaDeviceSettingMoistPopupWindow aquaDeviceSettingMoistPopupWindow;
    /**
     * The first object is the working copy that every handler edits. The second is a separate
     * parse of the same fetched JSON that is never edited, so btn_save can tell whether anything
     * changed. In demo mode the second stays null, but a demo save finishes before the comparison
     * is reached.
     */
    private AquaXScheduleDetailsJsonBean aquaXScheduleDetailsJsonBean, oldAquaXScheduleDetailsJsonBean;
    /**
     * mode holds the active mode code ("0", "1" or "2") as set by setData or the mode popup, and
     * save writes it into the command. The other values come from the intent.
     */
    private String mac, model, idx, port, mode;
    /**
     * isDemo skips the network and the subscription. isConnect defaults to true, and when false it
     * blocks save with a toast. isController decides whether the save button is visible.
     */
    private boolean isDemo, isConnect, isController;
    /**
     * Request map for the save call. It is a field, so a second save puts the same keys again and
     * overwrites them.
     */
    private final HashMap<String, Object> map = new HashMap<>();
    private LoaddingDialog loaddingDialog;
    /**
     * Holds twelve strings, one per plan, each made of the plan's enable flag, on time and
     * duration joined together, e.g. "1"+"0801"+"0001" gives "108010001". Save reads these strings
     * rather than the bean, so every plan edit must update both.
     */
    private ArrayList<String> scheduleData;
    /**
     * Set just before an update is sent and cleared by the first device reply or by a Lambda
     * error; only the subscription callback acts on it.
     */
    private boolean isSave = false;
    private SetNameDialog setNameDialog;
    private final HashMap<String, String> nameMap = new HashMap<>();
    /**
     * Index in the matching entry's port-name list where a rename is written; it is -1 when the
     * intent carries no value.
     */
    private int position;

    {
        // These defaults hold until setData overwrites mode with the fetched IsRecycle value.
        scheduleData = new ArrayList<>();
        mode = "0";
    }

    /**
     * Per-device name lists passed in by the caller. A rename edits this list in place and sends
     * the whole list back.
     */
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_device_setting_new);

        // The order matters: initView creates loaddingDialog and the RecyclerViews, initPopu the
        // popups, and initAdapter the adapters. initData and initClick use all of these, so
        // calling either one earlier would reach null fields.
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Demo mode never sends an update, so it needs no reply stream. Each resume subscribes
        // again by mac, matching the cancel in onPause.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> appDeviceReplyGraphQLResponse) {
                    // Replies are acted on only once a save request has been sent. Any reply
                    // counts, since its content is not inspected. The flag is cleared first so
                    // later replies do nothing.
                    if (isSave) {
                        isSave = false;
                        // The dialog calls and finish are posted to the UI thread from the
                        // subscription callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The success state stays on screen for two seconds before the
                                // dialog is dismissed and the activity closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000L);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failed subscription is only logged; isSave keeps whatever value it had.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Each popup is built once and reused. Every later show first refills it through setData or
     * setDate.
     */
    private void initPopu() {
        aquaDeviceSettingModePopupWindow = new AquaDeviceSettingModePopupWindow(this);
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        aquaDeviceSettingMoistPopupWindow = new AquaDeviceSettingMoistPopupWindow(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // Shown before the intent is read; the fetch callback dismisses it on success or turns it
        // into the error state.
        loaddingDialog.show();
        mac = getIntent().getStringExtra("Mac");
        idx = getIntent().getStringExtra("Idx");
        port = getIntent().getStringExtra("port");
        String name = getIntent().getStringExtra("Name");
        model = getIntent().getStringExtra("Model");
        String device = getIntent().getStringExtra("Device");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Unchecked cast of the caller's serializable list; only the rename handler uses it.
        aquaXScheduleJsonBeanList = (ArrayList<AquaXScheduleJsonBean>) getIntent().getSerializableExtra("aquaXScheduleJsonBeanList");
        position = getIntent().getIntExtra("position", -1);

        tv_name.setText(name);
        tv_device.setText(device);
        // model only picks the voltage label; codes not listed leave tv_model as the layout has
        // it.
        switch (model) {
            case "4":
            case "9":
                tv_model.setText("110V");
                break;
            case "8":
                tv_model.setText("24V");
                break;
        }
        // Only a controller can save. INVISIBLE keeps the button's space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // Demo data is a fixed JSON with only plan 0 enabled and recycle values startTime "2000",
        // on time 05 min 10 s, pause 01 h 10 min and 03 repeats. It goes through the same setData
        // path as fetched data.
        if (isDemo) {
            Gson gson = new Gson();
            aquaXScheduleDetailsJsonBean = gson.fromJson("{\"plan0_enable\":\"1\",\"plan0_on\":\"0801\",\"plan0_duration\":\"0001\"," +
                    "\"plan1_enable\":\"0\",\"plan1_on\":\"0002\",\"plan1_duration\":\"0000\"," +
                    "\"plan2_enable\":\"0\",\"plan2_on\":\"0003\",\"plan2_duration\":\"0000\"," +
                    "\"plan3_enable\":\"0\",\"plan3_on\":\"0004\",\"plan3_duration\":\"0000\"," +
                    "\"plan4_enable\":\"0\",\"plan4_on\":\"0005\",\"plan4_duration\":\"0000\"," +
                    "\"plan5_enable\":\"0\",\"plan5_on\":\"0006\",\"plan5_duration\":\"0000\"," +
                    "\"plan6_enable\":\"0\",\"plan6_on\":\"0007\",\"plan6_duration\":\"0000\"," +
                    "\"plan7_enable\":\"0\",\"plan7_on\":\"0008\",\"plan7_duration\":\"0000\"," +
                    "\"plan8_enable\":\"0\",\"plan8_on\":\"0009\",\"plan8_duration\":\"0000\"," +
                    "\"plan9_enable\":\"0\",\"plan9_on\":\"0010\",\"plan9_duration\":\"0000\"," +
                    "\"plan10_enable\":\"0\",\"plan10_on\":\"0011\",\"plan10_duration\":\"0000\"," +
                    "\"plan11_enable\":\"0\",\"plan11_on\":\"0012\",\"plan11_duration\":\"0000\"," +
                    "\"IsRecycle\":\"0\",\"startTime\":\"2000\",\"onTimeMin\":\"05\",\"onTimeSec\":\"10\"," +
                    "\"offTimeHour\":\"01\",\"offTimeMin\":\"10\",\"times\":\"03\",\"type\":\"8\"," +
                    "\"ct_off_remaining\":\"0\",\"ct_off_status\":\"invalid\"}", AquaXScheduleDetailsJsonBean.class);
            setData();
        } else {
            // This local map shadows the field, so the fetch request never shares keys with the
            // save request.
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", mac);
            map.put("idx", idx);
            map.put("port", port);
            LambdaUtils.getInstance().get_PowerBoard_Ports_Aquax(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // Errors come back as a string with this prefix rather than as an exception.
                    // On error the bean stays null and setData is not run.
                    if (result.startsWith("LambdaUtilsError:")) {
                        loaddingDialog.lambdaError();
                    } else {
                        // Two separate parses give two independent objects, so edits to the first
                        // never reach the second, which save compares against.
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
        // startTime arrives as four digits, and a colon is inserted after the first two, e.g.
        // "2000" becomes "20:00". Save and the start-at click both depend on this HH:MM form of
        // the button text.
        btn_start_at.setText(new StringBuilder(aquaXScheduleDetailsJsonBean.getStartTime()).insert(2, ":").toString());
        btn_duration_min.setText(aquaXScheduleDetailsJsonBean.getOnTimeMin());
        btn_duration_sec.setText(aquaXScheduleDetailsJsonBean.getOnTimeSec());
        btn_pause_hr.setText(aquaXScheduleDetailsJsonBean.getOffTimeHour());
        btn_pause_min.setText(aquaXScheduleDetailsJsonBean.getOffTimeMin());
        // The stored value "IN" is shown as "INF"; save turns "INF" back into "IN".
        if (aquaXScheduleDetailsJsonBean.getTimes().equals("IN")) {
            btn_repeat.setText("INF");
        } else {
            btn_repeat.setText(aquaXScheduleDetailsJsonBean.getTimes());
        }
        // mode follows IsRecycle, and each of "0", "1" and "2" shows exactly one of the schedule
        // list, the recycle panel or the moisture list. Any other code changes no visibility. The
        // mode popup listener repeats this three-way block, so a change here must be made there
        // too.
        mode = aquaXScheduleDetailsJsonBean.getIsRecycle();
        switch (aquaXScheduleDetailsJsonBean.getIsRecycle()) {
            case "0":
                recycler_sch.setVisibility(View.VISIBLE);
                ll_recycle.setVisibility(View.GONE);
                recycler_moisture.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                tv_mode.setText(getString(R.string.by_schedule));
                break;
            case "1":
                recycler_sch.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.VISIBLE);
                recycler_moisture.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_recycle_white);
                tv_mode.setText(getString(R.string.by_recycle));
                break;
            case "2":
                recycler_sch.setVisibility(View.GONE);
                ll_recycle.setVisibility(View.GONE);
                recycler_moisture.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                tv_mode.setText("By Moisture");
                break;
        }
        // The list is rebuilt from scratch in plan order, so index i always matches plan i and
        // adapter row i.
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
        // The schedule adapter gets the bean itself, not scheduleData. Both hold the same values
        // at this point, but later edits update each of them explicitly.
        aquaDeviceSettingAdapter.setData(aquaXScheduleDetailsJsonBean);
        aquaDeviceSettingMoistAdapter.setData(aquaXScheduleDetailsJsonBean.getByMoistureData());
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_device = findViewById(R.id.tv_device);
        tv_model = findViewById(R.id.tv_model);
        ll_mode = findViewById(R.id.ll_mode);
        iv_mode = findViewById(R.id.iv_mode);
        tv_mode = findViewById(R.id.tv_mode);
        recycler_sch = findViewById(R.id.recycler_sch);
        ll_recycle = findViewById(R.id.ll_recycle);
        btn_start_at = findViewById(R.id.btn_start_at);
        btn_duration_min = findViewById(R.id.btn_duration_min);
        btn_duration_sec = findViewById(R.id.btn_duration_sec);
        btn_pause_min = findViewById(R.id.btn_pause_min);
        btn_pause_hr = findViewById(R.id.btn_pause_hr);
        btn_repeat = findViewById(R.id.btn_repeat);
        recycler_moisture = findViewById(R.id.recycler_moisture);
        btn_save = findViewById(R.id.btn_save);
        // Created here rather than in initPopu because initData shows it right away.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaDeviceSettingAdapter = new AquaDeviceSettingAdapter(this);
        recycler_sch.setLayoutManager(new LinearLayoutManager(this));
        recycler_sch.setAdapter(aquaDeviceSettingAdapter);

        aquaDeviceSettingMoistAdapter = new AquaDeviceSettingMoistAdapter(this);
        recycler_moisture.addItemDecoration(new SpaceItemDecoration(20));
        recycler_moisture.setLayoutManager(new LinearLayoutManager(this));
        recycler_moisture.setAdapter(aquaDeviceSettingMoistAdapter);
    }

    private void initClick() {

        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        btn_start_at.setOnClickListener(this);
        btn_duration_min.setOnClickListener(this);
        btn_duration_sec.setOnClickListener(this);
        btn_pause_hr.setOnClickListener(this);
        btn_pause_min.setOnClickListener(this);
        btn_repeat.setOnClickListener(this);

        // Renames the port by writing name at position in the port list of every entry whose idx
        // matches. When position is at or past the end, the name is appended instead, e.g. a list
        // of size 2 with position 2 gains a third name. The list is changed in place before the
        // request and stays changed whatever the result; the whole list is sent as titles.
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", mac);
                for (AquaXScheduleJsonBean a : aquaXScheduleJsonBeanList) {
                    if (a.getIdx().equals(idx)) {
                        if (position >= a.getPorts().size()) {
                            a.getPorts().add(name);
                        } else {
                            a.getPorts().set(position, name);
                        }
                    }
                }
                map.put("titles", aquaXScheduleJsonBeanList);
                LogUtil.d(map.toString());
                // The header label is updated only on success. An error shows a dialog that closes
                // itself after three seconds.
                LambdaUtils.getInstance().x_aqua_update_output_name(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaDeviceSettingNewActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000L);
                        } else {
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });

        ll_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current mode and whether this is port "1", the same port for which
                // save appends moisture data.
                aquaDeviceSettingModePopupWindow.setData(mode, port.equals("1"));
                aquaDeviceSettingModePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaDeviceSettingModePopupWindow.setOnButtonClickListener(new AquaDeviceSettingModePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type) {
                // Updates both mode, which save writes into the command, and the bean's IsRecycle,
                // which the change check compares. Setting only one would let the command and the
                // comparison disagree.
                mode = type;
                aquaXScheduleDetailsJsonBean.setIsRecycle(type);
                switch (type) {
                    case "0":
                        recycler_sch.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        recycler_moisture.setVisibility(View.GONE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                        tv_mode.setText(getString(R.string.by_schedule));
                        break;
                    case "1":
                        recycler_sch.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        recycler_moisture.setVisibility(View.GONE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_recycle_white);
                        tv_mode.setText(getString(R.string.by_recycle));
                        break;
                    case "2":
                        recycler_sch.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.GONE);
                        recycler_moisture.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                        tv_mode.setText("By Moisture");
                        break;
                }
            }
        });

        // key is the plan row, and key 0 is shared: isRecycle true means the recycle start time on
        // btn_start_at, while false means plan 0.
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String time, int key, boolean isRecycle) {
                switch (key) {
                    case 0:
                        if (isRecycle) {
                            // The button text is what save reads, after stripping the colon.
                            btn_start_at.setText(new StringBuilder(time).insert(2, ":").toString());
                            aquaXScheduleDetailsJsonBean.setStartTime(new StringBuilder(time).insert(2, ":").toString());
                        } else {
                            // Plan times are stored in the bean as the popup returns them, and the
                            // scheduleData string is rebuilt from the bean so the two stay in
                            // step.
                            aquaXScheduleDetailsJsonBean.setPlan0_on(time);
                            scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        }
                        break;
                    case 1:
                        aquaXScheduleDetailsJsonBean.setPlan1_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        aquaXScheduleDetailsJsonBean.setPlan2_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        aquaXScheduleDetailsJsonBean.setPlan3_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        aquaXScheduleDetailsJsonBean.setPlan4_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        aquaXScheduleDetailsJsonBean.setPlan5_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        aquaXScheduleDetailsJsonBean.setPlan6_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        aquaXScheduleDetailsJsonBean.setPlan7_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        aquaXScheduleDetailsJsonBean.setPlan8_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        aquaXScheduleDetailsJsonBean.setPlan9_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        aquaXScheduleDetailsJsonBean.setPlan10_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        aquaXScheduleDetailsJsonBean.setPlan11_on(time);
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                }
                // Redraws the edited row. After a recycle edit this redraws row 0, whose values
                // did not change.
                aquaDeviceSettingAdapter.notifyItemChanged(key);
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            // Scratch values shared by every confirm call of this listener; each branch reloads
            // them from the buttons before use.
            private int duration_m, duration_s, pause_h, pause_m, max;

            @Override
            public void onConfirmClick(String title, String value, int errorId, int key, boolean isRecycle) {
                switch (key) {
                    case 0:
                        if (isRecycle) {
                            switch (title) {
                                case "Duration Min":
                                    btn_duration_min.setText(value);
                                    aquaXScheduleDetailsJsonBean.setOnTimeMin(value);

                                    // Values are read back from the buttons rather than the bean,
                                    // so the value just written is included.
                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // An on time of zero is not allowed: when both parts are 0,
                                    // the seconds button is forced to "01", and save sends the
                                    // button text.
                                    if (duration_m == 0 && duration_s == 0) {
                                        btn_duration_sec.setText("01");
                                        duration_s = 1;
                                    }
                                    // max is the number of full cycles of on time plus pause that
                                    // fit into 86400 seconds (24 h). For example, 5 min 10 s on
                                    // and 1 h 10 min off is 300+10+3600+600 = 4510 s, and
                                    // 86400/4510 = 19.
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
                                    // A cycle longer than a day gives 0, which forces the repeat
                                    // to 1.
                                    if (max == 0) {
                                        btn_repeat.setText("1");
                                        aquaXScheduleDetailsJsonBean.setTimes("1");
                                    } else {
                                        // INF is kept while more than 99 cycles fit; otherwise it
                                        // is replaced by max. A numeric repeat is only lowered,
                                        // never raised, e.g. 3 stays 3 when max is 19, while 25
                                        // drops to 19.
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
                                case "Duration Sec":
                                    btn_duration_sec.setText(value);
                                    aquaXScheduleDetailsJsonBean.setOnTimeSec(value);

                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // Uses the same clamp as the minutes case but has no zero
                                    // guard. The seconds popup only offers 0 when the minutes are
                                    // not "00".
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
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
                                case "Pause Time Hr":
                                    btn_pause_hr.setText(value);
                                    aquaXScheduleDetailsJsonBean.setOffTimeHour(value);

                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // A pause of zero is not allowed: when both parts are 0, the
                                    // pause minutes button is set to "01".
                                    if (pause_h == 0 && pause_m == 0) {
                                        btn_pause_min.setText("01");
                                        pause_m = 1;
                                    }
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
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
                                case "Pause Time Min":
                                    btn_pause_min.setText(value);
                                    aquaXScheduleDetailsJsonBean.setOffTimeMin(value);

                                    duration_m = Integer.parseInt(btn_duration_min.getText().toString());
                                    duration_s = Integer.parseInt(btn_duration_sec.getText().toString());
                                    pause_h = Integer.parseInt(btn_pause_hr.getText().toString());
                                    pause_m = Integer.parseInt(btn_pause_min.getText().toString());
                                    // The minutes popup offers a lowest value of 1 when the hours
                                    // are "00", so the pause cannot reach zero on this path.
                                    max = 86400 / (duration_m * 60 + duration_s + pause_h * 60 * 60 + pause_m * 60);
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
                                // The value is taken as picked, because the list offered in
                                // onClick was already limited to max.
                                case "Repeat Times":
                                    btn_repeat.setText(value);
                                    aquaXScheduleDetailsJsonBean.setTimes(value);
                                    break;
                            }
                        } else {
                            // Plan 0 outside recycle. The duration is four characters, minutes
                            // then seconds, and one half is replaced while the other is kept, e.g.
                            // "0001" with minutes "05" becomes "0501". This needs two-character
                            // values from the popup, or the layout shifts.
                            switch (title) {
                                case "Duration Min":
                                    aquaXScheduleDetailsJsonBean.setPlan0_duration(value + aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(2, 4));
                                    break;
                                case "Duration Sec":
                                    aquaXScheduleDetailsJsonBean.setPlan0_duration(aquaXScheduleDetailsJsonBean.getPlan0_duration().substring(0, 2) + value);
                                    break;
                            }
                            // Rebuilds the plan's scheduleData string from the bean after either
                            // half changes.
                            scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        }
                        break;
                    case 1:
                        // Plans 1 to 11 use the same half-replacement; these rows have no recycle
                        // variant.
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan1_duration(value + aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan1_duration(aquaXScheduleDetailsJsonBean.getPlan1_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan2_duration(value + aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan2_duration(aquaXScheduleDetailsJsonBean.getPlan2_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan3_duration(value + aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan3_duration(aquaXScheduleDetailsJsonBean.getPlan3_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan4_duration(value + aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan4_duration(aquaXScheduleDetailsJsonBean.getPlan4_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan5_duration(value + aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan5_duration(aquaXScheduleDetailsJsonBean.getPlan5_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan6_duration(value + aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan6_duration(aquaXScheduleDetailsJsonBean.getPlan6_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan7_duration(value + aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan7_duration(aquaXScheduleDetailsJsonBean.getPlan7_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan8_duration(value + aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan8_duration(aquaXScheduleDetailsJsonBean.getPlan8_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan9_duration(value + aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan9_duration(aquaXScheduleDetailsJsonBean.getPlan9_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan10_duration(value + aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan10_duration(aquaXScheduleDetailsJsonBean.getPlan10_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        switch (title) {
                            case "Duration Min":
                                aquaXScheduleDetailsJsonBean.setPlan11_duration(value + aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(2, 4));
                                break;
                            case "Duration Sec":
                                aquaXScheduleDetailsJsonBean.setPlan11_duration(aquaXScheduleDetailsJsonBean.getPlan11_duration().substring(0, 2) + value);
                                break;
                        }
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                }
                // Redraws only the row whose plan changed.
                aquaDeviceSettingAdapter.notifyItemChanged(key);
            }
        });
        // The row buttons open the shared popups with this row's key and isRecycle false, so the
        // confirm listeners above send the result to this plan.
        aquaDeviceSettingAdapter.setOnButtonClickListener(new AquaDeviceSettingAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, String time, String duration_Min, String onTime_Min, String onTime_Sec, int key) {
                switch (v.getId()) {
                    case R.id.btn_start_time:
                        aquaDeviceSettingStartAtPopuWindow.setData("On At", getString(R.string.on_at), time, duration_Min, key, false);
                        aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_min:
                        // The plan minute and second popups both start their range at 0 regardless
                        // of the other half, unlike the recycle seconds popup.
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), onTime_Min, key, false, 0, 99, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_sec:
                        aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), onTime_Sec, key, false, 0, 59, 1);
                        aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // Toggling a plan stores "1" or "0" as the first character of its scheduleData string.
        aquaDeviceSettingAdapter.setOnSwitchClickListener(new AquaDeviceSettingAdapter.OnSwitchClickListener() {
            @Override
            public void onSwitchClick(boolean check, int key) {
                switch (key) {
                    case 0:
                        aquaXScheduleDetailsJsonBean.setPlan0_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan0_enable() + aquaXScheduleDetailsJsonBean.getPlan0_on() + aquaXScheduleDetailsJsonBean.getPlan0_duration());
                        break;
                    case 1:
                        aquaXScheduleDetailsJsonBean.setPlan1_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan1_enable() + aquaXScheduleDetailsJsonBean.getPlan1_on() + aquaXScheduleDetailsJsonBean.getPlan1_duration());
                        break;
                    case 2:
                        aquaXScheduleDetailsJsonBean.setPlan2_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan2_enable() + aquaXScheduleDetailsJsonBean.getPlan2_on() + aquaXScheduleDetailsJsonBean.getPlan2_duration());
                        break;
                    case 3:
                        aquaXScheduleDetailsJsonBean.setPlan3_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan3_enable() + aquaXScheduleDetailsJsonBean.getPlan3_on() + aquaXScheduleDetailsJsonBean.getPlan3_duration());
                        break;
                    case 4:
                        aquaXScheduleDetailsJsonBean.setPlan4_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan4_enable() + aquaXScheduleDetailsJsonBean.getPlan4_on() + aquaXScheduleDetailsJsonBean.getPlan4_duration());
                        break;
                    case 5:
                        aquaXScheduleDetailsJsonBean.setPlan5_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan5_enable() + aquaXScheduleDetailsJsonBean.getPlan5_on() + aquaXScheduleDetailsJsonBean.getPlan5_duration());
                        break;
                    case 6:
                        aquaXScheduleDetailsJsonBean.setPlan6_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan6_enable() + aquaXScheduleDetailsJsonBean.getPlan6_on() + aquaXScheduleDetailsJsonBean.getPlan6_duration());
                        break;
                    case 7:
                        aquaXScheduleDetailsJsonBean.setPlan7_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan7_enable() + aquaXScheduleDetailsJsonBean.getPlan7_on() + aquaXScheduleDetailsJsonBean.getPlan7_duration());
                        break;
                    case 8:
                        aquaXScheduleDetailsJsonBean.setPlan8_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan8_enable() + aquaXScheduleDetailsJsonBean.getPlan8_on() + aquaXScheduleDetailsJsonBean.getPlan8_duration());
                        break;
                    case 9:
                        aquaXScheduleDetailsJsonBean.setPlan9_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan9_enable() + aquaXScheduleDetailsJsonBean.getPlan9_on() + aquaXScheduleDetailsJsonBean.getPlan9_duration());
                        break;
                    case 10:
                        aquaXScheduleDetailsJsonBean.setPlan10_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan10_enable() + aquaXScheduleDetailsJsonBean.getPlan10_on() + aquaXScheduleDetailsJsonBean.getPlan10_duration());
                        break;
                    case 11:
                        aquaXScheduleDetailsJsonBean.setPlan11_enable(check ? "1" : "0");
                        scheduleData.set(key, aquaXScheduleDetailsJsonBean.getPlan11_enable() + aquaXScheduleDetailsJsonBean.getPlan11_on() + aquaXScheduleDetailsJsonBean.getPlan11_duration());
                        break;
                }
                aquaDeviceSettingAdapter.notifyItemChanged(key);
            }
        });

        // Opens the moisture popup on the data the adapter passes; the popup's confirm below
        // writes the result back.
        aquaDeviceSettingMoistAdapter.setOnItemClickListener(new AquaDeviceSettingMoistAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String title, ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> data, int errorId, String type) {
                aquaDeviceSettingMoistPopupWindow.setData(data, errorId, type);
                aquaDeviceSettingMoistPopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Edits made inside the moisture list replace the bean's list, and nothing else is
        // refreshed.
        aquaDeviceSettingMoistAdapter.setOnDataChangeListener(new AquaDeviceSettingMoistAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged(
                    ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> byMoistureData,
                    int key,
                    String title
            ) {
                aquaXScheduleDetailsJsonBean.setByMoistureData(byMoistureData);
            }
        });
        aquaDeviceSettingMoistPopupWindow.setOnButtonClickListener(new AquaDeviceSettingMoistPopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> byMoistureData) {
                // Stores the popup's list in the bean, which setMoistData reads at save time, and
                // redraws the moisture list with it.
                aquaXScheduleDetailsJsonBean.setByMoistureData(byMoistureData);
                aquaDeviceSettingMoistAdapter.setData(byMoistureData);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaves without sending; unsaved edits are lost.
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                // Prefills the dialog with the shown name; its confirm is handled in initClick.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
                break;
            //保存数据
            case R.id.btn_save:
                // Demo mode closes without sending anything.
                if (isDemo) {
                    finish();
                    break;
                }
                if (!isConnect) {
                    ToastUtil.showShort(this, "Disconnected");
                    break;
                }
                // The countdown starts before the command is built. It is later ended by a device
                // reply, a Lambda error or the no-change branch.
                loaddingDialog.startCountDown();

                // The command is model, then each of the twelve plan strings after a space, then a
                // space and one block of mode, start time without the colon, on min, on sec, pause
                // hr, pause min and repeat. With the demo values and model "8", plan 0 adds "
                // 108010001" and the block is " 020000510011003".
                String send = model;

                for (int i = 0; i < scheduleData.size(); i++) {
                    send = send + " " + scheduleData.get(i);
                }
                send += " " + mode;
                send += btn_start_at.getText().toString().trim().replace(":", "");
                send += btn_duration_min.getText().toString().trim();
                send += btn_duration_sec.getText().toString().trim();
                send += btn_pause_hr.getText().toString().trim();
                send += btn_pause_min.getText().toString().trim();
                // Repeat is sent as "IN" for INF, or padded to two digits, e.g. "3" becomes "03".
                if (btn_repeat.getText().toString().trim().equals("INF")) {
                    send += "IN";
                } else {
                    send += String.format(Locale.CHINA, "%02d", Integer.parseInt(btn_repeat.getText().toString().trim()));
                }

                // Only port "1" carries the moisture entries.
                if (port.equals("1")) {
                    send = setMoistData(send);
                }

                map.put("mac", mac);
                // The key joins "d0", idx and port, e.g. idx "1" and port "2" give "d012".
                map.put("d0" + idx + port, send);

                // Only differences in the bean count as changes. A value that was written only to
                // a button is not part of the comparison.
                if (!aquaXScheduleDetailsJsonBean.equals(oldAquaXScheduleDetailsJsonBean)) {
                    // The request does not close the screen. isSave is armed as it is sent, so the
                    // next device reply on the subscription in onResume, even one that comes
                    // before the Lambda result, ends the countdown and finishes.
                    isSave = true;
                    LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A failed request disarms isSave so that a later stray reply does not
                            // close the screen.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // The no-change path ends the same way as a device reply: success state, a
                    // two-second pause, then dismiss and finish.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000L);
                }
                break;
            case R.id.btn_start_at:
                // Splits the HH:MM button text, relying on the colon at index 2 that setData and
                // the start-at listener put there.
                String hr = btn_start_at.getText().toString().trim().substring(0, 2);
                String min = btn_start_at.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hr, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //Max: 99
            case R.id.btn_duration_min:
                aquaDeviceSettingDurationPopuWindow.setDate("Duration Min", getString(R.string.duration_min), btn_duration_min.getText().toString().trim(), 0, true, 0, 99, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //Max: 59
            case R.id.btn_duration_sec:
                // When the minutes are "00", the sixth argument, paired with the upper value 59,
                // becomes 1 instead of 0, so the on time cannot be set to zero seconds.
                if (btn_duration_min.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_sec.getText().toString().trim(), 0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Duration Sec", getString(R.string.duration_sec), btn_duration_sec.getText().toString().trim(), 0, true, 0, 59, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //Max: 99
            case R.id.btn_pause_hr:
                aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Hr", getString(R.string.pause_time_hr), btn_pause_hr.getText().toString().trim(), 0, true, 0, 99, 1);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //Max: 59
            case R.id.btn_pause_min:
                // The same rule for the pause: with hours at "00", the minutes popup starts at 1.
                if (btn_pause_hr.getText().toString().trim().equals("00")) {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_min.getText().toString().trim(), 0, true, 1, 59, 1);
                } else {
                    aquaDeviceSettingDurationPopuWindow.setDate("Pause Time Min", getString(R.string.pause_time_min), btn_pause_min.getText().toString().trim(), 0, true, 0, 59, 1);
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            //最多99，然后 INF
            case R.id.btn_repeat:
                // Counts cycles per day the same way as the duration listener, taking the values
                // from the buttons.
                int max = 86400 / (Integer.parseInt(btn_duration_min.getText().toString()) * 60
                        + Integer.parseInt(btn_duration_sec.getText().toString())
                        + Integer.parseInt(btn_pause_hr.getText().toString()) * 60 * 60
                        + Integer.parseInt(btn_pause_min.getText().toString()) * 60);

                ArrayList<String> times = new ArrayList<>();
                // More than 99 cycles gives the choices 1 to 99 plus INF (100 entries). Zero gives
                // only "1". Otherwise the choices run from 1 to max, e.g. 19 entries for max 19.
                if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        times.add("" + i);
                    }
                    times.add("INF");
                } else {
                    if (max == 0) {
                        times.add("1");
                    } else {
                        for (int i = 1; i < max + 1; i++) {
                            times.add("" + i);
                        }
                    }
                }
                // Unlike setDate, this call passes an explicit list of choices. The pick comes
                // back under the title "Repeat Times".
                aquaDeviceSettingDurationPopuWindow.setData("Repeat Times", getString(R.string.repeat_times), btn_repeat.getText().toString().trim(), 0, true, times);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Appends one space-separated token per moisture entry, each made of the entry's ten fields
     * joined in a fixed order: enable, start hour and min, end hour and min, vwc, max time min and
     * sec, dry back min and sec. No padding is added here, so the field widths are whatever the
     * bean holds.
     */
    private String setMoistData(String send) {
        StringBuilder sendBuilder = new StringBuilder(send);
        for (AquaXScheduleDetailsJsonBean.ByMoistureDataDTO byMoistureDataDTO : aquaXScheduleDetailsJsonBean.getByMoistureData()) {
            sendBuilder.append(" ").append(byMoistureDataDTO.getEnable())
                    .append(byMoistureDataDTO.getStartTimeHour())
                    .append(byMoistureDataDTO.getStartTimeMin())
                    .append(byMoistureDataDTO.getEndTimeHour())
                    .append(byMoistureDataDTO.getEndTimeMin())
                    .append(byMoistureDataDTO.getVwc())
                    .append(byMoistureDataDTO.getMaxTimeMin())
                    .append(byMoistureDataDTO.getMaxTimeSec())
                    .append(byMoistureDataDTO.getDryBackMin())
                    .append(byMoistureDataDTO.getDryBackSec());
        }
        return sendBuilder.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lives only between onResume and onPause. A reply that arrives while the
        // activity is paused is missed, and isSave stays armed until a reply comes in after
        // onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
