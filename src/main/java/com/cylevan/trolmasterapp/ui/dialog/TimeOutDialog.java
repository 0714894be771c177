/*
 * Builds one non-cancelable message dialog in the constructor and offers calls to show it, close
 * it and change its text. The constructor inflates the layout, keeps the text view and sets up a
 * full-width, centred, animated window. Because the dialog already exists, setMessage can change
 * the text before or after showing it.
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

public class TimeOutDialog {
    private Context context;
    private LayoutInflater inflater;
    private TextView tipText;
    private Dialog loadingdialog;
    /**
     * Field initializers run before the constructor body, so init sees this default and puts it on
     * the text view.
     */
    private String Message = "Time Out";


    // 构造器
    public TimeOutDialog(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // init must run after both assignments above, because it uses the context and the
        // inflater.
        init();
    }


    /**
     * 初始化
     */
    private void init() {
        // 得到加载view
        View view = inflater.inflate(R.layout.dialog_time_out, null);
        // 加载布局
        LinearLayout layout = view.findViewById(R.id.dialog_loading_view);
        // 提示文字
        tipText = view.findViewById(R.id.tipTextView);
        // 给tipText赋值
        tipText.setText(Message);

        // 创建自定义样式dialog
        loadingdialog = new Dialog(context, R.style.MyDialogStyle);
        // 点击返回按钮对话框不消失
        loadingdialog.setCancelable(false);
        // 点击屏幕对话框不消失
        loadingdialog.setCanceledOnTouchOutside(false);
        loadingdialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 获取对话框窗口
        Window window = loadingdialog.getWindow();
        // Width fills the screen and height wraps the content. setAttributes then applies the
        // edited values to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * 设置提示文字
     */
    public void setMessage(String message) {
        // Storing the text as well keeps Message in step with what the view shows.
        this.Message = message;
        tipText.setText(message);
    }

    /**
     * 关闭对话框
     */
    public void closeDialog() {
        // Dismissing only a visible dialog makes closing an already hidden one do nothing.
        if (loadingdialog != null && loadingdialog.isShowing())
            loadingdialog.dismiss();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // The dialog is fully built in the constructor, so showing it needs no further setup.
        if (context != null)
            loadingdialog.show();
    }
}
