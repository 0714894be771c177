/*
 * A screen for one calendar preset (template) of a device. It shows the template name and a DLI
 * switch, and opens the light, temperature, humidity, CO2 and DLI editors with the preset's
 * templateId. On each start it loads this template's line3 setting through LambdaUtils, and that
 * setting decides what the light row does. Turning the switch sends an edit with dli_on and sets
 * isSave. The next reply on the device subscription opened in onResume then ends the loading
 * dialog, and getData reloads the template, resetting the switch under isReloading.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProUtilitySettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Launch extras are read once in initData: mac, zone, zone_lp, unit, the isDemo, isController and
 * isConnect flags, and the serialized template under "data". Most of them are passed on unchanged
 * to the child screens.
 */
public class HydroProCalendarPresetGroupActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView tv_title;
    private LinearLayout ll_line;
    private LinearLayout ll_temp;
    private LinearLayout ll_humid;
    private LinearLayout ll_co2;
    private ConstraintLayout cl_dli;

    private SwitchCompat switch_dli;

    private LoaddingDialog loaddingDialog;

    /**
     * The device id. It is the key for the subscription and is sent in every LambdaUtils request.
     */
    private String mac;
    private String zone;
    private String zone_lp;
    private String unit;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    /**
     * True from the moment setData sends until the first subscription reply after that. Only that
     * reply closes the dialog and reloads; any reply that comes while it is false is ignored.
     */
    private boolean isSave;
    /**
     * True only while getData writes the reloaded dli_on into the switch.
     */
    private boolean isReloading;

    /**
     * The template on screen. Its templateId goes into every request and child intent, and getData
     * replaces it with the server's copy after a save.
     */
    private HydroProTemplatesJsonBean data;

    /**
     * The line3 setting of this template, filled by getDLIData. Its dli_line picks what the light
     * row opens, and it stays null until that request succeeds.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_calendar_preset_group);
        // initClick runs after initData, so the first setChecked on the switch happens before any
        // listener is attached and sends no edit.
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart rather than onCreate, the line3 setting is fetched again
        // each time the screen comes back into view.
        getDLIData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback posts its dialog and reload work through runOnUiThread, so the views are
        // touched on the UI thread.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A TReply of "1" counts as success; any other value stops the
                            // countdown as failed.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);

                            } else {
                                loaddingDialog.stopCountDown(false);
                            }
                            // The result stays on screen for 2000 ms before the dialog is
                            // dismissed and the template is fetched again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    // This runs after a failure as well, so the switch is reset to
                                    // whatever dli_on the server returns, not to what was tapped.
                                    getData();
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

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        ll_line = findViewById(R.id.ll_line);
        ll_temp = findViewById(R.id.ll_temp);
        ll_humid = findViewById(R.id.ll_humid);
        ll_co2 = findViewById(R.id.ll_co2);
        cl_dli = findViewById(R.id.cl_dli);
        switch_dli = findViewById(R.id.switch_dli);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        zone = getIntent().getStringExtra("zone");
        zone_lp = getIntent().getStringExtra("zone_lp");
        unit = getIntent().getStringExtra("unit");
        // isController and isConnect default to true when the extra is absent, while isDemo
        // defaults to false.
        isController = getIntent().getBooleanExtra("isController", true);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        data = (HydroProTemplatesJsonBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            // dli_on is a string flag, and only "1" turns the switch on.
            switch_dli.setChecked(data.getDli_on().equals("1"));
        } else {
            switch_dli.setChecked(false);
        }
        tv_title.setText(data.getTemplateName());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With DLI on and the line3 setting's dli_line equal to "3", the light row shows a
                // toast instead of opening the editor.
                if (data.getDli_on().equals("1") && hydroProUtilitySettingJsonBean.getDli_line().equals("3")) {
                    ToastUtil.showLong(HydroProCalendarPresetGroupActivity.this, "It cannot be edited.Please modify the advanced Settings and try again.");
                } else {
                    Intent intent = new Intent(HydroProCalendarPresetGroupActivity.this, HydroProLightActivity.class);
                    intent.putExtra("mac", mac);
                    intent.putExtra("tp_unit", unit);
                    intent.putExtra("zone", zone);
                    // With DLI off the editor gets "line1". With DLI on, dli_line "1" gives
                    // "line2" and "2" gives "line1"; for example, dli_on "1" with dli_line "1"
                    // opens line2. Any other dli_line adds no line extra.
                    if (data.getDli_on().equals("0")) {
                        intent.putExtra("line", "line1");
                    } else {
                        switch (hydroProUtilitySettingJsonBean.getDli_line()) {
                            case "1":
                                intent.putExtra("line", "line2");
                                break;
                            case "2":
                                intent.putExtra("line", "line1");
                                break;
                            default:
                                break;
                        }
                    }
                    // Both raw values go to the light editor along with the chosen line.
                    intent.putExtra("dli_on", data.getDli_on());
                    intent.putExtra("dli_line", hydroProUtilitySettingJsonBean.getDli_line());
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isPreset", true);
                    intent.putExtra("presetId", data.getTemplateId());
                    startActivity(intent);
                }
            }
        });

        ll_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the temperature editor also receives tp_unit; the humidity and CO2 editors
                // get no unit or zone.
                Intent intent = new Intent(HydroProCalendarPresetGroupActivity.this, HydroProTempActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("tp_unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isPreset", true);
                intent.putExtra("presetId", data.getTemplateId());
                startActivity(intent);
            }
        });

        ll_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProCalendarPresetGroupActivity.this, HydroProHumidActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isPreset", true);
                intent.putExtra("presetId", data.getTemplateId());
                startActivity(intent);
            }
        });

        ll_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProCalendarPresetGroupActivity.this, HydroProCO2Activity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isPreset", true);
                intent.putExtra("presetId", data.getTemplateId());
                startActivity(intent);
            }
        });

        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProCalendarPresetGroupActivity.this, HydroProControlDLIActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("tp_unit", unit);
                intent.putExtra("zone", zone);
                intent.putExtra("zone_lp", zone_lp);
                // The DLI editor is always opened on line3, the same line whose setting getDLIData
                // loads. Unlike the other editors, it also receives zone_lp.
                intent.putExtra("line", "line3");
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isPreset", true);
                intent.putExtra("presetId", data.getTemplateId());
                startActivity(intent);
            }
        });

        // CompoundButton also calls this listener when setChecked changes the state in code. A
        // reload sets isReloading around its setChecked, so it sends no save.
        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isReloading) {
                    setData(isChecked);
                }
            }
        });
    }

    /**
     * Asks for the utility setting keyed as "line3+LED+<templateId>", so templateId 7 gives
     * "line3+LED+7". A result starting with "LambdaUtilsError:" makes the dialog show the error;
     * any other result is parsed as JSON into hydroProUtilitySettingJsonBean.
     */
    private void getDLIData(){
        loaddingDialog.show();
        HashMap<String, Object> parametersMap = new HashMap<>();
        parametersMap.put("mac", mac);
        parametersMap.put("utility", "line3" + "+" + "LED" + "+" + data.getTemplateId());
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(parametersMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the template list filtered by this templateId, with dataType "list", and takes the
     * first entry as the new data. An error result leaves data and the switch unchanged.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> parametersMap = new HashMap<>();
        parametersMap.put("mac", mac);
        parametersMap.put("templateId", data.getTemplateId());
        parametersMap.put("dataType", "list");
        LambdaUtils.getInstance().pro_hydro_get_templates(parametersMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    List<HydroProTemplatesJsonBean> dataList = new Gson().fromJson(result, new TypeToken<ArrayList<HydroProTemplatesJsonBean>>() {
                    }.getType());
                    data = dataList.get(0);
                    isReloading = true;
                    if (data != null) {
                        switch_dli.setChecked(data.getDli_on().equals("1"));
                    } else {
                        switch_dli.setChecked(false);
                    }
                    isReloading = false;
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends an edit of only dli_on for this template: "1" when checked and "0" otherwise. The
     * countdown that starts here is stopped by the subscription reply handled in onResume, or
     * ended by lambdaError if the request itself fails.
     */
    private void setData(boolean isChecked) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> parametersMap = new HashMap<>();
        parametersMap.put("mac", mac);
        parametersMap.put("templateOperation", "edit");
        parametersMap.put("templateId", data.getTemplateId());
        parametersMap.put("dli_on", isChecked ? "1" : "0");
        // Set as the send goes out. The outcome is known only from the next subscription reply.
        isSave = true;
        LambdaUtils.getInstance().pro_hydro_data_from_device(parametersMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Clearing the flag keeps a later subscription reply from being taken as the
                    // result of this failed save.
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume. A reply that arrives while the screen is paused is
        // not received.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
