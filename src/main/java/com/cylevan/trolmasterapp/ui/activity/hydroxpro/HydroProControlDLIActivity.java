/*
 * Edits a device's DLI light curve and its related limits, loading them from the device and saving
 * them back through LambdaUtils calls. Intent extras pick the device, temperature unit, zone lists
 * and preset. getData fetches the settings as JSON into hydroProUtilitySettingJsonBean, and
 * setData spreads them over the wheels, spinners, radio group and the SlideYChartView curve. On
 * save, setMapData reads the widgets back into the shared map, and nothing is sent when every
 * compared field matches the loaded bean; otherwise a request goes out and its outcome arrives
 * through the subscription opened in onResume. A reply of "1" reloads the settings, so the screen
 * is refilled from the device after a save it accepted.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProZoneSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProUtilitySettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.HydroProInitialSettingLightDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProTimePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartPoint;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartView;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Widgets are bound in initView and filled by setData; the non-widget fields below carry the
 * loaded settings, the intent values and the save state between callbacks.
 */
public class HydroProControlDLIActivity extends BaseActivity {
    private ImageButton ib_back;
    private RadioGroup rg_line;

    private TextView tv_model;
    private WheelView wv_setpoint;
    private Button btn_time;

    private WheelView wv_dimming;
    private WheelView wv_shutdown;
    private Spinner spinner_sensor;
    private Spinner spinner_par;

    private WheelView wv_range_start;
    private WheelView wv_range_stop;
    private TextView tv_moles;
    private Button btn_cancel;
    private Button btn_save;

    private SlideYChartView slide_y_chart_view;

    /**
     * Points parsed from the loaded "points" string; setData clears and refills it before handing
     * it to the chart, so it holds only the last load.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();
    private HydroProZoneSpinnerAdapter hydroProSensorSpinnerAdapter;
    private HydroProZoneSpinnerAdapter hydroProParSpinnerAdapter;
    private HydroProInitialSettingLightDialog hydroProInitialSettingLightDialog;
    private HydroProTimePopuWindow timePopuWindow;
    private ImageButton ib_setting;
    /**
     * Times (X values) of the points before and after the one selected on the chart; set on load,
     * on a circle click and after the light dialog, and passed to the time popup. Each is 0 when
     * the chart reports no neighbour.
     */
    private int previousTime;
    private int nextTime;


    /**
     * Settings from the last getData that succeeded, null until then; cancel, save and setData all
     * read it, and save compares the widgets against it.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;
    private String mac;
    /**
     * Temperature unit, "C" or "F"; each switch on it handles only these two, so any other value
     * leaves the dimming and shutdown wheels unset and their map entries absent.
     */
    private String tp_unit;
    private String zone;
    private String zone_lp;

    private boolean isController;
    private boolean isConnect;
    private boolean isDemo;
    private boolean isPreset;
    /**
     * Last part of the "utility" key in both the fetch and the save; "current" unless the intent
     * marks a preset, in which case the intent's presetId replaces it.
     */
    private String presetId="current";
    private CheckBox cb_add;
    private CheckBox cb_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init calls depend on their order: initView creates the loading dialog that getData
        // shows, initAdapter sets the adapters that initData fills with zones, and the popup and
        // dialog must exist before initClick registers listeners on them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_control_dli_activity);
        initView();
        initPopu();
        initAdapter();
        initDialog();
        initData();
        initClick();
    }

    private LoaddingDialog loaddingDialog;

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_line = findViewById(R.id.rg_line);

        tv_model = findViewById(R.id.tv_model);
        wv_setpoint = findViewById(R.id.wv_setpoint);
        btn_time = findViewById(R.id.btn_time);

        wv_dimming = findViewById(R.id.wv_dimming);
        wv_shutdown = findViewById(R.id.wv_shutdown);
        spinner_sensor = findViewById(R.id.spinner_sensor);
        spinner_par = findViewById(R.id.spinner_par);

        wv_range_start = findViewById(R.id.wv_range_start);
        wv_range_stop = findViewById(R.id.wv_range_stop);
        tv_moles = findViewById(R.id.tv_moles);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);

        slide_y_chart_view = findViewById(R.id.slide_y_chart_view);

        ib_setting = findViewById(R.id.ib_setting);

        cb_add = findViewById(R.id.cb_add);
        cb_delete = findViewById(R.id.cb_delete);
        // It must exist before initData runs, because getData shows it straight away.
        loaddingDialog = new LoaddingDialog(this);
    }


    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initAdapter() {
        hydroProSensorSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProSensorSpinnerAdapter);
        hydroProParSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_par.setAdapter(hydroProParSpinnerAdapter);
    }

    private void initDialog() {
        hydroProInitialSettingLightDialog = new HydroProInitialSettingLightDialog(this);
    }


    private void initData() {

        // Missing string extras come back null; the booleans default to not controller, connected,
        // not demo and not preset.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        zone_lp = getIntent().getStringExtra("zone_lp");

        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isPreset = getIntent().getBooleanExtra("isPreset", false);
        if (isPreset) {
            presetId = getIntent().getStringExtra("presetId");
        }

        // Each spinner gets its list from its own zone extra; setData later picks a position by
        // index in these lists.
        hydroProSensorSpinnerAdapter.setZoneList(zone);
        hydroProParSpinnerAdapter.setZoneList(zone_lp);

        // The fetch runs on every creation, demo mode included, where saving only closes the
        // screen.
        getData();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroProControlDLIActivity.this.finish();
            }
        });

        rg_line.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Writes into the shared map, but setMapData clears the map and sets dli_line
                // again from the checked button, so the value sent on save comes from there.
                // rg_line.check in setData also fires this listener.
                switch (checkedId) {
                    case R.id.rb_line_1:
                        map.put("dli_line", "1");
                        break;
                    case R.id.rb_line_2:
                        map.put("dli_line", "2");
                        break;
                    case R.id.rb_all:
                        map.put("dli_line", "3");
                        break;
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the wheels from the last fetched settings, not from the device.
                // Before a getData that succeeded there are none, and nothing is restored.
                if (hydroProUtilitySettingJsonBean != null) {
                    setData();
                }
                // Unchecking both boxes switches off the chart's add and delete modes through
                // their own listeners.
                cb_add.setChecked(false);
                cb_delete.setChecked(false);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode nothing is ever sent; save just closes the screen.
                if (isDemo) {
                    finish();
                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(HydroProControlDLIActivity.this, "Disconnected");
                    return;
                }
                // Without loaded settings there is nothing to compare with, so they are loaded again.
                if (hydroProUtilitySettingJsonBean == null) {
                    getData();
                    return;
                }
                // The countdown starts before the comparison, so both the no-change path and the
                // reply path end it with stopCountDown.
                loaddingDialog.startCountDown();

                setMapData();

                // Nothing changed compared to the loaded settings: skip sending
                if (map.get("dimming") == null || map.get("dimming").equals(hydroProUtilitySettingJsonBean.getDimming())) {
                    if (map.get("dli_line") == null || map.get("dli_line").equals(hydroProUtilitySettingJsonBean.getDli_line())) {
                        if (map.get("shutdown") == null || map.get("shutdown").equals(hydroProUtilitySettingJsonBean.getShutdown())) {
                            if (map.get("points") == null || map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints())) {
                                // Sensor values are compared with ToolUtils.isSameSensor rather
                                // than equals.
                                if (ToolUtils.isSameSensor(map.get("sensor"), hydroProUtilitySettingJsonBean.getSensor())) {
                                    // isModelChange turns true only when the range pair of the
                                    // model shown on screen matches the bean; the other model's
                                    // range fields are not compared.
                                    boolean isModelChange = false;
                                    if ("LED".equals(tv_model.getText().toString().trim())) {
                                        if (map.get("DLI_range_min_LED") == null || map.get("DLI_range_min_LED").equals(hydroProUtilitySettingJsonBean.getDLI_range_min_LED())) {
                                            if (map.get("DLI_range_max_LED") == null || map.get("DLI_range_max_LED").equals(hydroProUtilitySettingJsonBean.getDLI_range_max_LED())) {
                                                isModelChange = true;
                                            }
                                        }
                                    } else {
                                        if (map.get("DLI_range_min_HID") == null || map.get("DLI_range_min_HID").equals(hydroProUtilitySettingJsonBean.getDLI_range_min_HID())) {
                                            if (map.get("DLI_range_max_HID") == null || map.get("DLI_range_max_HID").equals(hydroProUtilitySettingJsonBean.getDLI_range_max_HID())) {
                                                isModelChange = true;
                                            }
                                        }
                                    }
                                    if (isModelChange) {
                                        if (ToolUtils.isSameSensor(map.get("sensor_par"), hydroProUtilitySettingJsonBean.getSensor_par())) {
                                            if (map.get("utility") == null || map.get("utility").equals(hydroProUtilitySettingJsonBean.getUtility())) {
                                                // No-change path: the dialog shows success and
                                                // closes after 2 seconds, and no request is made.
                                                loaddingDialog.stopCountDown(true);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        loaddingDialog.dismiss();
                                                    }
                                                }, 2000);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // isSave marks that a request went out, so the subscription opened in onResume only
                // reacts to a reply that follows a save.
                isSave = true;
                // This callback only reports a failed call; the device's answer comes later
                // through the subscription, which ends the countdown.
                LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String str) {
                        // On an error result isSave is cleared, so a later reply is not taken as
                        // the answer to this save.
                        if (str.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });

            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The wheel text is the setpoint number, applied to the chart's selected point;
                // the moles text is then recomputed from the changed curve.
                slide_y_chart_view.setMovePointY(Integer.parseInt(text));
                tv_moles.setText(slide_y_chart_view.getMoles());

            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current "HH:mm" text together with the neighbour times stored
                // from the last load, circle click or light dialog.
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        wv_dimming.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Keeps shutdown above dimming by rebuilding the shutdown range from the new
                // dimming plus 3 (C, up to 48) or plus 5 (F, up to 120); for example F dimming 80
                // gives shutdown 85 to 120.
                switch (tp_unit) {
                    case "C":
                        wv_shutdown.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                    case "F":
                        wv_shutdown.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                }
                // Re-applies the shutdown selection after its range was rebuilt.
                wv_shutdown.setDefaultText(wv_shutdown.getSelectedText());
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_shutdown.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Mirror of the dimming rule: the dimming wheel's top becomes shutdown minus 3 (C,
                // from 10) or minus 5 (F, from 50); for example F shutdown 100 gives dimming 50 to
                // 95.
                switch (tp_unit) {
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(text) - 3, 1);
                        break;
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(text) - 5, 1);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_range_start.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // For LED the stop wheel runs from start + 1 to 100, so start 40 gives 41 to 100;
                // for HID it runs up to 120, starting at 50 when start is "0" and at start + 1
                // otherwise.
                switch (tv_model.getText().toString().trim()) {
                    case "LED":
                        wv_range_stop.setData(Integer.parseInt(text) + 1, 100, 1);
                        // setDefaultIndex with the stop wheel's current text keeps its selection
                        // across the rebuild; in the HID case that text is read before setData
                        // replaces the range.
                        wv_range_stop.setDefaultIndex(wv_range_stop.getSelectedText());
                        break;
                    case "HID":
                        String stopText = wv_range_stop.getSelectedText();
                        if (text.equals("0")) {
                            wv_range_stop.setData(50, 120, 1);
                        } else {
                            wv_range_stop.setData(Integer.parseInt(text) + 1, 120, 1);
                        }
                        wv_range_stop.setDefaultIndex(stopText);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_range_stop.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // The start wheel's upper bound follows the chosen stop: stop - 1 for LED, while
                // HID uses the string overload with "0" and the stop value.
                switch (tv_model.getText().toString().trim()) {
                    case "LED":
                        wv_range_start.setData(0, Integer.parseInt(text) - 1, 1);
                        break;
                    case "HID":
                        wv_range_start.setData("0", Integer.parseInt(text));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String pointStr, String timeStr, int previousTimeInt, int nextTimeInt, String movesStr) {
                // Stores the clicked point's neighbour times for the time popup, then shows its
                // setpoint, its time and the chart's moles text.
                previousTime = previousTimeInt;
                nextTime = nextTimeInt;

                wv_setpoint.setDefaultText(pointStr);
                btn_time.setText(timeStr);

                tv_moles.setText(movesStr);
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and then given the arguments 0, 2000, 1 and "PPFD".
                hydroProInitialSettingLightDialog.show();
                hydroProInitialSettingLightDialog.setData(0, 2000, 1, "PPFD");
            }
        });

        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Add and delete exclude each other: checking one unchecks the other, whose
                // listener then switches its chart mode off.
                if (isChecked && cb_delete.isChecked()) {
                    cb_delete.setChecked(false);
                }
                slide_y_chart_view.setIsAdd(isChecked);
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && cb_add.isChecked()) {
                    cb_add.setChecked(false);
                }
                slide_y_chart_view.setIsDelete(isChecked);
            }
        });

        timePopuWindow.setOnConfirmClickListener(new HydroProTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String text) {
                if ("Time".equals(type)) {
                    // The popup's text gets a colon after its second character, so "0715" becomes
                    // "07:15", and the chart's selected point moves to TimeUtil.Time2Min of the
                    // text without the colon.
                    btn_time.setText(new StringBuilder(text).insert(2, ":").toString());

                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(text));
                }
            }
        });

        hydroProInitialSettingLightDialog.setOnConfirmClickListener(new HydroProInitialSettingLightDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> list, String model) {
                // The dialog's list replaces the whole curve; its first point fills the setpoint
                // wheel and the time button, both rounded.
                tv_model.setText(model);

                wv_setpoint.setDefaultText(String.valueOf(Math.round(list.get(0).getY())));
                btn_time.setText(TimeUtil.Min2Time(Math.round(list.get(0).getX())));

                slide_y_chart_view.setLine(list);
                // Neighbour times are read from the chart after setLine, with 0 when there is
                // none.
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });

    }


    /**
     * Shows the loading dialog and asks for the settings with the utility key "line3+LED+" plus
     * presetId; the callback either reports an error or parses the JSON and refills every widget
     * through setData.
     */
    private void getData() {
        loaddingDialog.show();

        // This local map shadows the map field, so the save payload is left untouched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("utility", "line3+LED+"+presetId);
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // An error result leaves the bean as it was, which is still null on a first load,
                // so the next save fetches again instead of sending.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });

    }

    private void setData() {
        // setData needs a non-null bean; the setpoint wheel is reset to 0 to 2000 before any point
        // text is selected on it.
        wv_setpoint.setData(0, 2000, 1);
        // A missing dli_line selects rb_all (value "3"); a value other than "1", "2" or "3" leaves
        // the group as it was.
        switch (hydroProUtilitySettingJsonBean.getDli_line() == null ? "3" : hydroProUtilitySettingJsonBean.getDli_line()) {
            case "1":
                rg_line.check(R.id.rb_line_1);
                break;
            case "2":
                rg_line.check(R.id.rb_line_2);
                break;
            case "3":
                rg_line.check(R.id.rb_all);
                break;
        }

        // Without a model the screen falls back to LED, passing "51" and "50" to ToolUtils.isNull
        // as defaults; when both range fields are missing, the start wheel runs 0 to 50 showing 50
        // and the stop wheel 51 to 100 showing 51.
        if (hydroProUtilitySettingJsonBean.getModel() == null) {
            tv_model.setText("LED");

            wv_range_start.setData(0, Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDLI_range_max_LED(), "51")) - 1, 1);//0~
            wv_range_start.setDefaultText(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDLI_range_min_LED(), "50"));
            wv_range_stop.setData(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDLI_range_min_LED(), "50")) + 1, 100, 1);//~100
            wv_range_stop.setDefaultText(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDLI_range_max_LED(), "51"));
        } else {
            tv_model.setText(hydroProUtilitySettingJsonBean.getModel());

            // Each known model reads its own pair of range fields: LED caps the stop wheel at 100,
            // HID at 120, and a HID minimum of "0" makes the stop wheel start at 50. Any other
            // model text sets tv_model but leaves both range wheels as they were.
            switch (hydroProUtilitySettingJsonBean.getModel()) {
                case "LED":
                    wv_range_start.setData(0, Integer.parseInt(hydroProUtilitySettingJsonBean.getDLI_range_max_LED()) - 1, 1);//0~
                    wv_range_start.setDefaultText(hydroProUtilitySettingJsonBean.getDLI_range_min_LED());
                    wv_range_stop.setData(Integer.parseInt(hydroProUtilitySettingJsonBean.getDLI_range_min_LED()) + 1, 100, 1);//~100
                    wv_range_stop.setDefaultText(hydroProUtilitySettingJsonBean.getDLI_range_max_LED());
                    break;
                case "HID":
                    wv_range_start.setData("0", Integer.parseInt(hydroProUtilitySettingJsonBean.getDLI_range_max_HID()));//0~
                    wv_range_start.setDefaultText(hydroProUtilitySettingJsonBean.getDLI_range_min_HID());
                    if (hydroProUtilitySettingJsonBean.getDLI_range_min_HID().equals("0")) {
                        wv_range_stop.setData(50, 120, 1);
                    } else {
                        wv_range_stop.setData(Integer.parseInt(hydroProUtilitySettingJsonBean.getDLI_range_min_HID()) + 1, 120, 1);//~120
                    }
                    wv_range_stop.setDefaultText(hydroProUtilitySettingJsonBean.getDLI_range_max_HID());
                    break;
            }
        }

        // The bean holds dimming and shutdown as the Fahrenheit wheel value times 10: F shows
        // value / 10 with integer division, C shows ToolUtils.FToC of that. For example F with
        // dimming "800" and shutdown "950" gives dimming 50 to 90 showing 80, and shutdown 85 to
        // 120 showing 95.
        switch (tp_unit) {
            case "C":
                wv_dimming.setTextUnit("℃");
                wv_shutdown.setTextUnit("℃");
                wv_dimming.setData(10, Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10)) - 3, 1);//10~
                wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10)) + 3, 48, 1);//~48

                wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));
                wv_shutdown.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10));

                break;
            case "F":
                wv_dimming.setTextUnit("℉");
                wv_shutdown.setTextUnit("℉");
                wv_dimming.setData(50, Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10 - 5, 1);//50~
                wv_shutdown.setData(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10 + 5, 120, 1);//~120

                wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));
                wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10));
                break;
        }

        // Both "255" and "0" select position 0. Saving writes position 0 as "255", which the save
        // check counts as equal to a loaded "0".
        if ("255".equals(hydroProUtilitySettingJsonBean.getSensor()) || "0".equals(hydroProUtilitySettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else if (Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor()) >= hydroProSensorSpinnerAdapter.getCount()) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor()));
        }

        if ("255".equals(hydroProUtilitySettingJsonBean.getSensor_par()) || "0".equals(hydroProUtilitySettingJsonBean.getSensor_par())) {
            spinner_par.setSelection(0);
        } else {
            // An index past the adapter's count falls back to position 0, as for the sensor spinner
            // above.
            if (Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor_par()) >= hydroProParSpinnerAdapter.getCount()) {
                spinner_par.setSelection(0);
            } else {
                spinner_par.setSelection(Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor_par()));
            }
        }

        // Cleared first so a reload replaces the points instead of appending to them.
        SlideYChartPointList.clear();
        String pointsStr = hydroProUtilitySettingJsonBean.getPoints();
        // Each entry holds the time (chars 1-4, "HHmm") and the setpoint (chars 5-8)
        String[] allPoints = pointsStr.split("-");
        for (int i = 0; i < allPoints.length; i++) {
            SlideYChartPoint slideYChartPoint = new SlideYChartPoint();
            String time = allPoints[i].substring(1, 5);
            String point = allPoints[i].substring(5, 9);
            // The first entry fills the setpoint wheel and the time button; chars 1-8 of
            // "06301200" show 1200 and "06:30".
            if (i == 0) {
                wv_setpoint.setDefaultText(point);
                btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
            }

            slideYChartPoint.setX(TimeUtil.Time2Min(time));
            slideYChartPoint.setY(Integer.parseInt(point));
            SlideYChartPointList.add(slideYChartPoint);
        }
        slide_y_chart_view.setLine(SlideYChartPointList);

        // The moles text is read after setLine, so it reflects the loaded curve.
        tv_moles.setText(slide_y_chart_view.getMoles());

        // Neighbour times come from the chart after setLine; the previous one is clamped to at
        // least 0, and either is 0 when missing.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
    }

    /**
     * Set just before a save request goes out, and cleared on a lambda error or once a reply is
     * handled; while it is false the subscription ignores replies.
     */
    private boolean isSave = false;
    /**
     * Save payload, rebuilt from scratch by setMapData before each send and compared against the
     * bean.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Reads every widget back into map: the temperatures in the bean's tenths form, the chart
     * points through ToolUtils.getHydroProLineList2String, spinner position 0 as "255", and only
     * the two range keys of the model shown on screen.
     */
    public void setMapData() {
        map.clear();
        map.put("mac", mac);
        map.put("utilityOperation", "edit");
        switch (tp_unit) {
            case "C":
                // For C the wheel text is parsed, converted with ToolUtils.CToF, parsed as a
                // float, multiplied by 10 and rounded; F multiplies directly, so 86 becomes "860".
                map.put("dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_dimming.getSelectedText()))) * 10)));
                map.put("shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_shutdown.getSelectedText()))) * 10)));
                break;
            case "F":
                map.put("dimming", String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));
                map.put("shutdown", String.valueOf(Integer.parseInt(wv_shutdown.getSelectedText()) * 10));
                break;
        }

        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(),"DLI"));

        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        map.put("sensor_par", spinner_par.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_par.getSelectedItemPosition()));

        // The utility key carries the model shown on screen and the presetId, for example
        // "line3+HID+current".
        map.put("utility", "line3+" + tv_model.getText().toString().trim()+"+"+presetId);

        switch (rg_line.getCheckedRadioButtonId()) {
            case R.id.rb_line_1:
                map.put("dli_line", "1");
                break;
            case R.id.rb_line_2:
                map.put("dli_line", "2");
                break;
            case R.id.rb_all:
                map.put("dli_line", "3");
                break;
        }
        // Only the range keys of the shown model are put, matching the single pair that save
        // compares.
        switch (tv_model.getText().toString().trim()) {
            case "LED":
                map.put("DLI_range_min_LED", wv_range_start.getSelectedText());
                map.put("DLI_range_max_LED", wv_range_stop.getSelectedText());
                break;
            case "HID":

                map.put("DLI_range_min_HID", wv_range_start.getSelectedText());
                map.put("DLI_range_max_HID", wv_range_stop.getSelectedText());
                break;
        }

        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lives from onResume until onPause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, and its save never sends.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a save is handled; isSave is cleared at once, so
                    // later replies are ignored until the next save.
                    if (isSave) {
                        isSave = false;
                        // Dialog and reload work is moved to the UI thread.
                        HydroProControlDLIActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On "1" the dialog shows success, then after 2 seconds it closes
                                // and getData reloads the settings so the bean matches the device;
                                // any other reply shows failure and only closes the dialog.
                                if (response.getData().getTReply().equals("1")) {//1=控制器收到指令并执行
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    }, 2000);
                                } else {
                                    isSave = false;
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
                public void onFail(ApiException apiFailure) {
                    // A subscription failure is only logged; nothing here ends the countdown.
                    LogUtil.e(apiFailure.toString());
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
