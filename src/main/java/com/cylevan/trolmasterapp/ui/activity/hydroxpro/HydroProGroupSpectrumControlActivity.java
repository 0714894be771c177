/*
 * Shows the device's groups in a three-column grid and opens the spectrum screen for the tapped
 * group. onCreate reads the device extras first, then binds views, builds the adapter and sets
 * listeners. The item listener forwards those extras plus the tapped index as position, under the
 * keys HydroProGroupSpectrumActivity reads.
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

public class HydroProGroupSpectrumControlActivity extends BaseActivity {

    private HydroPlusGroupSettingAdapter hydroPlusGroupSettingAdapter;

    private String mac, unit, zone;

    private boolean isDemo, isController, isConnect;

    private ImageButton ib_back;
    private RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_group_spectrum_control);

        // Read before the views so the listeners set later can forward them. isConnect defaults to
        // true, while isDemo and isController default to false.
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        initView();
        initAdapter();
        initClick();
    }

    private void initView(){
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void initAdapter(){
        hydroPlusGroupSettingAdapter = new HydroPlusGroupSettingAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(3, 20, false, true));

        recycler_view.setAdapter(hydroPlusGroupSettingAdapter);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The listener type is HydroPlusDeviceAdapter's interface, so both of its methods are
        // implemented here; only onItemClick acts.
        hydroPlusGroupSettingAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HydroProGroupSpectrumControlActivity.this, HydroProGroupSpectrumActivity.class);

                intent.putExtra("mac",mac);
                // The adapter index becomes the group number, which the next screen uses in its
                // title, storage key and Type codes; index 0 shows as Group0.
                intent.putExtra("position",position);
                intent.putExtra("tp_unit",unit);

                intent.putExtra("zone", zone);

                intent.putExtra("isDemo" , isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);

                startActivity(intent);
            }

            // Check clicks are ignored on this screen.
            @Override
            public void OnCheckClick(int position, int selected_position, List<HydroPlusJsonBean.DeviceRunningDTO> deviceRunningDTOList) {

            }
        });
    }
}
