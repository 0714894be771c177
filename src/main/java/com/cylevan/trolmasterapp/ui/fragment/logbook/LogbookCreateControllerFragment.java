/*
 * Lets the user pick one controller for each of two slots, shown as Hydro-X and Aqua-X, while
 * creating a logbook entry, and publishes the picked MACs to an activity-scoped
 * LogbookDataViewModel. The controller list comes from the "ControllerList" preference when it is
 * present, otherwise from a LambdaUtils request keyed by the stored user name. Either way its
 * items are split by model into hydrolist and aqualist, which back two adapters that share one
 * RecyclerView. Two checkboxes act as tabs choosing which adapter the list shows, an item's add
 * button fills the slot, and a delete button clears it. Earlier picks held in the ViewModel's map
 * are redrawn once the lists are filled.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookCreateControllerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Must be hosted by an activity, since the ViewModel comes from requireActivity() and is therefore
 * shared with other fragments of that activity.
 */
public class LogbookCreateControllerFragment extends Fragment {
    /**
     * Saved in onAttach and used for preference reads and the error dialog; onAttach runs before
     * onViewCreated, so initData can rely on it.
     */
    private Context context;
    /**
     * Tab-like checkboxes; at most one stays checked, because checking either one unchecks the
     * other.
     */
    private CheckBox cb_aqua_back,cb_hy_back;
    private ImageView iv_hy_photo,iv_aqua_photo;
    private ImageButton ib_hy_delete,ib_aqua_delete;
    private TextView tv_hy_name,tv_aqua_name;
    private RecyclerView recy_system;
    private LogbookCreateControllerAdapter hydroAdapter;
    /**
     * Controllers offered for the Hydro-X slot; filled by initData and indexed by adapter position
     * in the item click listener, so it must keep the order it was given to hydroAdapter in.
     */
    private List<ControllerListJsonBean.ItemsDTO> hydrolist = new ArrayList<>();
    /**
     * Controllers offered for the Aqua-X slot; Tent-X and GCS-1 items appear here as well as in
     * hydrolist.
     */
    private List<ControllerListJsonBean.ItemsDTO>  aqualist = new ArrayList<>();
    private LogbookCreateControllerAdapter aquaAdapter;
    private LogbookDataViewModel logbookDataViewModel;
    /**
     * Fragment-local picks under the keys hydroxMac and aquaxMac; the whole map is handed to the
     * ViewModel after each pick or delete, so a key set earlier in this fragment goes along with
     * every later publish.
     */
    private HashMap<String,Object> setMap = new HashMap<>();

    public LogbookCreateControllerFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(@NonNull Context context) {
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
        return inflater.inflate(R.layout.fragment_logbook_create_controller, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Obtained before initData, because restoreSelections reads the ViewModel's map.
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
        // Order matters: initView finds recy_system, which initAdapter configures, and initAdapter
        // creates the adapters that initData fills and initClick attaches listeners to.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initData() {
        // The default "NoData" marks a missing cache entry; a null value is handled the same way.
        String controllerListDtoStr = (String) SharedPreferencesUtils.getParam(context,"ControllerList","NoData");
        if (controllerListDtoStr==null||controllerListDtoStr.equals("NoData")){
            // This branch fills the lists only in onResult. If the result arrives after this
            // method returns, the restoreSelections call at the end finds empty lists and redraws
            // nothing until onResult calls it again.
            LambdaUtils.getInstance().
                    pro_share_manager_device_app((String) SharedPreferencesUtils.getParam(context,"userName",""), new AsyncTaskCallBack() {
                        @SuppressLint("NotifyDataSetChanged")
                        @Override
                        public void onResult(String result) {
                            // Responses starting with this prefix are treated as errors. The
                            // dialog closes itself after 3000 ms, and setList is not called, so
                            // both adapters stay without items.
                            if (result.startsWith("LambdaUtilsError:")){
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context,"Data exception! Please refresh and try again");
                                lambdaErrorDialog.showDialog();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                },3000);
                            }else {
                                Gson gson = new Gson();
                                ControllerListJsonBean controllerListJsonBean = gson.fromJson(result,ControllerListJsonBean.class);
                                // Models not named in any case below are left out of both lists.
                                List<ControllerListJsonBean.ItemsDTO> systemdata =  controllerListJsonBean.getItems();
                                for (int i=0 ;i<systemdata.size();i++){
                                    // Models are sorted the same way as for the cached list.
                                    switch (systemdata.get(i).getModel()){
                                        case "Hydro-X":
                                        case "Hydro-X Plus":
                                        case "Hydro-Pro":
                                            hydrolist.add(systemdata.get(i));
                                            break;
                                        case "Tent-X":
                                        case "GCS-1":
                                            hydrolist.add(systemdata.get(i));
                                            aqualist.add(systemdata.get(i));
                                            break;
                                        case "Aqua-X Plus":
                                        case "Aqua-Pro":
                                        case "Aqua-Plus":
                                        case "Aqua-X":
                                            aqualist.add(systemdata.get(i));
                                            break;
                                    }
                                }
                                hydroAdapter.setList(hydrolist);
                                aquaAdapter.setList(aqualist);
                                // The response can arrive after the fragment has been removed;
                                // getContext() then returns null, and restoreSelections passes it
                                // to Glide.with.
                                if (isAdded()) {
                                    restoreSelections();
                                }

                            }
                        }
                    });
        }else {
            Gson gson = new Gson();
            // Same split as the fetched branch, so both sources give the same lists. For example,
            // items Hydro-X, Tent-X and Aqua-X give hydrolist [Hydro-X, Tent-X] and aqualist
            // [Tent-X, Aqua-X].
            ControllerListJsonBean controllerListJsonBean = gson.fromJson(controllerListDtoStr,ControllerListJsonBean.class);
            List<ControllerListJsonBean.ItemsDTO> systemdata =  controllerListJsonBean.getItems();
            // group controllers by model
            for (int i=0 ;i<systemdata.size();i++){
                switch (systemdata.get(i).getModel()){
                    case "Hydro-X Plus":
                    case "Hydro-Pro":
                    case "Hydro-X":
                        hydrolist.add(systemdata.get(i));
                        break;
                    case "Tent-X":
                    case "GCS-1":
                        hydrolist.add(systemdata.get(i));
                        aqualist.add(systemdata.get(i));
                        break;
                    case "Aqua-X Plus":
                    case "Aqua-Pro":
                    case "Aqua-Plus":
                    case "Aqua-X":
                        aqualist.add(systemdata.get(i));
                        break;
                }
            }
            hydroAdapter.setList(hydrolist);
            aquaAdapter.setList(aqualist);

        }
        // Runs for both branches; on the cached branch the lists are already filled, so earlier
        // picks are redrawn at once.
        restoreSelections();
    }

    /**
     * Matching uses the exact MAC string. An empty string, as the delete buttons put in setMap,
     * matches only an item whose MAC is also empty, so a cleared slot keeps its placeholder.
     */
    private void restoreSelections() {
        // Restores an earlier pick from the shared map. When the list is being fetched, this runs
        // again from the callback once hydrolist is filled. The loop does not
        // stop at the first match, so if MACs repeat, the last entry wins.
        if(logbookDataViewModel.getSetLogbookCreateMap().get("hydroxMac")!=null){
            String mac = (String) logbookDataViewModel.getSetLogbookCreateMap().get("hydroxMac");
            for (ControllerListJsonBean.ItemsDTO itemsDTO: hydrolist){
                if (itemsDTO.getMac().equals(mac)){
                    tv_hy_name.setText(itemsDTO.getRoom());
                    // A null or empty cover falls back to the bundled controller icon. Otherwise
                    // NeedCompressFile in the path is replaced by Thumbnail and appended to
                    // ToolUtils.URL; for example, a/NeedCompressFile/b.jpg loads ToolUtils.URL +
                    // a/Thumbnail/b.jpg. The same icon is shown if loading fails.
                    if (itemsDTO.getCover()!=null&&!itemsDTO.getCover().equals("")){
                        String icon = itemsDTO.getCover().replace("NeedCompressFile","Thumbnail");
                        Glide.with(getContext()).asDrawable()
                                .load(ToolUtils.URL + icon).error(R.mipmap.list_controller_icon).into(iv_hy_photo);
                    }else {
                        iv_hy_photo.setImageResource(R.mipmap.list_controller_icon);
                    }
                    // The delete button is visible only while the slot holds a controller.
                    ib_hy_delete.setVisibility(View.VISIBLE);
                }
            }
        }
        // Same steps for the Aqua-X slot, matched against aqualist.
        if (logbookDataViewModel.getSetLogbookCreateMap().get("aquaxMac")!=null){
            String mac = (String) logbookDataViewModel.getSetLogbookCreateMap().get("aquaxMac");
            for (ControllerListJsonBean.ItemsDTO itemsDTO: aqualist){
                if (itemsDTO.getMac().equals(mac)){
                    tv_aqua_name.setText(itemsDTO.getRoom());
                    if (itemsDTO.getCover()!=null&&!itemsDTO.getCover().equals("")){
                        String icon = itemsDTO.getCover().replace("NeedCompressFile","Thumbnail");
                        Glide.with(getContext()).asDrawable()
                                .load(ToolUtils.URL + icon).error(R.mipmap.list_controller_icon).into(iv_aqua_photo);
                    }else {
                        iv_aqua_photo.setImageResource(R.mipmap.list_controller_icon);
                    }
                    ib_aqua_delete.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * getView() is non-null here because this runs from onViewCreated, after onCreateView returned
     * the inflated layout.
     */
    private void initView() {
        cb_hy_back = getView().findViewById(R.id.cb_hy_back);
        iv_hy_photo = getView().findViewById(R.id.iv_hy_photo);
        ib_hy_delete = getView().findViewById(R.id.ib_hy_delete);
        tv_hy_name = getView().findViewById(R.id.tv_hy_name);
        cb_aqua_back = getView().findViewById(R.id.cb_aqua_back);
        iv_aqua_photo = getView().findViewById(R.id.iv_aqua_photo);
        ib_aqua_delete = getView().findViewById(R.id.ib_aqua_delete);
        tv_aqua_name = getView().findViewById(R.id.tv_aqua_name);
        recy_system = getView().findViewById(R.id.recy_system);

    }
    private void initAdapter() {
        // Both adapters are created here but neither is attached; the RecyclerView gets one only
        // when a tab checkbox is checked.
        hydroAdapter = new LogbookCreateControllerAdapter(getActivity());
        aquaAdapter = new LogbookCreateControllerAdapter(getActivity());

        //创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recy_system.setLayoutManager(layoutManager);
        recy_system.addItemDecoration(new SpaceItemDecoration(10, false));
        // Leaves scrolling to an enclosing scrolling parent instead of the list itself.
        recy_system.setNestedScrollingEnabled(false);
    }
    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    private void initClick() {
        // Checking the Hydro-X tab unchecks the Aqua-X one, swaps in hydroAdapter and disables
        // itself, so a second tap cannot uncheck it. It is re-enabled in the else branch, which
        // runs when the other tab or the delete button unchecks it.
        cb_hy_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_hy_name.setTextColor(Color.parseColor("#ffffff"));
                    cb_aqua_back.setChecked(false);
                    recy_system.setAdapter(hydroAdapter);
                    recy_system.setVisibility(View.VISIBLE);
                    cb_hy_back.setEnabled(false);
                } else {
                    tv_hy_name.setTextColor(Color.parseColor("#5b6e98"));
                    cb_hy_back.setEnabled(true);
                }
            }
        });
        // Mirror of the Hydro-X tab. The two listeners call each other's setChecked(false), which
        // only reaches the other's else branch, so the calls do not loop.
        cb_aqua_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_aqua_name.setTextColor(Color.parseColor("#ffffff"));
                    cb_hy_back.setChecked(false);
                    recy_system.setAdapter(aquaAdapter);
                    recy_system.setVisibility(View.VISIBLE);
                    cb_aqua_back.setEnabled(false);
                } else {
                    tv_aqua_name.setTextColor(Color.parseColor("#5b6e98"));
                    cb_aqua_back.setEnabled(true);
                }
            }
        });
        // setChecked(false) runs the tab's else branch, which re-enables the tab so it can be
        // opened again. The slot then gets its placeholder text and add icon, the list is hidden,
        // and the map is published with the cleared key.
        ib_hy_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_hy_back.setChecked(false);
                tv_hy_name.setText("Hydro-X\nSystem");
                tv_hy_name.setTextColor(Color.parseColor("#5b6e98"));
                iv_hy_photo.setImageResource(R.drawable.logbook_create_controller_add);
                ib_hy_delete.setVisibility(View.GONE);
                // An empty string marks the slot as cleared in setMap, which is handed to the
                // ViewModel as after a pick.
                setMap.put("hydroxMac", "");
                recy_system.setVisibility(View.GONE);
                logbookDataViewModel.setLogbookCreateLiveData(setMap);
            }
        });
        // Same reset for the Aqua-X slot, with its own placeholder text and key.
        ib_aqua_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_aqua_back.setChecked(false);
                tv_aqua_name.setText("Aqua-X\nSystem");
                tv_aqua_name.setTextColor(Color.parseColor("#5b6e98"));
                iv_aqua_photo.setImageResource(R.drawable.logbook_create_controller_add);
                ib_aqua_delete.setVisibility(View.GONE);
                setMap.put("aquaxMac", "");
                recy_system.setVisibility(View.GONE);
                logbookDataViewModel.setLogbookCreateLiveData(setMap);
            }
        });
        // Only clicks on the view with id btn_add are handled; any other view id passed by the
        // adapter is ignored.
        hydroAdapter.setOnItemClickListener(new LogbookCreateControllerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.btn_add:
                        // pos indexes hydrolist directly, which relies on it being the list given
                        // to hydroAdapter and in the same order.
                        tv_hy_name.setText(hydrolist.get(pos).getRoom());
                        if (hydrolist.get(pos).getCover()!=null&&!hydrolist.get(pos).getCover().equals("")){
                            String icon = hydrolist.get(pos).getCover().replace("NeedCompressFile","Thumbnail");
                            Glide.with(getContext()).asDrawable()
                                    .load(ToolUtils.URL + icon).error(R.mipmap.list_controller_icon).into(iv_hy_photo);
                        }else {
                            iv_hy_photo.setImageResource(R.mipmap.list_controller_icon);
                        }
                        ib_hy_delete.setVisibility(View.VISIBLE);
                        // The MAC is the value stored and published; the name shown in the slot
                        // comes from getRoom.
                        setMap.put("hydroxMac", hydrolist.get(pos).getMac());

                        recy_system.setVisibility(View.GONE);
                        // The list is hidden after a pick, but the tab stays checked and disabled.
                        // Showing the list again takes the other tab or the delete button.
                        logbookDataViewModel.setLogbookCreateLiveData(setMap);
                        break;
                }
            }
        });
        //aqua设置监听
        aquaAdapter.setOnItemClickListener(new LogbookCreateControllerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.btn_add:
                        // Same steps as the Hydro-X listener, with pos indexing aqualist.
                        tv_aqua_name.setText(aqualist.get(pos).getRoom());
                        if (aqualist.get(pos).getCover()!=null&&!aqualist.get(pos).getCover().equals("")){
                            String icon = aqualist.get(pos).getCover().replace("NeedCompressFile","Thumbnail");
                            Glide.with(getContext()).asDrawable()
                                    .load(ToolUtils.URL + icon).error(R.mipmap.list_controller_icon).into(iv_aqua_photo);
                        }else {
                            iv_aqua_photo.setImageResource(R.mipmap.list_controller_icon);
                        }
                        ib_aqua_delete.setVisibility(View.VISIBLE);
                        setMap.put("aquaxMac", aqualist.get(pos).getMac());

                        recy_system.setVisibility(View.GONE);
                        // Publishes the map with aquaxMac set; any hydroxMac set earlier in this
                        // fragment goes along in the same map.
                        logbookDataViewModel.setLogbookCreateLiveData(setMap);
                        break;
                }
            }
        });
    }

}
