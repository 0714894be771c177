/*
 * Shows a sliding full-width panel with a name field and confirm and cancel buttons for adding a
 * group. It exposes no listener or getter, so the typed name leaves the panel only through the
 * debug log written when confirm is tapped.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;

public class ControAddGroupPopuWindow extends PopupWindow {

    private static final String TAG = "ControAddGroupPopu";
    private final View view;
    private final EditText et_name;
    private final Button bt_save;
    private final Button bt_cancel;

    public ControAddGroupPopuWindow(Context context) {
        super(context);
        // 获取弹窗的对象
        view = LayoutInflater.from(context).inflate(R.layout.popu_contro_add_group, null);
        et_name = view.findViewById(R.id.et_name);
        bt_save = view.findViewById(R.id.bt_save);
        bt_cancel = view.findViewById(R.id.bt_cancel);
        //确认
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm logs the raw, untrimmed text and does not dismiss the panel; only cancel
                // closes it.
                Log.d(TAG, "onClick: "+ et_name.getText());

            }
        });
        //取消
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
}
