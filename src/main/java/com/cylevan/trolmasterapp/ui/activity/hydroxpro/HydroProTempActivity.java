/*
 * Shows a daily temperature line for one device (or one of its presets), lets the user edit it,
 * and sends the edited line back. onCreate wires views, reads the intent extras and starts
 * getData, which asks LambdaUtils for the stored setting, parses it into
 * hydroProUtilitySettingJsonBean and draws it through setData. Edits go through the chart, the
 * setpoint wheel, the time popup and the initial-setting dialog, and Save serialises the chart
 * points through setMapData. The send result comes back asynchronously through the subscription
 * kept open between onResume and onPause. After a confirmed reply the line is reloaded.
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
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProUtilitySettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.HydroProInitialSettingDialog;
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

public class HydroProTempActivity extends BaseActivity {
    private ImageButton ib_back;
    private ImageButton ib_setting;
    private TextView tv_model;
    private Button btn_cancel;
    private Button btn_save;
    private WheelView wv_setpoint;
    private Button btn_time;
    private SlideYChartView slide_y_chart_view;
    private HydroProTimePopuWindow timePopuWindow;
    private HydroProInitialSettingDialog hydroProInitialSettingDialog;
    private CheckBox cb_add;
    private CheckBox cb_delete;

    /**
     * Unit code from the intent; setData only recognises "C" and "F", and any other value leaves
     * the wheel range, axis range and point Y values unset.
     */
    private String tp_unit;
    private boolean isController;
    /**
     * Defaults to true when the extra is absent, so Save sends unless the caller passes false.
     */
    private boolean isConnect;
    private boolean isDemo;
    private boolean isPreset;

    /**
     * X values of the points before and after the selected chart point, handed to the time popup
     * each time btn_time opens it.
     */
    private int previousTime, nextTime;

    /**
     * Reused list that setData clears and refills on every load or cancel.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();

    private LoaddingDialog loaddingDialog;
    /**
     * Set when a changed line is sent; the subscription callback acts on a device reply only while
     * this is true, and clears it first, so only the first reply is handled.
     */
    private boolean isSave = false;
    /**
     * Last setting loaded from the server; Cancel restores from it, and Save compares against its
     * points to skip unchanged lines.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;

    private String mac;
    /**
     * Field map reused by setMapData for the save request; getData builds its own local map
     * instead.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Second part of the "temper+above+..." utility key; it stays "current" unless the intent
     * marks this as a preset edit.
     */
    private String presetId = "current";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_temp);

        // Order matters: initView creates loaddingDialog, which getData (via initData) shows, and
        // initDialog needs tp_unit read by initData. initClick comes last because it attaches
        // listeners to the popup and dialog.
        initView();
        initPopu();
        initData();
        initDialog();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode never sends, so no device reply subscription is opened.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> graphQLResponse) {

                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "1" from the device counts as success: after a 2 s success
                                // indication the dialog closes and the line is reloaded from the
                                // server, so the screen shows what the device stored.
                                if (graphQLResponse.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    }, 2000);
                                } else {
                                    // Any other reply shows failure and leaves the edited line on
                                    // screen without reloading.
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Binds every widget and builds the loading dialog; all later steps assume these references
     * are non-null.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_model = findViewById(R.id.tv_model);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_save = findViewById(R.id.btn_save);
        wv_setpoint = findViewById(R.id.wv_setpoint);
        btn_time = findViewById(R.id.btn_time);
        slide_y_chart_view = findViewById(R.id.slide_y_chart_view);
        ib_setting = findViewById(R.id.ib_setting);
        cb_add = findViewById(R.id.cb_add);
        cb_delete = findViewById(R.id.cb_delete);
        loaddingDialog = new LoaddingDialog(this);
    }


    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initData() {
        // The mac is both the subscription key in onResume and the device field of every request.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isPreset = getIntent().getBooleanExtra("isPreset", false);
        if (isPreset) {
            // A preset edit replaces "current" with the id passed in, which then appears in both
            // the load and save utility keys.
            presetId = getIntent().getStringExtra("presetId");
        }
        getData();
    }

    private void initDialog() {
        hydroProInitialSettingDialog = new HydroProInitialSettingDialog(this, tp_unit);
    }


    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Discards unsaved edits by redrawing from the last loaded setting, and turns off add and
        // delete modes. Before the first load succeeds only the modes are reset.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Demo mode closes the screen without saving anything.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(HydroProTempActivity.this, "Disconnected");
                    } else {
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Only send to the device when the line actually changed
                        if (map.get("points") != null && (hydroProUtilitySettingJsonBean == null || !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints()))) {
                            // isSave is set as the request is sent. The device's own result then
                            // arrives through the subscription opened in onResume.
                            isSave = true;
                            LambdaUtils.getInstance()
                                    .pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                                        @Override
                                        public void onResult(String result) {
                                            // On a request error isSave is cleared, so later
                                            // device replies on the subscription are ignored.
                                            if (result.startsWith("LambdaUtilsError:")) {
                                                isSave = false;
                                                loaddingDialog.lambdaError();
                                            }
                                        }
                                    });
                        } else {
                            // Nothing to send (points unchanged or empty): the countdown ends as a
                            // success at once and the dialog closes after 2 s.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                }
                            }, 2000);
                        }
                    }
                }
            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // The wheel text is a whole number in the current unit, and it becomes the Y of
                // the selected chart point.
                slide_y_chart_view.setMovePointY(Integer.parseInt(text));
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Tapping a point selects it: the wheel and time button show its values, and its
        // neighbours' X values are stored for the time popup.
        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String title, String time, int previousX, int nextX, String type) {
                previousTime = previousX;
                nextTime = nextX;
                wv_setpoint.setDefaultText(title);
                btn_time.setText(time);
            }

        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProInitialSettingDialog.show();
            }
        });

        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Add and delete are mutually exclusive. Unchecking the other box fires its own
                // listener with false, which switches its mode off on the chart.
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
            public void onConfirmClick(String type, String content) {
                if ("Time".equals(type)) {
                    // The popup returns four digits; for "0830" the button shows "08:30", and the
                    // unformatted string is converted by TimeUtil.Time2Min for the point's X.
                    btn_time.setText(new StringBuilder(content).insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(content));
                }
            }
        });

        hydroProInitialSettingDialog.setOnConfirmClickListener(new HydroProInitialSettingDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> SlideYChartPointList) {
                // The dialog's list replaces the whole line. The wheel and time button show its
                // first point, with Y and X rounded to whole numbers.
                wv_setpoint.setDefaultText(String.valueOf(Math.round(SlideYChartPointList.get(0).getY())));
                btn_time.setText(TimeUtil.Min2Time(Math.round(SlideYChartPointList.get(0).getX())));
                slide_y_chart_view.setLine(SlideYChartPointList);
                // Unlike setData, these neighbour values are not clamped at 0.
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 :Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 :Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });
    }

    /**
     * Shows the loading dialog and leaves it open until the setting arrives; on an error it hands
     * over to lambdaError rather than dismissing.
     */
    private void getData() {
        loaddingDialog.show();

        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        // Same utility key as setMapData, so the setting loaded here is the one a save overwrites.
        map.put("utility", "temper+above+" + presetId);
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The parsed bean must carry a points string, because setData splits it
                    // without a null check.
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });

    }

    private void setData() {
        // Switching on a String throws NullPointerException if tp_unit is null, so the intent must
        // supply it.
        switch (tp_unit) {
            case "C":
                // Celsius uses a 4 to 37 range with step 1 for both the wheel and the chart axis;
                // Fahrenheit below uses 40 to 100.
                wv_setpoint.setData(4, 37, 1);
                wv_setpoint.setTextUnit("℃");
                slide_y_chart_view.setYAxisMinAndMax(4, 37);
                slide_y_chart_view.setUnitY("℃");
                break;
            case "F":
                wv_setpoint.setData(40, 100, 1);
                wv_setpoint.setTextUnit("℉");
                slide_y_chart_view.setYAxisMinAndMax(40, 100);
                slide_y_chart_view.setUnitY("℉");
                break;

        }


        SlideYChartPointList.clear();
        // Each point: one prefix char, 4-digit time (HHmm), 4-digit temperature in tenths of °F
        String[] linePoints = hydroProUtilitySettingJsonBean.getPoints().split("-");
        for (int i = 0; i < linePoints.length; i++) {
            SlideYChartPoint SlideYChartPoint = new SlideYChartPoint();
            // Each "-" segment needs at least nine characters or substring throws. For a segment
            // with "0830" at 1–4 and "0725" at 5–8, time is "0830" and temp is "0725".
            String time = linePoints[i].substring(1, 5);
            String temp = linePoints[i].substring(5, 9);
            // Only the first point sets the wheel and time button, so the screen starts on the
            // first point of the line.
            if (i == 0) {
                switch (tp_unit) {
                    case "C":
                        // Integer division drops the tenths before conversion: "0725" gives 725 /
                        // 10 = 72, which is passed to ToolUtils.FToC for display.
                        wv_setpoint.setDefaultText(ToolUtils.FToC(Integer.parseInt(temp) / 10));
                        break;
                    case "F":
                        wv_setpoint.setDefaultText(String.valueOf(Integer.parseInt(temp) / 10));
                        break;
                }
                btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
            }

            SlideYChartPoint.setX(TimeUtil.Time2Min(time));
            switch (tp_unit) {
                case "C":
                    SlideYChartPoint.setY(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(temp) / 10)));
                    break;
                case "F":
                    // Fahrenheit stores the truncated whole degrees directly, so "0725" becomes Y
                    // = 72.
                    SlideYChartPoint.setY(Integer.parseInt(temp) / 10);
                    break;
            }
            SlideYChartPointList.add(SlideYChartPoint);
        }
        // setLine must run before the neighbour lookups, because getMovePointPrevious and
        // getMovePointNext read the line just set.
        slide_y_chart_view.setLine(SlideYChartPointList);
        // A missing neighbour gives 0. The previous X is also kept from going below 0.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
    }

    /**
     * Rebuilds the save request from the chart's current points, serialised in the current unit by
     * ToolUtils.getHydroProLineList2String. A null points value makes the Save handler skip
     * sending.
     */
    public void setMapData() {
        map.clear();
        map.put("mac", mac);
        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), tp_unit));
        map.put("utility", "temper+above+" + presetId);
        // "edit" is the operation sent with the same utility key getData reads.
        map.put("utilityOperation", "edit");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing the subscription here means device replies reach this screen only while it is
        // between onResume and onPause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass; all cleanup is done in onPause.
        super.onStop();
    }
}
