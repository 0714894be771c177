/*
 * Lets the user edit the watering settings of one pump output and send them to the device. The
 * pump is picked from the pump groups passed in the intent, and its PumpDTO is held in pumpData.
 * setData shows the panel for the pump's mode, and each popup and adapter listener writes its
 * edits straight back into pumpData. Only the rename and the save button send anything. onStart
 * reloads pumpData from the server, and onResume subscribes to device replies. A save sets isSave,
 * and it only finishes when that subscription receives a reply. The subscription is closed again
 * in onPause.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveLinkAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusLinkPopuWindow;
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
 * Every listener reads and mutates the same pumpData, so after getData swaps in a new object,
 * later edits apply to the new one.
 */
public class AquaPlusPumpNewActivity extends BaseActivity {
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
    private RecyclerView recycler_link;
    private AppCompatButton btn_save;

    /**
     * Pumps grouped in nested lists; item_position selects the group and position selects the pump
     * within it.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    /**
     * Valve groups, in the same nested shape as pumpList; the link adapter and the grid's span
     * lookup both read this list.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Moisture sensors offered in By Moisture mode, matched against pumpData's sensor_wcs by their
     * position string.
     */
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;
    /**
     * Index of the pump inside the group chosen by item_position.
     */
    private int position;
    private int item_position;
    /**
     * The pump being edited; it starts as an element of pumpList and is replaced by a freshly
     * parsed object after each successful getData.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;
    /**
     * Port name shown after the title, and the text the rename dialog opens with; it changes only
     * after the server accepts a rename.
     */
    private String name_port;
    private SetNameDialog setNameDialog;
    private AquaPlusPumpValveModePopupWindow aquaPlusPumpValveModePopupWindow;
    private AquaPlusNewPumpValveScheduleAdapter aquaPlusNewPumpValveScheduleAdapter;
    private AquaPlusNewPumpValveSelectSensorPopuWindow aquaPlusNewPumpValveSelectSensorPopuWindow;
    private AquaPlusPumpValveSchedulePopupWindow aquaPlusPumpValveSchedulePopupWindow;
    private AquaPlusPumpValveRepeatPopupWindow aquaPlusPumpValveRepeatPopupWindow;
    /**
     * Starts as "0" but initData overwrites it with the intent extra, which is null when that
     * extra is absent.
     */
    private String flow_unit = "0";
    private LoaddingDialog loaddingDialog;
    /**
     * True from the moment a save request is sent until the first device reply is handled or the
     * request itself fails.
     */
    boolean isSave;
    /**
     * Auto-filling values split from a_w_set on "_": top detector, bottom detector and, when
     * present, the watchdog time in seconds.
     */
    private String[] wd_set;
    private AquaPlusAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private AquaPlusLinkPopuWindow aquaPlusLinkPopuWindow;
    /**
     * Link masks keyed by 1-based valve-group number, with each value a binary digit string; it is
     * rebuilt from l_set whenever Link mode is shown.
     */
    private HashMap<String, String> linkMap;
    private AquaPlusPumpValveLinkAdapter aquaPlusValveAdapter;
    /**
     * Start time suggested for a new schedule entry when the schedule is empty or has no parsable
     * entries.
     */
    private static final int DEFAULT_ADD_START_SECONDS = 0;
    /**
     * Latest start, in seconds, the add button will suggest; 86280 equals 86400 minus 120, which
     * is 23:58 counted from zero.
     */
    private static final int MAX_ADD_START_SECONDS = 86280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the views must exist before the adapters attach to them, and adapters
        // and popups must exist before setData fills them and before initClick registers listeners
        // on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_pump_new);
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
        recycler_link = findViewById(R.id.recycler_link);
        btn_save = findViewById(R.id.btn_save);
    }

    private void initAdapter() {
        // One schedule adapter serves all three schedule modes; setData tells it which mark's list
        // to show.
        aquaPlusNewPumpValveScheduleAdapter = new AquaPlusNewPumpValveScheduleAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(linearLayoutManager);
        recycler_schedule.setAdapter(aquaPlusNewPumpValveScheduleAdapter);

        aquaPlusValveAdapter = new AquaPlusPumpValveLinkAdapter(this);
        // Two-column grid for the valve groups in Link mode; the span lookup reads valveList, so
        // it must be loaded before the grid lays out any items.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 当该组阀门数量大于6时占满两列，否则占一列
                return valveList.get(position).size() > 6 ? 2 : 1;
            }
        });
        recycler_link.setLayoutManager(gridLayoutManager);
        recycler_link.setAdapter(aquaPlusValveAdapter);
    }

    private void initPopup() {
        // Every dialog and popup is made once here and reused, so the listeners registered in
        // initClick stay attached for the activity's lifetime.
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
        aquaPlusPumpValveRepeatPopupWindow = new AquaPlusPumpValveRepeatPopupWindow(this);
        aquaPlusPumpValveModePopupWindow = new AquaPlusPumpValveModePopupWindow(this);
        aquaPlusPumpValveSchedulePopupWindow = new AquaPlusPumpValveSchedulePopupWindow(this);
        aquaPlusNewPumpValveSelectSensorPopuWindow = new AquaPlusNewPumpValveSelectSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaPlusAutoWeterPopuWindow(this);
        aquaPlusLinkPopuWindow = new AquaPlusLinkPopuWindow(this);
    }

    private void initData() {
        // The extras are cast unchecked from Serializable, and they must hold the nested list
        // types declared on the fields.
        pumpList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) getIntent().getSerializableExtra("medium");
        flow = (ArrayList<AquaPlusJsonBean.FlowDTO>) getIntent().getSerializableExtra("flow");
        wd = (ArrayList<AquaPlusJsonBean.WdDTO>) getIntent().getSerializableExtra("wd");
        // A missing position or item_position defaults to 0, which selects the first pump of the
        // first group.
        position = getIntent().getIntExtra("position", 0);
        flow_unit = getIntent().getStringExtra("flow_unit");
        item_position = getIntent().getIntExtra("item_position", 0);

        // pumpData refers to the list element itself, so edits to it also change the entry inside
        // pumpList.
        pumpData = pumpList.get(item_position).get(position);
        setData();
    }

    private void setData() {
        // Fills the screen from pumpData for its current mark; initData calls it, and getData
        // calls it again after each reload.
        name_port = pumpData.getName_port();
        tv_name.setText(pumpData.getTitle() + "-" + name_port);
        // A mark outside "0"–"4" matches no case and leaves every panel and label as it was.
        switch (pumpData.getMark()) {
            case "0":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.GONE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                tv_mode.setText("By Time");
                // The adapter takes the mark together with the whole PumpDTO and picks that mode's
                // schedule string from it.
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                break;
            case "1":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_volume_white);
                tv_mode.setText("By Volume");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                // "0" means no flow sensor is chosen, and the save button rejects By Volume while
                // s_flow is still "0".
                if (pumpData.getS_flow().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    // The loop does not break, so if several flows share a position the last one's
                    // name wins; if none matches, the label keeps its previous text.
                    for (int i = 0; i < flow.size(); i++) {
                        if (pumpData.getS_flow().equals(flow.get(i).getPosition())) {
                            tv_sensor.setText(flow.get(i).getName());
                        }
                    }
                }
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                break;
            case "2":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                ll_repeat.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                tv_mode.setText("By Moisture");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                // As with s_flow, "0" means no moisture sensor is chosen, and save is refused in
                // By Moisture mode while it stays "0".
                if (pumpData.getSensor_wcs().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    for (int i = 0; i < medium.size(); i++) {
                        if (pumpData.getSensor_wcs().equals(medium.get(i).getPosition())) {
                            tv_sensor.setText(medium.get(i).getName());
                        }
                    }
                }
                break;
            case "3":
                ll_schedule.setVisibility(View.GONE);
                ll_auto_filling.setVisibility(View.VISIBLE);
                recycler_link.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_auto_white);
                tv_mode.setText("Auto-Filling");
                // An empty setting is treated as "0_0_0": no top detector, no bottom detector and
                // no watchdog time.
                if (pumpData.getA_w_set().equals("")) {
                    wd_set = new String[]{"0", "0", "0"};
                } else {
                    // For example, "2_3_1800" gives a top detector of "2", a bottom detector of
                    // "3" and a watchdog of 1800 seconds.
                    wd_set = pumpData.getA_w_set().split("_");
                }
                btn_top_water_detector.setText(wd_set[0]);
                btn_bottom_water_detector.setText(wd_set[1]);
                // Values made of only two parts have no watchdog entry, so the timer shows 0min;
                // the confirm listener later extends the array if a watchdog time is set.
                if (wd_set.length < 3) {
                    btn_watchdog_timer.setText("0min");
                } else {
                    // Seconds become whole minutes by integer division, so 1800 shows "30min" and
                    // 90 shows "1min".
                    btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                }
                break;
            case "4":
                ll_schedule.setVisibility(View.GONE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_link_white);
                tv_mode.setText("Link");
                // A new map is made on each call, so links from an earlier load do not carry over.
                linkMap = new HashMap<>();
                if (!pumpData.getL_set().isEmpty()) {
                    // l_set holds space-separated "group_mask" pairs with the mask in decimal; for
                    // example, "1_5 2_3" gives group "1" → "101" and group "2" → "11".
                    String[] strings = pumpData.getL_set().split(" ");
                    ArrayList<String> getStringArrayList = ToolUtils.getStringArrayList(strings);
                    for (int i = 0; i < getStringArrayList.size(); i++) {
                        String[] link_map = getStringArrayList.get(i).split("_");
                        // toBinaryString drops leading zeros, so the adapter receives only as many
                        // digits as the highest set bit needs.
                        String stringBuilder = Integer.toBinaryString(Integer.parseInt(link_map[1]));
                        linkMap.put(link_map[0], stringBuilder);
                    }
                }
                // The adapter receives the same linkMap object that the link popup's listener
                // later updates.
                aquaPlusValveAdapter.setData(valveList, linkMap);
                break;
        }
    }

    /**
     * Wires every control to the popups, and each popup's result back into pumpData; apart from
     * the rename, nothing reaches the device until save is pressed.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog opens with the last name the server accepted, not with whatever was typed
        // before.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNameDialog.setData(name_port);
                setNameDialog.show();
            }
        });
        // A rename is sent on its own, at once, carrying only the mac, the output id and the new
        // name, and is independent of the save button.
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                HashMap<String, Object> requestMap = new HashMap<>();
                HashMap<String, Object> dataMap = new HashMap<>();
                requestMap.put("function", "setting");
                requestMap.put("modelName", "plus_aqua_device");
                dataMap.put("mac", pumpData.getMac());
                dataMap.put("type_position_output", pumpData.getType_position_output());
                dataMap.put("name_port", name);
                requestMap.put("data", dataMap);
                LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        // Failures come back as strings starting with "LambdaUtilsError:"; the
                        // error dialog is closed by a delayed post after 3 seconds, and the shown
                        // name is left unchanged.
                        if (data.startsWith("LambdaUtilsError" + ":")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusPumpNewActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            return;
                        }
                        // Only a successful reply updates name_port, so the next edit opens with
                        // the accepted name.
                        name_port = name;
                        tv_name.setText(pumpData.getTitle() + "-" + name);
                    }
                });
            }
        });
        ll_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is given the current mark, together with a flag the popup interprets.
                aquaPlusPumpValveModePopupWindow.setData(pumpData.getMark(), true);
                aquaPlusPumpValveModePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusPumpValveModePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveModePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mark) {
                // Changing the mode only sets the mark; the schedules, sensors, weekdays and other
                // mode settings on pumpData are kept, so switching back shows them again.
                pumpData.setMark(mark);
                // Unchecking the box runs its listener, when the state actually changes, and turns
                // the schedule adapter's delete mode off before the new mode's list is shown.
                cb_delete.setChecked(false);
                // The cases repeat setData's panel logic for each mark, applied to the pumpData
                // being edited rather than to a reloaded one.
                switch (mark) {
                    case "0":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        recycler_link.setVisibility(View.GONE);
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
                        recycler_link.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.VISIBLE);
                        ll_repeat.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_volume_white);
                        tv_mode.setText("By Volume");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                        if (pumpData.getS_flow().equals("0")) {
                            tv_sensor.setText("Sensor");
                        } else {
                            for (int i = 0; i < flow.size(); i++) {
                                if (pumpData.getS_flow().equals(flow.get(i).getPosition())) {
                                    tv_sensor.setText(flow.get(i).getName());
                                }
                            }
                        }
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                    case "2":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        recycler_link.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.VISIBLE);
                        ll_repeat.setVisibility(View.GONE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                        tv_mode.setText("By Moisture");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                        if (pumpData.getSensor_wcs().equals("0")) {
                            tv_sensor.setText("Sensor");
                        } else {
                            for (int i = 0; i < medium.size(); i++) {
                                if (pumpData.getSensor_wcs().equals(medium.get(i).getPosition())) {
                                    tv_sensor.setText(medium.get(i).getName());
                                }
                            }
                        }
                        break;
                    case "3":
                        ll_schedule.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.VISIBLE);
                        recycler_link.setVisibility(View.GONE);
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
                    case "4":
                        ll_schedule.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.GONE);
                        recycler_link.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_link_white);
                        tv_mode.setText("Link");
                        linkMap = new HashMap<>();
                        if (!pumpData.getL_set().isEmpty()) {
                            String[] strings = pumpData.getL_set().split(" ");
                            ArrayList<String> getStringArrayList = ToolUtils.getStringArrayList(strings);
                            for (int i = 0; i < getStringArrayList.size(); i++) {
                                String[] link_map = getStringArrayList.get(i).split("_");
                                String stringBuilder = Integer.toBinaryString(Integer.parseInt(link_map[1]));
                                linkMap.put(link_map[0], stringBuilder);
                            }
                        }
                        aquaPlusValveAdapter.setData(valveList, linkMap);
                        break;
                }
            }
        });
        ll_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sensor row is only visible in By Volume and By Moisture; for any other mark
                // the popup opens with whatever data it was last given.
                switch (pumpData.getMark()) {
                    case "1":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("1", flow, pumpData.getS_flow());
                        break;
                    case "2":
                        // medium holds MediumDataDTO rather than FlowDTO, so it is passed as a raw
                        // List to the same setData signature.
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("2", (List) medium, pumpData.getSensor_wcs());
                        break;
                }
                aquaPlusNewPumpValveSelectSensorPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusNewPumpValveSelectSensorPopuWindow.setOnButtonClickListener(new AquaPlusNewPumpValveSelectSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mark, String value, String name) {
                // The popup returns the mark it was opened with, so the value goes into s_flow for
                // By Volume and into sensor_wcs for By Moisture.
                switch (mark) {
                    case "1":
                        pumpData.setS_flow(value);
                        break;
                    case "2":
                        pumpData.setSensor_wcs(value);
                        break;
                }
                tv_sensor.setText(name);
            }
        });
        ll_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each schedule mode keeps its own weekday value, so the popup opens with the one
                // that belongs to the current mode.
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
            @Override
            public void onButtonClick(String data) {
                // The chosen weekday value is stored for the current mode only and then rendered
                // by getRepeatText, for example "65" as "SAT,SUN".
                switch (pumpData.getMark()) {
                    case "0":
                        pumpData.setWeekdayInTime(data);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                        break;
                    case "1":
                        pumpData.setWeekdayInVolume(data);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedules are stored as one space-separated string per mode; an empty string
                // becomes an empty list, so the popup and the slot search start from nothing.
                ArrayList<String> list = new ArrayList<>();
                switch (pumpData.getMark()) {
                    case "0":
                        list = pumpData.getByTimer_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByTimer_set(), " ");
                        break;
                    case "1":
                        list = pumpData.getByVolume_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByVolume_set(), " ");
                        break;
                    case "2":
                        list = pumpData.getByMoist_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByMoist_set(), " ");
                        break;
                }

                // Proposes a start time that does not fall inside any existing entry; a negative
                // result means every minute slot up to MAX_ADD_START_SECONDS is taken.
                int suggestedStartAtSeconds = findSuggestedAddStartAtSeconds(pumpData.getMark(), list);
                if (suggestedStartAtSeconds < 0) {
                    Toast.makeText(AquaPlusPumpNewActivity.this, "计划已经安排满，无法再添加数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A position of -1 and a null item open the popup in add mode, with the suggested
                // start preset.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), true, list, -1, null, flow_unit, suggestedStartAtSeconds);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter receives the box's checked state as its delete-mode flag.
                aquaPlusNewPumpValveScheduleAdapter.setDelete(isChecked);
            }
        });
        aquaPlusNewPumpValveScheduleAdapter.setOnItemClickListener(new AquaPlusNewPumpValveScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String mark, ArrayList<String> list, int position, String item) {
                // Editing passes the clicked entry's index and text and no suggested start, since
                // the entry already has its own time.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), false, list, position, item, flow_unit);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusNewPumpValveScheduleAdapter.setOnDataChangeListener(new AquaPlusNewPumpValveScheduleAdapter.OnDataChangeListener() {

            @Override
            public void onDataChanged(String mark, ArrayList<String> list, int position, String item) {

                // The adapter reports its changed list, for example after a delete, and the list
                // is joined back with spaces into the current mode's schedule field.
                switch (mark) {
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(list, " "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(list, " "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(list, " "));
                        break;
                    default:
                        break;
                }
            }
        });
        aquaPlusPumpValveSchedulePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveSchedulePopupWindow.OnButtonClickListener() {

            @Override
            public void onButtonClick(String mark, ArrayList<String> list) {
                // The popup hands back the whole list with the added or edited entry, and it is
                // written into the field for the mark the popup was opened with.
                switch (mark) {
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(list, " "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(list, " "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(list, " "));
                        break;
                    default:
                        break;
                }
                // The adapter is refilled from pumpData so it shows the schedule string that was
                // just stored.
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices are the detector positions from the intent, minus the one already
                // set as the bottom detector, so top and bottom cannot be the same.
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String position = wd.get(i).getPosition();
                    if (!btn_bottom_water_detector.getText().toString().equals(position)) {
                        data.add(position);
                    }
                }
                // "0", meaning no detector, is always offered first.
                data.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), data);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the top detector: the position currently set as the top detector is
                // left out of the choices.
                ArrayList<String> data = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String position = wd.get(i).getPosition();
                    if (!btn_top_water_detector.getText().toString().equals(position)) {
                        data.add(position);
                    }
                }
                data.add(0, "0");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), data);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the current minutes with the "min" suffix stripped, for
                // example "30" from "30min".
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaPlusAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String mark, String value) {
                // The popup echoes the key it was opened with, which selects the wd_set slot to
                // update.
                switch (mark) {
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
                        // Values that had only two parts are padded to three; copyOf fills the new
                        // slot with null until the line below sets it.
                        if (wd_set.length < 3) {
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        // Minutes entered are stored as seconds, so 30 becomes "1800", the reverse
                        // of the division in setData.
                        wd_set[2] = String.valueOf(Integer.parseInt(value) * 60);
                        break;
                }
                // a_w_set is rebuilt from all slots after each change, for example "2_3_1800".
                pumpData.setA_w_set(ToolUtils.Array2String(wd_set, "_"));
            }
        });
        aquaPlusValveAdapter.setOnItemClickListener(new AquaPlusPumpValveLinkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, String data) {
                // The popup receives the clicked group's index, the full valve list and that
                // group's current binary mask.
                aquaPlusLinkPopuWindow.setData(position, valveList, data);
                aquaPlusLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusLinkPopuWindow.setOnButtonClickListener(new AquaPlusLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(int position, String data) {
                // The popup's index is 0-based, while the keys in l_set are 1-based, so index 0
                // updates group "1".
                linkMap.put(String.valueOf(position + 1), data);
                aquaPlusValveAdapter.setData(valveList, linkMap);
                ArrayList<String> list = new ArrayList<>();
                // l_set is rebuilt from the whole map, with each binary mask turned back into
                // decimal, for example "101" → "1_5"; HashMap iteration order decides the order of
                // the pairs.
                for (String i : linkMap.keySet()) {
                    String key = i.toString();
                    list.add(key + "_" + Integer.parseInt(linkMap.get(key), 2));
                }
                pumpData.setL_set(ToolUtils.Array2String(list, " "));
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A volume or moisture schedule without a chosen sensor is refused before anything
                // is sent, and the message closes itself after 2 seconds.
                if ((pumpData.getMark().equals("1") && pumpData.getS_flow().equals("0")) || (pumpData.getMark().equals("2") && pumpData.getSensor_wcs().equals("0"))) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaPlusPumpNewActivity.this, pumpData.getMark().equals("1") ? "Please select flow sensor" : "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                }
                // The countdown dialog stays up until the subscription's reply stops it, or until
                // a request error ends it.
                loaddingDialog.startCountDown();
                HashMap<String, Object> requestMap = new HashMap<>();
                HashMap<String, Object> dataMap = new HashMap<>();
                requestMap.put("function", "setting");
                requestMap.put("modelName", "plus_aqua_device");
                // These fields are cleared on a copy of pumpData before serializing. Gson leaves null
                // fields out by default, so they are not sent. A successful save reloads pumpData
                // through getData.
                AquaPlusJsonBean.PumpDTO saveData = new Gson().fromJson(new Gson().toJson(pumpData), AquaPlusJsonBean.PumpDTO.class);
                saveData.setCd_sec(null);
                saveData.setManual(null);
                saveData.setName_port(null);
                saveData.setTitle(null);
                saveData.setForm(null);
                saveData.setPos(null);
                saveData.setOutp(null);
                saveData.setId(null);
                saveData.setS_on(null);
                // The JSON round trip turns saveData into a plain map so it can sit under "data"
                // like the other requests.
                requestMap.put("data", new Gson().fromJson(new Gson().toJson(saveData), new TypeToken<HashMap<String, Object>>() {
                    // 用于泛型转换
                }.getType()));
                // The logged map shows exactly what is sent, after the null fields have been
                // dropped.
                LogUtil.d(requestMap.toString());
                // isSave marks that a device reply is awaited. The subscription opened in onResume
                // ignores replies while it is false. It is set before the request, so a reply that
                // comes before the request returns is not lost.
                isSave = true;
                // The request callback only handles failure; success is reported by the device
                // reply on the subscription opened in onResume.
                LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String data) {
                        // On failure isSave is cleared, so a later unrelated reply is not taken as
                        // the result of this save.
                        if (data.startsWith("LambdaUtilsError" + ":")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                            return;
                        }
                    }
                });
            }
        });
    }

    /**
     * Suggests a start time for a new entry. An empty or unparsable schedule gives 0. Otherwise it
     * offers the end of the last merged range, then the first gap after any range, and finally the
     * first free whole minute.
     */
    private int findSuggestedAddStartAtSeconds(String mark, ArrayList<String> items) {
        if (items == null || items.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }

        // Entries are turned into sorted, non-overlapping [start, end) ranges.
        ArrayList<int[]> occupiedRanges = buildMergedRanges(mark, items);
        if (occupiedRanges.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }

        // Being sorted and merged, the last range has the largest end; for example, ranges [0,600]
        // and [1200,1800] give 1800.
        int lastEnd = occupiedRanges.get(occupiedRanges.size() - 1)[1];
        // lastEnd is only used when it is not past the limit; because ranges exclude their end,
        // the range it came from does not cover it.
        if (lastEnd <= MAX_ADD_START_SECONDS && !isCoveredByRanges(lastEnd, occupiedRanges)) {
            return lastEnd;
        }

        // This is reached when the last range ends after MAX_ADD_START_SECONDS. For example, with
        // [0,600] and [1200,90000], index 0 offers 600, which is before 1200, so 600 is returned.
        for (int i = 0; i < occupiedRanges.size(); i++) {
            int candidateStart = Math.min(occupiedRanges.get(i)[1], MAX_ADD_START_SECONDS);
            if (candidateStart > MAX_ADD_START_SECONDS) {
                continue;
            }

            // After the last range there is no next start, so MAX_VALUE lets its clamped end be
            // accepted when it is free.
            int nextRangeStart = i < occupiedRanges.size() - 1 ? occupiedRanges.get(i + 1)[0] : Integer.MAX_VALUE;
            if (candidateStart < nextRangeStart && !isCoveredByRanges(candidateStart, occupiedRanges)) {
                return candidateStart;
            }
        }

        // Scans from 0 in 60-second steps as a last resort; -1 is returned only when every step up
        // to the limit is covered.
        int nearestAvailableStart = findNearestAvailableMinute(occupiedRanges);
        return nearestAvailableStart >= 0 ? nearestAvailableStart : -1;
    }

    /**
     * Parses each "_"-separated entry into a [start, end] pair in seconds, sorts them by start and
     * joins overlapping or touching ranges.
     */
    private ArrayList<int[]> buildMergedRanges(String mark, ArrayList<String> items) {
        ArrayList<int[]> ranges = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Field 1 holds the start in every mode; field 0 is not used here.
            ArrayList<String> values = ToolUtils.getStringArrayList(items.get(i), "_");
            // Entries with fewer than two fields have no start and are skipped.
            if (values.size() < 2) {
                continue;
            }

            try {
                int start = Integer.parseInt(values.get(1));
                int end;
                // By Moisture entries carry their end in field 2; without it the range is
                // zero-length.
                if ("2".equals(mark)) {
                    end = values.size() >= 3 ? Integer.parseInt(values.get(2)) : start;
                } else {
                    // Timer and volume entries end after field 3 × field 4; for example,
                    // "x_100_y_10_60" spans 100 to 700. Negative factors count as 0.
                    if (values.size() >= 5) {
                        int flowRate = Integer.parseInt(values.get(3));
                        int seconds = Integer.parseInt(values.get(4));
                        end = start + Math.max(0, flowRate) * Math.max(0, seconds);
                    } else {
                        end = start;
                    }
                }
                // A range can never end before its start, so bad or reversed values collapse to a
                // zero-length range.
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

        // Sorting by start lets a single pass merge the ranges.
        Collections.sort(ranges, (o1, o2) -> Integer.compare(o1[0], o2[0]));
        ArrayList<int[]> merged = new ArrayList<>();
        int[] current = ranges.get(0);
        for (int i = 1; i < ranges.size(); i++) {
            int[] next = ranges.get(i);
            // A range that starts at or before the current end is folded in; for example, [0,600],
            // [600,900] and [1000,1200] become [0,900] and [1000,1200].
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

    /**
     * Ranges are half-open, so a time equal to a range's end counts as free, and a zero-length
     * range covers nothing.
     */
    private boolean isCoveredByRanges(int time, ArrayList<int[]> ranges) {
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            if (time >= range[0] && time < range[1]) {
                return true;
            }
        }
        return false;
    }

    private int findNearestAvailableMinute(ArrayList<int[]> ranges) {
        // Checks 0, 60, … up to 86280, which is 1439 candidate times.
        for (int time = 0; time <= MAX_ADD_START_SECONDS; time += 60) {
            if (!isCoveredByRanges(time, ranges)) {
                return time;
            }
        }
        return -1;
    }

    /**
     * Turns a decimal weekday bitmask into day names, listed Monday first and ending with Sunday.
     */
    private String getRepeatText(String week) {
        // The value is padded with leading zeros to seven binary digits; the leftmost digit (64)
        // is Saturday and the rightmost (1) is Sunday.
        String string = String.format("%7s", Integer.toBinaryString(Integer.parseInt(week))).replace(" ", "0");
        ArrayList<String> arrayString = ToolUtils.getStringArrayList(string, "");
        // Empty strings from the split are dropped so that index i counts digits only.
        arrayString.removeIf(String::isEmpty);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < arrayString.size(); i++) {
            if (arrayString.get(i).equals("1")) {
                if (stringBuilder.length() > 0) {
                    // Sunday is always appended at the end, while every other day is put in front.
                    // Digits are read from Saturday down to Monday, so "6" (0000110) gives "TUE"
                    // and then "MON,TUE", and "65" gives "SAT,SUN".
                    if (i == 6) {
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.insert(0, ",");
                    }
                }
                switch (i) {
                    case 0:
                        stringBuilder.insert(0, "SAT");
                        break;
                    case 1:
                        stringBuilder.insert(0, "FRI");
                        break;
                    case 2:
                        stringBuilder.insert(0, "THU");
                        break;
                    case 3:
                        stringBuilder.insert(0, "WED");
                        break;
                    case 4:
                        stringBuilder.insert(0, "TUE");
                        break;
                    case 5:
                        stringBuilder.insert(0, "MON");
                        break;
                    case 6:
                        stringBuilder.append("SUN");
                        break;
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Runs on every start, including the first after onCreate, so the screen always ends up
     * showing the server's current data rather than the intent's copy.
     */
    @Override
    public void onStart() {
        super.onStart();
        // getData refreshes pumpData each time the screen starts.
        getData();
    }

    @Override
    protected void onResume() {
        // Replies are matched by the current pumpData's mac; onPause cancels the subscription, so
        // a reply that arrives while paused is not received.
        super.onResume();
        // The subscription is opened here and cancelled in onPause.
        SubscriptionUtil.getInstance().subscribe(pumpData.getMac(), new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Replies that arrive with no save pending are ignored.
                if (isSave) {
                    // Cleared at once, so only the first reply after a save is taken as its
                    // result.
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply of "1" means the device accepted the settings; any other
                            // value is shown as a failure.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                // The result stays visible for 2 seconds; then delete mode is
                                // turned off and getData reloads the stored settings.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        cb_delete.setChecked(false);
                                        getData();
                                    }
                                }, 2000);
                            } else {
                                // The failed result is shown for 2 seconds, and pumpData keeps the
                                // unsaved edits so the user can retry.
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
            public void onFail(ApiException exception) {
                // Subscription errors are only logged, so a save in progress stays in its
                // countdown dialog.
                LogUtil.e(exception.toString());
            }
        });
    }


    /**
     * Asks the server for this output's current settings and, on success, replaces pumpData and
     * redraws the screen with setData.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("function", "deviceInfo");
        // The mac and output id come from the pumpData in use, so a reload keeps pointing at the
        // same output.
        requestMap.put("mac", pumpData.getMac());
        requestMap.put("type_position_output", pumpData.getType_position_output());
        LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError" + ":")) {
                    loaddingDialog.dismiss();
                    return;
                }
                // The reply becomes a new PumpDTO, so the element inside pumpList is no longer the
                // object being edited; on error the old pumpData is kept.
                pumpData = new Gson().fromJson(data, AquaPlusJsonBean.PumpDTO.class);
                setData();
                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * Stops device replies while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // isSave is left as it is, so a reply received after onResume subscribes again still
        // completes a pending save.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
