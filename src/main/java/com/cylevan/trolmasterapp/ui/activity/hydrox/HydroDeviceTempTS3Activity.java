/*
 * Shows one Hydro device temperature output so its name, mode and day/night temperature and
 * humidity setpoints can be edited, then sends the changes to the device. The intent supplies the
 * device snapshot and the demo, controller and connection flags. A shared request map collects the
 * mac and the "t_<n>_…" entries as the user edits. Saving compares that map with the snapshot and
 * closes at once if nothing changed. Otherwise it sends the map with update_iot_db and waits for a
 * reply on the device's subscription, which then closes the screen. Renaming is a separate call
 * that only updates the label.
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

public class HydroDeviceTempTS3Activity extends BaseActivity {

    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_number, tv_state;
    private EditText et_name;
    private LinearLayout ll_state_choose;
    private WheelView wv_day, wv_night, wv_day_humid, wv_night_humid;

    private Button btn_save;

    private SetNameDialog setNameDialog;
    private HydroDeviceTempPopuWindow hydroDeviceTempPopuWindow;

    /**
     * Snapshot of the output's saved settings from the intent; setpoints are compared against it
     * to detect edits.
     */
    private HydroDeviceData data;
    /**
     * isController controls whether the save button is visible; isDemo skips subscription and
     * sending; isConnect blocks saving when false.
     */
    private boolean isController, isDemo, isConnect;
    private LoaddingDialog loaddingDialog;
    //赋值
    private HashMap<String, Object> map = new HashMap<>();
    //判断是否保存
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_temp_ts3);
        // Views and dialogs must exist before initData fills them and initClick attaches
        // listeners, and initClick also needs the popup from initPopu.
        initView();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Subscribes only for real devices; onPause cancels it, so a reply arriving while the screen is
     * paused is not received here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            //监听订阅
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {

                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {

                    // isSave is set as update_iot_db is sent and cleared if it fails, so replies
                    // before a save or after a failed one are ignored; resetting it lets only the
                    // first reply close the screen.
                    if (isSave) {
                        isSave = false;

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                //停止计时
                                loaddingDialog.stopCountDown(true);
                                // The two-second delay keeps the loading dialog's result visible
                                // before the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000L);
                            }
                        });
                    }

                }

                @Override
                public void onFail(ApiException errorCode) {
                    LogUtil.e(errorCode.toString());
                }
            });
        }
    }

    //初始化弹窗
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
        wv_day_humid = findViewById(R.id.wv_day_humid);
        wv_night_humid = findViewById(R.id.wv_night_humid);
        ll_state_choose = findViewById(R.id.ll_state_choose);
        tv_state = findViewById(R.id.tv_state);

        btn_save = findViewById(R.id.btn_save);

        //dialog
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // The extra is required, since the following lines dereference data without a null check.
        data = (HydroDeviceData) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Missing connection state defaults to connected, so saving is allowed unless the caller
        // says otherwise.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName());
        tv_number.setText(data.getNumber());

        //单位
        switch (data.getUnit()) {
            case "C":
                // Celsius wheels run 5 to 37 in steps of 1.
                wv_day.setData(5, 37,1);
                wv_night.setData(5, 37,1);
                wv_day.setTextUnit(" \u2103");
                wv_night.setTextUnit(" \u2103");
                //默认值
                wv_day.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_d()) / 10));
                // Stored setpoints are tenths of °F, so both values are divided by 10 and
                // converted to Celsius for display; "770" becomes 77.0 °F before conversion.
                wv_night.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(data.getS_n()) / 10));

                break;
            case "F":
                // Fahrenheit wheels run 40 to 100 in steps of 1; any unit other than "C" or "F"
                // leaves the temperature wheels unset.
                wv_day.setData(40, 100,1);
                wv_night.setData(40, 100,1);
                wv_day.setTextUnit(" \u2109");
                wv_night.setTextUnit(" \u2109");
                //默认值
                wv_day.setDefaultText(String.valueOf(Integer.parseInt(data.getS_d()) / 10));
                // Integer division truncates, so a stored "775" shows as 77.
                wv_night.setDefaultText(String.valueOf(Integer.parseInt(data.getS_n()) / 10));

                break;
        }

        // Humidity wheels run 20 to 99 and take the stored strings as defaults without scaling.
        wv_day_humid.setData(20, 99,1);
        wv_day_humid.setDefaultText(data.getH_s_d());
        wv_night_humid.setData(20, 99,1);
        wv_night_humid.setDefaultText(data.getH_s_n());

        // Any mode other than "DEC", including "INC", shows as off.
        tv_state.setText(getString(data.getM().equals("DEC") ? R.string.auto : R.string.off));

        //赋值
        map.put("t_" + data.getNumber().substring(1, 2) + "_m", data.getM());

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //名称修改
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置默认名称
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });

        //名称修改确认
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(final String name) {
                //请求
                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", data.getMac());
                // This key uses every character after the first of the number, while the mode and
                // setpoint keys use only the second character.
                map.put("t_" + data.getNumber().substring(1) + "_t", name);
                LogUtil.d(map.toString());
                // The rename request uses its own local map, so it does not touch the shared save
                // map.
                LambdaUtils.getInstance().x_hydro_update_output_name(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            // On an error result, the dialog closes itself after three seconds and
                            // the shown name stays unchanged.
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceTempTS3Activity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            //计时关闭
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000L);

                            //对接失败
                            return;
                        }

                        // The label changes only after a successful result.
                        tv_name.setText(name);

                    }
                });
            }
        });

        //选择状态
        ll_state_choose.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // The popup receives the current state text so it can preselect a choice, plus the
                // three option labels.
                hydroDeviceTempPopuWindow.setData(tv_state.getText().toString(), getString(R.string.auto), getString(R.string.off), getString(R.string.auto_ac_system));
                hydroDeviceTempPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //选择状态
        hydroDeviceTempPopuWindow.setOnRadioGroupCheckListener(new HydroDeviceTempPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                // Only these two ids change the mode; any other id leaves the label and map
                // unchanged.
                switch (checkId) {
                    case R.id.rb_below:
                        tv_state.setText(getString(R.string.off));
                        map.put("t_" + data.getNumber().substring(1, 2) + "_m", "INC");
                        break;
                    case R.id.rb_exceeds:
                        tv_state.setText(getString(R.string.auto));
                        map.put("t_" + data.getNumber().substring(1, 2) + "_m", "DEC");
                        break;
                }
            }
        });

        //保存按钮
        btn_save.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                // In demo mode nothing is sent.
                if (isDemo) {
                    finish();
                } else {

                    if (!isConnect) {
                        ToastUtil.showShort(HydroDeviceTempTS3Activity.this, "Disconnected");
                        return;
                    }

                    // The countdown starts before the unchanged check, so the loading dialog
                    // appears in both the unchanged path and the send path.
                    loaddingDialog.startCountDown();

                    // The map must be filled before isModify compares it with the snapshot.
                    setMapData(data.getNumber().substring(1, 2));

                    //判断是否更改（isModify 为 true 表示未更改）
                    if (isModify(data.getNumber().substring(1, 2))) {

                        //停止计时
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2000L);

                        return;
                    }

                    //发送请求
                    isSave = true;
                    // A successful result does not close the screen; closing happens only when the
                    // subscription reply arrives while isSave is still set.
                    LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Failure clears isSave so a later device reply cannot close the
                            // screen.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                                //对接失败
                            }
                        }
                    });
                }
            }
        });
    }


    //赋值
    public void setMapData(String number) {
        //赋值
        map.put("mac", data.getMac());
        //赋值
        switch (tv_state.getText().toString()) {
            // Only the exact texts "AUTO" and "OFF" are matched; any other label text keeps the
            // mode already stored by initData or the popup.
            case "AUTO":
                map.put("t_" + number + "_m", "DEC");
                break;
            case "OFF":
                map.put("t_" + number + "_m", "INC");
                break;
        }
        // The selected wheel texts are trimmed and parsed below, so they must be numeric strings.
        String day = wv_day.getSelectedText().toString().trim();
        String night = wv_night.getSelectedText().toString().trim();

        // Values go back in tenths of °F: "77" in F becomes "770". The C case converts back to
        // Fahrenheit and rounds the product, so its string is a whole number too, e.g. "770".
        switch (data.getUnit()) {
            case "C":
                map.put("t_" + number + "_s_d", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(day)) * 10)));
                map.put("t_" + number + "_s_n", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(night)) * 10)));
                break;
            case "F":
                map.put("t_" + number + "_s_d", String.valueOf(Integer.parseInt(day) * 10));
                map.put("t_" + number + "_s_n", String.valueOf(Integer.parseInt(night) * 10));
                break;
        }

        // Humidity values are sent unscaled, matching how they were read in initData.
        map.put("t_" + number + "_h_s_d", wv_day_humid.getSelectedText().toString().trim());
        map.put("t_" + number + "_h_s_n", wv_night_humid.getSelectedText().toString().trim());

        LogUtil.d(map.toString());
    }

    //判断是否有进行编辑（全部相同时返回 true）
    private boolean isModify(String num) {
        // Every entry is compared as an object with the snapshot's strings, so a setpoint rebuilt
        // from a truncated display counts as changed. For example, "775" shows as 77 and is
        // rebuilt as "770". The _d entry is compared only when the map contains it.
        return Objects.equals(map.get("t_" + num + "_m"), data.getM()) && Objects.equals(map.get("t_" + num + "_s_d"), data.getS_d()) && Objects.equals(map.get("t_" + num + "_s_n"), data.getS_n())
                && Objects.equals(map.get("t_" + num + "_h_s_d"), data.getH_s_d()) && Objects.equals(map.get("t_" + num + "_h_s_n"), data.getH_s_n()) && (!map.containsKey("t_" + num + "_d") || Objects.equals(map.get("t_" + num + "_d"), data.getD()));
    }

    /**
     * Cancels the subscription made in onResume, keeping the two paired across pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //关闭订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
