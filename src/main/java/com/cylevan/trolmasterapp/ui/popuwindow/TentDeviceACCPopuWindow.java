/*
 * Offers a single-choice mode picker (off, heat, cool, reheat, exhaust) for one device and reports
 * the user's choice. setData sets the title and preselects the current mode. A change made by the
 * user's own tap is passed to the listener with the title and the checked button's id, and the
 * popup then closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class TentDeviceACCPopuWindow extends PopupWindow {
    private final Context context;
    private final TextView tv_title;
    private final RadioGroup rg_mode;
    private final RadioButton rb_off, rb_heat, rb_cool, rb_reheat, rb_exhaust;
    private String title;

    public TentDeviceACCPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_acc, null);
        tv_title = view.findViewById(R.id.tv_title);
        rg_mode = view.findViewById(R.id.rg_mode);
        rb_reheat = view.findViewById(R.id.rb_reheat);
        rb_exhaust = view.findViewById(R.id.rb_exhaust);
        rb_off = view.findViewById(R.id.rb_off);
        rb_heat = view.findViewById(R.id.rb_heat);
        rb_cool = view.findViewById(R.id.rb_cool);

        // setChecked in setData also fires this listener, so a change counts as a user choice only
        // while one of the five buttons is pressed. The listener has no null check and must be set
        // first.
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_reheat.isPressed()||rb_exhaust.isPressed()||rb_off.isPressed()||rb_heat.isPressed()||rb_cool.isPressed()) {
                    // The second argument is the checked view id, not an index.
                    onRadioGroupCheckListener.onRadioGroupClick(tv_title.getText().toString().trim(), checkedId);
                    dismiss();
                }
            }
        });

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String title, String cur) {
        tv_title.setText(title);
        // Strings are matched exactly, and any other value leaves the previous check in place.
        switch (cur) {
            case "OFF":
                rb_off.setChecked(true);
                break;
            case "Exhaust":
                rb_exhaust.setChecked(true);
                break;
            case "Heat":
                rb_heat.setChecked(true);
                break;
            case "Cool":
                rb_cool.setChecked(true);
                break;
            case "Reheat":
                rb_reheat.setChecked(true);
                break;
        }

    }

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener listener) {
        onRadioGroupCheckListener = listener;
    }

    /**
     * Can also be assigned directly instead of through the setter.
     */
    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(String title, int position);
    }
}
