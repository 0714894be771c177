/*
 * Binds the greenhouse day and night setpoint screen, with wheel views for temperature, humidity
 * and CO2, and keeps the launch settings for the device. While the screen is in front it listens
 * for replies from the device identified by mac. A reply is acted on only while isSave is set; it
 * closes the loading dialog, and also the screen when the reply reports "1". Demo sessions never
 * subscribe.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class GreenHouseSetpointActivity extends BaseActivity {

    private ImageButton ib_back;
    private RadioGroup rg_set;
    private LinearLayout ll_day, ll_night;
    /**
     * Day and night each have their own temperature, humidity and CO2 wheels, held in ll_day and
     * ll_night.
     */
    private WheelView wv_day_temp, wv_day_humid, wv_day_co2, wv_night_temp, wv_night_humid, wv_night_co2;
    private TextView tv_day_temp_unit, tv_night_temp_unit;
    private Button btn_save;

    private LoaddingDialog loaddingDialog;

    /**
     * Device MAC from the launching Intent; it selects which device's replies onResume subscribes
     * to.
     */
    private String mac;
    /**
     * Temperature unit string passed in by the launching screen.
     */
    private String tp_unit;
    private boolean isDemo; //是否为demo
    private boolean isController;  //是否为controller用户
    private boolean isConnect;  //是否在线

    /**
     * Cleared by the first reply that arrives while it is set, so one reply settles one pending
     * save.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_setpoint);

        // Extras are read before initView and before onResume, which needs mac to subscribe.
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        tp_unit = intent.getStringExtra("tp_unit");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController = intent.getBooleanExtra("isController", false);
        // A missing extra counts as online.
        isConnect = intent.getBooleanExtra("isConnect", true);

        initView();

    }

    /**
     * Runs on every return to the front, after onCreate has read mac for the subscription key;
     * demo sessions skip it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            //订阅设备回复信息
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if (isSave) {
                        isSave = false;
                        // Reply callbacks may arrive off the main thread, so the dialog and finish
                        // calls are posted to the UI thread.
                        runOnUiThread(() -> {
                            if (response.getData().getTReply().equals("1")) { //发送成功
                                loaddingDialog.stopCountDown(true);
                                // The success state stays on screen for 2000 ms before the dialog
                                // closes and the screen finishes.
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
        rg_set = findViewById(R.id.rg_set);
        ll_day = findViewById(R.id.ll_day);
        wv_day_temp = findViewById(R.id.wv_day_temp);
        tv_day_temp_unit = findViewById(R.id.tv_day_temp_unit);
        wv_day_humid = findViewById(R.id.wv_day_humid);
        wv_day_co2 = findViewById(R.id.wv_day_co2);
        ll_night = findViewById(R.id.ll_night);
        wv_night_temp = findViewById(R.id.wv_night_temp);
        tv_night_temp_unit = findViewById(R.id.tv_night_temp_unit);
        wv_night_humid = findViewById(R.id.wv_night_humid);
        wv_night_co2 = findViewById(R.id.wv_night_co2);
        btn_save = findViewById(R.id.btn_save);

        // The dialog is created here, in onCreate, before onResume can deliver a reply that uses
        // it.
        loaddingDialog=new LoaddingDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lasts only while the screen is in front and is created again in
        // onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
