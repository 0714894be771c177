/*
 * Fetches one controller's alarm list whenever the screen becomes visible, keeps it in data, and
 * shows it either whole or narrowed to the spinner label through isKind. After each successful
 * load the current filter is applied again and readStatus is sent, so the read mark only follows a
 * load that reached the screen. In demo mode no request is made and the list stays empty. The
 * launcher keeps the two beans current, so a second trip to the settings screen starts from the
 * values just saved.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.AlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.adapter.aquax.AquaAlarmAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.other.AlarmListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Alarm history of an Aqua-X controller, filtered by kind with the spinner. The setting button
 * opens AquaAlarmSettingActivity; its confirmed save (result 6) is handed back to the caller.
 */
public class AquaAlarmActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back, ib_setting;
    private Spinner spinner;
    private RecyclerView recycler_alarm;
    private AquaAlarmAdapter aquaAlarmAdapter;
    private LoaddingDialog loaddingDialog;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private AquaXJsonBean aquaXJsonBean;
    private boolean isDemo;
    /**
     * Full list as last loaded, minus blank alarms. Each load replaces it rather than merging into
     * it, and filters build new lists from it, so it is never narrowed itself.
     */
    private List<AlarmListJsonBean> data = new ArrayList<>();

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. Any other result code leaves both beans and this
     * activity's result untouched.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == ActivityResultCode.AQUA_ALARM_SETTING_ACTIVITY && result.getData() != null) {
            aquaXJsonBean = (AquaXJsonBean) result.getData().getSerializableExtra("AquaXJsonBean");
            controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
            // Only records the result; the caller gets it, with the extras of the settings screen
            // unchanged, once this activity finishes.
            setResult(6, result.getData());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_alarm);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        aquaXJsonBean = (AquaXJsonBean) getIntent().getSerializableExtra("AquaXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        spinner = findViewById(R.id.spinner);
        recycler_alarm = findViewById(R.id.recycler_alarm);
        loaddingDialog = new LoaddingDialog(this);
        aquaAlarmAdapter = new AquaAlarmAdapter(this);
        recycler_alarm.setLayoutManager(new LinearLayoutManager(this));
        recycler_alarm.setAdapter(aquaAlarmAdapter);
        // The listener below indexes the same array with the spinner position, so the labels here
        // and the cases in isKind must stay in step.
        spinner.setAdapter(new AlarmListSpinnerAdapter(this, ToolUtils.AQUA_ALARM_LIST));
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "filter by" header and 1 shows everything.
                if (position == 1) {
                    aquaAlarmAdapter.setList(data);
                } else if (position > 1) {
                    List<AlarmListJsonBean> list = new ArrayList<>();
                    for (AlarmListJsonBean item : data) {
                        // Example: with the label "Medium EC", an alarm containing "EC" and
                        // "WCS-2" is kept, while "Solution EC" would drop it.
                        if (isKind(ToolUtils.AQUA_ALARM_LIST[position], item.getAlarm())) list.add(item);
                    }
                    aquaAlarmAdapter.setList(list);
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
        // Demo mode skips both the load and readStatus, so only an empty list is shown.
        if (isDemo) {
            return;
        }
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        map.put("lasttimestamp", 0);
        LambdaUtils.getInstance().query_alarm_list(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On an error the old list and filter stay on screen and readStatus is not sent.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                data = new Gson().fromJson(result, new TypeToken<List<AlarmListJsonBean>>() {
                }.getType());
                // Rows without alarm text are dropped, so isKind never gets null from here. This
                // also keeps blank rows out of "Device", which accepts any text free of sensor
                // words.
                data.removeIf(item -> item.getAlarm() == null || item.getAlarm().equals(""));
                aquaAlarmAdapter.setList(data);
                // setList(data) has just shown everything; for a real filter (position above 1)
                // the listener is run again by hand, so the fresh list is narrowed the same way.
                if (spinner.getSelectedItemPosition() > 1) {
                    spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), spinner.getSelectedItemPosition(), spinner.getSelectedItemId());
                }
                loaddingDialog.dismiss();
                readStatus();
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
                Intent intent = new Intent(this, AquaAlarmSettingActivity.class);
                intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                launcher.launch(intent);
                break;
        }
    }

    /**
     * Marks the controller's alarms as read, so the controller list stops flagging them.
     */
    private void readStatus() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().update_sns_readstatus(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
            }
        });
    }

    /**
     * Whether an alarm text is of the kind a filter label names. Alarms of the medium sensor carry
     * "(WCS-2)"; "Solution" and "Reservoir" name the same readings; "Device" takes whatever is no
     * sensor reading (offline, leaking and so on).
     */
    public static boolean isKind(String label, String alarm) {
        // A null alarm matches no label, "Device" included.
        if (alarm == null) return false;
        // Tells medium-sensor alarms from solution ones for EC and Temp only; pH and Moist ignore
        // it. Example: "EC high (WCS-2)" matches "Medium EC" but not "Solution EC".
        boolean medium = alarm.contains("WCS-2");
        switch (label) {
            case "Solution pH":
            case "Reservoir pH":
                return alarm.contains("pH");
            case "Solution EC":
            case "Reservoir EC":
                return alarm.contains("EC") && !medium;
            case "Solution Temp":
            case "Reservoir Temp":
                return alarm.contains("Temp") && !medium;
            case "Medium EC":
                return alarm.contains("EC") && medium;
            case "Medium Temp":
                return alarm.contains("Temp") && medium;
            case "Medium Moist":
                return alarm.contains("Moist");
            case "Leaking":
                return alarm.contains("Leak");
            case "Device":
                // Example: "Offline" holds none of the five words and matches. Any text holding
                // "Leak" goes only to "Leaking", not here.
                return !alarm.contains("pH") && !alarm.contains("EC") && !alarm.contains("Temp") && !alarm.contains("Moist") && !alarm.contains("Leak");
            default:
                // Any other label is matched as a plain substring of the alarm text.
                return alarm.contains(label);
        }
    }
}
