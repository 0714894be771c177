/*
 * Loads a greenhouse device's alarm thresholds, lets the user edit them on paired min/max wheels
 * and two on/off switches, and sends changed values back, converting between the stored scaled
 * form and the displayed units in both directions. onCreate binds views, reads intent extras and
 * installs listeners. onStart fetches the settings on a background thread, and setData fills the
 * wheels from the parsed bean. Save builds a map with setMapData and either finishes at once when
 * nothing changed or sends it and waits for the device. The bean, the isSave flag and the shared
 * loading dialog tie the load, save and subscription paths together, and a subscription reply is
 * only acted on while a save is pending.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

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
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseGeneralSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Screen for editing a greenhouse device's alarm thresholds. Values are loaded with the
 * "generalSetting" call, shown on paired min/max wheels and saved with
 * "greenhouse_general_setting". The device's reply to a save arrives through the subscription
 * opened in onResume.
 */
public class GreenHouseAlarmSettingActivity extends BaseActivity {
    /**
     * Device identifier from the "mac" extra; passed to the subscription, given as the argument of
     * the load call, and put into every save map under "mac".
     */
    private String mac;
    /**
     * Read from the intent in initData. isDemo and isController default to false and isConnect to
     * true, so a caller that passes no extras gets a live, connected screen with the save button
     * hidden.
     */
    private boolean isController, isConnect, isDemo;
    private ImageButton ib_back;
    /**
     * Thresholds are edited on min/max wheel pairs. setData and the endSelect listeners keep each
     * wheel's range bounded by its partner's value, so a min choice leaves room for a max at least
     * a fixed gap above it, and the reverse.
     */
    private WheelView wv_min_temp, wv_max_temp;
    private WheelView wv_min_humid, wv_max_humid;
    private WheelView wv_min_co2, wv_max_co2;
    private WheelView wv_min_solution_ph, wv_max_solution_ph;
    private WheelView wv_min_solution_ec, wv_max_solution_ec;
    private WheelView wv_min_solution_temp, wv_max_solution_temp;
    private WheelView wv_min_medium_ec, wv_max_medium_ec;
    private WheelView wv_min_medium_moist, wv_max_medium_moist;
    private WheelView wv_min_medium_temp, wv_max_medium_temp;
    /**
     * Switches for the light and offline alarm notices; setMapData turns the checked button into
     * "1" or "0".
     */
    private RadioGroup rg_light, rg_offline;
    private RadioButton rb_light_on, rb_light_off;
    private RadioButton rb_offline_on, rb_offline_off;
    private Button btn_save;
    /**
     * Unit labels, rewritten by setData to match the device's temperature and EC units.
     */
    private TextView tv_temp_unit;
    private TextView tv_medium_temp_unit;
    private TextView tv_solution_temp_unit;
    private TextView tv_medium_ec_unit;
    private TextView tv_solution_ec_unit;
    /**
     * Parsed reply of the load call, holding the stored, scaled threshold strings and the unit
     * choices tp_t and ec_t. It stays null until a load succeeds; the save click returns early
     * while it is null, and the wheel listeners, setData and setMapData all read its units.
     */
    private GreenHouseGeneralSettingJsonBean greenHouseGeneralSettingJsonBean;
    /**
     * True from the sending of a save request until the next subscription reply or a request
     * error. While it is false, replies are ignored.
     */
    private volatile boolean isSave = false;
    /**
     * One dialog shared by loading and saving: getData shows and dismisses it, and the save path
     * runs its countdown and ends it with success, failure or lambdaError.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_alarm_setting);

        // Views are bound first, since initData sets the save button's visibility and initClick
        // attaches listeners to the bound views.
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each return to the screen reloads the settings; getData does nothing in demo mode.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode does not subscribe.
        if (isDemo) return;
        // Subscribes on every resume, and onPause cancels it. Each return to the screen therefore
        // resubscribes.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            // Runs for each reply on this device's subscription. Only the first reply after a save
            // is used: the flag is cleared before handling, so later replies are dropped until the
            // next save sets it again.
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                if (isSave) {
                    isSave = false;
                    // Dialog changes and finish run on the UI thread; the no-argument Handler made
                    // inside run therefore posts its delayed work to the main looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply value of "1" counts as success. Either way the dialog shows
                            // its result for 2000 ms and then closes; only success also finishes
                            // the screen, while a failure leaves the user on it to change values
                            // and save again.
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
                // A subscription error is only logged; isSave and the dialog are left as they are.
                LogUtil.e(e.toString());
            }
        });
    }

    /**
     * Binds every view the screen uses and creates the loading dialog, which must exist before
     * onStart calls getData.
     */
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
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Reads launch extras. The save button is INVISIBLE rather than GONE for non-controllers, so
     * it keeps its layout space.
     */
    private void initData() {
        mac = getIntent().getStringExtra("mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = this.getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Wires back, save and the pairing listeners. Every wheel pair follows one pattern: when a min
     * wheel stops, its max partner is refilled from min plus a gap up to a fixed ceiling; when a
     * max wheel stops, its min partner is refilled from a fixed floor up to max minus the gap.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Air temperature gap is 3 in Celsius and 5 in Fahrenheit. Example: in "C", stopping the
        // min wheel on "20" refills the max wheel with 23 to 48 in steps of 1; in "F", stopping on
        // "60" gives 65 to 120. A tp_t other than "C" or "F" leaves the partner unchanged.
        wv_min_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        // The Celsius text is parsed as a float and rounded, so a decimal label
                        // still yields a whole-number bound; the Fahrenheit branch needs integer
                        // text.
                        wv_max_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    case "F":
                        wv_max_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                }
            }
        });

        // Mirror of the min listener. Example: in "C", a max of "30" refills the min wheel with 0
        // to 27; in "F", a max of "80" gives 32 to 75.
        wv_max_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        wv_min_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    case "F":
                        wv_min_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                }
            }
        });

        // Humidity keeps a 10-point gap inside 10 to 99. Example: min "40" makes the max wheel 50
        // to 99; max "70" makes the min wheel 10 to 60.
        wv_min_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_humid.refreshData(Integer.parseInt(text) + 10, 99, 1);
            }
        });
        wv_max_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_humid.refreshData(10, Integer.parseInt(text) - 10, 1);
            }
        });

        // CO2 keeps a 100 gap in steps of 10 inside 100 to 5000. Example: min "400" gives a max
        // wheel of 500 to 5000; max "1500" gives a min wheel of 100 to 1400.
        wv_min_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_co2.refreshData(Integer.parseInt(text) + 100, 5000, 10);
            }
        });
        wv_max_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_co2.refreshData(100, Integer.parseInt(text) - 100, 10);
            }
        });

        // Solution pH keeps a 0.2 gap in steps of 0.1 inside 2 to 12. Example: min "5.5" gives a
        // max wheel starting at 5.7, and max "6.5" gives a min wheel ending at 6.3.
        wv_min_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_solution_ph.refreshData(Float.parseFloat(text) + 0.2f, 12, 0.1f);
            }
        });
        wv_max_solution_ph.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_solution_ph.refreshData(2, Float.parseFloat(text) - 0.2f, 0.1f);
            }
        });

        // Solution EC depends on ec_t: in "mS/cm" a 0.2 gap with 0.1 steps up to 10, in "ppm" a
        // 100 gap with steps of 50 up to 5000. Example: in "ppm", min "1000" gives a max wheel of
        // 1100 to 5000. Any other ec_t leaves the partner unchanged.
        wv_min_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_solution_ec.refreshData(Float.parseFloat(text) + 0.2f, 10f, 0.1f);
                        break;
                    case "ppm":
                        // The ppm branch parses with Integer.parseInt, so the wheel text must be a
                        // whole number in that unit.
                        wv_max_solution_ec.refreshData(Integer.parseInt(text) + 100, 5000, 50);
                        break;
                }
            }
        });
        // Example: in "mS/cm", max "2.0" refills the min wheel with 0 to 1.8; in "ppm", max "2000"
        // gives 0 to 1900.
        wv_max_solution_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_solution_ec.refreshData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_solution_ec.refreshData(0, Integer.parseInt(text) - 100, 50);
                        break;
                }
            }
        });

        // Solution temperature uses the same gaps and limits as air temperature: 3 in Celsius up
        // to 48, 5 in Fahrenheit up to 120, with floors of 0 and 32.
        wv_min_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        wv_max_solution_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    case "F":
                        wv_max_solution_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                }
            }
        });
        wv_max_solution_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        wv_min_solution_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    case "F":
                        wv_min_solution_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                }
            }
        });

        // Medium EC has the same gaps and steps as solution EC but higher ceilings: 30 mS/cm or
        // 15000 ppm. Example: in "mS/cm", min "3.0" gives a max wheel of 3.2 to 30.
        wv_min_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_max_medium_ec.refreshData(Float.parseFloat(text) + 0.2f, 30f, 0.1f);
                        break;
                    case "ppm":
                        wv_max_medium_ec.refreshData(Integer.parseInt(text) + 100, 15000, 50);
                        break;
                }
            }
        });
        wv_max_medium_ec.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
                    case "mS/cm":
                        wv_min_medium_ec.refreshData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        break;
                    case "ppm":
                        wv_min_medium_ec.refreshData(0, Integer.parseInt(text) - 100, 50);
                        break;
                }
            }
        });

        // Medium moisture keeps a 10-point gap inside 0 to 100. Example: min "30" gives a max
        // wheel of 40 to 100; max "60" gives a min wheel of 0 to 50.
        wv_min_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_medium_moist.refreshData(Integer.parseInt(text) + 10, 100, 1);
            }
        });
        wv_max_medium_moist.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_medium_moist.refreshData(0, Integer.parseInt(text) - 10, 1);
            }
        });

        // Medium temperature follows the air temperature rules: gaps of 3 in "C" and 5 in "F",
        // with ceilings of 48 and 120 and floors of 0 and 32.
        wv_min_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        wv_max_medium_temp.refreshData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        break;
                    case "F":
                        wv_max_medium_temp.refreshData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                }
            }
        });
        wv_max_medium_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
                    case "C":
                        wv_min_medium_temp.refreshData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        break;
                    case "F":
                        wv_min_medium_temp.refreshData(32, Integer.parseInt(text) - 5, 1);
                        break;
                }
            }
        });

        // Save path. Demo mode only closes the screen, a disconnected device only shows a toast,
        // and a screen whose settings have not loaded does nothing.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(GreenHouseAlarmSettingActivity.this, "Disconnected");
                } else {
                    if (greenHouseGeneralSettingJsonBean == null) return;
                    // The countdown starts before the map is built, so the dialog is showing in
                    // both the unchanged case and the sent case.
                    loaddingDialog.startCountDown();
                    final HashMap<String, Object> map = setMapData();
                    // Each rebuilt value is compared as text with the string loaded from the
                    // device, so pH "5.5" rebuilt as "5500" matches a loaded "5500". Only if all
                    // twenty keys match is the save skipped and reported as a success; nothing is
                    // sent and the screen closes after the same 2000 ms delay as a confirmed save.
                    if (map.get("light_alarm_notice").equals(greenHouseGeneralSettingJsonBean.getLight_alarm_notice()) &&
                            map.get("offline_alarm_notice").equals(greenHouseGeneralSettingJsonBean.getOffline_alarm_notice()) &&
                            map.get("p_alm_min").equals(greenHouseGeneralSettingJsonBean.getP_alm_min()) &&
                            map.get("p_alm_max").equals(greenHouseGeneralSettingJsonBean.getP_alm_max()) &&
                            map.get("n_e_alm_min").equals(greenHouseGeneralSettingJsonBean.getN_e_alm_min()) &&
                            map.get("n_e_alm_max").equals(greenHouseGeneralSettingJsonBean.getN_e_alm_max()) &&
                            map.get("m_e_alm_min").equals(greenHouseGeneralSettingJsonBean.getM_e_alm_min()) &&
                            map.get("m_e_alm_max").equals(greenHouseGeneralSettingJsonBean.getM_e_alm_max()) &&
                            map.get("c_t_alm_min").equals(greenHouseGeneralSettingJsonBean.getC_t_alm_min()) &&
                            map.get("c_t_alm_max").equals(greenHouseGeneralSettingJsonBean.getC_t_alm_max()) &&
                            map.get("n_t_alm_min").equals(greenHouseGeneralSettingJsonBean.getN_t_alm_min()) &&
                            map.get("n_t_alm_max").equals(greenHouseGeneralSettingJsonBean.getN_t_alm_max()) &&
                            map.get("m_t_alm_min").equals(greenHouseGeneralSettingJsonBean.getM_t_alm_min()) &&
                            map.get("m_t_alm_max").equals(greenHouseGeneralSettingJsonBean.getM_t_alm_max()) &&
                            map.get("wc_alm_min").equals(greenHouseGeneralSettingJsonBean.getWc_alm_min()) &&
                            map.get("wc_alm_max").equals(greenHouseGeneralSettingJsonBean.getWc_alm_max()) &&
                            map.get("c_c_alm_min").equals(greenHouseGeneralSettingJsonBean.getC_c_alm_min()) &&
                            map.get("c_c_alm_max").equals(greenHouseGeneralSettingJsonBean.getC_c_alm_max()) &&
                            map.get("c_h_alm_min").equals(greenHouseGeneralSettingJsonBean.getC_h_alm_min()) &&
                            map.get("c_h_alm_max").equals(greenHouseGeneralSettingJsonBean.getC_h_alm_max())) {
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2000);
                    } else {
                        // The subscription reply decides the outcome, not this callback. isSave is
                        // set as the request is sent, so a reply that arrives before this callback
                        // runs counts.
                        isSave = true;
                        // This overload gets no separate mac argument, unlike the load call; the
                        // device id travels in the map under "mac".
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_general_setting", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only a result with the "LambdaUtilsError:" prefix is acted on:
                                // it clears the pending flag so a later reply is ignored, and
                                // shows the dialog's error state. Any other result is left to the
                                // subscription reply.
                                if (result.startsWith("LambdaUtilsError:")) {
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
     * Fetches the current settings. The request is started from a new thread with an empty
     * parameter map and the device mac; on success the JSON is parsed into the bean, the wheels
     * are filled and the dialog is closed. Demo mode returns before showing the dialog, so nothing
     * is loaded or shown.
     */
    private void getData() {
        if (isDemo) {
            return;
        }
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                LambdaUtils.getInstance().greenhouse_project(map, "generalSetting", mac, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // An error result keeps the previous bean; before any successful load it
                        // stays null and the save click returns early.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            // The bean is replaced before setData runs, since setData and later
                            // the listeners and setMapData read its units and values.
                            greenHouseGeneralSettingJsonBean = new Gson().fromJson(result, GreenHouseGeneralSettingJsonBean.class);
                            setData();
                            loaddingDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the bean into the controls. Stored values are scaled integers in text: pH and EC
     * ×1000 in mS/cm, temperatures ×10 in Fahrenheit, moisture and humidity ×10, CO2 unscaled.
     * Each pair's ranges are set from the partner's stored value with the same gap the listeners
     * use, then each wheel's default text selects the stored value.
     */
    private void setData() {
        // A missing notice value turns the alarm on; "1" also turns it on and any other value
        // turns it off.
        if (greenHouseGeneralSettingJsonBean.getOffline_alarm_notice() == null) {
            rb_offline_on.setChecked(true);
        } else {
            switch (greenHouseGeneralSettingJsonBean.getOffline_alarm_notice()) {
                case "1":
                    rb_offline_on.setChecked(true);
                    break;
                default:
                    rb_offline_off.setChecked(true);
                    break;
            }
        }
        if (greenHouseGeneralSettingJsonBean.getLight_alarm_notice() == null) {
            rb_light_on.setChecked(true);
        } else {
            switch (greenHouseGeneralSettingJsonBean.getLight_alarm_notice()) {
                case "1":
                    rb_light_on.setChecked(true);
                    break;
                default:
                    rb_light_off.setChecked(true);
                    break;
            }
        }

        // Example: p_alm_min "5500" and p_alm_max "6500" give a min wheel of 2 to 6.3, a max wheel
        // of 5.7 to 12, and defaults "5.5" and "6.5".
        wv_min_solution_ph.setData(2f, Float.parseFloat(greenHouseGeneralSettingJsonBean.getP_alm_max()) / 1000 - 0.2f, 0.1f);
        wv_max_solution_ph.setData(Float.parseFloat(greenHouseGeneralSettingJsonBean.getP_alm_min()) / 1000 + 0.2f, 12f, 0.1f);
        wv_min_solution_ph.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getP_alm_min()) / 1000));
        wv_max_solution_ph.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getP_alm_max()) / 1000));

        // mS/cm < > ppm
        switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
            case "mS/cm":
                // Example: n_e_alm_min "1000" and n_e_alm_max "3000" give a min wheel of 0 to 2.8
                // and a max wheel of 1.2 to 10, with defaults "1.0" and "3.0".
                wv_min_solution_ec.setData(0f, Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_max()) / 1000 - 0.2f, 0.1f);
                wv_max_solution_ec.setData(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_min()) / 1000 + 0.2f, 10f, 0.1f);
                wv_min_medium_ec.setData(0f, Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_max()) / 1000 - 0.2f, 0.1f);
                wv_max_medium_ec.setData(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_min()) / 1000 + 0.2f, 30f, 0.1f);
                wv_min_solution_ec.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_min()) / 1000));
                wv_max_solution_ec.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_max()) / 1000));
                wv_min_medium_ec.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_min()) / 1000));
                wv_max_medium_ec.setDefaultText(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_max()) / 1000));
                tv_medium_ec_unit.setText("mS/cm");
                tv_solution_ec_unit.setText("mS/cm");
                break;
            case "ppm":
                // In ppm the stored value is first divided by 1000, then converted with
                // ToolUtils.mSToPPM; Integer.parseInt requires that conversion to return
                // whole-number text. The ranges then use the listeners' 100 gap and step of 50.
                wv_min_solution_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_max()) / 1000))) - 100, 50);
                wv_max_solution_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_min()) / 1000))) + 100, 5000, 50);
                wv_min_medium_ec.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_max()) / 1000))) - 100, 50);
                wv_max_medium_ec.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_min()) / 1000))) + 100, 15000, 50);
                wv_min_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_min()) / 1000)));
                wv_max_solution_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_e_alm_max()) / 1000)));
                wv_min_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_min()) / 1000)));
                wv_max_medium_ec.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_e_alm_max()) / 1000)));
                tv_medium_ec_unit.setText("ppm");
                tv_solution_ec_unit.setText("ppm");
                break;
        }

        switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
            case "C":
                // In Celsius each stored value is divided by 10, converted with ToolUtils.FToC and
                // rounded to a whole degree, and the pair keeps the 3-degree gap with limits of 0
                // and 48.
                wv_min_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getC_t_alm_max()) / 10)) - 3), 1);
                wv_max_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getC_t_alm_min()) / 10)) + 3), 48, 1);
                wv_min_solution_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_t_alm_max()) / 10)) - 3), 1);
                wv_max_solution_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_t_alm_min()) / 10)) + 3), 48, 1);
                wv_min_medium_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_t_alm_max()) / 10)) - 3), 1);
                wv_max_medium_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_t_alm_min()) / 10)) + 3), 48, 1);
                wv_min_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getC_t_alm_min()) / 10)))));
                wv_max_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getC_t_alm_max()) / 10)))));
                wv_min_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_t_alm_min()) / 10)))));
                wv_max_solution_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getN_t_alm_max()) / 10)))));
                wv_min_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_t_alm_min()) / 10)))));
                wv_max_medium_temp.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(greenHouseGeneralSettingJsonBean.getM_t_alm_max()) / 10)))));
                tv_temp_unit.setText("\u2103");
                tv_medium_temp_unit.setText("\u2103");
                tv_solution_temp_unit.setText("\u2103");
                break;
            case "F":
                // In Fahrenheit the stored value is integer-divided by 10, dropping the tenth:
                // "685" shows as 68. Example: c_t_alm_min "680" and c_t_alm_max "860" give a min
                // wheel of 32 to 81, a max wheel of 73 to 120, and defaults "68" and "86".
                wv_min_temp.setData(32, Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_t_alm_max()) / 10 - 5, 1);
                wv_max_temp.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_solution_temp.setData(32, Integer.parseInt(greenHouseGeneralSettingJsonBean.getN_t_alm_max()) / 10 - 5, 1);
                wv_max_solution_temp.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getN_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_medium_temp.setData(32, Integer.parseInt(greenHouseGeneralSettingJsonBean.getM_t_alm_max()) / 10 - 5, 1);
                wv_max_medium_temp.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getM_t_alm_min()) / 10 + 5, 120, 1);
                wv_min_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_t_alm_min()) / 10));
                wv_max_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_t_alm_max()) / 10));
                wv_min_solution_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getN_t_alm_min()) / 10));
                wv_max_solution_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getN_t_alm_max()) / 10));
                wv_min_medium_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getM_t_alm_min()) / 10));
                wv_max_medium_temp.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getM_t_alm_max()) / 10));
                tv_temp_unit.setText("\u2109");
                tv_medium_temp_unit.setText("\u2109");
                tv_solution_temp_unit.setText("\u2109");
                break;
        }

        // Moisture is stored ×10 and read with integer division. Example: wc_alm_min "300" and
        // wc_alm_max "600" give a min wheel of 0 to 50, a max wheel of 40 to 100, and defaults
        // "30" and "60".
        wv_min_medium_moist.setData(0, Integer.parseInt(greenHouseGeneralSettingJsonBean.getWc_alm_max()) / 10 - 10, 1);
        wv_max_medium_moist.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getWc_alm_min()) / 10 + 10, 100, 1);
        wv_min_medium_moist.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getWc_alm_min()) / 10));
        wv_max_medium_moist.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getWc_alm_max()) / 10));

        // CO2 is stored unscaled, so the stored strings serve directly as default text. Example:
        // "400" and "1500" give a min wheel of 100 to 1400 and a max wheel of 500 to 5000.
        wv_min_co2.setData(100, Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_c_alm_max()) - 100, 10);
        wv_max_co2.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_c_alm_min()) + 100, 5000, 10);
        wv_min_co2.setDefaultText(greenHouseGeneralSettingJsonBean.getC_c_alm_min());
        wv_max_co2.setDefaultText(greenHouseGeneralSettingJsonBean.getC_c_alm_max());

        // Humidity is stored ×10. Example: c_h_alm_min "400" and c_h_alm_max "700" give a min
        // wheel of 10 to 60 and a max wheel of 50 to 99, with defaults "40" and "70".
        wv_min_humid.setData(10, Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_h_alm_max()) / 10 - 10, 1);
        wv_max_humid.setData(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_h_alm_min()) / 10 + 10, 99, 1);
        wv_min_humid.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_h_alm_min()) / 10));
        wv_max_humid.setDefaultText(String.valueOf(Integer.parseInt(greenHouseGeneralSettingJsonBean.getC_h_alm_max()) / 10));
    }

    /**
     * Builds the save request from the current wheel and switch selections, reversing setData's
     * scaling so each value is in the stored form the save click compares against. EC and
     * temperature keys are only added for the units in ec_t and tp_t that the switches handle, and
     * a notice key only when one of its buttons is checked.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // pH is sent scaled by 1000
        map.put("p_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_solution_ph.getSelectedText()) * 1000)));
        map.put("p_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_solution_ph.getSelectedText()) * 1000)));
        // EC is always sent in mS/cm scaled by 1000
        switch (greenHouseGeneralSettingJsonBean.getEc_t()) {
            case "mS/cm":
                map.put("n_e_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_solution_ec.getSelectedText()) * 1000)));
                map.put("n_e_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_solution_ec.getSelectedText()) * 1000)));
                map.put("m_e_alm_min", String.valueOf(Math.round(Float.parseFloat(wv_min_medium_ec.getSelectedText()) * 1000)));
                map.put("m_e_alm_max", String.valueOf(Math.round(Float.parseFloat(wv_max_medium_ec.getSelectedText()) * 1000)));
                break;
            case "ppm":
                // ppm selections go through ToolUtils.PPMTomS first; Math.round then turns the
                // result ×1000 into a whole number.
                map.put("n_e_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_min_solution_ec.getSelectedText())) * 1000)));
                map.put("n_e_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_max_solution_ec.getSelectedText())) * 1000)));
                map.put("m_e_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_min_medium_ec.getSelectedText())) * 1000)));
                map.put("m_e_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(wv_max_medium_ec.getSelectedText())) * 1000)));
                break;
        }
        // Temperatures are always sent in Fahrenheit scaled by 10
        switch (greenHouseGeneralSettingJsonBean.getTp_t()) {
            case "C":
                // Celsius selections go through ToolUtils.CToF and the result ×10 is rounded, so a
                // fractional Fahrenheit value keeps one decimal place in the stored integer.
                map.put("c_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_temp.getSelectedText())) * 10)));
                map.put("c_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_temp.getSelectedText())) * 10)));
                map.put("n_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_solution_temp.getSelectedText())) * 10)));
                map.put("n_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_solution_temp.getSelectedText())) * 10)));
                map.put("m_t_alm_min", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_min_medium_temp.getSelectedText())) * 10)));
                map.put("m_t_alm_max", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_max_medium_temp.getSelectedText())) * 10)));
                break;
            case "F":
                // Fahrenheit selections are whole degrees, so "68" becomes "680" without rounding.
                map.put("c_t_alm_min", String.valueOf(Integer.parseInt(wv_min_temp.getSelectedText()) * 10));
                map.put("c_t_alm_max", String.valueOf(Integer.parseInt(wv_max_temp.getSelectedText()) * 10));
                map.put("n_t_alm_min", String.valueOf(Integer.parseInt(wv_min_solution_temp.getSelectedText()) * 10));
                map.put("n_t_alm_max", String.valueOf(Integer.parseInt(wv_max_solution_temp.getSelectedText()) * 10));
                map.put("m_t_alm_min", String.valueOf(Integer.parseInt(wv_min_medium_temp.getSelectedText()) * 10));
                map.put("m_t_alm_max", String.valueOf(Integer.parseInt(wv_max_medium_temp.getSelectedText()) * 10));
                break;
        }

        // Moisture and humidity are multiplied by 10 and CO2 is sent as its wheel text, the
        // inverse of setData: moisture "30" becomes "300".
        map.put("wc_alm_min", String.valueOf(Integer.parseInt(wv_min_medium_moist.getSelectedText()) * 10));
        map.put("wc_alm_max", String.valueOf(Integer.parseInt(wv_max_medium_moist.getSelectedText()) * 10));
        map.put("c_c_alm_min", wv_min_co2.getSelectedText());
        map.put("c_c_alm_max", wv_max_co2.getSelectedText());
        map.put("c_h_alm_min", String.valueOf(Integer.parseInt(wv_min_humid.getSelectedText()) * 10));
        map.put("c_h_alm_max", String.valueOf(Integer.parseInt(wv_max_humid.getSelectedText()) * 10));

        // The checked button maps to "1" for on and "0" for off; with neither checked the key is
        // left out.
        switch (rg_offline.getCheckedRadioButtonId()) {
            case R.id.rb_offline_on:
                map.put("offline_alarm_notice", "1");
                break;
            case R.id.rb_offline_off:
                map.put("offline_alarm_notice", "0");
                break;
        }
        switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.rb_light_on:
                map.put("light_alarm_notice", "1");
                break;
            case R.id.rb_light_off:
                map.put("light_alarm_notice", "0");
                break;
        }
        LogUtil.d(map.toString());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops reply handling while paused; onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
