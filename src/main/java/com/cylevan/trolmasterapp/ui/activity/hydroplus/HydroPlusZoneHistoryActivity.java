/*
 * Shows a history line chart that compares an average series with one chosen zone. onCreate reads
 * mac, zonetype, unit and zone names from the intent and wires the views. onStart resets the date
 * and time buttons to now and loads the range checked in rg_duration. Each load goes through
 * getHistoryData, which either parses a built-in JSON or queries LambdaUtils on a worker thread.
 * setHistoryData then turns the JSON into float series in arrayList, and setLineChart draws the
 * AVG line and the line for defZone; the checkboxes and spinner later add, remove or redraw those
 * two lines without refetching.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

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
import com.cylevan.trolmasterapp.adapter.HistoricalChartSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusZoneJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroPlusZoneLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HydroPlusZoneHistoryActivity extends BaseActivity {
    private ImageButton ib_back;
    private CheckBox cb_avg, cb_zone;
    private RadioGroup rg_duration;
    private Button btn_date;
    private Button btn_time;
    private LineChart line_chart;
    /**
     * Every line added to or removed from the chart goes through this manager; createLineData runs
     * in initLineChart before any line is added.
     */
    private LineChartManager lineChartManager;

    /**
     * When true, getHistoryData draws from the built-in JSON instead of the network, and spinner
     * changes are ignored.
     */
    private boolean isDemo;
    private String unit, zonetype, mac;
    private Spinner spinner;
    /**
     * Zone names from the intent, in spinner order; entry i-1 is both the spinner label at
     * position i-1 and the JSON key for series i in arrayList.
     */
    private ArrayList<String> zone_name;

    /**
     * The two lines currently on the chart, or null when none is drawn; the checkbox listeners do
     * nothing while they are null.
     */
    private LineDataSet avgLineDataSet, zoneLineDataSet;
    private HydroPlusZoneJsonBean hydroPlusZoneJsonBean;
    private HydroPlusZoneLineChartMarkView lineChartMarkView;

    /**
     * Parsed series: index 0 holds the average (JSON key "0") and index i holds the values for
     * zone_name entry i-1, with one value per item in response order.
     */
    private ArrayList<ArrayList<Float>> arrayList = new ArrayList<>();
    private LoaddingDialog loaddingDialog;
    /**
     * Index into arrayList of the zone drawn beside the average; it starts at 1, the first zone,
     * and setLineChart updates it so a new load redraws the zone last chosen.
     */
    private int defZone = 1;
    /**
     * Set false in setHistoryData after the first non-empty load and never set back.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_zone_history);
        // These extras are read before initAdapter and initLineChart, since the adapter needs
        // zone_name and the mark view needs unit.
        mac = getIntent().getStringExtra("mac");
        zonetype = getIntent().getStringExtra("zonetype");
        unit = getIntent().getStringExtra("unit");
        zone_name = (ArrayList) getIntent().getSerializableExtra("zone_name");

        // Views must exist before the adapter, chart and listeners are attached to them.
        initView();
        initAdapter();
        initLineChart();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the chart each time the screen becomes
        // visible again.
        initData();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        cb_avg = (CheckBox) findViewById(R.id.cb_avg);
        cb_zone = (CheckBox) findViewById(R.id.cb_zone);
        rg_duration = (RadioGroup) findViewById(R.id.rg_duration);
        btn_date = (Button) findViewById(R.id.btn_date);
        btn_time = (Button) findViewById(R.id.btn_time);
        line_chart = (LineChart) findViewById(R.id.line_chart);
        spinner = (Spinner) findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        HistoricalChartSpinnerAdapter adapter = new HistoricalChartSpinnerAdapter(this, zone_name);
        spinner.setAdapter(adapter);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The mark view is kept so its AVG and Zone items can be shown or hidden in step with the
        // checkboxes.
        lineChartMarkView = lineChartManager.initHydroPlusZoneMarkView();
        lineChartMarkView.setUnit(unit);
        lineChartManager.createLineData();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // cb_avg listener
        cb_avg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed is true only for a user touch, so the setChecked(true) calls in
                // getHistoryData and the spinner listener fire this listener without adding a
                // second copy of the line; a null data set means there is nothing loaded to show.
                if (!cb_avg.isPressed() || avgLineDataSet == null) {
                    return;
                }
                // Adding and removing the same LineDataSet object makes the toggle reversible
                // without rebuilding the series, and the mark view hides or shows its AVG entry to
                // match.
                if (isChecked) {
                    lineChartManager.addLine(avgLineDataSet, getColor(R.color.avg));
                    lineChartMarkView.setItemsVisibility("AVG", isChecked);
                } else {
                    lineChartManager.removeLine(avgLineDataSet);
                    lineChartMarkView.setItemsVisibility("AVG", isChecked);
                }
            }
        });

        // cb_zone listener
        cb_zone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as for cb_avg: programmatic checks and a missing zone line are
                // ignored.
                if (!cb_zone.isPressed() || zoneLineDataSet == null) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(zoneLineDataSet, getColor(R.color.zone));
                    lineChartMarkView.setItemsVisibility("Zone", isChecked);
                } else {
                    lineChartManager.removeLine(zoneLineDataSet);
                    lineChartMarkView.setItemsVisibility("Zone", isChecked);
                }
            }
        });

        // rg_duration listener
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The range end is rebuilt from the button texts with the same resource date and
                // time patterns, so the chosen end point is kept when only the duration changes.
                String str = btn_date.getText().toString() + " " + btn_time.getText().toString();
                long dateStamp = TimeUtil.timeToStamp(str, getString(R.string.date) + " " + getString(R.string.time));
                // Each duration maps to a (timeType, period) pair: hour gives (5, 0), week (4, 1)
                // and month (2, 2); the same mapping is repeated in both pickers and in initData.
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(dateStamp, 5, 0);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(dateStamp, 4, 1);
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(dateStamp, 2, 2);
                }
            }
        });

        // btn_date listener
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroDatePickerHistoryPopuWindow hydroDatePickerHistoryPopuWindow = new HydroDatePickerHistoryPopuWindow(HydroPlusZoneHistoryActivity.this);
                // The popup is shown and then seeded with the date now on the button, parsed with
                // the resource date pattern.
                hydroDatePickerHistoryPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                long date = TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date));
                hydroDatePickerHistoryPopuWindow.setDate(date);
                hydroDatePickerHistoryPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String str;
                        // A date of 0 from the picker leaves the button text unchanged, and the
                        // reload still runs with the old date.
                        if (date != 0) {
                            str = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(str);
                        } else {
                            str = btn_date.getText().toString();
                        }
                        // Joins the date with the time already on btn_time to get the range end in
                        // milliseconds.
                        long time = TimeUtil.timeToStamp(str + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(time, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(time, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(time, 2, 2);
                        }
                    }
                });
            }
        });

        // btn_time listener
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerHistoryPopuWindow hydroDatePickerHistoryPopuWindow = new HydroTimePickerHistoryPopuWindow(HydroPlusZoneHistoryActivity.this);
                // The picker is seeded from the current button text parsed as "h:mm a".
                hydroDatePickerHistoryPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroDatePickerHistoryPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                hydroDatePickerHistoryPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String date) {
                        // The picker returns the time already formatted, so it goes straight onto
                        // the button and is joined with btn_date to build the stamp.
                        btn_time.setText(date);
                        long time = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + date, getString(R.string.date) + " " + getString(R.string.time));
                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(time, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(time, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(time, 2, 2);
                        }
                    }
                });
            }
        });

        // spinner listener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Demo mode, the first automatic selection and a load with no data do not rebuild
                // the chart.
                if (isDemo || isfirst || arrayList.isEmpty()) {
                    return;
                }
                // The old pair is removed before setLineChart adds new lines for the chosen zone,
                // so the chart never holds both pairs at once.
                if (avgLineDataSet != null)
                    lineChartManager.removeLine(avgLineDataSet);
                if (zoneLineDataSet != null)
                    lineChartManager.removeLine(zoneLineDataSet);
                cb_avg.setChecked(true);
                cb_zone.setChecked(true);
                lineChartMarkView.setItemsVisibility("AVG", true);
                lineChartMarkView.setItemsVisibility("Zone", true);
                // Spinner positions start at 0 while zone series start at index 1 of arrayList:
                // position 0 draws series 1, and position 2 draws series 3.
                setLineChart(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initData() {
        // Both buttons are reset to now, so a date or time picked before the activity stopped is
        // dropped.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // On every start the checked range ends at the current moment.
        int checkedId = rg_duration.getCheckedRadioButtonId();
        // With no button checked, the hour range is the fallback, whereas the listeners load
        // nothing for an id they do not know.
        if (checkedId == R.id.rb_week) {
            getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
        } else if (checkedId == R.id.rb_month) {
            getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
        } else {
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
        }
        // Shows both mark view items again, matching the boxes that getHistoryData has just
        // checked.
        lineChartMarkView.setItemsVisibility("AVG", true);
        lineChartMarkView.setItemsVisibility("Zone", true);
    }

    private void getHistoryData(final long time, int timeType, int period) {
        // Boxes are checked first because every successful load ends with both lines drawn;
        // isPressed is false here, so the box listeners skip this change.
        cb_avg.setChecked(true);
        cb_zone.setChecked(true);
        // Demo loads run at once on the calling thread, with no dialog and no callback, so the old
        // lines are removed here instead of in onResult.
        if (isDemo) {
            if (avgLineDataSet != null)
                lineChartManager.removeLine(avgLineDataSet);
            if (zoneLineDataSet != null)
                lineChartManager.removeLine(zoneLineDataSet);

            String str = "{\"Items\":[{\"t_stamp\":\"1666666200\",\"ct_tm\":\"2022-10-25 10:50:00\",\"0\":\"37.3\",\"1\":\"34.3\",\"2\":\"38.2\",\"3\":\"38.7\",\"4\":\"40.1\",\"5\":\"35.4\"},{\"t_stamp\":\"1666673100\",\"ct_tm\":\"2022-10-25 12:45:00\",\"0\":\"37.9\",\"1\":\"35.0\",\"2\":\"38.8\",\"3\":\"39.3\",\"4\":\"40.5\",\"5\":\"36.3\"},{\"t_stamp\":\"1666680300\",\"ct_tm\":\"2022-10-25 14:45:00\",\"0\":\"36.4\",\"1\":\"33.2\",\"2\":\"36.8\",\"3\":\"38.2\",\"4\":\"39.2\",\"5\":\"34.7\"},{\"t_stamp\":\"1666682700\",\"ct_tm\":\"2022-10-25 15:25:00\",\"0\":\"37.4\",\"1\":\"34.0\",\"2\":\"37.5\",\"3\":\"39.3\",\"4\":\"40.4\",\"5\":\"36.0\"},{\"t_stamp\":\"1666685100\",\"ct_tm\":\"2022-10-25 16:05:00\",\"0\":\"38.5\",\"1\":\"35.1\",\"2\":\"38.7\",\"3\":\"40.4\",\"4\":\"41.7\",\"5\":\"36.9\"},{\"t_stamp\":\"1666698300\",\"ct_tm\":\"2022-10-25 19:45:00\",\"0\":\"36.8\",\"1\":\"32.9\",\"2\":\"38.3\",\"3\":\"38.6\",\"4\":\"39.6\",\"5\":\"34.8\"},{\"t_stamp\":\"1666708200\",\"ct_tm\":\"2022-10-25 22:30:00\",\"0\":\"36.0\",\"1\":\"32.6\",\"2\":\"36.4\",\"3\":\"37.8\",\"4\":\"39.2\",\"5\":\"34.1\"},{\"t_stamp\":\"1666709100\",\"ct_tm\":\"2022-10-25 22:45:00\",\"0\":\"36.0\",\"1\":\"32.6\",\"2\":\"36.5\",\"3\":\"37.9\",\"4\":\"39.0\",\"5\":\"34.1\"},{\"t_stamp\":\"1666709400\",\"ct_tm\":\"2022-10-25 22:50:00\",\"0\":\"36.0\",\"1\":\"32.7\",\"2\":\"36.5\",\"3\":\"37.9\",\"4\":\"39.0\",\"5\":\"34.2\"},{\"t_stamp\":\"1666709700\",\"ct_tm\":\"2022-10-25 22:55:00\",\"0\":\"35.9\",\"1\":\"32.5\",\"2\":\"36.7\",\"3\":\"37.7\",\"4\":\"38.9\",\"5\":\"34.1\"},{\"t_stamp\":\"1666710000\",\"ct_tm\":\"2022-10-25 23:00:00\",\"0\":\"36.0\",\"1\":\"32.6\",\"2\":\"36.5\",\"3\":\"37.9\",\"4\":\"39.0\",\"5\":\"34.2\"},{\"t_stamp\":\"1666752000\",\"ct_tm\":\"2022-10-26 10:40:00\",\"0\":\"39.8\",\"1\":\"36.3\",\"2\":\"41.1\",\"3\":\"41.5\",\"4\":\"42.5\",\"5\":\"37.9\"}]}";
            // The sample is parsed the same way as a server reply: Gson supplies the item list,
            // and org.json reads the values inside setHistoryData.
            hydroPlusZoneJsonBean = new Gson().fromJson(str, HydroPlusZoneJsonBean.class);
            setHistoryData(hydroPlusZoneJsonBean.getItems(), str);
            return;
        }
        // The dialog stays up until onResult either dismisses it or reports the error.
        loaddingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The range start is found by passing the end time, -1 and timeType to TimeUtil.
                Date beginDate = TimeUtil.getDateAfterTime(time, -1, timeType);

                HashMap<String, Object> map = new HashMap<>();
                map.put("mac", mac);
                map.put("zonetype", zonetype);
                // The request bounds are sent in seconds, so both millisecond values are divided
                // by 1000 with truncation: 1,700,000,000,999 ms becomes 1,700,000,000.
                map.put("beginpoint", beginDate.getTime() / 1000);
                map.put("endpoint", time / 1000);
                map.put("period", period);
                LambdaUtils.getInstance().plus_hydro_query_history_record(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // The old lines are removed when the answer arrives, not before the
                        // request, so overlapping loads leave no orphan lines.
                        if (avgLineDataSet != null)
                            lineChartManager.removeLine(avgLineDataSet);
                        if (zoneLineDataSet != null)
                            lineChartManager.removeLine(zoneLineDataSet);
                        // Clearing the fields makes the checkbox listeners ignore toggles until a
                        // new line exists, which includes the time after an error.
                        avgLineDataSet = null;
                        zoneLineDataSet = null;
                        // LambdaUtils reports failures as a result string with this prefix rather
                        // than through a separate callback, and the chart is then left empty.
                        if (result.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                            return;
                        }

                        // Gson supplies the item list used for the empty check, the marker and the
                        // formatter, while the raw string is passed on for value parsing.
                        hydroPlusZoneJsonBean = new Gson().fromJson(result, HydroPlusZoneJsonBean.class);
                        setHistoryData(hydroPlusZoneJsonBean.getItems(), result);
                        loaddingDialog.dismiss();
                    }
                });
            }
        }).start();
    }

    private void setHistoryData(List<HydroPlusZoneJsonBean.ItemsDTO> items, String jsonStr) {
        // Cleared first, so an empty reply leaves arrayList empty, and the spinner listener's
        // isEmpty check then blocks redraws.
        arrayList.clear();
        if (items.size() == 0) {
            return;
        }
        // avg, zone1, zone2....
        for (int i = 0; i <= zone_name.size(); i++) {
            ArrayList<Float> floatArrayList = new ArrayList<>();
            arrayList.add(floatArrayList);
        }

        // 解析json
        try {
            // Values are read from the raw JSON by key, because each zone's key is its name taken
            // from zone_name at run time.
            JSONObject jsonObject_ = new JSONObject(jsonStr);
            JSONArray jsonArray = jsonObject_.getJSONArray("Items");
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject jsonObject = jsonArray.getJSONObject(k);

                for (int i = 0; i <= zone_name.size(); i++) {
                    if (i == 0) {
                        // AVG
                        if (!jsonObject.has(i + "")) {
                            arrayList.get(i).add(0f);
                            continue;
                        }
                        String string = jsonObject.getString(i + "");
                        arrayList.get(i).add(Float.parseFloat(string));
                    } else {
                        if (!jsonObject.has(zone_name.get(i - 1))) {
                            arrayList.get(i).add(0f);
                            continue;
                        }
                        String string = jsonObject.getString(zone_name.get(i - 1));
                        arrayList.get(i).add(Float.parseFloat(string));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // isfirst is cleared only once the series exist, so later spinner selections can redraw
        // from them.
        isfirst = false;
        // Redraws with the zone chosen last, which is not always the first.
        setLineChart(defZone);
    }

    private void setLineChart(int zone) {

        // Saved so that the next load redraws this same zone.
        defZone = zone;
        List<Float> list = arrayList.get(0);
        // Each line gets its own max and min, and these are passed with the series to createLine.
        Float max_avg = Collections.max(list);
        Float min_avg = Collections.min(list);

        List<Float> zone_list = arrayList.get(zone);
        Float max_zone = Collections.max(zone_list);
        Float min_zone = Collections.min(zone_list);

        // The mark view and the formatter both get the same item list that the series were parsed
        // from, in the same order, so point k of each refers to item k.
        lineChartMarkView.setData(hydroPlusZoneJsonBean.getItems(), list, zone_list);

        lineChartManager.createHydroPlusZoneXYFormatter(hydroPlusZoneJsonBean.getItems());

        avgLineDataSet = lineChartManager.createLine(list, "AVG", max_avg, min_avg);
        // Lines are added here without removing any old ones, so each caller removes the previous
        // pair first, as onResult, the demo branch and the spinner listener do.
        lineChartManager.addLine(avgLineDataSet, getColor(R.color.avg));

        zoneLineDataSet = lineChartManager.createLine(zone_list, "Zone", max_zone, min_zone);
        lineChartManager.addLine(zoneLineDataSet, getColor(R.color.zone));
    }
}
