/*
 * Shows one Hydro Plus monitor's readings as a horizontal strip of parameters and a two-column
 * grid of zones, both fed from the bean in the intent. The selected parameter index, defItem, is
 * shared state: the strip highlights it, the grid shows that parameter for each zone, the history
 * button maps it to a zone type and unit, and zone taps open the VPD screen only when it is 3.
 * Tapping a strip item updates defItem and redraws the grid, so later clicks use the new
 * selection.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusParameterZoneAdapter;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusZoneAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroPlusZoneActivity extends BaseActivity {

    private ImageButton ib_back;
    private Button btn_history;
    private RecyclerView recycler_parameter, recycler_zone;
    private HydroPlusParameterZoneAdapter hydroPlusParameterZoneAdapter;
    private HydroPlusZoneAdapter hydroPlusZoneAdapter;
    private HydroPlusJsonBean hydroPlusJsonBean;
    /**
     * Selected parameter index, -1 when the intent has no "DefItem"; the history button maps 0 to
     * 4 to tp, hy, co2, vpd and lp.
     */
    private int defItem;
    /**
     * Per-zone reading strings: the grid item at position reads index position + 1, and that one
     * entry is passed on as an extra to the VPD screen.
     */
    private String[] temp, humid, vpd;
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_zone);
        initView();
        // initAdapter must run before initData, which feeds the adapters, and initClick after
        // both, since it attaches listeners to those adapters.
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recycler_parameter = findViewById(R.id.recycler_parameter);
        btn_history = findViewById(R.id.btn_history);
        recycler_zone = findViewById(R.id.recycler_zone);
    }

    private void initAdapter() {
        //Parameter list
        hydroPlusParameterZoneAdapter = new HydroPlusParameterZoneAdapter(this);
        LinearLayoutManager firstRecyclerViewManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler_parameter.setLayoutManager(firstRecyclerViewManager);
        recycler_parameter.addItemDecoration(new SpaceItemDecoration(6, false, false, true));
        recycler_parameter.setAdapter(hydroPlusParameterZoneAdapter);
        //Zone grid
        hydroPlusZoneAdapter = new HydroPlusZoneAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_zone.setLayoutManager(gridLayoutManager);
        recycler_zone.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_zone.setNestedScrollingEnabled(false);
        recycler_zone.setAdapter(hydroPlusZoneAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        hydroPlusJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroPlusJsonBean");
        defItem = getIntent().getIntExtra("DefItem", -1);
        //Missing readings fall back to the error placeholder values
        temp = ToolUtils.getStringArray(hydroPlusJsonBean.getTp() == null ? "6553.5" : hydroPlusJsonBean.getTp(), " ");
        humid = ToolUtils.getStringArray(hydroPlusJsonBean.getHy() == null ? "6553.5" : hydroPlusJsonBean.getHy(), " ");
        vpd = ToolUtils.getStringArray(hydroPlusJsonBean.getVpd() == null ? "655.35" : hydroPlusJsonBean.getVpd(), " ");
        //Setting Data
        hydroPlusParameterZoneAdapter.setDefItem(defItem);
        hydroPlusParameterZoneAdapter.setData(hydroPlusJsonBean);
        // Scrolls the strip so the preselected parameter is in view.
        recycler_parameter.scrollToPosition(defItem);
        hydroPlusZoneAdapter.setData(hydroPlusJsonBean, defItem);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hydroPlusParameterZoneAdapter.setOnItemClickListener(new HydroPlusParameterZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // defItem is stored as well as passed to the adapters, because the history button
                // and zone taps read it later.
                defItem = position;
                hydroPlusParameterZoneAdapter.setDefItem(position);
                hydroPlusZoneAdapter.setData(hydroPlusJsonBean, position);
            }
        });
        //history chart Button
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty grid the history button does nothing.
                if (hydroPlusZoneAdapter.getItemCount() != 0) {
                    Intent intent = new Intent(HydroPlusZoneActivity.this, HydroPlusZoneHistoryActivity.class);
                    intent.putExtra("mac", mac);
                    intent.putExtra("zone_name", hydroPlusZoneAdapter.getZoneNameArray());
                    // For example defItem 1 sends "hy" with "%", and 0 sends "tp" with the bean's
                    // own unit; for -1 or any value above 4 neither extra is added, yet the
                    // history screen still opens.
                    switch (defItem) {
                        case 0:
                            intent.putExtra("zonetype", "tp");
                            intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                            break;
                        case 1:
                            intent.putExtra("zonetype", "hy");
                            intent.putExtra("unit", "%");
                            break;
                        case 2:
                            intent.putExtra("zonetype", "co2");
                            intent.putExtra("unit", "PPM");
                            break;
                        case 3:
                            intent.putExtra("zonetype", "vpd");
                            intent.putExtra("unit", "kPa");
                            break;
                        case 4:
                            intent.putExtra("zonetype", "lp");
                            intent.putExtra("unit", "PPFD");
                            break;
                    }
                    startActivity(intent);
                }
            }
        });
        //zone list item click
        hydroPlusZoneAdapter.setOnItemClickListener(new HydroPlusZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Index 3 is the VPD entry, matching "vpd" in the history switch. Tapping the
                // first zone (position 0) sends temp[1], humid[1] and vpd[1], since index 0 of
                // each array is never used for a zone.
                if (defItem == 3) {
                    Intent intent = new Intent(HydroPlusZoneActivity.this, HydroPlusParameterVPDActivity.class);
                    intent.putExtra("temp", temp[position + 1]);
                    intent.putExtra("humid", humid[position + 1]);
                    intent.putExtra("vpd", vpd[position + 1]);
                    intent.putExtra("temp_unit", hydroPlusJsonBean.getTp_t());
                    startActivity(intent);
                }
            }
        });
    }
}
