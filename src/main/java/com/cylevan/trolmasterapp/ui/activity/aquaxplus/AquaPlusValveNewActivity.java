/*
 * Lets the user edit one valve output's watering settings and send them to the device. The entry,
 * pumpData, first comes from the valve lists in the launching Intent. A deviceInfo fetch in
 * onStart then replaces it, and setData redraws the screen from it for one of four modes held in
 * its mark ("0" by time, "1" by volume, "2" by moisture, "3" auto-filling). Every popup and
 * adapter callback writes straight into pumpData, and nothing reaches the device until Save. Save
 * sends a trimmed copy through LambdaUtils and raises isSave. The device reply then arrives
 * through the subscription opened in onResume, which closes the loading dialog and reloads on
 * success.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusNewPumpValveScheduleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusNewPumpValveSelectSensorPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveModePopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveRepeatPopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveSchedulePopupWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All edits go into the single pumpData object. getData can swap that object for a new one, so
 * listeners always read the field at call time rather than holding a reference.
 */
public class AquaPlusValveNewActivity extends BaseActivity {

    /**
     * Package-private and false by default. It is checked in the subscription callback before the
     * work moves to the UI thread, and it is written both there and on the UI thread.
     */
    boolean isSave;
    private AquaPlusNewPumpValveScheduleAdapter aquaPlusNewPumpValveScheduleAdapter;
    private LoaddingDialog loaddingDialog;
    private AquaPlusPumpValveRepeatPopupWindow aquaPlusPumpValveRepeatPopupWindow;
    private AquaPlusPumpValveModePopupWindow aquaPlusPumpValveModePopupWindow;
    private AquaPlusPumpValveSchedulePopupWindow aquaPlusPumpValveSchedulePopupWindow;
    private AquaPlusAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private AquaPlusNewPumpValveSelectSensorPopuWindow aquaPlusNewPumpValveSelectSensorPopuWindow;
    private SetNameDialog setNameDialog;
    /**
     * Holds the three "_"-separated parts of a_w_set: top detector, bottom detector and watchdog
     * time in seconds. It is filled by the mode "3" branches of setData and of the mode listener,
     * and the auto-water confirm listener writes back into it.
     */
    private String[] wd_set;
    /**
     * Together with item_position, this is an index into valveList: the entry edited is
     * valveList.get(item_position).get(position).
     */
    private int position;
    private int item_position;
    /**
     * Handed unchanged to the schedule adapter and schedule popup. initData overwrites this "0"
     * with the Intent extra, so callers are expected to supply "flow_unit".
     */
    private String flow_unit="0";
    private HashMap<String, String> linkMap;
    /**
     * Flow sensors offered in volume mode. A sensor's getPosition is matched against pumpData's
     * s_flow to find the name shown.
     */
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    /**
     * Moisture sensors offered in moisture mode, matched against sensor_wcs the same way.
     */
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    /**
     * Water detectors whose positions feed the top and bottom detector pickers in auto-filling
     * mode.
     */
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;

    /**
     * The entry being edited. It starts as the object taken from valveList and is replaced
     * wholesale by each successful getData, which drops any unsaved edits.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;

    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Name shown after the title. It is changed only after a rename request succeeds.
     */
    private String name_port;

    private ImageButton ib_back;
    private TextView tv_name;
    private ImageButton ib_edit;
    private LinearLayout ll_mode;
    private ImageView iv_mode;
    private TextView tv_mode;
    private LinearLayout ll_sensor;
    private TextView tv_sensor;
    private LinearLayout ll_repeat;
    private TextView tv_repeat;
    private ImageButton ib_add;
    private AppCompatCheckBox cb_delete;
    private LinearLayout ll_schedule;
    private RecyclerView recycler_schedule;
    private LinearLayout ll_auto_filling;
    private AppCompatButton btn_top_water_detector;
    private AppCompatButton btn_bottom_water_detector;
    private AppCompatButton btn_watchdog_timer;
    private AppCompatButton btn_save;

    /**
     * Seconds since midnight, so 0 is the suggested start when no schedule entry exists yet.
     */
    private final static int DEFAULT_ADD_START_SECONDS = 0;
    /**
     * 23 * 3600 + 58 * 60 = 86280 seconds, which is 23:58. It is the latest start the suggestion
     * code will offer.
     */
    private final static int MAX_ADD_START_SECONDS = 23 * 3600 + 58 * 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initData ends in setData, which needs the views and the adapter, and
        // initClick registers listeners on the popups, so those must already exist.
        setContentView(R.layout.activity_aqua_plus_valve_new);
        initView();
        initAdapter();
        initPopup();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        ib_edit = findViewById(R.id.ib_edit);
        ll_mode = findViewById(R.id.ll_mode);
        iv_mode = findViewById(R.id.iv_mode);
        tv_mode = findViewById(R.id.tv_mode);
        ll_sensor = findViewById(R.id.ll_sensor);
        tv_sensor = findViewById(R.id.tv_sensor);
        ll_repeat = findViewById(R.id.ll_repeat);
        tv_repeat = findViewById(R.id.tv_repeat);
        ib_add = findViewById(R.id.ib_add);
        cb_delete = findViewById(R.id.cb_delete);
        ll_schedule = findViewById(R.id.ll_schedule);
        recycler_schedule = findViewById(R.id.recycler_schedule);
        ll_auto_filling = findViewById(R.id.ll_auto_filling);
        btn_top_water_detector = findViewById(R.id.btn_top_water_detector);
        btn_bottom_water_detector = findViewById(R.id.btn_bottom_water_detector);
        btn_watchdog_timer = findViewById(R.id.btn_watchdog_timer);
        btn_save = findViewById(R.id.btn_save);
    }

    private void initAdapter() {
        aquaPlusNewPumpValveScheduleAdapter = new AquaPlusNewPumpValveScheduleAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds spacing between schedule rows.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        recycler_schedule.addItemDecoration(spaceItemDecoration);
        recycler_schedule.setLayoutManager(layoutManager);

        recycler_schedule.setAdapter(aquaPlusNewPumpValveScheduleAdapter);
    }

    private void initPopup() {
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
        aquaPlusPumpValveRepeatPopupWindow = new AquaPlusPumpValveRepeatPopupWindow(this);
        aquaPlusPumpValveModePopupWindow = new AquaPlusPumpValveModePopupWindow(this);
        aquaPlusPumpValveSchedulePopupWindow = new AquaPlusPumpValveSchedulePopupWindow(this);
        aquaPlusNewPumpValveSelectSensorPopuWindow = new AquaPlusNewPumpValveSelectSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaPlusAutoWeterPopuWindow(this);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        Intent intent = getIntent();
        // Unchecked casts of Serializable extras. "Valve" must be present and must contain
        // item_position/position, or the lookup below throws.
        pumpList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) intent.getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) intent.getSerializableExtra("Valve");
        medium = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) intent.getSerializableExtra("medium");
        flow = (ArrayList<AquaPlusJsonBean.FlowDTO>) intent.getSerializableExtra("flow");
        wd = (ArrayList<AquaPlusJsonBean.WdDTO>) intent.getSerializableExtra("wd");
        // Both indexes default to 0 when absent, which selects the first valve of the first group.
        position = intent.getIntExtra("position", 0);
        flow_unit = intent.getStringExtra("flow_unit");
        item_position = intent.getIntExtra("item_position", 0);
        // pumpData is the element object itself, so edits also show through in this activity's
        // valveList until getData replaces pumpData.
        pumpData = valveList.get(item_position).get(position);


        // Draws the Intent data at once. onStart's getData redraws from the server copy shortly
        // after.
        setData();
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        name_port = pumpData.getName_port();
        tv_name.setText(pumpData.getTitle() + "-" + name_port);
        // For marks "0" to "2", schedule rows come from the adapter, which receives the mark so it
        // can read the matching schedule field.
        switch (pumpData.getMark()) {
            case "0":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.GONE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                tv_mode.setText("By Time");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData,flow_unit);
                // In time mode, the repeat text comes from the weekday mask of the time schedule,
                // for example "65" becomes "SAT,SUN".
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                break;
            case "1":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_volume_white);
                tv_mode.setText("By Volume");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData,flow_unit);
                // "0" means no flow sensor has been chosen. Otherwise the loop finds the sensor
                // whose position equals s_flow, and the last match wins. With no match, tv_sensor
                // keeps its earlier text.
                if (pumpData.getS_flow().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    for(int i = 0;i<flow.size();i++){
                        if(pumpData.getS_flow().equals(flow.get(i).getPosition())){
                            tv_sensor.setText(flow.get(i).getName());
                        }
                    }

                }
                // Volume mode keeps its own weekday mask, separate from time mode's.
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));

                break;
            case "2":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                // Moisture mode has no repeat days, so the repeat row is hidden.
                ll_repeat.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                tv_mode.setText("By Moisture");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);

                // Same lookup as volume mode but against medium and sensor_wcs.
                if (pumpData.getSensor_wcs().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    for(int i = 0;i<medium.size();i++){
                        if(pumpData.getSensor_wcs().equals(medium.get(i).getPosition())){
                            tv_sensor.setText(medium.get(i).getName());
                        }
                    }

                }
                break;
            case "3":
                ll_schedule.setVisibility(View.GONE);
                ll_auto_filling.setVisibility(View.VISIBLE);

                iv_mode.setImageResource(R.mipmap.icon_mode_auto_white);
                tv_mode.setText("Auto-Filling");
                // An empty a_w_set shows as "0" for both detectors and 0min for the watchdog.
                if (pumpData.getA_w_set().equals("")) {
                    wd_set = new String[]{"0", "0", "0"};
                } else {
                    // For example, "2_5_600" splits into ["2","5","600"]: top 2, bottom 5,
                    // watchdog 600 s.
                    wd_set = pumpData.getA_w_set().split("_");
                }

                btn_top_water_detector.setText(wd_set[0]);
                btn_bottom_water_detector.setText(wd_set[1]);

                // A two-part setting such as "2_5" has no watchdog part, so 0min is shown.
                if (wd_set.length<3) {
                    btn_watchdog_timer.setText("0min");
                }else {
                    // Integer division, so 600 s shows as "10min" and 90 s as "1min".
                    btn_watchdog_timer.setText(Integer.parseInt(wd_set[2])/60 + "min");
                }
                break;
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // The rename dialog starts from the current port name.
                setNameDialog.setData(name_port);
                setNameDialog.show();

            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onConfirmClick(String name) {
                // Rename request: function "setting" with only mac, type_position_output and the
                // new name_port. Unlike Save, it takes effect without waiting for a device reply.
                HashMap<String, Object> updateInfo = new HashMap<>();
                HashMap<String, Object> data = new HashMap<>();
                updateInfo.put("function", "setting");
                updateInfo.put("modelName", "plus_aqua_device");
                data.put("mac", pumpData.getMac() );
                data.put("type_position_output", pumpData.getType_position_output());
                data.put("name_port", name);
                updateInfo.put("data", data);
                LambdaUtils.getInstance().plus_aqua_project(updateInfo, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String Result) {
                        // A failed LambdaUtils call arrives as a result string starting with
                        // "LambdaUtilsError:". Any other result counts as success here.
                        if (Result.startsWith("LambdaUtilsError:")) {
                            // The error dialog closes itself after 3000 ms, and the old name stays
                            // on screen.
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusValveNewActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            return;
                        }
                       // Only name_port and the title text change. pumpData's own name field is
                       // left as is until the next getData.
                       name_port=name;
                        tv_name.setText(pumpData.getTitle() + "-" + name_port);
                    }


                   });

            }
        });


        ll_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the mode picker on the current mark.
                aquaPlusPumpValveModePopupWindow.setData(pumpData.getMark(), false);
                aquaPlusPumpValveModePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusPumpValveModePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveModePopupWindow.OnButtonClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onButtonClick(String s) {
                // The mark is stored first, so the redraw below and the later sensor, repeat, add
                // and save handlers all follow the new mode. The change stays local until Save.
                pumpData.setMark(s);
                // Redraws exactly as setData does for each mode, without fetching anything.
                switch (s) {
                    case "0":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.GONE);
                        ll_repeat.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                        tv_mode.setText("By Time");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);

                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                        break;
                    case "1":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.VISIBLE);
                        ll_repeat.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_volume_white);
                        tv_mode.setText("By Volume");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);

                        if (pumpData.getS_flow().equals("0")) {
                            tv_sensor.setText("Sensor");
                        } else {
                            for(int i = 0;i<flow.size();i++){
                                if(pumpData.getS_flow().equals(flow.get(i).getPosition())){
                                    tv_sensor.setText(flow.get(i).getName());
                                }
                            }
                        }

                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                    case "2":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.VISIBLE);
                        ll_repeat.setVisibility(View.GONE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                        tv_mode.setText("By Moisture");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);

                        if (pumpData.getSensor_wcs().equals("0")) {
                            tv_sensor.setText("Sensor");
                        } else {
                            for(int i = 0;i<medium.size();i++){
                                if(pumpData.getSensor_wcs().equals(medium.get(i).getPosition())){
                                    tv_sensor.setText(medium.get(i).getName());
                                }
                            }
                        }
                        break;
                    case "3":
                        ll_schedule.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_auto_white);
                        tv_mode.setText("Auto-Filling");
                        if (pumpData.getA_w_set().equals("")) {
                            wd_set = new String[]{"0", "0", "0"};
                        } else {
                            wd_set = pumpData.getA_w_set().split("_");
                        }
                        btn_top_water_detector.setText(wd_set[0]);
                        btn_bottom_water_detector.setText(wd_set[1]);
                        if (wd_set.length < 3) {
                            btn_watchdog_timer.setText("0min");
                        } else {
                            btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                        }
                        break;
                }
            }
        });

        ll_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volume mode lists flow sensors with s_flow preselected, and moisture mode lists
                // medium with sensor_wcs preselected. For any other mark, the popup opens with
                // whatever data it last had.
                switch (pumpData.getMark()) {
                    case "1":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("1", flow, pumpData.getS_flow());
                        break;
                    case "2":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("2", (List) medium, pumpData.getSensor_wcs());
                        break;
                }
                aquaPlusNewPumpValveSelectSensorPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusNewPumpValveSelectSensorPopuWindow.setOnButtonClickListener(new AquaPlusNewPumpValveSelectSensorPopuWindow.OnButtonClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onButtonClick(String type, String position, String name) {
                // The type echoed by the popup decides which field gets the chosen position. The
                // name is shown directly, with no lookup.
                switch (type) {
                    case "1":
                        pumpData.setS_flow(position);
                        break;
                    case "2":
                        pumpData.setSensor_wcs(position);
                        break;
                }
                tv_sensor.setText(name);
            }
        });

        ll_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only modes "0" and "1" carry a weekday mask. Moisture mode hides this row.
                switch (pumpData.getMark()) {
                    case "0":
                        aquaPlusPumpValveRepeatPopupWindow.setData(pumpData.getWeekdayInTime());
                        break;
                    case "1":
                        aquaPlusPumpValveRepeatPopupWindow.setData(pumpData.getWeekdayInVolume());
                        break;
                }
                aquaPlusPumpValveRepeatPopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });


        aquaPlusPumpValveRepeatPopupWindow.setOnButtonClickListener(new AquaPlusPumpValveRepeatPopupWindow.OnButtonClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onButtonClick(String result) {
                // The popup result is a weekday mask string stored for the current mode and then
                // rendered by getRepeatText.
                switch (pumpData.getMark()) {
                    case "0":
                        pumpData.setWeekdayInTime(result);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                        break;
                    case "1":
                        pumpData.setWeekdayInVolume(result);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                }
            }
        });

        ib_add.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                // Schedule entries for the current mode are stored as one space-separated string.
                // An empty field gives an empty list, which makes the suggested start 0.
                ArrayList<String> data = new ArrayList<>();
                switch (pumpData.getMark()) {
                    case "0":
                        if (pumpData.getByTimer_set().isEmpty()) {
                            data = new ArrayList<>();
                        } else {
                            data = ToolUtils.getStringArrayList(pumpData.getByTimer_set(), " ");
                        }

                        break;
                    case "1":
                        if (pumpData.getByVolume_set().isEmpty()) {
                            data = new ArrayList<>();
                        } else {
                            data = ToolUtils.getStringArrayList(pumpData.getByVolume_set(), " ");
                        }

                        break;
                    case "2":
                        if (pumpData.getByMoist_set().isEmpty()) {
                            data = new ArrayList<>();
                        } else {
                            data = ToolUtils.getStringArrayList(pumpData.getByMoist_set(), " ");
                        }
                        break;
                }
                // Finds a start second that falls inside no existing entry. -1 means no minute
                // from 00:00 to 23:58 is free.
                int addStartAtSeconds = findSuggestedAddStartAtSeconds(pumpData.getMark(), data);
                if (addStartAtSeconds < 0) {
                    // The day is full: a short toast is shown and the schedule popup is not
                    // opened.
                    Toast.makeText(AquaPlusValveNewActivity.this, "计划已经安排满，无法再添加数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Add mode: true, row index -1 and no item string. The suggested start is passed
                // on as the last argument.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), true, data, -1, null,flow_unit,addStartAtSeconds);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Switches the adapter's rows between edit and delete behaviour. A successful save
                // unchecks this.
                aquaPlusNewPumpValveScheduleAdapter.setDelete(isChecked);
            }
        });
        aquaPlusNewPumpValveScheduleAdapter.setOnItemClickListener(new AquaPlusNewPumpValveScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String type, ArrayList<String> data, int position, String itemString) {
                // Editing an existing row passes its index and text and no suggested start.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), false, data, position, itemString,flow_unit);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The adapter reports the full list after a change such as a deletion. It is joined back
        // with spaces into the field for that mode.
        aquaPlusNewPumpValveScheduleAdapter.setOnDataChangeListener(new AquaPlusNewPumpValveScheduleAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged(String type, ArrayList<String> data, int position, String itemString) {
                switch (type) {
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(data, " "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(data, " "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(data, " "));
                        break;
                }
            }
        });

        // The popup returns the whole updated list for the mode. After storing it, the adapter is
        // refreshed from pumpData so the rows match.
        aquaPlusPumpValveSchedulePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveSchedulePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type, ArrayList<String> data) {
                switch (type) {
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(data, " "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(data, " "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(data, " "));
                        break;
                }
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData,flow_unit);

            }
        });

        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                // The top picker offers every detector position except the one chosen as bottom,
                // with "0" (none) placed first. For example, positions 1,2,3 with bottom "2" give
                // ["0","1","3"].
                ArrayList<String> positions = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String position = wd.get(i).getPosition();
                    if (!btn_bottom_water_detector.getText().toString().equals(position)) {
                        positions.add(position);
                    }
                }
                positions.add(0,"0");
                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), positions);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                // Mirror of the top picker: it excludes the position currently chosen as top.
                ArrayList<String> positions = new ArrayList<>();
                for (int i =0;i<wd.size();i++) {
                    String position = wd.get(i).getPosition();

                    if (!btn_top_water_detector.getText().toString().equals(position)) {
                        positions.add(position);
                    }
                }
                positions.add(0,"0");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), positions);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watchdog popup works in minutes, so "10min" is passed as "10".
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaPlusAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String value) {
                // The type string echoed by the popup says which part of wd_set changed. The
                // button text and wd_set are updated together.
                switch (type) {
                    case "top":
                        btn_top_water_detector.setText(value);
                        wd_set[0] = value;
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(value);
                        wd_set[1] = value;
                        break;
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(value + "min");
                        // A two-part setting is padded to three slots before the watchdog is
                        // stored.
                        if (wd_set.length < 3) {
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        // Minutes are stored as seconds: "10" becomes "600".
                        wd_set[2] = String.valueOf(Integer.parseInt(value) * 60);
                        break;
                }
                // Rebuilds a_w_set with "_" between parts, for example "2_5_600", in the same
                // layout that setData splits.
                pumpData.setA_w_set(ToolUtils.Array2String(wd_set, "_"));
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // && binds tighter than ||, so this reads (volume mode with no flow sensor) or
                // (moisture mode with no moisture sensor). In that case nothing is sent.
                if (pumpData.getMark().equals("1") && pumpData.getS_flow().equals("0") || pumpData.getMark().equals("2") && pumpData.getSensor_wcs().equals("0")) {
                    // The message follows the mode, and the dialog closes itself after 2000 ms.
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusValveNewActivity.this, pumpData.getMark().equals("1") ? "Please select flow sensor" : "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                }

                // The countdown starts before the request. The subscription reply stops it, or
                // lambdaError ends it on failure.
                loaddingDialog.startCountDown();
                HashMap<String, Object> data = new HashMap<>();
                HashMap<String, Object> updateInfoData = new HashMap<>();
                data.put("function", "setting");
                data.put("modelName", "plus_aqua_device");
                // Strip display-only fields before sending the settings
                AquaPlusJsonBean.PumpDTO saveData = new Gson().fromJson(new Gson().toJson(pumpData), AquaPlusJsonBean.PumpDTO.class);
                saveData.setCd_sec(null);
                // These setters change a copy of pumpData, so pumpData keeps its values whether
                // or not the save succeeds.
                saveData.setManual(null);
                saveData.setName_port(null);
                saveData.setTitle(null);
                saveData.setForm(null);
                saveData.setPos(null);
                saveData.setOutp(null);
                saveData.setId(null);
                saveData.setS_on(null);
                saveData.setL_set(null);


                // Converts the trimmed copy into a map for the request. Default Gson leaves null
                // fields out of the JSON, so the cleared fields are absent, and any numeric field
                // becomes a Double.
                updateInfoData = new Gson().fromJson(new Gson().toJson(saveData), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                data.put("data", updateInfoData);
                LogUtil.d(data.toString());

                // Set just before the request and cleared if it fails. The subscription started in
                // onResume acts on a device reply only while this is true.
                isSave = true;
                // Success does nothing here. The loading dialog waits for the device reply
                // delivered to the onResume subscription.
                LambdaUtils.getInstance().plus_aqua_project(data, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        if (data.startsWith("LambdaUtilsError:")) {
                            // Clearing the flag makes a later device reply for this attempt get
                            // ignored.
                            isSave = false;
                            loaddingDialog.lambdaError();
                            return;
                        }
                    }
                });
            }
        });
    }

    // Suggests a start time (in seconds) for a new schedule entry that doesn't overlap existing ones; -1 if the day is full
    private int findSuggestedAddStartAtSeconds(String mark, ArrayList<String> existingData) {
        // With no entries, the suggestion is midnight.
        if (existingData == null || existingData.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }

        // The ranges come back sorted by start and merged, so ranges do not touch and each range
        // ends before the next one starts.
        ArrayList<int[]> occupiedRanges = buildMergedRanges(mark, existingData);
        if (occupiedRanges.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }

        // The last merged range has the latest end. Ends are exclusive in isCoveredByRanges, so
        // this end is free whenever it is ≤ 86280. For example, [3600,4200] and [7200,7800]
        // suggest 7800.
        int defaultCandidate = occupiedRanges.get(occupiedRanges.size() - 1)[1];
        if (defaultCandidate <= MAX_ADD_START_SECONDS && !isCoveredByRanges(defaultCandidate, occupiedRanges)) {
            return defaultCandidate;
        }

        // Reached only when the last end passes 23:58. The loop takes the first range end that
        // lies before the next range's start, a gap after it. For example, [0,600] and
        // [1200,86400] give 600. For the last range, 86280 is tried and is usually covered.
        for (int i = 0; i < occupiedRanges.size(); i++) {
            int candidate = Math.min(occupiedRanges.get(i)[1], MAX_ADD_START_SECONDS);
            int nextStart = i < occupiedRanges.size() - 1 ? occupiedRanges.get(i + 1)[0] : Integer.MAX_VALUE;
            if (candidate > MAX_ADD_START_SECONDS || candidate >= nextStart) {
                continue;
            }
            if (!isCoveredByRanges(candidate, occupiedRanges)) {
                return candidate;
            }
        }

        // Last resort: scans whole minutes from midnight. A single range [3600,86400] gives 0,
        // while [0,86400] leaves nothing free and the method returns -1.
        int gapCandidate = findNearestAvailableMinute(occupiedRanges);
        if (gapCandidate >= 0) {
            return gapCandidate;
        }

        return -1;
    }

    // Parses the "_"-separated entries into [start, end] ranges, sorted by start and merged where they overlap
    private ArrayList<int[]> buildMergedRanges(String mark, ArrayList<String> existingData) {
        ArrayList<int[]> ranges = new ArrayList<>();

        for (int i = 0; i < existingData.size(); i++) {
            // Each entry's parts are separated by "_". Part 1 is the start second, and entries
            // with fewer than two parts are skipped.
            ArrayList<String> itemData = ToolUtils.getStringArrayList(existingData.get(i), "_");
            if (itemData.size() < 2) {
                continue;
            }

            try {
                int start = Integer.parseInt(itemData.get(1));
                int end = start;

                // In moisture mode, part 2 is the end second. In other modes, the end is start +
                // part 3 × part 4 with negatives clamped to 0. For example, start 3600 with parts
                // 300 and 4 ends at 4800. With fewer parts, the range has zero length and covers
                // nothing.
                if ("2".equals(mark)) {
                    if (itemData.size() >= 3) {
                        end = Integer.parseInt(itemData.get(2));
                    }
                } else if (itemData.size() >= 5) {
                    int delay = Integer.parseInt(itemData.get(3));
                    int repeat = Integer.parseInt(itemData.get(4));
                    end = start + Math.max(0, delay) * Math.max(0, repeat);
                }

                if (end < start) {
                    end = start;
                }

                ranges.add(new int[]{start, end});
            } catch (Exception ignored) {
            }
        }

        // Zero or one range needs no sorting or merging.
        if (ranges.size() <= 1) {
            return ranges;
        }

        Collections.sort(ranges, (left, right) -> Integer.compare(left[0], right[0]));
        ArrayList<int[]> merged = new ArrayList<>();
        int[] current = ranges.get(0);
        for (int i = 1; i < ranges.size(); i++) {
            int[] next = ranges.get(i);
            // Overlapping and touching ranges merge. [0,600] and [600,900] become [0,900], and
            // [0,600] with [300,400] stays [0,600] through the max. Ranges are merged by updating
            // the first array in place.
            if (next[0] <= current[1]) {
                current[1] = Math.max(current[1], next[1]);
            } else {
                merged.add(current);
                current = next;
            }
        }
        merged.add(current);
        return merged;
    }

    private boolean isCoveredByRanges(int second, ArrayList<int[]> ranges) {
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            // The start is inclusive and the end exclusive, so a zero-length range never covers
            // anything and a range's end second counts as free.
            if (second >= range[0] && second < range[1]) {
                return true;
            }
        }
        return false;
    }

    private int findNearestAvailableMinute(ArrayList<int[]> ranges) {
        // Checks 0, 60, … 86280: 1439 candidates, one per minute up to 23:58.
        for (int second = 0; second <= MAX_ADD_START_SECONDS; second += 60) {
            if (!isCoveredByRanges(second, ranges)) {
                return second;
            }
        }
        return -1;
    }

    // Turns the 7-bit weekday mask (highest bit = SAT, lowest bit = SUN) into a day list
    private String getRepeatText(String weekdayInTime) {

        // The mask is parsed as a decimal number and left-padded to seven binary digits. For
        // example, "65" becomes "1000001". Non-numeric text throws NumberFormatException.
        String binary = Integer.toBinaryString(Integer.parseInt(weekdayInTime));
        binary = String.format("%7s", binary).replace(" ", "0");
        // Splits into single digits and drops any empty pieces, so index i lines up with bit 6−i.
        ArrayList<String> split = ToolUtils.getStringArrayList(binary, "");
        split.removeIf(String::isEmpty);

        StringBuilder date = new StringBuilder();
        for (int i = 0; i < split.size(); i++) {
            if (split.get(i).equals("1")) {
                // Days are prepended, except Sunday, which is appended. The comma goes on the
                // matching side, so "62" (0111110) builds "MON,TUE,WED,THU,FRI" and "65" gives
                // "SAT,SUN". A mask of "0" yields an empty string.
                if (date.length() > 0) {
                    if (i == 6) {
                        date.append(",");
                    } else {
                        date.insert(0, ",");
                    }
                }

                switch (i) {
                    case 0:
                        date.insert(0, "SAT");
                        break;
                    case 1:
                        date.insert(0, "FRI");
                        break;
                    case 2:
                        date.insert(0, "THU");
                        break;
                    case 3:
                        date.insert(0, "WED");
                        break;
                    case 4:
                        date.insert(0, "TUE");
                        break;
                    case 5:
                        date.insert(0, "MON");
                        break;
                    case 6:
                        date.append("SUN");
                        break;
                }
            }
        }

        return date.toString();
    }

    @Override
    public void onStart() {
        // Runs after onCreate on the first launch, so the server copy redraws over the Intent
        // data. It runs again on each return to the screen.
        super.onStart();

        // getData loads the current settings on every start.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on every resume and cancels in onPause.
        SubscriptionUtil.getInstance().subscribe(pumpData.getMac(), new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> data) {
                // Replies are acted on only while a save is pending. The flag is cleared at once,
                // so a second reply for the same save is ignored.
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // tReply "1" counts as success: the countdown shows the result, and
                            // after 2 s the dialog closes, delete mode is turned off, and getData
                            // reloads the saved settings.
                            if (data.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        cb_delete.setChecked(false);
                                        getData();


                                    }
                                }, 2 * 1000);
                            } else {
                                isSave = false;
                                // Any other reply shows failure and closes the dialog after 2 s.
                                // pumpData keeps the user's edits, so Save can be tried again.
                                loaddingDialog.stopCountDown(false);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                    }
                                }, 2 * 1000);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(ApiException data) {
                // Subscription errors are only logged. A pending save is then left to the loading
                // dialog's countdown.
                LogUtil.e(data.toString());
            }
        });
    }

    private void getData() {
        // Asks for deviceInfo for this mac and output. On success, the parsed reply replaces
        // pumpData and setData redraws the screen. On error, the current pumpData and screen stay
        // as they are.
        loaddingDialog.show();
        HashMap<String, Object> data = new HashMap<>();
        data.put("function", "deviceInfo");
        data.put("mac", pumpData.getMac());
        data.put("type_position_output", pumpData.getType_position_output());

        LambdaUtils.getInstance().plus_aqua_project(data, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.dismiss();
                    return;
                }
                // A new object replaces pumpData, so unsaved edits are discarded and later edits
                // no longer reach the entry inside valveList.
                pumpData = new Gson().fromJson(data, AquaPlusJsonBean.PumpDTO.class);
                setData();
                loaddingDialog.dismiss();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the subscription opened in onResume, so replies that arrive while paused are not
        // handled.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
