/*
 * Lists the current user's logbooks fetched from the backend and opens the one the user taps. The
 * request (function "getSettingList", with the stored "userName" preference as userId) runs on
 * every onStart and on each pull-to-refresh. Its JSON reply is parsed into LogbookListJsonBean,
 * and the data list is handed to ShareLogbookAdapter. Tapping a row sends that entry's Id and
 * LogName to logbookShareBlackFragment as navigation arguments. The setup steps in onViewCreated
 * must run in order, because later steps use the views and the adapter that earlier steps create.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.ShareLogbookAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;

public class ShareLogbookFragment extends Fragment {

    private Context context;
    private SwipeRecyclerView recycler_logbook;
    private ImageButton ib_back;
    private ImageButton ib_logbook_add;
    private SwipeRefreshLayout layout_logbook_refresh;
    private DialogLoadding dialogLoadding;
    private ShareLogbookAdapter logbookAdapter;

    /**
     * Request parameters; the same map is reused and cleared before each call, so keys from an
     * earlier request are not sent again.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * The last parsed reply. The item click handler indexes into its data list, so a successful
     * getData must have set it before any row can be tapped.
     */
    private LogbookListJsonBean logbookListJsonbean;
    private FragmentManager fm;
    private int position = -1;
    private String coverName;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_share_logbook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView creates the views and the loading dialog that later steps use. initAdapter must
        // run before initClick, because initClick registers the item listener on logbookAdapter.
        initView();
        initAdapter();
        initRefresh();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here rather than once in onViewCreated reloads the list each time the fragment
        // starts again, for example after navigating back from a logbook.
        getData();

    }

    private void getData(){

        dialogLoadding.showDialog();
        map.clear();
        map.put("function", "getSettingList");
        map.put("userId", (String)SharedPreferencesUtils.getParam(context, "userName", ""));
        LambdaUtils.getInstance().app_plus_main_entrance(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failures arrive as a result string with this prefix rather than through a
                // separate callback. Both branches stop the refresh spinner and close the loading
                // dialog, so neither stays on screen. The error dialog closes itself after 3000
                // ms.
                if (result.startsWith("LambdaUtilsError:")) {
                    if(layout_logbook_refresh.isRefreshing()){
                        layout_logbook_refresh.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);

                } else {
                    // Any reply without the error prefix is parsed as a LogbookListJsonBean, and
                    // its data list replaces the rows shown by the adapter.
                    logbookListJsonbean = new Gson().fromJson(result, LogbookListJsonBean.class);
                    logbookAdapter.setList(logbookListJsonbean.getData());
                    if(layout_logbook_refresh.isRefreshing()){
                        layout_logbook_refresh.setRefreshing(false);
                    }

                    dialogLoadding.closeDialog();
                }
            }
        });
    }


    private void initView(){

        recycler_logbook = getView().findViewById(R.id.recycler_logbook);
        ib_back = getView().findViewById(R.id.ib_back);
        layout_logbook_refresh = getView().findViewById(R.id.layout_logbook_refresh);
        dialogLoadding = new DialogLoadding(context);

    }

    private void initClick(){

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();

            }
        });


        logbookAdapter.setOnItemClickListener(new ShareLogbookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Bundle bundle = new Bundle();
                // pos is used as an index into the same data list that was last given to the
                // adapter, so both must describe the same rows.
                bundle.putInt("Id", logbookListJsonbean.getData().get(pos).getId());
                bundle.putString("LogName", logbookListJsonbean.getData().get(pos).getLogName());
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigate(R.id.logbookShareBlackFragment, bundle);
            }
        });

    }

    private void initAdapter(){

        logbookAdapter = new ShareLogbookAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_logbook.setLayoutManager(linearLayoutManager);
        recycler_logbook.addItemDecoration(new SpaceItemDecoration(12));
        recycler_logbook.setAdapter(logbookAdapter);
    }

    /**
     * A swipe reloads through the same getData path, and that path turns off the refresh spinner
     * when the reply arrives.
     */
    private void initRefresh(){
        layout_logbook_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                dialogLoadding.showDialog();
                getData();
            }
        });
    }


}
