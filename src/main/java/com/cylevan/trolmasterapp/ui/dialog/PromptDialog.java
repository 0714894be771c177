/*
 * Wraps a plain Dialog that shows a fixed message in a full-width, centered window the user can't
 * cancel. The message is set once at construction. Callers open it with showDialog and close it
 * with closeDialog; the text can't be changed afterward.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class PromptDialog {
    private Context context;
    private LayoutInflater inflater;
    private Dialog loadingdialog;
    private String Message;

    public PromptDialog(Context context, String message) {
        this.context = context;
        this.Message = message;
        this.inflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        // Inflated with no parent, so the root's XML layout params aren't applied; the dialog sets
        // the window size below.
        View v = inflater.inflate(R.layout.dialog_prompt, null);
        // 获得dialog的布局对象
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);

        TextView textview = v.findViewById(R.id.tipTextView);
        textview.setText(Message);
        // 创建自定义样式的Dialog
        loadingdialog = new Dialog(context, R.style.MyDialogStyle);
        loadingdialog.setCancelable(false);
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setContentView(layout, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = loadingdialog.getWindow();
        // Width MATCH_PARENT and height WRAP_CONTENT here set the window to a full-width band
        // sized to the message.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = LayoutParams.WRAP_CONTENT; // 设置高度

        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    public void closeDialog() {
        // Calling this when the dialog isn't showing, or calling it twice, does nothing.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    public void showDialog(){
        // The context was set by the constructor; show uses the dialog built in init.
        if (context != null){
            loadingdialog.show();
        }
    }
}
