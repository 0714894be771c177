/*
 * Lets the user edit the flow detection settings of every entry in a list received through the
 * intent, then sends them to the device in one call and closes once a device reply arrives. The
 * adapter raises link, min flow and delay clicks, and each one opens a popup. The link popup can
 * open AquaProFlowDetectionLinkActivity, and that screen's result is fed back into the popup
 * through the launcher. Popup confirmations write into the shared data list and re-bind the
 * adapter. Saving sends the string built by setMapData through LambdaUtils. The subscription
 * opened in onResume and cancelled in onPause ends the wait while isSave is set.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProFlowDetectionAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProFlowDetectionLinkPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProFlowDetectionPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaProFlowDetectionActivity extends BaseActivity {

    private ImageButton ib_back;
    private RecyclerView recy_flow_detection;
    private Button btn_save;

    /**
     * isConnect defaults to true when its extra is absent. isSave marks a send that is still
     * waiting for a device reply.
     */
    private boolean isConnect,isDemo,isController,isSave;
    private String mac;

    private AquaProFlowDetectionAdapter aquaProFlowDetectionAdapter;
    /**
     * Edited in place by the popup listeners and serialized by setMapData. The index values from
     * the adapter and popups are used directly as positions in this list.
     */
    private ArrayList<HydroProParameterData> data;
    private String unit;

    /**
     * Only passed on to the adapter, the link popup and the picker screen; this class never
     * changes them.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;

    private AquaProFlowDetectionLinkPopuWindow aquaProFlowDetectionLinkPopuWindow;
    private AquaProFlowDetectionPopuWindow aquaProFlowDetectionPopuWindow;

    private LoaddingDialog loaddingDialog;

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires. A result is used only when it carries the link screen's custom code and an intent.
     * Backing out of the picker returns neither, so the popup keeps its values. The picked values
     * go to the link popup, which was set up earlier by the six-argument setData in
     * OnLinkButtonClick.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData()!=null&&result.getResultCode() == ActivityResultCode.AQUA_PRO_FLOW_DETECTION_LINK_ACTIVITY){
                Intent data = result.getData();
                String flowLinkIdex = data.getStringExtra("flowLinkIdex");
                String flowLinkPos = data.getStringExtra("flowLinkPos");
                String flowLinkOutp = data.getStringExtra("flowLinkOutp");
                aquaProFlowDetectionLinkPopuWindow.setData(flowLinkIdex, flowLinkPos, flowLinkOutp);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_flow_detection);
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        recy_flow_detection = findViewById(R.id.recy_flow_detection);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu(){
        aquaProFlowDetectionPopuWindow = new AquaProFlowDetectionPopuWindow(this);
        aquaProFlowDetectionLinkPopuWindow = new AquaProFlowDetectionLinkPopuWindow(this);
    }

    private void initAdapter(){
        aquaProFlowDetectionAdapter = new AquaProFlowDetectionAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy_flow_detection.addItemDecoration(new SpaceItemDecoration(10, true));
        recy_flow_detection.setLayoutManager(linearLayoutManager);
        recy_flow_detection.setAdapter(aquaProFlowDetectionAdapter);
    }

    private void initData(){
        // The list extras are cast without checks, and a missing extra gives null.
        mac = getIntent().getStringExtra("mac");
        data = (ArrayList<HydroProParameterData>) getIntent().getSerializableExtra("data");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("pumpList");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("valveList");

        aquaProFlowDetectionAdapter.setPumpValveList(pumpList,valveList);
        aquaProFlowDetectionAdapter.setUnit(unit);
        aquaProFlowDetectionAdapter.setData(data);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        aquaProFlowDetectionAdapter.setOnButtonClickListener(new AquaProFlowDetectionAdapter.OnButtonClickListener() {
            @Override
            public void OnLinkButtonClick(String flowLinkIdex, String flowLinkPos, String flowLinkOutp, int index) {
                aquaProFlowDetectionLinkPopuWindow.setData(flowLinkIdex,flowLinkPos,flowLinkOutp,index,pumpList,valveList);
                aquaProFlowDetectionLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }

            @Override
            public void OnMinFlowButtonClick(String value, int index) {
                // The numeric arguments passed to the popup depend on the unit code, and a code
                // other than "0", "1" or "2" opens no popup. The title "Min flow" is matched again
                // in onConfirmClick, so both places must change together.
                switch (unit) {
                    case "0":
                        aquaProFlowDetectionPopuWindow.setData("Min flow",value,index,1,10,1);
                        aquaProFlowDetectionPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case "1":
                        aquaProFlowDetectionPopuWindow.setData("Min flow",value,index,0.2f,2.6f,0.1f);
                        aquaProFlowDetectionPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                    case "2":
                        aquaProFlowDetectionPopuWindow.setData("Min flow",value,index,0.2f,2.2f,0.1f);
                        aquaProFlowDetectionPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        break;
                }
            }

            @Override
            public void OnDelayButtonClick(String value, int index) {
                // Delay uses the same popup under the title "Delay", with the same numeric
                // arguments whatever the unit.
                aquaProFlowDetectionPopuWindow.setData("Delay",value,index,0,300,10);
                aquaProFlowDetectionPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

        aquaProFlowDetectionLinkPopuWindow.setOnButtonClickListener(new AquaProFlowDetectionLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void OnCheckClick(int checkID) {
                // The chosen radio button decides which list the picker shows and the flowLinkIdex
                // it reports back: "1" for pumps, "2" for valves. Any other checkID launches the
                // picker without either extra.
                Intent intent = new Intent(AquaProFlowDetectionActivity.this,AquaProFlowDetectionLinkActivity.class);
                if (checkID == R.id.rb_pump) {
                    intent.putExtra("dataList",pumpList);
                    intent.putExtra("flowLinkIdex","1");
                } else if (checkID == R.id.rb_valve) {
                    intent.putExtra("dataList",valveList);
                    intent.putExtra("flowLinkIdex","2");
                }
                intentActivityResultLauncher.launch(intent);
            }

            @Override
            public void OnButtonClick(String flowLinkIdex, String flowLinkPos, String flowLinkOutp, int index) {
                // Writes the link choice confirmed in the popup into the entry at index, then
                // re-binds the whole list.
                data.get(index).setFlowLinkIdex(flowLinkIdex);
                data.get(index).setFlowLinkPos(flowLinkPos);
                data.get(index).setFlowLinkOutp(flowLinkOutp);
                aquaProFlowDetectionAdapter.setData(data);
            }
        });

        aquaProFlowDetectionPopuWindow.setOnConfirmClickListener(new AquaProFlowDetectionPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value, int index) {
                // Min flow is stored in a converted form. For unit "0" the integer is multiplied
                // by 1000, so "3" becomes "3000". For "1" and "2" the float goes through a
                // ToolUtils conversion and is rounded to a whole number. Delay is stored as
                // entered. When the unit matches no case, the entry is left unchanged but the list
                // is still re-bound.
                switch (title){
                    case "Min flow":
                        switch (unit) {
                            case "0":
                                data.get(index).setFlowLinkMin(String.valueOf(Integer.parseInt(value) * 1000));
                                break;
                            case "1":
                                data.get(index).setFlowLinkMin(String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(value))))));
                                break;
                            case "2":
                                data.get(index).setFlowLinkMin(String.valueOf(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(value))))));
                                break;
                        }
                        break;
                    case "Delay":
                        data.get(index).setFlowLinkDelay(value);
                        break;
                }
                aquaProFlowDetectionAdapter.setData(data);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In demo mode the screen closes without sending anything or setting a result, so
                // the edits are dropped. When disconnected, nothing is sent and the screen stays
                // open.
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect){
                    ToastUtil.showShort(AquaProFlowDetectionActivity.this,"Disconnected");
                    return;
                }
                // The countdown runs until the subscription reply stops it. isSave is set as the
                // call is sent and cleared if it returns an error, so a reply can close the screen
                // only for a call that did not fail.
                loaddingDialog.startCountDown();
                HashMap<String, Object> content = setMapData();
                LogUtil.d(content.toString());
                isSave = true;
                // Only the error prefix is handled here. A normal result is ignored because
                // success is signalled by the subscription reply in onResume.
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(mac, content, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")){
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Joins each entry as "idex:linkIdex pos outp min delay" and puts a comma between entries,
     * with none at the end. For example, two entries give "1:1 2 3 3000 10,2:2 1 4 500 0". An
     * empty list yields an empty string under flow_link_alm.
     */
    private HashMap<String,Object> setMapData(){
        HashMap<String,Object> content = new HashMap<>();
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            HydroProParameterData hydroProParameterData = data.get(i);
            value.append(hydroProParameterData.getIdex())
                    .append(":")
                    .append(hydroProParameterData.getFlowLinkIdex())
                    .append(" ")
                    .append(hydroProParameterData.getFlowLinkPos())
                    .append(" ")
                    .append(hydroProParameterData.getFlowLinkOutp())
                    .append(" ")
                    .append(hydroProParameterData.getFlowLinkMin())
                    .append(" ")
                    .append(hydroProParameterData.getFlowLinkDelay());
            if (i!=data.size()-1) value.append(",");
        }
        content.put("flow_link_alm",value.toString());
        return content;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if (isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                },2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs in demo mode, though no subscription was opened there.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
