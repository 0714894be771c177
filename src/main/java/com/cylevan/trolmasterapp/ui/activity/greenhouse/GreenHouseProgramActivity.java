/*
 * Shows one greenhouse device's name, position and first on/off schedule entry, and lets a
 * controller user rename the device and pick new on and off times. The device comes from the
 * launching Intent, and initView, initPopu, initData and initClick must run in that order because
 * later steps use the views and popup made earlier. Saving builds a payload with setMapData, sends
 * it through LambdaUtils and sets isSave. The result arrives later as a device reply on the
 * subscription opened in onResume, which closes the loading dialog, and also the screen on
 * success. Demo mode closes without sending, and an offline device only gets a toast.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingStartAtPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GreenHouseProgramActivity extends BaseActivity {

    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private Button btn_on_at, btn_off_at, btn_save;

    /**
     * Shared by both time buttons; the title passed to setData comes back in onConfirmClick and
     * decides which button receives the chosen time.
     */
    private AquaDeviceSettingStartAtPopuWindow aquaDeviceSettingStartAtPopuWindow;//时间选择弹窗

    private boolean isDemo; //是否为demo
    private boolean isController;  //是否为controller用户
    private boolean isConnect;  //是否在线

    private LoaddingDialog loaddingDialog;

    /**
     * The device being edited; its name and first schedule entry are the baseline that decides
     * whether saving sends anything.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    /**
     * Set just before a request is sent, and cleared by the first device reply or by a request
     * error, so only a reply to a pending save closes the dialog.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_program);

        initView();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Subscribes again each time the screen comes to the front, keyed by the device MAC; demo
     * sessions have no device reply to wait for and skip it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            //订阅设备回复信息
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply after a sent save request is acted on. The flag is cleared
                    // first, so one reply completes one save and later replies are ignored.
                    if (isSave) {
                        isSave = false;
                        // The reply callback may run off the main thread, so the dialog changes
                        // and finish are posted to the UI thread.
                        runOnUiThread(() -> {
                            if (response.getData().getTReply().equals("1")) { //发送成功
                                loaddingDialog.stopCountDown(true);
                                // The success state stays visible for 2000 ms before the dialog
                                // closes and the screen returns to the previous one.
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
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        btn_on_at = findViewById(R.id.btn_on_at);
        btn_off_at = findViewById(R.id.btn_off_at);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        aquaDeviceSettingStartAtPopuWindow = new AquaDeviceSettingStartAtPopuWindow(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // The device extra is required; a null value fails at the first use below and in onResume.
        data = (GreenHouseListJsonBean.DevicesDTO) intent.getSerializableExtra("data");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController = intent.getBooleanExtra("isController", false);
        // A missing extra counts as online, so only an explicit false blocks saving.
        isConnect = intent.getBooleanExtra("isConnect", true);

        // Only controller users can save; INVISIBLE rather than GONE keeps the button's space in
        // the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // For example, position 3 is shown as "P3".
        tv_number.setText("P" + data.getPosition());
        // Only the first schedule entry is shown and edited, so the list must hold at least one
        // entry.
        btn_on_at.setText(data.getSchedule_timer().get(0).getOn());
        btn_off_at.setText(data.getSchedule_timer().get(0).getOff());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Swaps the label for the editable field; if the field is left empty, setMapData falls
        // back to the label's text.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        btn_on_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects the button text in HH:MM form: "07:30" gives hour "07" from characters
                // 0-1 and min "30" from characters 3-4.
                String hour = btn_on_at.getText().toString().trim().substring(0, 2);
                String min = btn_on_at.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("On At", "On At", hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_off_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hour = btn_off_at.getText().toString().trim().substring(0, 2);
                String min = btn_off_at.getText().toString().trim().substring(3, 5);
                aquaDeviceSettingStartAtPopuWindow.setData("Off At", "Off At", hour, min, 0, true);
                aquaDeviceSettingStartAtPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaDeviceSettingStartAtPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String time, int posit, boolean auto) {
                switch (title) {
                    case "On At":
                        //StringBuilder向指定位置插入冒号，转换该对象为字符串并赋值
                        btn_on_at.setText(new StringBuilder(time).insert(2, ":").toString());
                        break;
                    case "Off At":
                        btn_off_at.setText(new StringBuilder(time).insert(2, ":").toString());
                        break;
                    default:
                        //do nothing
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Demo sessions close without sending anything.
                if (isDemo) {
                    finish();
                } else if (!isConnect) {
                    ToastUtil.showShort(GreenHouseProgramActivity.this, "Disconnected");
                } else {
                    // The countdown starts before the change check, so the no-change branch also
                    // has to end it with stopCountDown.
                    loaddingDialog.startCountDown();

                    HashMap<String, Object> map = setMapData();
                    // setMapData always fills both entries, so this sends only when the name or
                    // either time differs from the loaded device; keeping the old name and both
                    // old times skips the request.
                    if ((map.get("name") != null && !map.get("name").equals(data.getName())) ||
                            (map.get("schedule_timer") != null && !btn_on_at.getText().toString().equals(data.getSchedule_timer().get(0).getOn())) ||
                            (map.get("schedule_timer") != null && !btn_off_at.getText().toString().equals(data.getSchedule_timer().get(0).getOff()))) {
                        isSave = true;
                        // Only an error result is handled here; success is confirmed by the device
                        // reply in onResume, and clearing isSave on error makes any late reply
                        // ignored.
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // With nothing changed, the dialog reports success and the screen closes
                        // after 2000 ms without a request.
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    /**
     * Builds the request payload from the current screen: mac and groupKey from the loaded device,
     * the edited name or else the shown name, and a one-element schedule_timer list holding the
     * trimmed on and off times; each call returns a new map.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else {
            map.put("name", tv_name.getText().toString());
        }

        List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> timerDTOList = new ArrayList<>();
        GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO timer = new GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO();
        timer.setOff(btn_off_at.getText().toString().trim());
        timer.setOn(btn_on_at.getText().toString().trim());
        timerDTOList.add(timer);
        map.put("schedule_timer", timerDTOList);

        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lasts only while the screen is in front; it is subscribed again in
        // onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
