/*
 * Shows a line chart of stored sensor history for one reservoir or medium entry, chosen from a
 * spinner, with a checkbox per measurement that adds or removes its series. onCreate reads the
 * device bean, model, room flag, mac, position and demo flag from the intent, then builds views,
 * the spinner adapter, the chart, checkbox visibility and listeners in that order. onStart resets
 * the date and time buttons to now and loads data. Every reload goes through getHistoryData, which
 * rechecks all boxes and removes the old series. It then either parses an embedded JSON literal or
 * queries the backend on a worker thread, and hands the result to setHistoryData and setLineChart.
 * setLineChart fills time gaps at the selected range's interval and draws one data set per visible
 * measurement; position, the six LineDataSet fields and aquaProHistoryJsonBean are shared across
 * these steps.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

//AquaPlus NFS3 历史数据
public class AquaPlusHistoryActivity extends BaseActivity {
    /**
     * Stays true until setHistoryData receives a non-empty list; while it is true, spinner
     * selection events are ignored, so selections made before the first successful load do not
     * start a request.
     */
    private boolean isfirst = true;
    private ImageButton ib_back;
    private Spinner spinner;
    private RadioGroup rg_duration;
    private Button btn_date, btn_time;
    private LineChart line_chart;
    private CheckBox cb_ph, cb_reservoir_ec, cb_reservoir_temp, cb_moist, cb_medium_ec, cb_medium_temp;
    /**
     * model picks reservoir mode when it equals "reservoir" and medium mode otherwise; temp_unit
     * and ec_unit come from the device bean and are handed to the mark view; mac is sent with
     * every backend history request.
     */
    private String model, temp_unit, ec_unit, mac;
    private boolean isRoom, isDemo;
    /**
     * Only one list is filled per screen: reservoirList in reservoir mode, mediumList for medium
     * entries opened from a room, mediumDTOList for other medium entries.
     */
    private ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoirList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDTOList, mediumList;
    /**
     * Index into whichever list is active; it selects the type_position sent to the backend and
     * the sensor type that decides which series are drawn, and initAdapter may shift it.
     */
    private int position;
    private LineChartManager lineChartManager;
    private AquaPlusLineChartMarkView lineChartMarkView;
    /**
     * Kept in fields so checkbox toggles and the next reload remove exactly the object that was
     * added to the chart; each stays null until its series is first drawn.
     */
    private LineDataSet ph_LineDataSet, reservoir_ec_LineDataSet, reservoir_temp_LineDataSet,
            moist_LineDataSet, medium_ec_LineDataSet, medium_temp_LineDataSet;
    /**
     * Holds the last parsed response; setLineChart reads the history list from here and pads that
     * same list in place.
     */
    private AquaPlusHistoryJsonBean aquaProHistoryJsonBean;
    private AquaPlusJsonBean aquaPlusJsonBean;

    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_history);
        // The bean and the "model" extra are dereferenced right away, so callers must always
        // supply both.
        aquaPlusJsonBean = (AquaPlusJsonBean) getIntent().getSerializableExtra("AquaPlusJsonBean");
        model = getIntent().getStringExtra("model");
        isRoom = getIntent().getBooleanExtra("isRoom", false);
        mac = getIntent().getStringExtra("mac");
        temp_unit = aquaPlusJsonBean.getTick_fah();
        ec_unit = aquaPlusJsonBean.getTick_ec_ppm();
        // In medium mode the list comes from the "mediumDataDTOS" extra, stored in mediumList when
        // isRoom is true and in mediumDTOList otherwise.
        if (model.equals("reservoir")) {
            reservoirList = aquaPlusJsonBean.getReservoir();
        } else {
            if (isRoom) {
                mediumList = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) getIntent().getSerializableExtra("mediumDataDTOS");
            } else {
                mediumDTOList = (ArrayList<AquaPlusJsonBean.MediumDataDTO>) getIntent().getSerializableExtra("mediumDataDTOS");
            }
        }
        position = getIntent().getIntExtra("position", 0);
        // Defaults to true, so a caller must pass false explicitly for the screen to query the
        // backend.
        isDemo = getIntent().getBooleanExtra("isDemo", true);

        // Order matters: initAdapter may lower position before initVisibility reads it, and
        // initLineChart must create lineChartMarkView before initVisibility calls
        // setItemsVisibility on it.
        initView();
        initAdapter();
        initLineChart();
        initVisibility(position);
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading from onStart rather than onCreate makes the chart reload each time the screen
        // becomes visible again.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_ph = findViewById(R.id.cb_ph);
        cb_reservoir_ec = findViewById(R.id.cb_reservoir_ec);
        cb_reservoir_temp = findViewById(R.id.cb_reservoir_temp);
        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        // The adapter is told model and isRoom and then receives only the list that matches them.
        AquaPlusHistorySpinnerAdapter adapter = new AquaPlusHistorySpinnerAdapter(this, model, isRoom);
        if (model.equals("reservoir")) {
            adapter.setReservoirData(reservoirList);
        } else {
            if (isRoom) {
                adapter.setMediumList(mediumList);
            } else {
                // For non-room medium lists, entries flagged as room entries are dropped, and
                // position is lowered once per room whose type_position starts with "medium".
                // Example: incoming position 3 with two such rooms becomes 1, which is then the
                // spinner selection and the index into the filtered list.
                mediumDTOList.removeIf(AquaPlusJsonBean.MediumDataDTO::isRoom);
                for (int i = 0; i < aquaPlusJsonBean.getRoom().size(); i++) {
                    if (aquaPlusJsonBean.getRoom().get(i).getType_position().startsWith("medium")) {
                        position = position - 1;
                    }
                }
                adapter.setMediumData(mediumDTOList);
            }
        }
        spinner.setAdapter(adapter);
        // Uses the possibly adjusted position, so the spinner shows the entry the history requests
        // will use.
        spinner.setSelection(position);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The mark view comes from the manager and is kept so checkbox listeners and
        // initVisibility can show or hide its per-measurement items by key.
        lineChartMarkView = lineChartManager.initAquaPlusMarkView();
        // Passes the bean's temperature and EC tick values plus getTick_l_min so the mark view can
        // label values in the device's configured units.
        lineChartMarkView.setUnit(temp_unit, ec_unit, aquaPlusJsonBean.getTick_l_min());
        lineChartManager.createLineData();
    }

    /**
     * Also stores the given index into the position field, so callers that pass a new spinner
     * index update shared state through this call.
     */
    private void initVisibility(int position) {
        this.position = position;
        // Reservoir mode hides the three medium checkboxes and enables the PH, ReservoirEC and
        // ReservoirTemp mark-view items.
        if (model.equals("reservoir")) {
            cb_moist.setVisibility(View.GONE);
            cb_medium_ec.setVisibility(View.GONE);
            cb_medium_temp.setVisibility(View.GONE);
            lineChartMarkView.setItemsVisibility("PH", true);
            lineChartMarkView.setItemsVisibility("ReservoirEC", true);
            lineChartMarkView.setItemsVisibility("ReservoirTemp", true);
        } else {
            // Local variable shadows the field and picks the room or non-room list, matching the
            // choice made in onCreate.
            ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDTOList = isRoom ? mediumList : this.mediumDTOList;
            String type = mediumDTOList.get(position).getType();
            // Type "30" or "61" shows medium EC and temperature plus moisture; "13" keeps moisture
            // only; any other type leaves the current visibility unchanged.
            switch (type) {
                case "30":
                case "61":
                    cb_medium_ec.setVisibility(View.VISIBLE);
                    cb_medium_temp.setVisibility(View.VISIBLE);
                    lineChartMarkView.setItemsVisibility("MediumEC", true);
                    lineChartMarkView.setItemsVisibility("MediumTemp", true);
                    lineChartMarkView.setItemsVisibility("Moist", true);
                    break;
                case "13":
                    cb_medium_ec.setVisibility(View.GONE);
                    cb_medium_temp.setVisibility(View.GONE);
                    lineChartMarkView.setItemsVisibility("MediumEC", false);
                    lineChartMarkView.setItemsVisibility("MediumTemp", false);
                    lineChartMarkView.setItemsVisibility("Moist", true);
                    break;
            }
            // Reservoir checkboxes are hidden for every medium entry; cb_moist's own visibility is
            // not touched in medium mode.
            cb_ph.setVisibility(View.GONE);
            cb_reservoir_ec.setVisibility(View.GONE);
            cb_reservoir_temp.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cb_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so the setChecked(true) calls in
                // getHistoryData do not add or remove lines here; the same guard is used by every
                // checkbox listener below.
                if (!cb_ph.isPressed()) return;
                if (isChecked) {
                    // Re-adds the stored data set with just its colour, while setLineChart also
                    // passes a drawable; unchecking removes the same object and hides its
                    // mark-view item.
                    lineChartManager.addLine(ph_LineDataSet, getColor(R.color.solution_ph));
                    lineChartMarkView.setItemsVisibility("PH", true);
                } else {
                    lineChartManager.removeLine(ph_LineDataSet);
                    lineChartMarkView.setItemsVisibility("PH", false);
                }
            }
        });
        cb_reservoir_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_reservoir_ec.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(reservoir_ec_LineDataSet, getColor(R.color.solution_ec));
                    lineChartMarkView.setItemsVisibility("ReservoirEC", true);
                } else {
                    lineChartManager.removeLine(reservoir_ec_LineDataSet);
                    lineChartMarkView.setItemsVisibility("ReservoirEC", false);
                }
            }
        });
        cb_reservoir_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_reservoir_temp.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(reservoir_temp_LineDataSet, getColor(R.color.solution_temp));
                    lineChartMarkView.setItemsVisibility("ReservoirTemp", true);
                } else {
                    lineChartManager.removeLine(reservoir_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("ReservoirTemp", false);
                }
            }
        });
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_moist.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                } else {
                    lineChartManager.removeLine(moist_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist", false);
                }
            }
        });
        // Medium EC and temperature toggles only have an effect for sensor types "30" and "61",
        // the only types whose checkboxes initVisibility shows.
        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_medium_ec.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec));
                    lineChartMarkView.setItemsVisibility("MediumEC", true);
                } else {
                    lineChartManager.removeLine(medium_ec_LineDataSet);
                    lineChartMarkView.setItemsVisibility("MediumEC", false);
                }
            }
        });
        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_medium_temp.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp));
                    lineChartMarkView.setItemsVisibility("MediumTemp", true);
                } else {
                    lineChartManager.removeLine(medium_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("MediumTemp", false);
                }
            }
        });
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilds the selected moment by joining the date and time button texts with a
                // space and parsing them with the two resource patterns joined the same way.
                long time = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                // Each range maps to a pair (timeType, type): hour gives (5, 0), week (4, 1),
                // month (2, 2). timeType sets how far back the window starts; type is sent as
                // "long" and picks the gap-fill interval of 300, 1800 or 10800 seconds.
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(time, 5, 0);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(time, 4, 1);
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(time, 2, 2);
                }
            }
        });
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the back button and preset from the date currently
                // shown on the button.
                HydroDatePickerHistoryPopuWindow pw = new HydroDatePickerHistoryPopuWindow(AquaPlusHistoryActivity.this);
                pw.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                pw.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                pw.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String time = btn_date.getText().toString();
                        // A confirmed value of 0 keeps the existing button text, so the reload
                        // still uses the date that was already shown.
                        if (date != 0) {
                            time = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(time);
                        }
                        long millis = TimeUtil.timeToStamp(time + " " + btn_time.getText().toString(),
                                getString(R.string.date) + " " + getString(R.string.time));
                        // Reloads with whichever range button is checked; if none is, no request
                        // is made.
                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(millis, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(millis, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(millis, 2, 2);
                        }
                    }
                });
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow pw = new HydroTimePickerHistoryPopuWindow(AquaPlusHistoryActivity.this);
                // The current button text is parsed with the fixed "h:mm a" pattern to preset the
                // picker.
                pw.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                pw.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                pw.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String hour) {
                        // The returned string is written as-is to the button and joined with the
                        // date text for parsing, so it has to match the time pattern in resources.
                        btn_time.setText(hour);
                        long millis = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + hour,
                                getString(R.string.date) + " " + getString(R.string.time));
                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(millis, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(millis, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(millis, 2, 2);
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignored in demo mode and until the first non-empty load, so only user changes
                // after data has appeared trigger a reload.
                if (isDemo || isfirst) {
                    return;
                }
                // The listener's position parameter shadows the field, hence the explicit outer
                // reference; initVisibility then switches the checkboxes to the new entry's sensor
                // type.
                AquaPlusHistoryActivity.this.position = position;
                initVisibility(position);
                long millis = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                int checkedId = rg_duration.getCheckedRadioButtonId();
                // Same range-to-parameter mapping as the radio group, checked in the reverse
                // order.
                if (checkedId == R.id.rb_month) {
                    getHistoryData(millis, 2, 2);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(millis, 4, 1);
                } else if (checkedId == R.id.rb_hour) {
                    getHistoryData(millis, 5, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // initData runs from onStart, so each return to this screen resets date and time to now
        // and reloads the range of the checked button.
        int checkedId = rg_duration.getCheckedRadioButtonId();
        // When no range button is checked, the final branch loads the hour range (5, 0); every
        // branch uses the current time directly instead of parsing the button text.
        if (checkedId == R.id.rb_week) {
            getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
        } else if (checkedId == R.id.rb_month) {
            getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
        } else {
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
        }
    }

    // 获取历史数据
    private void getHistoryData(long date, int timeType, int type) {
        // Every reload starts with all series checked; these calls are programmatic, so the
        // isPressed guards in the listeners skip them.
        cb_ph.setChecked(true);
        cb_reservoir_ec.setChecked(true);
        cb_reservoir_temp.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_medium_ec.setChecked(true);

        // Reapplies checkbox and mark-view visibility for the current position, undoing any items
        // the user hid.
        initVisibility(position);

        // Each previously drawn set is removed before new ones are built; sets that were never
        // drawn are still null and are skipped.
        if (ph_LineDataSet != null) {
            lineChartManager.removeLine(ph_LineDataSet);
        }
        if (reservoir_ec_LineDataSet != null) {
            lineChartManager.removeLine(reservoir_ec_LineDataSet);
        }
        if (reservoir_temp_LineDataSet != null) {
            lineChartManager.removeLine(reservoir_temp_LineDataSet);
        }
        if (moist_LineDataSet != null) {
            lineChartManager.removeLine(moist_LineDataSet);
        }
        if (medium_ec_LineDataSet != null) {
            lineChartManager.removeLine(medium_ec_LineDataSet);
        }
        if (medium_temp_LineDataSet != null) {
            lineChartManager.removeLine(medium_temp_LineDataSet);
        }

        // With isDemo set, an embedded JSON literal is parsed on the calling thread and no request
        // is made; start and end times are passed as 0 because setLineChart skips gap filling in
        // that mode.
        if (isDemo) {
            aquaProHistoryJsonBean = new Gson().fromJson("{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}",
                    AquaPlusHistoryJsonBean.class);
            setHistoryData(aquaProHistoryJsonBean.getHistory(), type, 0, 0);
        } else {
            // The dialog is shown before the worker thread starts and is closed either by dismiss
            // after drawing or by lambdaError when the call fails.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> parms = new HashMap<>();
                    parms.put("function", "list");
                    parms.put("model", "history");
                    parms.put("mac", mac);
                    if (model.equals("reservoir")) {
                        // type_position comes from the entry at position in the active list, so
                        // position must index that list.
                        parms.put("type_position", reservoirList.get(position).getType_position());
                    } else {
                        parms.put("type_position", isRoom ? mediumList.get(position).getType_position() : mediumDTOList.get(position).getType_position());
                    }
                    // The endpoint takes seconds: a date of 90000 ms is sent as 90. "long" carries
                    // the range type 0, 1 or 2.
                    parms.put("timestamp", date / 1000);
                    parms.put("long", type);
                    LambdaUtils.getInstance().plus_aqua_project(parms, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String strResult) {
                            // Results starting with "LambdaUtilsError:" mean failure; the dialog
                            // reports it and the previous bean and the cleared chart are left as
                            // they are.
                            if (strResult.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            aquaProHistoryJsonBean = new Gson().fromJson(strResult, AquaPlusHistoryJsonBean.class);
                            // The window ends at the chosen moment and starts at
                            // getDateAfterTime(date, -1, timeType), both converted to seconds; the
                            // start is what padding before the first record is measured against.
                            setHistoryData(aquaProHistoryJsonBean.getHistory(), type,
                                    TimeUtil.getDateAfterTime(date, -1, timeType).getTime() / 1000, date / 1000);
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    private void setHistoryData(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> historyList, int type, long start_time, long end_time) {
        // An empty list returns early, leaving the chart without series (getHistoryData already
        // removed them) and isfirst unchanged.
        if (historyList.size() == 0) {
            return;
        }
        // The first non-empty result enables spinner selection handling; the parameter list is
        // only checked for emptiness, and setLineChart reloads the list from the stored bean.
        isfirst = false;
        // 设置折线图数据
        setLineChart(position, type, start_time, end_time);
    }

    private void setLineChart(int position, int type, long start_time, long end_time) {
        // Receives the field's own value from setHistoryData, so this assignment leaves position
        // unchanged on that path.
        this.position = position;
        ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> list = aquaProHistoryJsonBean.getHistory();
        // 用前一条数据补全缺失的时间点
        // 5分钟间隔 : 300,30分钟间隔 : 1800,180分钟间隔 : 10800
        if (list.size() < 288 && !isDemo) {
            // Padding runs only for live data with fewer than 288 records and edits the bean's
            // list in place through the ListIterator, so the mark view and formatter below see the
            // padded list.
            ListIterator<AquaPlusHistoryJsonBean.HistoryDTO> listIterator = list.listIterator();
            AquaPlusHistoryJsonBean.HistoryDTO pre_historyDTO = null;
            int pre_start_time;
            switch (type) {
                // default is placed above case 0, so an unknown type falls through to the
                // 300-second interval.
                default:
                case 0:
                    pre_start_time = 300;
                    break;
                case 1:
                    pre_start_time = 1800;
                    break;
                case 2:
                    pre_start_time = 10800;
                    break;
            }
            while (listIterator.hasNext()) {
                // Index 0 handles the gap between start_time and the first record. Example: start
                // 1000, first record 2000, interval 300 gives data_size 1000 and size 3, inserting
                // copies at 1100, 1400 and 1700 before the record at 2000.
                if (listIterator.nextIndex() == 0) {
                    pre_historyDTO = listIterator.next();
                    // The record timestamp is an int, so start_time is narrowed to int before
                    // subtracting.
                    int data_size = pre_historyDTO.getT_stamp() - (int) start_time;
                    if (data_size > pre_start_time) {
                        for (int i = 0; i < data_size / pre_start_time; i++) {
                            int size = data_size / pre_start_time;
                            AquaPlusHistoryJsonBean.HistoryDTO historyDTO = new AquaPlusHistoryJsonBean.HistoryDTO();
                            int t_stamp = pre_historyDTO.getT_stamp() - pre_start_time * (size - i);
                            // Each inserted copy gets its own ct_tm text, and every measurement is
                            // copied from the record it precedes.
                            String ct_tm = TimeUtil.timeStampToDate(t_stamp, "yyyy-MM-dd HH:mm:ss");
                            historyDTO.setT_stamp(t_stamp);
                            historyDTO.setCt_tm(ct_tm);
                            historyDTO.setMedium_ec(pre_historyDTO.getMedium_ec());
                            historyDTO.setMedium_tp(pre_historyDTO.getMedium_tp());
                            historyDTO.setMedium_moist(pre_historyDTO.getMedium_moist());
                            historyDTO.setReservoir_ph(pre_historyDTO.getReservoir_ph());
                            historyDTO.setReservoir_ec(pre_historyDTO.getReservoir_ec());
                            historyDTO.setReservoir_tp(pre_historyDTO.getReservoir_tp());
                            // previous steps back before the current record, add inserts the copy
                            // ahead of it, and next steps over the record again, so each copy
                            // lands just before it in ascending order and the cursor ends after
                            // it.
                            listIterator.previous();
                            listIterator.add(historyDTO);
                            listIterator.next();
                        }
                    }
                } else {
                    // Later records are compared with the previous original record; the loop
                    // starts at i = 1 so no copy repeats the previous timestamp. Example: previous
                    // 2000, next 3000, interval 300 gives 1000 / 300 = 3, inserting 2300 and 2600.
                    AquaPlusHistoryJsonBean.HistoryDTO next = listIterator.next();

                    int data_size = next.getT_stamp() - pre_historyDTO.getT_stamp();
                    if (data_size > pre_start_time) {
                        for (int i = 1; i < data_size / pre_start_time; i++) {
                            AquaPlusHistoryJsonBean.HistoryDTO historyDTO = new AquaPlusHistoryJsonBean.HistoryDTO();
                            int t_stamp = pre_historyDTO.getT_stamp() + pre_start_time * i;
                            String ct_tm = TimeUtil.timeStampToDate(t_stamp, "yyyy-MM-dd HH:mm:ss");
                            historyDTO.setT_stamp(t_stamp);
                            historyDTO.setCt_tm(ct_tm);
                            historyDTO.setMedium_ec(pre_historyDTO.getMedium_ec());
                            historyDTO.setMedium_tp(pre_historyDTO.getMedium_tp());
                            historyDTO.setMedium_moist(pre_historyDTO.getMedium_moist());
                            historyDTO.setReservoir_ph(pre_historyDTO.getReservoir_ph());
                            historyDTO.setReservoir_ec(pre_historyDTO.getReservoir_ec());
                            historyDTO.setReservoir_tp(pre_historyDTO.getReservoir_tp());
                            // Same cursor sequence as above: the copy is inserted before the
                            // just-read record and the cursor returns to the position after it.
                            listIterator.previous();
                            listIterator.add(historyDTO);
                            listIterator.next();
                        }
                    }
                    // Only original records become the reference point, since the inserted copies
                    // carry the same values as the previous record anyway.
                    pre_historyDTO = next;
                }
            }
        }


        // Each series is extracted by key from the padded list, and its max and min are passed to
        // createLine_NFS_3 along with the values.
        List<Float> ph_list = ToolUtils.getAquaPlusHistoryList(list, "PH");
        Float ph_max = Collections.max(ph_list);
        Float ph_min = Collections.min(ph_list);

        List<Float> reservoir_ec_list = ToolUtils.getAquaPlusHistoryList(list, "ReservoirEC");
        Float reservoir_ec_max = Collections.max(reservoir_ec_list);
        Float reservoir_ec_min = Collections.min(reservoir_ec_list);

        List<Float> reservoir_temp_list = ToolUtils.getAquaPlusHistoryList(list, "ReservoirTemp");
        Float reservoir_temp_max = Collections.max(reservoir_temp_list);
        Float reservoir_temp_min = Collections.min(reservoir_temp_list);

        List<Float> moist_list = ToolUtils.getAquaPlusHistoryList(list, "Moist");
        Float moist_max = Collections.max(moist_list);
        Float moist_min = Collections.min(moist_list);

        List<Float> medium_ec_list = ToolUtils.getAquaPlusHistoryList(list, "MediumEC");
        Float medium_ec_max = Collections.max(medium_ec_list);
        Float medium_ec_min = Collections.min(medium_ec_list);

        List<Float> medium_temp_list = ToolUtils.getAquaPlusHistoryList(list, "MediumTemp");
        Float medium_temp_max = Collections.max(medium_temp_list);
        Float medium_temp_min = Collections.min(medium_temp_list);

        // 设置markView数据
        lineChartMarkView.setData(list, ph_list, reservoir_ec_list, reservoir_temp_list, moist_list, medium_ec_list, medium_temp_list);
        // The x-axis formatter is built from the same padded list, so labels line up with the data
        // point indices.
        lineChartManager.createAquaPlusXYFormatter(list);
        // Reservoir mode always draws PH, ReservoirEC and ReservoirTemp; the keys match the ones
        // used by the mark view and the checkbox listeners.
        if (model.equals("reservoir")) {
            // PH
            ph_LineDataSet = lineChartManager.createLine_NFS_3(ph_list, "PH", ph_max, ph_min);
            lineChartManager.addLine(ph_LineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
            // ReservoirEC
            reservoir_ec_LineDataSet = lineChartManager.createLine_NFS_3(reservoir_ec_list, "ReservoirEC", reservoir_ec_max, reservoir_ec_min);
            lineChartManager.addLine(reservoir_ec_LineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
            // ReservoirTemp
            reservoir_temp_LineDataSet = lineChartManager.createLine_NFS_3(reservoir_temp_list, "ReservoirTemp", reservoir_temp_max, reservoir_temp_min);
            lineChartManager.addLine(reservoir_temp_LineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
        } else {
            ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDTOList = isRoom ? mediumList : this.mediumDTOList;
            // The switch reads getType(), using the same codes as initVisibility, so the series
            // drawn match the checkboxes shown; any other type draws nothing.
            String type_position = mediumDTOList.get(position).getType();
            switch (type_position) {
                case "30":
                case "61":
                    // Moist
                    moist_LineDataSet = lineChartManager.createLine_NFS_3(moist_list, "Moist", moist_max, moist_min);
                    lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                    // MediumEC
                    medium_ec_LineDataSet = lineChartManager.createLine_NFS_3(medium_ec_list, "MediumEC", medium_ec_max, medium_ec_min);
                    lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    // MediumTemp
                    medium_temp_LineDataSet = lineChartManager.createLine_NFS_3(medium_temp_list, "MediumTemp", medium_temp_max, medium_temp_min);
                    lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    break;
                case "13":
                    // Moist
                    moist_LineDataSet = lineChartManager.createLine_NFS_3(moist_list, "Moist", moist_max, moist_min);
                    lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                    break;
            }
        }
    }
}
