/*
 * Shows a logbook's dates as rows of day cells, one row per cycle week within a plant stage, and
 * loads the entry of the chosen day. initData fetches the date list with getLogDateList, groups it
 * into logbookDateListDataList and selects the last day, whose entry getLogByDate loads into
 * bundle; the radio group then shows that entry in the matching tab of the nested navigation
 * graph. Edits held in LogbookDataViewModel are observed into setMap and sent with editLog on
 * save. The loading dialog opened by initData or by a day pick is closed by getLogByDate's reply
 * or by an early exit.
 */
package com.cylevan.trolmasterapp.ui.activity.logbook;

import static androidx.navigation.Navigation.findNavController;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListDayAdapter;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListWeekAdapter;
import com.cylevan.trolmasterapp.databinding.ActivityLogbookDataBinding;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.LogbookDataSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.data.LogbookDateListData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of the user's logbooks: its dates as cycle weeks grouped by plant stage and the days of the
 * chosen week; the chosen day's entry is shown in the nested nav host nav_logbook_data_main
 * (logbook_data_nav: parameters, plants, room) and its edits, gathered by LogbookDataViewModel,
 * are saved with editLog. Started with the extra "bundle" holding "Id" (the logbook) and "LogName".
 */
public class LogbookDataActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ActivityLogbookDataBinding binding;
    private LogbookDataViewModel logbookDataViewModel;
    private LogbookDateListWeekAdapter logbookDateListWeekAdapter;
    private LogbookDateListDayAdapter logbookDateListDayAdapter;
    private DialogLoadding dialogLoadding;
    private LogbookDataSettingPopuWindow logbookDataSettingPopuWindow;
    private LogbookDataJsonBean logbookDataJsonBean;
    /**
     * The view model's current edit map, observed in onCreate; it stays null until the LiveData
     * has a value.
     */
    private HashMap<String, Object> setMap;
    /** The last loaded entry, given to the tab that is shown. */
    private Bundle bundle;
    /**
     * One entry per row of the week list. It is cleared and rebuilt on each initData, and its
     * indexes match the week adapter's positions.
     */
    private final ArrayList<LogbookDateListData> logbookDateListDataList = new ArrayList<>();
    /**
     * The logbook id from the "Id" extra, sent as settingId in both requests.
     */
    private int id;
    /**
     * Request maps reused across calls; each call writes all of their keys again before sending.
     */
    private final HashMap<String, Object> dateListMap = new HashMap<>();
    private final HashMap<String, Object> dataMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogbookDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getBundleExtra("bundle");
        id = extras.getInt("Id");
        binding.tvName.setText(extras.getString("LogName"));
        dialogLoadding = new DialogLoadding(this);
        logbookDataViewModel = new ViewModelProvider(this).get(LogbookDataViewModel.class);
        // Observed with this activity as owner, so setMap only receives updates while the screen
        // is at least started.
        logbookDataViewModel.getLogbookDataLiveData().observe(this, map -> setMap = map);
        initAdapter();
        logbookDataSettingPopuWindow = new LogbookDataSettingPopuWindow(this, binding.ibBack);
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dates and the chosen entry are fetched again on every start, e.g. after the unit
        // setting screen.
        initData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Edits not saved are dropped whenever the screen stops.
        logbookDataViewModel.clearLogbookDataMap();
    }

    private void initAdapter() {
        logbookDateListWeekAdapter = new LogbookDateListWeekAdapter(this);
        binding.recyclerWeek.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerWeek.addItemDecoration(new SpaceItemDecoration(6, false, false, true));
        binding.recyclerWeek.setAdapter(logbookDateListWeekAdapter);
        logbookDateListDayAdapter = new LogbookDateListDayAdapter(this);
        // Seven columns, one per weekday, which the null padding built in initData relies on to
        // line each day up with its weekday.
        binding.recyclerDay.setLayoutManager(new GridLayoutManager(this, 7));
        binding.recyclerDay.addItemDecoration(new SpaceItemDecoration(7, 6, false, true));
        binding.recyclerDay.setAdapter(logbookDateListDayAdapter);
    }

    private void initData() {
        dialogLoadding.showDialog();
        dateListMap.put("function", "getLogDateList");
        dateListMap.put("settingId", id);
        LambdaUtils.getInstance().app_plus_main_entrance(dateListMap, new AsyncTaskCallBack() {
            // The week row being built: its days, padded with nulls to their weekday columns.
            private List<LogbookDateListJsonBean.DataDTO> dataDTOList;
            // The row under construction and its cycle week. They live on this callback object, so
            // each initData starts with no row.
            private LogbookDateListData logbookDateListData;
            private int week;

            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    showError();
                    return;
                }
                List<LogbookDateListJsonBean.DataDTO> data = new Gson().fromJson(result, LogbookDateListJsonBean.class).getData();
                logbookDateListDataList.clear();
                // A new row starts when the plant stage or the cycle week changes.
                for (int i = 0; i < data.size(); i++) {
                    // Example, with days 3, 4 and 6 in one stage and then day 8: day 3 opens week
                    // 1 after two empty cells, day 4 is added directly, day 6 gets one empty cell
                    // first, and day 8, in week 2, saves [empty, empty, 3, 4, empty, 6] and opens
                    // a new row.
                    LogbookDateListJsonBean.DataDTO dto = data.get(i);
                    if (i == 0) {
                        setNewData(dto, false);
                    } else if (!Objects.equals(dto.getPlantStagesId(), dataDTOList.get(dataDTOList.size() - 1).getPlantStagesId())) {
                        // The stage changed, so the finished row is saved and a new one opened.
                        // Comparing with the row's last cell works because every pass ends by
                        // adding dto, so that cell is always a day.
                        setNewData(dto, true);
                    } else if ((dto.getCycleDay() % 7 == 0 ? dto.getCycleDay() / 7 : dto.getCycleDay() / 7 + 1) == week) {
                        // Days missing inside the week become empty cells.
                        int add = dto.getCycleDay() - dataDTOList.get(dataDTOList.size() - 1).getCycleDay();
                        // The gap is the step in cycle day minus one. The days must arrive in
                        // ascending cycle-day order, because a zero or negative step adds no
                        // cells.
                        for (int j = 1; j < add; j++) {
                            dataDTOList.add(null);
                        }
                    } else {
                        // Same stage but a later week: the row is saved and a new one opened.
                        setNewData(dto, true);
                    }
                    dataDTOList.add(dto);
                }
                // The last row is never closed inside the loop, so it is saved here; the row is
                // null only when data was empty.
                if (logbookDateListData != null) {
                    logbookDateListData.setData(dataDTOList);
                    logbookDateListDataList.add(logbookDateListData);
                }
                // With no dates both lists are emptied and no entry is requested, so bundle keeps
                // whatever an earlier load left in it.
                if (data.isEmpty()) {
                    logbookDateListWeekAdapter.setList(logbookDateListDataList);
                    logbookDateListDayAdapter.setList(new ArrayList<>());
                    dialogLoadding.closeDialog();
                    return;
                }
                // The newest week and its newest day are chosen.
                logbookDateListWeekAdapter.setList(logbookDateListDataList);
                binding.recyclerWeek.scrollToPosition(logbookDateListWeekAdapter.getItemCount() - 1);
                logbookDateListWeekAdapter.setDefItem(logbookDateListWeekAdapter.getItemCount() - 1);
                List<LogbookDateListJsonBean.DataDTO> days = logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData();
                logbookDateListDayAdapter.setList(days);
                // The last row's last cell is always the newest day and never a padding cell, so
                // days.size() - 1 selects it.
                logbookDateListDayAdapter.setDefItem(days.size() - 1);
                setDate(data.get(data.size() - 1));
                // Always called with first set to true, so every initData, including the reload
                // after the popup saves, installs the graph again.
                getLogByDate(data.get(data.size() - 1).getDate(), true);
            }

            private void setNewData(LogbookDateListJsonBean.DataDTO index, boolean saveCurrent) {
                // The first call passes false because no row exists yet to be saved.
                if (saveCurrent) {
                    logbookDateListData.setData(dataDTOList);
                    logbookDateListDataList.add(logbookDateListData);
                }
                logbookDateListData = new LogbookDateListData();
                dataDTOList = new ArrayList<>();
                // Empty cells put the first day in its weekday column.
                int column = index.getCycleDay() % 7 == 0 ? 7 : index.getCycleDay() % 7;
                // Gives the same week number as the loop's test: day 7 gives week 1 and column 7,
                // and day 8 gives week 2 and column 1.
                week = (index.getCycleDay() + 6) / 7;
                for (int j = 1; j < column; j++) {
                    dataDTOList.add(null);
                }
                logbookDateListData.setId(index.getPlantStagesId());
                logbookDateListData.setWeek(week);
                logbookDateListData.setPlantStagesName(index.getPlantStagesName());
                logbookDateListData.setPlantStagesColor(index.getPlantStagesColor());
            }
        });
    }

    /**
     * Shows the chosen day's date ("yyyy-MM-dd") and stage. Both backgrounds must be
     * GradientDrawables, and the stage colour must be hex digits without a leading '#', because
     * Color.parseColor throws IllegalArgumentException otherwise.
     */
    private void setDate(LogbookDateListJsonBean.DataDTO dto) {
        ((GradientDrawable) binding.llDate.getBackground()).setColor(Color.parseColor("#" + dto.getPlantStagesColor()));
        Date date = TimeUtil.convertString2Date("yyyy-MM-dd", dto.getDate());
        binding.tvYear.setText(TimeUtil.getYear("yyyy-MM-dd", date));
        binding.tvMoth.setText(TimeUtil.getMoth("yyyy-MM-dd", date));
        binding.tvDay.setText(TimeUtil.getDay("yyyy-MM-dd", date));
        ((GradientDrawable) binding.btnPlantStage.getBackground()).setColor(Color.parseColor("#" + dto.getPlantStagesColor()));
        binding.btnPlantStage.setText(dto.getPlantStagesName());
    }

    /**
     * Loads one day's entry; the first load installs the tab graph, later ones show the checked
     * tab with the new entry.
     */
    private void getLogByDate(String date, boolean first) {
        // Only date changes between calls; settingId stays the logbook id.
        dataMap.put("function", "getLogByDate");
        dataMap.put("settingId", id);
        dataMap.put("date", date);
        LambdaUtils.getInstance().app_plus_main_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Closes the dialog opened by initData or by a day pick, whether the request
                // succeeded or failed.
                dialogLoadding.closeDialog();
                if (result.startsWith("LambdaUtilsError:")) {
                    showError();
                    return;
                }
                logbookDataJsonBean = new Gson().fromJson(result, LogbookDataJsonBean.class);
                bundle = new Bundle();
                // The fragments get the entry and the logbook id through this bundle, both from
                // setGraph and from each navigate.
                bundle.putSerializable("LogbookDataJsonBean", logbookDataJsonBean);
                bundle.putInt("logbookId", id);
                // The graph starts on the parameters tab; another checked tab is shown over it.
                if (first) {
                    // setGraph replaces any graph installed earlier and sends the host back to its
                    // start destination with the new arguments.
                    findNavController(LogbookDataActivity.this, R.id.nav_logbook_data_main).setGraph(R.navigation.logbook_data_nav, bundle);
                }
                // On a first load with parameters checked, setGraph has already shown the new
                // entry, so that tab is not navigated to a second time.
                if (!first || binding.rgLogbookData.getCheckedRadioButtonId() != R.id.rb_parameters) {
                    showTab(binding.rgLogbookData.getCheckedRadioButtonId());
                }
            }
        });
    }

    private void showTab(int checkedId) {
        // An id other than the three radio buttons does nothing.
        switch (checkedId) {
            case R.id.rb_parameters:
                findNavController(this, R.id.nav_logbook_data_main).navigate(R.id.logbookDataParametersFragment, bundle);
                break;
            case R.id.rb_plants:
                findNavController(this, R.id.nav_logbook_data_main).navigate(R.id.logbookDataPlantsFragment, bundle);
                break;
            case R.id.rb_room:
                findNavController(this, R.id.nav_logbook_data_main).navigate(R.id.logbookDataRoomFragment, bundle);
                break;
        }
    }

    private void showError() {
        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(this, "Data exception! Please refresh and try again");
        lambdaErrorDialog.showDialog();
        // The error dialog closes itself after 3000 ms.
        new Handler().postDelayed(lambdaErrorDialog::closeDialog, 3000);
    }

    private void initClick() {
        binding.ibExpand.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.ibSetting.setOnClickListener(this);
        binding.btnPlantStage.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.rgLogbookData.setOnCheckedChangeListener(this);
        // Picking a week shows its days and loads the first day found, never an empty cell. Every
        // row holds at least one day, so a load always starts and the dialog is always closed
        // again.
        logbookDateListWeekAdapter.setOnItemClickListener((view, index) -> {
            logbookDateListWeekAdapter.setDefItem(index);
            List<LogbookDateListJsonBean.DataDTO> days = logbookDateListDataList.get(index).getData();
            logbookDateListDayAdapter.setList(days);
            // The week's first day that has an entry is chosen.
            for (int i = 0; i < days.size(); i++) {
                if (days.get(i) != null) {
                    dialogLoadding.showDialog();
                    logbookDateListDayAdapter.setDefItem(i);
                    setDate(days.get(i));
                    getLogByDate(days.get(i).getDate(), false);
                    break;
                }
            }
        });
        logbookDateListDayAdapter.setOnItemClickListener((view, index) -> {
            List<LogbookDateListJsonBean.DataDTO> list = logbookDateListDayAdapter.getList();
            // Empty padding cells and out-of-range indexes are ignored, so the dialog is never
            // opened without a request to close it.
            if (list.size() > index && list.get(index) != null) {
                dialogLoadding.showDialog();
                setDate(list.get(index));
                logbookDateListDayAdapter.setDefItem(index);
                getLogByDate(list.get(index).getDate(), false);
            }
        });
        // A saved stage, time or cycle day reloads the dates and the entry.
        logbookDataSettingPopuWindow.setOnButtonClickListener(this::initData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_expand:
                binding.appDetailSafetyInfo.setExpand();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_setting:
                Intent intent = new Intent(this, LogbookUnitSettingActivity.class);
                intent.putExtra("LogbookID", id);
                startActivity(intent);
                break;
            case R.id.btn_plant_stage:
                // Needs a loaded entry, whose data and id go to the popup along with the selected
                // week, the selected day's cell index and the current stage name.
                if (logbookDataJsonBean != null) {
                    logbookDataSettingPopuWindow.initData(logbookDataJsonBean, logbookDateListWeekAdapter.getWeek(), logbookDateListDayAdapter.getDefItem(), binding.btnPlantStage.getText().toString(), logbookDataJsonBean.getData().getId());
                    logbookDataSettingPopuWindow.showAtLocation(binding.btnPlantStage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.btn_save:
                // Nothing is sent before an edit has put something in the shared map.
                if (setMap != null && setMap.size() != 0) {
                    dialogLoadding.showDialog();
                    // The function and logId keys are written into setMap itself before it is
                    // sent.
                    setMap.put("function", "editLog");
                    setMap.put("logId", logbookDataJsonBean.getData().getId());
                    LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            dialogLoadding.closeDialog();
                            if (result.startsWith("LambdaUtilsError:")) {
                                showError();
                                return;
                            }
                            try {
                                // Only a reply whose msg is "succeeded" closes the screen. Any
                                // other msg, a reply without msg, or a reply that is not JSON
                                // shows the error dialog.
                                if (new JSONObject(result).getString("msg").equals("succeeded")) {
                                    finish();
                                } else {
                                    showError();
                                }
                            } catch (JSONException e) {
                                LogUtil.e(e.toString());
                                showError();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Before the first entry is loaded there is no graph to navigate in.
        if (bundle != null) {
            showTab(checkedId);
        }
    }
}
