/*
 * Shows the sensor readings of one node in a two-column grid. The data comes from the launching
 * intent: the device mac, a serialized HydroProJsonBean and a node item string, which are handed
 * to the adapter. The history button forwards the mac, the node item, the temperature and EC units
 * from the bean, and the zone names and data map that the adapter holds to the medium sensor
 * history screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterMediumSensorNodeAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

public class HydroProParameterMediumSensorNodeActivity extends BaseActivity {


    /**
     * Filled from the "HydroProJsonBean" extra, and read again when the history button is pressed.
     */
    private HydroProJsonBean hydroProJsonBean;
    private HydroProParameterMediumSensorNodeAdapter hydroProParameterMediumSensorNodeAdapter;
    private ImageButton ib_back;
    private AppCompatButton btn_history;
    private RecyclerView recycler_sensor;
    private String mac;
    /**
     * Comes from the "NodeItem" extra and is forwarded to the history screen under the "zoneIndex"
     * key.
     */
    private String nodeItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_parameter_medium_sensor_node);
        // The order matters: initAdapter uses recycler_sensor found here, and initData calls
        // setData on the adapter, so it must run after initAdapter.
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        btn_history = findViewById(R.id.btn_history);
        recycler_sensor = findViewById(R.id.recycler_sensor);
    }

    private void initAdapter() {
        hydroProParameterMediumSensorNodeAdapter = new HydroProParameterMediumSensorNodeAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_sensor.setLayoutManager(gridLayoutManager);
        // The span count of 2 passed to the decoration matches the grid's two columns.
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_sensor.setNestedScrollingEnabled(false);
        recycler_sensor.setAdapter(hydroProParameterMediumSensorNodeAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        nodeItem = getIntent().getStringExtra("NodeItem");

        hydroProParameterMediumSensorNodeAdapter.setData(hydroProJsonBean,nodeItem);

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProParameterMediumSensorNodeActivity.this, HydroProParameterMediumSensorHistoryActivity.class);
                intent.putExtra("mac", mac);
                // The zone names and the data map are taken from the adapter, so they reflect
                // whatever it built from the bean and node item in setData.
                intent.putExtra("zone_name", hydroProParameterMediumSensorNodeAdapter.getZoneNameArray());
                intent.putExtra("zoneIndex", nodeItem);
                // Tells the history screen that zoneIndex holds a node item rather than a zone
                // index.
                intent.putExtra("isNode", true);
                intent.putExtra("TempUnit", hydroProJsonBean.getTp_t());
                intent.putExtra("ECUnit", hydroProJsonBean.getTick_ec_ppm());
                intent.putExtra("data", hydroProParameterMediumSensorNodeAdapter.getWcs2aMap());
                startActivity(intent);
            }
        });
    }

    private void initPopu() {

    }


}
