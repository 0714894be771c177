/*
 * Shows the alarm history of one controller, fetched from the cloud on every start and narrowed by
 * the spinner. onStart sends the controller's mac to query_alarm_list, drops entries without alarm
 * text, fills the adapter, resets the spinner to its header and then marks the alarms read through
 * readStatus. The spinner listener filters the shared data list into alarmList by looking for the
 * chosen label inside each alarm text. The settings screen is started through settingLauncher, and
 * any beans it returns replace the ones held here and are passed on to this screen's caller.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.adapter.AlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroAlarmAdapter;
import com.cylevan.trolmasterapp.databinding.ActivityHydroAlarmBinding;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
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
 * Alarm history of one Hydro-X (or Hawkeye, with the "isHawkeye" extra) controller, filtered by
 * alarm type with the spinner. The setting button opens HydroAlarmSettingActivity; what it saves
 * is passed back to the caller with result code 2.
 */
public class HydroAlarmActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHydroAlarmBinding binding;
    private HydroAlarmAdapter hydroAlarmAdapter;
    private LoaddingDialog loaddingDialog;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private HydroXJsonBean hydroXJsonBean;
    private boolean isDemo;
    private boolean isHawkeye;
    private String[] filters;
    /**
     * Starts empty, so a demo controller, or a spinner pick before the list arrives, shows
     * nothing. Each successful fetch replaces it whole.
     */
    private List<AlarmListJsonBean> data = new ArrayList<>();
    /**
     * Reused filter result: it is cleared and refilled on each filter pick, so the adapter is
     * handed this same list every time.
     */
    private final List<AlarmListJsonBean> alarmList = new ArrayList<>();

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Only a result with the setting screen's own code and an intent is
     * taken, and any other result leaves the beans and this screen's result untouched.
     */
    private final ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == ActivityResultCode.HYDRO_ALARM_SETTING_ACTIVITY && result.getData() != null) {
                    hydroXJsonBean = (HydroXJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                    controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
                    // The setting screen's intent is passed on unchanged, so the caller gets the
                    // same HydroXJsonBean and ControllerList extras.
                    setResult(ActivityResultCode.HYDRO_ALARM_ACTIVITY, result.getData());
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHydroAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isHawkeye = getIntent().getBooleanExtra("isHawkeye", false);
        // The spinner labels double as the substrings searched for in alarm texts, so Hawkeye and
        // Hydro-X each get their own list.
        filters = isHawkeye ? ToolUtils.HAWKEYE_ALARM_LIST : ToolUtils.HYDRO_ALARM_LIST;
        loaddingDialog = new LoaddingDialog(this);

        hydroAlarmAdapter = new HydroAlarmAdapter(this);
        binding.recyclerAlarm.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerAlarm.setAdapter(hydroAlarmAdapter);
        binding.spinner.setAdapter(new AlarmListSpinnerAdapter(this, filters));

        binding.ibBack.setOnClickListener(this);
        binding.ibSetting.setOnClickListener(this);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "filter by" header, position 1 shows every alarm.
                if (position == 1) {
                    hydroAlarmAdapter.setList(data);
                } else if (position > 1) {
                    alarmList.clear();
                    for (AlarmListJsonBean item : data) {
                        // Plain case-sensitive substring match: a label X keeps every alarm whose
                        // text holds X anywhere, not only alarms that begin with it.
                        if (item.getAlarm().contains(filters[position])) {
                            alarmList.add(item);
                        }
                    }
                    hydroAlarmAdapter.setList(alarmList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Demo controllers have no alarm history.
        if (isDemo) {
            hydroAlarmAdapter.setList(data);
            return;
        }
        loaddingDialog.show();
        // Sent on each start, so coming back from the settings screen or from the background
        // reloads the whole list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        map.put("lasttimestamp", 0);
        LambdaUtils.getInstance().query_alarm_list(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // Replaces data outright, so an earlier filter pick no longer applies; the spinner
                // is set back to its header below to match.
                data = new Gson().fromJson(result, new TypeToken<List<AlarmListJsonBean>>() {
                }.getType());
                // Entries without an alarm text are not shown.
                for (Iterator<AlarmListJsonBean> iterator = data.iterator(); iterator.hasNext(); ) {
                    AlarmListJsonBean item = iterator.next();
                    if (item.getAlarm() == null || item.getAlarm().equals("")) {
                        iterator.remove();
                    }
                }
                hydroAlarmAdapter.setList(data);
                // Position 0 is the header, which the listener ignores, so this only brings the
                // spinner's label in line with the unfiltered list just shown.
                binding.spinner.setSelection(0);
                loaddingDialog.dismiss();
                // Called only after a successful load, so alarms are marked read only once the
                // list has been shown.
                readStatus();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.ibBack.getId()) {
            finish();
        } else if (v.getId() == binding.ibSetting.getId()) {
            // The current beans are sent, including any replaced by an earlier setting result.
            Intent intent = new Intent(this, HydroAlarmSettingActivity.class);
            intent.putExtra("HydroXJsonBean", hydroXJsonBean);
            intent.putExtra("ControllerList", controllerList);
            intent.putExtra("isDemo", isDemo);
            intent.putExtra("isHawkeye", isHawkeye);
            settingLauncher.launch(intent);
        }
    }

    /**
     * Marks the controller's alarms as read once they were shown.
     */
    private void readStatus() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().update_sns_readstatus(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The reply is only logged; a failed update leaves the screen unchanged.
                LogUtil.d(result);
            }
        });
    }
}
