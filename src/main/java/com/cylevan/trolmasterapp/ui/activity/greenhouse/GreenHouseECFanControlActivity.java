/*
 * Edits three values of a greenhouse general setting (temperature, humidity and CO2) with one
 * wheel each. The setting bean and the demo and connection flags arrive in the launching intent.
 * initWheelView and initData turn the stored strings into wheel positions, and setMapData turns
 * the selected positions back into strings for the save request. A save that changes nothing
 * closes the screen without a request; otherwise the "greenhouse_general_setting" call goes out,
 * and the device reply caught by the subscription made in onResume decides whether the screen
 * closes. The isSave flag links the save click, the Lambda error path and that reply.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseGeneralSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class GreenHouseECFanControlActivity extends BaseActivity {

    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the intent lacks the extra, so only an explicit false blocks saving.
     */
    private boolean isConnect;
    private GreenHouseGeneralSettingJsonBean data;
    /**
     * Set when a save request is sent, and cleared by the first device reply or by a Lambda error;
     * replies arriving while it is false are dropped.
     */
    private boolean isSave = false;

    private ImageButton ib_back;
    private WheelView wv_temp;
    private TextView tv_temp_unit;
    private WheelView wv_humid;
    private WheelView wv_co2;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_ecfan_control);

        // data must be non-null, because onResume, initWheelView, initData and setMapData all read
        // it without checks.
        data = (GreenHouseGeneralSettingJsonBean) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // initView must come first, since the wheel setup, the default values and the click
        // handlers all use the views it looks up.
        initView();
        initWheelView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {

                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> reply) {
                    // Only the first reply after a save is sent is acted on, and isSave is
                    // cleared at once so later replies are ignored. isSave is set as the save is
                    // sent, so a reply arriving before the Lambda result counts.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" shows success and closes the screen two seconds
                                // later. Any other value shows failure and only dismisses the
                                // dialog, so the wheels stay as chosen and the user can save
                                // again.
                                if (reply.getData().getTReply().equals("1")) {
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        wv_temp = findViewById(R.id.wv_temp);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        wv_humid = findViewById(R.id.wv_humid);
        wv_co2 = findViewById(R.id.wv_co2);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * The temperature wheel's range depends on the unit in tp_t. A unit other than "C" or "F"
     * leaves that wheel without data and the unit label unchanged. The humidity and CO2 ranges are
     * the same for both units.
     */
    private void initWheelView() {
        switch (data.getTp_t()) {
            case "C":
                wv_temp.setData(1, 5, 1);
                tv_temp_unit.setText("℃");
                break;
            case "F":
                wv_temp.setData(1, 9, 1);
                tv_temp_unit.setText("℉");
                break;
        }
        wv_humid.setData(1, 20, 1);
        wv_co2.setData(50, 300, 10);
    }

    /**
     * In Celsius the stored value is divided by 10, scaled by 8/15 and rounded, so "150" gives 15
     * / 15 * 8 = 8, and a missing value defaults to "10", giving round(0.533) = 1. Fahrenheit and
     * humidity use integer division by 10, so "50" shows 5, and a non-integer string makes
     * parseInt throw. CO2 is shown as stored, or "50" when missing.
     */
    private void initData() {
        switch (data.getTp_t()) {
            case "C":
                //15 = 8格 10 / 15 = 0.6667
                wv_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(data.getF_t_db() == null ? "10" : data.getF_t_db()) / 10 / 15 * 8)));
                break;
            case "F":
                wv_temp.setDefaultText(String.valueOf(Integer.parseInt(data.getF_t_db() == null ? "10" : data.getF_t_db()) / 10));
                break;
        }
        wv_humid.setDefaultText(String.valueOf(Integer.parseInt(data.getF_h_db() != null ? data.getF_h_db() : "10") / 10));
        wv_co2.setDefaultText(data.getF_c_db() == null ? "50" : data.getF_c_db());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                    ToastUtil.showShort(GreenHouseECFanControlActivity.this, "Disconnected");
                    return;
                }
                loaddingDialog.startCountDown();
                //在这里修改数据
                HashMap<String, Object> map = setMapData();
                //先判断数据有没有改变，没改变直接返回
                if ((map.get("f_t_db") == null || map.get("f_t_db").equals(data.getF_t_db()))
                        && (map.get("f_h_db") == null || map.get("f_h_db").equals(data.getF_h_db()))
                        && (map.get("f_c_db") == null || map.get("f_c_db").equals(data.getF_c_db()))) {
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000);
                    return;
                }
                isSave = true;
                // The Lambda callback only handles the error prefix; on success the screen waits
                // for the device reply in the subscription to finish the save.
                LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_general_setting", new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            //网络请求失败
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the save request from the wheels: mac, plus f_t_db, f_h_db and f_c_db as strings in
     * the stored scale. With a unit other than "C" or "F" no f_t_db is put, so the save check
     * treats temperature as unchanged.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        //在这里修改数据
        switch (data.getTp_t()) {
            case "C":
                // In Celsius the stored value is kept when it maps to the selected step, so
                // rounding alone never produces a change. Stored "75" gives 7.5 / 15 * 8 = 4, and
                // with 4 selected "75" is sent back. Otherwise the step is scaled back: 4 / 8 * 15
                // = 7.5, rounded to 8, times 10 gives "80".
                if (data.getF_t_db() != null && Math.round(Float.parseFloat(data.getF_t_db()) / 10 / 15 * 8) == Math.round(Float.parseFloat(wv_temp.getSelectedText()))) {
                    map.put("f_t_db", data.getF_t_db());
                } else {
                    map.put("f_t_db", String.valueOf(Math.round(Float.parseFloat(wv_temp.getSelectedText()) / 8 * 15) * 10));
                }
                break;
            case "F":
                // Fahrenheit and humidity positions are multiplied by 10, the inverse of
                // initData's integer division, so position 5 becomes "50".
                map.put("f_t_db", String.valueOf(Integer.parseInt(wv_temp.getSelectedText()) * 10));
                break;
        }
        map.put("f_h_db", String.valueOf(Integer.parseInt(wv_humid.getSelectedText()) * 10));
        map.put("f_c_db", wv_co2.getSelectedText());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is released on pause, and onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
