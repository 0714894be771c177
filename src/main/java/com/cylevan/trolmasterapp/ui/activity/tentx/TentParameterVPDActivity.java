/*
 * Shows a tent's current temperature, humidity and VPD readings taken from the launching Intent,
 * and picks one of four background images from the VPD value. onCreate binds the views, fills them
 * from the "data" and "tp_unit" extras, then wires the clicks; initData must run after initView
 * because it writes into the bound views. The chart button passes the unit and the raw temperature
 * and humidity strings on to TentParameterVPDChartActivity. The settings button closes this screen
 * with a result code for the caller.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

/**
 * tentx参数 VPD Activity
 */
public class TentParameterVPDActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_vpd_temp_number;
    private TextView tv_temp_unit;
    private TextView tv_vpd_humid_number;
    private TextView tv_vpd_number;
    private ImageButton ib_back;
    private Button btn_chart;
    private Button btn_device_setting;
    private ImageView iv_background;

    /**
     * Either "C" or "F". It selects how the temperature is shown and is passed to the chart screen
     * unchanged.
     */
    private String tp_unit;
    private TentXJsonBean.BodyDTO.ParameterDTO data;
    private Float vpdValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_parameter_vpd_activity);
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
        // Both extras are read without defaults, so the caller must supply a ParameterDTO and a
        // unit.
        data=(TentXJsonBean.BodyDTO.ParameterDTO)getIntent().getSerializableExtra("data");
        tp_unit=getIntent().getStringExtra("tp_unit");

        String vpd_value = data.getCt_vpd();
        // The stored temperature is shown as-is under "F" and passed through ToolUtils.FToC under
        // "C". Any other unit leaves the temperature text as it was.
        switch (tp_unit){
            case "C":
                tv_vpd_temp_number.setText(data.getCt_tp().equals("65535") ? "----" : ToolUtils.FToC(data.getCt_tp()));
                tv_temp_unit.setText("℃");
                break;
            case "F":
                tv_vpd_temp_number.setText(data.getCt_tp().equals("65535") ? "----" : data.getCt_tp());
                tv_temp_unit.setText("℉");
                break;
        }
        tv_vpd_humid_number.setText(data.getCt_hy().equals("65535") ? "----" : data.getCt_hy());


        // The reading "65535" is shown as "----" here but is still parsed below, so it lands in
        // the last background band.
        tv_vpd_number.setText(vpd_value.equals("65535") ? "----" : vpd_value);
        // Each band includes both ends. "1.02" fails the first test, passes 0.96 to 1.15 and
        // selects icon02, while "0.50" matches no band and selects icon04.
        vpdValue=Float.valueOf(vpd_value);
        //根据VPD的值，显示不同的背景图
        if(vpdValue>=0.80 && vpdValue<=0.95){
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon01);
        }else if(vpdValue>=0.96f && vpdValue<=1.15f){
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon02);
        }else if(vpdValue>=1.16f && vpdValue<=1.35f){
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon03);
        }else {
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
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_chart) {
            // The chart gets the stored strings, not the converted Celsius text, so it receives
            // the same values under either unit.
            Intent intent=new Intent(this, TentParameterVPDChartActivity.class);
            intent.putExtra("Unit",tp_unit);
            intent.putExtra("Temp",data.getCt_tp());
            intent.putExtra("Humid",data.getCt_hy());
            startActivity(intent);
        } else if (id == R.id.btn_device_setting) {
            // Ends with a result code instead of opening settings here, which leaves that
            // navigation to the screen that started this one.
            setResult(ActivityResultCode.TENT_PARAMETER_VPD_ACTIVITY);
            finish();
        }
    }

}
