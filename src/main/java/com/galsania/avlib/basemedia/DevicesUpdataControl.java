/*
 * Drives a firmware-upgrade progress display on a Handler. updateDeviceVersion starts two loops
 * that tick once a second: updateProgressRunnable advances progress and reports it as a percentage
 * of time, while updateProgressTime counts currentTime down. When isNewProxy is false,
 * updateProgressTime also polls netCtrl.checkUpgrade every fifth tick. A poll returning
 * update_status "2" cancels both loops and starts updateProgressSucc, which steps progress up
 * every 5 ms until it reaches time; onMessage with 6 triggers such a poll as well. onMessage with
 * 3, 4 or 7, or the countdown reaching zero, reports failure, and onDestroy stops everything.
 */
package com.galsania.avlib.basemedia;

import android.os.Handler;

import com.galsania.avlib.bean.NetEntity;
import com.galsania.avlib.utils.ResultUtils;

public class DevicesUpdataControl {
    /**
     * 增加升级的手机端代理 ：true为支持这个接口
     */
    private boolean isNewProxy;
    private String deviceID;
    private Handler handler;
    private boolean isDestroy;
    private int progress;
    private int time = 300;
    private int currentTime = 300;
    private String mDeviceUpdateStaus;
    private OnUpdataRetrunLisener onUpdataRetrunLisener;
    private NetCtrl netCtrl;
    private boolean isUpataing = true;

    public DevicesUpdataControl() {
        super();
        // new Handler() binds to the Looper of the constructing thread, so all runnables and
        // listener calls run on that thread, and the object must be created on a thread that has a
        // Looper.
        handler = new Handler();
    }

    private String status = "0";

    public interface OnUpdataRetrunLisener {

        void isUpdateFail(int msg);

        void progress(int number);
    }


    private void deviceVersion(boolean isUpdata) {
        netCtrl.checkUpgrade(deviceID, "", new BaseCtrl.Operate<NetEntity>() {
            @Override
            public void Success(NetEntity netEntity) {
                // Ignores responses that arrive after onDestroy.
                if (isDestroy || currentTime > time)
                    return;

                mDeviceUpdateStaus = ResultUtils.getStringFromResult(netEntity.getResultMap(), "update_status");
                if ("2".equals(mDeviceUpdateStaus) && isUpdata)
                    successUpdateDeviceVersion();
            }

            @Override
            public void Fail(int code, String message) {
            }
        });
    }

    public void updateDeviceVersion(NetCtrl ctrl, boolean isNewProxy, String device, OnUpdataRetrunLisener onUpdataRetrunLisener) {
        netCtrl = ctrl;
        this.isNewProxy = isNewProxy;
        this.onUpdataRetrunLisener = onUpdataRetrunLisener;
        this.deviceID = device;
        handler.post(updateProgressRunnable);
        handler.post(updateProgressTime);
    }

    Runnable updateProgressTime = () -> {
        if (isDestroy) {
            return;
        }
        currentTime--;
        if (!isNewProxy) {
            // With time at 300, polls happen at currentTime 295, 290 and so on, that is, every 5
            // seconds.
            int a = currentTime % 5;
            if (a == 0 && !status.equals("3")) {
                deviceVersion(true);
            }
        }
        // isUpataing is cleared on success or by an onMessage failure code; this tick then cancels
        // both loops and does not reschedule.
        if (!isUpataing) {
            handler.removeCallbacks(this.updateProgressRunnable);
            handler.removeCallbacks(this.updateProgressTime);
            handler.removeMessages(0);
            return;
        }
        // Counting down from 300, the countdown reaches 0 after about 300 ticks and reports
        // failure code 7.
        if (currentTime <= 0 || currentTime > time) {
            failUpdateDeviceVersion(7);
        } else {
            handler.postDelayed(this.updateProgressTime, 1000);
        }
        if (status.equals("3"))
            deviceVersion(true);
    };

    Runnable updateProgressRunnable = () -> {
        if (isDestroy) {
            return;
        }
        progress++;
        // progress 150 with time 300, for example, reports 50.
        onUpdataRetrunLisener.progress((int) ((float) progress / (float) time * 100));
        if (currentTime > 0 && currentTime <= time)
            handler.postDelayed(this.updateProgressRunnable, 1000);
    };

    /***
     * 接受Ipc返回过来的信息
     */
    public void onMessage(String message) {
        // A non-numeric message throws NumberFormatException, which is not caught here.
        int parseInt = Integer.parseInt(message);
        if (3 == parseInt || 4 == parseInt || 7 == parseInt) {
            failUpdateDeviceVersion(parseInt);
            // Cleared after the failure callback; any countdown tick that still runs then stops
            // itself.
            isUpataing = false;
        } else if (6 == parseInt) {
            deviceVersion(true);
        }
    }

    /***
     * 结束时候调用
     */
    public void onDestroy() {
        isDestroy = true;
        handler.removeMessages(0);
        handler.removeCallbacks(updateProgressRunnable);
        handler.removeCallbacks(updateProgressTime);
        currentTime = time;
    }

    private void failUpdateDeviceVersion(int msg) {
        handler.removeMessages(0);
        handler.removeCallbacks(updateProgressRunnable);
        handler.removeCallbacks(updateProgressTime);
        onUpdataRetrunLisener.isUpdateFail(msg);
    }

    private void successUpdateDeviceVersion() {
        handler.removeMessages(0);
        handler.removeCallbacks(updateProgressRunnable);
        handler.removeCallbacks(updateProgressTime);
        isUpataing = false;
        handler.post(updateProgressSucc);
    }

    /***
     * 处理升级成功过后，进度
     */
    Runnable updateProgressSucc = () -> {
        if (isDestroy) {
            return;
        }
        progress++;
        // Progress continues from its current value, so with time 300 it reaches 100 percent
        // within at most 300 steps of 5 ms.
        onUpdataRetrunLisener.progress((int) ((float) progress / (float) time * 100));
        if (progress < time) {
            handler.postDelayed(this.updateProgressSucc, 5);
        } else {
            handler.removeCallbacks(this.updateProgressSucc);
        }
    };

}
