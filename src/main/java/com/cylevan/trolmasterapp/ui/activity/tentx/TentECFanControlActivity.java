/*
 * Lets the user view and change two temperature and humidity values, stored under f_t_db and
 * f_h_db, on two wheel pickers. It follows the same read, compare and save flow as the deadband
 * screen. initData reads the device values into tentDeadbandJsonBean through LambdaUtils, and
 * setMapData turns the wheels back into strings in the shared map. A changed value is sent with
 * isSave set, so the reply from the subscription opened in onResume can close the screen. Demo
 * mode fills the wheels from a fixed JSON reply and never subscribes or sends requests.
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

public class TentECFanControlActivity extends BaseActivity{

    /**
     * The selected text of these wheels becomes f_t_db and f_h_db in setMapData.
     */
    private WheelView wv_temp,wv_humid;
    private TextView tv_temp_unit;
    private Button btn_save;
    private ImageButton ib_back;

    /**
     * tp_unit is expected to be "C" or "F": any other value leaves the temperature wheel without
     * data and keeps f_t_db out of the map. A null value makes each switch on it throw
     * NullPointerException.
     */
    private String mac,tp_unit;

    /**
     * Holds the values read from the device, or the demo reply. It is reset to null when a read
     * returns no body, which keeps the save button inert.
     */
    private TentDeadbandJsonBean tentDeadbandJsonBean;
    /**
     * The request map for saves is reused across clicks. setMapData rewrites its keys each time,
     * and the save check reads them back.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is set only as a save request is sent and cleared if it returns an error, so
     * subscription replies at other times are ignored.
     */
    private boolean isDemo,isController,isConnect,isSave = false;
    private LoaddingDialog loaddingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_ecfan_control);

        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // isConnect defaults to true when the extra is absent, so only an explicit false blocks
        // saving.
        isConnect = getIntent().getBooleanExtra("isConnect",true);

        // initView must run first because the later steps use its views and dialog. The wheel
        // ranges are set before initData picks defaults on them.
        initView();
        initWheelView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // A reply is handled once per save, because the flag is cleared before the UI
                    // work is posted.
                    if(isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" shows success for 2000 ms and then closes the
                                // screen. Any other reply shows failure for 2000 ms and keeps the
                                // screen open for another try.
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
                    // A subscription failure is only logged, and isSave and the dialog are left
                    // unchanged.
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
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initWheelView(){
        // For Celsius, the 5 passed here matches the /15*8 scaling, and the largest value a
        // Celsius save sends, "90", reads back as 5. For Fahrenheit, the 9 matches plain division
        // by ten.
        switch (tp_unit){
            case "C":
                wv_temp.setData(1,5,1);
                tv_temp_unit.setText("℃");
                break;
            case "F":
                wv_temp.setData(1,9,1);
                tv_temp_unit.setText("℉");
                break;
        }
        wv_humid.setData(1,20,1);
    }

    private void initData(){
        if(isDemo){
            // The demo reply has only t_db, h_db and c_db, so demo mode fills the wheels from
            // those fields rather than from f_t_db and f_h_db. That gives round(30/10/15*8) = 2 in
            // Celsius, 3 in Fahrenheit, and 1 for humidity.
            tentDeadbandJsonBean = new Gson().fromJson("{\"statusCode\":200,\"body\":{\"t_db\":\"30\",\"h_db\":\"10\",\"c_db\":\"50\"}}",TentDeadbandJsonBean.class);
            switch (tp_unit){
                case "C":
                    wv_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(tentDeadbandJsonBean.getBody().getT_db())/10/15*8)));
                    break;
                case "F":
                    wv_temp.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getT_db())/10));
                    break;
            }
            wv_humid.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getH_db())/10));
        }else {
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A local map shadows the field, so the read request's keys never reach later
                    // save requests.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("func","tentx_deadband");
                    map.put("mac",mac);
                    map.put("direct","2");
                    map.put("platform","Android");
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result starting with "LambdaUtilsError:" marks a failed call, and
                            // tentDeadbandJsonBean keeps its previous value, which is null on the
                            // first read.
                            if(result.startsWith("LambdaUtilsError:")){
                                loaddingDialog.lambdaError();
                                return;
                            }
                            tentDeadbandJsonBean = new Gson().fromJson(result, TentDeadbandJsonBean.class);
                            // A reply with no body is treated like a failed call. This lets the
                            // code below, and setMapData, use getBody() without checking for null.
                            if(tentDeadbandJsonBean == null || tentDeadbandJsonBean.getBody() == null){
                                tentDeadbandJsonBean = null;
                                loaddingDialog.lambdaError();
                                return;
                            }
                            switch (tp_unit) {
                                case "C":
                                    // missing values fall back to "10"; the stored value is scaled from the 1..15 range to 1..8
                                    wv_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(tentDeadbandJsonBean.getBody().getF_t_db() == null ? "10" : tentDeadbandJsonBean.getBody().getF_t_db())/10/15*8)));
                                    break;
                                case "F":
                                    // Fahrenheit shows f_t_db divided by ten using integer
                                    // division, so the "10" fallback shows as 1 and "35" shows as
                                    // 3.
                                    wv_temp.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getF_t_db() == null ? "10" : tentDeadbandJsonBean.getBody().getF_t_db())/10));
                                    break;
                            }
                            // Humidity uses the same "10" fallback, shown as 1. A stored "200"
                            // shows as 20.
                            wv_humid.setDefaultText(String.valueOf(Integer.parseInt(tentDeadbandJsonBean.getBody().getF_h_db() == null ? "10" : tentDeadbandJsonBean.getBody().getF_h_db())/10));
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
                // The checks run in order: demo mode just closes, a disconnected device shows a
                // toast, and nothing is sent until a read has succeeded.
                if(isDemo){
                    finish();
                    return;
                }
                if(!isConnect){
                    ToastUtil.showShort(TentECFanControlActivity.this,"Disconnected");
                    return;
                }
                if(tentDeadbandJsonBean == null){
                    return;
                }
                // The countdown starts before the comparison. The unchanged branch ends it at once
                // with stopCountDown(true).
                loaddingDialog.startCountDown();
                setMapData();
                // Only a changed value is sent. When the stored f_t_db or f_h_db is null, equals
                // against null is false, so the non-null map value counts as a change even if the
                // wheel was never moved.
                if((map.get("f_t_db") != null && !map.get("f_t_db").equals(tentDeadbandJsonBean.getBody().getF_t_db())) || (map.get("f_h_db") != null && !map.get("f_h_db").equals(tentDeadbandJsonBean.getBody().getF_h_db()))){
                    // The device's answer arrives later through the subscription callback in
                    // onResume, and counts once the request is sent.
                    isSave = true;
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only failures are handled here, and success waits for the
                            // subscription reply. Clearing isSave keeps a later reply from closing
                            // the screen.
                            if(result.startsWith("LambdaUtilsError:")){
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }else {
                    // Nothing changed, so no request is sent. Success shows for 2000 ms and then
                    // the activity closes.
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
        // With tp_unit "C" or "F", every key is rewritten on each call, so no value from an
        // earlier save remains in the map.
        map.put("mac",mac);
        map.put("func","set_tentx_general");
        // The platform value joins the OS release, brand, model and app version name with
        // underscores.
        map.put("platform","Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct","3");
        switch (tp_unit){
            case "C":
                // Wheel 5 gives 5/8*15 = 9.375, which rounds to 9 and is sent as "90". A wheel
                // still showing the stored value sends that value back.
                String storedTdb = tentDeadbandJsonBean.getBody().getF_t_db() == null ? "10" : tentDeadbandJsonBean.getBody().getF_t_db();
                // The "10" fallback is used both for the comparison and for the value sent back.
                // Without sending the stored value back, a stored "50" would show as round(5/15*8)
                // = 3 and return as round(3/8*15) = 6, sent as "60", so an untouched wheel would
                // count as a change.
                if(String.valueOf(Math.round(Float.parseFloat(storedTdb)/10/15*8)).equals(wv_temp.getSelectedText())){
                    map.put("f_t_db",storedTdb);
                }else {
                    map.put("f_t_db",String.valueOf(Math.round((Float.parseFloat(wv_temp.getSelectedText())/8*15)) * 10));
                }
                break;
            case "F":
                // Fahrenheit maps one to one with the read path: wheel 3 becomes "30".
                map.put("f_t_db",String.valueOf(Integer.parseInt(wv_temp.getSelectedText()) * 10));
                break;
        }
        // Humidity goes out as the wheel value times ten, so wheel 4 becomes "40", which reads
        // back as 4.
        map.put("f_h_db",String.valueOf(Integer.parseInt(wv_humid.getSelectedText()) * 10));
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
