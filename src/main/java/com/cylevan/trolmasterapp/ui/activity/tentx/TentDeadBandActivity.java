/*
 * Lets the user view and change a tent controller's temperature, humidity and CO2 deadbands on
 * three wheel pickers. onCreate reads the device MAC, temperature unit and mode flags from the
 * intent, then sets up the views, the wheel ranges and the current values. In live mode those
 * values come from a LambdaUtils read request, whose JSON fills tentDeadbandJsonBean. Saving
 * builds the shared map in setMapData and sends it only when a value differs from what was read.
 * It then waits for the device's reply through the subscription opened in onResume and cancelled
 * in onPause. Demo mode fills the wheels from a fixed JSON reply and never subscribes or sends
 * requests.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentDeadbandJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class TentDeadBandActivity extends BaseActivity{
    
    /**
     * These are the wheel pickers whose selected text is the deadband the user sees and saves. The
     * scale of the temperature wheel depends on tp_unit.
     */
    private WheelView wv_temp,wv_humid,wv_co2;
    private TextView tv_temp_unit;
    private Button btn_save;
    private ImageButton ib_back;

    /**
     * mac identifies the device in every request and in the subscription. tp_unit is expected to
     * be "C" or "F": any other value leaves the temperature wheel without data and keeps t_db out
     * of the save map, and a null value makes each switch on it throw NullPointerException.
     */
    private String mac,tp_unit;

    /**
     * Holds the last values read from the device, or the demo reply. It stays null until a live
     * read succeeds, and while it is null the save button does nothing.
     */
    private TentDeadbandJsonBean tentDeadbandJsonBean;
    /**
     * The request map for saves is reused across clicks. setMapData overwrites the same keys each
     * time, and the save check reads them back.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is set only as a save request is sent and cleared if it returns an error, so
     * subscription replies that arrive at any other time are ignored.
     */
    private boolean isDemo,isController,isConnect,isSave = false;
    private LoaddingDialog loaddingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_dead_band);

        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // isConnect defaults to true when the extra is absent, so only an explicit false blocks
        // saving.
        isConnect = getIntent().getBooleanExtra("isConnect",true);

        // initView must run first because the later steps use the views and the dialog it creates.
        // The wheel ranges are set before initData picks default values on them.
        initView();
        initWheelView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode skips the subscription because it never sends a save request.
        if(!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // A reply is acted on once per save. The flag is cleared before handling, so a
                    // second reply for the same save is ignored.
                    if(isSave){
                        isSave = false;
                        // The dialog and finish calls are posted with runOnUiThread, so they run
                        // on the main thread whatever thread delivers the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the dialog shows the result
                                // for 2000 ms and then the activity closes. Any other reply shows
                                // failure for 2000 ms and leaves the screen open so the user can
                                // try again.
                                if((response.getData()).getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    },2000);
                                }else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription failure is only logged. The dialog and isSave are left as
                    // they are.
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
        // For Celsius, the 8 passed here matches the /15*8 scaling in initData and setMapData. For
        // Fahrenheit, the 15 matches plain division by ten.
        switch (tp_unit){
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
        // CO2 is shown and sent as the raw c_db text, with no scaling, unlike temperature and
        // humidity.
        wv_co2.setData(10,250,10);
    }

    private void initData(){
        if(isDemo){
            // The demo values trace as follows: t_db "30" gives round(30/10/15*8) = round(1.6) = 2
            // in Celsius or 30/10 = 3 in Fahrenheit, h_db "10" gives 1, and c_db "50" is shown as
            // is.
            tentDeadbandJsonBean = new Gson().fromJson("{\"statusCode\":200,\"body\":{\"t_db\":\"30\",\"h_db\":\"10\",\"c_db\":\"50\"}}",TentDeadbandJsonBean.class);
            switch (tp_unit){
                case "C":
                    wv_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(tentDeadbandJsonBean.getBody().getT_db())/10/15*8)));
                    break;
                case "F":
                    // Integer division drops the remainder, so a stored "35" would show as 3.
                    wv_temp.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getT_db())/10));
                    break;
            }
            wv_humid.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getH_db())/10));
            wv_co2.setDefaultText(tentDeadbandJsonBean.getBody().getC_db());
        }else {
            // The dialog stays up until the read returns. On an error result lambdaError is called
            // instead of dismiss.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A local map shadows the field, so the read request's keys never end up in
                    // later save requests.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("func","tentx_deadband");
                    map.put("mac",mac);
                    map.put("direct","2");
                    map.put("platform","Android");
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result starting with "LambdaUtilsError:" marks a failed call.
                            // tentDeadbandJsonBean then stays null, which keeps the save button
                            // inert.
                            if(result.startsWith("LambdaUtilsError:")){
                                loaddingDialog.lambdaError();
                                return;
                            }
                            tentDeadbandJsonBean = new Gson().fromJson(result, TentDeadbandJsonBean.class);
                            switch (tp_unit) {
                                case "C":
                                    // scale the stored deadband (tenths, 1..15 range) onto the Celsius wheel (1..8)
                                    wv_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(tentDeadbandJsonBean.getBody().getT_db())/10/15*8)));
                                    break;
                                case "F":
                                    wv_temp.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getT_db())/10));
                                    break;
                            }
                            // Humidity is stored in tenths of the wheel value: "100" shows as 10,
                            // and setMapData multiplies by ten on the way back.
                            wv_humid.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getH_db())/10));
                            wv_co2.setDefaultText(tentDeadbandJsonBean.getBody().getC_db());
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }

    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order. Demo mode just closes, a disconnected device shows a
                // toast, and nothing is sent before the first read has succeeded.
                if(isDemo){
                    finish();
                    return;
                }
                if(!isConnect){
                    ToastUtil.showShort(TentDeadBandActivity.this,"Disconnected");
                    return;
                }
                if(tentDeadbandJsonBean == null){
                    return;
                }
                // The countdown starts before the comparison. The unchanged branch below ends it
                // at once with stopCountDown(true).
                loaddingDialog.startCountDown();
                setMapData();
                // Only a changed value triggers a request. Each key is compared as a String with
                // the value read from the device, and an absent key counts as unchanged.
                if((map.get("t_db") != null && !map.get("t_db").equals(tentDeadbandJsonBean.getBody().getT_db())) || (map.get("h_db") != null && !map.get("h_db").equals(tentDeadbandJsonBean.getBody().getH_db())) || (map.get("c_db") != null && !map.get("c_db").equals(tentDeadbandJsonBean.getBody().getC_db()))){
                    // The device's actual answer arrives later through the subscription
                    // callback set up in onResume, and counts once the request is sent.
                    isSave = true;
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only failures are handled here, and success waits for the
                            // subscription reply. Clearing isSave stops a later reply from closing
                            // the screen.
                            if(result.startsWith("LambdaUtilsError:")){
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }else {
                    // Nothing changed, so no request is sent. The dialog shows success for 2000 ms
                    // and then the activity closes.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    },2000);
                }
            }
        });
    }

    public void setMapData(){
        // With tp_unit "C" or "F", every key is rewritten on each call, so the reused map carries
        // no value from an earlier save.
        map.put("mac",mac);
        map.put("func","set_tentx_general");
        // The platform value joins the OS release, brand, model and app version name with
        // underscores.
        map.put("platform","Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct","3");
        switch (tp_unit){
            case "C":
                // Inverse of the read scaling: wheel 2 gives 2/8*15 = 3.75, which rounds to 4 and
                // is sent as "40". A wheel still showing the stored value sends that value back.
                if(String.valueOf(Math.round(Float.parseFloat(tentDeadbandJsonBean.getBody().getT_db())/10/15*8)).equals(wv_temp.getSelectedText())){
                    map.put("t_db",tentDeadbandJsonBean.getBody().getT_db());
                }else {
                    map.put("t_db",String.valueOf(Math.round((Float.parseFloat(wv_temp.getSelectedText())/8*15)) * 10));
                }
                break;
            case "F":
                // Fahrenheit maps one to one with the read path: wheel 3 becomes "30".
                map.put("t_db",String.valueOf(Integer.parseInt(wv_temp.getSelectedText()) * 10));
                break;
        }
        map.put("h_db",String.valueOf(Integer.parseInt(wv_humid.getSelectedText()) * 10));
        // The CO2 text goes out unchanged, so it equals the stored c_db only when the wheel shows
        // exactly the same string.
        map.put("c_db",wv_co2.getSelectedText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
