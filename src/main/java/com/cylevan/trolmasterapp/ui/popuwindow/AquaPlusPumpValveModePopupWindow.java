/*
 * Lets the user pick one pump or valve mode from radio buttons and reports it as a code string.
 * setData shows or hides the link option and checks the button for a code. Save maps the checked
 * button back to the same code for the listener: "1" volume, "2" moist, "3" auto, "4" link, "0"
 * otherwise. Cancel dismisses without reporting.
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

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;

public class AquaPlusPumpValveModePopupWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private final RadioGroup rg_mode;
    private final View view_null;
    private final RadioButton rb_link;

    public AquaPlusPumpValveModePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_aqua_plus_pump_valve_mode, null);
        rg_mode = view.findViewById(R.id.rg_mode);
        view_null = view.findViewById(R.id.view_null);
        rb_link = view.findViewById(R.id.rb_link);
        AppCompatButton btn_save = view.findViewById(R.id.btn_save);
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // A switch on resource ids needs them to be compile-time constants, as R.id
                    // fields are in an app module. No checked button (-1) and rb_time both give
                    // "0".
                    switch (rg_mode.getCheckedRadioButtonId()) {
                        case R.id.rb_volume:
                            onButtonClickListener.onButtonClick("1");
                            break;
                        case R.id.rb_moist:
                            onButtonClickListener.onButtonClick("2");
                            break;
                        case R.id.rb_auto:
                            onButtonClickListener.onButtonClick("3");
                            break;
                        // rb_link can be checked while hidden, for example after setData("4",
                        // false). Save still reports "4", because checked state does not depend on
                        // visibility.
                        case R.id.rb_link:
                            onButtonClickListener.onButtonClick("4");
                            break;
                        default:
                            onButtonClickListener.onButtonClick("0");
                            break;
                    }
                }
                // Dismisses whether or not a listener is set.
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
        this.setBackgroundDrawable(new ColorDrawable(0x0));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String model, boolean value_null) {
        // value_null controls only the link option and the separator view; it does not change
        // which button is checked.
        if (value_null) {
            view_null.setVisibility(View.VISIBLE);
            rb_link.setVisibility(View.VISIBLE);
        } else {
            view_null.setVisibility(View.GONE);
            rb_link.setVisibility(View.GONE);
        }

        // A String switch throws NullPointerException on a null model. Any code outside "1" to
        // "4", such as "0" or "", checks rb_time, which Save turns back into "0".
        switch (model) {
            case "1":
                rg_mode.check(R.id.rb_volume);
                break;
            case "2":
                rg_mode.check(R.id.rb_moist);
                break;
            case "3":
                rg_mode.check(R.id.rb_auto);
                break;
            case "4":
                rg_mode.check(R.id.rb_link);
                break;
            default:
                rg_mode.check(R.id.rb_time);
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String model);
    }


}
