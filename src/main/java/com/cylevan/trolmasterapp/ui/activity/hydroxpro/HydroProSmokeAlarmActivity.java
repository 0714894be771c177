/*
 * Edits a smoke-control bit mask over the external devices the backend lists for one device, whose
 * MAC comes from the "mac" intent extra. On each start outside demo mode, it fetches that device
 * list and then, on a new thread, the general settings, and gives the adapter both the list and
 * the saved smoke_control value. The adapter reports the checkboxes as a string of 0s and 1s,
 * which is turned into a decimal number in the request map. Save sends that map from a new thread.
 * The next device reply, received through the subscription opened in onResume, either closes the
 * screen or shows a failure and keeps it open.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProSmokeAlarmAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProSmokeAlarmActivity extends BaseActivity {

    private ImageButton ib_back;
    private CheckBox cb_select_all;
    private RecyclerView recycler_data;
    private HydroProSmokeAlarmAdapter hydroProSmokeAlarmAdapter;
    private String mac;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;
    private boolean isController;
    private boolean isConnect;
    private boolean isDemo;
    /**
     * Save request body: smoke_control is added only when a checkbox changes, and mac is added at
     * save time.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set on the save thread before the request and cleared on a request error or by the first
     * reply after it; the subscription callback ignores replies while it is false.
     */
    private boolean isSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_smoke_alarm);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent save request is handled. The flag is
                    // cleared first so later replies are ignored.
                    if (isSave) {
                        isSave = false;
                        HydroProSmokeAlarmActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" counts as success and closes the screen after
                                // two seconds; any other value shows the failed count-down and
                                // leaves the screen open so the user can save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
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
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Demo mode never calls the backend, here or in onResume.
        if (!isDemo) {
            // Reloaded on every start.
            getData();
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_select_all = findViewById(R.id.cb_select_all);
        recycler_data = findViewById(R.id.recycler_data);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        hydroProSmokeAlarmAdapter = new HydroProSmokeAlarmAdapter(this);
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HydroProSmokeAlarmActivity.this, 2);
        recycler_data.setLayoutManager(gridLayoutManager);
        //为recycleview添加Item的间隔
        recycler_data.addItemDecoration(new SpaceItemDecoration(2, 10, false, true));
        recycler_data.setNestedScrollingEnabled(false);
        recycler_data.setAdapter(hydroProSmokeAlarmAdapter);
    }

    private void initData() {
        // The MAC extra is read under the lowercase key "mac"; isController defaults to true here.
        mac = getIntent().getStringExtra("mac");
        isController = getIntent().getBooleanExtra("isController", true);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // 设置选中状态
                if (cb_select_all.isPressed()) {
                    // isPressed is true only for a tap on the box itself. onCheckClick also calls
                    // setChecked, and without this check those calls would reach setSelectAll for
                    // a change the user did not make on the box.
                    hydroProSmokeAlarmAdapter.setSelectAll(isCheck);
                }
            }
        });

        hydroProSmokeAlarmAdapter.setOnCheckClickListener(new HydroProSmokeAlarmAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(String checked) {
                // Any 0 in the string means at least one item is unchecked, so select-all is
                // cleared; all 1s checks it.
                if (checked.contains("0")) {
                    cb_select_all.setChecked(false);
                } else {
                    cb_select_all.setChecked(true);
                }
                // The string is read as base 2, e.g. "101" gives 5 and is stored as "5". It must
                // be non-empty and contain only 0 and 1, or parseLong throws
                // NumberFormatException.
                long value = Long.parseLong(checked, 2);
                map.put("smoke_control", String.valueOf(value));
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count-down starts on the UI thread; the request itself is sent from a new
                // thread.
                loaddingDialog.startCountDown();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // If no checkbox changed since the screen opened, the map holds only mac
                        // and no smoke_control is sent.
                        map.put("mac", mac);
                        // Set before the call, so a reply that comes back quickly is still matched
                        // to this save.
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    // On a request error the flag is cleared, so a later reply is
                                    // not treated as this save's result.
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }).start();
            }
        });
    }

    private void getData() {
        loaddingDialog.show();

        // 获取设备绑定数据
        HashMap<String, Object> map = new HashMap<>();
        // This local map shadows the field, so loading never changes the save request.
        map.put("mac", mac);
        LambdaUtils.getInstance().pro_hydro_get_extern_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }

                Gson gson = new Gson();
                // data is captured by the second callback and used only once the settings arrive.
                ArrayList<HydroProDeviceSettingJsonBean> data = gson.fromJson(result, new TypeToken<ArrayList<HydroProDeviceSettingJsonBean>>() {
                }.getType());

                // 获取报警数据
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mac", mac);
                        LambdaUtils.getInstance().pro_hydro_get_general_setting(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    loaddingDialog.lambdaError();
                                    return;
                                }

                                Gson gson = new Gson();
                                HydroProAlarmSettingJsonBean bean = gson.fromJson(result, HydroProAlarmSettingJsonBean.class);

                                // The adapter gets the device list and the saved mask together, so
                                // it can set each box.
                                hydroProSmokeAlarmAdapter.setData(data, bean.getSmoke_control());
                                loaddingDialog.dismiss();
                            }
                        });
                    }
                }).start();
                // This runs as soon as the second request is started, so the dialog closes before
                // the settings arrive; the settings callback dismisses it again after filling the
                // adapter.
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped while paused and opened again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
