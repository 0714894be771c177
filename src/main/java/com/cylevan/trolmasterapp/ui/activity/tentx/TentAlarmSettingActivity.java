/*
 * Shows and edits a tent controller's alarm thresholds, which are paired min/max values for air,
 * solution and medium temperature, humidity, CO2, solution pH and EC, medium EC and moisture, plus
 * two on/off notice switches. onCreate reads the controller item and a demo flag from the Intent.
 * initData then either parses a built-in sample or fetches the settings through LambdaUtils, and
 * setData converts the stored integers into display units to fill the wheels. Picking one bound of
 * a pair rebuilds the range of the other, so the two stay a fixed gap apart. On save, setMapData
 * converts the wheels back into the shared map, which is compared with the loaded settings to
 * decide whether to send nothing, send and trust the request reply, or send and wait for the
 * device reply that arrives through the subscription opened in onResume and cancelled in onPause.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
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
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.TimeOutDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class TentAlarmSettingActivity extends BaseActivity {
    private ImageButton ib_back;

    /**
     * Controller item passed in the Intent under "ControllerList". Its MAC addresses every request
     * and the subscription, its control flag decides whether Save is visible, and its connected
     * flag gates saving.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;

    /**
     * Body of the last settings read, in stored units: temperatures in tenths of °F, pH and EC in
     * thousandths, humidity and moisture in tenths of a percent, CO2 unscaled. setData fills the
     * wheels from it, the wheel listeners read its unit fields tp_t and ec_t, and the save handler
     * compares the edited map against it.
     */
    private TentAlarmSettingJsonBean.BodyDTO tentAlarmSettingJsonBean;

    /**
     * Shared by the fetch, every save path and the subscription callback. startCountDown begins a
     * save, stopCountDown(true/false) shows the outcome, and lambdaError reports a failed request.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * Set only just before a save whose result must come back from the device. The subscription
     * callback acts on a reply only while this is true and clears it first, so messages arriving
     * at other times are ignored and each save consumes at most one reply.
     */
    private boolean isSave = false;

    /**
     * When true, settings come from a built-in sample, onResume opens no subscription, no network
     * call is made, and Save only closes the screen.
     */
    private boolean isDemo = false;

    private RadioButton rb_offline_off;
    private RadioButton rb_offline_on;
    private RadioButton rb_light_off;
    private RadioButton rb_light_on;

    private RadioGroup rg_light;
    private RadioGroup rg_offline;

    /**
     * Wheels come in min/max pairs per measurement. They hold display-unit text, and setMapData
     * reads them back with getSelectedText.
     */
    private WheelView wv_min_temp;
    private WheelView wv_max_temp;
    private WheelView wv_min_humid;
    private WheelView wv_max_humid;
    private WheelView wv_min_co2;
    private WheelView wv_max_co2;
    private WheelView wv_min_solution_ph;
    private WheelView wv_max_solution_ph;
    private WheelView wv_min_solution_ec;
    private WheelView wv_max_solution_ec;
    private WheelView wv_min_solution_temp;
    private WheelView wv_max_solution_temp;
    private WheelView wv_min_medium_ec;
    private WheelView wv_max_medium_ec;
    private WheelView wv_min_medium_moist;
    private WheelView wv_max_medium_moist;
    private WheelView wv_min_medium_temp;
    private WheelView wv_max_medium_temp;

    /**
     * Unit labels that setData writes to match tp_t (℉ or ℃) and ec_t (mS/cm or ppm).
     */
    private TextView tv_temp_unit;
    private TextView tv_medium_temp_unit;
    private TextView tv_solution_temp_unit;
    private TextView tv_medium_ec_unit;
    private TextView tv_solution_ec_unit;


    private Button btn_save;

    /**
     * Save request parameters, shared by the radio listeners and setMapData. The notice keys are
     * written only by the radio group listeners, so they stay absent until a checked change
     * happens after initClick has registered them. Entries persist across saves on the same
     * screen, because setMapData overwrites keys but never clears the map.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * The call order matters. initView must run before initData, because initData shows the
     * loading dialog and setData writes into the views. initClick registers the listeners last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_alarm_setting);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        initView();
        initData();
        initClick();

    }

    /**
     * Subscribes to replies for this controller's MAC each time the screen resumes, pairing with
     * the cancel in onPause. The callback moves to the UI thread with runOnUiThread before
     * touching the dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Handles a reply only while a device-confirmed save is pending. Clearing the
                    // flag before anything else means a second reply for the same save falls
                    // through.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A TReply of "1" counts as success: the dialog shows success and,
                                // 2000 ms later, is dismissed and the activity finishes. Any other
                                // value shows failure and after the same delay only dismisses the
                                // dialog, leaving the user on the screen with the edited wheels to
                                // try again.
                                if (response.getData().getTReply().equals("1")) {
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
                    // Subscription errors are only logged. isSave keeps whatever value it had.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Adds nothing beyond the superclass; the subscription is released in onPause instead.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        wv_min_temp = findViewById(R.id.wv_min_temp);
        wv_max_temp = findViewById(R.id.wv_max_temp);
        wv_min_humid = findViewById(R.id.wv_min_humid);
        wv_max_humid = findViewById(R.id.wv_max_humid);
        wv_min_co2 = findViewById(R.id.wv_min_co2);
        wv_max_co2 = findViewById(R.id.wv_max_co2);
        wv_min_solution_ph = findViewById(R.id.wv_min_solution_ph);
        wv_max_solution_ph = findViewById(R.id.wv_max_solution_ph);
        wv_min_solution_ec = findViewById(R.id.wv_min_solution_ec);
        wv_max_solution_ec = findViewById(R.id.wv_max_solution_ec);
        wv_min_solution_temp = findViewById(R.id.wv_min_solution_temp);
        wv_max_solution_temp = findViewById(R.id.wv_max_solution_temp);
        wv_min_medium_ec = findViewById(R.id.wv_min_medium_ec);
        wv_max_medium_ec = findViewById(R.id.wv_max_medium_ec);
        wv_min_medium_moist = findViewById(R.id.wv_min_medium_moist);
        wv_max_medium_moist = findViewById(R.id.wv_max_medium_moist);
        wv_min_medium_temp = findViewById(R.id.wv_min_medium_temp);
        wv_max_medium_temp = findViewById(R.id.wv_max_medium_temp);
        rg_light = findViewById(R.id.rg_light);
        rb_light_on = findViewById(R.id.rb_light_on);
        rb_light_off = findViewById(R.id.rb_light_off);
        rg_offline = findViewById(R.id.rg_offline);
        rb_offline_on = findViewById(R.id.rb_offline_on);
        rb_offline_off = findViewById(R.id.rb_offline_off);
        btn_save = findViewById(R.id.btn_save);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_medium_temp_unit = findViewById(R.id.tv_medium_temp_unit);
        tv_solution_temp_unit = findViewById(R.id.tv_solution_temp_unit);
        tv_medium_ec_unit = findViewById(R.id.tv_medium_ec_unit);
        tv_solution_ec_unit = findViewById(R.id.tv_solution_ec_unit);
        // Created here, before initData, because initData shows it right away in the non-demo
        // path.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        if (isDemo) {
            // Demo path: the sample response is parsed and the wheels are filled synchronously,
            // before initClick runs, so no radio or wheel listener sees these initial values.
            tentAlarmSettingJsonBean = new Gson().fromJson("{\"statusCode\":200,\"body\":{\"n_e_alm_max\":\"6000\",\"wc_alm_min\":\"320\",\"c_c_alm_min\":\"320\",\"c_h_alm_max\":\"950\",\"n_t_alm_min\":\"330\",\"c_t_alm_min\":\"720\",\"h_db\":\"10\",\"c_s_d\":\"950\",\"m_t_alm_max\":\"1030\",\"n_e_alm_min\":\"4400\",\"c_h_alm_min\":\"210\",\"light_alarm_notice\":\"0\",\"c_t_alm_max\":\"1180\",\"wc_alm_max\":\"1000\",\"c_db\":\"50\",\"t_s_d\":\"850\",\"ec_t\":\"mS/cm\",\"p_alm_max\":\"11600\",\"m_e_alm_max\":\"2100\",\"mac\":\"mac\",\"m_t_alm_min\":\"350\",\"t_db\":\"30\",\"c_c_alm_max\":\"1030\",\"c_s_n\":\"2330\",\"h_s_n\":\"950\",\"t_s_n\":\"550\",\"n_t_alm_max\":\"1050\",\"tp_t\":\"F\",\"wd_c\":\"0.5\",\"h_s_d\":\"550\",\"p_alm_min\":\"7700\",\"m_e_alm_min\":\"100\",\"offline_alarm_notice\":\"1\"}}", TentAlarmSettingJsonBean.class).getBody();
            setData();
        } else {
            loaddingDialog.show();
            // The save button keeps its layout space but is hidden (INVISIBLE) when ToolUtils
            // reports the controller as not controllable.
            if (ToolUtils.getIsControl(controllerList.getIsControl())) {
                btn_save.setVisibility(View.VISIBLE);
            } else {
                btn_save.setVisibility(View.INVISIBLE);
            }

            // The fetch starts from a new thread. It uses its own local map, tagged
            // "tentx_alarm_setting" with direct "2", so these parameters never mix with the field
            // map used by saves ("set_tentx_general", direct "3").
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("func", "tentx_alarm_setting");
                    map.put("direct", "2");
                    map.put("platform", "android");
                    map.put("mac", controllerList.getMac());
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result beginning with "LambdaUtilsError:" marks a failed call. The
                            // dialog switches to its error state and setData is skipped, so the
                            // wheels are not filled.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                // On success the body is parsed and the wheels are filled before
                                // the dialog is dismissed.
                                tentAlarmSettingJsonBean = new Gson().fromJson(result, TentAlarmSettingJsonBean.class).getBody();
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Fills every wheel from the bean. Each min wheel's range ends a fixed gap below the stored
     * max, and each max wheel's range starts the same gap above the stored min. The two bounds
     * therefore can't be picked closer than that gap, and setDefaultText preselects the stored
     * value.
     */
    private void setData() {
        // Offline notice: a missing value checks the on button, "1" checks on, and "0" or any
        // other string checks off.
        if (tentAlarmSettingJsonBean.getOffline_alarm_notice()==null){
            rb_offline_on.setChecked(true);
        }else {
            switch (tentAlarmSettingJsonBean.getOffline_alarm_notice()) {
                case "1":
                    rb_offline_on.setChecked(true);
                    break;
                case "0":
                default:
                    rb_offline_off.setChecked(true);
            }
        }

        // The light notice uses the same mapping. The demo sample has "0", so its off button is
        // checked.
        if (tentAlarmSettingJsonBean.getLight_alarm_notice()==null){
            rb_light_on.setChecked(true);
        }else {
            switch (tentAlarmSettingJsonBean.getLight_alarm_notice()) {
                case "1":
                    rb_light_on.setChecked(true);
                    break;
                case "0":
                default:
                    rb_light_off.setChecked(true);
            }
        }

        // pH is stored in thousandths, with fixed limits 2 and 12, step 0.1 and a 0.2 gap. With
        // the demo's 7700 and 11600, the min wheel spans 2.0 to 11.4 and the max wheel spans 7.9
        // to 12.0, preselected at 7.7 and 11.6.
        wv_min_solution_ph.setData(2f, Float.parseFloat(tentAlarmSettingJsonBean.getP_alm_max()) / 1000 - 0.2f, 0.1f);
        wv_max_solution_ph.setData(Float.parseFloat(tentAlarmSettingJsonBean.getP_alm_min()) / 1000 + 0.2f, 12f, 0.1f);
        wv_min_solution_ph.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getP_alm_min()) / 1000));
        wv_max_solution_ph.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getP_alm_max()) / 1000));

        // EC is stored in thousandths of mS/cm whichever unit is shown; ec_t only picks the
        // display. For mS/cm the gap is 0.2 and the step 0.1, with caps of 10 for solution and 30
        // for medium. Demo solution values 4400/6000 give a min wheel of 0 to 5.8 and a max wheel
        // of 4.6 to 10, preselected at 4.4 and 6.0. Any other ec_t leaves these wheels and labels
        // unset.
        switch (tentAlarmSettingJsonBean.getEc_t()) {
            case "mS/cm":
                wv_min_solution_ec.setData(0f, Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_max()) / 1000 - 0.2f, 0.1f);
                wv_max_solution_ec.setData(Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_min()) / 1000 + 0.2f, 10f, 0.1f);
                wv_min_medium_ec.setData(0f, Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_max()) / 1000 - 0.2f, 0.1f);
                wv_max_medium_ec.setData(Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_min()) / 1000 + 0.2f, 30f, 0.1f);
                wv_min_solution_ec.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_min()) / 1000));
                wv_max_solution_ec.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_max()) / 1000));
                wv_min_medium_ec.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_min()) / 1000));
                wv_max_medium_ec.setDefaultText(String.valueOf(Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_max()) / 1000));
                tv_medium_ec_unit.setText("mS/cm");
                tv_solution_ec_unit.setText("mS/cm");
                break;
            // For ppm, the stored value is first turned into mS/cm text and passed through
            // ToolUtils.mSToPPM. Integer.parseInt then requires that result to be a whole number.
            // The gap is 100 ppm and the step 50, with caps of 5000 for solution and 15000 for
            // medium.
            case "ppm":
                wv_min_solution_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_max())) / 1000))) - 100, 50);
                wv_max_solution_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_min())) / 1000))) + 100, 5000, 50);
                wv_min_medium_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_max())) / 1000))) - 100, 50);
                wv_max_medium_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_min())) / 1000))) + 100, 15000, 50);
                wv_min_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_min())) / 1000)));
                wv_max_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getN_e_alm_max())) / 1000)));
                wv_min_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_min())) / 1000)));
                wv_max_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf((Float.parseFloat(tentAlarmSettingJsonBean.getM_e_alm_max())) / 1000)));
                tv_medium_ec_unit.setText("ppm");
                tv_solution_ec_unit.setText("ppm");
                break;
            default:

        }

        // Temperatures are stored in tenths of °F, and integer division drops the tenth. The
        // demo's air values 720/1180 preselect 72 and 118, the min wheel spans 32 to 113 and the
        // max wheel spans 77 to 120, step 1, with a 5 °F gap.
        switch (tentAlarmSettingJsonBean.getTp_t()) {
            case "F":
                wv_min_temp.setData(32, (Integer.parseInt(tentAlarmSettingJsonBean.getC_t_alm_max())) / 10 - 5, 1);
                wv_max_temp.setData(Integer.parseInt(tentAlarmSettingJsonBean.getC_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_solution_temp.setData(32, (Integer.parseInt(tentAlarmSettingJsonBean.getN_t_alm_max())) / 10 - 5, 1);
                wv_max_solution_temp.setData(Integer.parseInt(tentAlarmSettingJsonBean.getN_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_medium_temp.setData(32, (Integer.parseInt(tentAlarmSettingJsonBean.getM_t_alm_max())) / 10 - 5, 1);
                wv_max_medium_temp.setData(Integer.parseInt(tentAlarmSettingJsonBean.getM_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getC_t_alm_min()) / 10));
                wv_max_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getC_t_alm_max()) / 10));
                wv_min_solution_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getN_t_alm_min()) / 10));
                wv_max_solution_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getN_t_alm_max()) / 10));
                wv_min_medium_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getM_t_alm_min()) / 10));
                wv_max_medium_temp.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getM_t_alm_max()) / 10));
                tv_temp_unit.setText("℉");
                tv_medium_temp_unit.setText("℉");
                tv_solution_temp_unit.setText("℉");
                break;
            // For Celsius, the tenths are divided to °F, converted with ToolUtils.FToC, parsed
            // back and rounded to whole degrees. The 3-degree gap is added or subtracted before
            // rounding, and the range is 0 to 48.
            case "C":
                wv_min_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getC_t_alm_max()) / 10))) - 3), 1);
                wv_max_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getC_t_alm_min()) / 10))) + 3), 48, 1);
                wv_min_solution_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getN_t_alm_max()) / 10))) - 3), 1);
                wv_max_solution_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getN_t_alm_min()) / 10))) + 3), 48, 1);
                wv_min_medium_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getM_t_alm_max()) / 10))) - 3), 1);
                wv_max_medium_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getM_t_alm_min()) / 10))) + 3), 48, 1);
                wv_min_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getC_t_alm_min()) / 10))))));
                wv_max_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getC_t_alm_max()) / 10))))));
                wv_min_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getN_t_alm_min()) / 10))))));
                wv_max_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getN_t_alm_max()) / 10))))));
                wv_min_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getM_t_alm_min()) / 10))))));
                wv_max_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC((Float.parseFloat(tentAlarmSettingJsonBean.getM_t_alm_max()) / 10))))));
                tv_temp_unit.setText("℃");
                tv_medium_temp_unit.setText("℃");
                tv_solution_temp_unit.setText("℃");
                break;
            default:

        }


        // Medium moisture is stored in tenths of a percent, with a 10-point gap over 0 to 100. The
        // demo's 320/1000 preselect 32 and 100, the min wheel spans 0 to 90 and the max wheel
        // spans 42 to 100.
        wv_min_medium_moist.setData(0, (Integer.parseInt(tentAlarmSettingJsonBean.getWc_alm_max())) / 10 - 10, 1);
        wv_max_medium_moist.setData(Integer.parseInt(tentAlarmSettingJsonBean.getWc_alm_min()) / 10 + 10, 100, 1);
        wv_min_medium_moist.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getWc_alm_min()) / 10));
        wv_max_medium_moist.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getWc_alm_max()) / 10));


        // CO2 is stored unscaled, so the raw strings serve as defaults. The gap is 100 and the
        // step 10, over 100 to 5000; the demo's 320/1030 give a min wheel of 100 to 930 and a max
        // wheel of 420 to 5000.
        wv_min_co2.setData(100, Integer.parseInt(tentAlarmSettingJsonBean.getC_c_alm_max()) - 100, 10);
        wv_max_co2.setData(Integer.parseInt(tentAlarmSettingJsonBean.getC_c_alm_min()) + 100, 5000, 10);
        wv_min_co2.setDefaultText(tentAlarmSettingJsonBean.getC_c_alm_min());
        wv_max_co2.setDefaultText(tentAlarmSettingJsonBean.getC_c_alm_max());

        // Humidity is stored in tenths of a percent, with a 10-point gap over 10 to 99. The demo's
        // 210/950 preselect 21 and 95, the min wheel spans 10 to 85 and the max wheel spans 31 to
        // 99.
        wv_min_humid.setData(10, (Integer.parseInt(tentAlarmSettingJsonBean.getC_h_alm_max())) / 10 - 10, 1);
        wv_max_humid.setData(Integer.parseInt(tentAlarmSettingJsonBean.getC_h_alm_min()) / 10 + 10, 99, 1);
        wv_min_humid.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getC_h_alm_min()) / 10));
        wv_max_humid.setDefaultText(String.valueOf(Integer.parseInt(tentAlarmSettingJsonBean.getC_h_alm_max()) / 10));
    }

    /**
     * Every wheel pair gets the same pattern. When one bound settles (endSelect), the partner is
     * rebuilt with refreshData using the same gap, fixed limit and step as setData, keeping the
     * gap rule after each change. The selecting callbacks are empty, so nothing changes
     * mid-scroll.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Radio changes are only recorded in map as "1" or "0"; nothing is sent until Save.
        rg_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_offline_on:
                        map.put("offline_alarm_notice", "1");
                        break;
                    case R.id.rb_offline_off:
                        map.put("offline_alarm_notice", "0");
                        break;
                    default:

                }
            }

        });
        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_light_on:
                        map.put("light_alarm_notice", "1");
                        break;
                    case R.id.rb_light_off:
                        map.put("light_alarm_notice", "0");
                        break;
                    default:
                }
            }
        });
        // Temperature listeners read tp_t on every selection so the text is parsed the way setData
        // built it: as an integer for F, or as a rounded float for C. For example, settling the F
        // min at 80 rebuilds the max wheel as 85 to 120.
        wv_min_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_max_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // The mirror of the min listener: settling the F max at 100 rebuilds the min wheel as 32
        // to 95.
        wv_max_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_min_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    default:
                }

            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling min humidity at 40 rebuilds the max wheel as 50 to 99.
        wv_min_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_max_humid.refreshData(Integer.parseInt(text) + 10, 99, 1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling max humidity at 60 rebuilds the min wheel as 10 to 50.
        wv_max_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_min_humid.refreshData(10, Integer.parseInt(text) - 10, 1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling min CO2 at 800 rebuilds the max wheel as 900 to 5000, step 10.
        wv_min_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_max_co2.refreshData(Integer.parseInt(text) + 100, 5000, 10);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling max CO2 at 1200 rebuilds the min wheel as 100 to 1100.
        wv_max_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_min_co2.refreshData(100, Integer.parseInt(text) - 100, 10);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling min pH at 6.0 rebuilds the max wheel as 6.2 to 12.0.
        wv_min_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_max_solution_ph.refreshData(Float.parseFloat(text) + 0.2f, 12f, 0.1f);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling max pH at 8.0 rebuilds the min wheel as 2.0 to 7.8.
        wv_max_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_min_solution_ph.refreshData(2f, Float.parseFloat(text) - 0.2f, 0.1f);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Solution EC text is parsed as a float in mS/cm mode and as an integer in ppm mode,
        // matching how setData filled the wheel.
        wv_min_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_solution_ec.refreshData(Float.parseFloat(text) + 0.2f, 10f, 0.1f);
                        break;
                    case "ppm":
                        wv_max_solution_ec.refreshData(Integer.parseInt(text) + 100, 5000, 50);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // In ppm mode, settling the max at 2000 rebuilds the min wheel as 0 to 1900, step 50.
        wv_max_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_solution_ec.refreshData(0f, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_solution_ec.refreshData(0, Integer.parseInt(text) - 100, 50);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Uses the same unit rules and gaps as the air temperature pair.
        wv_min_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_max_solution_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_solution_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_max_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_min_solution_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_solution_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Same gap and step as the solution EC pair, but with the medium caps of 30 mS/cm and
        // 15000 ppm used in setData.
        wv_min_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_medium_ec.refreshData(Float.parseFloat(text) + 0.2f, 30f, 0.1f);
                        break;
                    case "ppm":
                        wv_max_medium_ec.refreshData(Integer.parseInt(text) + 100, 15000, 50);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_max_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_medium_ec.refreshData(0f, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_medium_ec.refreshData(0, Integer.parseInt(text) - 100, 50);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling min moisture at 20 rebuilds the max wheel as 30 to 100.
        wv_min_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_max_medium_moist.refreshData(Integer.parseInt(text) + 10, 100, 1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Settling max moisture at 60 rebuilds the min wheel as 0 to 50.
        wv_max_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_min_medium_moist.refreshData(0, Integer.parseInt(text) - 10, 1);
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // Uses the same unit rules and gaps as the air temperature pair.
        wv_min_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_max_medium_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_medium_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        wv_max_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (tentAlarmSettingJsonBean.getTp_t()) {
                    case "F":
                        wv_min_medium_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_medium_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    default:
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        

        // Demo mode just closes. Otherwise the item's connected text must parse as true;
        // Boolean.parseBoolean accepts only "true", ignoring case. The countdown starts and the
        // map is rebuilt from the wheels before anything is compared.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo) {
                    finish();
                } else {
                    if (Boolean.parseBoolean(controllerList.getConnected())) {
                        loaddingDialog.startCountDown();
                        setMapData();
                        // True when any value differs from the loaded bean. The notice keys count
                        // only when present in map. The comparison is by string, so a threshold
                        // counts as unchanged only when the converted wheel value reproduces the
                        // stored text exactly; for example, 72 °F yields "720" against a stored
                        // "720".
                        if ((map.get("light_alarm_notice") != null && !map.get("light_alarm_notice").equals(tentAlarmSettingJsonBean.getLight_alarm_notice()))
                                || (map.get("offline_alarm_notice") != null && !map.get("offline_alarm_notice").equals(tentAlarmSettingJsonBean.getOffline_alarm_notice()))
                                || !map.get("p_alm_min").equals(tentAlarmSettingJsonBean.getP_alm_min())
                                || !map.get("p_alm_max").equals(tentAlarmSettingJsonBean.getP_alm_max())
                                || !map.get("n_e_alm_min").equals(tentAlarmSettingJsonBean.getN_e_alm_min())
                                || !map.get("n_e_alm_max").equals(tentAlarmSettingJsonBean.getN_e_alm_max())
                                || !map.get("m_e_alm_min").equals(tentAlarmSettingJsonBean.getM_e_alm_min())
                                || !map.get("m_e_alm_max").equals(tentAlarmSettingJsonBean.getM_e_alm_max())
                                || !map.get("c_t_alm_min").equals(tentAlarmSettingJsonBean.getC_t_alm_min())
                                || !map.get("c_t_alm_max").equals(tentAlarmSettingJsonBean.getC_t_alm_max())
                                || !map.get("n_t_alm_min").equals(tentAlarmSettingJsonBean.getN_t_alm_min())
                                || !map.get("n_t_alm_max").equals(tentAlarmSettingJsonBean.getN_t_alm_max())
                                || !map.get("m_t_alm_min").equals(tentAlarmSettingJsonBean.getM_t_alm_min())
                                || !map.get("m_t_alm_max").equals(tentAlarmSettingJsonBean.getM_t_alm_max())
                                || !map.get("wc_alm_min").equals(tentAlarmSettingJsonBean.getWc_alm_min())
                                || !map.get("wc_alm_max").equals(tentAlarmSettingJsonBean.getWc_alm_max())
                                || !map.get("c_c_alm_min").equals(tentAlarmSettingJsonBean.getC_c_alm_min())
                                || !map.get("c_c_alm_max").equals(tentAlarmSettingJsonBean.getC_c_alm_max())
                                || !map.get("c_h_alm_min").equals(tentAlarmSettingJsonBean.getC_h_alm_min())
                                || !map.get("c_h_alm_max").equals(tentAlarmSettingJsonBean.getC_h_alm_max())) {
                            // Only the notice switches changed: the reply of the request itself confirms the save
                            if (((map.get("light_alarm_notice") != null && !map.get("light_alarm_notice").equals(tentAlarmSettingJsonBean.getLight_alarm_notice()))
                                    || (map.get("offline_alarm_notice") != null && !map.get("offline_alarm_notice").equals(tentAlarmSettingJsonBean.getOffline_alarm_notice())))
                                    && map.get("p_alm_min").equals(tentAlarmSettingJsonBean.getP_alm_min())
                                    && map.get("p_alm_max").equals(tentAlarmSettingJsonBean.getP_alm_max())
                                    && map.get("n_e_alm_min").equals(tentAlarmSettingJsonBean.getN_e_alm_min())
                                    && map.get("n_e_alm_max").equals(tentAlarmSettingJsonBean.getN_e_alm_max())
                                    && map.get("m_e_alm_min").equals(tentAlarmSettingJsonBean.getM_e_alm_min())
                                    && map.get("m_e_alm_max").equals(tentAlarmSettingJsonBean.getM_e_alm_max())
                                    && map.get("c_t_alm_min").equals(tentAlarmSettingJsonBean.getC_t_alm_min())
                                    && map.get("c_t_alm_max").equals(tentAlarmSettingJsonBean.getC_t_alm_max())
                                    && map.get("n_t_alm_min").equals(tentAlarmSettingJsonBean.getN_t_alm_min())
                                    && map.get("n_t_alm_max").equals(tentAlarmSettingJsonBean.getN_t_alm_max())
                                    && map.get("m_t_alm_min").equals(tentAlarmSettingJsonBean.getM_t_alm_min())
                                    && map.get("m_t_alm_max").equals(tentAlarmSettingJsonBean.getM_t_alm_max())
                                    && map.get("wc_alm_min").equals(tentAlarmSettingJsonBean.getWc_alm_min())
                                    && map.get("wc_alm_max").equals(tentAlarmSettingJsonBean.getWc_alm_max())
                                    && map.get("c_c_alm_min").equals(tentAlarmSettingJsonBean.getC_c_alm_min())
                                    && map.get("c_c_alm_max").equals(tentAlarmSettingJsonBean.getC_c_alm_max())
                                    && map.get("c_h_alm_min").equals(tentAlarmSettingJsonBean.getC_h_alm_min())
                                    && map.get("c_h_alm_max").equals(tentAlarmSettingJsonBean.getC_h_alm_max())) {
                                // This request's own result decides the outcome. On success the
                                // dialog shows success and, 2000 ms later, is dismissed and the
                                // activity finishes.
                                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // On a Lambda error the save is abandoned and the dialog
                                        // shows its error state.
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            isSave = false;
                                            loaddingDialog.lambdaError();
                                        } else {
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
                                });
                            } else {
                                // Device settings changed: wait for the device reply via the subscription
                                // Setting this flag as the request is sent lets the subscription
                                // reply in onResume stop the countdown and close the screen.
                                isSave = true;
                                // This callback only handles a failed call. A successful save
                                // finishes in the subscription handler set up in onResume.
                                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // On error the flag is cleared so a later device message
                                        // is not taken as the reply to this failed save.
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            isSave = false;
                                            loaddingDialog.lambdaError();
                                        }
                                    }
                                });
                            }
                        } else {
                            // Nothing changed, so no request is sent. Success is shown locally for
                            // 2000 ms and then the screen closes.
                            loaddingDialog.stopCountDown(true);
                            TimeOutDialog timeOutDialog = new TimeOutDialog(TentAlarmSettingActivity.this);
                            timeOutDialog.setMessage("SUCCESS");
                            timeOutDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeOutDialog.closeDialog();
                                    finish();
                                }
                            }, 2000);
                        }
                    } else {
                        // When disconnected only a toast appears; the countdown has not been
                        // started on this path.
                        ToastUtil.showShort(TentAlarmSettingActivity.this, "Disconnected");
                    }
                }
            }
        });
    }

    /**
     * Reverses setData's conversions and writes strings into the shared map, overwriting any
     * values from an earlier save; the notice keys are left to the radio listeners. The platform
     * entry combines OS release, brand, model and app version.
     */
    public void setMapData() {
        map.put("mac", controllerList.getMac());
        map.put("func", "set_tentx_general");
        String deviceInfo = "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext());
        map.put("platform", deviceInfo);
        map.put("direct", "3");
        // Math.round absorbs float error when scaling to thousandths: 7.7 times 1000 in float
        // arithmetic comes out just under 7700, and rounding restores "7700" so it compares equal
        // to the stored string.
        map.put("p_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_solution_ph.getSelectedText()) * 1000)));
        map.put("p_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_solution_ph.getSelectedText()) * 1000)));
        // In ppm mode the wheel text goes back through ToolUtils.PPMTomS before scaling to
        // thousandths of mS/cm.
        switch (tentAlarmSettingJsonBean.getEc_t()) {
            case "mS/cm":
                map.put("n_e_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_solution_ec.getSelectedText()) * 1000)));
                map.put("n_e_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_solution_ec.getSelectedText()) * 1000)));
                map.put("m_e_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_medium_ec.getSelectedText()) * 1000)));
                map.put("m_e_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_medium_ec.getSelectedText()) * 1000)));
                break;
            case "ppm":
                map.put("n_e_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_min_solution_ec.getSelectedText())) * 1000)));
                map.put("n_e_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_max_solution_ec.getSelectedText())) * 1000)));
                map.put("m_e_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_min_medium_ec.getSelectedText())) * 1000)));
                map.put("m_e_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_max_medium_ec.getSelectedText())) * 1000)));
                break;
            default:
        }

        // Fahrenheit wheels are multiplied by 10, so 77 becomes "770". Celsius wheels pass through
        // ToolUtils.CToF and are rounded after scaling.
        switch (tentAlarmSettingJsonBean.getTp_t()) {
            case "F":
                map.put("c_t_alm_min", String.valueOf(Integer.parseInt(wv_min_temp.getSelectedText()) * 10));
                map.put("c_t_alm_max", String.valueOf(Integer.parseInt(wv_max_temp.getSelectedText()) * 10));
                map.put("n_t_alm_min", String.valueOf(Integer.parseInt(wv_min_solution_temp.getSelectedText()) * 10));
                map.put("n_t_alm_max", String.valueOf(Integer.parseInt(wv_max_solution_temp.getSelectedText()) * 10));
                map.put("m_t_alm_min", String.valueOf(Integer.parseInt(wv_min_medium_temp.getSelectedText()) * 10));
                map.put("m_t_alm_max", String.valueOf(Integer.parseInt(wv_max_medium_temp.getSelectedText()) * 10));
                break;
            case "C":
                map.put("c_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_temp.getSelectedText())) * 10)));
                map.put("c_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_temp.getSelectedText())) * 10)));
                map.put("n_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_solution_temp.getSelectedText())) * 10)));
                map.put("n_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_solution_temp.getSelectedText())) * 10)));
                map.put("m_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_medium_temp.getSelectedText())) * 10)));
                map.put("m_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_medium_temp.getSelectedText())) * 10)));
                break;
            default:
        }


        // Moisture and humidity go back to tenths of a percent, so 32 becomes "320". CO2 wheel
        // text is stored unscaled.
        map.put("wc_alm_min", String.valueOf(Integer.parseInt(wv_min_medium_moist.getSelectedText()) * 10));
        map.put("wc_alm_max", String.valueOf(Integer.parseInt(wv_max_medium_moist.getSelectedText()) * 10));

        map.put("c_c_alm_min", wv_min_co2.getSelectedText());
        map.put("c_c_alm_max", wv_max_co2.getSelectedText());

        map.put("c_h_alm_min", String.valueOf(Integer.parseInt(wv_min_humid.getSelectedText()) * 10));
        map.put("c_h_alm_max", String.valueOf(Integer.parseInt(wv_max_humid.getSelectedText()) * 10));
        // Logs the complete save request as JSON.
        LogUtil.d(new Gson().toJson(map));
    }

    /**
     * Paired with onResume, so the subscription exists only while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SubscriptionUtil.getInstance().cancelSubscription();
    }

}
