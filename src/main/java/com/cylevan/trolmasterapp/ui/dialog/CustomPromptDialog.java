/*
 * Shows a one-button prompt whose message is set after creation. Its button notifies an optional
 * listener and then closes the dialog. Outside touches are ignored. The shown code leaves the
 * dialog cancelable, as Dialog is by default, so the back key can still close it without notifying
 * the listener.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class CustomPromptDialog extends Dialog {

    private Button btn_delete;
    private TextView tv_info;
    public OnDeleteClickListener onDeleteClickListener;

    public CustomPromptDialog(Context context) {
        super(context,R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_prompt);
        setCanceledOnTouchOutside(false);
        initView();
        initClick();
    }
    private void initView() {
        btn_delete = findViewById(R.id.btn_delete);
        tv_info = findViewById(R.id.tv_info);
    }

    private void initClick() {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick();
                }
                dismiss();
            }
        });
    }

    /**
     * tv_info is only found in onCreate, which Dialog runs the first time it is shown. Call this
     * after show(); before then the view is null.
     */
    public void setInfo(String info) {
        tv_info.setText(info);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
