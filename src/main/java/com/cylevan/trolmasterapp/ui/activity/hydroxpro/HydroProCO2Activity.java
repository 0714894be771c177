/*
 * Lets the user view and edit a device's CO2 curve, a list of time/value points drawn on a chart,
 * and send it back. getData fetches the setting string through LambdaUtils, and setData splits it
 * into chart points. The wheel, time popup, initial-setting dialog and add/delete boxes then edit
 * the chart in place. Save turns the chart into the shared map and sends it only if it changed.
 * The device's answer comes back through the subscription opened in onResume; isSave gates that
 * answer, and a success reloads the curve.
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

public class HydroProCO2Activity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_model;
    private boolean isDemo;
    private String mac;
    private WheelView wv_setpoint;
    private Button btn_time;
    private SlideYChartView slide_y_chart_view;
    private Button btn_cancel;
    private Button btn_save;
    /**
     * Reused across reloads; setData clears it before refilling it and handing it to the chart.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();
    /**
     * Time values of the selected point's neighbours, refreshed on circle clicks and after each
     * setLine, and handed to the time popup; 0 when a neighbour is absent.
     */
    private int previousTime;
    private int nextTime;
    private HydroProTimePopuWindow timePopuWindow;
    private ImageButton ib_setting;
    private HydroProInitialSettingDialog hydroProInitialSettingDialog;
    private CheckBox cb_add;
    private CheckBox cb_delete;
    /**
     * Last setting loaded by getData; it stays null until the first successful reply, and both
     * Cancel and Save compare against it.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;
    private boolean isPreset;
    private LoaddingDialog loaddingDialog;
    private boolean isController;
    private boolean isConnect;
    /**
     * True only between sending a save and handling the first subscription reply, so replies
     * arriving at other times change nothing.
     */
    private boolean isSave = false;
    /**
     * Request body for saves, rebuilt by setMapData each time; getData builds its own local map
     * instead.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Third part of the utility key in both requests; it stays "current" unless the screen was
     * opened with isPreset.
     */
    private String presetId = "current";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_co2);
        // initView must run first because it creates loaddingDialog, which getData shows from
        // initData; initClick runs last since it attaches listeners to the popup and dialog built
        // just before it.
        initView();
        initPopu();
        initDialog();
        initData();
        initClick();
    }

    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initDialog() {
        hydroProInitialSettingDialog = new HydroProInitialSettingDialog(this, "CO2");
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isPreset = getIntent().getBooleanExtra("isPreset", false);
        // With isPreset, the key becomes "co2+above+" followed by the presetId extra; otherwise
        // the "current" curve is requested and saved.
        if (isPreset) {
            presetId = getIntent().getStringExtra("presetId");
        }
        getData();

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redraws from the last loaded bean, discarding unsaved chart edits. Before a
                // completed getData there is no bean, and the chart is left as it is.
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
                // Demo mode closes the screen without sending anything.
                if (isDemo) {
                    finish();
                    return;
                } else if (!isConnect) {
                    ToastUtil.showShort(HydroProCO2Activity.this, "Disconnected");
                    return;
                } else {
                    // The countdown starts before the comparison; each path below ends it, through
                    // stopCountDown, lambdaError or the reply handler in onResume.
                    loaddingDialog.startCountDown();
                    setMapData();
                    // Sends only when the serialized chart differs from the loaded string. An
                    // unchanged curve skips the request and shows success for 2 seconds. If nothing
                    // was loaded, or the loaded points were null, any non-null string counts as
                    // changed.
                    if (map.get("points") != null && (hydroProUtilitySettingJsonBean == null || !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints()))) {
                        // Arms the handler set up in onResume; replies that arrive while isSave is
                        // false are ignored. After a Lambda error it is false again, so no reply is
                        // awaited.
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only the error prefix is handled here; a normal result is
                                // ignored because success or failure is reported by the device
                                // reply in onResume.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        loaddingDialog.stopCountDown(true);
                        // Same 2-second success display as a confirmed save, but with no reload,
                        // since nothing was sent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 2000);
                    }
                }
            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String item) {
            }

            @Override
            public void endSelect(int id, String item) {
                // The chosen wheel item text is parsed as an integer and becomes the selected
                // point's Y value.
                slide_y_chart_view.setMovePointY(Integer.parseInt(item));
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current button text and the neighbour times stored by the last circle
                // click, so the popup receives the selected point's time and its neighbours'
                // times.
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String y, String xTime, int previous, int next, String nextTimeText) {
                // Tapping a point copies its Y into the wheel and its time into the button, and
                // keeps its neighbours' times for the next time popup.
                previousTime = previous;
                nextTime = next;
                wv_setpoint.setDefaultText(y);
                btn_time.setText(xTime);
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
                // Checking one box unchecks the other, whose own listener then turns its chart
                // mode off, so add mode and delete mode are never on together.
                if (isChecked) {
                    if (cb_delete.isChecked()) {
                        cb_delete.setChecked(false);
                    }
                }
                slide_y_chart_view.setIsAdd(isChecked);
            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cb_add.isChecked()) {
                        cb_add.setChecked(false);
                    }
                }
                slide_y_chart_view.setIsDelete(isChecked);
            }
        });

        timePopuWindow.setOnConfirmClickListener(new HydroProTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String type, String time) {
                // Only "Time" confirmations are handled; for example, a popup time of 0830 becomes
                // the label 08:30 and is converted by Time2Min into the point's X.
                if ("Time".equals(type)) {
                    btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(time));
                }
            }
        });

        hydroProInitialSettingDialog.setOnConfirmClickListener(new HydroProInitialSettingDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> pointList) {
                // Shows the first point of the chosen curve, so the list must have at least one
                // element; the neighbour times are read back after setLine, as in setData but
                // without clamping the previous time to 0.
                wv_setpoint.setDefaultText(String.valueOf(Math.round(pointList.get(0).getY())));
                btn_time.setText(TimeUtil.Min2Time(Math.round(pointList.get(0).getX())));
                slide_y_chart_view.setLine(pointList);
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });
    }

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
        // The loading dialog is built together with the views because getData and both save paths
        // use it.
        loaddingDialog = new LoaddingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only real devices subscribe; in demo mode the save button finishes before anything is
        // sent.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> result) {
                    // isSave is cleared at once so only the first reply after a save is acted on,
                    // and the dialog and Handler work is posted to the main thread.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: after 2 seconds the dialog
                                // closes and getData reloads the curve, so the saved string
                                // becomes the new base for comparison. Any other reply shows the
                                // failure state and leaves the local edits on the chart.
                                if (result.getData().getTReply().equals("1")) {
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribes whenever the screen leaves the foreground; onResume subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void getData() {
        loaddingDialog.show();
        // A local map, separate from the field used for saves, so a reload leaves a pending save
        // body untouched.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("utility", "co2+above+" + presetId);
        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The parsed bean replaces the previous one before setData draws it, and the
                    // dialog closes only after drawing.
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 初始化曲线数据并展示
     */
    private void setData() {
        wv_setpoint.setData(300, 6000, 1);
        SlideYChartPointList.clear();
        String[] data;
        // A null points string yields no segments, so the chart gets an empty line and the wheel
        // and time button keep their old text.
        if (hydroProUtilitySettingJsonBean.getPoints() != null) {
            data = hydroProUtilitySettingJsonBean.getPoints().split("-");
        } else {
            data = new String[]{};
        }
        for (int i = 0; i < data.length; i++) {
            SlideYChartPoint p = new SlideYChartPoint();
            // Each dash-separated segment skips its first character, takes characters 1 to 4 as
            // the time and 5 to 8 as the value, and so must be at least 9 characters long. For
            // example, a segment whose characters 1 to 8 are 08301200 gives time 0830, shown as
            // 08:30, and Y 1200.
            String time = data[i].substring(1, 5);
            String value = data[i].substring(5, 9);
            // Only the first segment fills the wheel and the time button.
            if (i == 0) {
                wv_setpoint.setDefaultText(value);
                btn_time.setText(new StringBuilder(time).insert(2, ":").toString());
            }
            p.setX(TimeUtil.Time2Min(time));
            p.setY(Integer.parseInt(value));
            SlideYChartPointList.add(p);
        }
        slide_y_chart_view.setLine(SlideYChartPointList);
        // Neighbour times of the chart's selected point once the new line is set; a missing
        // neighbour gives 0, and a negative previous X is clamped to 0.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
    }

    public void setMapData() {
        map.clear();
        map.put("mac", mac);
        // The chart's current points are turned into a string by ToolUtils with the "CO2" type;
        // the save listener compares this string with the loaded one to decide whether to send.
        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), "CO2"));
        map.put("utility", "co2+above+" + presetId);
        map.put("utilityOperation", "edit");
    }
}
