/*
 * Draws a VPD reference chart from three RecyclerView grids: a one-column temperature axis, a
 * humidity header row, and a VPD grid as wide as the humidity row. onCreate reads the "Unit",
 * "Temp" and "Humid" extras before initAdapter, which needs all three. The temperature adapter
 * gets a flag derived from the unit, and the VPD adapter gets the temperature and humidity as
 * floats.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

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

/**
 * tentx参数 VPDChart Activity
 */
public class TentParameterVPDChartActivity extends BaseActivity {
    private String temp;
    private String humid;
    private ImageButton ib_back;
    private RecyclerView recy_temp;
    private RecyclerView recy_humid;
    private RecyclerView recy_vpd;
    private TentVPDChartTempAdapter tentVPDChartTempAdapter;
    /**
     * Set from the "Unit" extra. Only "C" and "F" create a temperature adapter.
     */
    private String unit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_parameter_vpd_chart);
        unit=getIntent().getStringExtra("Unit");
        temp=getIntent().getStringExtra("Temp");
        humid=getIntent().getStringExtra("Humid");
        initView();
        initAdapter();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recy_temp=findViewById(R.id.recy_temp);
        recy_humid=findViewById(R.id.recy_humid);
        recy_vpd=findViewById(R.id.recy_vpd);
    }

    private void initAdapter(){

        // "F" passes true and "C" passes false to the adapter. Any other unit leaves
        // tentVPDChartTempAdapter null, so recy_temp gets no adapter.
        switch (unit){
            case "C":
                tentVPDChartTempAdapter=new TentVPDChartTempAdapter(this,false);
                break;
            case "F":
                tentVPDChartTempAdapter=new TentVPDChartTempAdapter(this,true);
                break;
        }

        // A span count of 1 stacks the temperature cells in a single column.
        GridLayoutManager temp_gridLayoutManager = new GridLayoutManager(this, 1);
        recy_temp.setLayoutManager(temp_gridLayoutManager);
        recy_temp.addItemDecoration(new SpaceItemDecoration(1, 1,false,true));
        recy_temp.setAdapter(tentVPDChartTempAdapter);

        TentVPDChartHumidAdapter tentVPDChartHumidAdapter =new TentVPDChartHumidAdapter(this);
        // The span count equals VPDDate.HUMID.length, so each grid row holds one cell per humidity
        // entry. The VPD grid below uses the same width, so its columns line up with this header.
        GridLayoutManager humid_gridLayoutManager = new GridLayoutManager(this, VPDDate.HUMID.length);
        recy_humid.setLayoutManager(humid_gridLayoutManager);
        // The decoration's column count matches the layout's span count, so the two must be
        // changed together.
        recy_humid.addItemDecoration(new SpaceItemDecoration(VPDDate.HUMID.length, 1,false,true));
        recy_humid.setAdapter(tentVPDChartHumidAdapter);

        // Temp and Humid arrive as the stored strings, so "65535" is parsed as 65535 rather than
        // shown as "----". A non-numeric string throws NumberFormatException.
        TentVPDChartVPDAdapter tentVPDChartVPDAdapter =new TentVPDChartVPDAdapter(this,Float.parseFloat(temp),Float.parseFloat(humid));
        GridLayoutManager vpd_gridLayoutManager = new GridLayoutManager(this, VPDDate.HUMID.length);
        recy_vpd.setLayoutManager(vpd_gridLayoutManager);
        recy_vpd.addItemDecoration(new SpaceItemDecoration(VPDDate.HUMID.length, 1,false,true));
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
