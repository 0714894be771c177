/*
 * Shows the terms and privacy layout, and its only behaviour is a back button that navigates up
 * the main navigation graph.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;

public class TermsAndPrivacyFragment extends Fragment{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_terms_and_privacy, container, false);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is bound in onStart, after onCreateView, so getView() has already returned
        // the inflated root.
        ImageButton ib_back= getView().findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

    }
}
