/*
 * Shows a device's pump and valve timer programs on a scrollable time grid and lets the user edit
 * and save them. requestData fetches the device record through LambdaUtils. setScheduleDataList
 * turns each output's fixed (t_s_set) or cycling (t_r_set) setting into plan entries grouped by
 * title, and the result feeds the left label list and the active data grid. Tapping a cell opens
 * the fixed-schedule or recycle editor popup, and that popup's sub-popups write their values back
 * into it. Saving sends a "setting" request on a background thread and sets isSave, and the device
 * reply that arrives through the subscription made in onResume closes the loading dialog. The hour
 * view reuses adapters built once, while switchAdapter rebuilds the minute view for one hour at
 * five-minute steps.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import static com.cylevan.trolmasterapp.utils.data.ScheduleDate.HOURS;
import static com.cylevan.trolmasterapp.utils.other.TimeUtil.getHour;
import static com.cylevan.trolmasterapp.utils.other.TimeUtil.getIntervalTimeList;
import static com.cylevan.trolmasterapp.utils.other.TimeUtil.getTimeAddition;
import static com.cylevan.trolmasterapp.utils.other.TimeUtil.isTimeGreaterThan24Hours;
import static com.cylevan.trolmasterapp.utils.other.ToolUtils.Array2String;
import static com.cylevan.trolmasterapp.utils.other.ToolUtils.ArrayAdd;
import static com.cylevan.trolmasterapp.utils.other.ToolUtils.getStringArrayList;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusScheduleDataAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusScheduleLeftAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleBottomAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleTopAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean.PortListDTO;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusScheduleRecyclePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusScheduleSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusDeviceProgramSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceRecyclerPopuWindow;
import com.cylevan.trolmasterapp.utils.Schedule.AquaPlusScheduleData;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for the hour/minute radio group and for the back button, so
 * onCheckedChanged and onClick below receive those events.
 */
public class AquaPlusScheduleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private HorizontalScrollView horizontal_scrollview;
    /**
     * recycler_left holds one row label per schedule group, and recycler_data holds the matching
     * grid cells; initListener keeps these two in vertical step. recycler_top and recycler_bottom
     * are the column rows above and below the grid, and they are kept in horizontal step with
     * horizontal_scrollview.
     */
    private RecyclerView recycler_top, recycler_left, recycler_data, recycler_bottom;
    private RadioGroup rg_time;
    private RadioButton rb_min;
    /**
     * The hour-mode adapters and layout managers in the next fields are built once in initAdapter
     * and kept, so that selecting rb_hour can reattach them instead of rebuilding them.
     */
    private ScheduleTopAdapter hourScheduleTopAdapter;
    private AquaPlusScheduleDataAdapter hourScheduleDataAdapter;
    private ScheduleBottomAdapter hourScheduleBottomAdapter;
    private GridLayoutManager hourScheduleTopLayoutManager;
    private GridLayoutManager hourScheduleDataLayoutManager;
    private GridLayoutManager hourScheduleBottomLayoutManager;
    /**
     * Created by switchAdapter, so it is null until the minute view has been entered once;
     * requestData writes to it only while rb_min is the checked button.
     */
    private AquaPlusScheduleDataAdapter minScheduleDataAdapter;
    private AquaPlusScheduleRecyclePopuWindow scheduleRecyclePopuWindow;
    private AquaPlusScheduleSchedulePopuWindow scheduleSchedulePopuWindow;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;//Start At

    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;//Times
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;//On At&Off At
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;//Program
    private LoaddingDialog loaddingDialog;
    /**
     * Rebuilt from scratch by setScheduleDataList after each successful fetch. Each entry is one
     * run of consecutive outputs that share a title, and the same list object is handed to the
     * left adapter and to the active data adapter.
     */
    private ArrayList<AquaXScheduleJsonBean> scheduleDTOList;
    private AquaPlusScheduleLeftAdapter scheduleLeftAdapter;
    /**
     * Starts as the intent extra and is replaced by the parsed JSON of every successful
     * requestData.
     */
    private AquaPlusJsonBean aquaPlusJsonBean;
    private ImageButton ib_back;
    /**
     * Identifies the device in every list and setting request and in the reply subscription.
     */
    private String mac;
    /**
     * When true, no data is fetched, no subscription is made, radio changes are ignored and
     * hour-grid taps open no editor.
     */
    private boolean isDemo;
    private boolean isController;
    /**
     * Read from the intent with a default of true, unlike isController, which defaults to false;
     * both are only passed on to the editor popups.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_schedule);
        // The order matters: initView creates the views and the loading dialog, initPopu and
        // initAdapter create the objects that initClick attaches listeners to, and initData reads
        // mac and isDemo before onStart uses them.
        initView();
        initPopu();
        initData();
        initAdapter();
        initClick();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refetches every time the screen becomes visible again, so returning from another screen
        // shows current settings.
        if (!isDemo) {
            requestData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes for device replies keyed by mac each time the screen comes to the front;
            // onPause cancels the subscription.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {

                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent save is handled. The flag is cleared
                    // first, so later replies leave the dialog alone.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply value "1" is passed to the dialog as success, and any
                                // other value as failure.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                }
                                // The Handler is created on the main thread inside runOnUiThread;
                                // the 2000 ms delay keeps the success or failure state on screen
                                // before the dialog closes.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        loaddingDialog.dismiss();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription failure is only logged. The dialog is not touched here, and
                    // isSave stays set.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Each popup is created once and reused for every tap; initClick wires them to one another and
     * to requestData.
     */
    private void initPopu() {
        scheduleRecyclePopuWindow = new AquaPlusScheduleRecyclePopuWindow(this);
        scheduleSchedulePopuWindow = new AquaPlusScheduleSchedulePopuWindow(this);
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
    }

    private void initData() {
        // The record is passed in as a Serializable extra and shows until the first fetch replaces
        // it; mac comes from the "Mac" extra.
        aquaPlusJsonBean = (AquaPlusJsonBean) getIntent().getSerializableExtra("aquaPlusJsonBean");
        mac = getIntent().getStringExtra("Mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
    }

    /**
     * Builds scheduleDTOList by walking the pumps and then the valves. Only entries with mark "0"
     * are used. Consecutive entries with the same title share one AquaXScheduleJsonBean, which is
     * titled by display_type and whose port_list holds one PortListDTO per output. t_mode "0"
     * reads t_s_set and t_mode "1" reads t_r_set. Outputs whose setting is empty, exceeds 24
     * hours, yields no plans or has another mode are left out.
     */
    private void setScheduleDataList() {
        scheduleDTOList = new ArrayList<>();
        // portListDTOS and scheduleDTO form the open group. Each time a group is added to the
        // list, both are replaced with new objects, so no two groups share a port list.
        ArrayList<PortListDTO> portListDTOS = new ArrayList<>();
        AquaXScheduleJsonBean scheduleDTO = new AquaXScheduleJsonBean();
        for (int i = 0; i < aquaPlusJsonBean.getPump().size(); i++) {
            boolean isNext = false;
            AquaPlusJsonBean.PumpDTO pumpDTO = aquaPlusJsonBean.getPump().get(i);
            // Entries with any other mark are skipped entirely, including the group-closing checks
            // below.
            if (pumpDTO.getMark().equals("0")) {
                // Closes a group that an earlier skipped entry left open. The skip at the continue
                // below bypasses the normal close, so a title change is caught here instead,
                // before this entry starts its own group.
                if (i != 0 && portListDTOS.size() > 0) {
                    if (!pumpDTO.getTitle().equals(scheduleDTO.getDisplay_type())) {
                        scheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(scheduleDTO);
                        scheduleDTO = new AquaXScheduleJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
                // The title is rewritten for every entry. Within a group it is the same each time,
                // so the group keeps the title of its outputs.
                scheduleDTO.setDisplay_type(pumpDTO.getTitle());
                PortListDTO portListDTO = new PortListDTO();
                // The port's idx is the output's name and the plans' idx is its
                // type_position_output; the cell-tap handlers later read both back through
                // AquaPlusScheduleData.
                portListDTO.setIdx(pumpDTO.getName_port());
                portListDTO.setWorking_mode(pumpDTO.getT_mode());
                portListDTO.setType_position_output(pumpDTO.getType_position_output());
                ArrayList<PortListDTO.PlanListDTO> planListDTOS = new ArrayList<>();
                // Mode "0" holds fixed times and mode "1" holds repeating on/pause cycles. Any
                // other mode leaves plan_list unset, so the output is dropped at the null check
                // below.
                switch (pumpDTO.getT_mode()) {
                    case "0": {
                        // An empty fixed setting skips the output entirely through isNext.
                        if (pumpDTO.getT_s_set().equals("")) {
                            isNext = true;
                            break;
                        }
                        // t_s_set is a comma-separated list of entries, and each entry has three
                        // space-separated fields: start time, duration and an enable flag. The
                        // start gains ":00" for seconds, and the end is the start plus the
                        // duration.
                        ArrayList<String> strings = getStringArrayList(pumpDTO.getT_s_set(), ",");
                        for (int j = 0; j < strings.size(); j++) {
                            PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                            ArrayList<String> strings2 = getStringArrayList(strings.get(j), " ");
                            planListDTO.setPlan_x_start(strings2.get(0) + ":00");
                            planListDTO.setIdx(pumpDTO.getType_position_output());
                            planListDTO.setPlan_x_end(getTimeAddition(strings2.get(0) + ":00", strings2.get(1)));
                            planListDTO.setPlan_x_duration(strings2.get(1));
                            planListDTO.setPlan_x_en(strings2.get(2));
                            // Only enabled entries whose end differs from their start become
                            // plans, so disabled and zero-length entries never reach the grid.
                            if (strings2.get(2).equals("1")) {
                                if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                    planListDTOS.add(planListDTO);
                                }
                            }
                        }
                        // plan_list stays null when nothing was kept, which makes the null check
                        // further down drop this output.
                        if (planListDTOS.size() > 0) {
                            portListDTO.setPlan_list(planListDTOS);
                        }
                        break;
                    }
                    case "1":
                        // An empty cycle setting skips the output.
                        if (pumpDTO.getT_r_set().equals("")) {
                            isNext = true;
                        } else {
                            // t_r_set has four space-separated fields: start time, on duration,
                            // pause duration, and a repeat count or "INF". This is the same layout
                            // the recycle save below joins with spaces.
                            ArrayList<String> strings = getStringArrayList(pumpDTO.getT_r_set(), " ");
                            // One cycle is the on time plus the pause. If isTimeGreaterThan24Hours
                            // rejects that sum, the output is skipped.
                            if (isTimeGreaterThan24Hours(getTimeAddition(strings.get(1), strings.get(2)))) {
                                isNext = true;
                                break;
                            }

                            // "INF" is tested first, so parseInt is not reached for it. An endless
                            // or large count (over 99) becomes one plan tagged "INF" that spans a
                            // single cycle, from the start to start + on + pause.
                            if (strings.get(3).equals("INF") || Integer.parseInt(strings.get(3)) > 99) {
                                PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                                planListDTO.setPlan_x_start(strings.get(0) + ":00");
                                planListDTO.setIdx("INF");
                                planListDTO.setPlan_x_end(getTimeAddition(getTimeAddition(strings.get(0) + ":00", strings.get(1)), strings.get(2)));
                                planListDTO.setPlan_x_en("1");
                                planListDTO.setPlan_x_duration(strings.get(1));
                                planListDTO.setPlan_x_pause(strings.get(2));
                                planListDTOS.add(planListDTO);
                            } else {
                                // Otherwise there is one plan per repetition. statTime holds the
                                // cycle length, and repetition j starts at getTimeAddition(start,
                                // cycle, j) and ends one cycle later. Each plan carries the count
                                // string as idx and keeps the on and pause values for display.
                                for (int j = 0; j < Integer.parseInt(strings.get(3)); j++) {
                                    PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                                    String statTime = getTimeAddition(strings.get(1), strings.get(2));
                                    planListDTO.setPlan_x_start(getTimeAddition(strings.get(0) + ":00", statTime, j));
                                    planListDTO.setIdx(strings.get(3));
                                    planListDTO.setPlan_x_end(getTimeAddition(getTimeAddition(strings.get(0) + ":00", statTime, j), statTime));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_duration(strings.get(1));
                                    planListDTO.setPlan_x_pause(strings.get(2));
                                    planListDTOS.add(planListDTO);
                                }
                            }

                            // Set even when the count is "0", which leaves an empty but non-null
                            // list, so the output is still kept as a port.
                            portListDTO.setPlan_list(planListDTOS);
                        }
                        break;
                    default:
                        break;
                }
                // The continue also bypasses the group-closing code below, which is why the title
                // check near the top of the loop exists.
                if (isNext) {
                    continue;
                }
                // Outputs with no plans are not added, but their group can still be closed and
                // added below with whatever ports it already has, even none.
                if(portListDTO.getPlan_list() !=null){
                    portListDTOS.add(portListDTO);
                }
                // A group closes at the last entry or when the next entry's title differs. The
                // next entry is compared whatever its mark is.
                if (i == aquaPlusJsonBean.getPump().size() - 1) {
                    scheduleDTO.setPort_list(portListDTOS);
                    scheduleDTOList.add(scheduleDTO);
                    scheduleDTO = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }else {
                    if(!pumpDTO.getTitle().equals(aquaPlusJsonBean.getPump().get(i+1).getTitle())){
                        scheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(scheduleDTO);
                        scheduleDTO = new AquaXScheduleJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
            }
        }

        // Flushes an open pump group before the valves are read, so a pump and a valve never share
        // a group even when their titles match.
        if (portListDTOS.size() > 0) {
            scheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(scheduleDTO);
            scheduleDTO = new AquaXScheduleJsonBean();
            portListDTOS = new ArrayList<>();
        }

        // Valves go through the same steps as pumps and use the same PumpDTO type, so any change
        // to one loop needs the same change in the other.
        for (int i = 0; i < aquaPlusJsonBean.getValve().size(); i++) {
            boolean isNext = false;
            AquaPlusJsonBean.PumpDTO valveDTO = aquaPlusJsonBean.getValve().get(i);
            if (valveDTO.getMark().equals("0")) {
                // When i is 0, the pump flush above has already emptied the open group, so only
                // later valves need this check.
                if (i != 0 && portListDTOS.size() > 0) {
                    if (!valveDTO.getTitle().equals(scheduleDTO.getDisplay_type())) {
                        scheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(scheduleDTO);
                        scheduleDTO = new AquaXScheduleJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
                scheduleDTO.setDisplay_type(valveDTO.getTitle());
                PortListDTO portListDTO = new PortListDTO();
                portListDTO.setIdx(valveDTO.getName_port());
                portListDTO.setWorking_mode(valveDTO.getT_mode());
                portListDTO.setType_position_output(valveDTO.getType_position_output());
                ArrayList<PortListDTO.PlanListDTO> planListDTOS = new ArrayList<>();
                switch (valveDTO.getT_mode()) {
                    case "0": {
                        if (valveDTO.getT_s_set().equals("")) {
                            isNext = true;
                            break;
                        }
                        ArrayList<String> strings = getStringArrayList(valveDTO.getT_s_set(), ",");
                        for (int j = 0; j < strings.size(); j++) {
                            PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                            ArrayList<String> strings2 = getStringArrayList(strings.get(j), " ");
                            planListDTO.setPlan_x_start(strings2.get(0) + ":00");
                            planListDTO.setIdx(valveDTO.getType_position_output());
                            planListDTO.setPlan_x_end(getTimeAddition(strings2.get(0) + ":00", strings2.get(1)));
                            planListDTO.setPlan_x_duration(strings2.get(1));
                            planListDTO.setPlan_x_en(strings2.get(2));
                            if (strings2.get(2).equals("1")) {
                                if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                    planListDTOS.add(planListDTO);
                                }
                            }
                        }
                        if (planListDTOS.size() > 0) {
                            portListDTO.setPlan_list(planListDTOS);
                        }
                        break;
                    }
                    case "1":
                        if (valveDTO.getT_r_set().equals("")) {
                            isNext = true;
                        } else {
                            ArrayList<String> strings = getStringArrayList(valveDTO.getT_r_set(), " ");
                            if (isTimeGreaterThan24Hours(getTimeAddition(strings.get(1), strings.get(2)))) {
                                isNext = true;
                                break;
                            }
                            if (strings.get(3).equals("INF") || Integer.parseInt(strings.get(3)) > 99) {
                                PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                                planListDTO.setPlan_x_start(strings.get(0) + ":00");
                                planListDTO.setIdx("INF");
                                planListDTO.setPlan_x_end(getTimeAddition(getTimeAddition(strings.get(0) + ":00", strings.get(1)), strings.get(2)));
                                planListDTO.setPlan_x_en("1");
                                planListDTO.setPlan_x_duration(strings.get(1));
                                planListDTO.setPlan_x_pause(strings.get(2));
                                planListDTOS.add(planListDTO);
                            } else {
                                for (int j = 0; j < Integer.parseInt(strings.get(3)); j++) {
                                    PortListDTO.PlanListDTO planListDTO = new PortListDTO.PlanListDTO();
                                    String statTime = getTimeAddition(strings.get(1), strings.get(2));
                                    planListDTO.setPlan_x_start(getTimeAddition(strings.get(0) + ":00", statTime, j));
                                    planListDTO.setIdx(strings.get(3));
                                    planListDTO.setPlan_x_end(getTimeAddition(getTimeAddition(strings.get(0) + ":00", statTime, j), statTime));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_duration(strings.get(1));
                                    planListDTO.setPlan_x_pause(strings.get(2));
                                    planListDTOS.add(planListDTO);
                                }
                            }

                            portListDTO.setPlan_list(planListDTOS);
                        }
                        break;
                    default:
                        break;
                }
                if (isNext) {
                    continue;
                }
                if(portListDTO.getPlan_list() !=null){
                    portListDTOS.add(portListDTO);
                }

                if (i == aquaPlusJsonBean.getValve().size() - 1) {
                    scheduleDTO.setPort_list(portListDTOS);
                    scheduleDTOList.add(scheduleDTO);
                    scheduleDTO = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }else {
                    if(!valveDTO.getTitle().equals(aquaPlusJsonBean.getValve().get(i+1).getTitle())){
                        scheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(scheduleDTO);
                        scheduleDTO = new AquaXScheduleJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
            }
        }

        // Final flush for a valve group left open by a skipped last entry.
        if (portListDTOS.size() > 0) {
            scheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(scheduleDTO);
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_time = findViewById(R.id.rg_time);
        rb_min = findViewById(R.id.rb_min);
        horizontal_scrollview = findViewById(R.id.horizontal_scrollview);
        recycler_top = findViewById(R.id.recycler_top);
        recycler_data = findViewById(R.id.recycler_data);
        recycler_bottom = findViewById(R.id.recycler_bottom);
        recycler_left = findViewById(R.id.recycler_left);
        // The loading dialog is created here, so initView must run before requestData or any popup
        // listener uses it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        // The left list receives the same scheduleDTOList as the data grid, so its rows line up
        // with the grid rows. initListener then keeps the two lists in vertical step.
        scheduleLeftAdapter = new AquaPlusScheduleLeftAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(layoutManager);
        recycler_left.setAdapter(scheduleLeftAdapter);


        hourScheduleTopAdapter = new ScheduleTopAdapter(this);
        // All three hour grids use HOURS.length columns, so the header, data and footer columns
        // line up.
        hourScheduleTopLayoutManager = new GridLayoutManager(this, HOURS.length);
        recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
        recycler_top.setAdapter(hourScheduleTopAdapter);

        hourScheduleDataAdapter = new AquaPlusScheduleDataAdapter(this);
        hourScheduleDataLayoutManager = new GridLayoutManager(this, HOURS.length);
        recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
        recycler_data.setAdapter(hourScheduleDataAdapter);

        hourScheduleBottomAdapter = new ScheduleBottomAdapter(this);
        hourScheduleBottomLayoutManager = new GridLayoutManager(this, HOURS.length);
        recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(hourScheduleBottomAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        rg_time.setOnCheckedChangeListener(this);
        // Closing either editor refetches the device record, so the grid shows any saved change.
        // requestData shows the loading dialog again.
        scheduleRecyclePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });
        scheduleSchedulePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });

        // Handles taps on the hour grid. A cell with one plan opens the editor that matches its
        // kind (recycle or fixed), except in demo mode. A cell with several plans zooms into that
        // hour at five-minute steps. A null or empty cell does nothing.
        hourScheduleDataAdapter.setOnItemClickListener(new AquaPlusScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> aquaPlusScheduleDTOS) {
                if (view.getId() == R.id.ll_sch_data) {
                    if (aquaPlusScheduleDTOS != null) {
                        if (aquaPlusScheduleDTOS.size() == 1) {
                            AquaPlusScheduleData aquaPlusScheduleDTO = aquaPlusScheduleDTOS.get(0);
                            if (!isDemo) {
                                if (aquaPlusScheduleDTO.getIsRecycle().equals("1")) {
                                    scheduleRecyclePopuWindow.initData(aquaPlusScheduleDTO.getName(), mac, aquaPlusScheduleDTO.getType_position_output(), isController, isConnect);
                                    scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                } else {
                                    scheduleSchedulePopuWindow.initData(aquaPlusScheduleDTO.getName(), mac, aquaPlusScheduleDTO.getType_position_output(), isController, isConnect);
                                    scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                            }
                        } else if (aquaPlusScheduleDTOS.size() > 1) {
                            // Takes the hour from the first plan's start. It keeps two characters,
                            // drops a colon if the hour has one digit, and pads the result, so
                            // "6:30:00" becomes "6:", then "6", then "06", and "14:05:00" becomes
                            // "14".
                            String hour = String.format("%02d", Integer.parseInt(aquaPlusScheduleDTOS.get(0).getStartTime().substring(0, 2).replace(":", "")));
                            // Builds the minute columns from hh:00 to hh:55 in steps of 5 for the
                            // tapped hour.
                            List<String> strings = getIntervalTimeList(hour + ":00", hour + ":55", 5);
                            switchAdapter(strings);
                            // Checking rb_min in code fires onCheckedChanged, but its rb_min
                            // branch acts only when the button is pressed. That branch is
                            // therefore skipped, and the columns built here for the tapped hour
                            // are kept.
                            rb_min.setChecked(true);
                        }
                    }
                }
            }
        });

        scheduleSchedulePopuWindow.setOnButtonClickListener(new AquaPlusScheduleSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] scheduleSet) {
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false, scheduleSet);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onEditClick(String selectClass, String name, int scheduleId, boolean isRecycle, String[] selectScheduleSet) {
                hydroPlusDeviceProgramSchedulePopuWindow.setData(selectClass, name, scheduleId, true, selectScheduleSet);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String type_position_output, String[] scheduleSet) {
                // The dialog's countdown starts on the main thread. The request is built and sent
                // on a new thread, and the result arrives either as an error string here or as a
                // device reply in the subscription callback.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        HashMap<String, Object> dataMap = new HashMap<>();
                        map.put("function", "setting");
                        map.put("modelName", "plus_aqua_device");
                        dataMap.put("mac", mac);
                        dataMap.put("mark", "0");
                        dataMap.put("t_mode", "0");
                        // The fixed schedule is sent as t_mode "0", with its entries joined by
                        // commas; this is the same format setScheduleDataList splits on.
                        dataMap.put("t_s_set", Array2String(scheduleSet, ","));
                        dataMap.put("type_position_output", type_position_output);

                        map.put("data", dataMap);
                        LogUtil.d(map.toString());
                        // Set just before sending, so that the next device reply is treated as the
                        // answer to this save.
                        isSave = true;
                        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // LambdaUtils reports failure as a result string with this prefix,
                                // not as an exception. A failed request disarms isSave.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String selectClass, String name, int scheduleId, boolean isRecycle, String[] selectScheduleSet) {
                if (isRecycle) {
                    String[] split = selectScheduleSet[scheduleId].split(" ");
                    split[0] = selectClass;
                    split[1] = name;
                    selectScheduleSet[scheduleId] = Array2String(split, " ");
                    scheduleSchedulePopuWindow.setData(selectScheduleSet);
                } else {
                    String[] allSchedule = ArrayAdd(selectScheduleSet, Array2String(new String[]{selectClass, name, "1"}, " "));
                    scheduleSchedulePopuWindow.setData(allSchedule);
                }
            }
        });

        // The recycle editor asks these sub-popups for values, and their confirm listeners below
        // write the results back into it.
        scheduleRecyclePopuWindow.setOnButtonClickListener(new AquaPlusScheduleRecyclePopuWindow.OnButtonClickListener() {
            @Override
            public void onStartClick(String selectClass) {
                // Expects "HH:MM" at the start of selectClass, so "07:45" gives hour "07" and
                // minute "45"; a shorter string makes substring throw.
                String hour = selectClass.substring(0, 2);
                String minute = selectClass.substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, minute, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onDurationClick(String t_based, String first_on, String on_point, String first_off, String off_point) {
                // The same popup serves both fields: true with "On At" for the on duration, and
                // false with "Off At" for the pause.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On At", "On At", t_based, first_on, on_point, first_off, off_point, true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String t_based, String first_on, String on_point, String first_off, String off_point) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off At", "Off At", t_based, first_on, on_point, first_off, off_point, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRepeatClick(String round_hh, String round_mm, String round_ss, String period_hh, String period_mm, String selectClass) {
                ArrayList<String> TimesList = new ArrayList();
                // num is how many cycles fit in 24 hours, rounded up. The cycle is the round time
                // (h, m, s) plus the period (h, m). For example, a 00:30:00 round plus a 01:00
                // period is 5400 s, 86400 / 5400 = 16, so the options are "1" to "16"; a 7-hour
                // cycle gives 3.43, which rounds up to 4. A zero cycle divides to float Infinity,
                // which casts to Integer.MAX_VALUE and takes the branch over 99.
                int num = (int) Math.ceil(86400.0f / (Integer.parseInt(round_hh) * 3600 + Integer.parseInt(round_mm) * 60 + Integer.parseInt(round_ss) + Integer.parseInt(period_hh) * 60 * 60 + Integer.parseInt(period_mm) * 60));

                if (num == 0) {
                    TimesList.add("1");
                } else if (num > 99) {
                    for (int i = 1; i < 100; i++) {
                        TimesList.add(i + "");
                    }
                    TimesList.add("INF");
                } else {
                    for (int i = 1; i < num + 1; i++) {
                        TimesList.add(i + "");
                    }
                }

                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), selectClass, 0, true, num, TimesList);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String type_position_output, String[] recycle_set) {
                // Follows the same send path as the fixed-schedule save, but uses t_mode "1" and
                // joins the four cycle fields with spaces.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        HashMap<String, Object> dataMap = new HashMap<>();
                        map.put("function", "setting");
                        map.put("modelName", "plus_aqua_device");
                        dataMap.put("mac", mac);
                        dataMap.put("mark", "0");
                        dataMap.put("t_mode", "1");
                        dataMap.put("t_r_set", Array2String(recycle_set, " "));
                        dataMap.put("type_position_output", type_position_output);

                        map.put("data", dataMap);
                        LogUtil.d(map.toString());
                        isSave = true;
                        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String selectClass, int schedule_id, boolean power_status) {
                if (power_status) {
                    scheduleRecyclePopuWindow.setStartAtData(selectClass);
                }
            }
        });

        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String selectClass, int schedule_id, int RemainTime, boolean power_status) {
                // The chosen repeat count text and its index go back to the recycle editor only
                // when power_status is true.
                if (power_status) {
                    scheduleRecyclePopuWindow.setRepeatData(selectClass, schedule_id);
                }
            }
        });

        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String first_on, String on_point, String first_off, String off_point) {
                scheduleRecyclePopuWindow.setDurationData(first_on, on_point, first_off, off_point);
            }
        });
    }

    private void initListener() {
        // Each list forwards its scroll only while it is dragged or flinging. The partner list it
        // moves with scrollBy stays idle and does not pass the move back, so the two lists cannot
        // drive each other in a loop.
        recycler_left.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recycler_data.scrollBy(dx, dy);
                }
            }
        });
        recycler_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    recycler_left.scrollBy(dx, dy);
                }
            }
        });
        // The header and footer grids drive the outer horizontal scroll view, which in turn moves
        // both of them by the same delta, keeping the columns aligned with the data grid.
        recycler_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    horizontal_scrollview.scrollBy(dx, dy);
                }
            }
        });
        recycler_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    horizontal_scrollview.scrollBy(dx, dy);
                }
            }
        });
        horizontal_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                recycler_top.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY);
                recycler_bottom.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY);
            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // In demo mode, neither view switching nor fetching happens.
        if (isDemo) {
            return;
        }
        switch (checkedId) {
            // Reattaches the saved hour adapters, returns the left list to the top, and refetches,
            // which fills hourScheduleDataAdapter because rb_hour is now checked.
            case R.id.rb_hour:
                recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
                recycler_top.setAdapter(hourScheduleTopAdapter);

                recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
                recycler_data.setAdapter(hourScheduleDataAdapter);

                recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
                recycler_bottom.setAdapter(hourScheduleBottomAdapter);

                recycler_left.scrollToPosition(0);
                requestData();
                break;
            case R.id.rb_min:
                // Acts only on a user press and uses the current hour from getHour. When rb_min is
                // checked in code after a cell tap, that path has already built the columns for
                // the tapped hour.
                if (rb_min.isPressed()) {
                    String hour = getHour();
                    List<String> strings = getIntervalTimeList(hour + ":00", hour + ":55", 5);
                    switchAdapter(strings);
                    requestData();
                }
                break;
        }
    }

    /**
     * Builds new minute-mode adapters and grids on every call, sized to times.size() columns. The
     * data adapter receives the current scheduleDTOList directly, so it shows the plans before any
     * refetch.
     */
    private void switchAdapter(List<String> times) {
        ScheduleTopAdapter minScheduleTopAdapter = new ScheduleTopAdapter(this, times);
        minScheduleDataAdapter = new AquaPlusScheduleDataAdapter(this, times, scheduleDTOList);
        ScheduleBottomAdapter minScheduleBottomAdapter = new ScheduleBottomAdapter(this, times);
        GridLayoutManager minScheduleTopLayoutManager = new GridLayoutManager(this, times.size());
        GridLayoutManager minScheduleDataLayoutManager = new GridLayoutManager(this, times.size());
        GridLayoutManager minScheduleBottomLayoutManager = new GridLayoutManager(this, times.size());
        recycler_top.setLayoutManager(minScheduleTopLayoutManager);
        recycler_top.setAdapter(minScheduleTopAdapter);

        recycler_data.setLayoutManager(minScheduleDataLayoutManager);
        recycler_data.setAdapter(minScheduleDataAdapter);

        recycler_bottom.setLayoutManager(minScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(minScheduleBottomAdapter);


        // The data grid was just replaced, so the left list is put back at the top to keep the
        // rows aligned.
        recycler_left.scrollToPosition(0);

        // Any non-empty minute cell opens the editor for its first plan. Unlike the hour grid,
        // this path does not check demo mode and has no further zoom.
        minScheduleDataAdapter.setOnItemClickListener(new AquaPlusScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> planListDTOS) {
                if (view.getId() == R.id.ll_sch_data) {
                    if (planListDTOS != null && planListDTOS.size() > 0) {

                        AquaPlusScheduleData aquaPlusScheduleDTO = planListDTOS.get(0);
                        if (aquaPlusScheduleDTO.getIsRecycle().equals("1")) {
                            scheduleRecyclePopuWindow.initData(aquaPlusScheduleDTO.getName(), mac, aquaPlusScheduleDTO.getType_position_output(), isController, isConnect);
                            scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                        } else {
                            scheduleSchedulePopuWindow.initData(aquaPlusScheduleDTO.getName(), mac, aquaPlusScheduleDTO.getType_position_output(), isController, isConnect);
                            scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the device record with the "list" function. A result that starts with the error
     * prefix leaves the dialog showing its error state. Any other result is parsed as
     * AquaPlusJsonBean and regrouped, then pushed to the left list and to whichever grid matches
     * the checked radio button, after which the dialog is dismissed.
     */
    private void requestData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "list");
        map.put("model", "devices");
        map.put("mac", mac);

        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    aquaPlusJsonBean = new Gson().fromJson(result, AquaPlusJsonBean.class);
                    setScheduleDataList();
                    scheduleLeftAdapter.setData(scheduleDTOList);
                    // Only the adapter attached for the current view is updated; the other view's
                    // adapter is refreshed when the view is switched, because each switch builds
                    // or refetches its data.
                    switch (rg_time.getCheckedRadioButtonId()) {
                        case R.id.rb_hour:
                            hourScheduleDataAdapter.setData(scheduleDTOList);
                            break;
                        case R.id.rb_min:
                            minScheduleDataAdapter.setData(scheduleDTOList);
                            break;
                    }
                    loaddingDialog.dismiss();
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so no replies are handled while the screen is not
        // in front.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Set when a save is sent, cleared by its LambdaUtils callback if it fails, and read in the
     * subscription callback. It is true only between a sent save and the next device reply.
     */
    boolean isSave = false;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
