/*
 * A small fixed-size menu offering two light modes. Tapping a row reports the fixed string "LED"
 * or "HID" to the listener and closes the popup.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroProLightModePopuWindow extends PopupWindow {

    private final TextView tv_led, tv_hid;
    public OnItemClickListener onItemClickListener;

    public HydroProLightModePopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_light_mode, null);
        tv_led = view.findViewById(R.id.tv_led);
        tv_hid = view.findViewById(R.id.tv_hid);
        tv_led.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The mode goes out as a literal string, so a listener comparing it must match
                    // "LED" and "HID" exactly.
                    onItemClickListener.onItemClick("LED");
                }
                dismiss();
            }
        });
        tv_hid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick("HID");
                }
                dismiss();
            }
        });
        setContentView(view);
        // dip2px turns the 139 by 81 dp size into pixels for the current screen, so the menu keeps
        // the same physical size across densities.
        setWidth(ToolUtils.dip2px(context, 139));
        setHeight(ToolUtils.dip2px(context, 81));
        // A transparent drawable, so only the layout's own shapes are drawn.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String mode);
    }
}
