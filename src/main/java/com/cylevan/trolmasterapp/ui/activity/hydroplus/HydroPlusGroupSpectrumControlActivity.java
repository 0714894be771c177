/*
 * Shows the items of HydroPlusGroupSettingAdapter in a three-column grid. Tapping an item opens
 * HydroPlusGroupSpectrumActivity with that item's adapter position as the group position. The mac,
 * the tp_unit value and the three flags come in through the launching intent and are passed on
 * unchanged.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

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

public class HydroPlusGroupSpectrumControlActivity extends BaseActivity {


    private ImageButton ib_back;
    private RecyclerView recycler_view;

    private HydroPlusGroupSettingAdapter hydroPlusGroupSettingAdapter;

    private String mac;
    private String unit;


    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_group_spectrum_control);
        // Extras are read here, before initClick builds the listener that forwards them. isConnect
        // defaults to true when missing, and the other two flags default to false.
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("tp_unit");

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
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
        // Three items per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 3);
        recycler_view.setLayoutManager(gridLayoutManager);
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

        // The adapter takes the device adapter's listener type. Only item taps are handled here;
        // the check callback is left empty.
        hydroPlusGroupSettingAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void OnCheckClick(int itemPosition, int check, List<HydroPlusJsonBean.DeviceRunningDTO> dataList) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // The next screen uses this position in its title, its SharedPreferences key and
                // its Type codes; for example, position 2 gives a white Type of 38.
                Intent intent = new Intent(HydroPlusGroupSpectrumControlActivity.this, HydroPlusGroupSpectrumActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("position", position);
                intent.putExtra("tp_unit", unit);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

    }
}
