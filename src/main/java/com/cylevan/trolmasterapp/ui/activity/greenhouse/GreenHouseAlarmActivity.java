/*
 * Lists the alarms of one greenhouse device, identified by the "mac" extra. onStart requests them
 * on a background thread, choosing a language code from the stored preference or else the device
 * locale. A successful response is parsed with Gson into data, shown in full, and then followed by
 * a read-status update for the same mac. The spinner rebuilds alarmList from data by matching
 * substrings of each alarm's type. Demo mode skips both the request and the filtering, and the
 * settings button forwards the four launch extras.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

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
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseAlarmAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseAlarmListSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseAlarmJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.language.LanguageType;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 说  明: 绿房用户报警信息
 */
public class GreenHouseAlarmActivity extends BaseActivity {
    private ImageButton ib_back;
    private ImageButton ib_setting;
    private RecyclerView recycler_alarm;
    private Spinner spinner;

    /**
     * Sent both as the device key of the alarm request and as the "mac" parameter of the
     * read-status update.
     */
    private String mac;
    private boolean isDemo;
    private boolean isController;
    /**
     * isController and isConnect are only forwarded to the settings screen; isConnect defaults to
     * true when the extra is absent.
     */
    private boolean isConnect;

    private GreenHouseAlarmAdapter greenHouseAlarmAdapter;
    private LoaddingDialog loaddingDialog;
    /**
     * Holds the last successfully fetched alarms; it stays null until the first response is
     * parsed, and failed requests leave it unchanged.
     */
    private List<GreenHouseAlarmJsonBean.AlarmDTO> data;
    /**
     * Reused buffer for filtered results: it is cleared before each filter pass and handed to the
     * adapter as the same list instance every time.
     */
    private List<GreenHouseAlarmJsonBean.AlarmDTO> alarmList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_alarm);
        mac = getIntent().getStringExtra("mac");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        initView();
        initAdapter();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In demo mode no dialog is shown and nothing is requested, so this code leaves the list
        // empty.
        if (isDemo) return;
        // onStart runs again each time the activity returns to the foreground, for example after
        // coming back from the settings screen, so the alarms are fetched again and the full list
        // is shown again.
        loaddingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> map = new HashMap<>();
                // Reads the "Language" preference, with "Default" when unset, and compares it with
                // each LanguageType in turn; the first match picks the lang code.
                String language = (String) SharedPreferencesUtils.getParam(CyleVanApplication.getContext(), "Language",
                        "Default");
                if (LanguageType.EN.getLanguage().equals(language)) {
                    map.put("lang", "GB");
                } else if (LanguageType.ES.getLanguage().equals(language)) {
                    map.put("lang", "ES");
                } else if (LanguageType.ZH.getLanguage().equals(language)) {
                    map.put("lang", "CN");
                } else if (LanguageType.HK.getLanguage().equals(language)) {
                    map.put("lang", "TC");
                } else if (LanguageType.VI.getLanguage().equals(language)) {
                    map.put("lang", "VN");
                } else if (LanguageType.FR.getLanguage().equals(language)) {
                    map.put("lang", "FR");
                } else if (LanguageType.DE.getLanguage().equals(language)) {
                    map.put("lang", "DE");
                } else if (LanguageType.TH.getLanguage().equals(language)) {
                    map.put("lang", "TH");
                } else if (LanguageType.IT.getLanguage().equals(language)) {
                    map.put("lang", "IT");
                } else {
                    // Used when the stored value matches no LanguageType; the locale's
                    // display-language name picks the code, e.g. a device set to French reports
                    // "Français" and sends "FR".
                    switch (Locale.getDefault().getDisplayLanguage()) {
                        case "English":
                            map.put("lang", "GB");
                            break;
                        case "Español":
                            map.put("lang", "ES");
                            break;
                        case "中文":
                            // Only the exact locale string "zh_CN_#Hans" gives "CN"; any other
                            // Chinese locale, such as plain "zh_CN" or "zh_TW", gives "TC".
                            if (Locale.getDefault().toString().equals("zh_CN_#Hans") ){map.put("lang", "CN");}else {
                                map.put("lang", "TC");
                            }
                            break;
                        case "Français":
                            map.put("lang", "FR");
                            break;
                        case "Deutsch":
                            map.put("lang", "DE");
                            break;
                        case "ภาษาไทย":
                            map.put("lang", "TH");
                            break;
                        case "Italiano":
                            map.put("lang", "IT");
                            break;
                        case "Tiếng Việt":
                            map.put("lang", "VN");
                            break;
                        // Any display language not listed falls back to "GB", so "lang" is always
                        // set before the request.
                        default:
                            map.put("lang", "GB");
                            break;
                    }
                }
                LambdaUtils.getInstance().greenhouse_project(map, "alarm", mac, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failures arrive as a result string with this prefix rather than as an
                        // exception; the dialog then shows its error state instead of being
                        // dismissed.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            GreenHouseAlarmJsonBean alarmJsonBean = new Gson().fromJson(result, GreenHouseAlarmJsonBean.class);
                            // The full list is shown whatever filter the spinner currently has
                            // selected.
                            data = alarmJsonBean.getAlarm();
                            greenHouseAlarmAdapter.setList(data);
                            loaddingDialog.dismiss();
                            // The read status is sent only after a successful fetch, never after
                            // an error result.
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
        greenHouseAlarmAdapter = new GreenHouseAlarmAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_alarm.setLayoutManager(linearLayoutManager);
        recycler_alarm.setAdapter(greenHouseAlarmAdapter);
        // The same GREEN_HOUSE_ALARM_LIST array supplies the spinner labels and is indexed by the
        // selected position in the filter switch, so its entries must match the case labels below.
        GreenHouseAlarmListSpinnerAdapter spinnerAdapter = new GreenHouseAlarmListSpinnerAdapter(this, ToolUtils.GREEN_HOUSE_ALARM_LIST);
        spinner.setAdapter(spinnerAdapter);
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
                // Passes the same four values this activity was started with.
                Intent intent = new Intent(GreenHouseAlarmActivity.this, GreenHouseAlarmSettingActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isDemo) return;
                // Position 0 leaves the list as it is. That position is also reported when the
                // spinner is first laid out, before any data has arrived. Position 1 shows the
                // full list; every other position iterates data and is ignored while data is null.
                if (position == 1) {
                    greenHouseAlarmAdapter.setList(data);
                } else if (position != 0 && data != null) {
                    alarmList.clear();
                    for (GreenHouseAlarmJsonBean.AlarmDTO item : data) {
                        String itemType = item.getType();
                        // A type is matched by substring, so one alarm can fall into several
                        // categories. For example, a type containing "m_t" matches both "Medium
                        // Temp" (through "m_t") and "Temp" (through "t"). "Device" needs a "d" but
                        // no "wd", which keeps leak alarms, matched by "wd" under "Leaking", out
                        // of it. A label with no matching case adds nothing, which leaves an empty
                        // list.
                        switch (ToolUtils.GREEN_HOUSE_ALARM_LIST[position]) {
                            case "Device":
                                if (itemType.contains("d") && !itemType.contains("wd")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Medium EC":
                                if (itemType.contains("m_e")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Medium Temp":
                                if (itemType.contains("m_t")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Medium Moist":
                                if (itemType.contains("m_m")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Solution EC":
                                if (itemType.contains("n_e")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Solution pH":
                                if (itemType.contains("n_p")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Solution Temp":
                                if (itemType.contains("n_t")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Temp":
                                if (itemType.contains("t")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Humid":
                                if (itemType.contains("h")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "CO2":
                                if (itemType.contains("c")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Light":
                                if (itemType.contains("l")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Leaking":
                                if (itemType.contains("wd")) {
                                    alarmList.add(item);
                                }
                                break;
                            case "Smoke":
                                if (itemType.contains("s")) {
                                    alarmList.add(item);
                                }
                                break;
                        }
                    }
                    // When no item matches, the adapter receives an empty list.
                    greenHouseAlarmAdapter.setList(alarmList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reports to the backend that the alarms for mac have been viewed; the response is only logged
     * and does not affect the list.
     */
    private void readStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        LambdaUtils.getInstance().update_sns_readstatus(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
            }
        });
    }
}
