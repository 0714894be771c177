/*
 * A chart picker with three rows, for medium moisture, medium EC and medium temperature, plus a
 * cancel button. Clicking a row passes that row's own View to the listener and closes the popup.
 * Cancel closes the popup without calling the listener.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

public class HydroProHistoricalChartPopuWindow extends PopupWindow {

    private final Button btn_cancel;
    private final LinearLayout ll_medium_moist, ll_medium_ec, ll_medium_temp;
    /**
     * One listener serves all three rows, so the caller has to tell them apart by the clicked
     * view.
     */
    public OnButtonClickListener onButtonClickListener;

    public HydroProHistoricalChartPopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_historical_chart, null);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        ll_medium_moist = view.findViewById(R.id.ll_medium_moist);
        ll_medium_ec = view.findViewById(R.id.ll_medium_ec);
        ll_medium_temp = view.findViewById(R.id.ll_medium_temp);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_medium_moist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The view handed over is the row itself, so v.getId() is one of
                    // R.id.ll_medium_moist, ll_medium_ec or ll_medium_temp.
                    onButtonClickListener.onButtonClick(v);
                }
                // The popup closes after a row is picked even when no listener is set.
                dismiss();
            }
        });
        ll_medium_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v);
                }
                dismiss();
            }
        });
        ll_medium_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(v);
                }
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup receives key events such as back while it is open.
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View v);
    }
}
