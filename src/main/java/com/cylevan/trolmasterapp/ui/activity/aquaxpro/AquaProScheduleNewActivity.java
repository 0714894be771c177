/*
 * Shows the current-stage schedules of one device's pumps and valves, selected by the mac passed
 * in the launching intent, as a time grid with a left column of titled groups, and lets the user
 * edit and save them through popup windows. Loading chains two Lambda requests, pumps then valves,
 * parses each entry's timer or volume set into plan rows, groups the rows by title into
 * scheduleDTOList, and gives that list to the left and grid adapters. The grid switches between an
 * hour view and a minute view of a single hour. Popup buttons open editor popups whose confirm
 * callbacks write back into the popup that opened them. Each save sends one batchedit update on a
 * background thread while a countdown dialog waits for a device reply, which arrives through the
 * subscription opened in onResume and closed in onPause; dismissing a schedule popup reloads the
 * data.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.annotation.SuppressLint;
import android.content.Intent;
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
 * Acts as the hour/minute radio group listener through onCheckedChanged and as the back button's
 * click listener through onClick.
 */
public class AquaProScheduleNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private ImageButton ib_back;
    private RadioGroup rg_time;
    private RadioButton rb_min;
    private HorizontalScrollView horizontal_scrollview;
    private RecyclerView recycler_top;
    private RecyclerView recycler_data;
    private RecyclerView recycler_bottom;
    private RecyclerView recycler_left;
    private GridLayoutManager hourScheduleTopLayoutManager;
    private GridLayoutManager hourScheduleDataLayoutManager;
    private GridLayoutManager hourScheduleBottomLayoutManager;
    private ScheduleBottomAdapter hourScheduleBottomAdapter;
    private AquaProScheduleDataAdapter hourScheduleDataAdapter;
    private ScheduleTopAdapter hourScheduleTopAdapter;
    private AquaProScheduleDataAdapter minScheduleDataAdapter;
    private AquaProScheduleLeftAdapter scheduleLeftAdapter;
    private AquaProScheduleRecyclePopuWindow scheduleRecyclePopuWindow;
    private AquaProScheduleSchedulePopuWindow scheduleSchedulePopuWindow;
    private AquaProScheduleVolumeRecyclePopuWindow scheduleVolumeRecyclePopuWindow;
    private AquaProScheduleVolumeSchedulePopuWindow scheduleVolumeSchedulePopuWindow;
    private HydroProDeviceRecyclerPopuWindow hydroProDeviceRecyclerPopuWindow;
    private HydroPlusDeviceProgramSchedulePopuWindow hydroPlusDeviceProgramSchedulePopuWindow;
    private AquaProPumpValveVolumeSchedulePopuWindow aquaProPumpValveVolumeSchedulePopuWindow;
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private LoaddingDialog loaddingDialog;
    /**
     * Read from the intent. When true, onStart skips loading, onResume skips subscribing and
     * onCheckedChanged ignores the toggle, but popup dismiss listeners still call requestData.
     */
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    /**
     * Sent in every load and save request and used as the subscription key in onResume.
     */
    private String mac;
    /**
     * Handed to the hour and minute data adapters and to the volume schedule editor popup; it must
     * be read in initData before initAdapter builds the hour adapter.
     */
    private String flowUnit;
    /**
     * Replaced by each successful pump load and sorted there; setScheduleDataList reads it
     * together with the valve list.
     */
    private ArrayList<AquaProPumpValveJsonBean> aquaProPumpJsonBean;
    private ArrayList<AquaProPumpValveJsonBean> aquaProValveJsonBean;
    /**
     * Grouped rows shown by the left column and the grid. setScheduleDataList assigns a new list
     * to this field, and switchAdapter hands the list held at that moment to the new minute
     * adapter.
     */
    private ArrayList<AquaProPumpValveJsonBean> scheduleDTOList = new ArrayList<>();

    /**
     * Written by the save threads and the request callbacks and read by the subscription callback,
     * which run on different threads; volatile makes each write visible to the others.
     */
    volatile boolean isSave = false;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_schedule_new);
        // Order matters: initAdapter needs flowUnit from initData, and initClick attaches
        // listeners to the popups from initPopu and to the hour adapter from initAdapter.
        initView();
        initPopu();
        initData();
        initAdapter();
        initClick();
        initListener();
    }


    /**
     * Reloads every time the screen starts, and subscribes to device replies for this mac every
     * time it comes to the front; onPause cancels the subscription.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!isDemo) {
            requestData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Device replies are handled only while a save is pending. isSave becomes true
                    // as the save request is sent, and false if it returns the "LambdaUtilsError:"
                    // prefix. The first reply handled clears it, so each save consumes one reply
                    // and replies at other times are ignored.
                    if (isSave) {
                        isSave = false;
                        // The subscription callback is moved onto the UI thread before it touches
                        // the dialog.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" ends the countdown as a success, and any other
                                // value ends it as a failure. In both cases the dialog is
                                // dismissed 2000 ms after the countdown stops.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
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
                    // A failed subscription is only logged, and isSave and the countdown dialog
                    // are left as they were.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Every editor popup is created once here and reused for the life of the screen. initClick
     * attaches their listeners, so it must run after this method.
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

    /**
     * Missing extras fall back to null for mac and flowUnit, false for isDemo and isController,
     * and true for isConnect.
     */
    private void initData() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("Mac");
        flowUnit = intent.getStringExtra("flow_unit");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController = intent.getBooleanExtra("isController", false);
        isConnect = intent.getBooleanExtra("isConnect", true);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        rg_time = (RadioGroup) findViewById(R.id.rg_time);
        rb_min = (RadioButton) findViewById(R.id.rb_min);
        horizontal_scrollview = (HorizontalScrollView) findViewById(R.id.horizontal_scrollview);
        recycler_top = (RecyclerView) findViewById(R.id.recycler_top);
        recycler_data = (RecyclerView) findViewById(R.id.recycler_data);
        recycler_bottom = (RecyclerView) findViewById(R.id.recycler_bottom);
        recycler_left = (RecyclerView) findViewById(R.id.recycler_left);
        // One loading dialog is shared by data loads, which show and dismiss it, and by saves,
        // which run its countdown.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Sets up the hour view as the starting view. The hour layout managers and adapters are kept
     * in fields so that onCheckedChanged can put them back after switchAdapter has replaced them
     * with minute versions.
     */
    private void initAdapter() {
        scheduleLeftAdapter = new AquaProScheduleLeftAdapter(this);
        LinearLayoutManager scheduleLeftLayoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(scheduleLeftLayoutManager);
        recycler_left.setAdapter(scheduleLeftAdapter);
        //顶部scheduleTopAdapter
        hourScheduleTopAdapter = new ScheduleTopAdapter(this);
        // Top, data and bottom grids each get one column per entry of ScheduleDate.HOURS, which
        // keeps their cells lined up.
        hourScheduleTopLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
        recycler_top.setAdapter(hourScheduleTopAdapter);
        //主体ScheduleDataAdapter
        hourScheduleDataAdapter = new AquaProScheduleDataAdapter(this, flowUnit);
        hourScheduleDataLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
        recycler_data.setAdapter(hourScheduleDataAdapter);
        //底部ScheduleBottomAdapter
        hourScheduleBottomAdapter = new ScheduleBottomAdapter(this);
        hourScheduleBottomLayoutManager = new GridLayoutManager(this, ScheduleDate.HOURS.length);
        recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
        recycler_bottom.setAdapter(hourScheduleBottomAdapter);
    }

    /**
     * Wires the popup chains. Schedule popups open editor popups, each editor's confirm writes
     * back into the popup that opened it, and each title string decides which popup receives a
     * result.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        rg_time.setOnCheckedChangeListener(this);
        // Dismissing any of the four schedule popups calls requestData, so the grid is rebuilt
        // from the server after each edit or save session.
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
        // Applies only to the hour adapter. The minute adapter gets its own listener each time
        // switchAdapter builds it.
        hourScheduleDataAdapter.setOnItemClickListener(new AquaProScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> aquaPlusScheduleDatas) {
                int id = view.getId();
                if (id == R.id.ll_sch_data) {
                    if (aquaPlusScheduleDatas != null && aquaPlusScheduleDatas.size() > 1) {
                        // The hour comes from the first item's start time: its first two
                        // characters with any colon removed, then padded to two digits. "9:30"
                        // gives "9:", then "9", then "09"; "14:05" gives "14". The start time must
                        // begin with a number of at least one digit, or parseInt throws.
                        String hour = String.format("%02d", Integer.parseInt(aquaPlusScheduleDatas.get(0).getStartTime()
                                .substring(0, 2).replace(":", "")));
                        List<String> intervalTimeList = TimeUtil
                                .getIntervalTimeList(hour + ":00", hour + ":55", 5);
                        switchAdapter(intervalTimeList);
                        // Checking rb_min from code fires onCheckedChanged, but rb_min is not
                        // pressed then, so the hour chosen above is kept rather than replaced by
                        // the current hour.
                        rb_min.setChecked(true);
                    }
                }
            }
        });
        scheduleSchedulePopuWindow.setOnButtonClickListener(new AquaProScheduleSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] scheduleSet) {
                // A new entry opens with "00:00" and "00:00:00" and with the current length as its
                // position, so a confirm with isEdit false appends it after the existing entries.
                hydroPlusDeviceProgramSchedulePopuWindow.setData("00:00", "00:00:00", scheduleSet.length, false, scheduleSet);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onEditClick(String start, String end, int pos, boolean isEnabled, String[] scheduleSet) {
                // Editing passes the chosen position and true, so the confirm callback rewrites
                // the entry at that index.
                hydroPlusDeviceProgramSchedulePopuWindow.setData(start, end, pos, true, scheduleSet);
                hydroPlusDeviceProgramSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] scheduleSet) {
                // The countdown starts before the request. It ends when a device reply reaches the
                // subscription set up in onResume, or earlier on a request error. The request
                // itself runs on a new thread.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The payload holds one bean for the chosen pump or valve output, marked
                        // update on the current stage with T_mode "0". The entries are joined with
                        // commas into T_s_set.
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<AquaProPumpValveJsonBean> aquaProPumpValveJsonBeans = new ArrayList<>();
                        AquaProPumpValveJsonBean AquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        AquaProPumpValveJsonBean.setP_v(p_v);
                        AquaProPumpValveJsonBean.setPos(pos);
                        AquaProPumpValveJsonBean.setOutp(outp);
                        AquaProPumpValveJsonBean.setAction("update");
                        AquaProPumpValveJsonBean.setStage("current");
                        AquaProPumpValveJsonBean.setMark("0");
                        AquaProPumpValveJsonBean.setT_mode("0");
                        AquaProPumpValveJsonBean.setT_s_set(ToolUtils.Array2String(scheduleSet, ","));
                        aquaProPumpValveJsonBeans.add(AquaProPumpValveJsonBean);
                        map.put("externDeviceOperation", "batchedit");
                        map.put("mac", mac);
                        map.put("devices", aquaProPumpValveJsonBeans);
                        // isSave is set just before the request inside the worker thread. A device
                        // reply that arrives before this point is ignored by the subscription.
                        isSave = true;
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A result starting with "LambdaUtilsError:" ends the save here.
                                // Otherwise isSave, set as it was sent, lets the subscription
                                // close the dialog when the device replies.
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
            public void onConfirmClick(String start, String end, int pos, boolean isEdit, String[] scheduleSet) {
                // Edit keeps every field after the first two. With entry "06:00 06:30 1", start
                // "07:00" and end "07:45", the fields become "07:00", "07:45" and "1", which go
                // back through ToolUtils.Array2String with a space. The entry must have at least
                // two space-separated fields. The array passed in is changed in place and then
                // handed back to the schedule popup.
                if (isEdit) {
                    String s = scheduleSet[pos];
                    String[] split = s.split(" ");
                    split[0] = start;
                    split[1] = end;
                    scheduleSet[pos] = ToolUtils.Array2String(split, " ");
                    scheduleSchedulePopuWindow.setData(scheduleSet);
                } else {
                    // A new entry is built from start, end and "1", then passed with the existing
                    // set to ToolUtils.ArrayAdd, and the resulting array replaces the popup's
                    // data.
                    String[] arraySet = new String[]{start, end, "1"};
                    String arraySet_string = ToolUtils.Array2String(arraySet, " ");
                    String[] setArray = ToolUtils.ArrayAdd(scheduleSet, arraySet_string);
                    scheduleSchedulePopuWindow.setData(setArray);
                }
            }
        });


        scheduleRecyclePopuWindow.setOnButtonClickListener(new AquaProScheduleRecyclePopuWindow.OnButtonClickListener() {


            @Override
            public void onStartClick(String startAt) {
                //Start At
                String hour = startAt.substring(0, 2);
                // startAt must be in HH:MM form with at least five characters. With "08:30", the
                // line above takes "08" as the hour and this line takes "30" as the minute; a
                // shorter string makes substring throw.
                String min = startAt.substring(3, 5);
                // "Start At" is the key that the start-at confirm listener matches to send the
                // chosen time back to scheduleRecyclePopuWindow.
                aquaDeviceSettingStartAtPopuWindow.setData("Start At", getString(R.string.start_at), hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onDurationClick(String onHour, String onMin, String onSec, String offsecHour, String offsecMin) {
                //OnAt
                hydroProDeviceRecyclerPopuWindow.setData("On At", "On At", onHour, onMin, onSec, offsecHour, offsecMin, true);
                // On At and Off At share one popup; the last flag is true for On At and false for
                // Off At. The confirm listener sends both titles to scheduleRecyclePopuWindow
                // through its default branch.
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String onHour, String onMin, String onSec, String offsecHour, String offsecMin) {
                //OffAt
                hydroProDeviceRecyclerPopuWindow.setData("Off At", "Off At", onHour, onMin, onSec, offsecHour, offsecMin, false);
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            //Repeat
            @Override
            public void onRepeatClick(String onHour, String onMin, String onSec, String offsecHour, String offsecMin, String recycleSet) {
                ArrayList<String> times = new ArrayList<>();
                // Both times are in seconds, and the off time has no seconds part. On "00", "10",
                // "00" gives 600; off "00", "20" gives 1200.
                int on_time = Integer.parseInt(onHour) * 3600 + Integer.parseInt(onMin) * 60 + Integer.parseInt(onSec);
                int off_time = Integer.parseInt(offsecHour) * 3600 + Integer.parseInt(offsecMin) * 60;

                // The number of on and off cycles that fit in one day caps the Times list.
                // Example: on 00:10:00 (600 s) plus off 00:20 (1200 s) gives 86400 / 1800 = 48, so
                // 1 to 48 are offered. Integer division rounds down. Above 99 the list stops at 99
                // and adds "INF". A zero total also gives 1 to 99 plus "INF".
                int maxNum = (on_time + off_time) == 0 ? Integer.MAX_VALUE : 60 * 60 * 24 / (on_time + off_time);
                if (maxNum > 99) {
                    for (int i = 1; i < 100; i++) {
                        times.add(i + "");
                    }
                    times.add("INF");
                } else {
                    for (int i = 1; i < maxNum + 1; i++) {
                        times.add(i + "");
                    }
                }
                // The popup receives both maxNum and the list built above. The "Times" title sends
                // its confirm back to scheduleRecyclePopuWindow.setRepeatData.
                aquaDeviceSettingDurationPopuWindow.setData("Times", getString(R.string.times), recycleSet, 0, true, maxNum, times);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] recycle_set) {
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<AquaProPumpValveJsonBean> aquaProPumpValveJsonBeans = new ArrayList<>();
                        AquaProPumpValveJsonBean AquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        AquaProPumpValveJsonBean.setP_v(p_v);
                        AquaProPumpValveJsonBean.setPos(pos);
                        AquaProPumpValveJsonBean.setOutp(outp);
                        AquaProPumpValveJsonBean.setMark("0");
                        // A cycle save uses T_mode "1", and the cycle fields are joined with
                        // spaces into T_r_set rather than with commas.
                        AquaProPumpValveJsonBean.setT_mode("1");
                        AquaProPumpValveJsonBean.setAction("update");
                        AquaProPumpValveJsonBean.setStage("current");
                        AquaProPumpValveJsonBean.setT_r_set(ToolUtils.Array2String(recycle_set, " "));
                        aquaProPumpValveJsonBeans.add(AquaProPumpValveJsonBean);
                        map.put("externDeviceOperation", "batchedit");
                        map.put("mac", mac);
                        map.put("devices", aquaProPumpValveJsonBeans);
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
                }).start();


            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String str, String data, int pos, boolean isSelect) {
                // The title set when the popup was opened decides the target: "Start At" goes to
                // the cycle popup and "Volume Start At" to the volume cycle popup. Nothing happens
                // when isSelect is false.
                switch (str) {
                    case "Start At":
                        if (isSelect) {
                            scheduleRecyclePopuWindow.setStartAtData(data);
                        }
                        break;
                    case "Volume Start At":
                        if (isSelect) {
                            scheduleVolumeRecyclePopuWindow.setStartAtData(data);
                        }
                        break;
                }

            }
        });

        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String str, String data, int time, int pos, boolean isSelect) {
                // "Times" and "Volume Times" come from the two onRepeatClick handlers. Any other
                // title, or isSelect false, leaves both popups unchanged.
                switch (str) {
                    case "Times":
                        if (isSelect) {
                            scheduleRecyclePopuWindow.setRepeatData(data, time);
                        }
                        break;
                    case "Volume Times":
                        if (isSelect) {
                            scheduleVolumeRecyclePopuWindow.setRepeatData(data, time);
                        }
                        break;
                }
            }
        });


        hydroProDeviceRecyclerPopuWindow.setOnConfirmClickListener(new HydroProDeviceRecyclerPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String hour, String min, String sec) {
                // Only "Volume Off At" goes to the volume cycle popup. Every other title,
                // including "On At" and "Off At", goes to the timer cycle popup.
                switch (title) {
                    case "Volume Off At":
                        scheduleVolumeRecyclePopuWindow.setDurationData(title, hour, min, sec);
                        break;
                    default:
                        scheduleRecyclePopuWindow.setDurationData(title, hour, min, sec);
                }
            }
        });


        scheduleVolumeSchedulePopuWindow.setOnButtonClickListener(new AquaProScheduleVolumeSchedulePopuWindow.OnButtonClickListener() {
            @Override
            public void onAddClick(String[] volume_scheduleSet) {
                // With 50 or more volume entries, no editor opens. The fixed message is shown
                // instead and closed after 2000 ms.
                if (volume_scheduleSet.length >= 50) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProScheduleNewActivity.this, "You have set the maximum of 50 feed settings already.");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    // A new volume entry starts at "08:00" with "0", and its position is the
                    // current length, so the confirm appends it.
                    aquaProPumpValveVolumeSchedulePopuWindow.setData("08:00", "0", volume_scheduleSet.length, false, volume_scheduleSet, flowUnit);
                    aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }

            @Override
            public void onEditClick(String start, String end, int pos, boolean isEnabled, String[] volume_scheduleSet) {

                // The entry at pos must have at least two space-separated fields. They fill the
                // editor, and the start and end arguments of this callback are not used.
                String[] split = volume_scheduleSet[pos].split(" ");
                aquaProPumpValveVolumeSchedulePopuWindow.setData(split[0], split[1], pos, true, volume_scheduleSet, flowUnit);
                aquaProPumpValveVolumeSchedulePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] volume_scheduleSet) {
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<AquaProPumpValveJsonBean> aquaProPumpValveJsonBeans = new ArrayList<>();
                        AquaProPumpValveJsonBean AquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        AquaProPumpValveJsonBean.setP_v(p_v);
                        AquaProPumpValveJsonBean.setPos(pos);
                        AquaProPumpValveJsonBean.setOutp(outp);
                        AquaProPumpValveJsonBean.setMark("0");
                        // A volume schedule save uses T_mode "2", and the entries are joined with
                        // commas into T_s_v_set.
                        AquaProPumpValveJsonBean.setT_mode("2");
                        AquaProPumpValveJsonBean.setAction("update");
                        AquaProPumpValveJsonBean.setStage("current");
                        AquaProPumpValveJsonBean.setT_s_v_set(ToolUtils.Array2String(volume_scheduleSet, ","));
                        aquaProPumpValveJsonBeans.add(AquaProPumpValveJsonBean);
                        map.put("externDeviceOperation", "batchedit");
                        map.put("mac", mac);
                        map.put("devices", aquaProPumpValveJsonBeans);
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
                }).start();
            }
        });

        aquaProPumpValveVolumeSchedulePopuWindow.setOnConfirmClickListener(new AquaProPumpValveVolumeSchedulePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String start, String end, int pos, boolean isEdit, String[] scheduleSet) {
                if (isEdit) {
                    String s = scheduleSet[pos];
                    String[] split = s.split(" ");
                    split[0] = start;
                    split[1] = end;
                    scheduleSet[pos] = ToolUtils.Array2String(split, " ");
                    scheduleVolumeSchedulePopuWindow.setData(scheduleSet);
                } else {
                    String[] arraySet = new String[]{start, end, "1"};
                    String arraySet_string = ToolUtils.Array2String(arraySet, " ");
                    String[] setArray = ToolUtils.ArrayAdd(scheduleSet, arraySet_string);
                    scheduleVolumeSchedulePopuWindow.setData(setArray);
                }
            }
        });


        scheduleVolumeRecyclePopuWindow.setOnButtonClickListener(new AquaProScheduleVolumeRecyclePopuWindow.OnButtonClickListener() {

            @Override
            public void onStartClick(String startAt) {
                //Start At
                String hour = startAt.substring(0, 2);
                String min = startAt.substring(3, 5);
                // "Volume Start At" sends the confirm to
                // scheduleVolumeRecyclePopuWindow.setStartAtData instead of the timer cycle popup.
                aquaDeviceSettingStartAtPopuWindow.setData("Volume Start At", getString(R.string.start_at), hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onPauseClick(String onHour, String onMin) {
                //OffAt
                hydroProDeviceRecyclerPopuWindow.setAquaProVolumeData("Volume Off At", "Interval", onHour, onMin, false);
                // The "Volume Off At" title sends the confirm back to the volume cycle popup. Here
                // only hour and minute are passed, with the flag false.
                hydroProDeviceRecyclerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            //Repeat
            @Override
            public void onRepeatClick(String offsecHour, String offsecMin, String recycleSet) {
                ArrayList<String> times = new ArrayList<>();
                // Only the interval counts here, in seconds. There is no on time, unlike the timer
                // cycle above.
                int off_time = Integer.parseInt(offsecHour) * 3600 + Integer.parseInt(offsecMin) * 60;

                // The cap is the number of intervals in a day, rounded up. Off 00:50 gives 3000 s,
                // and 86400 / 3000.0 = 28.8 rounds up to 29, so 1 to 29 are offered. A zero
                // interval makes the float division Infinity, which casts to Integer.MAX_VALUE, so
                // the list holds 1 to 99 plus "INF".
                int maxNum = (int) Math.ceil(60 * 60 * 24 / (float) (off_time));
                if (maxNum > 99) {
                    for (int i = 1; i < 100; i++) {
                        times.add(i + "");
                    }
                    times.add("INF");
                } else {
                    for (int i = 1; i < maxNum + 1; i++) {
                        times.add(i + "");
                    }
                }
                // Unlike the timer cycle, no maxNum is passed here. The "Volume Times" title sends
                // the confirm to scheduleVolumeRecyclePopuWindow.
                aquaDeviceSettingDurationPopuWindow.setData("Volume Times", getString(R.string.times), recycleSet, 0, true, times);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onSaveClick(String p_v, String pos, String outp, String[] recycle_set) {
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        ArrayList<AquaProPumpValveJsonBean> aquaProPumpValveJsonBeans = new ArrayList<>();
                        AquaProPumpValveJsonBean AquaProPumpValveJsonBean = new AquaProPumpValveJsonBean();
                        AquaProPumpValveJsonBean.setP_v(p_v);
                        AquaProPumpValveJsonBean.setPos(pos);
                        AquaProPumpValveJsonBean.setOutp(outp);
                        AquaProPumpValveJsonBean.setMark("0");
                        // A volume cycle save uses T_mode "3", and the cycle fields are joined
                        // with spaces into T_r_v_set.
                        AquaProPumpValveJsonBean.setT_mode("3");
                        AquaProPumpValveJsonBean.setAction("update");
                        AquaProPumpValveJsonBean.setStage("current");
                        AquaProPumpValveJsonBean.setT_r_v_set(ToolUtils.Array2String(recycle_set, " "));
                        aquaProPumpValveJsonBeans.add(AquaProPumpValveJsonBean);
                        map.put("externDeviceOperation", "batchedit");
                        map.put("mac", mac);
                        map.put("devices", aquaProPumpValveJsonBeans);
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
                }).start();
            }
        });
    }

    /**
     * Keeps the four lists in step. The left column and the data grid mirror each other's
     * scrolling, and the top and bottom rows are linked through the horizontal scroll view.
     */
    private void initListener() {
        recycler_left.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is being dragged or flung passes on its movement. The partner's
                // own onScrolled then sees an idle state and does not scroll back, so the two
                // lists do not loop.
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
        // Top and bottom rows do not move each other. They move the horizontal scroll view, and
        // its change listener below then moves both rows.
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
        // The change since the last callback, not the absolute position, is applied to the top and
        // bottom rows, so their offsets follow the scroll view step by step.
        horizontal_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                recycler_top.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY);
                recycler_bottom.scrollBy(scrollX - oldScrollX, scrollY - oldScrollY);
            }
        });

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // In demo mode the toggle changes nothing; onStart and onResume likewise neither load nor
        // subscribe.
        if (!isDemo) {
            // Restores the hour managers and adapters kept from initAdapter, scrolls the left
            // column to the top, and reloads.
            if (checkId == R.id.rb_hour) {
                recycler_top.setLayoutManager(hourScheduleTopLayoutManager);
                recycler_top.setAdapter(hourScheduleTopAdapter);
                recycler_data.setLayoutManager(hourScheduleDataLayoutManager);
                recycler_data.setAdapter(hourScheduleDataAdapter);
                recycler_bottom.setLayoutManager(hourScheduleBottomLayoutManager);
                recycler_bottom.setAdapter(hourScheduleBottomAdapter);
                recycler_left.scrollToPosition(0);
                requestData();
            } else if (checkId == R.id.rb_min) {
                // The minute branch runs only for a tap on rb_min, so the hour view's cell click,
                // which checks rb_min from code, keeps its own hour. A tap shows the current hour
                // from TimeUtil.getHour and reloads.
                if (rb_min.isPressed()) {
                    String currentHour = TimeUtil.getHour();
                    List<String> intervalTimeList = TimeUtil.getIntervalTimeList(currentHour + ":00", currentHour + ":55", 5);
                    switchAdapter(intervalTimeList);
                    requestData();
                }
            }
        }
    }


    /**
     * Each call builds new top, data and bottom adapters and grid managers with one column per
     * title, and replaces minScheduleDataAdapter. The titles passed in are the times listed from
     * hour:00 to hour:55 at steps of 5.
     */
    private void switchAdapter(List<String> titles) {
        ScheduleTopAdapter aquaXProTopAdapter = new ScheduleTopAdapter(this, titles);
        minScheduleDataAdapter = new AquaProScheduleDataAdapter(this, titles, scheduleDTOList, flowUnit);
        ScheduleBottomAdapter bottomAdapter = new ScheduleBottomAdapter(this, titles);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, titles.size());
        GridLayoutManager dataLayoutManager = new GridLayoutManager(this, titles.size());
        GridLayoutManager bottomLayoutManager = new GridLayoutManager(this, titles.size());
        recycler_top.setLayoutManager(gridLayoutManager);
        recycler_top.setAdapter(aquaXProTopAdapter);
        recycler_data.setLayoutManager(dataLayoutManager);
        recycler_data.setAdapter(minScheduleDataAdapter);
        recycler_bottom.setLayoutManager(bottomLayoutManager);
        recycler_bottom.setAdapter(bottomAdapter);
        recycler_left.scrollToPosition(0);
        minScheduleDataAdapter.setOnItemClickListener(new AquaProScheduleDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArrayList<AquaPlusScheduleData> aquaPlusScheduleDatas) {
                int id = view.getId();
                if (id == R.id.ll_sch_data) {
                    if (aquaPlusScheduleDatas != null && aquaPlusScheduleDatas.size() > 0) {
                        AquaPlusScheduleData aquaPlusScheduleData = aquaPlusScheduleDatas.get(0);

                    }
                }
            }
        });
    }

    /**
     * The dialog stays up through both chained requests. It is dismissed at the end of the valve
     * load, and an error at either step goes to lambdaError.
     */
    private void requestData() {
        loaddingDialog.show();
        getPumpData();
    }

    /**
     * First link of the load chain: the pump request for this mac on the current stage. The valve
     * request starts only after this one succeeds, so both lists are set before they are combined.
     */
    private void getPumpData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("p_v", "pump");
        map.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A result with the "LambdaUtilsError:" prefix stops the chain here, so no valve
                // request is made and the grid keeps its old data.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                aquaProPumpJsonBean = gson.fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                }.getType());
                // This uses the beans' own ordering. setScheduleDataList groups only adjacent
                // entries with equal titles, so the order after this sort decides the grouping.
                Collections.sort(aquaProPumpJsonBean);
                getValveData();
            }
        });
    }

    /**
     * 获取Valve表设置
     */
    private void getValveData() {
        // The list is emptied before the valve request. setScheduleDataList later assigns a new
        // list to the field, and the adapters receive that list through setData.
        scheduleDTOList.clear();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("p_v", "valve");
        map.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {

                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                aquaProValveJsonBean = gson.fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                }.getType());
                Collections.sort(aquaProValveJsonBean);

                // Built from both lists, then given to the left column before the grid so that
                // both show the same groups.
                setScheduleDataList();
                scheduleLeftAdapter.setData(scheduleDTOList);
                // Fills whichever grid is shown. minScheduleDataAdapter is created only in
                // switchAdapter; a restored minute view without it gets the current hour first.
                int checkedId = rg_time.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_min) {
                    if (minScheduleDataAdapter == null) {
                        String currentHour = TimeUtil.getHour();
                        switchAdapter(TimeUtil.getIntervalTimeList(currentHour + ":00", currentHour + ":55", 5));
                    }
                    minScheduleDataAdapter.setData(scheduleDTOList);
                } else if (checkedId == R.id.rb_hour) {
                    // The hour adapter already exists from initAdapter, so it needs no null check.
                    hourScheduleDataAdapter.setData(scheduleDTOList);
                }

                // Reached only when both requests succeeded; the error paths leave the dialog to
                // lambdaError.
                loaddingDialog.dismiss();
            }
        });


    }

    /**
     * 组装Pump与Valve数据进scheduleDTOList
     */
    private void setScheduleDataList() {
        // Builds one group per run of equal titles, first from pumps and then from valves. A group
        // holds one port per entry that yields at least one enabled plan. For example, pumps
        // titled A, A and B, where B has no plan set, give one group A with two ports, and B is
        // skipped.
        scheduleDTOList = new ArrayList<>();
        ArrayList<AquaProPumpValveJsonBean.PortListDTO> portListDTOS = new ArrayList<>();
        AquaProPumpValveJsonBean scheduleDTO = new AquaProPumpValveJsonBean();
        for (int i = 0; i < aquaProPumpJsonBean.size(); i++) {
            AquaProPumpValveJsonBean json = aquaProPumpJsonBean.get(i);
            ArrayList<ScheduleSetItem> planItems = parseScheduleSetItems(
                    json.getMark(),
                    json.getByTimer_set(),
                    json.getByVolume_set()
            );
            // An entry with no parsed plans is skipped before the group-closing check below, so
            // the group it would have closed stays open.
            if (planItems.isEmpty()) {
                continue;
            }

            // This closes a group left open because the last entries of its title run were
            // skipped. For A with plans, A skipped, then B, A is closed here when B arrives.
            if (i != 0 && portListDTOS.size() > 0 && !json.getTitle().equals(scheduleDTO.getTitle())) {
                scheduleDTO.setPort_list(portListDTOS);
                scheduleDTOList.add(scheduleDTO);
                scheduleDTO = new AquaProPumpValveJsonBean();
                portListDTOS = new ArrayList<>();
            }
            scheduleDTO.setTitle(json.getTitle());
            AquaProPumpValveJsonBean.PortListDTO portListDTO = new AquaProPumpValveJsonBean.PortListDTO();
            portListDTO.setIdx(json.getName_port());
            portListDTO.setWorking_mode(json.getMark());
            portListDTO.setP_v(json.getP_v());
            portListDTO.setPos(json.getPos());
            portListDTO.setOutp(json.getOutp());

            ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> planListDTOS =
                    buildPlanList(planItems);

            // A port is added only if at least one of its plans is enabled and passes the checks
            // in buildPlanList.
            if (!planListDTOS.isEmpty()) {
                portListDTO.setPlan_list(planListDTOS);
                portListDTOS.add(portListDTO);
            }
            // The group is closed at the last entry or when the next entry's title differs, even
            // if that next entry will be skipped. A group whose ports all yielded no plans is
            // added with an empty port list.
            if (i == aquaProPumpJsonBean.size() - 1 || !json.getTitle().equals(aquaProPumpJsonBean.get(i + 1).getTitle())) {
                scheduleDTO.setPort_list(portListDTOS);
                scheduleDTOList.add(scheduleDTO);
                scheduleDTO = new AquaProPumpValveJsonBean();
                portListDTOS = new ArrayList<>();
            }
        }
        // This catches a group still open when the final entries were skipped, such as A with
        // plans followed by A with no plan set. It also resets the builders so the valve groups
        // start fresh.
        if (!portListDTOS.isEmpty()) {
            scheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(scheduleDTO);
            scheduleDTO = new AquaProPumpValveJsonBean();
            portListDTOS = new ArrayList<>();
        }

        // Valves follow the same steps, and their groups are appended after all pump groups in the
        // same list.
        for (int i = 0; i < aquaProValveJsonBean.size(); i++) {
            AquaProPumpValveJsonBean json = aquaProValveJsonBean.get(i);
            ArrayList<ScheduleSetItem> planItems = parseScheduleSetItems(
                    json.getMark(),
                    json.getByTimer_set(),
                    json.getByVolume_set()
            );
            if (planItems.size() == 0) {
                continue;
            }
            if (i != 0 && !portListDTOS.isEmpty() && !json.getTitle().equals(scheduleDTO.getTitle())) {
                scheduleDTO.setPort_list(portListDTOS);
                scheduleDTOList.add(scheduleDTO);
                scheduleDTO = new AquaProPumpValveJsonBean();
                portListDTOS = new ArrayList<>();
            }
            scheduleDTO.setTitle(json.getTitle());
            AquaProPumpValveJsonBean.PortListDTO portListDTO = new AquaProPumpValveJsonBean.PortListDTO();
            portListDTO.setIdx(json.getName_port());

            portListDTO.setWorking_mode(json.getMark());

            portListDTO.setP_v(json.getP_v());
            portListDTO.setPos(json.getPos());
            portListDTO.setOutp(json.getOutp());
            ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> planListDTOS =
                    buildPlanList(planItems);

            if (!planListDTOS.isEmpty()) {
                portListDTO.setPlan_list(planListDTOS);
                portListDTOS.add(portListDTO);
            }
            if (i == aquaProValveJsonBean.size() - 1 || !json.getTitle().equals(aquaProValveJsonBean.get(i + 1).getTitle())) {
                scheduleDTO.setPort_list(portListDTOS);
                scheduleDTOList.add(scheduleDTO);
                scheduleDTO = new AquaProPumpValveJsonBean();
                portListDTOS = new ArrayList<>();
            }

        }
        if (!portListDTOS.isEmpty()) {
            scheduleDTO.setPort_list(portListDTOS);
            scheduleDTOList.add(scheduleDTO);
        }

    }

    /**
     * Returns one item per well-formed plan in the set that matches the entry's mark. It returns
     * an empty list for an unknown mark or for a null or blank set.
     */
    private ArrayList<ScheduleSetItem> parseScheduleSetItems(String workingMode, String byTimerSet, String byVolumeSet) {
        ArrayList<ScheduleSetItem> result = new ArrayList<>();
        String rawSet;
        // Mark "0" reads the timer set and "1" the volume set. Any other value, including null,
        // gives an empty set, because equals is called on the literal.
        if ("0".equals(workingMode)) {
            rawSet = byTimerSet;
        } else if ("1".equals(workingMode)) {
            rawSet = byVolumeSet;
        } else {
            rawSet = "";
        }

        if (rawSet == null || rawSet.trim().isEmpty()) {
            return result;
        }

        // Plans are separated by spaces, and fields within a plan by underscores.
        // "1_3600_50_600_3" gives enable "1", startAt "3600", setPoint "50", intervalTime "600"
        // and repeat "3".
        ArrayList<String> plans = ToolUtils.getStringArrayList(rawSet.trim(), " ");
        for (int i = 0; i < plans.size(); i++) {
            ArrayList<String> fields = ToolUtils.getStringArrayList(plans.get(i), "_");
            // A plan with fewer than five fields is dropped, and any fields after the fifth are
            // ignored.
            if (fields.size() < 5) {
                continue;
            }
            result.add(new ScheduleSetItem(fields.get(0), fields.get(1), fields.get(2), fields.get(3), fields.get(4)));
        }
        return result;
    }

    /**
     * One parsed plan, with its five fields held as raw text in the order they appear in the set.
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
     * Turns parsed plans into grid rows. Each enabled plan gives one row when its repeat is
     * unlimited, or one row per repetition otherwise. Start and interval values are converted from
     * seconds to HH:MM:SS first.
     */
    private ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> buildPlanList(ArrayList<ScheduleSetItem> planItems) {
        ArrayList<AquaProPumpValveJsonBean.PortListDTO.PlanListDTO> planListDTOS = new ArrayList<>();
        for (int n = 0; n < planItems.size(); n++) {
            ScheduleSetItem item = planItems.get(n);
            // Only plans with enable "1" become rows; any other value is dropped here.
            if (!"1".equals(item.enable)) {
                continue;
            }

            String startAt = secondsToTime(item.startAt);
            String intervalTime = secondsToTime(item.intervalTime);
            // offTime is derived from intervalTime through TimeUtil.getTimeAddition with
            // "00:00:00" added. The plan is dropped when TimeUtil.isTimeGreaterThan24Hours reports
            // that time as over 24 hours.
            String offTime = TimeUtil.getTimeAddition(intervalTime, "00:00:00");
            if (TimeUtil.isTimeGreaterThan24Hours(offTime)) {
                continue;
            }

            // safeParseInt gives 0 for "INF" or for any non-numeric text, so "INF" is matched by
            // its string. A numeric repeat above 99 is also treated as unlimited, and a repeat of
            // 0 or less gives no rows.
            int repeatCount = safeParseInt(item.repeat);
            // An unlimited plan gives a single row with idx "INF". Its end is startAt plus
            // intervalTime, passed once more through getTimeAddition with "00:00:00", and its
            // pause is "0".
            if ("INF".equals(item.repeat) || repeatCount > 99) {
                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO =
                        new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                planListDTO.setPlan_x_start(startAt);
                planListDTO.setIdx("INF");
                String endIntervalTime = TimeUtil.getTimeAddition(startAt, intervalTime);
                planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(endIntervalTime, "00:00:00"));
                planListDTO.setPlan_x_en(item.enable);
                planListDTO.setPlan_x_duration(intervalTime);
                planListDTO.setPlan_x_pause("0");
                planListDTOS.add(planListDTO);
                continue;
            }

            // With repeat "3", rows are made for i = 0, 1 and 2. Each start is
            // TimeUtil.getTimeAddition(startAt, offTime, i), each end is that start plus offTime,
            // and every row carries "3" as its idx.
            for (int i = 0; i < repeatCount; i++) {
                AquaProPumpValveJsonBean.PortListDTO.PlanListDTO planListDTO =
                        new AquaProPumpValveJsonBean.PortListDTO.PlanListDTO();
                String currentStartAt = TimeUtil.getTimeAddition(startAt, offTime, i);
                planListDTO.setPlan_x_start(currentStartAt);
                planListDTO.setIdx(item.repeat);
                planListDTO.setPlan_x_end(TimeUtil.getTimeAddition(currentStartAt, offTime));
                planListDTO.setPlan_x_en(item.enable);
                planListDTO.setPlan_x_duration(intervalTime);
                planListDTO.setPlan_x_pause("0");
                planListDTOS.add(planListDTO);
            }
        }
        return planListDTOS;
    }

    /**
     * Hours are not wrapped at 24. "3725" gives "01:02:05", "90000" gives "25:00:00", and negative
     * or unparsable text gives "00:00:00".
     */
    private String secondsToTime(String secondsText) {
        int totalSeconds = safeParseInt(secondsText);
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int hour = totalSeconds / 3600;
        int minute = (totalSeconds % 3600) / 60;
        int second = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Any exception, such as from null or "INF", returns 0, so callers cannot tell a real zero
     * from invalid text.
     */
    private int safeParseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with subscribe in onResume and also runs in demo mode, where nothing was
        // subscribed.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the screen.
        if (view.getId() == R.id.ib_back) {
            finish();
        }
    }


}
