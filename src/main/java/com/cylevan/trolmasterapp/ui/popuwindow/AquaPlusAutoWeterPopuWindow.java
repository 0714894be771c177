/*
 * Shows a popup with a single scroll wheel and returns the picked text on confirm. One setData
 * overload fills the wheel from a caller-supplied list and titles it from a top/bottom key. The
 * other offers 1 to 60 in steps of 1 with a "min" unit. Confirm sends the stored key and the
 * wheel's selected text to the listener and then closes, while cancel only closes. dismiss is
 * overridden so the keyboard is hidden on every close that goes through it.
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

public class AquaPlusAutoWeterPopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private WheelView wheel_view;
    /**
     * The key given to setData, returned unchanged as the first argument of onConfirmClick. It
     * stays null until setData has been called.
     */
    private String title;

    private final Context context;
    private final View view;

    public AquaPlusAutoWeterPopuWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
         view = inflater.inflate(R.layout.popu_hydro_plus_cloud, null);

        tv_title = view.findViewById(R.id.tv_title);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        wheel_view = view.findViewById(R.id.wheel_view);


        // Starting range of 3 to 10 in steps of 1, with three rows visible. Either setData call
        // replaces this data.
        wheel_view.setData(3, 10, 1);
        wheel_view.setInputTextBackground(context.getDrawable(R.drawable.scroll_picker_background));
        wheel_view.setItemNumber(3);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(title, wheel_view.getSelectedText());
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

    public void setData(String mTitle, String mDefaultText, ArrayList<String> mData) {
        this.title = mTitle;
        // Only "top" and "bottom" change the title text. Any other key leaves the previous title
        // showing but is still stored and sent back on confirm. A null key throws
        // NullPointerException at this switch.
        switch (mTitle) {
            case "top":
                tv_title.setText("Top Water Detector");
                break;
            case "bottom":
                tv_title.setText("bottom Water Detector");
                break;
        }
        wheel_view.setData(mData);
        wheel_view.setDefaultText(mDefaultText);
        // Clears the "min" unit that the other overload may have set on the same wheel.
        wheel_view.setTextUnit("");

    }

    public void setData(String mTitle, String mDefaultText) {
        this.title = mTitle;
        // In this overload the raw key is also the visible title.
        tv_title.setText(mTitle);
        wheel_view.setData(1, 60, 1);
        wheel_view.setDefaultTextString(mDefaultText);
        wheel_view.setTextUnit("min");

    }


    public OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String title, String time);
    }


    @Override
    public void dismiss() {
        // Both buttons close through this method, so the keyboard is hidden on confirm as well as
        // on cancel.
        ToolUtils.hindKeyBord(context,view);
        super.dismiss();
    }
}
