/*
 * A bottom popup asks for one whole number from 3 to 10 on a WheelView and returns it as text. The
 * constructor fixes the range, step, input hint and input background once. setData only changes
 * the default, and confirm passes the selected text to the listener before closing.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class HydroPlusCloudPopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    private final Button btn_confirm;
    private final Button btn_cancel;
    /**
     * The wheel's range of 3 to 10 with step 1 is fixed in the constructor, and the hint text
     * states the same bounds; changing one means changing both.
     */
    private WheelView wheel_view;
    public OnConfirmClickListener onConfirmClickListener;


    public HydroPlusCloudPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_plus_cloud, null);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setData(3,10,1);
        wheel_view.setInputTextHint("Range:3~10,Step:1");
        wheel_view.setInputTextBackground(context.getDrawable(R.drawable.scroll_picker_background));

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm just closes the popup.
                if(onConfirmClickListener != null){
                    onConfirmClickListener.onConfirmClick(wheel_view.getSelectedText());
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setContentView(view);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.popu_controller);

    }

    /**
     * Only the default text changes here, and it should lie within the 3 to 10 range set in the
     * constructor.
     */
    public void setData(String defaultText) {
        wheel_view.setDefaultText(defaultText);
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(String data);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        // Cancel, confirm and outside dismissal all run ToolUtils.hindKeyBord on the content view
        // before the base dismiss.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
