/*
 * Shows the pump and valve schedules of one controller as a time grid and lets the user edit and
 * save them. requestData fetches pumps and then valves, setScheduleDataList groups their ports by
 * title into scheduleDTOList, and the left list plus the hour or minute grid display that list.
 * Tapping a grid cell opens one of four editor popups chosen by the entry's mode; smaller picker
 * popups feed values back into those editors, and each save sends a batchedit request on a worker
 * thread. The loading dialog for a save is settled by the device reply, which arrives over the
 * subscription held between onResume and onPause and is gated by isSave.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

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
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProScheduleDataAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProScheduleLeftAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleBottomAdapter;
import com.cylevan.trolmasterapp.adapter.schedule.ScheduleTopAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProPumpValveVolumeSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProScheduleRecyclePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProScheduleSchedulePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProScheduleVolumeRecyclePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProScheduleVolumeSchedulePopuWindow;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the radio group's listener for switching between the hour and minute views, and as the
 * click listener for the back button. Four recycler views make up the screen: the left column
 * lists groups, the top and bottom rows show time labels, and the data grid shows plan cells.
 * initListener ties their scrolling together so rows and columns stay lined up.
 */
public class AquaProScheduleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ImageButton ib_back;

    //时间选择
    private RadioGroup rg_time;
    private RadioButton rb_min;


    private HorizontalScrollView horizontal_scrollview;

    //左侧设备
    private RecyclerView recycler_left;
    /**
     * Left column adapter; getValveData gives it the same grouped list as the data grid, so its
     * rows match the grid rows.
     */
    private AquaProScheduleLeftAdapter scheduleLeftAdapter;
    //顶部时间
    private RecyclerView recycler_top;
    //天数据
    private RecyclerView recycler_data;
    //最下面的时间
    private RecyclerView recycler_bottom;

    //顶部时间
    private ScheduleTopAdapter hourScheduleTopAdapter;
    /**
     * The hour-view adapters and layout managers are kept in fields so onCheckedChanged can
     * reattach them when the user goes back from the minute view. The minute-view versions are not
     * kept here; switchAdapter builds them anew each time.
     */
    private GridLayoutManager hourScheduleTopLayoutManager;
    //天数据
    private AquaProScheduleDataAdapter hourScheduleDataAdapter;
    private GridLayoutManager hourScheduleDataLayoutManager;
    //最下面的时间
    private ScheduleBottomAdapter hourScheduleBottomAdapter;
    private GridLayoutManager hourScheduleBottomLayoutManager;

    //弹窗
    private AquaProScheduleRecyclePopuWindow scheduleRecyclePopuWindow;
    /**
     * Each popup is created once in initPopu and reused; initData or setData loads it before every
     * showAtLocation. The four mode editors reload the data when dismissed, while the remaining
     * popups are pickers whose confirm handlers write the chosen value back into the editor that
     * opened them.
     */
    private AquaProScheduleSchedulePopuWindow scheduleSchedulePopuWindow;
    private AquaProScheduleVolumeRecyclePopuWindow scheduleVolumeRecyclePopuWindow;
    private AquaProScheduleVolumeSchedulePopuWindow scheduleVolumeSchedulePopuWindow;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private AquaProPumpValveVolumeSchedulePopuWindow aquaProPumpValveVolumeSchedulePopuWindow;

    //Mac地址
    private String mac;
    /**
     * Volume unit taken from the intent and passed unchanged to the data adapters and to the
     * volume popups.
     */
    private String flowUnit;

    //是不是Demo
    private boolean isDemo, isController, isConnect;


    /**
     * Raw pump and valve lists from the last successful fetch, each sorted after parsing.
     * setScheduleDataList reads both, so the pump fetch has to finish before the valve callback
     * builds the grouped list.
     */
    private ArrayList<AquaProPumpValveJsonBean> aquaProPumpJsonBean;
    private ArrayList<AquaProPumpValveJsonBean> aquaProValveJsonBean;
    /**
     * Grouped rows shown by the left list and the grids. Starting with an empty list lets
     * switchAdapter build a minute adapter before any fetch has finished; setScheduleDataList
     * assigns a newly built list on each rebuild.
     */
    private ArrayList<AquaProPumpValveJsonBean> scheduleDTOList = new ArrayList<>();
    /**
     * Null until the minute view is first built; getValveData checks it before pushing data to the
     * minute grid, and switchAdapter replaces it on every call.
     */
    private AquaProScheduleDataAdapter minScheduleDataAdapter;
    /**
     * One dialog serves both purposes: show and dismiss frame each fetch, while startCountDown,
     * stopCountDown and lambdaError track a save.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Set once a save request is sent, and cleared by the next device reply.
     */
    volatile boolean isSave = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_schedule);
        // The init order matters. Views must exist before adapters attach to them, the intent
        // extras must be read before initAdapter because the hour data adapter takes flowUnit, and
        // the popups must exist before initClick registers listeners on them.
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
        // Data is reloaded every time the screen becomes visible, so coming back from another
        // screen refreshes the grid. In demo mode no backend request is made here.
        if(!isDemo) {
            requestData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes to device replies for this controller's mac. Dialog updates go through
            // runOnUiThread so they run on the main thread whatever thread delivers the reply.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies only count after a save request was sent. isSave is cleared on
                    // the first reply, so later replies are ignored. A reply of "1" is success and
                    // anything else is failure; either way the dialog shows the result and closes
                    // 2 s later.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // A Handler built with no arguments binds to the looper of the
                                    // thread that creates it, and here that is the main thread
                                    // inside runOnUiThread, so the dismiss also runs there.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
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
                    // Subscription failures are only logged. isSave stays set, so the next reply
                    // that does arrive still settles a pending save.
                    LogUtil.e(e.toString());

                }
            });
        }
    }

    /**
     * Builds every popup once with this activity as its context; later code only refills and shows
     * them.
     */
    private void initPopu() {
        scheduleRecyclePopuWindow = new AquaProScheduleRecyclePopuWindow(this);
        scheduleSchedulePopuWindow = new AquaProScheduleSchedulePopuWindow(this);
        scheduleVolumeRecyclePopuWindow = new AquaProScheduleVolumeRecyclePopuWindow(this);
        scheduleVolumeSchedulePopuWindow = new AquaProScheduleVolumeSchedulePopuWindow(this);
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
        hydroProDeviceRecyclerPopuWindow = new HydroProDeviceRecyclerPopuWindow(this);
        hydroPlusDeviceProgramSchedulePopuWindow = new HydroPlusDeviceProgramSchedulePopuWindow(this);
        aquaProPumpValveVolumeSchedulePopuWindow = new AquaProPumpValveVolumeSchedulePopuWindow(this);
    }

    private void initData() {
        // Reads the launch extras. isConnect defaults to true and isDemo and isController default
        // to false; a missing "Mac" extra leaves mac null, and that value is then used in every
        // request and in the subscription.
        mac = getIntent().getStringExtra("Mac");
        flowUnit = getIntent().getStringExtra("flow_unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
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

        // The loading dialog is created here so that requestData, first called from onStart, can
        // show it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        //设备条目
        scheduleLeftAdapter = new AquaProScheduleLeftAdapter(this);
        // The left column is a vertical list whose rows have to line up with the data grid rows;
        // initListener copies vertical scrolling between the two.
        LinearLayoutManager leftLinearLayoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(leftLinearLayoutManager);
        recycler_left.setAdapter(scheduleLeftAdapter);


        //初始为小时
        hourScheduleTopAdapter = new ScheduleTopAdapter(this);
        // In the hour view the top labels, the data grid and the bottom labels each get one column
        // per entry of ScheduleDate.HOURS, so the three rows have the same column count.
        hourScheduleTopLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
        recycler_top.setAdapter(hourScheduleTopAdapter);

        // The hour data adapter starts without schedule data; getValveData fills it after each
        // fetch while the hour button is checked.
        hourScheduleDataAdapter = new AquaProScheduleDataAdapter(this, flowUnit);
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

        // Closing any of the four mode editors reloads both lists from the backend, whether or not
        // a save happened, so saved changes or a changed mode show up in the grid.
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
        scheduleVolumeRecyclePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });
        scheduleVolumeSchedulePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData();
            }
        });
        // Handles taps on hour-grid cells. A cell holding one plan entry opens the editor that
        // matches that entry's isRecycle code, while a cell holding several entries zooms into the
        // minute view for that hour.
        hourScheduleDataAdapter.setOnItemClickListener(new AquaProScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> innerList) {
                if (view.getId() == R.id.ll_sch_data) {
                    if (innerList != null) {
                        if (innerList.size() == 1) {
                            AquaPlusScheduleData aquaPlusScheduleData = innerList.get(0);

                            if (!isDemo) {
                                // isRecycle picks the editor: "1" opens the time recycle editor,
                                // "2" the volume schedule editor, "3" the volume recycle editor,
                                // and any other value the time schedule editor. Only the two
                                // volume editors also receive flowUnit.
                                switch (aquaPlusScheduleData.getIsRecycle()) {
                                    case "1" -> {
                                        scheduleRecyclePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect);
                                        scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                    }
                                    case "2" -> {
                                        scheduleVolumeSchedulePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect, flowUnit);
                                        scheduleVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                    }
                                    case "3" -> {
                                        scheduleVolumeRecyclePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect, flowUnit);
                                        scheduleVolumeRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                    }
                                    default -> {
                                        scheduleSchedulePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect);
                                        scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                    }
                                }
                            } else {
                                // In demo mode a single-entry cell opens no editor.
                                return;
                            }
                        } else if (innerList.size() > 1) {
                            // The hour comes from the first entry's start time. For "14:30:00" the
                            // first two characters give "14"; for a start like "9:05" they give
                            // "9:", the colon is removed, and the result is padded to "09".
                            String hour = String.format("%02d", Integer.parseInt(innerList.get(0).getStartTime().substring(0, 2).replace(":", "")));
                            // The minute slots run from hh:00 to hh:55 in steps of 5 and become
                            // the column labels and column count of the minute grid.
                            List<String> time_list = TimeUtil.getIntervalTimeList(hour + ":00", hour + ":55", 5);
                            switchAdapter(time_list);
                            // Checking rb_min from code fires onCheckedChanged, but that branch
                            // acts only while the button is pressed, so the minute view just built
                            // for the tapped hour is kept and no second fetch starts.
                            rb_min.setChecked(true);
                        }
                    }

                }


            }
        });
        scheduleSchedulePopuWindow.setOnButtonClickListener(new AquaProScheduleSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] oldList) {
                // A new entry opens with a 00:00 start and a 00:00:00 duration. isEdit false makes
                // the confirm handler append the entry; the index passed is the current count,
                // which is the position the new entry will take.
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", oldList.length, false, oldList);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onEditClick(String startAt, String duration, int index, boolean isEdit, String[] oldList) {
                // Editing passes the entry's index so the confirm handler can rewrite that slot of
                // oldList.
                hydroPlusDeviceProgramSchedulePopuWindow.setData(startAt, duration, index, true, oldList);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] t_s_set) {
                // The countdown starts on the main thread before the worker thread builds and
                // sends the request.
                loaddingDialog.startCountDown();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The request body is a batchedit for one device. p_v, pos and outp
                        // identify the port, action "update" with stage "current" targets the
                        // current program, mark is "0", and t_mode "0" marks a time schedule.
                        HashMap<String, Object> params = new HashMap<>();
                        //封装对象集合
                        List<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                        //封装数据
                        AquaProPumpValveJsonBean aquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        aquaProPumpValveJsonBean.setP_v(p_v);
                        aquaProPumpValveJsonBean.setPos(pos);
                        aquaProPumpValveJsonBean.setOutp(outp);

                        aquaProPumpValveJsonBean.setAction("update");
                        aquaProPumpValveJsonBean.setStage("current");
                        aquaProPumpValveJsonBean.setMark("0");
                        aquaProPumpValveJsonBean.setT_mode("0");

                        // The entries are joined with commas, which matches the comma split of
                        // t_s_set in setScheduleDataList; each entry itself is space separated.
                        aquaProPumpValveJsonBean.setT_s_set(ToolUtils.Array2String(t_s_set, ","));

                        devices.add(aquaProPumpValveJsonBean);

                        //封装参数Map
                        params.put("externDeviceOperation", "batchedit");
                        params.put("mac", mac);
                        params.put("devices", devices);

                        // Acceptance is not the outcome. The device reply in the onResume
                        // subscription, gated by isSave, settles the dialog.
                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(params, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {

                                // Only a failed Lambda call is handled here. Clearing isSave keeps
                                // a late device reply from settling the dialog again after
                                // lambdaError has already reported the failure.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false; loaddingDialog.lambdaError();
                                }

                            }
                        });
                    }
                }).start();
            }
        });

        hydroPlusDeviceProgramSchedulePopuWindow.setOnConfirmClickListener(new HydroPlusDeviceProgramSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String startAt, String duration, int index, boolean isEdit, String[] oldList) {
                // For an edit, the stored entry is split on spaces, its first two fields are
                // replaced and any further fields, such as the trailing enable field, are kept.
                // For example "06:00 00:10:00 1" edited to 07:30 and 00:05:00 becomes "07:30
                // 00:05:00 1". oldList is changed in place and then handed back to the editor.
                if (isEdit) {
                    String[] split = oldList[index].split(" ");
                    split[0] = startAt;
                    split[1] = duration;
                    oldList[index] = ToolUtils.Array2String(split, " ");

                    scheduleSchedulePopuWindow.setData(oldList);
                } else {
                    // A new entry is stored as "start duration 1". The trailing "1" is the enable
                    // field that setScheduleDataList requires before it draws a plan cell for the
                    // entry.
                    String save = ToolUtils.Array2String(new String[]{startAt, duration, "1"}, " ");
                    String[] strings = ToolUtils.ArrayAdd(oldList, save);
                    scheduleSchedulePopuWindow.setData(strings);
                }
            }
        });
        scheduleRecyclePopuWindow.setOnButtonClickListener(new AquaProScheduleRecyclePopuWindow.OnButtonClickListener() {
            @Override
            public void onStartClick(String startAt) {
                // startAt has to be at least five characters in hh:mm form; for "07:45" the picker
                // gets hour "07" and minute "45". A shorter string makes substring throw
                // StringIndexOutOfBoundsException.
                String hour = startAt.substring(0, 2);
                String min = startAt.substring(3, 5);
                // The title "Start At" is the key that the start picker's confirm handler switches
                // on to send the result back to this editor.
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onDurationClick(String onHour, String onMin, String onSec, String offHour, String offMin) {
                // One picker serves both the on period and the off period. The last argument is
                // true for on and false for off, and the picker's confirm handler sends every
                // title except "Volume Off At" back to the time recycle editor.
                hydroProDeviceRecyclerPopuWindow.setData("On At", "On At", onHour, onMin, onSec, offHour, offMin, true);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String onHour, String onMin, String onSec, String offHour, String offMin) {
                hydroProDeviceRecyclerPopuWindow.setData("Off At", "Off At", onHour, onMin, onSec, offHour, offMin, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRepeatClick(String selectOnHour, String selectOnMin, String selectOnSec, String selectOffHour, String selectOffMin, String index) {
                ArrayList<String> list = new ArrayList<>();
                // Option count for the repeat picker, using integer division. For example, on 1 h
                // plus pause 30 min is 5400 s, and 86400 / 5400 = 16, so the options are 1 to 16.
                // When more than 99 cycles fit, the options are 1 to 99 plus "INF", as they are
                // for a zero total.
                int duration = Integer.parseInt(selectOnHour) * 3600 + Integer.parseInt(selectOnMin) * 60 + Integer.parseInt(selectOnSec);
                // The pause is built from hours and minutes only, while the on period also counts
                // seconds.
                int pause = Integer.parseInt(selectOffHour) * 3600 + Integer.parseInt(selectOffMin) * 60;
                int timesDay = 24 * 3600;
                int totalHz = duration + pause;
                // A zero total period is treated as unbounded, which avoids dividing by zero and
                // leads to the 1 to 99 plus "INF" option list.
                int timesInADay = totalHz == 0 ? Integer.MAX_VALUE : timesDay / totalHz;
                if (timesInADay > 99) {
                    for (int i = 1; i < 100; i++) {
                        String s = i + "";
                        list.add(s);
                    }
                    list.add("INF");
                } else {
                    for (int i = 1; i < timesInADay + 1; i++) {
                        String s = i + "";
                        list.add(s);
                    }
                }

                // Unlike the volume recycle variant, this call passes the computed count as well
                // as the option list.
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), index, 0, true, timesInADay, list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] t_r_set) {
                // Same save sequence as the time schedule editor: the countdown starts first, then
                // a worker thread sends a one-device batchedit request.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> params = new HashMap<>();
                        //封装对象集合
                        List<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                        //封装数据
                        AquaProPumpValveJsonBean aquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        aquaProPumpValveJsonBean.setP_v(p_v);
                        aquaProPumpValveJsonBean.setPos(pos);
                        aquaProPumpValveJsonBean.setOutp(outp);

                        aquaProPumpValveJsonBean.setMark("0");
                        // t_mode "1" marks a time recycle. Its fields are joined with single
                        // spaces, which matches the space split of t_r_set in setScheduleDataList;
                        // that method reads index 0 as the start, 1 and 2 as the on and pause
                        // periods, and 3 as the count.
                        aquaProPumpValveJsonBean.setT_mode("1");
                        aquaProPumpValveJsonBean.setAction("update");
                        aquaProPumpValveJsonBean.setStage("current");
                        aquaProPumpValveJsonBean.setT_r_set(ToolUtils.Array2String(t_r_set, " "));

                        devices.add(aquaProPumpValveJsonBean);

                        //封装参数Map
                        params.put("externDeviceOperation", "batchedit");
                        params.put("mac", mac);
                        params.put("devices", devices);

                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(params, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false; loaddingDialog.lambdaError();
                                }

                            }
                        });
                    }
                }).start();
            }
        });


        // Start picker results go back to the recycle editor that opened the picker, chosen by
        // title; any other title is ignored. Only the hour string is forwarded, and min is not
        // used here.
        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String hour, int min, boolean isEdit) {

                switch (title) {
                    case "Start At" -> {
                        if (isEdit) scheduleRecyclePopuWindow.setStartAtData(hour);
                    }
                    case "Volume Start At" -> {
                        if (isEdit) scheduleVolumeRecyclePopuWindow.setStartAtData(hour);
                    }
                }
            }
        });

        // Repeat picker results are routed the same way, by "Times" or "Volume Times".
        // selectPosition is the chosen option's position in the list built by the matching
        // onRepeatClick.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String index, int selectPosition, int selectSubPosition, boolean isEdit) {
                switch (title) {
                    case "Times" -> {
                        if (isEdit) scheduleRecyclePopuWindow.setRepeatData(index, selectPosition);
                    }
                    case "Volume Times" -> {
                        if (isEdit) scheduleVolumeRecyclePopuWindow.setRepeatData(index, selectPosition);
                    }
                }
            }
        });
        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title,String Sel_hour, String Sel_min, String Cancel_hour) {
                // "Volume Off At" is set only by the volume recycle editor's pause button. Every
                // other title, "On At" and "Off At" from the time recycle editor, goes back to
                // that editor.
                if(title.equals("Volume Off At")){
                    scheduleVolumeRecyclePopuWindow.setDurationData(title,Sel_hour, Sel_min, Cancel_hour);
                }else {
                    scheduleRecyclePopuWindow.setDurationData(title,Sel_hour, Sel_min, Cancel_hour);
                }

            }
        });
        scheduleVolumeSchedulePopuWindow.setOnButtonClickListener(new AquaProScheduleVolumeSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] oldlist) {

                // The volume schedule holds at most 50 entries. At the limit an error dialog shows
                // for 2 s and closes itself, and no picker opens.
                if (oldlist.length >= 50) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProScheduleActivity.this, "You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                } else {
                    // New volume entries start at 08:00 with volume "0". isEdit false makes the
                    // confirm handler append the entry.
                    aquaProPumpValveVolumeSchedulePopuWindow.setData("08:00", "0", oldlist.length, false, oldlist, flowUnit);
                    aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

            @Override
            public void onEditClick(String time, String vol, int index, boolean isAdd, String[] oldlist) {
                // The entry's time and volume are read by splitting oldlist[index] on spaces; the
                // time and vol arguments are not used. For "08:00 250 1" the picker opens with
                // "08:00" and "250".
                String[] split = oldlist[index].split(" ");
                aquaProPumpValveVolumeSchedulePopuWindow.setData(split[0], split[1], index, true, oldlist, flowUnit);
                aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }


            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] t_s_v_set) {
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> params = new HashMap<>();
                        // 封装对象集合
                        List<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                        // 封装数据
                        AquaProPumpValveJsonBean aquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        aquaProPumpValveJsonBean.setP_v(p_v);
                        aquaProPumpValveJsonBean.setPos(pos);
                        aquaProPumpValveJsonBean.setOutp(outp);
                        aquaProPumpValveJsonBean.setMark("0");
                        // t_mode "2" marks a volume schedule. t_s_v_set is comma-joined here and
                        // split on commas by setScheduleDataList, the same layout as t_s_set.
                        aquaProPumpValveJsonBean.setT_mode("2");
                        aquaProPumpValveJsonBean.setAction("update");
                        aquaProPumpValveJsonBean.setStage("current");
                        aquaProPumpValveJsonBean.setT_s_v_set(ToolUtils.Array2String(t_s_v_set, ","));

                        devices.add(aquaProPumpValveJsonBean);
                        params.put("externDeviceOperation", "batchedit");
                        params.put("mac", mac);
                        params.put("devices", devices);

                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(params, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false; loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        aquaProPumpValveVolumeSchedulePopuWindow.setOnConfirmClickListener(new AquaProPumpValveVolumeSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String startAt, String vol, int index, boolean isEdit, String[] oldList) {
                // Same in-place edit and append-with-"1" logic as the time schedule confirm
                // handler, with the volume in the second field instead of a duration.
                if (isEdit) {
                    String[] split = oldList[index].split(" ");
                    split[0] = startAt;
                    split[1] = vol;
                    oldList[index] = ToolUtils.Array2String(split, " ");
                    scheduleVolumeSchedulePopuWindow.setData(oldList);
                } else {
                    String save = ToolUtils.Array2String(new String[]{startAt, vol, "1"}, " ");
                    String[] strings = ToolUtils.ArrayAdd(oldList, save);
                    scheduleVolumeSchedulePopuWindow.setData(strings);
                }
            }
        });
        scheduleVolumeRecyclePopuWindow.setOnButtonClickListener(new AquaProScheduleVolumeRecyclePopuWindow.OnButtonClickListener() {
            @Override
            public void onStartClick(String startAt) {
                // Same hh:mm slicing as the time recycle editor, but the title "Volume Start At"
                // makes the confirm go back to the volume recycle editor.
                String hour = startAt.substring(0, 2);
                String min = startAt.substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Volume Start At", getString(R.string.start_at), hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String onMin, String onSec ) {
                // Volume recycles only pick an interval, in minutes and seconds. The "Volume Off
                // At" title sends the result back to scheduleVolumeRecyclePopuWindow.
                hydroProDeviceRecyclerPopuWindow.setAquaProVolumeData("Volume Off At","Interval",onMin,onSec,false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRepeatClick(String selectOnHour, String selectOnMin, String index) {

                ArrayList<String> list = new ArrayList<>();
                // The options round up instead of down. For 0 h 25 min, 1500 s gives 86400 / 1500
                // = 57.6, which becomes 58 options. A zero duration gives float infinity, which
                // the int cast turns into Integer.MAX_VALUE, so the list becomes 1 to 99 plus
                // "INF".
                int duration = Integer.parseInt(selectOnHour) * 3600 + Integer.parseInt(selectOnMin) * 60 ;
                int timesDay = 24 * 3600;
                float timesInADay = (float) timesDay / duration;

                timesInADay = (int) Math.ceil(timesInADay);
                if (timesInADay > 99) {
                    for (int i = 1; i < 100; i++) {
                        String s = i + "";
                        list.add(s);
                    }
                    list.add("INF");
                } else {
                    for (int i = 1; i < timesInADay + 1; i++) {
                        String s = i + "";
                        list.add(s);
                    }
                }

                aquaDeviceSettingDurationPopuWindow.setData("Volume Times", getString(R.string.times), index, 0, true, list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] t_r_v_set) {
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> params = new HashMap<>();
                        // 封装对象集合
                        List<AquaProPumpValveJsonBean> devices = new ArrayList<>();
                        // 封装数据
                        AquaProPumpValveJsonBean aquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        aquaProPumpValveJsonBean.setP_v(p_v);
                        aquaProPumpValveJsonBean.setPos(pos);
                        aquaProPumpValveJsonBean.setOutp(outp);
                        aquaProPumpValveJsonBean.setMark("0");
                        // t_mode "3" marks a volume recycle. The fields are space-joined and read
                        // by setScheduleDataList as start, volume, interval and count at indexes 0
                        // to 3.
                        aquaProPumpValveJsonBean.setT_mode("3");
                        aquaProPumpValveJsonBean.setAction("update");
                        aquaProPumpValveJsonBean.setStage("current");
                        aquaProPumpValveJsonBean.setT_r_v_set(ToolUtils.Array2String(t_r_v_set, " "));
                        devices.add(aquaProPumpValveJsonBean);
                        params.put("externDeviceOperation", "batchedit");
                        params.put("mac", mac);
                        params.put("devices", devices);

                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(params, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false; loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void initListener() {
        // The left list and the data grid mirror each other's scrolling. Each listener ignores
        // movement while its own list is idle, and scrollBy on the other list leaves that list
        // idle, so a copied scroll never echoes back and loops.
        recycler_left.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //不是我们触摸导致的滑动，不做处理
                    return;
                }
                recycler_data.scrollBy(dx, dy);

            }
        });
        recycler_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //不是我们触摸导致的滑动，不做处理
                    return;
                }
                recycler_left.scrollBy(dx, dy);
            }
        });

        // The top and bottom label rows forward drags to the horizontal scroll view, which in turn
        // moves both rows through its own listener below.
        recycler_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //不是我们触摸导致的滑动，不做处理
                    return;
                }
                horizontal_scrollview.scrollBy(dx, dy);
            }
        });
        recycler_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    //不是我们触摸导致的滑动，不做处理
                    return;
                }
                horizontal_scrollview.scrollBy(dx, dy);
            }
        });

        // Horizontal movement of the scroll view is replayed on both label rows as the difference
        // between the new and old offsets; moving from 120 to 200 scrolls each row by 80 pixels.
        // The rows' idle guards stop this from coming back.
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
        // In demo mode the radio buttons change nothing, so the grid stays as it is.
        if (!isDemo) {
            if (checkedId == R.id.rb_hour) {
                // Going back to hours reattaches the stored hour managers and adapters instead of
                // building new ones.
                recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
                recycler_top.setAdapter(hourScheduleTopAdapter);
                recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
                recycler_data.setAdapter(hourScheduleDataAdapter);
                recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
                recycler_bottom.setAdapter(hourScheduleBottomAdapter);

                // The left list returns to its first row to start out aligned with the newly
                // attached grid, and the reload then refills the hour adapter.
                recycler_left.scrollToPosition(0);
                requestData();

            } else if (checkedId == R.id.rb_min) {
                // Only a user press on rb_min builds the minute view for the current hour. A check
                // set from code by the hour grid is skipped because that path has already built
                // the view for the tapped hour.
                if (rb_min.isPressed()) {

                    String hour = TimeUtil.getHour();
                    List<String> time_list = TimeUtil.getIntervalTimeList(hour + ":00", hour + ":55", 5);
                    switchAdapter(time_list);
                    requestData();
                }
            }
        }

    }

    /**
     * Builds a new set of minute-view adapters and grid managers whose column count equals the
     * number of time slots, and attaches them to the three rows. The data adapter is created with
     * the current scheduleDTOList so it can draw before the next fetch. Each call replaces
     * minScheduleDataAdapter, so the click listener has to be set again on every new adapter.
     */
    private void switchAdapter(List<String> time_list) {
        //顶部时间
        ScheduleTopAdapter topAdapterTopAdapter = new ScheduleTopAdapter(this, time_list);
        minScheduleDataAdapter = new AquaProScheduleDataAdapter(this, time_list, scheduleDTOList, flowUnit);
        ScheduleBottomAdapter bottomAdapter = new ScheduleBottomAdapter(this, time_list);
        GridLayoutManager minTopLayoutManager = new GridLayoutManager(this, time_list.size());
        GridLayoutManager minDataLayoutManager = new GridLayoutManager(this, time_list.size());
        GridLayoutManager minBottomLayoutManager = new GridLayoutManager(this, time_list.size());

        recycler_top.setLayoutManager(minTopLayoutManager);
        recycler_top.setAdapter(topAdapterTopAdapter);
        recycler_data.setLayoutManager(minDataLayoutManager);
        recycler_data.setAdapter(minScheduleDataAdapter);
        recycler_bottom.setLayoutManager(minBottomLayoutManager);
        recycler_bottom.setAdapter(bottomAdapter);

        recycler_left.scrollToPosition(0);


        minScheduleDataAdapter.setOnItemClickListener(new AquaProScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> innerList) {
                if (view.getId() == R.id.ll_sch_data) {
                    if (innerList != null) {
                        // In the minute view any non-empty cell opens the editor of its first
                        // entry. There is no demo check and no further zoom here.
                        if (innerList.size() > 0) {
                            AquaPlusScheduleData aquaPlusScheduleData = innerList.get(0);
                            switch (aquaPlusScheduleData.getIsRecycle()) {
                                case "1" -> {
                                    scheduleRecyclePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect);
                                    scheduleRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                                case "2" -> {
                                    scheduleVolumeSchedulePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect, flowUnit);
                                    scheduleVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                                case "3" -> {
                                    scheduleVolumeRecyclePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect, flowUnit);
                                    scheduleVolumeRecyclePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                                default -> {
                                    scheduleSchedulePopuWindow.initData(aquaPlusScheduleData.getName(), mac, aquaPlusScheduleData.getP_v(), aquaPlusScheduleData.getPos(), aquaPlusScheduleData.getOutp(), isController, isConnect);
                                    scheduleSchedulePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                                }
                            }
                        }
                    }


                }


            }
        });
    }

    /**
     * Shows the loading dialog and starts the chain: the pump fetch, then the valve fetch. The
     * dialog is dismissed at the end of getValveData, or lambdaError reports a failure at either
     * step and the chain stops there.
     */
    private void requestData() {
        loaddingDialog.show();
        getPumpData();
    }

    private void getPumpData() {
        HashMap<String, Object> params = new HashMap<>();
        // Pump and valve lists come from the same call and differ only in p_v; stage "current"
        // asks for the current program, the same stage that saves write.
        params.put("mac", mac);
        params.put("p_v", "pump");
        params.put("stage", "current");

        LambdaUtils.getInstance().pro_aqua_extern_devices(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {

                    // The reply is a JSON array of entries; the TypeToken keeps the element type
                    // for Gson. setScheduleDataList only merges consecutive entries with the same
                    // title, so the grouping depends on this sort order.
                    aquaProPumpJsonBean = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                    }.getType());
                    Collections.sort(aquaProPumpJsonBean);

                    // The valve fetch starts only after the pumps are stored, since
                    // setScheduleDataList reads both lists.
                    getValveData();
                }

            }
        });
    }

    private void getValveData() {
        // Clears the current list before the valve request; setScheduleDataList later assigns a
        // newly built list to the field.
        scheduleDTOList.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("p_v", "valve");
        params.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {

                    aquaProValveJsonBean = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                    }.getType());
                    Collections.sort(aquaProValveJsonBean);
                    // The rebuilt list goes to the left column first, so its rows follow the same
                    // grouping as the grid.
                    setScheduleDataList();

                    scheduleLeftAdapter.setData(scheduleDTOList);

                    // Only the adapter on screen receives the rebuilt list. A minute view restored
                    // without minScheduleDataAdapter gets the current hour first.
                    int checkedId = rg_time.getCheckedRadioButtonId();
                    if (checkedId == R.id.rb_hour) {
                        hourScheduleDataAdapter.setData(scheduleDTOList);
                    } else if (checkedId == R.id.rb_min) {
                        if (minScheduleDataAdapter == null) {
                            String hour = TimeUtil.getHour();
                            switchAdapter(TimeUtil.getIntervalTimeList(hour + ":00", hour + ":55", 5));
                        }
                        minScheduleDataAdapter.setData(scheduleDTOList);
                    }
                    loaddingDialog.dismiss();
                }

            }
        });


    }

    /**
     * Turns the sorted pump list and then the sorted valve list into scheduleDTOList. Only entries
     * with mark "0" are used. Consecutive entries with the same title share one group bean whose
     * port_list collects a PortListDTO for each entry that yields a plan list. Each port's
     * plan_list holds PlanListDTO cells built from the string field that t_mode selects.
     */
    private void setScheduleDataList() {
        scheduleDTOList = new ArrayList<>();
        ArrayList<AquaProPumpValveJsonBean.PortListDTO> portListDTOS = new ArrayList<>();
        AquaProPumpValveJsonBean aquaProScheduleDTO = new AquaProPumpValveJsonBean();
        for (int i = 0; i < aquaProPumpJsonBean.size(); i++) {
            AquaProPumpValveJsonBean aquaProPumpValveJsonBean = aquaProPumpJsonBean.get(i);
            // Entries with any other mark are skipped completely, including the group-closing
            // checks below. A group left open this way is closed by a later title change or by the
            // check after the loop.
            if (aquaProPumpValveJsonBean.getMark().equals("0")) {
                // Closes the open group when this entry starts a new title and the group already
                // holds ports. This catches groups left open by a skipped entry or by a continue
                // in the mode switch.
                if (i != 0) {
                    if (portListDTOS.size() > 0) {
                        if (!aquaProPumpValveJsonBean.getTitle().equals(aquaProScheduleDTO.getTitle())) {
                            aquaProScheduleDTO.setPort_list(portListDTOS);
                            scheduleDTOList.add(aquaProScheduleDTO);
                            aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                            portListDTOS = new ArrayList<>();
                        }
                    }
                }
                aquaProScheduleDTO.setTitle(aquaProPumpValveJsonBean.getTitle());

                // The port row keeps the entry's name_port as idx and its t_mode as working mode;
                // p_v, pos and outp are copied so a tapped cell can identify the port for a save.
                AquaProPumpValveJsonBean.PortListDTO portListDTO = new AquaProPumpValveJsonBean.PortListDTO();
                portListDTO.setIdx(aquaProPumpValveJsonBean.getName_port());
                portListDTO.setWorking_mode(aquaProPumpValveJsonBean.getT_mode());
                portListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                portListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                portListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());

                ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> planListDTOS = new ArrayList<>();
                // 没有可用计划时跳过本条目的后续处理
                switch (aquaProPumpValveJsonBean.getT_mode()) {
                    case "0" -> {
                        /*时间段*/
                        if (!aquaProPumpValveJsonBean.getT_s_set().equals("")) {
                            // t_s_set holds comma-separated entries, each "start duration enable"
                            // separated by spaces. For example "06:00 00:10:00 1,18:00 00:10:00 0"
                            // yields two entries, and only the first, whose enable field is "1",
                            // becomes a plan cell.
                            ArrayList<String> ts_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_s_set(), ",");

                            for (int k = 0; k < ts_set.size(); k++) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                ArrayList<String> tsSetList = ToolUtils.getStringArrayList(ts_set.get(k), " ");
                                planListDTO.setPlan_x_start(tsSetList.get(0) + ":00");
                                planListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                                planListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                                planListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());
                                String time_addition = TimeUtil.getTimeAddition(tsSetList.get(0) + ":00", tsSetList.get(1));
                                planListDTO.setPlan_x_end(time_addition);
                                planListDTO.setPlan_x_duration(tsSetList.get(1));
                                planListDTO.setPlan_x_en(tsSetList.get(2));
                                if (tsSetList.get(2).equals("1")) {
                                    // An entry whose computed end equals its start draws nothing
                                    // and is dropped.
                                    if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                            }
                            // With no enabled entry left, the port keeps a null plan list and is
                            // not added to the group.
                            if (planListDTOS.size() > 0) {
                                portListDTO.setPlan_list(planListDTOS);
                            }
                        } else {
                            continue;
                        }
                    }
                    case "1" -> {
                        /*循环时间段*/
                        if (!aquaProPumpValveJsonBean.getT_r_set().equals("")) {
                            // t_r_set fields by index: 0 start time, 1 on period, 2 pause, 3
                            // repeat count or "INF". Fewer than four fields makes get throw
                            // IndexOutOfBoundsException.
                            ArrayList<String> t_r_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_r_set(), " ");
                            String timeAddition = TimeUtil.getTimeAddition(t_r_set.get(1), t_r_set.get(2));
                            boolean timeGreaterThan24Hours = TimeUtil.isTimeGreaterThan24Hours(timeAddition);

                            // When TimeUtil reports the on-plus-pause period as over 24 hours, the
                            // port is skipped.
                            if (!timeGreaterThan24Hours) {
                                // A count of "INF" or above 99 is drawn as one cell with idx
                                // "INF"; for example "120" is treated like "INF". Its end is found
                                // by adding the on period and then the pause to the start. Any
                                // other non-numeric count makes parseInt throw
                                // NumberFormatException.
                                if (t_r_set.get(3).equals("INF") || Integer.parseInt(t_r_set.get(3)) > 99) {
                                    AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                    planListDTO.setPlan_x_start(t_r_set.get(0) + ":00");
                                    planListDTO.setIdx("INF");
                                    String timeAddition1 = TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", t_r_set.get(1));
                                    planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(timeAddition1, t_r_set.get(2)));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_duration(t_r_set.get(1));
                                    planListDTO.setPlan_x_pause(t_r_set.get(2));
                                    planListDTOS.add(planListDTO);
                                } else {
                                    // Otherwise there is one cell per repetition. Cell k's start
                                    // comes from the start time, the summed on-plus-pause period
                                    // and k, and its end adds one such period to that start. Every
                                    // cell carries the count as idx. A count of 0 leaves an empty
                                    // but non-null list, so the port is still added.
                                    for (int k = 0; k < Integer.parseInt(t_r_set.get(3)); k++) {
                                        AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                        String time_addition = TimeUtil.getTimeAddition(t_r_set.get(1), t_r_set.get(2));
                                        planListDTO.setPlan_x_start(TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", time_addition, k));
                                        planListDTO.setIdx(t_r_set.get(3));
                                        planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", time_addition, k), time_addition));
                                        planListDTO.setPlan_x_en("1");
                                        planListDTO.setPlan_x_duration(t_r_set.get(1));
                                        planListDTO.setPlan_x_pause(t_r_set.get(2));
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                                portListDTO.setPlan_list(planListDTOS);
                            } else {
                                continue;
                            }

                        } else {
                            continue;
                        }

                    }
                    case "2" -> {
                        /*时间量*/
                        if (!aquaProPumpValveJsonBean.getT_s_v_set().equals("")) {
                            // t_s_v_set uses the same layout as t_s_set with a volume in place of
                            // the duration, for example "08:00 250 1". No end time is set on these
                            // cells.
                            ArrayList<String> ts_v_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_s_v_set(), ",");

                            for (int k = 0; k < ts_v_set.size(); k++) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                ArrayList<String> tsvsetList = ToolUtils.getStringArrayList(ts_v_set.get(k), " ");
                                planListDTO.setPlan_x_start(tsvsetList.get(0) + ":00");
                                planListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                                planListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                                planListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());
                                planListDTO.setPlan_x_volume(tsvsetList.get(1));
                                planListDTO.setPlan_x_en(tsvsetList.get(2));
                                if (tsvsetList.get(2).equals("1")) {
                                    if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                            }
                            // As in mode "0", a port with no enabled entry keeps a null plan list
                            // and is left out.
                            if (planListDTOS.size() > 0) {
                                portListDTO.setPlan_list(planListDTOS);
                            }
                        } else {
                            continue;
                        }
                    }
                    case "3" -> {
                        /*循环时间量*/
                        if (!aquaProPumpValveJsonBean.getT_r_v_set().equals("")) {
                            // t_r_v_set fields by index: 0 start, 1 volume, 2 interval, 3 count or
                            // "INF". Unlike mode "1" there is no 24 hour check, and cells step by
                            // the interval alone.
                            ArrayList<String> t_r_v_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_r_v_set(), " ");
                            if (t_r_v_set.get(3).equals("INF") || Integer.parseInt(t_r_v_set.get(3)) > 99) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO1 = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                planListDTO1.setPlan_x_start(t_r_v_set.get(0) + ":00");
                                planListDTO1.setIdx("INF");
                                planListDTO1.setPlan_x_end(TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2)));
                                planListDTO1.setPlan_x_en("1");
                                planListDTO1.setPlan_x_volume(t_r_v_set.get(1));
                                planListDTO1.setPlan_x_pause(t_r_v_set.get(2));
                                planListDTOS.add(planListDTO1);
                            } else {
                                for (int k = 0; k < Integer.parseInt(t_r_v_set.get(3)); k++) {
                                    AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                    planListDTO.setPlan_x_start(TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2), k));
                                    planListDTO.setIdx(t_r_v_set.get(3));
                                    planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2), k), t_r_v_set.get(2)));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_volume(t_r_v_set.get(1));
                                    planListDTO.setPlan_x_pause(t_r_v_set.get(2));
                                    planListDTOS.add(planListDTO);
                                }
                            }
                            portListDTO.setPlan_list(planListDTOS);
                        } else {
                            continue;
                        }
                    }
                }
                // Only ports with a plan list join the group; a recycle mode's list counts even
                // when it is empty.
                if (portListDTO.getPlan_list() != null) {
                    portListDTOS.add(portListDTO);
                }
                // The group closes at the last entry or when the next entry's title differs, even
                // if no port was added, so a title can show up with an empty port list. The next
                // entry is compared whatever its mark is.
                if (i == aquaProPumpJsonBean.size() - 1) {
                    aquaProScheduleDTO.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaProScheduleDTO);
                    aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                    portListDTOS = new ArrayList<>();
                } else {
                    if (!aquaProPumpValveJsonBean.getTitle().equals(aquaProPumpJsonBean.get(i + 1).getTitle())) {
                        aquaProScheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(aquaProScheduleDTO);
                        aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
            }

        }
        // Closes a pump group that still holds ports, which happens when the last pump entries
        // were skipped, and resets the holders so valve ports start in a new group.
        if (portListDTOS.size() > 0) {
            aquaProScheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(aquaProScheduleDTO);
            aquaProScheduleDTO = new AquaProPumpValveJsonBean();
            portListDTOS = new ArrayList<>();
        }

        // Valve entries go through the same steps as pumps, so a change to one loop has to be
        // copied to the other to keep the rows consistent.
        for (int i = 0; i < aquaProValveJsonBean.size(); i++) {
            AquaProPumpValveJsonBean aquaProPumpValveJsonBean = aquaProValveJsonBean.get(i);
            if (aquaProPumpValveJsonBean.getMark().equals("0")) {
                if (i != 0) {
                    if (portListDTOS.size() > 0) {
                        if (!aquaProPumpValveJsonBean.getTitle().equals(aquaProScheduleDTO.getTitle())) {
                            aquaProScheduleDTO.setPort_list(portListDTOS);
                            scheduleDTOList.add(aquaProScheduleDTO);
                            aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                            portListDTOS = new ArrayList<>();
                        }
                    }
                }
                aquaProScheduleDTO.setTitle(aquaProPumpValveJsonBean.getTitle());

                AquaProPumpValveJsonBean.PortListDTO portListDTO = new AquaProPumpValveJsonBean.PortListDTO();
                portListDTO.setIdx(aquaProPumpValveJsonBean.getName_port());
                portListDTO.setWorking_mode(aquaProPumpValveJsonBean.getT_mode());
                portListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                portListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                portListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());

                ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> planListDTOS = new ArrayList<>();
                switch (aquaProPumpValveJsonBean.getT_mode()) {
                    case "0" -> {
                        /*时间段*/
                        if (!aquaProPumpValveJsonBean.getT_s_set().equals("")) {
                            ArrayList<String> ts_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_s_set(), ",");

                            for (int k = 0; k < ts_set.size(); k++) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                ArrayList<String> tsSetList = ToolUtils.getStringArrayList(ts_set.get(k), " ");
                                planListDTO.setPlan_x_start(tsSetList.get(0) + ":00");
                                planListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                                planListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                                planListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());
                                String time_addition = TimeUtil.getTimeAddition(tsSetList.get(0) + ":00", tsSetList.get(1));
                                planListDTO.setPlan_x_end(time_addition);
                                planListDTO.setPlan_x_duration(tsSetList.get(1));
                                planListDTO.setPlan_x_en(tsSetList.get(2));
                                if (tsSetList.get(2).equals("1")) {
                                    if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                            }
                            if (planListDTOS.size() > 0) {
                                portListDTO.setPlan_list(planListDTOS);
                            }
                        } else {
                            continue;
                        }
                    }
                    case "1" -> {
                        /*循环时间段*/
                        if (!aquaProPumpValveJsonBean.getT_r_set().equals("")) {
                            ArrayList<String> t_r_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_r_set(), " ");
                            String timeAddition = TimeUtil.getTimeAddition(t_r_set.get(1), t_r_set.get(2));
                            boolean timeGreaterThan24Hours = TimeUtil.isTimeGreaterThan24Hours(timeAddition);

                            if (!timeGreaterThan24Hours) {
                                if (t_r_set.get(3).equals("INF") || Integer.parseInt(t_r_set.get(3)) > 99) {
                                    AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                    planListDTO.setPlan_x_start(t_r_set.get(0) + ":00");
                                    planListDTO.setIdx("INF");
                                    String timeAddition1 = TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", t_r_set.get(1));
                                    planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(timeAddition1, t_r_set.get(2)));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_duration(t_r_set.get(1));
                                    planListDTO.setPlan_x_pause(t_r_set.get(2));
                                    planListDTOS.add(planListDTO);
                                } else {
                                    for (int k = 0; k < Integer.parseInt(t_r_set.get(3)); k++) {
                                        AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                        String time_addition = TimeUtil.getTimeAddition(t_r_set.get(1), t_r_set.get(2));
                                        planListDTO.setPlan_x_start(TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", time_addition, k));
                                        planListDTO.setIdx(t_r_set.get(3));
                                        planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(TimeUtil.getTimeAddition(t_r_set.get(0) + ":00", time_addition, k), time_addition));
                                        planListDTO.setPlan_x_en("1");
                                        planListDTO.setPlan_x_duration(t_r_set.get(1));
                                        planListDTO.setPlan_x_pause(t_r_set.get(2));
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                                portListDTO.setPlan_list(planListDTOS);
                            } else {
                                continue;
                            }

                        } else {
                            continue;
                        }

                    }
                    case "2" -> {
                        /*时间量*/
                        if (!aquaProPumpValveJsonBean.getT_s_v_set().equals("")) {
                            ArrayList<String> ts_v_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_s_v_set(), ",");

                            for (int k = 0; k < ts_v_set.size(); k++) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                ArrayList<String> tsvsetList = ToolUtils.getStringArrayList(ts_v_set.get(k), " ");
                                planListDTO.setPlan_x_start(tsvsetList.get(0) + ":00");
                                planListDTO.setP_v(aquaProPumpValveJsonBean.getP_v());
                                planListDTO.setPos(aquaProPumpValveJsonBean.getPos());
                                planListDTO.setOutp(aquaProPumpValveJsonBean.getOutp());
                                planListDTO.setPlan_x_volume(tsvsetList.get(1));
                                planListDTO.setPlan_x_en(tsvsetList.get(2));
                                if (tsvsetList.get(2).equals("1")) {
                                    if (!planListDTO.getPlan_x_start().equals(planListDTO.getPlan_x_end())) {
                                        planListDTOS.add(planListDTO);
                                    }
                                }
                            }
                            if (planListDTOS.size() > 0) {
                                portListDTO.setPlan_list(planListDTOS);
                            }
                        } else {
                            continue;
                        }
                    }
                    case "3" -> {
                        /*循环时间量*/
                        if (!aquaProPumpValveJsonBean.getT_r_v_set().equals("")) {
                            ArrayList<String> t_r_v_set = ToolUtils.getStringArrayList(aquaProPumpValveJsonBean.getT_r_v_set(), " ");
                            if (t_r_v_set.get(3).equals("INF") || Integer.parseInt(t_r_v_set.get(3)) > 99) {
                                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO1 = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                planListDTO1.setPlan_x_start(t_r_v_set.get(0) + ":00");
                                planListDTO1.setIdx("INF");
                                // For an unlimited volume recycle the single cell ends one
                                // interval after the start, the same result as the pump loop gives
                                // through a nested call.
                                String exe_addition = TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2));
                                planListDTO1.setPlan_x_end(exe_addition);
                                planListDTO1.setPlan_x_en("1");
                                planListDTO1.setPlan_x_volume(t_r_v_set.get(1));
                                planListDTO1.setPlan_x_pause(t_r_v_set.get(2));
                                planListDTOS.add(planListDTO1);
                            } else {
                                for (int k = 0; k < Integer.parseInt(t_r_v_set.get(3)); k++) {
                                    AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO = new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                                    planListDTO.setPlan_x_start(TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2), k));
                                    planListDTO.setIdx(t_r_v_set.get(3));
                                    planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(TimeUtil.getTimeAddition(t_r_v_set.get(0) + ":00", t_r_v_set.get(2), k), t_r_v_set.get(2)));
                                    planListDTO.setPlan_x_en("1");
                                    planListDTO.setPlan_x_volume(t_r_v_set.get(1));
                                    planListDTO.setPlan_x_pause(t_r_v_set.get(2));
                                    planListDTOS.add(planListDTO);
                                }
                            }
                            portListDTO.setPlan_list(planListDTOS);
                        } else {
                            continue;
                        }
                    }
                }
                if (portListDTO.getPlan_list() != null) {
                    portListDTOS.add(portListDTO);
                }
                if (i == aquaProValveJsonBean.size() - 1) {
                    aquaProScheduleDTO.setPort_list(portListDTOS);
                    scheduleDTOList.add(aquaProScheduleDTO);
                    aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                    portListDTOS = new ArrayList<>();
                } else {
                    if (!aquaProPumpValveJsonBean.getTitle().equals(aquaProValveJsonBean.get(i + 1).getTitle())) {
                        aquaProScheduleDTO.setPort_list(portListDTOS);
                        scheduleDTOList.add(aquaProScheduleDTO);
                        aquaProScheduleDTO = new AquaProPumpValveJsonBean();
                        portListDTOS = new ArrayList<>();
                    }
                }
            }
        }
        // Closes a valve group that is still open because the last valve entries were skipped; the
        // final holders are not reused after this.
        if (portListDTOS.size() > 0) {
            aquaProScheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(aquaProScheduleDTO);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription stops when the screen leaves the foreground; onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // The back button only finishes the activity; onPause then cancels the subscription as the
        // screen leaves.
        if (v.getId() == R.id.ib_back) {
            finish();
        }

    }
}
