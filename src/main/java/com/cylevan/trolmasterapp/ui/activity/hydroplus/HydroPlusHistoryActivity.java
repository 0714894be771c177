/*
 * Shows a device's recorded history as a chart of five series (Temp, Humid, CO2, VPD, Light) over
 * a range that ends at a chosen date and time. The device bean comes from the launching intent and
 * supplies the MAC sent with each query and the temperature unit for the mark view. Every reload
 * goes through getHistoryData, which re-checks the five boxes, queries the history service with a
 * begin and end point in seconds plus a period code, and in the callback pads gaps in the returned
 * list before rebuilding all five data sets. After that, the checkboxes only add or remove the
 * existing data sets from the chart. The duration radios, the date picker and the time picker each
 * recompute the range end from the two button texts and reload.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class HydroPlusHistoryActivity extends BaseActivity {

    // UI components
    private ImageButton ib_back;
    /**
     * Before every load, getHistoryData forces these to checked. A later user toggle, recognised
     * by isPressed in its listener, adds or removes the matching data set without a reload.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd, cb_light;
    /**
     * Picks the range. rb_hour, rb_week and rb_month map to the (offsetDuration, period) pairs
     * (5,0), (4,1) and (2,2) passed to getHistoryData.
     */
    private RadioGroup rg_duration;
    /**
     * Their texts set the range end for every reload except initData's. They are written with the
     * R.string.date and R.string.time patterns and parsed back, joined by a space, with the two
     * patterns joined the same way.
     */
    private Button btn_date, btn_time;
    private LineChart line_chart;

    // Line data sets
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, lightLineDataSet, vpdLineDataSet;

    // Utility classes
    private LineChartManager lineChartManager;
    /**
     * Each series is shown or hidden here by the same name keys used for the lines: "Temp",
     * "Humid", "CO2", "VPD" and "Light".
     */
    private HydroPlusLineChartMarkView lineChartMarkView;
    /**
     * Read from the intent's "data" extra in onCreate and needed from then on: initLineChart reads
     * its temperature unit and every query reads its MAC.
     */
    private HydroPlusJsonBean hydroProJsonBean;
    /**
     * Created once in initView and reused for every load. It is shown when a request starts and
     * dismissed at the end of the callback.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_history);

        // Retrieve data from intent
        hydroProJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("data");

        // Initialize UI components and data
        initView();
        // Must follow initView, which looks up line_chart. It must also precede initClick and the
        // first load, which use lineChartManager and lineChartMarkView.
        initLineChart();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to this screen resets date and time to now and
        // reloads the checked range.
        initData();
    }

    private void initView() {
        // Initialize UI components
        ib_back = findViewById(R.id.ib_back);
        cb_temp = findViewById(R.id.cb_temp);
        cb_humid = findViewById(R.id.cb_humid);
        cb_co2 = findViewById(R.id.cb_co2);
        cb_vpd = findViewById(R.id.cb_vpd);
        cb_light = findViewById(R.id.cb_light);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initLineChart() {
        // Initialize and configure the line chart
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroPlusMarkView();
        // The unit is set once here; later reloads do not change it.
        lineChartMarkView.setUnit(hydroProJsonBean.getTp_t());
        lineChartManager.createLineData();
    }
    /**
     * Resets both buttons to the current moment and loads the range picked by rg_duration. Unlike
     * the other reload paths, it passes the current time directly instead of parsing the button
     * texts.
     */
    private void initData() {
        // Set default date and time
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));

        // Load historical data for the current date, in the checked range
        int checkId = rg_duration.getCheckedRadioButtonId();
        if (checkId == R.id.rb_month) {
            getHistoryData(TimeUtil.getCurrentMillis(),2,2);
        } else if (checkId == R.id.rb_week) {
            getHistoryData(TimeUtil.getCurrentMillis(),4,1);
        } else {
            // This branch also covers the case where no radio is checked (getCheckedRadioButtonId
            // returns -1), so the fallback load uses the hour pairing (5,0).
            getHistoryData(TimeUtil.getCurrentMillis(),5,0);
        }
    }


    private void initClick() {
        // Handle back button click
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Handle checkbox click events for different data types
        cb_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                // getHistoryData calls setChecked in code, and isPressed filters those calls out,
                // so only a user's touch adds or removes the line. A null data set means no
                // successful load has set it, so the box still toggles but the chart stays
                // unchanged.
                if (!cb_temp.isPressed() || tempLineDataSet == null) return;
                if (isSelect) {
                    // This two-argument addLine passes only the color. The load in getHistoryData
                    // uses the overload that also takes a drawable.
                    lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));

                    lineChartMarkView.setItemsVisibility("Temp",true);
                } else {
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp",false);
                }
            }
        });
        // Same guard and add/remove pattern as cb_temp, using humidLineDataSet and the "Humid"
        // key.
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (!cb_humid.isPressed() || humidLineDataSet == null) return;
                if (isSelect) {
                    lineChartManager.addLine(humidLineDataSet, getResources().getColor(R.color.humid));

                    lineChartMarkView.setItemsVisibility("Humid",true);
                } else {
                    lineChartManager.removeLine(humidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Humid",false);
                }
            }
        });

        // Same pattern for co2LineDataSet and the "CO2" key.
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (!cb_co2.isPressed() || co2LineDataSet == null) return;
                if (isSelect) {
                    lineChartManager.addLine(co2LineDataSet, getResources().getColor(R.color.co2));

                    lineChartMarkView.setItemsVisibility("CO2",true);
                } else {
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2",false);
                }
            }
        });

        // Same pattern for vpdLineDataSet and the "VPD" key.
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (!cb_vpd.isPressed() || vpdLineDataSet == null) return;
                if (isSelect) {
                    lineChartManager.addLine(vpdLineDataSet, getResources().getColor(R.color.vpd));

                    lineChartMarkView.setItemsVisibility("VPD",true);
                } else {
                    lineChartManager.removeLine(vpdLineDataSet);
                    lineChartMarkView.setItemsVisibility("VPD",false);
                }
            }
        });

        // Same pattern for lightLineDataSet and the "Light" key.
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelect) {
                if (!cb_light.isPressed() || lightLineDataSet == null) return;
                if (isSelect) {
                    lineChartManager.addLine(lightLineDataSet, getResources().getColor(R.color.light));

                    lineChartMarkView.setItemsVisibility("Light",true);
                } else {
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light",false);
                }
            }
        });

        // Handle duration change
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The range end is read back from the two button texts, so changing the duration
                // keeps the moment the user picked instead of jumping to now.
                long currentMills = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                // There is no else branch here: an id outside the three radios triggers no load.
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(currentMills,5,0);
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(currentMills,2,2);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(currentMills,4,1);
                }
            }
        });

        // Handle date button click
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Display custom hydro date picker popup
                HydroDatePickerHistoryPopuWindow hydroDatePickerPopupWindow = new HydroDatePickerHistoryPopuWindow(HydroPlusHistoryActivity.this);
                // The popup is placed in the back button's window, at the left edge and vertically
                // centred.
                hydroDatePickerPopupWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                // The picker starts at the date now on the button, parsed with the same
                // R.string.date pattern used to write it.
                hydroDatePickerPopupWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerPopupWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long dateTime) {
                        String dateStr;
                        // A dateTime of 0 counts as no change: the button keeps its text, and the
                        // reload still runs using that text.
                        if (dateTime != 0) {
                            dateStr = TimeUtil.timeStampToDate(dateTime, getString(R.string.date));
                            btn_date.setText(dateStr);
                        }else{
                            dateStr = btn_date.getText().toString();
                        }
                        long currentMills = TimeUtil.timeToStamp(dateStr + " " + btn_time.getText().toString(),
                                getString(R.string.date) + " " + getString(R.string.time));

                        // Same duration mapping as the radio listener; if no radio is checked,
                        // nothing is reloaded.
                        int checkId = rg_duration.getCheckedRadioButtonId();
                        if (checkId == R.id.rb_hour) {
                            getHistoryData(currentMills,5,0);
                        } else if (checkId == R.id.rb_month) {
                            getHistoryData(currentMills,2,2);
                        } else if (checkId == R.id.rb_week) {
                            getHistoryData(currentMills,4,1);
                        }

                    }
                });

            }
        });

        // Handle time button click
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Display custom hydro time picker popup
                HydroTimePickerHistoryPopuWindow hydroTimePickerPopupWindow = new HydroTimePickerHistoryPopuWindow(HydroPlusHistoryActivity.this);
                // The picker is seeded from the button text before it is shown. Its confirm
                // callback returns the time already as a string, and that string is put on the
                // button as is.
                hydroTimePickerPopupWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), getString(R.string.time)));
                hydroTimePickerPopupWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                hydroTimePickerPopupWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_time.setText(time);
                        // Joins the unchanged date text with the new time to get the range end in
                        // milliseconds.
                        long currentMills = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time,
                                getString(R.string.date) + " " + getString(R.string.time));
                        LogUtil.d("---------"+currentMills);
                        int checkId = rg_duration.getCheckedRadioButtonId();
                        if (checkId == R.id.rb_hour) {
                            getHistoryData(currentMills,5,0);
                        } else if (checkId == R.id.rb_month) {
                            getHistoryData(currentMills,2,2);
                        } else if (checkId == R.id.rb_week) {
                            getHistoryData(currentMills,4,1);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads one range ending at timestamp (milliseconds) and rebuilds all five lines.
     * offsetDuration goes, with -1, to TimeUtil.getDateAfterTime to find the range start. period
     * is sent to the service, and the callback also uses it to choose the spacing for padding
     * gaps. Every box is re-checked and every mark view item made visible first, because a
     * successful load adds all five lines.
     */
    private void getHistoryData(long timestamp, int offsetDuration, int period) {
        // These setChecked calls add no lines: each listener returns early because its box is not
        // pressed.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        lineChartMarkView.setItemsVisibility("Light",true);
        lineChartMarkView.setItemsVisibility("VPD",true);
        lineChartMarkView.setItemsVisibility("CO2",true);
        lineChartMarkView.setItemsVisibility("Humid",true);
        lineChartMarkView.setItemsVisibility("Temp",true);
        loaddingDialog.show();
        // End of the requested range in milliseconds
        long currentTimeMillis = timestamp;

        // Calculate the start of the requested range (shifted back via 'offsetDuration')
        long endTime = TimeUtil.getDateAfterTime(currentTimeMillis, -1, offsetDuration).getTime();
        // Here endTime holds the earlier instant (the range start) and startTime the passed
        // timestamp (the range end). They become beginPoint and endPoint below.
        long startTime = currentTimeMillis;

        // Convert the times to seconds
        long beginPoint = endTime/1000;
        // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s. beginPoint is
        // later compared with t_stamp values in the same unit.
        long endPoint = startTime/1000;

        // Prepare a HashMap to store the parameters for the lambda function call
        HashMap<String, Object> requestMap = new HashMap<>();

        // Add the relevant data to the request map
        requestMap.put("mac", hydroProJsonBean.getMac());
        // beginpoint carries the earlier bound and endpoint the later one, both in seconds.
        requestMap.put("beginpoint", beginPoint);
        requestMap.put("endpoint", endPoint);
        // Callers pass 0, 1 or 2.
        requestMap.put("period", period);
        // Call the lambda function with the request map and a callback to handle the result
        LambdaUtils.getInstance().plus_hydro_query_history_record(requestMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Old data sets are removed when the response arrives, not before the request, so
                // overlapping loads leave no orphan lines. An empty or failed response leaves the chart
                // without lines. The fields are null until a successful response sets them again.
                if (tempLineDataSet != null) {
                    lineChartManager.removeLine(tempLineDataSet);
                    tempLineDataSet = null;
                }
                if (humidLineDataSet != null) {
                    lineChartManager.removeLine(humidLineDataSet);
                    humidLineDataSet = null;
                }
                if (co2LineDataSet != null) {
                    lineChartManager.removeLine(co2LineDataSet);
                    co2LineDataSet = null;
                }
                if (vpdLineDataSet != null) {
                    lineChartManager.removeLine(vpdLineDataSet);
                    vpdLineDataSet = null;
                }
                if (lightLineDataSet != null) {
                    lineChartManager.removeLine(lightLineDataSet);
                    lightLineDataSet = null;
                }
                // Check if the result starts with a specific error message
                if (result.startsWith("LambdaUtilsError:")) {
                    // Notify the user about lambda error and return
                    loaddingDialog.lambdaError();
                    // On this path the dialog gets lambdaError instead of dismiss, and the chart
                    // keeps no lines because the old data sets were already removed.
                    return;
                }

                // Parse the JSON result into a HydroPlusHistoryJsonBean object
                HydroPlusHistoryJsonBean hydroJsonBean = new Gson().fromJson(result, HydroPlusHistoryJsonBean.class);
                // oriList is changed in place. Copies are inserted into it and sentinel values
                // rewritten, and the same list then feeds the value lists, the mark view and the
                // x-axis formatter. With 288 or more entries (288 × 300 s = 86,400 s), both the
                // rewrite and the padding are skipped and the values reach ToolUtils as received.
                // An empty list adds no lines and only closes the dialog.
                List<HydroPlusHistoryJsonBean.ItemsDTO> oriList = hydroJsonBean.getItems();
                // Check if the response list is not empty
                if (oriList.size() != 0) {
                    // Check if the number of entries is less than 288
                    if (oriList.size() < 288) {
                        // Iterate over the entries and fill missing time points with copies of the preceding entry
                        ListIterator<HydroPlusHistoryJsonBean.ItemsDTO> listIterator = oriList.listIterator();

                        // Holds the previous real entry during the walk. It is null until the else
                        // branch reads the first element, and that branch always runs first
                        // because nextIndex is 0 at the start.
                        HydroPlusHistoryJsonBean.ItemsDTO tempItemsDTO = null;

                        // Expected spacing in seconds between entries: 300 for period 0, 1800 for
                        // 1 and 10800 for 2. Any other period keeps 300.
                        int interval = 300;

                        switch (period){
                            case 0:
                                interval = 300;
                                break;
                            case 1:
                                interval = 1800;
                                break;
                            case 2:
                                interval = 10800;
                                break;
                        }

                        // Only real entries are returned by next(), because each copy is inserted
                        // before the cursor. The first pass pads from beginPoint up to the first
                        // entry; later passes pad between consecutive entries.
                        while (listIterator.hasNext()) {
                            if (listIterator.nextIndex() != 0) {
                                // The value fields are set to "0" when null or "65535" before this
                                // entry can be copied into a later gap, so padding copies carry
                                // the rewritten values.
                                HydroPlusHistoryJsonBean.ItemsDTO currentItemsDTO = listIterator.next();
                                // Replace missing or invalid (65535) values with "0"
                                if (currentItemsDTO.getCo2() == null || currentItemsDTO.getCo2().equals("65535")) {
                                    currentItemsDTO.setCo2("0");
                                }

                                if (currentItemsDTO.getHy() == null || currentItemsDTO.getHy().equals("65535")) {
                                    currentItemsDTO.setHy("0");
                                }

                                if (currentItemsDTO.getLp() == null || currentItemsDTO.getLp().equals("65535")) {
                                    currentItemsDTO.setLp("0");
                                }

                                if (currentItemsDTO.getMst() == null || currentItemsDTO.getMst().equals("65535")) {
                                    currentItemsDTO.setMst("0");
                                }

                                if (currentItemsDTO.getTp() == null || currentItemsDTO.getTp().equals("65535")) {
                                    currentItemsDTO.setTp("0");
                                }

                                if (currentItemsDTO.getVpd() == null || currentItemsDTO.getVpd().equals("65535")) {
                                    currentItemsDTO.setVpd("0");
                                }
                                // Both stamps are parsed as int seconds. tempItemsDTO is the
                                // previous real entry, never an inserted copy.
                                int stampInterval = Integer.parseInt(currentItemsDTO.getT_stamp()) - Integer.parseInt(tempItemsDTO.getT_stamp());
                                if (stampInterval > interval) {
                                    // Fill the gap with copies of the previous entry
                                    for (int i = 1; i < stampInterval / interval; i++) {
                                        HydroPlusHistoryJsonBean.ItemsDTO zeroItemsDTO = new HydroPlusHistoryJsonBean.ItemsDTO();
                                        int newStamp = Integer.parseInt(tempItemsDTO.getT_stamp()) + i * interval;
                                        // Only t_stamp and ct_tm are new for the copy; every other
                                        // field repeats the previous entry.
                                        String newCtTm = TimeUtil.timeStampToDate(newStamp, "yyyy-MM-dd HH:mm:ss");
                                        zeroItemsDTO.setT_stamp(String.valueOf(newStamp));
                                        zeroItemsDTO.setCt_tm(newCtTm);
                                        zeroItemsDTO.setCo2(tempItemsDTO.getCo2());
                                        zeroItemsDTO.setDev(tempItemsDTO.getDev());
                                        zeroItemsDTO.setD_n(tempItemsDTO.getD_n());
                                        zeroItemsDTO.setHy(tempItemsDTO.getHy());
                                        zeroItemsDTO.setLp(tempItemsDTO.getLp());
                                        zeroItemsDTO.setMac(tempItemsDTO.getMac());
                                        zeroItemsDTO.setMst(tempItemsDTO.getMst());
                                        zeroItemsDTO.setTp(tempItemsDTO.getTp());
                                        zeroItemsDTO.setVpd(tempItemsDTO.getVpd());
                                        // previous() steps back over the current entry, add()
                                        // inserts the copy before it, and next() steps over the
                                        // current entry again. So copies land in ascending order,
                                        // and the walk resumes after the current entry.
                                        listIterator.previous();
                                        listIterator.add(zeroItemsDTO);
                                        listIterator.next();
                                    }
                                }
                                tempItemsDTO = currentItemsDTO;
                            } else {
                                tempItemsDTO = listIterator.next();
                                if (tempItemsDTO.getCo2() == null || tempItemsDTO.getCo2().equals("65535")) {
                                    tempItemsDTO.setCo2("0");
                                }

                                if (tempItemsDTO.getHy() == null || tempItemsDTO.getHy().equals("65535")) {
                                    tempItemsDTO.setHy("0");
                                }

                                if (tempItemsDTO.getLp() == null || tempItemsDTO.getLp().equals("65535")) {
                                    tempItemsDTO.setLp("0");
                                }

                                if (tempItemsDTO.getMst() == null || tempItemsDTO.getMst().equals("65535")) {
                                    tempItemsDTO.setMst("0");
                                }

                                if (tempItemsDTO.getTp() == null || tempItemsDTO.getTp().equals("65535")) {
                                    tempItemsDTO.setTp("0");
                                }

                                if (tempItemsDTO.getVpd() == null || tempItemsDTO.getVpd().equals("65535")) {
                                    tempItemsDTO.setVpd("0");
                                }
                                // Gap in seconds between the range start and the first entry;
                                // beginPoint is cast to int to match the parsed stamp.
                                int stampInterval = Integer.parseInt(tempItemsDTO.getT_stamp()) - (int) beginPoint;
                                if (stampInterval > interval) {
                                    // Fill the gap between the range start and the first entry with copies of it
                                    for (int i = 0; i < stampInterval / interval; i++) {
                                        HydroPlusHistoryJsonBean.ItemsDTO zeroItemsDTO = new HydroPlusHistoryJsonBean.ItemsDTO();
                                        int newStamp = Integer.parseInt(tempItemsDTO.getT_stamp()) - (stampInterval / interval - i) * interval;
                                        String newCtTm = TimeUtil.timeStampToDate(newStamp, "yyyy-MM-dd HH:mm:ss");
                                        zeroItemsDTO.setT_stamp(String.valueOf(newStamp));
                                        zeroItemsDTO.setCt_tm(newCtTm);
                                        zeroItemsDTO.setCo2(tempItemsDTO.getCo2());
                                        zeroItemsDTO.setDev(tempItemsDTO.getDev());
                                        zeroItemsDTO.setD_n(tempItemsDTO.getD_n());
                                        zeroItemsDTO.setHy(tempItemsDTO.getHy());
                                        zeroItemsDTO.setLp(tempItemsDTO.getLp());
                                        zeroItemsDTO.setMac(tempItemsDTO.getMac());
                                        zeroItemsDTO.setMst(tempItemsDTO.getMst());
                                        zeroItemsDTO.setTp(tempItemsDTO.getTp());
                                        zeroItemsDTO.setVpd(tempItemsDTO.getVpd());
                                        // Same previous/add/next step as above, which keeps the
                                        // copies ahead of the first entry in ascending order.
                                        listIterator.previous();
                                        listIterator.add(zeroItemsDTO);
                                        listIterator.next();
                                    }
                                }
                            }
                        }

                    }


                    // 获取所有需要的数据，并找到最大值和最小值
                    List<Float> temps = ToolUtils.getHydroPlusHistoryList(oriList, "Temp");
                    // Collections.max and min throw on an empty collection. Each series' bounds
                    // are taken from the padded list and passed with it to createLine_HCS_1.
                    float maxTemp = Collections.max(temps);
                    float minTemp = Collections.min(temps);

                    List<Float> humids = ToolUtils.getHydroPlusHistoryList(oriList, "Humid");
                    float maxHumid = Collections.max(humids);
                    float minHumid = Collections.min(humids);

                    List<Float> co2s = ToolUtils.getHydroPlusHistoryList(oriList, "CO2");
                    float maxCo2 = Collections.max(co2s);
                    float minCo2 = Collections.min(co2s);

                    List<Float> vpds = ToolUtils.getHydroPlusHistoryList(oriList, "VPD");
                    float maxVpd = Collections.max(vpds);
                    float minVpd = Collections.min(vpds);

                    List<Float> lights = ToolUtils.getHydroPlusHistoryList(oriList, "Light");
                    float maxLight = Collections.max(lights);
                    float minLight = Collections.min(lights);
                    //创建markView
                    lineChartMarkView.setData(oriList);
                    lineChartManager.createHydroPlusXYFormatter(oriList);
                    // Create line data sets for temperature, humidity, CO2, VPD and light
                    tempLineDataSet = lineChartManager.createLine_HCS_1(temps, "Temp", maxTemp, minTemp);
                    lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp),getDrawable(R.drawable.history_color_temp));

                    humidLineDataSet = lineChartManager.createLine_HCS_1(humids, "Humid", maxHumid, minHumid);
                    lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid),getDrawable(R.drawable.history_color_humid));

                    co2LineDataSet = lineChartManager.createLine_HCS_1(co2s, "CO2", maxCo2, minCo2);
                    lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2),getDrawable(R.drawable.history_color_co2));

                    vpdLineDataSet = lineChartManager.createLine_HCS_1(vpds, "VPD", maxVpd, minVpd);
                    lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd),getDrawable(R.drawable.history_color_vpd));

                    lightLineDataSet = lineChartManager.createLine_HCS_1(lights, "Light", maxLight, minLight);
                    // Light is added last, after the other four series, all with their color and
                    // drawable.
                    lineChartManager.addLine(lightLineDataSet, getColor(R.color.light),getDrawable(R.drawable.history_color_light));
                }

                // Dismiss the loading dialog
                loaddingDialog.dismiss();
            }
        });


    }



}
