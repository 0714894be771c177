/*
 * Lets a signed-in user change their password with Amplify Auth. Each time the fragment starts, it
 * looks up the back button and the three password fields, then wires their click handlers. Save
 * compares the trimmed new and confirmation entries. Only when they match does it send the trimmed
 * current and new passwords to updatePassword. Success logs, shows a toast and navigates up on the
 * main thread; failure logs the error and shows its message.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

public class ResetPasswordFragment extends Fragment {
    private ImageButton ib_back;
    private Button btn_save;
    private EditText et_current_password;
    private EditText et_new_password;
    private EditText et_confirm_password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_password, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initClick dereferences the fields that initView assigns, so the lookups must run first.
        // initData has no body.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        btn_save = getView().findViewById(R.id.btn_save);
        et_current_password = getView().findViewById(R.id.et_current_password);
        et_new_password = getView().findViewById(R.id.et_new_password);
        et_confirm_password = getView().findViewById(R.id.et_confirm_password);
    }

    private void initData() {
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the previous destination of the main activity's nav host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before comparison, so "abc " and "abc" count as equal,
                // and the trimmed value is what gets sent.
                String newPassword = et_new_password.getText().toString().trim();
                String confirmPassword = et_confirm_password.getText().toString().trim();
                // Only a mismatch is stopped here, with no request made. Two empty entries are
                // equal and pass through.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtil.showShort(getContext(), getString(R.string.the_two_passwords_entered_are_inconsistent));
                } else {
                    String currentPassword = et_current_password.getText().toString().trim();
                    // The result arrives through one of the two lambdas that follow: the first on
                    // success, the second with the failure.
                    Amplify.Auth.updatePassword(
                            currentPassword,
                            newPassword,
                            () -> {
                                LogUtil.d("Password modified successfully.");
                                // Posts the toast and navigation to the main thread, where
                                // navigation is allowed, so the callback's thread is not blocked.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    ToastUtil.showShort(getContext(), "Password modified successfully.");
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                                });
                            },
                            error -> {
                                LogUtil.e("AuthQuickstart", error);
                                // The error path uses ToastUtil's looper variant. The success path
                                // instead posts to the main looper itself.
                                ToastUtil.showLooperShort(getContext(), error.getMessage());
                            }
                    );
                }
            }
        });
    }

}
