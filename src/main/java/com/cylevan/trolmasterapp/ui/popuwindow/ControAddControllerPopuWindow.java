/*
 * Offers two ways to add a controller from a sliding full-width panel: a QR button, and a text
 * field with a save button. Both report through one OnButtonClickListener and pass the clicked
 * view, so the host can tell them apart. The QR path sends an empty string and leaves the panel
 * open, so the host can later fill the field with setDirectly. Save sends the trimmed field text
 * and dismisses.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

public class ControAddControllerPopuWindow extends PopupWindow {

    public interface OnButtonClickListener {

        void onButtonClick(View view,String directly);
    }
    private final View view;
    private final ImageButton ib_qr_code;
    private final EditText et_directly;
    private final Button bt_save;
    public ControAddControllerPopuWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取弹窗的对象
        view = inflater.inflate(R.layout.popu_contro_add_controller, null);
        ib_qr_code = view.findViewById(R.id.ib_qr_code);
        et_directly = view.findViewById(R.id.et_directly);
        bt_save = view.findViewById(R.id.bt_save);
        //二维码添加
        ib_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers call the listener without a null check, so
                // setOnButtonClickListener must be called before the panel is shown.
                onButtonClickListener.onButtonClick(v,"");
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClickListener.onButtonClick(v,et_directly.getText().toString().trim());
                dismiss();
            }
        });

        // 设置视图
        this.setContentView(view);
        // 设置弹窗的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置弹窗的动画
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Overwrites whatever the user typed; the value is trimmed only when save is tapped.
     */
    public void setDirectly(String serieCode) {
        et_directly.setText(serieCode);
    }

    public OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
