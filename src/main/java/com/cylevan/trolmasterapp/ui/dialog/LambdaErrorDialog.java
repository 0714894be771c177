/*
 * Wrapper that builds a message dialog once in its constructor and exposes show and close calls.
 * Back presses and outside taps are both disabled, so closeDialog is the only way this class
 * dismisses the dialog. The message is read only during construction.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class LambdaErrorDialog {
    private Dialog loadingdialog;
    private Context context;
    private String Message;
    private LayoutInflater inflater;

    public LambdaErrorDialog(Context c, String message){
        this.context = c;
        this.Message = message;
        inflater = LayoutInflater.from(context);
        init();
    }

    private void init(){
        View myview = inflater.inflate(R.layout.dialog_lambda_error, null);
        // Only this inner layout becomes the dialog content, not the inflated root.
        LinearLayout dialogLayout = (LinearLayout) myview.findViewById(R.id.dialog_loading_view);
        TextView tip = (TextView) myview.findViewById(R.id.tipTextView);
        tip.setText(Message);

        loadingdialog = new Dialog(context, R.style.MyDialogStyle);
        loadingdialog.setCancelable(false);
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setContentView(dialogLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = loadingdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width and content height, centred, with the popup window animation.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    public void closeDialog(){
        // Calling it before show, or a second time, does nothing.
        if (loadingdialog != null && loadingdialog.isShowing()){
            loadingdialog.dismiss();
        }
    }

    public void showDialog(){
        if (context != null) {

            loadingdialog.show();
        }
    }
}
