/*
 * Shows one controller's alarm history, fetched by the plus_aqua_project call with function
 * "alarm", and narrows it by kind when the spinner changes. onCreate reads the controller and the
 * demo flag from the intent and wires the views. onStart fetches again on every start, so the list
 * reloads when the user comes back from the settings screen. The fetched alarms stay in data, and
 * the spinner listener filters them into a fresh list each time without changing data. In demo
 * mode nothing is fetched and data stays empty.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.AlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusAlarmAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusAlarmListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquax.AquaAlarmActivity;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Alarm history of an Aqua-X Plus controller (plus_aqua_project, function "alarm"), filtered by
 * kind with the spinner. The setting button opens AquaPlusAlarmSettingActivity.
 */
public class AquaPlusAlarmActivity extends BaseActivity implements View.OnClickListener {
    private AquaPlusAlarmAdapter aquaPlusAlarmAdapter;
    private LoaddingDialog loaddingDialog;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isDemo;
    /**
     * Starts empty rather than null, so a spinner choice before the fetch ends, or in demo mode,
     * just shows an empty list.
     */
    private List<AquaPlusAlarmListJsonBean.AlarmDTO> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_alarm);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        ImageButton ib_back = findViewById(R.id.ib_back);
        ImageButton ib_setting = findViewById(R.id.ib_setting);
        Spinner spinner = findViewById(R.id.spinner);
        RecyclerView recycler_alarm = findViewById(R.id.recycler_alarm);
        loaddingDialog = new LoaddingDialog(this);
        aquaPlusAlarmAdapter = new AquaPlusAlarmAdapter(this);
        recycler_alarm.setLayoutManager(new LinearLayoutManager(this));
        recycler_alarm.setAdapter(aquaPlusAlarmAdapter);
        spinner.setAdapter(new AlarmListSpinnerAdapter(this, ToolUtils.AQUA_PLUS_ALARM_LIST));
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 leaves the list as it is, and 1 shows everything. For example,
                // choosing position 3 keeps only the alarms for which isKind accepts
                // AQUA_PLUS_ALARM_LIST[3] and the alarm text.
                if (position == 1) {
                    aquaPlusAlarmAdapter.setList(data);
                } else if (position > 1) {
                    // A new list is built for each choice, so data keeps the full set for the next
                    // choice.
                    List<AquaPlusAlarmListJsonBean.AlarmDTO> list = new ArrayList<>();
                    for (AquaPlusAlarmListJsonBean.AlarmDTO item : data) {
                        if (AquaAlarmActivity.isKind(ToolUtils.AQUA_PLUS_ALARM_LIST[position], item.getAlarm())) list.add(item);
                    }
                    aquaPlusAlarmAdapter.setList(list);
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
        if (isDemo) {
            return;
        }
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "alarm");
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A failed call returns this prefix instead of JSON; the dialog reports the error
                // and the list keeps whatever it showed before.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                AquaPlusAlarmListJsonBean bean = new Gson().fromJson(result, AquaPlusAlarmListJsonBean.class);
                // A missing alarm array becomes an empty list, so the filter loop and the adapter
                // never get null.
                data = bean.getAlarm() == null ? new ArrayList<>() : bean.getAlarm();
                aquaPlusAlarmAdapter.setList(data);
                loaddingDialog.dismiss();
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
                // The settings screen gets the same controller entry and demo flag. It is started
                // without waiting for a result, and onStart fetches again when this screen
                // returns.
                Intent intent = new Intent(this, AquaPlusAlarmSettingActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
                break;
        }
    }
}
