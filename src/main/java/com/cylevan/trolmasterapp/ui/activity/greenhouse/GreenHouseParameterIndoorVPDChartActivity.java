/*
 * Shows a VPD reference chart made of three grids: a one-column temperature list, a humidity
 * header row and a VPD table, built from the unit, temperature and humidity strings in the intent.
 * The humidity and VPD grids both use VPDDate.HUMID.length columns, so each VPD cell lines up
 * under its humidity heading. The current temperature and humidity are handed to the VPD adapter
 * as floats.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.tentx.TentVPDChartHumidAdapter;
import com.cylevan.trolmasterapp.adapter.tentx.TentVPDChartTempAdapter;
import com.cylevan.trolmasterapp.adapter.tentx.TentVPDChartVPDAdapter;
import com.cylevan.trolmasterapp.utils.data.VPDDate;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

public class GreenHouseParameterIndoorVPDChartActivity extends BaseActivity {

    private ImageButton ib_back;
    private RecyclerView recy_temp, recy_humid, recy_vpd;
    private TentVPDChartTempAdapter tentVPDChartTempAdapter;
    private String unit, temp, humid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_parameter_indoor_vpdchart);
        // The three extras are read before initAdapter, which branches on unit and parses temp and
        // humid.
        unit = getIntent().getStringExtra("Unit");
        temp = getIntent().getStringExtra("Temp");
        humid = getIntent().getStringExtra("Humid");
        initView();
        initAdapter();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recy_temp = findViewById(R.id.recy_temp);
        recy_humid = findViewById(R.id.recy_humid);
        recy_vpd = findViewById(R.id.recy_vpd);
    }

    private void initAdapter() {
        // "C" builds the temperature adapter with false and "F" with true. Any other unit leaves
        // it null, so the temperature grid is given no adapter.
        switch (unit) {
            case "C":
                tentVPDChartTempAdapter = new TentVPDChartTempAdapter(GreenHouseParameterIndoorVPDChartActivity.this, false);
                break;
            case "F":
                tentVPDChartTempAdapter = new TentVPDChartTempAdapter(GreenHouseParameterIndoorVPDChartActivity.this, true);
                break;
        }
        // One span makes the temperature grid a single vertical column, and its decoration gets
        // the same span count of 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GreenHouseParameterIndoorVPDChartActivity.this, 1);
        recy_temp.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1, 1, false, true);
        recy_temp.addItemDecoration(spaceItemDecoration);
        recy_temp.setAdapter(tentVPDChartTempAdapter);

        TentVPDChartHumidAdapter tentVPDChartHumidAdapter = new TentVPDChartHumidAdapter(GreenHouseParameterIndoorVPDChartActivity.this);
        // The span count equals the number of humidity values, so a single row holds every
        // humidity column.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(GreenHouseParameterIndoorVPDChartActivity.this, VPDDate.HUMID.length);
        recy_humid.setLayoutManager(gridLayoutManager2);
        SpaceItemDecoration spaceItemDecoration2 = new SpaceItemDecoration(VPDDate.HUMID.length, 1, false, true);
        recy_humid.addItemDecoration(spaceItemDecoration2);
        recy_humid.setAdapter(tentVPDChartHumidAdapter);

        // Float.parseFloat throws NumberFormatException on a non-numeric string, while "65535"
        // parses to 65535.0. temp is taken as the raw string from the intent with no unit
        // conversion here.
        TentVPDChartVPDAdapter tentVPDChartVPDAdapter = new TentVPDChartVPDAdapter(GreenHouseParameterIndoorVPDChartActivity.this, Float.parseFloat(temp), Float.parseFloat(humid));
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(GreenHouseParameterIndoorVPDChartActivity.this, VPDDate.HUMID.length);
        recy_vpd.setLayoutManager(gridLayoutManager3);
        // Using the same span count as the humidity grid keeps the columns of the two grids
        // aligned.
        SpaceItemDecoration spaceItemDecoration3 = new SpaceItemDecoration(VPDDate.HUMID.length, 1, false, true);
        recy_vpd.addItemDecoration(spaceItemDecoration3);
        recy_vpd.setAdapter(tentVPDChartVPDAdapter);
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
