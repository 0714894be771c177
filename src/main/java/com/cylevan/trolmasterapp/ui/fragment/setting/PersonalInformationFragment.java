/*
 * Shows the signed-in account's identifier and opens the password reset screen. The displayed
 * email is the value stored under userName in shared preferences, not a field of the passed
 * profile. Setup runs in onStart, so views are looked up and listeners set again each time the
 * screen becomes visible.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.setting.GetUserInfoJsonBean;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

public class PersonalInformationFragment extends Fragment {

    private ImageButton ib_back;
    private TextView tv_email;
    private LinearLayout ll_reset_password;

    /**
     * Profile read from the getUserInfoJsonBean argument in initData.
     */
    private GetUserInfoJsonBean getUserInfoJsonBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_information, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = getView().findViewById(R.id.ib_back);
        tv_email = getView().findViewById(R.id.tv_email);
        ll_reset_password = getView().findViewById(R.id.ll_reset_password);
    }

    private void initData() {
        getUserInfoJsonBean = (GetUserInfoJsonBean) getArguments().getSerializable("getUserInfoJsonBean");

        // Shows an empty string when no userName has been stored.
        tv_email.setText((String) SharedPreferencesUtils.getParam(getActivity(), "userName", ""));
    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        ll_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pushes the reset screen onto the back stack, so going back returns here.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.resetPasswordFragment);
            }
        });

    }

}
