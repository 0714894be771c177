package com.cylevan.trolmasterapp.utils.other;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;

import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.TimeOutDialog;

import java.lang.ref.WeakReference;

/**
 * Single shared instance for the whole process. Each getInstance call replaces the Activity, held
 * weakly, so a timeout dialog appears on the Activity passed most recently while it is open.
 */
public class CountDownTimerUtil {
    private static WeakReference<Activity> context;
    private static CountDownTimerUtil countDownTimerUtil;
    private CountDownTimer countDownTimer;
    private DialogLoadding dialogLoadding;

    public static CountDownTimerUtil getInstance(Activity activity) {
        context = new WeakReference<>(activity);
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
                // When time runs out, any attached loading dialog is closed and, unless the
                // Activity has gone or is finishing, a timeout dialog is shown, then dismissed
                // after 2000 ms.
                if (dialogLoadding != null) {
                    dialogLoadding.closeDialog();
                }
                Activity activity = context.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                final TimeOutDialog timeOutDialog = new TimeOutDialog(activity);
                timeOutDialog.showDialog();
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
