/*
 * Signs a user in with Amplify Auth using an e-mail address and a password, then opens
 * MainActivity. A stored signed-in flag skips the form entirely. On success the flag and the user
 * name are stored, and the local cache is cleared first when a different user signs in. Each
 * failed form check shows a toast and stops before any request is sent.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.databinding.ActivityLoginBinding;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Objects;

/**
 * Sign-in screen. Registered under "LoginActivity" so that the screens that sign in after it
 * (VerificationActivity, RetrieveActivity) can close it.
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed in on an earlier start and not signed out since: straight to the main screen.
        if ((Boolean) SharedPreferencesUtils.getParam(this, SharedPreferencesUtils.ISSIGNED, false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered only on the form path; an early jump to the main screen leaves nothing to
        // close.
        DestroyActivityUtil.addDestoryActivityToMap(this, "LoginActivity");
        dialogLoadding = new DialogLoadding(this);
        // Prefilled with the last signed-in user name, which is empty at the first sign-in.
        binding.evUsername.setText((String) SharedPreferencesUtils.getParam(this, SharedPreferencesUtils.USERNAME, ""));
        initClick();
    }

    private void initClick() {
        binding.ibLogin.setOnClickListener(v -> signIn());
        binding.tvRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        binding.tvForget.setOnClickListener(v -> startActivity(new Intent(this, RetrieveActivity.class)));
    }

    private void signIn() {
        // Only the user name is trimmed; the password is sent exactly as typed, so spaces count.
        String userName = binding.evUsername.getText().toString().trim();
        String password = binding.evPassword.getText().toString();
        if (!ToolUtils.isEmail(userName)) {
            ToastUtil.showShort(this, getString(R.string.please_enter_the_correct_email_address));
            return;
        }
        if (password.isEmpty()) {
            ToastUtil.showShort(this, getString(R.string.please_enter_password));
            return;
        }
        dialogLoadding.showDialog();
        // In the callbacks, screen changes go through runOnUiThread and toasts use the Looper
        // variants, as a call made off the main thread needs.
        Amplify.Auth.signIn(userName, password,
                result -> {
                    dialogLoadding.closeDialog();
                    LogUtil.i(result.isSignedIn() ? "Sign in succeeded" : "Sign in not complete");
                    // A result that is not fully signed in, such as one that needs a further step,
                    // closes the dialog and shows the login-failed toast.
                    if (result.isSignedIn()) {
                        // The stored name is read before it is overwritten below, so this order
                        // matters: switching accounts clears the previous user's cache.
                        if (!Objects.equals(SharedPreferencesUtils.getParam(this, SharedPreferencesUtils.USERNAME, ""), userName)) {
                            ToolUtils.clearCache(this);
                        }
                        SharedPreferencesUtils.setParam(this, SharedPreferencesUtils.ISSIGNED, true);
                        SharedPreferencesUtils.setParam(this, SharedPreferencesUtils.USERNAME, userName);
                        runOnUiThread(() -> {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        });
                    } else {
                        ToastUtil.showLooperShort(this, getString(R.string.login_failed));
                    }
                },
                error -> {
                    dialogLoadding.closeDialog();
                    LogUtil.e(error.toString());
                    // The error's own message is shown as the toast text.
                    ToastUtil.showLooperLong(this, error.getMessage());
                }
        );
    }
}
