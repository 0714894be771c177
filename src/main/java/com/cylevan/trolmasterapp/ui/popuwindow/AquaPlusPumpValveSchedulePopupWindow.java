/*
 * Shows a popup for adding or editing one irrigation schedule entry and writes the result back
 * into a caller-owned list of underscore-separated strings. The entry has three modes: "0" is
 * feeding time with interval and repeat, "1" is volume with interval and repeat, and "2" is a
 * start/end window with VWC, on time and dry back. The caller must call setData before showing the
 * popup; it fills the radio-button texts, and those texts then serve as the working copy of every
 * value. Checking a radio button reconfigures three wheels or the volume field for that value.
 * Each wheel or field change rewrites the text and re-clamps the dependent values. Save clamps and
 * validates the values, rejects overlaps with other entries, adds or replaces the string, sorts
 * the list by start time and passes it to the listener.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Aqua Plus 水泵阀门定时计划编辑弹窗
 */
public class AquaPlusPumpValveSchedulePopupWindow extends PopupWindow {
    /**
     * 23:59 expressed in seconds (86340); caps end times, upper bounds and the window for the last
     * schedule of the day.
     */
    private static final int DAY_LAST_MINUTE_SECONDS = 23 * 3600 + 59 * 60;

    /**
     * Called only from Save, with the current mode and the same list instance handed to setData,
     * after that list has been changed in place and sorted.
     */
    public interface OnButtonClickListener {
        void onButtonClick(String mode, ArrayList<String> dataList);
    }

    /**
     * The tv_ labels are retitled per mode, while the rb_ radio buttons show the current value of
     * each field; their text is parsed back to seconds whenever a value is needed, so the text
     * format of each must stay as written by the formatters below.
     */
    private TextView tv_title, tv_feeding_volume_end, tv_interval_vwc, tv_repeat_time, tv_dry_back;
    private RadioGroup rg_choose;
    private RadioButton rb_start_at, rb_feeding_volume_end, rb_interval_vwc, rb_repeat_time, rb_dry_back;
    private EditText et_volume;
    /**
     * wv_1 and wv_3 are used as a two-column pair (hours/minutes or minutes/seconds), and wv_2 as
     * a single column for start minutes, repeat count or VWC percent.
     */
    private WheelView wv_1, wv_2, wv_3;
    private ArrayList<String> timeModeList = new ArrayList<>(Arrays.asList("AM", "PM"));
    /**
     * "0", "1" or "2"; every mode-specific helper checks this and returns early for other modes,
     * so they can all be called unconditionally.
     */
    private String mode;
    /**
     * True when a new entry is appended on Save; false when the entry at dataPosition is replaced
     * and excluded from all neighbour and overlap scans.
     */
    private boolean isAdd;
    /**
     * Owned by the caller and mutated in place on Save; entries use field 0 as an identifier kept
     * on edit, field 1 as the start in seconds, and later fields that depend on the mode.
     */
    private ArrayList<String> dataList;
    private int dataPosition;
    /**
     * Names the value the user tapped to open the editor; in edit mode it selects the radio button
     * that is checked first.
     */
    private String buttonId;
    /** 流量单位：0 L, 1 Gal(US), 2 Gal(UK) */
    private String flow_unit = "0";
    /**
     * Start time in seconds for a new entry; a negative value means 00:00.
     */
    private int defaultStartAtSeconds = -1;

    /**
     * Smallest feeding time, on time or dry back, so a zero duration is never produced by the
     * clamps.
     */
    private static final int MIN_DURATION_SECONDS = 1;
    /**
     * Smallest interval for modes 0 and 1; mode 0 raises it further to the feeding time.
     */
    private static final int MIN_INTERVAL_SECONDS = 60;
    /**
     * Minimum gap, in seconds, kept between Start at and End at in mode 2 when one of them is
     * pushed.
     */
    private static final int MODE2_MIN_GAP_SECONDS = 60;

    private AppCompatButton btn_save, btn_cancel;

    /**
     * Builds the content view and listeners, but leaves every value empty; setData must run before
     * any radio is checked, because the check listener switches on mode and a switch on a null
     * String throws.
     */
    public AquaPlusPumpValveSchedulePopupWindow(Context mContext) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_aqua_plus_pump_valve_schedule, null);
        initView(view);
        initClick();
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable so that the volume EditText inside the popup can take keyboard input.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    private void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_feeding_volume_end = view.findViewById(R.id.tv_feeding_volume_end);
        tv_interval_vwc = view.findViewById(R.id.tv_interval_vwc);
        tv_repeat_time = view.findViewById(R.id.tv_repeat_time);
        tv_dry_back = view.findViewById(R.id.tv_dry_back);
        rg_choose = view.findViewById(R.id.rg_choose);
        rb_start_at = view.findViewById(R.id.rb_start_at);
        rb_feeding_volume_end = view.findViewById(R.id.rb_feeding_volume_end);
        et_volume = view.findViewById(R.id.et_volume);
        rb_interval_vwc = view.findViewById(R.id.rb_interval_vwc);
        rb_repeat_time = view.findViewById(R.id.rb_repeat_time);
        rb_dry_back = view.findViewById(R.id.rb_dry_back);
        wv_1 = view.findViewById(R.id.wv_1);
        wv_2 = view.findViewById(R.id.wv_2);
        wv_3 = view.findViewById(R.id.wv_3);
        btn_save = view.findViewById(R.id.btn_save);
        btn_cancel = view.findViewById(R.id.btn_cancel);
    }

    /**
     * Wires the radio group, volume field, wheels and buttons; every wheel handler dispatches on
     * the currently checked radio, so the checked option decides what a wheel means.
     */
    private void initClick() {
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The volume field is visible only for the volume option in mode 1; any other
                // selection drops its focus and keyboard first.
                if (checkedId!= R.id.rb_feeding_volume_end || !"1".equals(mode)) {
                    hideVolumeInputKeyboardAndFocus();
                }

                switch (checkedId) {
                    case R.id.rb_start_at:
                        wv_1.setVisibility(View.VISIBLE);
                        wv_2.setVisibility(View.VISIBLE);
                        wv_3.setVisibility(View.GONE);
                        et_volume.setVisibility(View.GONE);
                        rb_feeding_volume_end.setVisibility(View.VISIBLE);
                        // Start text is always "HH:MM", so characters 0-2 give the hour and 3-5
                        // the minute, e.g. "07:30" gives "07" and "30".
                        wv_1.setDate(0, 23, 1);
                        wv_1.setDefaultTextString(rb_start_at.getText().toString().substring(0, 2));
                        wv_2.setDate(0, 59, 1);
                        wv_2.setDefaultTextString(rb_start_at.getText().toString().substring(3, 5));
                        // wv_2 is shared with the repeat and VWC editors, which turn on typed
                        // input and units, so both are reset here for the minute column.
                        wv_2.setWithInputText(false);
                        wv_2.setTextUnit("");
                        break;
                    case R.id.rb_feeding_volume_end:
                        // The middle option means feeding time in mode 0, volume in mode 1 and End
                        // at in mode 2, so the controls shown depend on mode.
                        switch (mode) {
                            case "0":
                                wv_1.setVisibility(View.VISIBLE);
                                wv_2.setVisibility(View.GONE);
                                wv_3.setVisibility(View.VISIBLE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);
                                refreshMode0FeedingTimePicker();
                                break;
                            case "1":
                                wv_1.setVisibility(View.GONE);
                                // INVISIBLE still takes its layout space, unlike GONE, so the
                                // popup keeps a picker-sized area while the volume field is shown.
                                wv_2.setVisibility(View.INVISIBLE);
                                wv_3.setVisibility(View.GONE);
                                et_volume.setVisibility(View.VISIBLE);
                                // The radio is hidden while its value is typed; the volume
                                // TextWatcher keeps its text updated for the save path.
                                rb_feeding_volume_end.setVisibility(View.GONE);
                                focusVolumeInputAndShowKeyboard();
                                break;
                            case "2":
                                wv_1.setVisibility(View.VISIBLE);
                                wv_2.setVisibility(View.GONE);
                                wv_3.setVisibility(View.VISIBLE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);
                                wv_1.setDate(0, 23, 1);
                                // Mode 2 End at uses the same "HH:MM" layout as Start at.
                                wv_1.setDefaultTextString(rb_feeding_volume_end.getText().toString().substring(0, 2));
                                wv_3.setDate(0, 59, 1);
                                wv_3.setDefaultTextString(rb_feeding_volume_end.getText().toString().substring(3, 5));
                                break;
                        }
                        break;
                    case R.id.rb_interval_vwc:
                        switch (mode) {
                            case "0":
                            case "1":
                                wv_1.setVisibility(View.VISIBLE);
                                wv_2.setVisibility(View.GONE);
                                wv_3.setVisibility(View.VISIBLE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);
                                // Bounds come from the feeding time or 60 s below and the gap to
                                // the next schedule above.
                                refreshIntervalPickerForMode01();
                                break;
                            case "2":
                                wv_1.setVisibility(View.GONE);
                                wv_2.setVisibility(View.VISIBLE);
                                wv_3.setVisibility(View.GONE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);
                                // VWC is picked as a whole percent from 10 to 100; the "%" is
                                // stripped before the stored text seeds the wheel.
                                wv_2.setDate(10, 100, 1);
                                wv_2.setDefaultTextString(rb_interval_vwc.getText().toString().replace("%", ""));
                                wv_2.setWithInputText(true);
                                wv_2.setTextUnit("%");
                                break;
                        }
                        break;
                    case R.id.rb_repeat_time:
                        switch (mode) {
                            case "0":
                            case "1":
                                wv_1.setVisibility(View.GONE);
                                wv_2.setVisibility(View.VISIBLE);
                                wv_3.setVisibility(View.GONE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);

                                // The repeat text is clamped and rewritten before the wheel is
                                // set, so the default shown on the wheel always lies within
                                // 1..maxRepeat.
                                int maxRepeat = getMaxRepeatForMode01();
                                int curRepeat = getClampedRepeatValue(maxRepeat);
                                rb_repeat_time.setText(String.valueOf(curRepeat));
                                wv_2.setDate(1, maxRepeat, 1);
                                wv_2.setDefaultTextString(String.valueOf(curRepeat));
                                wv_2.setWithInputText(true);
                                wv_2.setTextUnit("");
                                break;
                            case "2":
                                wv_1.setVisibility(View.VISIBLE);
                                wv_2.setVisibility(View.GONE);
                                wv_3.setVisibility(View.VISIBLE);
                                et_volume.setVisibility(View.GONE);
                                rb_feeding_volume_end.setVisibility(View.VISIBLE);
                                // In mode 2 this option holds On Time, edited as minutes and
                                // seconds bounded by the Start/End window.
                                refreshMode2DurationPicker(true);
                                break;
                        }
                        break;
                    // Dry back is visible only in mode 2; refreshMode2DurationPicker returns at
                    // once for other modes.
                    case R.id.rb_dry_back:
                        wv_1.setVisibility(View.VISIBLE);
                        wv_2.setVisibility(View.GONE);
                        wv_3.setVisibility(View.VISIBLE);
                        et_volume.setVisibility(View.GONE);
                        rb_feeding_volume_end.setVisibility(View.VISIBLE);
                        refreshMode2DurationPicker(false);
                        break;
                }
            }
        });

        // Keeps the typed volume within bounds and mirrors it, with its unit, onto the volume
        // radio text that Save reads in litre mode.
        et_volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText calls below fire this watcher again, so each nested call handles the
                // shortened text while this call still holds the older input.
                String input = s.toString();
                // A lone decimal point becomes "0", so parseDouble never sees "." on its own.
                if (input.equals(".")) {
                    et_volume.setText("0");
                    et_volume.setSelection(et_volume.getText().length());
                } else if (!input.isEmpty()) {
                    // Empty input skips parsing, so clearing the field shows a zero volume and
                    // throws nothing.
                    double val = Double.parseDouble(input);
                    // Drops the last character while the value exceeds 99999 or the text exceeds 7
                    // characters; through the nested calls "123456.5" becomes "123456.", then
                    // "123456", then "12345".
                    if (val > 99999 || input.length()>7) {
                        et_volume.setText(input.substring(0, input.length() - 1));
                        et_volume.setSelection(et_volume.getText().length());
                    }
                }
                // 按设备单位显示对应体积
                switch (flow_unit) {
                    case "0":
                        // Uses the field's current text rather than input, because a nested trim
                        // may already have shortened it; an empty field shows "0" with the unit.
                        rb_feeding_volume_end.setText(input.isEmpty() ? "0 L" : et_volume.getText().toString().trim() + " L");
                        break;
                    case "1":
                        rb_feeding_volume_end.setText(input.isEmpty() ? "0 Gal(US)" : et_volume.getText().toString().trim() + " Gal(US)");
                        break;
                    case "2":
                        rb_feeding_volume_end.setText(input.isEmpty() ? "0 Gal(UK)" : et_volume.getText().toString().trim() + " Gal(UK)");
                        break;
                }
            }
        });

        // wv_1 is the first column: start hour, feeding minutes, End at hour, interval hours,
        // dry-back minutes or on-time minutes; its value is combined with the other column's
        // current selection.
        wv_1.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    case R.id.rb_start_at:
                        // A new start shifts every dependent value: mode 2 pushes End at forward
                        // and re-clamps on time and dry back to the window, and modes 0/1 re-clamp
                        // interval and repeat against the next schedule; each helper ignores the
                        // modes it does not handle.
                        rb_start_at.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(text), Integer.parseInt(wv_2.getSelectedText())));
                        enforceMode2StartBeforeEnd(true);
                        clampMode2OnTimeAndDryBackToRange();
                        clampIntervalAndRepeatForMode01();
                        break;
                    case R.id.rb_feeding_volume_end:
                        switch (mode) {
                            case "0":
                                // Mode 1 has no case because volume is typed rather than picked.
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                                // The feeding time is clamped first because in mode 0 it is the
                                // floor for the interval that is clamped next.
                                clampMode0FeedingTimeToRange();
                                clampIntervalAndRepeatForMode01();
                                break;
                            case "2":
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                                // false because End at moved, so Start at is pulled back instead
                                // when the two cross.
                                enforceMode2StartBeforeEnd(false);
                                clampMode2OnTimeAndDryBackToRange();
                                break;
                        }
                        break;
                    case R.id.rb_interval_vwc:
                        rb_interval_vwc.setText(String.format(Locale.CHINA, "%02dhr %02dm", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        clampIntervalAndRepeatForMode01();
                        break;
                    case R.id.rb_dry_back:
                        rb_dry_back.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        // Re-clamps to the window and rebuilds the seconds column, whose range
                        // depends on the chosen minute.
                        refreshMode2DurationPicker(false);
                        break;
                    case R.id.rb_repeat_time:
                        // Only mode 2 shows wv_1 for this option, so the text here is On Time as
                        // minutes and seconds.
                        rb_repeat_time.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(text), Integer.parseInt(wv_3.getSelectedText())));
                        refreshMode2DurationPicker(true);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // wv_2 is the single column: start minutes, mode 0/1 repeat count, or mode 2 VWC.
        wv_2.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    case R.id.rb_start_at:
                        rb_start_at.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        enforceMode2StartBeforeEnd(true);
                        clampMode2OnTimeAndDryBackToRange();
                        clampIntervalAndRepeatForMode01();
                        break;
                    case R.id.rb_feeding_volume_end:
                        rb_feeding_volume_end.setText(text);
                        break;
                    case R.id.rb_interval_vwc:
                        rb_interval_vwc.setText(text);
                        clampIntervalAndRepeatForMode01();
                        break;
                    case R.id.rb_repeat_time:
                        // The repeat wheel's range is already 1..maxRepeat, so no clamp is needed
                        // after picking.
                        rb_repeat_time.setText(text);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });

        // wv_3 is the second column: interval minutes, feeding seconds, End at minutes, dry-back
        // seconds or on-time seconds.
        wv_3.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (rg_choose.getCheckedRadioButtonId()) {
                    // The minute column always offers 0..59, so an hour/minute pair beyond the
                    // maximum is pulled back by the clamp that follows.
                    case R.id.rb_interval_vwc:
                        rb_interval_vwc.setText(String.format(Locale.CHINA, "%02dhr %02dm", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        clampIntervalAndRepeatForMode01();
                        break;
                    case R.id.rb_feeding_volume_end:
                        switch (mode) {
                            case "0":
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                                clampMode0FeedingTimeToRange();
                                clampIntervalAndRepeatForMode01();
                                break;
                            case "2":
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%02d:%02d", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                                enforceMode2StartBeforeEnd(false);
                                clampMode2OnTimeAndDryBackToRange();
                                break;
                        }
                        break;
                    case R.id.rb_dry_back:
                        rb_dry_back.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        refreshMode2DurationPicker(false);
                        break;
                    case R.id.rb_repeat_time:
                        rb_repeat_time.setText(String.format(Locale.CHINA, "%02dm %02ds", Integer.parseInt(wv_1.getSelectedText()), Integer.parseInt(text)));
                        refreshMode2DurationPicker(true);
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {
            }
        });


        // Save order matters: silent clamping first, then validations that show a toast and abort,
        // then the overlap check, and only then is the list changed.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0/Mode 1：保存前统一校正 Interval/Repeat 越界值
                clampIntervalAndRepeatForMode01();
                // The three validators check modes 0/1, mode 2 order and mode 2 durations, and
                // each passes for the modes it does not handle.
                if (!validateIntervalRulesForMode01(v.getContext())) return;
                if (!validateMode2StartBeforeEnd(v.getContext())) return;
                if (!validateMode2OnTimeAndDryBackRange(v.getContext())) return;

                // 检查是否有时间重叠（Mode 0/Mode 1 的 Repeat 已选最大值时只允许伸入后一条计划）
                if (hasTimeOverlap()) {
                    // Nothing has been written to dataList yet, so a rejected save leaves the
                    // caller's list untouched.
                    Toast.makeText(v.getContext(), "Time periods overlap, unable to save", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Built before the list changes, since on edit it reads field 0 of the entry still
                // at dataPosition.
                String information = buildScheduleDataString();

                if (isAdd) {
                    dataList.add(information);
                } else {
                    // An out-of-range position skips the replacement, but the list is still sorted
                    // and handed to the listener.
                    if (dataPosition >= 0 && dataPosition < dataList.size()) {
                        dataList.set(dataPosition, information);
                    }
                }

                // Sorting after insertion means dataPosition no longer points at the edited entry;
                // this is the last use of it before dismiss.
                sortDataListByStartTime();

                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(mode, dataList);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Makes the volume field focusable, focuses it and moves the cursor to the end of the text;
     * the keyboard request is posted to the view's queue so it runs after the current focus change
     * is processed.
     */
    private void focusVolumeInputAndShowKeyboard() {
        et_volume.setFocusable(true);
        et_volume.setFocusableInTouchMode(true);
        et_volume.requestFocus();
        et_volume.setSelection(et_volume.getText().length());
        et_volume.post(() -> {
            InputMethodManager imm = (InputMethodManager) et_volume.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(et_volume, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /**
     * Hides any soft keyboard attached to the popup's window and drops the field's focus; it runs
     * on every option change except mode 1 volume, and on every dismiss.
     */
    private void hideVolumeInputKeyboardAndFocus() {
        InputMethodManager imm = (InputMethodManager) et_volume.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_volume.getWindowToken(), 0);
        }
        et_volume.clearFocus();
    }

    /**
     * True only when editing from the volume button in mode 1 with the volume option checked; a
     * new entry always starts on Start at, so it never matches.
     */
    private boolean shouldAutoFocusVolumeInput() {
        return "1".equals(mode)
                && "volume".equals(buttonId)
                && rg_choose.getCheckedRadioButtonId() == R.id.rb_feeding_volume_end;
    }

    /**
     * Only this show path auto-focuses the volume field; the focus is posted so it runs once the
     * popup window exists.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (shouldAutoFocusVolumeInput()) {
            et_volume.post(this::focusVolumeInputAndShowKeyboard);
        }
    }

    /**
     * Hides the keyboard before the window goes away, for Save, Cancel and outside touches alike.
     */
    @Override
    public void dismiss() {
        hideVolumeInputKeyboardAndFocus();
        super.dismiss();
    }

    /**
     * Same as the full setData with no default start, so a new entry starts at 00:00.
     */
    public void setData(String mode, boolean isAdd, ArrayList<String> dataList, int dataPosition, String buttonId, String unit) {
        setData(mode, isAdd, dataList, dataPosition, buttonId, unit, -1);
    }

    /**
     * @param defaultStartAtSeconds 新建时 Start at 的默认秒数；小于 0 时为 00:00
     */
    public void setData(String mode, boolean isAdd, ArrayList<String> dataList, int dataPosition, String buttonId, String unit, int defaultStartAtSeconds) {
        // The fields are stored before initData, which reads mode, isAdd, dataList, dataPosition
        // and the unit to fill the radio texts.
        this.mode = mode;
        this.isAdd = isAdd;
        this.dataList = dataList;
        this.dataPosition = dataPosition;
        this.buttonId = buttonId;
        this.flow_unit = unit;
        this.defaultStartAtSeconds = defaultStartAtSeconds;

        // Texts must be filled before a radio is checked, because the check listener seeds the
        // wheels from those texts.
        initData();

        // A new entry always opens on Start at; an edit opens on the option named by buttonId,
        // which must be non-null because it is switched on.
        if (isAdd) {
            tv_title.setText("New Schedule");
            forceCheckOption(R.id.rb_start_at);
        } else {
            tv_title.setText("Edit Schedule");
            switch (buttonId) {
                case "start at":
                    forceCheckOption(R.id.rb_start_at);
                    break;
                case "volume":
                case "end at":
                case "feeding time":
                    forceCheckOption(R.id.rb_feeding_volume_end);
                    break;
                case "dry back":
                    forceCheckOption(R.id.rb_dry_back);
                    break;
                case "vwc":
                case "interval time":
                    forceCheckOption(R.id.rb_interval_vwc);
                    break;
                case "on time":
                case "repeat":
                    forceCheckOption(R.id.rb_repeat_time);
                    break;
                default:
                    forceCheckOption(R.id.rb_start_at);
                    break;
            }
        }
        // The clamps run after the picker is configured so that each can refresh the visible
        // wheel; on edit they correct stored values that no longer fit, for example when a
        // neighbour moved.
        clampMode0FeedingTimeToRange();
        clampIntervalAndRepeatForMode01();
        enforceMode2StartBeforeEnd(true);
        clampMode2OnTimeAndDryBackToRange();
    }
    /**
     * Negative default means midnight; otherwise the seconds are formatted as "HH:MM" through
     * TimeUtil.
     */
    private String getDefaultStartAtText() {
        if (defaultStartAtSeconds < 0) return "00:00";
        return TimeUtil.sec2Time(String.valueOf(defaultStartAtSeconds), "HM", "%02d:%02d");
    }

    /** 强制选中某一项，不依赖目标 radio 原本是否选中。 */
    private void forceCheckOption(int radioId) {
        // RadioGroup.check does not notify when the id is already checked, so clearing first
        // guarantees the listener reconfigures the wheels; the clear itself notifies with -1,
        // which matches no case and only hides the keyboard.
        rg_choose.clearCheck();
        rg_choose.check(radioId);
    }

    /**
     * Retitles the labels for the mode, then either parses the edited entry into display texts or
     * sets defaults for a new one.
     */
    private void initData() {
        switch (mode) {
            case "0":
                tv_feeding_volume_end.setText("Feeding Time");
                tv_interval_vwc.setText("Interval Time");
                tv_repeat_time.setText("Repeat");
                tv_dry_back.setVisibility(View.GONE);
                rb_dry_back.setVisibility(View.GONE);
                if (!isAdd) {
                    // The edited entry is split on "_" with dataPosition assumed valid here; an
                    // entry with too few fields leaves the radio texts as they were.
                    ArrayList<String> arrayList = ToolUtils.getStringArrayList(dataList.get(dataPosition), "_");
                    if (arrayList.size() >= 5) {
                        rb_start_at.setText(TimeUtil.sec2Time(arrayList.get(1), "HM", "%02d:%02d"));
                        rb_feeding_volume_end.setText(TimeUtil.sec2Time(arrayList.get(2), "MS", "%02dm %02ds"));
                        rb_interval_vwc.setText(TimeUtil.sec2Time(arrayList.get(3), "HM", "%02dhr %02dm"));
                        rb_repeat_time.setText(arrayList.get(4));
                    }
                } else {
                    rb_start_at.setText(getDefaultStartAtText());
                    rb_feeding_volume_end.setText("01m 00s");
                    rb_interval_vwc.setText("00hr 15m");
                    rb_repeat_time.setText("1");
                }
                break;
            case "1":
                tv_feeding_volume_end.setText("Volume");
                tv_interval_vwc.setText("Interval Time");
                tv_repeat_time.setText("Repeat");
                tv_dry_back.setVisibility(View.GONE);
                rb_dry_back.setVisibility(View.GONE);
                if (!isAdd) {
                    ArrayList<String> arrayList = ToolUtils.getStringArrayList(dataList.get(dataPosition), "_");
                    if (arrayList.size() >= 5) {
                        rb_start_at.setText(TimeUtil.sec2Time(arrayList.get(1), "HM", "%02d:%02d"));
                        switch (flow_unit) {
                            case "0":
                                // Litre mode stores the volume scaled by 1000, so moving the
                                // decimal point three places gives litres, e.g. "1500" gives 1.5.
                                BigDecimal litres = new BigDecimal(arrayList.get(2)).movePointLeft(3).stripTrailingZeros();
                                // Forces at least one decimal place, including after
                                // stripTrailingZeros turns a round value into a non-positive
                                // scale: "2000" becomes 2 and then 2.0, and "20000" becomes 2E+1
                                // and then 20.0.
                                if (litres.scale() < 1) litres = litres.setScale(1);
                                rb_feeding_volume_end.setText(litres.toPlainString() + " L");
                                // Setting the field fires the volume watcher, which rewrites the
                                // radio text from it with the unit suffix.
                                et_volume.setText(litres.toPlainString());
                                break;
                            case "1":
                                // Gallon modes show the converted stored value rounded to one
                                // decimal, both on the radio and in the editable field.
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%.1f Gal(US)", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(arrayList.get(2)))) ));
                                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(arrayList.get(2)))) ));
                                break;
                            case "2":
                                rb_feeding_volume_end.setText(String.format(Locale.CHINA, "%.1f Gal(UK)", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(arrayList.get(2)))) ));
                                et_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(arrayList.get(2)))) ));
                                break;
                        }
                        rb_interval_vwc.setText(TimeUtil.sec2Time(arrayList.get(3), "HM", "%02dhr %02dm"));
                        rb_repeat_time.setText(arrayList.get(4));
                    }
                } else {
                    rb_start_at.setText(getDefaultStartAtText());
                    rb_feeding_volume_end.setText("1.5 L");
                    et_volume.setText("1.5");
                    rb_interval_vwc.setText("00hr 15m");
                    rb_repeat_time.setText("1");
                }
                break;
            case "2":
                tv_feeding_volume_end.setText("End at");
                tv_interval_vwc.setText("VWC");
                tv_repeat_time.setText("On Time");
                tv_dry_back.setVisibility(View.VISIBLE);
                rb_dry_back.setVisibility(View.VISIBLE);
                if (!isAdd) {
                    ArrayList<String> arrayList = ToolUtils.getStringArrayList(dataList.get(dataPosition), "_");
                    // Mode 2 entries carry six fields: identifier, start, end, VWC percent, on
                    // time and dry back, the last three in seconds.
                    if (arrayList.size() >= 6) {
                        rb_start_at.setText(TimeUtil.sec2Time(arrayList.get(1), "HM", "%02d:%02d"));
                        rb_feeding_volume_end.setText(TimeUtil.sec2Time(arrayList.get(2), "HM", "%02d:%02d"));
                        // VWC is stored as a bare number and shown with "%", which the wheel setup
                        // and Save strip again.
                        rb_interval_vwc.setText(arrayList.get(3) + "%");
                        rb_repeat_time.setText(TimeUtil.sec2Time(arrayList.get(4), "MS", "%02dm %02ds"));
                        rb_dry_back.setText(TimeUtil.sec2Time(arrayList.get(5), "MS", "%02dm %02ds"));
                    }
                } else {
                    rb_start_at.setText(getDefaultStartAtText());
                    rb_feeding_volume_end.setText("00:01");
                    rb_interval_vwc.setText("20%");
                    rb_repeat_time.setText("01m 00s");
                    rb_dry_back.setText("01m 00s");
                }
                break;
        }
    }

    /**
     * Public and read directly at Save; it may stay null, in which case Save updates the list and
     * dismisses without notifying anyone.
     */
    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    /**
     * Converts any of the three display formats back to seconds, chosen by marker: "HH:MM" (e.g.
     * "01:30" gives 5400), "HHhr MMm" (e.g. "00hr 15m" gives 900) or "MMm SSs" (e.g. "01m 30s"
     * gives 90).
     */
    private int parseTimeToSeconds(String timeString) {
        if (timeString.contains(":")) {
            String[] parts = timeString.split(":");
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            return hours * 3600 + minutes * 60;
        } else if (timeString.contains("hr")) {
            String[] parts = timeString.split("hr ");
            int hours = Integer.parseInt(parts[0].replaceAll("\\D", ""));
            int minutes = Integer.parseInt(parts[1].replaceAll("\\D", ""));
            return hours * 3600 + minutes * 60;
        } else if (timeString.contains("m") && timeString.contains("s")) {
            String[] parts = timeString.split("m ");
            int minutes = Integer.parseInt(parts[0].replaceAll("\\D", ""));
            int seconds = Integer.parseInt(parts[1].replaceAll("\\D", ""));
            return minutes * 60 + seconds;
        }
        // Text with none of the markers, such as a bare repeat count or VWC, yields 0.
        return 0;
    }


    /**
     * Reads the repeat text by digits only; unparsable text, for example empty, falls back to 1,
     * and the result is kept within 1..maxRepeat, e.g. "7" with a maximum of 4 gives 4.
     */
    private int getClampedRepeatValue(int maxRepeat) {
        int curRepeat = 1;
        try {
            curRepeat = Integer.parseInt(rb_repeat_time.getText().toString().replaceAll("\\D", ""));
        } catch (Exception ignored) {
        }
        return Math.min(Math.max(1, curRepeat), maxRepeat);
    }

    /**
     * True when the current repeat has reached the largest value allowed before the next schedule,
     * which hasTimeOverlap treats as permission to run into that schedule's start.
     */
    private boolean isMode01RepeatAtMaxSelected() {
        if (!"0".equals(mode) && !"1".equals(mode)) return false;
        int maxRepeat = getMaxRepeatForMode01();
        int curRepeat = 1;
        try {
            curRepeat = Integer.parseInt(rb_repeat_time.getText().toString().replaceAll("\\D", ""));
        } catch (Exception ignored) {
        }
        curRepeat = Math.max(1, curRepeat);
        return curRepeat >= maxRepeat;
    }

    /**
     * Start of the entry as stored before this edit; for a new entry, or an index out of range,
     * the current Start text is used instead.
     */
    private int getOriginalEditingStartSeconds() {
        if (!isAdd && dataList != null && dataPosition >= 0 && dataPosition < dataList.size()) {
            ArrayList<String> originalData = ToolUtils.getStringArrayList(dataList.get(dataPosition), "_");
            if (originalData.size() >= 2) {
                try {
                    return Integer.parseInt(originalData.get(1));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // Falls back to the edited value when the stored start is missing or not a number.
        return parseTimeToSeconds(rb_start_at.getText().toString());
    }

    /**
     * Returns the index of the other entry with the latest start strictly before the given second,
     * or -1; with starts 3600, 7200 and 10800 and a selection of 9000 it returns the index holding
     * 7200.
     */
    private int findPreviousScheduleIndexForStart(int selectedStartSeconds) {
        if (dataList == null || dataList.isEmpty()) return -1;

        int bestIndex = -1;
        int bestStartSeconds = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (!isAdd && i == dataPosition) continue;
            ArrayList<String> data = ToolUtils.getStringArrayList(dataList.get(i), "_");
            if (data.size() < 2) continue;

            try {
                int startSeconds = Integer.parseInt(data.get(1));
                // A strict comparison, so an entry starting at the same second is never treated as
                // the predecessor.
                if (startSeconds < selectedStartSeconds && startSeconds > bestStartSeconds) {
                    bestIndex = i;
                    bestStartSeconds = startSeconds;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return bestIndex;
    }

    /**
     * Allows an overlap only when editing in mode 0/1, the start has moved later than before, the
     * overlapped entry is the immediate predecessor, and that predecessor's repeats reach the new
     * start.
     */
    private boolean shouldAllowOverlapWithPreviousMaxRepeat(int existingIndex, int newStartSeconds) {
        if (isAdd || (!"0".equals(mode) && !"1".equals(mode))) return false;
        // Moving the start earlier or leaving it unchanged never earns this exception.
        if (newStartSeconds <= getOriginalEditingStartSeconds()) return false;

        int previousIndex = findPreviousScheduleIndexForStart(newStartSeconds);
        // Overlaps with any entry other than the immediate predecessor are never excused here.
        if (previousIndex < 0 || existingIndex != previousIndex) return false;

        ArrayList<String> previousData = ToolUtils.getStringArrayList(dataList.get(previousIndex), "_");
        if (previousData.size() < 5) return false;

        try {
            int previousStartSeconds = Integer.parseInt(previousData.get(1));
            int intervalSeconds = Integer.parseInt(previousData.get(3));
            int repeatCount = Integer.parseInt(previousData.get(4));
            if (intervalSeconds <= 0) return false;

            // The gap from the predecessor's start, rounded up to whole intervals, is how many
            // repeats the new start cuts into; e.g. start 3600, interval 900 and new start 5000
            // give a gap of 1400 and so 2 repeats.
            int selectedNewStartSeconds = Math.max(0, newStartSeconds - previousStartSeconds);
            int swallowedRepeatCount = Math.max(1, (selectedNewStartSeconds + intervalSeconds - 1) / intervalSeconds);
            if (repeatCount < swallowedRepeatCount) return false;

            // The predecessor's end uses the same start + interval × repeat cap as hasTimeOverlap;
            // with repeat 4 it ends at 7200, after 5000, so the overlap is allowed.
            int previousEndSeconds = Math.min(previousStartSeconds + intervalSeconds * repeatCount, DAY_LAST_MINUTE_SECONDS);
            return previousEndSeconds > newStartSeconds;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    /** Mode 0/Mode 1: 计算到下一条计划开始（或当天最后一分钟）之前可选的最大 Repeat。 */
    private int getMaxRepeatForMode01() {
        // Outside modes 0/1 the limit is a fixed 99; a zero interval allows only one repeat.
        if (!"0".equals(mode) && !"1".equals(mode)) return 99;
        int curStart = parseTimeToSeconds(rb_start_at.getText().toString());
        int curInterval = parseTimeToSeconds(rb_interval_vwc.getText().toString());
        if (curInterval <= 0) return 1;
        // With no later schedule the limit is measured up to 23:59.
        int nextStart = DAY_LAST_MINUTE_SECONDS;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (!isAdd && i == dataPosition) continue;
                ArrayList<String> data = ToolUtils.getStringArrayList(dataList.get(i), "_");
                if (data.size() < 2) continue;
                try {
                    int otherStart = Integer.parseInt(data.get(1));
                    // Skips the edited entry and any start at or before the current one, keeping
                    // the nearest later start.
                    if (otherStart > curStart && otherStart < nextStart) {
                        nextStart = otherStart;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        int availableSeconds = Math.max(0, nextStart - curStart);
        // Rounds up, so the last repeat may run past the next start: start 3600, interval 1000 and
        // next 5400 leave 1800 seconds, giving 2 repeats that end at 5600.
        return Math.max(1, (availableSeconds + curInterval - 1) / curInterval);
    }

    /**
     * Same scan as getMaxRepeatForMode01 but returns Integer.MAX_VALUE when no other schedule
     * starts later, so the caller picks its own cap.
     */
    private int getNextStartSecondsAfterCurrentStart(int curStart) {
        if (dataList == null) return Integer.MAX_VALUE;
        int nextStart = Integer.MAX_VALUE;
        for (int i = 0; i < dataList.size(); i++) {
            if (!isAdd && i == dataPosition) continue;
            ArrayList<String> data = ToolUtils.getStringArrayList(dataList.get(i), "_");
            if (data.size() < 2) continue;
            try {
                int otherStart = Integer.parseInt(data.get(1));
                if (otherStart > curStart && otherStart < nextStart) {
                    nextStart = otherStart;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return nextStart;
    }

    /**
     * Mode 0 requires the interval to be at least the feeding time and never under 60 s, e.g. "02m
     * 30s" gives 150; mode 1 uses 60 s and other modes 0.
     */
    private int getMinIntervalSecondsForMode01() {
        if ("0".equals(mode)) {
            return Math.max(MIN_INTERVAL_SECONDS, parseTimeToSeconds(rb_feeding_volume_end.getText().toString()));
        }
        if ("1".equals(mode)) {
            return MIN_INTERVAL_SECONDS;
        }
        return 0;
    }

    /**
     * Keeps the feeding time within 1 s to 59m 59s, the range the minute and second wheels can
     * show.
     */
    private int getClampedMode0FeedingSeconds() {
        if (!"0".equals(mode)) return 0;
        int feedingSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        return Math.min(60 * 60 - 1, Math.max(MIN_DURATION_SECONDS, feedingSeconds));
    }

    /**
     * Rewrites the feeding text to its clamped value and rebuilds both wheels; minutes run 0..59
     * and seconds start at 1 while minutes are 0, so 00m 00s can never be picked.
     */
    private void refreshMode0FeedingTimePicker() {
        if (!"0".equals(mode)) return;

        int feedingSeconds = getClampedMode0FeedingSeconds();
        setMsText(rb_feeding_volume_end, feedingSeconds);

        int minutes = feedingSeconds / 60;
        int seconds = feedingSeconds % 60;
        // The seconds range depends on the chosen minute, so changing the minute wheel
        // reconfigures this column through the clamp that follows.
        int minSecond = minutes == 0 ? MIN_DURATION_SECONDS : 0;
        int secondsToShow = seconds < minSecond ? minSecond : seconds;

        wv_1.setDate(0, 59, 1);
        wv_1.setDefaultTextString(String.format(Locale.CHINA, "%02d", minutes));

        wv_3.setDate(minSecond, 59, 1);
        wv_3.setDefaultTextString(String.format(Locale.CHINA, "%02d", secondsToShow));
    }

    /**
     * Corrects the stored text even when the option is hidden, and rebuilds the wheels only if
     * feeding time is the option being shown.
     */
    private void clampMode0FeedingTimeToRange() {
        if (!"0".equals(mode)) return;

        int feedingSeconds = getClampedMode0FeedingSeconds();
        setMsText(rb_feeding_volume_end, feedingSeconds);
        if (rg_choose.getCheckedRadioButtonId() == R.id.rb_feeding_volume_end) {
            refreshMode0FeedingTimePicker();
        }
    }

    /**
     * The interval may span up to the next schedule's start, or up to 23:59 when none follows;
     * e.g. a start at 23:00 with no next schedule allows 3540 s.
     */
    private int getMaxIntervalSecondsForMode01() {
        if (!"0".equals(mode) && !"1".equals(mode)) return DAY_LAST_MINUTE_SECONDS;
        int curStart = parseTimeToSeconds(rb_start_at.getText().toString());
        int nextStart = getNextStartSecondsAfterCurrentStart(curStart);
        // Converts the no-next-schedule sentinel into the end of the day.
        if (nextStart == Integer.MAX_VALUE) {
            nextStart = DAY_LAST_MINUTE_SECONDS;
        }
        return Math.max(0, nextStart - curStart);
    }

    /**
     * Clamps the current interval into the min..max range computed from the mode and the
     * neighbouring schedules.
     */
    private int getClampedIntervalSecondsForMode01() {
        int curInterval = parseTimeToSeconds(rb_interval_vwc.getText().toString());
        int minInterval = Math.max(0, getMinIntervalSecondsForMode01());
        int maxInterval = Math.max(0, getMaxIntervalSecondsForMode01());
        // When the gap is shorter than the minimum, the gap wins; e.g. mode 0 with a 600 s feeding
        // time and a start at 23:55 gives 240 s, which Save then rejects as shorter than the
        // feeding time.
        if (maxInterval < minInterval) {
            return maxInterval;
        }
        return Math.min(Math.max(curInterval, minInterval), maxInterval);
    }

    /**
     * Only whole minutes are kept, e.g. 3725 seconds become "01hr 02m", matching what
     * parseTimeToSeconds can read back.
     */
    private void setIntervalBySeconds(int intervalSeconds) {
        intervalSeconds = Math.max(0, intervalSeconds);
        // Negative input is first raised to zero, so the text never shows negative fields.
        int valHr = intervalSeconds / 3600;
        int valMin = (intervalSeconds % 3600) / 60;
        rb_interval_vwc.setText(String.format(Locale.CHINA, "%02dhr %02dm", valHr, valMin));
    }

    /**
     * Rewrites the interval text to its clamped value, then bounds the hour wheel by whole hours
     * of the min and max; a minimum of 60 and a maximum of 5400 give hours 0..1.
     */
    private void refreshIntervalPickerForMode01() {
        if (!"0".equals(mode) && !"1".equals(mode)) return;

        int minInterval = Math.max(0, getMinIntervalSecondsForMode01());
        int maxInterval = Math.max(0, getMaxIntervalSecondsForMode01());
        int intervalSeconds = getClampedIntervalSecondsForMode01();
        setIntervalBySeconds(intervalSeconds);

        // The minimum hour is lowered to the maximum, so the wheel range is never inverted when
        // the gap is below the minimum.
        int minHour = minInterval / 3600;
        int maxHour = maxInterval / 3600;
        minHour = Math.min(minHour, maxHour);

        int hour = intervalSeconds / 3600;
        int minute = (intervalSeconds % 3600) / 60;

        wv_1.setDate(minHour, maxHour, 1);
        wv_1.setDefaultTextString(String.format(Locale.CHINA, "%02d", hour));

        // Minutes always offer 0..59; a pick past the maximum within the top hour is corrected by
        // the clamp run from the wheel handlers.
        wv_3.setDate(0, 59, 1);
        wv_3.setDefaultTextString(String.format(Locale.CHINA, "%02d", minute));
    }

    /**
     * The interval is clamped before the repeat because the maximum repeat is derived from the
     * interval.
     */
    private void clampIntervalAndRepeatForMode01() {
        if (!"0".equals(mode) && !"1".equals(mode)) return;

        setIntervalBySeconds(getClampedIntervalSecondsForMode01());
        if (rg_choose.getCheckedRadioButtonId() == R.id.rb_interval_vwc) {
            refreshIntervalPickerForMode01();
        }
        clampRepeatForMode01();
    }

    /**
     * Runs after the Save-time clamp; it can still fail in mode 0 when the gap before the next
     * schedule is shorter than the feeding time.
     */
    private boolean validateIntervalRulesForMode01(Context context) {
        if (!"0".equals(mode) && !"1".equals(mode)) return true;

        int intervalSeconds = parseTimeToSeconds(rb_interval_vwc.getText().toString());
        int maxInterval = getMaxIntervalSecondsForMode01();
        // Defensive recheck of the upper bound against the current neighbours.
        if (intervalSeconds > maxInterval) {
            Toast.makeText(context, "Interval Time exceeds the selectable range", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Mode 1 has no feeding time, so only mode 0 compares the two.
        if ("0".equals(mode)) {
            int feedingSeconds = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
            if (intervalSeconds < feedingSeconds) {
                Toast.makeText(context, "Interval Time must be greater than or equal to Feeding Time", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Clamps into 00:00..23:59 before formatting, so the start and end texts always stay in the
     * range the pickers offer.
     */
    private void setHmText(TextView target, int seconds) {
        seconds = Math.max(0, Math.min(seconds, DAY_LAST_MINUTE_SECONDS));
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        target.setText(String.format(Locale.CHINA, "%02d:%02d", hour, minute));
    }

    /**
     * No upper bound is applied here; callers clamp first, so the minutes never exceed 59 in
     * practice.
     */
    private void setMsText(TextView target, int seconds) {
        seconds = Math.max(0, seconds);
        int minute = seconds / 60;
        int second = seconds % 60;
        target.setText(String.format(Locale.CHINA, "%02dm %02ds", minute, second));
    }

    /**
     * Length of the mode 2 window in seconds; an inverted window counts as 0.
     */
    private int getMode2AvailableSeconds() {
        if (!"2".equals(mode)) return 0;
        int start = parseTimeToSeconds(rb_start_at.getText().toString());
        int end = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        return Math.max(0, end - start);
    }

    /**
     * On time is limited by the window and by 30m 59s.
     */
    private int getMode2MaxOnTimeSeconds() {
        return Math.min(getMode2AvailableSeconds(), 31 * 60 - 1);
    }

    /**
     * Dry back is limited by the window and by 59m 59s.
     */
    private int getMode2MaxDryBackSeconds() {
        return Math.min(getMode2AvailableSeconds(), 60 * 60 - 1);
    }

    /**
     * When the range is empty the upper bound wins, e.g. clamping to 1..0 yields 0, which the mode
     * 2 validation then rejects.
     */
    private int clampToRange(int value, int min, int max) {
        if (max < min) return max;
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Recomputes both durations against the current window and rewrites both texts; only the
     * option being shown has its wheels rebuilt.
     */
    private void clampMode2OnTimeAndDryBackToRange() {
        if (!"2".equals(mode)) return;

        int onTime = parseTimeToSeconds(rb_repeat_time.getText().toString());
        int dryBack = parseTimeToSeconds(rb_dry_back.getText().toString());
        onTime = clampToRange(onTime, MIN_DURATION_SECONDS, getMode2MaxOnTimeSeconds());
        dryBack = clampToRange(dryBack, MIN_DURATION_SECONDS, getMode2MaxDryBackSeconds());

        setMsText(rb_repeat_time, onTime);
        setMsText(rb_dry_back, dryBack);

        int checkedId = rg_choose.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_repeat_time) {
            refreshMode2DurationPicker(true);
        } else if (checkedId == R.id.rb_dry_back) {
            refreshMode2DurationPicker(false);
        }
    }

    /**
     * Rebuilds the minute/second pair for on time (true) or dry back (false); the top minute is
     * limited to the seconds left over in the maximum.
     */
    private void refreshMode2DurationPicker(boolean onTime) {
        if (!"2".equals(mode)) return;

        TextView durationView = onTime ? rb_repeat_time : rb_dry_back;
        int maxSeconds = onTime ? getMode2MaxOnTimeSeconds() : getMode2MaxDryBackSeconds();
        int seconds = parseTimeToSeconds(durationView.getText().toString());
        seconds = clampToRange(seconds, MIN_DURATION_SECONDS, maxSeconds);
        setMsText(durationView, seconds);

        int minutes = seconds / 60;
        int secondsPart = seconds % 60;
        // With a 90 s maximum, minutes run 0..1 and the seconds wheel offers 0..30 at minute 1.
        int maxMinutes = maxSeconds / 60;
        int maxSecondPart = maxSeconds % 60;
        // At minute 0 the seconds start at 1 so a zero duration cannot be picked.
        int minSecond = minutes == 0 ? MIN_DURATION_SECONDS : 0;
        int maxSecond = minutes >= maxMinutes ? maxSecondPart : 59;
        // Keeps the range valid when the maximum is below one second: a 0 s maximum makes both
        // ends 0.
        minSecond = Math.min(minSecond, maxSecond);
        int secondsToShow = secondsPart < minSecond ? minSecond : secondsPart;

        wv_1.setDate(0, maxMinutes, 1);
        wv_1.setDefaultTextString(String.format(Locale.CHINA, "%02d", minutes));

        wv_3.setDate(minSecond, maxSecond, 1);
        wv_3.setDefaultTextString(String.format(Locale.CHINA, "%02d", secondsToShow));
    }

    /**
     * Keeps Start at before End at by at least 60 s when possible; adjustEndFirst moves End when
     * Start changed and Start when End changed.
     */
    private void enforceMode2StartBeforeEnd(boolean adjustEndFirst) {
        if (!"2".equals(mode)) return;

        int start = parseTimeToSeconds(rb_start_at.getText().toString());
        int end = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        if (start >= end) {
            if (adjustEndFirst) {
                // 10:00 against an end of 09:30 pushes the end to 10:01; a start at 23:59 is
                // capped, so the start is pulled back to 23:58 instead.
                end = Math.min(DAY_LAST_MINUTE_SECONDS, start + MODE2_MIN_GAP_SECONDS);
                if (end <= start) {
                    start = Math.max(0, end - MODE2_MIN_GAP_SECONDS);
                    setHmText(rb_start_at, start);
                }
                setHmText(rb_feeding_volume_end, end);
            } else {
                // An end of 00:00 cannot have a start 60 s earlier, so the start becomes 00:00 and
                // the end is pushed to 00:01.
                start = Math.max(0, end - MODE2_MIN_GAP_SECONDS);
                if (start >= end) {
                    end = Math.min(DAY_LAST_MINUTE_SECONDS, start + MODE2_MIN_GAP_SECONDS);
                    setHmText(rb_start_at, start);
                    setHmText(rb_feeding_volume_end, end);
                } else {
                    setHmText(rb_start_at, start);
                }
            }
        }
    }

    /**
     * Rejects Save when the mode 2 start is not strictly before the end.
     */
    private boolean validateMode2StartBeforeEnd(Context context) {
        if (!"2".equals(mode)) return true;

        int start = parseTimeToSeconds(rb_start_at.getText().toString());
        int end = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        if (start >= end) {
            Toast.makeText(context, "Start at必须小于End at", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Each duration must be at least 1 s and fit inside the window on its own; their sum is not
     * checked.
     */
    private boolean validateMode2OnTimeAndDryBackRange(Context context) {
        if (!"2".equals(mode)) return true;

        int start = parseTimeToSeconds(rb_start_at.getText().toString());
        int end = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        int onTime = parseTimeToSeconds(rb_repeat_time.getText().toString());
        int dryBack = parseTimeToSeconds(rb_dry_back.getText().toString());

        if (onTime < MIN_DURATION_SECONDS) {
            Toast.makeText(context, "The minimum \"On Time\" is 1 second", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (dryBack < MIN_DURATION_SECONDS) {
            Toast.makeText(context, "The minimum \"Dry Back\" time is 1 second", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (start + onTime > end) {
            Toast.makeText(context, "On Time constraint requires that: Start time + On Time <= End time", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (start + dryBack > end) {
            Toast.makeText(context, "Dry Back needs to satisfy: Start at + Dry Back <= End at", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** Mode 0/Mode 1：将当前 Repeat 限制到合法范围内 */
    private void clampRepeatForMode01() {
        // Rewrites the repeat text to a value within 1..max; the wheel is rebuilt only while
        // repeat is the option shown.
        if (!"0".equals(mode) && !"1".equals(mode)) return;
        int maxRepeat = getMaxRepeatForMode01();
        int curRepeat = getClampedRepeatValue(maxRepeat);
        rb_repeat_time.setText(String.valueOf(curRepeat));
        if (rg_choose.getCheckedRadioButtonId() == R.id.rb_repeat_time) {
            wv_2.setDate(1, maxRepeat, 1);
            wv_2.setDefaultTextString(String.valueOf(curRepeat));
        }
    }

    /**
     * Returns {start, end} in seconds for the entry being saved, as the overlap check compares
     * them.
     */
    private int[] calculateScheduleTime() {
        int start = parseTimeToSeconds(rb_start_at.getText().toString());
        int onTime;
        if ("2".equals(mode)) {
            onTime = parseTimeToSeconds(rb_feeding_volume_end.getText().toString());
        } else {
            int interval = parseTimeToSeconds(rb_interval_vwc.getText().toString());
            int repeat = Integer.parseInt(rb_repeat_time.getText().toString().replaceAll("\\D", ""));
            // Modes 0/1 end after all repeats, capped at 23:59; e.g. 06:00 with a 15 minute
            // interval and 4 repeats ends at 07:00.
            onTime = Math.min(start + interval * repeat, DAY_LAST_MINUTE_SECONDS);
        }
        return new int[]{start, onTime};
    }

    /**
     * Produces the stored form, "_"-joined: identifier, start seconds, then feeding seconds,
     * interval seconds and repeat (mode 0), volume, interval seconds and repeat (mode 1), or end
     * seconds, VWC, on time and dry back (mode 2).
     */
    private String buildScheduleDataString() {
        StringBuilder information = new StringBuilder();
        // A new entry gets "0" as its identifier; an edit keeps field 0 of the replaced entry.
        if (isAdd) {
            information.append("0");
        } else {
            information.append(ToolUtils.getStringArray(dataList.get(dataPosition), "_")[0]);
        }

        int timeSec = parseTimeToSeconds(rb_start_at.getText().toString());

        information.append("_").append(timeSec);
        switch (mode) {
            case "0": {
                // Feeding text is always "MMm SSs", so splitting on "m " gives minutes and
                // seconds, e.g. "01m 30s" gives 90.
                String[] feedingTimeList = rb_feeding_volume_end.getText().toString().split("m ");
                int onTime = Integer.parseInt(feedingTimeList[0].replaceAll("\\D", "")) * 60 + Integer.parseInt(feedingTimeList[1].replaceAll("\\D", ""));
                information.append("_").append(onTime);

                int intervalTime = parseTimeToSeconds(rb_interval_vwc.getText().toString());
                information.append("_").append(intervalTime);

                information.append("_").append(rb_repeat_time.getText().toString());
                break;
            }
            case "1": {
                // volume 词条
                switch (flow_unit) {
                    case "0":
                        // Litre mode reads the radio text, kept in sync by the volume watcher, and
                        // scales it back by 1000, e.g. "1.5 L" gives 1500, the inverse of the
                        // display in initData.
                        information.append("_").append(Math.round(Float.parseFloat(rb_feeding_volume_end.getText().toString().replace("L", "").trim()) * 1000));
                        break;
                    case "1":
                        // Gallon modes read the typed field and store the ToolUtils conversion
                        // result, rounded to a whole number.
                        information.append("_").append(Math.round(Float.parseFloat(ToolUtils.GALUSTol(Float.parseFloat(et_volume.getText().toString().replace("Gal(US)", "").trim())))));
                        break;
                    case "2":
                        information.append("_").append(Math.round(Float.parseFloat(ToolUtils.GALUkTol(Float.parseFloat(et_volume.getText().toString().replace("Gal(UK)", "").trim())))));
                        break;
                }
                int intervalTime = parseTimeToSeconds(rb_interval_vwc.getText().toString());
                information.append("_").append(intervalTime);

                information.append("_").append(rb_repeat_time.getText().toString());
                break;
            }
            case "2": {
                String onTimeText = rb_feeding_volume_end.getText().toString();
                int endTime = parseTimeToSeconds(onTimeText);
                information.append("_").append(endTime);

                // VWC is stored as the bare number with "%" removed.
                String vwcText = rb_interval_vwc.getText().toString().replace("%", "");
                information.append("_").append(vwcText);

                String intervalText = rb_repeat_time.getText().toString();
                String[] intervalParts = intervalText.split("m ");
                int intervalSeconds = Integer.parseInt(intervalParts[0].replaceAll("\\D", "")) * 60
                        + Integer.parseInt(intervalParts[1].replaceAll("\\D", ""));
                information.append("_").append(intervalSeconds);

                String dryBackText = rb_dry_back.getText().toString();
                String[] dryBackParts = dryBackText.split("m ");
                int dryBackSeconds = Integer.parseInt(dryBackParts[0].replaceAll("\\D", "")) * 60
                        + Integer.parseInt(dryBackParts[1].replaceAll("\\D", ""));
                information.append("_").append(dryBackSeconds);
                break;
            }
        }
        return information.toString();
    }

    /**
     * Compares the new entry's start/end against every other entry using half-open ranges, so one
     * ending exactly when the other starts is not an overlap.
     */
    private boolean hasTimeOverlap() {
        int[] newTime = calculateScheduleTime();

        int newStart = newTime[0];
        int newEnd = newTime[1];

        // With no entries, nothing can overlap.
        if (dataList == null || dataList.isEmpty()) {
            return false;
        }

        for (int i = 0; i < dataList.size(); i++) {
            if (!isAdd && i == dataPosition) continue; // 跳过正在编辑的数据

            ArrayList<String> existingData = ToolUtils.getStringArrayList(dataList.get(i), "_");
            if (existingData.size() < 2) continue;
            // Existing starts pass through "HH:MM" formatting and back, which drops any sub-minute
            // seconds.
            int existingStart = parseTimeToSeconds(TimeUtil.sec2Time(existingData.get(1), "HM", "%02d:%02d"));
            int existingEnd = 0;
            if ("2".equals(mode)) {
                if (existingData.size() < 3) continue;
                existingEnd = parseTimeToSeconds(TimeUtil.sec2Time(existingData.get(2), "HM", "%02d:%02d"));
            } else {
                if (existingData.size() < 5) continue;
                int existingInterval = parseTimeToSeconds(TimeUtil.sec2Time(existingData.get(3), "HM", "%02dhr %02dm"));
                int existingRepeat = Integer.parseInt(existingData.get(4));
                // The end of each existing mode 0/1 entry uses the same capped formula as
                // calculateScheduleTime.
                existingEnd = Math.min(existingStart + existingInterval * existingRepeat, DAY_LAST_MINUTE_SECONDS);
            }

            // 检查时间重叠: 新的开始时间 < 现有结束时间 && 新的结束时间 > 现有开始时间
            if (newStart < existingEnd && newEnd > existingStart) {
                // An overlap found here is still accepted if it only touches the immediately
                // preceding schedule under the max-repeat rule, or if a Repeat at its maximum only
                // runs into a later schedule's start.
                if (!shouldAllowOverlapWithPreviousMaxRepeat(i, newStart) && !(existingStart > newStart && isMode01RepeatAtMaxSelected())) {
                    // E.g. a new entry at 3600 with interval 1000 and repeat at its maximum of 2
                    // ends at 5600; a later entry starting at 5400 overlaps it but is excused
                    // because its start is after the new one.
                    return true;
                }
            }
        }

        // Every other entry either misses the range or falls under one of the two exceptions.
        return false; // 没有重叠
    }

    /** 按 Start At 的数值从小到大排序 dataList */
    private void sortDataListByStartTime() {
        // Zero or one entry needs no ordering.
        if (dataList == null || dataList.size() <= 1) return;
        // Orders by the start seconds in field 1; List.sort is stable, so entries with equal
        // starts keep their relative order.
        dataList.sort((a, b) -> {
            try {
                ArrayList<String> arrA = ToolUtils.getStringArrayList(a, "_");
                ArrayList<String> arrB = ToolUtils.getStringArrayList(b, "_");
                // Malformed entries compare as equal to everything rather than throwing, so the
                // sort never aborts the save.
                if (arrA.size() < 2 || arrB.size() < 2) return 0;
                int timeA = Integer.parseInt(arrA.get(1));
                int timeB = Integer.parseInt(arrB.get(1));
                return Integer.compare(timeA, timeB);
            } catch (NumberFormatException e) {
                return 0;
            }
        });
    }
}
