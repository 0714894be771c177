/*
 * Shows one device's pump and valve schedules on a grid of time columns, by hour or by five
 * minutes, and sends edited schedules back to the device. requestData fetches the device through a
 * Lambda "list" call. setScheduleDataList turns its pumps and valves into display groups of ports
 * with expanded plan entries, and these groups feed the left row list and the current data grid.
 * Editing runs through chained popups: the schedule and cycle popups open pickers, each picker
 * writes its result back into the popup that opened it, and their save buttons send a "setting"
 * call. A saved change is confirmed only by the next device reply on the subscription made in
 * onResume, matched through the isSave flag, while scroll listeners keep the row list, grid and
 * top and bottom rulers in step.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens itself to the back button and to the hour and minute radio group; the other listeners
 * are anonymous classes.
 */
public class AquaPlusScheduleNewActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageButton ib_back;
    private RadioGroup rg_time;
    private RadioButton rb_min;
    /**
     * Moves the top and bottom rulers by the same delta when it scrolls, and is itself scrolled by
     * them; see initListener.
     */
    private HorizontalScrollView horizontal_scrollview;
    private RecyclerView recycler_top;
    private RecyclerView recycler_data;
    private RecyclerView recycler_bottom;
    private RecyclerView recycler_left;

    /**
     * When true, onStart loads nothing, onResume does not subscribe and onCheckedChanged ignores
     * the radio group.
     */
    private boolean isDemo; //是否demo
    private boolean isController;//是否控制板
    private boolean isConnect;//是否连接上
    /**
     * Key of every Lambda request this screen sends and of the reply subscription; null if the
     * starting intent has no "Mac" extra.
     */
    private String mac;//机器的mac

    private AquaPlusScheduleLeftAdapter scheduleLeftAdapter;
    private ScheduleTopAdapter hourScheduleTopAdapter;
    private AquaPlusScheduleDataAdapter hourScheduleDataAdapter;
    /**
     * Created only in switchAdapter and replaced on each call, so it is null until the minute view
     * has been built once; requestData fills it while rb_min is checked.
     */
    private AquaPlusScheduleDataAdapter minScheduleDataAdapter;
    private ScheduleBottomAdapter hourScheduleBottomAdapter;

    private AquaPlusScheduleRecyclePopuWindow scheduleRecyclePopuWindow;
    private AquaPlusScheduleSchedulePopuWindow scheduleSchedulePopuWindow;

    /**
     * The hour layout managers are kept in fields so onCheckedChanged can put the hour grid back
     * after switchAdapter replaced it, without building new ones.
     */
    private GridLayoutManager hourScheduleTopLayoutManager;
    private GridLayoutManager hourScheduleDataLayoutManager;
    private GridLayoutManager hourScheduleBottomLayoutManager;

    /**
     * Read first from the starting intent, then replaced by each successful list response;
     * setScheduleDataList reads its pump and valve lists.
     */
    private AquaPlusJsonBean aquaPlusJsonBean;

    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;

    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;

    /**
     * Display groups built by setScheduleDataList; each call makes a new list, which requestData
     * hands to the left adapter and the current data adapter, and switchAdapter hands to a new
     * minute adapter.
     */
    private ArrayList<AquaXScheduleJsonBean> scheduleDTOList;
    /**
     * One dialog serves both loading the schedule and waiting for a save reply.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * True from sending a save until the first subscription reply or a Lambda error; both save
     * handlers set it and the subscription callback clears it.
     */
    boolean isSave = false;

    /**
     * Raw fields of one entry in a pump's or valve's set string, kept as strings in the order
     * enable, start, set point, interval, repeat; parseScheduleSetItems fills it and buildPlanList
     * reads it.
     */
    private static class ScheduleSetItem {
        private final String enable;
        private final String startAt;
        private final String setPoint;
        private final String intervalTime;
        private final String repeat;

        ScheduleSetItem(String enable, String startAt, String setPoint, String intervalTime, String repeat) {
            this.enable = enable;
            this.startAt = startAt;
            this.setPoint = setPoint;
            this.intervalTime = intervalTime;
            this.repeat = repeat;
        }
    }

    /**
     * initClick must follow initPopu and initAdapter because it attaches listeners to the popups
     * and to the hour data adapter, and initView must precede initAdapter, initClick and
     * initListener, which use its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_schedule_new);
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
        // Demo mode neither subscribes nor loads data. Outside demo mode, the schedule is
        // reloaded on each start.
        if (!isDemo) {
            requestData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Outside demo mode, the subscription cancelled in onPause is made again on each resume.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is set only while a save is sent, so ordinary device replies
                    // are ignored. Only the first reply after a save closes the loading dialog,
                    // and a tReply of "1" shows success.
                    if (isSave) {
                        isSave = false;
                        // runOnUiThread puts the dialog updates on the main thread whichever
                        // thread delivers the reply, so the Handler made inside it posts to the
                        // main looper.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                }
                                // The success or failure state stays on screen for 2000 ms before
                                // the dialog closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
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
                    // Errors are only logged; isSave and the dialog are left as they are, so a
                    // pending save is not cleared here.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Each popup is built once per activity; initClick attaches its listeners to these same
     * instances, so this must run first.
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
        // setScheduleDataList runs only after requestData has replaced this value with the parsed
        // response.
        aquaPlusJsonBean = (AquaPlusJsonBean) getIntent().getSerializableExtra("aquaPlusJsonBean");
        mac = getIntent().getStringExtra("Mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // isConnect defaults to true when the extra is missing, while the other two flags default
        // to false.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
    }

    /**
     * Groups pumps, then valves, by runs of equal title: each run becomes one
     * AquaXScheduleJsonBean whose display type is the title and whose ports carry the expanded
     * plans. For example, pumps titled A, A, B, each with an enabled entry, give a group A with
     * two ports and a group B with one. No group holds both pump and valve ports, because the pump
     * pass closes any group holding ports before the valve pass starts.
     */
    private void setScheduleDataList() {
        scheduleDTOList = new ArrayList<>();
        ArrayList<AquaXScheduleJsonBean.PortListDTO> portListDTOS = new ArrayList<>();
        AquaXScheduleJsonBean aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
        for (int i = 0; i < aquaPlusJsonBean.getPump().size(); i++) {
            AquaPlusJsonBean.PumpDTO pumpDTO = aquaPlusJsonBean.getPump().get(i);
            // Only the set string selected by the pump's mark is parsed; see
            // parseScheduleSetItems.
            ArrayList<ScheduleSetItem> scheduleSetItemList = parseScheduleSetItems(pumpDTO.getMark(), pumpDTO.getByTimer_set(), pumpDTO.getByVolume_set());
            // Pumps without parsed entries add no port and do not change the open group's title.
            if (scheduleSetItemList.isEmpty()) {
                continue;
            }


            // Closes the open group when this pump's title differs from it and the look-ahead
            // below did not. For pumps A, A, B where the second A has no entries, the look-ahead
            // at the first A sees a matching title, so the A group is closed here when B arrives.
            if (i != 0 && portListDTOS.size() > 0) {
                if (!pumpDTO.getTitle().equals(aquaXScheduleJsonBean.getDisplay_type())) {
                    aquaXScheduleJsonBean.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaXScheduleJsonBean);
                    aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }
            }
            // The group's title follows the latest kept pump, and both the check above and later
            // pumps compare against it.
            aquaXScheduleJsonBean.setDisplay_type(pumpDTO.getTitle());
            AquaXScheduleJsonBean.PortListDTO portListDTO = new AquaXScheduleJsonBean.PortListDTO();
            portListDTO.setIdx(pumpDTO.getName_port());
            portListDTO.setWorking_mode(pumpDTO.getMark());
            portListDTO.setType_position_output(pumpDTO.getType_position_output());

            ArrayList<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> plan_list = buildPlanList(scheduleSetItemList);
            // A port whose entries yield no plan (all disabled, beyond 24 hours, or zero repeats)
            // is left out of the group.
            if (!plan_list.isEmpty()) {
                portListDTO.setPlan_list(plan_list);
                portListDTOS.add(portListDTO);
            }
            // The last pump closes the open group even when its port list is empty, so a group
            // with no ports can be added when the closing pumps produced no plans.
            if (i == aquaPlusJsonBean.getPump().size() - 1) {
                aquaXScheduleJsonBean.setPort_list(portListDTOS);
                scheduleDTOList.add(aquaXScheduleJsonBean);
                aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                portListDTOS = new ArrayList<>();
            } else {
                // The look-ahead compares with the next pump even if that pump will be skipped, so
                // pumps A, B, A with an empty B give two separate A groups.
                if (!pumpDTO.getTitle().equals(aquaPlusJsonBean.getPump().get(i + 1).getTitle())) {
                    aquaXScheduleJsonBean.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaXScheduleJsonBean);
                    aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }
            }
        }
        // Closes a group left open when the last pumps were skipped by the continue above.
        if (!portListDTOS.isEmpty()) {
            aquaXScheduleJsonBean.setPort_list(portListDTOS);
            scheduleDTOList.add(aquaXScheduleJsonBean);
            aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
            portListDTOS = new ArrayList<>();
        }
        // Valves go through the same grouping as the pumps, appended after the pump groups in
        // scheduleDTOList; they reuse the PumpDTO type.
        for (int i = 0; i < aquaPlusJsonBean.getValve().size(); i++) {
            AquaPlusJsonBean.PumpDTO valveDTO = aquaPlusJsonBean.getValve().get(i);
            ArrayList<ScheduleSetItem> scheduleSetItemList = parseScheduleSetItems(valveDTO.getMark(), valveDTO.getByTimer_set(), valveDTO.getByVolume_set());
            if (scheduleSetItemList.size() == 0) {
                continue;
            }

            if (i != 0 && !portListDTOS.isEmpty()) {
                if (!valveDTO.getTitle().equals(aquaXScheduleJsonBean.getDisplay_type())) {
                    aquaXScheduleJsonBean.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaXScheduleJsonBean);
                    aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }
            }
            aquaXScheduleJsonBean.setDisplay_type(valveDTO.getTitle());

            AquaXScheduleJsonBean.PortListDTO portListDTO = new AquaXScheduleJsonBean.PortListDTO();
            portListDTO.setIdx(valveDTO.getName_port());
            portListDTO.setWorking_mode(valveDTO.getMark());
            portListDTO.setType_position_output(valveDTO.getType_position_output());

            ArrayList<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> plan_list = buildPlanList(scheduleSetItemList);
            if (!plan_list.isEmpty()) {
                portListDTO.setPlan_list(plan_list);
                portListDTOS.add(portListDTO);
            }
            if (i == aquaPlusJsonBean.getValve().size() - 1) {
                aquaXScheduleJsonBean.setPort_list(portListDTOS);
                scheduleDTOList.add(aquaXScheduleJsonBean);
                aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                portListDTOS = new ArrayList<>();
            } else {
                if (!valveDTO.getTitle().equals(aquaPlusJsonBean.getValve().get(i + 1).getTitle())) {
                    aquaXScheduleJsonBean.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaXScheduleJsonBean);
                    aquaXScheduleJsonBean = new AquaXScheduleJsonBean();
                    portListDTOS = new ArrayList<>();
                }
            }
        }
        // A final group left open by skipped trailing valves is added here.
        if (!portListDTOS.isEmpty()) {
            aquaXScheduleJsonBean.setPort_list(portListDTOS);
            scheduleDTOList.add(aquaXScheduleJsonBean);
        }
    }

    /**
     * Turns parsed entries into plan entries, dropping disabled entries (enable other than "1")
     * and entries whose interval TimeUtil reports as beyond 24 hours. The intervalTime field
     * becomes the run duration. For start "3600", interval "900" and repeat "3", start becomes
     * "01:00:00", interval "00:15:00", and three entries are made, each with idx "3", duration
     * "00:15:00" and pause "0".
     */
    private ArrayList<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> buildPlanList(ArrayList<ScheduleSetItem> scheduleSetItemList) {
        ArrayList<AquaXScheduleJsonBean.PortListDTO.PlanListDTO> plan_list = new ArrayList<>();
        for (int i = 0; i < scheduleSetItemList.size(); i++) {
            ScheduleSetItem scheduleSetItem = scheduleSetItemList.get(i);
            if (!"1".equals(scheduleSetItem.enable)) continue;

            String start = secondsToTime(scheduleSetItem.startAt);
            String interval = secondsToTime(scheduleSetItem.intervalTime);
            // timeAddition is both the value checked against 24 hours and the step passed to
            // TimeUtil for each repeat's start and end.
            String timeAddition = TimeUtil.getTimeAddition(interval, "00:00:00");
            if (TimeUtil.isTimeGreaterThan24Hours(timeAddition)) continue;

            // Non-numeric repeat values, "INF" among them, parse to 0, so any other text yields no
            // entries; "INF" is caught by the string check below.
            int count = safeParseInt(scheduleSetItem.repeat);
            // Repeats above 99 are treated like "INF", matching the 99-option limit of the repeat
            // picker in onRepeatClick, and give one entry with idx "INF" instead of one per
            // repeat.
            if ("INF".equals(scheduleSetItem.repeat) || count > 99) {
                AquaXScheduleJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaXScheduleJsonBean.PortListDTO.PlanListDTO();
                planListDTO.setPlan_x_start(start);
                planListDTO.setIdx("INF");
                planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(TimeUtil.getTimeAddition(start, interval), "00:00:00"));
                planListDTO.setPlan_x_en(scheduleSetItem.enable);
                planListDTO.setPlan_x_duration(interval);
                planListDTO.setPlan_x_pause("0");
                plan_list.add(planListDTO);
                continue;
            }

            for (int j = 0; j < count; j++) {
                AquaXScheduleJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaXScheduleJsonBean.PortListDTO.PlanListDTO();
                // Each repeat's start comes from TimeUtil with the base start, the step and the
                // repeat index j; its end is that start plus the step.
                String planStart = TimeUtil.getTimeAddition(start, timeAddition, j);
                planListDTO.setPlan_x_start(planStart);
                planListDTO.setIdx(scheduleSetItem.repeat);
                planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(planStart, timeAddition));
                planListDTO.setPlan_x_en(scheduleSetItem.enable);
                planListDTO.setPlan_x_duration(interval);
                planListDTO.setPlan_x_pause("0");
                plan_list.add(planListDTO);
            }
        }
        return plan_list;
    }

    /**
     * Uses the timer set when mark is "0" and the volume set when it is "1"; any other mark, null
     * included, and a blank set give an empty list. The trimmed set is split into entries at
     * spaces and each entry into fields at underscores through ToolUtils. Entries with fewer than
     * five fields are skipped and fields past the fifth are ignored, so "1_3600_0_900_3 1_7200"
     * yields one item.
     */
    private ArrayList<ScheduleSetItem> parseScheduleSetItems(String mark, String byTimer, String byVolume) {
        ArrayList<ScheduleSetItem> items = new ArrayList<>();
        String setRaw;
        if ("0".equals(mark)) {
            setRaw = byTimer;
        } else if ("1".equals(mark)) {
            setRaw = byVolume;
        } else {
            setRaw = "";
        }
        if (setRaw == null || setRaw.trim().isEmpty()) {
            return items;
        }
        ArrayList<String> setList = ToolUtils.getStringArrayList(setRaw.trim(), " ");
        for (int i = 0; i < setList.size(); i++) {
            ArrayList<String> fields = ToolUtils.getStringArrayList(setList.get(i), "_");
            if (fields.size() < 5) {
                continue;
            }
            items.add(new ScheduleSetItem(fields.get(0), fields.get(1), fields.get(2), fields.get(3), fields.get(4)));
        }
        return items;
    }

    /**
     * Formats whole seconds as HH:mm:ss without wrapping hours at 24: "3725" gives 1 h, 2 min, 5
     * s, so "01:02:05", and "90000" gives "25:00:00". Unparsable or negative input gives
     * "00:00:00".
     */
    private String secondsToTime(String seconds) {
        int totalSeconds = safeParseInt(seconds);
        if (totalSeconds < 0) totalSeconds = 0;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int secs = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Any parse failure, from null, blank, text such as "INF" or an out-of-range number, returns
     * 0, so callers test special strings before relying on the value.
     */
    private int safeParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The dialog is created here, so requestData, which shows it, needs this to have run.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_time = findViewById(R.id.rg_time);
        rb_min = findViewById(R.id.rb_min);
        horizontal_scrollview = findViewById(R.id.horizontal_scrollview);
        recycler_top = findViewById(R.id.recycler_top);
        recycler_data = findViewById(R.id.recycler_data);
        recycler_bottom = findViewById(R.id.recycler_bottom);
        recycler_left = findViewById(R.id.recycler_left);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * The top ruler, data and bottom ruler all use ScheduleDate.HOURS.length columns, so their
     * cells line up column by column; the left list is vertical and receives the groups.
     */
    private void initAdapter() {
        scheduleLeftAdapter = new AquaPlusScheduleLeftAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(linearLayoutManager);
        recycler_left.setAdapter(scheduleLeftAdapter);

        hourScheduleTopAdapter = new ScheduleTopAdapter(this);
        hourScheduleTopLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
        recycler_top.setAdapter(hourScheduleTopAdapter);

        hourScheduleDataAdapter = new AquaPlusScheduleDataAdapter(this);
        hourScheduleDataLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
        recycler_data.setAdapter(hourScheduleDataAdapter);

        hourScheduleBottomAdapter = new ScheduleBottomAdapter(this);
        hourScheduleBottomLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(hourScheduleBottomAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        rg_time.setOnCheckedChangeListener(this);
        // Closing either editing popup reloads the schedule from the device, with no demo-mode
        // check.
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
        // Only clicks on an hour cell holding more than one schedule entry zoom in; single entries
        // and empty cells do nothing.
        hourScheduleDataAdapter.setOnItemClickListener(new AquaPlusScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> scheduleDataList) {
                switch (view.getId()) {
                    case R.id.ll_sch_data:
                        if (scheduleDataList != null && scheduleDataList.size() > 1) {
                            String startTime = scheduleDataList.get(0).getStartTime();
                            // 解析原始时间字符串
                            String originalTime = String.format("%02d",Integer.parseInt(startTime.substring(0, 2).replace(":","")));
                            List<String> intervalTimeList = TimeUtil.getIntervalTimeList(originalTime + ":00", originalTime + ":55", 5);
                            switchAdapter(intervalTimeList);
                            // Checked in code, rb_min is not pressed, so onCheckedChanged skips
                            // its minute branch and the adapters are not rebuilt twice; no reload
                            // is requested either.
                            rb_min.setChecked(true);
                        }
                        break;
                }
            }
        });
        scheduleSchedulePopuWindow.setOnButtonClickListener(new AquaPlusScheduleSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] t_s_set) {
                // New entries open the program popup with a zero start and duration, position
                // t_s_set.length and isSelect false, which makes the confirm handler append
                // instead of replace.
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", t_s_set.length, false, t_s_set);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onEditClick(String time, String duration, int position, boolean isDefaultSchedule, String[] t_s_set) {
                // Passes isSelect true so the confirm handler rewrites the entry at position.
                hydroPlusDeviceProgramSchedulePopuWindow.setData(time, duration, position, true, t_s_set);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String positionString, String[] t_s_set) {
                // Sends the schedule list as t_mode "0" with entries joined by commas, whereas the
                // cycle save uses t_mode "1" and spaces.
                loaddingDialog.startCountDown();
                // 用户编辑计划
                HashMap<String, Object> map = new HashMap<>();
                HashMap<String, Object> data = new HashMap<>();
                map.put("function", "setting");
                map.put("modelName", "plus_aqua_device");
                data.put("mac", mac);
                data.put("mark", "0");
                data.put("t_mode", "0");
                data.put("t_s_set", ToolUtils.Array2String(t_s_set, ","));
                data.put("type_position_output", positionString);
                map.put("data", data);
                LogUtil.d(map.toString());
                // Lambda accepting the request does not close the dialog. This flag arms the
                // subscription from onResume, and the device's reply closes it. It is set before
                // the request, so a reply that comes before the request returns is not lost.
                isSave = true;
                LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // On a Lambda error the flag is cleared so a later ordinary reply is not
                        // taken as this save's result; any other result is ignored, since the
                        // device reply closes the dialog.
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                            return;
                        }
                    }
                });
            }
        });
        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String time, String duration, int position, boolean isSelect, String[] dataString) {
                // An edit keeps every field after the first two of the chosen entry and replaces
                // only time and duration, changing the array in place: "06:00 00:10:00 1" edited
                // to 07:30 and 00:05:00 becomes "07:30 00:05:00 1". New entries are appended as
                // "time duration 1".
                if (isSelect) {
                    String[] split = dataString[position].split(" ");
                    split[0] = time;
                    split[1] = duration;
                    dataString[position] = ToolUtils.Array2String(split, " ");
                    scheduleSchedulePopuWindow.setData(dataString);
                } else {
                    String[] newArray = ToolUtils.ArrayAdd(dataString, ToolUtils.Array2String(new String[]{time, duration, "1"}, " "));
                    scheduleSchedulePopuWindow.setData(newArray);
                }
            }


        });
        scheduleRecyclePopuWindow.setOnButtonClickListener(new AquaPlusScheduleRecyclePopuWindow.OnButtonClickListener() {
            @Override
            public void onStartClick(String startTime) {
                // startTime must have at least five characters in HH:mm form; "06:45" splits into
                // hour "06" and minute "45".
                String hour = startTime.substring(0, 2);
                String minute = startTime.substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, minute, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onDurationClick(String duration_hour, String duration_minute, String duration_second, String interval_hour, String interval_minute) {
                // The on and off pickers share one popup; only the titles and the final flag
                // differ between this call and onPauseClick, and its confirm goes to
                // setDurationData either way.
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("On At", "On At", duration_hour, duration_minute, duration_second, interval_hour, interval_minute, true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String duration_hour, String duration_minute, String duration_second, String interval_hour, String interval_minute) {
                hydroProDeviceRecyclerPopuWindow.setAquaPlusData("Off At", "Off At", duration_hour, duration_minute, duration_second, interval_hour, interval_minute, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRepeatClick(String duration_hour, String duration_minute, String duration_second, String interval_hour, String interval_minute, String repeat) {
                ArrayList<String> timesList = new ArrayList<>();
                // Offers repeat counts that fit in one day: the step is run time plus pause (the
                // pause has no seconds), and times = ceil(86400 / step). A 30-minute run with a
                // 1-hour pause gives 5400 s and 16 options. A 10-minute run with no pause gives
                // 144, so the list becomes 1 to 99 plus "INF". A zero step divides to float
                // infinity, which casts to Integer.MAX_VALUE and also gives that list.
                int increment = Integer.parseInt(duration_hour) * 3600 + Integer.parseInt(duration_minute) * 60 + Integer.parseInt(duration_second) + Integer.parseInt(interval_hour) * 3600 + Integer.parseInt(interval_minute) * 60;

                int times = (int) Math.ceil(86400f / increment);
                if (times == 0) {
                    timesList.add("1");
                } else if (times > 99) {
                    for (int i = 1; i < 100; i++) {
                        timesList.add("" + i);
                    }
                    timesList.add("INF");
                } else {
                    for (int i = 1; i < times + 1; i++) {
                        timesList.add("" + i);
                    }
                }

                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), repeat, 0, true, times, timesList);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String positionString, String[] t_r_set) {
                // Sends the cycle entries as t_mode "1" joined by spaces, then waits for the
                // device reply the same way the schedule save does.
                loaddingDialog.startCountDown();
                // 用户编辑执行
                HashMap<String, Object> map = new HashMap<>();
                HashMap<String, Object> data = new HashMap<>();
                map.put("function", "setting");
                map.put("modelName", "plus_aqua_device");
                data.put("mac", mac);
                data.put("mark", "0");
                data.put("t_mode", "1");
                data.put("t_r_set", ToolUtils.Array2String(t_r_set, " "));
                data.put("type_position_output", positionString);
                map.put("data", data);
                LogUtil.d(map.toString());
                isSave = true;
                LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                            return;
                        }
                    }
                });
            }
        });
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value, int pump_port, boolean isOk) {
                // Only a confirmed pick updates the cycle popup; a cancel leaves its start time
                // unchanged.
                if (isOk) {
                    scheduleRecyclePopuWindow.setStartAtData(value);
                }
            }
        });
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value, int read_delay, int set_delay, boolean isOk) {
                // The chosen repeat value and read_delay go back to the cycle popup, but only when
                // confirmed.
                if (isOk) {
                    scheduleRecyclePopuWindow.setRepeatData(value, read_delay);
                }
            }
        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String duration_hour, String duration_minute, String duration_second, String data) {
                // Every confirm, with no OK flag to check, writes the hours, minutes, seconds and
                // data string back to the cycle popup.
                scheduleRecyclePopuWindow.setDurationData(duration_hour, duration_minute, duration_second, data);
            }
        });
    }

    /**
     * Pairs the views so one scroll moves the other: the left list and the data grid move each
     * other vertically, the top and bottom rulers move the horizontal scroll view, and that view
     * moves both rulers. Only scrolls that arrive while the source is dragging or settling are
     * forwarded. scrollBy on the partner leaves it idle, so the echo it triggers is dropped and
     * the two do not loop.
     */
    private void initListener() {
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
        if (!isDemo) {
            switch (checkedId) {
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
                    if (rb_min.isPressed()) {
                        String hour = TimeUtil.getHour();
                        List<String> intervalTimeList = TimeUtil.getIntervalTimeList(hour + ":00", hour + ":55", 5);
                        switchAdapter(intervalTimeList);
                        requestData();
                    }
                    break;
            }
        }

    }

    /**
     * Replaces all three grids with new minute adapters whose column count equals timeList.size(),
     * one column per time label. The new data adapter starts with the current scheduleDTOList and
     * becomes the one requestData fills while rb_min is checked.
     */
    private void switchAdapter(List<String> timeList) {
        ScheduleTopAdapter minScheduleTopAdapter = new ScheduleTopAdapter(this, timeList);
        minScheduleDataAdapter = new AquaPlusScheduleDataAdapter(this, timeList, scheduleDTOList);
        ScheduleBottomAdapter minScheduleBottomAdapter = new ScheduleBottomAdapter(this, timeList);
        GridLayoutManager minScheduleTopLayoutManager = new GridLayoutManager(this, timeList.size());
        GridLayoutManager minScheduleDataLayoutManager = new GridLayoutManager(this, timeList.size());
        GridLayoutManager minScheduleBottomLayoutManager = new GridLayoutManager(this, timeList.size());
        recycler_top.setLayoutManager(minScheduleTopLayoutManager);
        recycler_top.setAdapter(minScheduleTopAdapter);
        recycler_data.setLayoutManager(minScheduleDataLayoutManager);
        recycler_data.setAdapter(minScheduleDataAdapter);
        recycler_bottom.setLayoutManager(minScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(minScheduleBottomAdapter);
        recycler_left.scrollToPosition(0);

        minScheduleDataAdapter.setOnItemClickListener(new AquaPlusScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> scheduleDataList) {
                switch (view.getId()) {
                    case R.id.ll_sch_data:
                        break;
                }

            }
        });
    }

    /**
     * Shows the loading dialog and asks Lambda for the device's data. On an error string,
     * lambdaError is called on the dialog and nothing is rebuilt. Otherwise the JSON is parsed
     * with Gson, regrouped by setScheduleDataList and handed to the row list and to the data
     * adapter of whichever radio button is checked.
     */
    private void requestData() {
        loaddingDialog.show();
        // 请求设备数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "list");
        map.put("model", "devices");
        map.put("mac", mac);
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                aquaPlusJsonBean = new Gson().fromJson(result, AquaPlusJsonBean.class);
                setScheduleDataList();
                scheduleLeftAdapter.setData(scheduleDTOList);
                // When the minute button is checked, minScheduleDataAdapter must already have been
                // made by switchAdapter.
                int checkedRadioButtonId = rg_time.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.rb_hour:
                        hourScheduleDataAdapter.setData(scheduleDTOList);
                        break;
                    case R.id.rb_min:
                        minScheduleDataAdapter.setData(scheduleDTOList);
                        break;
                }
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
