/*
 * Edits a weekly repeat schedule as seven day checkboxes and converts it to and from the decimal
 * string of a 7-bit mask. setData decodes the string and sets each box. Save encodes the boxes and
 * passes the number to the listener before dismissing, while Cancel dismisses without reporting.
 * Both directions use the same bit order, so a value from 0 to 127 read by setData and saved
 * unchanged comes back the same.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaPlusPumpValveRepeatPopupWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private final CheckBox cb_monday;
    private final CheckBox cb_tuesday;
    private final CheckBox cb_wednesday;
    private final CheckBox cb_thursday;
    private final CheckBox cb_friday;
    private final CheckBox cb_saturday;
    private final CheckBox cb_sunday;

    public AquaPlusPumpValveRepeatPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_aqua_plus_pump_valve_repeat, null);
        cb_monday = view.findViewById(R.id.cb_monday);
        cb_tuesday = view.findViewById(R.id.cb_tuesday);
        cb_wednesday = view.findViewById(R.id.cb_wednesday);
        cb_thursday = view.findViewById(R.id.cb_thursday);
        cb_friday = view.findViewById(R.id.cb_friday);
        cb_saturday = view.findViewById(R.id.cb_saturday);
        cb_sunday = view.findViewById(R.id.cb_sunday);
        AppCompatButton btn_save = view.findViewById(R.id.btn_save);
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Days as a bit mask, Saturday highest bit, Sunday lowest
                String repeat = String.valueOf(Integer.parseInt((cb_saturday.isChecked() ? "1" : "0") + (cb_friday.isChecked() ? "1" : "0") + (cb_thursday.isChecked() ? "1" : "0") + (cb_wednesday.isChecked() ? "1" : "0") + (cb_tuesday.isChecked() ? "1" : "0") + (cb_monday.isChecked() ? "1" : "0") + (cb_sunday.isChecked() ? "1" : "0"), 2));
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(repeat);
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x0));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String repeat) {
        // %7s left-pads the binary digits with spaces, and the spaces then become zeros: "3" gives
        // "11", then "0000011", which checks Monday and Sunday. A value over 127 gives eight or
        // more digits, and a negative one gives 32, so the days shift: 128 is "10000000" and only
        // Saturday is checked. A null or non-numeric string makes parseInt throw
        // NumberFormatException.
        String repeatStr = String.format("%7s", Integer.toBinaryString(Integer.parseInt(repeat))).replace(" ", "0");
        ArrayList<String> repeatList = ToolUtils.getStringArrayList(repeatStr, "");
        for (int i = 0; i < repeatList.size(); i++) {
            // Index 0 is Saturday through index 6 Sunday, the same order Save writes. Indexes past
            // 6 match no case and are ignored.
            switch (i) {
                case 0:
                    cb_saturday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 1:
                    cb_friday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 2:
                    cb_thursday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 3:
                    cb_wednesday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 4:
                    cb_tuesday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 5:
                    cb_monday.setChecked(repeatList.get(i).equals("1"));
                    break;
                case 6:
                    cb_sunday.setChecked(repeatList.get(i).equals("1"));
                    break;
            }
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String repeat);
    }


}
