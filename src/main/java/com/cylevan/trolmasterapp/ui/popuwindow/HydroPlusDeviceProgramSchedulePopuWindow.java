/*
 * A bottom popup edits one schedule entry: a start time as hour and minute wheels, and a duration
 * as hour, minute and second wheels. setData splits "H:M" and "H:M:S" strings into the wheel
 * defaults and stores a position, a recycle flag and, optionally, a schedule array. None of these
 * are used here; they are only carried through. Confirm joins the wheel texts back into strings
 * and returns them with the stored values to the listener, then closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.Locale;

public class HydroPlusDeviceProgramSchedulePopuWindow extends PopupWindow {
    private final Context context;
    private final View view;
    private final WheelView wv_on_at_hour;
    private final WheelView wv_on_at_min;
    private final WheelView wv_duration_hour;
    private final WheelView wv_duration_min;
    private final WheelView wv_duration_sec;
    private final Button btn_confirm;
    private final Button btn_cancel;
    /**
     * position and isRecycle keep the values from the most recent setData. With no call they are 0
     * and false, and scheduleSet is null.
     */
    private int position = 0;
    private boolean isRecycle = false;
    private String[] scheduleSet;

    public OnConfirmClickListener onConfirmClickListener;


    public HydroPlusDeviceProgramSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_plus_device_program_schedule, null);
        wv_on_at_hour = view.findViewById(R.id.wv_on_at_hour);
        wv_on_at_min = view.findViewById(R.id.wv_on_at_min);
        wv_duration_hour = view.findViewById(R.id.wv_duration_hour);
        wv_duration_min = view.findViewById(R.id.wv_duration_min);
        wv_duration_sec = view.findViewById(R.id.wv_duration_sec);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        wv_on_at_hour.setDate(0,23,1);
        wv_on_at_min.setDate(0,59,1);

        // Each duration part runs from 0 up to 23 hours, 59 minutes and 59 seconds.
        wv_duration_hour.setData(0,23,1);
        wv_duration_min.setData(0,59,1);
        wv_duration_sec.setData(0,59,1);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start time joins the wheel texts as they are, with no padding, while the
                // duration below is zero-padded to two digits.
                String onAtTime = wv_on_at_hour.getSelectedText() + ":" + wv_on_at_min.getSelectedText();
                // Each duration wheel's text must parse as an integer, or parseInt throws and the
                // listener is never called. With a fixed locale, the output does not depend on the
                // device's language settings.
                String durationH = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_duration_hour.getSelectedText()));
                String durationM = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_duration_min.getSelectedText()));
                String durationS = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_duration_sec.getSelectedText()));
                // For example, if the wheels read 1, 5 and 0, this produces "01:05:00".
                String durationTime = durationH + ":" + durationM + ":" + durationS;
                if(onConfirmClickListener != null){
                    // The stored position, recycle flag and schedule array are returned unchanged
                    // so the caller can tell which entry was edited.
                    onConfirmClickListener.onConfirmClick(onAtTime,durationTime,position,isRecycle,scheduleSet);
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.popu_controller);

    }

    /**
     * 设置默认值
     */
    public void setData(String defaultOnAtTime, String defaultDuration, int position, boolean isRecycle) {
        // defaultOnAtTime needs at least one ':' and defaultDuration at least two, or the index
        // reads below throw ArrayIndexOutOfBoundsException. Parts beyond those are ignored.
        String[] onAtTimeStrings = defaultOnAtTime.split(":");
        wv_on_at_hour.setDefaultText(onAtTimeStrings[0]);
        wv_on_at_min.setDefaultText(onAtTimeStrings[1]);
        String[] durationStrings = defaultDuration.split(":");
        wv_duration_hour.setDefaultText(durationStrings[0]);
        wv_duration_min.setDefaultText(durationStrings[1]);
        wv_duration_sec.setDefaultText(durationStrings[2]);
        this.position = position;
        // This overload leaves scheduleSet as it was, so a value from an earlier five-argument
        // call is still sent on confirm.
        this.isRecycle = isRecycle;
    }

    /**
     * Same splitting as the four-argument form, and it also stores the schedule array for the
     * confirm callback.
     */
    public void setData(String defaultOnAtTime, String defaultDuration, int position, boolean isRecycle, String[] scheduleSet) {
        String[] onAtTimeStrings = defaultOnAtTime.split(":");
        wv_on_at_hour.setDefaultText(onAtTimeStrings[0]);
        wv_on_at_min.setDefaultText(onAtTimeStrings[1]);
        String[] durationStrings = defaultDuration.split(":");
        wv_duration_hour.setDefaultText(durationStrings[0]);
        wv_duration_min.setDefaultText(durationStrings[1]);
        wv_duration_sec.setDefaultText(durationStrings[2]);
        this.position = position;
        this.isRecycle = isRecycle;
        this.scheduleSet = scheduleSet;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(String onAtTime,String durationTime,int position, boolean isRecycle, String[] scheduleSet);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        // Every close path runs ToolUtils.hindKeyBord on the content view before the base dismiss.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
