/*
 * Collects a day and a night setpoint, each with its own start time, plus a transition length, and
 * turns them into four chart points for the caller. The mode passed in picks the value range,
 * default and unit of the two setpoint wheels. Whenever either start time changes, the four
 * start-time listeners recompute how far apart the two start times are and shrink or restore the
 * transition wheel to fit. Initialise reads every wheel, builds the points in minute order across
 * one day of 1440 minutes, passes them to the listener and closes. Close and Cancel only dismiss.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartPoint;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

public class HydroProInitialSettingDialog extends Dialog {

    /**
     * Expected to be "C", "F", "Humid" or "CO2". Any other value leaves the day and night wheels
     * unconfigured by initData.
     */
    private final String mode;
    private final Context context;
    private ImageButton ib_close;
    private WheelView wv_day,wv_night,wv_start_at_hour_day,wv_start_at_min_day,wv_start_at_hour_night,wv_start_at_min_night,wv_time;
    private Button btn_initialise,btn_cancel;
    /**
     * Receives the built point list. While it is null, Initialise just closes the dialog.
     */
    public OnConfirmClickListener onConfirmClickListener;

    public HydroProInitialSettingDialog(Context context, String mode) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hydro_pro_initial_setting);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initClick();
    }
    private void initView() {
        ib_close = findViewById(R.id.ib_close);
        wv_day = findViewById(R.id.wv_day);
        wv_night = findViewById(R.id.wv_night);
        wv_start_at_hour_day = findViewById(R.id.wv_start_at_hour_day);
        wv_start_at_min_day = findViewById(R.id.wv_start_at_min_day);
        wv_start_at_hour_night = findViewById(R.id.wv_start_at_hour_night);
        wv_start_at_min_night = findViewById(R.id.wv_start_at_min_night);
        wv_time = findViewById(R.id.wv_time);

        btn_initialise = findViewById(R.id.btn_initialise);
        btn_cancel = findViewById(R.id.btn_cancel);
    }
    private void initData() {
        // Each case gives both wheels the same range and unit but different defaults. For example,
        // CO2 uses 300, 2500, 1 with a day default of 1200 and a night default of 350.
        switch (mode){
            case "C":
                wv_day.setDate(4,37,1);
                wv_day.setDefaultText("27");
                wv_day.setTextUnit("\u2103");
                wv_night.setData(4,37,1);
                wv_night.setDefaultText("25");
                wv_night.setTextUnit("\u2103");
                break;
            case "F":
                wv_day.setDate(40,100,1);
                wv_day.setDefaultText("82");
                wv_day.setTextUnit("\u2109");
                wv_night.setData(40,100,1);
                wv_night.setDefaultText("77");
                wv_night.setTextUnit("\u2109");
                break;
            case "Humid":
                wv_day.setDate(20,100,1);
                wv_day.setDefaultText("60");
                wv_day.setTextUnit("%");
                wv_night.setData(20,100,1);
                wv_night.setDefaultText("55");
                wv_night.setTextUnit("%");
                break;
            case "CO2":
                wv_day.setDate(300,2500,1);
                wv_day.setDefaultText("1200");
                wv_day.setTextUnit("PPM");
                wv_night.setData(300,2500,1);
                wv_night.setDefaultText("350");
                wv_night.setTextUnit("PPM");
                break;
        }
        // Hour wheels are set with 0 and 23 and minute wheels with 0 and 59. The day starts by
        // default at 8 and 0, and the night at 20 and 0.
        wv_start_at_hour_day.setDate(0,23,1);
        wv_start_at_hour_day.setDefaultText("8");
        wv_start_at_min_day.setDate(0,59,1);
        wv_start_at_min_day.setDefaultText("0");
        wv_start_at_hour_night.setDate(0,23,1);
        wv_start_at_hour_night.setDefaultText("20");
        wv_start_at_min_night.setDate(0,59,1);
        wv_start_at_min_night.setDefaultText("0");
        // The transition length starts with 0 and 30. The start-time listeners below narrow this
        // range when the two start times are close together.
        wv_time.setData(0,30,1);
        wv_time.setDefaultText("0");
    }
    private void initClick() {
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Every start-time listener repeats this logic. It uses the endSelect text for the wheel
        // that just changed and reads the other three wheels directly. start and end are the day
        // and night start times in minutes, as computed by TimeUtil.Time2Min from the hour and
        // minute texts joined together.
        wv_start_at_hour_day.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                int start = TimeUtil.Time2Min(text + wv_start_at_min_day.getSelectedText());
                int end = TimeUtil.Time2Min(wv_start_at_hour_night.getSelectedText() + wv_start_at_min_night.getSelectedText());
                int selectedText = Integer.parseInt(wv_time.getSelectedText());
                // Kept at 30 when the night starts before the day, unless that gap wraps through
                // midnight as handled below.
                int cycle = 30;
                if (start < end) {
                    // The halving is integer division done before abs and floor, so an odd gap
                    // rounds toward zero. For example, start 600 and end 641 give -41 / 2 = -20,
                    // so the cycle is 20.
                    cycle = (int) Math.floor(Math.abs((start - end) / 2));
                } else if (start > 1380 && end < 60) {
                    // The day starts after 23:00 and the night before 01:00, so the gap runs
                    // through midnight. For example, start 1410 and end 30 give (1440 - 1410 + 30)
                    // / 2 = 30.
                    cycle = (int) Math.floor(Math.abs((1440 - start + end) / 2));
                }
                // Gaps longer than an hour restore the full 0 to 30 range. Shorter ones cap the
                // range at half the gap.
                if (cycle > 30) {
                    wv_time.setData(0, 30, 1);
                } else {
                    wv_time.setData(0, cycle, 1);
                    // A chosen length beyond the new cap is pulled down to the cap. With a cap of
                    // 20, a selection of 25 becomes 20.
                    if (selectedText > cycle) {
                        wv_time.setDefaultText(String.valueOf(cycle));
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // Same recomputation, with the day-start minute text taken from the endSelect argument.
        wv_start_at_min_day.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                int start = TimeUtil.Time2Min(wv_start_at_hour_day.getSelectedText() + text);
                int end = TimeUtil.Time2Min(wv_start_at_hour_night.getSelectedText() + wv_start_at_min_night.getSelectedText());
                int selectedText = Integer.parseInt(wv_time.getSelectedText());
                int cycle = 30;
                if (start < end) {
                    cycle = (int) Math.floor(Math.abs((start - end) / 2));
                } else if (start > 1380 && end < 60) {
                    cycle = (int) Math.floor(Math.abs((1440 - start + end) / 2));
                }
                if (cycle > 30) {
                    wv_time.setData(0, 30, 1);
                } else {
                    wv_time.setData(0, cycle, 1);
                    if (selectedText > cycle) {
                        wv_time.setDefaultText(String.valueOf(cycle));
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // Same recomputation, with the night-start hour text taken from the endSelect argument.
        wv_start_at_hour_night.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                int start = TimeUtil.Time2Min(wv_start_at_hour_day.getSelectedText() + wv_start_at_min_day.getSelectedText());
                int end = TimeUtil.Time2Min(text + wv_start_at_min_night.getSelectedText());
                int selectedText = Integer.parseInt(wv_time.getSelectedText());
                int cycle = 30;
                if (start < end) {
                    cycle = (int) Math.floor(Math.abs((start - end) / 2));
                } else if (start > 1380 && end < 60) {
                    cycle = (int) Math.floor(Math.abs((1440 - start + end) / 2));
                }
                if (cycle > 30) {
                    wv_time.setData(0, 30, 1);
                } else {
                    wv_time.setData(0, cycle, 1);
                    if (selectedText > cycle) {
                        wv_time.setDefaultText(String.valueOf(cycle));
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // Same recomputation, with the night-start minute text taken from the endSelect argument.
        wv_start_at_min_night.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                int start = TimeUtil.Time2Min(wv_start_at_hour_day.getSelectedText() + wv_start_at_min_day.getSelectedText());
                int end = TimeUtil.Time2Min(wv_start_at_hour_night.getSelectedText() + text);
                int selectedText = Integer.parseInt(wv_time.getSelectedText());
                int cycle = 30;
                if (start < end) {
                    cycle = (int) Math.floor(Math.abs((start - end) / 2));
                } else if (start > 1380 && end < 60) {
                    cycle = (int) Math.floor(Math.abs((1440 - start + end) / 2));
                }
                if (cycle > 30) {
                    wv_time.setData(0, 30, 1);
                } else {
                    wv_time.setData(0, cycle, 1);
                    if (selectedText > cycle) {
                        wv_time.setDefaultText(String.valueOf(cycle));
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // Each point pairs a minute of the day with a setpoint. The night value is held at the day
        // start, the value ramps to the day value over time minutes, and it ramps back to the
        // night value by the night start. The branches place these four points in increasing
        // minute order, wrapping values past midnight back into 0 to 1439.
        btn_initialise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SlideYChartPoint> settings = new ArrayList<>();
                int dayMinutes = TimeUtil.Time2Min(wv_start_at_hour_day.getSelectedText()+wv_start_at_min_day.getSelectedText());
                int nightMinutes = TimeUtil.Time2Min(wv_start_at_hour_night.getSelectedText()+wv_start_at_min_night.getSelectedText());
                int dayTemp = Integer.parseInt(wv_day.getSelectedText());
                int nightTemp = Integer.parseInt(wv_night.getSelectedText());
                int time = Integer.parseInt(wv_time.getSelectedText());
                // Both starts fall within the same day. For day 480, night 1200 and time 10, the
                // points are (480, night), (490, day), (1190, day), (1200, night).
                if (dayMinutes < nightMinutes) {
                    settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                    settings.add(new SlideYChartPoint(dayMinutes+time, dayTemp));
                    settings.add(new SlideYChartPoint(nightMinutes-time, dayTemp));
                    settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                } else if (dayMinutes > nightMinutes) {
                    // The ramp-up ends past midnight, so it wraps and comes first. For day 1435,
                    // time 10 and night 300, the points are (5, day), (290, day), (300, night),
                    // (1435, night).
                    if (dayMinutes+time >= 1440) {
                        settings.add(new SlideYChartPoint(dayMinutes+time-1440, dayTemp));
                        settings.add(new SlideYChartPoint(nightMinutes-time, dayTemp));
                        settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                        settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                    }else {
                        // The ramp-down would begin before midnight, so its point wraps to the
                        // end. For night 5, time 10 and day 1200, the points are (5, night),
                        // (1200, night), (1210, day), (1435, day).
                        if (nightMinutes-time < 0) {
                            settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes+time, dayTemp));
                            settings.add(new SlideYChartPoint(nightMinutes-time+1440, dayTemp));
                        } else{
                            settings.add(new SlideYChartPoint(nightMinutes-time, dayTemp));
                            settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes+time, dayTemp));
                        }
                    }
                } else {
                    if (dayMinutes+time >= 1440) {
                        settings.add(new SlideYChartPoint(dayMinutes+time-1440, dayTemp));
                        settings.add(new SlideYChartPoint(nightMinutes-time, dayTemp));
                        settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                        settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                    }else {
                        if (nightMinutes-time < 0) {
                            settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes+time, dayTemp));
                            settings.add(new SlideYChartPoint(nightMinutes-time+1440, dayTemp));
                        } else{
                            settings.add(new SlideYChartPoint(nightMinutes-time, dayTemp));
                            settings.add(new SlideYChartPoint(nightMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes, nightTemp));
                            settings.add(new SlideYChartPoint(dayMinutes+time, dayTemp));
                        }
                    }
                }
                // The listener receives the points before the dialog closes.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(settings);
                }
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    public interface OnConfirmClickListener {
        void onConfirmClick(ArrayList<SlideYChartPoint> settings);
    }
}
