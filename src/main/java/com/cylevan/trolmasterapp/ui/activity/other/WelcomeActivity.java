/*
 * Splash screen that waits one second, then opens GuideActivity on the first launch or
 * LoginActivity afterwards, and finishes itself.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

public class WelcomeActivity extends BaseActivity  {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handle();
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the delayed runnable from launching a screen after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void handle() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            private Intent intent;
            @Override
            public void run() {
                // isFirst defaults to true when unset, so a fresh install goes to the guide; it is
                // set false at once so later launches go to login.
                Boolean isFirst = (Boolean) SharedPreferencesUtils.getParam(WelcomeActivity.this, "isFirst", true);
                if(isFirst){
                    intent = new Intent(WelcomeActivity.this, GuideActivity.class);
                    SharedPreferencesUtils.setParam(WelcomeActivity.this, "isFirst", false);
                }else{
                    intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        },1000);
    }
}
