/*
 * Lists the sensor nodes of one entry and opens a history screen for a tapped sensor. The node map
 * arrives as a JSON string and is decoded with Gson into a map of maps. The entry arrives as a
 * serializable extra whose type depends on isRoom. initData takes the title and idex from
 * whichever entry was loaded and gives them to the adapter, together with the map and both units.
 * A tap on an item starts AquaProMediumNodeHistoryActivity with the values the adapter reports.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProMediumNodeAdapter;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.HashMap;

public class AquaProMediumNodeActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_title;
    private RecyclerView recycler_sensor;

    private AquaProMediumNodeAdapter aquaProMediumNodeAdapter;

    private String mac;
    private String temp_unit;
    private String ec_unit;
    private HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>> nodeMap;
    private boolean isRoom;

    private HydroProParameterData hydroProParameterData;
    private HydroProParameterData.DataDTO hydroProParameterRoomData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_medium_node);
        mac = getIntent().getStringExtra("mac");
        temp_unit = getIntent().getStringExtra("temp_unit");
        ec_unit = getIntent().getStringExtra("ec_unit");
        isRoom = getIntent().getBooleanExtra("isRoom",false);
        String nodes = getIntent().getStringExtra("nodes");
        // The TypeToken keeps the generic types, so Gson builds nested HashMaps holding
        // WCS2A_NodeData values instead of untyped maps.
        Type type = new TypeToken<HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>>>() {
        }.getType();
        nodeMap = new Gson().fromJson(nodes, type);
        // Exactly one of hydroProParameterRoomData and hydroProParameterData is filled. isRoom
        // must match the real type of the "data" extra, or the cast throws ClassCastException.
        if (isRoom){
            hydroProParameterRoomData = (HydroProParameterData.DataDTO) getIntent().getSerializableExtra("data");
        }else {
            hydroProParameterData = (HydroProParameterData) getIntent().getSerializableExtra("data");
        }
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        recycler_sensor = findViewById(R.id.recycler_sensor);
    }

    private void initAdapter(){
        aquaProMediumNodeAdapter = new AquaProMediumNodeAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_sensor.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_sensor.setLayoutManager(linearLayoutManager);
        recycler_sensor.setAdapter(aquaProMediumNodeAdapter);
    }

    private void initPopu(){
    }

    private void initData(){
        // Branches on the same isRoom flag so that it reads the field onCreate filled.
        if (isRoom){
            tv_title.setText(hydroProParameterRoomData.getName());
            aquaProMediumNodeAdapter.setData(nodeMap,hydroProParameterRoomData.getIdex(),temp_unit,ec_unit);
        }else {
            tv_title.setText(hydroProParameterData.getName());
            aquaProMediumNodeAdapter.setData(nodeMap,hydroProParameterData.getIdex(),temp_unit,ec_unit);
        }
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        aquaProMediumNodeAdapter.setOnItemClickListener(new AquaProMediumNodeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String sensorIndex, HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeMap, String nodeIndex) {
                Intent intent = new Intent(AquaProMediumNodeActivity.this, AquaProMediumNodeHistoryActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("temp_unit",temp_unit);
                intent.putExtra("ec_unit",ec_unit);
                intent.putExtra("sensorIndex",sensorIndex);
                intent.putExtra("nodeMap",nodeMap);
                intent.putExtra("nodeIndex",nodeIndex);
                startActivity(intent);
            }
        });
    }
}
