/*
 * Shows one Carbon-X controller's alarm history, with no filter and no settings button. The
 * request is made once in onCreate, not in onStart, so the list loads once each time the screen is
 * created and not each time it comes back to the front. Entries are shown exactly as parsed,
 * including any whose alarm text is empty.
 */
package com.cylevan.trolmasterapp.ui.activity.carbonx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroAlarmAdapter;
import com.cylevan.trolmasterapp.databinding.ActivityCarbonAlarmBinding;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.other.AlarmListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Alarm history of one Carbon-X controller, newest first as the cloud sends it.
 */
public class CarbonAlarmActivity extends BaseActivity {

    private ActivityCarbonAlarmBinding binding;
    private HydroAlarmAdapter alarmAdapter;
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCarbonAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loaddingDialog = new LoaddingDialog(this);
        alarmAdapter = new HydroAlarmAdapter(this);
        binding.recyclerAlarm.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerAlarm.setAdapter(alarmAdapter);
        // Back is the only control on this screen.
        binding.ibBack.setOnClickListener(v -> finish());

        ControllerListJsonBean.ItemsDTO controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        // Demo controllers have no alarm history.
        if (getIntent().getBooleanExtra("isDemo", false)) {
            // The adapter gets an empty list instead of being left unset. The return skips the
            // dialog and the request, so controllerList is never read in demo mode.
            alarmAdapter.setList(new ArrayList<>());
            return;
        }
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        map.put("lasttimestamp", 0);
        LambdaUtils.getInstance().query_alarm_list(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A failed call returns this prefix instead of JSON; the dialog reports the error
                // and the list stays empty.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // The list is parsed into a local variable and given straight to the adapter; the
                // activity keeps no copy for later filtering.
                List<AlarmListJsonBean> list = new Gson().fromJson(result, new TypeToken<List<AlarmListJsonBean>>() {
                }.getType());
                alarmAdapter.setList(list);
                loaddingDialog.dismiss();
            }
        });
    }
}
