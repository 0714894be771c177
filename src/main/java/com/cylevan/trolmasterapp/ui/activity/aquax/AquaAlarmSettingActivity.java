/*
 * Lets a user view and edit one AquaX unit's alarm thresholds (solution pH, EC and temperature;
 * medium EC, moisture and temperature) and its offline-alarm switch, then send them to the cloud.
 * onCreate reads two serializable beans from the launching intent and runs initView,
 * initWheelView, initData and initClick in that order. Each setting is a pair of min and max
 * wheels whose ranges are kept apart by a fixed gap. Save writes the chosen values into a request
 * map and into the beans, then calls a Lambda update and waits. While the screen is resumed, a
 * device-reply subscription treats any reply after Save as success and returns both beans to the
 * caller.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Callers must put the "AquaXJsonBean" and "ControllerList" extras in the intent, because every
 * init step reads both beans. "isDemo" is optional and defaults to false.
 */
public class AquaAlarmSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    /**
     * The wheels come in min/max pairs, one pair per alarm threshold. Each wheel's range is
     * bounded by the other wheel in its pair: at start from the stored opposite threshold, later
     * from the partner's last selection.
     */
    private WheelView wv_min_solution_ph, wv_max_solution_ph, wv_min_solution_ec, wv_max_solution_ec, wv_min_solution_temp, wv_max_solution_temp,
                      wv_min_medium_ec, wv_max_medium_ec, wv_min_medium_moist, wv_max_medium_moist, wv_min_medium_temp, wv_max_medium_temp;
    private RadioButton rb_offline_on, rb_offline_off;
    private RadioGroup rg_offline;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;
    /**
     * These labels are filled by initData from the bean's EC unit ("mS/cm" or "ppm") and
     * temperature unit ("F" or "C"), and only for those values.
     */
    private TextView tv_medium_temp_unit, tv_solution_temp_unit, tv_medium_ec_unit, tv_solution_ec_unit;
    /**
     * Holds the alarm thresholds as strings, mostly ten times the displayed value. Save overwrites
     * its fields, and it is handed back to the caller in the result intent.
     */
    private AquaXJsonBean aquaXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Request body for update_iot_db. "mac" and "offline_alarm" are put in initData, and the
     * threshold keys are added on each Save. The map lives as long as the activity, so a second
     * Save overwrites the same keys.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is set before the Lambda call and cleared by the first device reply or by a Lambda
     * error. It is read on the subscription callback and on the UI thread. isDemo turns off the
     * subscription and the real save.
     */
    private boolean isSave = false, isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_alarm_setting);
        aquaXJsonBean = (AquaXJsonBean) getIntent().getSerializableExtra("AquaXJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // initWheelView runs before initData, so every wheel has its range before initData gives
        // it default text. initClick runs last, so the programmatic radio check in initData does
        // not reach the radio listener.
        initView();
        initWheelView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode no subscription is made, so onSuccess below never fires and Save just
        // closes the screen.
        if(!isDemo) {
            // Any reply that arrives while isSave is true counts as confirmation of the save; its
            // content is not inspected. isSave becomes true just before the Lambda call is sent,
            // so a reply that comes in before that callback is still handled. onPause cancels this
            // subscription, so a reply that comes while the screen is paused is not seen here.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if(isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After stopCountDown(true), the dialog stays up for two seconds
                                // before it is dismissed and the activity returns its result.
                                loaddingDialog.stopCountDown(true);
                                // The Handler is created inside the runOnUiThread runnable, so it
                                // binds to the main looper and the delayed finish also runs on the
                                // UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                                        intent.putExtra("ControllerList", controllerList);
                                        // The result carries the beans as Save left them: new
                                        // threshold strings in aquaXJsonBean and the possibly
                                        // changed offline_alarm in controllerList.
                                        setResult(ActivityResultCode.AQUA_ALARM_SETTING_ACTIVITY,intent);
                                        finish();
                                    }
                                },2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription error is only logged. If a save is armed, isSave stays true
                    // and the loading dialog is left to its own countdown.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Initialization view.
     */
    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        wv_min_solution_ph = (WheelView) findViewById(R.id.wv_min_solution_ph);
        wv_max_solution_ph = (WheelView) findViewById(R.id.wv_max_solution_ph);
        wv_min_solution_ec = (WheelView) findViewById(R.id.wv_min_solution_ec);
        wv_max_solution_ec = (WheelView) findViewById(R.id.wv_max_solution_ec);
        wv_min_solution_temp = (WheelView) findViewById(R.id.wv_min_solution_temp);
        wv_max_solution_temp = (WheelView) findViewById(R.id.wv_max_solution_temp);
        wv_min_medium_ec = (WheelView) findViewById(R.id.wv_min_medium_ec);
        wv_max_medium_ec = (WheelView) findViewById(R.id.wv_max_medium_ec);
        wv_min_medium_moist = (WheelView) findViewById(R.id.wv_min_medium_moist);
        wv_max_medium_moist = (WheelView) findViewById(R.id.wv_max_medium_moist);
        wv_min_medium_temp = (WheelView) findViewById(R.id.wv_min_medium_temp);
        wv_max_medium_temp = (WheelView) findViewById(R.id.wv_max_medium_temp);
        rg_offline = (RadioGroup) findViewById(R.id.rg_offline);
        rb_offline_on = (RadioButton) findViewById(R.id.rb_offline_on);
        rb_offline_off = (RadioButton) findViewById(R.id.rb_offline_off);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_medium_temp_unit = (TextView) findViewById(R.id.tv_medium_temp_unit);
        tv_solution_temp_unit = (TextView) findViewById(R.id.tv_solution_temp_unit);
        tv_medium_ec_unit = (TextView) findViewById(R.id.tv_medium_ec_unit);
        tv_solution_ec_unit = (TextView) findViewById(R.id.tv_solution_ec_unit);
        // One dialog instance is shared by every Save attempt, the reply handler and the Lambda
        // error path.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Initialize data
     */
    private void initData() {
        // Save is shown only when ToolUtils.getIsControl approves the controller's isControl
        // value. INVISIBLE hides the button but keeps its space in the layout.
        if(ToolUtils.getIsControl(controllerList.getIsControl())){
            btn_save.setVisibility(View.VISIBLE);
        }else{
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The MAC is taken from the AquaX bean and put once. onResume instead subscribes by the
        // controller list's MAC.
        map.put("mac",aquaXJsonBean.getMac());
        // Only "0" and "1" select a radio button; any other value leaves both unchecked but is
        // still sent as is. When the value is null, "off" is shown and the map holds "0". The
        // listener is not attached yet, so the map keeps "0" until the user changes the selection.
        if(controllerList.getOffline_alarm() != null){
            map.put("offline_alarm",controllerList.getOffline_alarm());
            switch(controllerList.getOffline_alarm()){
                case "0":
                    rb_offline_off.setChecked(true);
                    break;
                case "1":
                    rb_offline_on.setChecked(true);
                    break;
            }
        }else{
            rb_offline_off.setChecked(true);
            map.put("offline_alarm","0");
        }
        // The stored pH is tenths, so "65" becomes 65f / 10 = 6.5 and shows as "6.5". A null field
        // shows as 0.0.
        wv_min_solution_ph.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getP_alm_min() == null) ? "0" : aquaXJsonBean.getP_alm_min()) / 10));
        wv_max_solution_ph.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getP_alm_max() == null) ? "0" : aquaXJsonBean.getP_alm_max()) / 10));
        // Only "mS/cm" and "ppm" are handled. Any other EC unit leaves the four EC wheels without
        // default text and the unit labels unchanged.
        switch (aquaXJsonBean.getEc_t()) {
            case "mS/cm":
                // The EC fields are tenths of mS/cm, so "15" shows as 1.5.
                wv_min_solution_ec.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getE_alm_min() == null) ? "0" : aquaXJsonBean.getE_alm_min()) / 10));
                wv_max_solution_ec.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getE_alm_max() == null) ? "0" : aquaXJsonBean.getE_alm_max()) / 10));
                wv_min_medium_ec.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getE2_alm_min() == null) ? "0" : aquaXJsonBean.getE2_alm_min()) / 10));
                wv_max_medium_ec.setDefaultText(String.valueOf(Float.parseFloat((aquaXJsonBean.getE2_alm_max() == null) ? "0" : aquaXJsonBean.getE2_alm_max()) / 10));
                tv_medium_ec_unit.setText("mS/cm");
                tv_solution_ec_unit.setText("mS/cm");
                break;
            case "ppm":
                // The same mS/cm value is worked out first and then converted with
                // ToolUtils.mSToPPM, so the ppm wheels show that function's text.
                wv_min_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat((aquaXJsonBean.getE_alm_min() == null) ? "0" : aquaXJsonBean.getE_alm_min()) / 10)));
                wv_max_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat((aquaXJsonBean.getE_alm_max() == null) ? "0" : aquaXJsonBean.getE_alm_max()) / 10)));
                wv_min_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat((aquaXJsonBean.getE2_alm_min() == null) ? "0" : aquaXJsonBean.getE2_alm_min()) / 10)));
                wv_max_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat((aquaXJsonBean.getE2_alm_max() == null) ? "0" : aquaXJsonBean.getE2_alm_max()) / 10)));
                tv_medium_ec_unit.setText("ppm");
                tv_solution_ec_unit.setText("ppm");
                break;
        }
        switch (aquaXJsonBean.getTp_t()) {
            case "F":
                // Integer.parseInt plus integer division drops the tenth: "755" shows as 75. The
                // field must be whole-number text, because a value like "755.0" would fail to
                // parse here.
                wv_min_solution_temp.setDefaultText(String.valueOf(Integer.parseInt((aquaXJsonBean.getT_alm_min() == null) ? "0" : aquaXJsonBean.getT_alm_min()) / 10));
                wv_max_solution_temp.setDefaultText(String.valueOf(Integer.parseInt((aquaXJsonBean.getT_alm_max() == null) ? "0" : aquaXJsonBean.getT_alm_max()) / 10));
                wv_min_medium_temp.setDefaultText(String.valueOf(Integer.parseInt((aquaXJsonBean.getT2_alm_min() == null) ? "0" : aquaXJsonBean.getT2_alm_min()) / 10));
                wv_max_medium_temp.setDefaultText(String.valueOf(Integer.parseInt((aquaXJsonBean.getT2_alm_max() == null) ? "0" : aquaXJsonBean.getT2_alm_max()) / 10));
                tv_medium_temp_unit.setText("℉");
                tv_solution_temp_unit.setText("℉");
                break;
            case "C":
                // In Celsius mode the stored value divided by ten is passed to
                // ToolUtils.FToCForFloor, and the text it returns is rounded to the nearest whole
                // degree for display.
                wv_min_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat((aquaXJsonBean.getT_alm_min() == null) ? "0" : aquaXJsonBean.getT_alm_min()) / 10)))));
                wv_max_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat((aquaXJsonBean.getT_alm_max() == null) ? "0" : aquaXJsonBean.getT_alm_max()) / 10)))));
                wv_min_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat((aquaXJsonBean.getT2_alm_min() == null) ? "0" : aquaXJsonBean.getT2_alm_min()) / 10)))));
                wv_max_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat((aquaXJsonBean.getT2_alm_max() == null) ? "0" : aquaXJsonBean.getT2_alm_max()) / 10)))));
                tv_medium_temp_unit.setText("℃");
                tv_solution_temp_unit.setText("℃");
                break;
        }
        // Moisture thresholds are stored unscaled, so the text is used as is, with "0" for null.
        wv_min_medium_moist.setDefaultText((aquaXJsonBean.getWc_alm_min() == null) ? "0" : aquaXJsonBean.getWc_alm_min());
        wv_max_medium_moist.setDefaultText((aquaXJsonBean.getWc_alm_max() == null) ? "0" : aquaXJsonBean.getWc_alm_max());
    }

    /**
     * Setup slider ranges.
     */
    private void initWheelView() {
        // The min wheel tops out 0.2 below the stored max, and the max wheel starts 0.2 above the
        // stored min. For example, "71" gives an upper bound of 7.1 - 0.2 = 6.9, and "69" gives a
        // lower bound of 7.1. The fallback strings are used when the field has no value.
        wv_min_solution_ph.setData(0, (Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getP_alm_max(),"71")) / 10) - 0.2f, 0.1f);
        wv_max_solution_ph.setData((Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getP_alm_min(),"69")) / 10) + 0.2f, 14f, 0.1f);
        switch (aquaXJsonBean.getEc_t()) {
            case "mS/cm":
                // Solution EC in mS/cm runs from 0 to 10 and medium EC from 0 to 30, with the same
                // 0.2 gap and 0.1 step as pH.
                wv_min_solution_ec.setData(0, (Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE_alm_max(),"51")) / 10) - 0.2f, 0.1f);
                wv_max_solution_ec.setData((Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE_alm_min(),"49")) / 10) + 0.2f, 10, 0.1f);
                wv_min_medium_ec.setData(0, (Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE2_alm_max(),"151")) / 10) - 0.2f, 0.1f);
                wv_max_medium_ec.setData((Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE2_alm_min(),"149")) / 10) + 0.2f, 30, 0.1f);
                break;
            case "ppm":
                // In ppm mode, mSToPPM's result must be integer text for Integer.parseInt. The
                // pair keeps a 100 ppm gap with 50 ppm steps, capped at 5000 for solution and
                // 15000 for medium.
                wv_min_solution_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE_alm_max(),"70")) / 10))) - 100, 50);
                wv_max_solution_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE_alm_min(),"70")) / 10))) + 100, 5000, 50);
                wv_min_medium_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE2_alm_max(),"70")) / 10))) - 100, 50);
                wv_max_medium_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getE2_alm_min(),"70")) / 10))) + 100, 15000, 50);
                break;
        }
        switch (aquaXJsonBean.getTp_t()) {
            case "F":
                LogUtil.d(aquaXJsonBean.getT_alm_max());
                // Fahrenheit wheels span 32 to 120 with a 5 degree gap. A stored max of "760"
                // gives the min wheel 76 - 5 = 71, and a stored min of "710" starts the max wheel
                // at 76.
                wv_min_solution_temp.setData(32, (Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getT_alm_max(),"760")) / 10) - 5, 1);
                wv_max_solution_temp.setData((Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getT_alm_min(),"710")) / 10) + 5, 120, 1);
                wv_min_medium_temp.setData(32, (Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getT2_alm_max(),"760")) / 10) - 5, 1);
                wv_max_medium_temp.setData((Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getT2_alm_min(),"710")) / 10) + 5, 120, 1);
                break;
            case "C":
                // Celsius wheels span 0 to 48 with a 3 degree gap, worked out from the converted
                // and rounded stored value. For example, if FToCForFloor(26.0) gives text that
                // rounds to 30, the result is 30 - 3 = 27.
                wv_min_solution_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getT_alm_max(),"260")) / 10)) - 3), 1);
                wv_max_solution_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getT_alm_min(),"230")) / 10)) + 3), 48, 1);
                wv_min_medium_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getT2_alm_max(),"260")) / 10)) - 3), 1);
                wv_max_medium_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(ToolUtils.isNull(aquaXJsonBean.getT2_alm_min(),"230")) / 10)) + 3), 48, 1);
                break;
        }
        // Moisture keeps a 10 point gap within 0 to 100. A max of "55" caps the min wheel at 45,
        // and a min of "45" starts the max wheel at 55.
        wv_min_medium_moist.setData(0,Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getWc_alm_max(),"55")) - 10,1);
        wv_max_medium_moist.setData(Integer.parseInt(ToolUtils.isNull(aquaXJsonBean.getWc_alm_min(),"45")) + 10,100,1);
    }

    /**
     * Setup click listeners.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without setResult, so the caller gets no result data even
                // if Save was tapped before.
                finish();
            }
        });

        // Each change updates both the request map and controllerList, so a later confirmed save
        // returns the new setting to the caller. Nothing is sent until Save.
        rg_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_offline_on:
                        map.put("offline_alarm","1");
                        controllerList.setOffline_alarm("1");
                        break;
                    case R.id.rb_offline_off:
                        map.put("offline_alarm","0");
                        controllerList.setOffline_alarm("0");
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    // Demo mode closes without a request or a result. Any radio changes already
                    // made to controllerList stay in that in-memory object.
                    finish();
                    return;
                }
                // Boolean.parseBoolean is true only for "true" in any case. Null or any other text
                // counts as disconnected, and nothing is sent.
                if (!Boolean.parseBoolean(controllerList.getConnected())) {
                    ToastUtil.showShort(AquaAlarmSettingActivity.this, "Disconnected");
                    return;
                }
                // The bean fields below are overwritten before the request result is known. They
                // reach the caller only through the confirmed-save path in onResume.
                loaddingDialog.startCountDown();
                // pH goes back to tenths as float text, so a selection of "6.5" is sent as "65.0".
                map.put("p_alm_min",Float.parseFloat(wv_min_solution_ph.getSelectedText()) * 10+"");
                map.put("p_alm_max",Float.parseFloat(wv_max_solution_ph.getSelectedText()) * 10+"");
                // Moisture selections are sent and stored unscaled, matching how initData reads
                // them.
                map.put("wc_alm_min",wv_min_medium_moist.getSelectedText());
                map.put("wc_alm_max",wv_max_medium_moist.getSelectedText());
                aquaXJsonBean.setP_alm_min(String.valueOf(Float.parseFloat(wv_min_solution_ph.getSelectedText()) * 10));
                aquaXJsonBean.setP_alm_max(String.valueOf(Float.parseFloat(wv_max_solution_ph.getSelectedText()) * 10));
                // The EC unit decides how the wheels are read back. In mS/cm mode the selection
                // times ten is stored, and in ppm mode it is first converted with
                // ToolUtils.PPMTomS, so the bean and map always hold mS/cm tenths.
                switch (aquaXJsonBean.getEc_t()) {
                    case "mS/cm":
                        aquaXJsonBean.setE_alm_min(String.valueOf(Float.parseFloat(wv_min_solution_ec.getSelectedText()) * 10));
                        aquaXJsonBean.setE_alm_max(String.valueOf(Float.parseFloat(wv_max_solution_ec.getSelectedText()) * 10));
                        aquaXJsonBean.setE2_alm_min(String.valueOf(Float.parseFloat(wv_min_medium_ec.getSelectedText()) * 10));
                        aquaXJsonBean.setE2_alm_max(String.valueOf(Float.parseFloat(wv_max_medium_ec.getSelectedText()) * 10));
                        map.put("e_alm_min",Float.parseFloat(wv_min_solution_ec.getSelectedText()) * 10+"");
                        map.put("e_alm_max",Float.parseFloat(wv_max_solution_ec.getSelectedText()) * 10+"");
                        map.put("e2_alm_min",Float.parseFloat(wv_min_medium_ec.getSelectedText()) * 10+"");
                        map.put("e2_alm_max",Float.parseFloat(wv_max_medium_ec.getSelectedText()) * 10+"");
                        break;
                    case "ppm":
                        aquaXJsonBean.setE_alm_min(String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_min_solution_ec.getSelectedText())) * 10));
                        aquaXJsonBean.setE_alm_max(String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_max_solution_ec.getSelectedText())) * 10));
                        aquaXJsonBean.setE2_alm_min(String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_min_medium_ec.getSelectedText())) * 10));
                        aquaXJsonBean.setE2_alm_max(String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_max_medium_ec.getSelectedText())) * 10));
                        map.put("e_alm_min",String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_min_solution_ec.getSelectedText())) * 10));
                        map.put("e_alm_max",String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_max_solution_ec.getSelectedText())) * 10));
                        map.put("e2_alm_min",String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_min_medium_ec.getSelectedText())) * 10));
                        map.put("e2_alm_max",String.valueOf(Float.parseFloat(ToolUtils.PPMTomS(wv_max_medium_ec.getSelectedText())) * 10));
                        break;
                }
                switch (aquaXJsonBean.getTp_t()) {
                    case "F":
                        // In Fahrenheit mode the bean gets a rounded integer string, for example
                        // "75" becomes "750", and the map gets the same integer times ten from
                        // Integer.parseInt. The selection must be whole-number text.
                        aquaXJsonBean.setT_alm_min(String.valueOf(Math.round(Float.parseFloat(wv_min_solution_temp.getSelectedText()) * 10)));
                        aquaXJsonBean.setT_alm_max(String.valueOf(Math.round(Float.parseFloat(wv_max_solution_temp.getSelectedText()) * 10)));
                        aquaXJsonBean.setT2_alm_min(String.valueOf(Math.round(Float.parseFloat(wv_min_medium_temp.getSelectedText()) * 10)));
                        aquaXJsonBean.setT2_alm_max(String.valueOf(Math.round(Float.parseFloat(wv_max_medium_temp.getSelectedText()) * 10)));
                        map.put("t_alm_min",Integer.parseInt(wv_min_solution_temp.getSelectedText())*10+"");
                        map.put("t_alm_max",Integer.parseInt(wv_max_solution_temp.getSelectedText())*10+"");
                        map.put("t2_alm_min",Integer.parseInt(wv_min_medium_temp.getSelectedText())*10+"");
                        map.put("t2_alm_max",Integer.parseInt(wv_max_medium_temp.getSelectedText())*10+"");
                        break;
                    case "C":
                        // Celsius selections are turned back with ToolUtils.CToFForFloor before
                        // scaling. The bean stores the rounded integer, while the map holds the
                        // unrounded float text of the same product.
                        aquaXJsonBean.setT_alm_min(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_solution_temp.getSelectedText())) * 10)));
                        aquaXJsonBean.setT_alm_max(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_solution_temp.getSelectedText())) * 10)));
                        aquaXJsonBean.setT2_alm_min(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_medium_temp.getSelectedText())) * 10)));
                        aquaXJsonBean.setT2_alm_max(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_medium_temp.getSelectedText())) * 10)));
                        map.put("t_alm_min",String.valueOf(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_solution_temp.getSelectedText())) * 10));
                        map.put("t_alm_max",String.valueOf(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_solution_temp.getSelectedText())) * 10));
                        map.put("t2_alm_min",String.valueOf(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_medium_temp.getSelectedText())) * 10));
                        map.put("t2_alm_max",String.valueOf(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_medium_temp.getSelectedText())) * 10));
                        break;
                }
                aquaXJsonBean.setWc_alm_min(wv_min_medium_moist.getSelectedText());
                aquaXJsonBean.setWc_alm_max(wv_max_medium_moist.getSelectedText());
                // Logs the full request map before it is sent.
                LogUtil.d(map.toString());
                isSave = true;
                // The result string is passed straight to startsWith, so the callback expects a
                // non-null result.
                LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failure is recognised only by the "LambdaUtilsError:" prefix. Any other
                        // result leaves isSave armed and the dialog running until a device reply
                        // arrives.
                        if(result.startsWith("LambdaUtilsError:")){
                            // Clearing isSave stops a late device reply from finishing the screen
                            // after the dialog has reported the Lambda error.
                            isSave = false;
                            loaddingDialog.lambdaError();
                        } else{
                            // isSave was armed before the request was sent.
                        }
                    }
                });
            }
        });

        wv_min_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // When a selection ends, the other wheel's range is rebuilt to keep the 0.2 gap.
                // For example, a min of 6.0 makes the max wheel run from 6.2 to 14.
                wv_max_solution_ph.refreshData(Float.parseFloat(text) + 0.2f, 14, 0.1f);
            }
            @Override
            public void selecting(int id, String text) {}
        });

        wv_max_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_min_solution_ph.refreshData(0, Float.parseFloat(text) - 0.2f, 0.1f);
            }
            @Override
            public void selecting(int id, String text) {}
        });

        wv_min_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The EC unit chosen at start is read again here. In mS/cm mode the gap is 0.2
                // with a cap of 10, and in ppm mode it is 100 ppm with 50 ppm steps up to 5000,
                // matching initWheelView.
                switch (aquaXJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_solution_ec.setData(Float.parseFloat(text) + 0.2f, 10, 0.1f);
                        break;
                    case "ppm":
                        wv_max_solution_ec.setData(Integer.parseInt(text) + 100, 5000, 50);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_max_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // This mirrors the listener above. A max selection caps the solution EC min wheel
                // at 0.2 below it, or at 100 ppm below it in ppm mode.
                switch (aquaXJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_solution_ec.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_solution_ec.setData(0, Integer.parseInt(text) - 100, 50);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_min_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // This keeps the solution temperature gap used at start: 5 degrees in Fahrenheit,
                // up to 120, or 3 degrees in Celsius after rounding the selection, up to 48.
                switch (aquaXJsonBean.getTp_t()) {
                    case "F":
                        wv_max_solution_temp.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_solution_temp.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });
        wv_max_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A new max selection lowers the min wheel's top by the same gap. Its floor is 32
                // in Fahrenheit and 0 in Celsius.
                switch (aquaXJsonBean.getTp_t()) {
                    case "F":
                        wv_min_solution_temp.setData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_solution_temp.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });

        wv_min_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Medium EC uses the same gaps as solution EC but a higher cap: 30 mS/cm or 15000
                // ppm.
                switch (aquaXJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_medium_ec.setData(Float.parseFloat(text) + 0.2f, 30, 0.1f);
                        break;
                    case "ppm":
                        wv_max_medium_ec.setData(Integer.parseInt(text) + 100, 15000, 50);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });

        wv_max_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A new medium EC max caps the min wheel at 0.2 mS/cm or 100 ppm below it, with
                // the floor at zero.
                switch (aquaXJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_medium_ec.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_medium_ec.setData(0, Integer.parseInt(text) - 100, 50);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });

        wv_min_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A min selection of 40 makes the max wheel run from 50 to 100.
                wv_max_medium_moist.setData((Integer.parseInt(text)+10),100,1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_max_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A max selection of 60 caps the min wheel at 50.
                wv_min_medium_moist.setData(0,(Integer.parseInt(text)-10),1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_min_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The medium temperature pair follows the same Fahrenheit and Celsius gaps and
                // bounds as the solution pair.
                switch (aquaXJsonBean.getTp_t()) {
                    case "F":
                        wv_max_medium_temp.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_medium_temp.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });
        wv_max_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A new medium temperature max lowers the min wheel's top by 5 °F or 3 °C, keeping
                // the floor at 32 or 0.
                switch (aquaXJsonBean.getTp_t()) {
                    case "F":
                        wv_min_medium_temp.setData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_medium_temp.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                }
            }
            @Override
            public void selecting(int id, String text) {}
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is cancelled on every pause and re-created in onResume, so device
        // replies are only handled while the screen is in the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
