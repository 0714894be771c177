/*
 * Asks the user to confirm deleting a post. The delete button calls the optional
 * OnDeleteClickListener and then closes the dialog; cancel only closes it. No item name is shown;
 * the layout supplies all the text.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cylevan.trolmasterapp.R;

public class PostDeleteDialog extends Dialog {
    private Button btn_delete;
    private Button btn_cancel;
    //接口对象
    public OnDeleteClickListener onDeleteClickListener;

    public PostDeleteDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_post_delete);
        setCanceledOnTouchOutside(false);
        // initView must run before initClick, which attaches handlers to the buttons it finds.
        initView();
        initClick();
    }

    private void initView() {
        btn_delete = findViewById(R.id.btn_delete);
        btn_cancel = findViewById(R.id.btn_cancel);
    }

    private void initClick(){
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断接口对象是否为空
                if(onDeleteClickListener !=null){
                    //调用接口中的方法
                    onDeleteClickListener.onDeleteClick();
                }
                // Closes even when no listener is set.
                PostDeleteDialog.this.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostDeleteDialog.this.dismiss();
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
