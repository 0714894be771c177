/*
 * Loads a Hydro-X Plus controller's alarms through plus_hydro_query_alarm_list, filters them by
 * substring with the spinner, and marks them read. onCreate reads the controller, its state bean
 * and the demo and connection flags. It then runs initView, initAdapter and initClick in that
 * order, because the later two use the views found first. onStart fetches again on every start,
 * from a new background thread that only issues the request. When the settings screen returns a
 * changed controller entry, that entry replaces controllerList and is passed on as this screen's
 * result.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.AlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroAlarmAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.jsonbean.other.AlarmListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The alarms of one Hydro-X Plus, with a filter by kind; the setting button opens the alarm
 * settings, whose changed controller entry is handed back to the main screen.
 */
public class HydroPlusAlarmActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recycler_alarm;
    private HydroAlarmAdapter hydroAlarmAdapter;
    private ImageButton ib_back, ib_setting;
    private Spinner spinner;
    private LoaddingDialog loaddingDialog;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private HydroPlusJsonBean hydroPlusJsonBean;
    /**
     * Null until the first successful fetch, and always null in demo mode. The spinner listener
     * checks for null before filtering.
     */
    private List<AlarmListJsonBean> data;
    /**
     * One list is reused for every filter choice: it is cleared, refilled and handed to the
     * adapter each time.
     */
    private List<AlarmListJsonBean> alarmList = new ArrayList<>();
    private boolean isDemo;
    /**
     * Defaults to true when the caller gives no flag. It is only passed on to the settings screen.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_alarm);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        hydroPlusJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        initView();
        initAdapter();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isDemo) return;
        loaddingDialog.show();
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("mac", controllerList.getMac());
        // lasttimestamp is sent as zero on every load.
        setMap.put("lasttimestamp", 0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                LambdaUtils.getInstance().plus_hydro_query_alarm_list(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // A failed call returns this prefix instead of JSON; the dialog reports
                        // the error, data keeps its earlier value, and readStatus is not called.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }
                        data = new Gson().fromJson(result, new TypeToken<List<AlarmListJsonBean>>() {
                        }.getType());
                        // Null or empty alarm texts are removed here, because the filter below
                        // calls contains on every alarm text and would throw on a null one.
                        for (Iterator<AlarmListJsonBean> iterator = data.iterator(); iterator.hasNext(); ) {
                            AlarmListJsonBean item = iterator.next();
                            if (item.getAlarm() == null || item.getAlarm().equals("")) {
                                iterator.remove();
                            }
                        }
                        hydroAlarmAdapter.setList(data);
                        loaddingDialog.dismiss();
                        // Alarms are marked read only after a successful load.
                        readStatus();
                    }
                });
            }
        }).start();
    }

    /**
     * Must run before initAdapter and initClick, which use the views and the dialog found here.
     */
    private void initView() {
        recycler_alarm = findViewById(R.id.recycler_alarm);
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        hydroAlarmAdapter = new HydroAlarmAdapter(this);
        recycler_alarm.setLayoutManager(new LinearLayoutManager(this));
        recycler_alarm.setAdapter(hydroAlarmAdapter);
        spinner.setAdapter(new AlarmListSpinnerAdapter(this, ToolUtils.HYDRO_PLUS_ALARM_LIST));
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header; nothing is filtered before the list has come.
                if (isDemo || position == 0 || data == null) return;
                if (position == 1) {
                    hydroAlarmAdapter.setList(data);
                    return;
                }
                alarmList.clear();
                for (AlarmListJsonBean item : data) {
                    // Matching is by substring. For example, choosing position 2 keeps every alarm
                    // whose text contains HYDRO_PLUS_ALARM_LIST[2] anywhere in it.
                    if (item.getAlarm().contains(ToolUtils.HYDRO_PLUS_ALARM_LIST[position])) {
                        alarmList.add(item);
                    }
                }
                hydroAlarmAdapter.setList(alarmList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_setting:
                Intent intent = new Intent(this, HydroPlusAlarmSettingActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("HydroXJsonBean", hydroPlusJsonBean);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", isConnect);
                // The settings screen is started through the launcher, not startActivity, so its
                // result reaches the callback below.
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    private void readStatus() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", controllerList.getMac());
        // The reply is only logged, and a failure here does not change the shown list.
        LambdaUtils.getInstance().update_sns_readstatus(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
            }
        });
    }

    // The alarm settings answer 11 with the changed controller entry; the main screen takes it as 12.
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // The launcher is a field initializer, so it is registered before the activity starts,
            // which registerForActivityResult requires. Only the settings code that comes with
            // data is accepted. The new entry is then used by the next onStart fetch and the next
            // settings launch. The same intent becomes this screen's result and reaches the caller
            // when this screen finishes.
            if (result.getResultCode() == ActivityResultCode.HYDRO_PLUS_ALARM_SETTING_ACTIVITY && result.getData() != null) {
                controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
                setResult(ActivityResultCode.HYDRO_PLUS_ALARM_ACTIVITY, result.getData());
            }
        }
    });
}
