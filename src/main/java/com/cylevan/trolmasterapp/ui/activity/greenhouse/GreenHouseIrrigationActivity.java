/*
 * Shows one greenhouse irrigation output, lets the user edit its watering mode and settings, and
 * sends them to the Lambda backend, then waits for the device's reply. onCreate builds views,
 * popups and adapters, reads the intent extras and wires every listener; onStart then loads the
 * device through getData, and setData fills the screen from the parsed bean kept in data. Each
 * popup's confirm listener writes its result straight into data, which setMapData later turns into
 * the request body along with the name from the views. Saving arms isSave, and the subscription
 * opened in onResume and cancelled in onPause delivers the device's reply, closing the screen when
 * it reports success. In demo mode nothing is loaded, subscribed or sent.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseIrrigationSensorAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseIrrigationSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseIrrigationTimerAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseIrrigationVolumeAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProPumpValveVolumeSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceRecyclerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceSettingFanPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GreenHouseIrrigationActivity extends BaseActivity {
    /**
     * Read from the "isDemo" extra. When true, onStart skips loading, onResume skips subscribing,
     * and the save button just closes the screen.
     */
    private boolean isDemo;
    /**
     * Read from the "isControl" extra; it only decides whether the save button is visible.
     */
    private boolean isController;
    /**
     * Read from the "isConnect" extra and true when the extra is absent; when false the save
     * button only shows a "Disconnected" toast.
     */
    private boolean isConnect;
    /**
     * Sent with both the load request and the save request.
     */
    private String groupKey;
    /**
     * Identifies the device in the load request, the reply subscription and the save map.
     */
    private String mac;
    /**
     * The flow unit from the "flowUnit" extra. The switches in this class act only on "L",
     * "GAL(UK)" and "GAL(US)"; they pick the volume label, hint, input limit and conversion, and
     * any other value leaves the volume field as it is.
     */
    private String unit;
    /**
     * loadding逻辑
     */
    private LoaddingDialog loaddingDialog;

    /**
     * 设备数据
     */
    private GreenHouseDeviceJsonBean data;

    /**
     * UI相关变量
     */
    private ImageButton ib_edit;
    private TextView tv_name;
    private EditText et_name;
    private TextView tv_number;
    private ImageButton ib_back;
    private Button btn_save;
    private SwitchCompat switch_master;
    private Button btn_master_pump;
    private Spinner spinner_choose;
    private RadioGroup rg_choose;
    private LinearLayout ll_schedule;
    private RecyclerView recycler_t_schedule;
    private RecyclerView recycler_v_schedule;
    private LinearLayout ll_recycle;
    private LinearLayout ll_t_recycle;
    private Button btn_start;

    private LinearLayout ll_on_time;
    private TextView tv_duration_m;
    private TextView tv_duration_s;
    private LinearLayout ll_off_time;
    private TextView tv_pause_h;
    private TextView tv_pause_m;
    private LinearLayout ll_repeat;
    private Button btn_repeat;
    private LinearLayout ll_v_recycle;
    private Button btn_v_start;
    private TextView tv_v_unit;

    private LinearLayout ll_volume_interval;
    private TextView tv_v_pause_h;
    private TextView tv_v_pause_m;
    private Button btn_v_repeat;
    private RecyclerView recycler_sensor;

    /**
     * 设备模式下拉框数据适配器
     */
    private GreenHouseIrrigationSpinnerAdapter greenHouseIrrigationSpinnerAdapter;

    /**
     * Timer数据适配器
     */
    private GreenHouseIrrigationTimerAdapter greenHouseDeviceIrrigationTimerAdapter;

    /**
     * Volume数据适配器
     */
    private GreenHouseIrrigationVolumeAdapter greenHouseDeviceIrrigationVolumeAdapter;

    /**
     * Sensor数据适配器
     */
    private GreenHouseIrrigationSensorAdapter greenHouseDeviceIrrigationSensorAdapter;

    /**
     * 开始/结束时间弹出框
     */
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;

    /**
     * 次数弹出框
     */
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;

    /**
     * On/Off/Interval时间弹出框
     */
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;

    /**
     * 已选Schedule Timer下On时间点击弹出框
     */
    private GreenHouseDeviceMotorSchedulePopuWindow greenHouseDeviceMotorSchedulePopuWindow;

    /**
     * 已选Schedule Volume下On时间点击弹出框
     */
    private AquaProPumpValveVolumeSchedulePopuWindow aquaProPumpValveVolumeSchedulePopuWindow;

    /**
     * 已选Sensor点击SetPoint弹出框
     */
    private HydroProDeviceSettingFanPopuWindow hydroProDeviceSettingFanPopuWindow;

    /**
     * UI值
     */
    private EditText et_v_duration_h;
    /**
     * Recycle-timer cycles per day. The Times picker and the On/Off confirm listener both
     * recompute it, and it is passed to the duration popup with the picker's items.
     */
    private int max;
    /**
     * Cycles per day for the recycle-volume interval. It is recomputed in the same two places as
     * max, but rounded rather than truncated.
     */
    private int volume_max;

    /**
     * 是否保存
     */
    boolean isSave = false;


    /**
     * The init order matters. initView must run first because the adapters attach to the recycler
     * views it finds and initData sets btn_save's visibility. initClick runs last because it
     * registers on views, popups and adapters that must already exist. The device data itself
     * arrives later, from onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_green_house_irrigation);
        //一系列初始化
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    /**
     * 判断是否有重复时间点
     */
    private boolean checkSensorTime(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors) {
        // Collects the start and end of each enabled sensor entry (enable equal to "1") as
        // TimeUtil ranges and returns whatever TimeUtil.hasOverlap reports. Disabled entries never
        // count, and a null list gives false. The save button uses it in sensor mode.
        boolean hasOverlap = false;
        if (sensors != null) {
            java.util.List<TimeUtil.TimeRange> ranges = new java.util.ArrayList<>();
            for (int i = 0; i < sensors.size(); i++) {
                if (sensors.get(i).getEnable().equals("1")) {
                    ranges.add(new TimeUtil.TimeRange(sensors.get(i).getStart(), sensors.get(i).getEnd()));
                }
            }
            if (TimeUtil.hasOverlap(ranges)) {
                hasOverlap = true;
            }
        }
        return hasOverlap;
    }

    /**
     * 判断是否有重复时间点
     */
    private boolean checkScheduleTime(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> scheduleTimer) {
        // Turns each enabled schedule-timer entry into a start-to-end period through parsePeriod
        // and asks TimeUtil.checkOverlap about them. Disabled entries may overlap freely, and a
        // null list gives false.
        boolean hasOverlap = false;
        if (scheduleTimer != null) {
            java.util.List<TimeUtil.TimePeriod> timePeriods = new java.util.ArrayList<>();
            for (int i = 0; i < scheduleTimer.size(); i++) {
                if (scheduleTimer.get(i).getEnable().equals("1"))
                    timePeriods.add(parsePeriod(scheduleTimer.get(i).getOn(), scheduleTimer.get(i).getTime()));
            }
            if (TimeUtil.checkOverlap(timePeriods)) {
                hasOverlap = true;
            }
        }
        return hasOverlap;
    }

    /**
     * 将开始时间(HH:mm)和时长(mm:ss)解析为时间段
     */
    private static TimeUtil.TimePeriod parsePeriod(String startTimeStr, String durationStr) {
        // All periods are placed on the same fixed day so that they compare only by time of day.
        // For example, start "08:30" with duration "05:30" gives 08:30:00 to 08:35:30.
        LocalDateTime baseTime = LocalDateTime.of(1970, 1, 1, 0, 0);
        String[] parts = startTimeStr.split(":");
        LocalDateTime start = baseTime.withHour(Integer.parseInt(parts[0]))
                .withMinute(Integer.parseInt(parts[1]));
        String[] durationParts = durationStr.split(":");
        // The duration is read as minutes, then optional seconds; "10" with no colon is taken as
        // ten minutes.
        Duration duration = Duration.ofMinutes(Integer.parseInt(durationParts[0]))
                .plusSeconds(durationParts.length > 1 ? Integer.parseInt(durationParts[1]) : 0);
        // The end is not wrapped back to the start's day. Start "23:58" plus "05:00" ends at 00:03
        // on the following day, so the period runs past midnight.
        LocalDateTime end = start.plus(duration);
        return new TimeUtil.TimePeriod(start, end);
    }

    /**
     * 判断是否有重复时间点
     */
    private boolean checkScheduleVolume(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> volume) {
        // Volume entries have only a start time and no duration, so a clash here means two enabled
        // entries with exactly the same on string. The method returns true at the first repeat and
        // false when every enabled start is distinct.
        Set<String> uniqueTimes = new HashSet<>();
        for (GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO item : volume) {
            if (item.getEnable().equals("1")) {
                if (!uniqueTimes.add(item.getOn())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取MAPDATA
     */
    public HashMap<String, Object> setMapData() {
        // Builds the body of the "greenhouse_device" save request: the device keys, the name, a
        // device_mode code, and only the one settings object that the mode needs. The codes are
        // the reverse of setData's mapping.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("groupKey", groupKey);
        // An empty edit box means the name was not edited, so the name loaded into tv_name is sent
        // instead.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else {
            map.put("name", tv_name.getText().toString());
        }
        // The master switch wins over the spinner: mode "0" is sent with no settings object,
        // whatever section is selected.
        if (switch_master.isChecked()) {
            map.put("device_mode", "0");
        } else {
            // Spinner 0 is recycle, 1 is schedule and 2 is sensor; in the first two the radio
            // button picks timer or volume. For example, schedule with volume gives mode "4" plus
            // schedule_volume. If neither radio button is checked, the map carries no device_mode.
            switch (spinner_choose.getSelectedItemPosition()) {
                case 0:
                    if (rg_choose.getCheckedRadioButtonId() == R.id.rb_time) {
                        map.put("device_mode", "1");
                        map.put("recycle_timer", data.getRecycle_timer());
                    } else if (rg_choose.getCheckedRadioButtonId() == R.id.rb_volume) {
                        map.put("device_mode", "2");
                        map.put("recycle_volume", data.getRecycle_volume());
                    }
                    break;
                case 1:
                    if (rg_choose.getCheckedRadioButtonId() == R.id.rb_time) {
                        map.put("device_mode", "3");
                        map.put("schedule_timer", data.getSchedule_timer());
                    } else if (rg_choose.getCheckedRadioButtonId() == R.id.rb_volume) {
                        map.put("device_mode", "4");
                        map.put("schedule_volume", data.getSchedule_volume());
                    }
                    break;
                // Sensor mode ignores the radio group, which the spinner listener hides for this
                // position.
                case 2:
                    map.put("device_mode", "5");
                    map.put("sensors", data.getSensors());
                    break;
            }
        }
        return map;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, not only the first one, so returning to the screen reloads the
        // device and replaces data along with any edits still held in it.
        if (!isDemo) {
            //获取数据
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed on every resume, as onPause cancels it.
        if (!isDemo) {
            //打开监听
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies arrive whether or not a save is pending; only the first reply after
                    // a save is acted on, because the flag is cleared at once.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" means the device accepted the settings. The
                                // dialog shows success, and after two seconds it is dismissed and
                                // the screen closes.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    // On any other reply the dialog shows failure and is dismissed
                                    // after two seconds. The screen stays open with the edits
                                    // intact so the user can retry.
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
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
                    // Subscription errors are only logged; they do not touch isSave or the dialog.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Shows the loading dialog and requests "deviceInfo" for this mac and groupKey. On success
        // it parses the JSON into data and fills the screen; on a result carrying the error prefix
        // it hands over to the dialog's error display.
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("groupKey", groupKey);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // data is assigned before setData runs, because setData and the listeners it
                    // triggers read data.
                    data = new Gson().fromJson(result, GreenHouseDeviceJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 加载网络请求数据
     */
    private void setData() {
        //Name,Number
        tv_name.setText(data.getName() != null ? data.getName() : "");
        // The label is the converted position followed by the output value, concatenated as text.
        tv_number.setText(String.valueOf(ToolUtils.convertNumberToUpperCaseLetter(data.getPosition())) + data.getOutput());

        //spinner
        String modeString = ToolUtils.isNull(data.getDevice_mode(), "0");
        // The reverse of setMapData's codes. Setting the spinner and the radio group fires their
        // listeners, and these show the matching sections. A mode string outside "0" to "5" leaves
        // all three controls as they were.
        switch (modeString) {
            case "0":
                switch_master.setChecked(true);
                spinner_choose.setSelection(0);
                rg_choose.check(R.id.rb_time);
                break;
            case "1":
                switch_master.setChecked(false);
                spinner_choose.setSelection(0);
                rg_choose.check(R.id.rb_time);
                break;
            case "2":
                switch_master.setChecked(false);
                spinner_choose.setSelection(0);
                rg_choose.check(R.id.rb_volume);
                break;
            case "3":
                switch_master.setChecked(false);
                spinner_choose.setSelection(1);
                rg_choose.check(R.id.rb_time);
                break;
            case "4":
                switch_master.setChecked(false);
                spinner_choose.setSelection(1);
                rg_choose.check(R.id.rb_volume);
                break;
            case "5":
                switch_master.setChecked(false);
                spinner_choose.setSelection(2);
                // Sensor mode still checks rb_time, although the spinner listener hides the radio
                // group for this position.
                rg_choose.check(R.id.rb_time);
                break;
        }

        //Recycle_Timer
        GreenHouseListJsonBean.DevicesDTO.RecycleTimerDTO RecycleTimerDTO = data.getRecycle_timer();
        // The start is kept as "HH:mm", the on time as "mm:ss" and the off time as "HH:mm". Each
        // is split on the colon into two views, and the calculations below read those views back.
        btn_start.setText(RecycleTimerDTO.getStart());
        String[] timeParts = RecycleTimerDTO.getOn().split(":");
        tv_duration_m.setText(timeParts[0]);
        tv_duration_s.setText(timeParts[1]);
        String[] offParts = RecycleTimerDTO.getOff().split(":");
        tv_pause_h.setText(offParts[0]);
        tv_pause_m.setText(offParts[1]);
        // A count of zero or less hides the repeat row and shows "1". This matches the On/Off
        // confirm listener, which stores "0" when no full cycle fits in a day.
        if (Integer.parseInt(RecycleTimerDTO.getTimes()) <= 0) {
            ll_repeat.setVisibility(View.GONE);
            btn_repeat.setText("1");
        } else {
            ll_repeat.setVisibility(View.VISIBLE);
            // Counts above 99 are shown as "INF", the last entry of the Times picker. For example,
            // a stored "150" appears as INF.
            if (Integer.parseInt(RecycleTimerDTO.getTimes()) > 99) {
                btn_repeat.setText("INF");
            } else {
                btn_repeat.setText(RecycleTimerDTO.getTimes());
            }
        }

        //Recycle_Volume
        GreenHouseListJsonBean.DevicesDTO.RecycleVolumeDTO RecycleVolumeDTO = data.getRecycle_volume();
        // The volume interval is "HH:mm" and is split into hour and minute views, as the off time
        // is.
        btn_v_start.setText(RecycleVolumeDTO.getStart());
        String[] timeParts2 = RecycleVolumeDTO.getInterval().split(":");
        tv_v_pause_h.setText(timeParts2[0]);
        tv_v_pause_m.setText(timeParts2[1]);
        switch (unit) {
            case "L":
                tv_v_unit.setText("Volume/L");
                et_v_duration_h.setHint("0-999");
                // A fixed locale keeps the decimal separator a dot, which the watcher's
                // Double.parseDouble expects. For litres the stored flow is divided by 1000, so
                // "2500" shows as "2.5". Setting this text also fires the watcher, which writes
                // flow back from the one-decimal text.
                et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(RecycleVolumeDTO.getFlow()) / 1000));
                break;
            case "GAL(UK)":
                tv_v_unit.setText("Volume/Gal(UK)");
                et_v_duration_h.setHint("0-219");
                //升转换为加仑
                et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(RecycleVolumeDTO.getFlow())))));
                break;
            case "GAL(US)":
                tv_v_unit.setText("Volume/Gal(US)");
                et_v_duration_h.setHint("0-263");
                //升转换为加仑
                et_v_duration_h.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(RecycleVolumeDTO.getFlow())))));
                break;
        }
        // The volume count has only the INF case; unlike the timer count, there is no branch for
        // zero or less.
        if (Integer.parseInt(RecycleVolumeDTO.getTimes()) > 99) {
            btn_v_repeat.setText("INF");
        } else {
            btn_v_repeat.setText(RecycleVolumeDTO.getTimes());
        }

        //Schedule_Timer & schedule volume
        greenHouseDeviceIrrigationTimerAdapter.setData(data.getSchedule_timer());
        greenHouseDeviceIrrigationVolumeAdapter.setData(data.getSchedule_volume(), unit);

        //Sensor
        greenHouseDeviceIrrigationSensorAdapter.setData(data.getSensors());
    }

    /**
     * 初始化界面
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        // The edit text is hidden until ib_edit swaps it in, so an empty et_name tells setMapData
        // to keep the loaded name.
        switch_master = findViewById(R.id.switch_master);
        btn_master_pump = findViewById(R.id.btn_master_pump);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        spinner_choose = findViewById(R.id.spinner_choose);
        rg_choose = findViewById(R.id.rg_choose);
        ll_schedule = findViewById(R.id.ll_schedule);
        recycler_t_schedule = findViewById(R.id.recycler_t_schedule);
        recycler_v_schedule = findViewById(R.id.recycler_v_schedule);
        ll_recycle = findViewById(R.id.ll_recycle);
        ll_t_recycle = findViewById(R.id.ll_t_recycle);
        btn_start = findViewById(R.id.btn_start);
        ll_on_time = findViewById(R.id.ll_on_time);
        tv_duration_m = findViewById(R.id.tv_duration_m);
        tv_duration_s = findViewById(R.id.tv_duration_s);
        ll_off_time = findViewById(R.id.ll_off_time);
        tv_pause_h = findViewById(R.id.tv_pause_h);
        tv_pause_m = findViewById(R.id.tv_pause_m);
        ll_repeat = findViewById(R.id.ll_repeat);
        btn_repeat = findViewById(R.id.btn_repeat);
        ll_v_recycle = findViewById(R.id.ll_v_recycle);
        btn_v_start = findViewById(R.id.btn_v_start);
        tv_v_unit = findViewById(R.id.tv_v_unit);
        et_v_duration_h = findViewById(R.id.et_v_duration_h);
        // Keeps the volume field within the unit's limit and mirrors every change into data's
        // recycle-volume flow, so no separate read of the field is needed at save time.
        et_v_duration_h.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A lone "." becomes "0". This setText fires the watcher again before the rest of
                // this call runs.
                if (text.equals(".")) {
                    et_v_duration_h.setText("0");
                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                } else {
                    switch (unit) {
                        case "L":
                            if (!text.isEmpty()) {
                                // Any value above the limit, or longer than five characters, loses
                                // its last character. Typing "1000" leaves "100", and "999.99"
                                // becomes "999.9". Each trim fires the watcher again, which
                                // repeats the check.
                                if (Double.parseDouble(text) > 999 || text.length() > 5) {
                                    et_v_duration_h.setText(text.substring(0, text.length() - 1));
                                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                                }
                            }
                            break;
                        case "GAL(UK)":
                            if (!text.isEmpty()) {
                                if (Double.parseDouble(text) > 219.8 || text.length() > 5) {
                                    et_v_duration_h.setText(text.substring(0, text.length() - 1));
                                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                                }
                            }
                            break;
                        case "GAL(US)":
                            if (!text.isEmpty()) {
                                if (Double.parseDouble(text) > 263.9 || text.length() > 5) {
                                    et_v_duration_h.setText(text.substring(0, text.length() - 1));
                                    et_v_duration_h.setSelection(et_v_duration_h.getText().length());
                                }
                            }
                            break;
                    }
                }
                // Edits made before the load finishes only touch the view, since there is no data
                // to write into yet.
                if (data == null) {
                    return;
                }
                // The conversion reads the field's current text, not text, so after a trim or the
                // "." fix it stores the corrected value.
                if (!text.isEmpty()) {
                    switch (unit) {
                        case "L":
                            //转换为ml 四舍五入取整
                            data.getRecycle_volume().setFlow(String.valueOf(Math.round(Float.parseFloat(et_v_duration_h.getText().toString().trim()) * 1000)));
                            break;
                        case "GAL(UK)":
                            //转换为ml 四舍五入取整
                            data.getRecycle_volume().setFlow(String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(et_v_duration_h.getText().toString().trim())))/*四舍五入取整*/)));
                            break;
                        case "GAL(US)":
                            //转换为ml 四舍五入取整
                            data.getRecycle_volume().setFlow(String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(et_v_duration_h.getText().toString().trim()))))));
                            break;
                    }
                } else {//等于空
                    // Clearing the field stores a flow of "0".
                    data.getRecycle_volume().setFlow("0");
                }
            }
        });
        ll_volume_interval = findViewById(R.id.ll_volume_interval);
        tv_v_pause_h = findViewById(R.id.tv_v_pause_h);
        tv_v_pause_m = findViewById(R.id.tv_v_pause_m);
        btn_v_repeat = findViewById(R.id.btn_v_repeat);
        recycler_sensor = findViewById(R.id.recycler_sensor);
        btn_save = findViewById(R.id.btn_save);
        // Created here so that getData, called from onStart, can show it.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * 初始化弹出框
     */
    private void initPopu() {
        // Each popup is created once and reused. The Start-At, duration and On/Off popups each
        // serve several fields, and their confirm listeners tell the fields apart by the title
        // string passed in setData.
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        greenHouseDeviceMotorSchedulePopuWindow = new GreenHouseDeviceMotorSchedulePopuWindow(this);
        aquaProPumpValveVolumeSchedulePopuWindow = new AquaProPumpValveVolumeSchedulePopuWindow(this);
        hydroProDeviceSettingFanPopuWindow = new HydroProDeviceSettingFanPopuWindow(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //spinner
        greenHouseIrrigationSpinnerAdapter = new GreenHouseIrrigationSpinnerAdapter(this);
        // The spinner's three positions drive both the visible section and the mode code in
        // setMapData.
        spinner_choose.setAdapter(greenHouseIrrigationSpinnerAdapter);
        //t-recycler
        greenHouseDeviceIrrigationTimerAdapter = new GreenHouseIrrigationTimerAdapter(this);
        LinearLayoutManager scheduleManager = new LinearLayoutManager(this);
        // Each list gets a SpaceItemDecoration of 20 and its own vertical LinearLayoutManager.
        recycler_t_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_t_schedule.setLayoutManager(scheduleManager);
        recycler_t_schedule.setAdapter(greenHouseDeviceIrrigationTimerAdapter);
        //v-recycler
        greenHouseDeviceIrrigationVolumeAdapter = new GreenHouseIrrigationVolumeAdapter(this);
        LinearLayoutManager scheduleManager2 = new LinearLayoutManager(this);
        recycler_v_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_v_schedule.setLayoutManager(scheduleManager2);
        recycler_v_schedule.setAdapter(greenHouseDeviceIrrigationVolumeAdapter);
        //sensor-recycler
        greenHouseDeviceIrrigationSensorAdapter = new GreenHouseIrrigationSensorAdapter(this);
        LinearLayoutManager sensorManager = new LinearLayoutManager(this);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(20));
        recycler_sensor.setLayoutManager(sensorManager);
        recycler_sensor.setAdapter(greenHouseDeviceIrrigationSensorAdapter);
    }

    /**
     * 初始化变量
     */
    private void initData() {
        // Read here, after initView, because isController sets the save button's visibility. unit
        // must be set before the volume field's watcher first runs.
        groupKey = getIntent().getStringExtra("groupKey");
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("flowUnit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isControl", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // INVISIBLE rather than GONE keeps the button's space in the layout for non-controllers.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //返回键
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending; edits held in data are dropped with the activity.
                finish();
            }
        });
        //name编辑
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the name label for the edit box. Once text is typed there, setMapData
                // sends it instead of the loaded name.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        //master开关
        switch_master.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The switch only shows or hides the master pump button; the spinner sections stay
                // visible, and setMapData sends mode "0" whatever they show.
                if (isChecked) {
                    btn_master_pump.setVisibility(View.VISIBLE);
                } else {
                    btn_master_pump.setVisibility(View.GONE);
                }
            }
        });
        //spinner选项
        spinner_choose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions 0, 1 and 2 show the recycle, schedule and sensor sections. The radio
                // group is hidden for sensors, which have no timer or volume choice.
                greenHouseIrrigationSpinnerAdapter.setSelectedPostion(position);
                switch (position) {
                    case 0:
                        rg_choose.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.VISIBLE);
                        ll_schedule.setVisibility(View.GONE);
                        recycler_sensor.setVisibility(View.GONE);
                        break;
                    case 1:
                        rg_choose.setVisibility(View.VISIBLE);
                        ll_recycle.setVisibility(View.GONE);
                        ll_schedule.setVisibility(View.VISIBLE);
                        recycler_sensor.setVisibility(View.GONE);
                        break;
                    case 2:
                        rg_choose.setVisibility(View.GONE);
                        ll_recycle.setVisibility(View.GONE);
                        ll_schedule.setVisibility(View.GONE);
                        recycler_sensor.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //管理模式选项
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Within recycle or schedule, rb_time shows the timer list and the recycle-timer
                // row, and rb_volume shows the volume equivalents.
                if (checkedId == R.id.rb_time) {
                    recycler_t_schedule.setVisibility(View.VISIBLE);
                    ll_t_recycle.setVisibility(View.VISIBLE);
                    recycler_v_schedule.setVisibility(View.GONE);
                    ll_v_recycle.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_volume) {
                    recycler_t_schedule.setVisibility(View.GONE);
                    ll_t_recycle.setVisibility(View.GONE);
                    recycler_v_schedule.setVisibility(View.VISIBLE);
                    ll_v_recycle.setVisibility(View.VISIBLE);
                }
            }
        });
        //Recycle_Timer下开始时间点击弹出框
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text must be in "HH:mm" form, as setData and the confirm listener set
                // it; characters 0-1 are the hour and 3-4 the minute.
                String hour = btn_start.getText().toString().trim().substring(0, 2);
                String minute = btn_start.getText().toString().trim().substring(3, 5);
                // The title "Start At" is the key the Start-At confirm listener switches on.
                // Position 0 is passed because the recycle start is not a list item.
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, minute, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Volume下开始时间点击弹出框
        btn_v_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hour = btn_v_start.getText().toString().trim().substring(0, 2);
                String minute = btn_v_start.getText().toString().trim().substring(3, 5);
                // The same popup, but the title "Volume Start At" routes the confirmed time to the
                // recycle-volume start.
                aquaDeviceSettingStartAtPopuWindow.setData("Volume Start At", getString(R.string.start_at), hour, minute, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Timer下ON_TIME点击弹出框
        ll_on_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The On/Off popup always receives both the on time and the off time. The title
                // "On Time" routes the result, and the two flags tell the popup which part is
                // being edited.
                hydroProDeviceRecyclerPopuWindow.setGreenHouseData("On Time", "On Time", tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), true, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Timer下OFF_TIME点击弹出框
        ll_off_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same values with "Off Time" as the title and false for the first flag.
                hydroProDeviceRecyclerPopuWindow.setGreenHouseData("Off Time", "Off Time", tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_pause_h.getText().toString(), tv_pause_m.getText().toString(), false, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Volume下INTERVAL点击弹出框
        ll_volume_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The volume interval reuses the On/Off popup. It passes the timer's on-time views
                // together with the volume interval views, and the title "Volume Off At" routes
                // the result.
                hydroProDeviceRecyclerPopuWindow.setGreenHouseData("Volume Off At", "Interval", tv_duration_m.getText().toString(), tv_duration_s.getText().toString(), tv_v_pause_h.getText().toString(), tv_v_pause_m.getText().toString(), false, true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Timer下次数点击弹出框
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> items = new ArrayList<>();
                // The cycle length is read from the displayed views, which always mirror what was
                // last written into data.
                int onTime_m = Integer.parseInt(tv_duration_m.getText().toString());
                int onTime_s = Integer.parseInt(tv_duration_s.getText().toString());
                int Off_h = Integer.parseInt(tv_pause_h.getText().toString());
                int Off_m = Integer.parseInt(tv_pause_m.getText().toString());
                int max2 = 24 * 60 * 60;
                // The maximum number of repeats is 86400 s divided by one on plus off cycle,
                // truncated. On 05:00 and off 01:00 give 3900 s, and 22.15 truncates to 22, so the list
                // is 1 to 22. Above 99 the list is 1 to 99 plus INF. A result of 0 (a cycle over
                // 24 hours) leaves only "1".
                max = max2 / (onTime_m * 60 + onTime_s + Off_h * 3600 + Off_m * 60);
                if (max == 0) {
                    items.add("1");
                } else if (max > 99) {
                    for (int i = 1; i < 100; i++) {
                        items.add(i + "");
                    }
                    items.add("INF");
                } else {
                    for (int i = 1; i < (max + 1); i++) {
                        items.add(i + "");
                    }
                }
                // The popup gets the current count, max and the item list. A max of 0 still offers
                // the single item "1".
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), btn_repeat.getText().toString().trim(), 0, true, max, items);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //Recycle_Volume下Volume次数点击弹出框
        btn_v_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> items = new ArrayList<>();
                // Unlike the timer, the volume cycle is only the interval, and the count is
                // rounded rather than truncated. An interval of 05:00 is 18000 s, and 86400 /
                // 18000 = 4.8 rounds to 5, so the list is 1 to 5. An interval of 00:30 gives 48.
                int Off_h = Integer.parseInt(tv_v_pause_h.getText().toString());
                int Off_m = Integer.parseInt(tv_v_pause_m.getText().toString());
                int max2 = 24 * 60 * 60;
                volume_max = Math.round((float) max2 / (Off_h * 3600 + Off_m * 60));
                if (volume_max > 99) {
                    for (int i = 1; i < 100; i++) {
                        items.add(i + "");
                    }
                    items.add("INF");
                } else {
                    for (int i = 1; i < (volume_max + 1); i++) {
                        items.add(i + "");
                    }
                }
                // The title "Volume Times" routes the choice to the recycle-volume count.
                aquaDeviceSettingDurationPopuWindow.setData("Volume Times", getString(R.string.times), btn_v_repeat.getText().toString().trim(), 0, true, volume_max, items);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //StartAT弹出框确定按钮
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String time, int position, boolean onOrOff) {
                // The colon is inserted after the first two characters of the confirmed time, so
                // 0830 becomes "08:30". That is the form the buttons' substring parsing reads
                // back.
                switch (title) {
                    case "Start At":
                        btn_start.setText(new StringBuilder(time).insert(2, ":").toString());
                        data.getRecycle_timer().setStart(new StringBuilder(time).insert(2, ":").toString());
                        break;
                    case "Volume Start At":
                        btn_v_start.setText(new StringBuilder(time).insert(2, ":").toString());
                        data.getRecycle_volume().setStart(new StringBuilder(time).insert(2, ":").toString());
                        break;
                    case "End at":
                        // "End at" comes from a sensor row, so position selects which sensor's end
                        // time is set before the list is refreshed.
                        List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list = data.getSensors();
                        list.get(position).setEnd(new StringBuilder(time).insert(2, ":").toString());
                        greenHouseDeviceIrrigationSensorAdapter.setData(list);
                        break;
                }
            }
        });
        //Repeat/Times弹出框确定按钮
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String text, int value, int isOnOrOff, boolean isTime) {
                // The type is the title given to setData, so the timer and volume counts share one
                // popup.
                switch (type) {
                    case "Times":
                        btn_repeat.setText(text);
                        // "INF" is shown on the button but cannot be stored as a count, so the
                        // popup's numeric value is stored instead; setData turns any count above
                        // 99 back into INF.
                        if (text.equals("INF")) {
                            data.getRecycle_timer().setTimes(String.valueOf(value));
                        } else {
                            data.getRecycle_timer().setTimes(text);
                        }
                        break;
                    case "Volume Times":
                        btn_v_repeat.setText(text);
                        if (text.equals("INF")) {
                            data.getRecycle_volume().setTimes(String.valueOf(value));
                        } else {
                            data.getRecycle_volume().setTimes(text);
                        }
                        break;
                }
            }
        });
        //Recycle_Timer下On/Off弹出框确定按钮
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String hour, String min, String sec) {
                // is3600 is true when both hour and minute are 0. The Off Time and Volume Off At
                // branches use it to raise a zero pause to one minute.
                boolean is3600 = Integer.parseInt(hour) == 0 && Integer.parseInt(min) == 0;
                switch (title) {
                    case "On Time":
                        tv_duration_m.setText(min);
                        // For On Time, min is minutes and sec is seconds. 00:00 becomes 00:01 so
                        // the on time is never zero.
                        if (Integer.parseInt(min) == 0 && Integer.parseInt(sec) == 0) {
                            tv_duration_s.setText("01");
                            data.getRecycle_timer().setOn(min + ":" + "01");
                        } else {
                            tv_duration_s.setText(sec);
                            data.getRecycle_timer().setOn(min + ":" + sec);
                        }
                        break;
                    case "Off Time":
                        // An off time of 00:00 is stored and shown as 00:01, so the cycle-length
                        // divisor below always includes at least 60 s of pause.
                        tv_pause_h.setText(hour);
                        if (is3600) {
                            tv_pause_m.setText("01");
                            data.getRecycle_timer().setOff(hour + ":" + "01");
                        } else {
                            tv_pause_m.setText(min);
                            data.getRecycle_timer().setOff(hour + ":" + min);
                        }
                        break;
                    // The volume interval reuses the zero-to-00:01 rule. After it, the count is
                    // checked against the new cycles per day.
                    case "Volume Off At":
                        tv_v_pause_h.setText(hour);
                        if (is3600) {
                            tv_v_pause_m.setText("01");
                            data.getRecycle_volume().setInterval(hour + ":" + "01");
                        } else {
                            tv_v_pause_m.setText(min);
                            data.getRecycle_volume().setInterval(hour + ":" + min);
                        }
                        //Volume次数计算
                        int Off_h = Integer.parseInt(tv_v_pause_h.getText().toString());
                        int Off_m = Integer.parseInt(tv_v_pause_m.getText().toString());
                        int max2 = 24 * 60 * 60;
                        // An interval of 06:00 is 21600 s, giving 86400 / 21600 = 4. A current
                        // count of "10" is then lowered to 4.
                        volume_max = Math.round((float) max2 / (Off_h * 3600 + Off_m * 60));
                        if (volume_max == 0) {
                            btn_v_repeat.setText("1");
                            data.getRecycle_volume().setTimes("1");
                        } else {
                            // INF is replaced by the exact maximum once the day holds at most 99
                            // cycles. Above that, INF stays.
                            if (btn_v_repeat.getText().toString().equals("INF")) {//当前选项为INF
                                if (volume_max <= 99) {
                                    btn_v_repeat.setText(String.valueOf(volume_max));
                                    data.getRecycle_volume().setTimes(String.valueOf(volume_max));
                                }
                            } else {
                                // A count larger than the new maximum is lowered to it; smaller
                                // counts are kept.
                                if (Integer.parseInt(btn_v_repeat.getText().toString().trim()) > volume_max) {
                                    btn_v_repeat.setText(String.valueOf(volume_max));
                                    data.getRecycle_volume().setTimes(String.valueOf(volume_max));
                                } else {
                                    // A stored count of "0" becomes "1" once at least one cycle
                                    // fits.
                                    if (btn_v_repeat.getText().toString().trim().equals("0") && volume_max > 0) {
                                        btn_v_repeat.setText("1");
                                        data.getRecycle_volume().setTimes("1");
                                    }
                                }
                            }
                        }
                        // Returning here keeps the volume path from running the timer recount
                        // below, which only On Time and Off Time need.
                        return;
                }
                //Timer次数计算
                int onTime_m = Integer.parseInt(tv_duration_m.getText().toString());
                int onTime_s = Integer.parseInt(tv_duration_s.getText().toString());
                int Off_h = Integer.parseInt(tv_pause_h.getText().toString());
                int Off_m = Integer.parseInt(tv_pause_m.getText().toString());
                int max2 = 24 * 60 * 60;
                // Integer division here truncates, as in the Times picker. A 50000 s cycle
                // gives 1 here and in the picker. An on time of 05:00 with an off time of 01:00
                // is 300 + 3600 = 3900 s, and 86400 / 3900 = 22 cycles per day.
                max = max2 / (onTime_m * 60 + onTime_s + Off_h * 3600 + Off_m * 60);
                // When no full cycle fits in a day, the count is stored as "0" and the repeat row
                // is hidden, the same state setData shows for a count of zero or less.
                if (max == 0) {
                    btn_repeat.setText("1");
                    data.getRecycle_timer().setTimes("0");
                    ll_repeat.setVisibility(View.GONE);
                } else {
                    ll_repeat.setVisibility(View.VISIBLE);
                    // The same INF rule as for volume: INF turns into the exact maximum only once
                    // that maximum is 99 or less.
                    if (btn_repeat.getText().toString().equals("INF")) {//当前选项为INF
                        if (max <= 99) {
                            btn_repeat.setText(String.valueOf(max));
                            data.getRecycle_timer().setTimes(String.valueOf(max));
                        }
                    } else {
                        // For example, a current count of 30 with a new max of 22 is lowered to 22
                        // in both the button and data.
                        if (Integer.parseInt(btn_repeat.getText().toString().trim()) > max) {
                            btn_repeat.setText(String.valueOf(max));
                            data.getRecycle_timer().setTimes(String.valueOf(max));
                        } else {
                            if (btn_repeat.getText().toString().trim().equals("0") && max > 0) {
                                btn_repeat.setText("1");
                                data.getRecycle_timer().setTimes("1");
                            }
                        }
                    }
                }
            }
        });
        //Schedule_Timer列表点击弹出框
        greenHouseDeviceIrrigationTimerAdapter.setOnItemClickListener(new GreenHouseIrrigationTimerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> list, int position) {
                // The tag "Duration" routes the confirmed start and duration to this
                // schedule-timer entry; the sensor list reuses this popup with "Time".
                greenHouseDeviceMotorSchedulePopuWindow.setData(list.get(position).getOn(), list.get(position).getTime(), position, "Duration", true);
                greenHouseDeviceMotorSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> list, boolean isChecked, int position) {
                // The enable flag is written into the list fetched from data, not into the list
                // the adapter passed in, so the change reaches the save request.
                List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> localList = data.getSchedule_timer();
                localList.get(position).setEnable(isChecked ? "1" : "0");
                greenHouseDeviceIrrigationTimerAdapter.setData(localList);
            }
        });
        //Schedule_Volume列表点击弹出框
        greenHouseDeviceIrrigationVolumeAdapter.setOnItemClickListener(new GreenHouseIrrigationVolumeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> list, int position) {
                // Opens the volume-schedule popup with the entry's start, its stored flow and the
                // current unit, so the popup can show the flow in the chosen unit.
                GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO scheduleVolumeDTO = list.get(position);
                aquaProPumpValveVolumeSchedulePopuWindow.setData(scheduleVolumeDTO.getOn(), scheduleVolumeDTO.getFlow(), position, unit);
                aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> list, boolean isUnit, int position) {
                List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> localList = data.getSchedule_volume();
                // Stores "1" or "0" as the enable flag, the form that checkScheduleVolume and the
                // save request read.
                localList.get(position).setEnable(isUnit ? "1" : "0");
                greenHouseDeviceIrrigationVolumeAdapter.setData(localList, unit);
            }
        });
        //Sensor列表点击弹出框
        greenHouseDeviceIrrigationSensorAdapter.setOnItemClickListener(new GreenHouseIrrigationSensorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list, int position) {
                // Sensor rows reuse the motor-schedule popup with the tag "Time", which sends the
                // result to the sensor's start and time fields.
                greenHouseDeviceMotorSchedulePopuWindow.setData(list.get(position).getStart(), list.get(position).getTime(), position, "Time", false);
                greenHouseDeviceMotorSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onEndClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list, int position) {
                // The end time must be "HH:mm". It is split the same way as the start buttons, and
                // the title "End at" together with position routes the result back to this row.
                String time = list.get(position).getEnd();
                String hour = time.substring(0, 2);
                String minute = time.substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("End at", "End at", hour, minute, position, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSetpointClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list, int position) {
                // The stored setpoint is ten times the shown value, and integer division drops the
                // last digit: "455" opens as 45. The "%" string is passed as the popup's unit.
                hydroProDeviceSettingFanPopuWindow.setDate("Setpoint", "Setpoint", String.valueOf(Integer.parseInt(list.get(position).getSetpoint()) / 10), position, "%", 1, 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list, boolean isChecked, int position) {
                // As with the other lists, the flag goes into data's copy so that checkSensorTime
                // and setMapData see it.
                List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> localList = data.getSensors();
                localList.get(position).setEnable(isChecked ? "1" : "0");
                greenHouseDeviceIrrigationSensorAdapter.setData(localList);
            }
        });
        //GreenHouseDeviceMotorSchedulePopuWindow OnConfirm事件
        greenHouseDeviceMotorSchedulePopuWindow.setOnConfirmClickListener(new GreenHouseDeviceMotorSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String on_at, String duration, int index, String tag) {
                // The tag chosen when the popup was opened decides whether index points into the
                // schedule-timer list or the sensor list.
                switch (tag) {
                    case "Duration":
                        List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> localList = data.getSchedule_timer();
                        localList.get(index).setOn(on_at);
                        localList.get(index).setTime(duration);
                        greenHouseDeviceIrrigationTimerAdapter.setData(localList);
                        break;
                    case "Time":
                        List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list = data.getSensors();
                        list.get(index).setStart(on_at);
                        list.get(index).setTime(duration);
                        greenHouseDeviceIrrigationSensorAdapter.setData(list);
                        break;
                }
            }
        });
        //AquaProPumpValveVolumeSchedulePopuWindow OnConfirm事件
        aquaProPumpValveVolumeSchedulePopuWindow.setOnConfirmClickListener(new AquaProPumpValveVolumeSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String time, String duration, int position, boolean isOnOff, String[] units) {
                // The confirmed values are written to the entry as they come: time becomes the on
                // string and duration becomes the flow.
                List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> list = data.getSchedule_volume();
                GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO item = list.get(position);
                item.setOn(time);
                item.setFlow(duration);
                greenHouseDeviceIrrigationVolumeAdapter.setData(list, unit);
            }
        });
        //HydroProDeviceSettingFanPopuWindow OnConfirm事件
        hydroProDeviceSettingFanPopuWindow.setOnConfirmClickListener(new HydroProDeviceSettingFanPopuWindow.OnConfirmClickListener() {

            // The unit parameter hides the unit field inside this method; neither is used here.
            @Override
            public void onConfirmClick(String title, String text, int position, String unit) {
                List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list = data.getSensors();
                GreenHouseListJsonBean.DevicesDTO.SensorsDTO item = list.get(position);
                // The shown value is multiplied by ten to get back the stored scale: 45 is saved
                // as "450".
                int setpoint = Integer.parseInt(text);
                item.setSetpoint(String.valueOf(setpoint * 10));
                greenHouseDeviceIrrigationSensorAdapter.setData(list);
            }

        });
        //发布按钮事件
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Demo mode has nothing to send, so saving only closes the screen.
                if (isDemo) {
                    finish();
                    return;
                }
                if (isConnect) {
                    // Nothing is sent before the load finishes, because setMapData reads the
                    // settings objects from data.
                    if (data == null) {
                        return;
                    }
                    // The countdown starts before validation. Each failed check replaces it with a
                    // message and dismisses the dialog after two seconds, before isSave is set.
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> mapData;
                    // Master mode and the recycle sections send without any overlap check; only
                    // schedule and sensor modes are validated.
                    if (switch_master.isChecked()) {//主界面
                        mapData = setMapData();
                    } else {//其他界面
                        switch (spinner_choose.getSelectedItemPosition()) {
                            case 0://Recycle界面
                                mapData = setMapData();
                                break;
                            case 1://Schedule界面+顶部Timer界面
                                if (rg_choose.getCheckedRadioButtonId() == R.id.rb_time) {
                                    // In schedule-timer mode, enabled entries whose
                                    // start-plus-duration periods overlap block the save.
                                    if (checkScheduleTime(data.getSchedule_timer())) {
                                        loaddingDialog.stopCountDown("In Mult Schedule mode,there are repeated time intervals");
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                loaddingDialog.dismiss();
                                            }
                                        }, 2000);
                                        return;
                                    }
                                    mapData = setMapData();
                                } else if (rg_choose.getCheckedRadioButtonId() == R.id.rb_volume) {
                                    // In schedule-volume mode, two enabled entries with the same
                                    // start block the save.
                                    if (checkScheduleVolume(data.getSchedule_volume())) {
                                        loaddingDialog.stopCountDown("In Mult Schedule mode,there are repeated time intervals");
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                loaddingDialog.dismiss();
                                            }
                                        }, 2000);
                                        return;
                                    }
                                    mapData = setMapData();
                                } else {
                                    return;
                                }
                                break;
                            case 2://sensor界面
                                // In sensor mode, overlapping start-to-end ranges of enabled
                                // sensors block the save.
                                if (checkSensorTime(data.getSensors())) {
                                    loaddingDialog.stopCountDown("In Mult Schedule mode,there are repeated time intervals");
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                    return;
                                }
                                mapData = setMapData();
                                break;
                            default:
                                return;
                        }
                    }
                    //发送请求到LAMBDA
                    // Sending arms isSave. The screen closes when the device reply arrives
                    // through the subscription opened in onResume.
                    isSave = true;
                    // The mac goes in the map built by setMapData, not as a separate argument as
                    // in getData. A successful send does nothing more here; the outcome comes
                    // through the subscription.
                    LambdaUtils.getInstance().greenhouse_project(mapData, "greenhouse_device", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A request error disarms isSave so that a later device reply is not
                            // taken as the answer to this save.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // While disconnected, nothing is validated or sent and the dialog is not
                    // started.
                    ToastUtil.showShort(GreenHouseIrrigationActivity.this, "Disconnected");
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the subscription that onResume opened; onResume opens it again on return.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

}
