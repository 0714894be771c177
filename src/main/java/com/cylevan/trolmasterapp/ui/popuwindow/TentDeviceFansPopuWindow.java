/*
 * Bottom popup offering five fan modes as radio buttons. setData pre-checks the button whose label
 * matches the current mode and stores a day/night flag. A user tap on a button sends the checked
 * id and that flag to the registered listener, then closes the window. Callers construct it,
 * register a listener, call setData, then show it. The listener must be set before the user can
 * tap, because the change handler calls it without a null check.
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

public class TentDeviceFansPopuWindow extends PopupWindow {

    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    /**
     * Day/night flag stored by setData and only passed back through the listener; it has no effect
     * on which button is checked.
     */
    private boolean isDay;
    private final Context context;
    private final RadioGroup rg_mode;
    private final RadioButton rb_cool_only;
    private final RadioButton rb_dehu_only;
    private final RadioButton rb_cool_priority;
    private final RadioButton rb_dehu_priority;
    private final RadioButton rb_cool_dehu;
    private final TextView tv_name;


    public TentDeviceFansPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_fans, null);
        rg_mode = view.findViewById(R.id.rg_mode);
        rb_cool_only = view.findViewById(R.id.rb_cool_only);
        rb_dehu_only = view.findViewById(R.id.rb_dehu_only);
        rb_cool_priority = view.findViewById(R.id.rb_cool_priority);
        rb_dehu_priority = view.findViewById(R.id.rb_dehu_priority);
        rb_cool_dehu = view.findViewById(R.id.rb_cool_dehu);
        tv_name = view.findViewById(R.id.tv_name);
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setChecked in setData also fires this handler. The isPressed test lets only
                // changes made by a finger report a choice and dismiss, so pre-selecting a mode
                // neither closes the window nor notifies the listener.
                if (rb_cool_only.isPressed()||rb_dehu_only.isPressed()||rb_cool_priority.isPressed()||rb_dehu_priority.isPressed()||rb_cool_dehu.isPressed()){
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId,isDay);
                    dismiss();
                }
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background (alpha 0), so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Focusable lets the popup take focus, so the back key and touches outside it can close
        // it.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);

    }


    public void setData(String selectPro,boolean isDay){
        // Labels must match exactly, including case and the ampersand. Any other string leaves the
        // current selection unchanged; for example, "cool only" checks nothing.
        switch (selectPro){
            case "Cool Only":
                rb_cool_only.setChecked(true);
                break;
            case "Dehu Only":
                rb_dehu_only.setChecked(true);
                break;
            case "Cool Priority":
                rb_cool_priority.setChecked(true);
                break;
            case "Dehu Priority":
                rb_dehu_priority.setChecked(true);
                break;
            case "Cool & Dehu":
                rb_cool_dehu.setChecked(true);
                break;
        }
        this.isDay=isDay;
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
        void onRadioGroupClick(int checkedId,boolean isDay);
    }

}
