/*
 * Shows group entries in a three-column grid and opens a settings screen for the entry that is
 * tapped. The mac, unit, zone and the three mode flags are read from the intent in onCreate before
 * the views are set up. They are passed on unchanged to the next screen, together with the tapped
 * position.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusGroupSettingAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.List;

public class HydroProGroupControlActivity extends BaseActivity {
    private ImageButton ib_back;
    private RecyclerView recycler_view;
    private HydroPlusGroupSettingAdapter hydroPlusGroupSettingAdapter;

    /**
     * unit is read from the "tp_unit" extra and forwarded under that same key.
     */
    private String mac, unit, zone;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_group_control);
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // If the extra is missing, isConnect defaults to true, while isDemo and isController
        // default to false.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        initView();
        initAdapter();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recycler_view = findViewById(R.id.recycler_view);
    }

    private void initAdapter() {
        hydroPlusGroupSettingAdapter = new HydroPlusGroupSettingAdapter(this);
        // A grid with three columns; the item decoration below is given the same span count of 3
        // and a spacing of 20.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(3, 20, false, true));
        recycler_view.setAdapter(hydroPlusGroupSettingAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener type is declared on HydroPlusDeviceAdapter, yet it is attached to the
        // group-setting adapter. The clicked adapter position is sent under "position".
        hydroPlusGroupSettingAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HydroProGroupControlActivity.this, HydroProGroupControlSettingActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("position", position);
                intent.putExtra("tp_unit", unit);
                intent.putExtra("zone", zone);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int state, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {

            }
        });

    }
}
