/*
 * Bottom popup that edits one timer schedule entry: a start time on hour and minute wheels, and a
 * duration on minute and second wheels. setData splits the entry's colon-separated strings into
 * wheel defaults and keeps the entry, its list position and an add flag. Confirm writes the chosen
 * values back into that same entry object and passes it, with the strings, position and flag, to
 * the listener. setData must run before Confirm, because Confirm writes into the stored entry.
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
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class TentDeviceProgramSchedulePopuWindow extends PopupWindow {
    public OnConfirmClickListener onConfirmClickListener;
    private final View view;
    private final WheelView wv_on_at_hour;
    private final WheelView wv_on_at_min;
    private final WheelView wv_duration_min;
    private final WheelView wv_duration_sec;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final Context context;
    /**
     * Index of the entry in the caller's list, passed back unchanged.
     */
    private int position=0;
    private TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO data;
    /**
     * Flag given by the caller in setData and passed back unchanged to the listener.
     */
    private boolean isAdd;


    public TentDeviceProgramSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_program_schedule, null);
        wv_on_at_hour=view.findViewById(R.id.wv_on_at_hour);
        wv_on_at_min=view.findViewById(R.id.wv_on_at_min);
        wv_duration_min=view.findViewById(R.id.wv_duration_min);
        wv_duration_sec=view.findViewById(R.id.wv_duration_sec);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        // The start wheels span 0–23 hours and 0–59 minutes; the duration wheels allow up to 99
        // minutes and 59 seconds.
        wv_on_at_hour.setDate(0,23,1);
        wv_on_at_min.setDate(0,59,1);
        wv_duration_min.setData(0, 99, 1);
        wv_duration_sec.setData(0, 59, 1);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start time is joined exactly as the wheels show it, with no padding added
                // here.
                String onAt=wv_on_at_hour.getSelectedText()+":"+wv_on_at_min.getSelectedText();
                // Duration parts are padded to two digits, so 7 minutes and 5 seconds becomes
                // "07:05". Non-numeric wheel text makes parseInt throw.
                String duration=String.format("%02d", Integer.parseInt(wv_duration_min.getSelectedText()))+":"+
                        String.format("%02d", Integer.parseInt(wv_duration_sec.getSelectedText()));
                // The entry is changed in place, so any list holding the same object sees the new
                // values before the listener runs.
                data.setTime(duration);
                data.setOn_time(onAt);
                onConfirmClickListener.onConfirmClick(onAt,duration,data,position,isAdd);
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

    public void setData(TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO data, int position, boolean isAdd){

        // Both strings need at least one colon: "06:30" gives hour "06" and minute "30". With no
        // colon, index 1 throws ArrayIndexOutOfBoundsException.
        String[] on_at_split = data.getOn_time().split(":");
        wv_on_at_hour.setDefaultText(on_at_split[0]);
        wv_on_at_min.setDefaultText(on_at_split[1]);

        String[] duration_split = data.getTime().split(":");
        wv_duration_min.setDefaultText(duration_split[0]);
        wv_duration_sec.setDefaultText(duration_split[1]);

        this.data=data;
        this.position=position;
        this.isAdd=isAdd;
    }



    @Override
    public void dismiss() {
        //隐藏键盘
        ToolUtils.hindKeyBord(context,view);
        super.dismiss();
    }

    /**
     * 事件回调
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    /**
     * 点击确认事件
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String onAt,String duration, TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO data, int position,boolean isAdd);
    }

}
