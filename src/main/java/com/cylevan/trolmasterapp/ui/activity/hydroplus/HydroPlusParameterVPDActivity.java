/*
 * Shows one zone's temperature, humidity and VPD, taken from three string extras plus a unit
 * extra, and picks a background image by the VPD value. onCreate binds the views, fills them, then
 * wires the clicks, in that order because initData writes into the bound views. From here the user
 * can go back, start HydroParameterVPDChartActivity with the same readings, or close with result
 * code 1.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroParameterVPDChartActivity;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroPlusParameterVPDActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private Button btn_chart, btn_device_setting;
    private TextView tv_vpd_temp_number, tv_temp_unit, tv_vpd_humid_number, tv_vpd_number;
    private ImageView iv_background;
    private String[] temp, humid, vpd;
    private Float vpdValue;
    private String temp_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_parameter_vpdactivity);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        btn_chart = findViewById(R.id.btn_chart);
        btn_device_setting = findViewById(R.id.btn_device_setting);
        tv_vpd_temp_number = findViewById(R.id.tv_vpd_temp_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_vpd_humid_number = findViewById(R.id.tv_vpd_humid_number);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        iv_background = findViewById(R.id.iv_background);
    }

    private void initData() {
        // Each extra goes to ToolUtils.getStringArray with a ':' separator, and only index 1 of
        // each result is read below; HydroPlusZoneActivity sends one entry of its space-separated
        // arrays as each extra.
        temp = ToolUtils.getStringArray(getIntent().getStringExtra("temp"), ":");
        humid = ToolUtils.getStringArray(getIntent().getStringExtra("humid"), ":");
        vpd = ToolUtils.getStringArray(getIntent().getStringExtra("vpd"), ":");
        temp_unit = getIntent().getStringExtra("temp_unit");
        // The unit extra decides how index 1 is shown: "C" passes it through ToolUtils.FToC, "F"
        // shows it as received, and any other value leaves the temperature and unit views
        // untouched.
        switch (temp_unit) {
            case "C":
                tv_vpd_temp_number.setText(ToolUtils.FToC(temp[1]));
                tv_temp_unit.setText("℃");
                break;
            case "F":
                tv_vpd_temp_number.setText(temp[1]);
                tv_temp_unit.setText("℉");
                break;
        }
        tv_vpd_humid_number.setText(humid[1]);
        tv_vpd_number.setText(vpd[1]);
        //Background image depends on the VPD range
        vpdValue = Float.valueOf(vpd[1]);
        if (vpdValue >= 0.8 && vpdValue <= 0.95) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon01);
        } else if (vpdValue >= 0.96f && vpdValue <= 1.15f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon02);
        } else if (vpdValue >= 1.16f && vpdValue <= 1.35f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon03);
        } else {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon04);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_chart.setOnClickListener(this);
        btn_device_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_chart:
                Intent intent = new Intent(this, HydroParameterVPDChartActivity.class);
                // The chart gets the raw index-1 temperature plus the unit, not the converted text
                // shown on screen.
                intent.putExtra("Unit", temp_unit);
                intent.putExtra("Temp", temp[1]);
                intent.putExtra("Humid", humid[1]);
                startActivity(intent);
                break;
            case R.id.btn_device_setting:
                // Returns result code 1 with no intent data to whichever activity started this one
                // for a result.
                setResult(1);
                finish();
                break;
        }
    }
}
