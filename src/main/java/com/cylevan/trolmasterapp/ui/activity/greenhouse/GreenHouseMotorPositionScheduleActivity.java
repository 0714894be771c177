/*
 * Shows a greenhouse device's motor position schedule entries in a list and lets the user edit
 * each entry's switch, "On At" value and enable flag, then sends the whole list to the device.
 * Edits from the adapter and the two popups are written into the schedule list of the device bean
 * from the intent, and the adapter is refilled from that list after each change. Save posts mac,
 * groupKey and that list through LambdaUtils and starts a loading countdown. The answer comes back
 * on the device subscription opened in onResume, and the isSave flag ties that reply to the save.
 * Demo mode skips both the request and the subscription.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseDeviceMotorPositionScheduleAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.CustomPromptDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreenHouseMotorPositionScheduleActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private RecyclerView recycler_position_schedule;
    private Button btn_save;
    /**
     * isDemo decides whether saving only closes the screen and whether onResume subscribes.
     * isConnect defaults to true when the extra is absent and decides whether the save request is
     * sent.
     */
    private Boolean isDemo, isController,isConnect;
    // Set once a save request was sent, so the next device reply is treated as its answer
    private boolean isSave = false;
    /**
     * Device bean from the intent. Each listener changes an entry of its schedule_position list by
     * position, and setMapData sends that list on save.
     */
    private GreenHouseDeviceJsonBean data;
    private GreenHouseDeviceMotorPositionScheduleAdapter greenHouseDeviceMotorPositionScheduleAdapter;
    private GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow greenHouseDeviceMotorPositionScheduleSwitchPopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private LoaddingDialog loaddingDialog;

    /**
     * Switch choices offered in the switch popup. When the list is empty, tapping an entry's
     * switch shows a prompt instead of the popup.
     */
    private ArrayList<String> switchStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_motor_position_schedule);
        // initView must run first because initAdapter attaches to the RecyclerView and initData
        // writes the name label. The adapter and popups must exist before initData fills the list
        // and initClick registers their listeners.
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        recycler_position_schedule = findViewById(R.id.recycler_position_schedule);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(GreenHouseMotorPositionScheduleActivity.this);
    }

    private void initPopu() {
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(GreenHouseMotorPositionScheduleActivity.this);
        greenHouseDeviceMotorPositionScheduleSwitchPopuWindow = new GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow(GreenHouseMotorPositionScheduleActivity.this);
    }

    private void initAdapter() {
        greenHouseDeviceMotorPositionScheduleAdapter = new GreenHouseDeviceMotorPositionScheduleAdapter(GreenHouseMotorPositionScheduleActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GreenHouseMotorPositionScheduleActivity.this);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(20);
        recycler_position_schedule.addItemDecoration(spaceItemDecoration);
        recycler_position_schedule.setLayoutManager(linearLayoutManager);
        recycler_position_schedule.setAdapter(greenHouseDeviceMotorPositionScheduleAdapter);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        data = (GreenHouseDeviceJsonBean) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect=getIntent().getBooleanExtra("isConnect", true);
        switchStatus = (ArrayList<String>) getIntent().getSerializableExtra("switch_status");
        tv_name.setText(data.getName());
        // The adapter is filled from the bean's schedule list. Each listener below updates an
        // entry of data.getSchedule_position() at the clicked position and refills the adapter
        // from it.
        greenHouseDeviceMotorPositionScheduleAdapter.setData(data.getSchedule_position());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        greenHouseDeviceMotorPositionScheduleAdapter.setOnItemClickListener(new GreenHouseDeviceMotorPositionScheduleAdapter.OnItemClickListener() {
            @Override
            public void onTextViewClick(View view, List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> list, int position) {
                switch (view.getId()) {
                    case R.id.tv_id:
                        // With no switches to choose from, a prompt is shown and no popup opens.
                        // Otherwise the popup gets the choices, the entry's current switch_id and
                        // its position, and that position comes back in onRadioGroupClick.
                        if (switchStatus.size() == 0) {
                            CustomPromptDialog customPromptDialog = new CustomPromptDialog(GreenHouseMotorPositionScheduleActivity.this);
                            customPromptDialog.show();
                            customPromptDialog.setInfo("Please add the TPS-1 from DMC-1.");
                        } else {
                            greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setData(switchStatus, list.get(position).getSwitch_id(), position);
                            greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                        break;
                    case R.id.tv_on_at:
                        // The popup gets the entry's current on value and its position. The chosen
                        // value returns as strHex in onButtonClick with the same position.
                        hydroDeviceLightLightOnOrOffPopuWindow.setData("On At", "On At", list.get(position).getOn(), position);
                        hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }

            @Override
            public void onSwitchCompatClick(boolean isChecked, int position) {
                List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> schedule_position = data.getSchedule_position();
                // Enable is kept as the string "1" or "0", so checking the entry at position 2
                // stores "1" at index 2 of the list.
                schedule_position.get(position).setEnable(isChecked ? "1" : "0");
                greenHouseDeviceMotorPositionScheduleAdapter.setData(schedule_position);
            }
        });
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String strHex, int position) {
                List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> schedule_position = data.getSchedule_position();
                schedule_position.get(position).setOn(strHex);
                greenHouseDeviceMotorPositionScheduleAdapter.setData(schedule_position);
            }
        });
        greenHouseDeviceMotorPositionScheduleSwitchPopuWindow.setOnRadioGroupCheckListener(new GreenHouseDeviceMotorPositionScheduleSwitchPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String id, int position) {
                List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> schedule_position = data.getSchedule_position();
                // Stores the switch id picked in the popup on the entry at the position the popup
                // was opened with.
                schedule_position.get(position).setSwitch_id(id);
                greenHouseDeviceMotorPositionScheduleAdapter.setData(schedule_position);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode save only closes the screen. Nothing is sent and no subscription
                // was opened in onResume.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect){
                        // The countdown runs until a subscription reply stops it or onResult
                        // reports an error.
                        loaddingDialog.startCountDown();
                        HashMap<String, Object> hashMap = setMapData();
                        // The flag is raised before the request goes out, so a device reply that
                        // arrives before onResult is still taken as the answer.
                        isSave = true;
                        LambdaUtils.getInstance().greenhouse_project(hashMap, "greenhouse_device", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A result that starts with "LambdaUtilsError:" counts as a failed
                                // send. isSave, set as the request is sent, is cleared then, so no
                                // device reply can end the countdown.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }else {
                        // When not connected, the edits stay in the bean but are not sent, and the
                        // screen stays open.
                        ToastUtil.showShort(GreenHouseMotorPositionScheduleActivity.this,"Disconnected");
                    }
                }
            }
        });
    }

    /**
     * Packs the three values the greenhouse_device request receives: the device mac, its groupKey
     * and the edited schedule list, which is put into the map as the list object itself.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", data.getMac());
        hashMap.put("groupKey", data.getGroupKey());
        hashMap.put("schedule_position", data.getSchedule_position());
        return hashMap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes by the device's mac each time the screen resumes. onPause cancels it, so
            // replies are seen only while the screen is in the foreground.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a save is handled. Clearing isSave here makes
                    // later replies on the same subscription ignored until the next save.
                    if (isSave) {
                        isSave = false;
                        // The dialog updates and finish run on the main thread through
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" is treated as success: the countdown stops with
                                // true, and 2000 ms later the dialog closes and the screen
                                // finishes. Any other value stops it with false and only dismisses
                                // the dialog, which leaves the edits on screen so they can be
                                // saved again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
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
                public void onFail(ApiException apiException) {
                    // Subscription errors are only logged. They change neither isSave nor the
                    // dialog.
                    LogUtil.e(apiException.toString());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume. A save reply that arrives while paused is not
        // seen, and isSave stays set until the first reply after the next resume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
