/*
 * Lists the per-node parameter data of one device and opens a node's history. It reads a node list
 * and the device bean from the launching intent and passes both to the adapter. On a history click
 * it forwards the bean, the list and the chosen node's position to AquaHistoryActivity. The
 * adapter must exist before initClick attaches its listener, which is why onCreate runs the setup
 * steps in the order shown.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquax.AquaMediumNodeAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaMediumNodeActivity extends AppCompatActivity {

    private AquaMediumNodeAdapter aquaMediumNodeAdapter;
    private ImageButton ib_back;
    private RecyclerView recycler_sensor;
    private AquaXJsonBean aquaXJsonBean;
    private ArrayList<AquaXJsonBean.ParameterData> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aqua_medium_node);

        initView();
        initAdapter();
        initClick();
        // Data is loaded last, so the adapter and its click listener are already in place when
        // setData fills the list.
        initData();

    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recycler_sensor = findViewById(R.id.recycler_sensor);

    }

    private void initAdapter() {
        aquaMediumNodeAdapter = new AquaMediumNodeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_sensor.setLayoutManager(layoutManager);
        recycler_sensor.setAdapter(aquaMediumNodeAdapter);
    }

    private void initData() {
        // Unchecked cast: the caller must put an ArrayList of ParameterData under "dataList". If
        // the extra is missing, null reaches the adapter.
        dataList = (ArrayList<AquaXJsonBean.ParameterData>) getIntent().getSerializableExtra("dataList");
        aquaXJsonBean = (AquaXJsonBean)getIntent().getSerializableExtra("aquaXJsonBean");
        aquaMediumNodeAdapter.setData(dataList,aquaXJsonBean);


    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        aquaMediumNodeAdapter.setOnItemClickListener(new AquaMediumNodeAdapter.OnItemClickListener() {
            @Override
            public void onHistoryClick(View view, int position, ArrayList<AquaXJsonBean.ParameterData> dataList) {

                Intent intent = new Intent(AquaMediumNodeActivity.this, AquaHistoryActivity.class);
                // This activity reads its own bean under "aquaXJsonBean" but sends it on under
                // "AquaXJsonBean". Each key must match what its receiver reads.
                intent.putExtra("AquaXJsonBean",aquaXJsonBean);
                // Always false from this screen, which reads no demo flag of its own.
                intent.putExtra("isDemo",false);
                intent.putExtra("type","node");
                // Sends the item's node_position value, not the row index, together with the full
                // list.
                intent.putExtra("node_position",dataList.get(position).getNode_position());
                intent.putExtra("dataList",dataList);
                startActivity(intent);
            }
        });

    }
}
