/*
 * Shows a popup form for creating or editing one timed schedule entry. Each row button holds one
 * value: start and end clock times, set-point and stop-at percentages, a feeding or max-on time,
 * an interval and a repeat count. A shared picker area edits whichever row is selected. The caller
 * must call setData before showing it; setData picks the mode ("stop" or "recycle"), fills the
 * rows from defaults or a space-separated record, and prepares the picker for the chosen row.
 * Clicking a row stores its key in title and reloads the picker, and when a wheel settles its
 * listener writes the value back and re-clamps the dependent rows so the interval fits the
 * start-to-end window, feeding fits the interval and repeat does not exceed window divided by
 * interval. Save joins the rows into one space-separated string and passes it, with isAdd and
 * position, to the registered listener.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

/**
 * Values are held only as button texts in fixed formats: HH:mm for start and end, N% for set point
 * and stop at, MMmSSs for feeding, HHhrMMm for interval, and a number or INF for repeat. Every
 * parse below reads fixed character positions, so any text written back must keep two-digit
 * fields.
 */
public class AquaPlusInitialSettingPopuWindow extends PopupWindow {
    /**
     * Used only to build the LambdaErrorDialog shown when a wheel choice breaks a timing rule.
     */
    private final Context context;
    private final View view;
    /**
     * Seven of these buttons display the editable values and act as row selectors; btn_cancel and
     * btn_save close the popup.
     */
    private Button btn_cancel, btn_save, btn_start_at, btn_end_at, btn_set_point, btn_stop_at, btn_feeding_time, btn_repeat, btn_interval_time;
    private TextView tv_title, tv_feeding_time;
    /**
     * wv_time_1 and wv_time_2 are the two columns inside ll_time (hours and minutes, or minutes
     * and seconds); wv_repeat is the single column used for percentages and repeat counts. The
     * handlers show either ll_time or wv_repeat, never both.
     */
    private WheelView wv_time_1, wv_time_2, wv_repeat;
    private LinearLayout ll_set_point, ll_stop_at, ll_feeding_time, ll_repeat, ll_time;
    /**
     * Chooses between default values and the parsed record in setData, and is passed back
     * unchanged to the listener on save.
     */
    private boolean isAdd = true;
    /**
     * Key of the row the wheels currently edit. It must exactly match one of the case labels
     * "start at", "end at", "set point", "stop at", "feeding time", "repeat" or "interval time";
     * any other value leaves the wheel switches doing nothing for that row.
     */
    private String title = "start at";
    /**
     * Either "stop" or "recycle". It switches the visible rows, the feeding label and the
     * feeding-versus-interval rule used by the wheel listeners.
     */
    private String mode = "stop";
    /**
     * Parsed fields of the record given to setData. It is assigned only when data is non-null, and
     * the edit path reads indexes 0 to 5 and 7.
     */
    private ArrayList<String> dataList;
    /**
     * Opaque to this class; stored by setData and handed back to the listener so the caller can
     * locate the edited entry.
     */
    private int position = 0;
    /**
     * Choices for the repeat wheel when the computed ceiling exceeds 99: the strings "1" to "99"
     * followed by "INF".
     */
    private ArrayList<String> repeatList;
    /**
     * Ceiling on the repeat count, computed as window length divided by interval length. Above 99
     * it switches the repeat wheel to repeatList, and it is the number saved when the repeat row
     * shows INF.
     */
    private int repeat_max_mark = 1;
    /**
     * initView must run before initClick because the listeners are attached to the views it looks
     * up. The popup is still unusable until setData supplies the button texts the handlers parse.
     */
    public AquaPlusInitialSettingPopuWindow(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent; the popup's own setWidth and setHeight below decide the size
        // instead.
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_initial_setting, null);
        initView();
        initData();
        initClick();
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable, so only the inflated layout's own backgrounds
        // are visible.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable so the popup receives touch and key input, including the back key that
        // dismisses it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Looks up every view once so the handlers can use fields instead of repeated findViewById
     * calls.
     */
    private void initView() {
        btn_cancel = view.findViewById(R.id.btn_cancel);
        tv_title = view.findViewById(R.id.tv_title);
        btn_save = view.findViewById(R.id.btn_save);
        btn_start_at = view.findViewById(R.id.btn_start_at);
        btn_end_at = view.findViewById(R.id.btn_end_at);
        ll_set_point = view.findViewById(R.id.ll_set_point);
        btn_set_point = view.findViewById(R.id.btn_set_point);
        ll_stop_at = view.findViewById(R.id.ll_stop_at);
        btn_stop_at = view.findViewById(R.id.btn_stop_at);
        ll_feeding_time = view.findViewById(R.id.ll_feeding_time);
        tv_feeding_time = view.findViewById(R.id.tv_feeding_time);
        btn_feeding_time = view.findViewById(R.id.btn_feeding_time);
        ll_repeat = view.findViewById(R.id.ll_repeat);
        btn_repeat = view.findViewById(R.id.btn_repeat);
        btn_interval_time = view.findViewById(R.id.btn_interval_time);
        ll_time = view.findViewById(R.id.ll_time);
        wv_time_1 = view.findViewById(R.id.wv_time_1);
        wv_time_2 = view.findViewById(R.id.wv_time_2);
        wv_repeat = view.findViewById(R.id.wv_repeat);
    }

    /**
     * Builds repeatList once; its contents never change afterwards.
     */
    private void initData() {
        repeatList = new ArrayList<>();
        for (int i = 1; i <= 99; i++) {
            repeatList.add(String.valueOf(i));
        }
        // INF is the hundredth entry, reachable only when repeat_max_mark is above 99.
        repeatList.add("INF");
    }

    /**
     * Wires every button and wheel. Row clicks only change the picker and title, while wheel
     * endSelect callbacks change values and keep the cross-row rules.
     */
    private void initClick() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the popup without notifying the listener, so no edits are reported.
                dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the record in the order setData reads it back: start, end, set point,
                // stop at, feeding seconds, interval seconds, a constant, and repeat.
                ArrayList<String> lightDataList = new ArrayList<>();
                lightDataList.add(btn_start_at.getText().toString());
                lightDataList.add(btn_end_at.getText().toString());
                // Percent rows are saved as bare numbers, e.g. "20%" becomes "20".
                lightDataList.add(btn_set_point.getText().toString().replace("%", ""));
                lightDataList.add(btn_stop_at.getText().toString().replace("%", ""));
                // A zero feeding time is saved as one second instead of zero.
                String time = btn_feeding_time.getText().toString().equals("00m00s")?"00m01s":btn_feeding_time.getText().toString();
                // Minutes times 60 plus seconds from the MMmSSs text, e.g. "02m30s" gives 2 * 60 +
                // 30 = 150.
                lightDataList.add(String.valueOf(Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5))));
                String intervaltime = btn_interval_time.getText().toString();
                // Positions 4 to 6 skip the "hr" part of HHhrMMm, e.g. "01hr30m" gives 1 * 3600 +
                // 30 * 60 = 5400 seconds.
                lightDataList.add(String.valueOf(Integer.parseInt(intervaltime.substring(0, 2)) * 60 * 60 + Integer.parseInt(intervaltime.substring(4, 6)) * 60));
                // Field 6 is always "0"; setData skips this index when reading a record.
                lightDataList.add("0");
                // INF is not saved as text; the current ceiling is saved instead, e.g. 1440 for a
                // 24-hour window with a 1-minute interval. setData turns any value above 99 back
                // into INF.
                if (btn_repeat.getText().toString().equals("INF")){
                    lightDataList.add(String.valueOf(repeat_max_mark));
                }else {
                    lightDataList.add(btn_repeat.getText().toString());
                }
                // With the add defaults this gives "08:00 20:00 20 10 1 900 0 1".
                String data = ToolUtils.Array2String(lightDataList, " ");
                // Without a listener the save is dropped, but the popup still closes.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(isAdd, data, position);
                }
                dismiss();
            }
        });
        // Each row handler follows the same steps: set the wheel ranges, preselect the row's
        // current value, show the right picker, highlight only this row and store its key in
        // title.
        btn_start_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clock rows use hours 0 to 23 and minutes 0 to 59. The range is set before the
                // current value is preselected within it.
                wv_time_1.setDate(0, 23, 1);
                wv_time_2.setDate(0, 59, 1);
                // Characters 0 to 2 and 3 to 5 of HH:mm are the hour and minute, e.g. "08:30"
                // gives "08" and "30".
                wv_time_1.setDefaultText((String) btn_start_at.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_start_at.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                // Only the selected row is drawn in the highlight color; all other rows are reset
                // to black.
                btn_start_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                // Set last; the wheel listeners use this key to decide which row receives the next
                // selection.
                title = "start at";
            }
        });
        // Same as the start row, but reads from and highlights the end button.
        btn_end_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wv_time_1.setDate(0, 23, 1);
                wv_time_2.setDate(0, 59, 1);
                wv_time_1.setDefaultText((String) btn_end_at.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_end_at.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                title = "end at";
            }
        });
        // Set point is picked on the single wheel from 1 to 100 percent, with a "%" suffix shown
        // on the wheel.
        btn_set_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setData(1, 100, 1);
                wv_repeat.setTextUnit("%");
                wv_repeat.setDefaultText(btn_set_point.getText().toString().replace("%", ""));
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#71DBE4"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                title = "set point";
            }
        });
        // The stop-at range ends one below the set point, e.g. a 20% set point allows 1 to 19,
        // which keeps stop at under the set point.
        btn_stop_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setData(1, Integer.parseInt(btn_set_point.getText().toString().replace("%", "")) - 1, 1);
                wv_repeat.setTextUnit("%");
                wv_repeat.setDefaultText(btn_stop_at.getText().toString().replace("%", ""));
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                title = "stop at";
            }
        });
        // Feeding uses minutes and seconds, each 0 to 59, so the largest pick is 59m59s (3599 s).
        // Unlike the same case in setData, this handler does not narrow the seconds column in
        // recycle mode.
        btn_feeding_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wv_time_1.setDate(0, 59, 1);
                wv_time_2.setDate(0, 59, 1);
                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#71DBE4"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                title = "feeding time";
            }
        });
        // The repeat count is picked on the single wheel with no unit suffix.
        btn_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setTextUnit("");
                // Above 99 the wheel offers 1 to 99 plus INF; otherwise it runs from 1 to the
                // ceiling, e.g. 1 to 48 for the default 12-hour window and 15-minute interval.
                if (repeat_max_mark > 99){
                    wv_repeat.setData(repeatList);
                }else {
                    wv_repeat.setData(1, repeat_max_mark, 1);
                }
                LogUtil.e(btn_repeat.getText().toString());
                // INF goes through setDefaultTextString, while numeric counts go through
                // setDefaultText.
                if (btn_repeat.getText().toString().equals("INF")){
                    wv_repeat.setDefaultTextString(btn_repeat.getText().toString());
                }else {
                    wv_repeat.setDefaultText(btn_repeat.getText().toString());
                }
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#71DBE4"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                title = "repeat";
            }
        });
        // Interval uses hours 0 to 23 and minutes 0 to 59.
        btn_interval_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wv_time_1.setDate(0, 23, 1);
                // When the hour is 00, the minute column starts at 1, so 00hr00m cannot be picked.
                if (btn_interval_time.getText().subSequence(0, 2).equals("00")) {
                    wv_time_2.setDate(1, 59, 1);
                } else {
                    wv_time_2.setDate(0, 59, 1);
                }
                wv_time_1.setDefaultText((String) btn_interval_time.getText().subSequence(0, 2));
                // Characters 4 to 6 of HHhrMMm are the minutes, e.g. "00hr15m" gives "15".
                wv_time_2.setDefaultText((String) btn_interval_time.getText().subSequence(4, 6));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#71DBE4"));
                title = "interval time";
            }
        });
        // Reacts to the first column (hours, or minutes for feeding); the second column's value is
        // read with getSelectedText.
        wv_time_1.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            // Runs once the wheel settles. text is the first column's value and is combined with
            // wv_time_2's current selection.
            @Override
            public void endSelect(int id, String text) {
                // Only the rows that use the two-column picker have cases here; the repeat
                // recalculation after the switch runs in every case.
                switch (title) {
                    case "start at":
                        // The new start time is written first, because the window computation
                        // below reads it back from the button.
                        btn_start_at.setText(text + ":" + wv_time_2.getSelectedText());
                        //dealing with the interval
                        String startAt1 = btn_start_at.getText().toString();
                        String endAt1 = btn_end_at.getText().toString();
                        // Window between start and end. Its default of 24 hours applies when the
                        // two times are equal, so the window is never zero. getGap results are
                        // added to and compared with millisecond values.
                        int depart1 = 24 * 60 * 60 * 1000;
                        // An overnight window is split at midnight, e.g. 22:00 to 06:00 gives 2 h
                        // + 6 h = 8 h.
                        if (TimeUtil.stringToDate(startAt1).after(TimeUtil.stringToDate(endAt1))) {
                            depart1 = TimeUtil.getGap(startAt1, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt1, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt1).before(TimeUtil.stringToDate(endAt1))) {
                            depart1 = TimeUtil.getGap(startAt1, endAt1, "HH:mm");
                        }
                        //dealing with the interval
                        String interval1 = btn_interval_time.getText().toString();
                        // If the interval no longer fits the window, it is shrunk to the window,
                        // e.g. 08:00 to 08:45 with interval 01hr00m becomes 00hr45m.
                        if (depart1 < Integer.parseInt(interval1.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval1.substring(4, 6)) * 60 * 1000) {
                            // Milliseconds back to HHhrMMm: 45 minutes is 2,700,000 ms, giving
                            // hours 0 and minutes 45, so the text is "00hr45m".
                            btn_interval_time.setText(String.format("%02d", depart1 / (60 * 60 * 1000)) + "hr" + String.format("%02d", (depart1 % (60 * 60 * 1000)) / (60 * 1000)) + "m");
                        }
                        //dealing with the feeding time
                        String interval2 = btn_interval_time.getText().toString();
                        String time = btn_feeding_time.getText().toString();
                        // The interval is re-read after any shrink above, so the feeding check
                        // uses the final interval.
                        int interval3 = Integer.parseInt(interval2.substring(0, 2)) * 3600 + Integer.parseInt(interval2.substring(4, 6)) * 60;
                        // Feeding longer than the interval is cut to the interval, e.g. interval
                        // 45 min (2700 s) and feeding 50m00s become 45m00s. This applies in both
                        // modes, with no one-minute gap.
                        if ((interval3) < Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5))) {
                            btn_feeding_time.setText(String.format("%02d", interval3 / 60) + "m" + String.format("%02d", interval3 % 60) + "s");
                        }
                        break;
                    // Same as the start case, but driven by the new end time.
                    case "end at":
                        btn_end_at.setText(text + ":" + wv_time_2.getSelectedText());
                        //dealing with the interval
                        String startAt2 = btn_start_at.getText().toString();
                        String endAt2 = btn_end_at.getText().toString();
                        String interval4 = btn_interval_time.getText().toString();
                        int depart2 = 24 * 60 * 60 * 1000;
                        if (TimeUtil.stringToDate(startAt2).after(TimeUtil.stringToDate(endAt2))) {
                            depart2 = TimeUtil.getGap(startAt2, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt2, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt2).before(TimeUtil.stringToDate(endAt2))) {
                            depart2 = TimeUtil.getGap(startAt2, endAt2, "HH:mm");
                        }
                        if (depart2 < Integer.parseInt(interval4.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval4.substring(4, 6)) * 60 * 1000) {
                            btn_interval_time.setText(String.format("%02d", depart2 / (60 * 60 * 1000)) + "hr" + String.format("%02d", (depart2 % (60 * 60 * 1000)) / (60 * 1000)) + "m");
                        }
                        //dealing with the feeding time
                        String interval5 = btn_interval_time.getText().toString();
                        String time1 = btn_feeding_time.getText().toString();
                        int interval6 = Integer.parseInt(interval5.substring(0, 2)) * 3600 + Integer.parseInt(interval5.substring(4, 6)) * 60;
                        if (interval6 < Integer.parseInt(time1.substring(0, 2)) * 60 + Integer.parseInt(time1.substring(3, 5))) {
                            btn_feeding_time.setText(String.format("%02d", interval6/60) + "m" + String.format("%02d", interval6%60) + "s");
                        }
                        break;
                    case "feeding time":
                        // In recycle mode with 0 minutes, the seconds column runs from 1 and a 00
                        // selection is moved to 1, so feeding cannot become zero.
                        if (mode.equals("recycle") && text.equals("00")){
                            wv_time_2.setDate(1, 59, 1);
                            if (wv_time_2.getSelectedText().equals("00")) {
                                wv_time_2.setDefaultText("1");
                            }
                        }else {
                            // Any other case restores the full 0 to 59 seconds range that an
                            // earlier recycle zero-minute pick may have narrowed.
                            wv_time_2.setDate(0, 59, 1);
                        }
                        String interval10 = btn_interval_time.getText().toString();
                        // Stop mode needs feeding plus one minute to fit the interval. With
                        // 00hr15m (900 s), 14m00s gives 15 * 60 + 0 = 900 and is accepted; 14m01s
                        // gives 901 and is rejected.
                        if (mode.equals("stop")) {
                            if ((Integer.parseInt(text) + 1) * 60 + Integer.parseInt(wv_time_2.getSelectedText()) > Integer.parseInt(interval10.substring(0, 2)) * 3600 + Integer.parseInt(interval10.substring(4, 6)) * 60) {
                                // The warning is skipped when the current feeding is the 00m01s
                                // minimum, but the wheels are still reset below.
                                if (!btn_feeding_time.getText().toString().trim().equals("00m01s")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                                    lambdaErrorDialog.showDialog();
                                    // The dialog closes itself after 3000 ms; a no-argument
                                    // Handler posts to the looper of the thread that created it.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                }
                                // On rejection the button keeps its old value, and the wheels are
                                // moved back to match it.
                                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                            } else {
                                // Accepted values are written straight from the wheel labels, so
                                // they must be two characters each to keep the MMmSSs positions
                                // valid.
                                btn_feeding_time.setText(text + "m" + wv_time_2.getSelectedText() + "s");
                            }
                        } else {
                            // Recycle mode lets feeding equal the interval. With 00hr05m (300 s),
                            // 05m00s is accepted and 05m01s is rejected.
                            if (Integer.parseInt(text) * 60 + Integer.parseInt(wv_time_2.getSelectedText()) > Integer.parseInt(interval10.substring(0, 2)) * 3600 + Integer.parseInt(interval10.substring(4, 6)) * 60) {
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                                lambdaErrorDialog.showDialog();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                }, 3000);
                                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                            } else {
                                btn_feeding_time.setText(text + "m" + wv_time_2.getSelectedText() + "s");
                            }
                        }
                        break;
                    // The interval is checked against the window, then the feeding time is
                    // adjusted to the new interval.
                    case "interval time":
                        // An hour of 00 limits minutes to 1 to 59 and moves a 00 selection to 1,
                        // so the interval cannot be zero from this wheel.
                        if (text.equals("00")) {
                            wv_time_2.setDate(1, 59, 1);
                            if (wv_time_2.getSelectedText().equals("00")) {
                                wv_time_2.setDefaultText("1");
                            }
                        } else {
                            wv_time_2.setDate(0, 59, 1);
                        }
                        String startAt = btn_start_at.getText().toString();
                        String endAt = btn_end_at.getText().toString();
                        // Window computed the same way as in the start case: 24 hours when start
                        // equals end, split at midnight when start is later.
                        int depart = 24 * 60 * 60 * 1000;
                        if (TimeUtil.stringToDate(startAt).after(TimeUtil.stringToDate(endAt))) {
                            depart = TimeUtil.getGap(startAt, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt).before(TimeUtil.stringToDate(endAt))) {
                            depart = TimeUtil.getGap(startAt, endAt, "HH:mm");
                        }
                        // The interval may not exceed the window, e.g. a 45-minute window rejects
                        // 01hr00m and resets the wheels to the stored interval.
                        if (Integer.parseInt(text) * 60 * 60 * 1000 + Integer.parseInt(wv_time_2.getSelectedText()) * 60 * 1000 > depart) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            wv_time_1.setDefaultText((String) btn_interval_time.getText().subSequence(0, 2));
                            wv_time_2.setDefaultText((String) btn_interval_time.getText().subSequence(4, 6));
                        } else {

                            btn_interval_time.setText(text + "hr" + wv_time_2.getSelectedText() + "m");
                        }
                        //deal with time between feeding and interval
                        String interval8 = btn_feeding_time.getText().toString();
                        // The feeding adjustment uses this callback's wheel values (text and the
                        // second column), not the interval button text.
                        if (mode.equals("stop")) {
                            int interval7 = Integer.parseInt(text) * 3600 + Integer.parseInt(wv_time_2.getSelectedText()) * 60;
                            // interval7 is a whole number of minutes in seconds, so this test only
                            // skips a zero interval.
                            if (interval7 >= 60) {
                                // In stop mode, feeding is shortened when it does not leave a
                                // minute free, e.g. interval 10 min (600 s) with feeding 09m30s
                                // gives (9 + 1) * 60 + 30 = 630 > 600.
                                if (interval7 < (Integer.parseInt(interval8.substring(0, 2)) + 1) * 60 + Integer.parseInt(interval8.substring(3, 5))) {
                                    // A one-minute interval leaves no whole minute for feeding, so
                                    // the one-second minimum is used instead of 00m00s.
                                    if (interval7 == 60) {
                                        btn_feeding_time.setText("00m01s");
                                    } else {
                                        // Feeding is set one minute shorter than the interval, e.g.
                                        // 00hr15m (900 s) gives 14m00s. The seconds part is always
                                        // 00, because interval7 is a multiple of 60.
                                        btn_feeding_time.setText(String.format("%02d", interval7 / 60 - 1) + "m" + String.format("%02d", interval7 % 60) + "s");
                                    }
                                }
                            }
                        } else {
                            // In recycle mode, feeding is capped at the interval itself, e.g.
                            // interval 5 min (300 s) and feeding 06m00s become 05m00s.
                            int interval7 = Integer.parseInt(text) * 3600 + Integer.parseInt(wv_time_2.getSelectedText()) * 60;
                            if (interval7 >= 60) {
                                if (interval7 < Integer.parseInt(interval8.substring(0, 2)) * 60 + Integer.parseInt(interval8.substring(3, 5))) {
                                    btn_feeding_time.setText(String.format("%02d", interval7 / 60) + "m" + String.format("%02d", interval7 % 60) + "s");
                                }
                            }
                        }

                        break;
                }
                //dealing with Max repeats
                String startAt = btn_start_at.getText().toString();
                // This recalculation runs after every first-column selection, whichever row is
                // being edited, so the repeat ceiling follows the latest window and interval.
                String endAt = btn_end_at.getText().toString();
                int depart = 24 * 60 * 60 * 1000;
                if (TimeUtil.stringToDate(startAt).after(TimeUtil.stringToDate(endAt))) {
                    depart = TimeUtil.getGap(startAt, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt, "HH:mm");
                } else if (TimeUtil.stringToDate(startAt).before(TimeUtil.stringToDate(endAt))) {
                    depart = TimeUtil.getGap(startAt, endAt, "HH:mm");
                }
                String interval = btn_interval_time.getText().toString();
                int intervalTime = Integer.parseInt(interval.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval.substring(4, 6)) * 60 * 1000;
                // Integer division drops a partial slot: a 12-hour window with a 15-minute
                // interval gives 48, and with 25 minutes gives 720 / 25 = 28.
                if (mode.equals("recycle") || intervalTime > 60*1000) {
                    repeat_max_mark = depart / intervalTime;
                    // The repeat count is clamped only when the ceiling is 99 or less; INF or a
                    // larger count becomes the ceiling. Above 99, e.g. 24 h / 1 min = 1440, the
                    // button is left as it is.
                    if (repeat_max_mark <= 99) {
                        if (btn_repeat.getText().toString().equals("INF") || Integer.parseInt(btn_repeat.getText().toString()) > repeat_max_mark) {
                            btn_repeat.setText(String.valueOf(repeat_max_mark));
                        }
                    }
                }else {
                    // Stop mode with an interval of one minute or less fixes repeat at 1.
                    // repeat_max_mark keeps its previous value here, unlike getRepeatMax, which
                    // sets it to 1.
                    btn_repeat.setText("1");
                }
            }
        });
        // Mirror of the first-column listener: text is the second column's value (minutes or
        // seconds), and the first column is read with getSelectedText.
        wv_time_2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                switch (title) {
                    case "start at":
                        // New start time from the current hour and the new minute; the follow-up
                        // clamps match the first-column listener.
                        btn_start_at.setText(wv_time_1.getSelectedText() + ":" + text);
                        //dealing with the interval
                        String startAt1 = btn_start_at.getText().toString();
                        String endAt1 = btn_end_at.getText().toString();
                        int depart1 = 24 * 60 * 60 * 1000;
                        if (TimeUtil.stringToDate(startAt1).after(TimeUtil.stringToDate(endAt1))) {
                            depart1 = TimeUtil.getGap(startAt1, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt1, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt1).before(TimeUtil.stringToDate(endAt1))) {
                            depart1 = TimeUtil.getGap(startAt1, endAt1, "HH:mm");
                        }
                        //dealing with the interval
                        String interval1 = btn_interval_time.getText().toString();
                        if (depart1 < Integer.parseInt(interval1.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval1.substring(4, 6)) * 60 * 1000) {
                            btn_interval_time.setText(String.format("%02d", depart1 / (60 * 60 * 1000)) + "hr" + String.format("%02d", (depart1 % (60 * 60 * 1000)) / (60 * 1000)) + "m");
                        }
                        //dealing with the feeding time
                        String interval2 = btn_interval_time.getText().toString();
                        String time = btn_feeding_time.getText().toString();
                        int interval3 = Integer.parseInt(interval2.substring(0, 2)) * 3600 + Integer.parseInt(interval2.substring(4, 6)) * 60;
                        if ((interval3) < Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5))) {
                            btn_feeding_time.setText(String.format("%02d", interval3 / 60) + "m" + String.format("%02d", interval3 % 60) + "s");
                        }
                        break;
                    case "end at":
                        // New end time from the current hour and the new minute, followed by the
                        // same interval and feeding clamps.
                        btn_end_at.setText(wv_time_1.getSelectedText() + ":" + text);
                        //dealing with the interval
                        String startAt2 = btn_start_at.getText().toString();
                        String endAt2 = btn_end_at.getText().toString();
                        String interval4 = btn_interval_time.getText().toString();
                        int depart2 = 24 * 60 * 60 * 1000;
                        if (TimeUtil.stringToDate(startAt2).after(TimeUtil.stringToDate(endAt2))) {
                            depart2 = TimeUtil.getGap(startAt2, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt2, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt2).before(TimeUtil.stringToDate(endAt2))) {
                            depart2 = TimeUtil.getGap(startAt2, endAt2, "HH:mm");
                        }
                        if (depart2 < Integer.parseInt(interval4.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval4.substring(4, 6)) * 60 * 1000) {
                            btn_interval_time.setText(String.format("%02d", depart2 / (60 * 60 * 1000)) + "hr" + String.format("%02d", (depart2 % (60 * 60 * 1000)) / (60 * 1000)) + "m");
                        }
                        //dealing with the feeding time
                        String interval5 = btn_interval_time.getText().toString();
                        String time1 = btn_feeding_time.getText().toString();
                        int interval6 = Integer.parseInt(interval5.substring(0, 2)) * 3600 + Integer.parseInt(interval5.substring(4, 6)) * 60;
                        if (interval6 < Integer.parseInt(time1.substring(0, 2)) * 60 + Integer.parseInt(time1.substring(3, 5))) {
                            btn_feeding_time.setText(String.format("%02d", interval6/60) + "m" + String.format("%02d", interval6%60) + "s");
                        }
                        break;
                    // Unlike the first-column listener, this case leaves the wheel ranges
                    // unchanged.
                    case "feeding time":

                        String interval10 = btn_interval_time.getText().toString();
                        if (mode.equals("stop")) {
                            // Same stop-mode rule, with text as the seconds: minutes plus one,
                            // times 60, plus seconds must not exceed the interval in seconds.
                            if ((Integer.parseInt(wv_time_1.getSelectedText()) + 1) * 60 + Integer.parseInt(text) > Integer.parseInt(interval10.substring(0, 2)) * 3600 + Integer.parseInt(interval10.substring(4, 6)) * 60) {
                                if (!btn_feeding_time.getText().toString().trim().equals("00m01s")) {
                                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                                    lambdaErrorDialog.showDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            lambdaErrorDialog.closeDialog();
                                        }
                                    }, 3000);
                                }
                                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                            } else {
                                btn_feeding_time.setText(wv_time_1.getSelectedText() + "m" + text + "s");
                            }
                        } else {
                            // Same recycle rule: feeding may equal, but not exceed, the interval.
                            if (Integer.parseInt(wv_time_1.getSelectedText()) * 60 + Integer.parseInt(text) > Integer.parseInt(interval10.substring(0, 2)) * 3600 + Integer.parseInt(interval10.substring(4, 6)) * 60) {
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                                lambdaErrorDialog.showDialog();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                }, 3000);
                                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                            } else {
                                btn_feeding_time.setText(wv_time_1.getSelectedText() + "m" + text + "s");
                            }
                        }
                        break;
                    // This case leaves the minute range unchanged; only the first-column listener
                    // narrows it when the hour is 00.
                    case "interval time":

                        String startAt = btn_start_at.getText().toString();
                        String endAt = btn_end_at.getText().toString();
                        int depart = 24 * 60 * 60 * 1000;
                        if (TimeUtil.stringToDate(startAt).after(TimeUtil.stringToDate(endAt))) {
                            depart = TimeUtil.getGap(startAt, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt, "HH:mm");
                        } else if (TimeUtil.stringToDate(startAt).before(TimeUtil.stringToDate(endAt))) {
                            depart = TimeUtil.getGap(startAt, endAt, "HH:mm");
                        }
                        // The hours come from the first column and the minutes from text, compared
                        // in milliseconds against the window.
                        if (Integer.parseInt(wv_time_1.getSelectedText()) * 60 * 60 * 1000 + Integer.parseInt(text) * 60 * 1000 > depart) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "The interval time should be longer than the feeding time, and the interval time should be between the start time and the end time");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                            wv_time_1.setDefaultText((String) btn_interval_time.getText().subSequence(0, 2));
                            wv_time_2.setDefaultText((String) btn_interval_time.getText().subSequence(4, 6));
                        } else {

                            btn_interval_time.setText(wv_time_1.getSelectedText() + "hr" + text + "m");
                        }
                        //deal with time between feeding and interval
                        String interval8 = btn_feeding_time.getText().toString();
                        if (mode.equals("stop")) {
                            // Interval in seconds from this callback's wheel values, used for the
                            // same feeding adjustment as the first-column listener.
                            int interval7 = Integer.parseInt(wv_time_1.getSelectedText()) * 3600 + Integer.parseInt(text) * 60;
                            if (interval7 >= 60) {
                                if (interval7 < (Integer.parseInt(interval8.substring(0, 2)) + 1) * 60 + Integer.parseInt(interval8.substring(3, 5))) {
                                    if (interval7 == 60) {
                                        btn_feeding_time.setText("00m01s");
                                    } else {
                                        btn_feeding_time.setText(String.format("%02d", interval7 / 60 - 1) + "m" + String.format("%02d", interval7 % 60) + "s");
                                    }
                                }
                            }
                        } else {
                            int interval7 = Integer.parseInt(wv_time_1.getSelectedText()) * 3600 + Integer.parseInt(text) * 60;
                            if (interval7 >= 60) {
                                if (interval7 < Integer.parseInt(interval8.substring(0, 2)) * 60 + Integer.parseInt(interval8.substring(3, 5))) {
                                    btn_feeding_time.setText(String.format("%02d", interval7 / 60) + "m" + String.format("%02d", interval7 % 60) + "s");
                                }
                            }
                        }

                        break;
                }
                //dealing with Max repeats
                String startAt = btn_start_at.getText().toString();
                String endAt = btn_end_at.getText().toString();
                // Same repeat-ceiling recalculation as the first-column listener, run after every
                // second-column selection.
                int depart = 24 * 60 * 60 * 1000;
                if (TimeUtil.stringToDate(startAt).after(TimeUtil.stringToDate(endAt))) {
                    depart = TimeUtil.getGap(startAt, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt, "HH:mm");
                } else if (TimeUtil.stringToDate(startAt).before(TimeUtil.stringToDate(endAt))) {
                    depart = TimeUtil.getGap(startAt, endAt, "HH:mm");
                }
                String interval = btn_interval_time.getText().toString();
                int intervalTime = Integer.parseInt(interval.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval.substring(4, 6)) * 60 * 1000;
                if (mode.equals("recycle") || intervalTime > 60*1000) {
                    repeat_max_mark = depart / intervalTime;
                    if (repeat_max_mark <= 99) {
                        if (btn_repeat.getText().toString().equals("INF") || Integer.parseInt(btn_repeat.getText().toString()) > repeat_max_mark) {
                            btn_repeat.setText(String.valueOf(repeat_max_mark));
                        }
                    }
                }else {
                    btn_repeat.setText("1");
                }
            }
        });
        // Single-column listener shared by the set point, stop at and repeat rows, told apart by
        // title.
        wv_repeat.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (title) {
                    case "set point":
                        // A new set point pushes stop at down when needed, e.g. set point 15% with
                        // stop at 15% gives 14%.
                        btn_set_point.setText(text + "%");
                        int stop_at_point = Integer.parseInt(btn_stop_at.getText().toString().replace("%", ""));
                        if (stop_at_point >= Integer.parseInt(text)) {
                            btn_stop_at.setText((Integer.parseInt(text) - 1) + "%");
                        }
                        break;
                    case "stop at":
                        // Written without a check, because the stop-at wheel range already ends
                        // one below the set point.
                        btn_stop_at.setText(text + "%");
                        break;
                    case "repeat":
                        // Stores the count as shown, including INF, which save later turns into
                        // repeat_max_mark.
                        btn_repeat.setText(text);
                        break;
                }
            }
        });
    }

    /**
     * Must be called before the popup is shown, because every handler parses the button texts set
     * here. Defaults are used when isAdd is true; otherwise data is the record format that save
     * produces.
     */
    public void setData(boolean isAdd, String data, String mode, String title, int position) {
        this.isAdd = isAdd;
        // The edit branch reads dataList, so editing needs a non-null data here or from an earlier
        // call.
        if (data != null) {
            dataList = ToolUtils.getStringArrayList(data, " ");
        }
        this.title = title;
        this.position = position;
        this.mode = mode;
        // Any mode other than "stop" or "recycle" leaves row visibility and the feeding label as
        // they were.
        switch (mode) {
            case "stop":
                ll_set_point.setVisibility(View.VISIBLE);
                ll_stop_at.setVisibility(View.VISIBLE);
                // In stop mode the feeding row is labelled as a maximum on time, and the repeat
                // row is hidden.
                tv_feeding_time.setText("Max On Time");
                ll_repeat.setVisibility(View.GONE);
                break;
            case "recycle":
                ll_set_point.setVisibility(View.GONE);
                ll_stop_at.setVisibility(View.GONE);
                tv_feeding_time.setText("Feeding Time");
                ll_repeat.setVisibility(View.VISIBLE);
                break;
        }
        // The heading shows whether the entry is new or being edited.
        tv_title.setText(isAdd ? "New Schedule" : "Edit Schedule");
        if (isAdd) {
            // The defaults fit each other: 08:00 to 20:00 is 720 minutes, and 720 / 15 = 48, the
            // ceiling set below.
            btn_start_at.setText("08:00");
            btn_end_at.setText("20:00");
            btn_set_point.setText("20%");
            btn_stop_at.setText("10%");
            btn_feeding_time.setText("00m01s");
            btn_interval_time.setText("00hr15m");
            repeat_max_mark = 48;
            btn_repeat.setText("1");
        } else {
            // Record indexes: 0 start, 1 end, 2 set point, 3 stop at, 4 feeding seconds, 5
            // interval seconds, 7 repeat.
            btn_start_at.setText(dataList.get(0));
            btn_end_at.setText(dataList.get(1));
            btn_set_point.setText(dataList.get(2) + "%");
            btn_stop_at.setText(dataList.get(3) + "%");
            if (mode.equals("stop")) {
                // Stop mode: feeding equal to the interval is shown as the 00m01s minimum.
                if (dataList.get(4).equals(dataList.get(5))) {
                    btn_feeding_time.setText("00m01s");
                } else {
                    // Feeding within a minute of the interval is shown as the interval minus 60 s,
                    // e.g. interval 900 and feeding 870 give 840, shown as "14m00s". Interval 60
                    // gives 0, which becomes 00m01s.
                    if (Integer.parseInt(dataList.get(4)) + 60 > Integer.parseInt(dataList.get(5))) {
                        String time = String.format("%02d", (Integer.parseInt(dataList.get(5)) - 60) / 60) + "m" + String.format("%02d", (Integer.parseInt(dataList.get(5)) - 60) % 60) + "s";
                        if (time.equals("00m00s")) {
                            btn_feeding_time.setText("00m01s");
                        } else {
                            btn_feeding_time.setText(time);
                        }
                    } else {
                        // Otherwise the seconds are shown as they are, e.g. 150 gives "02m30s".
                        btn_feeding_time.setText(String.format("%02d", Integer.parseInt(dataList.get(4)) / 60) + "m" + String.format("%02d", Integer.parseInt(dataList.get(4)) % 60) + "s");
                    }
                }
            } else {
                btn_feeding_time.setText(String.format("%02d", Integer.parseInt(dataList.get(4)) / 60) + "m" + String.format("%02d", Integer.parseInt(dataList.get(4)) % 60) + "s");
            }

            // Interval seconds to HHhrMMm, e.g. 5400 gives "01hr30m". Leftover seconds are
            // dropped, so 5430 also shows "01hr30m".
            btn_interval_time.setText(String.format("%02d", (Integer.parseInt(dataList.get(5)) / 3600)) + "hr" + String.format("%02d", Integer.parseInt(dataList.get(5)) % 3600 / 60) + "m");
            // Recycle mode shows at least one minute, e.g. a stored 30 s interval becomes 00hr01m.
            if (mode.equals("recycle") && btn_interval_time.getText().toString().equals("00hr00m")) {
                btn_interval_time.setText("00hr01m");
            }
            // A saved count above 99 stands for INF. Keeping it in repeat_max_mark means saving
            // again without changes writes the same number back.
            if (Integer.parseInt(dataList.get(7)) > 99) {
                repeat_max_mark = Integer.parseInt(dataList.get(7));
                btn_repeat.setText("INF");
            } else {
                // Must follow the start, end and interval setText calls above, because
                // getRepeatMax reads those buttons.
                getRepeatMax();
                btn_repeat.setText(dataList.get(7));
            }
        }
        // Prepares the picker for the row named by title, in the same way as the matching row
        // click handler.
        switch (title) {
            case "start at":
                wv_time_1.setDate(0, 23, 1);
                wv_time_2.setDate(0, 59, 1);
                wv_time_1.setDefaultText((String) btn_start_at.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_start_at.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "end at":
                wv_time_1.setDate(0, 23, 1);
                wv_time_2.setDate(0, 59, 1);
                wv_time_1.setDefaultText((String) btn_end_at.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_end_at.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "set point":
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setData(1, 100, 1);
                wv_repeat.setTextUnit("%");
                wv_repeat.setDefaultText(btn_set_point.getText().toString().replace("%", ""));
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#71DBE4"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "stop at":
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setData(1, Integer.parseInt(btn_set_point.getText().toString().replace("%", "")) - 1, 1);
                wv_repeat.setTextUnit("%");
                wv_repeat.setDefaultText(btn_stop_at.getText().toString().replace("%", ""));
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#71DBE4"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "feeding time":
                wv_time_1.setDate(0, 59, 1);
                // Recycle mode with 00 minutes limits the seconds column to 1 to 59, so a zero
                // feeding cannot be picked.
                if (mode.equals("recycle") && btn_feeding_time.getText().subSequence(0, 2).equals("00")) {
                    wv_time_2.setDate(1, 59, 1);
                } else {
                    wv_time_2.setDate(0, 59, 1);
                }
                wv_time_1.setDefaultText((String) btn_feeding_time.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_feeding_time.getText().subSequence(3, 5));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#71DBE4"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "repeat":
                ll_time.setVisibility(View.GONE);
                wv_repeat.setVisibility(View.VISIBLE);
                wv_repeat.setTextUnit("");
                // The same repeat wheel setup as the repeat row click handler: the INF list above
                // 99, otherwise 1 to the ceiling.
                if (repeat_max_mark > 99){
                    wv_repeat.setData(repeatList);
                }else {
                    wv_repeat.setData(1, repeat_max_mark, 1);
                }
                if (btn_repeat.getText().toString().equals("INF")){
                    wv_repeat.setDefaultTextString(btn_repeat.getText().toString());
                }else {
                    wv_repeat.setDefaultText(btn_repeat.getText().toString());
                }
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#71DBE4"));
                btn_interval_time.setTextColor(Color.parseColor("#000000"));
                break;
            case "interval time":
                wv_time_1.setDate(0, 23, 1);
                // An hour of 00 starts the minute column at 1, as in the interval row click
                // handler.
                if (btn_interval_time.getText().subSequence(0, 2).equals("00")) {
                    wv_time_2.setDate(1, 59, 1);
                } else {
                    wv_time_2.setDate(0, 59, 1);
                }
                wv_time_1.setDefaultText((String) btn_interval_time.getText().subSequence(0, 2));
                wv_time_2.setDefaultText((String) btn_interval_time.getText().subSequence(4, 6));
                ll_time.setVisibility(View.VISIBLE);
                wv_repeat.setVisibility(View.GONE);
                btn_start_at.setTextColor(Color.parseColor("#000000"));
                btn_end_at.setTextColor(Color.parseColor("#000000"));
                btn_set_point.setTextColor(Color.parseColor("#000000"));
                btn_stop_at.setTextColor(Color.parseColor("#000000"));
                btn_feeding_time.setTextColor(Color.parseColor("#000000"));
                btn_repeat.setTextColor(Color.parseColor("#000000"));
                btn_interval_time.setTextColor(Color.parseColor("#71DBE4"));
                break;
        }
    }
    /**
     * Recomputes repeat_max_mark from the current start, end and interval texts without changing
     * the repeat button. Stop mode with an interval of one minute or less sets the ceiling to 1.
     */
    private void getRepeatMax(){
        //dealing with Max repeats
        String startAt = btn_start_at.getText().toString();
        String endAt = btn_end_at.getText().toString();
        // A 24-hour window when start equals end, and a window split at midnight when start is
        // later, as in the wheel listeners.
        int depart = 24 * 60 * 60 * 1000;
        if (TimeUtil.stringToDate(startAt).after(TimeUtil.stringToDate(endAt))) {
            depart = TimeUtil.getGap(startAt, "24:00", "HH:mm") + TimeUtil.getGap("00:00", endAt, "HH:mm");
        } else if (TimeUtil.stringToDate(startAt).before(TimeUtil.stringToDate(endAt))) {
            depart = TimeUtil.getGap(startAt, endAt, "HH:mm");
        }
        String interval = btn_interval_time.getText().toString();
        int intervalTime = Integer.parseInt(interval.substring(0, 2)) * 60 * 60 * 1000 + Integer.parseInt(interval.substring(4, 6)) * 60 * 1000;
        if (mode.equals("recycle") || intervalTime > 60*1000) {
            // Integer division, e.g. a 12-hour window and a 15-minute interval give 48.
            repeat_max_mark = depart / intervalTime;
        }else {
            repeat_max_mark = 1;
        }
    }

    //**************************************************外部接口****************************************************//
    public OnButtonClickListener onButtonClickListener;

    /**
     * The listener is called only from the save button, just before the popup closes.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Receives the isAdd flag from setData, the saved record as one space-separated string, and
     * the position from setData.
     */
    public interface OnButtonClickListener {
        void onButtonClick(boolean isAdd, String data, int position);
    }
}
