/*
 * Keeps the whole device in aquaPlusJsonBean, which setData spreads over the parameter, manual,
 * pump and valve adapters and which the click handlers and popups read when they open. Edits from
 * adapters and popups end in setDevice, deleteRoom or the room listeners, and all of these go
 * through setting. setting sets isSave, and the subscription opened in onResume answers the next
 * device reply by closing the dialog and calling getData. Polling starts in onResume and stops in
 * onStop, the subscription ends in onPause, and onStart loads once each time the screen shows;
 * demo mode parses a fixed JSON string and sends nothing.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusManualAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusParaAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.AquaPlusDeleteRoomDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusAddRoomMembersPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusRoomSensorSettingPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusRoomSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Main screen of an Aqua-X Plus controller: reservoir, medium and flow readings grouped in rooms
 * (Parameter), manual switching of pumps and valves (Manual) and their outputs grouped by board
 * (Pump, Valve). The whole device is loaded with plus_aqua_project (function "list", model
 * "devices"), polled every 10 s while in front; every change is sent with function "setting" and
 * the screen loads again once the device has replied.
 */
public class AquaPlusActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back, ib_setting, ib_alarm, ib_parameter_add;
    private Button btn_profile;
    private TextView tv_contro_name, tv_model, tv_time, tv_parameter_name, tv_manual_name;
    private RadioGroup rg_tab, rg_parameter_tab, rg_manual_tab;
    private LinearLayout ll_parameter, ll_manual, ll_pump, ll_valve;
    private RecyclerView recycler_view_parameter, recycler_view_manual, recycler_view_pump, recycler_view_valve;
    private SwipeRefreshLayout refresh_layout;
    private LoaddingDialog loaddingDialog;

    private AquaPlusParaAdapter aquaPlusParaAdapter;
    private AquaPlusManualAdapter aquaPlusManualAdapter;
    private AquaPlusPumpValveAdapter aquaPlusPumpAdapter, aquaPlusValveAdapter;
    private AquaPlusRoomSettingPopuWindow aquaPlusRoomSettingPopuWindow;
    private AquaPlusRoomSensorSettingPopuWindow aquaPlusRoomSensorSettingPopuWindow;
    private AquaPlusAddRoomMembersPopuWindow aquaPlusAddRoomMembersPopuWindow;
    private AquaPlusManualSwitchPopuWindow aquaPlusManualSwitchPopuWindow;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private AquaPlusJsonBean aquaPlusJsonBean;
    /**
     * Outputs split into one list per board, rebuilt by setData on every load; both lists go to
     * both the pump and the valve adapter.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList = new ArrayList<>(), valveList = new ArrayList<>();
    /**
     * time_format is read once in onCreate; when true, the device time is shown converted to
     * 12-hour form.
     */
    private boolean isDemo, time_format;
    /**
     * The room whose members are being edited; null while a new room is being made.
     */
    private String editRoom;
    /**
     * Set when a change is sent (cleared if it is refused); the next reply of the device closes the
     * loading dialog and loads the screen again.
     */
    private volatile boolean isSave = false;

    /**
     * Runs for ten minutes with a tick every ten seconds, and each tick loads the device again.
     * onFinish starts it anew, so polling only ends when onStop cancels it.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
        @Override
        public void onTick(long l) {
            getData();
        }

        @Override
        public void onFinish() {
            start();
        }
    };

    /**
     * AquaPlusSettingActivity answers 9 with the bean holding the new units (under the key it
     * writes, "HydroProJsonBean").
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // The new bean is drawn straight away through setData, without a network load; any other
        // result code leaves the screen as it was.
        if (result.getResultCode() == 9 && result.getData() != null) {
            aquaPlusJsonBean = (AquaPlusJsonBean) result.getData().getSerializableExtra("HydroProJsonBean");
            setData();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // The cast needs the stored value to be a Boolean; the default false leaves the device
        // time unconverted.
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        initView();
        initAdapter();
        initPopu();
        // Order matters: initClick wires listeners onto the views, adapters and popups that the
        // three calls before it create.
        initClick();
        // The intent must carry ControllerList; its room name becomes the title and its mac is
        // used by every request.
        tv_contro_name.setText(controllerList.getRoom());
        // The model label is fixed, whatever the controller reports.
        tv_model.setText("NFS-3");
        if (isDemo) {
            // No pull-to-refresh in demo mode, since getData would only parse the same fixed data
            // again.
            refresh_layout.setEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isDemo) {
            // The dialog covers the load; getData dismisses it on reply unless a save is pending.
            loaddingDialog.show();
        }
        // Runs on every start, so returning from the history, schedule or settings screens reloads
        // the device too.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Only the first reply after setting clears isSave and acts; later replies do nothing
            // until the next save. The UI work is posted through runOnUiThread.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(() -> {
                            // stopCountDown(true) ends the countdown that setting started on the
                            // dialog.
                            loaddingDialog.stopCountDown(true);
                            // Waits 2 s after stopping the countdown before closing the dialog and
                            // reloading.
                            new Handler().postDelayed(() -> {
                                loaddingDialog.dismiss();
                                getData();
                            }, 2000);
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
            // Polling only runs for a real device; the demo data never changes.
            countDownTimer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Replies sent while paused are missed. isSave then stays true until a later reply arrives
        // after onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the timer here rather than in onPause keeps polling while the activity is
        // paused but still visible.
        countDownTimer.cancel();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        ib_parameter_add = findViewById(R.id.ib_parameter_add);
        btn_profile = findViewById(R.id.btn_profile);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        tv_parameter_name = findViewById(R.id.tv_parameter_name);
        tv_manual_name = findViewById(R.id.tv_manual_name);
        rg_tab = findViewById(R.id.rg_tab);
        rg_parameter_tab = findViewById(R.id.rg_parameter_tab);
        rg_manual_tab = findViewById(R.id.rg_manual_tab);
        ll_parameter = findViewById(R.id.ll_parameter);
        ll_manual = findViewById(R.id.ll_manual);
        ll_pump = findViewById(R.id.ll_pump);
        ll_valve = findViewById(R.id.ll_valve);
        recycler_view_parameter = findViewById(R.id.recycler_view_parameter);
        recycler_view_manual = findViewById(R.id.recycler_view_manual);
        recycler_view_pump = findViewById(R.id.recycler_view_pump);
        recycler_view_valve = findViewById(R.id.recycler_view_valve);
        refresh_layout = findViewById(R.id.refresh_layout);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaPlusParaAdapter = new AquaPlusParaAdapter(this);
        recycler_view_parameter.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_parameter.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_view_parameter.setNestedScrollingEnabled(false);
        recycler_view_parameter.setAdapter(aquaPlusParaAdapter);

        aquaPlusManualAdapter = new AquaPlusManualAdapter(this);
        recycler_view_manual.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_view_manual.addItemDecoration(new SpaceItemDecoration(2, 16, false, true));
        recycler_view_manual.setNestedScrollingEnabled(false);
        recycler_view_manual.setAdapter(aquaPlusManualAdapter);

        aquaPlusPumpAdapter = new AquaPlusPumpValveAdapter(this);
        recycler_view_pump.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_pump.setNestedScrollingEnabled(false);
        recycler_view_pump.setAdapter(aquaPlusPumpAdapter);

        aquaPlusValveAdapter = new AquaPlusPumpValveAdapter(this);
        recycler_view_valve.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_valve.setNestedScrollingEnabled(false);
        recycler_view_valve.setAdapter(aquaPlusValveAdapter);
    }

    private void initPopu() {
        aquaPlusRoomSettingPopuWindow = new AquaPlusRoomSettingPopuWindow(this);
        aquaPlusRoomSensorSettingPopuWindow = new AquaPlusRoomSensorSettingPopuWindow(this);
        aquaPlusAddRoomMembersPopuWindow = new AquaPlusAddRoomMembersPopuWindow(this);
        aquaPlusManualSwitchPopuWindow = new AquaPlusManualSwitchPopuWindow(this);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        ib_alarm.setOnClickListener(this);
        btn_profile.setOnClickListener(this);
        ib_parameter_add.setOnClickListener(this);
        // The refreshing indicator is cleared when the load replies, whether it succeeded or not.
        refresh_layout.setOnRefreshListener(this::getData);
        rg_tab.setOnCheckedChangeListener((group, checkedId) -> {
            // Exactly one section shows for each of the four tab ids; any other id would hide all
            // four.
            ll_parameter.setVisibility(checkedId == R.id.rb_parameter ? View.VISIBLE : View.GONE);
            ll_manual.setVisibility(checkedId == R.id.rb_manual ? View.VISIBLE : View.GONE);
            ll_pump.setVisibility(checkedId == R.id.rb_pump ? View.VISIBLE : View.GONE);
            ll_valve.setVisibility(checkedId == R.id.rb_valve ? View.VISIBLE : View.GONE);
        });
        rg_parameter_tab.setOnCheckedChangeListener((group, checkedId) -> {
            // Only medium sensors and flow meters can be put together in rooms.
            if (checkedId == R.id.rb_parameter_reservoir) {
                tv_parameter_name.setText(getString(R.string.reservoir));
                aquaPlusParaAdapter.setModel("reservoir");
            } else if (checkedId == R.id.rb_parameter_medium) {
                tv_parameter_name.setText(getString(R.string.medium));
                aquaPlusParaAdapter.setModel("medium");
            } else {
                tv_parameter_name.setText(getString(R.string.flow_meter));
                aquaPlusParaAdapter.setModel("flow");
            }
            // The add button shows on the medium and flow tabs of a real device only.
            ib_parameter_add.setVisibility(checkedId == R.id.rb_parameter_reservoir || isDemo ? View.GONE : View.VISIBLE);
        });
        rg_manual_tab.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isPump = checkedId == R.id.rb_manual_pump;
            tv_manual_name.setText(getString(isPump ? R.string.pump : R.string.valve));
            // Switches the manual list between pumps (true) and valves (false).
            aquaPlusManualAdapter.setModel(isPump);
        });
        aquaPlusParaAdapter.setOnItemClickListener(this::onParameterClick);
        aquaPlusManualAdapter.setOnCheckClickListener((isPump, checkID, pump, valve, position) -> {
            // A negative position stands for no row and is ignored.
            if (position < 0) return;
            AquaPlusJsonBean.PumpDTO data = (isPump ? pump : valve).get(position);
            // Turning an output on opens the confirmation popup. rb_off sends manual value "1" at
            // once, and any other id sends "0", both without confirmation.
            if (checkID == R.id.rb_on) {
                // The label joins board title and output number; for example, title "Board A" and
                // outp "3" give "Board A-3".
                aquaPlusManualSwitchPopuWindow.setData(data.getTitle() + "-" + data.getOutp(), data.getType_position_output());
                aquaPlusManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                setDevice(data.getType_position_output(), "manual", checkID == R.id.rb_off ? "1" : "0");
            }
        });
        aquaPlusManualSwitchPopuWindow.setOnButtonClickListener(new AquaPlusManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onCancelClick() {
                // Puts the switches back to the state of the device.
                aquaPlusManualAdapter.setData(aquaPlusJsonBean.getPump(), aquaPlusJsonBean.getValve());
            }

            @Override
            public void onButtonClick(String type_position_output, String position) {
                // Here position is the manual value picked in the popup, not a list index, and it
                // is sent as is.
                setDevice(type_position_output, "manual", position);
            }
        });
        // One listener serves both adapters; isPump tells the popup which kind of output the map
        // describes.
        AquaPlusPumpValveAdapter.OnItemClickListener editOutput = (isPump, map) -> {
            aquaPlusRoomSettingPopuWindow.setData(isPump, map);
            aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        };
        aquaPlusPumpAdapter.setOnItemClickListener(editOutput);
        aquaPlusValveAdapter.setOnItemClickListener(editOutput);
        // This popup edits output names, room names and sensor names. Its title string picks the
        // request, so the titles below must match the popup's own text exactly.
        aquaPlusRoomSettingPopuWindow.setOnButtonClickListener((view, title, name, typePosition) -> {
            if (view.getId() == R.id.bt_del) {
                deleteRoom(name, typePosition);
                return;
            }
            // Only an exactly empty name is refused; the popup stays open and the prompt closes
            // itself after 2 s.
            if (name.equals("")) {
                PromptDialog promptDialog = new PromptDialog(this, "Name can't be empty!");
                promptDialog.showDialog();
                new Handler().postDelayed(promptDialog::closeDialog, 2000);
                return;
            }
            aquaPlusRoomSettingPopuWindow.dismiss();
            // "Pump Setting" and "Valve Setting" rename an output through plus_aqua_device, and
            // "Room Profile" renames a room. Every other title is taken as a sensor rename.
            switch (title) {
                case "Pump Setting":
                case "Valve Setting":
                    setDevice(typePosition, "title", name);
                    break;
                case "Room Profile":
                    HashMap<String, Object> room = new HashMap<>();
                    room.put("type_position", typePosition);
                    room.put("name", name);
                    setting("plus_aqua_room", room);
                    break;
                default:
                    HashMap<String, Object> sensor = new HashMap<>();
                    sensor.put("type_position", typePosition);
                    sensor.put("name", name);
                    setting("plus_aqua_sensor", sensor);
                    break;
            }
        });
        aquaPlusRoomSensorSettingPopuWindow.setOnButtonClickListener((view, model, reservoirDTO, mediumDTO, flowDTO) -> {
            // Any model other than "medium" is handled as a flow room.
            boolean medium = model.equals("medium");
            if (view.getId() == R.id.ll_remove) {
                // Removal goes through the same confirmation as in the room setting popup.
                deleteRoom(medium ? mediumDTO.getName() : flowDTO.getName(), medium ? mediumDTO.getType_position() : flowDTO.getType_position());
                return;
            }
            // Setting editRoom makes the members popup update this room instead of creating one;
            // it stays set until the add button clears it.
            editRoom = medium ? mediumDTO.getType_position() : flowDTO.getType_position();
            if (medium) {
                // The popup gets every sensor of the kind plus the room's current members.
                aquaPlusAddRoomMembersPopuWindow.setData(aquaPlusJsonBean.getMedium(), mediumDTO.getMembers());
            } else {
                aquaPlusAddRoomMembersPopuWindow.setData(aquaPlusJsonBean.getFlow(), flowDTO.getMembers());
            }
            aquaPlusAddRoomMembersPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
        aquaPlusAddRoomMembersPopuWindow.setOnButtonClickListener((type, data) -> {
            // The popup closes before the request, whether it creates or edits a room.
            aquaPlusAddRoomMembersPopuWindow.dismiss();
            HashMap<String, Object> room = new HashMap<>();
            if (editRoom == null) {
                // A new room takes the next free position after the highest one of its kind.
                int position = (type.equals("medium") ? aquaPlusParaAdapter.getMediumRoomIndex() : aquaPlusParaAdapter.getFlowRoomIndex()) + 1;
                // Example: a highest medium room index of 2 gives type_position "medium_room_3",
                // position "3" and name "Room 3".
                room.put("type_position", type + "_room_" + position);
                room.put("position", String.valueOf(position));
                room.put("name", "Room " + position);
            } else {
                room.put("type_position", editRoom);
            }
            // Having no member selected is sent as "0" rather than an empty string.
            room.put("members", data.equals("") ? "0" : data);
            setting("plus_aqua_room", room);
        });
    }

    /**
     * Clicks on a parameter row: its history, its name, the rooms (members, name, removal) and the
     * nodes of a WCS-2A medium sensor.
     */
    private void onParameterClick(View view, String model, int position, ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoir,
                                  ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDataDTOS, ArrayList<AquaPlusJsonBean.FlowDTO> flowDataDTOS) {
        // Every branch indexes the list of the row's model with position, so a negative one is
        // dropped first.
        if (position < 0) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_history:
                // Flow meters have their own history screen; reservoir and medium share the other,
                // told apart by model.
                intent = new Intent(this, model.equals("flow") ? AquaPlusFlowMeterHistoryActivity.class : AquaPlusHistoryActivity.class);
                intent.putExtra("AquaPlusJsonBean", aquaPlusJsonBean);
                intent.putExtra("model", model);
                intent.putExtra("isRoom", false);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("position", position);
                intent.putExtra("isDemo", isDemo);
                // Only the flow and medium lists are added; reservoir history gets just the bean
                // and the extras above.
                if (model.equals("flow")) {
                    intent.putExtra("flowDataDTOS", flowDataDTOS);
                } else if (model.equals("medium")) {
                    intent.putExtra("mediumDataDTOS", mediumDataDTOS);
                }
                startActivity(intent);
                break;
            case R.id.ib_edit:
                switch (model) {
                    case "reservoir":
                        // The popup is filled from the row of the current model; any model other
                        // than reservoir or medium is read as flow.
                        aquaPlusRoomSettingPopuWindow.setData(reservoir.get(position));
                        break;
                    case "medium":
                        aquaPlusRoomSettingPopuWindow.setData(mediumDataDTOS.get(position));
                        break;
                    default:
                        aquaPlusRoomSettingPopuWindow.setData(flowDataDTOS.get(position));
                        break;
                }
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_medium_room:
                aquaPlusRoomSettingPopuWindow.setData(mediumDataDTOS.get(position));
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_flow_room:
                aquaPlusRoomSettingPopuWindow.setData(flowDataDTOS.get(position));
                aquaPlusRoomSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ib_medium_room_edit:
                aquaPlusRoomSensorSettingPopuWindow.setData("medium", mediumDataDTOS.get(position));
                // The room menu drops down from the tapped button rather than from the bottom of
                // the screen.
                aquaPlusRoomSensorSettingPopuWindow.showAsDropDown(view);
                break;
            case R.id.ib_flow_room_edit:
                aquaPlusRoomSensorSettingPopuWindow.setData("flow", flowDataDTOS.get(position));
                aquaPlusRoomSensorSettingPopuWindow.showAsDropDown(view);
                break;
            case R.id.ll_data:
                intent = new Intent(this, AquaPlusMediumNodeActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                // The node screen gets the unit flags here because it is not handed the whole
                // bean.
                intent.putExtra("tick_fah", aquaPlusJsonBean.getTick_fah());
                intent.putExtra("tick_ec_ppm", aquaPlusJsonBean.getTick_ec_ppm());
                intent.putExtra("mediumData", mediumDataDTOS.get(position));
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_setting:
                // Settings, schedule and adding a room need a loaded bean, so taps on them before
                // the first load are ignored.
                if (aquaPlusJsonBean == null) return;
                intent = new Intent(this, AquaPlusSettingActivity.class);
                intent.putExtra("AquaPlusJsonBean", aquaPlusJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                // Launched through launcher so that its result 9 can bring new units back.
                launcher.launch(intent);
                break;
            case R.id.ib_alarm:
                // The alarm screen needs no loaded bean, only the controller.
                intent = new Intent(this, AquaPlusAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
                break;
            case R.id.btn_profile:
                if (aquaPlusJsonBean == null) return;
                // The controller version picks the schedule screen: "46" or higher opens the new
                // one, and "45" opens the old one.
                intent = new Intent(this, Integer.parseInt(controllerList.getVersion()) >= 46 ? AquaPlusScheduleNewActivity.class : AquaPlusScheduleActivity.class);
                intent.putExtra("aquaPlusJsonBean", aquaPlusJsonBean);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
                break;
            case R.id.ib_parameter_add:
                if (aquaPlusJsonBean == null) return;
                // Clearing editRoom makes the members popup create a new room. The flow tab offers
                // flow meters and the medium tab offers medium sensors, with no members chosen.
                editRoom = null;
                if (rg_parameter_tab.getCheckedRadioButtonId() == R.id.rb_parameter_flow) {
                    aquaPlusAddRoomMembersPopuWindow.setData(aquaPlusJsonBean.getFlow(), null);
                } else {
                    aquaPlusAddRoomMembersPopuWindow.setData(aquaPlusJsonBean.getMedium(), null);
                }
                aquaPlusAddRoomMembersPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    private void getData() {
        // Demo mode parses a fixed JSON string into the bean and draws it, with no request or
        // dialog. Both this and the real path end in setData, which expects aquaPlusJsonBean to be
        // non-null.
        if (isDemo) {
            aquaPlusJsonBean = new Gson().fromJson("{\"tick_fah\":\"1\",\"tick_ec_ppm\":\"0\",\"tick_L_min\":\"0\",\"ct_tm\":\"2022-10-26 14:25:00\","
                    + "\"reservoir\":[{\"mac\":\"Mac\",\"name\":\"Reservoir 1\",\"type_position\":\"reservoir_1\",\"position\":\"1\",\"type\":\"29\",\"ph\":\"6178\",\"ph_alm\":\"0\",\"ec\":\"1500\",\"ec_alm\":\"0\",\"tp\":\"722\",\"tp_alm\":\"0\"}],"
                    + "\"medium\":[{\"mac\":\"Mac\",\"name\":\"Medium 1\",\"type_position\":\"medium_1\",\"position\":\"1\",\"type\":\"30\",\"moist\":\"497\",\"moist_alm\":\"0\",\"ec\":\"479\",\"ec_alm\":\"0\",\"tp\":\"722\",\"tp_alm\":\"0\"}],"
                    + "\"flow\":[{\"mac\":\"Mac\",\"name\":\"Flow Meter 1\",\"type_position\":\"flow_1\",\"position\":\"1\",\"type\":\"33\",\"flow_total\":\"12000\",\"flow_speed\":\"0\",\"flow_alm\":\"0\"}],\"room\":[],\"wd\":[],"
                    + "\"pump\":[{\"mac\":\"Mac\",\"title\":\"Pump Board 1\",\"pos\":\"1\",\"outp\":\"1\",\"name_port\":\"Feed\",\"type_position_output\":\"pump_1_1\",\"manual\":\"0\",\"s_on\":\"0\",\"form\":\"8\"}],"
                    + "\"valve\":[{\"mac\":\"Mac\",\"title\":\"Valve Board 1\",\"pos\":\"1\",\"outp\":\"1\",\"name_port\":\"Zone 1\",\"type_position_output\":\"valve_1_1\",\"manual\":\"0\",\"s_on\":\"0\",\"form\":\"9\"}]}", AquaPlusJsonBean.class);
            setData();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Function "list" with model "devices" asks for the whole device in one reply, which is
        // parsed straight into AquaPlusJsonBean.
        map.put("function", "list");
        map.put("model", "devices");
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Cleared first, so a failed pull-to-refresh does not keep spinning.
                refresh_layout.setRefreshing(false);
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // The bean is replaced whole; popups and click handlers read this field when they
                // open, so they get the latest load.
                aquaPlusJsonBean = new Gson().fromJson(result, AquaPlusJsonBean.class);
                setData();
                // While a save is pending the dialog stays up; the subscription closes it after
                // the device replies.
                if (!isSave) {
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void setData() {
        // The time is converted to 12-hour form only when the preference is set and the device is
        // real.
        tv_time.setText(time_format && !isDemo ? TimeUtil.convert24To12(aquaPlusJsonBean.getCt_tm()) : aquaPlusJsonBean.getCt_tm());
        aquaPlusParaAdapter.setData(aquaPlusJsonBean.getReservoir(), aquaPlusJsonBean.getMedium(), aquaPlusJsonBean.getFlow(), aquaPlusJsonBean.getRoom(),
                aquaPlusJsonBean.getTick_fah(), aquaPlusJsonBean.getTick_ec_ppm(), aquaPlusJsonBean.getTick_l_min());
        aquaPlusManualAdapter.setData(aquaPlusJsonBean.getPump(), aquaPlusJsonBean.getValve());
        // Pumps and valves are regrouped on every load; the boolean first argument tells each
        // adapter which of the two lists it shows.
        pumpList = group(aquaPlusJsonBean.getPump());
        valveList = group(aquaPlusJsonBean.getValve());
        aquaPlusPumpAdapter.setData(true, pumpList, valveList, aquaPlusJsonBean.getMedium(), aquaPlusJsonBean.getWd(), aquaPlusJsonBean.getFlow(), controllerList.getVersion(), aquaPlusJsonBean.getTick_l_min());
        aquaPlusValveAdapter.setData(false, pumpList, valveList, aquaPlusJsonBean.getMedium(), aquaPlusJsonBean.getWd(), aquaPlusJsonBean.getFlow(), controllerList.getVersion(), aquaPlusJsonBean.getTick_l_min());
    }

    /**
     * Outputs of one board (the same pos, listed one after the other) form one group, in output
     * order.
     */
    private static ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> group(List<AquaPlusJsonBean.PumpDTO> outputs) {
        // Only neighbouring outputs with equal pos share a group: pos 1, 1, 2, 1 gives three
        // groups, [1, 1], [2] and [1]. Each new group gets an element at once, so get(0) never
        // meets an empty group.
        ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> groups = new ArrayList<>();
        // A null list gives no groups.
        if (outputs == null) return groups;
        for (AquaPlusJsonBean.PumpDTO output : outputs) {
            if (groups.isEmpty() || !groups.get(groups.size() - 1).get(0).getPos().equals(output.getPos())) {
                groups.add(new ArrayList<>());
            }
            groups.get(groups.size() - 1).add(output);
        }
        for (ArrayList<AquaPlusJsonBean.PumpDTO> g : groups) {
            // Each group is then sorted by PumpDTO's own ordering.
            Collections.sort(g);
        }
        return groups;
    }

    private void setDevice(String type_position_output, String key, String value) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type_position_output", type_position_output);
        // Example: setDevice("valve_2_3", "manual", "1") sends type_position_output "valve_2_3"
        // and manual "1"; setting then adds the mac.
        data.put(key, value);
        setting("plus_aqua_device", data);
    }

    private void deleteRoom(String name, String type_position) {
        // name is only shown in the dialog; type_position identifies the room.
        AquaPlusDeleteRoomDialog dialog = new AquaPlusDeleteRoomDialog(this, name);
        // Nothing is sent unless the delete is confirmed. Confirming also closes the room setting
        // popup, even when the request came from the room menu.
        dialog.setOnDeleteClickListener(() -> {
            aquaPlusRoomSettingPopuWindow.dismiss();
            HashMap<String, Object> room = new HashMap<>();
            room.put("type_position", type_position);
            // The request carries only type_position and action "delete", with no name or members.
            room.put("action", "delete");
            setting("plus_aqua_room", room);
        });
        dialog.show();
    }

    /**
     * Sends one change of the given model to the device. In demo mode nothing is sent.
     */
    private void setting(String modelName, HashMap<String, Object> data) {
        // Demo mode returns before the dialog, so nothing on screen changes.
        if (isDemo) return;
        // A disconnected controller gets only a toast; isSave is not touched, so no reply is
        // awaited.
        if (!Boolean.parseBoolean(controllerList.getConnected())) {
            ToastUtil.showShort(this, "Disconnected");
            return;
        }
        loaddingDialog.startCountDown();
        // The mac is written into the caller's map, which is then nested under "data".
        data.put("mac", controllerList.getMac());
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setting");
        map.put("modelName", modelName);
        map.put("data", data);
        // isSave is set before the request goes out, so a quick device reply is not missed.
        isSave = true;
        // plus_aqua_project serves both loading and saving; the function key picks which.
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A successful reply is not read here; the device reply through the subscription
                // ends the save.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }
}
