/*
 * Shows per-zone values for one selected parameter and opens history or VPD detail screens from
 * there. onCreate binds views, builds the popup and both adapters, fills them from the launching
 * intent, and only then attaches listeners. The selected parameter index, defItem, is shared
 * state. It decides what the zone grid shows, which history type the history button sends, and
 * whether tapping a zone opens the VPD screen. Index 5 opens a popup that offers medium
 * temperature, moisture and EC history instead.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterZoneAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProZoneAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydroplus.HydroPlusParameterVPDActivity;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProHistoricalChartPopuWindow;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroProZoneActivity extends BaseActivity{
    private String mac;
    /**
     * Index of the selected parameter in the horizontal strip. It is -1 when the intent has no
     * "DefItem" extra, and it is replaced on every strip click.
     */
    private int defItem;
    private HydroProJsonBean hydroProJsonBean;
    private ImageButton ib_back;
    private RecyclerView recycler_parameter,recycler_zone;
    private Button btn_history;
    /**
     * Space-split copies of the bean's temperature, humidity and VPD strings. A zone at grid
     * position p reads element p+1, so element 0 is never used for a zone.
     */
    private String[] temp,humid,vpd;

    private HydroProParameterZoneAdapter hydroProParameterZoneAdapter;
    private HydroProZoneAdapter hydroProZoneAdapter;
    private HydroProHistoricalChartPopuWindow hydroProHistoricalChartPopuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. initData pushes data into adapters that initAdapter
        // creates, and initClick sets a listener on the popup that initPopu creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_zone);
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        recycler_parameter = findViewById(R.id.recycler_parameter);
        btn_history = findViewById(R.id.btn_history);
        recycler_zone = findViewById(R.id.recycler_zone);
    }
    private void initPopu(){
        hydroProHistoricalChartPopuWindow = new HydroProHistoricalChartPopuWindow(HydroProZoneActivity.this);

    }
    private void initAdapter(){
        hydroProParameterZoneAdapter = new HydroProParameterZoneAdapter(HydroProZoneActivity.this);
        // The parameter strip scrolls horizontally with 6 units of item spacing. Its adapter
        // reports taps back through the listener set in initClick.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HydroProZoneActivity.this,LinearLayoutManager.HORIZONTAL,false);
        recycler_parameter.setLayoutManager(linearLayoutManager);
        recycler_parameter.addItemDecoration(new SpaceItemDecoration(6,false,false,true));
        recycler_parameter.setAdapter(hydroProParameterZoneAdapter);

        hydroProZoneAdapter = new HydroProZoneAdapter(this);
        // Zones are laid out two per row, and the grid's own nested scrolling is switched off.
        GridLayoutManager climateLayoutManager = new GridLayoutManager(this,2);
        recycler_zone.setLayoutManager(climateLayoutManager);
        recycler_zone.addItemDecoration(new SpaceItemDecoration(2, 15,false, true));
        recycler_zone.setNestedScrollingEnabled(false);
        recycler_zone.setAdapter(hydroProZoneAdapter);

    }

    private void initData(){
        mac = getIntent().getStringExtra("mac");
        // The "HydroProJsonBean" extra is required, because the three splits below dereference it
        // straight away.
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        defItem = getIntent().getIntExtra("DefItem",-1);
        temp = ToolUtils.getStringArray(hydroProJsonBean.getTp()," ");
        humid = ToolUtils.getStringArray(hydroProJsonBean.getHy()," ");
        vpd = ToolUtils.getStringArray(hydroProJsonBean.getVpd()," ");

        hydroProParameterZoneAdapter.setDefItem(defItem);
        hydroProParameterZoneAdapter.setData(hydroProJsonBean);
        // This brings the preselected parameter into view before the zone grid is filled for the
        // same index.
        recycler_parameter.scrollToPosition(defItem);
        hydroProZoneAdapter.setData(hydroProJsonBean,defItem);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hydroProParameterZoneAdapter.setOnItemClickListener(new HydroProParameterZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // defItem, the strip highlight and the grid contents are kept in step, because the
                // history button and zone taps read defItem later.
                defItem = position;
                hydroProParameterZoneAdapter.setDefItem(position);
                hydroProZoneAdapter.setData(hydroProJsonBean,position);

            }
        });
        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no zones in the grid, nothing is opened.
                if (hydroProZoneAdapter.getItemCount() == 0) return;
                Intent intent = new Intent(HydroProZoneActivity.this,HydroProZoneHistoryActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("zone_name",hydroProZoneAdapter.getZoneNameArray("def"));
                // Each index maps to a zonetype and unit pair. For example, defItem 3 sends "vpd"
                // with "kPa", while temperature takes its unit from the bean. There is no default
                // branch, so any value outside 0–5, including -1, does nothing.
                switch (defItem){
                    case 0:
                        intent.putExtra("zonetype","tp");
                        intent.putExtra("unit",hydroProJsonBean.getTp_t());
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("zonetype","hy");
                        intent.putExtra("unit","%");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("zonetype","co2");
                        intent.putExtra("unit","PPM");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("zonetype","vpd");
                        intent.putExtra("unit","kPa");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.putExtra("zonetype","lp");
                        intent.putExtra("unit","PPFD");
                        startActivity(intent);
                        break;
                    case 5:
                        // Index 5 opens no screen. It shows the chart popup at the bottom centre
                        // of the window, anchored on the back button, and the popup's buttons are
                        // handled below.
                        hydroProHistoricalChartPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });

        hydroProZoneAdapter.setOnItemClickListener(new HydroProZoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Zone taps only react while VPD (index 3) is selected. For example, tapping zone
                // 0 sends temp[1], humid[1] and vpd[1] along with the temperature unit.
                if (defItem == 3){  // 开启vpd页面
                    Intent intent = new Intent(HydroProZoneActivity.this, HydroPlusParameterVPDActivity.class);
                    intent.putExtra("temp",temp[position+1]);
                    intent.putExtra("humid",humid[position+1]);
                    intent.putExtra("vpd",vpd[position+1]);
                    intent.putExtra("temp_unit",hydroProJsonBean.getTp_t());
                    startActivity(intent);
                }
            }
        });

        hydroProHistoricalChartPopuWindow.setOnButtonClickListener(new HydroProHistoricalChartPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                // The mac goes out with every popup choice. Each branch then adds its own zone
                // list, type and unit.
                Intent intent = new Intent(HydroProZoneActivity.this,HydroProZoneHistoryActivity.class);
                intent.putExtra("mac",mac);
                switch (view.getId()) {
                    case R.id.ll_medium_temp:
                        // Temperature history opens only when the adapter reports at least one
                        // "temp" zone name. That same list goes out as zone_name.
                        if (hydroProZoneAdapter.getZoneNameArray("temp").size() > 0) {
                            intent.putExtra("zonetype", "medium_tp");
                            intent.putExtra("zone_name",hydroProZoneAdapter.getZoneNameArray("temp"));
                            intent.putExtra("unit",hydroProJsonBean.getTp_t());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_medium_moist:
                        // Moisture uses the default zone list and, unlike the other two choices,
                        // opens without checking for empty zones.
                        intent.putExtra("zone_name",hydroProZoneAdapter.getZoneNameArray("def"));
                        intent.putExtra("zonetype","mst");
                        intent.putExtra("unit","%");
                        startActivity(intent);
                        break;
                    case R.id.ll_medium_ec:
                        // EC history, like temperature, opens only when "ec" zone names exist. Its
                        // unit is taken from the bean's getTick_ec_ppm value.
                        if (hydroProZoneAdapter.getZoneNameArray("ec").size() > 0) {
                            intent.putExtra("zone_name",hydroProZoneAdapter.getZoneNameArray("ec"));
                            intent.putExtra("zonetype","medium_ec");
                            intent.putExtra("unit",hydroProJsonBean.getTick_ec_ppm());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

}
