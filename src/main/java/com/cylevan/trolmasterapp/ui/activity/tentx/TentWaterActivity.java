/*
 * Lets the user view and change the modes of one or two water-detector entries of a tent device
 * and send the change to the device through a cloud call. onCreate reads the device data from the
 * intent and fills two panels, one per entry, chosen by the day/night radio tabs. Each panel shows
 * either a leak-sensor mode or a grid of programs whose tapped position becomes the mode. On save,
 * setMapData builds the request map from the checked tab. The result is then taken from a
 * device-reply subscription that onResume opens and onPause cancels, with isSave marking that a
 * reply is awaited.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.adapter.tentx.TentDeviceWaterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.TentDeviceWaterModePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class TentWaterActivity extends BaseActivity {

    /**
     * Shows save progress: the countdown starts when save is pressed, stopCountDown(true or false)
     * shows the outcome, and dismiss runs 2000 ms later.
     */
    private LoaddingDialog loaddingDialog;
    private ImageButton ib_back;
    private TextView tv_name;
    private RadioGroup rg_choose;
    private RadioButton rb_day, rb_night;
    private LinearLayout ll_1, ll_2, ll_type_1, ll_type_2;
    private TextView tv_type_1, tv_type_2;
    private RecyclerView recycler_1, recycler_2;
    private Button btn_save;
    /**
     * Adapter 1 serves entry 0 of data.getWd() and adapter 2 serves entry 1; each holds the mode
     * string that setMapData compares with the stored mode.
     */
    private TentDeviceWaterAdapter modeDeviceAdapter1, modeDeviceAdapter2;
    /**
     * Entry 0 of getWd() is required everywhere, and its mac is used both for the subscription and
     * for the request, even when entry 1 is being saved.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO data;
    private boolean isDemo, isController, isConnect;
    private TentDeviceWaterModePopuWindow tentDeviceWaterModePopuWindow;
    /**
     * Request parameters are reused across saves; setMapData clears the map before refilling it
     * when a tab is checked.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * Set by the click handler, cleared by the first matching reply or by a cloud error.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_water);
        // The code below calls getWd().get(0) without checks, so the extra must hold at least one
        // water-detector entry.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // A missing extra counts as connected, so save proceeds unless the caller passes false.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Order matters: initData needs the views and adapters, and initClick registers listeners
        // on the popup and adapters created by the two calls before it.
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode no reply is awaited, because save just closes the screen.
        if (!isDemo) {
            // One subscription keyed by entry 0's mac receives replies for saves from either tab.
            SubscriptionUtil.getInstance().subscribe(data.getWd().get(0).getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that comes after the cloud call was sent is acted on. The
                    // flag is cleared first, so a second reply for the same save is ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks success, and the screen closes 2 seconds
                                // later; any other value shows failure and only dismisses the
                                // dialog, leaving the screen open for another try.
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
                public void onFail(ApiException apiexception) {
                    // A subscription error is only logged; isSave keeps its value.
                    LogUtil.e(apiexception.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        rg_choose = findViewById(R.id.rg_choose);
        rb_day = findViewById(R.id.rb_day);
        rb_night = findViewById(R.id.rb_night);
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

    private void initPopu() {
        tentDeviceWaterModePopuWindow = new TentDeviceWaterModePopuWindow(this);
    }

    private void initAdapter() {
        modeDeviceAdapter1 = new TentDeviceWaterAdapter(this);
        // Four program cells per row, with matching item spacing from SpaceItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_1.setLayoutManager(gridLayoutManager);
        recycler_1.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_1.setAdapter(modeDeviceAdapter1);

        modeDeviceAdapter2 = new TentDeviceWaterAdapter(this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recycler_2.setLayoutManager(gridLayoutManager1);
        recycler_2.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_2.setAdapter(modeDeviceAdapter2);
    }

    private void initData() {
        // Both grids list the same programs; only their selected mode differs.
        modeDeviceAdapter1.setData(data.getProgram());
        modeDeviceAdapter2.setData(data.getProgram());

        // Mode "0" means leak sensor and hides the grid; any other value shows the grid, and the
        // adapter starts from the stored mode.
        switch (data.getWd().get(0).getMode()) {
            case "0":
                tv_type_1.setText("Leak Sensor");
                modeDeviceAdapter1.setMode(data.getWd().get(0).getMode());
                recycler_1.setVisibility(View.GONE);
                break;

            default:
                tv_type_1.setText("Watering Confirmation");
                modeDeviceAdapter1.setMode(data.getWd().get(0).getMode());
                recycler_1.setVisibility(View.VISIBLE);
                break;
        }

        // The second entry is optional; with a single entry the night tab is made INVISIBLE, which
        // hides it but keeps its space in the layout.
        if (data.getWd().size() > 1) {
            switch (data.getWd().get(1).getMode()) {
                case "0":
                    tv_type_2.setText("Leak Sensor");
                    modeDeviceAdapter2.setMode(data.getWd().get(1).getMode());
                    recycler_2.setVisibility(View.GONE);
                    break;

                default:
                    tv_type_2.setText("Watering Confirmation");
                    modeDeviceAdapter2.setMode(data.getWd().get(1).getMode());
                    recycler_2.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            rb_night.setVisibility(View.INVISIBLE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Switching tabs swaps the visible panel, and the checked tab also decides which entry
        // setMapData sends.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_day) {
                    ll_1.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_night) {
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_type_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the current label and a flag for the first panel; that flag comes
                // back as isDay in onRadioGroupClick.
                tentDeviceWaterModePopuWindow.setData(tv_type_1.getText().toString(), true);
                tentDeviceWaterModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);
            }
        });

        ll_type_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tentDeviceWaterModePopuWindow.setData(tv_type_2.getText().toString(), false);
                tentDeviceWaterModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);
            }
        });

        tentDeviceWaterModePopuWindow.setOnRadioGroupCheckListener(new TentDeviceWaterModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId, boolean isDay) {
                // rb_hid restores the grid and the entry's stored mode from data, while rb_led
                // hides the grid and forces mode "0".
                if (checkId == R.id.rb_hid) {
                    if (isDay) {
                        tv_type_1.setText("Watering Confirmation");
                        recycler_1.setVisibility(View.VISIBLE);
                        modeDeviceAdapter1.setMode(data.getWd().get(0).getMode());
                    } else {
                        tv_type_2.setText("Watering Confirmation");
                        recycler_2.setVisibility(View.VISIBLE);
                        modeDeviceAdapter2.setMode(data.getWd().get(1).getMode());
                    }
                } else if (checkId == R.id.rb_led) {
                    if (isDay) {
                        tv_type_1.setText("Leak Sensor");
                        recycler_1.setVisibility(View.GONE);
                        modeDeviceAdapter1.setMode("0");
                    } else {
                        tv_type_2.setText("Leak Sensor");
                        recycler_2.setVisibility(View.GONE);
                        modeDeviceAdapter2.setMode("0");
                    }
                }
            }
        });

        modeDeviceAdapter1.setOnItemClickListener(new TentDeviceWaterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped grid position becomes the mode string; for example, tapping the
                // fourth cell (position 3) sets mode "3".
                modeDeviceAdapter1.setMode(String.valueOf(position));
            }
        });

        modeDeviceAdapter2.setOnItemClickListener(new TentDeviceWaterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                modeDeviceAdapter2.setMode(String.valueOf(position));
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Demo saves send nothing and just close.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // The countdown starts before the map is built, so both branches below end
                        // by stopping it.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Mode unchanged: nothing to send, just close
                        if (map.get("mode") == null) {
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        } else {
                            // The save finishes when the device reply reaches the subscription
                            // opened in onResume; isSave is armed as the request goes out.
                            isSave = true;
                            // The callback handles only errors; on success the outcome arrives
                            // later through the subscription opened in onResume.
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // A "LambdaUtilsError:" prefix means the request failed, so
                                    // isSave is cleared and any later reply is ignored.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    } else {
                        // While disconnected, nothing is sent and no countdown starts.
                        ToastUtil.showShort(TentWaterActivity.this, "Disconnected");
                    }
                }
            }
        });
    }

    /**
     * Adds "mode" only when the checked tab's adapter mode differs from that entry's stored mode.
     * For example, stored "2" and selected "3" puts "mode"="3"; selecting "2" again leaves "mode"
     * out, and save then closes without a request.
     */
    public void setMapData() {
        int checkedRadioButtonId = rg_choose.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rb_day) {
            map.clear();
            map.put("groupKey", data.getWd().get(0).getGroupKey());
            if (!modeDeviceAdapter1.getMode().equals(data.getWd().get(0).getMode())) {
                map.put("mode", modeDeviceAdapter1.getMode());
            }
        } else if (checkedRadioButtonId == R.id.rb_night) {
            map.clear();
            map.put("groupKey", data.getWd().get(1).getGroupKey());
            if (!modeDeviceAdapter2.getMode().equals(data.getWd().get(1).getMode())) {
                map.put("mode", modeDeviceAdapter2.getMode());
            }
        }

        // These keys are added for either tab, and the mac always comes from entry 0.
        map.put("mac", data.getWd().get(0).getMac());
        map.put("func", "set_tentx_general");
        // Builds "Android_" plus the OS release, brand, model and "V" with the app version name,
        // joined by underscores.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_"
                + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct", "3");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped whenever the screen pauses and opened again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing beyond the superclass; cleanup of the subscription happens in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
