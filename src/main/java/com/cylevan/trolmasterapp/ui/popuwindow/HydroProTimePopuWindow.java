/*
 * A popup with hour and minute wheels picks a time that must lie between a previous and a next
 * time, given as minutes since midnight. setData sets the title and clamps pre to at least 0 and
 * next to at most 1440. It limits the hour wheel to pre/60..next/60 and narrows the minute wheel
 * when the preset hour is a boundary hour. It then saves both bounds in previousTime and nextTime.
 * The hour wheel's endSelect listener uses those saved bounds to re-narrow the minute wheel on
 * every hour change. Confirm sends the name from setData and a four-digit "HHmm" string, so
 * setData and a listener must both be in place before Confirm is pressed.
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

import java.util.Locale;

public class HydroProTimePopuWindow extends PopupWindow {

    private final WheelView wv_hour, wv_min;
    private final Button btn_confirm, btn_cancel;
    private final TextView tv_title;
    private int position = 0;
    private String name;
    private final View view;
    private final Context context;
    /**
     * Both bounds are minutes since midnight; for example previousTime 390 is 06:30 and nextTime
     * 1080 is 18:00.
     */
    private int previousTime;//上个时间
    private int nextTime;//下个时间
    private boolean isRecycle = false;
    public OnConfirmClickListener onConfirmClickListener;
    private String time = "00:00";

    public HydroProTimePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_device_set_start, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_hour = view.findViewById(R.id.wv_hour);
        wv_min = view.findViewById(R.id.wv_min);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        wv_hour.setDate(0, 23, 1);
        wv_min.setDate(0, 59, 1);

        wv_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Worked case: previousTime 390 and hour 6 picked, so the minutes become 30..59,
                // and a minute showing 15 is pushed up to 30.
                if (Integer.parseInt(text) == previousTime / 60) {
                    wv_min.setDate(previousTime % 60, 59, 1);
                    // When the minute already showing is inside the new range it is kept; only one
                    // that is too small is raised.
                    if (Integer.parseInt(wv_min.getSelectedText()) < previousTime % 60) {
                        wv_min.setDefaultText(String.valueOf(previousTime % 60));
                    } else {
                        wv_min.setDefaultText(wv_min.getSelectedText());
                    }
                } else if (Integer.parseInt(text) == nextTime / 60) {
                    wv_min.setDate(0, nextTime % 60, 1);
                    if (Integer.parseInt(wv_min.getSelectedText()) > nextTime % 60) {
                        wv_min.setDefaultText(String.valueOf(nextTime % 60));
                    } else {
                        wv_min.setDefaultText(wv_min.getSelectedText());
                    }
                } else {
                    // Hours strictly between the bounds get the full 0..59 range back.
                    wv_min.setDate(0, 59, 1);
                    wv_min.setDefaultText(wv_min.getSelectedText());
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both parts are zero-padded and joined with no separator, so hour 7 and minute 5
                // give "0705", unlike the "HH:mm" form setData takes in.
                String time = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_hour.getSelectedText())) + String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_min.getSelectedText()));
                onConfirmClickListener.onConfirmClick(name, time);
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

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }


    /**
     * now must be "HH:mm", with the hour in characters 0-1 and the minute in 3-4; pre and next are
     * minutes since midnight.
     */
    public void setData(String name, String title, String now, int pre, int next) {
        tv_title.setText(title);
        if (pre < 0) {
            pre = 0;
        }

        // At the 1440 cap, next/60 is 24 and next%60 is 0, so the hour wheel can reach 24, where
        // only minute 0 is offered.
        if (next > 60 * 24) {
            next = 60 * 24;
        }

        wv_hour.setDate(pre / 60, next / 60, 1);
        if (Integer.parseInt(now.substring(0, 2)) == pre / 60) {
            wv_min.setDate(pre % 60, 59, 1);
        } else if (Integer.parseInt(now.substring(0, 2)) == next / 60) {
            wv_min.setDate(0, next % 60, 1);
        } else {
            wv_min.setDate(0, 59, 1);
        }
        wv_hour.setDefaultText(now.substring(0, 2));
        wv_min.setDefaultText(now.substring(3, 5));

        // These saved bounds are what the hour wheel's listener compares against, so they must
        // match the ranges set just above.
        this.name = name;
        this.time = now;
        previousTime = pre;
        nextTime = next;
    }


    @Override
    public void dismiss() {
        // Every close path goes through here, including Cancel, Confirm and closing from outside,
        // so the keyboard is hidden each time.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }


    //回调接口
    public interface OnConfirmClickListener {
        void onConfirmClick(String position, String date);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
