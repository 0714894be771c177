/*
 * A popup lets the user set a device's manual mode to cool, heat, both or off. It reports the
 * choice as a code string when Save is pressed. setData ticks the two check boxes from the current
 * code: "2" cool, "3" heat, "4" both, and null is treated as "2". The Save handler maps the boxes
 * back to the same codes, or "-1" when neither is ticked. It hands the listener that code together
 * with the devicePos, type and delay kept from the last setData call, so setData should run before
 * the popup is shown.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

public class HydroProManualTS3PopuWindow extends PopupWindow {

    private String devicePos;
    private String manual;
    private String type;
    /**
     * Never read here; it is kept only so it can be handed back unchanged through the callback.
     */
    private String delay;//手动模式运行时间

    private final CheckBox cb_cool, cb_heat;
    private final Button btn_save;
    public OnButtonClickListener onButtonClickListener;
    private final Context context;

    public HydroProManualTS3PopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_manual_ts3, null);
        cb_cool = view.findViewById(R.id.cb_cool);
        cb_heat = view.findViewById(R.id.cb_heat);
        btn_save = view.findViewById(R.id.btn_save);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    // Both-ticked is tested first, so it wins over the single cool and heat
                    // branches; with both boxes ticked the code sent is "4", not "2".
                    if (cb_cool.isChecked() && cb_heat.isChecked()) {
                        onButtonClickListener.onButtonClick(devicePos, "4", type, delay);
                    } else if (cb_cool.isChecked()) { //冷
                        onButtonClickListener.onButtonClick(devicePos, "2", type, delay);
                    } else if (cb_heat.isChecked()) { //热
                        onButtonClickListener.onButtonClick(devicePos, "3", type, delay);
                    } else { //手动关
                        onButtonClickListener.onButtonClick(devicePos, "-1", type, delay);
                    }
                }
                // Dismissal happens whether or not a listener is set, so Save always closes the
                // popup.
                dismiss();
            }
        });
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, here transparent, so the popup frame adds no visible
        // background of its own.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * The two-argument form leaves type and delay as an earlier four-argument call set them, or
     * null if there was none, and Save sends those values.
     */
    public void setData(String devicePos, String manual) {
        this.devicePos = devicePos;
        // The field keeps the value exactly as passed, null included; only the local parameter is
        // defaulted to "2" below.
        this.manual = manual;
        if (manual == null) manual = "2";
        // Both boxes are cleared first, so a reused popup never keeps ticks from the device shown
        // before.
        cb_cool.setChecked(false);
        cb_heat.setChecked(false);
        switch (manual) {
            case "2": //冷
                cb_cool.setChecked(true);
                break;
            case "3": //热
                cb_heat.setChecked(true);
                break;
            case "4":
                cb_cool.setChecked(true);
                cb_heat.setChecked(true);
                break;
            // Any other code, including "-1", leaves both boxes unchecked.
            default:
                break;
        }
    }

    /**
     * Does the same box mapping as the two-argument form, and also records type and delay so Save
     * can pass them through.
     */
    public void setData(String devicePos, String manual, String type, String delay) {
        this.devicePos = devicePos;
        this.type = type;
        this.manual = manual;
        this.delay = delay;
        if (manual == null) manual = "2";
        cb_cool.setChecked(false);
        cb_heat.setChecked(false);
        switch (manual) {
            case "2": //冷
                cb_cool.setChecked(true);
                break;
            case "3": //热
                cb_heat.setChecked(true);
                break;
            case "4":
                cb_cool.setChecked(true);
                cb_heat.setChecked(true);
                break;
            default:
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    //回调接口
    public interface OnButtonClickListener {
        /**
         * manual is one of "2", "3", "4" or "-1"; the other three arguments are whatever the last
         * setData stored.
         */
        void onButtonClick(String devicePos, String manual, String type, String delay);
    }
}
