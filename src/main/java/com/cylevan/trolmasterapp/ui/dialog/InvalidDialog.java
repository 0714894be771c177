/*
 * Dialog with a single delete button that cannot be dismissed by an outside tap; a click first
 * runs the registered OnDeleteClickListener, if there is one, and then closes the dialog.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cylevan.trolmasterapp.R;

public class InvalidDialog extends Dialog {
    private Button btn_delete;

    /**
     * Public and also set by setOnDeleteClickListener; with none set, the button only dismisses.
     */
    public OnDeleteClickListener onDeleteClickListener;

    /**
     * Views are found in onCreate, so btn_delete stays null until the dialog is first shown.
     */
    public InvalidDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invalid);
        setCanceledOnTouchOutside(false);   //点击属性不可取消

        initView();
        initClick();
    }

    private void initView() {
        btn_delete = findViewById(R.id.btn_delete);

    }

    private void initClick() {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still open while it executes.
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick();
                }
                InvalidDialog.this.dismiss();
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
