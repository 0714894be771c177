/*
 * Shows one logbook's recorded days as week rows above a seven-column day grid, loads the log for
 * the selected day, hands it to a nested navigation host with three tabs, and saves edits. On each
 * onStart the views are bound, then adapters and popups are built, then the date list is fetched
 * and listeners are wired, in that order because each step uses what the one before it made. The
 * date-list callback groups days into LogbookDateListData rows, selects the newest week and day,
 * then calls getLogByDate, whose bundle the tabs receive. Edits arrive as a map from an
 * activity-scoped view model, are kept in setMap, and are sent by the save button as an editLog
 * request.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import static androidx.navigation.Navigation.findNavController;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListDayAdapter;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListWeekAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookUnitSettingActivity;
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
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the expand, back, plant-stage and save buttons and as the tab
 * group's change listener, dispatching both by view id.
 */
public class LogbookDataFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Obtained through the activity's ViewModelProvider, so any fragment of the same activity
     * asking for this type gets the same instance; onStop clears its map.
     */
    private LogbookDataViewModel logbookDataViewModel;
    /**
     * Kept from onAttach for the loading and error dialogs and for the setting screen intent.
     */
    private Context context;

    private ExpandableLayout app_detail_safety_info;
    private ImageButton ib_expand;
    private TextView tv_name;
    private RadioGroup rg_logbook_data;
    private ImageButton ib_setting;
    private RecyclerView recycler_week;
    private LogbookDateListWeekAdapter logbookDateListWeekAdapter;
    private RecyclerView recycler_day;
    private LogbookDateListDayAdapter logbookDateListDayAdapter;
    private LinearLayout ll_date;
    private TextView tv_year;
    private TextView tv_moth;
    private TextView tv_day;
    private ImageButton ib_back;
    private RadioButton rb_parameters;
    private RadioButton rb_plants;
    private RadioButton rb_room;
    private DialogLoadding dialogLoadding;
    private Button btn_plant_stage;
    private LogbookDataSettingPopuWindow logbookDataSettingPopuWindow;
    private HydroTimePickerPopuWindow hydroTimePickerPopuWindow;
    private static final List<String> spinnerData = new LinkedList<>(Arrays.asList("Chose Plant Stage", "Germination",
            "Vegetation", "Flowering"));
    /**
     * Last log loaded by getLogByDate; the plant-stage and save buttons read its data id, so they
     * need one load to have completed.
     */
    private LogbookDataJsonBean logbookDataJsonBean;
    /**
     * Plant stages parsed from the PlantStages shared preference on every initData.
     */
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;
    private Button btn_save;
    /**
     * Latest map delivered by the view model's LiveData; the save button sends it and writes its
     * function and logId keys into it.
     */
    private HashMap<String, Object> setMap;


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
        return inflater.inflate(R.layout.fragment_logbook_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is fetched again whenever a new view is created.
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once for one view lifecycle, after an onStop, so earlier
        // observers are removed first to keep a single observer writing setMap.
        logbookDataViewModel.getLogbookDataLiveData().removeObservers(getViewLifecycleOwner());
        logbookDataViewModel.getLogbookDataLiveData().observe(getViewLifecycleOwner(), new Observer<HashMap<String, Object>>() {
            @Override
            public void onChanged(HashMap<String, Object> map) {
                LogUtil.d(map.toString());
                // Only stored here; nothing is sent until the save button is pressed.
                setMap = map;
            }
        });
        // initView binds the views that initAdapter and initPopu use, initData needs the loading
        // dialog created in initView, and initClick registers listeners on the adapters and popup
        // built before it. Because this runs on each start, adapters are rebuilt and the date list
        // is fetched again.
        initView();
        initAdapter();
        initPopu();
        initData();
        initClick();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Empties the shared edit map whenever the fragment stops, so the next start does not
        // begin from edits left there.
        logbookDataViewModel.clearLogbookDataMap();
    }

    private void initPopu() {
        // The setting popup is given ib_back, so initView must already have run.
        logbookDataSettingPopuWindow = new LogbookDataSettingPopuWindow(getActivity(), ib_back);
        hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(getActivity());
    }

    private void initAdapter() {
        //初始化adapter
        logbookDateListWeekAdapter = new LogbookDateListWeekAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_week.setLayoutManager(manager);
        // The RecyclerView keeps its decorations across onStart calls while the adapters are
        // recreated, so spacing is added only once instead of stacking.
        if (recycler_week.getItemDecorationCount() == 0) {
            recycler_week.addItemDecoration(new SpaceItemDecoration(6, false, false, true));
        }
        recycler_week.setAdapter(logbookDateListWeekAdapter);
        //初始化adapter
        logbookDateListDayAdapter = new LogbookDateListDayAdapter(getActivity());
        // Seven columns, one per weekday; setNewData pads each row with null cells so a day's
        // position matches its column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        recycler_day.setLayoutManager(gridLayoutManager);
        if (recycler_day.getItemDecorationCount() == 0) {
            recycler_day.addItemDecoration(new SpaceItemDecoration(7, 6, false, true));
        }
        recycler_day.setAdapter(logbookDateListDayAdapter);
    }

    /**
     * Arguments for the tab fragments, rebuilt on every successful getLogByDate; it is null until
     * the first log has loaded.
     */
    private Bundle bundle;

    /**
     * Week rows built from the date list; a row's index equals its position in the week adapter,
     * which the week click handler relies on.
     */
    private ArrayList<LogbookDateListData> logbookDateListDataList = new ArrayList<>();
    /**
     * Logbook setting id from the arguments, sent as settingId and passed on to the unit setting
     * screen and the tabs.
     */
    private int id;
    private String logName;
    /**
     * Request maps reused across calls; each put replaces the same keys, so no old values pile up.
     */
    private HashMap<String, Object> dateListMap = new HashMap<>();
    private HashMap<String, Object> dataMap = new HashMap<>();

    private void initData() {
        // Closed by the request callbacks, on success and on failure alike.
        dialogLoadding.showDialog();
        Gson gson = new Gson();
        // The stages are stored as JSON text under PlantStages and parsed with Gson.
        String s = (String) SharedPreferencesUtils.getParam(getActivity(), "PlantStages", "");
        LogbookPlantStagesJsonBean logbookPlantStagesJsonBean = gson.fromJson(s, LogbookPlantStagesJsonBean.class);
        plantStages = logbookPlantStagesJsonBean.getData();
        // Both Id and LogName must be present in the fragment arguments.
        id = getArguments().getInt("Id");
        logName = getArguments().getString("LogName");
        tv_name.setText(logName);
        dateListMap.put("function", "getLogDateList");
        dateListMap.put("settingId", id);

        // Requests this logbook's dates with function getLogDateList; the response comes back to
        // onResult below.
        LambdaUtils.getInstance().app_plus_main_entrance(dateListMap, new AsyncTaskCallBack() {
            // State of the week row being built: its day cells, the row object and its week
            // number, all replaced by setNewData.
            private List<LogbookDateListJsonBean.DataDTO> dataDTOList;
            private LogbookDateListData logbookDateListData;
            private int week;

            @Override
            public void onResult(String result) {
                // A response starting with LambdaUtilsError: is a failure. The loader is closed,
                // an error dialog shows for 3000 ms, and the existing rows are left untouched.
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();

                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    Gson gson = new Gson();
                    LogbookDateListJsonBean logbookDateListJsonBean = gson.fromJson(result, LogbookDateListJsonBean.class);
                    List<LogbookDateListJsonBean.DataDTO> data = logbookDateListJsonBean.getData();
                    // Cleared so that a reload triggered from the setting popup rebuilds the rows
                    // instead of appending to them.
                    logbookDateListDataList.clear();

                    // Group the days into week rows; a new row starts when the plant stage or the week changes
                    for (int i = 0; i < data.size(); i++) {
                        // The first day opens a row without saving anything, since no row exists
                        // yet; this is also where dataDTOList is first created.
                        if (i == 0) {
                            setNewData(data.get(i), false);
                            dataDTOList.add(data.get(i));
                        } else if (!Objects.equals(data.get(i).getPlantStagesId(), dataDTOList.get(dataDTOList.size() - 1).getPlantStagesId())) {
                            // A change of plant stage closes the current row even in mid-week, so
                            // a week shared by two stages shows as two rows with the same week
                            // number.
                            setNewData(data.get(i), true);
                            dataDTOList.add(data.get(i));
                        } else {

                            // The week number is the cycle day divided by seven, rounded up: day
                            // 14 gives 2 and day 15 gives 3. Matching the current row's week keeps
                            // the day in that row.
                            if ((data.get(i).getCycleDay() % 7 == 0 ? data.get(i).getCycleDay() / 7 : data.get(i).getCycleDay() / 7 + 1) == week) {
                                // Inside the same week, the missing days of a gap in cycle days
                                // become null cells before this day is appended. For example, the
                                // previous day is 9 and this one is 12: days 10 and 11 are empty.
                                int add = data.get(i).getCycleDay() - dataDTOList.get(dataDTOList.size() - 1).getCycleDay();
                                for (int j = 1; j < add; j++) {
                                    dataDTOList.add(null);
                                }
                            } else {
                                // Same stage but a later week, so the current row is saved and a
                                // new padded row is started; the day itself is appended just
                                // below.
                                setNewData(data.get(i), true);
                            }
                            // Every branch ends by appending the day itself, so a row's last cell
                            // is never null. The stage comparison and the default day selection
                            // both depend on this.
                            dataDTOList.add(data.get(i));
                        }
                    }
                    // setNewData only saves the row it replaces, so the final row is added here;
                    // the row is null only when the response held no days.
                    if (logbookDateListData != null) {
                        logbookDateListData.setData(dataDTOList);
                        logbookDateListDataList.add(logbookDateListData);
                    }

                    logbookDateListWeekAdapter.setList(logbookDateListDataList);
                    // With no dates there is no week to select, so nothing more is loaded.
                    if (logbookDateListDataList.isEmpty()) {
                        dialogLoadding.closeDialog();
                        return;
                    }
                    // By default the newest week and its newest day are selected.
                    recycler_week.scrollToPosition(logbookDateListWeekAdapter.getItemCount() - 1);
                    // The newest week row is selected by default.
                    logbookDateListWeekAdapter.setDefItem(logbookDateListWeekAdapter.getItemCount() - 1);
                    LogUtil.d(logbookDateListDataList.size() + "__________");
                    // The grid shows the newest row, and its last cell, the newest day, is
                    // selected.
                    logbookDateListDayAdapter.setList(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData());
                    recycler_day.scrollToPosition(0);
                    logbookDateListDayAdapter.setDefItem(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData().size() - 1);

                    // The last entry of the response becomes the shown date, and its log is loaded
                    // with first set, which installs the tab navigation graph.
                    setDate(data.get(data.size() - 1));
                    getLogByDate(data.get(data.size() - 1).getDate(), true);
                }
            }

            // Starts a new row for the given day, saving the current row first when saveCurrent is
            // true, and pads it so the day lands in its weekday column. For cycle day 10, 10 % 7 =
            // 3, so two nulls are added, the day sits at column 2 and the week is 2. For cycle day
            // 14, six nulls are added, the day sits in the last column and the week is 2.
            private void setNewData(LogbookDateListJsonBean.DataDTO index, boolean saveCurrent) {
                if (saveCurrent) {
                    LogUtil.d(dataDTOList.size() + "-------------1");
                    logbookDateListData.setData(dataDTOList);
                    logbookDateListDataList.add(logbookDateListData);
                }
                logbookDateListData = new LogbookDateListData();
                dataDTOList = new ArrayList<>();

                // Pad with empty cells so the first day lands in its weekday column
                if (index.getCycleDay() % 7 != 0) {
                    week = index.getCycleDay() / 7 + 1;
                    for (int j = 0; j < index.getCycleDay() % 7 - 1; j++) {
                        dataDTOList.add(null);
                    }
                } else {
                    week = index.getCycleDay() / 7;
                    for (int j = 0; j < 6; j++) {
                        dataDTOList.add(null);
                    }
                }
                // A row takes its stage id, name, colour and week number from the day that opened
                // it.
                logbookDateListData.setId(index.getPlantStagesId());
                logbookDateListData.setWeek(week);
                logbookDateListData.setPlantStagesName(index.getPlantStagesName());
                logbookDateListData.setPlantStagesColor(index.getPlantStagesColor());
            }
        });


    }


    /**
     * Shows a day's date and plant stage. The date box and stage button backgrounds must be
     * GradientDrawables; they are tinted with the stage colour, which is stored as hex digits
     * without the leading #.
     */
    private void setDate(LogbookDateListJsonBean.DataDTO dto) {
        ((GradientDrawable) ll_date.getBackground()).setColor(Color.parseColor("#" + dto.getPlantStagesColor()));
        // Date strings are parsed with the pattern yyyy-MM-dd, and year, month and day are shown
        // separately.
        Date date = TimeUtil.convertString2Date("yyyy-MM-dd", dto.getDate());
        tv_year.setText(TimeUtil.getYear("yyyy-MM-dd", date));
        tv_moth.setText(TimeUtil.getMoth("yyyy-MM-dd", date));
        tv_day.setText(TimeUtil.getDay("yyyy-MM-dd", date));

        ((GradientDrawable) btn_plant_stage.getBackground()).setColor(Color.parseColor("#" + dto.getPlantStagesColor()));
        btn_plant_stage.setText(dto.getPlantStagesName());
    }

    /**
     * Loads the log for one date and passes it to the tabs. With first true, the nested graph is
     * set with the bundle, so its start destination receives it. Otherwise the tab matching the
     * checked radio button is navigated to with the new bundle. Callers show the loading dialog,
     * and it is closed here.
     */
    public void getLogByDate(String date, boolean first) {
        dataMap.put("function", "getLogByDate");
        dataMap.put("settingId", id);
        dataMap.put("date", date);
        LambdaUtils.getInstance().app_plus_main_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    logbookDataJsonBean = new Gson().fromJson(result, LogbookDataJsonBean.class);
                    // A fresh bundle on each result, so tabs opened later through onCheckedChanged
                    // get the latest log.
                    bundle = new Bundle();
                    bundle.putSerializable("LogbookDataJsonBean", logbookDataJsonBean);
                    // The parameters tab reads this logbook's units by its id.
                    bundle.putInt("logbookId", id);
                    if (first) {
                        findNavController(getActivity(), R.id.nav_logbook_data_main).setGraph(R.navigation.logbook_data_nav, bundle);
                    } else {
                        // When no radio button is checked the id is -1, no case matches, and no
                        // tab is refreshed.
                        switch (rg_logbook_data.getCheckedRadioButtonId()) {
                            case R.id.rb_parameters:
                                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataParametersFragment, bundle);
                                break;
                            case R.id.rb_plants:
                                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataPlantsFragment, bundle);
                                break;
                            case R.id.rb_room:
                                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataRoomFragment, bundle);
                                break;
                        }
                    }

                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Every lookup goes through getView, so this only works once the view exists, which holds by
     * onStart.
     */
    private void initView() {
        app_detail_safety_info = getView().findViewById(R.id.app_detail_safety_info);
        ib_expand = getView().findViewById(R.id.ib_expand);
        ib_back = getView().findViewById(R.id.ib_back);
        tv_name = getView().findViewById(R.id.tv_name);
        rg_logbook_data = getView().findViewById(R.id.rg_logbook_data);
        recycler_week = getView().findViewById(R.id.recycler_week);
        recycler_day = getView().findViewById(R.id.recycler_day);
        ll_date = getView().findViewById(R.id.ll_date);
        tv_year = getView().findViewById(R.id.tv_year);
        tv_moth = getView().findViewById(R.id.tv_moth);
        tv_day = getView().findViewById(R.id.tv_day);
        rb_parameters = getView().findViewById(R.id.rb_parameters);
        rb_plants = getView().findViewById(R.id.rb_plants);
        rb_room = getView().findViewById(R.id.rb_room);
        btn_plant_stage = getView().findViewById(R.id.btn_plant_stage);
        btn_save = getView().findViewById(R.id.btn_save);
        ib_setting = getView().findViewById(R.id.ib_setting);
        // A new loading dialog is created on each start.
        dialogLoadding = new DialogLoadding(context);
    }

    private void initClick() {
        ib_expand.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        // Opens the unit setting screen for this logbook, passing its id as the LogbookID extra.
        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogbookUnitSettingActivity.class);
                intent.putExtra("LogbookID", id);
                startActivity(intent);
            }
        });
        btn_plant_stage.setOnClickListener(this);
        rg_logbook_data.setOnCheckedChangeListener(this);
        btn_save.setOnClickListener(this);
        //recycler_week的点击
        logbookDateListWeekAdapter.setOnItemClickListener(new LogbookDateListWeekAdapter.OnItemClickListener() {
            // Selecting a week shows its days and selects its first real day, skipping the leading
            // null padding, then shows that date and loads its log.
            @Override
            public void onItemClick(View view, int index) {
                dialogLoadding.showDialog();
                logbookDateListWeekAdapter.setDefItem(index);
                logbookDateListDayAdapter.setList(logbookDateListDataList.get(index).getData());

                for (int i = 0; i < logbookDateListDataList.get(index).getData().size(); i++) {
                    if (logbookDateListDataList.get(index).getData().get(i) != null) {
                        logbookDateListDayAdapter.setDefItem(i);
                        LogbookDateListJsonBean.DataDTO dto = logbookDateListDataList.get(index).getData().get(i);
                        setDate(dto);
                        getLogByDate(logbookDateListDataList.get(index).getData().get(i).getDate(), false);
                        break;
                    }
                }

            }
        });
        //recycler_day的点击，并切换布局
        logbookDateListDayAdapter.setOnItemClickListener(new LogbookDateListDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                dialogLoadding.showDialog();
                List<LogbookDateListJsonBean.DataDTO> list = logbookDateListDayAdapter.getList();
                // An index past the end of the list is ignored.
                if (list.size() > index) {
                    LogbookDateListJsonBean.DataDTO dto = list.get(index);
                    setDate(dto);
                    logbookDateListDayAdapter.setDefItem(index);
                    getLogByDate(list.get(index).getDate(), false);
                }
            }
        });

        // The setting popup's button reloads the whole date list and the current log through
        // initData.
        logbookDataSettingPopuWindow.setOnButtonClickListener(new LogbookDataSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick() {
                initData();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_expand:
                app_detail_safety_info.setExpand();
                break;
            case R.id.ib_back:
                findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                break;

            case R.id.btn_plant_stage:
                // Passes the current log, the selected week, the selected day position, the stage
                // name shown on the button and the log id. It reads logbookDataJsonBean, so a log
                // must have loaded first.
                logbookDataSettingPopuWindow.initData(logbookDataJsonBean, logbookDateListWeekAdapter.getWeek(), logbookDateListDayAdapter.getDefItem(), btn_plant_stage.getText().toString(), logbookDataJsonBean.getData().getId());
                logbookDataSettingPopuWindow.showAtLocation(btn_plant_stage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.btn_save:
                // A save is sent only when the view model has delivered a non-empty edit map.
                if (setMap != null && setMap.size() != 0) {
                    dialogLoadding.showDialog();
                    // These keys are written into the observed map itself, so they stay in it for
                    // any later save.
                    setMap.put("function", "editLog");
                    setMap.put("logId", logbookDataJsonBean.getData().getId());
                    LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            dialogLoadding.closeDialog();
                            if (result.startsWith("LambdaUtilsError:")) {
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(context, "Data exception! Please refresh and try again");
                                lambdaErrorDialog.showDialog();
                                new android.os.Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                }, 3000);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Only a msg of succeeded leaves the screen. Other replies
                                    // leave it open with no message, and a reply that is not JSON
                                    // or lacks msg is only printed as a stack trace.
                                    if (jsonObject.getString("msg").equals("succeeded")) {
                                        findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * Switching tabs navigates the nested host to the chosen tab with the current bundle, which is
     * still null before the first log has loaded.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_parameters:
                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataParametersFragment, bundle);
                break;
            case R.id.rb_plants:
                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataPlantsFragment, bundle);
                break;
            case R.id.rb_room:
                findNavController(getActivity(), R.id.nav_logbook_data_main).navigate(R.id.logbookDataRoomFragment, bundle);
                break;
        }
    }
}
