/*
 * Bottom popup for choosing a duration in minutes and seconds on two WheelViews under a caption.
 * The constructor gives both wheels 0–59 in steps of 1; setData replaces the upper bounds and sets
 * defaults, and setUnit sets the unit text on each wheel. Confirm zero-pads both values and sends
 * them with the caption to the listener. Cancel only closes, and the overridden dismiss hides the
 * keyboard on any close.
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

public class TentDeviceProgramRecyclerPopuWindow extends PopupWindow {
    public OnConfirmClickListener onConfirmClickListener;
    private final View view;
    private final TextView tv_name;
    private final WheelView wv_duration_min;
    private final WheelView wv_duration_sec;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final Context context;

    public TentDeviceProgramRecyclerPopuWindow(Context context) {
        super(context);
        this.context =context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_program_recycler, null);
        tv_name = view.findViewById(R.id.tv_name);
        wv_duration_min = view.findViewById(R.id.wv_duration_min);
        wv_duration_sec = view.findViewById(R.id.wv_duration_sec);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        // Initial 0–59 ranges give the wheels values even if setData is never called.
        wv_duration_min.setData(0,59,1);
        wv_duration_sec.setData(0,59,1);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min = wv_duration_min.getSelectedText();
                String sec = wv_duration_sec.getSelectedText();
                // Pads to two digits: "7" becomes "07" and "45" stays "45". The wheel text must be
                // a plain integer, or parseInt throws NumberFormatException.
                min = String.format("%02d", Integer.parseInt(min));
                sec = String.format("%02d", Integer.parseInt(sec));
                // The caption is sent back as the name, so the listener receives whatever setData
                // last wrote to tv_name.
                onConfirmClickListener.onConfirmClick(tv_name.getText().toString(), min, sec);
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
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Both lower bounds stay 0 and the step stays 1. The ranges are rebuilt before min and sec are
     * applied as defaults; for example, max_min 99 allows up to 99 minutes.
     */
    public void setData(String name,String min,String sec,int max_min,int max_sec){
        tv_name.setText(name);
        wv_duration_min.setData(0,max_min,1);
        wv_duration_sec.setData(0,max_sec,1);
        wv_duration_min.setDefaultText(min);
        wv_duration_sec.setDefaultText(sec);
    }

    public void setUnit(String min,String sec){
        wv_duration_min.setTextUnit(min);
        wv_duration_sec.setTextUnit(sec);
    }

    /**
     * 事件回调
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        // Confirm calls this listener without a null check, so it must be set before the window is
        // shown.
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        //隐藏键盘
        ToolUtils.hindKeyBord(context,view);
        super.dismiss();
    }

    /**
     * 点击确认事件
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String min, String sec);
    }

}
