/*
 * Shows a blocking update prompt with a settable title and message and one update button. Neither
 * the back key nor an outside touch can close it. The constructor locks cancellation before
 * onCreate inflates the layout and finds the views. The button only forwards to the registered
 * listener and never dismisses, so the dialog stays up until the caller closes it or leaves the
 * screen.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;

/**
 * 强制升级对话框
 */
public class ForceUpdateDialog extends Dialog {
    
    private TextView tvTitle, tvMessage;
    private AppCompatButton btnUpdate;
    private OnUpdateClickListener updateClickListener;
    
    public ForceUpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_update);
        initView();
        initClick();
    }
    
    private void initView() {
        btnUpdate = findViewById(R.id.btn_update);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
    }
    
    private void initClick() {
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here. With cancellation off, the listener is the only way this
                // dialog's own controls lead anywhere.
                if (updateClickListener != null) {
                    updateClickListener.onUpdateClick();
                }
            }
        });
    }
    
    /**
     * Like setMessage, this needs the views from onCreate, so call it after show(). It takes a
     * String, so it overloads Dialog's own setTitle instead of overriding it.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
    
    public void setMessage(String message) {
        tvMessage.setText(message);
    }
    
    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.updateClickListener = listener;
    }
    
    public interface OnUpdateClickListener {
        void onUpdateClick();
    }
}
