/*
 * Shows a support menu of four rows, and tapping a row tells the activity's main navigation host
 * to open one of four destinations. Views are looked up in onViewCreated, once the layout inflated
 * in onCreateView exists, and the click listeners are attached right after. A back press finishes
 * the hosting activity instead of popping the navigation back stack.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.cylevan.trolmasterapp.R;

public class SupportFragment extends Fragment {

    /**
     * These row views are assigned in initView, so they stay null until onViewCreated has run.
     */
    private LinearLayout ll_product;
    private LinearLayout ll_help;
    private LinearLayout ll_rma;
    private LinearLayout ll_equipment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initClick, because initClick sets listeners on the fields that
        // initView assigns. In the other order it would call setOnClickListener on null.
        initView();

        initClick();

        // Passing true enables the callback from the start, so it takes every back press in place
        // of the default handling while the view lifecycle is active.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        // Because the callback is bound to the view lifecycle owner, the dispatcher drops it when
        // the view is destroyed, and re-creating the view does not stack a second callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

    }

    private void initView() {
        // getView is non-null only after onCreateView has returned, which is why these lookups run
        // from onViewCreated.
        ll_product = getView().findViewById(R.id.ll_product);
        ll_help = getView().findViewById(R.id.ll_help);
        ll_rma = getView().findViewById(R.id.ll_rma);
        ll_equipment = getView().findViewById(R.id.ll_equipment);
    }

    private void initClick() {
        ll_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller is resolved on each click from the activity's nav host, not from
                // this fragment's own view.
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.productFragment);
            }
        });
        ll_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.helpFragment);
            }
        });
        ll_rma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.RMAFragment);
            }
        });
        ll_equipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main);
                navController.navigate(R.id.systemFragment);
            }
        });
    }
}
