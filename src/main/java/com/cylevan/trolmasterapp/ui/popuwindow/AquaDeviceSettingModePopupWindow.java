/*
 * A popup for choosing among the time, volume and moisture modes, with codes "0", "1" and "2".
 * setData checks the radio button for the current code and shows or hides the moisture option.
 * Save turns the checked button back into its code, tells the listener if one is set, and closes;
 * Cancel only closes.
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

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;

public class AquaDeviceSettingModePopupWindow extends PopupWindow {

    /**
     * Shown and hidden together with rb_moist in setData.
     */
    private final View view_null;
    private final RadioButton rb_moist;
    private final RadioGroup rg_mode;
    public AquaDeviceSettingModePopupWindow.OnButtonClickListener onButtonClickListener;

    public AquaDeviceSettingModePopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_aqua_device_setting_mode, null);

        rg_mode = view.findViewById(R.id.rg_mode);
        view_null = view.findViewById(R.id.view_null);
        rb_moist = view.findViewById(R.id.rb_moist);

        AppCompatButton btn_save = view.findViewById(R.id.btn_save);
        AppCompatButton btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null){
                    int checkedId = rg_mode.getCheckedRadioButtonId();
                    // rb_moist gives "2" and rb_volume gives "1"; anything else, including rb_time
                    // or nothing checked, gives "0".
                    if (checkedId == R.id.rb_moist) {
                        onButtonClickListener.onButtonClick("2");
                    } else if (checkedId == R.id.rb_volume) {
                        onButtonClickListener.onButtonClick("1");
                    } else {
                        onButtonClickListener.onButtonClick("0");
                    }
                }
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
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * When mode is "2" and isMoist is false, rb_moist is still checked while hidden, and Save
     * without a new choice returns "2".
     */
    public void setData(String mode, boolean isMoist) {
        if (isMoist) {
            view_null.setVisibility(View.VISIBLE);
            rb_moist.setVisibility(View.VISIBLE);
        } else {
            view_null.setVisibility(View.GONE);
            rb_moist.setVisibility(View.GONE);
        }
        // "1" checks volume and "2" checks moisture; "0" or any other code falls back to time.
        // mode must not be null.
        switch (mode) {
            case "1":
                rg_mode.check(R.id.rb_volume);
                break;
            case "2":
                rg_mode.check(R.id.rb_moist);
                break;
            default:
                rg_mode.check(R.id.rb_time);
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String mode);
    }
}
