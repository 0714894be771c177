/*
 * Shows the nodes of one medium, passed in by the launching screen, as a vertical list titled with
 * the medium's name. onCreate reads the mac, tick_fah and tick_ec_ppm strings, the MediumDataDTO
 * and the isDemo flag from the intent, then builds the views, the adapter and the listeners.
 * onStart pushes the title and node data into the adapter. Tapping a row's ib_history view opens
 * AquaPlusMediumNodeHistoryActivity, forwarding those same extras with the tapped node's index and
 * the full node collection.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusNodeAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

public class AquaPlusMediumNodeActivity extends BaseActivity {
    private ImageButton ib_back;
    private TextView tv_title;
    private RecyclerView recycler_sensor;
    private AquaPlusNodeAdapter aquaPlusNodeAdapter;
    private AquaPlusJsonBean.MediumDataDTO mediumData;
    private String mac, tick_fah, tick_ec_ppm;
    private boolean isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_medium_node);

        mac = getIntent().getStringExtra("mac");
        tick_fah = getIntent().getStringExtra("tick_fah");
        tick_ec_ppm = getIntent().getStringExtra("tick_ec_ppm");
        mediumData = (AquaPlusJsonBean.MediumDataDTO) getIntent().getSerializableExtra("mediumData");
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // Order matters: initAdapter needs recycler_sensor from initView, and initClick registers
        // the item listener on the adapter that initAdapter creates.
        initView();
        initPopu();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning from the history screen sets the
        // title and node list again from the same mediumData the intent supplied.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        recycler_sensor = findViewById(R.id.recycler_sensor);
    }

    private void initPopu() {

    }

    private void initAdapter() {
        aquaPlusNodeAdapter = new AquaPlusNodeAdapter(this);

        LinearLayoutManager linearLayoutManager_warning = new LinearLayoutManager(this);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_sensor.setLayoutManager(linearLayoutManager_warning);
        recycler_sensor.setAdapter(aquaPlusNodeAdapter);
    }

    private void initData() {
        tv_title.setText(mediumData.getName());
        aquaPlusNodeAdapter.setNodeData(mediumData.getNodes(), tick_fah, tick_ec_ppm);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aquaPlusNodeAdapter.setOnItemClickListener(new AquaPlusNodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String index) {
                // Only clicks on the ib_history view start navigation; clicks reported for any
                // other view id fall through the switch and do nothing.
                switch (view.getId()){
                    case R.id.ib_history:
                        Intent intent = new Intent(AquaPlusMediumNodeActivity.this,AquaPlusMediumNodeHistoryActivity.class);
                        intent.putExtra("type_position",mediumData.getType_position());
                        intent.putExtra("mac",mac);
                        intent.putExtra("tick_fah",tick_fah);
                        intent.putExtra("tick_ec_ppm",tick_ec_ppm);
                        // index is the string the adapter reports for the tapped node, sent
                        // alongside the whole node collection so the history screen can find that
                        // node within it.
                        intent.putExtra("nodeIndex",index);
                        intent.putExtra("nodeMap",mediumData.getNodes());
                        intent.putExtra("isDemo",isDemo);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
