/*
 * Password-reset screen. The user enters an email to get a code through Amplify Auth
 * resetPassword, then submits the code and a new password to confirmResetPassword. On success,
 * signIn logs in with the same email and password and opens the main screen. The loading dialog
 * opens before each auth call and is closed in its callbacks, but after a confirm succeeds it
 * stays open until signIn's callbacks close it. countDown locks the get button for a cooldown
 * driven by the shared index field.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class RetrieveActivity extends BaseActivity {

    private Button btn_get;
    private EditText ev_name, ev_code, ev_password;
    private TextView tv_return;
    private ImageButton ib_login;
    private static final String TAG = "RetrieveActivity";
    /**
     * Seconds left in the resend cooldown. Each tick subtracts 1, and it resets to 60 when it
     * reaches 0.
     */
    private int index = 60;
    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve);
        initView();
        initClick();
    }

    private void initView() {
        ev_name = findViewById(R.id.ev_name);
        ev_code = findViewById(R.id.ev_code);
        btn_get = findViewById(R.id.btn_get);
        ev_password = findViewById(R.id.ev_password);
        ib_login = findViewById(R.id.ib_login);
        tv_return = findViewById(R.id.tv_return);
        dialogLoadding = new DialogLoadding(RetrieveActivity.this);
    }

    private void initClick() {
        // The email is validated before any network call. Every resetPassword failure shows the
        // same "user does not exist" message.
        btn_get.setOnClickListener(view -> {
            String userName = ev_name.getText().toString();
            if (!ToolUtils.isEmail(userName)) {
                ToastUtil.showShort(this, getString(R.string.please_enter_the_correct_email_address));
                return;
            }
            dialogLoadding.showDialog();
            // Both callbacks touch the dialog and the button, so they post their work through
            // runOnUiThread. Only the success path starts the countdown.
            Amplify.Auth.resetPassword(
                    userName,
                    result -> runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogLoadding.closeDialog();
                            ToastUtil.showShort(RetrieveActivity.this, getString(R.string.verification_code_has_been_sent));
                            countDown();
                        }
                    }),
                    error -> runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialogLoadding.closeDialog();
                            LogUtil.e("验证码发送失败", error);
                            ToastUtil.showShort(RetrieveActivity.this, getString(R.string.user_does_not_exist));
                        }
                    })
            );
        });
        // Only the new password's format is checked here. The email is checked later in signIn,
        // and the code is passed exactly as typed.
        ib_login.setOnClickListener(view -> {
            String userName = ev_name.getText().toString();
            String newPassword = ev_password.getText().toString();
            if (!ToolUtils.isPassword(newPassword)) {
                ToastUtil.showShort(this, getString(R.string.the_password_format_is_incorrect));
                return;
            }
            dialogLoadding.showDialog();
            Amplify.Auth.confirmResetPassword(
                    userName,
                    newPassword,
                    ev_code.getText().toString(),
                    () -> runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(RetrieveActivity.this, getString(R.string.password_reset_succeeded));
                            signIn();
                        }
                    }),
                    e -> {
                        dialogLoadding.closeDialog();
                        LogUtil.e("验证码错误", e);
                        ToastUtil.showLooperShort(RetrieveActivity.this, getString(R.string.verification_code_error));
                    }
            );
        });
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Signs in with the email and new password still in the fields, so the reset credentials are
     * used directly.
     */
    private void signIn() {
        String userName = ev_name.getText().toString();
        if (!ToolUtils.isEmail(userName)) {
            ToastUtil.showShort(this, getString(R.string.please_enter_the_correct_email_address));
            return;
        }
        Amplify.Auth.signIn(
                userName,
                ev_password.getText().toString(),
                result -> {
                    dialogLoadding.closeDialog();
                    LogUtil.i(result.isSignedIn() ? "Sign in succeeded" : "Sign in not complete");
                    LogUtil.i("result : " + result.toString());
                    // If the stored user name differs from the one signing in, the cache is
                    // cleared first. Then the signed-in flag, user name and password are saved.
                    // Navigation runs on the UI thread and also finishes the activity registered
                    // as LoginActivity.
                    if (result.isSignedIn()) {
                        String userNameValue = (String) SharedPreferencesUtils.getParam(this, "userName", "");
                        if (!Objects.equals(userNameValue, userName)) {
                            ToolUtils.clearCache(this);
                        }
                        SharedPreferencesUtils.setParam(this, "isSigned", true);
                        SharedPreferencesUtils.setParam(this, "userName", ev_name.getText().toString());
                        SharedPreferencesUtils.setParam(this, "Password", ev_password.getText().toString());
                        runOnUiThread(() -> {
                            startActivity(new Intent(RetrieveActivity.this, MainActivity.class));
                            finish();
                            DestroyActivityUtil.destoryActivity("LoginActivity");
                        });
                    } else {
                        ToastUtil.showLooperShort(RetrieveActivity.this, getString(R.string.login_failed));
                    }
                },
                error -> {
                    dialogLoadding.closeDialog();
                    LogUtil.e(error.toString());
                    ToastUtil.showLooperLong(RetrieveActivity.this, error.toString());
                }
        );
    }

    /**
     * The timer ticks immediately (delay 0) and then every 1000 ms, and each tick posts to the UI
     * thread. The first tick turns 60 into 59 and shows "59s". The 60th tick reaches 0, re-enables
     * the button with "Get", cancels the timer and resets index to 60.
     */
    private void countDown() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        index -= 1;
                        btn_get.setText(index + "s");
                        btn_get.setEnabled(false);
                        if (index <= 0) {
                            btn_get.setEnabled(true);
                            btn_get.setText("Get");
                            timer.cancel();
                            index = 60;
                        }
                    }
                });
            }
        }, 0, 1000);
    }
}
