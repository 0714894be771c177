/*
 * Lets the user choose an hour and a minute on two wheels and returns them as zero-padded "HH:mm"
 * text. setData loads a caller key, a title and a starting time, and one overload also stores a
 * position and a list. On confirm the time goes to each non-null listener along with the stored
 * values, and then the popup closes. These fields keep their values between calls: an overload
 * that does not set position or data leaves whatever an earlier call stored.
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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.List;

/**
 * 灯切换On/Off弹窗
 */
public class HydroDeviceLightLightOnOrOffPopuWindow extends PopupWindow {
    private final TextView tv_title;
    private final WheelView wv_hour;
    private final WheelView wv_min;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final Context context;
    private final View view;
    /**
     * A caller-chosen key that this class never inspects and hands back unchanged on confirm.
     */
    private String name;
    private int position;
    /**
     * Set only by the list overload of setData and passed through to OnLightScheduleClickListener;
     * it stays null until then.
     */
    private List<GreenHouseDeviceJsonBean.LMultipleDTO> data;

    public interface OnButtonClickListener {
        void onButtonClick(String name, String time, int position);
    }

    public OnButtonClickListener onButtonClickListener;

    public interface OnLightScheduleClickListener {
        void onLightScheduleClick(String name, String time, int position, List<GreenHouseDeviceJsonBean.LMultipleDTO> data);
    }

    public OnLightScheduleClickListener onLightScheduleClickListener;

    public HydroDeviceLightLightOnOrOffPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_light_light_on_off, null);

        tv_title = view.findViewById(R.id.tv_title);
        wv_hour = view.findViewById(R.id.wv_hour);
        wv_min = view.findViewById(R.id.wv_min);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        // The hour and minute wheels get bounds 0 and 23, and 0 and 59, each with a final argument
        // of 1, which matches a 24-hour clock.
        wv_hour.setDate(0, 23, 1);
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
                // The selected wheel text is parsed and zero-padded, so selections "7" and "5"
                // become "07:05"; text that is not numeric throws NumberFormatException.
                String hour = String.format("%02d", Integer.parseInt(wv_hour.getSelectedText()));
                String min = String.format("%02d", Integer.parseInt(wv_min.getSelectedText()));
                String time = hour + ":" + min;

                // Both listeners may be set and both receive the same name, time and position;
                // only the schedule listener also gets the stored list.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(name, time, position);
                }

                if (onLightScheduleClickListener != null) {
                    onLightScheduleClickListener.onLightScheduleClick(name, time, position, data);
                }

                LogUtil.d(tv_title.getText().toString() + "===" + time);
                // Closing comes after the callbacks and goes through the overridden dismiss.
                dismiss();

            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String name, String title, String time) {
        this.name = name;
        tv_title.setText(title);
        // An empty time starts both wheels at "00". Otherwise characters 0-1 are taken as the hour
        // and 3-4 as the minute, so "18:30" gives "18" and "30". A non-empty string shorter than
        // five characters throws StringIndexOutOfBoundsException, and a null time throws
        // NullPointerException.
        if (time.equals("")) {
            wv_hour.setDefaultText("00");
            wv_min.setDefaultText("00");
        } else {
            String hour = time.substring(0, 2);
            String min = time.substring(3, 5);
            wv_hour.setDefaultText(hour);
            wv_min.setDefaultText(min);
        }
    }

    /**
     * Parses time the same way as the three-argument overload and also records position, which
     * confirm returns unchanged.
     */
    public void setData(String name, String title, String time,int position) {
        this.name = name;
        this.position = position;
        tv_title.setText(title);
        if (time.equals("")) {
            wv_hour.setDefaultText("00");
            wv_min.setDefaultText("00");
        } else {
            String hour = time.substring(0, 2);
            String min = time.substring(3, 5);
            wv_hour.setDefaultText(hour);
            wv_min.setDefaultText(min);
        }
    }

    //附带GCS多时段列表
    public void setData(String name,String title,String time,List<GreenHouseDeviceJsonBean.LMultipleDTO> data,int position){
        // Parses time like the other overloads, then keeps the given list reference and position
        // for OnLightScheduleClickListener.
        this.name = name;
        tv_title.setText(title);
        if (time.equals("")) {
            wv_hour.setDefaultText("00");
            wv_min.setDefaultText("00");
        } else {
            String hour = time.substring(0, 2);
            String min = time.substring(3, 5);
            wv_hour.setDefaultText(hour);
            wv_min.setDefaultText(min);
        }
        this.data = data;
        this.position = position;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void setOnLightScheduleClickListener(OnLightScheduleClickListener onLightScheduleClickListener) {
        this.onLightScheduleClickListener = onLightScheduleClickListener;
    }

    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
