/*
 * A full-width popup enters a 12-hour time by typing into hour and minute fields, with AM/PM radio
 * buttons. Two input filters limit the fields to 1..12 and at most 60. setDate formats a Date as
 * "hh:mm a" and writes the parts into the fields and radio group. Confirm joins the typed hour,
 * the minute padded to two digits and the AM or PM label, dismisses the popup and then calls the
 * listener. The dismiss override hides the keyboard for every close path.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Date;

public class HydroTimePickerPopuWindow extends PopupWindow {

    private long data;
    private final RadioGroup rg_a_p;
    private final RadioButton rb_am, rb_pm;
    private final EditText et_hour, et_min;
    private final Button btn_cancel, btn_confirm;
    public OnConfirmClickListener onConfirmClickListener;
    private final View view;
    private Context context;

    public HydroTimePickerPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_timepicker, null);
        rg_a_p = view.findViewById(R.id.rg_a_p);
        rb_am = view.findViewById(R.id.rb_am);
        rb_pm = view.findViewById(R.id.rb_pm);
        et_hour = view.findViewById(R.id.et_hour);
        et_min = view.findViewById(R.id.et_min);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);

        // Each field gets one filter; the filters refuse any keystroke or text change whose
        // resulting number breaks the limit.
        et_hour.setFilters(new InputFilter[]{new HourFilter()});
        et_min.setFilters(new InputFilter[]{new MinFilter()});

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view here is the clicked Cancel button, while the dismiss override hides the
                // keyboard again using the popup's root view.
                ToolUtils.hindKeyBord(context, view);
                dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hour = et_hour.getText().toString();
                String min = et_min.getText().toString();
                // The hour is used as typed, and the minute is padded only when it has one
                // character, so "9" and "5" give "9:05".
                String time = hour + ":" + (min.length() == 1 ? "0" + min : min);
                int checkedId = rg_a_p.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_am) {
                    time = time + " " + context.getString(R.string.am);
                } else if (checkedId == R.id.rb_pm) {
                    time = time + " " + context.getString(R.string.pm);
                }
                ToolUtils.hindKeyBord(context, view);
                dismiss();
                // The listener is called after dismissal, so it runs with the popup already
                // closed.
                onConfirmClickListener.onConfirmClick(time);
            }
        });

        setContentView(view);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }


    /**
     * setText also runs the input filters, so an hour of "07" is shortened to "7" by HourFilter,
     * while a minute of "05" is kept as it is.
     */
    public void setDate(Date data) {
        String date = TimeUtil.getNowDate("hh:mm a", data);
        et_hour.setText(date.substring(0, 2));
        et_min.setText(date.substring(3, 5));
        // Only an exact match with the am string resource checks AM; any other marker checks PM.
        if (date.substring(6, 8).equals(context.getString(R.string.am))) {
            rb_am.setChecked(true);
        } else {
            rb_pm.setChecked(true);
        }
    }


    class HourFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String data = source.toString(); //待输入
            String text = dest.toString();
            // A lone "0" at the start is refused, so the hour field can never begin with zero.
            if (dstart == 0) {
                if ("0".equals(source)) {
                    return "";
                }
            }
            // An empty source, as in a deletion, returns "", which still removes the chosen
            // characters.
            if ("".equals(source.toString())) {
                return "";
            }
            // The typed text replaces dest's dstart..dend (a selection, or the word being typed).
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dend, text.length())) > 12) {
                return "";
            }
            // This also refuses a result that parses to 0, such as "00" typed as a whole.
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dend, text.length())) == 0) {
                return "";
            }
            // Returning the parsed number drops leading zeros from pasted or set text, so "07" is
            // kept as "7".
            return Integer.parseInt(source.toString()) + "";
        }
    }

    class MinFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String data = source.toString(); //待输入
            String text = dest.toString();
            if ("".equals(source.toString())) {
                return "";
            }
            // For example, with dest "5", typing "9" gives 59 and is kept; with dest "6", typing
            // "1" gives 61 and is refused, while 60 itself passes.
            if (Integer.parseInt(text.substring(0, dstart) + data + text.substring(dend, text.length())) > 60) {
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
        // Hiding the keyboard here covers closing by Confirm, Cancel or touching outside the
        // popup.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
