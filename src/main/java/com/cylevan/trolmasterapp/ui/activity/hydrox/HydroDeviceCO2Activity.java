/*
 * Shows and edits the settings of one CO2 output on a hydro device: a ppm setpoint on a wheel, a
 * DEC/INC mode picked in a popup, and an ON/OFF flag on a switch. The device record comes in
 * through the Intent. The record, the shared map field and the popup listener together build the
 * save payload, and isModify compares that payload with the record. A save that changes something
 * goes out through update_iot_db, and the screen closes once a reply arrives on the subscription
 * opened in onResume. A save that changes nothing closes the screen at once. Renaming uses a
 * separate call and its own map.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceCO2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;
import java.util.Objects;

public class HydroDeviceCO2Activity extends BaseActivity {

    /**
     * 返回键
     */
    private ImageButton ib_back;

    /**
     * 标题
     */
    private TextView tv_name;

    /**
     * 名称输入框
     */
    private EditText et_name;

    /**
     * 编辑键
     */
    private ImageButton ib_edit;

    /**
     * 编号
     */
    private TextView tv_number;

    /**
     * 滚轮
     */
    private WheelView wv_ppm;

    /**
     * 状态选择
     */
    private LinearLayout ll_state_choose;

    /**
     * 状态
     */
    private TextView tv_state;

    /**
     * CO2开关布局
     */
    private LinearLayout ll_switch;

    /**
     * 设置开关
     */
    private SwitchCompat setting_switch;

    /**
     * 保存键
     */
    private Button btn_save;

    /**
     * 加载弹框
     */
    private LoaddingDialog loaddingDialog;

    /**
     * 名称弹框
     */
    private SetNameDialog setNameDialog;

    /**
     * 状态弹框
     */
    private HydroDeviceCO2PopuWindow hydroDeviceCO2PopuWindow;

    /**
     * 传过来的数据
     */
    private HydroDeviceData data;

    /**
     * 判断是否是Demo，true-是，false-否
     */
    private boolean isDemo;

    /**
     * 判断是否是主控用户，true-是，false-否
     */
    private boolean isController;

    /**
     * 要传送的数据
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * 判断是否已连接
     */
    private boolean isConnect;

    /**
     * 判断是否保存成功，true-成功，false-失败
     */
    private boolean isSave = false;

    /**
     * Order matters here. initView comes first because initData and initClick touch the views and
     * the dialogs. initPopu must run before initClick, which attaches a listener to the popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_co2);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo screens never subscribe. The subscription is keyed by the device MAC from data,
        // which initData already set during onCreate.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave becomes true as update_iot_db is sent and false again if it returns
                    // an error. Replies with no save pending are ignored. Clearing it first means
                    // one save closes the screen only once.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Same close sequence as the unchanged-save path: stop the
                                // countdown with true, then dismiss and finish after 2000 ms.
                                loaddingDialog.stopCountDown(true);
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
                public void onFail(ApiException e) {
                    // Failures are only logged. isSave keeps its value, so the loading dialog
                    // stays until its own countdown handles it.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initPopu() {
        hydroDeviceCO2PopuWindow = new HydroDeviceCO2PopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        wv_ppm = findViewById(R.id.wv_ppm);
        ll_state_choose = findViewById(R.id.ll_state_choose);
        tv_state = findViewById(R.id.tv_state);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // data is dereferenced throughout the screen without checks, so the "data" extra must be
        // present. isConnect defaults to true when its extra is missing, while isDemo and
        // isController default to false.
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Only controller users can save. INVISIBLE hides the button but keeps its space in the
        // layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(data.getName());
        tv_number.setText(data.getNumber());
        wv_ppm.setData(400, 2500, 10);
        wv_ppm.setDefaultText(data.getS_d());
        // States "1"/"2" show the exceeds/below label pair and states "3"/"4" show the off/auto
        // pair. Mode "DEC" picks the first label of each pair, and any other mode picks the
        // second. Any other state leaves the label and switch row as the layout defines them.
        if (data.getState().equals("1") || data.getState().equals("2")) {
            tv_state.setText(getString(data.getM().equals("DEC") ? R.string.exceeds_setpoint : R.string.below_setpoint));
            // The switch row is hidden only for state "1"/"2" in DEC mode.
            ll_switch.setVisibility(data.getM().equals("DEC") ? View.GONE : View.VISIBLE);
        } else if (data.getState().equals("3") || data.getState().equals("4")) {
            tv_state.setText(getString(data.getM().equals("DEC") ? R.string.off : R.string.auto));
            ll_switch.setVisibility(View.VISIBLE);
        }
        // Seeds the mode key with the received mode, so a save without touching the popup still
        // sends it. The key uses everything after the first character, e.g. "C1" gives "c_1_m".
        map.put("c_" + data.getNumber().substring(1) + "_m", data.getM());
        // The switch starts checked only when C_f is exactly "ON".
        setting_switch.setChecked(data.getC_f().equals("ON"));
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
                // The dialog is prefilled with the current title, trimmed, not with
                // data.getName(), so an earlier rename in this session shows up.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", data.getMac());
                // Like the save keys, this takes everything after the first character, e.g.
                // "C12" gives "c_12_t". A local map keeps the name out of the save payload held in
                // the field.
                map.put("c_" + data.getNumber().substring(1) + "_t", name);
                LogUtil.d(map.toString());
                // A result starting with "LambdaUtilsError:" shows an error dialog, which is
                // closed after 3000 ms, and the title stays unchanged. Otherwise only the title
                // text is updated, and data keeps the name it was received with.
                LambdaUtils.getInstance().x_hydro_update_output_name(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceCO2Activity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            return;
                        }
                        tv_name.setText(name);
                    }
                });
            }
        });
        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current label plus the same option pair that initData chose
                // for this state.
                if (data.getState().equals("1") || data.getState().equals("2")) {
                    hydroDeviceCO2PopuWindow.setData(tv_state.getText().toString(), getString(R.string.exceeds_setpoint), getString(R.string.below_setpoint));
                } else if (data.getState().equals("3") || data.getState().equals("4")) {
                    hydroDeviceCO2PopuWindow.setData(tv_state.getText().toString(), getString(R.string.off), getString(R.string.auto));
                }
                // ib_back only serves as the anchor view for the window, which is placed at the
                // bottom centre with no offset.
                hydroDeviceCO2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        hydroDeviceCO2PopuWindow.setOnRadioGroupCheckListener(new HydroDeviceCO2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId) {
                // rb_exceeds always stores "DEC" and rb_below always stores "INC", whatever the
                // state. Only state "1"/"2" also toggles the switch row, and any other id changes
                // nothing.
                switch (checkedId) {
                    case R.id.rb_exceeds:
                        if (data.getState().equals("1") || data.getState().equals("2")) {
                            tv_state.setText(getString(R.string.exceeds_setpoint));
                            ll_switch.setVisibility(View.GONE);
                        } else if (data.getState().equals("3") || data.getState().equals("4")) {
                            tv_state.setText(getString(R.string.off));
                        }
                        map.put("c_" + data.getNumber().substring(1) + "_m", "DEC");
                        break;
                    case R.id.rb_below:
                        if (data.getState().equals("1") || data.getState().equals("2")) {
                            tv_state.setText(getString(R.string.below_setpoint));
                            ll_switch.setVisibility(View.VISIBLE);
                        } else if (data.getState().equals("3") || data.getState().equals("4")) {
                            tv_state.setText(getString(R.string.auto));
                        }
                        map.put("c_" + data.getNumber().substring(1) + "_m", "INC");
                        break;
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode nothing is sent. Without a connection only a toast is shown, and
                // the countdown never starts.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(HydroDeviceCO2Activity.this, "Disconnected");
                    } else {
                        loaddingDialog.startCountDown();
                        // setMapData must run before isModify, because isModify reads the values
                        // it just wrote. Both calls use the number without its first character, so
                        // "C1" gives "1".
                        setMapData(data.getNumber().substring(1));
                        if (!isModify(data.getNumber().substring(1))) {
                            // The screen does not close here. It waits for the device reply
                            // handled by the subscription made in onResume.
                            isSave = true;
                            LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Clearing isSave on error stops a later device reply from
                                    // closing the screen for a save that failed.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // Nothing differs from the received record, so no request is sent and
                            // the screen closes after the same 2000 ms delay.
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
            }
        });
    }

    /**
     * Writes the MAC, setpoint and flag keys on every save, replacing any earlier values. The mode
     * key is left alone, so it keeps the seeded or popup value. Example: number "1", wheel at
     * "800", switch checked gives c_1_s_d="800" and c_1_f="ON".
     */
    public void setMapData(String number) {
        map.put("mac", data.getMac());
        map.put("c_" + number + "_s_d", wv_ppm.getSelectedText());
        map.put("c_" + number + "_f", setting_switch.isChecked() ? "ON" : "OFF");
    }

    /**
     * 判断数据是否未改变
     *
     * @return true-未改变，false-已改变
     */
    private boolean isModify(String number) {
        // Returns true only when all three values equal the received record: setpoint, flag and
        // mode. The check uses Objects.equals, so a value of a different type never counts as
        // equal. Example: record 800/"ON"/"INC" with an untouched wheel, switch and popup returns
        // true, and the save sends nothing.
        return Objects.equals(map.get("c_" + number + "_s_d"), data.getS_d()) &&
                Objects.equals(map.get("c_" + number + "_f"), data.getC_f()) &&
                Objects.equals(map.get("c_" + number + "_m"), data.getM());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so replies are handled only while the screen is in
        // the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    class NumberFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String temp = source.toString();
            String deatText = dest.toString();
            if (deatText.length() >= 7) {
                return "";
            }
            String input = deatText.substring(0, dstart) + temp + deatText.substring(dstart,deatText.length());
            if (input.length() >= 3) {
                String str = input.substring(0, input.length() - 3);
                if (Integer.parseInt(str) > 2100) {
                    return "";
                }
            }
            return source;
        }
    }
}
