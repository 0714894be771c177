package com.cylevan.trolmasterapp.utils.other;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;

import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.TimeOutDialog;

/**
 * Single shared instance for the whole process. Each getInstance call replaces the static
 * Activity, so a timeout dialog appears on the Activity passed most recently.
 */
public class CountDownTimerUtil {
    private static Activity context;
    private static CountDownTimerUtil countDownTimerUtil;
    private CountDownTimer countDownTimer;
    private DialogLoadding dialogLoadding;

    public static CountDownTimerUtil getInstance(Activity activity) {
        context = activity;
        if (countDownTimerUtil == null) {
            countDownTimerUtil = new CountDownTimerUtil();
        }
        return countDownTimerUtil;
    }

    /**
     * 开始计时
     */
    public void runTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Total 30 s. The 10 s tick interval has no effect because onTick is empty.
        countDownTimer = new CountDownTimer(30 * 1000, 10 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When time runs out, any attached loading dialog is closed and a timeout dialog
                // is shown, then dismissed after 2000 ms.
                final TimeOutDialog timeOutDialog = new TimeOutDialog(context);
                timeOutDialog.showDialog();
                if (dialogLoadding != null) {
                    dialogLoadding.closeDialog();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeOutDialog.closeDialog();
                    }
                }, 2000);
            }
        };
        countDownTimer.start();
    }

    /**
     * 取消计时
     */
    public void cancel() {
        // This stops only the timer created by the latest runTimer call.
        countDownTimer.cancel();
        // Cleared here, so the next runTimer closes no loading dialog unless setDialogLoadding is
        // called again.
        dialogLoadding = null;
    }

    /**
     * 带上加载进度Dialog
     */
    public void setDialogLoadding(DialogLoadding dialogLoadding) {
        this.dialogLoadding = dialogLoadding;
    }
}
