/*
 * Lets the user set up to two water detectors of the greenhouse controller named by the intent's
 * "mac" extra, each as a leak sensor or as a watering confirmation linked to an irrigation device.
 * When not in demo mode, onStart runs two chained Lambda requests: the "wd&" devices become
 * waterList, then the "i&" devices are grouped by position into irrigationDataList, and setData
 * fills the two tabs and their grids. Popups change a detector's mode or linked device. Save sends
 * one map per detector and arms isSave; the result comes from the subscription opened in onResume,
 * which onPause cancels.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseWaterLinkAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseWdJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseWaterLinkPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceWaterModePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class GreenHouseWaterActivity extends BaseActivity {

    private ImageButton ib_back;
    private RadioGroup rg_choose;
    private RadioButton rb_wd_1;
    private RadioButton rb_wd_2;
    private LinearLayout ll_1;
    private LinearLayout ll_type_1;
    private TextView tv_type_1;
    private RecyclerView recycler_1;
    private LinearLayout ll_2;
    private LinearLayout ll_type_2;
    private TextView tv_type_2;
    private RecyclerView recycler_2;
    private Button btn_save;

    private LoaddingDialog loaddingDialog;
    private TentDeviceWaterModePopuWindow tentDeviceWaterModePopuWindow;
    private GreenHouseWaterLinkPopuWindow greenHouseWaterLinkPopuWindow;
    private GreenHouseWaterLinkAdapter greenHouseWater1LinkAdapter;
    private GreenHouseWaterLinkAdapter greenHouseWater2LinkAdapter;
    /**
     * Detector records from the "wd&" request. Index 0 drives tab 1 and index 1 drives tab 2. The
     * field is null until the first fetch succeeds, which the save handler checks.
     */
    private List<GreenHouseWdJsonBean.DevicesDTO> waterList;
    private String mac;
    private boolean isController;
    private boolean isDemo;
    /**
     * Defaults to true when the extra is missing, so a caller that omits it is treated as
     * connected.
     */
    private boolean isConnect;
    /**
     * Set just before a save request is sent. It is cleared either by a Lambda error or by the
     * first subscription reply that follows.
     */
    boolean isSave = false;
    /**
     * Irrigation devices grouped by position, one inner list per grid cell. Both adapters, both
     * span lookups and both item click handlers share it. It is null until setData runs.
     */
    private ArrayList<ArrayList<GreenHouseWdJsonBean.DevicesDTO>> irrigationDataList;

    /**
     * The order matters: initView must run before iniAdapter because the adapters attach to its
     * RecyclerViews, and initPopu must run before initClick because initClick puts listeners on
     * the popups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_water);
        initView();
        iniAdapter();
        initPopu();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_choose = findViewById(R.id.rg_choose);
        rb_wd_1 = findViewById(R.id.rb_wd_1);
        rb_wd_2 = findViewById(R.id.rb_wd_2);
        ll_1 = findViewById(R.id.ll_1);
        ll_type_1 = findViewById(R.id.ll_type_1);
        tv_type_1 = findViewById(R.id.tv_type_1);
        recycler_1 = findViewById(R.id.recycler_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_type_2 = findViewById(R.id.ll_type_2);
        tv_type_2 = findViewById(R.id.tv_type_2);
        recycler_2 = findViewById(R.id.recycler_2);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void iniAdapter() {

        greenHouseWater1LinkAdapter = new GreenHouseWaterLinkAdapter(this);
        // Two columns. The lookup indexes irrigationDataList by adapter position, and a group of
        // more than six devices spans both columns. For example, groups of sizes 3, 4 and 7 give
        // one row for the first two groups and a full row for the third.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        gridLayoutManager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //根据position自定义该条目占比
                if (irrigationDataList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // With false, the layout manager keeps its child views when the RecyclerView detaches from
        // the window instead of recycling them.
        gridLayoutManager1.setRecycleChildrenOnDetach(false);
        recycler_1.setLayoutManager(gridLayoutManager1);
        recycler_1.setAdapter(greenHouseWater1LinkAdapter);

        greenHouseWater2LinkAdapter = new GreenHouseWaterLinkAdapter(this);
        // Same layout as the first grid, used for the second detector's links.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        gridLayoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //根据position自定义该条目占比
                if (irrigationDataList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        gridLayoutManager2.setRecycleChildrenOnDetach(false);
        recycler_2.setLayoutManager(gridLayoutManager2);
        recycler_2.setAdapter(greenHouseWater2LinkAdapter);
    }

    private void initPopu() {
        tentDeviceWaterModePopuWindow = new TentDeviceWaterModePopuWindow(this);
        greenHouseWaterLinkPopuWindow = new GreenHouseWaterLinkPopuWindow(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        isController = getIntent().getBooleanExtra("isController", false);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tab shows its own detector panel and hides the other one.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wd_1:
                        ll_1.setVisibility(View.VISIBLE);
                        ll_2.setVisibility(View.GONE);
                        break;
                    case R.id.rb_wd_2:
                        ll_1.setVisibility(View.GONE);
                        ll_2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        ll_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean tells the popup which detector it is editing. The popup passes it
                // back as isFirst to onRadioGroupClick.
                tentDeviceWaterModePopuWindow.setData(tv_type_1.getText().toString(), true);
                tentDeviceWaterModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tentDeviceWaterModePopuWindow.setData(tv_type_2.getText().toString(), false);
                tentDeviceWaterModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tentDeviceWaterModePopuWindow.setOnRadioGroupCheckListener(new TentDeviceWaterModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId, boolean isFirst) {
                // The label text set here is what setMapData later compares. It must stay exactly
                // "Watering Confirmation" or "Leak Sensor", or save will take the wrong branch.
                switch (checkedId) {

                    case R.id.rb_hid://watering Confirm

                        if (isFirst) {
                            tv_type_1.setText("Watering Confirmation");
                            recycler_1.setVisibility(View.VISIBLE);
                        } else {
                            tv_type_2.setText("Watering Confirmation");
                            recycler_2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_led://Leak Sensor
                        if (isFirst) {
                            tv_type_1.setText("Leak Sensor");
                            recycler_1.setVisibility(View.GONE);
                        } else {
                            tv_type_2.setText("Leak Sensor");
                            recycler_2.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        });


        greenHouseWater1LinkAdapter.setOnItemClickListener(new GreenHouseWaterLinkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int link_pos, GreenHouseWdJsonBean.DevicesDTO devicesDTO) {

                // link_pos is an index into irrigationDataList. The popup receives that position's
                // group of devices together with the detector record the adapter holds.
                greenHouseWaterLinkPopuWindow.setData(irrigationDataList.get(link_pos), devicesDTO, true);
                greenHouseWaterLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        greenHouseWater2LinkAdapter.setOnItemClickListener(new GreenHouseWaterLinkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int link_pos, GreenHouseWdJsonBean.DevicesDTO devicesDTO) {
                greenHouseWaterLinkPopuWindow.setData(irrigationDataList.get(link_pos), devicesDTO, false);
                greenHouseWaterLinkPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The device chosen in the popup is set back into the matching adapter as the detector's
        // link. That is the value setMapData reads through getWaterData.
        greenHouseWaterLinkPopuWindow.setOnButtonClickListener(new GreenHouseWaterLinkPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(GreenHouseWdJsonBean.DevicesDTO devicesDTO, boolean isFirst) {
                if (isFirst) {
                    greenHouseWater1LinkAdapter.setData(irrigationDataList, devicesDTO);
                } else {
                    greenHouseWater2LinkAdapter.setData(irrigationDataList, devicesDTO);
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode nothing is sent and the screen just closes.
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(GreenHouseWaterActivity.this, "Disconnected");
                    return;
                }
                // Returns without action if the detector list has not loaded yet or came back
                // empty.
                if (waterList == null || waterList.isEmpty()) {
                    return;
                }
                // Saving only arms isSave. The dialog is resolved by the device reply that arrives
                // through the subscription opened in onResume.
                loaddingDialog.startCountDown();
                ArrayList<HashMap<String, Object>> hashMaps = setMapData();
                isSave = true;
                LambdaUtils.getInstance().greenhouse_project(hashMaps, "greenhouse_device",
                        new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only the error prefix is handled here. A successful result is
                                // ignored because the outcome comes from the subscription reply.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Builds the save payload with one map for detector 1 and, if there are two, one for detector
     * 2. A leak sensor sends only link_pos "0". A watering confirmation copies link_pos, link_outp
     * and link_type from its adapter. For example, detector 1 as leak sensor and detector 2 linked
     * gives [{mac, groupKey, link_pos:"0"}, {mac, groupKey, link_pos, link_outp, link_type}].
     */
    public ArrayList<HashMap<String, Object>> setMapData() {
        ArrayList<HashMap<String, Object>> alldata = new ArrayList<>();
        HashMap<String, Object> detector1Map = new HashMap<>();
        detector1Map.put("mac", mac);
        detector1Map.put("groupKey", waterList.get(0).getGroupKey());
        // The trimmed label, set by setData or by the mode popup, decides which branch is taken.
        String type1 = tv_type_1.getText().toString().trim();
        if (type1.equals("Leak Sensor")) {
            // "0" is the same value that setData reads back as leak sensor mode.
            detector1Map.put("link_pos", "0");
        } else {
            GreenHouseWdJsonBean.DevicesDTO waterData = greenHouseWater1LinkAdapter.getWaterData();
            detector1Map.put("link_pos", waterData.getLink_pos());
            detector1Map.put("link_outp", waterData.getLink_outp());
            detector1Map.put("link_type", waterData.getLink_type());
        }
        alldata.add(detector1Map);
        // The second map is added only when the controller reported at least two detectors.
        if (waterList.size() > 1) {
            HashMap<String, Object> detector2Map = new HashMap<>();
            detector2Map.put("mac", mac);
            detector2Map.put("groupKey", waterList.get(1).getGroupKey());
            String type2 = tv_type_2.getText().toString().trim();
            if (type2.equals("Leak Sensor")) {
                detector2Map.put("link_pos", "0");
            } else {
                GreenHouseWdJsonBean.DevicesDTO waterData = greenHouseWater2LinkAdapter.getWaterData();
                detector2Map.put("link_pos", waterData.getLink_pos());
                detector2Map.put("link_outp", waterData.getLink_outp());
                detector2Map.put("link_type", waterData.getLink_type());
            }
            alldata.add(detector2Map);
        }

        return alldata;
    }

    /**
     * Reloads on every start.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // In demo mode nothing is fetched, so the views keep their layout defaults.
        if (!isDemo) {
            getWaterData();
        }
    }

    /**
     * Subscribes on every resume. onPause cancels the subscription, so the two must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {

            // The subscription is keyed by the controller's mac. Its callback can run off the main
            // thread, so view work is posted with runOnUiThread.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent save is handled. The flag is cleared
                    // so that one save handles exactly one reply.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" passes true to stopCountDown, then dismisses the
                                // dialog and closes the screen after 2000 ms. Any other reply
                                // passes false and only dismisses the dialog, so the user stays on
                                // the screen and can retry.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // Created inside runOnUiThread, so the no-argument Handler
                                    // binds to the main looper.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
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
                    // Failures are only logged and leave isSave as it was.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * First of the two chained requests. The loading dialog opened here stays up until
     * getIrrigationData finishes. On an error the chain stops at lambdaError, and waterList keeps
     * its previous value.
     */
    private void getWaterData() {
        loaddingDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupKey", "wd&");
        LambdaUtils.getInstance().greenhouse_project(paramsMap, "devices", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    GreenHouseWdJsonBean greenHouseWdJsonBean = new Gson().fromJson(result, GreenHouseWdJsonBean.class);
                    // waterList must be set before getIrrigationData runs, because setData reads
                    // its size.
                    waterList = greenHouseWdJsonBean.getDevices();
                    getIrrigationData();
                }
            }
        });
    }


    /**
     * Second request. Its devices feed setData, and only its success path dismisses the dialog.
     */
    private void getIrrigationData() {
        loaddingDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupKey", "i&");
        LambdaUtils.getInstance().greenhouse_project(paramsMap, "devices", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    GreenHouseWdJsonBean greenHouseWdJsonBean = new Gson().fromJson(result, GreenHouseWdJsonBean.class);
                    List<GreenHouseWdJsonBean.DevicesDTO> devicesDTOList = greenHouseWdJsonBean.getDevices();
                    setData(devicesDTOList);
                    loaddingDialog.dismiss();
                }
            }
        });

    }

    private void setData(List<GreenHouseWdJsonBean.DevicesDTO> devicesDTOList) {
        // Devices whose status is "0" are removed from the parsed list in place before grouping.
        devicesDTOList.removeIf(devices -> devices.getStatus().equals("0"));
        irrigationDataList = new ArrayList<>();
        // Sorting uses the natural ordering of DevicesDTO. The grouping loop below only merges
        // neighbours, so devices with equal positions must end up next to each other.
        Collections.sort(devicesDTOList);

        irrigationDataList.clear();
        // Group consecutive devices that share the same position
        ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOArrayList = new ArrayList<>();
        // Example: sorted positions [1,1,2,3,3] give [[1,1],[2],[3,3]]. A change of position
        // closes the current group, and the i == size-1 check adds the last group. An empty list
        // leaves irrigationDataList empty.
        for (int i = 0; i < devicesDTOList.size(); i++) {
            if (i == 0) {
                devicesDTOArrayList.add(devicesDTOList.get(i));
            } else {
                if (Objects.equals(devicesDTOList.get(i).getPosition(), devicesDTOList.get(i - 1).getPosition())) {
                    devicesDTOArrayList.add(devicesDTOList.get(i));
                } else {
                    irrigationDataList.add(devicesDTOArrayList);
                    devicesDTOArrayList = new ArrayList<>();
                    devicesDTOArrayList.add(devicesDTOList.get(i));
                }
            }
            if (i == devicesDTOList.size() - 1) {
                irrigationDataList.add(devicesDTOArrayList);
            }
        }


        int waterSize = waterList.size();
        if (waterSize > 0) {
            // The tab label comes from the group key with "&" replaced by a space and the text
            // upper-cased. For example, "wd&1" becomes "WD 1".
            rb_wd_1.setText(waterList.get(0).getGroupKey().replace("&", " ").toUpperCase());
            // A link_pos of "0" means leak sensor mode, which hides the link grid. Any other value
            // shows the grid in watering confirmation mode.
            if (waterList.get(0).getLink_pos().equals("0")) {
                tv_type_1.setText("Leak Sensor");
                recycler_1.setVisibility(View.GONE);
            } else {
                tv_type_1.setText("Watering Confirmation");
                recycler_1.setVisibility(View.VISIBLE);
            }
            greenHouseWater1LinkAdapter.setData(irrigationDataList, waterList.get(0));
        } else {
            // INVISIBLE keeps the tab's space in the layout, while the panel itself is removed
            // with GONE.
            rb_wd_1.setVisibility(View.INVISIBLE);
            ll_1.setVisibility(View.GONE);
        }
        // Same setup for the second detector, using waterList index 1.
        if (waterSize > 1) {
            rb_wd_2.setText(waterList.get(1).getGroupKey().replace("&", " ").toUpperCase());
            if (waterList.get(1).getLink_pos().equals("0")) {
                tv_type_2.setText("Leak Sensor");
                recycler_2.setVisibility(View.GONE);
            } else {
                tv_type_2.setText("Watering Confirmation");
                recycler_2.setVisibility(View.VISIBLE);
            }
            greenHouseWater2LinkAdapter.setData(irrigationDataList, waterList.get(1));
        } else {
            rb_wd_2.setVisibility(View.INVISIBLE);
            ll_2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the subscription opened in onResume. A reply that arrives while the screen is
        // paused is not received, and isSave stays set.
        SubscriptionUtil.getInstance().cancelSubscription();

    }
}
