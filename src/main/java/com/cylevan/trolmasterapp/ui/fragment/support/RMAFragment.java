/*
 * Shows a static screen from the fragment_r_m_a layout whose only wired control is the back
 * button, which navigates up in the main nav host. The view lookup and listener setup run in
 * onStart, so they repeat each time the fragment starts. getView() is non-null there because
 * onCreateView has returned the inflated layout.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;

public class RMAFragment extends Fragment {

    private ImageButton ib_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_r_m_a, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        initView();
        initClick();
    }

    private void initView(){
        ib_back = getView().findViewById(R.id.ib_back);
    }

    private void initClick(){
        //顶栏事件监听事件
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
    }
}
