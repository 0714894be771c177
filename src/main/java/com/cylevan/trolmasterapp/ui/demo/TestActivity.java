/*
 * Test screen that sends update_iot_db requests for one fixed mac, with update_seconds set to "10"
 * or "360". button3 and button4 each send one request. button1 starts or stops a java.util.Timer
 * that sends once a second and alternates the two values. Error results are shown in a dialog that
 * closes after two seconds; other results are only logged. onPause cancels a running timer.
 */
package com.cylevan.trolmasterapp.ui.demo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class TestActivity extends BaseActivity {

    /**
     * The device every request targets. It is copied into map in onCreate and from there into each
     * request.
     */
    private String mac = "E8EB1B150999E23E";
    private HashMap<String, Object> map;

    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;

    /**
     * A new Timer is created on every start and set to null on stop or pause. A cancelled
     * java.util.Timer cannot be scheduled again, so each start needs a fresh one.
     */
    private Timer timer;
    //倒计时定时器
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60 * 10, 10000) {
        @Override
        public void onTick(long l) {

        }

        //倒计时完成执行的
        @Override
        public void onFinish() {

        }
    };

    /**
     * Picks the next value in the loop. When true, "10" is sent and the flag flips to false, so
     * the sends run 10, 360, 10, and so on, starting with 10.
     */
    private boolean isRefresh = true;
    /**
     * True while the loop is meant to run. button1 reads it to choose between starting and
     * stopping.
     */
    private boolean isStrat = false;
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        map = new HashMap<>();
        // The mac stays in this map, and setRefresh sends a copy of it with update_seconds
        // set for each send.
        map.put("mac", mac);

        initView();
        initClick();
    }

    private void initView() {
        button1 = findViewById(R.id.button1);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
    }

    private void initClick() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStrat){
                    isStrat = true;
                    button1.setText("停止循环发送");
                    timer = new Timer();
                    // A delay of 0 and a period of 1000 ms send the first request at once and then
                    // one every second. The task runs on the Timer's own thread, not the UI
                    // thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (isRefresh){
                                isRefresh = false;
                                setRefresh("10");
                            }else {
                                isRefresh = true;
                                setRefresh("360");
                            }
                        }
                    },0,1000);
                }else {
                    // Stopping resets the flag and the label before releasing the timer.
                    isStrat = false;
                    button1.setText("开始循环发送");
                    // the timer may already have been cancelled in onPause
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRefresh("10");
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRefresh("360");
            }
        });
    }

    private void setRefresh(String sleep){
        HashMap<String, Object> params = new HashMap<>(map);
        params.put("update_seconds", sleep);
        // The callback receives the raw result string. Errors are recognised only by the
        // "LambdaUtilsError:" prefix.
        LambdaUtils.getInstance().update_iot_db(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(TestActivity.this, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    Handler h = new Handler();
                    // The error dialog closes itself after 2000 ms, so repeated errors from the
                    // loop do not need to be dismissed by hand.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 2000);
                } else {
                    LogUtil.d(result);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the timer is released here. isStrat and the button label stay as they were, so
        // after returning, the first tap on button1 takes the stop branch and only resets them,
        // and a second tap starts a new loop.
        if (isStrat && timer != null){
            timer.cancel();
            timer = null;
        }
    }
}
