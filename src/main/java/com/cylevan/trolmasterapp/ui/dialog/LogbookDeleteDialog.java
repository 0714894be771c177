/*
 * Asks the user to confirm deleting a logbook, showing the logbook name passed to the constructor.
 * The caller sets an OnDeleteClickListener; the delete button calls it and then closes the dialog,
 * while cancel only closes it. Views are looked up in onCreate, so they exist only once the dialog
 * has been shown.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class LogbookDeleteDialog extends Dialog {
    private TextView tv_name;
    private Button btn_delete;
    private Button btn_cancel;
    private final String logbookName;
    //接口对象
    public OnDeleteClickListener onDeleteClickListener;

    public LogbookDeleteDialog(Context context, String logbookName) {
        super(context, R.style.CustomDialog);
        this.logbookName = logbookName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logbook_delete);
        setCanceledOnTouchOutside(false);
        // initView must run first, because initData and initClick use the views it finds.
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
                //判断接口对象是否为空
                if (onDeleteClickListener != null) {
                    //调用接口中的方法
                    onDeleteClickListener.onDeleteClick();
                }
                // Runs whether or not a listener is set, after the callback returns.
                LogbookDeleteDialog.this.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogbookDeleteDialog.this.dismiss();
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
