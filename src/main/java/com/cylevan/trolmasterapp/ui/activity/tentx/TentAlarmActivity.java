/*
 * Loads the Tent-X alarm list from the cloud on each start and lets the spinner narrow it by kind.
 * onStart sends the tentx_alarm request from a new thread, shows the returned body list and then
 * marks the alarms read. The spinner maps each alarm's type code to a label with kindOf and keeps
 * the items whose label equals the chosen one. Demo controllers skip the request, so data stays
 * null and the spinner does nothing.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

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
import com.cylevan.trolmasterapp.adapter.tentx.TentAlarmAdapter;
import com.cylevan.trolmasterapp.adapter.tentx.TentAlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentAlarmJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The alarms of one Tent-X, newest first, with a filter by kind; the setting button opens the
 * alarm settings.
 */
public class TentAlarmActivity extends BaseActivity {
    private ImageButton ib_back;
    private ImageButton ib_setting;
    private RecyclerView recycler_alarm;
    private Spinner spinner;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isDemo;

    private TentAlarmAdapter tentAlarmAdapter;
    private LoaddingDialog loaddingDialog;
    /**
     * Null until the first successful reply; each later reply replaces it rather than adding to
     * it.
     */
    private List<TentAlarmJsonBean.BodyDTO> data;
    /**
     * Filter result reused for every pick and cleared first.
     */
    private List<TentAlarmJsonBean.BodyDTO> alarmList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_alarm);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        initView();
        initAdapter();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A demo controller sends nothing, and the list stays empty.
        if (isDemo) return;
        loaddingDialog.show();
        // A new thread is started for the request on every onStart.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // The request carries the function name, the platform and the controller's mac.
                map.put("func", "tentx_alarm");
                map.put("platform", "android");
                map.put("mac", controllerList.getMac());
                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            // The whole body replaces data; a filter picked before stays on the
                            // spinner, but the list now shows every alarm.
                            data = new Gson().fromJson(result, TentAlarmJsonBean.class).getBody();
                            tentAlarmAdapter.setList(data);
                            loaddingDialog.dismiss();
                            readStatus();
                        }
                    }
                });
            }
        }).start();
    }

    private void initView() {
        recycler_alarm = findViewById(R.id.recycler_alarm);
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        tentAlarmAdapter = new TentAlarmAdapter(this);
        recycler_alarm.setLayoutManager(new LinearLayoutManager(this));
        recycler_alarm.setAdapter(tentAlarmAdapter);
        // The spinner labels are compared exactly with kindOf's results, so each label must match
        // one of its strings character for character.
        spinner.setAdapter(new TentAlarmListSpinnerAdapter(this, ToolUtils.TENT_ALARM_LIST));
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TentAlarmActivity.this, TentAlarmSettingActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                // Started with plain startActivity, so nothing comes back, but onStart loads the
                // list again on return.
                startActivity(intent);
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header; nothing is filtered before the list has come.
                if (isDemo || position == 0 || data == null) return;
                if (position == 1) {
                    tentAlarmAdapter.setList(data);
                    return;
                }
                alarmList.clear();
                for (TentAlarmJsonBean.BodyDTO item : data) {
                    // Example: a type holding "m_t" gives "Medium Temp" and is kept only when that
                    // label is chosen.
                    if (ToolUtils.TENT_ALARM_LIST[position].equals(kindOf(item.getType()))) {
                        alarmList.add(item);
                    }
                }
                tentAlarmAdapter.setList(alarmList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The filter label of an alarm type code; the two-part codes of solution and medium sensors
     * are told apart before the one-letter ones, as the rows' colours are.
     */
    private static String kindOf(String type) {
        // The type must not be null. The order of checks decides the result: a code holding "n_t"
        // also contains "t" and would be labelled Temp if the one-letter checks ran first. A code
        // matching none of the checks gives an empty string.
        if (type.contains("n_p")) return "Solution pH";
        if (type.contains("n_e")) return "Solution EC";
        if (type.contains("n_t")) return "Solution Temp";
        if (type.contains("m_m")) return "Medium Moist";
        if (type.contains("m_e")) return "Medium EC";
        if (type.contains("m_t")) return "Medium Temp";
        if (type.contains("v")) return "VPD";
        if (type.contains("d")) return "Device";
        if (type.contains("l")) return "Light";
        if (type.contains("h")) return "Humid";
        if (type.contains("t")) return "Temp";
        if (type.contains("c")) return "CO2";
        return "";
    }

    /**
     * Marks this controller's alarms read after the list was shown; the reply is only logged.
     */
    private void readStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().update_sns_readstatus(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
            }
        });
    }
}
