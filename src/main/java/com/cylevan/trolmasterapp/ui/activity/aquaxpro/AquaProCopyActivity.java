/*
 * Copies one pump or valve setting, pumpData, onto other pumps or valves of the same device. The
 * pump groups and valve groups from the Intent are shown in two grids, and a radio group switches
 * between them. Tapping an item in either grid opens AquaProCopyPopuWindow. Its button returns the
 * chosen targets, copies pumpData's a_f_o_demand and a_m_set into each one, and sends them on a
 * background thread as an "edit" operation for the MAC. The subscription opened in onResume closes
 * the screen once the device answers "1". Any other answer shows a failure and leaves the screen
 * open.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProPumpValveCopyAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaProCopyPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaProCopyActivity extends BaseActivity {

    private ImageButton ib_back;
    private RadioGroup rg_mode;
    private LinearLayout ll_pump;
    private RecyclerView recycler_view_pump;
    private LinearLayout ll_valve;
    private RecyclerView recycler_view_valve;

    private LoaddingDialog loaddingDialog;

    private AquaProPumpValveCopyAdapter aquaPlusPumpAdapter, aquaPlusValveAdapter;
    private AquaProCopyPopuWindow aquaPlusCopyPopuWindow;

    /**
     * Each outer entry is one grid cell, and the inner list holds that cell's members. A cell with
     * more than six members spans both columns.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, valveList;
    private AquaProPumpValveJsonBean pumpData;

    private int this_position;
    private int this_item_position;
    /**
     * Passed to the popup and used to choose how targets are changed. Values other than "pump" or
     * "valve" leave the targets unchanged but still send them.
     */
    private String title;
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aqua_pro_copy);

        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("pumpList");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("valveList");
        pumpData = (AquaProPumpValveJsonBean) getIntent().getSerializableExtra("pumpData");
        this_position = getIntent().getIntExtra("position", 0);
        this_item_position = getIntent().getIntExtra("item_position", 0);
        title = getIntent().getStringExtra("title");
        mac = getIntent().getStringExtra("mac");

        // initAdapter needs the views from initView, and initData and initClick use the adapters
        // and popup that were built before them.
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Set when a save is sent and cleared if the cloud call fails, so the subscription ignores
     * device replies until a save has gone out.
     */
    private volatile boolean isSave = false;

    @Override
    public void onResume() {
        super.onResume();

        // 订阅————————————————————————————————————————————————————————订阅
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                if (isSave) {
                    // 只执行一次
                    isSave = false;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Only a reply of "1" is treated as success and closes the screen; any
                            // other reply reports failure.
                            if (response.getData().getTReply().equals("1")) {
                                // 收到订阅后停止数秒
                                // 发指令成功
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // execute the task
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // 发指令失败
                                loaddingDialog.stopCountDown(false);
                                // On failure only the dialog is dismissed, so the user can pick
                                // targets and send again.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // execute the task
                                        loaddingDialog.dismiss();
                                    }
                                }, 2000);
                            }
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

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_mode = findViewById(R.id.rg_mode);
        ll_pump = findViewById(R.id.ll_pump);
        recycler_view_pump = findViewById(R.id.recycler_view_pump);
        ll_valve = findViewById(R.id.ll_valve);
        recycler_view_valve = findViewById(R.id.recycler_view_valve);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaPlusPumpAdapter = new AquaProPumpValveCopyAdapter(this);
        // 布局设置
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Uses a grid of two columns. For example, a group of 8 returns 2 and fills a whole row,
        // while a group of 6 returns 1 and takes half a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (pumpList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_view_pump.setLayoutManager(gridLayoutManager);
        recycler_view_pump.setAdapter(aquaPlusPumpAdapter);

        aquaPlusValveAdapter = new AquaProPumpValveCopyAdapter(this);
        // 布局设置
        GridLayoutManager valveLayoutManager = new GridLayoutManager(this, 2);
        // Follows the same rule as the pump grid, applied to valveList.
        valveLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (valveList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_view_valve.setLayoutManager(valveLayoutManager);
        recycler_view_valve.setAdapter(aquaPlusValveAdapter);
    }

    private void initPopu() {
        aquaPlusCopyPopuWindow = new AquaProCopyPopuWindow(this);
    }

    private void initData() {
        // Both adapters get both lists; the leading boolean marks the pump adapter true and the
        // valve adapter false.
        aquaPlusPumpAdapter.setData(true, mac, pumpList, valveList);
        aquaPlusValveAdapter.setData(false, mac, pumpList, valveList);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the two containers is visible at a time. Other IDs change
                // nothing.
                switch (checkedId) {
                    case R.id.rb_pump:
                        ll_pump.setVisibility(View.VISIBLE);
                        ll_valve.setVisibility(View.GONE);
                        break;
                    case R.id.rb_valve:
                        ll_pump.setVisibility(View.GONE);
                        ll_valve.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // The pump and valve listeners behave the same; the isPump flag comes from the adapter,
        // and the popup always receives the same title and pumpData.
        aquaPlusPumpAdapter.setOnItemClickListener(new AquaProPumpValveCopyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
                aquaPlusCopyPopuWindow.setData(title, isPump, position, pumpList, valveList, pumpData);
                // 在底部显示
                aquaPlusCopyPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusValveAdapter.setOnItemClickListener(new AquaProPumpValveCopyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
                aquaPlusCopyPopuWindow.setData(title, isPump, position, pumpList, valveList, pumpData);
                // 在底部显示
                aquaPlusCopyPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusCopyPopuWindow.setOnButtonClickListener(new AquaProCopyPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(ArrayList<AquaProPumpValveJsonBean> copyList) {
                // 数据不为空
                if (copyList != null && copyList.size() > 0) {
                    // 开启数秒
                    loaddingDialog.startCountDown();
                    // pump valve 改变数据
                    for (AquaProPumpValveJsonBean pumpValveJsonBean : copyList) {
                        // Both branches copy the same two fields. The beans in copyList are
                        // changed in place before they are sent.
                        switch (title) {
                            case "pump":
                                pumpValveJsonBean.setA_f_o_demand(pumpData.getA_f_o_demand());
                                pumpValveJsonBean.setA_m_set(pumpData.getA_m_set());
                                break;
                            case "valve":
                                pumpValveJsonBean.setA_f_o_demand(pumpData.getA_f_o_demand());
                                pumpValveJsonBean.setA_m_set(pumpData.getA_m_set());
                                break;
                        }
                    }

                    // 发云端
                    isSave = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A new map is built on each send: "edit" as the operation, the device
                            // MAC, and the full list of changed targets under "devices".
                            HashMap<String, Object> setMap = new HashMap<>();
                            setMap.put("externDeviceOperation", "edit");
                            setMap.put("mac", mac);
                            setMap.put("devices", copyList);

                            // This overload takes only the map, and the MAC is carried inside the
                            // map.
                            LambdaUtils.getInstance().AQUAXPRO_IO_Function(setMap, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Error results start with "LambdaUtilsError:". They clear
                                    // isSave, so a device reply that follows is not handled.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });

                        }
                    }).start();
                }
            }
        });
    }

    /**
     * The subscription ends on pause and is recreated in onResume, so a reply that arrives while
     * paused is missed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 取消订阅————————————————————————————————————————————————————————取消订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
