/*
 * Lets the user view and edit a humidity schedule, drawn as a line of time/level points, for one
 * device (by MAC) and one preset. The stored points are fetched through LambdaUtils in getData,
 * parsed in setData into the chart, the setpoint wheel and the time button, and then edited
 * through the wheel, time popup, add/delete checkboxes and initial-setting dialog. Save serializes
 * the chart points in setMapData and sends them only if they differ from what was loaded. The
 * device's answer arrives through the subscription opened in onResume and dropped in onPause; the
 * isSave flag links that reply to the pending save.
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

public class HydroProHumidActivity extends BaseActivity {

    private ImageButton ib_back;
    private Button btn_save;

    private CheckBox cb_add, cb_delete;

    private TextView tv_model;
    private Button btn_cancel;
    private WheelView wv_setpoint;
    private Button btn_time;
    private SlideYChartView slide_y_chart_view;
    private ImageButton ib_setting;

    private HydroProTimePopuWindow timePopuWindow;
    private HydroProInitialSettingDialog hydroProInitialSettingDialog;

    /**
     * Minutes of the chart points before and after the selected point, used as bounds for the time
     * popup; 0 when there is no such neighbour.
     */
    private int previousTime, nextTime;
    /**
     * Reused buffer that setData clears and refills on each load.
     */
    private ArrayList<SlideYChartPoint> SlideYChartPointList = new ArrayList<>();

    private String mac;
    /**
     * isSave is true only between a save request (unless it fails) and the device reply; the
     * subscription ignores replies at any other time.
     */
    private boolean isController, isConnect, isSave = false, isDemo;

    private LoaddingDialog loaddingDialog;

    /**
     * Last settings fetched from the server; null until the first successful getData, and used by
     * Cancel to restore the chart and by Save to detect changes.
     */
    private HydroProUtilitySettingJsonBean hydroProUtilitySettingJsonBean;

    /**
     * Save payload, rebuilt by setMapData on every save; separate from the local map in getData.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Stays "current" unless the intent marks this as a preset; it becomes the last part of the
     * "humid+above+..." utility key for both loading and saving.
     */
    private String presetId = "current";
    private boolean isPreset = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_humid);
        initView();
        initPopu();
        initDialog();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode never subscribes, so it never waits on device replies.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive when no save is pending are dropped.
                    if (isSave) {
                        // Cleared at once so that later replies are not taken as a second answer
                        // to the same save.
                        isSave = false;
                        // The callback may run off the main thread, and the dialog and Handler
                        // below touch the UI, so the work is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "1" is handled as success. After the 2 s result display, getData
                                // reloads the settings so the screen and the stored bean match
                                // what the device accepted. Any other reply shows failure and
                                // leaves the edited chart as it is.
                                if (response.getData().getTReply().equals("1")) {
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

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_model = (TextView) findViewById(R.id.tv_model);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_save = (Button) findViewById(R.id.btn_save);
        wv_setpoint = (WheelView) findViewById(R.id.wv_setpoint);
        btn_time = (Button) findViewById(R.id.btn_time);
        slide_y_chart_view = (SlideYChartView) findViewById(R.id.slide_y_chart_view);
        ib_setting = (ImageButton) findViewById(R.id.ib_setting);
        cb_add = (CheckBox) findViewById(R.id.cb_add);
        cb_delete = (CheckBox) findViewById(R.id.cb_delete);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
    }

    private void initDialog() {
        hydroProInitialSettingDialog = new HydroProInitialSettingDialog(this, "Humid");
    }


    private void initData() {
        mac = getIntent().getStringExtra("mac");
        isController = getIntent().getBooleanExtra("isController", false);
        // Defaults to true, so an intent without this extra still allows saving.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isPreset = getIntent().getBooleanExtra("isPreset", false);
        if (isPreset) {
            presetId = getIntent().getStringExtra("presetId");
        }
        getData();
    }


    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Discards edits by rebuilding the chart from the last loaded settings, if any were
            // loaded, and leaves both add and delete modes.
            @Override
            public void onClick(View view) {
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
                // Demo mode only closes the screen; nothing is sent.
                if (isDemo){
                    finish();
                    return;
                }
                if (isConnect) {

                    loaddingDialog.startCountDown();
                    setMapData();

                    // A request goes out only if there are serialized points and they differ from
                    // the loaded points, or nothing was loaded. Otherwise the countdown is stopped
                    // as a success and closed after 2 s without contacting the device.
                    if (map.get("points") != null && (hydroProUtilitySettingJsonBean == null || !map.get("points").equals(hydroProUtilitySettingJsonBean.getPoints()))) {

                        // From now on the subscription treats the next reply as the answer to
                        // this save.
                        isSave = true;
                        // The callback handles only a failed Lambda call, which clears isSave and
                        // shows the error. The save's real outcome comes through the subscription
                        // reply.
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
                        Handler mHandler = new Handler();
                        loaddingDialog.stopCountDown(true);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 2000);
                    }
                }else {
                    ToastUtil.showShort(HydroProHumidActivity.this, "Disconnected");
                }
            }
        });

        wv_setpoint.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // The wheel text is a whole-number level, applied as the Y value of the chart's
                // selected point.
                slide_y_chart_view.setMovePointY(Integer.parseInt(text));
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The neighbour minutes bound the time the popup offers, next to the button's
                // current "HH:MM" text.
                timePopuWindow.setData("Time", "Time", btn_time.getText().toString(), previousTime, nextTime);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        slide_y_chart_view.setOnCircleClickListener(new SlideYChartView.OnCircleClickListener() {
            @Override
            public void onItemClick(String level, String time, int previousMinute, int nextMinute, String week) {
                // Tapping a chart point stores its neighbours' minutes for the time popup and
                // shows the point's level and time in the wheel and button.
                previousTime = previousMinute;
                nextTime = nextMinute;
                wv_setpoint.setDefaultText(level);
                btn_time.setText(time);
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroProInitialSettingDialog.show();
            }
        });

        cb_add.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Add and delete are mutually exclusive. Unchecking the other box fires its
                    // own listener with false, which turns that chart mode off.
                    if (cb_delete.isChecked()) {
                        cb_delete.setChecked(false);
                    }
                }
                slide_y_chart_view.setIsAdd(isChecked);
            }
        });

        cb_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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
            public void onConfirmClick(String title, String result) {
                //设置时间
                if ("Time".equals(title)) {
                    // The popup returns "HHMM". Inserting ":" at index 2 turns "0830" into "08:30"
                    // for display, while the raw string is converted to minutes for the X
                    // position.
                    btn_time.setText(new StringBuilder(result).insert(2, ":").toString());
                    slide_y_chart_view.setMovePointX(TimeUtil.Time2Min(result));
                }

            }
        });

        hydroProInitialSettingDialog.setOnConfirmClickListener(new HydroProInitialSettingDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ArrayList<SlideYChartPoint> points) {
                // The whole line is replaced by the dialog's points, and the first point drives
                // the wheel and time button, as in setData.
                wv_setpoint.setDefaultText(String.valueOf(Math.round(points.get(0).getY())));
                btn_time.setText(TimeUtil.Min2Time(Math.round(points.get(0).getX())));
                slide_y_chart_view.setLine(points);
                // Neighbour minutes are re-read after setLine because the selected point may have
                // changed.
                previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.round(slide_y_chart_view.getMovePointPrevious().getX());
                nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());
            }
        });
    }

    private void getData() {

        // The dialog stays up until the fetch finishes: it is dismissed on success or switched to
        // its error state on failure.
        loaddingDialog.show();

        // Local map, so a load never overwrites the save payload held in the field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("utility", "humid+above+" + presetId);

        LambdaUtils.getInstance().pro_hydro_get_utility_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // Replaces the stored settings, so Cancel and the Save comparison then use the
                    // freshly fetched points.
                    hydroProUtilitySettingJsonBean = new Gson().fromJson(result, HydroProUtilitySettingJsonBean.class);
                    setData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void setData() {
        // Rebuilds the wheel's values on each load before a default is chosen from the first
        // point.
        wv_setpoint.setData(20, 100, 1);

        SlideYChartPointList.clear();
        // The points string is split on "-". Each segment must have at least 9 characters, or
        // substring throws. Characters 1–4 are the time "HHMM", and characters 5–8 are the level
        // in tenths.
        String[] points = hydroProUtilitySettingJsonBean.getPoints().split("-");
        for (int i = 0; i < points.length; i++) {
            SlideYChartPoint slideYChartPoint = new SlideYChartPoint();
            String t = points[i].substring(1, 5);
            String h = points[i].substring(5, 9);
            if (i == 0) {
                // Integer division truncates, so "0655" becomes 65. The first segment also sets
                // the wheel and the time button, so that point starts selected in the controls.
                wv_setpoint.setDefaultText(String.valueOf(Integer.parseInt(h) / 10));
                btn_time.setText(new StringBuilder(t).insert(2, ":").toString());
            }
            slideYChartPoint.setX(TimeUtil.Time2Min(t));
            slideYChartPoint.setY(Integer.parseInt(h) / 10);
            SlideYChartPointList.add(slideYChartPoint);
        }

        slide_y_chart_view.setLine(SlideYChartPointList);
        // The previous neighbour's minute is clamped to at least 0; the next one is used as is.
        previousTime = slide_y_chart_view.getMovePointPrevious() == null ? 0 : Math.max(Math.round(slide_y_chart_view.getMovePointPrevious().getX()), 0);
        nextTime = slide_y_chart_view.getMovePointNext() == null ? 0 : Math.round(slide_y_chart_view.getMovePointNext().getX());

    }

    public void setMapData() {
        map.clear();
        map.put("mac", mac);
        // The chart's current points are serialized back into the string form sent to the device,
        // and Save compares that string to the loaded points.
        map.put("points", ToolUtils.getHydroProLineList2String(slide_y_chart_view.getPoints(), "Humid"));
        map.put("utility", "humid+above+" + presetId);
        // Marks the request as an edit of the existing humidity utility for this preset.
        map.put("utilityOperation", "edit");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscription is dropped on pause and re-made in onResume, so device replies that arrive
        // while paused are not seen.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
