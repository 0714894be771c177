/*
 * Edits the cloud-control light schedule for one of two lines and sends the whole two-line record
 * to the backend. The record, the temperature unit and the line number come from the launching
 * intent. onCreate binds views, popups and the sensor spinner, fills the wheels from the record,
 * then attaches listeners that keep dependent ranges consistent: power bounds the dimming range,
 * the dimming and shutdown temperatures bound each other, and the on/off and start/end times bound
 * each other and the two ramp wheels. Saving builds a map on a worker thread and calls a Lambda,
 * while the device's verdict arrives separately through a subscription that onResume opens and
 * onPause closes, tied to the save by the isSave flag.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProZoneSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCloudControlJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProCloudControlTimePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProTimePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class HydroProCloudLightSettingActivity extends BaseActivity {

    private ImageButton ib_back, ib_info;
    private TextView tv_title;

    /**
     * Its selected value is the upper bound of wv_dimming_range, both at load time and whenever
     * the user stops scrolling it.
     */
    private WheelView wv_power;
    private Spinner spinner_sensor;
    private Button btn_on_at, btn_off_at;
    /**
     * wv_dimming and wv_shutdown show whole degrees in the chosen unit, while the record stores
     * tenths of a degree Fahrenheit. Each wheel's range is derived from the other's value with a
     * gap of 5 in °F or 3 in °C.
     */
    private WheelView wv_dimming;
    private WheelView wv_shutdown;
    private Button btn_start_at, btn_end_at;
    private WheelView wv_dimming_range;
    /**
     * Ramp length for the on/off edges, capped from the on/off span. It also offsets the bounds
     * offered by the start/end time popup.
     */
    private WheelView wv_sunrise;
    /**
     * Ramp length between start and end, capped from the start/end span in the same way as
     * wv_sunrise.
     */
    private WheelView wv_dimming_time;
    private Button btn_save;

    /**
     * timePopuWindow picks on/off over the whole day. The cloud-control popup picks start/end
     * between bounds passed as [HH, mm] string arrays.
     */
    private HydroProTimePopuWindow timePopuWindow;
    private HydroProCloudControlTimePopuWindow hydroProCloudControlTimePopuWindow;

    private HydroProZoneSpinnerAdapter hydroProSensorSpinnerAdapter;

    /**
     * Snapshot of both lines passed in by the caller. It seeds the widgets, and on save it
     * supplies the unedited line's fields unchanged.
     */
    private HydroProCloudControlJsonBean data;
    /**
     * unit must be "F" or "C" and type must be "1" or "2" for the temperature wheels and the map
     * fields to be filled. Any other value skips those switch branches, and a null value makes the
     * string switch throw NullPointerException.
     */
    private String unit, type;
    private String mac;
    /**
     * isSave is true only between a send (unless it fails) and the first device reply, so replies
     * that arrive without a pending save are ignored.
     */
    private boolean isDemo, isController, isConnect, isSave;
    /**
     * Raw zone string handed to the spinner adapter to build the sensor choices.
     */
    private String zone;

    /**
     * Created in initView. The save button starts its countdown, and either the Lambda error path
     * or the subscription reply ends it.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_cloud_light_setting);
        // Every extra is read before any init step, because initData and setMapData both depend on
        // mac, unit, type and data.
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        data = (HydroProCloudControlJsonBean) getIntent().getSerializableExtra("data");
        isController = getIntent().getBooleanExtra("isController", true);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        type = getIntent().getStringExtra("Type");
        zone = getIntent().getStringExtra("zone");

        //界面初始化
        initView();
        //下拉框初始化
        initPopu();
        // Order matters here. initView must run first so the spinner and wheels exist. initSpinner
        // must set the adapter before initData selects a position in it. initPopu must create both
        // popups before initClick registers confirm listeners on them.
        initSpinner();
        //内容初始化
        initData();
        //点击事件初始化
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is live only between onResume and onPause, so a reply that arrives
        // while paused is not seen here.
        SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
            @Override
            public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                // Replies that arrive without a pending save are dropped. Clearing the flag at
                // once means only the first reply after a save drives the dialog.
                if (isSave) {
                    isSave = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reply of "1" counts as success. Any other value is shown as a
                            // failure, and the screen stays open so the user can adjust the values
                            // and save again.
                            if (response.getData().getTReply().equals("1")) {
                                loaddingDialog.stopCountDown(true);
                                // The 2000 ms delay leaves the dialog's result visible before it
                                // is dismissed and, on success, before the activity finishes.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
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
            public void onFail(ApiException fail) {
                // A subscription failure is only logged, so a pending save keeps isSave set and
                // waits on the dialog's own countdown.
                LogUtil.e(fail.toString());
            }
        });
    }

    /**
     * Only looks up views. Ranges and values are filled later by initData, once the record is
     * known.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ib_info = findViewById(R.id.ib_info);
        tv_title = findViewById(R.id.tv_title);
        wv_power = findViewById(R.id.wv_power);
        spinner_sensor = findViewById(R.id.spinner_sensor);
        btn_on_at = findViewById(R.id.btn_on_at);
        btn_off_at = findViewById(R.id.btn_off_at);
        wv_dimming = findViewById(R.id.wv_dimming);
        wv_shutdown = findViewById(R.id.wv_shutdown);
        btn_start_at = findViewById(R.id.btn_start_at);
        btn_end_at = findViewById(R.id.btn_end_at);
        wv_dimming_range = findViewById(R.id.wv_dimming_range);
        wv_sunrise = findViewById(R.id.wv_sunrise);
        wv_dimming_time = findViewById(R.id.wv_dimming_time);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        timePopuWindow = new HydroProTimePopuWindow(this);
        hydroProCloudControlTimePopuWindow = new HydroProCloudControlTimePopuWindow(this);
    }

    private void initSpinner() {
        hydroProSensorSpinnerAdapter = new HydroProZoneSpinnerAdapter(HydroProCloudLightSettingActivity.this);
        spinner_sensor.setAdapter(hydroProSensorSpinnerAdapter);
        // The adapter builds its entries from the zone string. Position 0 is the entry that stands
        // for "AVG"/"255" in the record.
        hydroProSensorSpinnerAdapter.setZoneList(zone);
    }

    /**
     * The fixed ranges set first for power, sunrise and ramp time are defaults. The sunrise and
     * ramp wheels are narrowed at the end of this method once the on/off and start/end times are
     * on the buttons.
     */
    private void initData() {
        //led功率0-100
        wv_power.setData(0, 100, 1);
        //日出日落0-30
        wv_sunrise.setData(0, 30, 1);
        //灯光调亮/调暗0-30
        wv_dimming_time.setData(0, 30, 1);
        switch (type) {
            case "1":
                tv_title.setText("Line 1 Cloud Control");
                wv_power.setDefaultText(data.getCloud_Line1_Power());
                // "AVG", "255" and "0" all select position 0. Any other sensor value must be a
                // numeric string and is used directly as the spinner position. On save, position 0
                // is written back as "255", so "AVG" or "0" round-trips as "255".
                if ("AVG".equals(data.getCloud_Line1_Sensor()) || "255".equals(data.getCloud_Line1_Sensor()) || "0".equals(data.getCloud_Line1_Sensor())) {
                    spinner_sensor.setSelection(0);
                } else {
                    spinner_sensor.setSelection(Integer.parseInt(data.getCloud_Line1_Sensor()));
                }
                btn_on_at.setText(data.getCloud_Line1_On());
                btn_off_at.setText(data.getCloud_Line1_Off());
                switch (unit) {
                    case "F":
                        // Stored values are tenths of °F, divided down with integer division.
                        // Example: dimming "800" and shutdown "900" show 80 and 90, which gives
                        // dimming a range of 50..85 and shutdown a range of 85..120, so the two
                        // stay at least 5 °F apart.
                        wv_dimming.setData(50, Integer.parseInt(data.getCloud_Line1_Shutdown()) / 10 - 5, 1);
                        wv_shutdown.setData(Integer.parseInt(data.getCloud_Line1_Dimming()) / 10 + 5, 120, 1);
                        wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(data.getCloud_Line1_Dimming()) / 10));
                        wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(data.getCloud_Line1_Shutdown()) / 10));
                        wv_dimming.setTextUnit("℉");
                        wv_shutdown.setTextUnit("℉");
                        break;
                    case "C":
                        // In °C, the °F value (tenths divided by 10) goes through ToolUtils.FToC,
                        // and the result is parsed as an int for the bounds. The dimming range is
                        // 10..shutdown−3 and the shutdown range is dimming+3..48, which keeps a 3
                        // °C gap.
                        wv_dimming.setData(10, Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line1_Shutdown()) / 10)) - 3, 1);
                        wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line1_Dimming()) / 10)) + 3, 48, 1);
                        wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line1_Dimming()) / 10));
                        wv_shutdown.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line1_Shutdown()) / 10));
                        wv_dimming.setTextUnit("℃");
                        wv_shutdown.setTextUnit("℃");
                        break;
                }

                btn_start_at.setText(data.getCloud_Line1_StartAt());
                btn_end_at.setText(data.getCloud_Line1_EndAt());
                // The dimming range can never exceed the current power. Example: power 70 gives a
                // range of 0..70.
                wv_dimming_range.setData(0, Integer.parseInt(data.getCloud_Line1_Power()), 1);
                wv_dimming_range.setDefaultText(data.getCloud_Line1_Dimming_Range());
                wv_sunrise.setDefaultText(data.getCloud_Line1_Sun());
                // A stored "empty" ramp time is shown as 0.
                wv_dimming_time.setDefaultText(data.getCloud_Line1_Dimming_Time().equals("empty") ? "0" : data.getCloud_Line1_Dimming_Time());

                break;
            case "2":
                tv_title.setText("Line 2 Cloud Control");
                wv_power.setDefaultText(ToolUtils.isNull(data.getCloud_Line2_Power(), "50"));
                if ("AVG".equals(data.getCloud_Line2_Sensor()) || "255".equals(data.getCloud_Line2_Sensor()) || "0".equals(data.getCloud_Line2_Sensor())) {
                    spinner_sensor.setSelection(0);
                } else {
                    spinner_sensor.setSelection(Integer.parseInt(data.getCloud_Line2_Sensor()));
                }
                btn_on_at.setText(data.getCloud_Line2_On());
                btn_off_at.setText(data.getCloud_Line2_Off());
                switch (unit) {
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(data.getCloud_Line2_Shutdown()) / 10 - 5, 1);
                        wv_shutdown.setData(Integer.parseInt(data.getCloud_Line2_Dimming()) / 10 + 5, 120, 1);
                        wv_dimming.setDefaultText(String.valueOf(Integer.parseInt(data.getCloud_Line2_Dimming()) / 10));
                        wv_shutdown.setDefaultText(String.valueOf(Integer.parseInt(data.getCloud_Line2_Shutdown()) / 10));
                        wv_dimming.setTextUnit("℉");
                        wv_shutdown.setTextUnit("℉");
                        break;
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line2_Shutdown()) / 10)) - 3, 1);
                        wv_shutdown.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line2_Dimming()) / 10)) + 3, 48, 1);
                        wv_dimming.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line2_Dimming()) / 10));
                        wv_shutdown.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getCloud_Line2_Shutdown()) / 10));
                        wv_dimming.setTextUnit("℃");
                        wv_shutdown.setTextUnit("℃");
                        break;
                }
                btn_start_at.setText(data.getCloud_Line2_StartAt());
                btn_end_at.setText(data.getCloud_Line2_EndAt());
                wv_dimming_range.setData(0, Integer.parseInt(ToolUtils.isNull(data.getCloud_Line2_Power(), "50")), 1);
                wv_dimming_range.setDefaultText(data.getCloud_Line2_Dimming_Range());
                wv_sunrise.setDefaultText(data.getCloud_Line2_Sun());
                wv_dimming_time.setDefaultText(data.getCloud_Line2_Dimming_Time().equals("empty") ? "0" : data.getCloud_Line2_Dimming_Time());

                break;
        }

        //日出日落最大时间
        int sunrise = TimeUtil.getGap(btn_on_at.getText().toString().trim(), btn_off_at.getText().toString().trim(), "HH:mm") / (1000 * 60 * 2);
        // The gap is divided by 1000*60*2, so a millisecond span becomes half the span in whole
        // minutes. This leaves room for a ramp at both ends. Example: on 06:00 and off 06:40 give
        // 2,400,000 / 120,000 = 20, so the range is 0..20. A result of 60 or more, or a negative
        // one (such as a span crossing midnight), falls back to 0..30.
        if (sunrise >= 60 || sunrise < 0) {
            wv_sunrise.setData(0, 30, 1);
        } else {
            wv_sunrise.setData(0, sunrise, 1);
            // If the previous selection lies above the new maximum, it is pulled down to that
            // maximum so the wheel never shows an out-of-range value.
            if (Integer.parseInt(wv_sunrise.getSelectedText()) > sunrise) {
                wv_sunrise.setDefault(sunrise);
            }
        }

        //灯光调亮/调暗时间最大值
        int time = TimeUtil.getGap(btn_start_at.getText().toString().trim(), btn_end_at.getText().toString().trim(), "HH:mm") / (1000 * 60 * 2);
        // Same half-span rule as the sunrise wheel, applied to start/end. Example: start 08:00 and
        // end 09:00 give 30.
        if (time >= 60 || time < 0) {
            wv_dimming_time.setData(0, 30, 1);
        } else {
            wv_dimming_time.setData(0, time, 1);
            if (Integer.parseInt(wv_dimming_time.getSelectedText()) > time) {
                wv_dimming_time.setDefault(time);
            }
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HydroProCloudLightSettingActivity.this, HydroProCloudLightSettingInfoActivity.class));
            }
        });
        btn_on_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0..1439 covers every minute of a day, from 00:00 to 23:59.
                timePopuWindow.setData("On at", "On at", btn_on_at.getText().toString(), 0, 1439);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_off_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePopuWindow.setData("Off at", "Off at", btn_off_at.getText().toString(), 0, 1439);
                timePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_start_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start may not fall inside the opening ramp. Its lower bound is on-time shifted
                // by the sunrise minutes, and its upper bound is the current end time. Both are
                // split on ':' into hour and minute strings.
                String min = TimeUtil.getDateAfterTime(btn_on_at.getText().toString().trim(), Integer.parseInt(wv_sunrise.getSelectedText()));
                String[] minString = min.split(":");
                String[] maxString = btn_end_at.getText().toString().trim().split(":");
                hydroProCloudControlTimePopuWindow.setData("Start at", "Start at", btn_start_at.getText().toString(), minString, maxString);
                hydroProCloudControlTimePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_end_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the start bounds. End runs from the current start up to off-time
                // shifted back by the sunrise minutes.
                String max = TimeUtil.getDateAfterTime(btn_off_at.getText().toString().trim(), -Integer.parseInt(wv_sunrise.getSelectedText()));
                String[] minString = btn_start_at.getText().toString().trim().split(":");
                String[] maxString = max.split(":");
                hydroProCloudControlTimePopuWindow.setData("End at", "End at", btn_end_at.getText().toString(), minString, maxString);
                hydroProCloudControlTimePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        hydroProCloudControlTimePopuWindow.setOnConfirmClickListener(new HydroProCloudControlTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value) {
                switch (title) {
                    case "Start at":
                        // The popup returns a four-digit time, and the colon is inserted after the
                        // hour. Example: "0630" becomes "06:30".
                        btn_start_at.setText(new StringBuilder(value).insert(2, ":").toString());
                        break;
                    case "End at":
                        btn_end_at.setText(new StringBuilder(value).insert(2, ":").toString());
                        break;
                }
                // Changing start or end changes the span, so the ramp-time wheel's maximum is
                // recomputed with the same half-span rule used in initData.
                int gap = TimeUtil.getGap(btn_start_at.getText().toString().trim(), btn_end_at.getText().toString().trim(), "HH:mm") / (1000 * 60 * 2);
                if (gap >= 60 || gap < 0) {
                    wv_dimming_time.setData(0, 30, 1);
                } else {
                    wv_dimming_time.setData(0, gap, 1);
                    if (Integer.parseInt(wv_dimming_time.getSelectedText()) > gap) {
                        wv_dimming_time.setDefault(gap);
                    }
                }
            }
        });
        timePopuWindow.setOnConfirmClickListener(new HydroProTimePopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value) {
                switch (title) {
                    case "On at":
                        // The same colon insertion as the start/end popup is used here.
                        btn_on_at.setText(new StringBuilder(value).insert(2, ":").toString());
                        break;
                    case "Off at":
                        btn_off_at.setText(new StringBuilder(value).insert(2, ":").toString());
                        break;
                }
                //开关时间改变后，start和end时间要保持在开关时间范围内
                if (btn_on_at.getText().toString().trim().equals(btn_off_at.getText().toString().trim())) {
                    //如果相等
                    btn_start_at.setText(btn_on_at.getText().toString().trim());
                    // When on equals off, there is no range for start/end to fall in, so both are
                    // set to that same time.
                    btn_end_at.setText(btn_off_at.getText().toString().trim());
                } else {
                    //先判断START是否可以用
                    boolean startSatisfy = TimeUtil.isTimeInRange(btn_on_at.getText().toString().trim(), btn_off_at.getText().toString().trim(), btn_start_at.getText().toString().trim());
                    if (!startSatisfy) {
                        //不能用将SART改变会ON的时间
                        btn_start_at.setText(btn_on_at.getText().toString().trim());
                    }

                    //判断END是否可以用
                    boolean endSatisfy = TimeUtil.isTimeInRange(btn_on_at.getText().toString().trim(), btn_off_at.getText().toString().trim(), btn_end_at.getText().toString().trim());
                    if (!endSatisfy) {
                        //更新了开关不能用将end改变OFF时间
                        btn_end_at.setText(btn_off_at.getText().toString().trim());
                    }
                }

                // On/off may have moved, and start/end may have just been reset. So both the
                // sunrise maximum and the ramp-time maximum are recomputed, in this order, because
                // the second reads the updated start/end text.
                int sunrise = TimeUtil.getGap(btn_on_at.getText().toString().trim(), btn_off_at.getText().toString().trim(), "HH:mm") / (1000 * 60 * 2);
                if (sunrise >= 60 || sunrise < 0) {
                    wv_sunrise.setData(0, 30, 1);
                } else {
                    wv_sunrise.setData(0, sunrise, 1);
                    //日出日落
                    if (Integer.parseInt(wv_sunrise.getSelectedText()) > sunrise) {
                        wv_sunrise.setDefault(sunrise);
                    }
                }

                int gap = TimeUtil.getGap(btn_start_at.getText().toString().trim(), btn_end_at.getText().toString().trim(), "HH:mm") / (1000 * 60 * 2);
                if (gap >= 60 || gap < 0) {
                    wv_dimming_time.setData(0, 30, 1);
                } else {
                    wv_dimming_time.setData(0, gap, 1);
                    //调光开始到结束时间
                    if (Integer.parseInt(wv_dimming_time.getSelectedText()) > gap) {
                        wv_dimming_time.setDefault(gap);
                    }
                }

            }
        });
        wv_sunrise.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // Fires when scrolling stops. The four times are read fresh, because the popups
                // may have changed them since load.
                String onAt = btn_on_at.getText().toString().trim();
                String offAt = btn_off_at.getText().toString().trim();
                String startAt = btn_start_at.getText().toString().trim();
                String endAt = btn_end_at.getText().toString().trim();
                // These two values are the ends of the opening and closing ramp windows.
                String onSetSunrise = TimeUtil.getDateAfterTime(onAt, Integer.parseInt(text));
                String offSetSunrise = TimeUtil.getDateAfterTime(offAt, -Integer.parseInt(text));
                //StartAt和EndAt对话框的范围要改变  有可能也需要改变StartAt和EndAt
                boolean startSatisfy = TimeUtil.isTimeInRange(onAt, onSetSunrise, startAt);
                // If start lies inside the opening ramp, it is pushed to the ramp's end. Example:
                // on 06:00 with a 15-minute sunrise gives 06:15, so a start of 06:10 becomes
                // 06:15. A start already past 06:15 is left alone.
                if (startSatisfy) {
                    btn_start_at.setText(onSetSunrise);
                }
                //判断END，判断是否超过了OFF的时间
                boolean endSatisfy = TimeUtil.isTimeInRange(offSetSunrise, offAt, endAt);
                // Likewise, an end inside the closing ramp window is pulled back to the window's
                // start.
                if (endSatisfy) {
                    btn_end_at.setText(offSetSunrise);
                }
            }
        });
        wv_power.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                //dimming_range 范围改变0~newPower,如果原数值大于newPower  dimming_range改为newPower
                wv_dimming_range.setData(0, Integer.parseInt(text), 1);
                // After the range shrinks to 0..newPower, a selection above the new power is set
                // to the power itself. Example: power 60 with a dimming range at 80 becomes 60.
                if (Integer.parseInt(wv_dimming_range.getSelectedText()) > Integer.parseInt(text)) {
                    wv_dimming_range.setDefaultText(text);
                }
            }
        });
        wv_dimming.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                //调暗温度改变后，关闭温度的范围随之改变
                String tempShutdown = wv_shutdown.getSelectedText();
                // The current shutdown text is read before setData so it can be reselected within
                // the new range. Example in °F: choosing dimming 82 sets the shutdown range to
                // 87..120.
                switch (unit) {
                    case "F":
                        wv_shutdown.setData(Integer.parseInt(text) + 5, 120, 1);
                        break;
                    case "C":
                        wv_shutdown.setData(Integer.parseInt(text) + 3, 48, 1);
                        break;
                }
                // Restoring the previous shutdown text leaves the earlier selection in place when
                // it still fits the new range.
                wv_shutdown.setDefaultText(tempShutdown);
            }
        });
        wv_shutdown.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                //关闭温度改变后，调暗温度的范围随之改变
                switch (unit) {
                    // Only the upper bound of the dimming range moves. Example in °F: shutdown 90
                    // gives dimming 50..85. The previous dimming selection is not restored
                    // afterwards.
                    case "F":
                        wv_dimming.setData(50, Integer.parseInt(text) - 5, 1);
                        break;
                    case "C":
                        wv_dimming.setData(10, Integer.parseInt(text) - 3, 1);
                        break;
                }

            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击保存要发送的内容
                loaddingDialog.startCountDown();
                // The countdown starts on the UI thread before the worker thread begins. The map
                // is then built and sent off the UI thread.
                new Thread(() -> {
                    final HashMap<String, Object> objectHashMap = setMapData();
                    // The flag is set before the Lambda call, so a device reply that arrives
                    // before the call returns is still accepted by the subscription.
                    isSave = true;
                    LambdaUtils.getInstance().pro_hydro_data_from_device(objectHashMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only a result starting with "LambdaUtilsError:" is handled here. In
                            // that case the flag is cleared so a late reply is ignored. Any other
                            // result leaves the outcome to the subscription reply.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }).start();
            }
        });
    }

    private HashMap<String, Object> setMapData() {
        // Carries both lines' fields. The edited line comes from the widgets, and the other line
        // is copied unchanged from data, together with cloud_Line_group.
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("mac", mac);
        // Every save sends the "edit" operation, whatever fields changed.
        objectObjectHashMap.put("cloudLineOperation", "edit");
        switch (type) {
            case "1":
                objectObjectHashMap.put("cloud_Line1_Power", wv_power.getSelectedText());
                objectObjectHashMap.put("cloud_Line1_Sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
                objectObjectHashMap.put("cloud_Line1_On", btn_on_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line1_Off", btn_off_at.getText().toString().trim());
                switch (unit) {
                    case "F":
                        // °F wheels are whole degrees and are multiplied by 10 back to stored
                        // tenths. Example: 80 becomes "800".
                        objectObjectHashMap.put("cloud_Line1_Dimming", String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));
                        objectObjectHashMap.put("cloud_Line1_Shutdown", String.valueOf((Integer.parseInt(wv_shutdown.getSelectedText()) * 10)));
                        break;
                    case "C":
                        //四舍五入
                        objectObjectHashMap.put("cloud_Line1_Dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_dimming.getSelectedText())) * 10)));
                        // The °C wheel text is converted by ToolUtils.CToF, parsed as a float,
                        // multiplied by 10 and rounded. Example: a CToF result of "80.6" is stored
                        // as "806".
                        objectObjectHashMap.put("cloud_Line1_Shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shutdown.getSelectedText())) * 10)));
                        break;
                }
                objectObjectHashMap.put("cloud_Line1_StartAt", btn_start_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line1_EndAt", btn_end_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line1_Dimming_Range", wv_dimming_range.getSelectedText());
                objectObjectHashMap.put("cloud_Line1_Sun", wv_sunrise.getSelectedText());
                objectObjectHashMap.put("cloud_Line1_Dimming_Time", wv_dimming_time.getSelectedText());

                // The line not on screen is echoed from the intent's record, so saving one line
                // does not alter the other.
                objectObjectHashMap.put("cloud_Line2_Power", data.getCloud_Line2_Power());
                objectObjectHashMap.put("cloud_Line2_Sensor", data.getCloud_Line2_Sensor());
                objectObjectHashMap.put("cloud_Line2_On", data.getCloud_Line2_On());
                objectObjectHashMap.put("cloud_Line2_Off", data.getCloud_Line2_Off());
                objectObjectHashMap.put("cloud_Line2_Dimming", data.getCloud_Line2_Dimming());
                objectObjectHashMap.put("cloud_Line2_Shutdown", data.getCloud_Line2_Shutdown());
                objectObjectHashMap.put("cloud_Line2_StartAt", data.getCloud_Line2_StartAt());
                objectObjectHashMap.put("cloud_Line2_EndAt", data.getCloud_Line2_EndAt());
                objectObjectHashMap.put("cloud_Line2_Dimming_Range", data.getCloud_Line2_Dimming_Range());
                objectObjectHashMap.put("cloud_Line2_Sun", data.getCloud_Line2_Sun());
                objectObjectHashMap.put("cloud_Line2_Dimming_Time", data.getCloud_Line2_Dimming_Time());
                objectObjectHashMap.put("cloud_Line_group", data.getCloud_Line_group());
                break;
            case "2":
                objectObjectHashMap.put("cloud_Line2_Power", wv_power.getSelectedText());
                // Position 0 is written as "255". Other positions are written as their index,
                // matching how initData maps sensor values to positions.
                objectObjectHashMap.put("cloud_Line2_Sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
                objectObjectHashMap.put("cloud_Line2_On", btn_on_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line2_Off", btn_off_at.getText().toString().trim());
                switch (unit) {
                    case "F":
                        objectObjectHashMap.put("cloud_Line2_Dimming", String.valueOf(Integer.parseInt(wv_dimming.getSelectedText()) * 10));
                        objectObjectHashMap.put("cloud_Line2_Shutdown", String.valueOf((Integer.parseInt(wv_shutdown.getSelectedText()) * 10)));
                        break;
                    case "C":
                        objectObjectHashMap.put("cloud_Line2_Dimming", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_dimming.getSelectedText())) * 10)));
                        objectObjectHashMap.put("cloud_Line2_Shutdown", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shutdown.getSelectedText())) * 10)));
                        break;
                }
                objectObjectHashMap.put("cloud_Line2_StartAt", btn_start_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line2_EndAt", btn_end_at.getText().toString().trim());
                objectObjectHashMap.put("cloud_Line2_Dimming_Range", wv_dimming_range.getSelectedText());
                objectObjectHashMap.put("cloud_Line2_Sun", wv_sunrise.getSelectedText());
                objectObjectHashMap.put("cloud_Line2_Dimming_Time", wv_dimming_time.getSelectedText());

                objectObjectHashMap.put("cloud_Line1_Power", data.getCloud_Line1_Power());
                objectObjectHashMap.put("cloud_Line1_Sensor", data.getCloud_Line1_Sensor());
                objectObjectHashMap.put("cloud_Line1_On", data.getCloud_Line1_On());
                objectObjectHashMap.put("cloud_Line1_Off", data.getCloud_Line1_Off());
                objectObjectHashMap.put("cloud_Line1_Dimming", data.getCloud_Line1_Dimming());
                objectObjectHashMap.put("cloud_Line1_Shutdown", data.getCloud_Line1_Shutdown());
                objectObjectHashMap.put("cloud_Line1_StartAt", data.getCloud_Line1_StartAt());
                objectObjectHashMap.put("cloud_Line1_EndAt", data.getCloud_Line1_EndAt());
                objectObjectHashMap.put("cloud_Line1_Dimming_Range", data.getCloud_Line1_Dimming_Range());
                objectObjectHashMap.put("cloud_Line1_Sun", data.getCloud_Line1_Sun());
                objectObjectHashMap.put("cloud_Line1_Dimming_Time", data.getCloud_Line1_Dimming_Time());
                objectObjectHashMap.put("cloud_Line_group", data.getCloud_Line_group());
                break;
        }
        // For a type other than "1" or "2", the map holds only mac and cloudLineOperation.
        return objectObjectHashMap;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops receiving device replies while the screen is not in the foreground; onResume
        // subscribes again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
