/*
 * A side popup, wrap-content wide and full height, picks a 12-hour time. It uses an hour wheel set
 * to 1..12, a minute wheel set to 0..59 and AM/PM radio buttons. setDate formats a Date with
 * "hh:mm a" and presets both wheels and one radio button from that text. Confirm builds a string
 * such as "7:05" plus the AM or PM label from string resources, dismisses the popup and then calls
 * the listener. The HourFilter and MinFilter inner classes check a typed edit by building the
 * resulting text and refusing it when the number is too large.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.Date;

public class HydroTimePickerHistoryPopuWindow extends PopupWindow {

    private long data;
    private final RadioGroup rg_a_p;
    private final RadioButton rb_am, rb_pm;
    private final WheelView wv_hour, wv_min;
    private final Button btn_cancel, btn_confirm;
    public OnConfirmClickListener onConfirmClickListener;
    private final View view;
    private Context context;

    public HydroTimePickerHistoryPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_timepicker_history, null);
        rg_a_p = view.findViewById(R.id.rg_a_p);
        rb_am = view.findViewById(R.id.rb_am);
        rb_pm = view.findViewById(R.id.rb_pm);
        wv_hour = view.findViewById(R.id.wv_hour);
        wv_min = view.findViewById(R.id.wv_min);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);

        wv_hour.setDate(1, 12, 1);
        wv_min.setDate(0, 59, 1);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hour = wv_hour.getSelectedText();
                String min = wv_min.getSelectedText();
                // Only the minute is padded when it has a single character, so the hour wheel text
                // "7" and minute "5" give "7:05"; the hour appears exactly as the wheel shows it.
                String time = hour + ":" + (min.length() == 1 ? "0" + min : min);
                int checkedId = rg_a_p.getCheckedRadioButtonId();
                // When neither radio button is checked, getCheckedRadioButtonId returns -1 and no
                // AM/PM suffix is added.
                if (checkedId == R.id.rb_am) {
                    time = time + " " + context.getString(R.string.am);
                } else if (checkedId == R.id.rb_pm) {
                    time = time + " " + context.getString(R.string.pm);
                }
                // The popup is already dismissed when the listener runs, so the callback can open
                // other UI without this popup in the way.
                dismiss();
                onConfirmClickListener.onConfirmClick(time);
            }
        });

        setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_history);
    }


    public void setDate(Date data) {
        // The substrings assume "hh:mm" fills characters 0-4 and the day-period marker starts at
        // 6; for example "07:05 AM" gives hour "07", minute "05" and marker "AM".
        String date = TimeUtil.getNowDate("hh:mm a", data);
        wv_hour.setDefaultText(date.substring(0, 2));
        wv_min.setDefaultText(date.substring(3, 5));
        // The marker only counts as AM when it equals the app's am string resource exactly; any
        // other text, including a marker in another language, selects PM.
        if (date.substring(6, 8).equals(context.getString(R.string.am))) {
            rb_am.setChecked(true);
        } else {
            rb_pm.setChecked(true);
        }
    }

    /**
     * Builds the candidate by inserting source at dstart into dest. It refuses a leading "0", a
     * result above 12 and a result of 0. For example, dest "1" plus "3" gives 13 and is refused,
     * while "2" gives 12 and is kept.
     */
    class HourFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String data = source.toString(); //待输入
            String text = dest.toString();
            if (dstart == 0) {
                if ("0".equals(source)) {
                    return "";
                }
            }
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dstart, text.length())) > 12) {
                return "";
            }
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dstart, text.length())) == 0) {
                return "";
            }
            if ("".equals(source.toString())) {
                return "";
            }
            // Returning the parsed source drops leading zeros from the inserted text, for example
            // "07" becomes "7".
            return Integer.parseInt(source.toString()) + "";
        }
    }

    /**
     * Same insert-and-check as HourFilter but with a limit of 60, which is inclusive: "6" then "0"
     * is kept, while "6" then "1" gives 61 and is refused.
     */
    class MinFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String data = source.toString(); //待输入
            String text = dest.toString();
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dstart, text.length())) > 60) {
                return "";
            }
            if ("".equals(source.toString())) {
                return "";
            }
            return source;
        }
    }


    //回调接口
    public interface OnConfirmClickListener {
        void onConfirmClick(String date);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
