/*
 * Lets the user view and edit one logbook entry's plant counts and equipment sections (lighting,
 * controller, temperature, humidity, CO2, exhaust/intake, pump, valves). Setup runs in a fixed
 * order. The layout is inflated, initView binds the widgets, and initData copies lists from a
 * LogbookDataJsonBean taken from the fragment arguments into the text fields. Then initClick adds
 * the +/- buttons and text watchers. After that, any edit rebuilds its whole section as a JSON
 * array of trimmed strings and stores it in setMap under the section's key. The list index order
 * used when loading matches the order the setters write, so a saved section reloads into the same
 * fields.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 封装数据片段黑房
 *
 */
public class LogbookDataRoomBlackFragment extends Fragment {


    /**
     * Bean read from the arguments in initData. It is the source for the initial field values; the
     * shown code only reads it once, at load time.
     */
    private LogbookDataJsonBean logbookDataJsonBean;
    /**
     * Edited sections keyed by name ("noOfPlants", "lightingFixture", "controller", "tempControl",
     * "humidControl", "co2Control", "exhaustIntakes", "pump", "valves"), each value a Gson JSON
     * array string. A key appears only after one of its fields changes following initClick, and
     * later edits replace the previous value.
     */
    private HashMap<String, Object> setMap = new HashMap<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so the input data has
     * to come through getArguments() rather than constructor parameters.
     */
    public LogbookDataRoomBlackFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing group still gives the root its layout params.
        return inflater.inflate(R.layout.fragment_logbook_data_room_black, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because the other two steps use the view fields it binds.
        // getView() is set by this point because onViewCreated follows onCreateView.
        initView();
        // initData runs before initClick so the loaded values go into the fields before this call
        // adds the watchers. Loading therefore puts nothing into setMap.
        initData();
        initClick();
    }

    /**
     * Wires two kinds of input. Each quantity field has a reduce/add button pair that steps it by
     * one, and nearly every editable field has a watcher that calls its section's setter. Only the
     * two room-type and unit views get no listener here.
     */
    private void initClick() {
//灯光设备
        btn_light_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current count the same way parseQuantity does; the lighting pair
                // inlines it instead of calling the helper.
                String text = et_light_quantity.getText().toString().trim();
                // Blank counts as 0. Any non-blank text must be a decimal int, because otherwise
                // Integer.parseInt throws NumberFormatException inside the click handler.
                int currentValue = text.isEmpty() ? 0 : Integer.parseInt(text);
                // The step down stops only at exactly 0 (or blank). For example, "3" becomes "2",
                // while "0" stays "0" and setLightingFixture is not called.
                if (currentValue != 0) {
                    // setText fires the quantity field's own watcher, which already calls
                    // setLightingFixture. The explicit call on the next line then writes the same
                    // JSON into setMap again.
                    et_light_quantity.setText(String.valueOf(currentValue - 1));
                    setLightingFixture();
                }
            }
        });
        btn_light_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = et_light_quantity.getText().toString().trim();
                int currentValue = text.isEmpty() ? 0 : Integer.parseInt(text);
                // There is no upper bound; "4" becomes "5". At Integer.MAX_VALUE the int addition
                // wraps to Integer.MIN_VALUE before it is written back.
                et_light_quantity.setText(String.valueOf(currentValue + 1));
                setLightingFixture();
            }
        });

//温度
        btn_temp_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseQuantity gives the same blank-as-0 result as the inline lighting parse, so
                // the temperature buttons behave like the lighting ones.
                int currentValue = parseQuantity(et_temp_quantity);
                if (currentValue != 0) {
                    et_temp_quantity.setText(String.valueOf(currentValue - 1));
                    setTempControl();
                }
            }
        });
        btn_temp_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_temp_quantity);
                et_temp_quantity.setText(String.valueOf(currentValue + 1));
                setTempControl();
            }
        });


        // The humidity, CO2, exhaust, pump and valve pairs below repeat the temperature pattern:
        // they read with parseQuantity, go down only from a non-zero value, go up without a limit,
        // then call the section setter.
        btn_humid_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_humid_quantity);
                if (currentValue != 0) {
                    et_humid_quantity.setText(String.valueOf(currentValue - 1));
                    setHumidControl();
                }
            }
        });
        btn_humid_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_humid_quantity);
                et_humid_quantity.setText(String.valueOf(currentValue + 1));
                setHumidControl();
            }
        });


        btn_co2_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_co2_quantity);
                if (currentValue != 0) {
                    et_co2_quantity.setText(String.valueOf(currentValue - 1));
                    setCo2Control();
                }
            }
        });
        btn_co2_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_co2_quantity);
                et_co2_quantity.setText(String.valueOf(currentValue + 1));
                setCo2Control();
            }
        });


        // The "exin" fields feed the "exhaustIntakes" key through setExhaustIntakes.
        btn_exin_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_exin_quantity);
                if (currentValue != 0) {
                    et_exin_quantity.setText(String.valueOf(currentValue - 1));
                    setExhaustIntakes();
                }
            }
        });

        btn_exin_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_exin_quantity);
                et_exin_quantity.setText(String.valueOf(currentValue + 1));
                setExhaustIntakes();
            }
        });


        btn_pump_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_pump_quantity);
                if (currentValue != 0) {
                    et_pump_quantity.setText(String.valueOf(currentValue - 1));
                    setPump();
                }
            }
        });
        btn_pump_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_pump_quantity);
                et_pump_quantity.setText(String.valueOf(currentValue + 1));
                setPump();
            }
        });


        // The valve pair updates et_valve_quantity, and setValves stores the result under
        // "valves".
        btn_valve_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_valve_quantity);
                if (currentValue != 0) {
                    et_valve_quantity.setText(String.valueOf(currentValue - 1));
                    setValves();
                }
            }
        });

        btn_valve_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentValue = parseQuantity(et_valve_quantity);
                et_valve_quantity.setText(String.valueOf(currentValue + 1));
                setValves();
            }
        });


        //植物数量
        et_no_total.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // afterTextChanged runs once the edit is in the field, so the setter reads the new
            // text. All three plant-count fields call the same setter, which rebuilds the full
            // three-item list each time.
            @Override
            public void afterTextChanged(Editable s) {
                setNoOfPlants();
            }
        });


        // Changing either per-count field also rewrites "noOfPlants" with all three current
        // values, not just the field that changed.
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

//房间
        et_room_size_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the room size number gets a watcher. The room type and unit views are
                // filled in initData and are not watched.
                setRoomInfo();
            }
        });


        et_light_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any of the four lighting fields (name, product, wattage, quantity) rebuilds the
                // whole four-item "lightingFixture" list.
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

        et_light_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher also fires when the lighting buttons call setText, so button steps
                // and typed edits both end up in setLightingFixture.
                setLightingFixture();
            }
        });


        et_controller_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The controller section has no quantity and no buttons. Its two text fields are
                // its only inputs.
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

        et_temp_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name, product and quantity of the temperature section each trigger
                // setTempControl, so "tempControl" always holds all three current values together.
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
                // Also fires on humidity button steps, because those change the text of this
                // field.
                setHumidControl();
            }
        });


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
                // Also fires on CO2 button steps through setText on et_co2_quantity.
                setCo2Control();
            }
        });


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
                // Also fires on exhaust/intake button steps through setText on et_exin_quantity.
                setExhaustIntakes();
            }
        });


        et_pump_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Pump name edits rebuild the full pump list, including the current product and
                // quantity.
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


        et_valve_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires on valve button steps, because those change the text of
                // et_valve_quantity.
                setValves();
            }
        });
    }

    /**
     * Order is total, per4, per5. initData reads indices 0, 1 and 2 in the same order when
     * loading.
     */
    private void setNoOfPlants() {
        List<String> list = new ArrayList<>();
        list.add(et_no_total.getText().toString().trim());
        list.add(et_no_per4.getText().toString().trim());
        list.add(et_no_per5.getText().toString().trim());


        Gson gson = new Gson();
        // A list of "12", "6", "" becomes the JSON text ["12","6",""]. Blank fields stay in the
        // list as empty strings, so positions never shift.
        String noOfPlants = gson.toJson(list);
        // HashMap.put replaces the earlier value, so only the latest snapshot of the section is
        // kept.
        setMap.put("noOfPlants", noOfPlants);
    }

    private void setRoomInfo() {
        List<LogbookDataJsonBean.DataDTO.RoomInfoDTO> list = new ArrayList<>();
        LogbookDataJsonBean.DataDTO.RoomInfoDTO room1 = new LogbookDataJsonBean.DataDTO.RoomInfoDTO();

    }

    /**
     * Reads a quantity field, counting blank text as 0 like the lighting buttons do.
     */
    private int parseQuantity(TextView field) {
        // Leading and trailing spaces are trimmed, so " 7 " parses as 7. Blank text returns 0
        // without calling parseInt.
        String text = field.getText().toString().trim();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /**
     * Writes four items in the order name, product, wattage, quantity. These are the same indices
     * 0 to 3 that initData reads from getLightingFixture().
     */
    private void setLightingFixture() {
        List<String> list = new ArrayList<>();
        list.add(et_light_name.getText().toString().trim());
        list.add(et_light_product.getText().toString().trim());
        list.add(et_light_wattage.getText().toString().trim());
        list.add(et_light_quantity.getText().toString().trim());

        Gson gson = new Gson();
        // For example, name "LED", product "X1", wattage "600", quantity "2" gives
        // ["LED","X1","600","2"]. Quantity stays a string here, as typed, not a parsed int.
        String lightingFixture = gson.toJson(list);
        setMap.put("lightingFixture", lightingFixture);

    }

    /**
     * Two items, name then product, matching indices 0 and 1 of getController() in initData.
     */
    private void setController() {
        List<String> list = new ArrayList<>();
        list.add(et_controller_name.getText().toString().trim());
        list.add(et_controller_product.getText().toString().trim());

        Gson gson = new Gson();
        String controller = gson.toJson(list);
        setMap.put("controller", controller);
    }

    /**
     * Three items, name, product and quantity, matching indices 0 to 2 of getTempControl().
     */
    private void setTempControl() {
        List<String> list = new ArrayList<>();
        list.add(et_temp_name.getText().toString().trim());
        list.add(et_temp_product.getText().toString().trim());
        list.add(et_temp_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String tempControl = gson.toJson(list);
        setMap.put("tempControl", tempControl);

    }

    /**
     * Same three-item layout as the temperature section, stored under "humidControl" and matching
     * getHumidControl().
     */
    private void setHumidControl() {
        List<String> list = new ArrayList<>();
        list.add(et_humid_name.getText().toString().trim());
        list.add(et_humid_product.getText().toString().trim());
        list.add(et_humid_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String humidControl = gson.toJson(list);
        setMap.put("humidControl", humidControl);

    }

    /**
     * Same three-item layout, stored under "co2Control" and matching getCo2Control().
     */
    private void setCo2Control() {
        List<String> list = new ArrayList<>();
        list.add(et_co2_name.getText().toString().trim());
        list.add(et_co2_product.getText().toString().trim());
        list.add(et_co2_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String co2Control = gson.toJson(list);
        setMap.put("co2Control", co2Control);

    }

    /**
     * Same three-item layout, stored under "exhaustIntakes" and matching getExhaustIntakes().
     */
    private void setExhaustIntakes() {
        List<String> list = new ArrayList<>();
        list.add(et_exin_name.getText().toString().trim());
        list.add(et_exin_product.getText().toString().trim());
        list.add(et_exin_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String exhaustIntakes = gson.toJson(list);
        setMap.put("exhaustIntakes", exhaustIntakes);

    }

    /**
     * Same three-item layout, stored under "pump" and matching getPump().
     */
    private void setPump() {
        List<String> list = new ArrayList<>();
        list.add(et_pump_name.getText().toString().trim());
        list.add(et_pump_product.getText().toString().trim());
        list.add(et_pump_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String pump = gson.toJson(list);
        setMap.put("pump", pump);

    }

    /**
     * Same three-item layout, stored under "valves" and matching getValves().
     */
    private void setValves() {
        List<String> list = new ArrayList<>();
        list.add(et_valve_name.getText().toString().trim());
        list.add(et_valve_product.getText().toString().trim());
        list.add(et_valve_quantity.getText().toString().trim());

        Gson gson = new Gson();
        String valves = gson.toJson(list);
        setMap.put("valves", valves);

    }

    /**
     * The editable fields are typed as TextView. getText, setText and addTextChangedListener,
     * which are all the code uses, are TextView methods, so any TextView subclass in the layout
     * binds here.
     */
    private TextView et_no_total;   //植物总数
    private TextView et_no_per4;
    private TextView et_no_per5;


    /**
     * Filled only from roomInfo index 0 in initData. No listener is attached, so it never writes
     * to setMap.
     */
    private TextView tv_room_type;     //房间类型
    private TextView et_room_size_number;    //房间大小数据
    private TextView tv_room_size_unit;       //房间大小单位


    private TextView et_light_name;         //灯光名称
    private TextView et_light_product;      //灯光产品
    private TextView et_light_wattage;       //灯光瓦数
    /**
     * Each reduce/add button is paired with the quantity field declared between them, which it
     * steps down or up.
     */
    private Button btn_light_reduce;
    private TextView et_light_quantity;
    private Button btn_light_add;


    private TextView et_controller_name;
    private TextView et_controller_product;


    private TextView et_temp_name;       //温度
    private TextView et_temp_product;
    private Button btn_temp_reduce;
    private TextView et_temp_quantity;
    private Button btn_temp_add;


    private TextView et_humid_name;      //湿度
    private TextView et_humid_product;
    private Button btn_humid_reduce;
    private TextView et_humid_quantity;
    private Button btn_humid_add;

    private TextView et_co2_name;     //二氧化碳
    private TextView et_co2_product;
    private Button btn_co2_reduce;
    private TextView et_co2_quantity;
    private Button btn_co2_add;


    private TextView et_exin_name;    //排气口
    private TextView et_exin_product;
    private Button btn_exin_reduce;
    private TextView et_exin_quantity;
    private Button btn_exin_add;


    private TextView et_pump_name;    //水泵
    private TextView et_pump_product;
    private Button btn_pump_reduce;
    private TextView et_pump_quantity;
    private Button btn_pump_add;

    private TextView et_valve_name;   //电磁阀
    private TextView et_valve_product;
    private Button btn_valve_reduce;
    private TextView et_valve_quantity;
    private Button btn_valve_add;


    /**
     * Looks up every widget in the inflated root. Each ID has to exist in
     * fragment_logbook_data_room_black. A missing one leaves its field null, and the first use in
     * initData or initClick then throws NullPointerException.
     */
    private void initView() {
        // getView() returns the root from onCreateView. Repeating the lookup for each field is a
        // tree search from that root each time.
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
     * Copies the bean's lists into the fields. Most sections are filled only when the list has
     * enough items, and otherwise keep whatever the layout shows. Lighting is the exception: it is
     * filled or cleared index by index.
     */
    private void initData() {
        Bundle bundle = getArguments();
        // The caller must put a LogbookDataJsonBean under this exact key. The bundle, the bean and
        // getData() are all dereferenced with no null check.
        logbookDataJsonBean = (LogbookDataJsonBean) bundle.getSerializable("LogbookDataJsonBean");

        // size() > 2 means at least three items. A two-item list leaves all three plant fields
        // untouched rather than filling two of them.
        if (logbookDataJsonBean.getData().getNoOfPlants() != null && logbookDataJsonBean.getData().getNoOfPlants().size() > 2) {
            et_no_total.setText(logbookDataJsonBean.getData().getNoOfPlants().get(0));
            et_no_per4.setText(logbookDataJsonBean.getData().getNoOfPlants().get(1));
            et_no_per5.setText(logbookDataJsonBean.getData().getNoOfPlants().get(2));

        }

        // Needs at least two entries. Entry 0 supplies only the room type value, while entry 1
        // supplies both the size number and its unit.
        if (logbookDataJsonBean.getData().getRoomInfo() != null && logbookDataJsonBean.getData().getRoomInfo().size() > 1) {       //房间信息
            tv_room_type.setText(logbookDataJsonBean.getData().getRoomInfo().get(0).getValue());
            et_room_size_number.setText(logbookDataJsonBean.getData().getRoomInfo().get(1).getValue());
            tv_room_size_unit.setText(logbookDataJsonBean.getData().getRoomInfo().get(1).getUnit());
        }


        // When the list is null, the lighting fields are left as they are. When it is present,
        // each of the four fields is set or cleared on its own.
        if (logbookDataJsonBean.getData().getLightingFixture() != null) {         //灯光设备
            if (logbookDataJsonBean.getData().getLightingFixture().size() > 0) {
                // For example, a two-item list fills name and product, then clears wattage and
                // quantity to empty text through the else branches below.
                et_light_name.setText(logbookDataJsonBean.getData().getLightingFixture().get(0));
            }else {
                et_light_name.setText("");
            }

            if (logbookDataJsonBean.getData().getLightingFixture().size() > 1) {
                et_light_product.setText(logbookDataJsonBean.getData().getLightingFixture().get(1));
            }else {
                et_light_product.setText("");
            }
            if (logbookDataJsonBean.getData().getLightingFixture().size() > 2) {
                et_light_wattage.setText(logbookDataJsonBean.getData().getLightingFixture().get(2));
            }else {
                et_light_wattage.setText("");
            }
            if (logbookDataJsonBean.getData().getLightingFixture().size() > 3) {
                et_light_quantity.setText(logbookDataJsonBean.getData().getLightingFixture().get(3));
            }else {
                et_light_quantity.setText("");
            }
        }

        // Needs both items; a one-item controller list fills nothing.
        if (logbookDataJsonBean.getData().getController() != null && logbookDataJsonBean.getData().getController().size() > 1) {         //控制器
            et_controller_name.setText(logbookDataJsonBean.getData().getController().get(0));
            et_controller_product.setText(logbookDataJsonBean.getData().getController().get(1));
        }


        // Needs all three items for name, product and quantity; a shorter list leaves the
        // temperature fields unchanged.
        if (logbookDataJsonBean.getData().getTempControl() != null && logbookDataJsonBean.getData().getTempControl().size() > 2) {    //温度控制

            et_temp_name.setText(logbookDataJsonBean.getData().getTempControl().get(0));
            et_temp_product.setText(logbookDataJsonBean.getData().getTempControl().get(1));
            et_temp_quantity.setText(logbookDataJsonBean.getData().getTempControl().get(2));

        }

        // Same three-item rule as temperature.
        if (logbookDataJsonBean.getData().getHumidControl() != null && logbookDataJsonBean.getData().getHumidControl().size() > 2) {  //湿度控制

            et_humid_name.setText(logbookDataJsonBean.getData().getHumidControl().get(0));
            et_humid_product.setText(logbookDataJsonBean.getData().getHumidControl().get(1));
            et_humid_quantity.setText(logbookDataJsonBean.getData().getHumidControl().get(2));

        }

        // Same three-item rule; index 2 goes into the CO2 quantity field that the buttons later
        // step.
        if (logbookDataJsonBean.getData().getCo2Control() != null && logbookDataJsonBean.getData().getCo2Control().size() > 2) {    //二氧化碳控制

            et_co2_name.setText(logbookDataJsonBean.getData().getCo2Control().get(0));
            et_co2_product.setText(logbookDataJsonBean.getData().getCo2Control().get(1));
            et_co2_quantity.setText(logbookDataJsonBean.getData().getCo2Control().get(2));

        }

        // Same three-item rule for exhaust/intake.
        if (logbookDataJsonBean.getData().getExhaustIntakes() != null && logbookDataJsonBean.getData().getExhaustIntakes().size() > 2) {  //排气口
            et_exin_name.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(0));
            et_exin_product.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(1));
            et_exin_quantity.setText(logbookDataJsonBean.getData().getExhaustIntakes().get(2));
        }

        // Same three-item rule for the pump.
        if (logbookDataJsonBean.getData().getPump() != null && logbookDataJsonBean.getData().getPump().size() > 2) {  //水泵
            et_pump_name.setText(logbookDataJsonBean.getData().getPump().get(0));
            et_pump_product.setText(logbookDataJsonBean.getData().getPump().get(1));
            et_pump_quantity.setText(logbookDataJsonBean.getData().getPump().get(2));
        }

        // Same three-item rule for the valves.
        if (logbookDataJsonBean.getData().getValves() != null && logbookDataJsonBean.getData().getValves().size() > 2) {  //电磁阀
            et_valve_name.setText(logbookDataJsonBean.getData().getValves().get(0));
            et_valve_product.setText(logbookDataJsonBean.getData().getValves().get(1));
            et_valve_quantity.setText(logbookDataJsonBean.getData().getValves().get(2));
        }
    }

}
