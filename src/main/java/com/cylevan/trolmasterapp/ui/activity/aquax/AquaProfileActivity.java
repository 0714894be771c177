/*
 * Shows read-only details of one controller passed in the launching intent under "ControllerList":
 * brand, MAC as serial number, model and firmware version. Views are looked up before initData
 * fills them, and the back button only closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;

public class AquaProfileActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private TextView device_brand, serial_number, model, firmware_version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aqua_profile);

        initView();
        initData();
        initClick();
    }

    private void initData() {
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");

        // A missing or empty manufacturer falls back to a fixed brand text. Otherwise only the
        // first letter is capitalised, so "abc" becomes "Abc".
        if (controllerList.getManufacture() == null || controllerList.getManufacture().isEmpty()){
            device_brand.setText("Cylevan");
        }else {
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        }
        serial_number.setText(controllerList.getMac());
        // The model must be non-null for this switch. A model that matches neither case leaves the
        // text as the layout defines it.
        switch (controllerList.getModel()) {
            case "Aqua-X":
                model.setText(controllerList.getModel());
                break;
            case "Aqua-Pro":
                // This model code is displayed under a different name from its stored value.
                model.setText("Aqua-X Pro");
                break;
        }
        // Prefixes the version with "v", so 1.2 is shown as "v1.2".
        firmware_version.setText("v" + controllerList.getVersion());
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }

    }
}
