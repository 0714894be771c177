/*
 * Shows a fixed network-error notice from its layout, with one button that only closes it. Outside
 * taps don't close it, while the back key still can, since cancelable keeps the Dialog default.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cylevan.trolmasterapp.R;

public class NetworkErrorDialog extends Dialog {
    private Button btn_delete;

    public NetworkErrorDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_network_error);
        setCanceledOnTouchOutside(false);
        initView();
        initClick();
    }

    private void initView() {
        btn_delete = findViewById(R.id.btn_delete);
    }

    private void initClick(){
        // Despite the btn_delete id, this button only dismisses the dialog; no callback is
        // exposed.
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkErrorDialog.this.dismiss();
            }
        });
    }
}
