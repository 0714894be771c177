/*
 * Edits one lighting line's daily schedule for a device identified by the MAC passed in the
 * Intent. It loads the line's settings from a Lambda call and shows them on wheels, a sensor
 * spinner and a draggable point chart. On save it sends the edited values only if they differ from
 * what was loaded. onResume subscribes to device replies, and onPause cancels that subscription.
 * The shared isSave flag links a sent edit to the reply that confirms it, after which the current
 * line is reloaded. The temperature wheels show °F or °C, while the device values are Fahrenheit
 * times ten.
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

public class HydroProLightActivity extends BaseActivity {

    private ImageButton ib_back, ib_setting;
    private TextView tv_model;
    private RadioGroup rg_line;
    private RadioButton rb_line_1, rb_line_2;
    private Button btn_cancel, btn_save, btn_time;
    private CheckBox cb_add, cb_delete;
    private WheelView wv_setpoint, wv_dimming, wv_shutdown;
    private Spinner spinner_sensor;
    private SlideYChartView slide_y_chart_view;
    /**
     * Holds the chart points that setData parses from the loaded "points" string; it is cleared
     * and rebuilt on every setData call.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();
    private HydroProZoneSpinnerAdapter hydroProSensorSpinnerAdapter;
    private HydroProTimePopuWindow timePopuWindow;
    private HydroProInitialSettingLightDialog hydroProInitialSettingLightDialog;
    /**
     * Wheel entries for HID mode: "0" followed by "50" to "120", 72 entries in all. The chart
     * draws HID zero at y = 49, so the first entry stands for that point.
     */
    private ArrayList<String> setPointHIDList = new ArrayList<>();
    /**
     * Times of the chart points on either side of the selected point, read back from the chart
     * after each redraw. They are passed to the time popup as the limits of the selected point.
     */
    private int previousTime, nextTime;
    private String mac, line, zone, dli_line, dli_on, tp_unit;
    /**
     * isSave is true only between sending an edit and handling its device reply, so replies that
     * come at any other time are ignored.
     */
    private boolean isSave = false, isConnect, isDemo, isController,isPreset;
    /**
     * Request body reused by setMapData and the save button. It is cleared and filled again before
     * each comparison and send.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Settings from the last successful getData. setData draws the screen from it, Cancel restores
     * from it, and Save uses it as the baseline for spotting changes.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * Third part of the "utility" key sent to the Lambda calls. It is replaced by the Intent's
     * presetId only when isPreset is set.
     */
    private String presetId = "current";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_light);
        // The order matters. The adapter must exist before initData gives it the zone list.
        // initData checks the starting radio button before initClick attaches the listener, so
        // opening the screen fetches the settings once, not twice.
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
        if (!isDemo) {
            // Demo mode never subscribes, so a demo save, which just finishes, waits for no reply.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // The flag is cleared before handling, so a second reply for the same save
                    // does nothing.
                    if (isSave) {
                        isSave = false;
                        // The reply callback may run off the main thread, so every dialog and view
                        // change is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success; any other value is shown as a
                                // failed countdown.
                                if (response.getData().getTReply().equals("1")) {//执行成功
                                    loaddingDialog.stopCountDown(true);
                                    //延迟关闭弹窗
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            //刷新数据
                                            switch (rg_line.getCheckedRadioButtonId()) {
                                                case R.id.rb_line_1:
                                                    getData("line1");
                                                    break;
                                                case R.id.rb_line_2:
                                                    getData("line2");
                                                    break;
                                            }
                                        }
                                    }, 2000);
                                } else {//执行失败
                                    loaddingDialog.stopCountDown(false);
                                    //延迟关闭弹窗
                                    new Handler().postDelayed(new Runnable() {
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Only looks up views. The loading dialog is created here because getData, called from
     * initData, shows it.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_line = findViewById(R.id.rg_line);
        rb_line_1 = findViewById(R.id.rb_line_1);
        rb_line_2 = findViewById(R.id.rb_line_2);
        tv_model = findViewById(R.id.tv_model);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);
        wv_setpoint = findViewById(R.id.wv_setpoint);
        btn_time = findViewById(R.id.btn_time);
        wv_dimming = findViewById(R.id.wv_dimming);
        wv_shutdown = findViewById(R.id.wv_shutdown);
        spinner_sensor = findViewById(R.id.spinner_sensor);
        slide_y_chart_view = findViewById(R.id.slide_y_chart_view);
        ib_setting = findViewById(R.id.ib_setting);
        cb_add = findViewById(R.id.cb_add);
        cb_delete = findViewById(R.id.cb_delete);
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
        // Every value comes from the starting Intent. isConnect defaults to true and the other
        // flags to false when they are missing. line must be "line1" or "line2" for the radio
        // switch below to check a button.
        mac = getIntent().getStringExtra("mac");
        line = getIntent().getStringExtra("line");
        zone = getIntent().getStringExtra("zone");
        dli_line = getIntent().getStringExtra("dli_line");
        dli_on = getIntent().getStringExtra("dli_on");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isPreset = getIntent().getBooleanExtra("isPreset", false);
        // Without isPreset the requests use "current" as the preset part of the utility key.
        if(isPreset){
            presetId = getIntent().getStringExtra("presetId");
        }


        hydroProSensorSpinnerAdapter.setZoneList(zone);
        switch (line) {
            case "line1":
                rb_line_1.setChecked(true);
                break;
            case "line2":
                rb_line_2.setChecked(true);
                break;
        }
        //添加0号 49-120的数据
        for (int i = 49; i <= 120; i++) {
            if (i == 49) {
                setPointHIDList.add("0");
            } else {
                setPointHIDList.add(String.valueOf(i));
            }
        }
        // Loads the starting line. The radio listener is not attached yet, so the setChecked calls
        // above do not start a second load.
        getData(line);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rg_line.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_line_1:
                        if ("1".equals(dli_on) && ("1".equals(dli_line) || "3".equals(dli_line))) {
                            ToastUtil.showLong(HydroProLightActivity.this, "It cannot be edited.Please modify the advanced Settings and try again.");
                            // The listener is removed while the old button is checked again.
                            // Otherwise that setChecked would call this method once more and load
                            // data for the line being reverted to.
                            radioGroup.setOnCheckedChangeListener(null);
                            rb_line_2.setChecked(true);
                            radioGroup.setOnCheckedChangeListener(this);
                        } else {
                            // getData takes the line as a parameter, so updating the field after
                            // the call does not change which line is fetched. The field matters
                            // later for setMapData's utility key.
                            getData("line1");
                            line = "line1";
                        }
                        break;
                    case R.id.rb_line_2:
                        if ("1".equals(dli_on) && ("2".equals(dli_line) || "3".equals(dli_line))) {
                            ToastUtil.showLong(HydroProLightActivity.this, "It cannot be edited.Please modify the advanced Settings and try again.");
                            radioGroup.setOnCheckedChangeListener(null);
                            rb_line_1.setChecked(true);
                            radioGroup.setOnCheckedChangeListener(this);
                        } else {
                            getData("line2");
                            line = "line2";
                        }
                        break;
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新数据
                if (hydroProUtilitySettingJsonBean != null) {
                    setData();
                }
                cb_add.setChecked(false);
                cb_delete.setChecked(false);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo) {
                    // In demo mode Save just closes the screen; nothing is sent.
                    finish();
                } else if (isConnect) {
                    // Nothing can be compared or saved until the line settings have loaded.
                    if (hydroProUtilitySettingJsonBean == null) {
                        return;
                    }
                    loaddingDialog.startCountDown();
                    setMapData();
                    // && binds tighter than ||, so each clause means that the key is present and
                    // differs from the loaded value. Any single change starts a send. All values
                    // are compared as strings, so a wheel value matching the loaded text counts as
                    // unchanged.
                    if (map.get("dimming") != null && !map.get("dimming").equals(hydroProUtilitySettingJsonBean.getDimming()) || map.get("shutdown") != null && !map.get("shutdown").equals(hydroProUtilitySettingJsonBean.getShutdown()) || map.get("points") != null && !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints()) || map.get("sensor") != null && !map.get("sensor").equals(hydroProUtilitySettingJsonBean.getSensor()) || map.get("utility") != null && !map.get("utility").equals(hydroProUtilitySettingJsonBean.getUtility())) {
                        // isSave is set as the request is sent. The subscription in onResume acts
                        // on a reply only while this flag is true.
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A Lambda error clears isSave at once, so a later unrelated reply
                                // is not taken as the answer to this save. A success result does
                                // nothing here; the subscription's reply ends the countdown.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {//没有修改直接关闭
                        // When nothing changed, the dialog shows success and closes after 2 s
                        // without a network call.
                        loaddingDialog.stopCountDown(true);
                        //延迟关闭弹窗
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 2000);
                    }

                } else {
                    ToastUtil.showShort(HydroProLightActivity.this, "Disconnected");
                }
            }
        });
        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // In HID mode the wheel entry "0" stands for the chart floor, so it moves the
                // point to y = 49. Any other entry is used as the y value directly.
                if (tv_model.getText().toString().trim().equals("HID") && text.equals("0")) {
                    slide_y_chart_view.setMovePointY(49);
                } else {
                    slide_y_chart_view.setMovePointY(Integer.parseInt(text));
                }
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the current time text and the neighbouring point times, so the
                // chosen time stays between the two points next to it.
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        wv_dimming.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // After dimming changes, shutdown's range is rebuilt to start above it: 5 in °F, 3
                // in °C. For example, dimming 80 °F gives shutdown 85 to 120.
                switch (tp_unit) {
                    case "F":
                        wv_shutdown.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_shutdown.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                }
                // setData replaces the wheel's range, so the current selection is set again as its
                // default text to keep it on screen.
                wv_shutdown.setDefaultText(wv_shutdown.getSelectedText());
            }
        });
        wv_shutdown.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // This is the reverse of the dimming rule: dimming's upper bound stays 5 °F or 3
                // °C below the chosen shutdown. The lower bound is 50 °F or 10 °C.
                switch (tp_unit) {
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(text) - 3, 1);
                        break;
                }
            }
        });
        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String y, String x, int previous, int next, String type) {
                previousTime = previous;
                nextTime = next;
                // The chart's HID floor of 49 is shown on the wheel as "0", which matches how
                // setPointHIDList is built.
                if (tv_model.getText().toString().trim().equals("HID") && y.equals("49")) {
                    wv_setpoint.setDefaultText("0");
                } else {
                    wv_setpoint.setDefaultText(y);
                }

                btn_time.setText(x);
            }
        });
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroProInitialSettingLightDialog.show();
            }
        });
        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Add and delete modes exclude each other. Unchecking the other box runs its own
                // listener, which also turns that mode off in the chart.
                if (isChecked && cb_delete.isChecked()) {
                    cb_delete.setChecked(false);
                }
                slide_y_chart_view.setIsAdd(isChecked);
            }
        });
        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked && cb_add.isChecked()) {
                    cb_add.setChecked(false);
                }
                slide_y_chart_view.setIsDelete(isChecked);
            }
        });
        //时间弹窗监听
        timePopuWindow.setOnConfirmClickListener(new HydroProTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String result) {
                if ("Time".equals(title)) {
                    // The popup returns a four-digit "HHMM" string, so inserting ':' at index 2
                    // turns "0630" into "06:30" on the button. The raw string goes to
                    // TimeUtil.Time2Min to move the point.
                    btn_time.setText(new StringBuilder(result).insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(result));
                }
            }
        });
        //初始设置弹窗监听
        hydroProInitialSettingLightDialog.setOnConfirmClickListener(new HydroProInitialSettingLightDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> data, String model) {
                // Uses the dialog's point list and model in place of the loaded ones. Its first
                // point fills the setpoint wheel and time button, the same way setData uses the
                // first loaded point.
                tv_model.setText(model);
                switch (model) {
                    case "HID":
                        wv_setpoint.setData(setPointHIDList);
                        // In HID mode, a first point at the floor (y rounds to 49) is shown as
                        // "0", matching setPointHIDList.
                        if (Math.round(data.get(0).getY()) == 49) {
                            wv_setpoint.setDefaultText("0");
                        } else {
                            wv_setpoint.setDefaultText(String.valueOf(Math.round(data.get(0).getY())));
                        }
                        slide_y_chart_view.setIsLightHID(true);
                        slide_y_chart_view.setYAxisMinAndMax(49,120);
                        break;
                    case "LED":
                        wv_setpoint.setData(0, 100, 1);
                        wv_setpoint.setDefaultText(String.valueOf(Math.round(data.get(0).getY())));
                        slide_y_chart_view.setIsLightHID(false);
                        slide_y_chart_view.setYAxisMinAndMax(0,100);
                        break;
                }
                btn_time.setText(TimeUtil.Min2Time(Math.round(data.get(0).getX())));
                slide_y_chart_view.setLine(data);
                //赋值
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });
    }

    //获取数据
    private void getData(String line) {
        loaddingDialog.show();
        // A local map is used here, so a load does not clear the save map built by setMapData.
        HashMap map = new HashMap();
        map.put("mac", mac);
        // Settings are always requested with "LED" as the model part of the key. The model that is
        // drawn comes from the response.
        map.put("utility", line + "+LED+" + presetId);
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The parsed bean becomes the new baseline for Cancel and Save before the
                    // controls are redrawn from it.
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    //刷新数据
    private void setData() {
        // A missing model is treated as LED, with a 0 to 100 setpoint wheel and chart axis.
        if (hydroProUtilitySettingJsonBean.getModel() == null) {
            tv_model.setText("LED");
            wv_setpoint.setData(0, 100, 1);
            slide_y_chart_view.setIsLightHID(false);
            slide_y_chart_view.setYAxisMinAndMax(0,100);
        } else {
            tv_model.setText(hydroProUtilitySettingJsonBean.getModel());
            switch (hydroProUtilitySettingJsonBean.getModel()) {
                case "HID":
                    wv_setpoint.setData(setPointHIDList);
                    slide_y_chart_view.setIsLightHID(true);
                    slide_y_chart_view.setYAxisMinAndMax(49,120);
                    break;
                case "LED":
                    wv_setpoint.setData(0, 100, 1);
                    slide_y_chart_view.setIsLightHID(false);
                    slide_y_chart_view.setYAxisMinAndMax(0,100);
                    break;
            }
        }
        switch (tp_unit) {
            case "C":
                wv_dimming.setTextUnit("\u2103");
                wv_shutdown.setTextUnit("\u2103");
                // Stored temperatures are °F times ten, so they are divided by 10 and, for °C,
                // converted with ToolUtils.FToC. When a value is missing, dimming falls back to
                // "800" and shutdown to "850". In °F this gives a dimming wheel of 50 to 80 and a
                // shutdown wheel of 85 to 120.
                wv_dimming.setData(10, Integer.parseInt(ToolUtils.FToC(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getShutdown(), "850")) / 10)) - 3, 1);
                wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDimming(), "800")) / 10)) + 3, 48, 1);
                wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDimming(), "800")) / 10));
                wv_shutdown.setDefaultText(ToolUtils.FToC(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getShutdown(), "850")) / 10));
                break;
            case "F":
                wv_dimming.setTextUnit("\u2109");
                wv_shutdown.setTextUnit("\u2109");
                // These are the same cross-limits as the wheel listeners. The dimming top is
                // shutdown/10 - 5 and the shutdown bottom is dimming/10 + 5. Upper ends are fixed
                // at 120 °F or 48 °C.
                wv_dimming.setData(50, Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getShutdown(), "850")) / 10 - 5, 1);
                wv_shutdown.setData(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDimming(), "800")) / 10 + 5, 120, 1);
                wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getDimming(), "800")) / 10));
                wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getShutdown(), "850")) / 10));
        }
        // "AVG", "255" and "0" all select spinner position 0. Any other value is used as the
        // spinner position itself. setMapData sends position 0 back as "255".
        if ("AVG".equals(hydroProUtilitySettingJsonBean.getSensor()) || "255".equals(hydroProUtilitySettingJsonBean.getSensor()) || "0".equals(hydroProUtilitySettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(ToolUtils.isNull(hydroProUtilitySettingJsonBean.getSensor(), "0")));
        }
        SlideYChartPointList.clear();
        // Points are "-"-separated segments. In a segment of 9 or more characters, the first
        // character is skipped, characters 1 to 4 are the HHMM time and 5 to 8 are the value times
        // ten. For example, "?06300800" gives the time "0630" and a y of 80. Shorter segments are
        // dropped.
        String[] strings = hydroProUtilitySettingJsonBean.getPoints().split("-");
        for (int i = 0; i < strings.length; i++) {
            SlideYChartPoint slideYChartPoint = new SlideYChartPoint();
            String time, value;
            if (strings[i].length() >= 9) {
                time = strings[i].substring(1, 5);
                value = strings[i].substring(5, 9);
                // Only the first valid segment sets the setpoint wheel and the "HH:MM" time
                // button, so the first point starts out selected.
                if (i == 0) {
                    wv_setpoint.setDefaultText(String.valueOf(Integer.parseInt(value) / 10));
                    btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
                }
                slideYChartPoint.setX(TimeUtil.Time2Min(time));
                switch (hydroProUtilitySettingJsonBean.getModel() == null ? "LED" : hydroProUtilitySettingJsonBean.getModel()) {
                    case "HID":
                        // In HID mode a stored 0 is drawn at the axis floor of 49 instead of at 0,
                        // which is below the HID axis range.
                        if (Integer.parseInt(value) == 0) {
                            slideYChartPoint.setY(49);
                        } else {
                            slideYChartPoint.setY(Integer.parseInt(value) / 10);
                        }
                        break;
                    case "LED":
                        slideYChartPoint.setY(Integer.parseInt(value) / 10);
                        break;
                }
                SlideYChartPointList.add(slideYChartPoint);
            }
        }
        slide_y_chart_view.setLine(SlideYChartPointList);
        //赋值
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
    }

    /**
     * 写入数据
     */
    public void setMapData() {
        // Clearing first makes sure no key from an earlier save carries over into this request.
        map.clear();
        map.put("mac", mac);
        switch (tp_unit) {
            case "C":
                // This reverses setData. °C wheel values are converted back with
                // ToolUtils.CToFForFloor, then multiplied by 10 and rounded, so the device always
                // receives °F times ten. °F values are simply multiplied by 10, for example 80
                // becomes "800".
                map.put("dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(Integer.parseInt(wv_dimming.getSelectedText()))) * 10)));
                map.put("shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(Integer.parseInt(wv_shutdown.getSelectedText()))) * 10)));
                break;
            case "F":
                map.put("dimming", String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));
                map.put("shutdown", String.valueOf(Integer.parseInt(wv_shutdown.getSelectedText()) * 10));
                break;
        }
        // The chart's points are turned back into the device string by ToolUtils according to the
        // model shown, so HID and LED points are encoded under the current model.
        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), tv_model.getText().toString().trim()));
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // The key uses the line field set by the radio listener and the model shown on screen.
        // Together with "edit" it tells the Lambda which stored line setting to overwrite.
        map.put("utility", line + "+" + tv_model.getText().toString().trim() + "+" + presetId);
        map.put("utilityOperation", "edit");
        LogUtil.e(map.toString());
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lives only while the screen is in front and is set up again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
