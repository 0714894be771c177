/*
 * Checks the sign-up form, then creates the account with Amplify Auth and moves on to
 * VerificationActivity. The e-mail address serves as both the user name and the email attribute.
 * Each failed check shows a toast and sends nothing.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.databinding.ActivityRegisterBinding;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

/**
 * Sign-up screen: the e-mail address is the user name. On success the confirmation code is
 * mailed and VerificationActivity confirms it with the "name" and "password" extras, then closes
 * this screen through DestroyActivityUtil.
 */
public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DestroyActivityUtil.addDestoryActivityToMap(this, "RegisterActivity");
        dialogLoadding = new DialogLoadding(this);
        binding.ibLogin.setOnClickListener(v -> signUp());
        // Closes only this screen; no account is created.
        binding.tvAlready.setOnClickListener(v -> finish());
    }

    private void signUp() {
        String name = binding.evName.getText().toString().trim();
        // Both password fields are trimmed before the format check and the comparison, so leading
        // and trailing spaces never count, and the trimmed value is the one sent.
        String password = binding.evPasswordFirst.getText().toString().trim();
        if (!ToolUtils.isEmail(name)) {
            ToastUtil.showShort(this, getString(R.string.please_enter_the_correct_email_address));
            return;
        }
        if (!ToolUtils.isPassword(password)) {
            ToastUtil.showShort(this, getString(R.string.the_password_format_is_incorrect));
            return;
        }
        if (!password.equals(binding.evPasswordSecond.getText().toString().trim())) {
            ToastUtil.showShort(this, getString(R.string.the_two_passwords_entered_are_inconsistent));
            return;
        }
        dialogLoadding.showDialog();
        // The same address is set as the email attribute of the new account.
        AuthSignUpOptions options = AuthSignUpOptions.builder()
                .userAttribute(AuthUserAttributeKey.email(), name)
                .build();
        Amplify.Auth.signUp(name, password, options,
                result -> {
                    // Any successful call leads to verification; the result is only logged and is
                    // not checked for a completed sign-up.
                    dialogLoadding.closeDialog();
                    LogUtil.i("Sign up result: " + result);
                    runOnUiThread(() -> {
                        Intent intent = new Intent(this, VerificationActivity.class);
                        intent.putExtra("name", name);
                        // The plain password travels in the intent extras to the next screen.
                        intent.putExtra("password", password);
                        startActivity(intent);
                    });
                },
                error -> {
                    // The dialog is closed before the toast, which shows the error's own message.
                    dialogLoadding.closeDialog();
                    LogUtil.e(error.toString());
                    ToastUtil.showLooperLong(this, error.getMessage());
                }
        );
    }
}
