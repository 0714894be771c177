package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.cylevan.trolmasterapp.R;

/**
 * Blocking loading dialog with a spinner. closeDialog may be called from any thread and when the
 * dialog is not showing.
 */
public class DialogLoadding {
    private final Context context;
    private final Dialog dialog;

    public DialogLoadding(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_loading);
        // Neither back nor an outside touch closes it; only closeDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Skipped while the activity is finishing, so no window is added for it.
     */
    public void showDialog() {
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void closeDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
