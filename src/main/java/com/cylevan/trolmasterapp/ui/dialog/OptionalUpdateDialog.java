/*
 * Offers an optional update with update and cancel buttons; each calls its own listener, if one is
 * set, and then closes the dialog. setTitle and setMessage write the title and message into the
 * layout's text views. Unlike the other dialogs here, it can be closed with the back key or an
 * outside tap, and closing that way calls neither listener.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.cylevan.trolmasterapp.R;

public class OptionalUpdateDialog extends Dialog {
    private AppCompatButton btnUpdate, btnCancel;
    private TextView tvTitle, tvMessage;
    private OnUpdateClickListener updateClickListener;
    private OnCancelClickListener cancelClickListener;

    public OptionalUpdateDialog(Context context) {
        super(context, R.style.CustomDialog);
        // These are set in the constructor, before onCreate; closing by back key or outside tap
        // bypasses both button listeners.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_optional_update);
        initView();
        initClick();
    }

    /**
     * These views exist only after onCreate, which runs on the first show.
     */
    private void initView() {
        btnUpdate = findViewById(R.id.btn_update);
        btnCancel = findViewById(R.id.btn_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
    }

    private void initClick() {
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateClickListener != null) {
                    updateClickListener.onUpdateClick();
                }
                OptionalUpdateDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick();
                }
                OptionalUpdateDialog.this.dismiss();
            }
        });
    }

    /**
     * Writes to the layout's tv_title, not the window title. This String overload is chosen over
     * Dialog's setTitle(CharSequence) when the argument's static type is String. tvTitle is null
     * until onCreate, so calling this before the dialog is created throws NullPointerException.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The same precondition applies: call this only after the dialog has been created, for example
     * after show.
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * Both listeners are read at click time, so setting them after show still takes effect.
     */
    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.updateClickListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
