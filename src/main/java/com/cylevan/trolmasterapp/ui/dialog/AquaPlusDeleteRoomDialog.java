/*
 * Shows a confirmation dialog whose title asks whether to remove the name given at construction.
 * Touching outside the dialog does not close it. onCreate inflates the layout, then finds the
 * views, fills the title and wires the buttons, in that order, because the text and listeners need
 * the views found first. Delete calls the registered listener, if there is one, and then closes
 * the dialog. Cancel only closes it.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class AquaPlusDeleteRoomDialog extends Dialog {

    /**
     * Quoted into the title as given. Java string concatenation turns a null here into the text
     * null inside the quotes.
     */
    private final String logbookName;
    private TextView tv_title,tv_name;
    private Button btn_delete,btn_cancel;
    /**
     * Optional. While it is null, Delete still closes the dialog but notifies no one.
     */
    public OnDeleteClickListener onDeleteClickListener;

    public AquaPlusDeleteRoomDialog(Context context, String logbookName) {
        super(context,R.style.CustomDialog);
        this.logbookName = logbookName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_aqua_plus_delete_room);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initClick();
    }
    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);

        btn_delete = findViewById(R.id.btn_delete);
        btn_cancel = findViewById(R.id.btn_cancel);
    }
    private void initData() {
        // For a name such as Tent A, the title reads Remove "Tent A"?
        tv_title.setText("Remove \""+logbookName+"\"?");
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
