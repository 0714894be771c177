/*
 * Shows a pump or valve list as a picker and returns the picked position and output to the caller.
 * The caller supplies the list and flowLinkIdex, and initData uses flowLinkIdex both to set the
 * title and to tell the adapter which kind is shown. An item click puts flowLinkIdex, flowLinkPos
 * and flowLinkOutp into the result under ActivityResultCode.AQUA_PRO_FLOW_DETECTION_LINK_ACTIVITY
 * and finishes. Going back sets no result.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProFlowDetectionLinkPumpValveAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;

import java.util.ArrayList;

public class AquaProFlowDetectionLinkActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_title;
    private RecyclerView recycler_view;

    private AquaProFlowDetectionLinkPumpValveAdapter aquaProFlowDetectionLinkPumpValveAdapter;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> dataList;
    private String flowLinkIdex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_flow_detection_link);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        recycler_view = findViewById(R.id.recycler_view);
    }

    private void initAdapter(){
        aquaProFlowDetectionLinkPumpValveAdapter = new AquaProFlowDetectionLinkPumpValveAdapter(this);
        // The grid has two columns. A group with more than six entries spans both columns and any
        // other group takes one. getSpanSize indexes dataList by adapter position, so each adapter
        // row must match a dataList entry, and dataList must already be assigned by initData when
        // layout runs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (dataList.get(position).size()>6) {
                    return 2;
                } else return 1;
            }
        });
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.setAdapter(aquaProFlowDetectionLinkPumpValveAdapter);
    }

    private void initData(){
        flowLinkIdex = getIntent().getStringExtra("flowLinkIdex");
        dataList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("dataList");
        // Only "1" and "2" set a title; any other value leaves the title from the layout. The
        // adapter gets true for pumps and false otherwise.
        switch (flowLinkIdex){
            case "1":
                tv_title.setText(getString(R.string.pump));
                break;
            case "2":
                tv_title.setText(getString(R.string.valve));
                break;
        }
        aquaProFlowDetectionLinkPumpValveAdapter.setData(flowLinkIdex.equals("1"),dataList);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        aquaProFlowDetectionLinkPumpValveAdapter.setOnItemClickListener(new AquaProFlowDetectionLinkPumpValveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String flowLinkPos, String flowLinkOutp) {
                // The caller checks this custom result code instead of RESULT_OK, so changing the
                // code on either side breaks the hand-off. flowLinkIdex is returned unchanged from
                // the launching intent.
                Intent intent = new Intent();
                intent.putExtra("flowLinkIdex", flowLinkIdex);
                intent.putExtra("flowLinkPos", flowLinkPos);
                intent.putExtra("flowLinkOutp", flowLinkOutp);
                setResult(ActivityResultCode.AQUA_PRO_FLOW_DETECTION_LINK_ACTIVITY, intent);
                finish();
            }
        });
    }
}
