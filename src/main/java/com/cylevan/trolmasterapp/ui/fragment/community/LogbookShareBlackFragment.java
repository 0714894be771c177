/*
 * Shows one logbook's share settings and lets the user pick which sections to share, then sends
 * that choice back. On each start the fragment binds its views and sets up a horizontal week list
 * and a seven-column day grid. It then reads the log id and name from its arguments and fires two
 * requests. getLogDateList groups the log's dates into stage weeks and opens the last listed day,
 * while getLogShare reveals and fills each section the server names and restores its selected
 * flag. The selection checkboxes keep selectMap in step, setSelectAllCheck mirrors it on the
 * select-all box, and the share button posts per-section flags and navigates up on success.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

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

import androidx.fragment.app.Fragment;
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
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDateListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookShareStagesJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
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

/**
 * Keeps every view, request map and parsed response in fields, because the asynchronous request
 * callbacks and the many checkbox listeners all reach the same state through the fragment instance
 * rather than through parameters.
 */
public class LogbookShareBlackFragment extends Fragment {
    private ImageButton ib_back;
    /**
     * Plant stages parsed from the JSON saved under "PlantStages" in shared preferences. Their
     * order decides the order of the week groups that getLogDateList builds, and the list must be
     * loaded before that request's result is processed.
     */
    private List<LogbookPlantStagesJsonBean.DataDTO> plantStages;
    /**
     * Log setting id read from the "Id" argument; it is sent as "settingId" with every request
     * this fragment makes.
     */
    private int id;
    /**
     * Parameters for the getLogDateList request; each request type has its own map, so the two
     * requests started together in initData do not overwrite each other's "function" key.
     */
    private HashMap<String,Object> dateListMap = new HashMap<>();
    /**
     * Parameters for getShareLogByDate; the "date" entry is overwritten on every call, so the map
     * always carries the most recently requested day.
     */
    private HashMap<String,Object> dataMap = new HashMap<>();
    /**
     * Parameters for the getLogShare request, filled once per call with the function name and
     * setting id.
     */
    private HashMap<String,Object> shareMap = new HashMap<>();
    /**
     * Set of section names that are currently selected, stored as keys with the value 1.
     * setSelectAllCheck compares its size with the number of share sections, so keys must match
     * the server's section names exactly or the count drifts.
     */
    private HashMap<String,Object> selectMap = new HashMap<>();
    /**
     * Parameters for the setLogShare request. Because the map is a field, status keys written on
     * an earlier share click remain in it on later clicks unless overwritten.
     */
    private HashMap<String,Object> setMap = new HashMap<>();
    /**
     * Week groups of up to seven dates each; index i here is the same as position i in the week
     * adapter, which the week click listener relies on.
     */
    private ArrayList<LogbookDateListData> logbookDateListDataList = new ArrayList<>();
    private LogbookDateListWeekAdapter logbookDateListWeekAdapter;
    private LogbookDateListDayBlackAdapter logbookDateListDayAdapter;
    private TextView tv_name,tv_year,tv_moth,tv_day;
    private RecyclerView recycler_week,recycler_day;
    private LinearLayout ll_date;
    /**
     * Parsed getLogShare response; setSelectAllCheck reads its share data count, so it has to be
     * assigned before any checkbox listener calls that method.
     */
    private LogbookShareStagesJsonBean logbookShareStagesJsonBean;

    /**
     * Detail rows inside each section; the "show" checkboxes only toggle these between VISIBLE and
     * GONE.
     */
    private LinearLayout ll_temperature,ll_humid,ll_co2,ll_light,ll_vpd,
            ll_solution_ph,ll_solution_ec,ll_solution_temp,ll_medium_ec,ll_medium_temp,ll_medium_moisture,
            ll_breed,ll_measurement,ll_rating_item,ll_no_of_plant,ll_room_info,ll_lighting_fixture,
            ll_controller,ll_temp_control,ll_humid_control,ll_co2_control,ll_exin,ll_pump,ll_valve;

    /**
     * Checkboxes that expand or collapse a section's details; they do not touch selectMap or what
     * the share button sends.
     */
    private CheckBox cb_environment_show,cb_feeding_show,cb_info_show,cb_note_show,cb_photo_show,cb_rating_show,
            cb_growing_show,cb_equipments_show;
    /**
     * Section containers: their visibility marks a section the server offered, and their
     * background color marks whether it is selected for sharing.
     */
    private LinearLayout ll_environment,ll_feeding,ll_info,ll_note,ll_photo,ll_rating,ll_growing,ll_equipments;
    /**
     * Checkboxes that select a section for sharing; their listeners keep selectMap and the
     * background color in step with the checked state.
     */
    private CheckBox cb_select_all,cb_environment,cb_feeding,cb_info,cb_note,cb_photo,cb_rating,cb_growing,cb_equipments;
    private TextView tv_parameters,tv_plants,tv_room;
    private TextView tv_note,tv_room_type,tv_room_size_number;
    private Button btn_share;
    private TextView tv_light_name,tv_light_product,tv_light_wattage,tv_light_quantity,tv_controller_name,tv_controller_product,
            tv_temp_name,tv_temp_product,tv_temp_quantity,tv_humid_name,tv_humid_product,tv_humid_quantity,
            tv_co2_name,tv_co2_product,tv_co2_quantity,
            tv_exin_name,tv_exin_product,tv_exin_quantity,tv_pump_name,tv_pump_product,tv_pump_quantity,tv_valve_name,tv_valve_product,tv_valve_quantity;
    private DialogLoadding dialogLoadding;
    private String logName;
    private RadioButton rb_leaf_1,rb_leaf_2,rb_leaf_3,rb_leaf_4,rb_leaf_5;
    private RadioButton rb_stem_1,rb_stem_2,rb_stem_3,rb_stem_4,rb_stem_5;
    private RadioButton rb_root_1,rb_root_2,rb_root_3,rb_root_4,rb_root_5;
    private RadioButton rb_overall_1,rb_overall_2,rb_overall_3,rb_overall_4,rb_overall_5;
    private RadioGroup rg_leaf,rg_stem,rg_root,rg_overall;
    private TextView tv_no_total,tv_no_per4,tv_no_per5;
    private TextView tv_canopy_hight,tv_plant_hight,tv_plant_girth;
    private TextView tv_temperature_day_average,tv_temperature_day_max,tv_temperature_day_min,
            tv_temperature_night_average,tv_temperature_night_max,tv_temperature_night_min,
            tv_humid_day_average,tv_humid_day_max,tv_humid_day_min,
            tv_humid_night_average,tv_humid_night_max,tv_humid_night_min,
            tv_co2_day_average,tv_co2_day_max,tv_co2_day_min,
            tv_co2_night_average,tv_co2_night_max,tv_co2_night_min,
            tv_light_day_average,tv_light_day_max,tv_light_day_min,
            tv_light_night_average,tv_light_night_max,tv_light_night_min,
            tv_vpd_day_average,tv_vpd_day_max,tv_vpd_day_min,
            tv_vpd_night_average,tv_vpd_night_max,tv_vpd_night_min;
    private TextView tv_solu_ph_average,tv_solu_ph_max,tv_solu_ph_min,
            tv_solu_ec_average,tv_solu_ec_max,tv_solu_ec_min,
            tv_solu_temp_average,tv_solu_temp_max,tv_solu_temp_min,
            tv_med_ec_average,tv_med_ec_max,tv_med_ec_min,
            tv_med_temp_average,tv_med_temp_max,tv_med_temp_min,
            tv_med_moi_average,tv_med_moi_max,tv_med_moi_min;
    private TextView tv_breed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The fragment manager attaches the returned view itself, which is why attachToRoot is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logbook_share_black,container,false);
    }

    /**
     * The four init steps run on every start, not just the first, so views are re-found, adapters
     * rebuilt, listeners replaced and both requests re-sent each time. initView must come first
     * because the others read its fields, and initAdapter must precede initClick, which registers
     * listeners on the adapters it creates.
     */
    @Override
    public void onStart() {
        super.onStart();

        initView();
        initAdapter();
        initData();
        initClick();
    }

    /**
     * Looks up every view in the inflated layout; getView() is non-null here because onStart runs
     * after onCreateView has returned the layout.
     */
    private void initView() {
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
            // environment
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
            // feeding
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
            // info
        tv_breed = getView().findViewById(R.id.tv_breed);
        tv_canopy_hight = getView().findViewById(R.id.tv_canopy_hight);
        tv_plant_hight = getView().findViewById(R.id.tv_plant_hight);
        tv_plant_girth = getView().findViewById(R.id.tv_plant_girth);

        // A fresh loading dialog is made on every start; initData shows it straight away and the
        // request callbacks close it.
        dialogLoadding = new DialogLoadding(getContext());
    }

    /**
     * Builds the two date lists: weeks scroll horizontally, and the days of the selected week sit
     * in a grid.
     */
    private void initAdapter() {
        logbookDateListWeekAdapter = new LogbookDateListWeekAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false);
        recycler_week.setLayoutManager(linearLayoutManager);
        // Because this runs on every start against the same RecyclerView, the count check stops a
        // second spacing decoration from stacking on top of the first.
        if (recycler_week.getItemDecorationCount() == 0)
            recycler_week.addItemDecoration(new SpaceItemDecoration(6,false,false,true));
        recycler_week.setAdapter(logbookDateListWeekAdapter);

        logbookDateListDayAdapter = new LogbookDateListDayBlackAdapter(getActivity());
        // Seven columns match the seven-date chunks getLogDateList makes, so one full week fills
        // exactly one grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),7);
        recycler_day.setLayoutManager(gridLayoutManager);
        if (recycler_day.getItemDecorationCount() == 0)
            recycler_day.addItemDecoration(new SpaceItemDecoration(7,6,false,true));
        recycler_day.setAdapter(logbookDateListDayAdapter);
    }

    /**
     * Opens the loading dialog before starting the requests; it stays up until getLogShare
     * finishes or one of the request error branches closes it.
     */
    private void initData() {
        dialogLoadding.showDialog();
        // Gson turns the stored JSON into the stage list; the stage ids and colors taken from it
        // are copied into each week group later.
        plantStages = new Gson().fromJson((String) SharedPreferencesUtils.getParam(getActivity(),"PlantStages",""), LogbookPlantStagesJsonBean.class).getData();
        // Both arguments are read from the fragment's bundle, so the caller has to navigate here
        // with "Id" and "LogName" set.
        id = getArguments().getInt("Id");
        logName = getArguments().getString("LogName");
        tv_name.setText(logName);

        // Two independent requests start here; their callbacks may arrive in either order, and
        // each writes its own part of the screen.
        getLogDateList();
        getLogShare();
    }

    /**
     * Wires the select-all box, eight selection boxes, eight show boxes, back and share buttons,
     * and the two adapters' item clicks.
     */
    private void initClick() {
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() is true only when the user's touch drives the change. When a section
                // is unchecked, setSelectAllCheck calls setChecked(false) on this box, for example
                // with three sections and two selected; without this guard that programmatic call
                // would uncheck every remaining section and clear selectMap.
                if (!cb_select_all.isPressed()) return;

                // Only sections currently shown are toggled; each setChecked call runs that box's
                // own listener, which updates selectMap and the background, and a call with an
                // unchanged state notifies nothing.
                if (ll_environment.getVisibility() == View.VISIBLE)
                    cb_environment.setChecked(isChecked);
                if (ll_feeding.getVisibility() == View.VISIBLE)
                    cb_feeding.setChecked(isChecked);
                if (ll_info.getVisibility() == View.VISIBLE)
                    cb_info.setChecked(isChecked);
                if (ll_note.getVisibility() == View.VISIBLE)
                    cb_note.setChecked(isChecked);
                if (ll_photo.getVisibility() == View.VISIBLE)
                    cb_photo.setChecked(isChecked);
                if (ll_rating.getVisibility() == View.VISIBLE)
                    cb_rating.setChecked(isChecked);
                if (ll_growing.getVisibility() == View.VISIBLE)
                    cb_growing.setChecked(isChecked);
                if (ll_equipments.getVisibility() == View.VISIBLE)
                    cb_equipments.setChecked(isChecked);

                // Colors all eight containers, including hidden ones, so a section shown later
                // starts with a background that matches the select-all state.
                if (isChecked){
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                } else {
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    // Clearing after the per-section listeners have already removed their keys
                    // also drops any key set through setSelect, leaving the count at zero.
                    selectMap.clear();
                }
            }
        });

        // The key "environment" is the same name the server uses, so setSelect and this listener
        // write the same map entry instead of counting it twice.
        cb_environment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("environment", 1);
                } else {
                    ll_environment.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("environment");
                }
                // Re-evaluates select-all after each change; for example, with four shared
                // sections, checking the fourth makes selectMap size 4 and select-all becomes
                // checked.
                setSelectAllCheck();
            }
        });

        // Same toggle pattern as environment, keyed "feeding" to match the server's section name.
        cb_feeding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("feeding",1);
                } else {
                    ll_feeding.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("feeding");
                }
                setSelectAllCheck();
            }
        });

        cb_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("info",1);
                } else {
                    ll_info.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("info");
                }
                setSelectAllCheck();
            }
        });

        cb_note.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("note",1);
                } else {
                    ll_note.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("note");
                }
                setSelectAllCheck();
            }
        });

        cb_photo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("photo",1);
                } else {
                    ll_photo.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("photo");
                }
                setSelectAllCheck();
            }
        });

        cb_rating.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("rating",1);
                } else {
                    ll_rating.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("rating");
                }
                setSelectAllCheck();
            }
        });

        // The key here is "growingDimension", not "growing", because it has to equal the server's
        // section name passed to setSelect.
        cb_growing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("growingDimension",1);
                } else {
                    ll_growing.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("growingDimension");
                }
                setSelectAllCheck();
            }
        });

        // Keyed "equipments", the server's name for this section, so the select-all count stays
        // consistent with setSelect.
        cb_equipments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                    selectMap.put("equipments",1);
                } else {
                    ll_equipments.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                    selectMap.remove("equipments");
                }
                setSelectAllCheck();
            }
        });

        // Only expands or collapses the environment detail rows; the share button checks the
        // section container, not these rows, so collapsing here does not change what is sent.
        cb_environment_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_temperature.setVisibility(View.VISIBLE);
                    ll_humid.setVisibility(View.VISIBLE);
                    ll_co2.setVisibility(View.VISIBLE);
                    ll_light.setVisibility(View.VISIBLE);
                    ll_vpd.setVisibility(View.VISIBLE);
                } else {
                    ll_temperature.setVisibility(View.GONE);
                    ll_humid.setVisibility(View.GONE);
                    ll_co2.setVisibility(View.GONE);
                    ll_light.setVisibility(View.GONE);
                    ll_vpd.setVisibility(View.GONE);
                }
            }
        });

        cb_feeding_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_solution_ph.setVisibility(View.VISIBLE);
                    ll_solution_ec.setVisibility(View.VISIBLE);
                    ll_solution_temp.setVisibility(View.VISIBLE);
                    ll_medium_ec.setVisibility(View.VISIBLE);
                    ll_medium_temp.setVisibility(View.VISIBLE);
                    ll_medium_moisture.setVisibility(View.VISIBLE);
                } else {
                    ll_solution_ph.setVisibility(View.GONE);
                    ll_solution_ec.setVisibility(View.GONE);
                    ll_solution_temp.setVisibility(View.GONE);
                    ll_medium_ec.setVisibility(View.GONE);
                    ll_medium_temp.setVisibility(View.GONE);
                    ll_medium_moisture.setVisibility(View.GONE);
                }
            }
        });

        cb_info_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_breed.setVisibility(View.VISIBLE);
                    ll_measurement.setVisibility(View.VISIBLE);
                } else {
                    ll_breed.setVisibility(View.GONE);
                    ll_measurement.setVisibility(View.GONE);
                }
            }
        });

        // The note section has no inner container, so the note text view itself is shown or
        // hidden.
        cb_note_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    tv_note.setVisibility(View.VISIBLE);
                else
                    tv_note.setVisibility(View.GONE);
            }
        });

        cb_photo_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // Expands or collapses the four rating rows only; the rating selection stays as set by
        // cb_rating.
        cb_rating_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_rating_item.setVisibility(View.VISIBLE);
                } else {
                    ll_rating_item.setVisibility(View.GONE);
                }
            }
        });

        // Shows or hides the plant count and room info rows of the growing section.
        cb_growing_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_no_of_plant.setVisibility(View.VISIBLE);
                    ll_room_info.setVisibility(View.VISIBLE);
                } else {
                    ll_no_of_plant.setVisibility(View.GONE);
                    ll_room_info.setVisibility(View.GONE);
                }
            }
        });

        // Toggles all eight equipment rows together; their texts are filled by getLogShare
        // regardless of this state.
        cb_equipments_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_lighting_fixture.setVisibility(View.VISIBLE);
                    ll_controller.setVisibility(View.VISIBLE);
                    ll_temp_control.setVisibility(View.VISIBLE);
                    ll_humid_control.setVisibility(View.VISIBLE);
                    ll_co2_control.setVisibility(View.VISIBLE);
                    ll_exin.setVisibility(View.VISIBLE);
                    ll_pump.setVisibility(View.VISIBLE);
                    ll_valve.setVisibility(View.VISIBLE);
                } else {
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

        // Returns to the previous destination of the main navigation graph without saving any
        // selection.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
            }
        });

        // Sends the current selection to the server; the loading dialog shown here is closed in
        // every result branch before any further handling.
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLoadding.showDialog();
                // The function name and setting id are written on every click, so they are present
                // even though the map is reused.
                setMap.put("function","setLogShare");
                setMap.put("settingId",id);
                // The else pairs with the inner if, so a hidden section puts no key at all, while
                // a visible one gets 1 if checked and 0 otherwise; this holds for all eight blocks
                // below.
                if (ll_environment.getVisibility() == View.VISIBLE)
                    if (cb_environment.isChecked())
                        setMap.put("environmentStatus",1);
                    else
                        setMap.put("environmentStatus",0);
                if (ll_feeding.getVisibility() == View.VISIBLE)
                    if (cb_feeding.isChecked())
                        setMap.put("feedingStatus",1);
                    else
                        setMap.put("feedingStatus",0);
                if (ll_info.getVisibility() == View.VISIBLE)
                    if (cb_info.isChecked())
                        setMap.put("infoStatus",1);
                    else
                        setMap.put("infoStatus",0);
                if (ll_note.getVisibility() == View.VISIBLE)
                    if (cb_note.isChecked())
                        setMap.put("noteStatus",1);
                    else
                        setMap.put("noteStatus",0);
                if (ll_photo.getVisibility() == View.VISIBLE)
                    if (cb_photo.isChecked())
                        setMap.put("photoStatus",1);
                    else
                        setMap.put("photoStatus",0);
                if (ll_rating.getVisibility() == View.VISIBLE)
                    if (cb_rating.isChecked())
                        setMap.put("ratingStatus",1);
                    else
                        setMap.put("ratingStatus",0);
                if (ll_growing.getVisibility() == View.VISIBLE)
                    if (cb_growing.isChecked())
                        setMap.put("growingDimensionStatus",1);
                    else
                        setMap.put("growingDimensionStatus",0);
                if (ll_equipments.getVisibility() == View.VISIBLE)
                    if (cb_equipments.isChecked())
                        setMap.put("equipmentsStatus",1);
                    else
                        setMap.put("equipmentsStatus",0);

                // The callback receives either the server's JSON text or a string starting with
                // "LambdaUtilsError:" when the request failed.
                LambdaUtils.getInstance().app_plus_main_entrance(setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String v) {
                        // Failure is detected by the message prefix rather than an exception, so
                        // any change to that prefix would send errors into the JSON parsing
                        // branch.
                        if (v.startsWith("LambdaUtilsError:")) {
                            dialogLoadding.closeDialog();
                            String errortext = "Data exception! Please refresh and try again";
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), errortext);
                            lambdaErrorDialog.showDialog();
                            // The error dialog closes itself after 3000 milliseconds; the screen
                            // stays open so the user can retry.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            dialogLoadding.closeDialog();
                            LogUtil.d(v);

                            try {
                                JSONObject jsonObject = new JSONObject(v);
                                // Only a "msg" of exactly "Succeeded" leaves the screen; any other
                                // message keeps the user here with the dialog closed, and a
                                // missing "msg" key throws a JSONException handled below.
                                if (jsonObject.getString("msg").equals("Succeeded")) {
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment_activity_main).navigateUp();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                String errortext = "Data exception! Please refresh and try again";
                                LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), errortext);
                                lambdaErrorDialog.showDialog();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lambdaErrorDialog.closeDialog();
                                    }
                                }, 3000);
                            }
                        }
                    }
                });
            }
        });

        // Selecting a week loads its dates into the day grid, selects the first day, and reloads
        // the share data for that day.
        logbookDateListWeekAdapter.setOnItemClickListener(new LogbookDateListWeekAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                logbookDateListWeekAdapter.setDefItem(position);
                logbookDateListDayAdapter.setList(logbookDateListDataList.get(position).getData());
                logbookDateListDayAdapter.setDefItem(0);
                // Index 0 exists because getLogDateList only adds a week group after at least one
                // date matched its stage.
                setDate(logbookDateListDataList.get(position).getData().get(0));
                getShareLogByDate(logbookDateListDataList.get(position).getData().get(0).getDate());
            }
        });

        // Reads the list back from the adapter so the position refers to the days of the week
        // currently shown.
        logbookDateListDayAdapter.setOnItemClickListener(new LogbookDateListDayBlackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<LogbookDateListJsonBean.DataDTO> list = logbookDateListDayAdapter.getList();

                // Guards against a click position beyond the current list, in which case nothing
                // changes.
                if (list.size() > position) {
                    setDate(list.get(position));
                    logbookDateListDayAdapter.setDefItem(position);
                    getShareLogByDate(list.get(position).getDate());
                }
            }
        });
    }

    /**
     * Sets the date badge: the stage color string is prefixed with "#", so a stored value of
     * FF8800 becomes #FF8800 for Color.parseColor, which throws on anything not in a #RRGGBB or
     * #AARRGGBB form; the badge background must be a GradientDrawable for the cast to succeed.
     */
    private void setDate(LogbookDateListJsonBean.DataDTO data) {
        ((GradientDrawable) ll_date.getBackground()).setColor(Color.parseColor("#" + data.getPlantStagesColor()));
        // The date string is parsed as "yyyy-MM-dd" and the same pattern is passed when splitting
        // out year, month and day for the three text views.
        Date date = TimeUtil.convertString2Date("yyyy-MM-dd",data.getDate());
        tv_year.setText(TimeUtil.getYear("yyyy-MM-dd",date));
        tv_moth.setText(TimeUtil.getMoth("yyyy-MM-dd",date));
        tv_day.setText(TimeUtil.getDay("yyyy-MM-dd",date));
    }

    /**
     * Requests the share log for one day; only the failure prefix is acted on here, with a
     * self-closing error dialog.
     */
    public void getShareLogByDate(String date) {
        dataMap.put("function", "getShareLogByDate");
        dataMap.put("settingId", id);
        dataMap.put("date", date);
        LambdaUtils.getInstance().app_plus_main_entrance(dataMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // This branch does not touch the loading dialog, since callers do not open it for
                // this request.
                if (result.startsWith("LambdaUtilsError:")) {
                    String errortext = "Data exception! Please refresh and try again";
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), errortext);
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
     * Loads which sections the log offers for sharing and their content, reveals each named
     * section, fills its values and restores its selected state.
     */
    public void getLogShare() {
        shareMap.put("function","getLogShare");
        shareMap.put("settingId",id);
        LambdaUtils.getInstance().app_plus_main_entrance(shareMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    dialogLoadding.closeDialog();
                    String errortext = "Data exception! Please refresh and try again";
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), errortext);
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // The bean is stored before the loop because setSelect checks boxes whose
                    // listeners call setSelectAllCheck, which reads this field.
                    logbookShareStagesJsonBean = new Gson().fromJson(result,LogbookShareStagesJsonBean.class);
                    List<LogbookShareStagesJsonBean.DataDTO.ShareDataDTO> data = logbookShareStagesJsonBean.getData().getShareData();
                    // Each entry's name picks one case; names not listed leave the screen
                    // unchanged but still count in setSelectAllCheck's total.
                    for (int i = 0; i < data.size(); i++){
                        switch (data.get(i).getName()){
                            // Environment and feeding both reveal the "parameters" heading; the
                            // setSelect call restores whether this section is selected for
                            // sharing.
                            case "environment":
                                tv_parameters.setVisibility(View.VISIBLE);
                                ll_environment.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_environment,cb_environment);
                                // A missing metric blanks all six texts; a present one must carry
                                // average, max and min objects, each with day and night values.
                                if (data.get(i).getTemperature() == null){
                                    tv_temperature_day_average.setText("");
                                    tv_temperature_day_max.setText("");
                                    tv_temperature_day_min.setText("");
                                    tv_temperature_night_average.setText("");
                                    tv_temperature_night_max.setText("");
                                    tv_temperature_night_min.setText("");
                                } else {
                                    tv_temperature_day_average.setText(data.get(i).getTemperature().getAverage().getDay());
                                    tv_temperature_day_max.setText(data.get(i).getTemperature().getMax().getDay());
                                    tv_temperature_day_min.setText(data.get(i).getTemperature().getMin().getDay());
                                    tv_temperature_night_average.setText(data.get(i).getTemperature().getAverage().getNight());
                                    tv_temperature_night_max.setText(data.get(i).getTemperature().getMax().getNight());
                                    tv_temperature_night_min.setText(data.get(i).getTemperature().getMin().getNight());
                                }

                                if (data.get(i).getHumid() == null){
                                    tv_humid_day_average.setText("");
                                    tv_humid_day_max.setText("");
                                    tv_humid_day_min.setText("");
                                    tv_humid_night_average.setText("");
                                    tv_humid_night_max.setText("");
                                    tv_humid_night_min.setText("");
                                } else {
                                    tv_humid_day_average.setText(data.get(i).getHumid().getAverage().getDay());
                                    tv_humid_day_max.setText(data.get(i).getHumid().getMax().getDay());
                                    tv_humid_day_min.setText(data.get(i).getHumid().getMin().getDay());
                                    tv_humid_night_average.setText(data.get(i).getHumid().getAverage().getNight());
                                    tv_humid_night_max.setText(data.get(i).getHumid().getMax().getNight());
                                    tv_humid_night_min.setText(data.get(i).getHumid().getMin().getNight());
                                }

                                if (data.get(i).getCo2() == null){
                                    tv_co2_day_average.setText("");
                                    tv_co2_day_max.setText("");
                                    tv_co2_day_min.setText("");
                                    tv_co2_night_average.setText("");
                                    tv_co2_night_max.setText("");
                                    tv_co2_night_min.setText("");
                                } else {
                                    tv_co2_day_average.setText(data.get(i).getCo2().getAverage().getDay());
                                    tv_co2_day_max.setText(data.get(i).getCo2().getMax().getDay());
                                    tv_co2_day_min.setText(data.get(i).getCo2().getMin().getDay());
                                    tv_co2_night_average.setText(data.get(i).getCo2().getAverage().getNight());
                                    tv_co2_night_max.setText(data.get(i).getCo2().getMax().getNight());
                                    tv_co2_night_min.setText(data.get(i).getCo2().getMin().getNight());
                                }

                                if (data.get(i).getLight() == null){
                                    tv_light_day_average.setText("");
                                    tv_light_day_max.setText("");
                                    tv_light_day_min.setText("");
                                    tv_light_night_average.setText("");
                                    tv_light_night_max.setText("");
                                    tv_light_night_min.setText("");
                                } else {
                                    tv_light_day_average.setText(data.get(i).getLight().getAverage().getDay());
                                    tv_light_day_max.setText(data.get(i).getLight().getMax().getDay());
                                    tv_light_day_min.setText(data.get(i).getLight().getMin().getDay());
                                    tv_light_night_average.setText(data.get(i).getLight().getAverage().getNight());
                                    tv_light_night_max.setText(data.get(i).getLight().getMax().getNight());
                                    tv_light_night_min.setText(data.get(i).getLight().getMin().getNight());
                                }

                                if (data.get(i).getVpd() == null){
                                    tv_vpd_day_average.setText("");
                                    tv_vpd_day_max.setText("");
                                    tv_vpd_day_min.setText("");
                                    tv_vpd_night_average.setText("");
                                    tv_vpd_night_max.setText("");
                                    tv_vpd_night_min.setText("");
                                } else {
                                    tv_vpd_day_average.setText(data.get(i).getVpd().getAverage().getDay());
                                    tv_vpd_day_max.setText(data.get(i).getVpd().getMax().getDay());
                                    tv_vpd_day_min.setText(data.get(i).getVpd().getMin().getDay());
                                    tv_vpd_night_average.setText(data.get(i).getVpd().getAverage().getNight());
                                    tv_vpd_night_max.setText(data.get(i).getVpd().getMax().getNight());
                                    tv_vpd_night_min.setText(data.get(i).getVpd().getMin().getNight());
                                }
                                break;
                            // Feeding values have a single "all" reading per statistic instead of
                            // day and night, so each metric fills three texts.
                            case "feeding":
                                tv_parameters.setVisibility(View.VISIBLE);
                                ll_feeding.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_feeding,cb_feeding);

                                if (data.get(i).getSolutionPH() == null){
                                    tv_solu_ph_average.setText("");
                                    tv_solu_ph_max.setText("");
                                    tv_solu_ph_min.setText("");
                                } else {
                                    tv_solu_ph_average.setText(data.get(i).getSolutionPH().getAverage().getAll());
                                    tv_solu_ph_max.setText(data.get(i).getSolutionPH().getMax().getAll());
                                    tv_solu_ph_min.setText(data.get(i).getSolutionPH().getMin().getAll());
                                }

                                if (data.get(i).getSolutionEC() == null){
                                    tv_solu_ec_average.setText("");
                                    tv_solu_ec_max.setText("");
                                    tv_solu_ec_min.setText("");
                                } else {
                                    tv_solu_ec_average.setText(data.get(i).getSolutionEC().getAverage().getAll());
                                    tv_solu_ec_max.setText(data.get(i).getSolutionEC().getMax().getAll());
                                    tv_solu_ec_min.setText(data.get(i).getSolutionEC().getMin().getAll());
                                }

                                if (data.get(i).getSolutionTemp() == null){
                                    tv_solu_temp_average.setText("");
                                    tv_solu_temp_max.setText("");
                                    tv_solu_temp_min.setText("");
                                } else {
                                    tv_solu_temp_average.setText(data.get(i).getSolutionTemp().getAverage().getAll());
                                    tv_solu_temp_max.setText(data.get(i).getSolutionTemp().getMax().getAll());
                                    tv_solu_temp_min.setText(data.get(i).getSolutionTemp().getMin().getAll());
                                }

                                if (data.get(i).getMediumEC() == null){
                                    tv_med_ec_average.setText("");
                                    tv_med_ec_max.setText("");
                                    tv_med_ec_min.setText("");
                                } else {
                                    tv_med_ec_average.setText(data.get(i).getMediumEC().getAverage().getAll());
                                    tv_med_ec_max.setText(data.get(i).getMediumEC().getMax().getAll());
                                    tv_med_ec_min.setText(data.get(i).getMediumEC().getMin().getAll());
                                }

                                if (data.get(i).getMediumTemp() == null){
                                    tv_med_temp_average.setText("");
                                    tv_med_temp_max.setText("");
                                    tv_med_temp_min.setText("");
                                } else {
                                    tv_med_temp_average.setText(data.get(i).getMediumTemp().getAverage().getAll());
                                    tv_med_temp_max.setText(data.get(i).getMediumTemp().getMax().getAll());
                                    tv_med_temp_min.setText(data.get(i).getMediumTemp().getMin().getAll());
                                }

                                if (data.get(i).getMediumMoisture() == null){
                                    tv_med_moi_average.setText("");
                                    tv_med_moi_max.setText("");
                                    tv_med_moi_min.setText("");
                                } else {
                                    tv_med_moi_average.setText(data.get(i).getMediumMoisture().getAverage().getAll());
                                    tv_med_moi_max.setText(data.get(i).getMediumMoisture().getMax().getAll());
                                    tv_med_moi_min.setText(data.get(i).getMediumMoisture().getMin().getAll());
                                }
                                break;
                            // Info, note, photo and rating all reveal the "plants" heading.
                            case "info":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_info.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_info,cb_info);

                                if (data.get(i).getBreedStrain() == null){
                                    tv_breed.setText("");
                                } else {
                                    tv_breed.setText(data.get(i).getBreedStrain());
                                }

                                // Measurement is read by position: index 0 is canopy height, 1
                                // plant height, 2 plant girth, each shown as value, space, unit,
                                // so a value 30 with unit cm shows "30 cm"; a non-null list needs
                                // all three entries.
                                if (data.get(i).getMeasurement() == null){
                                    tv_canopy_hight.setText("");
                                    tv_plant_hight.setText("");
                                    tv_plant_girth.setText("");
                                } else {
                                    tv_canopy_hight.setText(data.get(i).getMeasurement().get(0).getValue()+" "
                                            +data.get(i).getMeasurement().get(0).getUnit());
                                    tv_plant_hight.setText(data.get(i).getMeasurement().get(1).getValue()+" "
                                            +data.get(i).getMeasurement().get(1).getUnit());
                                    tv_plant_girth.setText(data.get(i).getMeasurement().get(2).getValue()+" "
                                            +data.get(i).getMeasurement().get(2).getUnit());
                                }
                                break;
                            // A missing note blanks the text so content from an earlier load is
                            // not left behind.
                            case "note":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_note.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_note,cb_note);

                                if (data.get(i).getNote() == null){
                                    tv_note.setText("");
                                } else {
                                    tv_note.setText(data.get(i).getNote());
                                }
                                break;
                            // Reveals the photo section and restores its selection.
                            case "photo":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_photo.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_photo,cb_photo);

                                data.get(i).getPhoto();
                                break;
                            // Ratings are shown on four five-button groups: leaf, stem, root and
                            // overall.
                            case "rating":
                                tv_plants.setVisibility(View.VISIBLE);
                                ll_rating.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_rating,cb_rating);

                                // With no rating every button in all four groups is unchecked,
                                // clearing any state from a previous load.
                                if (data.get(i).getRating() == null){
                                    rb_leaf_1.setChecked(false);
                                    rb_leaf_2.setChecked(false);
                                    rb_leaf_3.setChecked(false);
                                    rb_leaf_4.setChecked(false);
                                    rb_leaf_5.setChecked(false);

                                    rb_stem_1.setChecked(false);
                                    rb_stem_2.setChecked(false);
                                    rb_stem_3.setChecked(false);
                                    rb_stem_4.setChecked(false);
                                    rb_stem_5.setChecked(false);

                                    rb_root_1.setChecked(false);
                                    rb_root_2.setChecked(false);
                                    rb_root_3.setChecked(false);
                                    rb_root_4.setChecked(false);
                                    rb_root_5.setChecked(false);

                                    rb_overall_1.setChecked(false);
                                    rb_overall_2.setChecked(false);
                                    rb_overall_3.setChecked(false);
                                    rb_overall_4.setChecked(false);
                                    rb_overall_5.setChecked(false);
                                } else {
                                    List<String> list = data.get(i).getRating();

                                    // Position 0 is leaf, 1 stem, 2 root, 3 overall; each value
                                    // "1" to "5" checks the matching button, for example
                                    // ["4","3","5","2"] checks leaf 4, stem 3, root 5 and overall
                                    // 2, and any other text leaves that group as it was.
                                    switch (list.get(0)){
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
                                    switch (list.get(1)){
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
                                    switch (list.get(2)){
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
                                    switch (list.get(3)){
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
                            // Growing dimension and equipments both reveal the "room" heading.
                            case "growingDimension":
                                tv_room.setVisibility(View.VISIBLE);
                                ll_growing.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_growing,cb_growing);

                                // Plant counts need at least three entries, read as total, per4
                                // and per5; fewer entries blank all three texts.
                                if (data.get(i).getNoOfPlants() == null || data.get(i).getNoOfPlants().size()<3){
                                    tv_no_total.setText("");
                                    tv_no_per4.setText("");
                                    tv_no_per5.setText("");
                                } else {
                                    tv_no_total.setText(data.get(i).getNoOfPlants().get(0));
                                    tv_no_per4.setText(data.get(i).getNoOfPlants().get(1));
                                    tv_no_per5.setText(data.get(i).getNoOfPlants().get(2));
                                }

                                // Room info is read by position: index 0 gives the room type,
                                // index 1 the size as value, space, unit.
                                if (data.get(i).getRoomInfo() == null){
                                    tv_room_type.setText("");
                                    tv_room_size_number.setText("");
                                } else {
                                    tv_room_type.setText(data.get(i).getRoomInfo().get(0).getValue());
                                    tv_room_size_number.setText(data.get(i).getRoomInfo().get(1).getValue()+" "+
                                            data.get(i).getRoomInfo().get(1).getUnit());
                                }
                                break;
                            // Each equipment row is a positional list of strings; a row with too
                            // few entries is blanked as a whole rather than partly filled.
                            case "equipments":
                                tv_room.setVisibility(View.VISIBLE);
                                ll_equipments.setVisibility(View.VISIBLE);
                                setSelect(data.get(i).getName(),data.get(i).getIsSelected(),ll_equipments,cb_equipments);

                                // Lighting needs four entries (name, product, wattage, quantity),
                                // the controller two, and every other row three (name, product,
                                // quantity).
                                if (data.get(i).getLightingFixture() == null || data.get(i).getLightingFixture().size() <4){
                                    tv_light_name.setText("");
                                    tv_light_product.setText("");
                                    tv_light_wattage.setText("");
                                    tv_light_quantity.setText("");
                                } else {
                                    tv_light_name.setText(data.get(i).getLightingFixture().get(0));
                                    tv_light_product.setText(data.get(i).getLightingFixture().get(1));
                                    tv_light_wattage.setText(data.get(i).getLightingFixture().get(2));
                                    tv_light_quantity.setText(data.get(i).getLightingFixture().get(3));
                                }

                                if (data.get(i).getController() != null && data.get(i).getController().size() >= 2) {
                                    tv_controller_name.setText(data.get(i).getController().get(0));
                                    tv_controller_product.setText(data.get(i).getController().get(1));
                                } else {
                                    tv_controller_name.setText("");
                                    tv_controller_product.setText("");
                                }

                                if (data.get(i).getTempControl() == null || data.get(i).getTempControl().size() <3){
                                    tv_temp_name.setText("");
                                    tv_temp_product.setText("");
                                    tv_temp_quantity.setText("");
                                } else {
                                    tv_temp_name.setText(data.get(i).getTempControl().get(0));
                                    tv_temp_product.setText(data.get(i).getTempControl().get(1));
                                    tv_temp_quantity.setText(data.get(i).getTempControl().get(2));
                                }

                                if (data.get(i).getHumidControl() == null || data.get(i).getHumidControl().size() <3){
                                    tv_humid_name.setText("");
                                    tv_humid_product.setText("");
                                    tv_humid_quantity.setText("");
                                } else {
                                    tv_humid_name.setText(data.get(i).getHumidControl().get(0));
                                    tv_humid_product.setText(data.get(i).getHumidControl().get(1));
                                    tv_humid_quantity.setText(data.get(i).getHumidControl().get(2));
                                }

                                if (data.get(i).getCo2Control() == null || data.get(i).getCo2Control().size() <3){
                                    tv_co2_name.setText("");
                                    tv_co2_product.setText("");
                                    tv_co2_quantity.setText("");
                                } else {
                                    tv_co2_name.setText(data.get(i).getCo2Control().get(0));
                                    tv_co2_product.setText(data.get(i).getCo2Control().get(1));
                                    tv_co2_quantity.setText(data.get(i).getCo2Control().get(2));
                                }

                                if (data.get(i).getExhaustIntakes() == null || data.get(i).getExhaustIntakes().size() <3){
                                    tv_exin_name.setText("");
                                    tv_exin_product.setText("");
                                    tv_exin_quantity.setText("");
                                } else {
                                    tv_exin_name.setText(data.get(i).getExhaustIntakes().get(0));
                                    tv_exin_product.setText(data.get(i).getExhaustIntakes().get(1));
                                    tv_exin_quantity.setText(data.get(i).getExhaustIntakes().get(2));
                                }

                                if (data.get(i).getPump() == null || data.get(i).getPump().size() <3){
                                    tv_pump_name.setText("");
                                    tv_pump_product.setText("");
                                    tv_pump_quantity.setText("");
                                } else {
                                    tv_pump_name.setText(data.get(i).getPump().get(0));
                                    tv_pump_product.setText(data.get(i).getPump().get(1));
                                    tv_pump_quantity.setText(data.get(i).getPump().get(2));
                                }

                                if (data.get(i).getValves() == null || data.get(i).getValves().size() <3){
                                    tv_valve_name.setText("");
                                    tv_valve_product.setText("");
                                    tv_valve_quantity.setText("");
                                } else {
                                    tv_valve_name.setText(data.get(i).getValves().get(0));
                                    tv_valve_product.setText(data.get(i).getValves().get(1));
                                    tv_valve_quantity.setText(data.get(i).getValves().get(2));
                                }
                                break;
                        }
                    }
                    // After all sections are restored, the select-all box is set to match, and
                    // only then is the loading dialog closed.
                    setSelectAllCheck();
                    dialogLoadding.closeDialog();
                }
            }
        });
    }

    /**
     * Maps the server's isSelected flag onto a section: null or 0 shows it unselected, 1 shows it
     * selected and records it under the section name, and any other value leaves the section as it
     * was.
     */
    private void setSelect(String name,Integer isSelected, LinearLayout ll, CheckBox cb) {
            if (isSelected == null){
                ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                cb.setChecked(false);
            } else
                switch (isSelected) {
                    case 0:
                        ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_nor_black));
                        cb.setChecked(false);
                        break;
                    case 1:
                        ll.setBackgroundColor(getActivity().getResources().getColor(R.color.logbook_share_item_sel_black));
                        cb.setChecked(true);
                        // Recording the name here is what lets setSelectAllCheck count sections
                        // selected by the server, even when the checkbox was already checked and
                        // its listener did not run.
                        selectMap.put(name,isSelected);
                        break;
                }
    }

    /**
     * Checks select-all when every share section is in selectMap; for example, 3 sections with 3
     * keys checks it, 3 sections with 2 keys unchecks it. It needs logbookShareStagesJsonBean to
     * be set, and calling setChecked on the select-all box here is ignored by its listener because
     * the box is not pressed.
     */
    private void setSelectAllCheck() {
        int size = logbookShareStagesJsonBean.getData().getShareData().size();
        int select_size = selectMap.size();
        if (size == select_size)
            cb_select_all.setChecked(true);
        else
            cb_select_all.setChecked(false);
    }

    /**
     * Loads all logged dates and splits them per plant stage into weeks of up to seven dates, then
     * selects the last week and its last day.
     */
    public void getLogDateList() {
        dateListMap.put("function", "getLogDateList");
        dateListMap.put("settingId", id);
        LambdaUtils.getInstance().app_plus_main_entrance(dateListMap, new AsyncTaskCallBack() {
            // Working state for the grouping loop: the group being filled, its dates, the week
            // counter for the current stage, and whether the group has unsaved dates.
            private List<LogbookDateListJsonBean.DataDTO> dataDTOList;
            private LogbookDateListData logbookDateListData;
            private int week;
            private boolean isAdd = true;
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // A failure closes the loading dialog here, because getLogShare might
                    // otherwise be the only one left to close it.
                    dialogLoadding.closeDialog();
                    String errortext = "Data exception! Please refresh and try again";
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(getContext(), errortext);
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                } else {
                    // The server list is used as given; date order inside each week follows its
                    // order.
                    List<LogbookDateListJsonBean.DataDTO> list = new Gson().fromJson(result, LogbookDateListJsonBean.class).getData();

                    // Clearing first keeps repeated loads, such as on every onStart, from
                    // appending duplicate weeks.
                    logbookDateListDataList.clear();
                    // Stages are processed in the order stored in preferences, and week numbering
                    // restarts at 1 for each stage.
                    for (int i = 0; i < plantStages.size(); i++) {
                        isAdd = true;
                        week = 0;
                        logbookDateListData = new LogbookDateListData();
                        dataDTOList = new ArrayList<>();
                        logbookDateListData.setId(plantStages.get(i).getId());
                        logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                        logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());

                        // Every server entry is checked against the current stage id, so a date
                        // whose stage id matches no stored stage is left out of all weeks.
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getPlantStagesId() == plantStages.get(i).getId()) {
                                dataDTOList.add(list.get(j));
                                isAdd = false;
                            }
                            // A group is flushed as soon as its seventh date is added; for
                            // example, a stage with 10 dates gives week 1 with 7 dates and week 2
                            // with 3, and a stage with exactly 7 gives only week 1.
                            if (dataDTOList.size() == 7) {
                                isAdd = true;
                                logbookDateListData.setWeek(++week);
                                logbookDateListData.setData(dataDTOList);

                                logbookDateListDataList.add(logbookDateListData);

                                // New group and list objects are made so the week just added is
                                // not changed by dates collected later.
                                logbookDateListData = null;
                                dataDTOList = null;
                                logbookDateListData = new LogbookDateListData();
                                dataDTOList = new ArrayList<>();
                                logbookDateListData.setId(plantStages.get(i).getId());
                                logbookDateListData.setPlantStagesName(plantStages.get(i).getPlantStagesName());
                                logbookDateListData.setPlantStagesColor(plantStages.get(i).getPlantStagesColor());
                            }
                        }

                        // isAdd is false only while the current group holds dates not yet added,
                        // so the partial last week is saved, and a stage with no dates gets no
                        // week at all.
                        if (!isAdd) {
                            logbookDateListData.setWeek(++week);
                            logbookDateListData.setData(dataDTOList);
                            logbookDateListDataList.add(logbookDateListData);
                        }
                    }

                    // The adapter receives the list even when it is empty, so a reload with no
                    // dates clears the previous weeks.
                    logbookDateListWeekAdapter.setList(logbookDateListDataList);
                    // With no weeks the day grid and header are left untouched, and the loading
                    // dialog is left for getLogShare to close.
                    if (logbookDateListDataList.isEmpty())
                        return;
                    // The newest week is the last group, so the week list scrolls to it and marks
                    // it selected.
                    recycler_week.scrollToPosition(logbookDateListWeekAdapter.getItemCount()-1);
                    logbookDateListWeekAdapter.setDefItem(logbookDateListWeekAdapter.getItemCount()-1);

                    // At least one week exists here, because an empty week list returned above.
                    logbookDateListDayAdapter.setList(logbookDateListDataList.get(logbookDateListDataList.size()-1).getData());
                    recycler_day.scrollToPosition(0);
                    // Marks the last date of that week as the selected day in the grid, while the
                    // grid itself is scrolled to its first row.
                    logbookDateListDayAdapter.setDefItem(logbookDateListDataList.get(logbookDateListDataList.size()-1).getData().size()-1);

                    // The header and the share data use the last element of the server list as
                    // given, not the last grouped date. The list is not empty, as a week exists.
                    setDate(list.get(list.size()-1));
                    getShareLogByDate(list.get(list.size()-1).getDate());
                }
            }
        });
    }
}
