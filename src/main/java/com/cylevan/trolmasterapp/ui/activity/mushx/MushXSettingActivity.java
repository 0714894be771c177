/*
 * Shows read-only details of one controller passed as the serializable "ControllerList" extra:
 * brand, serial number, model and firmware version. The back button only finishes the activity.
 */
package com.cylevan.trolmasterapp.ui.activity.mushx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;

public class MushXSettingActivity extends AppCompatActivity {

    private ImageButton ib_back;
    private TextView device_brand, serial_number, model, firmware_version;
    private ControllerListJsonBean.ItemsDTO controllerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mush_xsetting);

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
    }

    private void initData() {
        // The cast has no check, so the launching code must put a ControllerListJsonBean.ItemsDTO
        // under "ControllerList"; any other type throws ClassCastException.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        // Uses a default brand when there is no manufacturer. Otherwise it capitalises the first
        // letter, for example "cylevan" becomes "Cylevan". An empty manufacturer also gets the
        // default brand.
        if (controllerList.getManufacture() == null || controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        // The serial number shown is the controller's mac.
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        // The version gets a "v" prefix, so "1.2" is shown as "v1.2".
        firmware_version.setText("v" + controllerList.getVersion());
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
