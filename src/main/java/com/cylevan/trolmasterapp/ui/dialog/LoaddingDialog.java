/*
 * Shows a small, centered progress dialog that the user can't cancel while an operation runs, then
 * swaps its spinner for a result message when the caller reports the outcome. startCountDown shows
 * the spinner and starts a tick on mHandler once per second. If no stop method is called in time,
 * the tick shows "Time Out" and then dismisses the dialog. Every stop, success, failure and error
 * method first removes the pending tick so it can't overwrite the message, then shows the text;
 * the success, failure and error variants also dismiss after a delay. show and dismiss both check
 * the owning activity's state first.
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

public class LoaddingDialog extends Dialog {
    /**
     * Built with no Looper argument, so ticks run on the thread that constructed the dialog, which
     * must have a Looper (normally the main thread).
     */
    private final Handler mHandler;
    private final ProgressBar progressBar1;
    private final TextView tipTextView;
    private final LinearLayout dialog_loading_view;
    /**
     * Holds the most recent tick so the stop methods can remove it; null until startCountDown is
     * first called.
     */
    private LoaddingDialog.countdownRunnable countdownRunnable;
    private final Activity mParentActivity;

    public LoaddingDialog(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws; it is kept so show can check
        // whether the activity is finishing and dismiss whether it is destroyed.
        mParentActivity = (Activity) context;

        setContentView(R.layout.dialog_loading);
        dialog_loading_view = findViewById(R.id.dialog_loading_view);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        mHandler = new Handler();

        // The back key and outside taps can't close the dialog; it closes only through the dismiss
        // paths here or through the tick.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * Each call creates a fresh runnable starting at 30, so the count restarts. The first tick
     * runs as soon as the handler reaches it, not after a second.
     */
    public void startCountDown(){
        progressBar1.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.GONE);
        countdownRunnable = new countdownRunnable();
        mHandler.post(countdownRunnable);
        this.show();
    }

    /**
     * Stops the tick and shows "Success" for true or "Save failed" for false, but leaves the
     * dialog open; the caller must close it, for example with dismissCountDown.
     */
    public void stopCountDown(boolean type){
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        if(type){
            tipTextView.setText("Success");
        }else {
            tipTextView.setText("Save failed");
        }
        progressBar1.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Works like the boolean variant but shows text supplied by the caller; the dialog also stays
     * open.
     */
    public void stopCountDown(String text){
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        tipTextView.setText(text);
        progressBar1.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
    }

    /** Operation succeeded */
    public void successDialog(){
        // Removing the pending tick first stops a later "Time Out" or timeout dismiss from
        // replacing the success text.
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        progressBar1.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
        tipTextView.setText("Success");
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The dialog closes 1000 ms later through the guarded dismiss.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoaddingDialog.this.dismiss();
            }
        }, 1000);
    }

    /** Operation failed */
    public void failDialog(String message){
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        progressBar1.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
        tipTextView.setText(message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoaddingDialog.this.dismiss();
            }
        }, 1000);
    }

    /**
     * Behaves like failDialog with a fixed two-line message, but stays up longer, 2500 ms, before
     * dismissing.
     */
    public void lambdaError(){
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        tipTextView.setText("An error occurred!\nPlease try again");
        progressBar1.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoaddingDialog.this.dismiss();
            }
        }, 2500);
    }

    /**
     * Cancels the tick and closes the dialog at once without showing any text.
     */
    public void dismissCountDown(){
        if(countdownRunnable != null){
            mHandler.removeCallbacks(countdownRunnable);
        }
        this.dismiss();
    }

    @Override
    public void show() {
        progressBar1.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.GONE);
        // For a finishing activity the dialog isn't shown, so this call can do nothing; the views
        // are still reset to the spinner first.
        if(mParentActivity != null && !mParentActivity.isFinishing()){
            super.show();
        }
    }

    /**
     * Skipped once the activity is destroyed, so a delayed dismiss that fires late does nothing.
     */
    @Override
    public void dismiss() {
        if(mParentActivity != null && !mParentActivity.isDestroyed()){
            super.dismiss();
        }
    }

    /**
     * Each run decrements rameiningTime and reposts itself after 1000 ms. Traced from 30: the
     * first run leaves 29. The run that reaches exactly 0, about 29 seconds after start, shows
     * "Time Out" and posts once more. The next run gets -1 and dismisses without reposting, so the
     * dialog closes about 30 seconds after start.
     */
    class countdownRunnable implements Runnable{
        int rameiningTime = 30;

        @Override
        public void run() {
            rameiningTime --;
            if(rameiningTime <= 0){
                // Inside the <=0 branch this is true only at exactly 0.
                if(rameiningTime >=0){
                    tipTextView.setText("Time Out");
                    progressBar1.setVisibility(View.GONE);
                    tipTextView.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(this, 1000);
                }else {
                    LoaddingDialog.this.dismiss();
                }
            }else {
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    private final Runnable runnable = new Runnable() {
        int rameiningTime = 30;

        @Override
        public void run() {
            rameiningTime--;
            if (rameiningTime <= 0) {
                if (rameiningTime >= 0) {
                    tipTextView.setText("Time Out");
                    progressBar1.setVisibility(View.GONE);
                    tipTextView.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(this, 1000);
                } else {
                    LoaddingDialog.this.dismiss();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
}
