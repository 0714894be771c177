/*
 * Edits three dead-band values of a greenhouse general setting, temperature, humidity and CO2,
 * each chosen on a wheel. Stored temperature and humidity arrive as tenths, and temperature is
 * held in tenths of a Fahrenheit degree even when the display unit is Celsius. initData converts
 * stored values to wheel values, and setMapData converts the choices back. A save compares the
 * result with the stored data and finishes if nothing changed. Otherwise it sends a Lambda request
 * and waits for the device reply on the subscription opened in onResume and closed in onPause.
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
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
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

/**
 * 死区设置界面
 **/
public class GreenHouseDeadBandActivity extends BaseActivity {

    /**
     * Setting read from the intent's "data" extra. getTp_t gives the display unit ("C" or "F"),
     * and the t_db, h_db and c_db strings are what a save compares against.
     */
    private GreenHouseGeneralSettingJsonBean data;
    /**
     * Same roles as on the other greenhouse screens: isDemo skips sending, isConnect counts as
     * true when absent, and isSave marks a request that still waits for a reply.
     */
    private boolean isDemo, isController,isConnect, isSave = false;
    private ImageButton ib_back;
    private WheelView wv_temp, wv_humid, wv_co2;
    private TextView tv_temp_unit;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_dead_band);
        // The extras are read first because initWheelView and initData both branch on data's unit.
        data = (GreenHouseGeneralSettingJsonBean) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        initView();
        initWheelView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isDemo){
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if(isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            GreenHouseDeadBandActivity.this.finish();
                                        }
                                    }, 2000);
                                }else{
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable(){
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

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        wv_temp = findViewById(R.id.wv_temp);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        wv_humid = findViewById(R.id.wv_humid);
        wv_co2 = findViewById(R.id.wv_co2);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initWheelView(){
        // The wheel setup and the unit sign follow tp_t; any unit other than C or F sets neither.
        switch (data.getTp_t()){
            case "C":
                wv_temp.setData(1,8,1);
                tv_temp_unit.setText("℃");
                break;
            case "F":
                wv_temp.setData(1,15,1);
                tv_temp_unit.setText("℉");
                break;
        }
        wv_humid.setData(1,15,1);

        wv_co2.setData(10,250,10);
    }

    private void initData(){
        switch (data.getTp_t()){
            case "C":
                // Converts tenths of °F to whole °C with no 32-degree offset, since a dead band is
                // a difference. For example, "90" becomes 90/10 = 9, then 9/9*5 = 5.0, which
                // rounds to 5.
                int t_db_c0 = Math.round(Float.parseFloat(data.getT_db()) / 10 / 9 * 5);
                wv_temp.setDefaultText(String.valueOf(t_db_c0));
                break;
            case "F":
                // Integer division drops the tenths, so "45" becomes 4.
                int t_db_f0 = Integer.parseInt(data.getT_db()) / 10;
                wv_temp.setDefaultText(String.valueOf(t_db_f0));
                break;
        }

        // Humidity is stored in tenths too, so "50" becomes 5.
        int h_db = Integer.parseInt(data.getH_db()) / 10;
        wv_humid.setDefaultText(String.valueOf(h_db));

        // CO2 is stored in the same form the wheel shows, so it is preselected unchanged.
        wv_co2.setDefaultText(data.getC_db());
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GreenHouseDeadBandActivity.this.finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isDemo){
                    GreenHouseDeadBandActivity.this.finish();
                }else{
                    if(!isConnect){
                        ToastUtil.showShort(GreenHouseDeadBandActivity.this,"Disconnected");
                        return;
                    }
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> map = setMapData();
                    // The save counts as unchanged only when all three strings match the stored
                    // ones. The Celsius branch of setMapData writes back the stored t_db when the
                    // rounded value did not move, so rounding alone never counts as a change.
                    if(
                            (map.get("t_db") == null || map.get("t_db").equals(data.getT_db()))
                                    && (map.get("h_db") == null || map.get("h_db").equals(data.getH_db()))
                                    && (map.get("c_db") == null || map.get("c_db").equals(data.getC_db()))
                    ){
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                loaddingDialog.dismiss();
                                GreenHouseDeadBandActivity.this.finish();
                            }
                        }, 2000);
                        return;
                    }else{
                        isSave = true;
                        // The request is sent with the "greenhouse_general_setting" type. A result
                        // starting with "LambdaUtilsError:" clears isSave and shows the dialog's
                        // error; a success is finished by the subscription reply.
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_general_setting", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if(result.startsWith("LambdaUtilsError:")){
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 按照 aws lambda api 格式，设置提交数据
     */
    public HashMap<String, Object> setMapData(){
        // Builds the request from the wheels in the stored units: tenths for temperature and
        // humidity, and the CO2 text as shown.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        switch (data.getTp_t()){
            case "C":
                // A Celsius choice becomes tenths of °F. Choosing 3 gives round(3/5*9) =
                // round(5.4) = 5, which is sent as "50".
                float selectT = Float.parseFloat(wv_temp.getSelectedText());
                int t_c = Math.round(selectT / 5 * 9);
                // Because that rounding loses precision, the stored t_db is kept when it still
                // converts to the chosen value. For example, stored "54" gives 5.4/9*5 = 3.0,
                // which is 3, so choosing 3 sends "54" rather than "50".
                if(Math.round(Float.parseFloat(data.getT_db()) / 10 / 9 * 5) == Math.round(selectT)){
                    map.put("t_db", data.getT_db());
                }else{
                    map.put("t_db", String.valueOf(t_c * 10));
                }
                break;
            case "F":
                // A Fahrenheit choice is simply times 10, so 4 is sent as "40".
                int selectT2 = Integer.parseInt(wv_temp.getSelectedText());
                map.put("t_db", String.valueOf(selectT2 * 10));
                break;
        }

        // Humidity is multiplied by 10, so 5 is sent as "50", the inverse of initData.
        int selectH = Integer.parseInt(wv_humid.getSelectedText());
        map.put("h_db", String.valueOf(selectH * 10));

        map.put("c_db", wv_co2.getSelectedText());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
