/*
 * Shows one plant entry of a logbook and records later edits into a key-value map. The layout is
 * inflated, then the views are looked up and filled from the LogbookDataJsonBean in the fragment
 * arguments, and only after that are listeners attached. Text watchers copy the breed and note
 * text straight into setMap. Any change to a measurement field or a rating group makes
 * setMeasurement or setRating rebuild the whole section as a JSON string. The measurement order
 * (canopy height, plant height, girth) and the rating order (leaf, stem, root, overall) are shared
 * between the readers in initData and these writers.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookDataJsonBean;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LogbookDataPlantsBlackFragment extends Fragment {

    /**
     * Holds edited values by key: "breedStrain" and "note" as plain strings, "measurement" and
     * "rating" as JSON strings. A key is present only after its control has changed once since
     * initClick ran, and each later change overwrites the previous value.
     */
    private HashMap<String, Object> setMap;
    private TextView et_breed;
    private TextView et_note;
    private RadioButton rb_leaf_1, rb_leaf_2, rb_leaf_3, rb_leaf_4, rb_leaf_5;
    private RadioButton rb_stem_1, rb_stem_2, rb_stem_3, rb_stem_4, rb_stem_5;
    private RadioButton rb_root_1, rb_root_2, rb_root_3, rb_root_4, rb_root_5;
    private RadioButton rb_overall_1, rb_overall_2, rb_overall_3, rb_overall_4, rb_overall_5;
    private RadioGroup rg_leaf, rg_stem, rg_root, rg_overall;
    private TextView et_canopy_hight, et_plant_hight, et_plant_girth;
    private TextView tv_canopy_hight_unit, tv_plant_hight_unit, tv_plant_girth_unit;
    /**
     * The map is created in the constructor rather than in onViewCreated, so it lives as long as
     * the fragment instance and outlasts a destroyed and recreated view.
     */
    public LogbookDataPlantsBlackFragment() {
        // Required empty public constructor
        setMap = new HashMap<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_logbook_data_plants_black, container, false);
    }

    /**
     * This runs once per view: the views are looked up and the fields filled from the arguments.
     * initView must come first because both later steps use the fields it sets. initData fills the
     * fields before initClick attaches the listeners, so the initial values do not write into
     * setMap.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initClick();
    }

    /**
     * Each breed or note change replaces the stored string with the field's whole current text.
     * All three measurement fields share setMeasurement and all four rating groups share
     * setRating, so a single change rebuilds the full JSON for its section instead of patching one
     * entry.
     */
    private void initClick(){

        et_breed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMap.put("breedStrain", s.toString());
            }
        });
        et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMap.put("note", s.toString());
            }
        });
        et_canopy_hight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // All three fields are read again, not just this one, so the stored measurement
                // JSON always has three entries.
                setMeasurement();
            }
        });
        et_plant_hight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setMeasurement();
            }
        });
        et_plant_girth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setMeasurement();
            }
        });

        rg_leaf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked id passed in is not used; setRating reads the checked button of all
                // four groups again.
                setRating();
            }
        });
        rg_stem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });
        rg_root.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });
        rg_overall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRating();
            }
        });

    }

    /**
     * Serializes three measurements as a JSON array in the fixed order canopy height, plant
     * height, plant girth, matching indices 0, 1 and 2 that initData reads. Each entry pairs the
     * trimmed field text with the trimmed text of its unit label. An empty field gives an empty
     * value instead of being dropped. For example, a canopy field holding " 12 " with unit label
     * "cm" stores value "12" and unit "cm".
     */
    private void setMeasurement(){
        List<LogbookDataJsonBean.DataDTO.MeasurementDTO> jsonBeanList = new ArrayList<>();
        LogbookDataJsonBean.DataDTO.MeasurementDTO jsonBean_1 = new LogbookDataJsonBean.DataDTO.MeasurementDTO();
        LogbookDataJsonBean.DataDTO.MeasurementDTO jsonBean_2 = new LogbookDataJsonBean.DataDTO.MeasurementDTO();
        LogbookDataJsonBean.DataDTO.MeasurementDTO jsonBean_3 = new LogbookDataJsonBean.DataDTO.MeasurementDTO();

        jsonBean_1.setValue(et_canopy_hight.getText().toString().trim());
        jsonBean_1.setUnit(tv_canopy_hight_unit.getText().toString().trim());
        jsonBean_2.setValue(et_plant_hight.getText().toString().trim());
        jsonBean_2.setUnit(tv_plant_hight_unit.getText().toString().trim());
        jsonBean_3.setValue(et_plant_girth.getText().toString().trim());
        jsonBean_3.setUnit(tv_plant_girth_unit.getText().toString().trim());

        jsonBeanList.add(jsonBean_1);
        jsonBeanList.add(jsonBean_2);
        jsonBeanList.add(jsonBean_3);

        // The JSON replaces any earlier "measurement" value, and the same string is written to the
        // debug log.
        String setStr = new Gson().toJson(jsonBeanList);
        LogUtil.d(setStr);
        setMap.put("measurement", setStr);

    }

    /**
     * Builds a four-entry string list in the order leaf, stem, root, overall from the checked
     * button of each group, then stores it as JSON under "rating". A group with nothing checked
     * returns -1 from getCheckedRadioButtonId and falls to default, which adds "" so every
     * position stays filled. For example, leaf 3, no stem, root 5 and overall 2 give
     * ["3","","5","2"].
     */
    private void setRating(){

        List<String> rating = new ArrayList<>();
        // add(index, value) accepts an index no greater than the current size. Each switch adds
        // exactly one element, which makes 0, 1, 2 and 3 the next free slot in turn. Running these
        // switches in any other order would throw IndexOutOfBoundsException.
        switch (rg_leaf.getCheckedRadioButtonId()){
            case R.id.rb_leaf_1:
                rating.add(0, "1");
                break;

            case R.id.rb_leaf_2:
                rating.add(0, "2");
                break;

            case R.id.rb_leaf_3:
                rating.add(0, "3");
                break;

            case R.id.rb_leaf_4:
                rating.add(0, "4");
                break;

            case R.id.rb_leaf_5:
                rating.add(0, "5");
                break;

            default:
                rating.add(0, "");
                break;
        }

        switch (rg_stem.getCheckedRadioButtonId()){
            case R.id.rb_stem_1:
                rating.add(1, "1");
                break;

            case R.id.rb_stem_2:
                rating.add(1, "2");
                break;

            case R.id.rb_stem_3:
                rating.add(1, "3");
                break;

            case R.id.rb_stem_4:
                rating.add(1, "4");
                break;

            case R.id.rb_stem_5:
                rating.add(1, "5");
                break;

            default:
                rating.add(1, "");
                break;
        }

        switch (rg_root.getCheckedRadioButtonId()){
            case R.id.rb_root_1:
                rating.add(2, "1");
                break;

            case R.id.rb_root_2:
                rating.add(2, "2");
                break;

            case R.id.rb_root_3:
                rating.add(2, "3");
                break;

            case R.id.rb_root_4:
                rating.add(2, "4");
                break;

            case R.id.rb_root_5:
                rating.add(2, "5");
                break;

            default:
                rating.add(2, "");
                break;
        }


        switch (rg_overall.getCheckedRadioButtonId()){
            case R.id.rb_overall_1:
                rating.add(3, "1");
                break;

            case R.id.rb_overall_2:
                rating.add(3, "2");
                break;

            case R.id.rb_overall_3:
                rating.add(3, "3");
                break;

            case R.id.rb_overall_4:
                rating.add(3, "4");
                break;

            case R.id.rb_overall_5:
                rating.add(3, "5");
                break;

            default:
                rating.add(3, "");
                break;
        }

        String setStr = new Gson().toJson(rating);
        LogUtil.d(setStr);
        setMap.put("rating", setStr);
    }

    /**
     * Must run after onCreateView has returned, because getView() is null before that; calling it
     * from onViewCreated meets this. Every rating button is disabled, so tapping cannot change a
     * rating and the groups show only what initData checked.
     */
    private void initView(){
        et_breed        = getView().findViewById(R.id.et_breed);
        et_canopy_hight = getView().findViewById(R.id.et_canopy_hight);
        et_plant_hight  = getView().findViewById(R.id.et_plant_hight);
        et_plant_girth  = getView().findViewById(R.id.et_plant_girth);
        tv_canopy_hight_unit = getView().findViewById(R.id.tv_canopy_hight_unit);
        tv_plant_hight_unit  = getView().findViewById(R.id.tv_plant_hight_unit);
        tv_plant_girth_unit  = getView().findViewById(R.id.tv_plant_girth_unit);
        et_note = getView().findViewById(R.id.et_note);
        rg_leaf = getView().findViewById(R.id.rg_leaf);
        rb_leaf_1 = getView().findViewById(R.id.rb_leaf_1);
        rb_leaf_2 = getView().findViewById(R.id.rb_leaf_2);
        rb_leaf_3 = getView().findViewById(R.id.rb_leaf_3);
        rb_leaf_4 = getView().findViewById(R.id.rb_leaf_4);
        rb_leaf_5 = getView().findViewById(R.id.rb_leaf_5);
        rb_leaf_1.setEnabled(false);
        rb_leaf_2.setEnabled(false);
        rb_leaf_3.setEnabled(false);
        rb_leaf_4.setEnabled(false);
        rb_leaf_5.setEnabled(false);

        rg_stem = getView().findViewById(R.id.rg_stem);
        rb_stem_1 = getView().findViewById(R.id.rb_stem_1);
        rb_stem_2 = getView().findViewById(R.id.rb_stem_2);
        rb_stem_3 = getView().findViewById(R.id.rb_stem_3);
        rb_stem_4 = getView().findViewById(R.id.rb_stem_4);
        rb_stem_5 = getView().findViewById(R.id.rb_stem_5);
        rb_stem_1.setEnabled(false);
        rb_stem_2.setEnabled(false);
        rb_stem_3.setEnabled(false);
        rb_stem_4.setEnabled(false);
        rb_stem_5.setEnabled(false);

        rg_root = getView().findViewById(R.id.rg_root);
        rb_root_1 = getView().findViewById(R.id.rb_root_1);
        rb_root_2 = getView().findViewById(R.id.rb_root_2);
        rb_root_3 = getView().findViewById(R.id.rb_root_3);
        rb_root_4 = getView().findViewById(R.id.rb_root_4);
        rb_root_5 = getView().findViewById(R.id.rb_root_5);
        rb_root_1.setEnabled(false);
        rb_root_2.setEnabled(false);
        rb_root_3.setEnabled(false);
        rb_root_4.setEnabled(false);
        rb_root_5.setEnabled(false);

        rg_overall = getView().findViewById(R.id.rg_overall);
        rb_overall_1 = getView().findViewById(R.id.rb_overall_1);
        rb_overall_2 = getView().findViewById(R.id.rb_overall_2);
        rb_overall_3 = getView().findViewById(R.id.rb_overall_3);
        rb_overall_4 = getView().findViewById(R.id.rb_overall_4);
        rb_overall_5 = getView().findViewById(R.id.rb_overall_5);
        rb_overall_1.setEnabled(false);
        rb_overall_2.setEnabled(false);
        rb_overall_3.setEnabled(false);
        rb_overall_4.setEnabled(false);
        rb_overall_5.setEnabled(false);
    }

    /**
     * Requires arguments holding a LogbookDataJsonBean under the key "LogbookDataJsonBean" with
     * non-null data. If either is missing, getData() or the bean itself is null and the first
     * dereference throws.
     */
    private void initData(){

        LogbookDataJsonBean logbookDataJsonBean = (LogbookDataJsonBean) getArguments().getSerializable("LogbookDataJsonBean");

        et_breed.setText(logbookDataJsonBean.getData().getBreedStrain());
        et_note.setText(logbookDataJsonBean.getData().getNote());
        // A non-null measurement list must hold at least three entries, read at indices 0, 1 and 2
        // in the order setMeasurement writes them. Only the values are restored; the unit labels
        // keep whatever text the layout gives them.
        if(logbookDataJsonBean.getData().getMeasurement() != null){
            et_canopy_hight.setText(logbookDataJsonBean.getData().getMeasurement().get(0).getValue());
            et_plant_hight .setText(logbookDataJsonBean.getData().getMeasurement().get(1).getValue());
            et_plant_girth .setText(logbookDataJsonBean.getData().getMeasurement().get(2).getValue());
        }

        // A non-null rating list must hold at least four non-null strings in the order leaf, stem,
        // root, overall, because a string switch on null throws NullPointerException. Any value
        // other than "1" to "5", including "", leaves that group unchecked. For example,
        // ["4","","1","5"] checks leaf 4, no stem button, root 1 and overall 5.
        List<String> rating = logbookDataJsonBean.getData().getRating();
        if(rating != null){
            switch (rating.get(0)){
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

            switch (rating.get(1)){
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

            switch (rating.get(2)){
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

            switch (rating.get(3)){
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



    }

}
