package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class HydroProAdvanceActivity extends BaseActivity {

    private ImageButton ib_back;

    private LinearLayout ll_line_1;
    private LinearLayout ll_line_2;
    private LinearLayout ll_temp;
    private LinearLayout ll_humid;
    private LinearLayout ll_co2;
    private LinearLayout ll_device;
    private LinearLayout ll_advanced;

    /**
     * Identifier strings copied from the launching intent and forwarded unchanged to child
     * screens; mac is also the only key sent with the settings fetch.
     */
    private String mac;
    private String tp_unit;
    private String zone;
    private String zone_lp;
    private String version;
    /**
     * Read only inside click handlers, so each tap checks whichever value is current: the intent's
     * copy, or the result of the latest successful fetch. A fetch error leaves the previous value
     * in place.
     */
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    private boolean isDemo;
    private boolean isController;
    /**
     * isConnect defaults to true when the extra is absent, unlike isDemo and isController, which
     * default to false.
     */
    private boolean isConnect;
    /**
     * Built in initView, so it must exist before onStart calls getData.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initClick because the listeners are attached to the views it looks
        // up.
        setContentView(R.layout.activity_hydro_pro_advance);
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning from a child screen reloads the
        // settings and any flag changes made there affect the next tap.
        getData();
    }

    private void initView(){
        ib_back = (ImageButton)findViewById(R.id.ib_back);
        ll_line_1 = (LinearLayout)findViewById(R.id.ll_line_1);
        ll_line_2 = (LinearLayout)findViewById(R.id.ll_line_2);
        ll_temp = (LinearLayout)findViewById(R.id.ll_temp);
        ll_humid = (LinearLayout)findViewById(R.id.ll_humid);
        ll_co2 = (LinearLayout)findViewById(R.id.ll_co2);
        ll_device = (LinearLayout)findViewById(R.id.ll_device);
        ll_advanced = (LinearLayout)findViewById(R.id.ll_advanced);
        loaddingDialog = new LoaddingDialog(this);

    }

    private void initData(){
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        zone_lp = getIntent().getStringExtra("zone_lp");
        version = getIntent().getStringExtra("version");
        hydroProAlarmSettingJsonBean = (HydroProAlarmSettingJsonBean) getIntent().getSerializableExtra("hydroProAlarmSettingJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // Callers that omit the extra are treated as connected.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_line_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hydroProAlarmSettingJsonBean!=null && ((hydroProAlarmSettingJsonBean.getCalendar_on()!=null && hydroProAlarmSettingJsonBean.getCalendar_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getGroup_on()!=null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getSpectrum_on()!=null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getCloud_on()!=null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getGroup_spectrum_on()!=null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")))){
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }
                if (hydroProAlarmSettingJsonBean!=null && hydroProAlarmSettingJsonBean.getCalendar_on()!=null && hydroProAlarmSettingJsonBean.getDli_on()!=null && hydroProAlarmSettingJsonBean.getDli_on().equals("1") && hydroProAlarmSettingJsonBean.getDli_line()!=null && (hydroProAlarmSettingJsonBean.getDli_line().equals("1") || hydroProAlarmSettingJsonBean.getDli_line().equals("3"))){//1:只有line1 2:只有line2 3:两条line都有
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }

                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProLightActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("line","line1");
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                // With no bean both DLI extras are sent as null, so the light screen gets no DLI
                // state rather than a default.
                intent.putExtra("dli_line",hydroProAlarmSettingJsonBean==null?null:hydroProAlarmSettingJsonBean.getDli_line());
                intent.putExtra("dli_on",hydroProAlarmSettingJsonBean==null?null:hydroProAlarmSettingJsonBean.getDli_on());
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        ll_line_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hydroProAlarmSettingJsonBean!=null && ((hydroProAlarmSettingJsonBean.getCalendar_on()!=null && hydroProAlarmSettingJsonBean.getCalendar_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getGroup_on()!=null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getSpectrum_on()!=null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getCloud_on()!=null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) ||
                        (hydroProAlarmSettingJsonBean.getGroup_spectrum_on()!=null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")))){
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }
                if (hydroProAlarmSettingJsonBean!=null && hydroProAlarmSettingJsonBean.getCalendar_on()!=null && hydroProAlarmSettingJsonBean.getDli_on()!=null && hydroProAlarmSettingJsonBean.getDli_on().equals("1") && hydroProAlarmSettingJsonBean.getDli_line()!=null && (hydroProAlarmSettingJsonBean.getDli_line().equals("2") || hydroProAlarmSettingJsonBean.getDli_line().equals("3"))){//1:只有line1 2:只有line2 3:两条line都有
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }

                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProLightActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("line","line2");
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("dli_line",hydroProAlarmSettingJsonBean==null?null:hydroProAlarmSettingJsonBean.getDli_line());
                intent.putExtra("dli_on",hydroProAlarmSettingJsonBean==null?null:hydroProAlarmSettingJsonBean.getDli_on());
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        ll_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Temperature is gated only on calendar_on; the other four flags and the DLI
                // fields do not affect it. A null bean lets the screen open.
                if (hydroProAlarmSettingJsonBean!=null && !ToolUtils.isNull(hydroProAlarmSettingJsonBean.getCalendar_on()) && hydroProAlarmSettingJsonBean.getCalendar_on().equals("1")){
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }
                // Unlike the humidity and CO2 screens, temperature also receives tp_unit.
                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProTempActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        ll_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written as an allow condition, unlike its neighbours: the screen opens only when
                // a bean exists and calendar_on is either reported null by ToolUtils.isNull or not
                // "1". A null bean therefore shows the toast here, while the temperature and CO2
                // rows open in that case.
                if (hydroProAlarmSettingJsonBean!=null &&(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getCalendar_on()) || !hydroProAlarmSettingJsonBean.getCalendar_on().equals("1"))){
                    Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProHumidActivity.class);
                    intent.putExtra("mac",mac);
                    intent.putExtra("isController",isController);
                    intent.putExtra("isConnect",isConnect);
                    intent.putExtra("isDemo",isDemo);
                    startActivity(intent);
                }else {
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                }
            }
        });

        ll_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same calendar-only gate as temperature, so a null bean lets the CO2 screen open.
                if (hydroProAlarmSettingJsonBean!=null && !ToolUtils.isNull(hydroProAlarmSettingJsonBean.getCalendar_on()) && hydroProAlarmSettingJsonBean.getCalendar_on().equals("1")){
                    ToastUtil.showLong(HydroProAdvanceActivity.this,"It cannot be edited.Please modify the advanced Settings and try again.");
                    return;
                }
                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProCO2Activity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        ll_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No gating; this is the only child that receives version.
                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProDeviceSettingActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("version",version);
                startActivity(intent);
            }
        });

        ll_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No gating; this is the only child that receives zone_lp.
                Intent intent = new Intent(HydroProAdvanceActivity.this,HydroProAdvanceSettingActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("zone_lp",zone_lp);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });
    }

    private void getData(){
        // In demo mode nothing is fetched and the dialog is never shown, so the bean stays
        // whatever the intent supplied, possibly null.
        if (!isDemo) {
            loaddingDialog.show();
            // The request is started from a new thread on each call; overlapping starts can run
            // more than one fetch, and each success overwrites the bean.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("mac", mac);
                    LambdaUtils.getInstance().pro_hydro_get_general_setting(data, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Errors arrive as a result string with this prefix rather than as an
                            // exception; the dialog's lambdaError handles them and the bean is
                            // left unchanged.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            // A fresh Gson instance parses the whole response into a new bean,
                            // which replaces the old one outright; fields absent from the JSON
                            // become null, and every gate treats null as off.
                            hydroProAlarmSettingJsonBean = new Gson().fromJson(result, HydroProAlarmSettingJsonBean.class);
                            // The dialog is dismissed only after the bean is assigned, so it stays
                            // up until the new settings are stored.
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }
}
