/*
 * Shows a fixed list of sample controllers and, when a row is tapped, opens the device screen that
 * matches that row's model, flagged as demo. onViewCreated finds the views, builds the adapter and
 * registers the click handlers, in that order. onStart then calls getData, which parses a JSON
 * string built into the code into controllerListJsonBean and hands its items to the adapter. The
 * item click handler reads the model from that same field by position, so it depends on getData
 * having run before any tap. The back button pops the main activity's navigation stack.
 */
package com.cylevan.trolmasterapp.ui.demo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.ControllerAdapter;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquax.AquaActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxpro.AquaProActivity;
import com.cylevan.trolmasterapp.ui.activity.carbonx.CarbonActivity;
import com.cylevan.trolmasterapp.ui.activity.hawkeye.HawkeyeActivity;
import com.cylevan.trolmasterapp.ui.activity.hydroplus.HydroPlusActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroActivity;
import com.cylevan.trolmasterapp.ui.activity.hydroxpro.HydroProActivity;
import com.cylevan.trolmasterapp.ui.activity.tentx.TentActivity;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;

public class DemoListFragment extends Fragment {

    /**
     * Set in onAttach, which runs before onViewCreated, so it is ready when initAdapter builds the
     * adapter and layout manager.
     */
    private Context context;
    private SwipeRecyclerView controller_recyclerview;
    private ControllerAdapter controllerAdapter;
    /**
     * Replaced on every onStart. The click handler indexes its item list with the adapter
     * position, so this list and the one given to the adapter must stay the same list in the same
     * order.
     */
    private ControllerListJsonBean controllerListJsonBean;
    private ImageButton ib_back;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initAdapter and initClick use the views found here, and initClick
        // registers on controllerAdapter, which initAdapter creates. Swapping the calls would
        // throw a NullPointerException.
        initView();
        initAdapter();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than onViewCreated refills the list each time the fragment
        // becomes visible again, for example when returning from a device screen.
        getData();
    }

    private void initView() {
        // getView() is non-null here because this runs from onViewCreated.
        ib_back = getView().findViewById(R.id.ib_back);

        controller_recyclerview = (SwipeRecyclerView) getView().findViewById(R.id.controller_recyclerview);
    }

    private void initAdapter() {
        controllerAdapter = new ControllerAdapter(context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        controller_recyclerview.setLayoutManager(linearLayoutManager);
        controller_recyclerview.addItemDecoration(new SpaceItemDecoration(40));
        controllerAdapter.setDemo(true);
        controller_recyclerview.setAdapter(controllerAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes up within the main activity's nav host, which returns to the destination
                // that opened this list.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        controllerAdapter.setOnItemClickListener(new ControllerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only clicks reported with the rl_data id open a device screen. A click from any
                // other child view id is ignored.
                switch (view.getId()) {
                    case R.id.rl_data:
                        Intent intent = new Intent();
                        // Maps the model string to its activity class. Two spellings share a
                        // screen for the pro hydro and the plus aqua models. For example, the item
                        // at position 3 has model "Hydro-Pro" and falls through with "Hydro-X Pro"
                        // to HydroProActivity. Each model in the sample JSON has a matching case.
                        switch (controllerListJsonBean.getItems().get(position).getModel()) {
                            case "Hydro-X":
                                intent = new Intent(getActivity(), HydroActivity.class);
                                break;
                            case "Aqua-X":
                                intent = new Intent(getActivity(), AquaActivity.class);
                                break;
                            case "Carbon-X":
                                intent = new Intent(getActivity(), CarbonActivity.class);
                                break;
                            case "Hydro-X Plus":
                                intent = new Intent(getActivity(), HydroPlusActivity.class);
                                break;
                            case "Hydro-X Pro":
                            case "Hydro-Pro":
                                intent = new Intent(getActivity(), HydroProActivity.class);
                                break;
                            case "HAWKEYE":
                                intent = new Intent(getActivity(), HawkeyeActivity.class);
                                break;
                            case "Aqua-Pro":
                                intent = new Intent(getActivity(), AquaProActivity.class);
                                break;
                            case "Tent-X":
                                intent = new Intent(getActivity(), TentActivity.class);
                                break;
                            case "Aqua-X Plus":
                            case "Aqua-Plus":
                                intent = new Intent(getActivity(), AquaPlusActivity.class);
                                break;
                        }

                        // Passes the tapped row's whole item as a Serializable extra, together
                        // with isDemo=true, so the target screen gets this row's data and knows it
                        // was opened from the demo list.
                        intent.putExtra("ControllerList", (Serializable) controllerListJsonBean.getItems().get(position));
                        intent.putExtra("isDemo", true);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getData() {
        // Parses nine sample controllers, one per model handled in the click switch. Each has
        // connected "false", role "member" and a room named after its model.
        controllerListJsonBean = new Gson().fromJson("{\"Items\":[{\"model\":\"Hydro-X\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Hydro-x\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Aqua-X\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Aqua-X\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Carbon-X\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Carbon-X\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Hydro-Pro\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Hydro-Pro\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Hydro-X Plus\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Hydro-X Plus\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Aqua-Pro\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Aqua-Pro\",\"role\":\"member\",\"camList\":[]},{\"model\":\"HAWKEYE\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"HAWKEYE\",\"role\":\"member\",\"camList\":[ ] },{\"model\":\"Tent-X\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Tent-X\",\"role\":\"member\",\"camList\":[]},{\"model\":\"Aqua-X Plus\",\"version\":\"v\",\"manufacture\":\"cylevan\",\"cover\":\"\",\"offline_alarm\":\"1\",\"connected\":\"false\",\"mac\":\"Mac\",\"light_alarm\":\"1\",\"d_n\":\"2\",\"userId\":\"\",\"isread\":\"0\",\"room\":\"Aqua-X Plus\",\"role\":\"member\",\"camList\":[]} ] }", ControllerListJsonBean.class);
        // Sets the adapter's list to the same items the click handler reads by position.
        controllerAdapter.setList(controllerListJsonBean.getItems());
    }
}
