/*
 * Lets a user view and change the settings of one line, "1" or "2", of a device identified by its
 * mac: on and off times, a start and end time inside them, a power value with a dimming range
 * below it, a dimming time, two temperature limits and a simulation value. onCreate finds the
 * views, builds three reusable popups, reads the intent extras and wires the listeners. Each
 * onStart then loads the settings into a bean, from fixed JSON in demo mode or through
 * LambdaUtils, and setData copies that bean to the views. The views hold all edits while the
 * listeners keep the values consistent with each other. Save reads the views back, rescales them
 * and posts them, and a subscription reply that arrives while isSave is set closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.CloudLightSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProCloudControlTimePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

import java.util.HashMap;

public class CloudLightSettingActivity extends BaseActivity {
    /**
     * Read once from the intent extras in initData; isConnect defaults to true when its extra is
     * absent, the other two to false. isDemo replaces the network load and save with local
     * behaviour, and isController decides whether the save button is visible.
     */
    private boolean isDemo, isController, isConnect;
    /**
     * number selects which bean fields and map keys are used and must be "1" or "2" for anything
     * to be shown or saved; a null number throws at the first switch on it. unit must be "F" or
     * "C" for the temperature rows to be filled.
     */
    private String light_cloud, mac, number, unit;
    /**
     * One dialog serves both requests: the load uses show and dismiss, while the save uses the
     * countdown that the subscription reply stops.
     */
    private LoaddingDialog loaddingDialog;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroProCloudControlTimePopuWindow hydroProCloudControlTimePopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    /**
     * Holds both lines' fields as strings; it stays null until a load succeeds, and save sends
     * nothing while it is null.
     */
    private CloudLightSettingJsonBean cloudLightSettingJsonBean;

    private ImageButton ib_back, ib_info, ib_reduce_auto, ib_add_auto, ib_reduce_dimming, ib_add_dimming;
    private TextView tv_number, tv_name, tv_auto, tv_dimming_number, tv_start_number, tv_start_unit, tv_turn_number, tv_turn_unit, tv_simulation_number;
    private Button btn_on, btn_off, btn_cloud_start, btn_cloud_end, btn_save;
    private CircularSeekBar sb_auto;
    private SeekRangeBar sb_range;
    private LinearLayout ll_dimming_time, ll_start_dimming, ll_turn_off, ll_simulation;

    private String type;
    /**
     * Reused for both requests, so keys put there by an earlier load or save stay in it and go out
     * again with the next request.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Set just before the save post, and cleared either by an error result or by the first
     * subscription reply that acts on it.
     */
    private boolean isSave = false;

    /**
     * Call order matters here: views must be found before initData sets their text and visibility,
     * and both views and popups must exist before initClick attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_light_setting);
        initView();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Runs on every start, including a return from the info screen, so the fetched values replace
     * whatever is on screen, including edits not yet saved.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getData();
    }

    /**
     * Listens for device replies by mac only while the activity is resumed; demo mode has no
     * device to listen to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // The subscription reply is taken as the device's confirmation of a save. It
                    // is acted on only after the post has set isSave, and the flag is
                    // cleared at once so later replies do not close the screen a second time.
                    if (isSave) {
                        isSave = false;
                        // Posted through runOnUiThread so the dialog and the Handler below are
                        // used on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The countdown stops at once; the dialog is dismissed and the
                                // activity finished 2000 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failed subscription is only logged, and a pending isSave stays set.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Fills the bean and then the views. Demo mode parses fixed JSON right away; otherwise the
     * request is issued from a new thread and setData is called from its callback.
     */
    private void getData() {
        if (isDemo) {
            // Fixed sample holding both lines' fields, so either number works without a device.
            cloudLightSettingJsonBean = new Gson().fromJson("{\"cloud_Line1_On\":\"08:00\",\"cloud_Line1_Off\":\"17:00\",\"cloud_Line1_Dimming\":\"840\",\"cloud_Line1_Power\":\"850\",\"mac\":\"Mac\",\"cloud_Line1_Dimming_Time\":\"32\",\"cloud_Line1_Shutdown\":\"900\",\"cloud_Line1_EndAt\":\"08:00\",\"cloud_Line1_Sun\":\"0\",\"cloud_Line1_StartAt\":\"00:00\",\"cloud_Line1_Dimming_Range\":\"850\",\"line_type\":\"29\",\"cloud_Line2_Power\":\"850\",\"cloud_Line2_Dimming_Range\":\"2122869960\",\"cloud_Line2_On\":\"08:00\",\"cloud_Line2_Dimming\":\"840\",\"cloud_Line2_Dimming_Time\":\"32\",\"cloud_Line2_StartAt\":\"\",\"cloud_Line2_Sun\":\"0\",\"cloud_Line2_Off\":\"17:00\",\"cloud_Line2_EndAt\":\"\",\"cloud_Line2_Shutdown\":\"900\"}", CloudLightSettingJsonBean.class);
            setData();
        } else {
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // mac and type come from initData, which onCreate has run before onStart.
                    map.put("mac", mac);
                    map.put("type", type);
                    LambdaUtils.getInstance().plus_hydro_get_lines(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // LambdaUtils reports failures as a result string with this prefix
                            // instead of JSON; the dialog shows the error, and the bean keeps its
                            // previous value, which is null on the first load.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                // Gson fills the bean from the response JSON; setData then reads
                                // only the current line's fields from it.
                                cloudLightSettingJsonBean = new Gson().fromJson(result, CloudLightSettingJsonBean.class);
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Copies the chosen line's fields into the views. Stored power, dimming range and temperatures
     * are ten times the shown values, so each is divided by 10 with integer division: a power of
     * "850" shows 85 and sets the range bar's max to 85, and "855" also shows 85. An empty or
     * non-numeric field throws NumberFormatException.
     */
    private void setData() {
        switch (number) {
            case "1":
                btn_on.setText(cloudLightSettingJsonBean.getCloud_Line1_On());
                btn_off.setText(cloudLightSettingJsonBean.getCloud_Line1_Off());
                btn_cloud_start.setText(cloudLightSettingJsonBean.getCloud_Line1_StartAt());
                btn_cloud_end.setText(cloudLightSettingJsonBean.getCloud_Line1_EndAt());
                // The circular bar gets the float quotient, 85.5 for "855", while the label gets
                // the truncated int.
                sb_auto.setProgress(Float.parseFloat(cloudLightSettingJsonBean.getCloud_Line1_Power()) / 10);
                tv_auto.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Power()) / 10));
                // The dimming range is bounded by the power value, the same rule the sb_auto
                // listener keeps while editing.
                sb_range.setMax(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Power()) / 10);
                sb_range.setProgress(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Dimming_Range()) / 10);
                // Dimming time is shown as stored, without scaling.
                tv_dimming_number.setText(cloudLightSettingJsonBean.getCloud_Line1_Dimming_Time());
                switch (unit) {
                    case "F":
                        tv_start_unit.setText("℉");
                        tv_turn_unit.setText("℉");
                        // Temperatures are stored in Fahrenheit tenths; the F case shows them
                        // divided by 10, so "840" appears as 84.
                        tv_start_number.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Dimming()) / 10));
                        tv_turn_number.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Shutdown()) / 10));
                        break;
                    case "C":
                        tv_start_unit.setText("℃");
                        tv_turn_unit.setText("℃");
                        // For Celsius the whole Fahrenheit value is converted through
                        // ToolUtils.FToC; save reverses this with CToF.
                        tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Dimming()) / 10));
                        tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line1_Shutdown()) / 10));
                        break;
                }
                // The simulation value is shown as stored, without scaling.
                tv_simulation_number.setText(cloudLightSettingJsonBean.getCloud_Line1_Sun());
                break;
            case "2":
                btn_on.setText(cloudLightSettingJsonBean.getCloud_Line2_On());
                btn_off.setText(cloudLightSettingJsonBean.getCloud_Line2_Off());
                btn_cloud_start.setText(cloudLightSettingJsonBean.getCloud_Line2_StartAt());
                btn_cloud_end.setText(cloudLightSettingJsonBean.getCloud_Line2_EndAt());
                sb_auto.setProgress(Float.parseFloat(cloudLightSettingJsonBean.getCloud_Line2_Power()) / 10);
                tv_auto.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Power()) / 10));
                sb_range.setMax(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Power()) / 10);
                sb_range.setProgress(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Dimming_Range()) / 10);
                tv_dimming_number.setText(cloudLightSettingJsonBean.getCloud_Line2_Dimming_Time());
                switch (unit) {
                    case "F":
                        tv_start_unit.setText("℉");
                        tv_turn_unit.setText("℉");
                        tv_start_number.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Dimming()) / 10));
                        tv_turn_number.setText(String.valueOf(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Shutdown()) / 10));
                        break;
                    case "C":
                        tv_start_unit.setText("℃");
                        tv_turn_unit.setText("℃");
                        tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Dimming()) / 10));
                        tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(cloudLightSettingJsonBean.getCloud_Line2_Shutdown()) / 10));
                        break;
                }
                tv_simulation_number.setText(cloudLightSettingJsonBean.getCloud_Line2_Sun());
                break;
        }
    }

    /**
     * Looks up every view once; the dialog is also built here because getData needs it in onStart.
     */
    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ib_info = (ImageButton) findViewById(R.id.ib_info);
        btn_on = (Button) findViewById(R.id.btn_on);
        btn_off = (Button) findViewById(R.id.btn_off);
        btn_cloud_start = (Button) findViewById(R.id.btn_cloud_start);
        btn_cloud_end = (Button) findViewById(R.id.btn_cloud_end);
        sb_auto = (CircularSeekBar) findViewById(R.id.sb_auto);
        tv_auto = (TextView) findViewById(R.id.tv_auto);
        ib_reduce_auto = (ImageButton) findViewById(R.id.ib_reduce_auto);
        ib_add_auto = (ImageButton) findViewById(R.id.ib_add_auto);
        sb_range = (SeekRangeBar) findViewById(R.id.sb_range);
        ib_reduce_dimming = (ImageButton) findViewById(R.id.ib_reduce_dimming);
        ib_add_dimming = (ImageButton) findViewById(R.id.ib_add_dimming);
        ll_dimming_time = (LinearLayout) findViewById(R.id.ll_dimming_time);
        tv_dimming_number = (TextView) findViewById(R.id.tv_dimming_number);
        ll_start_dimming = (LinearLayout) findViewById(R.id.ll_start_dimming);
        tv_start_number = (TextView) findViewById(R.id.tv_start_number);
        tv_start_unit = (TextView) findViewById(R.id.tv_start_unit);
        ll_turn_off = (LinearLayout) findViewById(R.id.ll_turn_off);
        tv_turn_number = (TextView) findViewById(R.id.tv_turn_number);
        tv_turn_unit = (TextView) findViewById(R.id.tv_turn_unit);
        ll_simulation = (LinearLayout) findViewById(R.id.ll_simulation);
        tv_simulation_number = (TextView) findViewById(R.id.tv_simulation_number);
        btn_save = (Button) findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Each popup is created once and reused; initClick sets its data on every opening and
     * registers one result listener per popup.
     */
    private void initPopu() {
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(CloudLightSettingActivity.this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(CloudLightSettingActivity.this);
        hydroProCloudControlTimePopuWindow = new HydroProCloudControlTimePopuWindow(CloudLightSettingActivity.this);
    }

    /**
     * Reads the intent extras and sets the header and request type; a number other than "1" or "2"
     * leaves type null and the header unchanged.
     */
    private void initData() {
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // The line number arrives under the "Type" extra.
        number = getIntent().getStringExtra("Type");
        light_cloud = getIntent().getStringExtra("light_cloud");
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        // Only a controller sees the save button; INVISIBLE keeps its space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(getString(R.string.group) + " " + light_cloud);
        switch (number) {
            case "1":
                tv_number.setText(getString(R.string.line) + " 1 " + getString(R.string.setting));
                type = "28";
                break;
            case "2":
                tv_number.setText(getString(R.string.line) + " 2 " + getString(R.string.setting));
                type = "29";
                break;
        }
    }

    /**
     * Wires the buttons to three popups and applies each popup's result back to the views. The
     * views themselves hold the edited state; nothing is written to the bean, and save reads the
     * views directly.
     */
    private void initClick() {
        ib_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ib_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CloudLightSettingActivity.this, HydroPlusCloudLightInfoActivity.class));
            }
        });
        btn_on.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is the key the result listener switches on; the popup opens
                // at the button's current time.
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On", getString(R.string.light_on), btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_off.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off", getString(R.string.light_off), btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_cloud_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The earliest allowed start is the Light On time moved forward by the simulation
                // value, and the latest is the current End at; both are split at the colon before
                // being passed to the popup.
                String[] min = TimeUtil.getDateAfterTime(btn_on.getText().toString().trim(), Integer.parseInt(tv_simulation_number.getText().toString().trim())).split(":");
                String[] max = btn_cloud_end.getText().toString().trim().split(":");
                hydroProCloudControlTimePopuWindow.setData("Start at", "Start at", btn_cloud_start.getText().toString(), min, max);
                hydroProCloudControlTimePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_cloud_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the start case: the latest allowed end is Light Off moved back by the
                // simulation value, and the earliest is the current Start at.
                String[] max = TimeUtil.getDateAfterTime(btn_off.getText().toString().trim(), -Integer.parseInt(tv_simulation_number.getText().toString().trim())).split(":");
                String[] min = btn_cloud_start.getText().toString().trim().split(":");
                hydroProCloudControlTimePopuWindow.setData("End at", "End at", btn_cloud_end.getText().toString(), min, max);
                hydroProCloudControlTimePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // After a new on or off time, start and end are pulled back inside the on to off window,
        // and the simulation and dimming values are capped to what the window allows.
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name, String time, int position) {
                switch (name) {
                    case "Light On":
                        btn_on.setText("" + time);
                        break;
                    case "Light Off":
                        btn_off.setText("" + time);
                        break;
                }
                // When on equals off there is no span to test against, so start and end are simply
                // set to on and off.
                if (btn_on.getText().toString().trim().equals(btn_off.getText().toString().trim())) {
                    btn_cloud_start.setText(btn_on.getText().toString().trim());
                    btn_cloud_end.setText(btn_off.getText().toString().trim());
                } else {
                    // A start or end that TimeUtil.isTimeInRange places outside the new window is
                    // reset to that window's edge.
                    if (!TimeUtil.isTimeInRange(btn_on.getText().toString().trim(), btn_off.getText().toString().trim(), btn_cloud_start.getText().toString().trim())) {
                        btn_cloud_start.setText(btn_on.getText().toString().trim());
                    }
                    if (!TimeUtil.isTimeInRange(btn_on.getText().toString().trim(), btn_off.getText().toString().trim(), btn_cloud_end.getText().toString().trim())) {
                        btn_cloud_end.setText(btn_off.getText().toString().trim());
                    }
                }
                // The TimeUtil.getGap value is divided by 120000 to give the cap, and only a
                // result from 0 to 59 is applied: a gap of 3600000 gives 30, so a simulation of 45
                // becomes 30.
                int simGap = TimeUtil.getGap(btn_on.getText().toString().trim(), btn_off.getText().toString().trim(), "HH:mm") / 120000;
                if (simGap < 60 && simGap >= 0) {
                    if (Integer.parseInt(tv_simulation_number.getText().toString().trim()) > simGap) {
                        tv_simulation_number.setText(String.valueOf(simGap));
                    }
                }
                // The same cap is applied to the dimming time over the start to end window, which
                // may have just changed above.
                int dimGap = TimeUtil.getGap(btn_cloud_start.getText().toString().trim(), btn_cloud_end.getText().toString().trim(), "HH:mm") / 120000;
                if (dimGap < 60 && dimGap >= 0) {
                    if (Integer.parseInt(tv_dimming_number.getText().toString().trim()) > dimGap) {
                        tv_dimming_number.setText(String.valueOf(dimGap));
                    }
                }
            }
        });
        // The time popup returns digits without a colon, and inserting one at index 2 turns a
        // value such as "0830" into "08:30".
        hydroProCloudControlTimePopuWindow.setOnConfirmClickListener(new HydroProCloudControlTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String time) {
                switch (title) {
                    case "Start at":
                        btn_cloud_start.setText(new StringBuilder(time).insert(2, ":").toString());
                        break;
                    case "End at":
                        btn_cloud_end.setText(new StringBuilder(time).insert(2, ":").toString());
                        break;
                }
                // A moved start or end can shrink the window, so the dimming time is capped again
                // under the same 0 to 59 rule.
                int gap = TimeUtil.getGap(btn_cloud_start.getText().toString().trim(), btn_cloud_end.getText().toString().trim(), "HH:mm") / 120000;
                if (gap < 60 && gap >= 0) {
                    if (Integer.parseInt(tv_dimming_number.getText().toString().trim()) > gap) {
                        tv_dimming_number.setText(String.valueOf(gap));
                    }

                }
            }
        });
        // Power bounds the dimming range: the label and range max follow the dial, and a range
        // above the new power is pulled down, so a range of 70 with the power dragged to 60
        // becomes 60.
        sb_auto.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                tv_auto.setText(String.valueOf((int) progress));
                sb_range.setMax((int) progress);
                if (sb_range.getProgress() > (int) progress) {
                    sb_range.setProgress((int) progress);
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar circularSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar circularSeekBar) {

            }
        });
        ib_reduce_auto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps down by one but never below the dial's minimum; the add button mirrors
                // this at the maximum.
                sb_auto.setProgress(sb_auto.getProgress() > sb_auto.getMin() ? sb_auto.getProgress() - 1 : sb_auto.getProgress());
            }
        });
        ib_add_auto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sb_auto.setProgress(sb_auto.getProgress() < sb_auto.getMax() ? sb_auto.getProgress() + 1 : sb_auto.getProgress());
            }
        });
        ib_reduce_dimming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range bar steps between 0 and its max, which tracks the power value.
                sb_range.setProgress(sb_range.getProgress() > 0 ? sb_range.getProgress() - 1 : sb_range.getProgress());
            }
        });
        ib_add_dimming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sb_range.setProgress(sb_range.getProgress() < sb_range.getMax() ? sb_range.getProgress() + 1 : sb_range.getProgress());
            }
        });
        ll_dimming_time.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup spans 0 up to the start to end cap when that cap is 0 to 59, and 0 to
                // 30 otherwise, in steps of 1.
                int gap = TimeUtil.getGap(btn_cloud_start.getText().toString().trim(), btn_cloud_end.getText().toString().trim(), "HH:mm") / 120000;
                if (gap < 60 && gap >= 0) {
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Time", tv_dimming_number.getText().toString(), "min", 0, gap, 1);
                } else {
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Time", tv_dimming_number.getText().toString(), "min", 0, 30, 1);
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_start_dimming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start Dimming must stay below the turn-off value: its upper limit is the
                // turn-off value minus 5 in ℉ or minus 3 in ℃, so a turn-off of 90℉ allows 50 to
                // 85.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℉", 50, Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℃", 10, Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_turn_off.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The turn-off value must stay above Start Dimming by the same gap, up to 120℉ or
                // 48℃; a start of 84℉ allows 89 to 120.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℉", Integer.parseInt(tv_start_number.getText().toString()) + 5, 120, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℃", Integer.parseInt(tv_start_number.getText().toString()) + 3, 48, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ll_simulation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Simulation uses the on to off window with the same 0 to 59 rule, and falls back
                // to 0 to 30 otherwise.
                int gap = TimeUtil.getGap(btn_on.getText().toString().trim(), btn_off.getText().toString().trim(), "HH:mm") / 120000;
                if (gap < 60 && gap >= 0) {
                    hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, gap, 1);
                } else {
                    hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, 30, 1);
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Applies the value from the settings popup; the title passed to setData decides which
        // view changes.
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String value) {
                switch (title) {
                    case "Dimming Time":
                        tv_dimming_number.setText(value);
                        break;
                    case "Start Dimming":
                        tv_start_number.setText(value);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(value);
                        break;
                    case "Simulation":
                        // A larger simulation value moves start and end inward: a start lying
                        // between on and the shifted on time is moved to the shifted time, and an
                        // end lying between the shifted off time and off is moved likewise.
                        String on = btn_on.getText().toString().trim();
                        String off = btn_off.getText().toString().trim();
                        String start = btn_cloud_start.getText().toString().trim();
                        String end = btn_cloud_end.getText().toString().trim();
                        String new_start = TimeUtil.getDateAfterTime(on, Integer.parseInt(value));
                        String new_end = TimeUtil.getDateAfterTime(off, -Integer.parseInt(value));
                        if (TimeUtil.isTimeInRange(on, new_start, start)) {
                            btn_cloud_start.setText(new_start);
                        }
                        if (TimeUtil.isTimeInRange(new_end, off, end)) {
                            btn_cloud_end.setText(new_end);
                        }
                        tv_simulation_number.setText(value);
                        break;
                }
            }
        });
        // Save reads every value back from the views, scales it to the stored form and posts it;
        // demo mode just closes, and a disconnected device only gets a toast.
        btn_save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // Nothing is sent until a load has filled the bean.
                        if (cloudLightSettingJsonBean == null) {
                            return;
                        }
                        loaddingDialog.startCountDown();
                        map.put("platform", "app");
                        map.put("mac", mac);
                        map.put("line_", type);
                        switch (number) {
                            case "1":
                                map.put("cloud_Line1_On", btn_on.getText().toString().trim());
                                map.put("cloud_Line1_Off", btn_off.getText().toString().trim());
                                map.put("cloud_Line1_StartAt", btn_cloud_start.getText().toString().trim());
                                map.put("cloud_Line1_EndAt", btn_cloud_end.getText().toString().trim());
                                // Shown values are multiplied by 10 back to the stored form, so a
                                // power of 85 is sent as "850" and a range progress of 70 as
                                // "700".
                                map.put("cloud_Line1_Power", String.valueOf(Integer.parseInt(tv_auto.getText().toString().trim()) * 10));
                                map.put("cloud_Line1_Dimming_Range", String.valueOf(sb_range.getProgress() * 10));
                                map.put("cloud_Line1_Dimming_Time", tv_dimming_number.getText().toString().trim());
                                switch (unit) {
                                    case "F":
                                        map.put("cloud_Line1_Dimming", String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim()) * 10));
                                        map.put("cloud_Line1_Shutdown", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim()) * 10));
                                        break;
                                    case "C":
                                        // Celsius values are converted to Fahrenheit with
                                        // ToolUtils.CToF, parsed, scaled by 10 and rounded, so a
                                        // converted 84.2 is sent as "842".
                                        map.put("cloud_Line1_Dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString().trim())) * 10)));
                                        map.put("cloud_Line1_Shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim())) * 10)));
                                        break;
                                }
                                map.put("cloud_Line1_Sun", tv_simulation_number.getText().toString().trim());
                                break;
                            case "2":
                                map.put("cloud_Line2_On", btn_on.getText().toString().trim());
                                map.put("cloud_Line2_Off", btn_off.getText().toString().trim());
                                map.put("cloud_Line2_StartAt", btn_cloud_start.getText().toString().trim());
                                map.put("cloud_Line2_EndAt", btn_cloud_end.getText().toString().trim());
                                map.put("cloud_Line2_Power", String.valueOf(Integer.parseInt(tv_auto.getText().toString().trim()) * 10));
                                map.put("cloud_Line2_Dimming_Range", String.valueOf(sb_range.getProgress() * 10));
                                map.put("cloud_Line2_Dimming_Time", tv_dimming_number.getText().toString().trim());
                                switch (unit) {
                                    case "F":
                                        map.put("cloud_Line2_Dimming", String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim()) * 10));
                                        map.put("cloud_Line2_Shutdown", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim()) * 10));
                                        break;
                                    case "C":
                                        map.put("cloud_Line2_Dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString().trim())) * 10)));
                                        map.put("cloud_Line2_Shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim())) * 10)));
                                        break;
                                }
                                map.put("cloud_Line2_Sun", tv_simulation_number.getText().toString().trim());
                                break;
                        }
                        // A non-error result does not close the screen by itself. isSave is armed
                        // as the request is sent, and the next subscription reply finishes the
                        // activity. An error result clears the flag so a stray reply cannot close
                        // the screen.
                        isSave = true;
                        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // Without a connection nothing is sent, and isSave stays false.
                        ToastUtil.showShort(CloudLightSettingActivity.this, "Disconnected");
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume. A confirmation that arrives after this point is not
        // seen.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing to the superclass; the subscription has already been cancelled in onPause.
        super.onStop();
    }
}
