/*
 * Shows four grids of selectable logbook content items (environment, feeding and nutrition,
 * growing and dimension, equipment), each with a select-all checkbox, and keeps each group's
 * selection in the activity-scoped LogbookDataViewModel as one integer. onViewCreated finds the
 * views, builds the adapters, restores selections from the ViewModel's stored map and only then
 * attaches listeners. Each group's selection lives in a map whose keys are the selected item
 * positions. Any item tap or select-all tap rewrites that map and updates the other control. It
 * then re-encodes the group as a binary number, with position 0 as the highest bit, and pushes the
 * shared setMap to the ViewModel.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookCreateContentAdapter;
import com.cylevan.trolmasterapp.utils.data.CreateContentItemData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.HashMap;

/**
 * 日志內容 (Fragment)
 */

public class LogbookCreateContentFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    private LogbookDataViewModel logbookDataViewModel;
    private RecyclerView recy_environment, recy_feeding, recy_growing, recy_equipments;  //环境, 施肥与营养, 生长与尺寸, 设备
    private CheckBox cb_environment_all, cb_feeding_all, cb_growing_all, cb_equipments_all;
    private LogbookCreateContentAdapter environmentAdapter, feedingAdapter, growingAdapter, equipmentsAdapter;
    /**
     * Selection state per group: a key is present only while that position is selected, so size()
     * counts selected items and the setters test for null rather than reading the Boolean.
     */
    private HashMap<Integer, Boolean> environmentSelectMap = new HashMap<>();
    private HashMap<Integer, Boolean> feedingSelectMap = new HashMap<>();
    private HashMap<Integer, Boolean> growingSelectMap = new HashMap<>();
    private HashMap<Integer, Boolean> equipmentsSelectMap = new HashMap<>();
    /**
     * Map handed to the ViewModel on every change, holding one integer per group key; it starts
     * empty rather than from the stored map, so a group appears in it only after it has been
     * changed in this fragment.
     */
    private HashMap<String, Object> setMap = new HashMap<>();

    /**
     * Binary strings decoded by initData, one character per item position with '1' meaning
     * selected, or "0" when the stored value is zero.
     */
    private String environmentProject = "", feedingProject = "", growingDimensionProject = "", equipmentsProject = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logbook_create_content, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this ViewModel instance and its stored logbook map are shared
        // with other fragments of that activity.
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);  //viewModel
        // Views must be found before adapters are attached to them, and the saved selection is
        // restored before initClick sets listeners, so restoring does not run the item and
        // select-all handlers that write back to the ViewModel.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    /**
     * Rebuilds each group's checkbox, adapter and select map from the integers in the ViewModel's
     * map; a missing key leaves that group unselected. Each value is turned back into a
     * fixed-width binary string, the reverse of the matching setter.
     */
    private void initData() {
        //環境
        if (logbookDataViewModel.getSetLogbookCreateMap().get("environmentProject") != null) {
            int environmentProject_int = (int) logbookDataViewModel.getSetLogbookCreateMap().get("environmentProject");
            // Zero becomes the single character "0", which selects nothing in fillSelectMap.
            if (environmentProject_int == 0) {
                environmentProject = "0";
            } else {
                // The string is padded with zeros to width 5, so 5 gives "00101". A value wider
                // than 5 bits is not truncated.
                environmentProject = String.format("%5s", Integer.toBinaryString(environmentProject_int)).replace(" ", "0");
            }
            // 31 is 11111, all five environment bits. Any other value goes to the adapter as a
            // string, and its selected items are put in environmentSelectMap.
            if (environmentProject_int == 31) {
                cb_environment_all.setChecked(true);
                // Every position is filled so the map size equals the item count, which is what
                // the item listener checks to keep the all box ticked.
                for (int i = 0; i < CreateContentItemData.ENVIRONMENT_NAME.length; i++) {
                    environmentSelectMap.put(i, true);
                }
                environmentAdapter.selectAll(true);
            } else {
                environmentAdapter.setSelect(environmentProject);
                fillSelectMap(environmentSelectMap, environmentProject);
            }
        }

        //施肥與營養
        if (logbookDataViewModel.getSetLogbookCreateMap().get("feedingProject") != null) {
            int environmentProject_int = (int) logbookDataViewModel.getSetLogbookCreateMap().get("feedingProject");
            if (environmentProject_int == 0) {
                feedingProject = "0";
            } else {
                // The value is padded to 9 characters and the fourth character, the always-zero
                // gap that setFeeding inserts, is cut out before spaces become zeros. For 257,
                // "100000001" becomes "10000001"; for 1, eight spaces and "1" lose one space and
                // become "00000001".
                feedingProject = new StringBuilder(String.format("%9s", Integer.toBinaryString(environmentProject_int))).replace(3, 4, "").toString().replace(" ", "0");  //把第4位去掉
            }
            LogUtil.d("environmentProject_int: " + environmentProject_int + "; environmentProject: " + feedingProject);
            // 479 is 111011111: eight ones around the fixed zero in fourth place, the all-selected
            // value.
            if (environmentProject_int == 479) {
                cb_feeding_all.setChecked(true);
                for (int i = 0; i < CreateContentItemData.FEEDING_NAME.length; i++) {
                    feedingSelectMap.put(i, true);
                }
                feedingAdapter.selectAll(true);
            } else {
                feedingAdapter.setSelect(feedingProject);
                fillSelectMap(feedingSelectMap, feedingProject);
            }
        }

        //生長與尺寸
        if (logbookDataViewModel.getSetLogbookCreateMap().get("growingDimensionProject") != null) {
            int environmentProject_int = (int) logbookDataViewModel.getSetLogbookCreateMap().get("growingDimensionProject");
            if (environmentProject_int == 0) {
                growingDimensionProject = "0";
            } else {
                // Two characters: 1 gives "01", 2 gives "10", and 3 ("11") is the all-selected
                // case below.
                growingDimensionProject = String.format("%2s", Integer.toBinaryString(environmentProject_int)).replace(" ", "0");
            }
            if (environmentProject_int == 3) {
                cb_growing_all.setChecked(true);
                for (int i = 0; i < CreateContentItemData.GROWING_NAME.length; i++) {
                    growingSelectMap.put(i, true);
                }
                growingAdapter.selectAll(true);
            } else {
                growingAdapter.setSelect(growingDimensionProject);
                fillSelectMap(growingSelectMap, growingDimensionProject);
            }
        }

        //設備
        if (logbookDataViewModel.getSetLogbookCreateMap().get("equipmentsProject") != null) {
            int environmentProject_int = (int) logbookDataViewModel.getSetLogbookCreateMap().get("equipmentsProject");
            if (environmentProject_int == 0) {
                equipmentsProject = "0";
            } else {
                // Padded to 8 characters; 255 is 11111111, all eight bits set.
                equipmentsProject = String.format("%8s", Integer.toBinaryString(environmentProject_int)).replace(" ", "0");
            }
            if (environmentProject_int == 255) {
                cb_equipments_all.setChecked(true);
                for (int i = 0; i < CreateContentItemData.EQUIPMENTS_NAME.length; i++) {
                    equipmentsSelectMap.put(i, true);
                }
                equipmentsAdapter.selectAll(true);
            } else {
                equipmentsAdapter.setSelect(equipmentsProject);
                fillSelectMap(equipmentsSelectMap, equipmentsProject);
            }
        }
    }

    /**
     * Adds a true entry for every position whose character is '1', with string index equal to item
     * position; entries already in the map are left in place.
     */
    private void fillSelectMap(HashMap<Integer, Boolean> map, String project) {
        for (int i = 0; i < project.length(); i++) {
            if (project.charAt(i) == '1') {
                map.put(i, true);
            }
        }
    }

    /**
     * Every group uses the same adapter type with its own name and drawable arrays from
     * CreateContentItemData, laid out four items per row.
     */
    private void initAdapter() {
        //環境
        environmentAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.ENVIRONMENT_NAME, CreateContentItemData.ENVIRONMENT_DRAWABLE);
        recy_environment.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_environment.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_environment.setNestedScrollingEnabled(false);
        recy_environment.setAdapter(environmentAdapter);
        //施肥與營養
        feedingAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.FEEDING_NAME, CreateContentItemData.FEEDING_DRAWABLE);
        recy_feeding.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_feeding.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_feeding.setNestedScrollingEnabled(false);
        recy_feeding.setAdapter(feedingAdapter);
        //生長與尺寸
        growingAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.GROWING_NAME, CreateContentItemData.GROWING_DRAWABLE);
        recy_growing.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_growing.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_growing.setNestedScrollingEnabled(false);
        recy_growing.setAdapter(growingAdapter);
        //設備
        equipmentsAdapter = new LogbookCreateContentAdapter(getActivity(), CreateContentItemData.EQUIPMENTS_NAME, CreateContentItemData.EQUIPMENTS_DRAWABLE);
        recy_equipments.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recy_equipments.addItemDecoration(new SpaceItemDecoration(4, 15, false, true));
        recy_equipments.setNestedScrollingEnabled(false);
        recy_equipments.setAdapter(equipmentsAdapter);
    }

    private void initClick() {
        // This fragment is the one listener for all four select-all boxes; onCheckedChanged tells
        // them apart by view id.
        cb_environment_all.setOnCheckedChangeListener(this);
        cb_feeding_all.setOnCheckedChangeListener(this);
        cb_growing_all.setOnCheckedChangeListener(this);
        cb_equipments_all.setOnCheckedChangeListener(this);
        //環境
        environmentAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                // Selecting adds the position and deselecting removes it, so the map holds exactly
                // the selected positions; the all box is then ticked only when that count reaches
                // the number of names, for example when the last unselected item is picked.
                if (isSelect) {
                    environmentSelectMap.put(position, isSelect);
                } else {
                    environmentSelectMap.remove(position);
                }
                if (environmentSelectMap.size() == CreateContentItemData.ENVIRONMENT_NAME.length) {
                    // This programmatic setChecked reaches onCheckedChanged, which ignores it
                    // because the box is not pressed, so the items are not all reselected or
                    // cleared.
                    cb_environment_all.setChecked(true);
                } else {
                    cb_environment_all.setChecked(false);
                }
                // Re-encodes the whole group from the map and sends it to the ViewModel after
                // every single tap.
                setEnvironment();
            }
        });
        //施肥與營養
        feedingAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    feedingSelectMap.put(position, isSelect);
                } else {
                    feedingSelectMap.remove(position);
                }
                if (feedingSelectMap.size() == CreateContentItemData.FEEDING_NAME.length) {
                    cb_feeding_all.setChecked(true);
                } else {
                    cb_feeding_all.setChecked(false);
                }
                setFeeding();
            }
        });
        //生長與尺寸
        growingAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    growingSelectMap.put(position, isSelect);
                } else {
                    growingSelectMap.remove(position);
                }
                if (growingSelectMap.size() == CreateContentItemData.GROWING_NAME.length) {
                    cb_growing_all.setChecked(true);
                } else {
                    cb_growing_all.setChecked(false);
                }
                setGrowing();
            }
        });
        //設備
        equipmentsAdapter.setOnItemCheckListener(new LogbookCreateContentAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position, boolean isSelect) {
                if (isSelect) {
                    equipmentsSelectMap.put(position, isSelect);
                } else {
                    equipmentsSelectMap.remove(position);
                }
                if (equipmentsSelectMap.size() == CreateContentItemData.EQUIPMENTS_NAME.length) {
                    cb_equipments_all.setChecked(true);
                } else {
                    cb_equipments_all.setChecked(false);
                }
                setEquipments();
            }
        });
    }

    private void initView() {
        // getView() returns the view from onCreateView here, since this runs inside onViewCreated.
        recy_environment = getView().findViewById(R.id.recy_environment);
        cb_environment_all = getView().findViewById(R.id.cb_environment_all);
        recy_feeding = getView().findViewById(R.id.recy_feeding);
        cb_feeding_all = getView().findViewById(R.id.cb_feeding_all);
        recy_growing = getView().findViewById(R.id.recy_growing);
        cb_growing_all = getView().findViewById(R.id.cb_growing_all);
        recy_equipments = getView().findViewById(R.id.recy_equipments);
        cb_equipments_all = getView().findViewById(R.id.cb_equipments_all);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user taps act: the setChecked calls from initData and the item listeners also reach
        // this method but leave isPressed false.
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.cb_environment_all:
                    // Checking fills every position and unchecking clears the map; then the
                    // adapter redraws all items to match and the group is re-encoded.
                    if (isChecked) {
                        for (int i = 0; i < CreateContentItemData.ENVIRONMENT_NAME.length; i++) {
                            environmentSelectMap.put(i, true);
                        }
                    } else {
                        environmentSelectMap.clear();
                    }
                    environmentAdapter.selectAll(isChecked);
                    setEnvironment();
                    break;
                case R.id.cb_feeding_all:
                    if (isChecked) {
                        for (int i = 0; i < CreateContentItemData.FEEDING_NAME.length; i++) {
                            feedingSelectMap.put(i, true);
                        }
                    } else {
                        feedingSelectMap.clear();
                    }
                    feedingAdapter.selectAll(isChecked);
                    setFeeding();
                    break;
                case R.id.cb_growing_all:
                    if (isChecked) {
                        for (int i = 0; i < CreateContentItemData.GROWING_NAME.length; i++) {
                            growingSelectMap.put(i, true);
                        }
                    } else {
                        growingSelectMap.clear();
                    }
                    growingAdapter.selectAll(isChecked);
                    setGrowing();
                    break;
                case R.id.cb_equipments_all:
                    if (isChecked) {
                        for (int i = 0; i < CreateContentItemData.EQUIPMENTS_NAME.length; i++) {
                            equipmentsSelectMap.put(i, true);
                        }
                    } else {
                        equipmentsSelectMap.clear();
                    }
                    equipmentsAdapter.selectAll(isChecked);
                    setEquipments();
                    break;
            }
        }
    }

    //將選項變為參數
    private void setEnvironment() {
        // Builds one character per adapter item in position order, '1' if the position is in the
        // select map, then parses the result as base 2, so position 0 is the highest bit. With
        // five items and positions 0 and 2 selected, "10100" gives 20.
        String temp = "";
        for (int i = 0; i < environmentAdapter.getItemCount(); i++) {
            if (environmentSelectMap.get(i) != null) {
                temp = temp + "1";  //選取
            } else {
                temp = temp + "0";  //沒選取
            }
        }
        int data = Integer.parseInt(temp, 2);
        setMap.put("environmentProject", data);
        // The whole shared setMap is sent, so each call carries the latest value of every group
        // changed so far, not only this one.
        logbookDataViewModel.setLogbookCreateLiveData(setMap);
    }

    //將選項變為參數
    private void setFeeding() {
        // Same encoding as setEnvironment, except a '0' is appended right after position 2, so the
        // fourth character is always zero and later items sit one bit higher. With eight items all
        // selected, "111011111" gives 479, the value initData treats as all selected.
        String temp = "";
        for (int i = 0; i < feedingAdapter.getItemCount(); i++) {
            if (feedingSelectMap.get(i) != null) {
                temp = temp + "1";  //選取
            } else {
                temp = temp + "0";  //沒選取
            }
            if (i == 2) {
                temp = temp + "0";  //第4位固定為0
            }
        }
        int data = Integer.parseInt(temp, 2);
        setMap.put("feedingProject", data);
        logbookDataViewModel.setLogbookCreateLiveData(setMap);
    }

    //將選項變為參數
    private void setGrowing() {
        // With two items the value runs from 0 to 3; both selected gives "11" = 3.
        String temp = "";
        for (int i = 0; i < growingAdapter.getItemCount(); i++) {
            if (growingSelectMap.get(i) != null) {
                temp = temp + "1";  //選取
            } else {
                temp = temp + "0";  //沒選取
            }
        }
        int data = Integer.parseInt(temp, 2);
        setMap.put("growingDimensionProject", data);
        logbookDataViewModel.setLogbookCreateLiveData(setMap);
    }

    //將選項變為參數
    private void setEquipments() {
        // Same encoding for equipment; with eight items all selected, "11111111" gives 255, the
        // value initData treats as all selected.
        String temp = "";
        for (int i = 0; i < equipmentsAdapter.getItemCount(); i++) {
            if (equipmentsSelectMap.get(i) != null) {
                temp = temp + "1";  //選取
            } else {
                temp = temp + "0";  //沒選取
            }
        }
        int data = Integer.parseInt(temp, 2);
        setMap.put("equipmentsProject", data);
        logbookDataViewModel.setLogbookCreateLiveData(setMap);
    }
}
