/*
 * Loads one light line's schedule for a group from the backend, shows it in temperature wheels, a
 * sensor spinner and a draggable setpoint chart, and sends edited values back. onCreate builds
 * views, popup, dialog and adapter. initData then works out the line name from the group position
 * and calls getData, whose callback parses JSON into hydroProUtilitySettingJsonBean and has
 * setData fill every widget. Save rebuilds the shared map through setMapData and compares it with
 * the loaded bean. Only when something differs does it send the map and set isSave, so the
 * subscription callback from onResume closes the loading dialog and reloads the line.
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
import android.widget.RadioButton;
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
 * Edits one group's light schedule: the dimming and shutdown temperatures, the sensor and the
 * setpoint curve, for one of the group's two lines. Values are loaded through LambdaUtils and
 * saved the same way, and the device confirms a save through the subscription opened in onResume.
 */
public class HydroProGroupControlSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_title;
    private RadioGroup rg_line;
    private RadioButton rb_line_1;
    private RadioButton rb_line_2;
    private TextView tv_model;
    private Button btn_cancel;
    private Button btn_save;

    private WheelView wv_setpoint;
    private Button btn_time;
    private WheelView wv_dimming;
    private WheelView wv_shutdown;
    private Spinner spinner_sensor;
    private SlideYChartView slide_y_chart_view;
    private ImageButton ib_setting;
    private CheckBox cb_add;
    private CheckBox cb_delete;

    /**
     * Chart points rebuilt by setData from the points string; cleared before each rebuild so
     * reloading or switching lines replaces the curve rather than appending to it.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<SlideYChartPoint>();
    /**
     * HID setpoint wheel entries, filled once in initData: "0" followed by "50" through "120", 72
     * entries in all, where "0" stands for chart value 49.
     */
    private ArrayList<String> setPointHIDList = new ArrayList<String>();

    private HydroProTimePopuWindow timePopuWindow;
    private HydroProInitialSettingLightDialog hydroProInitialSettingLightDialog;
    private LoaddingDialog loaddingDialog;

    private HydroProZoneSpinnerAdapter hydroProSensorSpinnerAdapter;


    /**
     * X values of the chart points on either side of the moving point, handed to the time popup
     * together with the current time; refreshed whenever the chart line is set or a point is
     * clicked.
     */
    private int previousTime;
    private int nextTime;


    /**
     * Last settings loaded for the current line; null until the first getData succeeds, so cancel
     * and save check it before use, and the save check compares against it.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;

    private String mac;
    private String zone;
    private String tp_unit;

    /**
     * Group number from the intent, -1 when absent; it sets the title and both line names.
     */
    private int position;

    private boolean isController;
    private boolean isConnect;
    private boolean isDemo;

    /**
     * Current line name, "line" plus 2 × position + 4 for the first radio button or + 5 for the
     * second; read again by the delayed reload after a successful save.
     */
    private String line;

    /**
     * Set only just before a save request is sent; the subscription ignores replies while it is
     * false.
     */
    private boolean isSave = false;

    /**
     * Request parameters reused for every save; setMapData clears and refills it, so it holds only
     * the latest save's values.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_group_control_setting);
        // Order matters: initView must run first because the rest use its views. initAdapter must
        // precede initData, which hands the zone list to the adapter. initClick comes last because
        // it attaches listeners to the popup and dialog made earlier.
        initView();
        initPopu();
        initDialog();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, matching the save button, which only finishes in demo
        // mode.
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies are acted on only after a save request has been sent. The flag
                    // is cleared first, so any later reply for this device is ignored until the
                    // next save.
                    if(isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the countdown stops in its
                                // success state, then after 2 s the dialog closes and the line is
                                // fetched again so the widgets show what the device now holds. Any
                                // other reply stops it as a failure without reloading.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData(line);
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
                public void onFail(ApiException exception) {
                    // A subscription error is only logged; nothing is retried here.
                    LogUtil.e(exception.toString());
                }
            });
        }

    }


    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rg_line = (RadioGroup) findViewById(R.id.rg_line);
        rb_line_1 = (RadioButton) findViewById(R.id.rb_line_1);
        rb_line_2 = (RadioButton) findViewById(R.id.rb_line_2);
        tv_model = (TextView) findViewById(R.id.tv_model);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_save = (Button) findViewById(R.id.btn_save);

        wv_setpoint = (WheelView) findViewById(R.id.wv_setpoint);
        btn_time = (Button) findViewById(R.id.btn_time);
        wv_dimming = (WheelView) findViewById(R.id.wv_dimming);
        wv_shutdown = (WheelView) findViewById(R.id.wv_shutdown);
        spinner_sensor = (Spinner) findViewById(R.id.spinner_sensor);
        slide_y_chart_view = (SlideYChartView) findViewById(R.id.slide_y_chart_view);
        ib_setting = (ImageButton) findViewById(R.id.ib_setting);
        cb_add = (CheckBox) findViewById(R.id.cb_add);
        cb_delete = (CheckBox) findViewById(R.id.cb_delete);

        // Created with the views because getData, called from initData, shows it before any data
        // arrives.
        loaddingDialog = new LoaddingDialog(this);

    }

    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initDialog() {
        hydroProInitialSettingLightDialog = new HydroProInitialSettingLightDialog(this);
    }

    private void initAdapter() {
        hydroProSensorSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProSensorSpinnerAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        position = getIntent().getIntExtra("position", -1);
        zone = getIntent().getStringExtra("zone");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isController = getIntent().getBooleanExtra("isController", false);
        // Connection state defaults to true when the extra is missing, so save is then allowed.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        hydroProSensorSpinnerAdapter.setZoneList(zone);
        // Builds the HID wheel list: i = 49 becomes "0", and 50 to 120 are added as themselves.
        for (int i = 49; i <= 120; i++) {
            setPointHIDList.add(String.valueOf((i == 49) ? "0" : i));
        }
        tv_title.setText("Group " + position + " Setting");

        // Example: position 2 gives "line8" here, and the second radio button gives "line9".
        line = "line" + ((2 * position) + 4);
        getData(line);
    }

    private void initClick() {

        //点击返回键
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择线路
        rg_line.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching lines reloads from the backend at once, so unsaved edits on the
                // previous line are dropped.
                switch (checkedId) {
                    case R.id.rb_line_1:
                        line = "line" + ((2 * position) + 4);
                        getData(line);
                        break;
                    case R.id.rb_line_2:
                        line = "line" + ((2 * position) + 5);
                        getData(line);
                        break;
                }

            }
        });

        //点击取消键
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel refills the widgets from the already loaded bean without a new request,
                // and turns off the add and delete modes of the chart.
                if (hydroProUtilitySettingJsonBean != null) {
                    setData();
                }
                cb_add.setChecked(false);
                cb_delete.setChecked(false);
            }
        });

        //点击保存键
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo){
                    finish();
                    return;
                }
                // Nothing can be compared or saved until the line settings have loaded.
                if (hydroProUtilitySettingJsonBean == null) {
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(HydroProGroupControlSettingActivity.this, "Disconnected");
                    return;
                } else {
                    // The countdown starts before the comparison so that both branches below have
                    // an open dialog to stop.
                    loaddingDialog.startCountDown();
                }

                setMapData();

                // && binds tighter than ||, so each clause reads "value present and differs from
                // the loaded one". Example: with tp_unit F and dimming wheel 80, map dimming is
                // "800"; if the bean also holds "800" that clause is false. The sensor is checked
                // through ToolUtils.isSameSensor instead of equals.
                if (map.get("dimming") != null && !map.get("dimming").equals(hydroProUtilitySettingJsonBean.getDimming())
                        || map.get("shutdown") != null && !map.get("shutdown").equals(hydroProUtilitySettingJsonBean.getShutdown())
                        || map.get("points") != null && !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints())
                        || !ToolUtils.isSameSensor(map.get("sensor"), hydroProUtilitySettingJsonBean.getSensor())
                        || map.get("utility") != null && !map.get("utility").equals(hydroProUtilitySettingJsonBean.getUtility())) {

                    // The device reply is handled only from here on. A LambdaUtils error sets the
                    // flag false again, so a stray reply cannot close the dialog.
                    isSave = true;
                    LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });


                } else {
                    // Nothing changed: no request is sent, the dialog shows success and closes
                    // after 2 s.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                        }
                    }, 2000);
                }


            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // In HID mode the wheel entry "0" stands for chart value 49, the chart's lower
                // limit; any other entry is the chart value itself.
                if (tv_model.getText().toString().trim().equals("HID") && text.equals("0")) {
                    slide_y_chart_view.setMovePointY(49);
                } else {
                    slide_y_chart_view.setMovePointY(Integer.parseInt(text));
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        //点击时间器
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current time text and the neighbouring points' times; its
                // result comes back through the confirm listener set further down.
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //选择Dimming
        wv_dimming.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Keeps shutdown above dimming: shutdown's range starts 5 above the chosen dimming
                // in F (max 120), or 3 above in C (max 48). Example: dimming 85 F gives shutdown
                // 90 to 120.
                switch (tp_unit) {
                    case "F":
                        wv_shutdown.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_shutdown.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                }
                // Re-applies the shutdown wheel's selected text after its range has been reset.
                wv_shutdown.setDefaultText(wv_shutdown.getSelectedText());
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        //选择shutdown
        wv_shutdown.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Mirror of the dimming rule: dimming's range ends 5 below shutdown in F (from
                // 50), or 3 below in C (from 10). Example: shutdown 95 F gives dimming 50 to 90.
                switch (tp_unit) {
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(text) - 3, 1);
                        break;
                }

            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        //设置移动点的回调接口
        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String setpoint, String time, int previous_time, int next_time, String extra) {
                // Stores the clicked point's neighbours for the next time popup, then shows its
                // setpoint and time; in HID mode chart value 49 is shown as the wheel's "0".
                previousTime = previous_time;
                nextTime = next_time;
                if (tv_model.getText().toString().trim().equals("HID") && setpoint.equals("49")) {
                    wv_setpoint.setDefaultText("0");
                } else {
                    wv_setpoint.setDefaultText(setpoint);
                }
                btn_time.setText(time);
            }
        });
        //点击齿轮键，弹出对话框
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroProInitialSettingLightDialog.show();
                // Mode is set right after show, every time the gear opens the dialog.
                hydroProInitialSettingLightDialog.setMode(false);
            }
        });

        //点击添加键
        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Add and delete modes exclude each other: checking one unchecks the other before
                // the chart mode is updated.
                if (checked && cb_delete.isChecked()) {
                    cb_delete.setChecked(false);
                }
                slide_y_chart_view.setIsAdd(checked);
            }
        });
        //点击删除键
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked && cb_add.isChecked()) {
                    cb_add.setChecked(false);
                }
                slide_y_chart_view.setIsDelete(checked);
            }
        });
        //时间器的选择回调
        timePopuWindow.setOnConfirmClickListener(new HydroProTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String typeTitle, String typeText) {
                // typeText has no colon; one is inserted after two characters for display, e.g.
                // "0630" becomes "06:30", while the chart gets the minutes from the raw text.
                if ("Time".equals(typeTitle)) {
                    StringBuilder stringBuilder = new StringBuilder(typeText);
                    btn_time.setText(stringBuilder.insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(typeText));
                }
            }
        });
        //设置弹出窗的确定回调
        hydroProInitialSettingLightDialog.setOnConfirmClickListener(new HydroProInitialSettingLightDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> slideYChartPoints, String model) {
                // The dialog's model and points replace the current ones; its first point drives
                // the setpoint wheel and the time button, as in setData.
                tv_model.setText(model);
                switch (model) {
                    case "LED":
                        wv_setpoint.setData(0, 100, 1);
                        wv_setpoint.setDefaultText(String.valueOf(Math.round(slideYChartPoints.get(0).getY())));
                        slide_y_chart_view.setIsLightHID(false);
                        slide_y_chart_view.setYAxisMinAndMax(0, 100);
                        break;
                    case "HID":
                        wv_setpoint.setData(setPointHIDList);
                        if (Math.round(slideYChartPoints.get(0).getY()) == 49) {
                            wv_setpoint.setDefaultText("0");
                        } else {
                            wv_setpoint.setDefaultText(String.valueOf(Math.round(slideYChartPoints.get(0).getY())));
                        }
                        slide_y_chart_view.setIsLightHID(true);
                        slide_y_chart_view.setYAxisMinAndMax(49, 120);
                        break;
                }
                btn_time.setText(TimeUtil.Min2Time(Math.round(slideYChartPoints.get(0).getX())));
                slide_y_chart_view.setLine(slideYChartPoints);
                // Neighbour times are read only after setLine, since they come from the chart's
                // moving point on the new line; a missing neighbour gives 0.
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });


    }


    private void getData(String line) {
        // The dialog stays up until the callback dismisses it or shows the error state.
        loaddingDialog.show();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("mac", mac);
        // The request always names the line with "+LED+current", whatever model is shown; the
        // reply's model field decides the layout in setData.
        hashMap.put("utility", line + "+LED+current");
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the old bean and widgets are left as they were.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // Parse, fill widgets, then dismiss; setData relies on the bean fields being
                    // present, such as shutdown, dimming and points.
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }


            }
        });
    }

    private void setData() {
        // No model in the reply is treated as LED: 0 to 100 setpoint wheel and chart axis.
        if (hydroProUtilitySettingJsonBean.getModel() == null) {
            tv_model.setText("LED");
            wv_setpoint.setData(0, 100, 1);
            slide_y_chart_view.setIsLightHID(false);
            slide_y_chart_view.setYAxisMinAndMax(0, 100);
        } else {
            tv_model.setText(hydroProUtilitySettingJsonBean.getModel());
            switch (hydroProUtilitySettingJsonBean.getModel()) {
                case "LED":
                    wv_setpoint.setData(0, 100, 1);
                    slide_y_chart_view.setIsLightHID(false);
                    slide_y_chart_view.setYAxisMinAndMax(0, 100);
                    break;
                case "HID":
                    wv_setpoint.setData(setPointHIDList);
                    slide_y_chart_view.setIsLightHID(true);
                    slide_y_chart_view.setYAxisMinAndMax(49, 120);
                    break;
            }
        }

        // Stored temperatures are ten times the shown value. Example for F: dimming "800",
        // shutdown "950" give dimming wheel 50 to 90 selecting 80, and shutdown wheel 85 to 120
        // selecting 95. The C case passes each tenth-divided value through ToolUtils.FToC and
        // applies the 3 degree gap with limits 10 and 48.
        switch (tp_unit) {
            case "F":
                wv_dimming.setTextUnit("℉");
                wv_shutdown.setTextUnit("℉");
                wv_dimming.setData(50, Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10 - 5, 1);
                wv_shutdown.setData(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10 + 5, 120, 1);
                wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));
                wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10));
                break;
            case "C":
                wv_dimming.setTextUnit("℃");
                wv_shutdown.setTextUnit("℃");
                wv_dimming.setData(10, Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10)) - 3, 1);
                wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10)) + 3, 48, 1);
                wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));
                wv_shutdown.setDefaultText(ToolUtils.FToC((Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10)));
                break;
        }


        // "255" or "0" both select the first spinner entry; any other value is used directly as
        // the spinner index.
        if ("255".equals(hydroProUtilitySettingJsonBean.getSensor()) || "0".equals(hydroProUtilitySettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor()));
        }

        SlideYChartPointList.clear();

        // Points are separated by "-". In each segment character 0 is skipped, characters 1–4 are
        // the time and 5–8 the setpoint times ten. Example: characters 1–8 "06300850" give x =
        // Time2Min("0630") and y = 85.
        String[] points = hydroProUtilitySettingJsonBean.getPoints().split("-");
        for (int i = 0; i < points.length; i++) {
            SlideYChartPoint slideYChartPoint = new SlideYChartPoint();
            String time = points[i].substring(1, 5);
            String temperature = points[i].substring(5, 9);
            // The first point also sets the setpoint wheel and the time button, so the chart's
            // moving point and these widgets start in agreement.
            if (i == 0) {
                wv_setpoint.setDefaultText(String.valueOf(Integer.parseInt(temperature) / 10));
                btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
            }
            slideYChartPoint.setX(TimeUtil.Time2Min(time));
            // A missing model is shown as LED above
            switch (hydroProUtilitySettingJsonBean.getModel() == null ? "LED" : hydroProUtilitySettingJsonBean.getModel()) {
                case "LED":
                    slideYChartPoint.setY(Integer.parseInt(temperature) / 10);
                    break;
                case "HID":
                    // An HID setpoint of 0 is drawn at 49, the chart's HID lower limit; other
                    // values are divided by ten as for LED.
                    if (Integer.parseInt(temperature) == 0) {
                        slideYChartPoint.setY(49);
                    } else {
                        slideYChartPoint.setY(Integer.parseInt(temperature) / 10);
                    }
                    break;
            }
            SlideYChartPointList.add(slideYChartPoint);
        }
        slide_y_chart_view.setLine(SlideYChartPointList);
        // The previous neighbour's time is clamped to at least 0; the next neighbour's is not
        // clamped.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
    }


    /**
     * Reverses setData's conversions into the shared map: wheel values times ten, in F either
     * directly or through ToolUtils.CToF. Example for F: dimming 80 becomes "800".
     */
    public void setMapData() {
        map.clear();
        map.put("mac", mac);
        switch (tp_unit) {
            case "F":
                map.put("dimming", String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));
                map.put("shutdown", String.valueOf(Integer.parseInt(wv_shutdown.getSelectedText()) * 10));
                break;
            case "C":
                // The CToF result is parsed as a float, multiplied by ten and rounded, so a result
                // of "80.6" would be saved as "806".
                map.put("dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_dimming.getSelectedText()))) * 10f)));
                map.put("shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_shutdown.getSelectedText()))) * 10f)));
                break;
        }
        // The chart's current points are turned into the points string by ToolUtils, using the
        // shown model.
        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), tv_model.getText().toString().trim()));
        // The first spinner entry is always saved as "255", never as "0"; the save check counts
        // it as equal to a stored "0".
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // Unlike the load request, the utility key here carries the model currently shown, so a
        // model picked in the dialog is saved with the line.
        map.put("utility", line + "+" + tv_model.getText().toString().trim() + "+current");
        map.put("utilityOperation", "edit");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription opened in onResume is cancelled here.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // No extra work on stop; the subscription has already been cancelled in onPause.
        super.onStop();
    }
}
