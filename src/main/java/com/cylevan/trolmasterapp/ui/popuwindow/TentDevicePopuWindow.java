/*
 * Bottom popup with two radio choices whose labels the caller supplies. One setData overload
 * compares the current value with localized resource strings. The other compares a token taken
 * from that value with fixed English words and also shows a name. A user tap sends the checked id
 * to the listener and closes the window; checks set by setData do neither.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class TentDevicePopuWindow extends PopupWindow {

    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    private final Context context;
    private final RadioGroup rg_level;
    private final RadioButton rb_exceeds;
    private final RadioButton rb_below;
    private final TextView tv_name;


    public TentDevicePopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device, null);
        rg_level = view.findViewById(R.id.rg_level);
        rb_exceeds = view.findViewById(R.id.rb_exceeds);
        rb_below = view.findViewById(R.id.rb_below);
        tv_name = view.findViewById(R.id.tv_name);
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed filters out the change events that setChecked in setData causes, so
                // only a finger tap reports a choice and dismisses.
                if (rb_exceeds.isPressed()||rb_below.isPressed()){
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    dismiss();
                }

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


    public void setData(String selectPro,String exceedsName,String belowName){
        rb_exceeds.setText(exceedsName);
        rb_below.setText(belowName);
        // The exceeds button is checked when the value equals the localized exceeds-setpoint
        // string or the auto string. Any other value, including an empty one, checks the below
        // button.
        if (selectPro.equals(context.getString(R.string.exceeds_setpoint))||selectPro.equals(context.getString(R.string.auto))){
            rb_exceeds.setChecked(true);
        }else {
            rb_below.setChecked(true);
        }

    }

    public void setData(String selectPro,String exceedsName,String belowName,String name){
        tv_name.setText(name);
        rb_exceeds.setText(exceedsName);
        rb_below.setText(belowName);
        // Matches the result of ToolUtils.segmentationString on selectPro with a space separator.
        // The words are case-sensitive, and a token in neither list leaves the selection as it
        // was.
        switch (ToolUtils.segmentationString(selectPro," ")) {
            case "Cool", "Auto", "Pull", "Humid" -> rb_exceeds.setChecked(true);
            case "Dehumid", "Add", "OFF", "Heat" -> rb_below.setChecked(true);
        }

    }

    /**
     * 事件回调
     */
    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    /**
     * 单选框选中事件
     */
    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(int checkedId);
    }

}
