/*
 * Shows an editable form for one logbook entry (plant counts, room type and size, and the name,
 * product and quantity of several equipment groups), prefilled from a serialized bean passed in
 * the fragment arguments. After the view is inflated, onViewCreated looks up every field, fills
 * the fields from the bean, and only then attaches listeners. Each keystroke or plus/minus tap
 * rebuilds the string list for its own group and stores it under a fixed key in one map owned by
 * the fragment. That whole map is then handed to a view model shared with the host activity. The
 * list positions each set method writes are the same positions initData reads back.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Requires arguments holding a LogbookDataJsonBean under the key "LogbookDataJsonBean"; the class
 * keeps no state besides the view references, the view model, the bean and setMap.
 */
public class LogbookDataRoomFragment extends Fragment {

    /**
     * Assigned in onViewCreated; because the provider is the activity, every fragment of that
     * activity asking for LogbookDataViewModel gets this same instance and sees what the set
     * methods push.
     */
    private LogbookDataViewModel logbookDataViewModel;
    /**
     * Read only in initData to prefill the form; edits never write back into it, they go into
     * setMap instead.
     */
    private LogbookDataJsonBean logbookDataJsonBean;
    /**
     * Collects one entry per group under the keys noOfPlants, roomInfo, lightingFixture,
     * controller, tempControl, humidControl, co2Control, exhaustIntakes, pump and valves. A key is
     * present only after its group has been edited at least once, and each put replaces that
     * group's previous list. The same map instance is passed to the view model on every push.
     */
    private HashMap<String, Object> setMap = new HashMap<>();

    /**
     * Plant counts are stored in the order et_no_total, et_no_per4, et_no_per5, at indices 0, 1
     * and 2 in both setNoOfPlants and initData.
     */
    private EditText et_no_total, et_no_per4, et_no_per5;
    /**
     * These TextViews get no watcher, so changing their text pushes nothing; their current text is
     * picked up only when setRoomInfo runs after an edit of et_room_size_number.
     */
    private TextView tv_room_type, tv_room_size_unit;
    private EditText et_room_size_number;

    /**
     * Lighting is the only group with four values, in list order name, product, wattage, quantity.
     */
    private EditText et_light_name, et_light_product, et_light_wattage, et_light_quantity;
    /**
     * These step et_light_quantity by one in either direction.
     */
    private Button btn_light_reduce, btn_light_add;

    /**
     * The controller group has only name and product, with no quantity and no buttons.
     */
    private EditText et_controller_name, et_controller_product;

    /**
     * Temp, humid, co2, exin, pump and valve groups share one shape: name, product and quantity at
     * indices 0, 1 and 2, with reduce and add buttons acting on the quantity field.
     */
    private EditText et_temp_name, et_temp_product, et_temp_quantity;
    private Button btn_temp_reduce, btn_temp_add;

    private EditText et_humid_name, et_humid_product, et_humid_quantity;
    private Button btn_humid_reduce, btn_humid_add;

    private EditText et_co2_name, et_co2_product, et_co2_quantity;
    private Button btn_co2_reduce, btn_co2_add;

    private EditText et_exin_name, et_exin_product, et_exin_quantity;
    private Button btn_exin_reduce, btn_exin_add;

    private EditText et_pump_name, et_pump_product, et_pump_quantity;
    private Button btn_pump_reduce, btn_pump_add;

    private EditText et_valve_name, et_valve_product, et_valve_quantity;
    private Button btn_valve_reduce, btn_valve_add;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container; the
        // layout must contain every id initView looks up.
        return inflater.inflate(R.layout.fragment_logbook_data_room, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 在Fragment.onViewCreated()方法中，使用所在的Activity作为储存范围来获取ViewModel实例
        logbookDataViewModel = new ViewModelProvider(requireActivity()).get(LogbookDataViewModel.class);
        // initView has to come first because initData and initClick use the fields it assigns.
        // All three run once per view, so edits survive a restart.
        initView();
        // initData runs before initClick so that the setText calls restoring the saved values
        // happen while no watcher is attached yet, so restoring fields pushes nothing into the
        // ViewModel.
        initData();
        initClick();
    }

    /**
     * Wires two kinds of listeners: click handlers that rewrite a quantity field by one step, and
     * TextWatchers whose afterTextChanged calls the group's set method. It dereferences every
     * field, so initView must have run first.
     */
    private void initClick() {
        btn_light_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed and a blank field counts as "0", so minus on an empty field does
                // nothing; otherwise the text is parsed, e.g. "3" becomes 3.
                String str = et_light_quantity.getText().toString().trim().equals("") ? "0" : et_light_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                // A count of 0 is left alone, so neither the field nor the view model changes; any
                // other value, e.g. 3, is replaced with "2".
                if (num != 0) {
                    et_light_quantity.setText(String.valueOf(num - 1));
                    // setText already fires the watcher on et_light_quantity, which calls
                    // setLightingFixture, so each tap pushes the same four values twice.
                    setLightingFixture();
                }
            }
        });

        btn_light_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field becomes "1"; otherwise the trimmed text is parsed and incremented,
                // e.g. "4" becomes "5". The field is read twice, once for the blank test and once
                // for the parse.
                String str = et_light_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_light_quantity.getText().toString().trim()) + 1);
                et_light_quantity.setText(str);
                setLightingFixture();
            }
        });

        btn_temp_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stepping as the lighting buttons: "1" goes to "0", and further taps stop
                // there.
                String str = et_temp_quantity.getText().toString().trim().equals("") ? "0" : et_temp_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_temp_quantity.setText(String.valueOf(num - 1));
                    // Pushes the three-item temp list; the setText above has already triggered one
                    // push through the et_temp_quantity watcher.
                    setTempControl();
                }
            }
        });

        btn_temp_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "" becomes "1" and "9" becomes "10"; the new text replaces whatever was typed.
                String str = et_temp_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_temp_quantity.getText().toString().trim()) + 1);
                et_temp_quantity.setText(str);
                setTempControl();
            }
        });

        btn_humid_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means " 7 " parses as 7 and the field is rewritten without spaces as
                // "6".
                String str = et_humid_quantity.getText().toString().trim().equals("") ? "0" : et_humid_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_humid_quantity.setText(String.valueOf(num - 1));
                    setHumidControl();
                }
            }
        });

        btn_humid_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this tap and the resulting watcher call send the humid group with the new
                // quantity.
                String str = et_humid_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_humid_quantity.getText().toString().trim()) + 1);
                et_humid_quantity.setText(str);
                setHumidControl();
            }
        });

        btn_co2_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank co2 quantity is treated as 0, so the field stays blank rather than being
                // filled with "0".
                String str = et_co2_quantity.getText().toString().trim().equals("") ? "0" : et_co2_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_co2_quantity.setText(String.valueOf(num - 1));
                    setCo2Control();
                }
            }
        });

        btn_co2_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From blank the first tap writes "1"; from "2" it writes "3".
                String str = et_co2_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_co2_quantity.getText().toString().trim()) + 1);
                et_co2_quantity.setText(str);
                setCo2Control();
            }
        });

        btn_exin_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exin reduce handler follows the same floor-at-zero rule and then calls
                // setExhaustIntakes.
                String str = et_exin_quantity.getText().toString().trim().equals("") ? "0" : et_exin_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_exin_quantity.setText(String.valueOf(num - 1));
                    setExhaustIntakes();
                }
            }
        });

        btn_exin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" becomes "1" here just as a blank field does, through different branches of
                // the conditional.
                String str = et_exin_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_exin_quantity.getText().toString().trim()) + 1);
                et_exin_quantity.setText(str);
                setExhaustIntakes();
            }
        });

        btn_pump_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the pump quantity, "10" steps down to "9", and the list pushed holds the
                // current pump name and product with it.
                String str = et_pump_quantity.getText().toString().trim().equals("") ? "0" : et_pump_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_pump_quantity.setText(String.valueOf(num - 1));
                    setPump();
                }
            }
        });

        btn_pump_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds exactly one; holding no state of its own, the handler relies only
                // on the field's current text.
                String str = et_pump_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_pump_quantity.getText().toString().trim()) + 1);
                et_pump_quantity.setText(str);
                setPump();
            }
        });

        btn_valve_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Valve quantity follows the same rule: nonzero values drop by one, 0 and blank
                // are left as they are.
                String str = et_valve_quantity.getText().toString().trim().equals("") ? "0" : et_valve_quantity.getText().toString().trim();
                int num = Integer.parseInt(str);
                if (num != 0) {
                    et_valve_quantity.setText(String.valueOf(num - 1));
                    setValves();
                }
            }
        });

        btn_valve_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "5" becomes "6", and setValves then sends name, product and "6".
                String str = et_valve_quantity.getText().toString().trim().equals("") ? "1" : String.valueOf(Integer.parseInt(et_valve_quantity.getText().toString().trim()) + 1);
                et_valve_quantity.setText(str);
                setValves();
            }
        });

        // The plant fields have no buttons; a keystroke in any of the three rebuilds the whole
        // three-item list, so the other two counts are resent as they currently stand.
        et_no_total.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does work; in every watcher of this method the other two
            // callbacks are empty.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNoOfPlants();
            }
        });

        et_no_per4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNoOfPlants();
            }
        });

        et_no_per5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setNoOfPlants();
            }
        });

        // Only the size number is watched; the room type and unit reach the view model together
        // with the next edit of this field.
        et_room_size_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRoomInfo();
            }
        });

        // Each lighting field triggers the whole group, so typing "600" into a field sends three
        // updates, for "6", "60" and "600", each with the other three values as they stand.
        et_light_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLightingFixture();
            }
        });

        et_light_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLightingFixture();
            }
        });

        et_light_wattage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLightingFixture();
            }
        });

        // Also fires for the setText calls made by btn_light_reduce and btn_light_add.
        et_light_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLightingFixture();
            }
        });

        // Either controller field sends the two-item list, name then product.
        et_controller_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setController();
            }
        });

        et_controller_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setController();
            }
        });

        // Each of the three temp fields calls setTempControl, so the stored list always reflects
        // all three fields at the moment of the last edit.
        et_temp_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTempControl();
            }
        });

        et_temp_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTempControl();
            }
        });

        // Fired both by typing and by the temp reduce and add buttons.
        et_temp_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTempControl();
            }
        });

        // Humid fields follow the same pattern and feed the humidControl key.
        et_humid_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumidControl();
            }
        });

        et_humid_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumidControl();
            }
        });

        et_humid_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setHumidControl();
            }
        });

        // Co2 fields feed the co2Control key.
        et_co2_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCo2Control();
            }
        });

        et_co2_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCo2Control();
            }
        });

        et_co2_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setCo2Control();
            }
        });

        // Exin fields feed the exhaustIntakes key.
        et_exin_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setExhaustIntakes();
            }
        });

        et_exin_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setExhaustIntakes();
            }
        });

        et_exin_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setExhaustIntakes();
            }
        });

        // Pump fields feed the pump key.
        et_pump_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPump();
            }
        });

        et_pump_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPump();
            }
        });

        et_pump_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPump();
            }
        });

        // Valve fields feed the valves key.
        et_valve_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setValves();
            }
        });

        et_valve_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setValves();
            }
        });

        // Fired by typing and by the valve buttons alike.
        et_valve_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setValves();
            }
        });
    }

    /**
     * Reads all three fields fresh on every call; blank fields become empty strings rather than
     * being dropped, so the list is always three long, e.g. ["12", "", "4"]. The list replaces any
     * earlier noOfPlants entry, and the whole map, including groups edited earlier, goes to the
     * view model.
     */
    private void setNoOfPlants() {
        List<String> noOfPlantsList = new ArrayList<>();
        noOfPlantsList.add(et_no_total.getText().toString().trim());
        noOfPlantsList.add(et_no_per4.getText().toString().trim());
        noOfPlantsList.add(et_no_per5.getText().toString().trim());
        new Gson().toJson(noOfPlantsList);
        setMap.put("noOfPlants", noOfPlantsList);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Builds two fresh RoomInfoDTO objects in fixed order: index 0 carries the room type as its
     * value, index 1 carries the size number as value and the unit text as unit. initData reads
     * them back from those same indices.
     */
    private void setRoomInfo() {
        List<LogbookDataJsonBean.DataDTO.RoomInfoDTO> roomInfo = new ArrayList<>();
        LogbookDataJsonBean.DataDTO.RoomInfoDTO roomType = new LogbookDataJsonBean.DataDTO.RoomInfoDTO();
        LogbookDataJsonBean.DataDTO.RoomInfoDTO roomSize = new LogbookDataJsonBean.DataDTO.RoomInfoDTO();
        roomType.setValue(tv_room_type.getText().toString().trim());
        roomSize.setValue(et_room_size_number.getText().toString().trim());
        roomSize.setUnit(tv_room_size_unit.getText().toString().trim());
        roomInfo.add(roomType);
        roomInfo.add(roomSize);
        setMap.put("roomInfo", roomInfo);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Produces four trimmed strings in the order name, product, wattage, quantity, e.g. ["Bar",
     * "X1", "600", "2"]; initData restores this group only from a list with at least four items.
     */
    private void setLightingFixture() {
        List<String> lightingFixture = new ArrayList<>();
        lightingFixture.add(et_light_name.getText().toString().trim());
        lightingFixture.add(et_light_product.getText().toString().trim());
        lightingFixture.add(et_light_wattage.getText().toString().trim());
        lightingFixture.add(et_light_quantity.getText().toString().trim());
        new Gson().toJson(lightingFixture);
        setMap.put("lightingFixture", lightingFixture);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Two items, name then product; restored only when the saved list has at least two.
     */
    private void setController() {
        List<String> controller = new ArrayList<>();
        controller.add(et_controller_name.getText().toString().trim());
        controller.add(et_controller_product.getText().toString().trim());
        new Gson().toJson(controller);
        setMap.put("controller", controller);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Three items, name, product, quantity; each watcher and button of the temp group funnels into
     * this method.
     */
    private void setTempControl() {
        List<String> tempControl = new ArrayList<>();
        tempControl.add(et_temp_name.getText().toString().trim());
        tempControl.add(et_temp_product.getText().toString().trim());
        tempControl.add(et_temp_quantity.getText().toString().trim());
        new Gson().toJson(tempControl);
        setMap.put("tempControl", tempControl);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Same three-item shape under humidControl; the order must stay name, product, quantity for
     * initData to restore it.
     */
    private void setHumidControl() {
        List<String> humidControl = new ArrayList<>();
        humidControl.add(et_humid_name.getText().toString().trim());
        humidControl.add(et_humid_product.getText().toString().trim());
        humidControl.add(et_humid_quantity.getText().toString().trim());
        new Gson().toJson(humidControl);
        setMap.put("humidControl", humidControl);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Same three-item shape under co2Control.
     */
    private void setCo2Control() {
        List<String> co2Control = new ArrayList<>();
        co2Control.add(et_co2_name.getText().toString().trim());
        co2Control.add(et_co2_product.getText().toString().trim());
        co2Control.add(et_co2_quantity.getText().toString().trim());
        new Gson().toJson(co2Control);
        setMap.put("co2Control", co2Control);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Uses the exin fields but stores under exhaustIntakes, the key and getter name initData
     * reads.
     */
    private void setExhaustIntakes() {
        List<String> exhaustIntakes = new ArrayList<>();
        exhaustIntakes.add(et_exin_name.getText().toString().trim());
        exhaustIntakes.add(et_exin_product.getText().toString().trim());
        exhaustIntakes.add(et_exin_quantity.getText().toString().trim());
        new Gson().toJson(exhaustIntakes);
        setMap.put("exhaustIntakes", exhaustIntakes);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Three items under pump, the same order initData reads from getPump().
     */
    private void setPump() {
        List<String> pump = new ArrayList<>();
        pump.add(et_pump_name.getText().toString().trim());
        pump.add(et_pump_product.getText().toString().trim());
        pump.add(et_pump_quantity.getText().toString().trim());
        new Gson().toJson(pump);
        setMap.put("pump", pump);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Three items under valves, matching the order initData reads from getValves().
     */
    private void setValves() {
        List<String> valves = new ArrayList<>();
        valves.add(et_valve_name.getText().toString().trim());
        valves.add(et_valve_product.getText().toString().trim());
        valves.add(et_valve_quantity.getText().toString().trim());
        new Gson().toJson(valves);
        setMap.put("valves", valves);
        logbookDataViewModel.setLogbookDataLiveData(setMap);
    }

    /**
     * Resolves every field and button from the inflated view via getView(), which returns the view
     * only after onCreateView has returned; that is why this runs from onViewCreated. Each id must
     * exist in fragment_logbook_data_room, or that field stays null.
     */
    private void initView() {

        et_no_total = getView().findViewById(R.id.et_no_total);
        et_no_per4 = getView().findViewById(R.id.et_no_per4);
        et_no_per5 = getView().findViewById(R.id.et_no_per5);

        tv_room_type = getView().findViewById(R.id.tv_room_type);

        et_room_size_number = getView().findViewById(R.id.et_room_size_number);
        tv_room_size_unit = getView().findViewById(R.id.tv_room_size_unit);

        et_light_name = getView().findViewById(R.id.et_light_name);
        et_light_product = getView().findViewById(R.id.et_light_product);
        et_light_wattage = getView().findViewById(R.id.et_light_wattage);
        btn_light_reduce = getView().findViewById(R.id.btn_light_reduce);
        et_light_quantity = getView().findViewById(R.id.et_light_quantity);
        btn_light_add = getView().findViewById(R.id.btn_light_add);

        et_controller_name = getView().findViewById(R.id.et_controller_name);
        et_controller_product = getView().findViewById(R.id.et_controller_product);

        et_temp_name = getView().findViewById(R.id.et_temp_name);
        et_temp_product = getView().findViewById(R.id.et_temp_product);
        btn_temp_reduce = getView().findViewById(R.id.btn_temp_reduce);
        et_temp_quantity = getView().findViewById(R.id.et_temp_quantity);
        btn_temp_add = getView().findViewById(R.id.btn_temp_add);

        et_humid_name = getView().findViewById(R.id.et_humid_name);
        et_humid_product = getView().findViewById(R.id.et_humid_product);
        btn_humid_reduce = getView().findViewById(R.id.btn_humid_reduce);
        et_humid_quantity = getView().findViewById(R.id.et_humid_quantity);
        btn_humid_add = getView().findViewById(R.id.btn_humid_add);

        et_co2_name = getView().findViewById(R.id.et_co2_name);
        et_co2_product = getView().findViewById(R.id.et_co2_product);
        btn_co2_reduce = getView().findViewById(R.id.btn_co2_reduce);
        et_co2_quantity = getView().findViewById(R.id.et_co2_quantity);
        btn_co2_add = getView().findViewById(R.id.btn_co2_add);

        et_exin_name = getView().findViewById(R.id.et_exin_name);
        et_exin_product = getView().findViewById(R.id.et_exin_product);
        btn_exin_reduce = getView().findViewById(R.id.btn_exin_reduce);
        et_exin_quantity = getView().findViewById(R.id.et_exin_quantity);
        btn_exin_add = getView().findViewById(R.id.btn_exin_add);

        et_pump_name = getView().findViewById(R.id.et_pump_name);
        et_pump_product = getView().findViewById(R.id.et_pump_product);
        btn_pump_reduce = getView().findViewById(R.id.btn_pump_reduce);
        et_pump_quantity = getView().findViewById(R.id.et_pump_quantity);
        btn_pump_add = getView().findViewById(R.id.btn_pump_add);

        et_valve_name = getView().findViewById(R.id.et_valve_name);
        et_valve_product = getView().findViewById(R.id.et_valve_product);
        btn_valve_reduce = getView().findViewById(R.id.btn_valve_reduce);
        et_valve_quantity = getView().findViewById(R.id.et_valve_quantity);
        btn_valve_add = getView().findViewById(R.id.btn_valve_add);

    }

    /**
     * Copies each saved group from the bean into its fields. A group is restored only when its
     * list is non-null and long enough for every index read; otherwise the whole group keeps its
     * layout defaults.
     */
    private void initData() {

        Bundle bundle = getArguments();
        // The key must match the one the caller used when putting the bean into the arguments.
        logbookDataJsonBean = (LogbookDataJsonBean) bundle.getSerializable("LogbookDataJsonBean");

        // Needs at least three entries: index 0 fills the total, indices 1 and 2 the other two
        // counts; a two-item list leaves all three fields unchanged.
        if (logbookDataJsonBean.getData().getNoOfPlants() != null && logbookDataJsonBean.getData().getNoOfPlants().size() >= 3) {
            et_no_total.setText(logbookDataJsonBean.getData().getNoOfPlants().get(0));
            et_no_per4.setText(logbookDataJsonBean.getData().getNoOfPlants().get(1));
            et_no_per5.setText(logbookDataJsonBean.getData().getNoOfPlants().get(2));
        }

        // size() > 1 means at least two DTOs: the type comes from index 0, and both the size value
        // and its unit come from index 1.
        if (logbookDataJsonBean.getData().getRoomInfo() != null && logbookDataJsonBean.getData().getRoomInfo().size() > 1) {
            tv_room_type.setText(logbookDataJsonBean.getData().getRoomInfo().get(0).getValue());
            et_room_size_number.setText(logbookDataJsonBean.getData().getRoomInfo().get(1).getValue());
            tv_room_size_unit.setText(logbookDataJsonBean.getData().getRoomInfo().get(1).getUnit());
        }

        // size() > 3 means four or more items; a three-item list restores none of the lighting
        // fields.
        if (logbookDataJsonBean.getData().getLightingFixture() != null && logbookDataJsonBean.getData().getLightingFixture().size() > 3) {
            et_light_name.setText(logbookDataJsonBean.getData().getLightingFixture().get(0));
            et_light_product.setText(logbookDataJsonBean.getData().getLightingFixture().get(1));
            et_light_wattage.setText(logbookDataJsonBean.getData().getLightingFixture().get(2));
            et_light_quantity.setText(logbookDataJsonBean.getData().getLightingFixture().get(3));
        }

        // At least two items, for name and product.
        if (logbookDataJsonBean.getData().getController() != null && logbookDataJsonBean.getData().getController().size() > 1) {
            et_controller_name.setText(logbookDataJsonBean.getData().getController().get(0));
            et_controller_product.setText(logbookDataJsonBean.getData().getController().get(1));
        }

        // size() >= 3 is the same test as the size() > 2 used for the groups below: three items
        // for name, product and quantity.
        if (logbookDataJsonBean.getData().getTempControl() != null && logbookDataJsonBean.getData().getTempControl().size() >= 3) {
            et_temp_name.setText(logbookDataJsonBean.getData().getTempControl().get(0));
            et_temp_product.setText(logbookDataJsonBean.getData().getTempControl().get(1));
            et_temp_quantity.setText(logbookDataJsonBean.getData().getTempControl().get(2));
        }

        // Three or more items restore name, product and quantity together; any extra items are
        // ignored.
        if (logbookDataJsonBean.getData().getHumidControl() != null && logbookDataJsonBean.getData().getHumidControl().size() > 2) {
            et_humid_name.setText(logbookDataJsonBean.getData().getHumidControl().get(0));
            et_humid_product.setText(logbookDataJsonBean.getData().getHumidControl().get(1));
            et_humid_quantity.setText(logbookDataJsonBean.getData().getHumidControl().get(2));
        }

        if (logbookDataJsonBean.getData().getCo2Control() != null && logbookDataJsonBean.getData().getCo2Control().size() > 2) {
            et_co2_name.setText(logbookDataJsonBean.getData().getCo2Control().get(0));
            et_co2_product.setText(logbookDataJsonBean.getData().getCo2Control().get(1));
            et_co2_quantity.setText(logbookDataJsonBean.getData().getCo2Control().get(2));
        }

        // Read through getExhaustIntakes into the exin fields, the same pairing setExhaustIntakes
        // uses when writing.
        if (logbookDataJsonBean.getData().getExhaustIntakes() != null && logbookDataJsonBean.getData().getExhaustIntakes().size() > 2) {
            et_exin_name.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(0));
            et_exin_product.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(1));
            et_exin_quantity.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(2));
        }

        if (logbookDataJsonBean.getData().getPump() != null && logbookDataJsonBean.getData().getPump().size() > 2) {
            et_pump_name.setText(logbookDataJsonBean.getData().getPump().get(0));
            et_pump_product.setText(logbookDataJsonBean.getData().getPump().get(1));
            et_pump_quantity.setText(logbookDataJsonBean.getData().getPump().get(2));
        }

        // The last group; as with the others, the quantity is set as plain text and not checked as
        // a number here.
        if (logbookDataJsonBean.getData().getValves() != null && logbookDataJsonBean.getData().getValves().size() > 2) {
            et_valve_name.setText(logbookDataJsonBean.getData().getValves().get(0));
            et_valve_product.setText(logbookDataJsonBean.getData().getValves().get(1));
            et_valve_quantity.setText(logbookDataJsonBean.getData().getValves().get(2));
        }

    }

}
