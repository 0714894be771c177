/*
 * Shows a text panel built from string resources, with an inline highlighted host name, choosing
 * its opening text by the name passed in. A tap anywhere on its main layout is reported to an
 * optional listener before the dialog closes. The text is assembled as HTML in onCreate and
 * rendered with Html.fromHtml.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class MenuDialog extends Dialog {
    private LinearLayout ll_dialog;
    private TextView tv_text;
    private final Context context;
    private final String name;
    public OnDialogClickListener onDialogClickListener;

    public MenuDialog(Context context, String name) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initClick();
        // Overrides the false set earlier in onCreate, so an outside tap does close this dialog.
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        ll_dialog = findViewById(R.id.ll_dialog);
        tv_text = findViewById(R.id.tv_text);
    }

    private void initData() {
        StringBuilder startString = new StringBuilder();
        // Switching on a null name throws NullPointerException. Only "Hydro" and "Aqua" add
        // opening text; any other name leaves it empty, so the panel starts directly with the
        // highlighted host.
        switch (name){
            case "Hydro":
                startString.append(context.getString(R.string.menu_dialog_1));
                break;
            case "Aqua":
                startString.append(context.getString(R.string.menu_dialog_3));
                break;
        }

        // Appended for every name: the host in bold and in the given blue, followed by the closing
        // text. For example, "Aqua" gives menu_dialog_3, then the host, then menu_dialog_2.
        startString.append("<font color='#035ee8'><b>pro.cylevan.com</b></font>");
        startString.append(context.getString(R.string.menu_dialog_2));

        // Html.fromHtml turns the font and b tags into styling; any markup inside the string
        // resources is parsed as well.
        tv_text.setText(Html.fromHtml(startString.toString()));
    }

    private void initClick(){
        // The whole ll_dialog layout is the click target. The listener runs before the dialog
        // closes, and with no listener the tap just closes it.
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断接口对象是否为空
                if(onDialogClickListener !=null){
                    //调用接口中的方法
                    onDialogClickListener.onDialogClick();
                }
                MenuDialog.this.dismiss();
            }
        });
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onDialogClick();
    }
}
