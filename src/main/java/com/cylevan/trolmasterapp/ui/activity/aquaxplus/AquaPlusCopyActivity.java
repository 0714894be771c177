/*
 * Lets the user copy the settings of one pump or one valve, picked on the screen that starts this
 * one, onto other pumps or valves. The intent supplies both nested lists, the source indexes, the
 * source settings and a "pump" or "valve" title. Two grid adapters show the lists, and a shared
 * popup collects the chosen targets. Each target CopyDTO is stamped with the source mac and its
 * a_f_o_demand and a_m_set values, then sent on a background thread as a "setting" call. The
 * isSave flag ties that request to the first device reply that arrives through the subscription
 * held between onResume and onPause.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusPumpValveCopyAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaPlusCopyPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaPlusCopyActivity extends BaseActivity {

    private RadioGroup rg_mode;

    private RecyclerView recycler_view_pump;
    private RecyclerView recycler_view_valve;
    private LinearLayout ll_pump;
    private LinearLayout ll_valve;
    private AquaPlusPumpValveCopyAdapter aquaPlusPumpAdapter;
    private AquaPlusPumpValveCopyAdapter aquaPlusValveAdapter;
    private AquaPlusCopyPopuWindow aquaPlusCopyPopuWindow;
    private LoaddingDialog loaddingDialog;

    private String mac;
    private String title;
    /**
     * Written by the button click, the Lambda callback and the subscription callback, which need
     * not run on one thread, so volatile keeps each write visible to the other callbacks.
     */
    private volatile boolean isSave = false;
    private ImageButton ib_back;
    /**
     * The span lookups read the outer list by grid position, so each outer entry is one grid cell,
     * and the size of its inner list sets how wide that cell is.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * this_position indexes an inner list and this_item_position indexes the outer list. Both
     * default to 0 when the extra is absent.
     */
    private int this_position;
    private int this_item_position;
    /**
     * Only the field that matches the title is filled in onCreate; the other stays null and is
     * never read.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;
    private AquaPlusJsonBean.PumpDTO valveData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_copy);
        // Unchecked casts of serializable extras. An absent extra gives null, and the mac lookup
        // below then throws for the matching title.
        pumpList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("pumpList");
        valveList = (ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>>) getIntent().getSerializableExtra("valveList");
        this_position = getIntent().getIntExtra("position", 0);
        this_item_position = getIntent().getIntExtra("item_position", 0);
        title = getIntent().getStringExtra("title");
        // A switch on a String throws NullPointerException when title is null. Any value other
        // than "pump" or "valve" leaves mac and both data fields null.
        switch (title) {
            case "pump":
                // For example, with item_position 1 and position 2, mac comes from the third entry
                // of the second outer list.
                mac = pumpList.get(this_item_position).get(this_position).getMac();
                pumpData = (AquaPlusJsonBean.PumpDTO) getIntent().getSerializableExtra("pumpData");
                break;
            case "valve":
                mac = valveList.get(this_item_position).get(this_position).getMac();
                valveData = (AquaPlusJsonBean.PumpDTO) getIntent().getSerializableExtra("pumpData");
                break;
        }
        // The order matters: initAdapter needs the recycler views found by initView, initData
        // needs the adapters, and initClick registers listeners on the adapters and on the popup
        // built by initPopu.
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription opens in onResume and is cancelled in onPause. Replies that arrive while
        // the screen is paused are never seen.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Only the first reply after a save is handled. isSave is set when the save is
                // sent, cleared if the setting call returns an error, and cleared here, so later
                // device messages are ignored until the next save.
                if (isSave) {
                    isSave = false;
                    // The dialog and finish() are UI calls, so they run on the main thread
                    // whatever thread delivers the reply.
                    AquaPlusCopyActivity.this.runOnUiThread(new Runnable() {
                        public void run() {

                            //收到反馈之后的处理
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                // new Handler() binds to the current thread's looper, which here
                                // is the main thread because this code runs inside runOnUiThread.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                loaddingDialog.stopCountDown(false);
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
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
                // A subscription error is only logged. Nothing clears isSave here, so a pending
                // save still waits for a later reply.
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
        //PUMP适配器
        aquaPlusPumpAdapter = new AquaPlusPumpValveCopyAdapter(AquaPlusCopyActivity.this);

        // Two columns. A cell whose inner list has more than 6 entries spans both columns, so 8
        // entries fill a whole row while 4 entries take half a row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(AquaPlusCopyActivity.this, 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (pumpList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_view_pump.setLayoutManager(mGridLayoutManager);
        recycler_view_pump.setAdapter(aquaPlusPumpAdapter);

        //Valve适配器
        aquaPlusValveAdapter = new AquaPlusPumpValveCopyAdapter(AquaPlusCopyActivity.this);
        // Same rule for valves, read from valveList by grid position.
        GridLayoutManager valveLayoutManager = new GridLayoutManager(AquaPlusCopyActivity.this, 2);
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
        aquaPlusCopyPopuWindow = new AquaPlusCopyPopuWindow(AquaPlusCopyActivity.this);
    }

    private void initData() {
        // The boolean marks which adapter shows pumps. Both adapters get both lists and hand them
        // back through onItemClick.
        aquaPlusPumpAdapter.setData(true, pumpList, valveList);
        aquaPlusValveAdapter.setData(false, pumpList, valveList);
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
                // Only one of the two grids is visible at a time. Any other checked id leaves the
                // visibility unchanged.
                if (checkedId == R.id.rb_pump) {
                    ll_pump.setVisibility(View.VISIBLE);
                    ll_valve.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_valve) {
                    ll_pump.setVisibility(View.GONE);
                    ll_valve.setVisibility(View.VISIBLE);
                }
            }
        });
        aquaPlusPumpAdapter.setOnItemClickListener(new AquaPlusPumpValveCopyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList) {
                // The popup gets the title, the tapped kind and position, the lists the adapter
                // passed back, and the source indexes, so it can tell the source apart from the
                // targets.
                aquaPlusCopyPopuWindow.setData(title, isPump, position, pumpList, valveList, AquaPlusCopyActivity.this.this_position, AquaPlusCopyActivity.this.this_item_position);
                aquaPlusCopyPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        aquaPlusValveAdapter.setOnItemClickListener(new AquaPlusPumpValveCopyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList) {
                aquaPlusCopyPopuWindow.setData(title, isPump, position, pumpList, valveList, AquaPlusCopyActivity.this.this_position, AquaPlusCopyActivity.this.this_item_position);
                aquaPlusCopyPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        aquaPlusCopyPopuWindow.setOnButtonClickListener(new AquaPlusCopyPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(ArrayList<AquaPlusJsonBean.CopyDTO> copyList) {
                // A null or empty selection does nothing: no dialog, no flag and no request.
                if (copyList != null && copyList.size() > 0) {

                    loaddingDialog.startCountDown();
                    for (AquaPlusJsonBean.CopyDTO copyDTO : copyList) {
                        switch (title) {
                            case "pump":
                                // Every CopyDTO in the batch gets the same source mac and the same
                                // two setting values; whatever else it holds comes from the popup.
                                // With three targets, all three carry identical values in these
                                // three fields.
                                copyDTO.setMac(pumpList.get(AquaPlusCopyActivity.this.this_item_position).get(AquaPlusCopyActivity.this.this_position).getMac());
                                copyDTO.setA_f_o_demand(pumpData.getA_f_o_demand());
                                copyDTO.setA_m_set(pumpData.getA_m_set());
                                break;
                            case "valve":
                                copyDTO.setMac(valveList.get(AquaPlusCopyActivity.this.this_item_position).get(AquaPlusCopyActivity.this.this_position).getMac());
                                copyDTO.setA_f_o_demand(valveData.getA_f_o_demand());
                                copyDTO.setA_m_set(valveData.getA_m_set());
                                break;
                        }
                    }

                    // The flag is set before the thread starts, so a reply that comes back quickly
                    // is not dropped by the isSave check in the subscription.
                    isSave = true;
                    // The Lambda call runs on a new thread, which keeps the network work off the
                    // main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Request body: function "setting" on model "plus_aqua_device", with
                            // the whole target list under "data". A successful result does nothing
                            // here; success is judged only by the device reply.
                            HashMap<String, Object> funcParams = new HashMap<>();
                            funcParams.put("function", "setting");
                            funcParams.put("modelName", "plus_aqua_device");
                            funcParams.put("data", copyList);
                            LogUtil.d(funcParams.toString());
                            LambdaUtils.getInstance().plus_aqua_project(funcParams, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // A result starting with "LambdaUtilsError:" ends the save
                                    // here. isSave is cleared, so any device reply that follows
                                    // is ignored.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    } else {
                                    }
                                }
                            });
                        }
                    }).start();
                }

            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
