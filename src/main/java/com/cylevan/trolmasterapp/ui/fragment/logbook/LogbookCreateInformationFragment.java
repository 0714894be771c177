/*
 * Shows the information step of logbook creation: name, start date and time, week and day of the
 * grow cycle, plant stage and breed or strain. Each change is written into setMap, and the whole
 * map is pushed to the activity-scoped LogbookDataViewModel, where the parent fragment reads it.
 * onViewCreated finds the views, builds the stage list and restores saved values before it
 * attaches any listener, so the restored text does not fire the text watchers. Dates are stored as
 * yyyy-MM-dd and times as HH:mm:ss, while the buttons show them in the patterns from the string
 * resources.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDataPlantStagesSpinnerAdapter;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.nicespinner.NiceSpinner;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.HashMap;
import java.util.List;

public class LogbookCreateInformationFragment extends Fragment{

    private Button btn_date,btn_time;
    private Spinner spinner;
    private NiceSpinner create_information_spinner;
    private EditText et_name,et_week,et_day,et_breed;
    private Context context;

    /**
     * Built-in stage list with ids 1 to 4, used when no stage list is stored in preferences.
     */
    private String plant = "{\"code\":1,\"data\":[{\"id\":1,\"plantStagesName\":\"Germination\",\"plantStagesColor\":\"a65e1f\"},{\"id\":2,\"plantStagesName\":\"Vegetation\",\"plantStagesColor\":\"74aa55\"},{\"id\":3,\"plantStagesName\":\"Flowering\",\"plantStagesColor\":\"f1c84a\"},{\"id\":4,\"plantStagesName\":\"Close Logbook\",\"plantStagesColor\":\"f26e16\"}]}";

    /**
     * Spinner positions index this list directly, and position 0 holds a placeholder with id 0.
     */
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;

    /**
     * This fragment's own map. Every handler updates it and then publishes the whole map.
     */
    private HashMap<String,Object> setMap = new HashMap<>();

    private LogbookDataViewModel logbookDataViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook_create_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);

        initView();
        initSpinner();
        initData();
        initClick();
    }

    private void initView() {
        et_name = getView().findViewById(R.id.et_name);
        btn_date = getView().findViewById(R.id.btn_date);
        btn_time = getView().findViewById(R.id.btn_time);
        spinner = getView().findViewById(R.id.spinner);
        et_week = getView().findViewById(R.id.et_week);
        et_day = getView().findViewById(R.id.et_day);
        et_breed = getView().findViewById(R.id.et_breed);
    }

    private void initSpinner() {
        String plantStagesData = (String) SharedPreferencesUtils.getParam(context, "PlantStages", "");
        // Gson returns null for an empty string, which is the preference default here.
        LogbookPlantStagesJsonBean plantStagesJsonBean = new Gson().fromJson(plantStagesData, LogbookPlantStagesJsonBean.class);
        // fall back to the built-in stage list when nothing usable is stored
        if (plantStagesJsonBean == null || plantStagesJsonBean.getData() == null){
            plantStages = new Gson().fromJson(plant, LogbookPlantStagesJsonBean.class).getData();
        }else {
            plantStages = plantStagesJsonBean.getData();
        }
        LogbookPlantStagesJsonBean.DataDTO dataDTO = new LogbookPlantStagesJsonBean.DataDTO();
        dataDTO.setPlantStagesColor("2c457a");
        dataDTO.setPlantStagesName("Chose Plant Stage");
        dataDTO.setId(0);
        // The placeholder is inserted at the front and the last entry is dropped. With the
        // built-in list this gives placeholder, Germination, Vegetation, Flowering, and removes
        // "Close Logbook".
        plantStages.add(0,dataDTO);
        plantStages.remove(plantStages.size()-1);

        LogbookDataPlantStagesSpinnerAdapter adapter = new LogbookDataPlantStagesSpinnerAdapter(context,plantStages);
        spinner.setAdapter(adapter);
    }

    private void initData() {
        // These keys get fixed defaults. hydroxMac, aquaxMac and the four project values are set
        // only here, so they go out unchanged with every publish.
        setMap.put("breedStrain","");
        setMap.put("hydroxMac","");
        setMap.put("aquaxMac","");
        setMap.put("environmentProject",0);
        setMap.put("feedingProject",0);
        setMap.put("growingDimensionProject",0);
        setMap.put("equipmentsProject",0);

        //set date
        if (logbookDataViewModel.getSetLogbookCreateMap().get("startDate")!=null){
            // A saved yyyy-MM-dd date is shown in the display pattern. With no saved date, the
            // current date is shown.
            btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getDate((String) logbookDataViewModel.getSetLogbookCreateMap().get("startDate"), "yyyy-MM-dd")));
        }else {
            btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        }
        if (logbookDataViewModel.getSetLogbookCreateMap().get("startTime")!=null){
            btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getDate((String) logbookDataViewModel.getSetLogbookCreateMap().get("startTime"), "HH:mm:ss")));
        }else {
            btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        }

        // The shown date and time are parsed back so setMap always has a start date and time, even
        // if the pickers are never opened. These puts reach the ViewModel only with the next
        // publish.
        setMap.put("startDate", TimeUtil.getNowDate("yyyy-MM-dd", TimeUtil.getDate(btn_date.getText().toString().trim(),getString(R.string.date))));
        setMap.put("startTime", TimeUtil.getNowDate("HH:mm:ss", TimeUtil.getDate(btn_time.getText().toString().trim(),getString(R.string.time))));

        // split the stored cycle day into a 1-based week and a day of that week (1..7)
        if (logbookDataViewModel.getSetLogbookCreateMap().get("cycleDay")!=null){
            // This reverses setCycleDay. For 15: week = 2 and remainder = 1, so week becomes 3 and
            // day 1. For 14: remainder 0 leaves week 2 and day 7.
            int cycleDay = (int) logbookDataViewModel.getSetLogbookCreateMap().get("cycleDay");
            int day = 7;
            int week = cycleDay / 7;
            int remainder = cycleDay % 7;
            if (remainder != 0){
                week++;
                day = remainder;
            }
            et_week.setText(String.valueOf(week));
            et_day.setText(String.valueOf(day));
        }

        // This runs unconditionally; cycleDay is stored only when both the week and day fields
        // hold integers, either from the layout or from the restore above.
        setCycleDay();

        if (logbookDataViewModel.getSetLogbookCreateMap().get("plantStagesId")!=null){
            // The stored id is used as the spinner position. This matches when the ids run 1, 2, 3
            // from position 1, as in the built-in list.
            spinner.setSelection((int)logbookDataViewModel.getSetLogbookCreateMap().get("plantStagesId"));
        }

        if (logbookDataViewModel.getSetLogbookCreateMap().get("logName")!=null){
            et_name.setText((String)logbookDataViewModel.getSetLogbookCreateMap().get("logName"));
        }

        if (logbookDataViewModel.getSetLogbookCreateMap().get("breedStrain")!=null){
            et_breed.setText((String) logbookDataViewModel.getSetLogbookCreateMap().get("breedStrain"));
        }
    }

    private void initClick() {
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so the bottom picker is not covered.
                ToolUtils.hindKeyBord(context,view);
                HydroDatePickerPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerPopuWindow(context);
                hydroDatePickerPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                hydroDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(),getString(R.string.date)));
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long stamp) {
                        // A stamp of 0 is treated as no choice, and the date is left unchanged.
                        if (stamp != 0){
                            btn_date.setText(TimeUtil.timeStampToDate(stamp,getString(R.string.date)));
                            setMap.put("startDate", TimeUtil.timeStampToDate(stamp,"yyyy-MM-dd"));
                            logbookDataViewModel.setLogbookCreateLiveData(setMap);
                        }
                    }
                });
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolUtils.hindKeyBord(context,view);
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(context);
                // The current button text seeds the picker. On confirm, the picker's 12-hour text
                // is shown and converted to HH:mm:ss for the map.
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(),"h:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_time.setText(time);
                        setMap.put("startTime",TimeUtil.getNowDate("HH:mm:ss",TimeUtil.getDate(time,"hh:mm a")));
                        logbookDataViewModel.setLogbookCreateLiveData(setMap);
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A real stage stores its id. Choosing the placeholder removes the key from both
                // this map and the ViewModel, so the parent's Next check fails.
                if (plantStages.get(spinner.getSelectedItemPosition()).getId() != 0){
                    setMap.put("plantStagesId",plantStages.get(spinner.getSelectedItemPosition()).getId());
                    logbookDataViewModel.setLogbookCreateLiveData(setMap);
                }else {
                    setMap.remove("plantStagesId");
                    logbookDataViewModel.removeLogbookCreateLiveData("plantStagesId");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is trimmed and published on every edit. Clearing the field stores an
                // empty string, not null.
                setMap.put("logName",s.toString().trim());
                logbookDataViewModel.setLogbookCreateLiveData(setMap);
            }
        });
        et_week.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped; setCycleDay also returns early if either field is empty.
                if (!s.toString().equals("")){
                    setCycleDay();
                }
            }
        });
        et_day.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the week field: empty text is skipped, so the last stored cycleDay
                // stays.
                if (!s.toString().equals("")){
                    setCycleDay();
                }
            }
        });
        et_breed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The breed is trimmed and published on every edit, replacing the empty default
                // from initData.
                setMap.put("breedStrain",s.toString().trim());
                logbookDataViewModel.setLogbookCreateLiveData(setMap);
            }
        });
    }

    /**
     * If either field is empty nothing is stored; otherwise both must parse as integers. The
     * stored cycleDay counts from day 1 of week 1: week 3, day 1 gives 15.
     */
    private void setCycleDay() {
        String weekText = et_week.getText().toString().trim();
        String dayText = et_day.getText().toString().trim();
        if (weekText.isEmpty() || dayText.isEmpty()){
            return;
        }
        int week = Integer.parseInt(weekText);
        int day = Integer.parseInt(dayText);

        int cycleDay;

        // The day is not limited to 1 to 7. Week 2 day 7 gives 14, and week 1 day 9 gives 9.
        cycleDay = (week - 1) * 7 + day;

        // The whole map is published, so any pending date, time or default keys are sent along
        // with cycleDay.
        setMap.put("cycleDay",cycleDay);
        logbookDataViewModel.setLogbookCreateLiveData(setMap);
    }
}
