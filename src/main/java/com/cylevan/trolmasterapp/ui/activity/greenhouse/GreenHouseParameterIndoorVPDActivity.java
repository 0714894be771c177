/*
 * Shows a greenhouse's indoor temperature, humidity and VPD readings from the intent's parameter
 * bean, with the temperature in the unit named by the tp_unit extra, and picks a background image
 * from the VPD value. The chart button opens the VPD chart with the unit and the raw readings. The
 * device setting button ends the screen with a result code for the caller.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class GreenHouseParameterIndoorVPDActivity extends BaseActivity {

    private ImageButton ib_back;
    private Button btn_chart;
    private Button btn_device_setting;
    private TextView tv_vpd_temp_number, tv_vpd_humid_number, tv_vpd_number, tv_temp_unit;
    private ImageView iv_background;
    /**
     * VPD parsed from ct_vpd. It is used only to choose the background image.
     */
    private Float vpd;
    private GreenHouseListJsonBean.ParameterDTO data;
    private String tp_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_parameter_indoor_vpdactivity);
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
        data = (GreenHouseListJsonBean.ParameterDTO) getIntent().getSerializableExtra("data");
        tp_unit = getIntent().getStringExtra("tp_unit");

        String ct_vpd = data.getCt_vpd();
        // "65535" marks a missing reading and is shown as dashes
        switch (tp_unit) {
            // The "C" branch passes the stored reading through ToolUtils.FToC, while "F" shows it
            // unchanged. Any other unit leaves the temperature and unit labels untouched.
            case "C":
                if (data.getCt_tp().equals("65535")) {
                    tv_vpd_temp_number.setText("----");
                } else {
                    tv_vpd_temp_number.setText(ToolUtils.FToC(data.getCt_tp()));
                }
                tv_temp_unit.setText("℃");
                break;
            case "F":
                if (data.getCt_tp().equals("65535")) {
                    tv_vpd_temp_number.setText("----");
                } else {
                    tv_vpd_temp_number.setText(data.getCt_tp());
                }
                tv_temp_unit.setText("℉");
                break;
        }
        // Humidity uses the same "65535" check as temperature and VPD.
        if (data.getCt_hy().equals("65535")) {
            tv_vpd_humid_number.setText("----");
        } else {
            tv_vpd_humid_number.setText(data.getCt_hy());
        }
        if (ct_vpd.equals("65535")) {
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(ct_vpd);
        }
        // The missing-reading value "65535" parses to 65535.0, which falls to the last else and
        // shows the fourth image.
        vpd = Float.valueOf(ct_vpd);
        // For example, "0.85" selects the first image, "1.05" the second and "1.2" the third,
        // while anything below 0.8 or above 1.35 selects the fourth.
        if (vpd >= 0.8 && vpd <= 0.95) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon01);
        } else if (vpd >= 0.96f && vpd <= 1.15f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon02);
        } else if (vpd >= 1.16f && vpd <= 1.35f) {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon03);
        } else {
            iv_background.setImageResource(R.mipmap.vpdcolor_change_icon04);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseParameterIndoorVPDActivity.this, GreenHouseParameterIndoorVPDChartActivity.class);
                intent.putExtra("Unit", tp_unit);
                // The chart gets the raw ct_tp and ct_hy strings rather than the displayed text,
                // so "65535" is passed on as is, along with tp_unit.
                intent.putExtra("Temp", data.getCt_tp());
                intent.putExtra("Humid", data.getCt_hy());
                startActivity(intent);
            }
        });
        btn_device_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns GREEN_HOUSE_PARAMETER_VPD_ACTIVITY as the result code with no data, so
                // the caller can tell this exit apart from the back button, which sets no result.
                setResult(ActivityResultCode.GREEN_HOUSE_PARAMETER_VPD_ACTIVITY);
                finish();
            }
        });
    }
}
