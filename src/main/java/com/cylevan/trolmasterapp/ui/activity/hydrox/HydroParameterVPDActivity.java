/*
 * Displays a Hydro-X sensor's temperature, humidity and VPD from the intent's snapshot and tints
 * the background according to the VPD range. Readings equal to their sentinel values show as
 * "----". From this screen the user can open the VPD chart with the raw readings, or return to the
 * caller with a device-settings result code.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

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
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroParameterVPDActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private Button btn_chart, btn_device_setting;
    private TextView tv_vpd_temp_number, tv_temp_unit, tv_vpd_humid_number, tv_vpd_number;
    private HydroXJsonBean data;
    private ImageView iv_background;
    /**
     * Holds the parsed VPD and is used only to choose the background.
     */
    private Float vpdValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_parameter_vpdactivity);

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
        // The snapshot may be null. Each display step below checks for that, but the chart button
        // reads data directly.
        data = (HydroXJsonBean) getIntent().getSerializableExtra("data");
        //读取vpd数据
        String vpd = null;
        if (data != null) {
            // "65535" is passed as the fallback value, and it is also one of the values treated as
            // missing below.
            vpd = ToolUtils.isNull(data.getCt_vpd_1(), "65535");
        }

        if (data != null) {
            //设置温度
            switch (data.getTp_t()) {
                case "F":
                    // A temperature reading of "6553.5" marks no reading.
                    if(data.getCt_tp_1().equals("6553.5")) {
                        tv_vpd_temp_number.setText("----");
                    } else {
                        tv_vpd_temp_number.setText(data.getCt_tp_1());
                    }
                    tv_temp_unit.setText("℉");
                    break;
                case "C":
                    if(data.getCt_tp_1().equals("6553.5")) {
                        tv_vpd_temp_number.setText("----");
                    } else {
                        // The reading is converted from Fahrenheit for display only; the chart
                        // still gets the raw value.
                        tv_vpd_temp_number.setText(ToolUtils.FToC(data.getCt_tp_1()));
                    }
                    tv_temp_unit.setText("℃");
                    break;
            }
        }

        //设置湿度
        if(data != null) {
            // A missing humidity reading, null or "6553.5", shows as "----".
            if(data.getCt_hy_1() == null || data.getCt_hy_1().equals("6553.5")) {
                tv_vpd_humid_number.setText("----");
            } else {
                // This branch is reached only when the humidity reading is non-null and not the
                // sentinel.
                tv_vpd_humid_number.setText(ToolUtils.isNull(data.getCt_hy_1(), "6553.5"));
            }
        }

        //设置vpd
        if (vpd != null && (vpd.equals("655.35") || vpd.equals("65535"))) {
            // Either VPD sentinel shows as "----", although the background step below still parses
            // it.
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(vpd);
        }

        //设置背景颜色
        if(vpd != null && !vpd.equals("")) {
            //判断背景
            vpdValue = Float.valueOf(vpd);
            // The ranges are closed, with gaps between them. For example, 1.05 picks the second
            // image, while 0.955 falls between ranges and picks the last image.
            if(vpdValue >= 0.80f && vpdValue <= 0.95f) {
                iv_background.setImageResource(R.mipmap.vpdcolor_change_icon01);
            } else if(vpdValue >= 0.96f && vpdValue <= 1.15f) {
                iv_background.setImageResource(R.mipmap.vpdcolor_change_icon02);
            } else if(vpdValue >= 1.16f && vpdValue <= 1.35f) {
                iv_background.setImageResource(R.mipmap.vpdcolor_change_icon03);
            } else {
                // Every other value, including the sentinel 655.35 or 65535 and negative readings,
                // uses the fourth image.
                iv_background.setImageResource(R.mipmap.vpdcolor_change_icon04);
            }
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
                // The chart receives the unit and the unconverted temperature and humidity
                // strings.
                intent.putExtra("Unit", data.getTp_t());
                intent.putExtra("Temp", data.getCt_tp_1());
                intent.putExtra("Humid", data.getCt_hy_1());
                startActivity(intent);
                break;
            case R.id.btn_device_setting:
                // The result code, not the Intent, tells the caller to open the device settings.
                setResult(ActivityResultCode.HYDRO_PARAMETER_VPD_ACTIVITY, new Intent());
                finish();
                break;
        }
    }
}
