/*
 * Shows one pump or valve entry taken from the intent extras and lets the user edit the settings
 * of its mode: time, volume or moisture schedules, auto-filling detectors or valve links. Every
 * edit is written into pumpData as a string field. Only a rename or Save sends anything, through
 * LambdaUtils, and each of these sets isSave first. The subscription opened in onResume takes the
 * device's reply; on success getData fetches the entry again and setData redraws the views.
 * onStart also calls getData, so the copy from the intent is replaced by the server's copy
 * whenever the screen starts.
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
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProNewPumpValveScheduleAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpValveLinkAdapter;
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
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProLinkPopuWindow;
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
 * Screen for editing one pump or valve entry. Edits change pumpData in memory and reach the device
 * only through rename or Save. The device's answer arrives through the subscription opened in
 * onResume.
 */
public class AquaProPumpNewActivity extends BaseActivity {

    /**
     * Start time offered when a schedule has no entries, or when none of its entries can be parsed
     * into a time range.
     */
    private static final int DEFAULT_ADD_START_SECONDS = 0;
    /**
     * Latest start time the free-slot search may offer: 23:58 in seconds (23 × 3600 + 58 × 60 =
     * 86280), so every suggestion falls within the same day.
     */
    private static final int MAX_ADD_START_SECONDS = 86280;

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
     * Index of the group in data or dataList that holds the edited entry; position is the entry's
     * index inside that group.
     */
    private int item_position;
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private AquaPlusPumpValveSchedulePopupWindow aquaPlusPumpValveSchedulePopupWindow;
    private AquaPlusPumpValveRepeatPopupWindow aquaPlusPumpValveRepeatPopupWindow;
    private AquaPlusPumpValveModePopupWindow aquaPlusPumpValveModePopupWindow;
    private AquaProNewPumpValveSelectSensorPopuWindow aquaPlusNewPumpValveSelectSensorPopuWindow;
    private AquaProAutoWeterPopuWindow aquaPlusAutoWeterPopuWindow;
    private AquaProNewPumpValveScheduleAdapter aquaPlusNewPumpValveScheduleAdapter;
    /**
     * Read from the intent, but not used anywhere else on this screen.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    /**
     * Valve groups used by the link grid, both for its items and for the span size of each cell.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    /**
     * Filled only when isRoom is true; dataList is filled only when it is false. Rename reads the
     * group's names from whichever one is set.
     */
    private ArrayList<AquaProPumpValveRoomListJsonBean> data;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    private String version;
    private String mac;
    private boolean isRoom;
    /**
     * The entry being edited. Every listener writes into this object, Save sends it as it is, and
     * getData replaces it with the server copy.
     */
    private AquaProPumpValveJsonBean pumpData;
    private int position;
    /**
     * Parallel to mediumIdx: the moisture sensor name at index i belongs to the id at the same
     * index.
     */
    private ArrayList<String> medium;
    private ArrayList<String> mediumIdx;
    /**
     * Detector names taken from ct_wd_n, parallel to the ids in wdIdx. The auto-filling code turns
     * names into ids and back by using the shared index.
     */
    private ArrayList<String> wd;
    private ArrayList<String> wdIdx;
    private ArrayList<String> listMoist;
    /**
     * Flow sensor names, parallel to the ids in listFlowNameIdex.
     */
    private ArrayList<String> listFlowName;
    private ArrayList<String> listFlowNameIdex;
    /**
     * Auto-filling settings split from a_w_set: top detector id, bottom detector id and watchdog
     * seconds, where "0" means no detector.
     */
    private String[] wd_set;
    private AquaProLinkPopuWindow aquaPlusLinkPopuWindow;
    private AquaProPumpValveLinkAdapter aquaPlusValveAdapter;
    /**
     * Link settings for the valves: key as stored in l_set, mapped to the value written as a
     * binary string.
     */
    private HashMap<String, String> linkMap;
    private String name_port;
    /**
     * Handed to the schedule adapter and popup. initData overwrites it with the "tickLMin" extra,
     * which is null when the intent does not carry it.
     */
    private String flow_unit = "0";

    /**
     * Set as a rename or save request goes out, and cleared by a LambdaUtilsError. The
     * subscription handles a reply only while this is true and then clears it, so replies no
     * request is waiting for are ignored.
     */
    boolean isSave;

    /**
     * Order matters here: views must be bound before the adapters are attached to the recycler
     * views, and initData runs setData, which needs both the views and the adapters. initClick
     * comes last because it registers listeners on the popups built by initPopup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_pump_new);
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

    /**
     * Sets up the schedule list as a single column and the valve link list as a two-column grid.
     */
    private void initAdapter() {
        aquaPlusNewPumpValveScheduleAdapter = new AquaProNewPumpValveScheduleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_schedule.addItemDecoration(new SpaceItemDecoration(20)); // spacing between schedule cards
        recycler_schedule.setLayoutManager(layoutManager);
        recycler_schedule.setAdapter(aquaPlusNewPumpValveScheduleAdapter);

        aquaPlusValveAdapter = new AquaProPumpValveLinkAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        // Grid cells span by group size: a valve group with more than 6 entries takes both
        // columns, any other takes one. This relies on the adapter's item positions matching the
        // indices of valveList.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return valveList.get(position).size() > 6?2:1;
            }
        });
        recycler_link.setLayoutManager(gridLayoutManager);
        recycler_link.setAdapter(aquaPlusValveAdapter);
    }

    /**
     * Creates every dialog and popup once. initClick attaches listeners to the same instances, so
     * they must exist before it runs.
     */
    private void initPopup() {
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
        aquaPlusPumpValveRepeatPopupWindow = new AquaPlusPumpValveRepeatPopupWindow(this);
        aquaPlusPumpValveModePopupWindow = new AquaPlusPumpValveModePopupWindow(this);
        aquaPlusPumpValveSchedulePopupWindow = new AquaPlusPumpValveSchedulePopupWindow(this);
        aquaPlusNewPumpValveSelectSensorPopuWindow = new AquaProNewPumpValveSelectSensorPopuWindow(this);
        aquaPlusAutoWeterPopuWindow = new AquaProAutoWeterPopuWindow(this);
        aquaPlusLinkPopuWindow = new AquaProLinkPopuWindow(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        version = getIntent().getStringExtra("version");
        isRoom = getIntent().getBooleanExtra("isRoom",false);
        // The lists come through the intent as Serializable extras, so this screen works on its
        // own deserialized copies.
        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Pump");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("Valve");
        medium = (ArrayList<String>) getIntent().getSerializableExtra("medium");
        mediumIdx = (ArrayList<String>) getIntent().getSerializableExtra("mediumIdx");
        listMoist = (ArrayList<String>) getIntent().getSerializableExtra("listMoist");
        listFlowName = (ArrayList<String>) getIntent().getSerializableExtra("listFlowName");
        listFlowNameIdex = (ArrayList<String>) getIntent().getSerializableExtra("listFlowNameIdex");
        // position and item_position both default to 0 when the extras are missing, which selects
        // the first entry of the first group.
        position = getIntent().getIntExtra("position",0);
        item_position = getIntent().getIntExtra("item_position",0);
        flow_unit = getIntent().getStringExtra("tickLMin");
        // Room mode keeps each group's entries in getPumpValveList(). Otherwise each group is a
        // plain list, and the entry is read from it the same way.
        if (isRoom){
            data = (ArrayList<AquaProPumpValveRoomListJsonBean>) getIntent().getSerializableExtra("Data");
            pumpData = data.get(item_position).getPumpValveList().get(position);
        } else {
            dataList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("dataList");
            pumpData = dataList.get(item_position).get(position);
        }
        setData();
    }

    /**
     * Redraws the whole screen from pumpData. It runs from initData and again after each
     * successful getData, and it rebuilds wd, wdIdx, wd_set and linkMap on each call.
     */
    private void setData() {
        // Kept so that the rename dialog starts from the current name, and so the title reads
        // title-name, e.g. "Pump-Zone A".
        name_port = pumpData.getName_port();
        tv_name.setText(pumpData.getTitle() + "-" + name_port);
        wd = new ArrayList<>();
        // Each comma-separated item of ct_wd_n adds only the text after its first colon, so "x:Top
        // Sensor" adds "Top Sensor". Each item must therefore contain a colon.
        if (!ToolUtils.isNull(pumpData.getCt_wd_n())){
            for (String s : pumpData.getCt_wd_n().split(",")) {
                wd.add(s.split(":")[1]);
            }
        }
        // The literal "empty" means no detector ids. Otherwise the ids are space separated, and id
        // i pairs with name i in wd.
        if (pumpData.getCt_wd_idx().equals("empty")){
            wdIdx = new ArrayList<>();
        } else {
            wdIdx = ToolUtils.getStringArrayList(pumpData.getCt_wd_idx(), " ");
        }
        // The mark selects the mode, as the labels show: "0" by time, "1" by volume, "2" by
        // moisture, "3" auto-filling, "4" link. Any other value leaves the views as they were.
        switch (pumpData.getMark()){
            case "0":
                ll_schedule.setVisibility(View.VISIBLE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.GONE);
                ll_sensor.setVisibility(View.GONE);
                ll_repeat.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                tv_mode.setText("By Time");
                // The adapter gets all of pumpData and is told the mark, so it knows which
                // schedule field to display.
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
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
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
                // A flow sensor id of "0" means none is chosen. Otherwise the loop looks the id up
                // without breaking, so the last matching name wins. If no id matches, the label
                // keeps its earlier text.
                if (pumpData.getS_flow().equals("0")){
                    tv_sensor.setText("Sensor");
                } else {
                    for (int i = 0; i < listFlowNameIdex.size(); i++) {
                        if (pumpData.getS_flow().equals(listFlowNameIdex.get(i))){
                            tv_sensor.setText(listFlowName.get(i));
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
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
                // Same lookup as for the flow sensor, but over the moisture sensor ids and names.
                if (pumpData.getSensor_wcs().equals("0")){
                    tv_sensor.setText("Sensor");
                } else {
                    for (int i = 0; i < mediumIdx.size(); i++) {
                        if (pumpData.getSensor_wcs().equals(mediumIdx.get(i))){
                            tv_sensor.setText(medium.get(i));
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
                // An empty a_w_set falls back to no top detector, no bottom detector and 600
                // seconds, which is the 10min shown for a short setting below. A stored value is
                // split on "_".
                if (pumpData.getA_w_set().isEmpty()){
                    wd_set = new String[]{"0","0","600"};
                } else {
                    wd_set = pumpData.getA_w_set().split("_");
                }
                // A non-zero id is shown raw at first; the loop below replaces it with the
                // detector's name when wdIdx holds that id.
                btn_top_water_detector.setText(wd_set[0].equals("0") ? "" : wd_set[0]);
                btn_bottom_water_detector.setText(wd_set[1].equals("0") ? "" : wd_set[1]);
                // A stored setting with only two parts has no watchdog value, so the label shows
                // the 10min default. wd_set stays two long until the watchdog is set.
                if (wd_set.length < 3){
                    btn_watchdog_timer.setText("10min");
                } else {
                    // Seconds become whole minutes by integer division: "900" shows as 15min and
                    // "90" as 1min.
                    btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                }
                // Maps the stored ids back to names. When the top detector's name contains "Float
                // Switch", the bottom button is cleared and made unclickable, so no bottom
                // detector can be picked alongside it.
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
                break;
            case "4":
                ll_schedule.setVisibility(View.GONE);
                ll_auto_filling.setVisibility(View.GONE);
                recycler_link.setVisibility(View.VISIBLE);
                iv_mode.setImageResource(R.mipmap.icon_mode_link_white);
                tv_mode.setText("Link");
                // linkMap is rebuilt from l_set, which holds space-separated key_value pairs with
                // decimal values. Each value is stored in binary, so "3_5" becomes key "3" mapped
                // to "101". Leading zeros are not kept.
                linkMap = new HashMap<>();
                if (!pumpData.getL_set().isEmpty()){
                    ArrayList<String> stringArrayList = ToolUtils.getStringArrayList(pumpData.getL_set().split(" "));
                    for (int i = 0; i < stringArrayList.size(); i++) {
                        String[] s = stringArrayList.get(i).split("_");
                        String linkv = Integer.toBinaryString(Integer.parseInt(s[1]));
                        linkMap.put(s[0],linkv);
                    }
                }
                // The grid redraws from the valve groups and the map, which is how it marks which
                // valves are linked.
                aquaPlusValveAdapter.setData(valveList,linkMap);
                break;
        }
    }

    /**
     * Wires every control. Edits only change pumpData in memory until the rename confirm or the
     * Save button sends a request; both end through the subscription in onResume.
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
                // The dialog opens with the current name_port as its text.
                setNameDialog.setData(name_port);
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String text) {
                // Starts the loading countdown. It is stopped by the subscription reply, or by
                // lambdaError when the request fails.
                loaddingDialog.startCountDown();
                ArrayList<AquaProPumpValveJsonBean> arrayList = new ArrayList<>();
                AquaProPumpValveJsonBean bean = new AquaProPumpValveJsonBean();
                bean.setAction("rename");
                bean.setForm(pumpData.getForm());
                bean.setId(pumpData.getId());
                ArrayList<String> strings = new ArrayList<>();
                // Rename sends the names of every entry in the group, joined by commas, with only
                // this entry's slot replaced. For example names P1, P2, P3, position 1 and text
                // "Feed" give "P1,Feed,P3". The names are read from the group lists of the intent,
                // not from the reloaded pumpData.
                if (isRoom){
                    for (int i = 0; i < data.get(item_position).getPumpValveList().size(); i++) {
                        strings.add(data.get(item_position).getPumpValveList().get(i).getName_port());
                    }
                } else {
                    for (int i = 0; i < dataList.get(item_position).size(); i++) {
                        strings.add(dataList.get(item_position).get(i).getName_port());
                    }
                }
                strings.set(position,text);
                bean.setName_port(ToolUtils.Array2String(strings,","));
                bean.setPos(pumpData.getPos());
                bean.setP_v(pumpData.getP_v());
                arrayList.add(bean);
                HashMap<String, Object> hashMap = new HashMap<>();
                // "batchedit" carries a bean with only the action, form, id, joined names, pos and
                // p_v set, so none of the schedule edits made so far are sent with a rename.
                hashMap.put("externDeviceOperation","batchedit");
                hashMap.put("mac",mac);
                hashMap.put("devices",arrayList);
                // isSave is set as the request is sent. The dialog result and the reloaded name
                // follow when the subscription reply arrives.
                isSave = true;
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(hashMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Only a failed request is handled here: it clears isSave so a late reply
                        // is ignored. Success is reported only through the subscription.
                        if (result.startsWith("LambdaUtilsError:")){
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
                // The mode popup is shown preselected with the current mark.
                aquaPlusPumpValveModePopupWindow.setData(pumpData.getMark(),true);
                aquaPlusPumpValveModePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusPumpValveModePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveModePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mode) {
                // The new mark is set in memory at once, and the delete box is unchecked; its
                // listener then turns the adapter's delete mode off, so the new mode's list starts
                // outside delete mode.
                pumpData.setMark(mode);
                cb_delete.setChecked(false);
                // Repeats the per-mode view setup of setData for the new mark, but does not
                // rebuild wd or wdIdx, so the detector lists from the last setData stay in use. A
                // change to one of the two switches usually needs the same change in the other.
                switch (mode){
                    case "0":
                        ll_schedule.setVisibility(View.VISIBLE);
                        ll_auto_filling.setVisibility(View.GONE);
                        recycler_link.setVisibility(View.GONE);
                        ll_sensor.setVisibility(View.GONE);
                        ll_repeat.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_time_white);
                        tv_mode.setText("By Time");
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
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
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
                        if (pumpData.getS_flow().equals("0")){
                            tv_sensor.setText("Sensor");
                        } else {
                            for (int i = 0; i < listFlowNameIdex.size(); i++) {
                                if (pumpData.getS_flow().equals(listFlowNameIdex.get(i))){
                                    tv_sensor.setText(listFlowName.get(i));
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
                        aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
                        if (pumpData.getSensor_wcs().equals("0")){
                            tv_sensor.setText("Sensor");
                        } else {
                            for (int i = 0; i < mediumIdx.size(); i++) {
                                if (pumpData.getSensor_wcs().equals(mediumIdx.get(i))){
                                    tv_sensor.setText(medium.get(i));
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
                        if (pumpData.getA_w_set().equals("")){
                            wd_set = new String[]{"0","0","600"};
                        } else {
                            wd_set = pumpData.getA_w_set().split("_");
                        }
                        btn_top_water_detector.setText(wd_set[0].equals("0") ? "" : wd_set[0]);
                        btn_bottom_water_detector.setText(wd_set[1].equals("0") ? "" : wd_set[1]);
                        if (wd_set.length < 3){
                            btn_watchdog_timer.setText("10min");
                        } else {
                            btn_watchdog_timer.setText(Integer.parseInt(wd_set[2]) / 60 + "min");
                        }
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
                        break;
                    case "4":
                        ll_schedule.setVisibility(View.GONE);
                        ll_auto_filling.setVisibility(View.GONE);
                        recycler_link.setVisibility(View.VISIBLE);
                        iv_mode.setImageResource(R.mipmap.icon_mode_link_white);
                        tv_mode.setText("Link");
                        linkMap = new HashMap<>();
                        if (!pumpData.getL_set().isEmpty()){
                            ArrayList<String> stringArrayList = ToolUtils.getStringArrayList(pumpData.getL_set().split(" "));
                            for (int i = 0; i < stringArrayList.size(); i++) {
                                String[] s = stringArrayList.get(i).split("_");
                                String linkv = Integer.toBinaryString(Integer.parseInt(s[1]));
                                linkMap.put(s[0],linkv);
                            }
                        }
                        aquaPlusValveAdapter.setData(valveList,linkMap);
                        break;
                }
            }
        });
        ll_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the list and the current id of the mode's sensor. For a mark
                // other than 1 or 2 it keeps whatever data it was last given.
                switch (pumpData.getMark()){
                    case "1":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("1",listFlowName,listFlowNameIdex,pumpData.getS_flow());
                        break;
                    case "2":
                        aquaPlusNewPumpValveSelectSensorPopuWindow.setData("2",medium,mediumIdx,pumpData.getSensor_wcs());
                        break;
                }
                aquaPlusNewPumpValveSelectSensorPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusNewPumpValveSelectSensorPopuWindow.setOnButtonClickListener(new AquaProNewPumpValveSelectSensorPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mode, String id, String name) {
                // The popup reports the mode it was opened for. Its id is written to that mode's
                // sensor field, and the returned name goes straight to the label.
                switch (mode){
                    case "1":
                        pumpData.setS_flow(id);
                        break;
                    case "2":
                        pumpData.setSensor_wcs(id);
                        break;
                }
                tv_sensor.setText(name);
            }
        });
        ll_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By time and by volume each keep their own weekday mask, so the popup opens with
                // the mask of the current mode.
                switch (pumpData.getMark()){
                    case "0":
                        aquaPlusPumpValveRepeatPopupWindow.setData(pumpData.getWeekdayInTime());
                        break;
                    case "1":
                        aquaPlusPumpValveRepeatPopupWindow.setData(pumpData.getWeekdayInVolume());
                        break;
                }
                aquaPlusPumpValveRepeatPopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

        aquaPlusPumpValveRepeatPopupWindow.setOnButtonClickListener(new AquaPlusPumpValveRepeatPopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String repeat) {
                // The result is stored under the mark in effect when the popup closes; any other
                // mark ignores it.
                switch (pumpData.getMark()){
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
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries of the mode's schedule are space separated, and an empty field gives an
                // empty list. For marks 3 and 4 the list stays empty, so the suggestion is 0.
                ArrayList<String> strings = new ArrayList<>();
                switch (pumpData.getMark()){
                    case "0":
                        strings = pumpData.getByTimer_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByTimer_set(), " ");
                        break;
                    case "1":
                        strings = pumpData.getByVolume_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByVolume_set(), " ");
                        break;
                    case "2":
                        strings = pumpData.getByMoist_set().isEmpty() ? new ArrayList<>() : ToolUtils.getStringArrayList(pumpData.getByMoist_set(), " ");
                        break;
                }
                // A result below zero means every whole-minute start from 00:00 through 23:58 is
                // already covered. The user gets a short toast and the popup is not opened.
                int suggestedAddStart = findSuggestedAddStartAtSeconds(pumpData.getMark(), strings);
                if (suggestedAddStart < 0) {
                    Toast.makeText(AquaProPumpNewActivity.this, "计划已经安排满，无法再添加数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the popup to add an entry: true marks a new entry, -1 and null stand for
                // no existing index or id, and the suggested start comes last.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(),true,strings,-1,null,flow_unit,suggestedAddStart);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switches the schedule adapter between normal and delete display.
                aquaPlusNewPumpValveScheduleAdapter.setDelete(isChecked);
            }
        });
        aquaPlusNewPumpValveScheduleAdapter.setOnItemClickListener(new AquaProNewPumpValveScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String string, ArrayList<String> times, int position, String id) {
                // Opens the popup to edit an existing entry at its list index and id. This call
                // passes no suggested start.
                aquaPlusPumpValveSchedulePopupWindow.setData(pumpData.getMark(),false,times,position,id,flow_unit);
                aquaPlusPumpValveSchedulePopupWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusNewPumpValveScheduleAdapter.setOnDataChangeListener(new AquaProNewPumpValveScheduleAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged(String mode, ArrayList<String> arrayList, int position, String id) {
                // The adapter reports the whole new list, for instance after an entry is deleted.
                // It is joined with spaces into the mode's schedule field and the list is not
                // reloaded here.
                switch (mode){
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(arrayList," "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(arrayList," "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(arrayList," "));
                        break;
                }
            }
        });
        aquaPlusPumpValveSchedulePopupWindow.setOnButtonClickListener(new AquaPlusPumpValveSchedulePopupWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String mark, ArrayList<String> times) {
                // The popup returns the full schedule list. It is stored under the mark the popup
                // was opened with, and the adapter then reloads from pumpData.
                switch (mark){
                    case "0":
                        pumpData.setByTimer_set(ToolUtils.Array2String(times," "));
                        break;
                    case "1":
                        pumpData.setByVolume_set(ToolUtils.Array2String(times," "));
                        break;
                    case "2":
                        pumpData.setByMoist_set(ToolUtils.Array2String(times," "));
                        break;
                }
                aquaPlusNewPumpValveScheduleAdapter.setData(pumpData.getMark(),pumpData,flow_unit);
            }
        });
        btn_top_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top detector choices are every detector name except the one shown on the
                // bottom button, with a blank first entry so the top detector can be cleared.
                // Names are compared by label text.
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String s = wd.get(i);
                    if (!btn_bottom_water_detector.getText().toString().equals(s)){
                        strings.add(s);
                    }
                }
                strings.add(0,"");
                aquaPlusAutoWeterPopuWindow.setData("top",btn_top_water_detector.getText().toString(),strings);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_bottom_water_detector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom detector choices leave out the name shown on the top button and every
                // name containing "Float Switch".
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < wd.size(); i++) {
                    String s = wd.get(i);
                    if (!btn_top_water_detector.getText().toString().equals(s) && !s.contains("Float Switch")){
                        strings.add(s);
                    }
                }
                strings.add(0,"");
                aquaPlusAutoWeterPopuWindow.setData("bottom",btn_bottom_water_detector.getText().toString(),strings);
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_watchdog_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watchdog popup gets the minutes as a bare number by stripping "min" from the
                // label.
                aquaPlusAutoWeterPopuWindow.setData("Watchdog Timer",btn_watchdog_timer.getText().toString().trim().replace("min",""));
                aquaPlusAutoWeterPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusAutoWeterPopuWindow.setOnConfirmClickListener(new AquaProAutoWeterPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String data) {
                // The popup returns a detector name or a minute count. Names are turned back into
                // ids by their index in wd, and a blank choice stores "0".
                switch (type){
                    case "top":
                        btn_top_water_detector.setText(data);
                        if (data.isEmpty()) {
                            wd_set[0] = "0";
                        }
                        // Choosing a float switch on top also clears the bottom detector, both on
                        // screen and as id "0", and locks the bottom button.
                        if (data.contains("Float Switch")) {
                            btn_bottom_water_detector.setClickable(false);
                            btn_bottom_water_detector.setText("");
                            wd_set[1] = "0";
                        } else {
                            btn_bottom_water_detector.setClickable(true);
                        }
                        // The first name that matches gives the id. A name missing from wd leaves
                        // the earlier id in place.
                        for (int i = 0; i < wd.size(); i++) {
                            if (data.equals(wd.get(i))){
                                wd_set[0] = wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "bottom":
                        btn_bottom_water_detector.setText(data);
                        if (data.isEmpty()) {
                            wd_set[1] = "0";
                        }
                        for (int i = 0; i < wd.size(); i++) {
                            if (data.equals(wd.get(i))){
                                wd_set[1] = wdIdx.get(i);
                                break;
                            }
                        }
                        break;
                    case "Watchdog Timer":
                        btn_watchdog_timer.setText(data + "min");
                        // A setting loaded with only two parts is grown to three entries before
                        // the seconds are written, so the slot exists.
                        if (wd_set.length < 3) {
                            wd_set = Arrays.copyOf(wd_set, 3);
                        }
                        // Minutes are stored as seconds: "15" becomes "900".
                        wd_set[2] = String.valueOf(Integer.parseInt(data) * 60);
                        break;
                }
                // Each confirmation rewrites a_w_set from wd_set joined by "_", e.g. "0_0_600", so
                // it holds two or three parts depending on wd_set.
                pumpData.setA_w_set(ToolUtils.Array2String(wd_set,"_"));
            }
        });

        aquaPlusValveAdapter.setOnItemClickListener(new AquaProPumpValveLinkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> lists, String v_value) {
                // The link popup gets the tapped group's position, the groups and that item's
                // current value.
                aquaPlusLinkPopuWindow.setData(position, lists, v_value);
                aquaPlusLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        aquaPlusLinkPopuWindow.setOnButtonClickListener(new AquaProLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String key, String value) {
                // The popup returns a key and a binary string. The map is updated, the grid
                // redrawn, and l_set rebuilt from the whole map with each value turned back to
                // decimal, so "101" becomes 5. The pairs follow HashMap order, so their order in
                // l_set is not fixed.
                linkMap.put(key,value);
                aquaPlusValveAdapter.setData(valveList,linkMap);
                ArrayList<String> arrayList = new ArrayList<>();
                for (String k : linkMap.keySet()) {
                    String keys = k.toString();
                    int values = Integer.parseInt(linkMap.get(keys),2);
                    arrayList.add(keys + "_" + values);

                }
                pumpData.setL_set(ToolUtils.Array2String(arrayList," "));
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since && binds tighter than ||, Save is blocked only when by-volume mode has no
                // flow sensor or by-moisture mode has no moisture sensor. The message closes
                // itself after 2 seconds.
                if (pumpData.getMark().equals("1") && pumpData.getS_flow().equals("0") || pumpData.getMark().equals("2") && pumpData.getSensor_wcs().equals("0")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProPumpNewActivity.this, "Please select moisture sensor");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    },2000);
                } else {
                    // Save sends the whole in-memory pumpData as the only device of an "edit"
                    // operation, carrying every change made on this screen.
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    ArrayList<AquaProPumpValveJsonBean> arrayList = new ArrayList<>();
                    arrayList.add(pumpData);
                    hashMap.put("externDeviceOperation","edit");
                    hashMap.put("mac",mac);
                    hashMap.put("devices",arrayList);
                    LogUtil.d(hashMap.toString());
                    // isSave is set before sending, so a reply that arrives quickly is still
                    // handled by the subscription.
                    isSave = true;
                    LambdaUtils.getInstance().AQUAXPRO_IO_Function(hashMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")){
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
            }
        });
    }

    // Suggests a start time (in seconds) for a new schedule entry within 00:00 - 23:58,
    // or -1 when no free slot is left.
    private int findSuggestedAddStartAtSeconds(String mark, ArrayList<String> timeList) {
        // Any free start time will do when there are no entries.
        if (timeList == null || timeList.isEmpty()) return DEFAULT_ADD_START_SECONDS;

        // The occupied time ranges come back sorted by start and merged, with any gaps between
        // them left open.
        ArrayList<int[]> mergedRanges = buildMergedRanges(mark, timeList);
        // Reached when no entry could be parsed into a range.
        if (mergedRanges.isEmpty()) return DEFAULT_ADD_START_SECONDS;

        // Prefer the end of the last occupied range.
        int lastEndSeconds = mergedRanges.get(mergedRanges.size() - 1)[1];
        // Suggests the end of the last range first. For ranges 0–600 and 3600–4200 that is 4200,
        // since ends are exclusive and not covered.
        if (lastEndSeconds <= MAX_ADD_START_SECONDS && !isCoveredByRanges(lastEndSeconds, mergedRanges)) {
            return lastEndSeconds;
        }

        // Otherwise look for a gap between the end of one range and the start of the next.
        for (int i = 0; i < mergedRanges.size(); i++) {
            // Each range's end, capped at 23:58, is tried in turn as a start before the next range
            // begins. With ranges 0–600 and 1200–86400, the last end is too late, so 600 is
            // chosen.
            int candidateStart = Math.min(mergedRanges.get(i)[1], MAX_ADD_START_SECONDS);
            if (candidateStart > MAX_ADD_START_SECONDS) continue;
            int nextStart = i < mergedRanges.size() - 1 ? mergedRanges.get(i + 1)[0] : Integer.MAX_VALUE;
            if (candidateStart < nextStart && !isCoveredByRanges(candidateStart, mergedRanges)) {
                return candidateStart;
            }
        }

        // When every range end is unusable, as with a single range 1200–86400 whose capped end
        // 86280 is inside it, the search scans whole minutes from 00:00 and finds 0.
        int nearestAvailableStart = findNearestAvailableMinute(mergedRanges);
        if (nearestAvailableStart >= 0) return nearestAvailableStart;
        return -1;
    }

    // Builds the occupied [start, end) ranges of the schedule entries, sorted and merged where they overlap.
    private ArrayList<int[]> buildMergedRanges(String mark, ArrayList<String> timeList) {
        // Entries are split on "_" and field 1 is the start in seconds; entries with fewer than
        // two fields are skipped.
        ArrayList<int[]> ranges = new ArrayList<>();
        for (int i = 0; i < timeList.size(); i++) {
            ArrayList<String> parsed = ToolUtils.getStringArrayList(timeList.get(i), "_");
            if (parsed.size() < 2) continue;
            try {
                int startSeconds = Integer.parseInt(parsed.get(1));
                int endSeconds;
                // For moisture schedules field 2 is the end in seconds. The other schedules end at
                // start plus field 3 times field 4, with negatives counted as 0, so fields 3600,
                // 10 and 30 give 3600 + 300 = 3900. Entries too short for this get a zero-length
                // range.
                if ("2".equals(mark)) {
                    endSeconds = parsed.size() >= 3 ? Integer.parseInt(parsed.get(2)) : startSeconds;
                } else {
                    if (parsed.size() >= 5) {
                        int flowSeconds = Integer.parseInt(parsed.get(3));
                        int realFlow = Integer.parseInt(parsed.get(4));
                        endSeconds = startSeconds + Math.max(0, flowSeconds) * Math.max(0, realFlow);
                    } else {
                        endSeconds = startSeconds;
                    }
                }
                // A range that ends before it starts becomes zero-length, which isCoveredByRanges
                // treats as occupying nothing.
                if (endSeconds < startSeconds) endSeconds = startSeconds;
                ranges.add(new int[]{startSeconds, endSeconds});
            } catch (Exception ignored) {
            }
        }
        // With zero or one range there is nothing to sort or merge.
        if (ranges.size() <= 1) return ranges;
        Collections.sort(ranges, (a, b) -> Integer.compare(a[0], b[0]));
        ArrayList<int[]> merged = new ArrayList<>();
        int[] current = ranges.get(0);
        for (int i = 1; i < ranges.size(); i++) {
            int[] next = ranges.get(i);
            // Touching ranges merge as well as overlapping ones: 0–600 and 600–900 become 0–900,
            // so the ranges left after merging have gaps between them.
            if (next[0] <= current[1]) {
                current[1] = Math.max(current[1], next[1]);
            } else {
                merged.add(current);
                current = next;
            }
        }
        // The range still open when the loop ends is added here.
        merged.add(current);
        return merged;
    }

    /**
     * Starts are inclusive and ends exclusive: 600 is not covered by the range 0–600, and a
     * zero-length range covers nothing.
     */
    private boolean isCoveredByRanges(int valueSeconds, ArrayList<int[]> ranges) {
        for (int i = 0; i < ranges.size(); i++) {
            int[] range = ranges.get(i);
            if (valueSeconds >= range[0] && valueSeconds < range[1]) return true;
        }
        return false;
    }

    /**
     * Tries 00:00, 00:01 and so on up to 23:58, 1439 candidates in all, and returns the earliest
     * one not covered, or -1.
     */
    private int findNearestAvailableMinute(ArrayList<int[]> ranges) {
        for (int candidate = 0; candidate <= MAX_ADD_START_SECONDS; candidate += 60) {
            if (!isCoveredByRanges(candidate, ranges)) return candidate;
        }
        return -1;
    }

    // Turns the weekday bit mask into a text such as "MON,TUE,SUN".
    private String getRepeatText(String data){
        // The decimal mask is written in binary, padded on the left with zeros to seven characters
        // and split into single characters. Character 0 is the highest bit and stands for SAT, and
        // character 6 is the lowest bit and stands for SUN.
        ArrayList<String> strings = ToolUtils.getStringArrayList(String.format("%7s", Integer.toBinaryString(Integer.parseInt(data))).replace(" ", "0"), "");
        // Drops any empty pieces the split yields, so that index i lines up with the i-th bit
        // character.
        strings.removeIf(String::isEmpty);
        StringBuilder stringBuilder = new StringBuilder();
        // Days from SAT to MON are prepended as they are found, which reverses them into MON-first
        // order, while SUN is appended. Mask 67 is 1000011, which gives SAT, then MON,SAT, then
        // MON,SAT,SUN. Mask 0 gives an empty text.
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals("1")){
                if (stringBuilder.length() > 0){
                    if (i == 6){
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.insert(0,",");
                    }
                }
                switch (i){
                    case 0:
                        stringBuilder.insert(0,"SAT");
                        break;
                    case 1:
                        stringBuilder.insert(0,"FRI");
                        break;
                    case 2:
                        stringBuilder.insert(0,"THU");
                        break;
                    case 3:
                        stringBuilder.insert(0,"WED");
                        break;
                    case 4:
                        stringBuilder.insert(0,"TUE");
                        break;
                    case 5:
                        stringBuilder.insert(0,"MON");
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
     * Fetches the entry from the server each time the screen starts, replacing the copy that
     * setData first drew from the intent.
     */
    @Override
    public void onStart() {
        super.onStart();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Delivers the device's reply to a rename or save. It is opened on every onResume and
        // cancelled in onPause.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Replies are handled only while a request is waiting. Clearing isSave right away
                // means only the first reply after each request counts.
                if (isSave){
                    isSave = false;
                    // The dialog and the views are updated on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply of "1" means success: the countdown shows success, and 2
                            // seconds later the dialog closes, delete mode is turned off and the
                            // entry is fetched again. Any other reply shows failure and only
                            // closes the dialog, leaving the edits in memory.
                            if (response.getData().getTReply().equals("1")){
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
                LogUtil.e(e.toString());
            }
        });
    }

    /**
     * The request names the entry by outp, pos and p_v of the current pumpData, together with the
     * device mac and stage "current".
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("outp",pumpData.getOutp());
        hashMap.put("mac",mac);
        hashMap.put("pos",pumpData.getPos());
        hashMap.put("stage","current");
        hashMap.put("p_v",pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the dialog shows the failure and pumpData keeps its edits.
                if (result.startsWith("LambdaUtilsError:")){
                    loaddingDialog.lambdaError();
                } else {
                    List<AquaProPumpValveJsonBean> list = new Gson().fromJson(result, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                    }.getType());
                    // Only the first element is used.
                    if (list == null || list.isEmpty()) {
                        loaddingDialog.dismiss();
                        return;
                    }
                    // The entry from the server replaces pumpData, so edits not yet saved are
                    // dropped and setData redraws everything.
                    pumpData = list.get(0);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Cancels the subscription opened in onResume, so replies that arrive while the screen is
     * paused are not handled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
