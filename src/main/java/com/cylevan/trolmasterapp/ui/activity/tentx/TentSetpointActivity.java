/*
 * Lets the user change a tent's day and night temperature, humidity and CO2 setpoints on wheel
 * pickers, and sends only the changed values through LambdaUtils.tentx_project. The Intent
 * supplies the stored setpoints, the device mac, the temperature unit and the demo and connection
 * flags. initData seeds the wheels from the stored values, and setMapData converts the selections
 * back to the stored units to build the request. The device's answer comes through the
 * SubscriptionUtil subscription held between onResume and onPause. isSave ties a save click to the
 * first reply that follows, which drives LoaddingDialog either to success and a close or to
 * failure. In demo mode no subscription is made and saving just closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * tentx 设定点 Activity
 */
public class TentSetpointActivity extends BaseActivity {

    private RadioGroup rg_set;
    private LinearLayout ll_day;
    private WheelView wv_day_temp;
    private TextView tv_day_temp_unit;
    private WheelView wv_day_humid;
    private WheelView wv_day_co2;
    private LinearLayout ll_night;
    private WheelView wv_night_temp;
    private TextView tv_night_temp_unit;
    private WheelView wv_night_humid;
    private WheelView wv_night_co2;
    private ImageButton ib_back;
    private Button btn_save;

    private TentXJsonBean.BodyDTO.SetpointDTO data;
    private String mac;
    private String tp_unit;
    private boolean isDemo;
    private boolean isController;
    /**
     * Set when a save request goes out, and cleared by a Lambda error or by the first subscription
     * reply. It is written in the click handler and read in the subscription callback.
     */
    private boolean isSave = false;
    /**
     * Defaults to true when the caller omits the extra, so the save path then assumes a
     * connection.
     */
    private boolean isConnect;
    private LoaddingDialog loaddingDialog;
    /**
     * Reused by every save. setMapData clears it before refilling it.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_setpoint);


        // The extras are read before initView and initData because initData seeds the wheels from
        // data and tp_unit.
        data = (TentXJsonBean.BodyDTO.SetpointDTO) getIntent().getSerializableExtra("data");
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        initView();
        initData();
        initClick();
    }


    /**
     * The subscription lives from onResume until onPause, so device replies are only received while
     * this screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //先注册subscription，防止修改数值后无从得知
        if (!isDemo) {
            // Subscribes by device mac. In demo mode nothing is subscribed, though onPause still
            // cancels.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a sent request is handled. isSave is cleared
                    // at once, so later replies are ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {//由于更新UI必须运行在主线程中
                            @Override
                            public void run() {
                                // A TReply of "1" takes the success path. Any other value shows
                                // failure and keeps the screen open.
                                if (response.getData().getTReply().equals("1")) {
                                    //修改成功
                                    loaddingDialog.stopCountDown(true);
                                    // The dialog keeps its result text for 2000 ms before it
                                    // closes and the screen finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //保持成功后两秒居中文本再销毁，
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //保持失败后两秒居中文本再销毁，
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
                    // A subscription error is only logged, and the dialog is left as it is.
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


        // One dialog is created here and reused for every save.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        // Temperatures are stored in tenths. Under "F" a stored "755" becomes 75.5 and Math.round
        // gives 76, while under "C" the 75.5 goes through ToolUtils.FToC first and that result is
        // rounded. The wheels run 5 to 38 under "C" and 40 to 100 under "F", in steps of 1.
        switch (tp_unit) {
            case "C":
                wv_day_temp.setData(5, 38, 1);
                wv_day_temp.setDefaultText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getTemperature().getT_s_d()) / 10)))));
                wv_night_temp.setData(5, 38, 1);
                wv_night_temp.setDefaultText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getTemperature().getT_s_n()) / 10)))));
                tv_day_temp_unit.setText("℃");
                tv_night_temp_unit.setText("℃");
                break;
            case "F":
                wv_day_temp.setData(40, 100, 1);
                wv_day_temp.setDefaultText(String.valueOf(Math.round(Double.parseDouble(data.getTemperature().getT_s_d()) / 10)));
                wv_night_temp.setData(40, 100, 1);
                wv_night_temp.setDefaultText(String.valueOf(Math.round(Double.parseDouble(data.getTemperature().getT_s_n()) / 10)));
                tv_day_temp_unit.setText("℉");
                tv_night_temp_unit.setText("℉");
                break;
        }
        wv_day_humid.setData(20, 99, 1);
        // Humidity uses integer division, so "655" is cut down to 65 rather than rounded.
        // setMapData compares against the same cut-down value.
        wv_day_humid.setDefaultText(String.valueOf(Integer.parseInt(data.getHumidity().getH_s_d()) / 10));
        wv_day_co2.setData(400, 2500, 10);
        // CO2 is shown without scaling, on a wheel from 400 to 2500 in steps of 10.
        wv_day_co2.setDefaultText(data.getCo2().getC_s_d());
        wv_night_humid.setData(20, 99, 1);
        wv_night_humid.setDefaultText(String.valueOf(Integer.parseInt(data.getHumidity().getH_s_n()) / 10));
        wv_night_co2.setData(400, 2500, 10);
        wv_night_co2.setDefaultText(data.getCo2().getC_s_n());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switching tabs only changes visibility. Both the day and night wheels keep their
        // selections, and setMapData reads all of them.
        rg_set.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_day) {
                    ll_day.setVisibility(View.VISIBLE);
                    ll_night.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_night) {
                    ll_day.setVisibility(View.GONE);
                    ll_night.setVisibility(View.VISIBLE);
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {//对params赋值
            @Override
            public void onClick(View v) {
                // Demo mode closes without sending anything or touching the dialog.
                if (isDemo) {
                    finish();
                } else {
                    // While disconnected the map is built, but no request is sent and the dialog
                    // is never started.
                    if (!isConnect) {
                        ToastUtil.showShort(TentSetpointActivity.this, "Disconnected");
                        setMapData();
                        return;
                    }
                    // The countdown starts before the map is built, so both the unchanged path and
                    // the request path can stop it.
                    loaddingDialog.startCountDown();
                    setMapData();
                    //没有修改任何设定值时不发送请求
                    if ((map.get("t_s_d") == null || map.get("t_s_d").equals(data.getTemperature().getT_s_d())) &&
                            (map.get("t_s_n") == null || map.get("t_s_n").equals(data.getTemperature().getT_s_n())) &&
                            (map.get("h_s_d") == null || map.get("h_s_d").equals(data.getHumidity().getH_s_d())) &&
                            (map.get("h_s_n") == null || map.get("h_s_n").equals(data.getHumidity().getH_s_n())) &&
                            (map.get("c_s_d") == null || map.get("c_s_d").equals(data.getCo2().getC_s_d())) &&
                            (map.get("c_s_n") == null || map.get("c_s_n").equals(data.getCo2().getC_s_n()))) {
                        // Nothing differs from the stored setpoints, so success is reported
                        // without a request. Every key present in map is compared value by
                        // value, not only by absence.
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
                    // isSave is set as the request is sent and cleared by a "LambdaUtilsError:"
                    // result. That lets the subscription treat the next device reply as the answer
                    // to this save.
                    isSave = true;
                    // The callback only handles errors. A successful save is confirmed by the
                    // device reply through the subscription, not by this result.
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Clearing isSave here means a later device reply is not taken as the
                            // answer to this save.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * This builds the request map. Setpoints are added only when they differ from the stored
     * strings, and the map is cleared first.
     */
    private void setMapData() {
        // Without the clear, a setpoint key from an earlier attempt would stay in the map and be
        // sent again.
        map.clear();
        map.put("mac", mac);
        map.put("func", "set_tentx_general");
        // Describes the client as "Android_<release>_<brand>_<model>_V<app version name>".
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct", "3");
        switch (tp_unit) {
            case "C":
                // The Celsius wheel value is converted back to Fahrenheit and sent in tenths,
                // rounded to a whole number. A wheel still showing the stored value is not sent.
                String t_s_d1 = String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_day_temp.getSelectedText())) * 10));
                // Both tests must pass before the key is added: the computed tenths must differ
                // from the stored string, and the wheel text must differ from what initData
                // displayed.
                if (!t_s_d1.equals(data.getTemperature().getT_s_d()) && !wv_day_temp.getSelectedText().equals(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getTemperature().getT_s_d()) / 10)))))) {
                    map.put("t_s_d", t_s_d1);
                }

                String t_s_n1 = String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_night_temp.getSelectedText())) * 10));
                if (!t_s_n1.equals(data.getTemperature().getT_s_n()) && !wv_night_temp.getSelectedText().equals(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getTemperature().getT_s_n()) / 10)))))) {
                    map.put("t_s_n", t_s_n1);
                }
                break;
            case "F":
                // F wheel values are whole degrees times ten. A stored "755" shows as 76 and reads
                // back as "760", but a wheel still showing 76 is not sent.
                String t_s_d2 = String.valueOf(Integer.parseInt(wv_day_temp.getSelectedText()) * 10);
                // Choosing 77 gives "770". It is sent only if that differs from the stored string
                // and 77 is not the value initData displayed.
                if (!t_s_d2.equals(data.getTemperature().getT_s_d()) && !wv_day_temp.getSelectedText().equals(String.valueOf(Math.round(Double.parseDouble(data.getTemperature().getT_s_d()) / 10)))) {
                    map.put("t_s_d", t_s_d2);
                }

                String t_s_n2 = String.valueOf(Integer.parseInt(wv_night_temp.getSelectedText()) * 10);
                if (!t_s_n2.equals(data.getTemperature().getT_s_n()) && !wv_night_temp.getSelectedText().equals(String.valueOf(Math.round(Double.parseDouble(data.getTemperature().getT_s_n()) / 10)))) {
                    map.put("t_s_n", t_s_n2);
                }

                break;
        }

        // Humidity goes back in tenths. 65 becomes "650", which differs from a stored "655", but a
        // wheel still showing 65 is not sent.
        String h_s_d = String.valueOf(Integer.parseInt(wv_day_humid.getSelectedText()) * 10);
        // With a stored "600" and the wheel moved to 70, "700" differs from "600" and 70 differs
        // from 60, so h_s_d becomes "700".
        if (!h_s_d.equals(data.getHumidity().getH_s_d()) && !wv_day_humid.getSelectedText().equals(String.valueOf(Integer.parseInt(data.getHumidity().getH_s_d()) / 10))) {
            map.put("h_s_d", h_s_d);
        }
        String h_s_n = String.valueOf(Integer.parseInt(wv_night_humid.getSelectedText()) * 10);
        if (!h_s_n.equals(data.getHumidity().getH_s_n()) && !wv_night_humid.getSelectedText().equals(String.valueOf(Integer.parseInt(data.getHumidity().getH_s_n()) / 10))) {
            map.put("h_s_n", h_s_n);
        }
        String c_s_d = wv_day_co2.getSelectedText();
        // CO2 is compared with the stored string alone, with no second check against the displayed
        // text.
        if (!c_s_d.equals(data.getCo2().getC_s_d())) {
            map.put("c_s_d", c_s_d);
        }
        String c_s_n = wv_night_co2.getSelectedText();
        if (!c_s_n.equals(data.getCo2().getC_s_n())) {
            map.put("c_s_n", c_s_n);
        }
        // Logs the finished map as JSON, including the mac and platform fields.
        LogUtil.d(new Gson().toJson(map));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe in onResume, so no reply is handled while the screen is
        // paused.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base class, because the subscription is already cancelled in
        // onPause.
        super.onStop();
    }


}
