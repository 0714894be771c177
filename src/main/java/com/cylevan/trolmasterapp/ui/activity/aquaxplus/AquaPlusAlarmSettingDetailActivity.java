/*
 * Shows one category of an aqua sensor's alarm settings in a two-column grid, lets the user edit
 * the values, and sends them to the device. onCreate builds the views and adapter, then reads the
 * intent extras and picks which of six list types to show from the title string. The adapter
 * reports every edit through a listener, which rebuilds the request body in setMap. Save adds the
 * fixed model and function keys, arms isSave and calls Lambda; the device reply on the
 * subscription opened in onResume then closes the screen. Demo mode finishes without sending
 * anything.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusAlarmSettingDetailAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaPlusAlarmSettingDetailActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_title;
    private RecyclerView recy_alarm_setting;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;
    private AquaPlusAlarmSettingJsonBean aquaProAlarmSettingJsonBean;
    private AquaPlusAlarmSettingDetailAdapter aquaProAlarmSettingDetailAdapter;
    /**
     * Only the list whose category matches name is filled in initData; the other five stay null
     * for the life of the screen.
     */
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO> reservoirECDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO> reservoirTPDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO> reservoirPHDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO> mediumMTDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO> mediumECDTO;
    private ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO> mediumTPDTO;


    private String name;
    /**
     * Request body for the save call, kept between edits. The listener replaces the "data" entry
     * with a fresh list on each edit, so it holds only the latest snapshot. Until the adapter
     * reports an edit, there is no "data" key.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Written on the UI thread by the save click and the Lambda callback, and read and cleared in
     * the subscription callback, so volatile makes each write visible across those threads.
     */
    private volatile boolean isSave = false;
    private String data;
    /**
     * Comes from the intent and defaults to true when the extra is absent, so a caller that omits
     * it is treated as connected.
     */
    private boolean isConnect;
    private boolean isDemo;
    private boolean isController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_alarm_setting_detail);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // The save is confirmed by the device's reply on this subscription, not by the Lambda
            // call. onPause cancels it, so it is renewed on every resume. Demo mode never
            // subscribes because nothing is sent.
            SubscriptionUtil.getInstance().subscribe(aquaProAlarmSettingJsonBean.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> data) {
                    // A reply only closes the screen after a save request has set
                    // isSave. Replies arriving before that, or without a save, are ignored.
                    // Clearing the flag first means a burst of replies finishes the activity once.
                    if (isSave) {
                        isSave = false;
                        // The dialog is touched only on the UI thread, and the subscription
                        // callback is not guaranteed to run there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Created inside runOnUiThread, so this Handler posts to the main
                                // looper. The 2000 ms delay leaves the dialog's stopped state
                                // visible before the dialog is dismissed and the activity
                                // finishes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Only logged: isSave is left as it is and the dialog is not touched.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        recy_alarm_setting = findViewById(R.id.recy_alarm_setting);
        btn_save = findViewById(R.id.btn_save);
        // One dialog instance serves the initial load, the save countdown and the reply handling.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaProAlarmSettingDetailAdapter = new AquaPlusAlarmSettingDetailAdapter(this);

        // A span count of 2 lays the adapter's items out as two columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        //设置间距为SpaceItemDecoration
        recy_alarm_setting.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        //设置布局管理器
        recy_alarm_setting.setLayoutManager(mLayoutManager);
        //设置Adapter
        recy_alarm_setting.setAdapter(aquaProAlarmSettingDetailAdapter);

    }

    private void initData() {
        loaddingDialog.show();
        name = getIntent().getStringExtra("Name");
        // onResume reads the MAC from this bean. initData runs in onCreate, which comes before
        // onResume, so the bean is already set.
        aquaProAlarmSettingJsonBean = (AquaPlusAlarmSettingJsonBean) getIntent().getSerializableExtra("AquaProAlarmSettingJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        tv_title.setText(name);
        // Only controllers get a save button. INVISIBLE keeps the button's layout space, unlike
        // GONE.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The title must match one of these strings exactly. An unmatched title leaves the adapter
        // with no data, and a null title throws NullPointerException from the string switch.
        switch (name) {
            case "Reservoir EC":
                // The "ListName" extra must be an ArrayList of the type that matches the title.
                // The cast is unchecked, so a wrong element type fails only when an element is
                // read.
                reservoirECDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setReservoirECData(name, aquaProAlarmSettingJsonBean, reservoirECDTO);
                break;
            case "Reservoir Temp":
                reservoirTPDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setReservoirTPData(name, aquaProAlarmSettingJsonBean, reservoirTPDTO);
                break;
            case "Reservoir pH":
                reservoirPHDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setReservoirPHData(name, aquaProAlarmSettingJsonBean, reservoirPHDTO);
                break;
            case "Medium Moist":
                mediumMTDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setMediumMTData(name, aquaProAlarmSettingJsonBean, mediumMTDTO);
                break;
            case "Medium EC":
                mediumECDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setMediumECData(name, aquaProAlarmSettingJsonBean, mediumECDTO);
                break;
            case "Medium Temp":
                mediumTPDTO = (ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO>) getIntent().getSerializableExtra("ListName");
                aquaProAlarmSettingDetailAdapter.setMediumTPData(name, aquaProAlarmSettingJsonBean, mediumTPDTO);
                break;
        }
        loaddingDialog.dismiss();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each callback receives the adapter's whole current list for one category. It copies mac,
        // type_position and the alarm value into that category's Set type, whose alarm field name
        // differs per category (ec, tp, ph, moist).
        aquaProAlarmSettingDetailAdapter.setOnTextChangedListener(new AquaPlusAlarmSettingDetailAdapter.OnTextChangedListener() {
            @Override
            public void onTextReservoirECDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirECSet> listData = new ArrayList<>();
                // One Set per DTO, in the same order. For example, two DTO rows give a two-element
                // list. An empty list still replaces "data", with an empty list.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.ReservoirECSet set = new AquaPlusAlarmSettingJsonBean.ReservoirECSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setEc_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                // put overwrites the previous snapshot, so edits are never merged. The map always
                // holds the full list from the latest change.
                setMap.put("data", listData);
            }

            @Override
            public void onTextReservoirTPDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirTPSet> listData = new ArrayList<>();
                // Same conversion for reservoir temperature, writing the value through
                // setTp_alm_value.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.ReservoirTPSet set = new AquaPlusAlarmSettingJsonBean.ReservoirTPSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setTp_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                setMap.put("data", listData);
            }

            @Override
            public void onTextReservoirPHDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.ReservoirPHSet> listData = new ArrayList<>();
                // Same conversion for reservoir pH, writing the value through setPh_alm_value.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.ReservoirPHSet set = new AquaPlusAlarmSettingJsonBean.ReservoirPHSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setPh_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                setMap.put("data", listData);
            }

            @Override
            public void onTextMediumMTDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.MediumMTSet> listData = new ArrayList<>();
                // Same conversion for medium moisture, writing the value through
                // setMoist_alm_value.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.MediumMTSet set = new AquaPlusAlarmSettingJsonBean.MediumMTSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setMoist_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                setMap.put("data", listData);
            }

            @Override
            public void onTextMediumECDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.MediumECDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.MediumECSet> listData = new ArrayList<>();
                // Same conversion for medium EC, writing the value through setEc_alm_value.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.MediumECSet set = new AquaPlusAlarmSettingJsonBean.MediumECSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setEc_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                setMap.put("data", listData);
            }

            @Override
            public void onTextMediumTPDTOChanged(String s, ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPDTO> mData) {
                ArrayList<AquaPlusAlarmSettingJsonBean.MediumTPSet> listData = new ArrayList<>();
                // Same conversion for medium temperature, writing the value through
                // setTp_alm_value.
                for (int i = 0; i < mData.size(); i++) {
                    AquaPlusAlarmSettingJsonBean.MediumTPSet set = new AquaPlusAlarmSettingJsonBean.MediumTPSet();
                    set.setMac(mData.get(i).getMac());
                    set.setType_position(mData.get(i).getType_position());
                    set.setTp_alm_value(mData.get(i).getAlm_value());
                    listData.add(set);
                }
                setMap.put("data", listData);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keys are written again on every click; only "data" depends on what the user
                // edited.
                setMap.put("modelName", "plus_aqua_sensor");
                setMap.put("function", "setting");
                LogUtil.d(setMap.toString());
                // Demo mode sends nothing, so there is no reply to wait for and the screen closes
                // at once.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // The countdown dialog covers the wait for the device reply, not just the
                        // Lambda round trip.
                        loaddingDialog.startCountDown();
                        // Set before the request goes out, so a device reply that arrives before
                        // the Lambda callback is still matched to this save.
                        isSave = true;
                        LambdaUtils.getInstance().plus_aqua_project(setMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Failure is signalled only by this prefix on the result string.
                                // Success keeps isSave armed, and the countdown dialog stays up
                                // until the subscription reply arrives.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // When disconnected nothing is sent and isSave stays false; the screen
                        // stays open so the user can retry.
                        ToastUtil.showShort(AquaPlusAlarmSettingDetailActivity.this, "Disconnected");
                    }
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe in onResume, so a save reply arriving while paused is not
        // seen.
        SubscriptionUtil.getInstance().cancelSubscription();

    }

    /**
     * Adds nothing to the superclass; the subscription is already cancelled in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();

    }
}
