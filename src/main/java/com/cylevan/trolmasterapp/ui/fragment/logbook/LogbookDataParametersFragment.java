/*
 * Shows and edits one logbook entry's environment readings and, for a closed logbook, its harvest
 * outcome. initData reads the fragment arguments and a per-logbook unit preference, shows either
 * the default or the closed layout, and fills its fields; initClick then attaches the listeners.
 * Each edit to a metric field rebuilds that metric's DTO from the current text of its whole field
 * group, stores it in setMap under a fixed key and hands the whole map to the activity-scoped
 * LogbookDataViewModel; onPause hands the map over again. Temperature and EC values appear in the
 * chosen units but are written back in the form the F and mS/cm branches keep unchanged. In the
 * closed layout, editing area, plant count or dry weight recomputes three ratios that are only
 * displayed.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDataParametersCloseSpinnerAdapter;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookShareStagesJsonBean;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 日志记录数据:数据指标
 */
public class LogbookDataParametersFragment extends Fragment {

    /**
     * The two alternative containers. initData makes exactly one of them visible, depending on the
     * bean's isClose flag, and the other is set to GONE.
     */
    private LinearLayout ll_defult,ll_close;
    /**
     * Forty-eight metric inputs in sixteen average/max/min triples. The temperature, humid, co2,
     * light and vpd groups each have a day triple and a night triple, which go into the day and
     * night slots of their DTO. The solu_* and med_* groups have a single triple each, which goes
     * into the DTO's all slot.
     */
    private EditText et_temperature_day_average, et_temperature_day_max, et_temperature_day_min;
    private EditText et_temperature_night_average, et_temperature_night_max, et_temperature_night_min;
    private EditText et_humid_day_average, et_humid_day_max, et_humid_day_min;
    private EditText et_humid_night_average, et_humid_night_max, et_humid_night_min;
    private EditText et_co2_day_average, et_co2_day_max, et_co2_day_min;
    private EditText et_co2_night_average, et_co2_night_max, et_co2_night_min;
    private EditText et_light_day_average, et_light_day_max, et_light_day_min;
    private EditText et_light_night_average, et_light_night_max, et_light_night_min;
    private EditText et_vpd_day_average, et_vpd_day_max, et_vpd_day_min;
    private EditText et_vpd_night_average, et_vpd_night_max, et_vpd_night_min;
    private EditText et_solu_ph_average, et_solu_ph_max, et_solu_ph_min;
    private EditText et_solu_ec_average, et_solu_ec_max, et_solu_ec_min;
    private EditText et_solu_temp_average, et_solu_temp_max, et_solu_temp_min;
    private EditText et_med_ec_average, et_med_ec_max, et_med_ec_min;
    private EditText et_med_temp_average, et_med_temp_max, et_med_temp_min;
    private EditText et_med_moi_average, et_med_moi_max, et_med_moi_min;
    /**
     * Outcome inputs of the closed layout, filled from outCome entries 0 to 3 in this order: grow,
     * no, wet, dry. Only et_grow, et_no and et_dry take part in the ratio calculations. et_wet is
     * loaded and has no listener.
     */
    private EditText et_grow,et_no,et_wet,et_dry;
    /**
     * The unit labels are written once by initData from unitList and are not changed afterwards,
     * so a unit change only shows up when the view is created again.
     */
    private TextView tv_temperature_unit;
    private TextView tv_temperature_day_average_unit, tv_temperature_day_max_unit, tv_temperature_day_min_unit;
    private TextView tv_temperature_night_average_unit, tv_temperature_night_max_unit, tv_temperature_night_min_unit;
    private TextView tv_solu_ec_unit;
    private TextView tv_solu_ec_average_unit, tv_solu_ec_max_unit, tv_solu_ec_min_unit;
    private TextView tv_solu_temp_unit;
    private TextView tv_solu_temp_average_unit, tv_solu_temp_max_unit, tv_solu_temp_min_unit;
    private TextView tv_med_ec_unit;
    private TextView tv_med_ec_average_unit, tv_med_ec_max_unit, tv_med_ec_min_unit;
    private TextView tv_med_temp_unit;
    private TextView tv_med_temp_average_unit, tv_med_temp_max_unit, tv_med_temp_min_unit;
    /**
     * Results of the closed-layout ratio calculations and their unit labels. The results come
     * either from the stored analysis list or from the et_grow, et_no and et_dry watchers. The
     * labels come either from the stored outCome units or from setUnit.
     */
    private TextView tv_dry_grow,tv_dry_grow_unit;
    private TextView tv_dry_no,tv_dry_no_unit;
    private TextView tv_no_grow,tv_no_grow_unit;
    /**
     * spinner_wet and spinner_dry receive the same adapter instance. Only the grow and dry
     * selections feed setUnit, and spinner_wet has no listener.
     */
    private Spinner spinner_grow,spinner_wet,spinner_dry;

    //数据监听区
    private LogbookDataViewModel logbookDataViewModel;

    //总数据
    private HashMap<String, Object> setMap = new HashMap<>();

    //温度与EC单位
    private ArrayList<String> unitList;

    /**
     * The order of entries fixes the spinner positions: position 0 is m² and position 1 is ft².
     * The setSelection calls in initData and the lookups in setUnit both depend on this order.
     */
    private ArrayList<String> growList = new ArrayList<String>();
    /**
     * Position 0 is oz and position 1 is g, for both spinner_dry and spinner_wet. setUnit switches
     * on the text at the selected position, so only these two strings produce a dry-weight label.
     */
    private ArrayList<String> dryList = new ArrayList<String>();



    /**
     * Empty public no-argument constructor. The framework calls it when it recreates the fragment,
     * and all inputs arrive through getArguments instead.
     */
    public LogbookDataParametersFragment() {

    }

    /**
     * Only delegates to the superclass. All setup waits for onViewCreated, because every init step
     * needs the inflated layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself. Attaching it here as well would add it twice.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook_data_parameters, container, false);
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so every fragment of the same
     * activity works with one LogbookDataViewModel instance. It has to be obtained here, before
     * onPause uses it.
     *
     * Then runs view lookup, data loading and listener wiring in this order, once per view, so
     * edits survive a restart. initData fills the edit fields before initClick attaches the
     * watchers. So the loaded values do not trigger any setX method, and setMap stays empty until
     * the user edits a field. If initClick ran first, every loaded value would be pushed straight
     * back through the unit conversions.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取数据监听
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
        // initView uses getView(), which is non-null once onCreateView has returned the layout.
        initView();
        initData();
        initClick();
    }

    /**
     * Hands the same setMap instance to the view model once more when the fragment pauses. If
     * nothing was edited, this hands over the still-empty map. Otherwise it repeats the last state
     * that the setX methods already pushed.
     */
    @Override
    public void onPause() {
        super.onPause();
        //存入数据监听
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * 点击事件
     */
    private void initClick() {

        // Area watcher. Area is the divisor in two ratios: dry weight per area and plants per
        // area. An empty area clears both results, and a non-empty one recomputes whichever ratios
        // have their other operand present.
        et_grow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that Float.parseFloat rejects, such as a lone "-" or ".", throws
                // NumberFormatException, and the catch swallows it. A ratio already written before
                // the failing parse keeps its new value, and the rest keep their old text.
                try {
                if (!s.toString().equals("")) {
                    if (!et_dry.getText().toString().equals("")) {
                        //单位面积干重
                        float result = Float.parseFloat(et_dry.getText().toString())/Float.parseFloat(s.toString());
                        tv_dry_grow.setText(String.valueOf(result));
                    }
                    if(!et_no.getText().toString().equals("")){
                        //单位面积植株数
                        float result = Float.parseFloat(et_no.getText().toString())/Float.parseFloat(s.toString());
                        tv_no_grow.setText(String.valueOf(result));
                    }
                }else {
                    // Clearing the area blanks only the two ratios that divide by it. tv_dry_no
                    // does not depend on area and keeps its value.
                    tv_dry_grow.setText("");
                    tv_no_grow.setText("");
                }
                } catch (NumberFormatException e) {
                }
            }
        });

        // Plant-count watcher. The count is the divisor of dry weight per plant and the numerator
        // of plants per area, so it updates tv_dry_no and tv_no_grow and blanks both when cleared.
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (!s.toString().equals("")) {
                    if (!et_dry.getText().toString().equals("")) {
                        //平均植株产量/植株（g/plant）
                        float result = Float.parseFloat(et_dry.getText().toString())/Float.parseFloat(s.toString());
                        tv_dry_no.setText(String.valueOf(result));
                    }
                    if(!et_grow.getText().toString().equals("")){
                        //单位面积植株数
                        float result = Float.parseFloat(s.toString())/Float.parseFloat(et_grow.getText().toString());
                        tv_no_grow.setText(String.valueOf(result));
                    }
                }else {
                    tv_dry_no.setText("");
                    tv_no_grow.setText("");
                }
                } catch (NumberFormatException e) {
                }
            }
        });

        // Dry-weight watcher. Dry weight is the numerator of both of its ratios: per area into
        // tv_dry_grow and per plant into tv_dry_no. Clearing it blanks both ratios and leaves
        // tv_no_grow alone.
        et_dry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                if (!s.toString().equals("")) {
                    if (!et_grow.getText().toString().equals("")) {
                        //单位面积干重
                        float result = Float.parseFloat(s.toString())/Float.parseFloat(et_grow.getText().toString());
                        tv_dry_grow.setText(String.valueOf(result));
                    }
                    if(!et_no.getText().toString().equals("")){
                        //平均植株产量/植株（g/plant）
                        float result = Float.parseFloat(s.toString())/Float.parseFloat(et_no.getText().toString());
                        tv_dry_no.setText(String.valueOf(result));
                    }
                }else {
                    tv_dry_grow.setText("");
                    tv_dry_no.setText("");
                }
                } catch (NumberFormatException e) {
                }
            }
        });

        // A new area unit only relabels the result units. The ratio values are not recomputed and
        // no unit conversion is applied to the numbers.
        spinner_grow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setUnit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A dry-weight unit change goes through the same setUnit path. The spinners only get
        // adapters in the closed branch of initData.
        spinner_dry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setUnit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each of the six temperature watchers calls setTemperature, which rereads all six
        // temperature fields. One keystroke in any field therefore rebuilds and replaces the whole
        // temperature DTO, not just one value.
        et_temperature_day_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        et_temperature_day_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        et_temperature_day_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        et_temperature_night_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        et_temperature_night_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        et_temperature_night_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTemperature();
            }
        });

        // The six humidity watchers share setHumid, which rereads all six humidity fields on every
        // edit.
        et_humid_day_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        et_humid_day_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        et_humid_day_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        et_humid_night_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        et_humid_night_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        et_humid_night_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumid();
            }
        });

        // The six CO2 watchers share setCO2. The text is stored as typed, with no rounding or
        // conversion.
        et_co2_day_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        et_co2_day_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        et_co2_day_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        et_co2_night_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        et_co2_night_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        et_co2_night_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCO2();
            }
        });

        // The six light watchers all route to setLight, which copies the current day and night
        // triples.
        et_light_day_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        et_light_day_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        et_light_day_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        et_light_night_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        et_light_night_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        et_light_night_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLight();
            }
        });

        // The six VPD watchers call setVPD on every text change in any of them.
        et_vpd_day_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        et_vpd_day_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        et_vpd_day_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        et_vpd_night_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        et_vpd_night_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        et_vpd_night_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setVPD();
            }
        });

        // The three pH watchers call setSolutionPh, which has no day/night split and stores the
        // triple in the all slot.
        et_solu_ph_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionPh();
            }
        });

        et_solu_ph_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionPh();
            }
        });

        et_solu_ph_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionPh();
            }
        });

        // The three solution EC watchers call setSolutionEC, which converts through the EC unit
        // held in unitList entry 1.
        et_solu_ec_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionEC();
            }
        });

        et_solu_ec_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionEC();
            }
        });

        et_solu_ec_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionEC();
            }
        });

        // The three solution temperature watchers call setSolutionTemp, which converts through the
        // temperature unit in unitList entry 0.
        et_solu_temp_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionTemp();
            }
        });

        et_solu_temp_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionTemp();
            }
        });

        et_solu_temp_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSolutionTemp();
            }
        });

        // The three medium EC watchers call setMediumEC, which converts in the same way as
        // solution EC.
        et_med_ec_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumEC();
            }
        });

        et_med_ec_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumEC();
            }
        });

        et_med_ec_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumEC();
            }
        });

        // The three medium temperature watchers call setMediumTemp, which converts in the same way
        // as solution temperature.
        et_med_temp_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumTemp();
            }
        });

        et_med_temp_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumTemp();
            }
        });

        et_med_temp_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumTemp();
            }
        });

        // The average moisture watcher reacts in onTextChanged, while its two siblings react in
        // afterTextChanged.
        et_med_moi_average.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // By the time onTextChanged runs, the EditText already holds the new characters, so
            // setMediumMoisture reads the same text it would read in afterTextChanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMediumMoisture();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_med_moi_max.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumMoisture();
            }
        });

        et_med_moi_min.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMediumMoisture();
            }
        });
    }

    /**
     * Builds a fresh temperature DTO from all six temperature fields, then replaces the
     * "temperature" entry in setMap. It relies on unitList, which initData sets before any watcher
     * exists.
     */
    private void setTemperature() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO temperature = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MinDTO();
        // unitList entry 0 picks the branch. If the entry is neither "C" nor "F", neither branch
        // runs and the day and night slots stay unset.
        switch (unitList.get(0)) {
            case "C":
                // In the C branch, empty text becomes "0" before ToolUtils.CToF, so an empty
                // Celsius field is stored as the converted value of "0", not as an empty string.
                average.setDay(ToolUtils.CToF(et_temperature_day_average.getText().toString().equals("") || et_temperature_day_average.getText().toString().isEmpty() ? "0" : et_temperature_day_average.getText().toString()));
                average.setNight(ToolUtils.CToF(et_temperature_night_average.getText().toString().equals("") || et_temperature_night_average.getText().toString().isEmpty() ? "0" : et_temperature_night_average.getText().toString()));
                max.setDay(ToolUtils.CToF(et_temperature_day_max.getText().toString().equals("") || et_temperature_day_max.getText().toString().isEmpty() ? "0" : et_temperature_day_max.getText().toString()));
                max.setNight(ToolUtils.CToF(et_temperature_night_max.getText().toString().equals("") || et_temperature_night_max.getText().toString().isEmpty() ? "0" : et_temperature_night_max.getText().toString()));
                min.setDay(ToolUtils.CToF(et_temperature_day_min.getText().toString().equals("") || et_temperature_day_min.getText().toString().isEmpty() ? "0" : et_temperature_day_min.getText().toString()));
                min.setNight(ToolUtils.CToF(et_temperature_night_min.getText().toString().equals("") || et_temperature_night_min.getText().toString().isEmpty() ? "0" : et_temperature_night_min.getText().toString()));
                break;
            case "F":
                // The F branch copies the text unchanged, including an empty string. initData's F
                // branch shows stored values unchanged too, so the stored form matches what an F
                // user types.
                average.setDay(et_temperature_day_average.getText().toString());
                average.setNight(et_temperature_night_average.getText().toString());
                max.setDay(et_temperature_day_max.getText().toString());
                max.setNight(et_temperature_night_max.getText().toString());
                min.setDay(et_temperature_day_min.getText().toString());
                min.setNight(et_temperature_night_min.getText().toString());
                break;
        }
        // Temperature uses only the day and night slots, so each part's all slot is fixed at "0".
        average.setAll("0");
        max.setAll("0");
        min.setAll("0");

        temperature.setAverage(average);
        temperature.setMax(max);
        temperature.setMin(min);

        // put replaces any earlier temperature entry under the same key. The map therefore holds
        // at most one DTO per metric, and always the newest.
        setMap.put("temperature", temperature);
        // Pushes the same HashMap instance after each edit, so the view model sees the current
        // state of every edited metric, not only this one.
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Copies the six humidity texts as typed, with no unit conversion and no empty-to-"0"
     * substitution, and zeroes the unused all slots.
     */
    private void setHumid() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO humid = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MinDTO();
        // An empty field is stored as an empty string here, unlike the C temperature branch, which
        // stores a converted "0".
        average.setDay(et_humid_day_average.getText().toString());
        average.setNight(et_humid_night_average.getText().toString());
        average.setAll("0");
        max.setDay(et_humid_day_max.getText().toString());
        max.setNight(et_humid_night_max.getText().toString());
        max.setAll("0");
        min.setDay(et_humid_day_min.getText().toString());
        min.setNight(et_humid_night_min.getText().toString());
        min.setAll("0");

        humid.setAverage(average);
        humid.setMax(max);
        humid.setMin(min);

        setMap.put("humid", humid);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Copies the six CO2 texts unchanged. initData shows stored CO2 values rounded to whole
     * numbers, so an untouched rounded value is written back rounded once any CO2 field is edited.
     */
    private void setCO2() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO co2empty = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MinDTO();
        average.setDay(et_co2_day_average.getText().toString());
        average.setNight(et_co2_night_average.getText().toString());
        average.setAll("0");
        max.setDay(et_co2_day_max.getText().toString());
        max.setNight(et_co2_night_max.getText().toString());
        max.setAll("0");
        min.setDay(et_co2_day_min.getText().toString());
        min.setNight(et_co2_night_min.getText().toString());
        min.setAll("0");

        co2empty.setAverage(average);
        co2empty.setMax(max);
        co2empty.setMin(min);

        // The entry key is "co2", although the local variable is named co2empty.
        setMap.put("co2", co2empty);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Copies the six light texts as typed into the day and night slots and stores the DTO under
     * "light".
     */
    private void setLight() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO light = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MinDTO();
        average.setDay(et_light_day_average.getText().toString());
        average.setNight(et_light_night_average.getText().toString());
        average.setAll("0");
        max.setDay(et_light_day_max.getText().toString());
        max.setNight(et_light_night_max.getText().toString());
        max.setAll("0");
        min.setDay(et_light_day_min.getText().toString());
        min.setNight(et_light_night_min.getText().toString());
        min.setAll("0");

        light.setAverage(average);
        light.setMax(max);
        light.setMin(min);

        setMap.put("light", light);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Copies the six VPD texts as typed into the day and night slots and stores the DTO under
     * "vpd".
     */
    private void setVPD() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO vpd = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MinDTO();
        average.setDay(et_vpd_day_average.getText().toString());
        average.setNight(et_vpd_night_average.getText().toString());
        average.setAll("0");
        max.setDay(et_vpd_day_max.getText().toString());
        max.setNight(et_vpd_night_max.getText().toString());
        max.setAll("0");
        min.setDay(et_vpd_day_min.getText().toString());
        min.setNight(et_vpd_night_min.getText().toString());
        min.setAll("0");

        vpd.setAverage(average);
        vpd.setMax(max);
        vpd.setMin(min);

        setMap.put("vpd", vpd);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * This is the single-value form used by the pH, EC, solution and medium temperature, and
     * moisture groups. The day and night slots are fixed at "0", and each typed value goes into
     * the all slot of its part.
     */
    private void setSolutionPh() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO solutionPH = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MinDTO();
        average.setDay("0");
        average.setNight("0");
        average.setAll(et_solu_ph_average.getText().toString());
        max.setDay("0");
        max.setNight("0");
        max.setAll(et_solu_ph_max.getText().toString());
        min.setDay("0");
        min.setNight("0");
        min.setAll(et_solu_ph_min.getText().toString());

        solutionPH.setAverage(average);
        solutionPH.setMax(max);
        solutionPH.setMin(min);

        setMap.put("solutionPH", solutionPH);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Builds the solution EC DTO from the three solution EC fields, converting only when the
     * preferred unit is ppm, and stores it under "solutionEC".
     */
    private void setSolutionEC() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO solutionEC = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MinDTO();
        // unitList entry 1 holds the EC unit. Any value other than "ppm" or "mS/cm" leaves the all
        // slots unset.
        switch (unitList.get(1)) {
            case "ppm":
                // In the ppm branch, empty text becomes "0" before ToolUtils.PPMTomS, so the all
                // slot never receives an empty string here.
                average.setAll(ToolUtils.PPMTomS(et_solu_ec_average.getText().toString().equals("") ? "0" : et_solu_ec_average.getText().toString()));
                max.setAll(ToolUtils.PPMTomS(et_solu_ec_max.getText().toString().equals("") ? "0" : et_solu_ec_max.getText().toString()));
                min.setAll(ToolUtils.PPMTomS(et_solu_ec_min.getText().toString().equals("") ? "0" : et_solu_ec_min.getText().toString()));
                break;
            // The mS/cm branch stores text as typed, empty strings included, which is the same
            // form initData's mS/cm branch shows.
            case "mS/cm":
                average.setAll(et_solu_ec_average.getText().toString());
                max.setAll(et_solu_ec_max.getText().toString());
                min.setAll(et_solu_ec_min.getText().toString());
                break;
        }
        // Day and night are zeroed after the switch, so they get "0" whichever unit branch ran.
        average.setDay("0");
        average.setNight("0");
        max.setDay("0");
        max.setNight("0");
        min.setDay("0");
        min.setNight("0");

        solutionEC.setAverage(average);
        solutionEC.setMax(max);
        solutionEC.setMin(min);

        setMap.put("solutionEC", solutionEC);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Same pattern as setSolutionEC, but switching on the temperature unit in entry 0. C text goes
     * through ToolUtils.CToF with empty mapped to "0", and F text is stored unchanged.
     */
    private void setSolutionTemp() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO solutionTemp = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MinDTO();
        switch (unitList.get(0)) {
            case "C":
                average.setAll(ToolUtils.CToF(et_solu_temp_average.getText().toString().equals("") ? "0" : et_solu_temp_average.getText().toString()));
                max.setAll(ToolUtils.CToF(et_solu_temp_max.getText().toString().equals("") ? "0" : et_solu_temp_max.getText().toString()));
                min.setAll(ToolUtils.CToF(et_solu_temp_min.getText().toString().equals("") ? "0" : et_solu_temp_min.getText().toString()));
                break;
            case "F":
                average.setAll(et_solu_temp_average.getText().toString());
                max.setAll(et_solu_temp_max.getText().toString());
                min.setAll(et_solu_temp_min.getText().toString());
                break;
        }
        average.setDay("0");
        average.setNight("0");
        max.setDay("0");
        max.setNight("0");
        min.setDay("0");
        min.setNight("0");

        solutionTemp.setAverage(average);
        solutionTemp.setMax(max);
        solutionTemp.setMin(min);

        setMap.put("solutionTemp", solutionTemp);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Same pattern as setSolutionEC for the medium fields. The ppm path converts with empty mapped
     * to "0", the mS/cm path stores text as typed, and the result goes under "mediumEC".
     */
    private void setMediumEC() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO mediumEC = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MinDTO();
        switch (unitList.get(1)) {
            case "ppm":
                average.setAll(ToolUtils.PPMTomS(et_med_ec_average.getText().toString().equals("") ? "0" : et_med_ec_average.getText().toString()));
                max.setAll(ToolUtils.PPMTomS(et_med_ec_max.getText().toString().equals("") ? "0" : et_med_ec_max.getText().toString()));
                min.setAll(ToolUtils.PPMTomS(et_med_ec_min.getText().toString().equals("") ? "0" : et_med_ec_min.getText().toString()));
                break;
            case "mS/cm":
                average.setAll(et_med_ec_average.getText().toString());
                max.setAll(et_med_ec_max.getText().toString());
                min.setAll(et_med_ec_min.getText().toString());
                break;
        }
        average.setDay("0");
        average.setNight("0");
        max.setDay("0");
        max.setNight("0");
        min.setDay("0");
        min.setNight("0");

        mediumEC.setAverage(average);
        mediumEC.setMax(max);
        mediumEC.setMin(min);

        setMap.put("mediumEC", mediumEC);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Same pattern as setSolutionTemp for the medium fields, stored under "mediumTemp".
     */
    private void setMediumTemp() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO mediumTemp = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MinDTO();
        switch (unitList.get(0)) {
            case "C":
                average.setAll(ToolUtils.CToF(et_med_temp_average.getText().toString().equals("") ? "0" : et_med_temp_average.getText().toString()));
                max.setAll(ToolUtils.CToF(et_med_temp_max.getText().toString().equals("") ? "0" : et_med_temp_max.getText().toString()));
                min.setAll(ToolUtils.CToF(et_med_temp_min.getText().toString().equals("") ? "0" : et_med_temp_min.getText().toString()));
                break;
            case "F":
                average.setAll(et_med_temp_average.getText().toString());
                max.setAll(et_med_temp_max.getText().toString());
                min.setAll(et_med_temp_min.getText().toString());
                break;
        }
        average.setDay("0");
        average.setNight("0");
        max.setDay("0");
        max.setNight("0");
        min.setDay("0");
        min.setNight("0");

        mediumTemp.setAverage(average);
        mediumTemp.setMax(max);
        mediumTemp.setMin(min);

        setMap.put("mediumTemp", mediumTemp);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Stores the three moisture texts as typed in the all slots, with no conversion, and stores
     * the DTO under "mediumMoisture".
     */
    private void setMediumMoisture() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO mediumMoisture = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.AverageDTO average = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MaxDTO max = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MinDTO min = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MinDTO();
        average.setDay("0");
        average.setNight("0");
        average.setAll(et_med_moi_average.getText().toString());
        max.setDay("0");
        max.setNight("0");
        max.setAll(et_med_moi_max.getText().toString());
        min.setDay("0");
        min.setNight("0");
        min.setAll(et_med_moi_min.getText().toString());

        mediumMoisture.setAverage(average);
        mediumMoisture.setMax(max);
        mediumMoisture.setMin(min);

        setMap.put("mediumMoisture", mediumMoisture);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Rebuilds the three unit labels from the current spinner selections. Each label is the
     * numerator unit, a slash, and the grow unit or "plant".
     */
    private void setUnit(){
        // Only "oz" and "g" are handled. Worked example: oz on ft² gives "oz/ft²" and "oz/plant".
        switch (dryList.get(spinner_dry.getSelectedItemPosition())){
            case "oz":
                tv_dry_grow_unit.setText(dryList.get(spinner_dry.getSelectedItemPosition())+"/"+growList.get(spinner_grow.getSelectedItemPosition()));
                tv_dry_no_unit.setText(dryList.get(spinner_dry.getSelectedItemPosition())+"/plant");
                break;
            case "g":
                // For grams the label spells out "gram". For example, g on m² gives "gram/m²" and
                // "gram/plant", not "g/m²".
                tv_dry_grow_unit.setText("gram/"+growList.get(spinner_grow.getSelectedItemPosition()));
                tv_dry_no_unit.setText("gram/plant");
                break;
        }
        // Always written, whatever the dry unit. For example, ft² selected gives "plant/ft²".
        tv_no_grow_unit.setText("plant/"+growList.get(spinner_grow.getSelectedItemPosition()));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Each lookup uses getView(), so this must run after onCreateView. It covers both layouts,
        // and every field is looked up whichever layout initData shows later.
        ll_defult = getView().findViewById(R.id.ll_defult);
        et_temperature_day_average = getView().findViewById(R.id.et_temperature_day_average);
        et_temperature_day_max = getView().findViewById(R.id.et_temperature_day_max);
        et_temperature_day_min = getView().findViewById(R.id.et_temperature_day_min);
        et_temperature_night_average = getView().findViewById(R.id.et_temperature_night_average);
        et_temperature_night_max = getView().findViewById(R.id.et_temperature_night_max);
        et_temperature_night_min = getView().findViewById(R.id.et_temperature_night_min);
        tv_temperature_unit = getView().findViewById(R.id.tv_temperature_unit);
        tv_temperature_day_average_unit = getView().findViewById(R.id.tv_temperature_day_average_unit);
        tv_temperature_day_max_unit = getView().findViewById(R.id.tv_temperature_day_max_unit);
        tv_temperature_day_min_unit = getView().findViewById(R.id.tv_temperature_day_min_unit);
        tv_temperature_night_average_unit = getView().findViewById(R.id.tv_temperature_night_average_unit);
        tv_temperature_night_max_unit = getView().findViewById(R.id.tv_temperature_night_max_unit);
        tv_temperature_night_min_unit = getView().findViewById(R.id.tv_temperature_night_min_unit);
        et_humid_day_average = getView().findViewById(R.id.et_humid_day_average);
        et_humid_day_max = getView().findViewById(R.id.et_humid_day_max);
        et_humid_day_min = getView().findViewById(R.id.et_humid_day_min);
        et_humid_night_average = getView().findViewById(R.id.et_humid_night_average);
        et_humid_night_max = getView().findViewById(R.id.et_humid_night_max);
        et_humid_night_min = getView().findViewById(R.id.et_humid_night_min);
        et_co2_day_average = getView().findViewById(R.id.et_co2_day_average);
        et_co2_day_max = getView().findViewById(R.id.et_co2_day_max);
        et_co2_day_min = getView().findViewById(R.id.et_co2_day_min);
        et_co2_night_average = getView().findViewById(R.id.et_co2_night_average);
        et_co2_night_max = getView().findViewById(R.id.et_co2_night_max);
        et_co2_night_min = getView().findViewById(R.id.et_co2_night_min);
        et_light_day_average = getView().findViewById(R.id.et_light_day_average);
        et_light_day_max = getView().findViewById(R.id.et_light_day_max);
        et_light_day_min = getView().findViewById(R.id.et_light_day_min);
        et_light_night_average = getView().findViewById(R.id.et_light_night_average);
        et_light_night_max = getView().findViewById(R.id.et_light_night_max);
        et_light_night_min = getView().findViewById(R.id.et_light_night_min);
        et_vpd_day_average = getView().findViewById(R.id.et_vpd_day_average);
        et_vpd_day_max = getView().findViewById(R.id.et_vpd_day_max);
        et_vpd_day_min = getView().findViewById(R.id.et_vpd_day_min);
        et_vpd_night_average = getView().findViewById(R.id.et_vpd_night_average);
        et_vpd_night_max = getView().findViewById(R.id.et_vpd_night_max);
        et_vpd_night_min = getView().findViewById(R.id.et_vpd_night_min);
        et_solu_ph_average = getView().findViewById(R.id.et_solu_ph_average);
        et_solu_ph_max = getView().findViewById(R.id.et_solu_ph_max);
        et_solu_ph_min = getView().findViewById(R.id.et_solu_ph_min);
        et_solu_ec_average = getView().findViewById(R.id.et_solu_ec_average);
        et_solu_ec_max = getView().findViewById(R.id.et_solu_ec_max);
        et_solu_ec_min = getView().findViewById(R.id.et_solu_ec_min);
        et_solu_temp_average = getView().findViewById(R.id.et_solu_temp_average);
        et_solu_temp_max = getView().findViewById(R.id.et_solu_temp_max);
        et_solu_temp_min = getView().findViewById(R.id.et_solu_temp_min);
        et_med_ec_average = getView().findViewById(R.id.et_med_ec_average);
        et_med_ec_max = getView().findViewById(R.id.et_med_ec_max);
        et_med_ec_min = getView().findViewById(R.id.et_med_ec_min);
        et_med_temp_average = getView().findViewById(R.id.et_med_temp_average);
        et_med_temp_max = getView().findViewById(R.id.et_med_temp_max);
        et_med_temp_min = getView().findViewById(R.id.et_med_temp_min);
        tv_solu_ec_unit = getView().findViewById(R.id.tv_solu_ec_unit);
        tv_solu_ec_average_unit = getView().findViewById(R.id.tv_solu_ec_average_unit);
        tv_solu_ec_max_unit = getView().findViewById(R.id.tv_solu_ec_max_unit);
        tv_solu_ec_min_unit = getView().findViewById(R.id.tv_solu_ec_min_unit);
        tv_solu_temp_unit = getView().findViewById(R.id.tv_solu_temp_unit);
        tv_solu_temp_average_unit = getView().findViewById(R.id.tv_solu_temp_average_unit);
        tv_solu_temp_max_unit = getView().findViewById(R.id.tv_solu_temp_max_unit);
        tv_solu_temp_min_unit = getView().findViewById(R.id.tv_solu_temp_min_unit);
        tv_med_ec_unit = getView().findViewById(R.id.tv_med_ec_unit);
        tv_med_ec_average_unit = getView().findViewById(R.id.tv_med_ec_average_unit);
        tv_med_ec_max_unit = getView().findViewById(R.id.tv_med_ec_max_unit);
        tv_med_ec_min_unit = getView().findViewById(R.id.tv_med_ec_min_unit);
        tv_med_temp_unit = getView().findViewById(R.id.tv_med_temp_unit);
        tv_med_temp_average_unit = getView().findViewById(R.id.tv_med_temp_average_unit);
        tv_med_temp_max_unit = getView().findViewById(R.id.tv_med_temp_max_unit);
        tv_med_temp_min_unit = getView().findViewById(R.id.tv_med_temp_min_unit);
        et_med_moi_average = getView().findViewById(R.id.et_med_moi_average);
        et_med_moi_max = getView().findViewById(R.id.et_med_moi_max);
        et_med_moi_min = getView().findViewById(R.id.et_med_moi_min);

        // The closed-layout controls are looked up after the default-layout fields. initData and
        // initClick use both sets.
        ll_close = getView().findViewById(R.id.ll_close);
        et_grow = getView().findViewById(R.id.et_grow);
        et_no = getView().findViewById(R.id.et_no);
        et_wet = getView().findViewById(R.id.et_wet);
        et_dry = getView().findViewById(R.id.et_dry);

        spinner_grow = getView().findViewById(R.id.spinner_grow);
        spinner_wet = getView().findViewById(R.id.spinner_wet);
        spinner_dry = getView().findViewById(R.id.spinner_dry);

        tv_dry_grow = getView().findViewById(R.id.tv_dry_grow);
        tv_dry_no = getView().findViewById(R.id.tv_dry_no);
        tv_no_grow = getView().findViewById(R.id.tv_no_grow);

        tv_dry_grow_unit = getView().findViewById(R.id.tv_dry_grow_unit);
        tv_dry_no_unit = getView().findViewById(R.id.tv_dry_no_unit);
        tv_no_grow_unit = getView().findViewById(R.id.tv_no_grow_unit);

    }

    /**
     * 初始化内容值
     */
    private void initData() {
        // Requires arguments. A missing "logbookId" falls back to -1, which still forms a
        // preference key: "logbookID: -1".
        int logbookId = getArguments().getInt("logbookId", -1);
        // The unit preference is stored per logbook. When no value is present, both getParam and
        // ToolUtils.isNull fall back to "F:mS/cm".
        String unit = ToolUtils.isNull((String) SharedPreferencesUtils.getParam(getContext(), "logbookID: " + logbookId, "F:mS/cm"), "F:mS/cm");
        // The switches below show the layout of the list: entry 0 is the temperature unit ("C" or
        // "F") and entry 1 is the EC unit ("ppm" or "mS/cm"). Every setX method reads it, so it
        // must be set before the watchers are attached.
        unitList = ToolUtils.getStringArrayList(unit, ":");
        // The temperature unit labels all three temperature sections: air, solution and medium. A
        // value other than C or F leaves the layout's own text.
        switch (unitList.get(0)) {
            case "C":
                tv_temperature_unit.setText("℃");
                tv_temperature_day_average_unit.setText("℃");
                tv_temperature_day_max_unit.setText("℃");
                tv_temperature_day_min_unit.setText("℃");
                tv_temperature_night_average_unit.setText("℃");
                tv_temperature_night_max_unit.setText("℃");
                tv_temperature_night_min_unit.setText("℃");
                tv_solu_temp_unit.setText("℃");
                tv_solu_temp_average_unit.setText("℃");
                tv_solu_temp_max_unit.setText("℃");
                tv_solu_temp_min_unit.setText("℃");
                tv_med_temp_unit.setText("℃");
                tv_med_temp_average_unit.setText("℃");
                tv_med_temp_max_unit.setText("℃");
                tv_med_temp_min_unit.setText("℃");
                break;
            case "F":
                tv_temperature_unit.setText("℉");
                tv_temperature_day_average_unit.setText("℉");
                tv_temperature_day_max_unit.setText("℉");
                tv_temperature_day_min_unit.setText("℉");
                tv_temperature_night_average_unit.setText("℉");
                tv_temperature_night_max_unit.setText("℉");
                tv_temperature_night_min_unit.setText("℉");
                tv_solu_temp_unit.setText("℉");
                tv_solu_temp_average_unit.setText("℉");
                tv_solu_temp_max_unit.setText("℉");
                tv_solu_temp_min_unit.setText("℉");
                tv_med_temp_unit.setText("℉");
                tv_med_temp_average_unit.setText("℉");
                tv_med_temp_max_unit.setText("℉");
                tv_med_temp_min_unit.setText("℉");
                break;
        }
        // The EC unit labels both the solution and the medium EC sections together.
        switch (unitList.get(1)) {
            case "mS/cm":
                tv_solu_ec_unit.setText("mS/cm");
                tv_solu_ec_average_unit.setText("mS/cm");
                tv_solu_ec_max_unit.setText("mS/cm");
                tv_solu_ec_min_unit.setText("mS/cm");
                tv_med_ec_unit.setText("mS/cm");
                tv_med_ec_average_unit.setText("mS/cm");
                tv_med_ec_max_unit.setText("mS/cm");
                tv_med_ec_min_unit.setText("mS/cm");
                break;
            case "ppm":
                tv_solu_ec_unit.setText("ppm");
                tv_solu_ec_average_unit.setText("ppm");
                tv_solu_ec_max_unit.setText("ppm");
                tv_solu_ec_min_unit.setText("ppm");
                tv_med_ec_unit.setText("ppm");
                tv_med_ec_average_unit.setText("ppm");
                tv_med_ec_max_unit.setText("ppm");
                tv_med_ec_min_unit.setText("ppm");
                break;
        }

        // The bean is read unchecked from the "LogbookDataJsonBean" argument. Its getData() must
        // be non-null, because every path below dereferences it.
        LogbookDataJsonBean logbookDataJsonBean = (LogbookDataJsonBean) getArguments().getSerializable("LogbookDataJsonBean");
        // The lists are fields that outlive the view, and initData runs once per created view.
        // Without clearing, a second pass would build [m², ft², m², ft²], and the spinner
        // positions would no longer match the setSelection mapping.
        growList.clear();
        dryList.clear();
        growList.add("m²");
        growList.add("ft²");
        dryList.add("oz");
        dryList.add("g");
        // isClose equal to 1 selects the outcome layout. Any other value selects the metric
        // layout.
        if(logbookDataJsonBean.getData().getIsClose()==1){
            ll_defult.setVisibility(View.GONE);
            ll_close.setVisibility(View.VISIBLE);

            // One adapter serves spinner_wet and spinner_dry, because both choose from dryList.
            LogbookDataParametersCloseSpinnerAdapter growAdapter = new LogbookDataParametersCloseSpinnerAdapter(getActivity(),growList);
            LogbookDataParametersCloseSpinnerAdapter dryAdapter = new LogbookDataParametersCloseSpinnerAdapter(getActivity(),dryList);
            spinner_grow.setAdapter(growAdapter);
            spinner_wet.setAdapter(dryAdapter);
            spinner_dry.setAdapter(dryAdapter);

            // At least four outcome entries are needed, because indices 0 to 3 are read. With
            // fewer, the outcome fields stay empty and the spinners keep position 0.
            if(logbookDataJsonBean.getData().getOutCome()!=null&&logbookDataJsonBean.getData().getOutCome().size()>3){
                et_grow.setText(logbookDataJsonBean.getData().getOutCome().get(0).getValue());
                et_no.setText(logbookDataJsonBean.getData().getOutCome().get(1).getValue());
                et_wet.setText(logbookDataJsonBean.getData().getOutCome().get(2).getValue());
                et_dry.setText(logbookDataJsonBean.getData().getOutCome().get(3).getValue());
            }

            // At least three analysis entries are needed. The stored ratio texts are shown as they
            // are and are not recomputed, because the watchers are not attached yet.
            if(logbookDataJsonBean.getData().getAnalysis()!=null&&logbookDataJsonBean.getData().getAnalysis().size()>2){
                tv_dry_grow.setText(logbookDataJsonBean.getData().getAnalysis().get(0));
                tv_dry_no.setText(logbookDataJsonBean.getData().getAnalysis().get(1));
                tv_no_grow.setText(logbookDataJsonBean.getData().getAnalysis().get(2));
            }

            if(logbookDataJsonBean.getData().getOutCome()!=null&&logbookDataJsonBean.getData().getOutCome().size()>3){
                // The labels come from the stored units. For example, an outCome with units ft² at
                // entry 0 and oz at entry 3 gives "oz/ft²". If the spinner later reports a
                // selection, setUnit overwrites these labels.
                tv_dry_grow_unit.setText(logbookDataJsonBean.getData().getOutCome().get(3).getUnit()+"/"+logbookDataJsonBean.getData().getOutCome().get(0).getUnit());
                tv_dry_no_unit.setText(logbookDataJsonBean.getData().getOutCome().get(3).getUnit()+"/"+logbookDataJsonBean.getData().getOutCome().get(1).getUnit());
                tv_no_grow_unit.setText(logbookDataJsonBean.getData().getOutCome().get(1).getUnit()+"/"+logbookDataJsonBean.getData().getOutCome().get(0).getUnit());
            }

            if(logbookDataJsonBean.getData().getOutCome()!=null&&logbookDataJsonBean.getData().getOutCome().size()>3){
                // Maps stored unit strings to spinner positions, following the order of growList
                // and dryList. An unknown unit skips its setSelection, and the spinner keeps its
                // current position.
                switch (logbookDataJsonBean.getData().getOutCome().get(0).getUnit()){
                    case "m²":
                        spinner_grow.setSelection(0);
                        break;
                    case "ft²":
                        spinner_grow.setSelection(1);
                        break;
                }
                switch (logbookDataJsonBean.getData().getOutCome().get(2).getUnit()){
                    case "oz":
                        spinner_wet.setSelection(0);
                        break;
                    case "g":
                        spinner_wet.setSelection(1);
                        break;
                }
                switch (logbookDataJsonBean.getData().getOutCome().get(3).getUnit()){
                    case "oz":
                        spinner_dry.setSelection(0);
                        break;
                    case "g":
                        spinner_dry.setSelection(1);
                        break;
                }
            }

        }else {
            // Shows the metric layout. Its fields take manual input only when the entry's two MAC
            // strings are both empty. Both getters must return non-null, because equals is called
            // on them.
            ll_defult.setVisibility(View.VISIBLE);
            ll_close.setVisibility(View.GONE);
            //未绑定HydroX/AquaX设备时允许手动输入
            if (logbookDataJsonBean.getData().getHydroxMac().equals("") && logbookDataJsonBean.getData().getAquaxMac().equals("")) {
                // With no device MAC bound, every metric field stays focusable, so the user can
                // type values.
                setHydroEditTextEnable(true);
            } else {
                // With a MAC present, all forty-eight metric fields lose focusability, so they
                // only display the loaded values.
                setHydroEditTextEnable(false);
            }
            // Each temperature value is shown through ToolUtils.FToC for C users and as stored for
            // F users. This mirrors setTemperature, so an untouched value writes back in the same
            // form.
            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_day_average.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getAverage().getDay()));
                        break;
                    case "F":
                        et_temperature_day_average.setText(logbookDataJsonBean.getData().getTemperature().getAverage().getDay());
                        break;
                }
            }

            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_day_max.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getMax().getDay()));
                        break;
                    case "F":
                        et_temperature_day_max.setText(logbookDataJsonBean.getData().getTemperature().getMax().getDay());
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_day_min.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getMin().getDay()));
                        break;
                    case "F":
                        et_temperature_day_min.setText(logbookDataJsonBean.getData().getTemperature().getMin().getDay());
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_night_average.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getAverage().getNight()));
                        break;
                    case "F":
                        et_temperature_night_average.setText(logbookDataJsonBean.getData().getTemperature().getAverage().getNight());
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_night_max.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getMax().getNight()));
                        break;
                    case "F":
                        et_temperature_night_max.setText(logbookDataJsonBean.getData().getTemperature().getMax().getNight());
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getTemperature() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_temperature_night_min.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getTemperature().getMin().getNight()));
                        break;
                    case "F":
                        et_temperature_night_min.setText(logbookDataJsonBean.getData().getTemperature().getMin().getNight());
                        break;
                }

            }

            // Humidity values are shown exactly as stored, one null check per field, reading the
            // day and night slots.
            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_day_average.setText(logbookDataJsonBean.getData().getHumid().getAverage().getDay());
            }

            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_day_max.setText(logbookDataJsonBean.getData().getHumid().getMax().getDay());
            }

            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_day_min.setText(logbookDataJsonBean.getData().getHumid().getMin().getDay());
            }

            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_night_average.setText(logbookDataJsonBean.getData().getHumid().getAverage().getNight());
            }

            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_night_max.setText(logbookDataJsonBean.getData().getHumid().getMax().getNight());
            }

            if (logbookDataJsonBean.getData().getHumid() != null) {
                et_humid_night_min.setText(logbookDataJsonBean.getData().getHumid().getMin().getNight());
            }

            // The stored CO2 text must parse as a float. Math.round(float) returns an int, so
            // "812.6" is shown as "813".
            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_day_average.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getAverage().getDay()))));
            }

            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_day_max.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getMax().getDay()))));
            }

            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_day_min.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getMin().getDay()))));
            }

            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_night_average.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getAverage().getNight()))));
            }

            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_night_max.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getMax().getNight()))));
            }

            if (logbookDataJsonBean.getData().getCo2() != null) {
                et_co2_night_min.setText(String.valueOf(Math.round(Float.parseFloat(logbookDataJsonBean.getData().getCo2().getMin().getNight()))));
            }

            // Appending an empty string turns each stored light value into text, whatever the
            // getter's type.
            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_day_average.setText(logbookDataJsonBean.getData().getLight().getAverage().getDay() + "");
            }

            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_day_max.setText(logbookDataJsonBean.getData().getLight().getMax().getDay() + "");
            }

            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_day_min.setText(logbookDataJsonBean.getData().getLight().getMin().getDay() + "");
            }

            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_night_average.setText(logbookDataJsonBean.getData().getLight().getAverage().getNight() + "");
            }

            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_night_max.setText(logbookDataJsonBean.getData().getLight().getMax().getNight() + "");
            }

            if (logbookDataJsonBean.getData().getLight() != null) {
                et_light_night_min.setText(logbookDataJsonBean.getData().getLight().getMin().getNight() + "");
            }

            // VPD values are shown as stored, with no conversion.
            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_day_average.setText(logbookDataJsonBean.getData().getVpd().getAverage().getDay());
            }

            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_day_max.setText(logbookDataJsonBean.getData().getVpd().getMax().getDay());
            }

            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_day_min.setText(logbookDataJsonBean.getData().getVpd().getMin().getDay());
            }

            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_night_average.setText(logbookDataJsonBean.getData().getVpd().getAverage().getNight());
            }

            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_night_max.setText(logbookDataJsonBean.getData().getVpd().getMax().getNight());
            }

            if (logbookDataJsonBean.getData().getVpd() != null) {
                et_vpd_night_min.setText(logbookDataJsonBean.getData().getVpd().getMin().getNight());
            }

            // pH is a single-value metric, so only the all slots are read.
            if (logbookDataJsonBean.getData().getSolutionPH() != null) {
                et_solu_ph_average.setText(logbookDataJsonBean.getData().getSolutionPH().getAverage().getAll() + "");
            }

            if (logbookDataJsonBean.getData().getSolutionPH() != null) {
                et_solu_ph_max.setText(logbookDataJsonBean.getData().getSolutionPH().getMax().getAll() + "");
            }

            if (logbookDataJsonBean.getData().getSolutionPH() != null) {
                et_solu_ph_min.setText(logbookDataJsonBean.getData().getSolutionPH().getMin().getAll() + "");
            }

            // getAll returns a boxed number, and floatValue narrows it for ToolUtils.mSToPPM when
            // the preferred unit is ppm. The mS/cm branch shows the stored number's text.
            if (logbookDataJsonBean.getData().getSolutionEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_solu_ec_average.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getSolutionEC().getAverage().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_solu_ec_average.setText(logbookDataJsonBean.getData().getSolutionEC().getAverage().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getSolutionEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_solu_ec_max.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getSolutionEC().getMax().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_solu_ec_max.setText(logbookDataJsonBean.getData().getSolutionEC().getMax().getAll() + "");
                        break;

                }

            }

            if (logbookDataJsonBean.getData().getSolutionEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_solu_ec_min.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getSolutionEC().getMin().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_solu_ec_min.setText(logbookDataJsonBean.getData().getSolutionEC().getMin().getAll() + "");
                        break;
                }

            }

            // Solution temperature uses the float overload of ToolUtils.FToC on the all slot,
            // while air temperature passes day and night values from the getters directly.
            if (logbookDataJsonBean.getData().getSolutionTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_solu_temp_average.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getSolutionTemp().getAverage().getAll().floatValue()));
                        break;
                    case "F":
                        et_solu_temp_average.setText(logbookDataJsonBean.getData().getSolutionTemp().getAverage().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getSolutionTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_solu_temp_max.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getSolutionTemp().getMax().getAll().floatValue()));
                        break;
                    case "F":
                        et_solu_temp_max.setText(logbookDataJsonBean.getData().getSolutionTemp().getMax().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getSolutionTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_solu_temp_min.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getSolutionTemp().getMin().getAll().floatValue()));
                        break;
                    case "F":
                        et_solu_temp_min.setText(logbookDataJsonBean.getData().getSolutionTemp().getMin().getAll() + "");
                        break;
                }

            }

            // Medium EC is loaded like solution EC: converted for ppm, shown as stored for mS/cm.
            if (logbookDataJsonBean.getData().getMediumEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_med_ec_average.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getMediumEC().getAverage().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_med_ec_average.setText(logbookDataJsonBean.getData().getMediumEC().getAverage().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getMediumEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_med_ec_max.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getMediumEC().getMax().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_med_ec_max.setText(logbookDataJsonBean.getData().getMediumEC().getMax().getAll() + "");
                        break;

                }

            }

            if (logbookDataJsonBean.getData().getMediumEC() != null) {
                switch (unitList.get(1)) {
                    case "ppm":
                        et_med_ec_min.setText(ToolUtils.mSToPPM(logbookDataJsonBean.getData().getMediumEC().getMin().getAll().floatValue()));
                        break;
                    case "mS/cm":
                        et_med_ec_min.setText(logbookDataJsonBean.getData().getMediumEC().getMin().getAll() + "");
                        break;
                }

            }

            // Medium temperature is loaded like solution temperature, switching on unitList entry
            // 0.
            if (logbookDataJsonBean.getData().getMediumTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_med_temp_average.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getMediumTemp().getAverage().getAll().floatValue()));
                        break;
                    case "F":
                        et_med_temp_average.setText(logbookDataJsonBean.getData().getMediumTemp().getAverage().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getMediumTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_med_temp_max.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getMediumTemp().getMax().getAll().floatValue()));
                        break;
                    case "F":
                        et_med_temp_max.setText(logbookDataJsonBean.getData().getMediumTemp().getMax().getAll() + "");
                        break;
                }

            }

            if (logbookDataJsonBean.getData().getMediumTemp() != null) {
                switch (unitList.get(0)) {
                    case "C":
                        et_med_temp_min.setText(ToolUtils.FToC(logbookDataJsonBean.getData().getMediumTemp().getMin().getAll().floatValue()));
                        break;
                    case "F":
                        et_med_temp_min.setText(logbookDataJsonBean.getData().getMediumTemp().getMin().getAll() + "");
                        break;
                }

            }
            // Moisture values are shown as stored, with no unit choice.
            if (logbookDataJsonBean.getData().getMediumMoisture() != null) {
                et_med_moi_average.setText(logbookDataJsonBean.getData().getMediumMoisture().getAverage().getAll() + "");
            }

            if (logbookDataJsonBean.getData().getMediumMoisture() != null) {
                et_med_moi_max.setText(logbookDataJsonBean.getData().getMediumMoisture().getMax().getAll() + "");
            }

            if (logbookDataJsonBean.getData().getMediumMoisture() != null) {
                et_med_moi_min.setText(logbookDataJsonBean.getData().getMediumMoisture().getMin().getAll() + "");
            }

        }

    }

    /**
     * 由于连接硬件端设置不可操作状态
     *
     * @param isEnable true可操作||false不可操作
     */
    private void setHydroEditTextEnable(boolean isEnable) {
        // Sets focusability on all forty-eight metric fields and none of the four outcome fields.
        // Only initData calls it, once, before the watchers exist.
        et_temperature_day_average.setFocusable(isEnable);
        et_temperature_day_max.setFocusable(isEnable);
        et_temperature_day_min.setFocusable(isEnable);
        et_temperature_night_average.setFocusable(isEnable);
        et_temperature_night_max.setFocusable(isEnable);
        et_temperature_night_min.setFocusable(isEnable);
        et_humid_day_average.setFocusable(isEnable);
        et_humid_day_max.setFocusable(isEnable);
        et_humid_day_min.setFocusable(isEnable);
        et_humid_night_average.setFocusable(isEnable);
        et_humid_night_max.setFocusable(isEnable);
        et_humid_night_min.setFocusable(isEnable);
        et_co2_day_average.setFocusable(isEnable);
        et_co2_day_max.setFocusable(isEnable);
        et_co2_day_min.setFocusable(isEnable);
        et_co2_night_average.setFocusable(isEnable);
        et_co2_night_max.setFocusable(isEnable);
        et_co2_night_min.setFocusable(isEnable);
        et_light_day_average.setFocusable(isEnable);
        et_light_day_max.setFocusable(isEnable);
        et_light_day_min.setFocusable(isEnable);
        et_light_night_average.setFocusable(isEnable);
        et_light_night_max.setFocusable(isEnable);
        et_light_night_min.setFocusable(isEnable);
        et_vpd_day_average.setFocusable(isEnable);
        et_vpd_day_max.setFocusable(isEnable);
        et_vpd_day_min.setFocusable(isEnable);
        et_vpd_night_average.setFocusable(isEnable);
        et_vpd_night_max.setFocusable(isEnable);
        et_vpd_night_min.setFocusable(isEnable);
        et_solu_ph_average.setFocusable(isEnable);
        et_solu_ph_max.setFocusable(isEnable);
        et_solu_ph_min.setFocusable(isEnable);
        et_solu_ec_average.setFocusable(isEnable);
        et_solu_ec_max.setFocusable(isEnable);
        et_solu_ec_min.setFocusable(isEnable);
        et_solu_temp_average.setFocusable(isEnable);
        et_solu_temp_max.setFocusable(isEnable);
        et_solu_temp_min.setFocusable(isEnable);
        et_med_ec_average.setFocusable(isEnable);
        et_med_ec_max.setFocusable(isEnable);
        et_med_ec_min.setFocusable(isEnable);
        et_med_temp_average.setFocusable(isEnable);
        et_med_temp_max.setFocusable(isEnable);
        et_med_temp_min.setFocusable(isEnable);
        et_med_moi_average.setFocusable(isEnable);
        et_med_moi_max.setFocusable(isEnable);
        et_med_moi_min.setFocusable(isEnable);
    }
}
