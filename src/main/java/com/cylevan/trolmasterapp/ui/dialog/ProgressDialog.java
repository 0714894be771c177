/*
 * Shows a centered dialog the user can't cancel while a long-running job runs, with a spinner and
 * a text line the caller updates through three setData overloads. Percent updates keep the spinner
 * and show "n%". Status codes passed as strings switch the dialog to a message, and codes 3 to 7
 * close it 2500 ms later. show resets to a spinner without text, and dismiss is skipped while the
 * owning activity is finishing.
 */
package com.cylevan.trolmasterapp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class ProgressDialog extends Dialog {
    private final Handler mHandler;
    private final ProgressBar progressBar1;
    private final TextView tipTextView;
    private final LinearLayout dialog_loading_view;
    private final Activity mParentActivity;

    public ProgressDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException; it is kept for
        // the finishing check in dismiss.
        mParentActivity = (Activity) context;
        setContentView(R.layout.dialog_progress);
        dialog_loading_view = findViewById(R.id.dialog_loading_view);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        mHandler = new Handler();

        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * Appends a percent sign to the given text as it is, so "42" shows "42%"; there is no parsing
     * or range check.
     */
    public void setData(String progress){
        progressBar1.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.VISIBLE);
        tipTextView.setText(progress + "%");
    }

    public void setData(String message, String type, int progress){
        // Type "2" is a progress report; any other type is shown as message text with the spinner
        // hidden. A null type throws NullPointerException here.
        if(type.equals("2")){
            progressBar1.setVisibility(View.VISIBLE);
            tipTextView.setVisibility(View.VISIBLE);
            // Negative progress is shown as 0%: for example, -1 gives "0%" and 37 gives "37%".
            if(progress >= 0){
                tipTextView.setText(progress + "%");
            }else {
                tipTextView.setText("0%");
            }
        }else {
            progressBar1.setVisibility(View.GONE);
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(message);
        }
    }

    public void setData(String type, int progress){
//        3 Address resolution error
//        4 Multiple downloads failed
//        5 Download successful, will restart soon
//        6 Firmware upgrade successful
//        7 Firmware upgrade failed
        switch (type){
            case "0":
                progressBar1.setVisibility(View.VISIBLE);
                tipTextView.setVisibility(View.GONE);
                break;
            case "1":
                progressBar1.setVisibility(View.VISIBLE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText(progress + "%");
                break;
            case "3":
                progressBar1.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText("Address resolution error");
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one. Each terminal code schedules its own close after 2500 ms, and
                // sending the code again schedules another.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.this.dismiss();
                    }
                }, 2500);

                break;
            case "4":
                progressBar1.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText("Multiple downloads failed");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.this.dismiss();
                    }
                }, 2500);
                break;
            case "5":
                progressBar1.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText("Download successful, will restart soon");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.this.dismiss();
                    }
                }, 2500);
                break;
            case "6":
                progressBar1.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText("Firmware upgrade successful");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.this.dismiss();
                    }
                }, 2500);
                break;
            case "7":
                progressBar1.setVisibility(View.GONE);
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText("Firmware upgrade failed");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.this.dismiss();
                    }
                }, 2500);
                break;
        }
    }

    @Override
    public void show() {
        progressBar1.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.GONE);
        // Shows the dialog unconditionally; only dismiss checks the activity's state.
        super.show();
    }

    @Override
    public void dismiss() {
        // While the activity is finishing this does nothing, and that includes the delayed
        // dismisses from setData.
        if(mParentActivity != null && !mParentActivity.isFinishing()){
            super.dismiss();
        }
    }
}
