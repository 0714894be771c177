/*
 * Shows the medium-sensor zones of one device in a two-column grid, filled from a HydroProJsonBean
 * passed in through the intent. Tapping a zone opens the node screen with the same bean and that
 * node. The History button opens the history screen starting at the first zone, and it sends the
 * temperature and EC units from the bean. The historical-chart popup's buttons also open the
 * history screen, each for one reading type (moisture, temperature or EC) with its unit.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterMediumSensorAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProHistoricalChartPopuWindow;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

public class HydroProParameterMediumSensorActivity extends BaseActivity {
    private ImageButton ib_back;
    private Button btn_history;

    private String mac;

    private RecyclerView recycler_sensor;
    /**
     * Holds the zone list; its zone names and data map are read again whenever a history screen is
     * opened.
     */
    private HydroProParameterMediumSensorAdapter hydroProParameterMediumSensorAdapter;

    private HydroProHistoricalChartPopuWindow hydroProHistoricalChartPopuWindow;

    /**
     * Kept so it can be passed on to the node screen and its units sent to the history screens;
     * null if the intent lacks the extra.
     */
    private HydroProJsonBean hydroProJsonBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_parameter_medium_sensor);
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        btn_history = (Button) findViewById(R.id.btn_history);
        recycler_sensor = (RecyclerView) findViewById(R.id.recycler_sensor);

    }

    private void initPopu() {
        hydroProHistoricalChartPopuWindow = new HydroProHistoricalChartPopuWindow(this);
    }

    private void initAdapter() {
        hydroProParameterMediumSensorAdapter = new HydroProParameterMediumSensorAdapter(this);
        // Two columns, with the RecyclerView's own nested scrolling turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler_sensor.setLayoutManager(layoutManager);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_sensor.setNestedScrollingEnabled(false);
        recycler_sensor.setAdapter(hydroProParameterMediumSensorAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");

        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        // The adapter builds its zone list from the bean; later clicks read zone names back from
        // the adapter, not from the bean.
        hydroProParameterMediumSensorAdapter.setData(hydroProJsonBean);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HydroProParameterMediumSensorActivity.this, HydroProParameterMediumSensorHistoryActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("zone_name", hydroProParameterMediumSensorAdapter.getZoneNameArray());
                // The unit fields of the bean are sent as the TempUnit and ECUnit extras.
                intent.putExtra("TempUnit", hydroProJsonBean.getTp_t());
                intent.putExtra("ECUnit", hydroProJsonBean.getTick_ec_ppm());
                // The first zone name is sent as the starting zone, so History opens only when
                // the adapter holds at least one zone.
                if (hydroProParameterMediumSensorAdapter.getZoneNameArray().isEmpty()) {
                    return;
                }
                // The first zone name starts the history screen, along with the adapter's whole
                // data map.
                intent.putExtra("zoneIndex", hydroProParameterMediumSensorAdapter.getZoneNameArray().get(0));
                intent.putExtra("data", hydroProParameterMediumSensorAdapter.getDataMap());

                startActivity(intent);
            }
        });

        hydroProParameterMediumSensorAdapter.setOnItemClickListener(new HydroProParameterMediumSensorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String node) {
                Intent intent = new Intent(HydroProParameterMediumSensorActivity.this, HydroProParameterMediumSensorNodeActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("NodeItem", node);
                startActivity(intent);
            }
        });

        hydroProHistoricalChartPopuWindow.setOnButtonClickListener(new HydroProHistoricalChartPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                Intent intent = new Intent(HydroProParameterMediumSensorActivity.this, HydroProParameterMediumSensorHistoryActivity.class);
                intent.putExtra("mac", mac);
                switch (view.getId()) {
                    case R.id.ll_medium_moist: {
                        intent.putExtra("zone_name", hydroProParameterMediumSensorAdapter.getZoneNameArray());
                        intent.putExtra("zonetype", "mst");
                        intent.putExtra("unit", "%");
                        startActivity(intent);
                    }
                    break;
                    case R.id.ll_medium_temp:
                        // Temperature and EC history open only when at least one zone exists; with
                        // none, the tap does nothing.
                        if (!hydroProParameterMediumSensorAdapter.getZoneNameArray().isEmpty()) {
                            intent.putExtra("zonetype", "medium_tp");
                            intent.putExtra("zone_name", hydroProParameterMediumSensorAdapter.getZoneNameArray());
                            intent.putExtra("unit", hydroProJsonBean.getTp_t());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_medium_ec:
                        if (!hydroProParameterMediumSensorAdapter.getZoneNameArray().isEmpty()) {
                            intent.putExtra("zone_name", hydroProParameterMediumSensorAdapter.getZoneNameArray());
                            intent.putExtra("zonetype", "medium_ec");
                            intent.putExtra("unit", hydroProJsonBean.getTick_ec_ppm());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

    }
}
