/*
 * Shows a confirmation dialog that names one item to delete, with the name from the constructor
 * shown as it is in its own text view. onCreate inflates the layout and stops outside touches from
 * closing the dialog. It then finds the views, sets the name and wires the buttons, and that order
 * matters because the later steps use the views found first. Delete notifies the listener, if one
 * is set, before closing. Cancel just closes.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class ControllerDeleteDialog extends Dialog {

    private final String logbookName;
    private TextView tv_name;
    private Button btn_delete,btn_cancel;
    /**
     * Public, and also settable through setOnDeleteClickListener. While it is null, Delete only
     * closes the dialog.
     */
    public OnDeleteClickListener onDeleteClickListener;

    public ControllerDeleteDialog(Context context, String logbookName) {
        super(context,R.style.CustomDialog);
        this.logbookName = logbookName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_controller_delete);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initClick();
    }
    private void initView() {
        tv_name = findViewById(R.id.tv_name);
        btn_delete = findViewById(R.id.btn_delete);
        btn_cancel = findViewById(R.id.btn_cancel);
    }
    private void initData() {
        tv_name.setText(logbookName);
    }
    private void initClick() {
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the listener acts while the dialog is still
                // open.
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick();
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
    }
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }
}
