/*
 * Edits the settings of one device taken from a device list passed in by intent, for the
 * controller named by the "mac" extra. initData fills the widgets from the selected bean before
 * any listener is registered. After that, each listener and popup confirm writes only the fields
 * the user changes into a shared map. Recycle and schedule edits are kept in two string arrays
 * that setMapData joins into the map at save time. Save compares the map with the bean and then
 * sends nothing, a rename through the whole device list, a settings edit, or both. A reply
 * subscription, opened in onResume and closed in onPause, takes the device's answer while isSave
 * is set and finishes the screen on success.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProZoneSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusDeviceProgramSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceRecyclerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceSettingSetPointPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProDeviceSettingSocketActivity extends BaseActivity {

    private boolean isController;
    /**
     * Read from the intent with a default of true, so a caller that passes no "isConnect" extra is
     * treated as connected. Save only shows a "Disconnected" toast and returns when this is false,
     * so no request is sent.
     */
    private boolean isConnect;
    /**
     * In demo mode onResume opens no subscription, and Save closes the screen at once without
     * building or sending anything.
     */
    private boolean isDemo;
    /**
     * Starts false, so replies that arrive on the subscription before any save request are
     * ignored. The save handler and the reply callback both set and clear it.
     */
    private boolean isSave = false;
    private ImageButton
            ib_back,
            ib_more_temp,
            ib_more_humid,
            ib_more_co2,
            ib_edit,
            ib_info;

    private RadioGroup
            rg_choose,
            rg_day_night,
            rg_temp,
            rg_humid,
            rg_co2,
            rg_timer_choose;

    private LinearLayout
            ll_default,
            ll_timer,
            ll_temp_exceeds,
            ll_hot_start_delay,
            ll_recycle,
            ll_duration,
            ll_operation,
            ll_schedule;

    private ImageButton ib_add;
    private TextView
            tv_name,
            tv_number,
            tv_temp_exceeds_number,
            tv_temp_exceeds_unit,
            tv_hot_start_delay_number,
            tv_hot_start_delay_unit,
            tv_duration_h,
            tv_duration_m,
            tv_duration_s,
            tv_operation_h,
            tv_operation_m;

    private EditText et_name;

    private Button
            btn_repeat,
            btn_on_at,
            btn_off_at,
            btn_start,
            btn_save;

    private CheckBox cb_delete;
    private Spinner spinner_sensor;

    private AppCompatCheckBox cb_time;
    private SwitchCompat switch_interlock, switch_co2;
    private SwipeRecyclerView recycler_schedule;

    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private HydroProDeviceSettingSetPointPopuWindow hydroProDeviceSettingSetPointPopuWindow;
    private HydroProDeviceAdapter hydroProDeviceAdapter;
    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;
    private LoaddingDialog loaddingDialog;
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;

    /**
     * Holds only the keys the user actually changed, plus the fixed keys that setMapData adds at
     * save time. A key that is absent counts as unchanged in the save comparison, so the map
     * doubles as the change record and as the request body for the "edit" operation.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * tp_unit is expected to be "C" or "F". Every temperature branch switches on it, so any other
     * value leaves the temp-exceeds row unset and sends no high_temp_protection change.
     */
    private String mac, zone, tp_unit;
    /**
     * Schedule entries are kept as space-separated strings of the form "time temp flag". An entry
     * may have only one or two fields, and readers pad it before use. The array is joined with
     * commas into schedule_set on save.
     */
    private String[] scheduleList;
    /**
     * Always holds four space-separated fields: the start time "HH:MM", the duration "H:M:S", the
     * operation "H:M:S", and the repeat count. The picker callbacks overwrite fields by index, and
     * setMapData joins them back with spaces into recycle_set.
     */
    private String[] recycleList;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    /**
     * Index into deviceList of the device being edited. It defaults to 0 when the extra is
     * missing, and the same index is used for both the rename and the log screen.
     */
    private int position;

    /**
     * The number of full cycles that fit in a day, from the last repeat-button click or
     * duration/operation confirm. The "Times" confirm stores it in place of "INF", so it must be
     * computed before that popup is confirmed.
     */
    private int max = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_socket);
        // The order matters. The adapters must exist before initData hands them the zone list and
        // the schedule, and popups must exist before initClick sets their confirm listeners.
        // initClick runs last, so the check() and setChecked() calls in initData fire no listener
        // and put nothing in map.
        initView();
        initPopu();
        initSwipe();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no live device, so no reply subscription is opened. onPause cancels the
        // subscription, so onResume opens a new one each time the screen comes to the front.
        if (!isDemo) SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(final GraphQLResponse<appDeviceReply> response) {
                // Replies are handled only after a save request was sent. isSave is cleared first,
                // so only one reply is taken per save.
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A tReply of "1" is treated as success: the dialog shows its success
                            // state, and two seconds later it is dismissed and the screen closes.
                            // Any other reply shows failure, dismisses the dialog after two
                            // seconds, and leaves the screen open so the user can retry.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                // This Handler is created inside runOnUiThread, so it binds to the
                                // main looper and the delayed dismiss and finish run on the UI
                                // thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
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
                // A subscription error is only logged. The loading dialog is not stopped here, so
                // a pending save waits on whatever the dialog's own countdown does.
                LogUtil.e(e.toString());
            }
        });
    }

    //-------------------------------
    // 初始化组件Begin
    //-------------------------------
    private void initView() {
        ib_back =         findViewById(R.id.ib_back);
        rg_choose =       findViewById(R.id.rg_choose);
        tv_name =         findViewById(R.id.tv_name);
        et_name =         findViewById(R.id.et_name);
        ib_edit =         findViewById(R.id.ib_edit);
        tv_number =       findViewById(R.id.tv_number);
        ib_info =         findViewById(R.id.ib_info);

        ll_default =      findViewById(R.id.ll_default);
        spinner_sensor =         findViewById(R.id.spinner_sensor);
        rg_day_night =         findViewById(R.id.rg_day_night);
        ib_more_temp =         findViewById(R.id.ib_more_temp);
        rg_temp =         findViewById(R.id.rg_temp);
        ib_more_humid =         findViewById(R.id.ib_more_humid);
        rg_humid =         findViewById(R.id.rg_humid);
        ib_more_co2 =         findViewById(R.id.ib_more_co2);
        rg_co2 =         findViewById(R.id.rg_co2);
        switch_co2 =         findViewById(R.id.switch_co2);
        cb_time =         findViewById(R.id.cb_time);
        btn_on_at =         findViewById(R.id.btn_on_at);
        btn_off_at =         findViewById(R.id.btn_off_at);
        switch_interlock =         findViewById(R.id.switch_interlock);
        ll_temp_exceeds =         findViewById(R.id.ll_temp_exceeds);
        tv_temp_exceeds_number =         findViewById(R.id.tv_temp_exceeds_number);
        tv_temp_exceeds_unit =         findViewById(R.id.tv_temp_exceeds_unit);
        ll_hot_start_delay =         findViewById(R.id.ll_hot_start_delay);
        tv_hot_start_delay_number = findViewById(R.id.tv_hot_start_delay_number);
        tv_hot_start_delay_unit = findViewById(R.id.tv_hot_start_delay_unit);
        ll_timer =         findViewById(R.id.ll_timer);
        rg_timer_choose = findViewById(R.id.rg_timer_choose);
        ll_recycle =         findViewById(R.id.ll_recycle);
        btn_start =         findViewById(R.id.btn_start);
        ll_duration =         findViewById(R.id.ll_duration);
        tv_duration_h =         findViewById(R.id.tv_duration_h);
        tv_duration_m =         findViewById(R.id.tv_duration_m);
        tv_duration_s =         findViewById(R.id.tv_duration_s);
        ll_operation =         findViewById(R.id.ll_operation);
        tv_operation_h =   findViewById(R.id.tv_operation_h);
        tv_operation_m =   findViewById(R.id.tv_operation_m);
        btn_repeat =   findViewById(R.id.btn_repeat);
        ll_schedule =         findViewById(R.id.ll_schedule);
        ib_add =               findViewById(R.id.ib_add);
        cb_delete =               findViewById(R.id.cb_delete);
        recycler_schedule =                  findViewById(R.id.recycler_schedule);
        btn_save =         findViewById(R.id.btn_save);

        // One dialog instance is reused for every save. startCountDown, stopCountDown and
        // lambdaError all act on it.
        loaddingDialog = new LoaddingDialog(this);
    }
    //-------------------------------
    //初始化组件End
    //-------------------------------

    //-------------------------------
    // popu初始化Begin
    //-------------------------------
    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow =    new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow =  new AquaDeviceSettingDurationPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow =          new HydroPlusDeviceProgramSchedulePopuWindow(this);
        hydroProDeviceRecyclerPopuWindow =          new HydroProDeviceRecyclerPopuWindow(this);
        hydroProDeviceSettingSetPointPopuWindow =          new HydroProDeviceSettingSetPointPopuWindow(this);
    }
    //-------------------------------
    //popu初始化End
    //-------------------------------

    //-------------------------------
    // 滑动删除初始化Begin
    //-------------------------------
    private void initSwipe() {
        recycler_schedule.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 99 dp is converted to pixels for the current screen density, so the Delete
                // button keeps the same physical width on every device.
                int width = ToolUtils.dip2px(HydroProDeviceSettingSocketActivity.this, 99);
                swipeRightMenu.addMenuItem(new SwipeMenuItem(HydroProDeviceSettingSocketActivity.this)
                        .setBackground(R.drawable.share_list_delete)
                        .setText("Delete")
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        // Swiping by hand is turned off. The right menu opens only through smoothOpenRightMenu
        // when the row's delete icon is tapped, and its Delete item then removes the entry.
        recycler_schedule.setSwipeItemMenuEnabled(false);
        recycler_schedule.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // ArrayDelete returns a new array, which replaces the field. The adapter is handed
                // the new array, so positions used by later taps match what is shown.
                scheduleList = ToolUtils.ArrayDelete(scheduleList, adapterPosition);
                hydroProDeviceAdapter.setData(scheduleList);
            }
        });
    }
    //-------------------------------
    //滑动删除初始化End
    //-------------------------------

    //-------------------------------
    // 适配器初始化Begin
    //-------------------------------
    private void initAdapter() {
        hydroProDeviceAdapter = new HydroProDeviceAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Adds a 20-unit gap between schedule rows through SpaceItemDecoration.
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(linearLayoutManager);
        recycler_schedule.setAdapter(hydroProDeviceAdapter);

        hydroProZoneSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProZoneSpinnerAdapter);
    }
    //-------------------------------
    //适配器初始化End
    //-------------------------------

    //-------------------------------
    //初始化数据Begin
    //-------------------------------
    private void initData() {
        // Missing string extras come back as null. The switch on tp_unit further down would then
        // throw, so callers must always pass "tp_unit" as well as "mac".
        mac =         getIntent().getStringExtra("mac");
        tp_unit =     getIntent().getStringExtra("tp_unit");
        zone =         getIntent().getStringExtra("zone");
        isController =         getIntent().getBooleanExtra("isController",false);
        isConnect =         getIntent().getBooleanExtra("isConnect",true);
        isDemo =         getIntent().getBooleanExtra("isDemo",false);

        // The bean is the same object that is stored in deviceList, so a rename through
        // deviceList.get(position) also changes hydroProDeviceSettingJsonBean. A missing
        // "deviceList" extra makes the get call throw.
        deviceList =  (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position =        getIntent().getIntExtra("position",0);
        hydroProDeviceSettingJsonBean = deviceList.get(position);
        // The zone list is given to the spinner adapter before the sensor selection below, so the
        // index chosen by setSelection refers to the loaded entries.
        hydroProZoneSpinnerAdapter.setZoneList(zone);

        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");

        // A null by_timer is shown as Default mode. A value other than "0" or "1" matches no case
        // and leaves the radio group and both panels as the layout defines them.
        if (hydroProDeviceSettingJsonBean.getBy_timer() == null){
            rg_choose.check(R.id.rb_default);
            ll_default.setVisibility(View.VISIBLE);
            ll_timer.setVisibility(View.GONE);
        }else {
            switch (hydroProDeviceSettingJsonBean.getBy_timer()) {
                case "0":
                    rg_choose.check(R.id.rb_default);
                    ll_default.setVisibility(View.VISIBLE);
                    ll_timer.setVisibility(View.GONE);
                    break;
                case "1":
                    rg_choose.check(R.id.rb_timer);
                    ll_default.setVisibility(View.GONE);
                    ll_timer.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // "AVG", "255" and "0" all select spinner row 0. Any other value is parsed as a row index;
        // a null becomes "0" through isNull, and a value that is not numeric throws
        // NumberFormatException. On save, row 0 is written back as "255".
        if ("AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) || "255".equals(hydroProDeviceSettingJsonBean.getSensor()) || "0".equals(hydroProDeviceSettingJsonBean.getSensor())){
            spinner_sensor.setSelection(0);
        }else {
            spinner_sensor.setSelection(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getSensor(),"0")));
        }

        // "0" clears the day/night choice, "1" selects Day and "2" selects Night. Values outside
        // these leave the group untouched.
        switch (hydroProDeviceSettingJsonBean.getDay_night()) {
            case "0":
                rg_day_night.clearCheck();
                break;
            case "1":
                rg_day_night.check(R.id.rb_day);
                break;
            case "2":
                rg_day_night.check(R.id.rb_night);
                break;
        }

        if (hydroProDeviceSettingJsonBean.getBy_temp() == null){
            rg_temp.clearCheck();
        }else {
            switch (hydroProDeviceSettingJsonBean.getBy_temp()) {
                case "0":
                    rg_temp.clearCheck();
                    break;
                case "1":
                    rg_temp.check(R.id.rb_cool);
                    break;
                case "2":
                    rg_temp.check(R.id.rb_heat);
                    break;
            }
        }

        if (hydroProDeviceSettingJsonBean.getBy_humid() == null){
            rg_humid.clearCheck();
        }else {
            switch (hydroProDeviceSettingJsonBean.getBy_humid()) {
                case "0":
                    rg_humid.clearCheck();
                    break;
                case "1":
                    rg_humid.check(R.id.rb_dehumidify);
                    break;
                case "2":
                    rg_humid.check(R.id.rb_humidify);
                    break;
            }
        }

        // The fuzzy-logic switch is clickable only in Injecting mode ("2"). In Exhaust or off it
        // shows its stored state but cannot be toggled.
        if (hydroProDeviceSettingJsonBean.getBy_CO2() == null){
            rg_co2.clearCheck();
        }else {
            switch (hydroProDeviceSettingJsonBean.getBy_CO2()) {
                case "0":
                    rg_co2.clearCheck();
                    switch_co2.setClickable(false);
                    break;
                case "1":
                    rg_co2.check(R.id.rb_exhaust);
                    switch_co2.setClickable(false);
                    break;
                case "2":
                    rg_co2.check(R.id.rb_injecting);
                    switch_co2.setClickable(true);
                    break;
            }
        }

        // Each of these flags counts as on only when it equals "1" exactly. A null or any other
        // value shows as off.
        switch_co2.setChecked("1".equals(hydroProDeviceSettingJsonBean.getFuzzy_logic()));
        cb_time.setChecked("1".equals(hydroProDeviceSettingJsonBean.getOn_by_time()));

        btn_on_at.setText(hydroProDeviceSettingJsonBean.getOn_time());
        btn_off_at.setText(hydroProDeviceSettingJsonBean.getOff_time());

        switch_interlock.setChecked("1".equals(hydroProDeviceSettingJsonBean.getInterlock()));

        // The stored protection value is divided by 10 with integer division, so a stored 855 is
        // shown as 85 in °F. In °C the whole-degree value goes through ToolUtils.FToC. A null or
        // "0" shows "OFF" and hides the unit label.
        switch (tp_unit) {
            case "C":
                tv_temp_exceeds_unit.setText("℃");
                tv_temp_exceeds_number.setText((hydroProDeviceSettingJsonBean.getHigh_temp_protection() == null || "0".equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) ? "OFF" : ToolUtils.FToC(Integer.parseInt(hydroProDeviceSettingJsonBean.getHigh_temp_protection()) / 10));
                tv_temp_exceeds_unit.setVisibility((hydroProDeviceSettingJsonBean.getHigh_temp_protection() == null || "0".equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) ? View.GONE : View.VISIBLE);
                break;
            case "F":
                tv_temp_exceeds_unit.setText("℉");
                tv_temp_exceeds_number.setText((hydroProDeviceSettingJsonBean.getHigh_temp_protection() == null || "0".equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) ? "OFF" : String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getHigh_temp_protection()) / 10));
                tv_temp_exceeds_unit.setVisibility((hydroProDeviceSettingJsonBean.getHigh_temp_protection() == null || "0".equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) ? View.GONE : View.VISIBLE);
                break;
        }

        // A stored "0" is shown as "OFF" with the unit hidden. Any other value, including null, is
        // shown as it is and keeps the unit visible.
        tv_hot_start_delay_number.setText(("0".equals(hydroProDeviceSettingJsonBean.getHot_start_delay())) ? "OFF" :hydroProDeviceSettingJsonBean.getHot_start_delay());
        tv_hot_start_delay_unit.setVisibility(("0".equals(hydroProDeviceSettingJsonBean.getHot_start_delay())) ? View.GONE : View.VISIBLE);

        // Only a timer_mode of exactly "1" selects Recycle. A null, "0" or any other value falls
        // back to Schedule mode and shows the schedule list.
        if ("1".equals(hydroProDeviceSettingJsonBean.getTimer_mode())){
            rg_timer_choose.check(R.id.rb_recycle);
            ll_recycle.setVisibility(View.VISIBLE);
            ll_schedule.setVisibility(View.GONE);
        }else {
            rg_timer_choose.check(R.id.rb_schedule);
            ll_recycle.setVisibility(View.GONE);
            ll_schedule.setVisibility(View.VISIBLE);
        }

        // A null schedule_set or the literal "empty" gives an empty array. Otherwise entries are
        // split on commas, so a single entry with no comma becomes a one-element array.
        if(hydroProDeviceSettingJsonBean.getSchedule_set() == null || hydroProDeviceSettingJsonBean.getSchedule_set().equals("empty")) {
            scheduleList = new String[]{};
        }else {
            scheduleList = hydroProDeviceSettingJsonBean.getSchedule_set().split(",");
        }
        hydroProDeviceAdapter.setData(scheduleList);

        // With no stored recycle setting, the defaults are a start at 08:00, a duration of 1 min
        // 30 s, an operation of 1 h 30 min, and 3 repeats. The same split by spaces applies to a
        // stored value, which must therefore have four fields.
        if(hydroProDeviceSettingJsonBean.getRecycle_set() == null || hydroProDeviceSettingJsonBean.getRecycle_set().equals("empty")) {
            String str = "08:00 00:01:30 01:30:00 3";
            recycleList = str.split(" ");
        }else {
            recycleList = hydroProDeviceSettingJsonBean.getRecycle_set().split(" ");
        }

        btn_start.setText(recycleList[0]);
        // The duration shows hours, minutes and seconds, but the operation shows only hours and
        // minutes. The operation seconds stay in recycleList[2] and are sent back unchanged.
        String[] duration = recycleList[1].split(":");
        tv_duration_h.setText(duration[0]);
        tv_duration_m.setText(duration[1]);
        tv_duration_s.setText(duration[2]);
        String[] operation = recycleList[2].split(":");
        tv_operation_h.setText(operation[0]);
        tv_operation_m.setText(operation[1]);

        // A repeat count of "INF", or any number above 99, is shown as "INF". A stored 1416
        // therefore displays as INF while recycleList[3] keeps 1416.
        if (recycleList[3].equals("INF")){
            btn_repeat.setText("INF");
        }else {
            int number = Integer.parseInt(recycleList[3]);
            if (number > 99) {
                btn_repeat.setText("INF");
            } else {
                btn_repeat.setText(recycleList[3]);
            }
        }
    }
    //-------------------------------
    //初始化数据End
    //-------------------------------

    //-------------------------------
    //单击事件Begin
    //-------------------------------
    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Editing only swaps the name label for the text field. The name is sent only if the field
        // is non-empty at save time, and there is no way back to the label.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the log screen for this controller and the device slot, passed as "mac"
                // and "devicePos".
                Intent intent = new Intent(HydroProDeviceSettingSocketActivity.this, HydroProDeviceLogActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("devicePos", deviceList.get(position).getDevicePos());
                startActivity(intent);
            }
        });

        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking a mode switches the visible panel and records by_timer in map. Because
                // listeners are attached after initData, the initial check does not count as a
                // change.
                switch (checkedId) {
                    case R.id.rb_default:
                        ll_default.setVisibility(View.VISIBLE);
                        ll_timer.setVisibility(View.GONE);
                        map.put("by_timer", "0");
                        break;
                    case R.id.rb_timer:
                        ll_default.setVisibility(View.GONE);
                        ll_timer.setVisibility(View.VISIBLE);
                        map.put("by_timer", "1");
                        break;
                }
            }
        });

        rg_day_night.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        map.put("day_night", "1");
                        break;
                    case R.id.rb_night:
                        map.put("day_night", "2");
                        break;
                    // clearCheck reports -1, so clearing the group lands here and records "0", the
                    // same value initData reads as no choice.
                    default:
                        map.put("day_night", "0");
                        break;
                }
            }
        });

        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each mode listener keeps its own previous selection, starting at -1. Interlock is
            // forced on only when the choice moves to a new mode while humid, CO2 or the time
            // option is already active. Moving from -1 to Cool with Dehumidify set turns interlock
            // on, but a repeated Cool does not.
            int checkedId = -1;
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_cool:
                        if (this.checkedId != checkedId && (rg_humid.getCheckedRadioButtonId() != -1 || rg_co2.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        map.put("by_temp", "1");
                        break;
                    case R.id.rb_heat:
                        if (this.checkedId != checkedId && (rg_humid.getCheckedRadioButtonId() != -1 || rg_co2.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        map.put("by_temp", "2");
                        break;
                    default:
                        map.put("by_temp", "0");
                        break;
                }
                this.checkedId = checkedId;
            }
        });

        ib_more_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored offsets and deadbands are in tenths and are cut to whole units by integer
                // division, with defaults of "0" and "10" (shown as 1). Values from map replace
                // them only when both keys exist, which holds once the set-point popup has been
                // confirmed for this mode.
                String offset = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(),"0")) / 10);
                String deadband = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(),"10")) / 10);
                if (map.get("offset_temp") != null && map.get("deadband_temp") != null){
                    offset = String.valueOf(Integer.parseInt((String) map.get("offset_temp")) / 10);
                    deadband = String.valueOf(Integer.parseInt((String) map.get("deadband_temp")) / 10);
                }
                if ("C".equals(tp_unit)){
                    // In °C the whole value is scaled by 8/15 and rounded for display: a stored 30
                    // gives 3, then round(1.6) = 2. celsiusTemp undoes this on confirm.
                    offset = String.valueOf(Math.round((Float.parseFloat(offset) / 15) * 8));
                    deadband = String.valueOf(Math.round((Float.parseFloat(deadband) / 15) * 8));
                }
                hydroProDeviceSettingSetPointPopuWindow.setData("Temp",offset,deadband,tp_unit);
                hydroProDeviceSettingSetPointPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        rg_humid.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            int checkedId = -1;
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dehumidify:
                        if (this.checkedId != checkedId && (rg_temp.getCheckedRadioButtonId() != -1 || rg_co2.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        map.put("by_humid", "1");
                        break;
                    case R.id.rb_humidify:
                        if (this.checkedId != checkedId && (rg_temp.getCheckedRadioButtonId() != -1 || rg_co2.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        map.put("by_humid", "2");
                        break;
                    default:
                        map.put("by_humid", "0");
                        break;
                }
                this.checkedId = checkedId;
            }
        });

        ib_more_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String offset = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_humid(),"0")) / 10);
                String deadband = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_humid(),"10")) / 10);
                if (map.get("offset_humid") != null && map.get("deadband_humid") != null){
                    offset = String.valueOf(Integer.parseInt((String) map.get("offset_humid")) / 10);
                    deadband = String.valueOf(Integer.parseInt((String) map.get("deadband_humid")) / 10);
                }
                // Humidity uses the same tenths storage as temperature but has no unit conversion,
                // and "Humid" is passed in place of a temperature unit.
                hydroProDeviceSettingSetPointPopuWindow.setData("Humid",offset,deadband,"Humid");
                hydroProDeviceSettingSetPointPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        rg_co2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            int checkedId = -1;
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_exhaust:
                        switch_co2.setClickable(false);
                        if (this.checkedId != checkedId && (rg_temp.getCheckedRadioButtonId() != -1 || rg_humid.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        map.put("by_CO2", "1");
                        break;
                    case R.id.rb_injecting:
                        if (this.checkedId != checkedId && (rg_temp.getCheckedRadioButtonId() != -1 || rg_humid.getCheckedRadioButtonId() != -1 || cb_time.isChecked())) {
                            switch_interlock.setChecked(true);
                        }
                        // Injecting forces Day. The check() call also runs the day/night listener,
                        // which records day_night "1", so the put below only repeats it. Fuzzy
                        // logic is unlocked only when the selection really changes to Injecting.
                        rg_day_night.check(R.id.rb_day);
                        map.put("by_CO2", "2");
                        if (this.checkedId != checkedId){
                            switch_co2.setClickable(true);
                            map.put("day_night", "1");
                        }
                        break;
                    default:
                        switch_co2.setClickable(false);
                        map.put("by_CO2", "0");
                        break;
                }
                this.checkedId = checkedId;
            }
        });

        ib_more_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CO2 values are kept as whole units, with no division by 10, but they are still
                // parsed, so a stored value that is not numeric throws here.
                String offset = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_co2(),"0")));
                String deadband = String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_co2(),"10")));
                if (map.get("offset_co2") != null && map.get("deadband_co2") != null){
                    offset = String.valueOf(Integer.parseInt((String) map.get("offset_co2")));
                    deadband = String.valueOf(Integer.parseInt((String) map.get("deadband_co2")));
                }
                hydroProDeviceSettingSetPointPopuWindow.setData("CO2",offset,deadband,"CO2");
                hydroProDeviceSettingSetPointPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        switch_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch can only be toggled while Injecting is selected. A setChecked made in
                // code still fires this listener.
                map.put("fuzzy_logic",isChecked ? "1" : "0");
            }
        });

        cb_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put("on_by_time",isChecked ? "1" : "0");
                if (isChecked){
                    // Turning on time-based control while any of the temperature, humidity or CO2
                    // modes is active forces interlock on. Turning it off leaves interlock as it
                    // is.
                    if (rg_temp.getCheckedRadioButtonId() != -1 || rg_humid.getCheckedRadioButtonId() != -1 || rg_co2.getCheckedRadioButtonId() != -1) {
                        switch_interlock.setChecked(true);
                    }
                }
            }
        });

        switch_interlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                map.put("interlock",isChecked ? "1" : "0");
            }
        });

        ll_temp_exceeds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list starts with "OFF", followed by 4–38 in °C or 40–100 in °F. The current
                // label text is passed so the picker can preselect it.
                ArrayList<String> list = new ArrayList<>();
                list.add("OFF");
                switch (tp_unit) {
                    case "C":
                        for (int i = 4; i <= 38; i++) {
                            list.add(String.valueOf(i));
                        }
                        break;
                    case "F":
                        for (int i = 40; i <= 100; i++) {
                            list.add(String.valueOf(i));
                        }
                        break;
                }
                aquaDeviceSettingDurationPopuWindow.setData("Temp Exceeds","Temp Exceeds",tv_temp_exceeds_number.getText().toString().trim(),true,list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_hot_start_delay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("OFF");
                // The delay can be "OFF" or 1 to 10. "OFF" is stored as "0" on confirm.
                for (int i = 1; i <= 10; i++) {
                    list.add(String.valueOf(i));
                }
                aquaDeviceSettingDurationPopuWindow.setData("Hot Start Delay","Hot Start Delay",tv_hot_start_delay_number.getText().toString().trim(),true,list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        rg_timer_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_schedule:
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        map.put("timer_mode", "0");
                        break;
                    case R.id.rb_recycle:
                        ll_schedule.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        map.put("timer_mode", "1");
                        break;
                }
            }
        });

        btn_on_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text must be in "HH:MM" form. Characters 0–1 are taken as the hour
                // and 3–4 as the minute, and a shorter text throws
                // StringIndexOutOfBoundsException.
                String hour = btn_on_at.getText().toString().trim().substring(0, 2);
                String min = btn_on_at.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("On At", "On At", hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_off_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hour = btn_off_at.getText().toString().trim().substring(0, 2);
                String min = btn_off_at.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Off At", "Off At", hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new entry is opened at index scheduleList.length, with isEdit false, so the
                // confirm appends it rather than overwriting an existing one.
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleList.length,false);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hydroProDeviceAdapter.changeShowDelImage(true);
                } else {
                    hydroProDeviceAdapter.changeShowDelImage(false);
                }
            }
        });

        hydroProDeviceAdapter.setOnItemClickListener(new HydroProDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_del:
                        // The delete icon only reveals the swipe menu. The removal itself happens
                        // when the menu's Delete item is tapped.
                        recycler_schedule.smoothOpenRightMenu(position);
                        break;
                    case R.id.ll_program_item:
                        // Entries with only a time are padded with a zero temp so that str[1]
                        // exists for the popup. The padded form is not written back unless the
                        // edit is confirmed.
                        String[] str = scheduleList[position].split(" ");
                        if(str.length <= 1) {
                            str = ToolUtils.ArrayAdd(str,"00:00:00");
                        }
                        hydroPlusDeviceProgramSchedulePopuWindow.setData(str[0], str[1], position, true);
                        hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });

        hydroProDeviceAdapter.setOnSwitchCheckClickListener(new HydroProDeviceAdapter.OnSwitchCheckClickListener() {
            @Override
            public void onSwitchCheckClick(boolean isChecked, int position) {
                // Overwrites the third field, padding a shorter entry first. The change lives only
                // in scheduleList and goes out with schedule_set on save.
                String[] str = scheduleList[position].split(" ");
                if(str.length <= 1) {
                    str = ToolUtils.ArrayAdd(str,"00:00:00");
                }
                if(str.length <= 2) {
                    str = ToolUtils.ArrayAdd(str,"0");
                }
                if(isChecked) {
                    str[2] = "1";
                }else {
                    str[2] = "0";
                }
                scheduleList[position] = ToolUtils.Array2String(str," ");
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String hour  = btn_start.getText().toString().trim().substring(0,2);
                String min   = btn_start.getText().toString().trim().substring(3,5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceRecyclerPopuWindow.setHydroProData("Duration", "Duration",
                        tv_duration_h.getText().toString(),tv_duration_m.getText().toString(),tv_duration_s.getText().toString(),tv_operation_h.getText().toString(),
                        tv_operation_m.getText().toString(),true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        ll_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceRecyclerPopuWindow.setHydroProData("Operation", "Operation", tv_duration_h.getText().toString(),tv_duration_m.getText().toString(),tv_duration_s.getText().toString(),
                        tv_operation_h.getText().toString(),tv_operation_m.getText().toString(),false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                int t_h = Integer.parseInt(tv_duration_h.getText().toString());
                int t_m = Integer.parseInt(tv_duration_m.getText().toString());
                int t_s = Integer.parseInt(tv_duration_s.getText().toString());
                int o_h = Integer.parseInt(tv_operation_h.getText().toString());
                int o_m = Integer.parseInt(tv_operation_m.getText().toString());
                // Counts the cycles that fit in one day, rounded down, the same as the clamp when
                // a time is picked. With the default: 90 s + 5400 s = 5490 s, and 86400 / 5490 =
                // 15.7 → 15, so the list offers 1–15. Operation seconds are not counted. A zero
                // total divides a float by zero, giving Infinity, and the int cast yields
                // Integer.MAX_VALUE, which lands in the "INF" branch.
                max = (int)Math.floor((float) 86400 / ((t_h * 3600 + t_m * 60 + t_s) + (o_h *3600 + o_m * 60)));
                if (max == 0){
                    list.add("1");
                }else {
                    if (max > 99) {
                        for (int i = 1; i < 100; i++) {
                            list.add("" + i);
                        }
                        list.add("INF");
                    } else {
                        for (int i = 1; i < max + 1; i++) {
                            list.add("" + i);
                        }
                    }
                }
                // Passes the current label and the computed options, so the picker opens on the
                // present repeat count or "INF".
                aquaDeviceSettingDurationPopuWindow.setData("Times",getString(R.string.times),btn_repeat.getText().toString().trim(), 0,true, list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String hour, int min, boolean isChoose) {
                switch (type){
                    case "Start At":
                        // The hour argument arrives as four digits, and a colon is inserted after
                        // the first two: "0830" becomes "08:30". Start At changes only
                        // recycleList, which reaches map through setMapData.
                        btn_start.setText(new StringBuilder(hour).insert(2,":").toString());
                        recycleList[0] = new StringBuilder(hour).insert(2,":").toString();
                        break;
                    case "On At":
                        btn_on_at.setText(new StringBuilder(hour).insert(2,":").toString());
                        map.put("on_time",new StringBuilder(hour).insert(2,":").toString());
                        break;
                    case "Off At":
                        btn_off_at.setText(new StringBuilder(hour).insert(2,":").toString());
                        map.put("off_time",new StringBuilder(hour).insert(2,":").toString());
                        break;
                }
            }
        });

        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String content,int position, int minute, boolean hour) {
                switch (type) {
                    case "Temp Exceeds":
                        tv_temp_exceeds_number.setText(content);
                        switch (tp_unit) {
                            case "C":
                                // In °C the chosen value goes through ToolUtils.CToF, is
                                // multiplied by 10 and rounded. In °F it is just multiplied by 10,
                                // so 85 is stored as "850". "OFF" is stored as "0" in both units.
                                map.put("high_temp_protection",("OFF".equals(content)) ? "0" :  String.valueOf(Math.round((Float.parseFloat(ToolUtils.CToF(Integer.parseInt(content))) * 10))));
                                break;
                            case "F":
                                map.put("high_temp_protection",("OFF".equals(content)) ? "0" :  String.valueOf(Integer.parseInt(content) * 10));
                                break;
                        }
                        tv_temp_exceeds_unit.setVisibility(("OFF".equals(content)) ? View.GONE : View.VISIBLE);
                        break;
                    case "Hot Start Delay":
                        tv_hot_start_delay_number.setText(content);
                        map.put("hot_start_delay",("OFF".equals(content)) ? "0" : content);
                        tv_hot_start_delay_unit.setVisibility(("OFF".equals(content)) ? View.GONE : View.VISIBLE);
                        break;
                    case "Times":
                        btn_repeat.setText(content);
                        // "INF" is sent as the number in max rather than as text. With a 1 s
                        // duration and a 1 min operation, 86400 / 61 = 1416 is stored, and
                        // initData later shows it as INF because it is above 99.
                        if (content.equals("INF")){
                            recycleList[3] = String.valueOf(max);
                        }else {
                            recycleList[3] = content;
                        }
                        break;
                }
            }
        });

        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String time, String temp, int sequence, boolean isEdit,String[] temp_array) {
                // An edit replaces the time and temp but keeps any third field, the switch flag. A
                // new entry always starts with the flag "0".
                if(isEdit) {
                    String[] str = scheduleList[sequence].split(" ");
                    if(str.length <= 1) {
                        str = ToolUtils.ArrayAdd(str,"00:00:00");
                    }
                    str[0] = time;
                    str[1] = temp;
                    scheduleList[sequence] = ToolUtils.Array2String(str," ");
                    hydroProDeviceAdapter.setData(scheduleList);
                }else {
                    String[] str = new String[]{time,temp,"0"};
                    scheduleList = ToolUtils.ArrayAdd(scheduleList,ToolUtils.Array2String(str," "));
                    hydroProDeviceAdapter.setData(scheduleList);
                }
            }
        });

        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String hour, String minute, String second) {
                switch (type) {
                    case "Duration":
                        tv_duration_h.setText(hour);
                        tv_duration_m.setText(minute);
                        // A zero duration is raised to one second and a zero operation to one
                        // minute. This keeps the sum used as the divisor below at one second or
                        // more.
                        if (Integer.parseInt(hour) == 0 && Integer.parseInt(minute) == 0 && Integer.parseInt(second) == 0) {
                            tv_duration_s.setText("01");
                            recycleList[1] = hour + ":" + minute + ":" + "01";
                        } else {
                            tv_duration_s.setText(second);
                            recycleList[1] = hour + ":" + minute + ":" + second;
                        }
                        break;
                    case "Operation":
                        tv_operation_h.setText(hour);
                        if (Integer.parseInt(hour) == 0 && Integer.parseInt(minute) == 0) {
                            tv_operation_m.setText("01");
                            recycleList[2] = hour + ":" + "01" + ":" + second;
                        } else {
                            tv_operation_m.setText(minute);
                            recycleList[2] = hour + ":" + minute + ":" + second;
                        }
                        break;
                }
                int t_h = Integer.parseInt(tv_duration_h.getText().toString());
                int t_m = Integer.parseInt(tv_duration_m.getText().toString());
                int t_s = Integer.parseInt(tv_duration_s.getText().toString());
                int o_h = Integer.parseInt(tv_operation_h.getText().toString());
                int o_m = Integer.parseInt(tv_operation_m.getText().toString());
                // This uses integer division, like the floor in the repeat button. With the
                // default: 86400 / 5490 = 15. A cycle longer than 24 h gives 0, and the repeat is
                // then forced to 1.
                max = 86400 / ((t_h * 3600 + t_m * 60 + t_s) + (o_h *3600 + o_m * 60));
                if (max == 0){
                    btn_repeat.setText("1");
                    recycleList[3] = "1";
                }else {
                    // The repeat count is kept in range. "INF" stays unless max drops to 99 or
                    // less. A number above max is lowered to max, and "0" becomes "1". For
                    // example, a shown count of 20 with max 15 becomes 15.
                    if (btn_repeat.getText().toString().equals("INF")) {
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                            recycleList[3] = String.valueOf(max);
                        }
                    } else {
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                            recycleList[3] = String.valueOf(max);
                        } else if(btn_repeat.getText().toString().trim().equals("0")) {
                            if (max > 0) {
                                btn_repeat.setText("1");
                                recycleList[3] = "1";
                            }
                        }
                    }
                }
            }
        });

        hydroProDeviceSettingSetPointPopuWindow.setOnConfirmClickListener(new HydroProDeviceSettingSetPointPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String offset, String deadband) {
                switch (type) {
                    case "Temp":
                        // Stored in tenths. In °C the popup value is scaled back by 15/8 and
                        // rounded, then multiplied by 10: 8 → 15 → "150", unless it still shows
                        // the stored value, which is kept. In °F it is just × 10: 3 → "30".
                        map.put("offset_temp",("C".equals(tp_unit)) ? celsiusTemp(offset, hydroProDeviceSettingJsonBean.getOffset_temp(), "0") : String.valueOf(Integer.parseInt(offset)*10));
                        map.put("deadband_temp",("C".equals(tp_unit)) ? celsiusTemp(deadband, hydroProDeviceSettingJsonBean.getDeadband_temp(), "10") : String.valueOf(Integer.parseInt(deadband)*10));
                        break;
                    case "Humid":
                        // Humidity is stored in tenths, so 5 is stored as "50". CO2 values are
                        // stored as picked.
                        map.put("offset_humid",String.valueOf(Integer.parseInt(offset)*10));
                        map.put("deadband_humid",String.valueOf(Integer.parseInt(deadband)*10));
                        break;
                    case "CO2":
                        map.put("offset_co2",offset);
                        map.put("deadband_co2",deadband);
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes the screen without sending anything or starting the loading
                // dialog.
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect){
                    ToastUtil.showShort(HydroProDeviceSettingSocketActivity.this,"Disconnected");
                    return;
                }
                // The countdown starts before the checks below, so each branch must end it: by
                // stopCountDown, by lambdaError, or by the reply subscription.
                loaddingDialog.startCountDown();
                // Run before the comparison, so recycle_set, schedule_set and sensor are always
                // present and always compared with the bean.
                setMapData();
                if (et_name.getText().toString().equals("")) {
                    // With no new name and every key either absent or equal to the bean's value,
                    // nothing is sent. The dialog shows success and the screen closes after two
                    // seconds. Sensor goes through ToolUtils.isSameSensor rather than plain
                    // equals.
                    if (
                            (map.get("by_CO2") == null || map.get("by_CO2").equals(hydroProDeviceSettingJsonBean.getBy_CO2())) &&
                                    (map.get("by_humid") == null || map.get("by_humid").equals(hydroProDeviceSettingJsonBean.getBy_humid())) &&
                                    (map.get("by_temp") == null || map.get("by_temp").equals(hydroProDeviceSettingJsonBean.getBy_temp())) &&
                                    (map.get("by_timer") == null || map.get("by_timer").equals(hydroProDeviceSettingJsonBean.getBy_timer())) &&
                                    (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night())) &&
                                    (map.get("fuzzy_logic") == null || map.get("fuzzy_logic").equals(hydroProDeviceSettingJsonBean.getFuzzy_logic())) &&
                                    (map.get("high_temp_protection") == null || map.get("high_temp_protection").equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) &&
                                    (map.get("hot_start_delay") == null || map.get("hot_start_delay").equals(hydroProDeviceSettingJsonBean.getHot_start_delay())) &&
                                    (map.get("interlock") == null || map.get("interlock").equals(hydroProDeviceSettingJsonBean.getInterlock())) &&
                                    (map.get("on_time") == null || map.get("on_time").equals(hydroProDeviceSettingJsonBean.getOn_time())) &&
                                    (map.get("off_time") == null || map.get("off_time").equals(hydroProDeviceSettingJsonBean.getOff_time())) &&
                                    (map.get("on_by_time") == null || map.get("on_by_time").equals(hydroProDeviceSettingJsonBean.getOn_by_time())) &&
                                    (map.get("recycle_set") == null || map.get("recycle_set").equals(hydroProDeviceSettingJsonBean.getRecycle_set())) &&
                                    (map.get("schedule_set") == null || map.get("schedule_set").equals(hydroProDeviceSettingJsonBean.getSchedule_set())) &&
                                    ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor()) &&
                                    (map.get("timer_mode") == null || map.get("timer_mode").equals(hydroProDeviceSettingJsonBean.getTimer_mode())) &&
                                    (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp())) &&
                                    (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp())) &&
                                    (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid())) &&
                                    (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid())) &&
                                    (map.get("deadband_co2") == null || map.get("deadband_co2").equals(hydroProDeviceSettingJsonBean.getDeadband_co2())) &&
                                    (map.get("offset_co2") == null || map.get("offset_co2").equals(hydroProDeviceSettingJsonBean.getOffset_co2()))
                    ) {
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        },2000);
                        return;
                    }
                }

                // A new name with unchanged settings sends only the batch edit with the renamed
                // device list. The subscription then takes the device reply, because isSave is
                // set.
                if (!et_name.getText().toString().equals("")) {
                    if (
                            (map.get("by_CO2") == null || map.get("by_CO2").equals(hydroProDeviceSettingJsonBean.getBy_CO2())) &&
                                    (map.get("by_humid") == null || map.get("by_humid").equals(hydroProDeviceSettingJsonBean.getBy_humid())) &&
                                    (map.get("by_temp") == null || map.get("by_temp").equals(hydroProDeviceSettingJsonBean.getBy_temp())) &&
                                    (map.get("by_timer") == null || map.get("by_timer").equals(hydroProDeviceSettingJsonBean.getBy_timer())) &&
                                    (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night())) &&
                                    (map.get("fuzzy_logic") == null || map.get("fuzzy_logic").equals(hydroProDeviceSettingJsonBean.getFuzzy_logic())) &&
                                    (map.get("high_temp_protection") == null || map.get("high_temp_protection").equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection())) &&
                                    (map.get("hot_start_delay") == null || map.get("hot_start_delay").equals(hydroProDeviceSettingJsonBean.getHot_start_delay())) &&
                                    (map.get("interlock") == null || map.get("interlock").equals(hydroProDeviceSettingJsonBean.getInterlock())) &&
                                    (map.get("on_time") == null || map.get("on_time").equals(hydroProDeviceSettingJsonBean.getOn_time())) &&
                                    (map.get("off_time") == null || map.get("off_time").equals(hydroProDeviceSettingJsonBean.getOff_time())) &&
                                    (map.get("on_by_time") == null || map.get("on_by_time").equals(hydroProDeviceSettingJsonBean.getOn_by_time())) &&
                                    (map.get("recycle_set") == null || map.get("recycle_set").equals(hydroProDeviceSettingJsonBean.getRecycle_set())) &&
                                    (map.get("schedule_set") == null || map.get("schedule_set").equals(hydroProDeviceSettingJsonBean.getSchedule_set())) &&
                                    ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor()) &&
                                    (map.get("timer_mode") == null || map.get("timer_mode").equals(hydroProDeviceSettingJsonBean.getTimer_mode())) &&
                                    (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp())) &&
                                    (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp())) &&
                                    (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid())) &&
                                    (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid())) &&
                                    (map.get("deadband_co2") == null || map.get("deadband_co2").equals(hydroProDeviceSettingJsonBean.getDeadband_co2())) &&
                                    (map.get("offset_co2") == null || map.get("offset_co2").equals(hydroProDeviceSettingJsonBean.getOffset_co2()))
                    ) {
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                        return;
                    }
                }

                if (!et_name.getText().toString().equals("")) {
                    // Reached only when there is a new name and the settings changed. The batch
                    // rename is sent first with its result only logged, and the "edit" request
                    // below is the one whose reply is awaited.
                    LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            LogUtil.d(result);
                        }
                    });
                }

                // isSave, set as the request is sent, arms the subscription to take the next reply.
                isSave = true;
                LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // A result starting with "LambdaUtilsError:" is a failed request, so the
                        // dialog shows the error and no device reply is awaited.
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Renames the entry in deviceList itself and sends the whole list under "batchedit". This
     * differs from the single-device "edit" map that setMapData builds.
     */
    private HashMap<String, Object> setDeviceName() {
        HashMap<String, Object> result_map = new HashMap<>();
        if (!et_name.getText().toString().equals("")){
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        }
        result_map.put("devices",deviceList);
        result_map.put("externDeviceOperation","batchedit");
        result_map.put("mac",mac);
        return result_map;
    }

    // The popup shows a stored °C value as round((stored / 10 in whole degrees) / 15 * 8); while it
    // still shows that, the stored value is kept, since the 8/15 scaling does not round-trip.
    // ToolUtils.celsiusToStored can't serve here: it compares against the unrounded tenths.
    private String celsiusTemp(String selected, String stored, String def) {
        String current = ToolUtils.isNull(stored, def);
        if (String.valueOf(Math.round((Integer.parseInt(current) / 10) / 15f * 8)).equals(selected)) {
            return current;
        }
        return String.valueOf(Math.round((Float.parseFloat(selected) / 8 * 15)) * 10);
    }

    /**
     * Adds the keys every edit request needs and rebuilds the two joined strings from the current
     * arrays. Sensor row 0 is written as "255", and any other row as its index.
     */
    private void setMapData() {
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation","edit");
        map.put("recycle_set", ToolUtils.Array2String(recycleList," "));
        map.put("schedule_set", ToolUtils.Array2String(scheduleList,","));
        map.put("sensor", (spinner_sensor.getSelectedItemPosition() == 0) ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
    }
    //-------------------------------
    //单击事件End
    //-------------------------------

    @Override
    protected void onPause() {
        super.onPause();
        // Stops device replies while the screen is not in front; onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base class. The reply subscription has already been cancelled in
        // onPause.
        super.onStop();
    }
}
