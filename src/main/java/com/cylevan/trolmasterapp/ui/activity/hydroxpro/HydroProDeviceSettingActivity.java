/*
 * Shows the external devices attached to the controller named by the "mac" extra, as a four-column
 * grid that is loaded through a Lambda call and can be reloaded by pulling down. Tapping a device
 * opens a settings screen chosen by its device type and passes on the list, the position and the
 * screen's extras; one type opens a rename popup instead. Saving a new name sends the whole list
 * as a batch edit. The result comes back through a device-reply subscription that is active only
 * while the screen is resumed. The isSave flag and the loading dialog's countdown tie the request
 * to that reply.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProDeviceSettingAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProEditNamePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no state beyond its fields; every load replaces the list, and every setting other than a
 * rename is handled by the screens it starts.
 */
public class HydroProDeviceSettingActivity extends BaseActivity {
    private ImageButton ib_back;
    private RecyclerView recycler_device;
    private HydroProDeviceSettingAdapter hydroProDeviceSettingAdapter;
    private LoaddingDialog loaddingDialog;
    private HydroProEditNamePopuWindow hydroProEditNamePopuWindow;
    private SwipeRefreshLayout layout_refresh;

    /**
     * Replaced as a whole by each successful getData() and handed to the adapter as-is; null until
     * the first load succeeds.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceSettingList;
    /**
     * Read once in initData() and used both as the request key for loading and saving and as the
     * subscription key.
     */
    private String mac;
    private String tp_unit;
    private String zone;
    /**
     * Forwarded only to the fan screen; the other screens do not receive it.
     */
    private String version;
    /**
     * Set as the save request is sent (cleared again if it fails), and cleared by the first device
     * reply that follows, so the subscription acts on one reply per save and ignores the rest.
     */
    private boolean isSave = false;
    /**
     * The isController, isConnect and isDemo flags come from the intent and are passed through
     * unchanged to every child screen.
     */
    private boolean isController;
    private boolean isConnect;
    private boolean isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting);
        // Order matters: the listeners in initRefresh() and initClick() use views and objects
        // created by initView(), initPopu() and initAdapter(). mac is read in initData() before
        // onStart() triggers the first getData().
        initView();
        initRefresh();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    /**
     * getData() runs on every start, which reloads the list after returning from any per-device
     * settings screen. onResume subscribes on every resume and onPause cancels it, so device
     * replies are only received while the screen is in front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode no subscription is opened, but onPause() still calls cancelSubscription().
        if (!isDemo) {
            // The callback's dialog and list updates are wrapped in runOnUiThread, so they run on
            // the main thread.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only handle the device reply to a pending save
                    if (isSave) {
                        // Cleared before the UI work is posted, so a second reply that arrives
                        // before the runnable runs is already ignored.
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success. Any other value, including an
                                // empty one, takes the failure branch. A null reply or null data
                                // would throw here.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // This Handler is created inside the UI runnable, so it binds
                                    // to the main looper. The dialog stays visible for 2000 ms
                                    // before it closes and the list reloads to show the new name.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    }, 2000);
                                } else {
                                    isSave = false;
                                    // On failure the dialog shows the failed state and closes
                                    // after 2000 ms without reloading. The locally renamed entry
                                    // keeps its new name until the next getData().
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
                public void onFail(ApiException error) {
                    // Subscription errors are only logged; isSave and the loading dialog are left
                    // as they are.
                    LogUtil.e(error.toString());
                }
            });
        }
    }


    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        recycler_device = findViewById(R.id.recycler_device);
        layout_refresh = findViewById(R.id.layout_refresh);
        // A single dialog instance serves both the loading in getData() and the save countdown, so
        // a reload and a save share one dialog.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initRefresh() {
        layout_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reload follows the same path as onStart(). getData() stops the
                // spinner on both success and error.
                getData();
            }
        });
    }

    private void initPopu() {
        hydroProEditNamePopuWindow = new HydroProEditNamePopuWindow(this);
    }

    private void initAdapter() {
        hydroProDeviceSettingAdapter = new HydroProDeviceSettingAdapter(HydroProDeviceSettingActivity.this);
        // The span count of 4 sets the grid to four devices per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_device.setLayoutManager(gridLayoutManager);
        recycler_device.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recycler_device.setAdapter(hydroProDeviceSettingAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        version = getIntent().getStringExtra("version");
        isController = getIntent().getBooleanExtra("isController", false);
        // A missing isConnect extra counts as connected; a missing isDemo extra counts as not
        // demo.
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

        // The adapter passes back its list and the tapped index; that same list object is
        // forwarded to the child screens.
        hydroProDeviceSettingAdapter.setOnItemClickListener(new HydroProDeviceSettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArrayList<HydroProDeviceSettingJsonBean> deviceList, int position) {
                // Dispatch uses the device type as a string, so matching depends on its exact
                // text. A null type would throw inside the switch.
                switch (deviceList.get(position).getDeviceType()) {
                    case "53":
                        Intent intent_ts = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingTS3Activity.class);
                        intent_ts.putExtra("mac", mac);
                        intent_ts.putExtra("tp_unit", tp_unit);
                        intent_ts.putExtra("zone", zone);
                        // The list goes through putExtra's Serializable overload, so the child
                        // screen receives a copy. Its edits do not reach this list, and onStart()
                        // reloads from the server instead.
                        intent_ts.putExtra("deviceList", deviceList);
                        intent_ts.putExtra("position", position);
                        intent_ts.putExtra("isController", isController);
                        intent_ts.putExtra("isConnect", isConnect);
                        intent_ts.putExtra("isDemo", isDemo);
                        startActivity(intent_ts);
                        break;
                    case "23":
                        Intent emergency = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingEmergencyActivity.class);
                        emergency.putExtra("mac", mac);
                        emergency.putExtra("tp_unit", tp_unit);
                        emergency.putExtra("zone", zone);
                        emergency.putExtra("deviceList", deviceList);
                        emergency.putExtra("position", position);
                        emergency.putExtra("isController", isController);
                        emergency.putExtra("isConnect", isConnect);
                        emergency.putExtra("isDemo", isDemo);
                        startActivity(emergency);
                        break;
                    case "32":
                        Intent vfd = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingVFDActivity.class);
                        vfd.putExtra("mac", mac);
                        vfd.putExtra("tp_unit", tp_unit);
                        vfd.putExtra("zone", zone);
                        vfd.putExtra("deviceList", deviceList);
                        vfd.putExtra("position", position);
                        vfd.putExtra("isController", isController);
                        vfd.putExtra("isConnect", isConnect);
                        vfd.putExtra("isDemo", isDemo);
                        startActivity(vfd);
                        break;
                    // Types "40", "41" and "255" share the fan screen, which is the only one that
                    // also gets the version extra.
                    case "40":
                    case "41":
                    case "255":
                        Intent fan = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingFanActivity.class);
                        fan.putExtra("mac", mac);
                        fan.putExtra("tp_unit", tp_unit);
                        fan.putExtra("zone", zone);
                        fan.putExtra("deviceList", deviceList);
                        fan.putExtra("position", position);
                        fan.putExtra("isController", isController);
                        fan.putExtra("isConnect", isConnect);
                        fan.putExtra("isDemo", isDemo);
                        fan.putExtra("version", version);
                        startActivity(fan);
                        break;
                    // All five of these types open the same auto settings screen.
                    case "6":
                    case "7":
                    case "10":
                    case "27":
                    case "28":
                        Intent auto = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingAutoActivity.class);
                        auto.putExtra("mac", mac);
                        auto.putExtra("tp_unit", tp_unit);
                        auto.putExtra("zone", zone);
                        auto.putExtra("deviceList", deviceList);
                        auto.putExtra("position", position);
                        auto.putExtra("isController", isController);
                        auto.putExtra("isConnect", isConnect);
                        auto.putExtra("isDemo", isDemo);
                        startActivity(auto);
                        break;
                    case "37":
                        // Does not start a screen. The popup keeps the list and position and hands
                        // them back to onSaveClick when the user saves.
                        hydroProEditNamePopuWindow.setData(deviceList, position);
                        hydroProEditNamePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case "58":
                        Intent ars2 = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingARS2Activity.class);
                        ars2.putExtra("mac", mac);
                        ars2.putExtra("tp_unit", tp_unit);
                        ars2.putExtra("zone", zone);
                        ars2.putExtra("deviceList", deviceList);
                        ars2.putExtra("position", position);
                        ars2.putExtra("isController", isController);
                        ars2.putExtra("isConnect", isConnect);
                        ars2.putExtra("isDemo", isDemo);
                        startActivity(ars2);
                        break;
                    // Any type not listed above, including one added later, falls through to the
                    // socket screen.
                    default:
                        Intent intent = new Intent(HydroProDeviceSettingActivity.this, HydroProDeviceSettingSocketActivity.class);
                        intent.putExtra("mac", mac);
                        intent.putExtra("tp_unit", tp_unit);
                        intent.putExtra("zone", zone);
                        intent.putExtra("deviceList", deviceList);
                        intent.putExtra("position", position);
                        intent.putExtra("isController", isController);
                        intent.putExtra("isConnect", isConnect);
                        intent.putExtra("isDemo", isDemo);
                        startActivity(intent);
                        break;
                }
            }
        });

        hydroProEditNamePopuWindow.setOnSaveClickListener(new HydroProEditNamePopuWindow.OnSaveClickListener() {
            @Override
            public void onSaveClick(String name, ArrayList<HydroProDeviceSettingJsonBean> deviceList, int position) {
                // In demo mode a save closes this screen without sending anything.
                if (isDemo) {
                    finish();
                } else if (!isConnect) {
                    ToastUtil.showShort(HydroProDeviceSettingActivity.this, "Disconnected");
                } else {
                    // An empty name or an unchanged name is treated as saved: a success dialog
                    // shows for 2000 ms and no request is sent.
                    if (name.equals("") || name.equals(deviceList.get(position).getDeviceName())) {
                        loaddingDialog.show();
                        loaddingDialog.successDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 2000);
                    } else {

                        // The countdown starts on the calling thread before the request thread is
                        // created, so the dialog is visible while the request is in flight.
                        loaddingDialog.startCountDown();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, Object> map = new HashMap<>();
                                // Renames the entry inside the list that was passed in, then sends
                                // the entire list, not only the changed device, with the batch
                                // edit operation.
                                deviceList.get(position).setDeviceName(name);
                                map.put("devices", deviceList);
                                map.put("externDeviceOperation", "batchedit");
                                map.put("mac", mac);
                                // Must be set before the request is sent; otherwise the
                                // subscription would drop the reply that belongs to this save.
                                isSave = true;
                                LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // An error is marked by this prefix on the result string,
                                        // not by a separate callback. Otherwise the outcome arrives
                                        // through the subscription.
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            // Cleared on a request error, so a device reply that
                                            // still arrives later is ignored rather than treated
                                            // as this save's result.
                                            isSave = false;
                                            loaddingDialog.lambdaError();
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Loads the external device list for this mac and replaces both the field and the adapter
     * contents. On error, the loading dialog reports it and the pull-to-refresh spinner is
     * stopped.
     */
    private void getData() {
        // The dialog is shown even for pull-down reloads, so the spinner and the dialog appear
        // together until the result comes back.
        loaddingDialog.show();
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        paramsHashMap.put("mac", mac);
        LambdaUtils.getInstance().pro_hydro_get_extern_device(paramsHashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    layout_refresh.setRefreshing(false);
                    loaddingDialog.lambdaError();
                } else {
                    Gson gson = new Gson();
                    // Gson builds the list from the whole result string, so the response must be a
                    // JSON array of device beans.
                    deviceSettingList = gson.fromJson(result,
                            new TypeToken<ArrayList<HydroProDeviceSettingJsonBean>>() {
                            }.getType());
                    hydroProDeviceSettingAdapter.setList(deviceSettingList);
                    // The spinner is stopped only if it is running; loads started from onStart()
                    // or after a save never turn it on.
                    if (layout_refresh.isRefreshing()) {
                        layout_refresh.setRefreshing(false);
                    }
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Pairs with the subscribe in onResume(). Any reply to a pending save that arrives after this
     * point is not received by this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing beyond the superclass; the subscription has already been cancelled in
     * onPause().
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
