/*
 * Shows a read-only VPD chart in three parts: a single-column temperature list, a humidity header
 * row and a VPD grid. They are built from the unit, temperature and humidity strings passed in the
 * launching intent. onCreate reads those extras before initView looks up the three RecyclerViews.
 * initAdapter then gives each one an adapter, a grid layout and a spacing decoration, and
 * initClick makes the back button close the screen. initAdapter must run after initView because it
 * uses the views found there.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroVPDChartHumidAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroVPDChartTempAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroVPDChartVPDAdapter;
import com.cylevan.trolmasterapp.utils.data.VPDDate;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

public class HydroParameterVPDChartActivity extends BaseActivity {

    private ImageButton ib_back;
    private RecyclerView recy_temp, recy_humid, recy_vpd;
    private HydroVPDChartTempAdapter hydroVPDChartTempAdapter;
    private String unit, temp, humid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_parameter_vpdchart);
        unit=getIntent().getStringExtra("Unit");
        temp=getIntent().getStringExtra("Temp");
        humid=getIntent().getStringExtra("Humid");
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

    private void initAdapter()
    {
        // Unit "F" passes true as the temperature adapter's second argument and "C" passes false;
        // the unit string is not used anywhere else on this screen.
        switch (unit)
        {
            case "C":
                hydroVPDChartTempAdapter=new HydroVPDChartTempAdapter(this,false);
                break;
            case "F":
                hydroVPDChartTempAdapter=new HydroVPDChartTempAdapter(this,true);
                break;
        }
        //温度
        GridLayoutManager gridLayoutManagerTemp = new GridLayoutManager(this, 1);
        recy_temp.setLayoutManager(gridLayoutManagerTemp);
        recy_temp.addItemDecoration(new SpaceItemDecoration(1, 1, false,true));
        recy_temp.setAdapter(hydroVPDChartTempAdapter);
        //湿度
        HydroVPDChartHumidAdapter hydroVPDChartHumidAdapter=new HydroVPDChartHumidAdapter(this);
        // The humidity and VPD grids both use VPDDate.HUMID.length columns, so each VPD row lines
        // up under the humidity header; changing one count without the other breaks that
        // alignment.
        GridLayoutManager gridLayoutManagerHumid = new GridLayoutManager(this, VPDDate.HUMID.length);
        recy_humid.setLayoutManager(gridLayoutManagerHumid);
        recy_humid.addItemDecoration(new SpaceItemDecoration(VPDDate.HUMID.length, 1, false,true));
        recy_humid.setAdapter(hydroVPDChartHumidAdapter);
        //vpd
        HydroVPDChartVPDAdapter hydroVPDChartVPDAdapter=new HydroVPDChartVPDAdapter(this,Float.parseFloat(temp),Float.parseFloat(humid));
        GridLayoutManager gridLayoutManagerVpd = new GridLayoutManager(this, VPDDate.HUMID.length);
        recy_vpd.setLayoutManager(gridLayoutManagerVpd);
        recy_vpd.addItemDecoration(new SpaceItemDecoration(VPDDate.HUMID.length, 1, false,true));
        recy_vpd.setAdapter(hydroVPDChartVPDAdapter);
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
