/*
 * Shows a read-only profile of one controller: its brand, MAC address, model and firmware version,
 * all taken from a serialized ItemsDTO passed in the launching Intent. onCreate inflates the
 * layout, looks up the views, fills them from the extra and wires the back button, which only
 * finishes the activity.
 */
package com.cylevan.trolmasterapp.ui.activity.carbonx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;

/**
 * 说  明: Carbon设备配置页面
 */
public class CarbonProfileActivity extends BaseActivity {
    private ImageButton ib_back;

    /**
     * Set once in initData from the Intent extra; it holds the controller whose details are shown
     * and is not refreshed afterwards.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private TextView device_brand;
    private TextView serial_number;
    private TextView model;
    private TextView firmware_version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbon_profile);

        // initView must run before initData because initData writes into the TextViews it looks
        // up; in the reverse order those fields would still be null.
        initView();
        initData();
        initClick();
    }

    private void initData() {
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        // Requires a ControllerListJsonBean.ItemsDTO under "ControllerList" in the launching
        // Intent; there is no null check. Only the first letter is upper-cased, e.g. "abc" shows
        // as "Abc"; an empty manufacture gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0,1).toUpperCase() + controllerList.getManufacture().substring(1));
        // The MAC address is what appears in the serial number field.
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        firmware_version.setText(controllerList.getVersion());
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
