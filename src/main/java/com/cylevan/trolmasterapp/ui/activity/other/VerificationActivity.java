/*
 * Confirms an Amplify Auth sign-up with a code the user types, then signs in straight away with
 * the name and password passed as intent extras. A successful sign-in stores the sign-in flag and
 * credentials in shared preferences, opens MainActivity and closes this, the register and the
 * login activities. Each failure closes the loading dialog and shows the error message in a toast.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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

public class VerificationActivity extends BaseActivity implements View.OnClickListener  {
    private EditText ev_code;
    private ImageButton ib_login;
    private TextView tv_no_code;
    private static final String TAG = "VerificationActivity";
    private String name;
    private String password;
    private DialogLoadding dialogLoadding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        // Both extras are reused later, name by confirmSignUp and signIn, password by signIn and
        // the stored preferences.
        name = getIntent().getStringExtra("name");
        password = getIntent().getStringExtra("password");
        initView();
        initClick();
    }

    private void initView() {
        ev_code = findViewById(R.id.ev_code);
        ib_login = findViewById(R.id.ib_login);
        tv_no_code = findViewById(R.id.tv_no_code);
        dialogLoadding = new DialogLoadding(this);
    }

    private void initClick() {
        ib_login.setOnClickListener(this);
        // The "no code" link only finishes this screen, returning to the one that opened it.
        tv_no_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_login:
                String substring = ev_code.getText().toString();
                // An empty code is rejected locally without calling Amplify.
                if (substring.equals("")) {
                    Toast.makeText(this, getString(R.string.please_enter_the_verification_code), Toast.LENGTH_LONG).show();
                    return;
                }
                dialogLoadding.showDialog();
                // On confirm success the dialog stays open and signIn runs whether or not
                // isSignUpComplete is true; signIn closes the dialog.
                Amplify.Auth.confirmSignUp(name, substring,
                        result -> runOnUiThread(() -> {
                            Log.i(TAG, result.isSignUpComplete() ? "Confirm signUp succeeded" : "Confirm sign up not complete");
                            ToastUtil.showShort(this, result.isSignUpComplete()?"Confirm signUp succeeded":"Confirm sign up not complete");
                            signIn();
                        }),
                        error -> {
                            dialogLoadding.closeDialog();
                            Log.e(TAG, error.toString());
                            ToastUtil.showLooperLong(this,error.getMessage());
                        }
                );
        }
    }

    private void signIn() {
        Amplify.Auth.signIn(name,
                password,
                result -> {
                    dialogLoadding.closeDialog();
                    boolean isSignedIn = result.isSignedIn();
                    LogUtil.i(isSignedIn ? "Sign in succeeded" : "Sign in not complete");
                    LogUtil.i("result : "+result.toString());
                    if (isSignedIn) {
                        // When a different user name was stored, clearCache runs first, so this
                        // comparison must come before the new userName is written below.
                        if(!Objects.equals((String) SharedPreferencesUtils.getParam(this, "userName", ""), name)){
                            ToolUtils.clearCache(this);
                        }
                        SharedPreferencesUtils.setParam(this, "isSigned", true);
                        SharedPreferencesUtils.setParam(this, "userName", name);
                        SharedPreferencesUtils.setParam(this, "Password", password);
                        // Starting MainActivity and finishing activities are posted to the UI
                        // thread with runOnUiThread.
                        runOnUiThread(() -> {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                            DestroyActivityUtil.destoryActivity("RegisterActivity");
                            DestroyActivityUtil.destoryActivity("LoginActivity");
                        });
                    } else {
                        // A result that is not signed in shows the login-failed message and stays
                        // on this screen.
                        ToastUtil.showLooperShort(this,getString(R.string.login_failed));
                    }
                },
                error -> {
                    dialogLoadding.closeDialog();
                    LogUtil.e(error.toString());
                    ToastUtil.showLooperLong(this,error.getMessage());
                }
        );
    }
}
