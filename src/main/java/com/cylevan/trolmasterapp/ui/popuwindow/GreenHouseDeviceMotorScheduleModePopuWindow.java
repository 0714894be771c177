/*
 * A popup with three radio buttons that sets the mode of one schedule entry. setData reads that
 * entry's mode and checks the matching button, and it stores the entry's index. When the user taps
 * a button, the listener gets the checked view id and that index, and the popup closes. setData
 * must be called before the popup is shown, so that position names the right entry.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceMotorJsonBean;

import java.util.List;

public class GreenHouseDeviceMotorScheduleModePopuWindow extends PopupWindow {
    private final Context context;
    private final RadioButton rb_1;
    private final RadioButton rb_2;
    private final RadioButton rb_3;
    private final RadioGroup rg;
    /**
     * Index into the caller's schedule list. setData sets it, and it is passed back unchanged on a
     * tap.
     */
    private int position;

    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(int id, int position);
    }

    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    public GreenHouseDeviceMotorScheduleModePopuWindow(Context context) {
        super(context);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.popu_green_house_device_motor_schedule_mode, null);

        rg = view.findViewById(R.id.rg);
        rb_1 = view.findViewById(R.id.rb_1);
        rb_2 = view.findViewById(R.id.rb_2);
        rb_3 = view.findViewById(R.id.rb_3);


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {

                // Only react to user taps, not to setChecked() calls from setData()
                if (rb_1.isPressed() || rb_2.isPressed() || rb_3.isPressed()) {
                    // id is the checked button's view id (R.id.rb_1 and so on), not 0 to 2, so the
                    // caller must map it back to a mode. The listener has to be set before any
                    // tap.
                    onRadioGroupCheckListener.onRadioGroupClick(id, position);
                    dismiss();
                }

            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> list, int position) {
        // position must be a valid index and mode must be non-null, because a String switch throws
        // on null.
        String mode = list.get(position).getMode();

        // "0" checks rb_1, "1" checks rb_2 and "2" checks rb_3. Any other value leaves whatever
        // button was checked before.
        switch (mode) {
            case "0":
                rb_1.setChecked(true);
                break;
            case "1":
                rb_2.setChecked(true);
                break;
            case "2":
                rb_3.setChecked(true);
                break;
        }
        // Storing this after the buttons are set is harmless: the isPressed guard stops setChecked
        // from calling the listener.
        this.position = position;
    }

}
