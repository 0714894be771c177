/*
 * Lets the user choose which sections of a logbook to share. It shows the logbook's dated entries
 * grouped into weeks per growth stage, and the current share flag of each section. On every start
 * the fragment binds its views and attaches a horizontal week list and a seven-column day list. It
 * then reads the cached growth stages and the Id and LogName arguments, and sends the date-list
 * and share-flag requests through LambdaUtils. The share-flag response decides which section rows
 * appear, fills their fields and seeds selectMap, whose size drives the select-all box. Tapping
 * share sends a 0 or 1 status for each visible section and leaves the screen when the backend
 * answers Succeeded.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListDayAdapter;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListWeekAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookShareStagesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.data.LogbookDateListData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//Logbook Share Module
public class LogbookShareFragment extends Fragment {
    private ImageButton ib_back;//return
    private TextView tv_name;//log name
    private RecyclerView recycler_week;//week list
    private RecyclerView recycler_day;//day list
    private LinearLayout ll_date;//Date color
    private TextView tv_year;//year
    private TextView tv_moth;//moth
    private TextView tv_day;//day
    /**
     * These three are section headers: tv_parameters covers environment and feeding, tv_plants
     * covers info, note, photo and rating, and tv_room covers growing dimension and equipments.
     * getLogShare makes a header visible as soon as any one of its sections arrives in the
     * response.
     */
    private TextView tv_parameters;//Parameters (environment+feeding)
    private TextView tv_plants;//Plants (information+note+photo+rating)
    private TextView tv_room;//Room (growing dimension+Equipments)
    private Button btn_share;//share
    /**
     * Master checkbox. It cascades to the section boxes only when the user presses it, while
     * setSelectAllCheck sets it programmatically by comparing the size of selectMap with the
     * number of sections in the share response.
     */
    private CheckBox cb_select_all;
    /**
     * Each section has two boxes. The plain box (cb_environment and so on) marks the section for
     * sharing, recolours its row and writes selectMap. The matching _show box only expands or
     * collapses that section's detail rows and has no effect on what the share request sends.
     */
    private CheckBox cb_environment;
    private CheckBox cb_environment_show;
    private CheckBox cb_feeding;
    private CheckBox cb_feeding_show;
    private CheckBox cb_info;
    private CheckBox cb_info_show;
    private CheckBox cb_note;
    private CheckBox cb_note_show;
    private CheckBox cb_photo;
    private CheckBox cb_photo_show;
    private CheckBox cb_rating;
    private CheckBox cb_rating_show;
    private CheckBox cb_growing;
    private CheckBox cb_growing_show;
    private CheckBox cb_equipments;
    private CheckBox cb_equipments_show;
    /**
     * Rows of the eight shareable sections. Their visibility is set in getLogShare and decides
     * which sections exist for this log: both the select-all cascade and the share request check
     * it before touching a section.
     */
    private LinearLayout ll_environment;
    private LinearLayout ll_feeding;
    private LinearLayout ll_info;
    private LinearLayout ll_note;
    private LinearLayout ll_photo;
    private LinearLayout ll_rating;
    private LinearLayout ll_growing;
    private LinearLayout ll_equipments;

    /**
     * Detail rows inside each section, shown or hidden by the section's _show checkbox; the select
     * and share logic never reads them.
     */
    private LinearLayout ll_temperature;
    private LinearLayout ll_humid;
    private LinearLayout ll_co2;
    private LinearLayout ll_light;
    private LinearLayout ll_vpd;
    private LinearLayout ll_solution_ph;
    private LinearLayout ll_solution_ec;
    private LinearLayout ll_solution_temp;
    private LinearLayout ll_medium_ec;
    private LinearLayout ll_medium_temp;
    private LinearLayout ll_medium_moisture;
    private LinearLayout ll_breed;
    private LinearLayout ll_measurement;
    private TextView tv_note;
    private LinearLayout ll_rating_item;
    private LinearLayout ll_no_of_plant;
    private LinearLayout ll_room_info;
    private LinearLayout ll_lighting_fixture;
    private LinearLayout ll_controller;
    private LinearLayout ll_temp_control;
    private LinearLayout ll_humid_control;
    private LinearLayout ll_co2_control;
    private LinearLayout ll_exin;
    private LinearLayout ll_pump;
    private LinearLayout ll_valve;

    /**
     * Value fields filled by getLogShare. Environment readings arrive as separate day and night
     * strings for average, max and min, giving six fields per reading. Feeding readings carry one
     * all-day string per statistic, giving three fields per reading.
     */
    private TextView tv_temperature_day_average;
    private TextView tv_temperature_day_max;
    private TextView tv_temperature_day_min;
    private TextView tv_temperature_night_average;
    private TextView tv_temperature_night_max;
    private TextView tv_temperature_night_min;
    private TextView tv_humid_day_average;
    private TextView tv_humid_day_max;
    private TextView tv_humid_day_min;
    private TextView tv_humid_night_average;
    private TextView tv_humid_night_max;
    private TextView tv_humid_night_min;
    private TextView tv_co2_day_average;
    private TextView tv_co2_day_max;
    private TextView tv_co2_day_min;
    private TextView tv_co2_night_average;
    private TextView tv_co2_night_max;
    private TextView tv_co2_night_min;
    private TextView tv_light_day_average;
    private TextView tv_light_day_max;
    private TextView tv_light_day_min;
    private TextView tv_light_night_average;
    private TextView tv_light_night_max;
    private TextView tv_light_night_min;
    private TextView tv_vpd_day_average;
    private TextView tv_vpd_day_max;
    private TextView tv_vpd_day_min;
    private TextView tv_vpd_night_average;
    private TextView tv_vpd_night_max;
    private TextView tv_vpd_night_min;
    private TextView tv_solu_ph_average;
    private TextView tv_solu_ph_max;
    private TextView tv_solu_ph_min;
    private TextView tv_solu_ec_average;
    private TextView tv_solu_ec_max;
    private TextView tv_solu_ec_min;
    private TextView tv_solu_temp_average;
    private TextView tv_solu_temp_max;
    private TextView tv_solu_temp_min;
    private TextView tv_med_ec_average;
    private TextView tv_med_ec_max;
    private TextView tv_med_ec_min;
    private TextView tv_med_temp_average;
    private TextView tv_med_temp_max;
    private TextView tv_med_temp_min;
    private TextView tv_med_moi_average;
    private TextView tv_med_moi_max;
    private TextView tv_med_moi_min;
    private TextView tv_breed;
    private TextView tv_canopy_hight;
    private TextView tv_plant_hight;
    private TextView tv_plant_girth;
    /**
     * Rating groups for leaf, stem, root and overall, each with five buttons. getLogShare checks
     * the button whose number matches the server's score string, from "1" to "5".
     */
    private RadioGroup rg_leaf;
    private RadioButton rb_leaf_1;
    private RadioButton rb_leaf_2;
    private RadioButton rb_leaf_3;
    private RadioButton rb_leaf_4;
    private RadioButton rb_leaf_5;
    private RadioGroup rg_stem;
    private RadioButton rb_stem_1;
    private RadioButton rb_stem_2;
    private RadioButton rb_stem_3;
    private RadioButton rb_stem_4;
    private RadioButton rb_stem_5;
    private RadioGroup rg_root;
    private RadioButton rb_root_1;
    private RadioButton rb_root_2;
    private RadioButton rb_root_3;
    private RadioButton rb_root_4;
    private RadioButton rb_root_5;
    private RadioGroup rg_overall;
    private RadioButton rb_overall_1;
    private RadioButton rb_overall_2;
    private RadioButton rb_overall_3;
    private RadioButton rb_overall_4;
    private RadioButton rb_overall_5;
    /**
     * Plant counts and room details come from the growingDimension section; name, product, wattage
     * and quantity columns per equipment type come from the equipments section.
     */
    private TextView tv_no_total;
    private TextView tv_no_per4;
    private TextView tv_no_per5;
    private TextView tv_room_type;
    private TextView tv_room_size_number;
    private TextView tv_light_name;
    private TextView tv_light_product;
    private TextView tv_light_wattage;
    private TextView tv_light_quantity;
    private TextView tv_controller_name;
    private TextView tv_controller_product;
    private TextView tv_temp_name;
    private TextView tv_temp_product;
    private TextView tv_temp_quantity;
    private TextView tv_humid_name;
    private TextView tv_humid_product;
    private TextView tv_humid_quantity;
    private TextView tv_co2_name;
    private TextView tv_co2_product;
    private TextView tv_co2_quantity;
    private TextView tv_exin_name;
    private TextView tv_exin_product;
    private TextView tv_exin_quantity;
    private TextView tv_pump_name;
    private TextView tv_pump_product;
    private TextView tv_pump_quantity;
    private TextView tv_valve_name;
    private TextView tv_valve_product;
    private TextView tv_valve_quantity;
    /**
     * Parameter maps for the four backend calls: date list, per-date log, share flags and share
     * update. Each map is a field reused across calls, so a key written once stays in the map and
     * is only ever overwritten, never removed.
     */
    private HashMap<String, Object> dateListMap = new HashMap<>();
    private HashMap<String, Object> dataMap = new HashMap<>();
    private HashMap<String, Object> shareMap = new HashMap<>();
    /**
     * Names of the sections currently marked for sharing, each mapped to 1. The keys equal the
     * section names used in the share response, so each selected section has one entry, and a
     * repeated put of the same name leaves the size unchanged. setSelectAllCheck relies on that
     * size.
     */
    private HashMap<String, Object> selectMap = new HashMap<>();
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * The week adapter shows logbookDateListDataList; the day adapter shows the entry list of
     * whichever week is selected, so its positions index into that week only.
     */
    private LogbookDateListWeekAdapter logbookDateListWeekAdapter;
    private LogbookDateListDayAdapter logbookDateListDayAdapter;
    /**
     * Growth stages read from the cache in initData. Their order decides the order in which
     * getLogDateList builds weeks, and their ids are matched against each date entry's stage id.
     */
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;//Growth stage list data
    /**
     * Taken from the fragment arguments in initData and sent as settingId in every request, so it
     * must be set before any request map is built.
     */
    private int id;//ID of the log to be shared
    private String logName;//Name of log to be shared
    /**
     * Weeks built by getLogDateList, ordered by stage and then by week number; a position reported
     * by the week adapter is an index into this list.
     */
    private ArrayList<LogbookDateListData> logbookDateListDataList = new ArrayList<>();
    /**
     * Holds the last share-flag response. setSelectAllCheck reads its section count, so it must be
     * assigned before any section checkbox listener runs.
     */
    private LogbookShareStagesJsonBean logbookShareStagesJsonBean;//Sharing Flag Data
    /**
     * Shown in initData and dismissed once the share flags have loaded; the share button reuses
     * the same dialog for its countdown and result.
     */
    private LoaddingDialog dialogLoadding;

    public LogbookShareFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. View binding and data loading wait until onStart, when
        // getView() returns this inflated view.
        return inflater.inflate(R.layout.fragment_logbook_share, container, false);
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to this screen rebinds the views, recreates the
        // adapters and loading dialog, refetches the data and re-registers the listeners. The
        // order matters: initData needs tv_name and the dialog from initView, and initClick
        // attaches listeners to the adapters that initAdapter just created.
        super.onStart();
        initView();
        initAdapter();
        initData();
        initClick();
    }

    private void initView() {
        // getView() is non-null here because onStart follows onCreateView. Each lookup must match
        // an id in fragment_logbook_share, otherwise findViewById returns null and the first use
        // of that field throws.
        ib_back = getView().findViewById(R.id.ib_back);
        tv_name = getView().findViewById(R.id.tv_name);
        recycler_week = getView().findViewById(R.id.recycler_week);
        recycler_day = getView().findViewById(R.id.recycler_day);
        ll_date = getView().findViewById(R.id.ll_date);
        tv_year = getView().findViewById(R.id.tv_year);
        tv_moth = getView().findViewById(R.id.tv_moth);
        tv_day = getView().findViewById(R.id.tv_day);
        tv_parameters = getView().findViewById(R.id.tv_parameters);
        tv_plants = getView().findViewById(R.id.tv_plants);
        tv_room = getView().findViewById(R.id.tv_room);
        btn_share = getView().findViewById(R.id.btn_share);

        cb_select_all = getView().findViewById(R.id.cb_select_all);
        cb_environment = getView().findViewById(R.id.cb_environment);
        cb_environment_show = getView().findViewById(R.id.cb_environment_show);
        cb_feeding = getView().findViewById(R.id.cb_feeding);
        cb_feeding_show = getView().findViewById(R.id.cb_feeding_show);
        cb_info = getView().findViewById(R.id.cb_info);
        cb_info_show = getView().findViewById(R.id.cb_info_show);
        cb_note = getView().findViewById(R.id.cb_note);
        cb_note_show = getView().findViewById(R.id.cb_note_show);
        cb_photo = getView().findViewById(R.id.cb_photo);
        cb_photo_show = getView().findViewById(R.id.cb_photo_show);
        cb_rating = getView().findViewById(R.id.cb_rating);
        cb_rating_show = getView().findViewById(R.id.cb_rating_show);
        cb_growing = getView().findViewById(R.id.cb_growing);
        cb_growing_show = getView().findViewById(R.id.cb_growing_show);
        cb_equipments = getView().findViewById(R.id.cb_equipments);
        cb_equipments_show = getView().findViewById(R.id.cb_equipments_show);

        ll_environment = getView().findViewById(R.id.ll_environment);
        ll_feeding = getView().findViewById(R.id.ll_feeding);
        ll_info = getView().findViewById(R.id.ll_info);
        ll_note = getView().findViewById(R.id.ll_note);
        ll_photo = getView().findViewById(R.id.ll_photo);
        ll_rating = getView().findViewById(R.id.ll_rating);
        ll_growing = getView().findViewById(R.id.ll_growing);
        ll_equipments = getView().findViewById(R.id.ll_equipments);

        ll_temperature = getView().findViewById(R.id.ll_temperature);
        ll_humid = getView().findViewById(R.id.ll_humid);
        ll_co2 = getView().findViewById(R.id.ll_co2);
        ll_light = getView().findViewById(R.id.ll_light);
        ll_vpd = getView().findViewById(R.id.ll_vpd);
        ll_solution_ph = getView().findViewById(R.id.ll_solution_ph);
        ll_solution_ec = getView().findViewById(R.id.ll_solution_ec);
        ll_solution_temp = getView().findViewById(R.id.ll_solution_temp);
        ll_medium_ec = getView().findViewById(R.id.ll_medium_ec);
        ll_medium_temp = getView().findViewById(R.id.ll_medium_temp);
        ll_medium_moisture = getView().findViewById(R.id.ll_medium_moisture);
        ll_breed = getView().findViewById(R.id.ll_breed);
        ll_measurement = getView().findViewById(R.id.ll_measurement);
        tv_note = getView().findViewById(R.id.tv_note);
        ll_rating_item = getView().findViewById(R.id.ll_rating_item);
        ll_no_of_plant = getView().findViewById(R.id.ll_no_of_plant);
        ll_room_info = getView().findViewById(R.id.ll_room_info);
        ll_lighting_fixture = getView().findViewById(R.id.ll_lighting_fixture);
        ll_controller = getView().findViewById(R.id.ll_controller);
        ll_temp_control = getView().findViewById(R.id.ll_temp_control);
        ll_humid_control = getView().findViewById(R.id.ll_humid_control);
        ll_co2_control = getView().findViewById(R.id.ll_co2_control);
        ll_exin = getView().findViewById(R.id.ll_exin);
        ll_pump = getView().findViewById(R.id.ll_pump);
        ll_valve = getView().findViewById(R.id.ll_valve);

        tv_temperature_day_average = getView().findViewById(R.id.tv_temperature_day_average);
        tv_temperature_day_max = getView().findViewById(R.id.tv_temperature_day_max);
        tv_temperature_day_min = getView().findViewById(R.id.tv_temperature_day_min);
        tv_temperature_night_average = getView().findViewById(R.id.tv_temperature_night_average);
        tv_temperature_night_max = getView().findViewById(R.id.tv_temperature_night_max);
        tv_temperature_night_min = getView().findViewById(R.id.tv_temperature_night_min);
        tv_humid_day_average = getView().findViewById(R.id.tv_humid_day_average);
        tv_humid_day_max = getView().findViewById(R.id.tv_humid_day_max);
        tv_humid_day_min = getView().findViewById(R.id.tv_humid_day_min);
        tv_humid_night_average = getView().findViewById(R.id.tv_humid_night_average);
        tv_humid_night_max = getView().findViewById(R.id.tv_humid_night_max);
        tv_humid_night_min = getView().findViewById(R.id.tv_humid_night_min);
        tv_co2_day_average = getView().findViewById(R.id.tv_co2_day_average);
        tv_co2_day_max = getView().findViewById(R.id.tv_co2_day_max);
        tv_co2_day_min = getView().findViewById(R.id.tv_co2_day_min);
        tv_co2_night_average = getView().findViewById(R.id.tv_co2_night_average);
        tv_co2_night_max = getView().findViewById(R.id.tv_co2_night_max);
        tv_co2_night_min = getView().findViewById(R.id.tv_co2_night_min);
        tv_light_day_average = getView().findViewById(R.id.tv_light_day_average);
        tv_light_day_max = getView().findViewById(R.id.tv_light_day_max);
        tv_light_day_min = getView().findViewById(R.id.tv_light_day_min);
        tv_light_night_average = getView().findViewById(R.id.tv_light_night_average);
        tv_light_night_max = getView().findViewById(R.id.tv_light_night_max);
        tv_light_night_min = getView().findViewById(R.id.tv_light_night_min);
        tv_vpd_day_average = getView().findViewById(R.id.tv_vpd_day_average);
        tv_vpd_day_max = getView().findViewById(R.id.tv_vpd_day_max);
        tv_vpd_day_min = getView().findViewById(R.id.tv_vpd_day_min);
        tv_vpd_night_average = getView().findViewById(R.id.tv_vpd_night_average);
        tv_vpd_night_max = getView().findViewById(R.id.tv_vpd_night_max);
        tv_vpd_night_min = getView().findViewById(R.id.tv_vpd_night_min);

        tv_solu_ph_average = getView().findViewById(R.id.tv_solu_ph_average);
        tv_solu_ph_max = getView().findViewById(R.id.tv_solu_ph_max);
        tv_solu_ph_min = getView().findViewById(R.id.tv_solu_ph_min);
        tv_solu_ec_average = getView().findViewById(R.id.tv_solu_ec_average);
        tv_solu_ec_max = getView().findViewById(R.id.tv_solu_ec_max);
        tv_solu_ec_min = getView().findViewById(R.id.tv_solu_ec_min);
        tv_solu_temp_average = getView().findViewById(R.id.tv_solu_temp_average);
        tv_solu_temp_max = getView().findViewById(R.id.tv_solu_temp_max);
        tv_solu_temp_min = getView().findViewById(R.id.tv_solu_temp_min);
        tv_med_ec_average = getView().findViewById(R.id.tv_med_ec_average);
        tv_med_ec_max = getView().findViewById(R.id.tv_med_ec_max);
        tv_med_ec_min = getView().findViewById(R.id.tv_med_ec_min);
        tv_med_temp_average = getView().findViewById(R.id.tv_med_temp_average);
        tv_med_temp_max = getView().findViewById(R.id.tv_med_temp_max);
        tv_med_temp_min = getView().findViewById(R.id.tv_med_temp_min);
        tv_med_moi_average = getView().findViewById(R.id.tv_med_moi_average);
        tv_med_moi_max = getView().findViewById(R.id.tv_med_moi_max);
        tv_med_moi_min = getView().findViewById(R.id.tv_med_moi_min);

        tv_breed = getView().findViewById(R.id.tv_breed);
        tv_canopy_hight = getView().findViewById(R.id.tv_canopy_hight);
        tv_plant_hight = getView().findViewById(R.id.tv_plant_hight);
        tv_plant_girth = getView().findViewById(R.id.tv_plant_girth);
        rg_leaf = getView().findViewById(R.id.rg_leaf);
        rb_leaf_1 = getView().findViewById(R.id.rb_leaf_1);
        rb_leaf_2 = getView().findViewById(R.id.rb_leaf_2);
        rb_leaf_3 = getView().findViewById(R.id.rb_leaf_3);
        rb_leaf_4 = getView().findViewById(R.id.rb_leaf_4);
        rb_leaf_5 = getView().findViewById(R.id.rb_leaf_5);
        rg_stem = getView().findViewById(R.id.rg_stem);
        rb_stem_1 = getView().findViewById(R.id.rb_stem_1);
        rb_stem_2 = getView().findViewById(R.id.rb_stem_2);
        rb_stem_3 = getView().findViewById(R.id.rb_stem_3);
        rb_stem_4 = getView().findViewById(R.id.rb_stem_4);
        rb_stem_5 = getView().findViewById(R.id.rb_stem_5);
        rg_root = getView().findViewById(R.id.rg_root);
        rb_root_1 = getView().findViewById(R.id.rb_root_1);
        rb_root_2 = getView().findViewById(R.id.rb_root_2);
        rb_root_3 = getView().findViewById(R.id.rb_root_3);
        rb_root_4 = getView().findViewById(R.id.rb_root_4);
        rb_root_5 = getView().findViewById(R.id.rb_root_5);
        rg_overall = getView().findViewById(R.id.rg_overall);
        rb_overall_1 = getView().findViewById(R.id.rb_overall_1);
        rb_overall_2 = getView().findViewById(R.id.rb_overall_2);
        rb_overall_3 = getView().findViewById(R.id.rb_overall_3);
        rb_overall_4 = getView().findViewById(R.id.rb_overall_4);
        rb_overall_5 = getView().findViewById(R.id.rb_overall_5);
        tv_no_total = getView().findViewById(R.id.tv_no_total);
        tv_no_per4 = getView().findViewById(R.id.tv_no_per4);
        tv_no_per5 = getView().findViewById(R.id.tv_no_per5);
        tv_room_type = getView().findViewById(R.id.tv_room_type);
        tv_room_size_number = getView().findViewById(R.id.tv_room_size_number);
        tv_light_name = getView().findViewById(R.id.tv_light_name);
        tv_light_product = getView().findViewById(R.id.tv_light_product);
        tv_light_wattage = getView().findViewById(R.id.tv_light_wattage);
        tv_light_quantity = getView().findViewById(R.id.tv_light_quantity);
        tv_controller_name = getView().findViewById(R.id.tv_controller_name);
        tv_controller_product = getView().findViewById(R.id.tv_controller_product);
        tv_temp_name = getView().findViewById(R.id.tv_temp_name);
        tv_temp_product = getView().findViewById(R.id.tv_temp_product);
        tv_temp_quantity = getView().findViewById(R.id.tv_temp_quantity);
        tv_humid_name = getView().findViewById(R.id.tv_humid_name);
        tv_humid_product = getView().findViewById(R.id.tv_humid_product);
        tv_humid_quantity = getView().findViewById(R.id.tv_humid_quantity);
        tv_co2_name = getView().findViewById(R.id.tv_co2_name);
        tv_co2_product = getView().findViewById(R.id.tv_co2_product);
        tv_co2_quantity = getView().findViewById(R.id.tv_co2_quantity);
        tv_exin_name = getView().findViewById(R.id.tv_exin_name);
        tv_exin_product = getView().findViewById(R.id.tv_exin_product);
        tv_exin_quantity = getView().findViewById(R.id.tv_exin_quantity);
        tv_pump_name = getView().findViewById(R.id.tv_pump_name);
        tv_pump_product = getView().findViewById(R.id.tv_pump_product);
        tv_pump_quantity = getView().findViewById(R.id.tv_pump_quantity);
        tv_valve_name = getView().findViewById(R.id.tv_valve_name);
        tv_valve_product = getView().findViewById(R.id.tv_valve_product);
        tv_valve_quantity = getView().findViewById(R.id.tv_valve_quantity);

        //Create data loading dialog
        dialogLoadding = new LoaddingDialog(getContext());

    }

    private void initAdapter() {
        //week
        logbookDateListWeekAdapter = new LogbookDateListWeekAdapter(getActivity());
        // Weeks are laid out in one horizontal scrolling row, in the order of
        // logbookDateListDataList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recycler_week.setLayoutManager(layoutManager);
        // onStart can run several times on the same RecyclerView, so the decoration is added only
        // when none is present. Without this check every restart would stack another decoration
        // and the spacing would keep growing.
        if (recycler_week.getItemDecorationCount() == 0) {
            recycler_week.addItemDecoration(new SpaceItemDecoration(6, false, false, true));
        }
        recycler_week.setAdapter(logbookDateListWeekAdapter);
        //day
        logbookDateListDayAdapter = new LogbookDateListDayAdapter(getActivity());
        //Seven days per row
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        // Seven columns hold one week in a single row, because getLogDateList never puts more than
        // seven entries into a week.
        recycler_day.setLayoutManager(gridLayoutManager);
        // Same single-add guard as the week list, for the same repeated onStart reason.
        if (recycler_day.getItemDecorationCount() == 0) {
            recycler_day.addItemDecoration(new SpaceItemDecoration(7, 6, false, true));
        }
        recycler_day.setAdapter(logbookDateListDayAdapter);
    }

    /**
     * Loads the screen's inputs and starts the two initial requests. Both requests are
     * asynchronous, so this method returns before any list or section is filled, and the loading
     * dialog stays up until the share flags arrive.
     */
    private void initData() {
        //Show loading dialog
        dialogLoadding.show();
        //Read cached growth stage list data
        Gson gson7 = new Gson();
        // Relies on a stage list cached under the key PlantStages. plantStages must be set here,
        // before the date-list response arrives, because that callback loops over it to build
        // weeks.
        LogbookPlantStagesJsonBean logbookPlantStagesJsonBean = gson7.fromJson((String) SharedPreferencesUtils.getParam(getActivity(), "PlantStages", ""), LogbookPlantStagesJsonBean.class);
        plantStages = logbookPlantStagesJsonBean.getData();
        // Id and LogName must be present in the navigation arguments. id must be assigned before
        // getLogDateList and getLogShare put it into their maps as settingId.
        id = getArguments().getInt("Id");
        logName = getArguments().getString("LogName");
        tv_name.setText(logName);
        //Obtain the date list
        getLogDateList();
        //Obtain to share flag data
        getLogShare();
    }

    /**
     * Registers every listener. Section boxes update their own row colour and selectMap and then
     * recount; _show boxes only toggle detail rows; the select-all box fans out to the visible
     * sections; the share button builds and sends the update.
     */
    private void initClick() {
        //Select all
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //Check if it has been pressed
                if (!cb_select_all.isPressed()) {
                    // isPressed tells a user tap apart from the programmatic setChecked in
                    // setSelectAllCheck. Without this guard, unticking one section would make
                    // setSelectAllCheck untick select-all, and that would then untick every other
                    // section as well.
                    return;
                }
                //Synchronize the status of sub checkboxes
                if (ll_environment.getVisibility() == View.VISIBLE) {
                    cb_environment.setChecked(isChecked);
                }
                if (ll_feeding.getVisibility() == View.VISIBLE) {
                    cb_feeding.setChecked(isChecked);
                }
                if (ll_info.getVisibility() == View.VISIBLE) {
                    cb_info.setChecked(isChecked);
                }
                if (ll_note.getVisibility() == View.VISIBLE) {
                    cb_note.setChecked(isChecked);
                }
                if (ll_photo.getVisibility() == View.VISIBLE) {
                    cb_photo.setChecked(isChecked);
                }
                if (ll_rating.getVisibility() == View.VISIBLE) {
                    cb_rating.setChecked(isChecked);
                }
                if (ll_growing.getVisibility() == View.VISIBLE) {
                    cb_growing.setChecked(isChecked);
                }
                if (ll_equipments.getVisibility() == View.VISIBLE) {
                    cb_equipments.setChecked(isChecked);
                }
                //Synchronize the status of the Background
                if (isChecked) {//choose
                    // Backgrounds are coloured for all eight rows regardless of visibility, unlike
                    // the checkbox loop above, which only touches visible sections.
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                } else {//Cancel
                    // When select-all is unticked, the cascade has already removed the visible
                    // sections' keys one by one. The clear below then empties selectMap outright,
                    // so the count starts again from zero.
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                    //Empty set
                    selectMap.clear();
                }
            }
        });
        //Select Environment
        cb_environment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // The key "environment" matches the section name in the share response, so
                    // setSelect and this listener write the same entry. setSelectAllCheck then
                    // compares counts: with 3 sections and 2 keys, select-all stays unticked, and
                    // ticking the third section gives 3 of 3 and ticks it.
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("environment", 1);
                } else {//Cancel
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("environment");
                }
                setSelectAllCheck();
            }
        });
        //Select feeding
        cb_feeding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern as environment, keyed "feeding". Removing a key that is absent
                    // has no effect, so unticking twice is harmless.
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("feeding", 1);
                } else {//Cancel
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("feeding");
                }
                setSelectAllCheck();
            }
        });
        //Select information
        cb_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern, keyed "info" to match the section name used by setSelect for
                    // this row.
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("info", 1);
                } else {//Cancel
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("info");
                }
                setSelectAllCheck();
            }
        });
        //Select note
        cb_note.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern, keyed "note"; the recount afterwards keeps the select-all box
                    // in step with the map.
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("note", 1);
                } else {//Cancel
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("note");
                }
                setSelectAllCheck();
            }
        });
        //Select photo
        cb_photo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern, keyed "photo". The recount depends on
                    // logbookShareStagesJsonBean having been loaded.
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("photo", 1);
                } else {//Cancel
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("photo");
                }
                setSelectAllCheck();
            }
        });
        //Select rating
        cb_rating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern, keyed "rating"; the row colour and the map entry always change
                    // together.
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("rating", 1);
                } else {//Cancel
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("rating");
                }
                setSelectAllCheck();
            }
        });
        //Select growingDimension
        cb_growing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // The key is "growingDimension", not "growing", so that it matches the section
                    // name in the share response and setSelect's entry for this row.
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("growingDimension", 1);
                } else {//Cancel
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("growingDimension");
                }
                setSelectAllCheck();
            }
        });
        //Select equipments
        cb_equipments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//choose
                    // Same pattern, keyed "equipments", the last of the eight section keys.
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));//Set Selected
                    selectMap.put("equipments", 1);
                } else {//Cancel
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));//Set unselected
                    selectMap.remove("equipments");
                }
                setSelectAllCheck();
            }
        });
        //Select or expand Environment
        cb_environment_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only expands or collapses the five environment readings; selection, selectMap
                // and the share request are unaffected.
                if (isChecked) {//choose
                    ll_temperature.setVisibility(View.VISIBLE);
                    ll_humid.setVisibility(View.VISIBLE);
                    ll_co2.setVisibility(View.VISIBLE);
                    ll_light.setVisibility(View.VISIBLE);
                    ll_vpd.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_temperature.setVisibility(View.GONE);
                    ll_humid.setVisibility(View.GONE);
                    ll_co2.setVisibility(View.GONE);
                    ll_light.setVisibility(View.GONE);
                    ll_vpd.setVisibility(View.GONE);
                }
            }
        });
        //Select or expand feeding
        cb_feeding_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the six feeding rows: three for the solution and three for the medium.
                if (isChecked) {//choose
                    ll_solution_ph.setVisibility(View.VISIBLE);
                    ll_solution_ec.setVisibility(View.VISIBLE);
                    ll_solution_temp.setVisibility(View.VISIBLE);
                    ll_medium_ec.setVisibility(View.VISIBLE);
                    ll_medium_temp.setVisibility(View.VISIBLE);
                    ll_medium_moisture.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_solution_ph.setVisibility(View.GONE);
                    ll_solution_ec.setVisibility(View.GONE);
                    ll_solution_temp.setVisibility(View.GONE);
                    ll_medium_ec.setVisibility(View.GONE);
                    ll_medium_temp.setVisibility(View.GONE);
                    ll_medium_moisture.setVisibility(View.GONE);
                }
            }
        });
        //Select information
        cb_info_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the breed row and the measurement row of the info section.
                if (isChecked) {//choose
                    ll_breed.setVisibility(View.VISIBLE);
                    ll_measurement.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_breed.setVisibility(View.GONE);
                    ll_measurement.setVisibility(View.GONE);
                }
            }
        });
        //Select note
        cb_note_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the note text itself; the note section has no separate container.
                if (isChecked) {//choose
                    tv_note.setVisibility(View.VISIBLE);
                } else {//Cancel
                    tv_note.setVisibility(View.GONE);
                }
            }
        });
        //Select photo
        cb_photo_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        //Select rating
        cb_rating_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the container holding all four rating groups.
                if (isChecked) {//choose
                    ll_rating_item.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_rating_item.setVisibility(View.GONE);
                }
            }
        });
        //Select growingDimension
        cb_growing_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the plant-count and room-info rows of the growing dimension section.
                if (isChecked) {//choose
                    ll_no_of_plant.setVisibility(View.VISIBLE);
                    ll_room_info.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_no_of_plant.setVisibility(View.GONE);
                    ll_room_info.setVisibility(View.GONE);
                }
            }
        });
        //Select equipments
        cb_equipments_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles the eight equipment rows together, from lighting fixture to valve.
                if (isChecked) {//choose
                    ll_lighting_fixture.setVisibility(View.VISIBLE);
                    ll_controller.setVisibility(View.VISIBLE);
                    ll_temp_control.setVisibility(View.VISIBLE);
                    ll_humid_control.setVisibility(View.VISIBLE);
                    ll_co2_control.setVisibility(View.VISIBLE);
                    ll_exin.setVisibility(View.VISIBLE);
                    ll_pump.setVisibility(View.VISIBLE);
                    ll_valve.setVisibility(View.VISIBLE);
                } else {//Cancel
                    ll_lighting_fixture.setVisibility(View.GONE);
                    ll_controller.setVisibility(View.GONE);
                    ll_temp_control.setVisibility(View.GONE);
                    ll_humid_control.setVisibility(View.GONE);
                    ll_co2_control.setVisibility(View.GONE);
                    ll_exin.setVisibility(View.GONE);
                    ll_pump.setVisibility(View.GONE);
                    ll_valve.setVisibility(View.GONE);
                }
            }
        });
        //return
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the activity's nav host without sending anything, so selection
                // changes made on this screen are not saved.
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });
        //share
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show loading dialog
                dialogLoadding.startCountDown();
                //Request lambda
                setMap.put("function", "setLogShare");
                // setMap is a field that is never cleared in this class, so each press overwrites
                // the same keys. function names the backend operation and settingId names the log
                // being updated.
                setMap.put("settingId", id);
                // A status is sent only for sections whose row is visible: 1 when its box is
                // ticked and 0 otherwise. Sections absent from the share response get no key at
                // all. Example: with only environment and note shown and only note ticked, the
                // request carries environmentStatus 0 and noteStatus 1.
                if (ll_environment.getVisibility() == View.VISIBLE) {
                    if (cb_environment.isChecked()) {
                        setMap.put("environmentStatus", 1);
                    } else {
                        setMap.put("environmentStatus", 0);
                    }
                }

                if (ll_feeding.getVisibility() == View.VISIBLE) {
                    if (cb_feeding.isChecked()) {
                        setMap.put("feedingStatus", 1);
                    } else {
                        setMap.put("feedingStatus", 0);
                    }
                }

                if (ll_info.getVisibility() == View.VISIBLE) {
                    if (cb_info.isChecked()) {
                        setMap.put("infoStatus", 1);
                    } else {
                        setMap.put("infoStatus", 0);
                    }
                }

                if (ll_note.getVisibility() == View.VISIBLE) {
                    if (cb_note.isChecked()) {
                        setMap.put("noteStatus", 1);
                    } else {
                        setMap.put("noteStatus", 0);
                    }
                }

                if (ll_photo.getVisibility() == View.VISIBLE) {
                    if (cb_photo.isChecked()) {
                        setMap.put("photoStatus", 1);
                    } else {
                        setMap.put("photoStatus", 0);
                    }
                }

                if (ll_rating.getVisibility() == View.VISIBLE) {
                    if (cb_rating.isChecked()) {
                        setMap.put("ratingStatus", 1);
                    } else {
                        setMap.put("ratingStatus", 0);
                    }
                }

                if (ll_growing.getVisibility() == View.VISIBLE) {
                    if (cb_growing.isChecked()) {
                        setMap.put("growingDimensionStatus", 1);
                    } else {
                        setMap.put("growingDimensionStatus", 0);
                    }
                }

                if (ll_equipments.getVisibility() == View.VISIBLE) {
                    if (cb_equipments.isChecked()) {
                        setMap.put("equipmentsStatus", 1);
                    } else {
                        setMap.put("equipmentsStatus", 0);
                    }
                }

                // The callback has three outcomes. A LambdaUtilsError prefix switches the loading
                // dialog to its error mode. A msg of Succeeded closes the screen after a delay.
                // Any other msg, or a body that fails to parse, only logs or prints the stack
                // trace and leaves the dialog as it is.
                LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            //Lambda function exception, prompt for refresh and retry mode, and prohibit any operation
                            dialogLoadding.lambdaError();
                        } else {
                            LogUtil.d(result);
                            try {
                                // getString throws JSONException when the body has no msg field;
                                // that case falls through to the catch below.
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getString("msg").equals("Succeeded")) {
                                    //Stop countdown
                                    dialogLoadding.stopCountDown(true);
                                    // new Handler() binds to the calling thread's Looper, so this
                                    // callback must run on a thread that has one. The 1000 ms
                                    // delay keeps the dialog on screen for a second after
                                    // stopCountDown(true), then dismisses it and navigates up.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialogLoadding.dismiss();
                                            //Return
                                            Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                                        }
                                    }, 1000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        //week
        logbookDateListWeekAdapter.setOnItemClickListener(new LogbookDateListWeekAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                //week set default button
                logbookDateListWeekAdapter.setDefItem(pos);
                //Update list data per day
                logbookDateListDayAdapter.setList(logbookDateListDataList.get(pos).getData());
                // Resets the day highlight to the first cell so that it matches the date written
                // by setDate just below.
                logbookDateListDayAdapter.setDefItem(0);
                //set date
                setDate(logbookDateListDataList.get(pos).getData().get(0));
                //Obtain log event data based on selected date
                getShareLogByDate(logbookDateListDataList.get(pos).getData().get(0).getDate());
            }
        });
        //day
        logbookDateListDayAdapter.setOnItemClickListener(new LogbookDateListDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Reads the day adapter's current list, so pos refers to the week on screen. The
                // size check ignores any position outside that list instead of throwing.
                List<LogbookDateListJsonBean.DataDTO> dataDTOList = logbookDateListDayAdapter.getList();
                if (dataDTOList.size() > pos) {
                    //set date
                    setDate(dataDTOList.get(pos));
                    //day set default button
                    logbookDateListDayAdapter.setDefItem(pos);
                    //Obtain log event data based on selected date
                    getShareLogByDate(dataDTOList.get(pos).getDate());
                }
            }
        });
    }

    //Set Date
    private void setDate(LogbookDateListJsonBean.DataDTO dataDTO) {
        // The cast requires ll_date's background to be a GradientDrawable. Its colour is the
        // entry's stage colour written as hex digits without '#': for example FF8800 becomes
        // #FF8800. Color.parseColor throws IllegalArgumentException for any other format.
        GradientDrawable drawable = (GradientDrawable) ll_date.getBackground();
        drawable.setColor(Color.parseColor("#" + dataDTO.getPlantStagesColor()));
        // The date string must follow yyyy-MM-dd. The parsed Date is then split into year, month
        // and day, each written into its own text view.
        Date date = TimeUtil.convertString2Date("yyyy-MM-dd", dataDTO.getDate());
        tv_year.setText(TimeUtil.getYear("yyyy-MM-dd", date));
        tv_moth.setText(TimeUtil.getMoth("yyyy-MM-dd", date));
        tv_day.setText(TimeUtil.getDay("yyyy-MM-dd", date));
    }

    /**
     * Requesting log events according to date
     *
     * @param date
     */
    public void getShareLogByDate(String date) {
        // Called with a yyyy-MM-dd string taken from a date entry, either after a week or day tap
        // or once the date list has loaded. dataMap is reused, so date and settingId are
        // overwritten on each call.
        dataMap.put("function", "getShareLogByDate");
        dataMap.put("settingId", id);
        dataMap.put("date", date);
        LambdaUtils.getInstance().app_plus_main_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Unlike the other requests, an error here does not touch the loading dialog. It
                // shows a separate LambdaErrorDialog, which a Handler closes after 3000 ms.
                if (result.startsWith("LambdaUtilsError:")) {
                    //Lambdaerror
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                }
            }
        });
    }

    /**
     * Get sharing flag for continue journal editing
     */
    public void getLogShare() {
        // Fetches which sections this log can share, along with their content. The response both
        // decides which rows and headers become visible and seeds the selection state in
        // selectMap.
        shareMap.put("function", "getLogShare");
        shareMap.put("settingId", id);
        LambdaUtils.getInstance().app_plus_main_entrance(shareMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // An error response puts the shared loading dialog into error mode. Only the
                // success path below dismisses the dialog that initData showed, after the loop and
                // the select-all recount.
                if (result.startsWith("LambdaUtilsError:")) {
                    //Lambdaerror
                    dialogLoadding.lambdaError();
                } else {
                    Gson gson = new Gson();
                    // Gson maps the body onto LogbookShareStagesJsonBean, and the result is kept
                    // in a field for setSelectAllCheck. getData() and getShareData() must be
                    // non-null for the loop below.
                    logbookShareStagesJsonBean = gson.fromJson(result, LogbookShareStagesJsonBean.class);
                    List<LogbookShareStagesJsonBean.DataDTO.ShareDataDTO> dataDTOList = logbookShareStagesJsonBean.getData().getShareData();
                    // Each entry is one section, identified by its name. Names not matched by the
                    // switch are skipped, yet they still count toward the total that
                    // setSelectAllCheck compares against selectMap.
                    for (int i = 0; i < dataDTOList.size(); i++) {
                        switch (dataDTOList.get(i).getName()) {
                            case "environment":
                                // Environment appears under the tv_parameters header. setSelect
                                // colours the row, sets the box and, for flag 1, adds the name to
                                // selectMap.
                                tv_parameters.setVisibility(View.VISIBLE);
                                ll_environment.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_environment, cb_environment);
                                //temperature
                                if (dataDTOList.get(i).getTemperature() == null) {
                                    tv_temperature_day_average.setText("");
                                    tv_temperature_day_max.setText("");
                                    tv_temperature_day_min.setText("");
                                    tv_temperature_night_average.setText("");
                                    tv_temperature_night_max.setText("");
                                    tv_temperature_night_min.setText("");
                                } else {
                                    tv_temperature_day_average.setText(dataDTOList.get(i).getTemperature().getAverage().getDay());
                                    tv_temperature_day_max.setText(dataDTOList.get(i).getTemperature().getMax().getDay());
                                    tv_temperature_day_min.setText(dataDTOList.get(i).getTemperature().getMin().getDay());
                                    tv_temperature_night_average.setText(dataDTOList.get(i).getTemperature().getAverage().getNight());
                                    tv_temperature_night_max.setText(dataDTOList.get(i).getTemperature().getMax().getNight());
                                    tv_temperature_night_min.setText(dataDTOList.get(i).getTemperature().getMin().getNight());
                                }
                                //humid
                                if (dataDTOList.get(i).getHumid() == null) {
                                    tv_humid_day_average.setText("");
                                    tv_humid_day_max.setText("");
                                    tv_humid_day_min.setText("");
                                    tv_humid_night_average.setText("");
                                    tv_humid_night_max.setText("");
                                    tv_humid_night_min.setText("");
                                } else {
                                    tv_humid_day_average.setText(dataDTOList.get(i).getHumid().getAverage().getDay());
                                    tv_humid_day_max.setText(dataDTOList.get(i).getHumid().getMax().getDay());
                                    tv_humid_day_min.setText(dataDTOList.get(i).getHumid().getMin().getDay());
                                    tv_humid_night_average.setText(dataDTOList.get(i).getHumid().getAverage().getNight());
                                    tv_humid_night_max.setText(dataDTOList.get(i).getHumid().getMax().getNight());
                                    tv_humid_night_min.setText(dataDTOList.get(i).getHumid().getMin().getNight());
                                }
                                //co2
                                if (dataDTOList.get(i).getCo2() == null) {
                                    tv_co2_day_average.setText("");
                                    tv_co2_day_max.setText("");
                                    tv_co2_day_min.setText("");
                                    tv_co2_night_average.setText("");
                                    tv_co2_night_max.setText("");
                                    tv_co2_night_min.setText("");
                                } else {
                                    tv_co2_day_average.setText(dataDTOList.get(i).getCo2().getAverage().getDay());
                                    tv_co2_day_max.setText(dataDTOList.get(i).getCo2().getMax().getDay());
                                    tv_co2_day_min.setText(dataDTOList.get(i).getCo2().getMin().getDay());
                                    tv_co2_night_average.setText(dataDTOList.get(i).getCo2().getAverage().getNight());
                                    tv_co2_night_max.setText(dataDTOList.get(i).getCo2().getMax().getNight());
                                    tv_co2_night_min.setText(dataDTOList.get(i).getCo2().getMin().getNight());
                                }
                                //light
                                if (dataDTOList.get(i).getLight() == null) {
                                    tv_light_day_average.setText("");
                                    tv_light_day_max.setText("");
                                    tv_light_day_min.setText("");
                                    tv_light_night_average.setText("");
                                    tv_light_night_max.setText("");
                                    tv_light_night_min.setText("");
                                } else {
                                    tv_light_day_average.setText(dataDTOList.get(i).getLight().getAverage().getDay());
                                    tv_light_day_max.setText(dataDTOList.get(i).getLight().getMax().getDay());
                                    tv_light_day_min.setText(dataDTOList.get(i).getLight().getMin().getDay());
                                    tv_light_night_average.setText(dataDTOList.get(i).getLight().getAverage().getNight());
                                    tv_light_night_max.setText(dataDTOList.get(i).getLight().getMax().getNight());
                                    tv_light_night_min.setText(dataDTOList.get(i).getLight().getMin().getNight());
                                }
                                //vpd
                                if (dataDTOList.get(i).getVpd() == null) {
                                    tv_vpd_day_average.setText("");
                                    tv_vpd_day_max.setText("");
                                    tv_vpd_day_min.setText("");
                                    tv_vpd_night_average.setText("");
                                    tv_vpd_night_max.setText("");
                                    tv_vpd_night_min.setText("");
                                } else {
                                    tv_vpd_day_average.setText(dataDTOList.get(i).getVpd().getAverage().getDay());
                                    tv_vpd_day_max.setText(dataDTOList.get(i).getVpd().getMax().getDay());
                                    tv_vpd_day_min.setText(dataDTOList.get(i).getVpd().getMin().getDay());
                                    tv_vpd_night_average.setText(dataDTOList.get(i).getVpd().getAverage().getNight());
                                    tv_vpd_night_max.setText(dataDTOList.get(i).getVpd().getMax().getNight());
                                    tv_vpd_night_min.setText(dataDTOList.get(i).getVpd().getMin().getNight());
                                }
                                break;
                            case "feeding":
                                // Feeding shares the tv_parameters header with environment. Its
                                // readings carry a single getAll value per statistic instead of
                                // separate day and night values.
                                tv_parameters.setVisibility(View.VISIBLE);
                                ll_feeding.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_feeding, cb_feeding);
                                //The PH value of the solution
                                if (dataDTOList.get(i).getSolutionPH() == null) {
                                    tv_solu_ph_average.setText("");
                                    tv_solu_ph_max.setText("");
                                    tv_solu_ph_min.setText("");
                                } else {
                                    // A non-null group must hold average, max and min objects,
                                    // since each is dereferenced for its all-day string.
                                    tv_solu_ph_average.setText(dataDTOList.get(i).getSolutionPH().getAverage().getAll());
                                    tv_solu_ph_max.setText(dataDTOList.get(i).getSolutionPH().getMax().getAll());
                                    tv_solu_ph_min.setText(dataDTOList.get(i).getSolutionPH().getMin().getAll());
                                }
                                //Ec value of solution
                                if (dataDTOList.get(i).getSolutionEC() == null) {
                                    tv_solu_ec_average.setText("");
                                    tv_solu_ec_max.setText("");
                                    tv_solu_ec_min.setText("");
                                } else {
                                    tv_solu_ec_average.setText(dataDTOList.get(i).getSolutionEC().getAverage().getAll());
                                    tv_solu_ec_max.setText(dataDTOList.get(i).getSolutionEC().getMax().getAll());
                                    tv_solu_ec_min.setText(dataDTOList.get(i).getSolutionEC().getMin().getAll());
                                }
                                //Solution temperature
                                if (dataDTOList.get(i).getSolutionTemp() == null) {
                                    tv_solu_temp_average.setText("");
                                    tv_solu_temp_max.setText("");
                                    tv_solu_temp_min.setText("");
                                } else {
                                    tv_solu_temp_average.setText(dataDTOList.get(i).getSolutionTemp().getAverage().getAll());
                                    tv_solu_temp_max.setText(dataDTOList.get(i).getSolutionTemp().getMax().getAll());
                                    tv_solu_temp_min.setText(dataDTOList.get(i).getSolutionTemp().getMin().getAll());
                                }
                                //Ec value of medium
                                if (dataDTOList.get(i).getMediumEC() == null) {
                                    tv_med_ec_average.setText("");
                                    tv_med_ec_max.setText("");
                                    tv_med_ec_min.setText("");
                                } else {
                                    tv_med_ec_average.setText(dataDTOList.get(i).getMediumEC().getAverage().getAll());
                                    tv_med_ec_max.setText(dataDTOList.get(i).getMediumEC().getMax().getAll());
                                    tv_med_ec_min.setText(dataDTOList.get(i).getMediumEC().getMin().getAll());
                                }
                                //medium temperature
                                if (dataDTOList.get(i).getMediumTemp() == null) {
                                    tv_med_temp_average.setText("");
                                    tv_med_temp_max.setText("");
                                    tv_med_temp_min.setText("");
                                } else {
                                    tv_med_temp_average.setText(dataDTOList.get(i).getMediumTemp().getAverage().getAll());
                                    tv_med_temp_max.setText(dataDTOList.get(i).getMediumTemp().getMax().getAll());
                                    tv_med_temp_min.setText(dataDTOList.get(i).getMediumTemp().getMin().getAll());
                                }
                                //Medium humidity
                                if (dataDTOList.get(i).getMediumMoisture() == null) {
                                    tv_med_moi_average.setText("");
                                    tv_med_moi_max.setText("");
                                    tv_med_moi_min.setText("");
                                } else {
                                    tv_med_moi_average.setText(dataDTOList.get(i).getMediumMoisture().getAverage().getAll());
                                    tv_med_moi_max.setText(dataDTOList.get(i).getMediumMoisture().getMax().getAll());
                                    tv_med_moi_min.setText(dataDTOList.get(i).getMediumMoisture().getMin().getAll());
                                }
                                break;
                            case "info":
                                // Info, note, photo and rating sit under the tv_plants header,
                                // which becomes visible as soon as any one of them arrives.
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_info.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_info, cb_info);
                                //Breeding type and strain
                                if (dataDTOList.get(i).getBreedStrain() == null) {
                                    tv_breed.setText("");
                                } else {
                                    tv_breed.setText(dataDTOList.get(i).getBreedStrain());
                                }
                                //measurement
                                if (dataDTOList.get(i).getMeasurement() == null) {
                                    tv_canopy_hight.setText("");
                                    tv_plant_hight.setText("");
                                    tv_plant_girth.setText("");
                                } else {
                                    // Measurement is read by position: 0 is canopy height, 1 is
                                    // plant height and 2 is girth. Each is shown as value, a
                                    // space, then unit; for example value 30 and unit cm give "30
                                    // cm". A non-null list needs at least three entries.
                                    tv_canopy_hight.setText(dataDTOList.get(i).getMeasurement().get(0).getValue() + " " + dataDTOList.get(i).getMeasurement().get(0).getUnit());
                                    tv_plant_hight.setText(dataDTOList.get(i).getMeasurement().get(1).getValue() + " " + dataDTOList.get(i).getMeasurement().get(1).getUnit());
                                    tv_plant_girth.setText(dataDTOList.get(i).getMeasurement().get(2).getValue() + " " + dataDTOList.get(i).getMeasurement().get(2).getUnit());
                                }
                                break;
                            case "note":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_note.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_note, cb_note);
                                //note
                                if (dataDTOList.get(i).getNote() == null) {
                                    tv_note.setText("");
                                } else {
                                    // A null note blanks the text rather than leaving text from a
                                    // previous load.
                                    tv_note.setText(dataDTOList.get(i).getNote());
                                }
                                break;
                            case "photo":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_photo.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_photo, cb_photo);
                                //photo
                                dataDTOList.get(i).getPhoto();
                                break;
                            case "rating":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_rating.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_rating, cb_rating);
                                //rating
                                if (dataDTOList.get(i).getRating() == null) {
                                    //leaf
                                    rb_leaf_1.setChecked(false);
                                    rb_leaf_2.setChecked(false);
                                    rb_leaf_3.setChecked(false);
                                    rb_leaf_4.setChecked(false);
                                    rb_leaf_5.setChecked(false);
                                    //stem
                                    rb_stem_1.setChecked(false);
                                    rb_stem_2.setChecked(false);
                                    rb_stem_3.setChecked(false);
                                    rb_stem_4.setChecked(false);
                                    rb_stem_5.setChecked(false);
                                    //root
                                    rb_root_1.setChecked(false);
                                    rb_root_2.setChecked(false);
                                    rb_root_3.setChecked(false);
                                    rb_root_4.setChecked(false);
                                    rb_root_5.setChecked(false);
                                    //overall
                                    rb_overall_1.setChecked(false);
                                    rb_overall_2.setChecked(false);
                                    rb_overall_3.setChecked(false);
                                    rb_overall_4.setChecked(false);
                                    rb_overall_5.setChecked(false);
                                } else {
                                    // The list is read by position: 0 leaf, 1 stem, 2 root, 3
                                    // overall. Each holds a string from "1" to "5" naming the
                                    // button to check; for example "4","3","5","2" checks leaf 4,
                                    // stem 3, root 5 and overall 2. Checking a button clears the
                                    // others in its RadioGroup. A value outside "1" to "5" leaves
                                    // that group as it was, and the list needs at least four
                                    // entries.
                                    List<String> list = dataDTOList.get(i).getRating();
                                    //leaf
                                    switch (list.get(0)) {
                                        case "1":
                                            rb_leaf_1.setChecked(true);
                                            break;
                                        case "2":
                                            rb_leaf_2.setChecked(true);
                                            break;
                                        case "3":
                                            rb_leaf_3.setChecked(true);
                                            break;
                                        case "4":
                                            rb_leaf_4.setChecked(true);
                                            break;
                                        case "5":
                                            rb_leaf_5.setChecked(true);
                                            break;
                                    }
                                    //stem
                                    switch (list.get(1)) {
                                        case "1":
                                            rb_stem_1.setChecked(true);
                                            break;
                                        case "2":
                                            rb_stem_2.setChecked(true);
                                            break;
                                        case "3":
                                            rb_stem_3.setChecked(true);
                                            break;
                                        case "4":
                                            rb_stem_4.setChecked(true);
                                            break;
                                        case "5":
                                            rb_stem_5.setChecked(true);
                                            break;
                                    }
                                    //root
                                    switch (list.get(2)) {
                                        case "1":
                                            rb_root_1.setChecked(true);
                                            break;
                                        case "2":
                                            rb_root_2.setChecked(true);
                                            break;
                                        case "3":
                                            rb_root_3.setChecked(true);
                                            break;
                                        case "4":
                                            rb_root_4.setChecked(true);
                                            break;
                                        case "5":
                                            rb_root_5.setChecked(true);
                                            break;
                                    }
                                    //overall
                                    switch (list.get(3)) {
                                        case "1":
                                            rb_overall_1.setChecked(true);
                                            break;
                                        case "2":
                                            rb_overall_2.setChecked(true);
                                            break;
                                        case "3":
                                            rb_overall_3.setChecked(true);
                                            break;
                                        case "4":
                                            rb_overall_4.setChecked(true);
                                            break;
                                        case "5":
                                            rb_overall_5.setChecked(true);
                                            break;
                                    }
                                }
                                break;
                            case "growingDimension":
                                // Growing dimension and equipments sit under the tv_room header.
                                tv_room.setVisibility(View.VISIBLE);
                                ll_growing.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_growing, cb_growing);
                                //No of plants
                                if (dataDTOList.get(i).getNoOfPlants() == null || dataDTOList.get(i).getNoOfPlants().size() < 3) {
                                    tv_no_total.setText("");
                                    tv_no_per4.setText("");
                                    tv_no_per5.setText("");
                                } else {
                                    tv_no_total.setText(dataDTOList.get(i).getNoOfPlants().get(0));
                                    tv_no_per4.setText(dataDTOList.get(i).getNoOfPlants().get(1));
                                    tv_no_per5.setText(dataDTOList.get(i).getNoOfPlants().get(2));
                                }
                                //Room info
                                if (dataDTOList.get(i).getRoomInfo() == null || dataDTOList.get(i).getRoomInfo().size() < 2) {
                                    tv_room_type.setText("");
                                    tv_room_size_number.setText("");
                                } else {
                                    tv_room_type.setText(dataDTOList.get(i).getRoomInfo().get(0).getValue());
                                    tv_room_size_number.setText(dataDTOList.get(i).getRoomInfo().get(1).getValue() + " " + dataDTOList.get(i).getRoomInfo().get(1).getUnit());
                                }
                                break;
                            case "equipments":
                                tv_room.setVisibility(View.VISIBLE);
                                ll_equipments.setVisibility(View.VISIBLE);
                                setSelect(dataDTOList.get(i).getName(), dataDTOList.get(i).getIsSelected(), ll_equipments, cb_equipments);
                                //Lighting fixture
                                if (dataDTOList.get(i).getLightingFixture() == null || dataDTOList.get(i).getLightingFixture().size() < 4) {
                                    tv_light_name.setText("");
                                    tv_light_product.setText("");
                                    tv_light_wattage.setText("");
                                    tv_light_quantity.setText("");
                                } else {
                                    tv_light_name.setText(dataDTOList.get(i).getLightingFixture().get(0));
                                    tv_light_product.setText(dataDTOList.get(i).getLightingFixture().get(1));
                                    tv_light_wattage.setText(dataDTOList.get(i).getLightingFixture().get(2));
                                    tv_light_quantity.setText(dataDTOList.get(i).getLightingFixture().get(3));
                                }
                                //controller
                                if (dataDTOList.get(i).getController() == null || dataDTOList.get(i).getController().size() < 2) {
                                    tv_controller_name.setText("");
                                    tv_controller_product.setText("");
                                } else {
                                    tv_controller_name.setText(dataDTOList.get(i).getController().get(0));
                                    tv_controller_product.setText(dataDTOList.get(i).getController().get(1));
                                }
                                //Temperature control
                                if (dataDTOList.get(i).getTempControl() == null || dataDTOList.get(i).getTempControl().size() < 3) {
                                    tv_temp_name.setText("");
                                    tv_temp_product.setText("");
                                    tv_temp_quantity.setText("");
                                } else {
                                    tv_temp_name.setText(dataDTOList.get(i).getTempControl().get(0));
                                    tv_temp_product.setText(dataDTOList.get(i).getTempControl().get(1));
                                    tv_temp_quantity.setText(dataDTOList.get(i).getTempControl().get(2));
                                }
                                //Humidity control
                                if (dataDTOList.get(i).getHumidControl() == null || dataDTOList.get(i).getHumidControl().size() < 3) {
                                    tv_humid_name.setText("");
                                    tv_humid_product.setText("");
                                    tv_humid_quantity.setText("");
                                } else {
                                    tv_humid_name.setText(dataDTOList.get(i).getHumidControl().get(0));
                                    tv_humid_product.setText(dataDTOList.get(i).getHumidControl().get(1));
                                    tv_humid_quantity.setText(dataDTOList.get(i).getHumidControl().get(2));
                                }
                                //CO2 device and control device
                                if (dataDTOList.get(i).getCo2Control() == null || dataDTOList.get(i).getCo2Control().size() < 3) {
                                    tv_co2_name.setText("");
                                    tv_co2_product.setText("");
                                    tv_co2_quantity.setText("");
                                } else {
                                    tv_co2_name.setText(dataDTOList.get(i).getCo2Control().get(0));
                                    tv_co2_product.setText(dataDTOList.get(i).getCo2Control().get(1));
                                    tv_co2_quantity.setText(dataDTOList.get(i).getCo2Control().get(2));
                                }
                                //Exhaust and intake devices
                                if (dataDTOList.get(i).getExhaustIntakes() == null || dataDTOList.get(i).getExhaustIntakes().size() < 3) {
                                    tv_exin_name.setText("");
                                    tv_exin_product.setText("");
                                    tv_exin_quantity.setText("");
                                } else {
                                    tv_exin_name.setText(dataDTOList.get(i).getExhaustIntakes().get(0));
                                    tv_exin_product.setText(dataDTOList.get(i).getExhaustIntakes().get(1));
                                    tv_exin_quantity.setText(dataDTOList.get(i).getExhaustIntakes().get(2));
                                }
                                //pump
                                if (dataDTOList.get(i).getPump() == null || dataDTOList.get(i).getPump().size() < 3) {
                                    tv_pump_name.setText("");
                                    tv_pump_product.setText("");
                                    tv_pump_quantity.setText("");
                                } else {
                                    tv_pump_name.setText(dataDTOList.get(i).getPump().get(0));
                                    tv_pump_product.setText(dataDTOList.get(i).getPump().get(1));
                                    tv_pump_quantity.setText(dataDTOList.get(i).getPump().get(2));
                                }
                                //valve
                                if (dataDTOList.get(i).getValves() == null || dataDTOList.get(i).getValves().size() < 3) {
                                    tv_valve_name.setText("");
                                    tv_valve_product.setText("");
                                    tv_valve_quantity.setText("");
                                } else {
                                    tv_valve_name.setText(dataDTOList.get(i).getValves().get(0));
                                    tv_valve_product.setText(dataDTOList.get(i).getValves().get(1));
                                    tv_valve_quantity.setText(dataDTOList.get(i).getValves().get(2));
                                }
                                break;
                        }
                    }
                    //Select status check
                    setSelectAllCheck();

                    //Hide loading dialog
                    dialogLoadding.dismiss();
                }
            }
        });
    }

    /**
     * Select status check
     *
     * @param name
     * @param select
     * @param ll
     * @param cb
     */
    private void setSelect(String name, Integer select, LinearLayout ll, CheckBox cb) {
        // isSelected is a boxed Integer. Null means the server gave no flag and is treated as
        // unselected; 1 selects and 0 deselects; any other value leaves the row and box unchanged.
        // Only the 1 case adds the name to selectMap, and no case removes it here.
        if (select == null) {//Not selected
            ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
            cb.setChecked(false);
            return;
        }
        switch (select) {
            case 1://Selected
                ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel));
                // When the box's listener is attached and the box was unticked, setChecked(true)
                // also runs that listener. The listener puts the same key and recounts, so the
                // section is still counted once.
                cb.setChecked(true);
                selectMap.put(name, select);
                break;
            case 0://Not selected
                ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor));
                cb.setChecked(false);
                break;
        }
    }

    /**
     * Select All Check
     */
    private void setSelectAllCheck() {
        // Select-all is ticked exactly when the number of sections in the share response equals
        // the number of keys in selectMap; for example, 4 sections and 4 selected names tick it.
        // logbookShareStagesJsonBean must already be loaded.
        int i = logbookShareStagesJsonBean.getData().getShareData().size();
        int j = selectMap.size();
        // Only the counts are compared, so the result relies on selectMap holding nothing but
        // names that came in the response.
        if (i == j) {
            cb_select_all.setChecked(true);
        } else {
            cb_select_all.setChecked(false);
        }
    }

    /**
     * Get update information list by date
     */
    public void getLogDateList() {
        // Fetches every dated entry of the log and groups them into weeks per growth stage for the
        // two lists. The anonymous callback keeps the grouping state in its own fields, and each
        // field is reset at the start of every stage.
        dateListMap.put("function", "getLogDateList");
        dateListMap.put("settingId", id);
        LambdaUtils.getInstance().app_plus_main_entrance(dateListMap, new AsyncTaskCallBack() {
            // True means nothing is waiting to be added as a week. It turns false when an entry is
            // collected and returns to true after each full week is added.
            private boolean isAdd=true;//Date is not added

            // Week number within the current stage. It restarts at 0 for each stage and is
            // incremented before each week is added, so the first week of a stage is numbered 1.
            private int week;//week
            private LogbookDateListData logbookDateListData;//Each week data

            private List<LogbookDateListJsonBean.DataDTO> dataDTOList;//Data within a week

            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    //Lambda function exception, prompt for refresh and retry mode, and prohibit any operation
                    dialogLoadding.lambdaError();
                } else {
                    Gson gson4 = new Gson();
                    // Gson parses the whole date list; data must be non-null for the grouping
                    // loop.
                    LogbookDateListJsonBean logbookDateListJsonBean = gson4.fromJson(result, LogbookDateListJsonBean.class);
                    List<LogbookDateListJsonBean.DataDTO> data = logbookDateListJsonBean.getData();
                    //Clear outdated data
                    logbookDateListDataList.clear();
                    // The outer loop runs over stages in cached order, so weeks appear stage by
                    // stage. The inner loop scans the whole server list once for each stage, so
                    // entries within a stage keep the server's order.
                    for (int i = 0; i < plantStages.size(); i++) {
                        //Modify default date status
                        isAdd = true;
                        //Modify default week data
                        week = 0;
                        //Create a new week class
                        logbookDateListData = new LogbookDateListData();
                        //Create a new week data class
                        dataDTOList = new ArrayList<>();
                        // Each week object is given the stage's id, name and colour, so every week
                        // of a stage holds the same stage details.
                        logbookDateListData.setId(plantStages.get(i).getId());
                        logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                        logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());
                        // Worked example: a stage with ten matching entries yields week 1 with the
                        // first seven and week 2 with the last three. A stage with fourteen yields
                        // exactly two weeks, because isAdd is true after the second full week and
                        // no empty third week is added. A stage with no entries yields no week.
                        for (int j = 0; j < data.size(); j++) {
                            //Add data based on growth stage matching
                            if (data.get(j).getPlantStagesId() == plantStages.get(i).getId()) {
                                //Add this information
                                dataDTOList.add(data.get(j));
                                //Set the date status to have already been added to the week class
                                isAdd = false;
                            }
                            //Add a week data
                            if (dataDTOList.size() == 7) {
                                //Set to add date to week class
                                isAdd = true;
                                //week+1
                                logbookDateListData.setWeek(++week);
                                //Add data to week
                                logbookDateListData.setData(dataDTOList);
                                //Add week class
                                logbookDateListDataList.add(logbookDateListData);
                                //New data and weeks need to be created
                                logbookDateListData = null;
                                // After each full week a fresh week object and list are started,
                                // so the week just added keeps its own seven entries and later
                                // entries go to the next week.
                                dataDTOList = null;
                                logbookDateListData = new LogbookDateListData();
                                dataDTOList = new ArrayList<>();
                                //Set relevant parameters of each week
                                logbookDateListData.setId(plantStages.get(i).getId());
                                logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                                logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());
                            }
                        }
                        //Determine whether to add the date to the week class
                        if (!isAdd) {
                            //week+1
                            logbookDateListData.setWeek(++week);
                            //Add data to week
                            logbookDateListData.setData(dataDTOList);
                            //Add week class
                            logbookDateListDataList.add(logbookDateListData);
                        }
                    }
                    // The week adapter receives the list even when it is empty. With no weeks the
                    // method stops here, so no date is shown and no per-date request is made.
                    logbookDateListWeekAdapter.setList(logbookDateListDataList);
                    if (logbookDateListDataList.isEmpty()) {
                        return;
                    }
                    // The newest week, the last one built, is scrolled into view and highlighted,
                    // and its entries fill the day grid.
                    recycler_week.scrollToPosition(logbookDateListWeekAdapter.getItemCount() - 1);
                    //Default selection of the last one
                    logbookDateListWeekAdapter.setDefItem(logbookDateListWeekAdapter.getItemCount() - 1);
                    logbookDateListDayAdapter.setList(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData());
                    recycler_day.scrollToPosition(0);
                    // The highlighted index is the last day's position in that week; for example,
                    // 3 for a four-entry week. The date header and the per-date request then use
                    // the last entry of the server list as returned. That entry exists, since at
                    // least one week was built from it.
                    logbookDateListDayAdapter.setDefItem(logbookDateListDataList.get(logbookDateListDataList.size() - 1).getData().size() - 1);
                    //Set Date
                    setDate(data.get(data.size() - 1));
                    //get data
                    getShareLogByDate(data.get(data.size() - 1).getDate());

                }
            }
        });

    }

}
