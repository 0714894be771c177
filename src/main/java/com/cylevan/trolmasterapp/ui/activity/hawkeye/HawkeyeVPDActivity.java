/*
 * Shows one reading set passed in by the caller: temperature in the unit named by the bean's tp_t,
 * humidity, and VPD, with a background image picked from the VPD value. The chart button opens
 * HydroParameterVPDChartActivity with the unit, temperature and humidity. onCreate must run
 * initView before initData, because initData writes into the views found there.
 */
package com.cylevan.trolmasterapp.ui.activity.hawkeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroParameterVPDChartActivity;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HawkeyeVPDActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private Button btn_chart;
    private TextView tv_vpd_temp_number, tv_temp_unit, tv_vpd_humid_number, tv_vpd_number;
    private ImageView iv_background;
    /**
     * Bean from the "data" extra. initData sets it and onClick reads it again, so the chart button
     * relies on initData having run.
     */
    private HydroXJsonBean data;
    /**
     * VPD parsed from the bean's string, used only to choose the background.
     */
    private Float aFloat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawkeye_vpdactivity);
        initView();
        initData();
        initClick();
    }

    /* 初始化组件 */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        btn_chart = findViewById(R.id.btn_chart);
        tv_vpd_temp_number = findViewById(R.id.tv_vpd_temp_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_vpd_humid_number = findViewById(R.id.tv_vpd_humid_number);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        iv_background = findViewById(R.id.iv_background);

    }

    // 初始化数据
    private void initData() {
        // 传递过来的JSONBean实体类
        data = (HydroXJsonBean) getIntent().getSerializableExtra("data");
        String vpd_number = data.getCt_vpd_1();

        // 根据TP_T 改变温度数值为摄氏度或华氏度
        switch (data.getTp_t()) {
            case "C":
                // Only "C" goes through ToolUtils.FToC. "F" shows the stored reading unchanged,
                // and any other tp_t value leaves both the number and the unit view as the layout
                // set them.
                tv_vpd_temp_number.setText(ToolUtils.FToC(data.getCt_tp_1()));
                tv_temp_unit.setText("\u2103");
                break;
            case "F":
                tv_vpd_temp_number.setText(data.getCt_tp_1());
                tv_temp_unit.setText("\u2109");
                break;
        }
        //设置湿度
        tv_vpd_humid_number.setText(data.getCt_hy_1());

        // 设置VPD 值
        tv_vpd_number.setText(vpd_number);

        // 根据VPD值改变背景图片
        aFloat = Float.valueOf(vpd_number);
        // The bands are closed ranges with gaps between them, so a value such as 0.955 matches
        // none and falls to icon04. So does anything under 0.80 or over 1.35.
        if (aFloat >= 0.80 && aFloat <= 0.95) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon01);
        } else if (aFloat >= 0.96f && aFloat <= 1.15f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon02);
        } else if (aFloat >= 1.16f && aFloat <= 1.35f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon03);
        } else {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon04);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_chart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_chart) {
            Intent intent = new Intent(this, HydroParameterVPDChartActivity.class);
            intent.putExtra("Unit", data.getTp_t());
            // The raw ct_tp_1 is sent, not the converted number shown here, with the unit passed
            // alongside under "Unit".
            intent.putExtra("Temp", data.getCt_tp_1());
            intent.putExtra("Humid", data.getCt_hy_1());
            startActivity(intent);
        }
    }

}
