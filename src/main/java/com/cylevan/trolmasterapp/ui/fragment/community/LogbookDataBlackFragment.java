/*
 * Shows one logbook's recorded dates, grouped by plant stage into weeks of up to seven days, in a
 * week strip and a day grid; choosing a day loads that day's log into a nested navigation host
 * with three tabs. onStart runs initView, initAdapter, initPopu, initData and initClick in that
 * order. initData reads the plant stages stored in shared preferences, requests the date list,
 * builds the week groups, selects the last week's last day and calls getLogByDate with isFirst
 * true, which installs the nested graph. Later week, day and tab choices navigate inside that
 * graph, passing bundle, which holds the latest loaded log.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.LogbookDateListDayBlackAdapter;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListWeekAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.LogbookDataSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.data.LogbookDateListData;
import com.cylevan.trolmasterapp.utils.other.ExpandableLayout;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Receives clicks from its own buttons and check changes from the tab radio group; each request
 * path shows the loading dialog first and closes it from the request callback.
 */
public class LogbookDataBlackFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private Context context;
    private ExpandableLayout app_detail_safety_info;
    private ImageButton ib_expand, ib_back;
    private TextView tv_name, tv_year, tv_moth, tv_day;
    private Button btn_plant_stage, btn_save;
    private RadioButton rb_parameters, rb_plants, rb_room;
    private RadioGroup rg_logbook_data;
    private RecyclerView recycler_week, recycler_day;
    private LogbookDateListWeekAdapter logbookDateListWeekAdapter;
    private LogbookDateListDayBlackAdapter logbookDateListDayAdapter;
    private LinearLayout ll_date;
    private LogbookDataSettingPopuWindow logbookDataSettingPopuWindow;
    private HydroTimePickerPopuWindow hydroTimePickerPopuWindow;
    private static final List<String> spinnerData = new LinkedList<>(Arrays.asList("Chose Plant Stage", "Germination", "Vegetation", "Flowering"));
    private String logName;
    /**
     * Setting id read from the "Id" argument and sent as settingId with both requests.
     */
    private int id;
    /**
     * Holds the most recently loaded log under the key "LogbookDataJsonBean"; it stays null until
     * the first getLogByDate call succeeds.
     */
    private Bundle bundle;
    private DialogLoadding dialogLoadding;
    /**
     * Request maps are reused across calls; each put overwrites the same keys rather than adding
     * new ones.
     */
    private HashMap<String, Object> dateListMap = new HashMap<>();
    private HashMap<String, Object> dataMap = new HashMap<>();
    private HashMap<String, Object> setMap;
    /**
     * Week groups in display order; position i here is the same as position i in the week adapter
     * and is used to look up the days of a tapped week.
     */
    private ArrayList<LogbookDateListData> logbookDateListDataList = new ArrayList<>();
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;
    /**
     * Latest parsed log; the plant stage button reads it, so a day must have loaded before that
     * button is used.
     */
    private LogbookDataJsonBean logbookDataJsonBean;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the dialogs built in initView and in the request callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logbook_data_black, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The whole init chain runs on every start, so returning to this fragment rebuilds the
        // adapters and popups and fetches the data again. initView must come first because the
        // later steps use the views it finds, and initClick must come last because it sets
        // listeners on the adapters and popup.
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initPopu() {
        // Takes ib_back as an argument, so it depends on initView having run.
        logbookDataSettingPopuWindow = new LogbookDataSettingPopuWindow(getActivity(), ib_back);
        hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(getActivity());
    }

    private void initAdapter() {
        logbookDateListWeekAdapter = new LogbookDateListWeekAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_week.setLayoutManager(linearLayoutManager);
        // onStart can run again on the same view; without this check each restart would add
        // another spacing decoration and the gaps would grow.
        if (recycler_week.getItemDecorationCount() == 0)
            recycler_week.addItemDecoration(new SpaceItemDecoration(6, false, false, true));
        recycler_week.setAdapter(logbookDateListWeekAdapter);

        logbookDateListDayAdapter = new LogbookDateListDayBlackAdapter(getActivity());
        // Seven columns, so one week's days fill a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        recycler_day.setLayoutManager(gridLayoutManager);
        if (recycler_day.getItemDecorationCount() == 0)
            recycler_day.addItemDecoration(new SpaceItemDecoration(7, 6, false, true));
        recycler_day.setAdapter(logbookDateListDayAdapter);

    }

    private void initData() {
        // Closed by the callback below on both the error path and the success path.
        dialogLoadding.showDialog();
        // Requires a plant-stage list already stored under "PlantStages"; its order sets the order
        // of the week groups.
        plantStages = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getActivity(), "PlantStages", ""), LogbookPlantStagesJsonBean.class).getData();
        // Callers must pass "Id" and "LogName" in the arguments.
        id = getArguments().getInt("Id");
        logName = getArguments().getString("LogName");
        tv_name.setText(logName);
        dateListMap.put("function", "getLogDateList");
        dateListMap.put("settingId", id);
        LambdaUtils.getInstance().app_plus_main_entrance(dateListMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // The request reports failure through a result string with this prefix rather than
                // through a separate callback.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The error dialog closes itself after 3000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();

                        }
                    }, 3000);
                } else {
                    // Each stage scans the whole response and collects the dates whose stage id
                    // matches it. Every seventh match closes a week. Example: 16 matching dates
                    // give weeks 1 and 2 with seven days each, then a week 3 with two days after
                    // the scan. Exactly 14 matches give only two weeks, because the seventh-match
                    // step sets isAdd back to true. A stage with no matches adds no entry at all.
                    List<LogbookDateListJsonBean.DataDTO> data = new Gson().fromJson(result, LogbookDateListJsonBean.class).getData();
                    logbookDateListDataList.clear();
                    // Split the dates of each plant stage into weeks of seven days
                    for (int i = 0; i < plantStages.size(); i++) {
                        LogbookDateListData logbookDateListData;
                        List<LogbookDateListJsonBean.DataDTO> dataDTOList;
                        // true means there is no unsaved partial week; it turns false as soon as a
                        // date is collected after the last full week.
                        boolean isAdd = true;
                        // Week numbers restart at 1 for each plant stage.
                        int week = 0;
                        logbookDateListData = new LogbookDateListData();
                        dataDTOList = new ArrayList<>();
                        logbookDateListData.setId(plantStages.get(i).getId());
                        logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                        logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());
                        for (int j = 0; j < data.size(); j++) {
                            if (data.get(j).getPlantStagesId() == plantStages.get(i).getId()) {
                                dataDTOList.add(data.get(j));
                                isAdd = false;
                            }
                            // This check runs on every pass, but after a reset the size is 0, so
                            // it can only fire right after the seventh date has been added.
                            if (dataDTOList.size() == 7) {
                                isAdd = true;
                                logbookDateListData.setWeek(++week);
                                logbookDateListData.setData(dataDTOList);
                                logbookDateListDataList.add(logbookDateListData);
                                logbookDateListData = null;
                                dataDTOList = null;
                                // Fresh objects are needed because the ones just added are still
                                // referenced by the list.
                                logbookDateListData = new LogbookDateListData();
                                dataDTOList = new ArrayList<>();
                                logbookDateListData.setId(plantStages.get(i).getId());
                                logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                                logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());
                            }
                        }
                        // Saves the trailing partial week of one to six days.
                        if (!isAdd) {
                            logbookDateListData.setWeek(++week);
                            logbookDateListData.setData(dataDTOList);
                            logbookDateListDataList.add(logbookDateListData);
                        }
                    }

                    // Opens on the last week in the list and that week's last day. With no week,
                    // because no date matched a stored stage, there is nothing to open.
                    logbookDateListWeekAdapter.setList(logbookDateListDataList);
                    // This guard also protects the data.get(data.size() - 1) calls below: an empty
                    // response always leaves the group list empty.
                    if (logbookDateListDataList.isEmpty()) {
                        dialogLoadding.closeDialog();
                        return;
                    }
                    // Selects and scrolls to the last week position.
                    recycler_week.scrollToPosition(logbookDateListWeekAdapter.getItemCount() - 1);
                    logbookDateListWeekAdapter.setDefItem(logbookDateListWeekAdapter.getItemCount() - 1);
                    LogUtil.d(logbookDateListDataList.size() + "__________");
                    logbookDateListDayAdapter.setList(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData());
                    recycler_day.scrollToPosition(0);
                    // Highlights the last day of that week, for example index 2 for a three-day
                    // week.
                    logbookDateListDayAdapter.setDefItem(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData().size() - 1);
                    // The shown and fetched day is the last element of the raw response, not one
                    // taken from the selected group.
                    setDate(data.get(data.size() - 1));
                    // isFirst is true so that getLogByDate installs the nested graph instead of
                    // navigating.
                    getLogByDate(data.get(data.size() - 1).getDate(), true);

                }

            }
        });

    }

    private void setDate(LogbookDateListJsonBean.DataDTO dataDTO) {
        ((GradientDrawable) ll_date.getBackground()).setColor(Color.parseColor("#" + dataDTO.getPlantStagesColor()));
        // Dates arrive as yyyy-MM-dd strings, and the year, month and day fields are split out
        // from the parsed Date.
        Date date = TimeUtil.convertString2Date("yyyy-MM-dd", dataDTO.getDate());
        tv_year.setText(TimeUtil.getYear("yyyy-MM-dd", date));
        tv_moth.setText(TimeUtil.getMoth("yyyy-MM-dd", date));
        tv_day.setText(TimeUtil.getDay("yyyy-MM-dd", date));
        ((GradientDrawable) btn_plant_stage.getBackground()).setColor(Color.parseColor("#" + dataDTO.getPlantStagesColor()));
        btn_plant_stage.setText(dataDTO.getPlantStagesName());
    }


    /**
     * Loads one day's log. With isFirst true it sets the nested graph, and with false it navigates
     * to the checked tab's page.
     */
    public void getLogByDate(String dateStr, boolean isFirst) {
        dataMap.put("function", "getLogByDate");
        dataMap.put("settingId", id);
        dataMap.put("date", dateStr);
        LambdaUtils.getInstance().app_plus_main_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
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
                    // The parsed log replaces both the field and bundle, so later tab switches and
                    // the settings popup use this day's log.
                    logbookDataJsonBean = new Gson().fromJson(result, LogbookDataJsonBean.class);
                    bundle = new Bundle();
                    bundle.putSerializable("LogbookDataJsonBean", logbookDataJsonBean);
                    if (isFirst) {
                        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main);
                        // setGraph starts at the graph's start destination with this bundle as its
                        // arguments.
                        navController.setGraph(R.navigation.logbook_data_black_nav, bundle);
                        // Keep the shown page on the tab that is still checked.
                        int checkedDestination = rb_plants.isChecked() ? R.id.logbookDataPlantsBlackFragment
                                : rb_room.isChecked() ? R.id.logbookDataRoomBlackFragment : R.id.logbookDataParametersBlackFragment;
                        // If a tab other than the start page is checked, for example after a
                        // restart, this moves to that tab's page so the page matches the checked
                        // tab.
                        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != checkedDestination)
                            navController.navigate(checkedDestination, bundle);
                    } else
                        switch (rg_logbook_data.getCheckedRadioButtonId()) {
                            case R.id.rb_parameters:
                                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                                        .navigate(R.id.logbookDataParametersBlackFragment, bundle);
                                break;
                            case R.id.rb_plants:
                                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                                        .navigate(R.id.logbookDataPlantsBlackFragment, bundle);
                                break;
                            case R.id.rb_room:
                                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                                        .navigate(R.id.logbookDataRoomBlackFragment, bundle);
                                break;
                        }
                    dialogLoadding.closeDialog();
                }
            }
        });

    }


    private void initView() {
        // getView is non-null here because onStart runs after onCreateView has returned the view.
        app_detail_safety_info = (ExpandableLayout) getView().findViewById(R.id.app_detail_safety_info);
        ib_expand = (ImageButton) getView().findViewById(R.id.ib_expand);
        ib_back = (ImageButton) getView().findViewById(R.id.ib_back);
        tv_name = (TextView) getView().findViewById(R.id.tv_name);
        rg_logbook_data = (RadioGroup) getView().findViewById(R.id.rg_logbook_data);
        recycler_week = (RecyclerView) getView().findViewById(R.id.recycler_week);
        recycler_day = (RecyclerView) getView().findViewById(R.id.recycler_day);
        ll_date = (LinearLayout) getView().findViewById(R.id.ll_date);
        tv_year = (TextView) getView().findViewById(R.id.tv_year);
        tv_moth = (TextView) getView().findViewById(R.id.tv_moth);
        tv_day = (TextView) getView().findViewById(R.id.tv_day);
        rb_parameters = (RadioButton) getView().findViewById(R.id.rb_parameters);
        rb_plants = (RadioButton) getView().findViewById(R.id.rb_plants);
        rb_room = (RadioButton) getView().findViewById(R.id.rb_room);
        btn_plant_stage = (Button) getView().findViewById(R.id.btn_plant_stage);
        btn_save = (Button) getView().findViewById(R.id.btn_save);
        // Created once per start; initData and the click listeners all show this same instance.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initClick() {
        ib_expand.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_plant_stage.setOnClickListener(this);
        rg_logbook_data.setOnCheckedChangeListener(this);
        btn_save.setOnClickListener(this);

        // Tapping a week selects its first day. get(0) always has an element here, because groups
        // are added only after at least one date has been collected.
        logbookDateListWeekAdapter.setOnItemClickListener(new LogbookDateListWeekAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialogLoadding.showDialog();
                logbookDateListWeekAdapter.setDefItem(position);
                logbookDateListDayAdapter.setList(logbookDateListDataList.get(position).getData());
                logbookDateListDayAdapter.setDefItem(0);
                setDate(logbookDateListDataList.get(position).getData().get(0));
                getLogByDate(logbookDateListDataList.get(position).getData().get(0).getDate(), false);
            }
        });

        logbookDateListDayAdapter.setOnItemClickListener(new LogbookDateListDayBlackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialogLoadding.showDialog();
                List<LogbookDateListJsonBean.DataDTO> list = logbookDateListDayAdapter.getList();
                // Skips positions beyond the current day list.
                if (list.size() > position) {
                    setDate(list.get(position));
                    logbookDateListDayAdapter.setDefItem(position);
                    getLogByDate(list.get(position).getDate(), false);
                }
            }
        });

        logbookDataSettingPopuWindow.setOnButtonClickListener(new LogbookDataSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                // After the settings popup's button is pressed, the whole date list is fetched and
                // grouped again, and the nested graph is set again.
                initData();
            }
        });

    }


    @Override
    public void onClick(View v) {
        // ib_expand toggles the expandable section, ib_back leaves through the activity's main nav
        // host, and btn_plant_stage opens the settings popup.
        switch (v.getId()) {
            case R.id.ib_expand:
                app_detail_safety_info.setExpand();
                break;
            case R.id.ib_back:
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                break;
            case R.id.btn_plant_stage:
                // Passes the loaded log, the selected week, the selected day index, the stage name
                // currently on the button and the log's id. This relies on logbookDataJsonBean
                // having been set by a successful getLogByDate.
                logbookDataSettingPopuWindow.initData(logbookDataJsonBean, logbookDateListWeekAdapter.getWeek(), logbookDateListDayAdapter.getDefItem(), btn_plant_stage.getText().toString(), logbookDataJsonBean.getData().getId());
                // Shown at the bottom of the screen, centered horizontally.
                logbookDataSettingPopuWindow.showAtLocation(btn_plant_stage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab change opens the matching nested page with the latest bundle, so the three tabs
        // show the same day.
        switch (checkedId) {
            case R.id.rb_plants:
                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                        .navigate(R.id.logbookDataPlantsBlackFragment, bundle);
                break;

            case R.id.rb_parameters:
                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                        .navigate(R.id.logbookDataParametersBlackFragment, bundle);
                break;

            case R.id.rb_room:
                Navigation.findNavController(getActivity(), R.id.nav_logbook_data_black_main)
                        .navigate(R.id.logbookDataRoomBlackFragment, bundle);
                break;


        }
    }

}
