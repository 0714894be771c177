/*
 * Shows one controller's live readings and lets the user manage its rooms, sensor names, pumps and
 * valves. Each load fetches a detail reply made of packed strings. getReservoirList, getMediumList
 * and getFlowList unpack it into room rows and stand-alone rows, then valves and pumps are fetched
 * in that order and grouped into rooms. setParameter, setManualSwitch and setPumpValveName set
 * isSave, and the device-reply subscription opened in onResume then closes the loading dialog and
 * reloads. While the screen is visible a timer reloads every ten seconds and 10 s reporting is
 * requested. In demo mode a fixed reply is parsed and nothing is sent.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProManualAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProParaAdapter;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpValveRoomAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveRoomListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.MenuDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAddRoomPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProAddRoomSettingPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProRoomSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Network callbacks write into the fields below. The parsed bean, the row models and the grouped
 * pump and valve lists are replaced whole on each load rather than merged, so anything that must
 * see fresh data has to be handed the new objects again.
 */
public class AquaProActivity extends BaseActivity {
    private ImageButton ib_setting, ib_back, ib_alarm, ib_menu;
    private TextView tv_model, tv_contro_name, tv_time;
    private RadioGroup rg_tab, rg_parameter_tab, rg_manual_tab;
    private SwipeRefreshLayout refresh_layout;
    private AquaProParaAdapter aquaProParaAdapter;
    private AquaProManualAdapter aquaPlusManualAdapter;
    private AquaProPumpValveRoomAdapter aquaPlusPumpAdapter, aquaPlusValveAdapter;
    private RecyclerView recycler_parameter, recycler_view_manual, recycler_view_pump, recycler_view_valve;
    /**
     * The controller handed in by the caller. Its mac keys every request and the subscription, its
     * room titles the screen, and its version picks the schedule screen and is forwarded to the
     * pump and valve adapters and room screens.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private RadioButton rb_parameter, rb_reservoir, rb_device, rb_medium, rb_flow;
    /**
     * isDemo comes from the intent and switches off all network traffic. time_format is read once
     * from preferences in onCreate; when true, getData shows the controller time in 12-hour form.
     */
    private boolean isDemo, time_format;
    private TextView tv_name, tv_manual_name;
    private LinearLayout ll_parameter, ll_manual, ll_pump, ll_valve;
    private Button btn_profile;
    private ImageButton ib_add, ib_pump_add, ib_valve_add;
    private AquaProAddRoomPopuWindow aquaProAddRoomPopuWindow;
    private AquaProRoomSettingPopuWindow aquaPlusRoomSettingPopuWindow;
    private AquaProManualSwitchPopuWindow aquaPlusManualSwitchPopuWindow;
    private AquaProAddRoomSettingPopuWindow aquaProAddRoomSettingPopuWindow;
    /**
     * Row models for the three parameter tabs, rebuilt as new lists on every parse. Whichever list
     * matches the selected tab is passed to aquaProParaAdapter by getData and by the tab listener.
     */
    private ArrayList<HydroProParameterData> hydroProParameterReservoirDataList, hydroProParameterMediumDataList, hydroProParameterFlowDataList;
    /**
     * Last parsed device detail. It is null until the first successful load, and it is forwarded
     * whole to the settings, alarm and pump/valve room screens.
     */
    private AquaProJsonBean aquaProJsonBean;
    /**
     * Rows for the pump and valve grids: room rows first, then groups that belong to no room. The
     * grids' span lookups index into these lists by adapter position.
     */
    private ArrayList<AquaProPumpValveRoomListJsonBean> pumpRoomList, valveRoomList;
    /**
     * Devices from the extern-device replies, grouped by pos. They stay null until the first valve
     * and pump replies arrive, and they are passed to the alarm screen and to both pump/valve
     * adapters.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, valveList;
    /**
     * The last parsed pump and valve replies as flat lists. The manual adapter always receives
     * both of them together.
     */
    private ArrayList<AquaProPumpValveJsonBean> aquaProPumpJsonBean, aquaProValveJsonBean;
    private GraphQLOperation<appDeviceReply> subscribe;
    private LoaddingDialog loaddingDialog;
    /**
     * With a ten-minute span and a ten-second interval, onTick reloads about sixty times. onFinish
     * does nothing, so polling stops after ten minutes until onResume starts the timer again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
        @Override
        public void onTick(long l) {
            getData();
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Flat reservoir lists refilled by getReservoirList. A name list and its Idex list match by
     * position, e.g. ct_reservoir_n "1:Reservoir 1,2:Reservoir 2" gives names [Reservoir 1,
     * Reservoir 2] and idexes [1, 2]. The fields are final, so they are cleared and refilled in
     * place rather than replaced.
     */
    private final ArrayList<String> listReservoirName = new ArrayList<>();
    private final ArrayList<String> listReservoirRoom = new ArrayList<>();
    private final ArrayList<String> listReservoirRoomName = new ArrayList<>();
    private final ArrayList<String> listReservoirNameIdex = new ArrayList<>();
    private final ArrayList<String> listReservoirRoomIdex = new ArrayList<>();
    private final ArrayList<String> listPH = new ArrayList<>();
    private final ArrayList<String> listEC = new ArrayList<>();
    private final ArrayList<String> listTemp = new ArrayList<>();
    private final ArrayList<String> listPH_alm = new ArrayList<>();
    private final ArrayList<String> listEC_alm = new ArrayList<>();
    private final ArrayList<String> listTemp_alm = new ArrayList<>();

    /**
     * Flat medium lists refilled by getMediumList, matched by position in the same way as the
     * reservoir lists. Room screens receive listMediumName, listMediumNameIdex and listMoist.
     */
    private final ArrayList<String> listMediumName = new ArrayList<>();
    private final ArrayList<String> listMediumRoom = new ArrayList<>();
    private final ArrayList<String> listMediumRoomIdex = new ArrayList<>();
    private final ArrayList<String> listMediumRoomName = new ArrayList<>();
    private final ArrayList<String> listMediumNameIdex = new ArrayList<>();
    private final ArrayList<String> listMediumEC = new ArrayList<>();
    private final ArrayList<String> listMediumTemp = new ArrayList<>();
    private final ArrayList<String> listMoist = new ArrayList<>();
    private final ArrayList<String> listMediumEC_alm = new ArrayList<>();
    private final ArrayList<String> listMediumTemp_alm = new ArrayList<>();
    private final ArrayList<String> listMoist_alm = new ArrayList<>();

    /**
     * Flat flow-meter lists refilled by getFlowList. listFlow holds the totals and listSpeed the
     * speeds, each taken from after the idex colon.
     */
    private final ArrayList<String> listFlowName = new ArrayList<>();
    private final ArrayList<String> listFlowRoom = new ArrayList<>();
    private final ArrayList<String> listFlowRoomIdex = new ArrayList<>();
    private final ArrayList<String> listFlowRoomName = new ArrayList<>();
    private final ArrayList<String> listFlowNameIdex = new ArrayList<>();
    private final ArrayList<String> listFlow = new ArrayList<>();
    private final ArrayList<String> listSpeed = new ArrayList<>();

    /**
     * Pump and valve room idexes, names and member strings, refilled by setPumpAdapter and
     * setValveAdapter. The add and rename handlers read them to build the next room idex and the
     * strings they send.
     */
    private final ArrayList<String> listPumpRoom = new ArrayList<>();
    private final ArrayList<String> listPumpRoomIdex = new ArrayList<>();
    private final ArrayList<String> listPumpRoomName = new ArrayList<>();
    private final ArrayList<String> listValveRoom = new ArrayList<>();
    private final ArrayList<String> listValveRoomIdex = new ArrayList<>();
    private final ArrayList<String> listValveRoomName = new ArrayList<>();
    /**
     * Medium type values taken from ct_medium_type after the colon. The list goes to the room and
     * history screens as the "type" extra.
     */
    private final ArrayList<String> listType = new ArrayList<>();

    private boolean isSave = false;
    /**
     * Raw JSON of the previous valve and pump replies. Each new reply is compared to it, the
     * result is passed to the adapter builders as their equals flag, and then the new reply is
     * stored.
     */
    private String oldValveResult = "";
    private String oldPumpResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro);
        // The caller must pass ControllerList. initData reads its room straight away, and every
        // request reads its mac.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        time_format = (boolean) SharedPreferencesUtils.getParam(AquaProActivity.this, "TimeFormat", false);
        // initView must run first because the later steps use the views and the loading dialog it
        // creates. initClick must come after initAdapter and initPopu because it attaches
        // listeners to the adapters and popups they build.
        initView();
        initRefresh();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading dialog is shown only for a real controller. On success getPumpData dismisses
        // it once the detail, valve and pump calls have all finished; on an error reply
        // lambdaError takes over.
        if (!isDemo) {
            loaddingDialog.show();
        }
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // The subscription is keyed by the controller's mac and delivers device replies.
            // onFail only logs, so a broken subscription leaves a save's loading dialog to its own
            // countdown.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> data) {
                    // isSave is set when a write (setParameter, setManualSwitch, setPumpValveName)
                    // is sent, and cleared if its Lambda result is an error. Only the first device
                    // reply after that closes the loading dialog and reloads; all other replies are
                    // ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The Handler is created inside runOnUiThread, so it posts to the
                                // main thread. The dialog stays up two more seconds after
                                // stopCountDown(true), then it is dismissed and the data reloaded.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        getData();
                                    }
                                }, 2000);

                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
            // 10 s reporting, asked again on each return; onStop sets it back to 360 s.
            setRefresh(true);
            // Cancelling before start resets the ten-minute polling window on every return to the
            // screen.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * Reloads everything. In real mode the mac is posted to pro_aqua_get_device_detail on a new
     * thread. On success the reply is parsed, the time and units are updated, the three parameter
     * lists are rebuilt, the selected tab is refreshed and getValveData starts, which then calls
     * getPumpData, so a full load runs detail, then valves, then pumps. A reply starting with
     * LambdaUtilsError: stops the chain, reports through the loading dialog and ends the swipe
     * spinner.
     */
    private void getData() {
        if (isDemo) {
            // A fixed sample in the packed format the detail call returns. Every ct_room_ field is
            // "empty", so all reservoirs, mediums and flow meters show as stand-alone rows, and
            // the time is shown without the 12-hour conversion.
            String result = "{\"me_moist_alm\":\"1:1 900 100\",\"ct_room_pump\":\"empty\",\"re_ph_alm\":\"1:1 7000 5000,2:1 7000 5000\",\"ct_medium_ec\":\"1:105\",\"me_ec_alm\":\"1:1 2500 1000\",\"ct_wd_idx\":\"1\",\"ct_reservoir_n\":\"1:Reservoir 1,2:Reservoir 2\",\"ct_room_reservoir_n\":\"empty\",\"ct_reservoir_tp\":\"1:802 2:804\",\"calendar_on\":\"0\",\"ct_room_medium\":\"empty\",\"medium_tp_alm\":\"1:0\",\"ct_reservoir_ph\":\"1:7005 2:5787\",\"ct_medium_moist\":\"1:1000\",\"ct_room_valve_n\":\"empty\",\"stage\":\"current\",\"ct_flow_n\":\"1:Flow Meter 1,2:Flow Meter 2,3:Flow Meter 3\",\"ct_wd_n\":\"1:Water Detector 1\",\"mac\":\"Mac\",\"re_ec_alm\":\"1:1 2500 1000,2:1 2500 1000\",\"ct_room_reservoir\":\"empty\",\"ct_medium_type\":\"1:30\",\"ct_medium_n\":\"1:Medium 1\",\"tp_t\":\"1\",\"ct_room_flow\":\"empty\",\"ct_room_flow_n\":\"empty\",\"ct_reservoir_type\":\"1:29 2:29\",\"re_temp_alm\":\"1:1 900 600,2:1 900 600\",\"flow_time\":\"1:1663021552 2:1663021553 3:1663021556\",\"reservoir_tp_alm\":\"1:0 2:0\",\"ct_flow_total\":\"1:0 2:0 3:0\",\"iTick_12h\":\"1\",\"flow_alm\":\"1:0 2:0 3:0\",\"wd_alm\":\"1:0 \",\"ct_room_valve\":\"empty\",\"moist_alm\":\"1:1\",\"ct_room_medium_n\":\"empty\",\"ct_medium_tp\":\"1:802\",\"medium_ec_alm\":\"1:1\",\"ct_flow_type\":\"1:33 2:33 3:36\",\"ct_reservoir_ec\":\"1:12 2:23\",\"reservoir_ec_alm\":\"1:1 2:1\",\"ct_room_pump_n\":\"empty\",\"ct_flow_speed\":\"1:0 2:0 3:0\",\"ph_alm\":\"1:1 2:0\",\"ct_tm\":\"2022-09-13 23:34:31\",\"me_temp_alm\":\"1:1 900 600\",\"t_reply\":\"1\",\"tick_L_min\":\"0\",\"tick_ec_ppm\":\"0\",\"tick_fah\":\"1\"}";
            aquaProJsonBean = new Gson().fromJson(result, AquaProJsonBean.class);
            tv_time.setText(aquaProJsonBean.getCt_tm());
            aquaProParaAdapter.setUnit(aquaProJsonBean);
            getReservoirList();

            getMediumList();
            getFlowList();
            // Demo uses the adapter's setList overloads that take the flat lists rather than the
            // row models. Pump and valve data are only fetched in the real path, so in demo the
            // pump, valve and manual grids stay empty.
            int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
            switch (checkedRadioButtonId) {
                case R.id.rb_reservoir:
                    aquaProParaAdapter.setList("reservoir", listReservoirName, listPH, listEC, listTemp, listPH_alm, listEC_alm, listTemp_alm, listReservoirRoom, listReservoirRoomName, listReservoirNameIdex);
                    break;
                case R.id.rb_medium:
                    aquaProParaAdapter.setList("medium", listMediumName, listMediumTemp, listMediumEC, listMoist, listType, listMediumTemp_alm, listMediumEC_alm, listMoist_alm, listMediumRoom, listMediumRoomName, listMediumNameIdex);
                    break;
                case R.id.rb_flow:
                    aquaProParaAdapter.setList("flow", listFlowName, listFlow, listSpeed, listFlowRoom, listFlowRoomName, listFlowNameIdex);
                    break;
            }
            return;
        }
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("mac", controllerList.getMac());
        new Thread(new Runnable() {
            @Override
            public void run() {
                LambdaUtils.getInstance().pro_aqua_get_device_detail(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            if (refresh_layout.isRefreshing()) {
                                refresh_layout.setRefreshing(false);
                            }
                            return;
                        }
                        // The new bean replaces the old one before the three builders run, because
                        // each of them reads this field rather than taking it as a parameter.
                        aquaProJsonBean = new Gson().fromJson(result, AquaProJsonBean.class);
                        if (time_format) {
                            tv_time.setText(TimeUtil.convert24To12(aquaProJsonBean.getCt_tm()));
                        } else {
                            tv_time.setText(aquaProJsonBean.getCt_tm());
                        }
                        aquaProParaAdapter.setUnit(aquaProJsonBean);
                        getReservoirList();
                        getMediumList();
                        getFlowList();

                        // Only the selected parameter tab is pushed to the adapter. The other two
                        // row lists wait until rg_parameter_tab's listener hands them over.
                        int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                        switch (checkedRadioButtonId) {
                            case R.id.rb_reservoir:
                                aquaProParaAdapter.setList("reservoir", hydroProParameterReservoirDataList);
                                break;
                            case R.id.rb_medium:
                                aquaProParaAdapter.setList("medium", hydroProParameterMediumDataList);
                                break;
                            case R.id.rb_flow:
                                aquaProParaAdapter.setList("flow", hydroProParameterFlowDataList);
                                break;
                        }
                        // Valves are fetched before pumps because setPumpAdapter also refreshes
                        // the valve adapter with valveRoomList, and setValveAdapter builds that
                        // list.
                        getValveData();
                    }
                });
            }
        }).start();
    }

    /**
     * Last step of a load. It asks pro_aqua_extern_devices for pump devices at stage current,
     * rebuilds the pump rooms, refreshes the manual adapter with both device lists, and only then
     * ends the spinner and dismisses the loading dialog.
     */
    private void getPumpData() {
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("mac", controllerList.getMac());
        getMap.put("p_v", "pump");
        getMap.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(getMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    return;
                }
                // The TypeToken makes Gson return an ArrayList of AquaProPumpValveJsonBean rather
                // than a list of generic maps.
                aquaProPumpJsonBean = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                }.getType());
                setPumpAdapter(aquaProPumpJsonBean, oldPumpResult.equals(result));
                aquaPlusManualAdapter.setData(aquaProPumpJsonBean, aquaProValveJsonBean);
                oldPumpResult = result;
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                loaddingDialog.dismiss();
            }
        });
    }

    /**
     * Middle step of a load. It fetches valve devices, builds the valve rooms and calls
     * getPumpData only on success. At this point aquaProPumpJsonBean still holds the previous
     * load's pumps, or null on the first load, and that is what the manual adapter receives until
     * getPumpData replaces it.
     */
    private void getValveData() {
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("mac", controllerList.getMac());
        getMap.put("p_v", "valve");
        getMap.put("stage", "current");
        LambdaUtils.getInstance().pro_aqua_extern_devices(getMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    return;
                }
                aquaProValveJsonBean = new Gson().fromJson(result, new TypeToken<ArrayList<AquaProPumpValveJsonBean>>() {
                }.getType());
                setValveAdapter(aquaProValveJsonBean, oldValveResult.equals(result));
                aquaPlusManualAdapter.setData(aquaProPumpJsonBean, aquaProValveJsonBean);
                oldValveResult = result;
                getPumpData();
            }
        });
    }

    /**
     * Asks the controller, through AQUAXPRO_IO_Function, to report every 10 seconds when isRefresh
     * is true and every 360 seconds otherwise. A successful 10 s request is followed, on a new
     * thread, by a second one that adds update_type current. Errors show a dialog that closes
     * itself after 3 s, but only on the 10 s path; on the 360 s path, which onStop uses, the
     * result is only logged.
     */
    private void setRefresh(boolean isRefresh) {
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("mac", controllerList.getMac());
        if (!isRefresh) {
            setMap.put("update_seconds", "360");
        } else {
            setMap.put("update_seconds", "10");
        }
        LambdaUtils.getInstance().AQUAXPRO_IO_Function(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (result.startsWith("LambdaUtilsError:")) {
                    if (isRefresh) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                    }
                } else {
                    if (isRefresh) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, Object> setMap = new HashMap<>();
                                setMap.put("mac", controllerList.getMac());
                                setMap.put("update_seconds", "10");
                                setMap.put("update_type", "current");
                                LambdaUtils.getInstance().AQUAXPRO_IO_Function(setMap, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        LogUtil.d(result);
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(AquaProActivity.this, "Data exception! Please refresh and try again");
                                            lambdaErrorDialog.showDialog();
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    lambdaErrorDialog.closeDialog();
                                                }
                                            }, 3000);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }
        });
    }


    /**
     * Swipe refresh is disabled in demo. Otherwise a pull shows the loading dialog, asks for 10 s
     * reporting again and reloads. getPumpData, or any error reply in the chain, turns the spinner
     * off.
     */
    private void initRefresh() {
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (!isDemo) {
                        loaddingDialog.show();
                    }
                    setRefresh(true);
                    getData();
                }
            });
        }
    }

    private void initData() {
        // The header shows the controller's room name from the intent. It is not updated by later
        // loads.
        tv_contro_name.setText(controllerList.getRoom());
    }

    private void initView() {
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_back = findViewById(R.id.ib_back);
        btn_profile = findViewById(R.id.btn_profile);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        ib_menu = findViewById(R.id.ib_menu);
        rg_tab = findViewById(R.id.rg_tab);
        rb_parameter = findViewById(R.id.rb_parameter);
        rb_device = findViewById(R.id.rb_device);
        refresh_layout = findViewById(R.id.refresh_layout);

        tv_name = findViewById(R.id.tv_name);
        ll_parameter = findViewById(R.id.ll_parameter);
        rg_parameter_tab = findViewById(R.id.rg_parameter_tab);
        rb_reservoir = findViewById(R.id.rb_reservoir);
        rb_medium = findViewById(R.id.rb_medium);
        rb_flow = findViewById(R.id.rb_flow);
        ib_add = findViewById(R.id.ib_add);
        recycler_parameter = findViewById(R.id.recycler_parameter);

        ll_manual = findViewById(R.id.ll_manual);
        rg_manual_tab = findViewById(R.id.rg_manual_tab);
        tv_manual_name = findViewById(R.id.tv_manual_name);
        recycler_view_manual = findViewById(R.id.recycler_view_manual);

        ll_pump = findViewById(R.id.ll_pump);
        ib_pump_add = findViewById(R.id.ib_pump_add);
        recycler_view_pump = findViewById(R.id.recycler_view_pump);

        ll_valve = findViewById(R.id.ll_valve);
        ib_valve_add = findViewById(R.id.ib_valve_add);
        recycler_view_valve = findViewById(R.id.recycler_view_valve);

        // The loading dialog is created here because onStart, which runs after onCreate, shows it.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * The parameter list is a single column. The manual, pump and valve lists are two-column grids
     * whose spacing comes from SpaceItemDecoration.
     */
    private void initAdapter() {
        aquaProParaAdapter = new AquaProParaAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_parameter.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_parameter.setLayoutManager(manager);
        recycler_parameter.setAdapter(aquaProParaAdapter);

        aquaPlusManualAdapter = new AquaProManualAdapter(this);
        GridLayoutManager manualManager = new GridLayoutManager(this, 2);
        recycler_view_manual.addItemDecoration(new SpaceItemDecoration(2, 16, false, true));
        recycler_view_manual.setLayoutManager(manualManager);
        recycler_view_manual.setAdapter(aquaPlusManualAdapter);

        aquaPlusPumpAdapter = new AquaProPumpValveRoomAdapter(this);
        GridLayoutManager pumpManager = new GridLayoutManager(this, 2);
        // A room row spans both columns. A stand-alone group spans both when it holds more than
        // six devices and one column otherwise, e.g. seven pumps at one pos fill a row while six
        // take half of one.
        pumpManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (pumpRoomList.get(position).isRoom()) {
                    return 2;
                } else {
                    if (pumpRoomList.get(position).getPumpValveList().size() > 6) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            }
        });
        // Keeps the grid's child views when the RecyclerView is detached instead of recycling
        // them.
        pumpManager.setRecycleChildrenOnDetach(false);
        recycler_view_pump.setLayoutManager(pumpManager);
        recycler_view_pump.setAdapter(aquaPlusPumpAdapter);

        aquaPlusValveAdapter = new AquaProPumpValveRoomAdapter(this);
        GridLayoutManager valveManager = new GridLayoutManager(this, 2);
        // Same rule as the pump grid: room rows and groups of more than six valves span both
        // columns.
        valveManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (valveRoomList.get(position).isRoom()) {
                    return 2;
                } else {
                    // A stand-alone valve group with six devices or fewer takes one column.
                    if (valveRoomList.get(position).getPumpValveList().size() <= 6) {
                        return 1;
                    } else {
                        if (valveRoomList.get(position).getPumpValveList().size() > 6) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                }
            }
        });
        valveManager.setRecycleChildrenOnDetach(false);
        recycler_view_valve.setLayoutManager(valveManager);
        recycler_view_valve.setAdapter(aquaPlusValveAdapter);
    }

    private void initPopu() {
        aquaProAddRoomPopuWindow = new AquaProAddRoomPopuWindow(this);
        aquaPlusRoomSettingPopuWindow = new AquaProRoomSettingPopuWindow(this);
        aquaProAddRoomSettingPopuWindow = new AquaProAddRoomSettingPopuWindow(this);
        aquaPlusManualSwitchPopuWindow = new AquaProManualSwitchPopuWindow(this);
    }

    /**
     * Wires every button, tab, adapter and popup listener. The popups chain into each other: the
     * add chooser opens the room-setting popup, whose save or delete builds the map for
     * setParameter.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The first two characters of the controller version pick the schedule screen,
                // e.g. "52" or higher opens AquaProScheduleNewActivity and "51" the older one. A
                // version shorter than two characters, or with non-digits there, throws before any
                // screen opens.
                if (Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 52) {
                    intent = new Intent(AquaProActivity.this, AquaProScheduleNewActivity.class);
                } else {
                    intent = new Intent(AquaProActivity.this, AquaProScheduleActivity.class);
                }
                // Nothing opens before the first successful load, because the flow unit comes from
                // the parsed detail.
                if (aquaProJsonBean == null) {
                    return;
                }
                intent.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AquaProActivity.this, AquaProSettingActivity.class);
                intent.putExtra("AquaProJsonBean", aquaProJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        ib_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AquaProActivity.this, AquaProAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("AquaProJsonBean", aquaProJsonBean);
                // pumpList and valveList are null here until the first valve and pump replies have
                // been grouped.
                intent.putExtra("pumpList", pumpList);
                intent.putExtra("valveList", valveList);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog dialog = new MenuDialog(AquaProActivity.this, "Aqua");
                // The menu's single action opens a web page in the browser, and it does nothing in
                // demo mode.
                dialog.setOnDialogClickListener(new MenuDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        if(!isDemo){
                            Uri uri = Uri.parse("https://pro.controller.example");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
        });
        // The four panels are switched by visibility only, with exactly one shown per tab. A tab
        // change does not reload any data.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_parameter:
                        ll_parameter.setVisibility(View.VISIBLE);
                        ll_manual.setVisibility(View.GONE);
                        ll_pump.setVisibility(View.GONE);
                        ll_valve.setVisibility(View.GONE);
                        break;
                    case R.id.rb_manual:
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.VISIBLE);
                        ll_pump.setVisibility(View.GONE);
                        ll_valve.setVisibility(View.GONE);
                        break;
                    case R.id.rb_pump:
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.GONE);
                        ll_pump.setVisibility(View.VISIBLE);
                        ll_valve.setVisibility(View.GONE);
                        break;
                    case R.id.rb_valve:
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.GONE);
                        ll_pump.setVisibility(View.GONE);
                        ll_valve.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Switching the parameter tab hands over the row list built at the last parse and retitles
        // the header; nothing is fetched.
        rg_parameter_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_reservoir:
                        tv_name.setText(getString(R.string.reservoir));
                        aquaProParaAdapter.setList("reservoir", hydroProParameterReservoirDataList);
                        break;
                    case R.id.rb_medium:
                        tv_name.setText(getString(R.string.medium));
                        aquaProParaAdapter.setList("medium", hydroProParameterMediumDataList);
                        break;
                    case R.id.rb_flow:
                        tv_name.setText(getString(R.string.flow_meter));
                        aquaProParaAdapter.setList("flow", hydroProParameterFlowDataList);
                        break;
                }
            }
        });
        // name is the tab key ("reservoir", "medium" or "flow") of the clicked row, and item is
        // its row model. The clicked view's id picks the action.
        aquaProParaAdapter.setOnItemClickListener(new AquaProParaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String name, HydroProParameterData item) {
                switch (view.getId()) {
                    case R.id.rl_room:
                        Intent intent = new Intent(AquaProActivity.this, AquaProRoomActivity.class);
                        intent.putExtra("mac", aquaProJsonBean.getMac());
                        intent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                        intent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                        intent.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                        intent.putExtra("type", listType);
                        intent.putExtra("title", item.getRoomName());
                        intent.putExtra("idex", item.getRoomIdex());
                        // Each of the three tab keys stores itself under "name". Any other key
                        // leaves the extra unset.
                        switch (name) {
                            case "reservoir":
                                intent.putExtra("name", name);
                                break;
                            case "medium":
                                intent.putExtra("name", name);
                                break;
                            case "flow":
                                intent.putExtra("name", name);
                                break;
                        }
                        startActivity(intent);
                        break;
                    case R.id.ll_data:
                        // Opens the medium node screen with the clicked row and the reply's
                        // wcs2a_node value.
                        Intent mediumNodeIntent = new Intent(AquaProActivity.this, AquaProMediumNodeActivity.class);
                        mediumNodeIntent.putExtra("mac", aquaProJsonBean.getMac());
                        mediumNodeIntent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                        mediumNodeIntent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                        mediumNodeIntent.putExtra("nodes", aquaProJsonBean.getWcs2a_node());
                        mediumNodeIntent.putExtra("data", item);
                        startActivity(mediumNodeIntent);
                        break;
                    case R.id.ib_history:
                        Intent historyIntent;
                        switch (name) {
                            case "reservoir":
                                historyIntent = new Intent(AquaProActivity.this, AquaProHistoryActivity.class);
                                historyIntent.putExtra("mac", aquaProJsonBean.getMac());
                                historyIntent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                historyIntent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                historyIntent.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                                historyIntent.putExtra("sensor", name);
                                // position is the sensor's index in the tab's idex list, so the
                                // history screen can pick it out of list_name. indexOf gives -1 if
                                // the idex is missing. Flow meters open
                                // AquaProFlowMeterHistoryActivity instead.
                                historyIntent.putExtra("position", listReservoirNameIdex.indexOf(item.getIdex()));
                                historyIntent.putExtra("type", listType);
                                historyIntent.putExtra("list_name", listReservoirName);
                                historyIntent.putExtra("list_name_idex", listReservoirNameIdex);
                                startActivity(historyIntent);
                                break;
                            case "medium":
                                historyIntent = new Intent(AquaProActivity.this, AquaProHistoryActivity.class);
                                historyIntent.putExtra("mac", aquaProJsonBean.getMac());
                                historyIntent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                historyIntent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                historyIntent.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                                historyIntent.putExtra("sensor", name);
                                historyIntent.putExtra("position", listMediumNameIdex.indexOf(item.getIdex()));
                                historyIntent.putExtra("type", listType);
                                historyIntent.putExtra("list_name", listMediumName);
                                historyIntent.putExtra("list_name_idex", listMediumNameIdex);
                                startActivity(historyIntent);
                                break;
                            case "flow":
                                historyIntent = new Intent(AquaProActivity.this, AquaProFlowMeterHistoryActivity.class);
                                historyIntent.putExtra("mac", aquaProJsonBean.getMac());
                                historyIntent.putExtra("temp_unit", aquaProJsonBean.getTp_t());
                                historyIntent.putExtra("ec_unit", aquaProJsonBean.getTick_ec_ppm());
                                historyIntent.putExtra("flow_unit", aquaProJsonBean.getTick_L_min());
                                historyIntent.putExtra("sensor", name);
                                historyIntent.putExtra("position", listFlowNameIdex.indexOf(item.getIdex()));
                                historyIntent.putExtra("type", listType);
                                historyIntent.putExtra("list_name", listFlowName);
                                historyIntent.putExtra("list_name_idex", listFlowNameIdex);
                                startActivity(historyIntent);
                                break;
                        }
                        break;
                    case R.id.ib_edit:
                        // ib_edit opens the popup with the sensor's own name and idex and isEdit
                        // false, so a save rewrites ct_reservoir_n, ct_medium_n or ct_flow_n.
                        // ib_room_edit passes the room's name and idex with isEdit true, so a save
                        // rewrites the ct_room_*_n string. isAdd is false for both.
                        aquaProAddRoomSettingPopuWindow.setData(true, false, item.getName(), item.getIdex(), false, false);
                        aquaProAddRoomSettingPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.ib_room_edit:
                        aquaProAddRoomSettingPopuWindow.setData(true, false, item.getRoomName(), item.getRoomIdex(), true, false);
                        aquaProAddRoomSettingPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aquaProAddRoomPopuWindow.setData(true, false);
                // The chooser drops down from the add button, offset 201 dp to the left, and is
                // told it is opened from the parameter tab.
                aquaProAddRoomPopuWindow.showAsDropDown(ib_add, -ToolUtils.dip2px(AquaProActivity.this, 201), 0);
            }
        });
        aquaProAddRoomPopuWindow.setOnButtonClickListener(new AquaProAddRoomPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(boolean isParameter, boolean isPump) {
                if (isParameter) {
                    int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId) {
                        case R.id.rb_medium:
                            aquaProAddRoomSettingPopuWindow.setData(true, isPump, "Room " + ((listMediumRoomIdex.size() == 0) ? 1 : Integer.parseInt(listMediumRoomIdex.get(listMediumRoomIdex.size() - 1)) + 1), "-1", true, true);
                            break;
                        case R.id.rb_flow:
                            aquaProAddRoomSettingPopuWindow.setData(true, isPump, "Room " + ((listFlowRoomIdex.size() == 0) ? 1 : Integer.parseInt(listFlowRoomIdex.get(listFlowRoomIdex.size() - 1)) + 1), "-1", true, true);
                            break;
                        case R.id.rb_reservoir:
                            aquaProAddRoomSettingPopuWindow.setData(true, isPump, "Room " + ((listReservoirRoomIdex.size() == 0) ? 1 : Integer.parseInt(listReservoirRoomIdex.get(listReservoirRoomIdex.size() - 1)) + 1), "-1", true, true);
                            break;
                    }
                } else {

                    if (isPump) {
                        aquaProAddRoomSettingPopuWindow.setData(false, true, "Room " + ((listPumpRoomIdex.size() == 0) ? 1 : Integer.parseInt(listPumpRoomIdex.get(listPumpRoomIdex.size() - 1)) + 1), "-1", true, true);
                    } else {
                        aquaProAddRoomSettingPopuWindow.setData(false, false, "Room " + ((listValveRoomIdex.size() == 0) ? 1 : Integer.parseInt(listValveRoomIdex.get(listValveRoomIdex.size() - 1)) + 1), "-1", true, true);
                    }
                }
                aquaProAddRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaProAddRoomSettingPopuWindow.setOnButtonClickListener(new AquaProAddRoomSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, boolean isParameter, boolean isPump, String name, String description, boolean isEdit, boolean isAdd) {
                if (name.equals("")) {
                    PromptDialog promptDialog = new PromptDialog(AquaProActivity.this, "Room Name can't be empty!");
                    promptDialog.showDialog();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            promptDialog.closeDialog();

                        }
                    }, 2000);
                } else {

                    HashMap<String, Object> setMap = new HashMap<>();
                    setMap.put("mac", aquaProJsonBean.getMac());
                    switch (view.getId()) {
                        // Removes the room from both its name string and its member string, each
                        // rebuilt from the flat lists by list2String with isDel true. E.g.
                        // deleting idex 2 from names 1:A, 2:B, 3:C sends "1:A,3:C".
                        case R.id.bt_del:
                            if (isParameter) {
                                int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                                switch (checkedRadioButtonId) {
                                    case R.id.rb_medium:
                                        setMap.put("ct_room_medium_n", list2String(listMediumRoomIdex, listMediumRoomName, description, name, true));
                                        setMap.put("ct_room_medium", list2String(listMediumRoomIdex, listMediumRoom, description, name, true));
                                        break;
                                    case R.id.rb_flow:
                                        setMap.put("ct_room_flow_n", list2String(listFlowRoomIdex, listFlowRoomName, description, name, true));
                                        setMap.put("ct_room_flow", list2String(listFlowRoomIdex, listFlowRoom, description, name, true));
                                        break;
                                    case R.id.rb_reservoir:
                                        setMap.put("ct_room_reservoir_n", list2String(listReservoirRoomIdex, listReservoirRoomName, description, name, true));
                                        setMap.put("ct_room_reservoir", list2String(listReservoirRoomIdex, listReservoirRoom, description, name, true));
                                        break;
                                }
                            } else {

                                if (isPump) {
                                    setMap.put("ct_room_pump_n", list2String(listPumpRoomIdex, listPumpRoomName, description, name, true));
                                    setMap.put("ct_room_pump", list2String(listPumpRoomIdex, listPumpRoom, description, name, true));
                                } else {
                                    setMap.put("ct_room_valve_n", list2String(listValveRoomIdex, listValveRoomName, description, name, true));
                                    setMap.put("ct_room_valve", list2String(listValveRoomIdex, listValveRoom, description, name, true));
                                }
                            }
                            break;
                        case R.id.bt_save:
                            if (isParameter) {

                                // A new room is appended to the raw strings from the last load
                                // with the next idex and the member list "0", meaning no members.
                                // E.g. ct_room_medium_n "1:Room 1" with the name Grow gives
                                // "1:Room 1,2:Grow", and ct_room_medium "1:1" becomes "1:1,2:0".
                                // With no rooms yet, both strings start at "1:".
                                if (isAdd) {
                                    int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                                    switch (checkedRadioButtonId) {
                                        case R.id.rb_medium:
                                            setMap.put("ct_room_medium_n", (listMediumRoomIdex.size() == 0) ? ((1 + ":") + name) : (aquaProJsonBean.getCt_room_medium_n() + "," + (Integer.parseInt(listMediumRoomIdex.get(listMediumRoomIdex.size() - 1)) + 1 + ":") + name));
                                            setMap.put("ct_room_medium", (listMediumRoomIdex.size() == 0) ? ((1 + ":") + "0") : (aquaProJsonBean.getCt_room_medium() + "," + (Integer.parseInt(listMediumRoomIdex.get(listMediumRoomIdex.size() - 1)) + 1 + ":") + "0"));

                                            break;
                                        case R.id.rb_flow:
                                            setMap.put("ct_room_flow_n", (listFlowRoomIdex.size() == 0) ? ((1 + ":") + name) : (aquaProJsonBean.getCt_room_flow_n() + "," + (Integer.parseInt(listFlowRoomIdex.get(listFlowRoomIdex.size() - 1)) + 1 + ":") + name));
                                            setMap.put("ct_room_flow", (listFlowRoomIdex.size() == 0) ? ((1 + ":") + "0") : (aquaProJsonBean.getCt_room_flow() + "," + (Integer.parseInt(listFlowRoomIdex.get(listFlowRoomIdex.size() - 1)) + 1 + ":") + "0"));
                                            break;
                                        case R.id.rb_reservoir:
                                            setMap.put("ct_room_reservoir_n", (listReservoirRoomIdex.size() == 0) ? ((1 + ":") + name) : (aquaProJsonBean.getCt_room_reservoir_n() + "," + (Integer.parseInt(listReservoirRoomIdex.get(listReservoirRoomIdex.size() - 1)) + 1 + ":") + name));
                                            setMap.put("ct_room_reservoir", (listReservoirRoomIdex.size() == 0) ? ((1 + ":") + "0") : (aquaProJsonBean.getCt_room_reservoir() + "," + (Integer.parseInt(listReservoirRoomIdex.get(listReservoirRoomIdex.size() - 1)) + 1 + ":") + "0"));
                                            break;
                                    }
                                } else {

                                    // isEdit renames a room and otherwise renames the sensor
                                    // itself. Both use list2String with isDel false, so only names
                                    // change and room membership strings are not sent.
                                    if (isEdit) {
                                        int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                                        switch (checkedRadioButtonId) {
                                            case R.id.rb_medium:
                                                setMap.put("ct_room_medium_n", list2String(listMediumRoomIdex, listMediumRoomName, description, name, false));

                                                break;
                                            case R.id.rb_flow:
                                                setMap.put("ct_room_flow_n", list2String(listFlowRoomIdex, listFlowRoomName, description, name, false));
                                                break;
                                            case R.id.rb_reservoir:
                                                setMap.put("ct_room_reservoir_n", list2String(listReservoirRoomIdex, listReservoirRoomName, description, name, false));
                                                break;
                                        }
                                    } else {
                                        int checkedRadioButtonId = rg_parameter_tab.getCheckedRadioButtonId();
                                        switch (checkedRadioButtonId) {
                                            case R.id.rb_medium:
                                                setMap.put("ct_medium_n", list2String(listMediumNameIdex, listMediumName, description, name, false));

                                                break;
                                            case R.id.rb_flow:
                                                setMap.put("ct_flow_n", list2String(listFlowNameIdex, listFlowName, description, name, false));
                                                break;
                                            case R.id.rb_reservoir:
                                                setMap.put("ct_reservoir_n", list2String(listReservoirNameIdex, listReservoirName, description, name, false));
                                                break;
                                        }
                                    }
                                }
                            } else {
                                // Pump and valve rooms follow the same add and rename rules as the
                                // parameter rooms. With isAdd and isEdit both false, only the mac
                                // is sent.
                                if (isPump) {
                                    if (isAdd) {
                                        setMap.put("ct_room_pump_n", (listPumpRoomIdex.size() == 0) ? ((1 + ":") + name) : (aquaProJsonBean.getCt_room_pump_n() + "," + (Integer.parseInt(listPumpRoomIdex.get(listPumpRoomIdex.size() - 1)) + 1 + ":") + name));
                                        setMap.put("ct_room_pump", (listPumpRoomIdex.size() == 0) ? ((1 + ":") + "0") : (aquaProJsonBean.getCt_room_pump() + "," + (Integer.parseInt(listPumpRoomIdex.get(listPumpRoomIdex.size() - 1)) + 1 + ":") + "0"));
                                    } else {

                                        if (isEdit) {
                                            setMap.put("ct_room_pump_n", list2String(listPumpRoomIdex, listPumpRoomName, description, name, false));

                                        }
                                    }
                                } else {

                                    if (isAdd) {
                                        setMap.put("ct_room_valve_n", (listValveRoomIdex.size() == 0) ? ((1 + ":") + name) : (aquaProJsonBean.getCt_room_valve_n() + "," + (Integer.parseInt(listValveRoomIdex.get(listValveRoomIdex.size() - 1)) + 1 + ":") + name));
                                        setMap.put("ct_room_valve", (listValveRoomIdex.size() == 0) ? ((1 + ":") + "0") : (aquaProJsonBean.getCt_room_valve() + "," + (Integer.parseInt(listValveRoomIdex.get(listValveRoomIdex.size() - 1)) + 1 + ":") + "0"));
                                    } else {

                                        if (isEdit) {
                                            setMap.put("ct_room_valve_n", list2String(listValveRoomIdex, listValveRoomName, description, name, false));
                                        }
                                    }
                                }
                            }
                            break;
                    }
                    setParameter(setMap);
                }
            }
        });
        // The manual adapter's model flag is true for pumps and false for valves. The same flag
        // comes back in its check callback to say which device list the position indexes.
        rg_manual_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_manual_pump:
                        tv_manual_name.setText(getString(R.string.pump));
                        aquaPlusManualAdapter.setModel(true);
                        break;
                    case R.id.rb_manual_valve:
                        tv_manual_name.setText(getString(R.string.valve));
                        aquaPlusManualAdapter.setModel(false);
                        break;
                }
            }
        });
        aquaPlusManualAdapter.setOnCheckClickListener(new AquaProManualAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(boolean model, int checkId, List<AquaProPumpValveJsonBean> pumpListData, List<AquaProPumpValveJsonBean> valveListData, int position) {
                // A negative position means no row, so nothing is sent.
                if (position < 0) {
                    return;
                }
                // rb_on opens the switch popup for the chosen pump or valve so the user can pick a
                // value, and its confirm calls setManualSwitch with that value. rb_off sends "1"
                // and rb_auto sends "0" straight away.
                switch (checkId) {
                    case R.id.rb_on:
                        if (model) {
                            aquaPlusManualSwitchPopuWindow.setData("ON", pumpListData.get(position), controllerList.getVersion());
                        } else {
                            aquaPlusManualSwitchPopuWindow.setData("ON", valveListData.get(position), controllerList.getVersion());
                        }
                        aquaPlusManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.rb_off:
                        if (model) {
                            setManualSwitch("1", pumpListData.get(position));
                        } else {
                            setManualSwitch("1", valveListData.get(position));
                        }
                        break;
                    case R.id.rb_auto:
                        if (model) {
                            setManualSwitch("0", pumpListData.get(position));
                        } else {
                            setManualSwitch("0", valveListData.get(position));
                        }
                        break;
                }
            }
        });
        aquaPlusManualSwitchPopuWindow.setOnButtonClickListener(new AquaProManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(AquaProPumpValveJsonBean data, String powerTime) {
                setManualSwitch(powerTime, data);
            }

            @Override
            public void onCancelClick() {
                // Cancelling hands the adapter the last fetched lists again, so its rows are
                // redrawn from the last reply.
                aquaPlusManualAdapter.setData(aquaProPumpJsonBean, aquaProValveJsonBean);
            }
        });
        // The pump and valve add buttons open the same chooser as the parameter tab, with
        // isParameter false and isPump set for the grid they belong to.
        ib_pump_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aquaProAddRoomPopuWindow.setData(false, true);
                aquaProAddRoomPopuWindow.showAsDropDown(ib_pump_add, -ToolUtils.dip2px(AquaProActivity.this, 201), 0);
            }
        });
        // Pump grid actions. A device name edit opens the device setting popup. A room name edit
        // opens the room popup as a pump room rename (isParameter false, isPump true, isEdit
        // true). A room tap opens the room screen with the parsed bean and the medium and flow
        // lists.
        aquaPlusPumpAdapter.setOnItemClickListener(new AquaProPumpValveRoomAdapter.OnItemClickListener() {
            @Override
            public void onPumpValveNameEditClick(boolean model, AquaProPumpValveJsonBean data) {
                aquaPlusRoomSettingPopuWindow.setData(model, data);
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRoomNameEditClick(boolean model, AquaProPumpValveRoomListJsonBean root) {
                aquaProAddRoomSettingPopuWindow.setData(false, true, root.getName(), root.getIdex(), true, false);
                aquaProAddRoomSettingPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRoomItemClick(boolean model, AquaProPumpValveRoomListJsonBean root) {
                Intent intent = new Intent(AquaProActivity.this, AquaProPumpValveRoomActivity.class);
                intent.putExtra("idex", root.getIdex());
                intent.putExtra("name", root.getName());
                intent.putExtra("isPump", true);
                intent.putExtra("aquaProJsonBean", aquaProJsonBean);
                intent.putExtra("listMediumName", listMediumName);
                intent.putExtra("listMediumNameIdex", listMediumNameIdex);
                intent.putExtra("listMoist", listMoist);
                intent.putExtra("listFlowName", listFlowName);
                intent.putExtra("listFlowNameIdex", listFlowNameIdex);
                intent.putExtra("version", controllerList.getVersion());
                startActivity(intent);
            }
        });
        ib_valve_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aquaProAddRoomPopuWindow.setData(false, false);
                aquaProAddRoomPopuWindow.showAsDropDown(ib_valve_add, -ToolUtils.dip2px(AquaProActivity.this, 201), 0);
            }
        });
        // Valve grid actions mirror the pump grid's, with isPump false throughout.
        aquaPlusValveAdapter.setOnItemClickListener(new AquaProPumpValveRoomAdapter.OnItemClickListener() {
            @Override
            public void onPumpValveNameEditClick(boolean model, AquaProPumpValveJsonBean data) {
                aquaPlusRoomSettingPopuWindow.setData(model, data);
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRoomNameEditClick(boolean model, AquaProPumpValveRoomListJsonBean root) {
                aquaProAddRoomSettingPopuWindow.setData(false, false, root.getName(), root.getIdex(), true, false);
                aquaProAddRoomSettingPopuWindow.showAtLocation(ib_add, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

            @Override
            public void onRoomItemClick(boolean model, AquaProPumpValveRoomListJsonBean root) {
                Intent intent = new Intent(AquaProActivity.this, AquaProPumpValveRoomActivity.class);
                intent.putExtra("idex", root.getIdex());
                intent.putExtra("name", root.getName());
                intent.putExtra("isPump", false);
                intent.putExtra("aquaProJsonBean", aquaProJsonBean);
                intent.putExtra("listMediumName", listMediumName);
                intent.putExtra("listMediumNameIdex", listMediumNameIdex);
                intent.putExtra("listMoist", listMoist);
                intent.putExtra("listFlowName", listFlowName);
                intent.putExtra("listFlowNameIdex", listFlowNameIdex);
                intent.putExtra("version", controllerList.getVersion());
                startActivity(intent);
            }
        });
        aquaPlusRoomSettingPopuWindow.setOnButtonClickListener(new AquaProRoomSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, String model, String name, AquaProPumpValveJsonBean data) {
                // Only bt_save acts. "Pump Setting" and "Valve Setting" both go to
                // setPumpValveName, and any other model string is ignored.
                switch (view.getId()) {
                    case R.id.bt_save:
                        switch (model) {
                            case "Pump Setting":
                                setPumpValveName(name, data);
                                break;
                            case "Valve Setting":
                                setPumpValveName(name, data);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Renames one pump or valve. The bean is given action rename and the new title and is sent
     * alone in a batchedit devices list. isSave is set before the call so that the subscription in
     * onResume finishes the save; only a reply starting with LambdaUtilsError: clears it and shows
     * the error.
     */
    private void setPumpValveName(String name, AquaProPumpValveJsonBean data) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> setMap = new HashMap<>();
        List<AquaProPumpValveJsonBean> pumpValveJsonBeans = new ArrayList<>();
        data.setAction("rename");
        data.setTitle(name);
        pumpValveJsonBeans.add(data);

        setMap.put("externDeviceOperation", "batchedit");
        setMap.put("mac", controllerList.getMac());
        setMap.put("devices", pumpValveJsonBeans);
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Sets one pump or valve's manual value. The bean gets manual set to powerTime and action
     * remanual and goes out alone as a batchedit. The save completes through the subscription the
     * same way as setPumpValveName.
     */
    private void setManualSwitch(String powerTime, AquaProPumpValveJsonBean data) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> setMap = new HashMap<>();
        List<AquaProPumpValveJsonBean> pumpValveJsonBeans = new ArrayList<>();
        data.setManual(powerTime);
        data.setAction("remanual");
        pumpValveJsonBeans.add(data);

        setMap.put("externDeviceOperation", "batchedit");
        setMap.put("mac", controllerList.getMac());
        setMap.put("devices", pumpValveJsonBeans);
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Unpacks the reservoir fields of aquaProJsonBean into hydroProParameterReservoirDataList and
     * the flat reservoir lists. Name and room strings are split on commas, readings and alarms on
     * spaces, and each entry as idex:value; null or "empty" counts as no entries. Room rows come
     * first, then reservoirs in no room. In the demo, ct_reservoir_n "1:Reservoir 1,2:Reservoir 2"
     * with ct_reservoir_ph "1:7005 2:5787" and no rooms gives two stand-alone rows, the first with
     * PH 7005.
     */
    private void getReservoirList() {

        ArrayList<String> listReservoirIndex = new ArrayList<>();

        // Several locals share names with fields (listReservoirName, listReservoirRoomName,
        // listTemp). Unqualified, these names mean the raw arrays here, and this. reaches the
        // fields.
        String[] listReservoir = new String[0], listReservoirRoomName = new String[0], listReservoirName = new String[0],
                listPh = new String[0], listEc = new String[0], listTemp = new String[0],
                listPhAlm = new String[0], listEcAlm = new String[0], listTempAlm = new String[0];
        if (aquaProJsonBean.getCt_room_reservoir() != null && !aquaProJsonBean.getCt_room_reservoir().equals("empty"))
            listReservoir = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_reservoir(), ",");
        if (aquaProJsonBean.getCt_room_reservoir_n() != null && !aquaProJsonBean.getCt_room_reservoir_n().equals("empty"))
            listReservoirRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_reservoir_n(), ",");
        if (aquaProJsonBean.getCt_reservoir_n() != null && !aquaProJsonBean.getCt_reservoir_n().equals("empty")) {
            listReservoirName = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_n(), ",");
            for (String s : listReservoirName) {
                listReservoirIndex.add(s.split(":")[0]);
            }
        }
        if (aquaProJsonBean.getCt_reservoir_ph() != null && !aquaProJsonBean.getCt_reservoir_ph().equals("empty"))
            listPh = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_ph(), " ");
        if (aquaProJsonBean.getCt_reservoir_ec() != null && !aquaProJsonBean.getCt_reservoir_ec().equals("empty"))
            listEc = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_ec(), " ");
        if (aquaProJsonBean.getCt_reservoir_tp() != null && !aquaProJsonBean.getCt_reservoir_tp().equals("empty"))
            listTemp = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_tp(), " ");
        if (aquaProJsonBean.getPh_alm() != null && !aquaProJsonBean.getPh_alm().equals("empty"))
            listPhAlm = ToolUtils.getStringArray(aquaProJsonBean.getPh_alm(), " ");
        if (aquaProJsonBean.getReservoir_ec_alm() != null && !aquaProJsonBean.getReservoir_ec_alm().equals("empty"))
            listEcAlm = ToolUtils.getStringArray(aquaProJsonBean.getReservoir_ec_alm(), " ");
        if (aquaProJsonBean.getReservoir_tp_alm() != null && !aquaProJsonBean.getReservoir_tp_alm().equals("empty"))
            listTempAlm = ToolUtils.getStringArray(aquaProJsonBean.getReservoir_tp_alm(), " ");


        // A new list is assigned rather than cleared, so a list already handed to the adapter
        // keeps its old rows until setList is called again.
        hydroProParameterReservoirDataList = new ArrayList<>();

        // Collects every reservoir idex placed in a room so that the stand-alone pass skips it. A
        // reservoir listed in two rooms shows up in both.
        ArrayList<String> listRepeat = new ArrayList<>();

        for (String s : listReservoir) {
            HydroProParameterData hydroProParameterData = new HydroProParameterData();
            hydroProParameterData.setRoom(true);
            ArrayList<String> arrayList = ToolUtils.getStringArrayList(s, ":");
            hydroProParameterData.setRoomIdex(arrayList.get(0));
            for (String value : listReservoirRoomName) {
                // Matched on the idex followed by a colon with no break, so the last room-name
                // entry with this idex wins.
                if (value.startsWith(arrayList.get(0) + ":")) {
                    hydroProParameterData.setRoomName(ToolUtils.getStringArrayList(value, ":").get(1));
                }
            }
            // A member string of "0", as in "2:0", marks an empty room, which gets no DataDTO
            // list.
            if (!arrayList.get(1).equals("0")) {
                ArrayList<String> memberIdexes = ToolUtils.getStringArrayList(arrayList.get(1), " ");
                // drop room entries that no longer refer to a known reservoir
                Iterator<String> iterator = memberIdexes.iterator();
                while (iterator.hasNext()) {
                    if (!listReservoirIndex.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
                ArrayList<HydroProParameterData.DataDTO> hydroProParameterReservoirDataArrayList = new ArrayList<>();
                // Each reading is taken from the first entry that starts with the member idex. A
                // reading with no entry leaves that field unset on the DataDTO.
                for (String value : memberIdexes) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(value);
                    listRepeat.add(value);
                    for (String entry : listReservoirName) {
                        if (entry.startsWith(value)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listPh) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setReservoirPH(substring);
                            break;
                        }
                    }
                    for (String entry : listEc) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setReservoirEC(substring);
                            break;
                        }
                    }
                    for (String entry : listTemp) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setReservoirTemp(substring);
                            break;
                        }
                    }
                    for (String entry : listPhAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setReservoirPHAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listEcAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setReservoirECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listTempAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setReservoirTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    hydroProParameterReservoirDataArrayList.add(dataDTO);
                }
                hydroProParameterData.setDataDTOS(hydroProParameterReservoirDataArrayList);
            }
            hydroProParameterReservoirDataList.add(hydroProParameterData);
        }
        // Reservoirs in no room become their own rows, with the same readings looked up by idex.
        for (String s : listReservoirName) {
            ArrayList<String> strings = ToolUtils.getStringArrayList(s, ":");
            if (!listRepeat.contains(strings.get(0))) {
                HydroProParameterData hydroProParameterData = new HydroProParameterData();
                hydroProParameterData.setRoom(false);
                hydroProParameterData.setIdex(strings.get(0));
                hydroProParameterData.setName(strings.get(1));
                for (String entry : listPh) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterData.setReservoirPH(substring);
                        break;
                    }
                }
                for (String entry : listEc) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterData.setReservoirEC(substring);
                        break;
                    }
                }
                for (String entry : listTemp) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterData.setReservoirTemp(substring);
                        break;
                    }
                }
                for (String entry : listPhAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterData.setReservoirPHAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : listEcAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterData.setReservoirECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : listTempAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterData.setReservoirTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                hydroProParameterReservoirDataList.add(hydroProParameterData);
            }
        }

        // The flat lists are cleared and refilled from the same raw arrays in reply order. The
        // history screen and the demo path use them, and the add handler reads the room idexes
        // from them.
        listReservoirNameIdex.clear();
        this.listReservoirName.clear();
        listReservoirRoom.clear();
        listReservoirRoomIdex.clear();
        this.listReservoirRoomName.clear();
        listPH.clear();
        listEC.clear();
        this.listTemp.clear();
        listPH_alm.clear();
        listEC_alm.clear();
        listTemp_alm.clear();
        if (listReservoirName.length != 0) {
            for (int i = 0; i < listReservoirName.length; i++) {
                String[] parts = ToolUtils.getStringArray(listReservoirName[i], ":");
                // parts[1] needs a colon in every entry; an entry without one throws
                // ArrayIndexOutOfBoundsException.
                this.listReservoirName.add(parts[1]);
                listReservoirNameIdex.add(parts[0]);
            }
        }
        if (listReservoir.length != 0) {
            for (int i = 0; i < listReservoir.length; i++) {
                String[] parts = ToolUtils.getStringArray(listReservoir[i], ":");
                listReservoirRoom.add(parts[1]);
            }
        }
        if (listReservoirRoomName.length != 0) {
            for (int i = 0; i < listReservoirRoomName.length; i++) {
                String[] parts = ToolUtils.getStringArray(listReservoirRoomName[i], ":");
                listReservoirRoomIdex.add(parts[0]);
                this.listReservoirRoomName.add(parts[1]);
            }
        }
        if (listPh.length != 0) {
            for (int i = 0; i < listPh.length; i++) {
                String[] parts = ToolUtils.getStringArray(listPh[i], ":");
                listPH.add(parts[1]);
            }
        }
        if (listEc.length != 0) {
            for (int i = 0; i < listEc.length; i++) {
                String[] parts = ToolUtils.getStringArray(listEc[i], ":");
                listEC.add(parts[1]);
            }
        }
        if (listTemp.length != 0) {
            for (int i = 0; i < listTemp.length; i++) {
                String[] parts = ToolUtils.getStringArray(listTemp[i], ":");
                this.listTemp.add(parts[1]);
            }
        }
        if (listPhAlm.length != 0) {
            for (int i = 0; i < listPhAlm.length; i++) {
                String[] parts = ToolUtils.getStringArray(listPhAlm[i], ":");
                listPH_alm.add(parts[1]);
            }
        }
        if (listEcAlm.length != 0) {
            for (int i = 0; i < listEcAlm.length; i++) {
                String[] parts = ToolUtils.getStringArray(listEcAlm[i], ":");
                listEC_alm.add(parts[1]);
            }
        }
        if (listTempAlm.length != 0) {
            for (int i = 0; i < listTempAlm.length; i++) {
                String[] parts = ToolUtils.getStringArray(listTempAlm[i], ":");
                listTemp_alm.add(parts[1]);
            }
        }
    }

    /**
     * Same unpacking as getReservoirList, for medium sensors, adding moisture and type. Room rows
     * come first, then mediums in no room. A medium name entry without a name part gets an empty
     * name instead of failing. In the demo, ct_medium_n "1:Medium 1" with ct_medium_ec "1:105"
     * gives one stand-alone row with EC 105.
     */
    private void getMediumList() {
        ArrayList<String> listMediumIndex = new ArrayList<>();

        String[] listMedium = new String[0], listMediumName = new String[0], listRoomMediumName = new String[0],
                listMediumEc = new String[0], listMediumTemp = new String[0], listMediumMoist = new String[0],
                listMediumEcAlm = new String[0], listMediumTempAlm = new String[0], listMediumMoistAlm = new String[0], listMediumType = new String[0];
        if (aquaProJsonBean.getCt_medium_n() != null && !aquaProJsonBean.getCt_medium_n().equals("empty")) {
            listMediumName = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_n(), ",");
            for (String s : listMediumName) {
                listMediumIndex.add(s.split(":")[0]);
            }
        }
        if (aquaProJsonBean.getCt_room_medium() != null && !aquaProJsonBean.getCt_room_medium().equals("empty"))
            listMedium = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_medium(), ",");
        if (aquaProJsonBean.getCt_room_medium_n() != null && !aquaProJsonBean.getCt_room_medium_n().equals("empty"))
            listRoomMediumName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_medium_n(), ",");
        if (aquaProJsonBean.getCt_medium_ec() != null && !aquaProJsonBean.getCt_medium_ec().equals("empty"))
            listMediumEc = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_ec(), " ");
        if (aquaProJsonBean.getCt_medium_tp() != null && !aquaProJsonBean.getCt_medium_tp().equals("empty"))
            listMediumTemp = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_tp(), " ");
        if (aquaProJsonBean.getCt_medium_moist() != null && !aquaProJsonBean.getCt_medium_moist().equals("empty"))
            listMediumMoist = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_moist(), " ");
        if (aquaProJsonBean.getMedium_ec_alm() != null && !aquaProJsonBean.getMedium_ec_alm().equals("empty"))
            listMediumEcAlm = ToolUtils.getStringArray(aquaProJsonBean.getMedium_ec_alm(), " ");
        if (aquaProJsonBean.getMedium_tp_alm() != null && !aquaProJsonBean.getMedium_tp_alm().equals("empty"))
            listMediumTempAlm = ToolUtils.getStringArray(aquaProJsonBean.getMedium_tp_alm(), " ");
        if (aquaProJsonBean.getMoist_alm() != null && !aquaProJsonBean.getMoist_alm().equals("empty"))
            listMediumMoistAlm = ToolUtils.getStringArray(aquaProJsonBean.getMoist_alm(), " ");
        if (aquaProJsonBean.getCt_medium_type() != null && !aquaProJsonBean.getCt_medium_type().equals("empty"))
            listMediumType = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_type(), " ");
        // Replaced rather than cleared, like the reservoir rows, so the adapter gets it only
        // through a later setList.
        hydroProParameterMediumDataList = new ArrayList<>();
        ArrayList<String> listRepeat = new ArrayList<>();
        for (String s : listMedium) {
            HydroProParameterData hydroProParameterMediumData = new HydroProParameterData();
            hydroProParameterMediumData.setRoom(true);
            ArrayList<String> arrayList = ToolUtils.getStringArrayList(s, ":");
            hydroProParameterMediumData.setRoomIdex(arrayList.get(0));
            for (String value : listRoomMediumName) {
                if (value.startsWith(arrayList.get(0) + ":")) {
                    hydroProParameterMediumData.setRoomName(ToolUtils.getStringArrayList(value, ":").get(1));
                }
            }
            // As with reservoirs, "0" marks an empty room. Idexes no longer in ct_medium_n are
            // dropped from the members before lookup.
            if (!arrayList.get(1).equals("0")) {
                ArrayList<String> memberIdexes = ToolUtils.getStringArrayList(arrayList.get(1), " ");
                // drop room entries that no longer refer to a known medium sensor
                Iterator<String> iterator = memberIdexes.iterator();
                while (iterator.hasNext()) {
                    if (!listMediumIndex.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
                ArrayList<HydroProParameterData.DataDTO> hydroProParameterMediumDataArrayList = new ArrayList<>();
                for (String value : memberIdexes) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(value);
                    listRepeat.add(value);
                    for (String entry : listMediumName) {
                        if (entry.startsWith(value)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listMediumEc) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setMediumEC(substring);
                            break;
                        }
                    }
                    for (String entry : listMediumTemp) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setMediumTemp(substring);
                            break;
                        }
                    }
                    for (String entry : listMediumMoist) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setMoist(substring);
                            break;
                        }
                    }
                    for (String entry : listMediumMoistAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setMoistAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listMediumEcAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setMediumECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listMediumTempAlm) {
                        if (entry.startsWith(value)) {
                            dataDTO.setMediumTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listMediumType) {
                        if (entry.startsWith(value)) {
                            dataDTO.setMediumType(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    hydroProParameterMediumDataArrayList.add(dataDTO);
                }
                hydroProParameterMediumData.setDataDTOS(hydroProParameterMediumDataArrayList);
            }
            hydroProParameterMediumDataList.add(hydroProParameterMediumData);
        }
        // Medium sensors not taken by any room become their own rows. Their type is also looked up
        // here so the row can show it.
        for (String s : listMediumName) {
            ArrayList<String> strings = ToolUtils.getStringArrayList(s, ":");
            if (!listRepeat.contains(strings.get(0))) {
                HydroProParameterData hydroProParameterMediumData = new HydroProParameterData();
                hydroProParameterMediumData.setRoom(false);
                hydroProParameterMediumData.setIdex(strings.get(0));
                hydroProParameterMediumData.setName(strings.size() > 1 ? strings.get(1) : "");
                for (String entry : listMediumEc) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterMediumData.setMediumEC(substring);
                        break;
                    }
                }
                for (String entry : listMediumTemp) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterMediumData.setMediumTemp(substring);
                        break;
                    }
                }
                for (String entry : listMediumMoist) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterMediumData.setMoist(substring);
                        break;
                    }
                }
                for (String entry : listMediumEcAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterMediumData.setMediumECAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : listMediumTempAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterMediumData.setMediumTempAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : listMediumMoistAlm) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterMediumData.setMoistAlm(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                for (String entry : listMediumType) {
                    if (entry.startsWith(strings.get(0))) {
                        hydroProParameterMediumData.setMediumType(ToolUtils.getStringArrayList(entry, ":").get(1));
                        break;
                    }
                }
                hydroProParameterMediumDataList.add(hydroProParameterMediumData);
            }
        }

        // listType is also refilled here, so the room and history screens receive the medium types
        // from the latest parse.
        listMediumNameIdex.clear();
        this.listMediumName.clear();
        listMediumRoom.clear();
        listMediumRoomIdex.clear();
        listMediumRoomName.clear();
        listMediumEC.clear();
        this.listMediumTemp.clear();
        listMoist.clear();
        listMediumEC_alm.clear();
        listMediumTemp_alm.clear();
        listMoist_alm.clear();
        listType.clear();
        if (listMediumEc != null) {
            for (int i = 0; i < listMediumEc.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumEc[i], ":");
                listMediumEC.add(arr[1]);
            }
        }
        if (listMediumTemp != null) {
            for (int i = 0; i < listMediumTemp.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumTemp[i], ":");
                this.listMediumTemp.add(arr[1]);
            }
        }
        if (listMediumName != null) {
            for (int i = 0; i < listMediumName.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumName[i], ":");
                this.listMediumName.add(arr.length > 1 ? arr[1] : "");
                listMediumNameIdex.add(arr[0]);
            }
        }
        if (listMedium != null && listMedium.length > 0) {
            for (int i = 0; i < listMedium.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMedium[i], ":");
                listMediumRoom.add(arr[1]);
            }
        }
        if (listRoomMediumName != null && listRoomMediumName.length > 0) {
            for (int i = 0; i < listRoomMediumName.length; i++) {
                String[] arr = ToolUtils.getStringArray(listRoomMediumName[i], ":");
                listMediumRoomIdex.add(arr[0]);
                listMediumRoomName.add(arr[1]);
            }
        }
        if (listMediumMoist != null) {
            for (int i = 0; i < listMediumMoist.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumMoist[i], ":");
                listMoist.add(arr[1]);
            }
        }
        // EC and temperature alarm entries are kept whole with their idex prefix, e.g. "1:1".
        // Moisture alarm entries keep only the part after the colon, e.g. "1".
        if (listMediumEcAlm != null) {
            for (int i = 0; i < listMediumEcAlm.length; i++) {
                listMediumEC_alm.add(listMediumEcAlm[i]);
            }
        }
        if (listMediumTempAlm != null) {
            for (int i = 0; i < listMediumTempAlm.length; i++) {
                listMediumTemp_alm.add(listMediumTempAlm[i]);
            }
        }
        if (listMediumMoistAlm != null) {
            for (int i = 0; i < listMediumMoistAlm.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumMoistAlm[i], ":");
                listMoist_alm.add(arr[1]);
            }
        }
        if (listMediumType != null) {
            for (int i = 0; i < listMediumType.length; i++) {
                String[] arr = ToolUtils.getStringArray(listMediumType[i], ":");
                listType.add(arr[1]);
            }
        }
    }

    /**
     * Unpacks flow meters, with totals from ct_flow_total and speeds from ct_flow_speed, into
     * hydroProParameterFlowDataList and the flat flow lists. It follows the same room-first layout
     * as the other builders. In the demo, three meters and ct_flow_total "1:0 2:0 3:0" give three
     * stand-alone rows, each with flow 0.
     */
    private void getFlowList() {
        ArrayList<String> listFlowIndex = new ArrayList<>();
        String[] listFlowName = new String[0], listFlowRoom = new String[0], listRoomFlowName = new String[0], listFlow = new String[0],
                listSpeed = new String[0];
        if (aquaProJsonBean.getCt_flow_n() != null && !aquaProJsonBean.getCt_flow_n().equals("empty")) {
            listFlowName = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_n(), ",");
            for (String s : listFlowName) {
                listFlowIndex.add(s.split(":")[0]);
            }
        }
        if (aquaProJsonBean.getCt_room_flow() != null && !aquaProJsonBean.getCt_room_flow().equals("empty"))
            listFlowRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_flow(), ",");
        if (aquaProJsonBean.getCt_room_flow_n() != null && !aquaProJsonBean.getCt_room_flow_n().equals("empty"))
            listRoomFlowName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_flow_n(), ",");
        if (aquaProJsonBean.getCt_flow_total() != null && !aquaProJsonBean.getCt_flow_total().equals("empty"))
            listFlow = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_total(), " ");
        if (aquaProJsonBean.getCt_flow_speed() != null && !aquaProJsonBean.getCt_flow_speed().equals("empty"))
            listSpeed = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_speed(), " ");
        hydroProParameterFlowDataList = new ArrayList<>();
        ArrayList<String> listRepeat = new ArrayList<>();
        for (String s : listFlowRoom) {
            HydroProParameterData hydroProParameterFlowData = new HydroProParameterData();
            hydroProParameterFlowData.setRoom(true);
            ArrayList<String> arrayList = ToolUtils.getStringArrayList(s, ":");
            hydroProParameterFlowData.setRoomIdex(arrayList.get(0));
            for (String value : listRoomFlowName) {
                if (value.startsWith(arrayList.get(0) + ":")) {
                    hydroProParameterFlowData.setRoomName(ToolUtils.getStringArrayList(value, ":").get(1));
                }
            }
            if (!arrayList.get(1).equals("0")) {
                ArrayList<String> memberIdexes = ToolUtils.getStringArrayList(arrayList.get(1), " ");
                // drop room entries that no longer refer to a known flow meter
                Iterator<String> iterator = memberIdexes.iterator();
                while (iterator.hasNext()) {
                    if (!listFlowIndex.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
                ArrayList<HydroProParameterData.DataDTO> hydroProParameterFlowDataArrayList = new ArrayList<>();
                for (String value : memberIdexes) {
                    HydroProParameterData.DataDTO dataDTO = new HydroProParameterData.DataDTO();
                    dataDTO.setIdex(value);
                    listRepeat.add(value);
                    for (String entry : listFlowName) {
                        if (entry.startsWith(value)) {
                            dataDTO.setName(ToolUtils.getStringArrayList(entry, ":").get(1));
                            break;
                        }
                    }
                    for (String entry : listFlow) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setFlow(substring);
                            break;
                        }
                    }
                    for (String entry : listSpeed) {
                        if (entry.startsWith(value)) {
                            String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                            dataDTO.setSpeed(substring);
                            break;
                        }
                    }
                    hydroProParameterFlowDataArrayList.add(dataDTO);
                }
                hydroProParameterFlowData.setDataDTOS(hydroProParameterFlowDataArrayList);
            }
            hydroProParameterFlowDataList.add(hydroProParameterFlowData);
        }
        // Flow meters in no room become their own rows. Each name entry needs an idex:name form
        // here, since the name is read without a length check.
        for (String s : listFlowName) {
            ArrayList<String> strings = ToolUtils.getStringArrayList(s, ":");
            if (!listRepeat.contains(strings.get(0))) {
                HydroProParameterData hydroProParameterFlowData = new HydroProParameterData();
                hydroProParameterFlowData.setRoom(false);
                hydroProParameterFlowData.setIdex(strings.get(0));
                hydroProParameterFlowData.setName(strings.get(1));
                for (String entry : listFlow) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterFlowData.setFlow(substring);
                        break;
                    }
                }
                for (String entry : listSpeed) {
                    if (entry.startsWith(strings.get(0))) {
                        String substring = ToolUtils.getStringArrayList(entry, ":").get(1);
                        hydroProParameterFlowData.setSpeed(substring);
                        break;
                    }
                }
                hydroProParameterFlowDataList.add(hydroProParameterFlowData);
            }
        }

        listFlowNameIdex.clear();
        this.listFlowName.clear();
        this.listFlowRoom.clear();
        listFlowRoomIdex.clear();
        listFlowRoomName.clear();
        this.listFlow.clear();
        this.listSpeed.clear();
        // These loops have no length guard; an empty array simply skips them.
        for (int i = 0; i < listFlowName.length; i++) {
            String[] arr = ToolUtils.getStringArray(listFlowName[i], ":");
            this.listFlowName.add(arr[1]);
            listFlowNameIdex.add(arr[0]);
        }
        for (int i = 0; i < listFlowRoom.length; i++) {
            String[] arr = ToolUtils.getStringArray(listFlowRoom[i], ":");
            this.listFlowRoom.add(arr[1]);
        }
        if (listRoomFlowName != null) {
            for (int i = 0; i < listRoomFlowName.length; i++) {
                String[] arr = ToolUtils.getStringArray(listRoomFlowName[i], ":");
                listFlowRoomIdex.add(arr[0]);
                listFlowRoomName.add(arr[1]);
            }
        }
        if (listFlow != null) {
            for (int i = 0; i < listFlow.length; i++) {
                String[] arr = ToolUtils.getStringArray(listFlow[i], ":");
                this.listFlow.add(arr[1]);
            }
        }
        if (listSpeed != null) {
            for (int i = 0; i < listSpeed.length; i++) {
                String s = listSpeed[i];
                String[] arr = ToolUtils.getStringArray(s, ":");
                this.listSpeed.add(arr[1]);
            }
        }
    }

    /**
     * Builds pumpRoomList from the pump reply plus ct_room_pump and ct_room_pump_n, then refreshes
     * both grids. Room i takes its members from entry i of ct_room_pump, so the two strings must
     * list the same rooms in the same order. Groups whose pos is in no room follow as stand-alone
     * rows, named by their first device's title.
     */
    private void setPumpAdapter(List<AquaProPumpValveJsonBean> pumpListData, boolean equals) {
        String[] listPumpRoom = new String[0];
        String[] listPumpRoomName = new String[0];

        if (aquaProJsonBean.getCt_room_pump() != null && !aquaProJsonBean.getCt_room_pump().equals("empty"))
            listPumpRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_pump(), ",");
        if (aquaProJsonBean.getCt_room_pump_n() != null && !aquaProJsonBean.getCt_room_pump_n().equals("empty"))
            listPumpRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_pump_n(), ",");

        this.listPumpRoom.clear();
        this.listPumpRoomIdex.clear();
        this.listPumpRoomName.clear();
        if (listPumpRoom != null) {
            for (int i = 0; i < listPumpRoom.length; i++) {
                String[] arr = ToolUtils.getStringArray(listPumpRoom[i], ":");
                this.listPumpRoom.add(arr[1]);
            }
        }
        if (listPumpRoomName != null) {
            for (int i = 0; i < listPumpRoomName.length; i++) {
                String[] arr = ToolUtils.getStringArray(listPumpRoomName[i], ":");
                this.listPumpRoomIdex.add(arr[0]);
                this.listPumpRoomName.add(arr[1]);
            }
        }
        pumpList = new ArrayList<>();
        for (int t = 0; t < pumpListData.size(); t++) {
            AquaProPumpValveJsonBean aquaProPumpJsonBean = pumpListData.get(t);
            if (pumpList.size() == 0) {
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                list.add(aquaProPumpJsonBean);
                pumpList.add(list);
            } else {
                // Only the last group is compared, so grouping depends on reply order: pos
                // sequence 1,1,2 gives [[1,1],[2]], while 1,2,1 gives three groups. Each group is
                // re-sorted in the bean's natural order as it grows.
                if (pumpList.get(pumpList.size() - 1).get(0).getPos().equals(aquaProPumpJsonBean.getPos())) {
                    pumpList.get(pumpList.size() - 1).add(aquaProPumpJsonBean);
                    Collections.sort(pumpList.get(pumpList.size() - 1));
                } else {
                    ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                    list.add(aquaProPumpJsonBean);
                    pumpList.add(list);
                }
            }
        }
        Gson gson = new Gson();
        String pumpListString = gson.toJson(pumpList);
        ArrayList<String> stringList = new ArrayList<>();

        pumpRoomList = new ArrayList<>();
        for (int i = 0; i < this.listPumpRoomName.size(); i++) {
            String roomName = this.listPumpRoomName.get(i);
            AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
            aquaProPumpValveRoomListJsonBean.setRoom(true);
            aquaProPumpValveRoomListJsonBean.setIdex(this.listPumpRoomIdex.get(i));
            aquaProPumpValveRoomListJsonBean.setName(roomName);
            ArrayList<ArrayList<AquaProPumpValveJsonBean>> roomList = new ArrayList<>();
            for (ArrayList<AquaProPumpValveJsonBean> rootList : pumpList) {
                // A member string such as "3 4" is split again for each group, and "0" for an
                // empty room is dropped. Every member idex is collected in stringList so that the
                // stand-alone pass below skips positions already placed in a room.
                ArrayList<String> roomIdexList = ToolUtils.getStringArrayList(this.listPumpRoom.get(i), " ");
                roomIdexList.remove("0");
                stringList.addAll(roomIdexList);
                if (roomIdexList.contains(rootList.get(0).getPos())) {
                    roomList.add(rootList);
                }
            }
            aquaProPumpValveRoomListJsonBean.setPumpValveRoomList(roomList);
            pumpRoomList.add(aquaProPumpValveRoomListJsonBean);
        }
        for (int i = 0; i < pumpList.size(); i++) {
            ArrayList<AquaProPumpValveJsonBean> aquaProPumpJsonBeans = pumpList.get(i);
            if (!stringList.contains(aquaProPumpJsonBeans.get(0).getPos())) {
                AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                aquaProPumpValveRoomListJsonBean.setRoom(false);
                aquaProPumpValveRoomListJsonBean.setIdex(aquaProPumpJsonBeans.get(0).getPos());
                aquaProPumpValveRoomListJsonBean.setName(aquaProPumpJsonBeans.get(0).getTitle());
                aquaProPumpValveRoomListJsonBean.setForm(aquaProPumpJsonBeans.get(0).getForm());
                aquaProPumpValveRoomListJsonBean.setPumpValveList(aquaProPumpJsonBeans);
                pumpRoomList.add(aquaProPumpValveRoomListJsonBean);
            }
        }
        // Both grids are refreshed here with both grouped lists, the medium and flow name lists,
        // the flow unit and the controller version. The valve grid's rows come from the
        // setValveAdapter call earlier in the same load.
        aquaPlusPumpAdapter.setData(true, controllerList.getMac(), pumpRoomList, pumpList, valveList, listMediumName, listMediumNameIdex, listMoist, listFlowName, listFlowNameIdex, aquaProJsonBean.getTick_L_min(), controllerList.getVersion());
        aquaPlusValveAdapter.setData(false, controllerList.getMac(), valveRoomList, pumpList, valveList, listMediumName, listMediumNameIdex, listMoist, listFlowName, listFlowNameIdex, aquaProJsonBean.getTick_L_min(), controllerList.getVersion());
    }

    /**
     * Groups valves and builds valveRoomList from ct_room_valve and ct_room_valve_n with the same
     * rules as setPumpAdapter. It does not refresh an adapter itself; setPumpAdapter does that
     * later in the load.
     */
    private void setValveAdapter(List<AquaProPumpValveJsonBean> valveListData, boolean equals) {
        String[] listValveRoom = new String[0];
        String[] listValveRoomName = new String[0];
        if (aquaProJsonBean.getCt_room_valve() != null && !aquaProJsonBean.getCt_room_valve().equals("empty"))
            listValveRoom = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_valve(), ",");
        if (aquaProJsonBean.getCt_room_valve_n() != null && !aquaProJsonBean.getCt_room_valve_n().equals("empty"))
            listValveRoomName = ToolUtils.getStringArray(aquaProJsonBean.getCt_room_valve_n(), ",");
        this.listValveRoom.clear();
        this.listValveRoomIdex.clear();
        this.listValveRoomName.clear();
        if (listValveRoom != null) {
            for (int i = 0; i < listValveRoom.length; i++) {
                String[] arr = ToolUtils.getStringArray(listValveRoom[i], ":");
                this.listValveRoom.add(arr[1]);
            }
        }
        if (listValveRoomName != null) {
            for (int i = 0; i < listValveRoomName.length; i++) {
                String[] arr = ToolUtils.getStringArray(listValveRoomName[i], ":");
                this.listValveRoomIdex.add(arr[0]);
                this.listValveRoomName.add(arr[1]);
            }
        }
        valveList = new ArrayList<>();
        for (int t = 0; t < valveListData.size(); t++) {
            AquaProPumpValveJsonBean aquaProValveJsonBean = valveListData.get(t);
            if (valveList.size() == 0) {
                ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                list.add(aquaProValveJsonBean);
                valveList.add(list);
            } else {
                if (valveList.get(valveList.size() - 1).get(0).getPos().equals(aquaProValveJsonBean.getPos())) {
                    valveList.get(valveList.size() - 1).add(aquaProValveJsonBean);
                    Collections.sort(valveList.get(valveList.size() - 1));
                } else {
                    ArrayList<AquaProPumpValveJsonBean> list = new ArrayList<>();
                    list.add(aquaProValveJsonBean);
                    valveList.add(list);
                }
            }
        }
        ArrayList<String> stringList = new ArrayList<>();

        valveRoomList = new ArrayList<>();
        for (int i = 0; i < this.listValveRoomName.size(); i++) {
            String roomName = this.listValveRoomName.get(i);
            AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
            aquaProPumpValveRoomListJsonBean.setRoom(true);
            aquaProPumpValveRoomListJsonBean.setIdex(this.listValveRoomIdex.get(i));
            aquaProPumpValveRoomListJsonBean.setName(roomName);
            ArrayList<ArrayList<AquaProPumpValveJsonBean>> roomList = new ArrayList<>();
            for (ArrayList<AquaProPumpValveJsonBean> rootList : valveList) {
                ArrayList<String> roomIdexList = ToolUtils.getStringArrayList(this.listValveRoom.get(i), " ");
                roomIdexList.remove("0");
                stringList.addAll(roomIdexList);
                if (roomIdexList.contains(rootList.get(0).getPos())) {
                    roomList.add(rootList);
                }
            }
            aquaProPumpValveRoomListJsonBean.setPumpValveRoomList(roomList);
            valveRoomList.add(aquaProPumpValveRoomListJsonBean);
        }
        for (int i = 0; i < valveList.size(); i++) {
            ArrayList<AquaProPumpValveJsonBean> aquaProValveJsonBeans = valveList.get(i);
            if (!stringList.contains(aquaProValveJsonBeans.get(0).getPos())) {
                AquaProPumpValveRoomListJsonBean aquaProPumpValveRoomListJsonBean = new AquaProPumpValveRoomListJsonBean();
                aquaProPumpValveRoomListJsonBean.setRoom(false);
                aquaProPumpValveRoomListJsonBean.setIdex(aquaProValveJsonBeans.get(0).getPos());
                aquaProPumpValveRoomListJsonBean.setName(aquaProValveJsonBeans.get(0).getTitle());
                aquaProPumpValveRoomListJsonBean.setForm(aquaProValveJsonBeans.get(0).getForm());
                aquaProPumpValveRoomListJsonBean.setPumpValveList(aquaProValveJsonBeans);
                valveRoomList.add(aquaProPumpValveRoomListJsonBean);
            }
        }
    }

    /**
     * Rebuilds an idex:name string from parallel lists, working on copies so the flat lists stay
     * unchanged. isDel removes IdName and its name; otherwise the name at IdName's position is
     * replaced. E.g. idexes [1, 2, 3] with names [A, B, C] and IdName 2 give "1:A,3:C" on delete
     * and "1:A,2:X,3:C" on a rename to X. Deleting the only entry returns an empty string, and
     * renaming an idex not in the list throws IndexOutOfBoundsException because indexOf gives -1.
     */
    private String list2String(ArrayList<String> arrayListIdex, ArrayList<String> arrayListName, String IdName, String name, boolean isDel) {
        String room = "";
        ArrayList<String> idexCopy = new ArrayList<>(arrayListIdex);
        ArrayList<String> nameCopy = new ArrayList<>(arrayListName);
        if (isDel) {
            for (int i = 0; i < idexCopy.size(); i++) {
                if (idexCopy.get(i).equals(IdName)) {
                    nameCopy.remove(i);
                }
            }
            idexCopy.remove(IdName);
        } else {
            nameCopy.set(idexCopy.indexOf(IdName), name);
        }
        for (int i = 0; i < idexCopy.size(); i++) {
            room += idexCopy.get(i) + ":" + nameCopy.get(i);
            if (i != idexCopy.size() - 1) {
                room += ",";
            }
        }
        return room;
    }

    /**
     * Sends a room-layout change and sets isSave as it is sent; the dialog is closed and the data
     * reloaded from the subscription callback in onResume once the device replies, not from this
     * result.
     */
    private void setParameter(HashMap<String, Object> setMap) {
        loaddingDialog.startCountDown();
        isSave = true;
        LambdaUtils.getInstance().AQUAXPRO_IO_Function_Room(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The map is built fresh for each save, so clearing it once the result arrives
                // affects no other request.
                setMap.clear();
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    public void onStop() {
        // Leaving the screen asks for 360 s reporting and stops the polling timer; the
        // subscription was already cancelled in onPause. Both are skipped in demo mode, where
        // neither was started.
        super.onStop();
        if (!isDemo) {
            setRefresh(false);
        }
        if (!isDemo) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is cancelled here and created again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
