/*
 * Edits one temperature output of a hydro device: its name, day and night setpoints, the mode and
 * an on/off switch. The device arrives as a HydroDeviceData extra. initData fills the views from
 * it and seeds the shared map, and the popup listener changes the mode entry in that map. On save,
 * setMapData adds the wheel and switch values and isModify compares the map with the original
 * data. When something changed, update_iot_db is sent and isSave is set, so the next device reply
 * on the subscription opened in onResume closes the screen. Renaming is sent at once through its
 * own Lambda call.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceTempPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;
import java.util.Objects;

public class HydroDeviceTempActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private WheelView wv_day;
    private WheelView wv_night;
    private LinearLayout ll_state_choose;
    private TextView tv_state_name;
    private TextView tv_state;
    private LinearLayout ll_switch;
    private SwitchCompat setting_switch;
    private Button btn_save;
    /**
     * Holds the update_iot_db parameters: "mac" plus "t_<channel>_m", "_s_d", "_s_n" and "_d"
     * entries. initData, the popup listener and setMapData write to it, and isModify reads it
     * back.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HydroDeviceTempPopuWindow hydroDeviceTempPopuWindow;
    private SetNameDialog setNameDialog;
    /**
     * Holds the values as loaded and is never updated here, so isModify always compares against
     * the state the screen opened with.
     */
    private HydroDeviceData data;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    private LoaddingDialog loaddingDialog;
    /**
     * Is true only between sending update_iot_db and either a Lambda error or the first device
     * reply afterwards.
     */
    private boolean isSave = false;

    //生命周期开始
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_temp);
        // initView must run first because it creates the two dialogs, and initPopu creates the
        // popup window. initClick then attaches listeners to all of them.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo data has no device to listen to. The subscription is cancelled again in onPause.
        if (!isDemo) {
            // The device reply only completes a save when isSave was set as update_iot_db was
            // sent. Resetting it first means later replies on the same subscription
            // do not close the screen again.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> onNext) {
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Leaves the loading dialog showing its stopped state for 2
                                // seconds before it is dismissed and the activity closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    private void initPopu() {
        hydroDeviceTempPopuWindow = new HydroDeviceTempPopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        wv_day = findViewById(R.id.wv_day);
        wv_night = findViewById(R.id.wv_night);
        ll_state_choose = findViewById(R.id.ll_state_choose);
        tv_state_name = findViewById(R.id.tv_state_name);
        tv_state = findViewById(R.id.tv_state);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // The extra is used without a null check, so every caller must pass a HydroDeviceData
        // under "data".
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Defaults to true, so saving is blocked as disconnected only when the caller passes false
        // explicitly.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout for viewers who
            // cannot save.
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName());
        tv_number.setText(data.getNumber());
        // Stored setpoints are tenths of the value shown. A unit other than "C" or "F" leaves both
        // wheels without a range or default.
        switch (data.getUnit()) {
            case "C":
                wv_day.setData(5, 37, 1);
                wv_night.setData(5, 37, 1);
                wv_day.setTextUnit(" ℃");
                wv_night.setTextUnit(" ℃");
                // The stored value is divided by 10 and passed to ToolUtils.FToCForFloor, and the
                // returned text becomes the wheel's default within 5 to 37.
                wv_day.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_d()) / 10));
                wv_night.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_n()) / 10));
                break;
            case "F":
                wv_day.setData(40, 100, 1);
                wv_night.setData(40, 100, 1);
                wv_day.setTextUnit(" ℉");
                wv_night.setTextUnit(" ℉");
                // Integer division drops the tenths: "755" becomes 75, and so does "750".
                wv_day.setDefaultText(String.valueOf(Integer.parseInt(data.getS_d()) / 10));
                wv_night.setDefaultText(String.valueOf(Integer.parseInt(data.getS_n()) / 10));
                break;
        }

        // States "1" and "2" show the setpoint wording with the switch row, and "3" and "4" show
        // the auto/off wording without it. Any other state keeps the layout's texts and
        // visibility.
        if (data.getState().equals("1") || data.getState().equals("2")) {
            tv_state_name.setText(getString(R.string.turn_on_device_when_temp_level));
            tv_state.setText(data.getM().equals("DEC") ? getString(R.string.exceeds_setpoint) : getString(R.string.below_setpoint));
            ll_switch.setVisibility(View.VISIBLE);
        } else if (data.getState().equals("3") || data.getState().equals("4")) {
            tv_state_name.setText(getString(R.string.auto_ac_system));
            tv_state.setText(data.getM().equals("DEC") ? getString(R.string.auto) : getString(R.string.off));
            ll_switch.setVisibility(View.GONE);
        }
        // Seeds the mode entry with the loaded value. setMapData only overwrites it when the
        // displayed text matches one of its four literals, so otherwise this value or the popup's
        // choice is what gets sent.
        map.put("t_" + data.getNumber().substring(1, 2) + "_m", data.getM());
        setting_switch.setChecked(data.getD().equals("1"));
    }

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
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });

        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // A separate local map keeps the name out of the shared update map and out of the
                // isModify comparison.
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", data.getMac());
                // Unlike the other keys, this one uses every character after the first of the
                // number, not only the second character.
                map.put("t_" + data.getNumber().substring(1) + "_t", name);

                LogUtil.d(map.toString());
                LambdaUtils.getInstance().x_hydro_update_output_name(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failures come back as a string with this prefix instead of an exception.
                        // The error dialog closes by itself after 3 seconds and the shown name
                        // stays unchanged.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceTempActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });

        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getState().equals("1") || data.getState().equals("2")) {
                    // Passes the current text so the popup can mark it, followed by the two option
                    // labels and the title that match the state group chosen in initData.
                    hydroDeviceTempPopuWindow.setData(tv_state.getText().toString(),
                            getString(R.string.exceeds_setpoint), getString(R.string.below_setpoint), getString(R.string.turn_on_device_when_temp_level));
                } else if (data.getState().equals("3") || data.getState().equals("4")) {
                    hydroDeviceTempPopuWindow.setData(tv_state.getText().toString(),
                            getString(R.string.auto), getString(R.string.off), getString(R.string.auto_ac_system));
                }
                hydroDeviceTempPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroDeviceTempPopuWindow.setOnRadioGroupCheckListener(new HydroDeviceTempPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                // The exceeds/auto option maps to "DEC" and the below/off option to "INC", the
                // same mapping initData uses when it chooses the label from getM().
                if (checkId == R.id.rb_exceeds) {
                    if (data.getState().equals("1") || data.getState().equals("2")) {
                        tv_state.setText(getString(R.string.exceeds_setpoint));
                    } else if (data.getState().equals("3") || data.getState().equals("4")) {
                        tv_state.setText(getString(R.string.auto));
                    }
                    map.put("t_" + data.getNumber().substring(1, 2) + "_m", "DEC");
                } else if (checkId == R.id.rb_below) {
                    if (data.getState().equals("1") || data.getState().equals("2")) {
                        tv_state.setText(getString(R.string.below_setpoint));
                    } else if (data.getState().equals("3") || data.getState().equals("4")) {
                        tv_state.setText(getString(R.string.off));
                    }
                    map.put("t_" + data.getNumber().substring(1, 2) + "_m", "INC");
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(HydroDeviceTempActivity.this, "Disconnected");
                    return;
                }
                // The countdown starts before the upload. On success it is stopped only by the
                // device reply in onResume, not by this callback.
                loaddingDialog.startCountDown();

                setMapData(data.getNumber().substring(1, 2));

                // isModify returns true when nothing differs, so the upload and isSave happen only
                // when at least one value changed.
                if (!isModify(data.getNumber().substring(1, 2))) {
                    isSave = true;
                    LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Clears the flag so a later device reply does not close the
                                // screen after a failed upload.
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // When nothing changed, no request is sent and the screen closes after the
                    // same 2-second pause the device reply path uses.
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
        });
    }

    //update_iot_db参数
    public void setMapData(String channelId) {
        map.put("mac", data.getMac());
        String stateStr = tv_state.getText().toString();
        // Matches the displayed English texts. Any other text leaves the mode entry as it already
        // was in the map.
        switch (stateStr) {
            case "AUTO":
            case "Exceeds Setpoint":
                map.put("t_" + channelId + "_m", "DEC");
                break;
            case "OFF":
            case "Below Setpoint":
                map.put("t_" + channelId + "_m", "INC");
                break;
        }

        // Reads the wheels' current text with surrounding whitespace removed, because each value
        // is parsed as a number next.
        String dayStr = wv_day.getSelectedText().toString().trim();
        String nightStr = wv_night.getSelectedText().toString().trim();
        switch (data.getUnit()) {
            case "C":
                // The wheel text goes through ToolUtils.CToFForFloor, and the result is multiplied
                // by 10 and rounded, giving the same tenths format that initData read.
                map.put("t_" + channelId + "_s_d", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(dayStr)) * 10)));
                map.put("t_" + channelId + "_s_n", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(nightStr)) * 10)));
                break;
            case "F":
                // For example, 75 on the wheel is stored as "750". A loaded "755" therefore comes
                // back as "750" and counts as a change.
                map.put("t_" + channelId + "_s_d", String.valueOf(Integer.parseInt(dayStr) * 10));
                map.put("t_" + channelId + "_s_n", String.valueOf(Integer.parseInt(nightStr) * 10));
                break;
        }
        // Written as "1" or "0" so that it can be compared with getD(), which initData treats as
        // checked only when it is "1".
        map.put("t_" + channelId + "_d", setting_switch.isChecked() ? "1" : "0");
    }


    /**
     * Returns true only when all four channel entries equal the loaded values. Objects.equals
     * compares the strings, so "750" and "750.0" count as different.
     */
    private boolean isModify(String channelId) {
        if (!Objects.equals(map.get("t_" + channelId + "_m"), data.getM()))
            return false;
        if (!Objects.equals(map.get("t_" + channelId + "_s_d"), data.getS_d()))
            return false;
        if (!Objects.equals(map.get("t_" + channelId + "_s_n"), data.getS_n()))
            return false;
        if (!Objects.equals(map.get("t_" + channelId + "_d"), data.getD()))
            return false;
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscription made in onResume, so no reply reaches this screen while it is
        // paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
