/*
 * Shows the device's groups in a three-column grid from HydroPlusGroupSettingAdapter, and tapping
 * one opens GroupSettingActivity for that position. onCreate reads the device extras first and
 * then builds the views. initAdapter must run before initClick because the click listener is set
 * on the adapter.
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

public class GroupControlSettingActivity extends BaseActivity {
    private String mac;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;

    private ImageButton ib_back;
    private RecyclerView recycler_view;

    private HydroPlusGroupSettingAdapter hydroPlusGroupSettingAdapter;
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_control_setting);

        // Reads "Mac" with a capital M. The booleans fall back to false, except isConnect, which
        // falls back to true when the caller omits it.
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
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
        // Three columns, matching the first argument given to SpaceItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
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

        // The listener is declared with HydroPlusDeviceAdapter's interface type. Only onItemClick
        // acts, and OnCheckClick is left empty, so check clicks do nothing on this screen.
        hydroPlusGroupSettingAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GroupControlSettingActivity.this, GroupSettingActivity.class);
                intent.putExtra("Mac", mac);
                // The tapped position is the only extra added here. The rest are passed on
                // unchanged so GroupSettingActivity runs in the same mode.
                intent.putExtra("position", position);
                intent.putExtra("unit", unit);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int light, List<HydroPlusJsonBean.DeviceRunningDTO> list) {

            }
        });
    }
}
