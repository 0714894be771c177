/*
 * Edits one humidity output of a hydro controller: day and night setpoints on two wheels, a mode
 * picked from a popup, and a switch that is shown only in some states. initData reads the device
 * snapshot from the intent and seeds the shared map with the current mode. The popup listener
 * overwrites that mode entry, and Save adds the setpoints and switch through setMapData, then
 * compares the map with the snapshot through isModify. Unchanged settings close the screen after a
 * delay. Changed ones are sent with update_iot_db, and the screen then waits for the report
 * subscription opened in onResume; the isSave flag links the two. In demo mode no subscription is
 * opened and Save just closes.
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
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceHumidPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;
import java.util.Objects;

/**
 * 设备-湿度
 */
public class HydroDeviceHumidActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private WheelView wv_day;
    private WheelView wv_night;
    private LinearLayout ll_state_choose;
    private TextView tv_state;
    private TextView tv_state_title;
    private LinearLayout ll_switch;
    private SwitchCompat setting_switch;
    private Button btn_save;

    private HydroDeviceHumidPopuWindow hydroDeviceHumidPopuWindow;
    private SetNameDialog setNameDialog;
    private LoaddingDialog loaddingDialog;

    /**
     * Snapshot of the output passed under the "data" intent key; initData dereferences it without
     * a null check, so callers must always supply it.
     */
    private HydroDeviceData data;
    /**
     * isDemo, isController and isConnect are read once from the intent and never change
     * afterwards; isConnect defaults to true when absent.
     */
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    //更新数据
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Written on the UI thread and read in the subscription callback, which moves its UI work onto
     * runOnUiThread, so the flag is volatile for visibility across threads.
     */
    private volatile boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_humid);

        // Order matters: initData writes into views found by initView, and initClick registers
        // listeners on the popup and dialogs that initPopu and initView create.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Demo sessions open no subscription, so nothing here ever clears isSave or closes the
        // screen in that mode.
        if (!isDemo) {
            //设备上报数据
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first device report after an update is sent closes the screen.
                    // Reports that arrive while no save is pending are ignored, and the flag is
                    // cleared so later reports do nothing.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Leaves the loading dialog visible for 2000 ms after the
                                // countdown stops, then dismisses it and closes the screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        HydroDeviceHumidActivity.this.finish();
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
        hydroDeviceHumidPopuWindow = new HydroDeviceHumidPopuWindow(this);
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
        tv_state = findViewById(R.id.tv_state);
        tv_state_title = findViewById(R.id.tv_state_title);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName());
        tv_number.setText(data.getNumber());

        // Both wheels get identical arguments; the stored setpoints are then shown as their
        // starting text.
        wv_day.setData(20, 99, 1);
        wv_night.setData(20, 99, 1);

        wv_day.setDefaultText(data.getS_d());
        wv_night.setDefaultText(data.getS_n());

        // States "1"/"2" and "3"/"4" form two families. Mode "DEC" picks the first label and any
        // other mode picks the second. For example, state "3" with mode "DEC" gives the
        // dehumidifier-only title, the auto label and a hidden switch. Any other state leaves the
        // title, the label and the switch visibility as the layout set them.
        if (data.getState().equals("1") || data.getState().equals("2")) {
            tv_state_title.setText(getString(R.string.turn_on_device_when_humid_level));
            tv_state.setText(getString(data.getM().equals("DEC") ? R.string.exceeds_setpoint : R.string.below_setpoint));
            ll_switch.setVisibility(data.getM().equals("DEC") ? View.VISIBLE : View.GONE);
        } else if (data.getState().equals("3") || data.getState().equals("4")) {
            tv_state_title.setText(getString(R.string.dehumidifier_only));
            tv_state.setText(getString(data.getM().equals("DEC") ? R.string.auto : R.string.off));
            ll_switch.setVisibility(View.GONE);
        }

        // Keys use the second character of the number, so "x2" gives "h_2_m"; the number needs at
        // least two characters. Seeding the current mode means isModify sees no mode change unless
        // the popup writes one.
        map.put("h_" + data.getNumber().substring(1, 2) + "_m", data.getM());

        // The switch is on only when D is exactly "1"; setMapData writes it back as "1" or "0".
        setting_switch.setChecked(data.getD().equals("1"));
    }

    private void initClick() {
        //返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDeviceHumidActivity.this.finish();
            }
        });

        //编辑名字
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
                HashMap<String, Object> body = new HashMap<>();
                body.put("mac", data.getMac());
                // substring(1) takes everything after the first character, while the other keys
                // take only the second; for a two-character number both give the same digit.
                body.put("h_" + data.getNumber().substring(1) + "_t", name);

                LogUtil.d(body.toString());

                LambdaUtils.getInstance().x_hydro_update_output_name(body, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failures are signalled by the "LambdaUtilsError:" prefix; the error
                        // dialog closes itself after 3000 ms and the name label keeps its old
                        // text.
                        if (result.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceHumidActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);

                            return;
                        }

                        // Only the label changes; the snapshot's name is left as it was.
                        tv_name.setText(name);
                    }
                });
            }
        });

        //状态选择
        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current label, two option labels and a title for the state
                // family. A state outside "1" to "4" skips setData, so the popup shows whatever it
                // held before.
                if (data.getState().equals("1") || data.getState().equals("2")) {
                    hydroDeviceHumidPopuWindow.setData(tv_state.getText().toString(), getString(R.string.exceeds_setpoint), getString(R.string.below_setpoint), getString(R.string.turn_on_device_when_humid_level));
                } else if (data.getState().equals("3") || data.getState().equals("4")) {
                    hydroDeviceHumidPopuWindow.setData(tv_state.getText().toString(), getString(R.string.auto), getString(R.string.off), getString(R.string.dehumidifier_only));
                }
                hydroDeviceHumidPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //选择
        hydroDeviceHumidPopuWindow.setOnRadioGroupCheckListener(new HydroDeviceHumidPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int id) {
                // rb_below always stores "INC" and rb_exceeds always stores "DEC", whichever
                // family the state is in; only the label differs. Switch visibility follows the
                // choice only for states "1"/"2". Any other id changes nothing.
                switch (id) {
                    case R.id.rb_below:
                        if (data.getState().equals("1") || data.getState().equals("2")) {
                            tv_state.setText(getString(R.string.below_setpoint));
                            ll_switch.setVisibility(View.GONE);
                        } else if (data.getState().equals("3") || data.getState().equals("4")) {
                            tv_state.setText(getString(R.string.off));
                        }
                        map.put("h_" + data.getNumber().substring(1, 2) + "_m", "INC");
                        break;
                    case R.id.rb_exceeds:
                        if (data.getState().equals("1") || data.getState().equals("2")) {
                            tv_state.setText(getString(R.string.exceeds_setpoint));
                            ll_switch.setVisibility(View.VISIBLE);
                        } else if (data.getState().equals("3") || data.getState().equals("4")) {
                            tv_state.setText(getString(R.string.auto));
                        }
                        map.put("h_" + data.getNumber().substring(1, 2) + "_m", "DEC");
                        break;
                }
            }
        });

        //保存
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without reading the wheels or sending anything.
                if (isDemo) {
                    HydroDeviceHumidActivity.this.finish();
                } else {
                    if (isConnect) {
                        loaddingDialog.startCountDown();
                        // setMapData must run before isModify, because isModify compares the map
                        // entries it writes. Example: day wheel "60" with S_d "60", night equal,
                        // mode untouched, and switch on with D "1" makes all four match, so the
                        // screen closes after 2 s with no call.
                        setMapData(data.getNumber().substring(1, 2));

                        if (!isModify(data.getNumber().substring(1, 2))) {
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    HydroDeviceHumidActivity.this.finish();
                                }
                            }, 2000);
                        } else {
                            // isSave is set as the call is sent. The screen closes when the
                            // subscription delivers the next device report, not here.
                            isSave = true;
                            // The whole field map is sent: mac plus the four keys of this output.
                            // Entries persist in the field across repeated saves.
                            LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Clearing the flag on failure stops a later device report
                                    // from closing the screen after the error is shown.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    } else {
                        // With no connection nothing is read or sent; only a short toast appears.
                        ToastUtil.showShort(HydroDeviceHumidActivity.this, "Disconnected");
                    }
                }
            }
        });
    }

    /**
     * Returns true when any of the four map entries differs from the snapshot. Objects.equals also
     * treats a missing entry and a null snapshot value as equal, and wheel text is compared after
     * trimming.
     */
    private boolean isModify(String num) {
        return !(Objects.equals(map.get("h_" + num + "_s_d"), data.getS_d()) && Objects.equals(map.get("h_" + num + "_s_n"), data.getS_n()) && Objects.equals(map.get("h_" + num + "_m"), data.getM()) && Objects.equals(map.get("h_" + num + "_d"), data.getD()));
    }

    /**
     * Reads the current wheel selections and the switch into the shared map under keys for output
     * num, along with the device mac. It overwrites the values from any earlier save.
     */
    public void setMapData(String num) {
        //传递的参数
        String h_a_s_d = wv_day.getSelectedText().toString().trim();
        String h_a_s_n = wv_night.getSelectedText().toString().trim();
        boolean h_a_d = setting_switch.isChecked();

        map.put("mac", data.getMac());
        map.put("h_" + num + "_s_d", h_a_s_d);
        map.put("h_" + num + "_s_n", h_a_s_n);
        map.put("h_" + num + "_d", h_a_d ? "1" : "0");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Input filter that returns "" to reject typed text and the source to accept it. It looks only
     * at the whole existing text, ignoring the insert position (dstart) and the replaced range
     * (dend).
     */
    class NumberFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = source.toString();
            String des = dest.toString();
            LogUtil.d(s + "===" + start + "===" + end + "===" + des + "===" + dstart + "===" + dend);

            // Once three characters exist, any new input is rejected.
            if (des.length() >= 3) {
                return "";
            } else if (des.length() == 2) {
                // With two existing characters that start with "9", only "0" is accepted: for dest
                // "95", source "3" is rejected and "0" goes through.
                if (des.substring(0, 1).equals("9") && !s.equals("0")) {
                    return "";
                }
            } else if (des.length() == 0) {
                // Into an empty field, input starting with "0" or "1" is rejected, such as "1" or
                // "15", while "2" is accepted; a one-character field accepts anything.
                if (!s.equals("")) {
                    String substring = s.substring(0, 1);

                    if (substring.equals("0") || substring.equals("1") || s.equals("0") || s.equals("1")) {
                        return "";
                    }
                }
            }
            return source;
        }
    }
}
