/*
 * Shows a wheel for choosing a manual switch mode for an output and reports the choice as a code
 * string. The two-argument setData stores the output key and fills the wheel with six fixed
 * labels. On confirm, the selected label is mapped to a code from "2" to "7" and sent with the
 * key. The six-argument setData sets a numeric range, default text and unit instead, and confirm
 * sends something only when the wheel's selected text equals one of the six labels. Both buttons
 * close the window, and dismiss hides the keyboard first.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

public class AquaPlusManualSwitchPopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final WheelView wv_number;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private String title="";
    /**
     * Output key returned as the first argument of onButtonClick. It stays null if only the range
     * overload has run.
     */
    private String type_position_output;

    private final Context context;
    private final View view;
    public OnButtonClickListener onButtonClickListener;

    public AquaPlusManualSwitchPopuWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
         view = inflater.inflate(R.layout.popu_hydro_device_light_setting, null);

        tv_title = view.findViewById(R.id.tv_title);
        wv_number = view.findViewById(R.id.wv_number);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // Cancel tells the listener before closing, but confirm has no matching call
                    // when no label matches.
                    onButtonClickListener.onCancelClick();
                }
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The cases must match setData's labels exactly, including the two spaces in
                    // the one-digit minute labels. Example: "5  min" sends "5" and "ON" sends "2".
                    // Text that matches no case sends nothing, and the window still closes.
                    switch (wv_number.getSelectedText()) {
                        case "ON":
                            onButtonClickListener.onButtonClick(type_position_output,"2");
                            break;
                        case "1  min":
                            onButtonClickListener.onButtonClick(type_position_output,"3");
                            break;
                        case "2  min":
                            onButtonClickListener.onButtonClick(type_position_output,"4");
                            break;
                        case "5  min":
                            onButtonClickListener.onButtonClick(type_position_output,"5");
                            break;
                        case "30 min":
                            onButtonClickListener.onButtonClick(type_position_output,"6");
                            break;
                        case "60 min":
                            onButtonClickListener.onButtonClick(type_position_output,"7");
                            break;
                    }


                }
                dismiss();

            }
        });


        setContentView(view);
        //窗口大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可获取焦点
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String mTitle, String mText, String mUnit, int min, int max, int mStep) {
        this.title = mTitle;

        tv_title.setText(mTitle);
        // Replaces any label list with a numeric range. After this, confirm's label match is
        // applied to the wheel's text for these numbers.
        wv_number.setData(min, max, mStep);
        wv_number.setDefaultText(mText);
        wv_number.setTextUnit(mUnit);

    }

    public void setData(String title, String type_position_output) {
        this.title = title;
        tv_title.setText(title);
        this.type_position_output = type_position_output;
        // List order sets the order on the wheel. Codes are assigned by text in confirm, not by
        // index, so reordering labels keeps their codes as long as the texts in both places match.
        ArrayList<String> data = new ArrayList<>();
        data.add("ON");
        data.add("1  min");
        data.add("2  min");
        data.add("5  min");
        data.add("30 min");
        data.add("60 min");
        wv_number.setData(data);

    }







    public interface OnButtonClickListener {
        void onCancelClick();
        void onButtonClick(String type_position_output,String position);
    }
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
    @Override
    public void dismiss() {
        // Both buttons close through here, so the keyboard is hidden on confirm and on cancel.
        ToolUtils.hindKeyBord(context,view);
        super.dismiss();
    }
}
