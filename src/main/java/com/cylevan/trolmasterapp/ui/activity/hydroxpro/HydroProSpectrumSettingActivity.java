/*
 * Edits a device's light schedule, which the code calls a "utility line". The schedule has a model
 * (LED or HID), dimming and shutdown temperatures, a sensor choice and a chart of time/level
 * points. onStart loads the stored settings through a Lambda request unless in demo mode, and
 * setData spreads them over the wheels, spinner and chart. Save rebuilds a request map with
 * setMapData and sends it only when it differs from the loaded bean. The reply arrives through the
 * subscription opened in onResume, which acts on it only while isSave is set. The loaded bean, the
 * map, isSave and previousTime/nextTime are shared by the listeners.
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
 * 修改光谱 SpectrumSetting
 */
public class HydroProSpectrumSettingActivity extends BaseActivity {
    private ImageButton ib_back,ib_setting;
    private TextView tv_title,tv_model;
    private Button btn_cancel,btn_save,btn_time;
    private WheelView wv_setpoint,wv_dimming,wv_shutdown;
    private Spinner spinner_sensor;
    private SlideYChartView slide_y_chart_view;
    private CheckBox cb_add,cb_delete;
    //////////////////////////////////////
    private HydroProTimePopuWindow timePopuWindow;
    private LoaddingDialog loaddingDialog;
    private HydroProInitialSettingLightDialog hydroProInitialSettingLightDialog;
    //////////////////////////////////////
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();
    private HydroProZoneSpinnerAdapter hydroProSensorSpinnerAdapter;
    /**
     * Holds 72 entries: "0" followed by "50" to "120". In HID mode the "0" entry stands for chart
     * value 49, the bottom of the HID axis.
     */
    private ArrayList<String> setPointHIDList = new ArrayList<>();
    /**
     * Null until the first successful getData, and it stays null in demo mode. Cancel restores
     * from it, and Save compares against it.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;
    /**
     * One map reused for every save request; setMapData clears it before refilling.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private String mac,type,name,tp_unit,zone;
    private boolean isController,isConnect,isDemo;//是否控制器,是否连接,是否示例
    /**
     * Times of the points either side of the selected chart point. They are refreshed whenever the
     * chart line or selection changes and are handed to the time popup.
     */
    private int previousTime,nextTime;//上一个点,下一个点
    /**
     * True from sending an edit until the first subscription reply or a Lambda error; replies that
     * arrive while it is false are ignored.
     */
    private boolean isSave = false;
    //////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_spectrum_setting);
        // The order matters. The views must exist before initAdapter sets the spinner's adapter,
        // initData needs that adapter for setZoneList, and initClick attaches listeners to the
        // popup and dialog built just before it.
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
        // No subscription is opened in demo mode, since nothing is ever sent there.
        if (!isDemo) {
            // 订阅 实时接收数据
            SubscriptionUtil.getInstance()
                    .subscribe(mac, new SubscriptionCallBack() {
                        @Override
                        public void onSuccess(GraphQLResponse<appDeviceReply> appDeviceReplyGraphQLResponse) {
                            // Clearing the flag first means only the first reply after a save
                            // drives the loading dialog.
                            if (isSave) {
                                isSave = false;
                                // The loading dialog is updated through runOnUiThread, as the
                                // subscription callback is not assumed to run on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A TReply of "1" is shown as success and anything else as
                                        // failure. Either way the dialog stays up for 2000 ms
                                        // before it is dismissed.
                                        if (appDeviceReplyGraphQLResponse.getData().getTReply().equals("1")) {
                                            loaddingDialog.stopCountDown(true);
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    loaddingDialog.dismiss();
                                                }
                                            }, 2000);
                                        } else {
                                            isSave = false;
                                            loaddingDialog.stopCountDown(false);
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
                        public void onFail(ApiException failure) {
                            LogUtil.e(failure.toString());
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the stored settings and
        // replaces any unsaved edits on screen.
        if (!isDemo) {
            getData(type);//获取数据
        }
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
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
        // The loading dialog is built here, with the views, because onResume, Save and getData all
        // use it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu(){
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initDialog(){
        hydroProInitialSettingLightDialog = new HydroProInitialSettingLightDialog(this);
    }

    private void initAdapter(){
        hydroProSensorSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProSensorSpinnerAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        type = getIntent().getStringExtra("Type");
        name = getIntent().getStringExtra("Name");
        zone = getIntent().getStringExtra("zone");
        tp_unit = getIntent().getStringExtra("unit");
        isController = getIntent().getBooleanExtra("isController", false);
        // Connection defaults to true when the extra is absent, so Save only refuses when the
        // caller says it is disconnected.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        //设置Zone名称
        hydroProSensorSpinnerAdapter.setZoneList(zone);
        //设置setPoint数据
        for (int i = 49; i <= 120; i++) {
            // i runs from 49 to 120, and the first value is swapped for "0". That way the HID
            // wheel shows "0" where the chart holds 49.
            if (i == 49){
                setPointHIDList.add("0");
            }else{
                setPointHIDList.add(String.valueOf(i));
            }
        }
        tv_title.setText(name + " Setting");
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-running setData from the loaded bean throws away the wheel and chart edits.
                // The add and delete modes are switched off either way.
                if (hydroProUtilitySettingJsonBean != null) {
                    setData();
                }
                cb_add.setChecked(false);
                cb_delete.setChecked(false);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果是示例
                if (isDemo){
                    finish();
                    return;
                }
                // 如果断开
                if (!isConnect){
                    ToastUtil.showShort(HydroProSpectrumSettingActivity.this,"Disconnected");
                    return;
                }
                // Nothing can be compared or saved until the settings have loaded.
                if (hydroProUtilitySettingJsonBean == null) {
                    return;
                }
                // The countdown starts before the comparison, because both the send path and the
                // no-change path later resolve the same dialog.
                loaddingDialog.startCountDown();
                setMapData();
                // && binds tighter than ||, so each field is its own null-checked test; a key
                // missing from the map, such as dimming when tp_unit is neither C nor F, never
                // counts as a change. For example, if only shutdown went from "900" to "910", the
                // request is sent.
                if (map.get("dimming") != null && !map.get("dimming").equals(hydroProUtilitySettingJsonBean.getDimming())
                        || map.get("shutdown") != null && !map.get("shutdown").equals(hydroProUtilitySettingJsonBean.getShutdown())
                        || map.get("points") != null && !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints())
                        || !ToolUtils.isSameSensor(map.get("sensor"), hydroProUtilitySettingJsonBean.getSensor())
                        || map.get("utility") != null && !map.get("utility").equals(hydroProUtilitySettingJsonBean.getUtility())){
                    // The flag is set before sending so that the subscription reply is matched to
                    // this save.
                    isSave = true;
                    LambdaUtils.getInstance().pro_hydro_data_from_device(map,new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String data) {
                            // A Lambda error means no device reply will come, so the flag is
                            // cleared and the dialog shows the error at once.
                            if (data.startsWith("LambdaUtilsError:")){
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }else {
                    // Nothing differs, so success is shown without any request, and the dialog
                    // closes after 2000 ms.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loaddingDialog.dismiss();
                        }
                    }, 2000);
                }
            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // In HID mode the wheel's "0" entry is mapped back to chart value 49; any other
                // text is parsed as the level.
                if (tv_model.getText().toString().trim().equals("HID") && text.equals("0")){
                    slide_y_chart_view.setMovePointY(49);
                }else{
                    slide_y_chart_view.setMovePointY(Integer.parseInt(text));
                }
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup receives the current time text and the neighbouring point times along
                // with the tag "Time", which the confirm listener checks.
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
                // Restarts the shutdown range just above the new dimming value: dimming + 3 up to
                // 48 in °C, or dimming + 5 up to 120 in °F. For example, °F dimming 80 gives
                // shutdown 85..120. Any other unit leaves the range unchanged.
                switch (tp_unit) {
                    case "C":
                        wv_shutdown.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                    case "F":
                        wv_shutdown.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                }
                // After the range changes, the wheel's selected text is set again as its default.
                wv_shutdown.setDefaultText(wv_shutdown.getSelectedText());
            }
        });

        wv_shutdown.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // The mirror rule caps dimming below shutdown: 10 to shutdown − 3 in °C, or 50 to
                // shutdown − 5 in °F. The two wheels therefore keep a gap of at least 3 °C or 5
                // °F.
                switch (tp_unit) {
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(text) - 3, 1);
                        break;
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(text) - 5, 1);
                        break;
                }
            }
        });

        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String scale, String time, int previousTime, int nextTime, String unit) {
                // Stored for the next time popup, so it can be shown with the neighbours of the
                // tapped point.
                HydroProSpectrumSettingActivity.this.previousTime = previousTime;
                HydroProSpectrumSettingActivity.this.nextTime = nextTime;
                // Chart level 49 in HID mode is shown as the wheel's "0" entry, matching
                // setPointHIDList.
                if (tv_model.getText().toString().trim().equals("HID") && scale.equals("49")){
                    wv_setpoint.setDefaultText("0");
                }else{
                    wv_setpoint.setDefaultText(scale);
                }
                btn_time.setText(time);
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and then given setMode(false).
                hydroProInitialSettingLightDialog.show();
                hydroProInitialSettingLightDialog.setMode(false);
            }
        });

        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Add and delete modes exclude each other. Unchecking the other box fires its own
                // listener, which turns its chart mode off.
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
            public void onConfirmClick(String tag, String time) {
                if ("Time".equals(tag)) {
                    // The popup returns time without a colon, e.g. "0630", which is shown as
                    // "06:30". TimeUtil.Time2Min turns the same text into the x value the chart
                    // uses for points.
                    btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(time));//移动点
                }
            }
        });

        hydroProInitialSettingLightDialog.setOnConfirmClickListener(new HydroProInitialSettingLightDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> list, String mode) {
                // The dialog's chosen mode and starting points replace the current line. The
                // setpoint wheel and y axis switch to 0..100 for LED, or to the HID list and
                // 49..120 for HID.
                tv_model.setText(mode);
                switch (mode) {
                    case "LED":
                        wv_setpoint.setData(0, 100, 1);
                        wv_setpoint.setDefaultText(String.valueOf(Math.round(list.get(0).getY())));//setPoint
                        slide_y_chart_view.setIsLightHID(false);
                        slide_y_chart_view.setYAxisMinAndMax(0, 100);//设置Y轴最大最小值
                        break;
                    case "HID":
                        wv_setpoint.setData(setPointHIDList);
                        // A first point at 49 in HID mode is shown as "0"; any other level is
                        // shown rounded.
                        if (Math.round(list.get(0).getY()) == 49){
                            wv_setpoint.setDefaultText("0");
                        }else{
                            wv_setpoint.setDefaultText(String.valueOf(Math.round(list.get(0).getY())));//setPoint
                        }
                        slide_y_chart_view.setIsLightHID(true);
                        slide_y_chart_view.setYAxisMinAndMax(49, 120);//设置Y轴最大最小值
                        break;
                }
                // The time button takes the first point's x value, converted back to text with
                // TimeUtil.Min2Time.
                btn_time.setText(TimeUtil.Min2Time(Math.round(list.get(0).getX())));//Time
                slide_y_chart_view.setLine(list);//设置光谱图
                // The neighbours are read only after setLine, because they come from the chart's
                // new line; a missing neighbour becomes 0.
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());//previousTime
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());//nextTime
            }
        });
    }

    /**
     * 获取数据 get data
     */
    private void getData(String modeTemperatureWater){
        // The dialog stays up until the response is handled: an error calls lambdaError, and
        // success parses, fills the screen, then dismisses it.
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac",mac);
        // The request key is built as "line" + the screen's type + "+LED+current"; for example,
        // type "1" gives "line1+LED+current".
        map.put("utility", "line" + modeTemperatureWater + "+LED+current");
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                }else{
                    Gson gson = new Gson();
                    // Gson maps the JSON reply into the bean that Cancel and Save later compare
                    // against.
                    hydroProUtilitySettingJsonBean = gson.fromJson(data, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置数据 set data
     */
    private void setData(){
        // 尚未获取到数据(如示例模式)
        if (hydroProUtilitySettingJsonBean == null) {
            // Without loaded data nothing is filled in, so the layout keeps its defaults.
            return;
        }
        // A missing model is treated exactly like LED, here and again when the points are parsed.
        if (hydroProUtilitySettingJsonBean.getModel() == null) {
            tv_model.setText("LED");
            wv_setpoint.setData(0,100,1);
            slide_y_chart_view.setIsLightHID(false);//光谱图是否LED-HID
            slide_y_chart_view.setYAxisMinAndMax(0, 100);//设置Y轴最大最小值
        } else {
            tv_model.setText(hydroProUtilitySettingJsonBean.getModel());
            switch (hydroProUtilitySettingJsonBean.getModel()) {
                case "LED":
                    wv_setpoint.setData(0,100,1);
                    slide_y_chart_view.setIsLightHID(false);//光谱图是否LED-HID
                    slide_y_chart_view.setYAxisMinAndMax(0, 100);//设置Y轴最大最小值
                    break;
                case "HID":
                    wv_setpoint.setData(setPointHIDList);
                    slide_y_chart_view.setIsLightHID(true);//光谱图是否LED-HID
                    slide_y_chart_view.setYAxisMinAndMax(49, 120);//设置Y轴最大最小值
                    break;
            }
        }
        // Stored temperatures are tenths of °F, so "850" is 85 °F. In °C they are divided by ten
        // and converted with ToolUtils.FToC. The wheel ranges repeat the listeners' gap rule: for
        // °F with dimming "800" and shutdown "900", dimming spans 50..85 and shutdown 85..120,
        // with 80 and 90 selected.
        switch (tp_unit) {
            case "C":
                wv_dimming.setTextUnit("℃");
                wv_shutdown.setTextUnit("℃");
                wv_dimming.setData(10,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10)) - 3, 1);
                wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10)) + 3, 48,1);
                wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));//dimming
                wv_shutdown.setDefaultText(ToolUtils.FToC(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10));//shutdown
                break;
            case "F":
                wv_dimming.setTextUnit("℉");
                wv_shutdown.setTextUnit("℉");
                wv_dimming.setData(50,Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown())/10 - 5, 1);
                wv_shutdown.setData(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming())/10 + 5, 120,1);
                wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getDimming()) / 10));//dimming
                wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(hydroProUtilitySettingJsonBean.getShutdown()) / 10));//shutdown
                break;
        }
        // Both "255" and "0" select spinner position 0; any other value is used directly as the
        // position.
        if (!"255".equals(hydroProUtilitySettingJsonBean.getSensor()) && !"0".equals(hydroProUtilitySettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(Integer.parseInt(hydroProUtilitySettingJsonBean.getSensor()));
        } else {
            spinner_sensor.setSelection(0);
        }
        SlideYChartPointList.clear();
        // Points are "-"-separated segments. Characters 1–4 hold the time as HHMM and 5–8 the
        // level in tenths. For example, characters "06300800" give time "0630" and level 80.
        String[] s = hydroProUtilitySettingJsonBean.getPoints().split("-");
        for (int i = 0; i < s.length; i++) {
            SlideYChartPoint point = new SlideYChartPoint();
            String time = s[i].substring(1, 5);//Time
            String scale = s[i].substring(5, 9);//Scale
            // The first point alone sets the setpoint wheel and the time button, e.g. "80" and
            // "06:30".
            if (i == 0){
                wv_setpoint.setDefaultText(String.valueOf(Integer.parseInt(scale) / 10));//setPoint
                btn_time.setText(new StringBuilder(time).insert(2, ":").toString());//Time
            }
            point.setX(TimeUtil.Time2Min(time));
            switch (hydroProUtilitySettingJsonBean.getModel() == null ? "LED" : hydroProUtilitySettingJsonBean.getModel()) {
                case "LED":
                    point.setY(Integer.parseInt(scale) / 10);
                    break;
                case "HID":
                    // In HID mode a level of 0 is plotted at 49, the bottom of the HID axis;
                    // otherwise the tenths are divided down.
                    if (Integer.parseInt(scale) == 0) {
                        point.setY(49f);
                    } else {
                        point.setY(Integer.parseInt(scale) / 10);
                    }
                    break;
            }
            SlideYChartPointList.add(point);
        }
        slide_y_chart_view.setLine(SlideYChartPointList);//设置光谱图
        // previousTime is also clamped so it never goes below 0; a missing neighbour gives 0.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);//previousTime
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());//nextTime
    }

    /**
     * 发送数据 set map data
     */
    public void setMapData(){
        // Clearing first stops keys from an earlier save from leaking into this request.
        map.clear();
        map.put("mac",mac);
        switch (tp_unit){
            case "C":
                // °C selections are converted back to °F and scaled to tenths, rounded; for
                // example, a CToF result of 86 gives "860". This matches the stored format
                // compared in Save.
                map.put("dimming",String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_dimming.getSelectedText()))) * 10)));//dimming
                map.put("shutdown",String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_shutdown.getSelectedText()))) * 10)));//shutdown
                break;
            case "F":
                // °F selections only need scaling to tenths, e.g. 85 becomes "850".
                map.put("dimming",String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));//dimming
                map.put("shutdown",String.valueOf(Integer.parseInt(wv_shutdown.getSelectedText()) * 10));//shutdown
                break;
        }
        // The chart points are turned back into the device's point string by ToolUtils, using the
        // mode shown on screen.
        map.put("points",ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), tv_model.getText().toString().trim()));
        // Position 0 is sent as "255", so "0" is never sent for the sensor; the save check counts
        // it as equal to a stored "0".
        map.put("sensor",spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));//sensor
        // Unlike getData, which always asks with LED, the utility key here uses the model
        // currently shown.
        map.put("utility","line" + type + "+" + tv_model.getText().toString().trim() + "+current");
        map.put("utilityOperation","edit");
    }

    @Override
    protected void onPause() {
        // The subscription is cancelled here and opened again in onResume, so replies are only
        // handled while the screen is in front.
        super.onPause();
        //取消订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Only defers to the base class; the subscription has already been cancelled in onPause.
        super.onStop();
    }
}
