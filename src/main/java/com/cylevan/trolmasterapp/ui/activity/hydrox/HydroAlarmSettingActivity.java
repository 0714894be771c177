/*
 * Lets the user edit a HydroX device's temperature, humidity and CO2 alarm limits on paired
 * wheels, and its offline and light alarm switches, then sends them through
 * LambdaUtils.update_iot_db and returns the edited beans to the caller. Limits arrive in the
 * HydroXJsonBean extra, with temperatures held as tenths of a degree Fahrenheit and shown in °F or
 * °C according to the bean's tp_t. onCreate runs initView, initWheelView, initData and initClick
 * in that order, so wheel ranges are set before their default texts and the listeners attach only
 * after the initial radio checks. A save that changes a limit arms isSave and waits for the device
 * reply delivered by the subscription opened in onResume, which onPause cancels.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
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
 * The listeners, the Lambda callback and the subscription callback share the fields below, so a
 * change to one path must keep the others in step.
 */
public class HydroAlarmSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    private WheelView wv_min_temp;
    private WheelView wv_max_temp;
    private WheelView wv_min_humid;
    private WheelView wv_max_humid;
    private WheelView wv_min_co2;
    private WheelView wv_max_co2;
    private RadioGroup rg_offline;
    private RadioButton rb_offline_on;
    private RadioButton rb_offline_off;
    private LinearLayout ll_light;
    private RadioGroup rg_light;
    private RadioButton rb_light_on;
    private RadioButton rb_light_off;
    private Button btn_save;

    private HydroXJsonBean hydroXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isDemo;
    private boolean isHawkeye;

    private TextView tv_unit;

    /**
     * Request body for update_iot_db. initData seeds mac and both alarm switches, the radio
     * listeners overwrite the switches, and the save button adds the humidity and CO2 limits, plus
     * temperature when tp_t is F or C.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private LoaddingDialog loaddingDialog;
    /**
     * Set only when a save changed a limit. The subscription callback finishes the screen only
     * while it is true, and it is cleared by the first reply or by a Lambda error.
     */
    private boolean isSave = false;

    /**
     * isTp becomes false when both temperature limits match the stored ones, and isChange does the
     * same for the four humidity and CO2 limits. Both are reset to true on each save.
     */
    boolean isTp = true;
    boolean isChange = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_alarm_setting);

        // Both beans are used without a null check by every init method below, so the launching
        // intent must supply them.
        hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isHawkeye = getIntent().getBooleanExtra("isHawkeye", false);


        initView();
        initWheelView();
        initData();
        initClick();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //订阅
        if (!isDemo){
            // Subscribes to replies for this controller's MAC. Demo mode skips it because a demo
            // save closes at once.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a save is sent finishes the activity. Replies
                    // at any other time are ignored because isSave is false.
                    if (isSave) {
                        isSave = false;

                        // runOnUiThread moves the dialog and finish work onto the UI thread, where
                        // view calls must run.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);

                                // The 2000 ms delay keeps the dialog on screen after
                                // stopCountDown(true) before it is dismissed and the edited beans
                                // are returned under HYDRO_ALARM_SETTING_ACTIVITY.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                                        intent.putExtra("ControllerList", controllerList);
                                        setResult(ActivityResultCode.HYDRO_ALARM_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        wv_min_temp = findViewById(R.id.wv_min_temp);
        wv_max_temp = findViewById(R.id.wv_max_temp);
        wv_min_humid = findViewById(R.id.wv_min_humid);
        wv_max_humid = findViewById(R.id.wv_max_humid);
        wv_min_co2 = findViewById(R.id.wv_min_co2);
        wv_max_co2 = findViewById(R.id.wv_max_co2);
        rg_offline = findViewById(R.id.rg_offline);
        rb_offline_on = findViewById(R.id.rb_offline_on);
        rb_offline_off = findViewById(R.id.rb_offline_off);
        ll_light = findViewById(R.id.ll_light);
        rg_light = findViewById(R.id.rg_light);
        rb_light_on = findViewById(R.id.rb_light_on);
        rb_light_off = findViewById(R.id.rb_light_off);
        btn_save = findViewById(R.id.btn_save);

        tv_unit = findViewById(R.id.tv_unit);

        // One dialog is created here and reused by the save button, the Lambda callback and the
        // subscription callback.
        loaddingDialog = new LoaddingDialog(this);

    }

    private void initWheelView() {
        // Stored temperatures are tenths of °F, so F mode divides by ten. For example, t_alm_max
        // "850" gives 85, and the min wheel runs from 32 to 80, which keeps a 5-degree gap below
        // the max. A tp_t other than F or C leaves both temperature wheels without data.
        switch (hydroXJsonBean.getTp_t()) {
            case "F":
                wv_min_temp.setData(32, Integer.parseInt(hydroXJsonBean.getT_alm_max()) / 10 - 5, 1);
                wv_max_temp.setData(Integer.parseInt(hydroXJsonBean.getT_alm_min()) / 10 + 5, 120, 1);
                break;
            case "C":
                // In °C the stored limits are converted with FToCForFloor and kept 3 degrees apart
                // on a 0 to 48 range. If the converted max is 30, the min wheel ends at 27.
                wv_min_temp.setData(0, Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10)) - 3), 1);
                wv_max_temp.setData(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(hydroXJsonBean.getT_alm_min()) / 10)) + 3), 48, 1);
                break;
        }
        // Humidity keeps a 10-point gap within 10 to 99, and CO2 keeps a 100 gap within 100 to
        // 5000 in steps of 10. For example, h_alm_max "70" ends the min humidity wheel at 60.
        wv_min_humid.setData(10, Integer.parseInt(hydroXJsonBean.getH_alm_max()) - 10, 1);
        wv_max_humid.setData(Integer.parseInt(hydroXJsonBean.getH_alm_min()) + 10, 99, 1);
        wv_min_co2.setData(100, Integer.parseInt(hydroXJsonBean.getC_alm_max()) - 100, 10);
        wv_max_co2.setData(Integer.parseInt(hydroXJsonBean.getC_alm_min()) + 100, 5000, 10);
    }

    private void initData() {
        // Hawkeye devices hide the light alarm row, but the seeded light_alarm value is still sent
        // on save.
        if (isHawkeye) {
            ll_light.setVisibility(View.GONE);
        } else {
            ll_light.setVisibility(View.VISIBLE);
        }

        // Without control rights the save button is INVISIBLE rather than GONE, so it keeps its
        // layout space. The wheels still scroll, but nothing can be sent.
        if (ToolUtils.getIsControl(controllerList.getIsControl())) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }


        // Seeding the switches means an untouched switch sends the controller's current value. A
        // null value from the list is put into the map as is.
        map.put("mac", hydroXJsonBean.getMac());
        map.put("offline_alarm", controllerList.getOffline_alarm());
        map.put("light_alarm", controllerList.getLight_alarm());

        switch (hydroXJsonBean.getTp_t()) {
            case "F":
                tv_unit.setText("℉");
                // Integer division drops the tenth, so a stored "855" shows as 85.
                wv_min_temp.setDefaultText(String.valueOf(Integer.parseInt(hydroXJsonBean.getT_alm_min()) / 10));
                wv_max_temp.setDefaultText(String.valueOf(Integer.parseInt(hydroXJsonBean.getT_alm_max()) / 10));
                break;
            case "C":
                tv_unit.setText("℃");
                wv_min_temp.setDefaultText(ToolUtils.FToCForFloor(Float.parseFloat(hydroXJsonBean.getT_alm_min()) / 10));
                // The °C max default is raised to 3 when the converted value is below 3 and is
                // rounded otherwise. The min default uses FToCForFloor's text without rounding.
                wv_max_temp.setDefaultText(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10)) < 3 ? "3" : String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10)))));
                break;
        }

        wv_min_humid.setDefaultText(hydroXJsonBean.getH_alm_min());
        wv_max_humid.setDefaultText(hydroXJsonBean.getH_alm_max());
        wv_min_co2.setDefaultText(hydroXJsonBean.getC_alm_min());
        wv_max_co2.setDefaultText(hydroXJsonBean.getC_alm_max());

        // A null flag shows Off, and a value other than "0" or "1" leaves both buttons unchecked.
        // These setChecked calls run before initClick, so no listener fires and the map keeps its
        // seeded values.
        if (controllerList.getOffline_alarm() == null) {
            rb_offline_off.setChecked(true);
        } else {
            switch (controllerList.getOffline_alarm()) {
                case "0":
                    rb_offline_off.setChecked(true);
                    break;
                case "1":
                    rb_offline_on.setChecked(true);
                    break;
            }
        }

        if (controllerList.getLight_alarm() == null) {
            rb_light_off.setChecked(true);
        } else {
            switch (controllerList.getLight_alarm()) {
                case "0":
                    rb_light_off.setChecked(true);
                    break;
                case "1":
                    rb_light_on.setChecked(true);
                    break;
            }
        }

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each switch change updates both the request map and controllerList, so the returned
        // ControllerList reflects the choice even when no limit changed.
        rg_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_offline_on:
                        map.put("offline_alarm", "1");
                        controllerList.setOffline_alarm("1");
                        break;
                    case R.id.rb_offline_off:
                        map.put("offline_alarm", "0");
                        controllerList.setOffline_alarm("0");
                        break;
                }
            }
        });

        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_light_on:
                        map.put("light_alarm", "1");
                        controllerList.setLight_alarm("1");
                        break;
                    case R.id.rb_light_off:
                        map.put("light_alarm", "0");
                        controllerList.setLight_alarm("0");
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without calling setResult, so the caller receives no edited
                // beans.
                if (isDemo) {
                    finish();
                    return;
                }

                //        判断是否在线
                if (!Boolean.parseBoolean(controllerList.getConnected())) {
                    // Reached whenever parseBoolean does not read "true" (case ignored), including
                    // null. The save stops before the dialog starts.
                    ToastUtil.showShort(HydroAlarmSettingActivity.this, "Disconnected");
                    return;
                }

                // The countdown starts before any comparison, and the two flags are reset because
                // they persist between presses.
                loaddingDialog.startCountDown();
                isTp = true;
                isChange = true;

                switch (hydroXJsonBean.getTp_t()) {
                    case "F":
                        // F mode stores the selected degree times ten, so 75 becomes "750". A
                        // string compare against the old value decides isTp.
                        map.put("t_alm_min", (Integer.parseInt(wv_min_temp.getSelectedText().trim()) * 10) + "");
                        map.put("t_alm_max", (Integer.parseInt(wv_max_temp.getSelectedText().trim()) * 10) + "");

                        if (hydroXJsonBean.getT_alm_min().equals(String.valueOf((Integer.parseInt(wv_min_temp.getSelectedText().trim()) * 10))) &&
                                hydroXJsonBean.getT_alm_max().equals(String.valueOf((Integer.parseInt(wv_max_temp.getSelectedText().trim()) * 10)))) {
                            isTp = false;
                        }

                        // The bean is overwritten only after the comparison, because the
                        // comparison needs the old values.
                        hydroXJsonBean.setT_alm_min((Integer.parseInt(wv_min_temp.getSelectedText().trim()) * 10) + "");
                        hydroXJsonBean.setT_alm_max((Integer.parseInt(wv_max_temp.getSelectedText().trim()) * 10) + "");
                        break;
                    case "C":
                        // C mode converts the selected degree back with CToFForFloor and rounds
                        // the tenths for the request and the bean. The unchanged test compares the
                        // unrounded product with the stored value.
                        map.put("t_alm_min", Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_temp.getSelectedText().trim())) * 10) + "");
                        map.put("t_alm_max", Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_temp.getSelectedText().trim())) * 10) + "");

                        if (Float.parseFloat(hydroXJsonBean.getT_alm_min()) == Float.parseFloat(ToolUtils.CToFForFloor(wv_min_temp.getSelectedText().trim())) * 10 &&
                                Float.parseFloat(hydroXJsonBean.getT_alm_max()) == Float.parseFloat(ToolUtils.CToFForFloor(wv_max_temp.getSelectedText().trim())) * 10) {
                            isTp = false;
                        }

                        hydroXJsonBean.setT_alm_min(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_min_temp.getSelectedText().trim())) * 10) + "");
                        hydroXJsonBean.setT_alm_max(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(wv_max_temp.getSelectedText().trim())) * 10) + "");
                        break;
                }

                map.put("h_alm_min", wv_min_humid.getSelectedText().trim());
                map.put("h_alm_max", wv_max_humid.getSelectedText().trim());
                map.put("c_alm_min", wv_min_co2.getSelectedText().trim());
                map.put("c_alm_max", wv_max_co2.getSelectedText().trim());

                // Only humidity and CO2 count toward isChange. A save that changes only the
                // switches leaves isSave false, so it finishes after the Lambda reply instead of
                // waiting for the device.
                if (hydroXJsonBean.getH_alm_min().equals(wv_min_humid.getSelectedText().trim()) &&
                        hydroXJsonBean.getH_alm_max().equals(wv_max_humid.getSelectedText().trim()) &&
                        hydroXJsonBean.getC_alm_min().equals(wv_min_co2.getSelectedText().trim()) &&
                        hydroXJsonBean.getC_alm_max().equals(wv_max_co2.getSelectedText().trim())) {
                    isChange = false;
                }

                hydroXJsonBean.setH_alm_min(wv_min_humid.getSelectedText().trim());
                hydroXJsonBean.setH_alm_max(wv_max_humid.getSelectedText().trim());
                hydroXJsonBean.setC_alm_min(wv_min_co2.getSelectedText().trim());
                hydroXJsonBean.setC_alm_max(wv_max_co2.getSelectedText().trim());

                // isSave is armed before the request is sent, so a device reply that arrives ahead
                // of the Lambda callback still closes the screen.
                isSave = isTp || isChange;
                LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String resStr) {
                        // On a Lambda error isSave is cleared, so a later subscription reply
                        // cannot close the screen.
                        if (resStr.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        } else {
                            if (isTp || isChange) {
                                // isSave was armed before the request was sent.
                            } else {
                                // With no device reply to wait for, the screen closes here after
                                // the same two-second pause as the subscription path.
                                loaddingDialog.stopCountDown(true);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                                        intent.putExtra("ControllerList", controllerList);
                                        setResult(ActivityResultCode.HYDRO_ALARM_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        }
                    }
                });
            }
        });

        // When the min wheel stops, the max wheel is rebuilt to start 5 °F or 3 °C above it. A min
        // of 60 °F gives a max range of 65 to 120.
        wv_min_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                switch (hydroXJsonBean.getTp_t()) {
                    case "F":
                        wv_max_temp.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_max_temp.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                }
            }
        });

        // Mirrors the min rule. A max of 80 °F limits the min wheel to 32 through 75.
        wv_max_temp.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (hydroXJsonBean.getTp_t()) {
                    case "F":
                        wv_min_temp.setData(32, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_min_temp.setData(0, Integer.parseInt(text) - 3, 1);
                        break;
                }
            }
        });

        // A min humidity of 40 leaves the max wheel 50 to 99.
        wv_min_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_humid.setData(Integer.parseInt(text) + 10, 99, 1);
            }
        });

        wv_max_humid.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_humid.setData(10, Integer.parseInt(text) - 10, 1);
            }
        });

        // A min CO2 of 800 makes the max wheel run from 900 to 5000 in steps of 10.
        wv_min_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_max_co2.setData(Integer.parseInt(text) + 100, 5000, 10);
            }
        });

        // A max CO2 of 1500 limits the min wheel to 100 through 1400.
        wv_max_co2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                wv_min_co2.setData(100, Integer.parseInt(text) - 100, 10);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume, so replies are only handled while the screen is in
        // the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
