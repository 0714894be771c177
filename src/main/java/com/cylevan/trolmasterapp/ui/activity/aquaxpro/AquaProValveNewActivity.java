/*
 * Edits the settings of one pump or valve output on an irrigation controller and sends them to the
 * backend. onCreate reads the chosen entry from the intent extras into pumpData, and setData draws
 * the screen from it for mark "0" (time), "1" (volume), "2" (moisture) or "3" (auto-filling).
 * Popup listeners then change pumpData in place. Save posts pumpData as an "edit", and rename
 * posts a "rename" carrying the group's whole comma-joined name list; both set isSave so that the
 * next device reply from the subscription opened in onResume ends the loading dialog. onStart, and
 * each successful reply, reload the entry through getData, which replaces pumpData and calls
 * setData again.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProNewPumpValveScheduleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveModePopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveRepeatPopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusPumpValveSchedulePopupWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAutoWeterPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProNewPumpValveSelectSensorPopuWindow;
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
 * Popups write their results into pumpData, the single entry sent on save, and the matching views
 * are updated alongside it, so a popup change reaches the server only through that object.
 */
public class AquaProValveNewActivity extends BaseActivity {

    /**
     * 版本号
     */
    private String version;

    /**
     * 灌溉控制器的mac
     */
    private String mac;
    /**
     * Read from the "isRoom" extra. True takes the entry from data (room groups) and false takes
     * it from dataList; rename reads the sibling names from the same source.
     */
    private boolean isRoom;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;

    //房间内  为true
    private ArrayList<AquaProPumpValveRoomListJsonBean> data;
    //房间外  为false
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;

    /**
     * Index of the group inside data or dataList. It defaults to 0 when the extra is absent.
     */
    private int item_position;
    /**
     * Index of this output inside its group. Rename also uses it as the slot that receives the new
     * name in the comma-joined name list.
     */
    private int position;
    /**
     * Moisture sensor display names, parallel by index to mediumIdx, whose values are matched
     * against sensor_wcs.
     */
    private ArrayList<String> medium;
    private ArrayList<String> mediumIdx;
    private ArrayList<String> listMoist;
    /**
     * Flow sensor names, parallel by index to listFlowNameIdex, whose values are matched against
     * s_flow in volume mode.
     */
    private ArrayList<String> listFlowName;
    private ArrayList<String> listFlowNameIdex;
    /**
     * Overwritten in initData by the "tickLMin" extra, which yields null if that extra is missing.
     * It is passed unchanged to the schedule adapter and popup.
     */
    private String flow_unit = "0";

    /**
     * The entry being edited. Listeners change it in place, save sends this same object, and
     * getData replaces it with the fetched copy.
     */
    private AquaProPumpValveJsonBean pumpData;


    /**
     * Name of this output, shown after the title and prefilled into the rename dialog.
     */
    private String name_port;


    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private ImageButton ib_back;
    private TextView tv_name;
    private ImageButton ib_edit;
    private ImageView iv_mode;
    private TextView tv_mode;
    private LinearLayout ll_sensor;
    private ImageButton ib_add;
    private AppCompatCheckBox cb_delete;
    private LinearLayout ll_auto_filling;
    private AppCompatButton btn_save;
    /**
     * Water detector names from ct_wd_n, parallel by index to wdIdx. The auto-filling buttons show
     * names, while wd_set stores indexes.
     */
    private ArrayList<String> wd;
    private ArrayList<String> wdIdx;
    private RecyclerView recycler_schedule;
    private AppCompatButton btn_top_water_detector;
    private AppCompatButton btn_bottom_water_detector;
    private AppCompatButton btn_watchdog_timer;
    private AquaPlusPumpValveRepeatPopupWindow aquaPlusPumpValveRepeatPopupWindow;
    private LinearLayout ll_repeat;
    private TextView tv_sensor;
    private TextView tv_repeat;
    private LinearLayout ll_schedule;
    private LinearLayout ll_mode;
    private AquaPlusPumpValveSchedulePopupWindow aquaPlusPumpValveSchedulePopupWindow;
    private AquaProNewPumpValveScheduleAdapter aquaPlusNewPumpValveScheduleAdapter;
    private AquaProNewPumpValveSelectSensorPopuWindow aquaPlusNewPumpValveSelectSensorPopuWindow;
    private AquaPlusPumpValveModePopupWindow aquaPlusPumpValveModePopupWindow;
    private AquaProAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    /**
     * Auto-filling settings as text parts: top detector index, bottom detector index and watchdog
     * seconds, with "0" meaning none. It is filled whenever mode "3" is rendered, and after each
     * auto-filling edit it is joined back with "_" into a_w_set.
     */
    private String[] wd_set;
    /**
     * Suggested start used when a mode has no schedule entries, or none that parse: second 0,
     * which is midnight.
     */
    private static final int DEFAULT_ADD_START_SECONDS = 0;
    /**
     * 24 × 3600 − 120 = 86280 seconds, which is 23:58. No suggested start is later than this.
     */
    private static final int MAX_ADD_START_SECONDS = 24 * 60 * 60 - 120;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_valve_new);
        // Order matters. Views must be bound before the adapter uses them, and initData calls
        // setData, which writes into those views and the adapter. initClick registers listeners on
        // the popups created in initPopup, so it must run after it.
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

    /**
     * The list is fed through setData(mark, pumpData, flow_unit), and the adapter reports clicks
     * and edits back through the listeners set in initClick.
     */
    private void initAdapter() {
        aquaPlusNewPumpValveScheduleAdapter = new AquaProNewPumpValveScheduleAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20));
        recycler_schedule.setLayoutManager(linearLayoutManager);
        recycler_schedule.setAdapter(aquaPlusNewPumpValveScheduleAdapter);
    }

    /**
     * One instance of each dialog and popup is kept and reused for every opening; each is refilled
     * with setData before it is shown.
     */
    private void initPopup() {
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
        aquaPlusPumpValveRepeatPopupWindow = new AquaPlusPumpValveRepeatPopupWindow(this);
        aquaPlusPumpValveModePopupWindow = new AquaPlusPumpValveModePopupWindow(this);
        aquaPlusPumpValveSchedulePopupWindow = new AquaPlusPumpValveSchedulePopupWindow(this);
        aquaPlusNewPumpValveSelectSensorPopuWindow = new AquaProNewPumpValveSelectSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaProAutoWeterPopuWindow(this);

    }


    /**
     * Reads everything the screen needs from the intent and then renders it. data or dataList must
     * contain index item_position, and that group must contain index position, or get throws
     * IndexOutOfBoundsException.
     */
    private void initData() {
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
        flow_unit = getIntent().getStringExtra("tickLMin");
        // Room groups wrap their outputs in getPumpValveList(), while plain groups are lists of
        // outputs directly.
        if (isRoom) {
            data = (ArrayList<AquaProPumpValveRoomListJsonBean>) getIntent().getSerializableExtra("Data");
            pumpData = data.get(item_position).getPumpValveList().get(position);
        } else {
            dataList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("dataList");
            pumpData = dataList.get(item_position).get(position);
        }

        setData();
    }

    /**
     * Rebuilds the detector lists and redraws the mode-specific rows from pumpData. It runs at
     * start and after each getData, so edits not yet saved are replaced by the fetched entry.
     */
    private void setData() {
        name_port = pumpData.getName_port();
        tv_name.setText(pumpData.getTitle() + "-" + name_port);
        wd = new ArrayList<>();
        // ct_wd_n is a comma-separated list of colon-joined pairs. Only the text after the first
        // colon is kept, up to any second colon. A part without a colon throws
        // ArrayIndexOutOfBoundsException.
        if (!ToolUtils.isNull(pumpData.getCt_wd_n())) {
            for (String str : pumpData.getCt_wd_n().split(",")) {
                wd.add(str.split(":")[1]);
            }

        }
        // The literal "empty" stands for no detectors. Otherwise the indexes are space-separated
        // and must line up by position with wd.
        if(pumpData.getCt_wd_idx().equals("empty")){
            wdIdx = new ArrayList<>();
        }else{
            wdIdx = ToolUtils.getStringArrayList(pumpData.getCt_wd_idx(), " ");
        }

        // Marks "0" to "3" select the mode. Any other mark leaves the mode views as they were.
        switch (pumpData.getMark()) {
            case "0":
                //定时
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.GONE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                tv_mode.setText("By Time");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                // Repeat days in timed mode come from weekdayInTime, a number whose low seven bits
                // are days; getRepeatText turns it into day names.
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                break;
            case "1":
                //体积
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_volume_white);
                tv_mode.setText("By Volume");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
                // An s_flow of "0" means no flow sensor is chosen, and the row then shows the
                // placeholder "Sensor". An index not found in listFlowNameIdex leaves the previous
                // text in place.
                if (pumpData.getS_flow().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    for (int i = 0; i < listFlowNameIdex.size(); i++) {
                        if (pumpData.getS_flow().equals(listFlowNameIdex.get(i))) {
                            tv_sensor.setText(listFlowName.get(i));
                        }
                    }
                }

                // Volume mode keeps its own day mask, weekdayInVolume, apart from the timed one.
                tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                break;
            case "2":
                //湿度
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.VISIBLE);
                // Moisture mode has no repeat row. buildMergedRanges reads an end second from its
                // entries instead of a repeat count.
                ll_repeat.setVisibility(View.GONE);
                iv_mode.setImageResource(R.mipmap.icon_mode_moist_white);
                tv_mode.setText("By Moisture");
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);

                // Same lookup as in volume mode, but sensor_wcs is matched against mediumIdx and
                // the name is taken from medium.
                if (pumpData.getSensor_wcs().equals("0")) {
                    tv_sensor.setText("Sensor");
                } else {
                    for (int i = 0; i < mediumIdx.size(); i++) {
                        if (pumpData.getSensor_wcs().equals(mediumIdx.get(i))) {
                            tv_sensor.setText(medium.get(i));
                        }
                    }
                }
                break;

            case "3":
                //自动上水
                ll_schedule.setVisibility(View.GONE);
                ll_auto_filling.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_auto_white);
                tv_mode.setText("Auto-Filling");

                // An empty a_w_set falls back to no top detector, no bottom detector and a
                // 600-second watchdog.
                if (pumpData.getA_w_set().isEmpty()) {
                    wd_set = new String[]{"0", "0", "600"};
                } else {
                    wd_set = pumpData.getA_w_set().split("_");
                }

                // The raw indexes are shown first, and "0" shows as blank. The loop below replaces
                // an index with its name only when it is found in wdIdx.
                btn_top_water_detector.setText(wd_set[0].equals("0") ? "" : wd_set[0]);
                btn_bottom_water_detector.setText(wd_set[1].equals("0") ? "" : wd_set[1]);
                // Two-part settings show "10min". Otherwise seconds are shown as whole minutes by
                // integer division, so 600 gives "10min" and 90 gives "1min".
                if (wd_set.length < 3) {
                    btn_watchdog_timer.setText("10min");
                } else {
                    btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                }


                // Looks up the names of the stored top and bottom indexes in the parallel lists. A
                // top detector whose name contains "Float Switch" clears the bottom button and
                // makes it unclickable; any other top detector makes it clickable.
                for (int i = 0; i < wdIdx.size(); i++) {
                    String wdIdx_selecting = wdIdx.get(i);
                    if (!wd_set[0].equals("0")) {
                        if (wdIdx_selecting.equals(wd_set[0])) {
                            btn_top_water_detector.setText(wd.get(i));
                            if (wd.get(i).contains("Float Switch")) {
                                btn_bottom_water_detector.setClickable(false);
                                btn_bottom_water_detector.setText("");
                            } else {
                                btn_bottom_water_detector.setClickable(true);
                            }
                        }
                    }


                    if (!wd_set[1].equals("0")) {
                        if (wdIdx_selecting.equals(wd_set[1])) {
                            btn_bottom_water_detector.setText(wd.get(i));
                        }
                    }

                }
                break;
        }


    }

    /**
     * Wires the views to their popups and the popups back to pumpData or wd_set. Nothing reaches
     * the server until save or rename.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNameDialog.setData(name_port);
                setNameDialog.show();
            }
        });

        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // The countdown is stopped either by the reply handled in onResume or through
                // lambdaError when the call fails.
                loaddingDialog.startCountDown();

                // Only action, form, id, pos, p_v and the joined name list are set on this bean;
                // the rest stays at the bean's defaults.
                ArrayList<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                bean.setAction("rename");
                bean.setForm(pumpData.getForm());
                bean.setId(pumpData.getId());
                ArrayList<String> list_name_port = new ArrayList<>();
                // The whole group's names are sent at once. Every sibling's name_port is collected
                // in order, and only the slot at position is replaced. Example: names A,B,C with
                // position 1 and new name X send "A,X,C". The names come from the intent lists,
                // not from later fetches.
                if (isRoom) {
                    for (int i = 0; i < data.get(item_position).getPumpValveList().size(); i++) {
                        list_name_port.add(data.get(item_position).getPumpValveList().get(i).getName_port());
                    }

                } else {
                    for (int i = 0; i < dataList.get(item_position).size(); i++) {
                        list_name_port.add(dataList.get(item_position).get(i).getName_port());
                    }
                }
                list_name_port.set(position, name);
                bean.setName_port(ToolUtils.Array2String(list_name_port, ","));

                bean.setPos(pumpData.getPos());
                bean.setP_v(pumpData.getP_v());
                devices.add(bean);

                HashMap<String, Object> map = new HashMap<>();
                map.put("externDeviceOperation", "batchedit");
                map.put("mac", mac);
                map.put("devices", devices);

                // isSave must be set before the call so that the reply is matched to this request.
                // A LambdaUtilsError result clears it and shows the error instead.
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

        ll_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aquaPlusPumpValveModePopupWindow.setData(pumpData.getMark(), false);
                aquaPlusPumpValveModePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusPumpValveModePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveModePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type) {
                // Changing mode only sets the mark and redraws. Each mode keeps its own schedule,
                // sensor and day fields in pumpData, so switching back shows the earlier values.
                pumpData.setMark(type);
                // If the box was checked, unchecking it also turns off delete mode in the adapter
                // through the cb_delete listener.
                cb_delete.setChecked(false);
                // Same rendering as in setData, except that wd and wdIdx are reused from the last
                // setData rather than rebuilt.
                switch (type) {
                    case "0":
                        //定时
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
                        //体积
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
                            for (int i = 0; i < listFlowNameIdex.size(); i++) {
                                if (pumpData.getS_flow().equals(listFlowNameIdex.get(i))) {
                                    tv_sensor.setText(listFlowName.get(i));
                                }
                            }
                        }

                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                    case "2":
                        //湿度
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
                            for (int i = 0; i < mediumIdx.size(); i++) {
                                if (pumpData.getSensor_wcs().equals(mediumIdx.get(i))) {
                                    tv_sensor.setText(medium.get(i));
                                }
                            }
                        }
                        break;

                    case "3":
                        //自动上水
                        ll_schedule.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_auto_white);
                        tv_mode.setText("Auto-Filling");

                        if (pumpData.getA_w_set().equals("")) {
                            wd_set = new String[]{"0", "0", "600"};
                        } else {
                            wd_set = pumpData.getA_w_set().split("_");
                        }

                        btn_top_water_detector.setText(wd_set[0].equals("0") ? "" : wd_set[0]);
                        btn_bottom_water_detector.setText(wd_set[1].equals("0") ? "" : wd_set[1]);
                        if (wd_set.length < 3) {
                            btn_watchdog_timer.setText("10min");
                        } else {
                            btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                        }


                        for (int i = 0; i < wdIdx.size(); i++) {
                            String wdIdx_selecting = wdIdx.get(i);
                            if (!wd_set[0].equals("0")) {
                                if (wdIdx_selecting.equals(wd_set[0])) {
                                    btn_top_water_detector.setText(wd.get(i));
                                    if (wd.get(i).contains("Float Switch")) {
                                        btn_bottom_water_detector.setClickable(false);
                                        btn_bottom_water_detector.setText("");
                                    } else {
                                        btn_bottom_water_detector.setClickable(true);
                                    }
                                }
                            }


                            if (!wd_set[1].equals("0")) {
                                if (wdIdx_selecting.equals(wd_set[1])) {
                                    btn_bottom_water_detector.setText(wd.get(i));
                                }
                            }

                        }
                        break;
                }
            }
        });

        ll_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only modes "1" and "2" refill the sensor popup. In any other mode it opens with
                // whatever data it last held.
                switch (pumpData.getMark()) {
                    case "1":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("1", listFlowName, listFlowNameIdex, pumpData.getS_flow());
                        break;
                    case "2":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("2", medium, mediumIdx, pumpData.getSensor_wcs());
                        break;
                }
                aquaPlusNewPumpValveSelectSensorPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusNewPumpValveSelectSensorPopuWindow.setOnButtonClickListener(new AquaProNewPumpValveSelectSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String type, String sensor, String title) {
                // type picks the field that receives the chosen index: "1" writes s_flow and "2"
                // writes sensor_wcs. title is the name shown in the row.
                switch (type) {
                    case "1":
                        pumpData.setS_flow(sensor);
                        break;
                    case "2":
                        pumpData.setSensor_wcs(sensor);
                        break;
                }
                tv_sensor.setText(title);
            }
        });

        ll_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repeat row serves modes "0" and "1" only, each with its own day mask.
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
            public void onButtonClick(String repeat) {
                switch (pumpData.getMark()) {
                    case "0":
                        pumpData.setWeekdayInTime(repeat);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInTime()));
                        break;
                    case "1":
                        pumpData.setWeekdayInVolume(repeat);
                        tv_repeat.setText(getRepeatText(pumpData.getWeekdayInVolume()));
                        break;
                }
            }
        });

        /**增加定时开始*/
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mode's schedule is one space-separated string of entries, and an empty
                // string means no entries.
                ArrayList<String> stringArrayList = new ArrayList<>();
                switch (pumpData.getMark()) {
                    case "0":
                        stringArrayList = pumpData.getByTimer_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByTimer_set(), " ");
                        break;
                    case "1":
                        stringArrayList = pumpData.getByVolume_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByVolume_set(), " ");
                        break;
                    case "2":
                        stringArrayList = pumpData.getByMoist_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByMoist_set(), " ");
                        break;
                }
                // A negative result means no free minute is left up to 23:58. The toast then
                // reports the schedule as full, and no popup opens.
                int suggestedAddStartAtSeconds = findSuggestedAddStartAtSeconds(pumpData.getMark(), stringArrayList);
                if (suggestedAddStartAtSeconds < 0) {
                    Toast.makeText(AquaProValveNewActivity.this, "计划已经安排满，无法再添加数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // true marks an add, with no item index (-1) and no item text. The last argument
                // is the suggested start in seconds.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), true, stringArrayList, -1, null, flow_unit, suggestedAddStartAtSeconds);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        /**增加定时结束*/

        /**删除定时开始*/
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles delete mode in the list. Deletions come back through onDataChanged.
                aquaPlusNewPumpValveScheduleAdapter.setDelete(isChecked);
            }
        });
        /**删除定时结束*/


        aquaPlusNewPumpValveScheduleAdapter.setOnItemClickListener(new AquaProNewPumpValveScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String mode, ArrayList<String> byTimer_set, int position, String byTimer_item) {
                // Opens an existing entry for editing, passing its list index and text. This
                // six-argument setData has no suggested start.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(), false, byTimer_set, position, byTimer_item, flow_unit);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusNewPumpValveScheduleAdapter.setOnDataChangeListener(new AquaProNewPumpValveScheduleAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged(String mode, ArrayList<String> data, int position, String edit_item) {
                // The adapter reports its whole list after a change, and the list is stored back
                // as one space-separated string in that mode's field.
                switch (mode) {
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


        aquaPlusPumpValveSchedulePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveSchedulePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mode, ArrayList<String> date_set) {
                // date_set is the full entry list after the add or edit, and it replaces the
                // stored string. The adapter is then refilled from pumpData so the new entry
                // appears.
                switch (mode) {
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(date_set, " "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(date_set, " "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(date_set, " "));
                        break;
                }
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(), pumpData, flow_unit);
            }
        });


        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers every detector except the one shown on the bottom button, headed by a
                // blank entry that means none.
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String name = wd.get(i);
                    String bottomName = btn_bottom_water_detector.getText().toString();
                    if (!bottomName.equals(name)) {
                        stringArrayList.add(name);
                    }
                }
                stringArrayList.add(0, "");
                aquaPlusAutoWeterPopuWindow.setData("top", btn_top_water_detector.getText().toString(), stringArrayList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves out the top detector and every name containing "Float Switch", so a float
                // switch can never be picked for the bottom slot from this list.
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String name = wd.get(i);
                    String topName = btn_top_water_detector.getText().toString();
                    if (topName.equals(name)) {
                        continue;
                    }
                    if (name.contains("Float Switch")) {
                        continue;
                    }
                    stringArrayList.add(name);
                }
                stringArrayList.add(0, "");
                aquaPlusAutoWeterPopuWindow.setData("bottom", btn_bottom_water_detector.getText().toString(), stringArrayList);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup gets the current minutes as plain text, so "10min" becomes "10".
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer", btn_watchdog_timer.getText().toString().trim().replace("min", ""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaProAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String data) {
                // Each branch updates its button and its part of wd_set, and a_w_set is then
                // rebuilt from all of wd_set. Example: top index 3, no bottom detector and 15
                // minutes give "3_0_900".
                switch (type) {
                    case "top":
                        btn_top_water_detector.setText(data);
                        if (data.isEmpty()) {
                            wd_set[0] = "0";
                        }
                        // Picking a float switch on top also clears the bottom choice, both on
                        // screen and in wd_set[1].
                        if (data.contains("Float Switch")) {
                            btn_bottom_water_detector.setClickable(false);
                            btn_bottom_water_detector.setText("");
                            wd_set[1] = "0";
                        } else {
                            btn_bottom_water_detector.setClickable(true);
                        }
                        // Maps the chosen name back to its index through the parallel wd/wdIdx
                        // lists. The blank entry means none and gives "0".
                        for (int i = 0; i < wd.size(); i++) {
                            if (data.equals(wd.get(i))) {
                                wd_set[0] = wdIdx.get(i);
                                break;
                            }
                        }

                        break;
                    // Same handling for the bottom detector. There is no float switch check here
                    // because the bottom list never offers one.
                    case "bottom":
                        btn_bottom_water_detector.setText(data);
                        if (data.isEmpty()) {
                            wd_set[1] = "0";
                        }

                        for (int i = 0; i < wd.size(); i++) {
                            if (data.equals(wd.get(i))) {
                                wd_set[1] = wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "Watchdog Timer":
                        // parseInt throws NumberFormatException if the popup returns text that is
                        // not a whole number.
                        btn_watchdog_timer.setText(data + "min");
                        // Minutes are stored as seconds: "15" becomes "900". Both this and the
                        // join below need wd_set to have three parts.
                        if (wd_set.length < 3) {
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        wd_set[2] = String.valueOf(Integer.parseInt(data) * 60);
                        break;
                }
                pumpData.setA_w_set(ToolUtils.Array2String(wd_set, "_"));
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && binds tighter than ||, so this reads as volume mode without a flow sensor, or
                // moisture mode without a moisture sensor. Both cases show the same message for
                // two seconds and send nothing.
                if (pumpData.getMark().equals("1") && pumpData.getS_flow().equals("0") || pumpData.getMark().equals("2") && pumpData.getSensor_wcs().equals("0")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProValveNewActivity.this, "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                }

                // The whole pumpData is sent as an "edit", including the fields of modes that are
                // not active.
                loaddingDialog.startCountDown();
                HashMap<String, Object> map = new HashMap<>();
                ArrayList<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                devices.add(pumpData);
                map.put("externDeviceOperation", "edit");
                map.put("mac", mac);
                map.put("devices", devices);

                LogUtil.d(map.toString());
                // Set before the call for the same reason as in rename, and cleared again if the
                // call itself fails.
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

    }

    /**
     * Returns a free start second for a new entry, or -1. It tries the end of the last busy range,
     * then the end of each earlier range, then every whole minute from midnight. Example: with
     * ranges [0,3600] and [7200,90000], 90000 is past 86280, so the loop returns 3600, which lies
     * in the gap before 7200.
     */
    private int findSuggestedAddStartAtSeconds(String mode, ArrayList<String> stringArrayList) {
        if (stringArrayList == null || stringArrayList.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }
        ArrayList<int[]> usedRanges = buildMergedRanges(mode, stringArrayList);
        if (usedRanges.isEmpty()) {
            return DEFAULT_ADD_START_SECONDS;
        }
        // Ranges are sorted and merged, so the last one has the greatest end. That end lies in no
        // range, because coverage excludes each range's own end.
        int appendSeconds = usedRanges.get(usedRanges.size() - 1)[1];
        if (appendSeconds <= MAX_ADD_START_SECONDS && !isCoveredByRanges(appendSeconds, usedRanges)) {
            return appendSeconds;
        }
        for (int i = 0; i < usedRanges.size(); i++) {
            // Ends are capped at 86280. A capped end that falls inside its own range is then
            // rejected by the coverage test.
            int candidateSeconds = Math.min(usedRanges.get(i)[1], MAX_ADD_START_SECONDS);
            // The last range has no next start, so Integer.MAX_VALUE lets it pass the gap test.
            int nextStartSeconds = (i < usedRanges.size() - 1) ? usedRanges.get(i + 1)[0] : Integer.MAX_VALUE;
            if (candidateSeconds > MAX_ADD_START_SECONDS || candidateSeconds >= nextStartSeconds) {
                continue;
            }
            if (!isCoveredByRanges(candidateSeconds, usedRanges)) {
                return candidateSeconds;
            }
        }
        // Minute scan from second 0. It yields -1 only when every minute up to 86280 lies inside
        // some range.
        int fallbackSeconds = findNearestAvailableMinute(usedRanges);
        return fallbackSeconds >= 0 ? fallbackSeconds : -1;
    }

    /**
     * Turns each entry into a [start, end] pair in seconds and merges the overlapping pairs.
     * Entries are "_"-separated with the start in field 1. In mode "2", field 2 is the end. In
     * other modes with at least five fields, the end is the start plus field 3 times field 4.
     * Example: "a_3600_b_2_30" gives [3600, 3660].
     */
    private ArrayList<int[]> buildMergedRanges(String mode, ArrayList<String> stringArrayList) {
        ArrayList<int[]> usedRanges = new ArrayList<>();
        for (int i = 0; i < stringArrayList.size(); i++) {
            ArrayList<String> planItemList = ToolUtils.getStringArrayList(stringArrayList.get(i), "_");
            // Entries without a start field are skipped here, and entries that fail to parse are
            // dropped by the catch below.
            if (planItemList.size() < 2) {
                continue;
            }
            try {
                int startSeconds = Integer.parseInt(planItemList.get(1));
                int endSeconds = startSeconds;
                if ("2".equals(mode)) {
                    if (planItemList.size() >= 3) {
                        endSeconds = Integer.parseInt(planItemList.get(2));
                    }
                } else if (planItemList.size() >= 5) {
                    int repeatCount = Integer.parseInt(planItemList.get(3));
                    int intervalMinutes = Integer.parseInt(planItemList.get(4));
                    // Negative counts or intervals count as 0, so such an entry covers only its
                    // start.
                    endSeconds = startSeconds + Math.max(0, repeatCount) * Math.max(0, intervalMinutes);
                }
                // An end before the start is raised to the start, giving a zero-length range.
                if (endSeconds < startSeconds) {
                    endSeconds = startSeconds;
                }
                usedRanges.add(new int[]{startSeconds, endSeconds});
            } catch (Exception ignored) {
            }
        }
        // Zero or one range needs no sorting or merging.
        if (usedRanges.size() <= 1) {
            return usedRanges;
        }
        Collections.sort(usedRanges, (left, right) -> Integer.compare(left[0], right[0]));
        ArrayList<int[]> mergedRanges = new ArrayList<>();
        int[] currentRange = usedRanges.get(0);
        for (int i = 1; i < usedRanges.size(); i++) {
            int[] nextRange = usedRanges.get(i);
            // Ranges that overlap or touch are merged, so [0,100] and [100,200] become [0,200].
            // The arrays are created in this method, so widening currentRange in place changes no
            // caller data.
            if (nextRange[0] <= currentRange[1]) {
                currentRange[1] = Math.max(currentRange[1], nextRange[1]);
            } else {
                mergedRanges.add(currentRange);
                currentRange = nextRange;
            }
        }
        mergedRanges.add(currentRange);
        return mergedRanges;
    }

    /**
     * Half-open test: a range covers its start but not its end. So [3600,3660] covers 3600 to
     * 3659, and a zero-length range covers nothing.
     */
    private boolean isCoveredByRanges(int candidateSeconds, ArrayList<int[]> usedRanges) {
        for (int i = 0; i < usedRanges.size(); i++) {
            int[] range = usedRanges.get(i);
            if (candidateSeconds >= range[0] && candidateSeconds < range[1]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans whole minutes 0, 60, 120 and so on up to 86280, and returns the first one not covered.
     */
    private int findNearestAvailableMinute(ArrayList<int[]> usedRanges) {
        for (int minuteSeconds = 0; minuteSeconds <= MAX_ADD_START_SECONDS; minuteSeconds += 60) {
            if (!isCoveredByRanges(minuteSeconds, usedRanges)) {
                return minuteSeconds;
            }
        }
        return -1;
    }

    /**
     * 根据重复周期转英文
     *
     * @param repeat 周期
     */
    private String getRepeatText(String repeat) {

        // repeat is a decimal day mask. It is written in binary and left-padded to seven digits,
        // so 65 becomes "1000001". Digit 0 is Saturday, counting down to digit 5 for Monday, and
        // digit 6, the lowest bit, is Sunday. A non-numeric repeat throws NumberFormatException.
        ArrayList<String> binarySub = ToolUtils.getStringArrayList((String.format("%7s", Integer.toBinaryString(Integer.parseInt(repeat))).replace(" ", "0")), "");

        // Drops empty entries so that each index below matches one digit.
        binarySub.removeIf(String::isEmpty);

        StringBuilder stringBuilder = new StringBuilder();
        // Saturday down to Monday are inserted at the front, which leaves them in Monday-first
        // order, and Sunday is appended at the end. Examples: 42 (0101010) gives "MON,WED,FRI", 65
        // gives "SAT,SUN" and 0 gives an empty string.
        for (int i = 0; i < binarySub.size(); i++) {
            String date = binarySub.get(i);
            if (date.equals("1")) {
                if(stringBuilder.length()>0){
                    // The comma goes before Sunday at the end. For other days it goes in front of
                    // the text already built, ahead of the day inserted next.
                    if(i == 6){
                        stringBuilder.append(",");
                    }else{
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
     * Set true once a save or rename request is sent. Only then is the next device reply
     * treated as the outcome of that request.
     */
    boolean isSave;

    @Override
    public void onStart() {
        super.onStart();

        // Fetches the current entry on every start, including a return from another screen.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes on every resume and cancels in onPause. Replies that arrive while paused are
        // therefore not seen.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Only the first reply after a save or rename is handled. isSave is cleared at
                // once, so later replies are ignored until the next request.
                if (isSave) {
                    isSave = false;
                    // runOnUiThread moves the dialog and view work onto the main thread, whichever
                    // thread delivers the reply.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A getTReply() of "1" counts as success: after two seconds the dialog
                            // closes, delete mode is turned off and the entry is fetched again.
                            // Any other value calls stopCountDown(false) and closes the dialog
                            // after two seconds without reloading.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        cb_delete.setChecked(false);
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
                // Subscription errors are only logged, and isSave stays set.
                LogUtil.e(e.toString());
            }
        });
    }

    /**
     * Loads the stored copy of this output, keyed by outp, mac, pos and p_v with stage "current".
     * The loading dialog opened here ends through lambdaError on failure and is dismissed
     * otherwise.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("outp", pumpData.getOutp());
        map.put("mac", mac);
        map.put("pos", pumpData.getPos());
        map.put("stage", "current");
        map.put("p_v", pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // A result that is not a JSON array of entries makes Gson throw, and nothing
                    // here catches it.
                    List<AquaProPumpValveJsonBean> resultList = new Gson().fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                    }.getType());
                    // Only the first element is used.
                    if (resultList == null || resultList.isEmpty()) {
                        loaddingDialog.dismiss();
                        return;
                    }
                    // Replacing pumpData drops any edits not yet saved, and setData then redraws
                    // every row from the new entry.
                    pumpData = resultList.get(0);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
