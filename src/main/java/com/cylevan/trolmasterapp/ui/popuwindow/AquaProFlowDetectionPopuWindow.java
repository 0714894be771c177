/*
 * Shows a titled wheel for picking a value and reports the title, the picked text and the caller's
 * position on Confirm. setData fills the wheel from a min, max and step range, using int or float
 * values, preselects the current text, and remembers the name and position. Every close goes
 * through the overridden dismiss, which hides the soft keyboard first.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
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

public class AquaProFlowDetectionPopuWindow extends PopupWindow {
    private final TextView tv_title;
    private final WheelView wv_time;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final View view;
    private final Context context;
    public OnConfirmClickListener onConfirmClickListener;
    private String name;
    /**
     * Starts at 0 and is overwritten by every setData, so it is only meaningful after a setData
     * call.
     */
    private int position = 0;
    private int max;

    public AquaProFlowDetectionPopuWindow(Context context) {
        super(context);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_device_set_duration, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_time = view.findViewById(R.id.wv_time);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheel's selected text at the moment of the tap, so the value sent is
                // the one showing, not necessarily the one passed to setData.
                onConfirmClickListener.onConfirmClick(name, wv_time.getSelectedText(), position);
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });


        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体透明背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Java picks the int or float overload from the argument types at compile time. Both fill the
     * wheel before setting the default text, so the default can be matched against the new range.
     */
    public void setData(String name, String time, int position, int min, int max, int step) {
        this.tv_title.setText(name);
        this.wv_time.setData(min, max, step);
        this.wv_time.setDefaultText(time);
        this.name = name;
        this.position = position;
    }

    public void setData(String name, String time, int position, float min, float max, float step) {
        this.tv_title.setText(name);
        this.wv_time.setData(min, max, step);
        this.wv_time.setDefaultText(time);
        this.name = name;
        this.position = position;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Overriding dismiss means the keyboard is hidden on every close, both from the buttons and
     * from a touch outside the focusable window.
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String time, int position);
    }
}
