/*
 * Lets the user edit one moisture-schedule entry of a list: its start and end times of day, a VWC
 * percentage, an on-time and a dry-back duration. The radio buttons double as the value display.
 * Each holds its value as formatted text, and checking one reconfigures the three wheel pickers
 * for that value. Each wheel's end-of-selection handler then writes the picked value back into the
 * checked button's text, and those texts are the only working state: helpers parse them to
 * seconds, keep start before end and clamp both durations to the window between them. setData must
 * run before showing; save validates, checks for overlap with other enabled entries, writes the
 * texts into that same entry object and passes the whole list to the listener.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleDetailsJsonBean;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class AquaDeviceSettingMoistPopupWindow extends PopupWindow {

    private WheelView wv_1;
    private WheelView wv_2;
    private WheelView wv_3;

    private ArrayList<String> timeModeList = new ArrayList<>(Arrays.asList("AM", "PM"));
    private TextView tv_feeding_volume_end;
    private TextView tv_interval_vwc;
    private TextView tv_repeat_time;
    private TextView tv_dry_back;

    private RadioGroup rg_choose;
    private RadioButton rb_start_at;
    private RadioButton rb_feeding_volume_end;
    private RadioButton rb_interval_vwc;
    private RadioButton rb_repeat_time;
    private RadioButton rb_dry_back;

    private AppCompatButton btn_save;
    private AppCompatButton btn_cancel;

    /**
     * 23:59 expressed in seconds (86340); setHmText never writes a start or end time later than
     * this.
     */
    private static final int DAY_LAST_MINUTE_SECONDS = (23 * 3600) + (59 * 60);
    /**
     * Smallest allowed on-time or dry-back, in seconds; save rejects anything shorter.
     */
    private static final int MIN_DURATION_SECONDS = 1;
    private static final int MIN_INTERVAL_SECONDS = 1 * 60;
    /**
     * Minimum gap, in seconds (one minute), that enforceMode2StartBeforeEnd leaves between start
     * and end times.
     */
    private static final int MODE2_MIN_GAP_SECONDS = MIN_INTERVAL_SECONDS;

    /**
     * Receives the updated list after a successful save; when null, save still updates the list
     * and closes the popup.
     */
    public OnButtonClickListener onButtonClickListener;
    /**
     * Index of the edited entry within dataList; initData and buildScheduleDataString read it
     * without a bounds check, so it must be valid when setData is called.
     */
    private int dataPosition;
    /**
     * The caller's list, held by reference: save mutates the entry at dataPosition in place, so
     * the caller sees the change even before the listener runs.
     */
    private ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> dataList;
    private String buttonId;


    @SuppressLint("InflateParams")
    public AquaDeviceSettingMoistPopupWindow(Context context) {
        // Only binds views and wires listeners; no entry is loaded until setData runs, so the
        // popup must not be shown before that call.
        super(context);
        // 设置显示的布局
        View view = LayoutInflater.from(context).inflate(R.layout.popup_aqua_device_setting_moist, null);
        initView(view);
        initClick();
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }


    private void initView(View view) {
        tv_feeding_volume_end = view.findViewById(R.id.tv_feeding_volume_end);
        tv_interval_vwc = view.findViewById(R.id.tv_interval_vwc);
        tv_repeat_time = view.findViewById(R.id.tv_repeat_time);
        tv_dry_back = view.findViewById(R.id.tv_dry_back);

        rg_choose = view.findViewById(R.id.rg_choose);
        rb_start_at = view.findViewById(R.id.rb_start_at);
        rb_feeding_volume_end = view.findViewById(R.id.rb_feeding_volume_end);
        rb_interval_vwc = view.findViewById(R.id.rb_interval_vwc);
        rb_repeat_time = view.findViewById(R.id.rb_repeat_time);
        rb_dry_back = view.findViewById(R.id.rb_dry_back);

        wv_1 = view.findViewById(R.id.wv_1);
        wv_2 = view.findViewById(R.id.wv_2);
        wv_3 = view.findViewById(R.id.wv_3);

        btn_save = view.findViewById(R.id.btn_save);
        btn_cancel = view.findViewById(R.id.btn_cancel);
    }

    private void initClick() {
        // Reconfigures the wheels whenever another value is chosen: visible columns, ranges and
        // the preselected value cut from the button's current text. Start and end texts are read
        // as fixed-width HH:MM (hours at 0-2, minutes at 3-5), duration texts as MMm SSs (minutes
        // at 0-2, seconds at 4-6).
        rg_choose.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                // Hours on wv_1 and minutes on wv_2; wv_2 is shared with the VWC mode, so its
                // typed input and percent unit are switched off again here.
                case R.id.rb_start_at: {
                    wv_1.setVisibility(View.VISIBLE);
                    wv_2.setVisibility(View.VISIBLE);
                    wv_3.setVisibility(View.GONE);
                    wv_1.setDate(0, 23, 1);
                    wv_1.setDefaultTextString(rb_start_at.getText().toString().substring(0, 2));
                    wv_2.setDate(0, 59, 1);
                    wv_2.setDefaultTextString(rb_start_at.getText().toString().substring(3, 5));
                    wv_2.setWithInputText(false);
                    wv_2.setTextUnit("");
                    break;
                }
                // Hours on wv_1 and minutes on wv_3, so wv_2's VWC settings need no resetting in
                // this mode.
                case R.id.rb_feeding_volume_end: {
                    wv_1.setVisibility(View.VISIBLE);
                    wv_2.setVisibility(View.GONE);
                    wv_3.setVisibility(View.VISIBLE);
                    wv_1.setDate(0, 23, 1);
                    wv_1.setDefaultTextString(rb_feeding_volume_end.getText().toString().substring(0, 2));
                    wv_3.setDate(0, 59, 1);
                    wv_3.setDefaultTextString(rb_feeding_volume_end.getText().toString().substring(3, 5));
                    break;
                }
                // Only wv_2 shows, ranged 10-99, preset from the text with its percent sign
                // stripped, with typed input allowed and a % unit drawn.
                case R.id.rb_interval_vwc: {
                    wv_1.setVisibility(View.GONE);
                    wv_2.setVisibility(View.VISIBLE);
                    wv_3.setVisibility(View.GONE);
                    wv_2.setDate(10, 99, 1);
                    wv_2.setDefaultTextString(rb_interval_vwc.getText().toString().replace("%", ""));
                    wv_2.setWithInputText(true);
                    wv_2.setTextUnit("%");
                    break;
                }
                // Minutes 0-30 and seconds 0-59, matching the 30m 59s cap of
                // getMode2MaxOnTimeSeconds; values beyond the current start-end window are
                // rejected on save.
                case R.id.rb_repeat_time: {
                    wv_1.setVisibility(View.VISIBLE);
                    wv_2.setVisibility(View.GONE);
                    wv_3.setVisibility(View.VISIBLE);
                    wv_1.setDate(0, 30, 1);
                    wv_1.setDefaultTextString(rb_repeat_time.getText().toString().substring(0, 2));
                    wv_3.setDate(0, 59, 1);
                    wv_3.setDefaultTextString(rb_repeat_time.getText().toString().substring(4, 6));
                    break;
                }
                // Minutes 0-99 and seconds 0-59; save rejects any value above
                // getMode2MaxDryBackSeconds.
                case R.id.rb_dry_back: {
                    wv_1.setVisibility(View.VISIBLE);
                    wv_2.setVisibility(View.GONE);
                    wv_3.setVisibility(View.VISIBLE);
                    wv_1.setDate(0, 99, 1);
                    wv_1.setDefaultTextString(rb_dry_back.getText().toString().substring(0, 2));
                    wv_3.setDate(0, 59, 1);
                    wv_3.setDefaultTextString(rb_dry_back.getText().toString().substring(4, 6));
                    break;
                }
            }
        });
        // wv_1 carries the first field of the checked value (hours or minutes); the other field is
        // read back from the neighbouring wheel so the whole text is rebuilt.
        wv_1.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    case R.id.rb_start_at: {
                        // Example: wheel 9 with wv_2 at 5 gives "09:05". The end is then pushed
                        // later if needed, and both durations are re-clamped because the start-end
                        // window changed.
                        rb_start_at.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(text), Integer.parseInt(wv_2.getSelectedText())));
                        enforceMode2StartBeforeEnd(true);
                        clampMode2OnTimeAndDryBackToRange();
                        break;
                    }
                    case R.id.rb_feeding_volume_end: {
                        rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        // false: an end edit moves the start earlier instead, so the value just
                        // picked is kept.
                        enforceMode2StartBeforeEnd(false);
                        clampMode2OnTimeAndDryBackToRange();
                        break;
                    }
                    case R.id.rb_interval_vwc: {
                        rb_interval_vwc.setText(String.format(Locale.CHINA, "%02dhr %02dm", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        break;
                    }
                    case R.id.rb_repeat_time: {
                        rb_repeat_time.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        break;
                    }
                    case R.id.rb_dry_back: {
                        rb_dry_back.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        break;
                    }
                }
            }
        });
        // wv_2 is the minute column for the start time and the only column for VWC.
        wv_2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    case R.id.rb_start_at: {
                        rb_start_at.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        enforceMode2StartBeforeEnd(true);
                        clampMode2OnTimeAndDryBackToRange();
                        break;
                    }
                    case R.id.rb_feeding_volume_end: {
                        rb_feeding_volume_end.setText(text + "%");
                        break;
                    }
                    case R.id.rb_interval_vwc: {
                        // The wheel text is the bare number, so the percent sign is appended here;
                        // buildScheduleDataString strips it again.
                        rb_interval_vwc.setText(text + "%");
                        break;
                    }
                    case R.id.rb_repeat_time: {
                        rb_repeat_time.setText(text);
                        break;
                    }
                }
            }
        });
        // wv_3 carries the second field: end minutes, or the seconds of the on-time and dry-back
        // durations.
        wv_3.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    case R.id.rb_feeding_volume_end: {
                        rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        enforceMode2StartBeforeEnd(false);
                        clampMode2OnTimeAndDryBackToRange();
                        break;
                    }
                    case R.id.rb_interval_vwc: {
                        rb_interval_vwc.setText(String.format(Locale.CHINA, "%02dhr %02dm", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        break;
                    }
                    case R.id.rb_repeat_time: {
                        // Example: wv_1 at 2 and seconds 7 give "02m 07s", which
                        // parseTimeToSeconds reads as 127 s.
                        rb_repeat_time.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        break;
                    }
                    case R.id.rb_dry_back: {
                        rb_dry_back.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        break;
                    }
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: start before end
                // comes first because the duration limits are derived from that window.
                if (!validateMode2StartBeforeEnd(v.getContext()) || !validateMode2OnTimeAndDryBackRange(v.getContext())) {
                    return;
                }
                // The popup stays open on any failure so the value can be corrected.
                if (hasTimeOverlap()) {
                    Toast.makeText(v.getContext(), "时间段重叠，无法保存", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This mutates and returns the entry object already stored at dataPosition, so the
                // set below only stores it again.
                AquaXScheduleDetailsJsonBean.ByMoistureDataDTO byTimeDataDTO = buildScheduleDataString();
                if (dataPosition >= 0 && dataPosition < dataList.size()) {
                    dataList.set(dataPosition, byTimeDataDTO);
                }
                if (onButtonClickListener != null) {
                    // The listener receives the whole list, not just the edited entry.
                    onButtonClickListener.onButtonClick(dataList);
                }
                AquaDeviceSettingMoistPopupWindow.this.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is the only place the entry is written, so cancelling leaves the list as it
                // was and only the edited texts are lost.
                AquaDeviceSettingMoistPopupWindow.this.dismiss();
            }
        });
    }


    /**
     * Loads the entry at dataPosition into the button texts, then checks the button matching
     * buttonId so the wheels open on that value; any other id falls back to the start time.
     */
    public void setData(ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> dataList, int dataPosition, String buttonId) {
        this.dataList = dataList;
        this.dataPosition = dataPosition;
        this.buttonId = buttonId;

        // The texts must be filled before the check below, because the change listener seeds the
        // wheels from them.
        initData();

        switch (buttonId) {
            case "start at": {
                forceCheckOption(R.id.rb_start_at);
                break;
            }
            case "end at": {
                forceCheckOption(R.id.rb_feeding_volume_end);
                break;
            }
            case "vwc": {
                forceCheckOption(R.id.rb_interval_vwc);
                break;
            }
            case "on time": {
                forceCheckOption(R.id.rb_repeat_time);
                break;
            }
            case "dry back": {
                forceCheckOption(R.id.rb_dry_back);
                break;
            }
            default: {
                forceCheckOption(R.id.rb_start_at);
                break;
            }
        }

        // Loaded data is normalised before any edit: a start not before the end gets its end
        // pushed one minute past it, and both durations are clamped to the resulting window.
        enforceMode2StartBeforeEnd(true);
        clampMode2OnTimeAndDryBackToRange();
    }

    /**
     * RadioGroup does not fire its change listener when the id is already checked, so clearing
     * first makes check() always fire it and reconfigure the wheels; the clear itself reports -1,
     * which matches no case in the listener.
     */
    private void forceCheckOption(int resId) {
        // 先清空勾选状态，再勾选指定项
        rg_choose.clearCheck();
        rg_choose.check(resId);
    }

    private void initData() {
        tv_feeding_volume_end.setText("End at");
        tv_interval_vwc.setText("VWC");
        tv_repeat_time.setText("On Time");
        tv_dry_back.setVisibility(View.VISIBLE);
        rb_dry_back.setVisibility(View.VISIBLE);
        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO byTimeDataDTO = dataList.get(dataPosition);
        // Hour and minute strings are joined as stored; the fixed-position substrings used later
        // expect each to be two digits wide.
        rb_start_at.setText(String.format("%s:%s",byTimeDataDTO.getStartTimeHour(),byTimeDataDTO.getStartTimeMin()));
        rb_feeding_volume_end.setText(String.format("%s:%s",byTimeDataDTO.getEndTimeHour(),byTimeDataDTO.getEndTimeMin()));
        // The VWC wheel starts at 10, so a stored value below 10 is shown, and saved if left
        // untouched, as 10%.
        if (Integer.parseInt(byTimeDataDTO.getVwc()) < 10) {
            rb_interval_vwc.setText("10%");
        } else {
            rb_interval_vwc.setText(Integer.parseInt(byTimeDataDTO.getVwc()) + "%");
        }
        // Durations use the same MMm SSs layout that the wheel handlers and setMsText write.
        rb_repeat_time.setText(String.format("%sm %ss",byTimeDataDTO.getMaxTimeMin(),byTimeDataDTO.getMaxTimeSec()));
        rb_dry_back.setText(String.format("%sm %ss",byTimeDataDTO.getDryBackMin(),byTimeDataDTO.getDryBackSec()));
    }


    // 创建一个点击回调接口
    public interface OnButtonClickListener {
        void onButtonClick(ArrayList<AquaXScheduleDetailsJsonBean.ByMoistureDataDTO> data);
    }

    // 设置点击事件监听器的方法
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Converts a display text to seconds by its shape: "HH:MM" to seconds of day ("07:30" gives
     * 27000), "Hhr Mm" to hours and minutes ("01hr 30m" gives 5400), "Mm Ss" to minutes and
     * seconds ("05m 30s" gives 330). The last two strip non-digits from each part; a text with
     * none of these markers, such as "45%", yields 0.
     */
    private int parseTimeToSeconds(String time) {
        if (time.contains(":")) {
            String[] parts = time.split(":");
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            return (hour * 3600) + (minute * 60);
        } else if (time.contains("hr")) {
            String[] parts = time.split("hr ");
            int hour = Integer.parseInt(parts[0].replaceAll("\\D", ""));
            int minute = Integer.parseInt(parts[1].replaceAll("\\D", ""));
            return (hour * 3600) + (minute * 60);
        } else if (time.contains("m") && time.contains("s")) {
            String[] parts = time.split("m ");
            int minute = Integer.parseInt(parts[0].replaceAll("\\D", ""));
            int second = Integer.parseInt(parts[1].replaceAll("\\D", ""));
            return (minute * 60) + second;
        }
        return 0;
    }

    /**
     * Writes seconds as HH:MM after clamping to 00:00-23:59; leftover seconds are dropped, e.g.
     * 37830 gives "10:30".
     */
    private void setHmText(TextView textView, int seconds) {
        int clamped = Math.max(0, Math.min(seconds, DAY_LAST_MINUTE_SECONDS));
        int hour = clamped / 3600;
        int minute = (clamped % 3600) / 60;
        textView.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
    }

    /**
     * Writes seconds as MMm SSs; a negative value becomes 0 and minutes are not capped, e.g. 330
     * gives "05m 30s".
     */
    private void setMsText(TextView textView, int seconds) {
        int clamped = Math.max(0, seconds);
        int minute = clamped / 60;
        int second = clamped % 60;
        textView.setText(String.format(Locale.CHINA, "%02dm %02ds", minute, second));
    }

    /**
     * Length of the start-end window in seconds, 0 when the end is not after the start; both
     * duration limits derive from it.
     */
    private int getMode2AvailableSeconds() {
        int startSeconds = parseTimeToSeconds(rb_start_at.getText().toString());
        int endSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        return Math.max(0, endSeconds - startSeconds);
    }

    /**
     * The lesser of the window and 30m 59s (1859 s); e.g. a 10:00-10:20 window gives 1200.
     */
    private int getMode2MaxOnTimeSeconds() {
        int available = getMode2AvailableSeconds();
        return Math.min(available, (30 * 60) + 59);
    }

    /**
     * The same with a 59m 59s (3599 s) cap; e.g. a 10:00-12:00 window gives 3599.
     */
    private int getMode2MaxDryBackSeconds() {
        int available = getMode2AvailableSeconds();
        return Math.min(available, (59 * 60) + 59);
    }

    /**
     * Clamps into [1, max]; when max is 0 (no window) it returns 0, which the save check then
     * rejects as below the 1 s minimum. Example: 0 with max 60 gives 1, and 330 with max 60 gives
     * 60.
     */
    private int clampToRange(int seconds, int maxSeconds) {
        if (maxSeconds < MIN_DURATION_SECONDS) {
            return maxSeconds;
        }
        return Math.min(Math.max(seconds, MIN_DURATION_SECONDS), maxSeconds);
    }

    /**
     * Rewrites both duration texts to fit the current window after a start or end change. Example:
     * a 10:00-10:01 window turns "05m 30s" into "01m 00s".
     */
    private void clampMode2OnTimeAndDryBackToRange() {
        int onTime = parseTimeToSeconds(rb_repeat_time.getText().toString());
        int dryBack = parseTimeToSeconds(rb_dry_back.getText().toString());
        int maxOnTime = getMode2MaxOnTimeSeconds();
        int maxDryBack = getMode2MaxDryBackSeconds();

        onTime = clampToRange(onTime, maxOnTime);
        dryBack = clampToRange(dryBack, maxDryBack);

        setMsText(rb_repeat_time, onTime);
        setMsText(rb_dry_back, dryBack);
    }

    private void refreshMode2DurationPicker(boolean onTimePicker) {
        TextView target = onTimePicker ? rb_repeat_time : rb_dry_back;
        int maxSeconds = onTimePicker ? getMode2MaxOnTimeSeconds() : getMode2MaxDryBackSeconds();
        int currentSeconds = clampToRange(parseTimeToSeconds(target.getText().toString()), maxSeconds);
        setMsText(target, currentSeconds);

        int selectedMinute = currentSeconds / 60;
        int selectedSecond = currentSeconds % 60;
        int maxMinute = maxSeconds / 60;
        int maxSecond = maxSeconds % 60;

        wv_1.setDate(0, maxMinute, 1);
        wv_1.setDefaultTextString(String.format(Locale.CHINA, "%02d", selectedMinute));

        int minSecond = selectedMinute == 0 ? 1 : 0;
        int secondStart = minSecond;
        int secondEnd = selectedMinute < maxMinute ? 59 : maxSecond;
        if (secondEnd < secondStart) {
            secondStart = secondEnd;
        }
        if (selectedSecond < secondStart) {
            selectedSecond = secondStart;
        }
        wv_3.setDate(secondStart, secondEnd, 1);
        wv_3.setDefaultTextString(String.format(Locale.CHINA, "%02d", selectedSecond));
    }

    /**
     * Restores start < end by placing one side a minute from the other: true keeps the start and
     * moves the end, false keeps the end and moves the start. Equal and crossed times both trigger
     * it.
     */
    private void enforceMode2StartBeforeEnd(boolean pushEndIfNeeded) {
        int startSeconds = parseTimeToSeconds(rb_start_at.getText().toString());
        int endSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        if (startSeconds < endSeconds) {
            return;
        }

        if (pushEndIfNeeded) {
            // Example: start 10:00 with end 09:30 gives end 10:01.
            int adjustedEndSeconds = Math.min(DAY_LAST_MINUTE_SECONDS, startSeconds + MODE2_MIN_GAP_SECONDS);
            // At start 23:59 the capped end cannot pass the start, so the pair becomes
            // 23:58-23:59.
            if (adjustedEndSeconds <= startSeconds) {
                int adjustedStartSeconds = Math.max(0, adjustedEndSeconds - MODE2_MIN_GAP_SECONDS);
                setHmText(rb_start_at, adjustedStartSeconds);
                setHmText(rb_feeding_volume_end, adjustedEndSeconds);
            } else {
                setHmText(rb_feeding_volume_end, adjustedEndSeconds);
            }
        } else {
            // Example: end 08:00 with start 09:00 gives start 07:59.
            int adjustedStartSeconds = Math.max(0, endSeconds - MODE2_MIN_GAP_SECONDS);
            // Happens only when the end parses as 0 (00:00), where the start cannot go lower; the
            // pair becomes 00:00-00:01.
            if (adjustedStartSeconds >= endSeconds) {
                int adjustedEndSeconds = Math.min(DAY_LAST_MINUTE_SECONDS, adjustedStartSeconds + MODE2_MIN_GAP_SECONDS);
                setHmText(rb_start_at, adjustedStartSeconds);
                setHmText(rb_feeding_volume_end, adjustedEndSeconds);
            } else {
                setHmText(rb_start_at, adjustedStartSeconds);
            }
        }
    }

    /**
     * Save-time check that start is strictly before end; equal times fail as well.
     */
    private boolean validateMode2StartBeforeEnd(Context context) {
        int startSeconds = parseTimeToSeconds(rb_start_at.getText().toString());
        int endSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        if (startSeconds >= endSeconds) {
            Toast.makeText(context, "Start at必须小于End at", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Save-time check of both durations against the 1 s minimum and against the limits derived
     * from the current window, reporting only the first failure.
     */
    private boolean validateMode2OnTimeAndDryBackRange(Context context) {
        int onTimeSeconds = parseTimeToSeconds(rb_repeat_time.getText().toString());
        int dryBackSeconds = parseTimeToSeconds(rb_dry_back.getText().toString());

        if (onTimeSeconds < MIN_DURATION_SECONDS) {
            Toast.makeText(context, "On Time最小为1秒", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dryBackSeconds < MIN_DURATION_SECONDS) {
            Toast.makeText(context, "Dry Back最小为1秒", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (onTimeSeconds > getMode2MaxOnTimeSeconds()) {
            Toast.makeText(context, "On Time超出允许的最大值", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dryBackSeconds > getMode2MaxDryBackSeconds()) {
            Toast.makeText(context, "Dry Back超出允许的最大值", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 计算用户设置的时间段
     *
     * @return 返回计算后的时间段，格式为int数组 {开始时间秒数, 结束时间秒数}
     */
    private int[] calculateScheduleTime() {
        // 解析开始时间 rb_start_at（格式 hh:mm）
        int startSeconds = parseTimeToSeconds(rb_start_at.getText().toString());
        // 解析结束时间 rb_feeding_volume_end（格式 hh:mm）
        int endSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        return new int[]{startSeconds, endSeconds};
    }

    /**
     * Writes the button texts back into the entry's string fields by fixed positions, relying on
     * the zero-padded HH:MM and MMm SSs layouts; VWC is stored without its percent sign.
     */
    private AquaXScheduleDetailsJsonBean.ByMoistureDataDTO buildScheduleDataString() {
        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO byTimeDataDTO = dataList.get(dataPosition);
        // 开始时间拆分 start_at
        byTimeDataDTO.setStartTimeHour(rb_start_at.getText().toString().trim().substring(0, 2));
        byTimeDataDTO.setStartTimeMin(rb_start_at.getText().toString().trim().substring(3, 5));
        // 结束时间拆分 end_at
        byTimeDataDTO.setEndTimeHour(rb_feeding_volume_end.getText().toString().trim().substring(0, 2));
        byTimeDataDTO.setEndTimeMin(rb_feeding_volume_end.getText().toString().trim().substring(3, 5));
        // VWC
        byTimeDataDTO.setVwc(rb_interval_vwc.getText().toString().trim().replace("%", ""));
        // Max Time
        byTimeDataDTO.setMaxTimeMin(rb_repeat_time.getText().toString().trim().substring(0, 2));
        byTimeDataDTO.setMaxTimeSec(rb_repeat_time.getText().toString().trim().substring(4, 6));
        // Dry Back
        byTimeDataDTO.setDryBackMin(rb_dry_back.getText().toString().trim().substring(0, 2));
        byTimeDataDTO.setDryBackSec(rb_dry_back.getText().toString().trim().substring(4, 6));
        return byTimeDataDTO;
    }

    /**
     * 检查是否存在时间段重叠
     */
    private boolean hasTimeOverlap() {
        // When the edited entry is disabled (enable "0") no check is made; otherwise its times are
        // compared with every other enabled entry as half-open ranges, so one ending at 10:00 and
        // another starting at 10:00 do not overlap.
        AquaXScheduleDetailsJsonBean.ByMoistureDataDTO _byTimeDataDTO = dataList.get(dataPosition);
        if (_byTimeDataDTO.getEnable().equals("0")) {
            return false;
        }
        // The edited times come from the texts, not from the entry, because save has not written
        // them yet.
        int[] targetTime = calculateScheduleTime();
        int targetStart = targetTime[0];
        int targetEnd = targetTime[1];
        if (dataList != null && !dataList.isEmpty()) {
            for (int i = 0; i < dataList.size(); i++) {
                AquaXScheduleDetailsJsonBean.ByMoistureDataDTO byTimeDataDTO = dataList.get(i);
                // 跳过当前正在编辑的项目
                if (i == dataPosition) {
                    continue;
                }
                if (byTimeDataDTO.getEnable().equals("0")) {
                    continue;
                }
                // 获取已存在项目的时间
                int existingStart = parseTimeToSeconds(String.format("%s:%s", byTimeDataDTO.getStartTimeHour(), byTimeDataDTO.getStartTimeMin()));
                int existingEnd = parseTimeToSeconds(String.format("%s:%s", byTimeDataDTO.getEndTimeHour(), byTimeDataDTO.getEndTimeMin()));
                // An entry that ends before it starts (e.g. at 00:00) runs into the next day.
                if (existingEnd < existingStart) existingEnd += 24 * 3600;
                // 检查时间重叠
                if ((targetStart < existingEnd && targetEnd > existingStart)
                        || (targetStart + 24 * 3600 < existingEnd && targetEnd + 24 * 3600 > existingStart)) {
                    // The second test shifts the edited range a day later to catch it falling in
                    // the part of an existing range past midnight: existing 22:00-02:00 becomes
                    // 79200-93600, and edited 01:00-03:00 becomes 90000-97200, which overlaps.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据开始时间对数据列表进行排序
     */
    private void sortDataListByStartTime() {
        if (dataList != null && dataList.size() > 1) {
            dataList.sort((data1, data2) -> {
                try {
                    int time1 = Integer.parseInt(data1.getStartTimeHour()) * 3600 + Integer.parseInt(data1.getStartTimeMin()) * 60;
                    int time2 = Integer.parseInt(data2.getStartTimeHour()) * 3600 + Integer.parseInt(data2.getStartTimeMin()) * 60;
                    return Integer.compare(time1, time2);
                } catch (NumberFormatException e) {
                    return 0;
                }
            });
        }
    }
}
