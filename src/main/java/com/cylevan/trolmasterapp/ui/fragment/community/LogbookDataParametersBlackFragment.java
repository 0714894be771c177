/*
 * Shows a logbook entry's grow parameters in one of two layouts, picked by the isClose flag of a
 * LogbookDataJsonBean passed in the fragment arguments. onViewCreated binds the views, fills them
 * from the bean, and only then attaches listeners, so loading the data never triggers them. In the
 * closed layout, changes to the area, plant count and dry weight fields recompute three ratio
 * texts, and two spinners rewrite the matching unit labels. In the other layout, a change to any
 * environment or nutrient field rebuilds that group's DTO, serializes it with Gson, and stores the
 * JSON string in setMap under a fixed key.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.community.LogbookDataParametersBlackCloseSpinnerAdapter;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookShareStagesJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Must be created with an arguments Bundle that holds a Serializable LogbookDataJsonBean under the
 * key LogbookDataJsonBean. initData casts that value without a type check, so a missing bundle, a
 * missing key or another type stops the screen before anything is shown.
 */
public class LogbookDataParametersBlackFragment extends Fragment {

    /**
     * Container for the environment and nutrient fields. initData makes it visible when isClose is
     * anything but 1 and hides it when isClose is 1, the reverse of ll_close.
     */
    private LinearLayout ll_defult;
    /**
     * Declared as TextView, which is enough because the code only reads text, sets text, changes
     * focusability and adds TextWatchers. The last row holds the outcome inputs et_grow, et_no,
     * et_wet and et_dry plus the ratio views tv_dry_grow, tv_dry_no and tv_no_grow. et_wet gets no
     * watcher, so its value never enters a ratio.
     */
    private TextView et_temperature_day_average,//日间温度：平均
            et_temperature_day_max,//日间温度：最大
            et_temperature_day_min,//日间温度：最小
            et_temperature_night_average,//夜间温度：平均
            et_temperature_night_max,//夜间温度：最大
            et_temperature_night_min,//夜间温度：最小

    et_humid_day_average,//日间湿度：平均
            et_humid_day_max,//日间湿度：最大
            et_humid_day_min,//日间湿度：最小
            et_humid_night_average,//夜间湿度：平均
            et_humid_night_max,//夜间湿度：最大
            et_humid_night_min,//夜间湿度：最小

    et_co2_day_average,//二氧化碳：平均
            et_co2_day_max,//二氧化碳：最大
            et_co2_day_min,//二氧化碳：最小
            et_co2_night_average,//二氧化碳：平均
            et_co2_night_max,//二氧化碳：最大
            et_co2_night_min,//二氧化碳：最小

    et_light_day_average,//光线：平均
            et_light_day_max,//光线：最大
            et_light_day_min,//光线：最小
            et_light_night_average,//光线：平均
            et_light_night_max,//光线：最大
            et_light_night_min,//光线：最小

    et_vpd_day_average,//VPD：平均
            et_vpd_day_max,//VPD：最大
            et_vpd_day_min,//VPD：最小
            et_vpd_night_average,//VPD：平均
            et_vpd_night_max,//VPD：最大
            et_vpd_night_min,//VPD：最小

    et_solu_ph_average,//营养液ph：平均
            et_solu_ph_max,//营养液ph：最大
            et_solu_ph_min,//营养液ph：最小

    et_solu_ec_average,//营养液ec：平均
            et_solu_ec_max,//营养液ec：最大
            et_solu_ec_min,//营养液ec：最小

    et_solu_temp_average,//营养液温度：平均
            et_solu_temp_max,//营养液温度：最大
            et_solu_temp_min,//营养液温度：最小

    et_med_ec_average,//介质ec：平均
            et_med_ec_max,//介质ec：最大
            et_med_ec_min,//介质ec：最小

    et_med_temp_average,//介质温度：平均
            et_med_temp_max,//介质温度：最大
            et_med_temp_min,//介质温度：最小

    et_med_moi_average,//介质湿度：平均
            et_med_moi_max,//介质湿度：最大
            et_med_moi_min,//介质湿度：最小

    et_grow,et_no,et_wet,et_dry,
            tv_dry_grow,tv_dry_no,tv_no_grow;
    /**
     * Unit labels paired with the three ratio views. initData first fills them from the bean's
     * outcome units, and setUnit rewrites all three whenever spinner_grow or spinner_dry reports a
     * selection.
     */
    private TextView tv_dry_grow_unit,tv_dry_no_unit,tv_no_grow_unit;
    /**
     * Container for the outcome inputs, spinners and ratios. It is visible only when isClose
     * equals 1.
     */
    private LinearLayout ll_close;
    /**
     * spinner_wet and spinner_dry are given the same adapter instance over dryList. Only
     * spinner_grow and spinner_dry get selection listeners, so the wet unit choice changes no
     * label.
     */
    private Spinner spinner_grow,spinner_wet,spinner_dry;
    /**
     * Area units in a fixed order, m² at position 0 and ft² at position 1. setUnit reads this list
     * by spinner position, and initData selects spinner_grow by the same positions, so both depend
     * on this order.
     */
    private ArrayList<String> growList = new ArrayList<>();
    /**
     * Weight units in a fixed order, oz at position 0 and g at position 1. The cases in setUnit
     * and the wet and dry selection switches in initData match these strings and positions.
     */
    private ArrayList<String> dryList = new ArrayList<>();

    /**
     * Maps a group key such as temperature or mediumEC to the JSON string of that group. Each set
     * method puts only its own key and replaces the earlier value, so the map holds at most one
     * entry per group, eleven in all.
     */
    private HashMap<String, Object> setMap = new HashMap<>();

    /**
     * Because the constructor takes no parameters, the bean has to arrive through the arguments
     * Bundle before the view is created.
     */
    public LogbookDataParametersBlackFragment() {
        // Required empty public constructor
    }

    /**
     * Nothing is restored from savedInstanceState here. All content is rebuilt from the arguments
     * once the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the root's layout parameters resolve
        // against it.
        return inflater.inflate(R.layout.fragment_logbook_data_parameters_black, container, false);
    }

    /**
     * The order matters. initView binds every field through getView(), which is non-null only once
     * the view exists. initData then sets text while no watcher is attached, and initClick
     * attaches the watchers last. Swapping the last two would run every watcher during loading and
     * fill setMap with the loaded values before the user changed anything.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initClick();
    }

    /**
     * Only the base behaviour runs here. setMap is neither written nor cleared on pause, so the
     * gathered JSON stays in the fragment instance.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Attaches every listener the fragment uses. Three dedicated watchers handle the outcome
     * fields, and two spinner listeners relabel units. Twelve shared watchers, two of them for
     * medium moisture, cover the eleven measurement groups, and each one serializes its whole
     * group into setMap on a change.
     */
    private void initClick() {
        // et_grow is the divisor of both ratios it touches: dry weight over grow and plant count
        // over grow.
        et_grow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the area clears both ratios that divide by it. tv_dry_no does not use
                // the area, so it keeps its value.
                if (s.toString().equals("")) {
                    tv_dry_grow.setText("");
                    tv_no_grow.setText("");
                } else {
                    // Float.parseFloat throws NumberFormatException on text it rejects, such as a
                    // lone minus sign or a dot while typing. The exception is swallowed and the
                    // ratio views keep their last text. If the first division succeeds and the
                    // second field fails to parse, only the first ratio is updated.
                    try {
                    // Worked example: et_dry 12 and et_grow 4 give 12f / 4f = 3.0, shown as "3.0"
                    // by String.valueOf(float). A grow value of 0 throws nothing, because float
                    // division yields Infinity, or NaN when the numerator is also 0, and that text
                    // is shown.
                    if (!et_dry.getText().toString().equals(""))
                        tv_dry_grow.setText(String.valueOf(Float.parseFloat(et_dry.getText().toString()) /
                                Float.parseFloat(s.toString())));
                    // Plant count per area: et_no 20 with et_grow 4 gives 20f / 4f, shown as
                    // "5.0". An empty et_no skips this ratio and leaves tv_no_grow as it was.
                    if (!et_no.getText().toString().equals(""))
                        tv_no_grow.setText(String.valueOf(Float.parseFloat(et_no.getText().toString()) /
                                Float.parseFloat(s.toString())));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        // et_no is the numerator of plant count per area and the divisor of dry weight per plant,
        // so the two divisions below put it on opposite sides.
        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the two ratios that use the plant count are cleared. tv_dry_grow depends
                // only on dry weight and area, so it is left unchanged.
                if (s.toString().equals("")) {
                    tv_no_grow.setText("");
                    tv_dry_no.setText("");
                } else {
                    try {
                    // Dry weight per plant: et_dry 12 with et_no 20 gives 12f / 20f, shown as
                    // "0.6". The typed plant count is the divisor here.
                    if (!et_dry.getText().toString().equals(""))
                        tv_dry_no.setText(String.valueOf(Float.parseFloat(et_dry.getText().toString()) /
                                Float.parseFloat(s.toString())));
                    // Here the typed plant count is the numerator and et_grow the divisor. This
                    // matches the division in the et_grow watcher, so tv_no_grow ends up the same
                    // whichever of the two fields changed last.
                    if (!et_grow.getText().toString().equals(""))
                        tv_no_grow.setText(String.valueOf(Float.parseFloat(s.toString()) /
                                Float.parseFloat(et_grow.getText().toString())));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        // et_dry is the numerator of both ratios it touches. An empty area or plant count field
        // only skips the matching division.
        et_dry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing dry weight clears the two ratios built from it. tv_no_grow does not use
                // dry weight and is kept.
                if (s.toString().equals("")) {
                    tv_dry_grow.setText("");
                    tv_dry_no.setText("");
                } else {
                    try {
                    // Dry weight per area: et_dry 9 with et_grow 3 gives "3.0". The same division
                    // appears in the et_grow watcher, so both paths write identical text for the
                    // same inputs.
                    if (!et_grow.getText().toString().equals(""))
                        tv_dry_grow.setText(String.valueOf(Float.parseFloat(s.toString()) /
                                Float.parseFloat(et_grow.getText().toString())));
                    // Dry weight per plant: et_dry 9 with et_no 6 gives 9f / 6f, shown as "1.5".
                    if (!et_no.getText().toString().equals(""))
                        tv_dry_no.setText(String.valueOf(Float.parseFloat(s.toString()) /
                                Float.parseFloat(et_no.getText().toString())));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        // Changing the area unit only relabels units through setUnit. The numbers in et_grow and
        // in the ratio views are not converted between m² and ft².
        spinner_grow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setUnit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The dry weight unit triggers the same relabelling. The typed dry weight and the ratios
        // keep their numbers when switching between oz and g.
        spinner_dry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                setUnit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // One watcher object serves all six temperature fields. It does not know which field
        // changed, so setTemperature re-reads all six on every change and stores a complete
        // snapshot.
        TextWatcher temperature = new TextWatcher() {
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
        };
        // Shared by the six humidity fields. Any change re-reads day and night average, max and
        // min through setHumid.
        TextWatcher humid = new TextWatcher() {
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
        };
        // Shared by the six CO2 fields. Each change rebuilds the full CO2 JSON under the co2 key.
        TextWatcher co2 = new TextWatcher() {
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
        };
        // Shared by the six light fields. setLight rebuilds day and night average, max and min
        // together.
        TextWatcher light = new TextWatcher() {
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
        };
        // Shared by the six VPD fields through setVPD. As in the groups above, the all slot stays
        // "0".
        TextWatcher vpd = new TextWatcher() {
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
        };
        // Shared by the three solution pH fields. Unlike the day and night groups, these three
        // fields feed the all slot of each DTO.
        TextWatcher solutionPh = new TextWatcher() {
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
        };
        // Solution EC watcher for its three fields. Each change writes the whole group under the
        // solutionEC key.
        TextWatcher solutionEc = new TextWatcher() {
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
        };
        // Solution temperature watcher for its three fields, writing the solutionTemp key.
        TextWatcher solutionTemp = new TextWatcher() {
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
        };
        // Medium EC watcher for its three fields, writing the mediumEC key.
        TextWatcher mediumEC = new TextWatcher() {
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
        };
        // Medium temperature watcher for its three fields, writing the mediumTemp key.
        TextWatcher mediumTemp = new TextWatcher() {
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
        };
        // The average field updates while typing, max and min after the edit
        TextWatcher mediumMoisture = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // By the time onTextChanged runs, the new characters are already in the field, so
            // setMediumMoisture reads the updated average rather than the old one.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setMediumMoisture();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Second medium moisture watcher. Both watchers call the same method, so the stored JSON
        // always reflects all three fields, whichever one changed.
        TextWatcher mediumMoistureAfter = new TextWatcher() {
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
        };
        // Each field in a group gets the same watcher instance. A TextView keeps its own list of
        // watchers, so one instance may be registered on many views.
        et_temperature_day_average.addTextChangedListener(temperature);
        et_temperature_day_max.addTextChangedListener(temperature);
        et_temperature_day_min.addTextChangedListener(temperature);
        et_temperature_night_average.addTextChangedListener(temperature);
        et_temperature_night_max.addTextChangedListener(temperature);
        et_temperature_night_min.addTextChangedListener(temperature);

        et_humid_day_average.addTextChangedListener(humid);
        et_humid_day_max.addTextChangedListener(humid);
        et_humid_day_min.addTextChangedListener(humid);
        et_humid_night_average.addTextChangedListener(humid);
        et_humid_night_max.addTextChangedListener(humid);
        et_humid_night_min.addTextChangedListener(humid);

        et_co2_day_average.addTextChangedListener(co2);
        et_co2_day_max.addTextChangedListener(co2);
        et_co2_day_min.addTextChangedListener(co2);
        et_co2_night_average.addTextChangedListener(co2);
        et_co2_night_max.addTextChangedListener(co2);
        et_co2_night_min.addTextChangedListener(co2);

        et_light_day_average.addTextChangedListener(light);
        et_light_day_max.addTextChangedListener(light);
        et_light_day_min.addTextChangedListener(light);
        et_light_night_average.addTextChangedListener(light);
        et_light_night_max.addTextChangedListener(light);
        et_light_night_min.addTextChangedListener(light);

        et_vpd_day_average.addTextChangedListener(vpd);
        et_vpd_day_max.addTextChangedListener(vpd);
        et_vpd_day_min.addTextChangedListener(vpd);
        et_vpd_night_average.addTextChangedListener(vpd);
        et_vpd_night_max.addTextChangedListener(vpd);
        et_vpd_night_min.addTextChangedListener(vpd);

        // The nutrient and medium groups have three fields each, with no day or night split,
        // matching the all-only layout their set methods write.
        et_solu_ph_average.addTextChangedListener(solutionPh);
        et_solu_ph_max.addTextChangedListener(solutionPh);
        et_solu_ph_min.addTextChangedListener(solutionPh);

        et_solu_ec_average.addTextChangedListener(solutionEc);
        et_solu_ec_max.addTextChangedListener(solutionEc);
        et_solu_ec_min.addTextChangedListener(solutionEc);

        et_solu_temp_average.addTextChangedListener(solutionTemp);
        et_solu_temp_max.addTextChangedListener(solutionTemp);
        et_solu_temp_min.addTextChangedListener(solutionTemp);

        et_med_ec_average.addTextChangedListener(mediumEC);
        et_med_ec_max.addTextChangedListener(mediumEC);
        et_med_ec_min.addTextChangedListener(mediumEC);

        et_med_temp_average.addTextChangedListener(mediumTemp);
        et_med_temp_max.addTextChangedListener(mediumTemp);
        et_med_temp_min.addTextChangedListener(mediumTemp);

        et_med_moi_average.addTextChangedListener(mediumMoisture);
        et_med_moi_max.addTextChangedListener(mediumMoistureAfter);
        et_med_moi_min.addTextChangedListener(mediumMoistureAfter);
    }

    /**
     * Builds a fresh TemperatureDTO tree from the six fields and replaces the temperature entry in
     * setMap. The text goes in raw, without parsing, so an empty field is stored as an empty
     * string and non-numeric text reaches the JSON unchanged.
     */
    private void setTemperature() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO temperatureDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.AverageDTO temperatureAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MaxDTO temperatureMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MinDTO temperatureMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.TemperatureDTO.MinDTO();
        temperatureAverageDTO.setDay(et_temperature_day_average.getText().toString());
        temperatureAverageDTO.setNight(et_temperature_night_average.getText().toString());
        // For a day and night group the all slot is fixed to "0". The solution and medium methods
        // further down do the reverse, fixing day and night to "0" and filling all.
        temperatureAverageDTO.setAll("0");
        temperatureMaxDTO.setDay(et_temperature_day_max.getText().toString());
        temperatureMaxDTO.setNight(et_temperature_night_max.getText().toString());
        temperatureMaxDTO.setAll("0");
        temperatureMinDTO.setDay(et_temperature_day_min.getText().toString());
        temperatureMinDTO.setNight(et_temperature_night_min.getText().toString());
        temperatureMinDTO.setAll("0");
        temperatureDTO.setAverage(temperatureAverageDTO);
        temperatureDTO.setMax(temperatureMaxDTO);
        temperatureDTO.setMin(temperatureMinDTO);
        // A new Gson instance serializes the DTO tree by its field names into one JSON string. No
        // other state is involved, so calling this repeatedly with the same text gives the same
        // string.
        String temperatureData = new Gson().toJson(temperatureDTO);
        // Stored as the JSON string, not as the DTO, so each later put for this key replaces the
        // whole group at once.
        setMap.put("temperature", temperatureData);
    }

    /**
     * Same shape as setTemperature for the six humidity fields. Day and night text go in
     * unchanged, all is "0", and the JSON is stored under humid.
     */
    private void setHumid() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO humidDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.AverageDTO humidAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MaxDTO humidMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MinDTO humidMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.HumidDTO.MinDTO();
        humidAverageDTO.setDay(et_humid_day_average.getText().toString());
        humidAverageDTO.setNight(et_humid_night_average.getText().toString());
        humidAverageDTO.setAll("0");
        humidMaxDTO.setDay(et_humid_day_max.getText().toString());
        humidMaxDTO.setNight(et_humid_night_max.getText().toString());
        humidMaxDTO.setAll("0");
        humidMinDTO.setDay(et_humid_day_min.getText().toString());
        humidMinDTO.setNight(et_humid_night_min.getText().toString());
        humidMinDTO.setAll("0");
        humidDTO.setAverage(humidAverageDTO);
        humidDTO.setMax(humidMaxDTO);
        humidDTO.setMin(humidMinDTO);
        String humidData = new Gson().toJson(humidDTO);
        setMap.put("humid", humidData);
    }

    /**
     * Same shape for CO2, stored under co2. Day and night text go in raw and all is fixed to "0".
     */
    private void setCO2() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO co2DTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.AverageDTO co2AverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MaxDTO co2MaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MinDTO co2MinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.Co2DTO.MinDTO();
        co2AverageDTO.setDay(et_co2_day_average.getText().toString());
        co2AverageDTO.setNight(et_co2_night_average.getText().toString());
        co2AverageDTO.setAll("0");
        co2MaxDTO.setDay(et_co2_day_max.getText().toString());
        co2MaxDTO.setNight(et_co2_night_max.getText().toString());
        co2MaxDTO.setAll("0");
        co2MinDTO.setDay(et_co2_day_min.getText().toString());
        co2MinDTO.setNight(et_co2_night_min.getText().toString());
        co2MinDTO.setAll("0");
        co2DTO.setAverage(co2AverageDTO);
        co2DTO.setMax(co2MaxDTO);
        co2DTO.setMin(co2MinDTO);
        String co2Data = new Gson().toJson(co2DTO);
        setMap.put("co2", co2Data);
    }

    /**
     * Same shape for light, stored under light. The loading code in initData reads these values
     * back into the same six fields.
     */
    private void setLight() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO lightDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.AverageDTO lightAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MaxDTO lightMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MinDTO lightMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.LightDTO.MinDTO();
        lightAverageDTO.setDay(et_light_day_average.getText().toString());
        lightAverageDTO.setNight(et_light_night_average.getText().toString());
        lightAverageDTO.setAll("0");
        lightMaxDTO.setDay(et_light_day_max.getText().toString());
        lightMaxDTO.setNight(et_light_night_max.getText().toString());
        lightMaxDTO.setAll("0");
        lightMinDTO.setDay(et_light_day_min.getText().toString());
        lightMinDTO.setNight(et_light_night_min.getText().toString());
        lightMinDTO.setAll("0");
        lightDTO.setAverage(lightAverageDTO);
        lightDTO.setMax(lightMaxDTO);
        lightDTO.setMin(lightMinDTO);
        String lightData = new Gson().toJson(lightDTO);
        setMap.put("light", lightData);
    }

    /**
     * Same shape for VPD, stored under vpd. It reads all six fields each time it runs.
     */
    private void setVPD() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO vpdDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.AverageDTO vpdAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MaxDTO vpdMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MinDTO vpdMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.VpdDTO.MinDTO();
        vpdAverageDTO.setDay(et_vpd_day_average.getText().toString());
        vpdAverageDTO.setNight(et_vpd_night_average.getText().toString());
        vpdAverageDTO.setAll("0");
        vpdMaxDTO.setDay(et_vpd_day_max.getText().toString());
        vpdMaxDTO.setNight(et_vpd_night_max.getText().toString());
        vpdMaxDTO.setAll("0");
        vpdMinDTO.setDay(et_vpd_day_min.getText().toString());
        vpdMinDTO.setNight(et_vpd_night_min.getText().toString());
        vpdMinDTO.setAll("0");
        vpdDTO.setAverage(vpdAverageDTO);
        vpdDTO.setMax(vpdMaxDTO);
        vpdDTO.setMin(vpdMinDTO);
        String vpdData = new Gson().toJson(vpdDTO);
        setMap.put("vpd", vpdData);
    }

    /**
     * Single-value group: day and night are fixed to "0", and the three fields fill all for
     * average, max and min. The key is spelled solutionPH, in that case, which differs from the
     * method name.
     */
    private void setSolutionPh() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO solutionPHDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.AverageDTO solutionPHAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MaxDTO solutionPHMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MinDTO solutionPHMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionPHDTO.MinDTO();
        solutionPHAverageDTO.setDay("0");
        solutionPHAverageDTO.setNight("0");
        solutionPHAverageDTO.setAll(et_solu_ph_average.getText().toString());
        solutionPHMaxDTO.setDay("0");
        solutionPHMaxDTO.setNight("0");
        solutionPHMaxDTO.setAll(et_solu_ph_max.getText().toString());
        solutionPHMinDTO.setDay("0");
        solutionPHMinDTO.setNight("0");
        solutionPHMinDTO.setAll(et_solu_ph_min.getText().toString());
        solutionPHDTO.setAverage(solutionPHAverageDTO);
        solutionPHDTO.setMax(solutionPHMaxDTO);
        solutionPHDTO.setMin(solutionPHMinDTO);
        String solutionPHData = new Gson().toJson(solutionPHDTO);
        setMap.put("solutionPH", solutionPHData);
    }

    /**
     * Single-value group for solution EC. Its three fields fill all, and the JSON is stored under
     * solutionEC.
     */
    private void setSolutionEC() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO solutionECDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.AverageDTO solutionECAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MaxDTO solutionECMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MinDTO solutionECMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionECDTO.MinDTO();
        solutionECAverageDTO.setDay("0");
        solutionECAverageDTO.setNight("0");
        solutionECAverageDTO.setAll(et_solu_ec_average.getText().toString());
        solutionECMaxDTO.setDay("0");
        solutionECMaxDTO.setNight("0");
        solutionECMaxDTO.setAll(et_solu_ec_max.getText().toString());
        solutionECMinDTO.setDay("0");
        solutionECMinDTO.setNight("0");
        solutionECMinDTO.setAll(et_solu_ec_min.getText().toString());
        solutionECDTO.setAverage(solutionECAverageDTO);
        solutionECDTO.setMax(solutionECMaxDTO);
        solutionECDTO.setMin(solutionECMinDTO);
        String solutionECData = new Gson().toJson(solutionECDTO);
        setMap.put("solutionEC", solutionECData);
    }

    /**
     * Single-value group for solution temperature. Its three fields fill all, and the JSON is
     * stored under solutionTemp.
     */
    private void setSolutionTemp() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO solutionTempDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.AverageDTO solutionTempAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MaxDTO solutionTempMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MinDTO solutionTempMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.SolutionTempDTO.MinDTO();
        solutionTempAverageDTO.setDay("0");
        solutionTempAverageDTO.setNight("0");
        solutionTempAverageDTO.setAll(et_solu_temp_average.getText().toString());
        solutionTempMaxDTO.setDay("0");
        solutionTempMaxDTO.setNight("0");
        solutionTempMaxDTO.setAll(et_solu_temp_max.getText().toString());
        solutionTempMinDTO.setDay("0");
        solutionTempMinDTO.setNight("0");
        solutionTempMinDTO.setAll(et_solu_temp_min.getText().toString());
        solutionTempDTO.setAverage(solutionTempAverageDTO);
        solutionTempDTO.setMax(solutionTempMaxDTO);
        solutionTempDTO.setMin(solutionTempMinDTO);
        String solutionTempData = new Gson().toJson(solutionTempDTO);
        setMap.put("solutionTemp", solutionTempData);
    }

    /**
     * Single-value group for medium EC. Its three fields fill all, and the JSON is stored under
     * mediumEC.
     */
    private void setMediumEC() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO mediumECDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.AverageDTO mediumECAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MaxDTO mediumECMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MinDTO mediumECMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumECDTO.MinDTO();
        mediumECAverageDTO.setDay("0");
        mediumECAverageDTO.setNight("0");
        mediumECAverageDTO.setAll(et_med_ec_average.getText().toString());
        mediumECMaxDTO.setDay("0");
        mediumECMaxDTO.setNight("0");
        mediumECMaxDTO.setAll(et_med_ec_max.getText().toString());
        mediumECMinDTO.setDay("0");
        mediumECMinDTO.setNight("0");
        mediumECMinDTO.setAll(et_med_ec_min.getText().toString());
        mediumECDTO.setAverage(mediumECAverageDTO);
        mediumECDTO.setMax(mediumECMaxDTO);
        mediumECDTO.setMin(mediumECMinDTO);
        String mediumECData = new Gson().toJson(mediumECDTO);
        setMap.put("mediumEC", mediumECData);
    }

    /**
     * Single-value group for medium temperature. Its three fields fill all, and the JSON is stored
     * under mediumTemp.
     */
    private void setMediumTemp() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO mediumTempDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.AverageDTO mediumTempAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MaxDTO mediumTempMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MinDTO mediumTempMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumTempDTO.MinDTO();
        mediumTempAverageDTO.setDay("0");
        mediumTempAverageDTO.setNight("0");
        mediumTempAverageDTO.setAll(et_med_temp_average.getText().toString());
        mediumTempMaxDTO.setDay("0");
        mediumTempMaxDTO.setNight("0");
        mediumTempMaxDTO.setAll(et_med_temp_max.getText().toString());
        mediumTempMinDTO.setDay("0");
        mediumTempMinDTO.setNight("0");
        mediumTempMinDTO.setAll(et_med_temp_min.getText().toString());
        mediumTempDTO.setAverage(mediumTempAverageDTO);
        mediumTempDTO.setMax(mediumTempMaxDTO);
        mediumTempDTO.setMin(mediumTempMinDTO);
        String mediumTemperatureData = new Gson().toJson(mediumTempDTO);
        setMap.put("mediumTemp", mediumTemperatureData);
    }

    /**
     * Called from two watchers, one reacting in onTextChanged and one in afterTextChanged. Both
     * paths build the same JSON from the current text of the three fields and store it under
     * mediumMoisture.
     */
    private void setMediumMoisture() {
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO mediumMoistureDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.AverageDTO mediumMoistureAverageDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.AverageDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MaxDTO mediumMoistureMaxDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MaxDTO();
        LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MinDTO mediumMoistureMinDTO = new LogbookShareStagesJsonBean.DataDTO.ShareDataDTO.MediumMoistureDTO.MinDTO();
        mediumMoistureAverageDTO.setDay("0");
        mediumMoistureAverageDTO.setNight("0");
        mediumMoistureAverageDTO.setAll(et_med_moi_average.getText().toString());
        mediumMoistureMaxDTO.setDay("0");
        mediumMoistureMaxDTO.setNight("0");
        mediumMoistureMaxDTO.setAll(et_med_moi_max.getText().toString());
        mediumMoistureMinDTO.setDay("0");
        mediumMoistureMinDTO.setNight("0");
        mediumMoistureMinDTO.setAll(et_med_moi_min.getText().toString());
        mediumMoistureDTO.setAverage(mediumMoistureAverageDTO);
        mediumMoistureDTO.setMax(mediumMoistureMaxDTO);
        mediumMoistureDTO.setMin(mediumMoistureMinDTO);
        String mediumMoistureData = new Gson().toJson(mediumMoistureDTO);
        setMap.put("mediumMoisture", mediumMoistureData);
    }

    /**
     * Rebuilds the three unit labels from the current spinner positions. Example: dry g with grow
     * ft² gives "gram/ft²", "gram/plant" and "plant/ft²". Dry oz with grow m² gives "oz/m²",
     * "oz/plant" and "plant/m²".
     */
    private void setUnit() {
        // The spinner position indexes straight into dryList. This works because spinner_dry's
        // adapter is built over that same list in initData, so positions and entries line up.
        switch (dryList.get(spinner_dry.getSelectedItemPosition())) {
            case "oz":
                tv_dry_grow_unit.setText(dryList.get(spinner_dry.getSelectedItemPosition()) +
                        "/" + growList.get(spinner_grow.getSelectedItemPosition()));
                tv_dry_no_unit.setText(dryList.get(spinner_dry.getSelectedItemPosition()) + "/plant");
                break;
            // The g case spells the unit out as gram instead of reusing the list entry, so after a
            // selection the label reads gram/... rather than g/... .
            case "g":
                tv_dry_grow_unit.setText("gram/" +
                        growList.get(spinner_grow.getSelectedItemPosition()));
                tv_dry_no_unit.setText("gram/plant");
                break;
        }
        // Placed outside the switch so the plant-per-area label is refreshed for either weight
        // unit, using only the area spinner.
        tv_no_grow_unit.setText("plant/" + growList.get(spinner_grow.getSelectedItemPosition()));
    }

    /**
     * Runs from onViewCreated, after onCreateView, so getView() is non-null here. Every id must exist in
     * fragment_logbook_data_parameters_black, or the later calls on these fields fail.
     */
    private void initView() {
        ll_defult = getView().findViewById(R.id.ll_defult);

        et_temperature_day_average = getView().findViewById(R.id.et_temperature_day_average);
        et_temperature_day_max = getView().findViewById(R.id.et_temperature_day_max);
        et_temperature_day_min = getView().findViewById(R.id.et_temperature_day_min);
        et_temperature_night_average = getView().findViewById(R.id.et_temperature_night_average);
        et_temperature_night_max = getView().findViewById(R.id.et_temperature_night_max);
        et_temperature_night_min = getView().findViewById(R.id.et_temperature_night_min);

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
        et_med_moi_average = getView().findViewById(R.id.et_med_moi_average);
        et_med_moi_max = getView().findViewById(R.id.et_med_moi_max);
        et_med_moi_min = getView().findViewById(R.id.et_med_moi_min);

        // Outcome views follow: the four input fields, the three spinners, the three ratio views
        // and their three unit labels, all used only in the closed layout.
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
     * Reads the bean from the arguments and fills one of the two layouts. Precondition: arguments
     * exist and hold the bean under the key LogbookDataJsonBean. Otherwise getArguments() returns
     * null or the cast fails, and nothing is shown.
     */
    private void initData() {
        LogbookDataJsonBean logbookDataJsonBean =
                (LogbookDataJsonBean) getArguments().getSerializable("LogbookDataJsonBean");
        // The unit lists are filled before the adapters are built, so each spinner shows two
        // entries. setUnit later reads the same lists by position.
        growList.add("m²");
        growList.add("ft²");
        dryList.add("oz");
        dryList.add("g");

        // isClose equal to 1 selects the outcome layout. Any other value selects the environment
        // layout.
        if (logbookDataJsonBean.getData().getIsClose() == 1) {
            ll_defult.setVisibility(View.GONE);
            ll_close.setVisibility(View.VISIBLE);
            // Adapters are set only in this branch. In the other layout the spinners have no
            // items, and their listeners have nothing to select.
            LogbookDataParametersBlackCloseSpinnerAdapter growSpinnerAdapter;
            growSpinnerAdapter = new LogbookDataParametersBlackCloseSpinnerAdapter(getActivity(),
                    growList);
            LogbookDataParametersBlackCloseSpinnerAdapter weightSpinnerAdapter;
            weightSpinnerAdapter = new LogbookDataParametersBlackCloseSpinnerAdapter(getActivity(),
                    dryList);
            spinner_grow.setAdapter(growSpinnerAdapter);
            spinner_wet.setAdapter(weightSpinnerAdapter);
            spinner_dry.setAdapter(weightSpinnerAdapter);

            // outCome is read by fixed index: 0 feeds et_grow, 1 et_no, 2 et_wet and 3 et_dry, so
            // the list needs at least four entries or get throws IndexOutOfBoundsException. "0" is
            // the default passed to ToolUtils.isNull with each value.
            et_grow.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(0).getValue(), "0"));
            et_no.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(1).getValue(), "0"));
            et_wet.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(2).getValue(), "0"));
            et_dry.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(3).getValue(), "0"));
            // analysis is read by index into the ratio views, in the order the watchers compute
            // them: 0 is dry over grow, 1 dry over plant count, 2 plant count over grow. It needs
            // at least three entries. The loaded text stays until one of the three inputs changes.
            tv_dry_grow.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getAnalysis().get(0), "0"));
            tv_dry_no.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getAnalysis().get(1), "0"));
            tv_no_grow.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getAnalysis().get(2), "0"));
            // Unit labels are built from the outcome units, with oz, m² and plant passed as
            // defaults. Units g and ft² give "g/ft²" here, while setUnit writes "gram/ft²" for the
            // same choice once a spinner reports a selection.
            tv_dry_grow_unit.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(3).getUnit(), "oz") +
                    "/" + ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(0).getUnit(), "m²"));
            tv_dry_no_unit.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(3).getUnit(), "oz") +
                    "/" + ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(1).getUnit(), "plant"));
            tv_no_grow_unit.setText(ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(1).getUnit(), "plant") +
                    "/" + ToolUtils.isNull(logbookDataJsonBean.getData().getOutCome().get(0).getUnit(), "m²"));

            // String.valueOf turns a null unit into "null", which matches no case, so switching on
            // it cannot throw. In that case the spinner keeps its default position 0. The
            // positions must match the order in growList.
            switch (String.valueOf(logbookDataJsonBean.getData().getOutCome().get(0).getUnit())) {
                case "m²":
                    spinner_grow.setSelection(0);
                    break;
                case "ft²":
                    spinner_grow.setSelection(1);
                    break;
            }
            // The wet unit selects spinner_wet by the dryList order, oz at 0 and g at 1. An
            // unknown unit leaves position 0.
            switch (String.valueOf(logbookDataJsonBean.getData().getOutCome().get(2).getUnit())) {
                case "oz":
                    spinner_wet.setSelection(0);
                    break;
                case "g":
                    spinner_wet.setSelection(1);
                    break;
            }
            // The dry unit selects spinner_dry by the same dryList positions. setUnit later reads
            // this selection to build the labels.
            switch (String.valueOf(logbookDataJsonBean.getData().getOutCome().get(3).getUnit())) {
                case "oz":
                    spinner_dry.setSelection(0);
                    break;
                case "g":
                    spinner_dry.setSelection(1);
                    break;
            }
        } else {
            // Environment layout: setHydroEditTextEnable(false) makes all 48 environment fields
            // non-focusable, so they do not take keyboard focus and serve as displays for the
            // loaded values.
            ll_defult.setVisibility(View.VISIBLE);
            ll_close.setVisibility(View.GONE);
            setHydroEditTextEnable(false);
            // A group missing from the bean leaves its six fields empty. When a group is present,
            // its average, max and min objects are expected to be non-null, since they are read
            // without their own checks.
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_day_average.setText(logbookDataJsonBean.getData().getTemperature().getAverage().getDay());
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_day_max.setText(logbookDataJsonBean.getData().getTemperature().getMax().getDay());
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_day_min.setText(logbookDataJsonBean.getData().getTemperature().getMin().getDay());
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_night_average.setText(logbookDataJsonBean.getData().getTemperature().getAverage().getNight());
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_night_max.setText(logbookDataJsonBean.getData().getTemperature().getMax().getNight());
            if (logbookDataJsonBean.getData().getTemperature() != null)
                et_temperature_night_min.setText(logbookDataJsonBean.getData().getTemperature().getMin().getNight());

            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_day_average.setText(logbookDataJsonBean.getData().getHumid().getAverage().getDay());
            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_day_max.setText(logbookDataJsonBean.getData().getHumid().getMax().getDay());
            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_day_min.setText(logbookDataJsonBean.getData().getHumid().getMin().getDay());
            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_night_average.setText(logbookDataJsonBean.getData().getHumid().getAverage().getNight());
            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_night_max.setText(logbookDataJsonBean.getData().getHumid().getMax().getNight());
            if (logbookDataJsonBean.getData().getHumid() != null)
                et_humid_night_min.setText(logbookDataJsonBean.getData().getHumid().getMin().getNight());

            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_day_average.setText(logbookDataJsonBean.getData().getCo2().getAverage().getDay());
            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_day_max.setText(logbookDataJsonBean.getData().getCo2().getMax().getDay());
            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_day_min.setText(logbookDataJsonBean.getData().getCo2().getMin().getDay());
            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_night_average.setText(logbookDataJsonBean.getData().getCo2().getAverage().getNight());
            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_night_max.setText(logbookDataJsonBean.getData().getCo2().getMax().getNight());
            if (logbookDataJsonBean.getData().getCo2() != null)
                et_co2_night_min.setText(logbookDataJsonBean.getData().getCo2().getMin().getNight());

            // Light values are concatenated with "" so setText receives a String whatever type the
            // getters return. The day and night groups above pass the getter result directly.
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_day_average.setText(logbookDataJsonBean.getData().getLight().getAverage().getDay() + "");
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_day_max.setText(logbookDataJsonBean.getData().getLight().getMax().getDay() + "");
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_day_min.setText(logbookDataJsonBean.getData().getLight().getMin().getDay() + "");
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_night_average.setText(logbookDataJsonBean.getData().getLight().getAverage().getNight() + "");
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_night_max.setText(logbookDataJsonBean.getData().getLight().getMax().getNight() + "");
            if (logbookDataJsonBean.getData().getLight() != null)
                et_light_night_min.setText(logbookDataJsonBean.getData().getLight().getMin().getNight() + "");

            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_day_average.setText(logbookDataJsonBean.getData().getVpd().getAverage().getDay());
            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_day_max.setText(logbookDataJsonBean.getData().getVpd().getMax().getDay());
            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_day_min.setText(logbookDataJsonBean.getData().getVpd().getMin().getDay());
            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_night_average.setText(logbookDataJsonBean.getData().getVpd().getAverage().getNight());
            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_night_max.setText(logbookDataJsonBean.getData().getVpd().getMax().getNight());
            if (logbookDataJsonBean.getData().getVpd() != null)
                et_vpd_night_min.setText(logbookDataJsonBean.getData().getVpd().getMin().getNight());

            // Single-value groups read only the all slot. This mirrors how setSolutionPh and the
            // other three-field methods write day and night as "0".
            if (logbookDataJsonBean.getData().getSolutionPH() != null)
                et_solu_ph_average.setText(logbookDataJsonBean.getData().getSolutionPH().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionPH() != null)
                et_solu_ph_max.setText(logbookDataJsonBean.getData().getSolutionPH().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionPH() != null)
                et_solu_ph_min.setText(logbookDataJsonBean.getData().getSolutionPH().getMin().getAll() + "");

            if (logbookDataJsonBean.getData().getSolutionEC() != null)
                et_solu_ec_average.setText(logbookDataJsonBean.getData().getSolutionEC().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionEC() != null)
                et_solu_ec_max.setText(logbookDataJsonBean.getData().getSolutionEC().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionEC() != null)
                et_solu_ec_min.setText(logbookDataJsonBean.getData().getSolutionEC().getMin().getAll() + "");

            if (logbookDataJsonBean.getData().getSolutionTemp() != null)
                et_solu_temp_average.setText(logbookDataJsonBean.getData().getSolutionTemp().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionTemp() != null)
                et_solu_temp_max.setText(logbookDataJsonBean.getData().getSolutionTemp().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getSolutionTemp() != null)
                et_solu_temp_min.setText(logbookDataJsonBean.getData().getSolutionTemp().getMin().getAll() + "");

            if (logbookDataJsonBean.getData().getMediumEC() != null)
                et_med_ec_average.setText(logbookDataJsonBean.getData().getMediumEC().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumEC() != null)
                et_med_ec_max.setText(logbookDataJsonBean.getData().getMediumEC().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumEC() != null)
                et_med_ec_min.setText(logbookDataJsonBean.getData().getMediumEC().getMin().getAll() + "");

            if (logbookDataJsonBean.getData().getMediumTemp() != null)
                et_med_temp_average.setText(logbookDataJsonBean.getData().getMediumTemp().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumTemp() != null)
                et_med_temp_max.setText(logbookDataJsonBean.getData().getMediumTemp().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumTemp() != null)
                et_med_temp_min.setText(logbookDataJsonBean.getData().getMediumTemp().getMin().getAll() + "");

            // Medium moisture ends the load. Because the watchers are attached after initData
            // returns, none of these setText calls writes to setMap.
            if (logbookDataJsonBean.getData().getMediumMoisture() != null)
                et_med_moi_average.setText(logbookDataJsonBean.getData().getMediumMoisture().getAverage().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumMoisture() != null)
                et_med_moi_max.setText(logbookDataJsonBean.getData().getMediumMoisture().getMax().getAll() + "");
            if (logbookDataJsonBean.getData().getMediumMoisture() != null)
                et_med_moi_min.setText(logbookDataJsonBean.getData().getMediumMoisture().getMin().getAll() + "");
        }
    }

    /**
     * Sets focusability of all 48 environment fields in one place. In this class it is called only
     * with false, from the environment branch of initData. The outcome fields et_grow, et_no,
     * et_wet and et_dry are not included, so their focusability is left as the layout defines it.
     */
    private void setHydroEditTextEnable(boolean isEnabled) {
        et_temperature_day_average.setFocusable(isEnabled);
        et_temperature_day_max.setFocusable(isEnabled);
        et_temperature_day_min.setFocusable(isEnabled);
        et_temperature_night_average.setFocusable(isEnabled);
        et_temperature_night_max.setFocusable(isEnabled);
        et_temperature_night_min.setFocusable(isEnabled);

        et_humid_day_average.setFocusable(isEnabled);
        et_humid_day_max.setFocusable(isEnabled);
        et_humid_day_min.setFocusable(isEnabled);
        et_humid_night_average.setFocusable(isEnabled);
        et_humid_night_max.setFocusable(isEnabled);
        et_humid_night_min.setFocusable(isEnabled);

        et_co2_day_average.setFocusable(isEnabled);
        et_co2_day_max.setFocusable(isEnabled);
        et_co2_day_min.setFocusable(isEnabled);
        et_co2_night_average.setFocusable(isEnabled);
        et_co2_night_max.setFocusable(isEnabled);
        et_co2_night_min.setFocusable(isEnabled);

        et_light_day_average.setFocusable(isEnabled);
        et_light_day_max.setFocusable(isEnabled);
        et_light_day_min.setFocusable(isEnabled);
        et_light_night_average.setFocusable(isEnabled);
        et_light_night_max.setFocusable(isEnabled);
        et_light_night_min.setFocusable(isEnabled);

        et_vpd_day_average.setFocusable(isEnabled);
        et_vpd_day_max.setFocusable(isEnabled);
        et_vpd_day_min.setFocusable(isEnabled);
        et_vpd_night_average.setFocusable(isEnabled);
        et_vpd_night_max.setFocusable(isEnabled);
        et_vpd_night_min.setFocusable(isEnabled);

        // The nutrient and medium fields follow, three per group, matching the three-field
        // watchers and set methods.
        et_solu_ph_average.setFocusable(isEnabled);
        et_solu_ph_max.setFocusable(isEnabled);
        et_solu_ph_min.setFocusable(isEnabled);
        et_solu_ec_average.setFocusable(isEnabled);
        et_solu_ec_max.setFocusable(isEnabled);
        et_solu_ec_min.setFocusable(isEnabled);
        et_solu_temp_average.setFocusable(isEnabled);
        et_solu_temp_max.setFocusable(isEnabled);
        et_solu_temp_min.setFocusable(isEnabled);

        et_med_ec_average.setFocusable(isEnabled);
        et_med_ec_max.setFocusable(isEnabled);
        et_med_ec_min.setFocusable(isEnabled);
        et_med_temp_average.setFocusable(isEnabled);
        et_med_temp_max.setFocusable(isEnabled);
        et_med_temp_min.setFocusable(isEnabled);
        et_med_moi_average.setFocusable(isEnabled);
        et_med_moi_max.setFocusable(isEnabled);
        et_med_moi_min.setFocusable(isEnabled);
    }
}
