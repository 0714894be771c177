/*
 * Shows the app's about screen with the installed version and three tap targets. Once the fragment
 * starts it looks up its views, writes the version name, and wires the taps: back goes up in the
 * main navigation host, rate opens this package's store listing, and terms navigates to the
 * terms-and-privacy destination.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class AboutFragment extends Fragment {
    private ImageButton ib_back;
    private TextView tv_software;
    private LinearLayout ll_rate_us,ll_terms;

    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs in onStart, so it repeats each time the fragment becomes visible again.
        // getView() is non-null by then because onCreateView returned the inflated layout, and
        // each repeat replaces the earlier listeners.
        initView();
        initData();
        initClick();
    }

    private void initView(){
        ib_back = (ImageButton) getView().findViewById(R.id.ib_back);
        tv_software = (TextView) getView().findViewById(R.id.tv_software);
        ll_rate_us = (LinearLayout) getView().findViewById(R.id.ll_rate_us);
        ll_terms = (LinearLayout) getView().findViewById(R.id.ll_terms);
    }

    private void initData(){
        // Prefixes the version name with "V": a version name of "1.2.3" shows as "V1.2.3".
        tv_software.setText("V" + ToolUtils.getVersionName(getContext()));
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to the previous destination of the activity's main navigation host.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        ll_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tries the market: URI, which only a store app can handle. If no activity
                // accepts it, ActivityNotFoundException is caught and the web page for the same
                // package id opens instead.
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                }
            }
        });

        ll_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(),R.id.nav_host_fragment_activity_main).navigate(R.id.termsAndPrivacyFragment);
            }
        });
    }
}
