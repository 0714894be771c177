/*
 * Shows a bottom popup with a wheel picker for a water detector setting, and on confirm reports
 * the chosen text together with the stored title. The constructor gives the wheel an initial
 * setup, and each setData overload replaces it, either with the arguments 1, 60, 1 or with a given
 * list, then selects defaultText. Cancel closes without a callback, and every dismiss hides the
 * keyboard first.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

/**
 * 底部、顶部补水设置
 */
public class AquaProAutoWeterPopuWindow extends PopupWindow {
    private String title;

    private final Context context;
    private final View view;
    private final TextView tv_title;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private WheelView wheel_view;


    public AquaProAutoWeterPopuWindow(Context context) {
        super(context);
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_plus_cloud, null);
        tv_title = view.findViewById(R.id.tv_title);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        wheel_view = view.findViewById(R.id.wheel_view);
        // Either setData overload overwrites this setup, so it only shows if the popup opens
        // without a setData call.
        wheel_view.setData(3, 10, 1);

        wheel_view.setInputTextBackground(context.getDrawable(R.drawable.scroll_picker_background));
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // title is the raw value passed to setData, such as "top", and not the header
                    // text shown on screen.
                    onConfirmClickListener.onConfirmClick(title, wheel_view.getSelectedText());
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

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);

    }
    public void setData(String title, String defaultText) {
        this.title = title;
        tv_title.setText(title);
        wheel_view.setData(1, 60, 1);
        wheel_view.setDefaultTextString(defaultText);

    }

    public void setData(String title,String defaultText, ArrayList<String> dataList) {
        this.title = title;
        // Only "top" and "bottom" set the header. Any other title leaves tv_title as it was, but
        // is still stored and returned on confirm.
        switch (title) {
            case "top":
                tv_title.setText("Top Water Detector");
                break;
            case "bottom":
                tv_title.setText("bottom Water Detector");
                break;
        }

        wheel_view.setData(dataList);
        wheel_view.setDefaultTextString(defaultText);
    }

    public OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick(String title,String text);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        // Also runs for the confirm and cancel buttons, since both call dismiss.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
