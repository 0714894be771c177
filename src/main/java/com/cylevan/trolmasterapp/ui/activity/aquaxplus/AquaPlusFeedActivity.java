/*
 * Shows one pump's feed schedule on a combined chart and lets the user overlay averaged history
 * for the current and the previous cycle. Each onStart calls getData, which requests device info
 * and parses it into pumpData. It then rebuilds the chart through initLineChart and initData, and
 * calls getHistoryData. The two history requests run on separate threads; their callbacks fill
 * nowLineDataSet and lastLineDataSet and set the matching flags. The checkbox listeners read those
 * flags, so a line can only be shown or hidden after its data has arrived. Times on the x axis are
 * minutes from midnight, and 1440 is added to anything that falls past midnight.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusCombinedChartMarkView;
import com.cylevan.trolmasterapp.utils.other.AquaPlusCombinedChartManager;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AquaPlusFeedActivity extends BaseActivity {
    private ImageButton ib_back, ib_initial;
    private TextView tv_name;
    private CheckBox cb_last, cb_now;
    private CombinedChart line_chart;

    /**
     * Replaced on every successful device-info response, and read by initData and getHistoryData
     * right after that.
     */
    private AquaPlusJsonBean.PumpDTO pumpData;

    /**
     * A new manager is built for each response in initLineChart, so any datasets added earlier
     * stay on the old instance.
     */
    private AquaPlusCombinedChartManager lineChartManager;

    /**
     * Previous-cycle history line. It stays null until its callback runs, and isLastHistory guards
     * every use by the checkbox.
     */
    private LineDataSet lastLineDataSet;

    /**
     * Current-cycle history line, guarded in the same way by isNowHistory.
     */
    private LineDataSet nowLineDataSet;

    //参数
    private String mac, type_position_output;

    //标记：上周期历史折线数据获取结束
    private boolean isLastHistory = false;
    //标记：本周期历史折线数据获取结束
    private boolean isNowHistory = false;

    /**
     * Hover marker returned by the chart manager; initData gives it the schedule entry text keyed
     * by x position.
     */
    private AquaPlusCombinedChartMarkView aquaPlusCombinedChartMarkView;

    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_feed);

        // Both extras are reused without change in every device-info request, in both history
        // requests and in the intent to AquaPlusInitialActivity.
        this.mac = getIntent().getStringExtra("mac");
        this.type_position_output = getIntent().getStringExtra("type_position_output");

        initView();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Loading here rather than in onCreate refreshes the chart each time the screen comes back
        // to the foreground, such as on return from AquaPlusInitialActivity.
        getData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        cb_last = findViewById(R.id.cb_last);
        cb_now = findViewById(R.id.cb_now);
        ib_initial = findViewById(R.id.ib_initial);
        line_chart = findViewById(R.id.line_chart);

        // One dialog instance is shown by getData and closed by its callback, either through
        // lambdaError or after a fixed delay.
        this.loaddingDialog = new LoaddingDialog(this);
    }

    private void initLineChart() {
        // The manager must exist before initData runs, because initData draws through it and
        // through the mark view it creates.
        this.lineChartManager = new AquaPlusCombinedChartManager(this, line_chart);
        this.lineChartManager.initLineChart();
        this.aquaPlusCombinedChartMarkView = this.lineChartManager.initAquaProMarkView();

        this.lineChartManager.createData();
    }

    private void initData() {
        // Removes the previous drawing so a reload does not stack a second copy of the schedule on
        // the chart.
        this.lineChartManager.clearChart();

        tv_name.setText(this.pumpData.getTitle() + "_" + this.pumpData.getName_port());

        // A_m_set holds space-separated values and its seventh token picks the drawing mode. With
        // fewer than seven tokens the mode falls back to "0". Any value other than "0" or "3"
        // matches no case, so only the title gets set.
        ArrayList<String> a_auto_set = ToolUtils.getStringArrayList(this.pumpData.getA_m_set(), " ");
        String mode = "0";
        if (a_auto_set.size() >= 7)
            mode = a_auto_set.get(6);
        switch (mode) {
            case "0":
                aquaPlusCombinedChartMarkView.setItemsVisibility(false);
                // An empty demand string leaves the chart with no schedule. Otherwise it is a
                // comma-separated list of entries whose space-separated fields start with a start
                // time and an end time in "HH:mm" form.
                if (!this.pumpData.getA_f_o_demand().equals("")) {
                    ArrayList<String> a_f_o_auto_set = ToolUtils.getStringArrayList(this.pumpData.getA_f_o_demand(), ",");

                    // Both times become minutes from midnight: "08:30" gives 8*60+30 = 510. The
                    // first entry's start and the last entry's end set the axis range.
                    int start = Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(3, 5));
                    int end = Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(3, 5));
                    // A schedule that runs past midnight ends at or before its start. For example,
                    // 22:00 to 02:00 gives start 1320 and end 120, and end becomes 1560 so the
                    // axis stays increasing.
                    if (end <= start)
                        end = end + 1440;
                    this.lineChartManager.createAquaPlusXYFormatter(start, end);

                    HashMap<Integer, String> itemMap = new HashMap<>();
                    for (int i = 0; i < a_f_o_auto_set.size(); i++) {
                        ArrayList<String> item = ToolUtils.getStringArrayList(a_f_o_auto_set.get(i), " ");
                        int item_start = Integer.parseInt(item.get(0).substring(0, 2)) * 60 + Integer.parseInt(item.get(0).substring(3, 5));
                        int item_end = Integer.parseInt(item.get(1).substring(0, 2)) * 60 + Integer.parseInt(item.get(1).substring(3, 5));

                        // Entries after the first are moved to the next day when they begin at or
                        // before the first start. With start 1320, an entry "01:00 02:00" becomes
                        // 1500 to 1560. The first entry only needs its own end moved when it
                        // wraps.
                        if (i > 0) {
                            if (item_start <= start)
                                item_start += 1440;
                            if (item_end <= start)
                                item_end += 1440;
                        } else {
                            if (item_start >= item_end)
                                item_end += 1440;
                        }

                        // Each entry draws three datasets: a white dashed line at its start, a
                        // solid line at its level (field 2) from start to end, and a white dashed
                        // line at its end. The labels are built by string joining, so i = 0 gives
                        // "01", "02", "03", which keeps them distinct per entry.
                        this.lineChartManager.addDashedLine(this.lineChartManager.createDashedLine(item_start, Integer.parseInt(item.get(2)), String.valueOf(i + "1")), Color.WHITE);

                        HashMap<Integer, Integer> map_3 = new HashMap<>();
                        map_3.put(item_start, Integer.parseInt(item.get(2)));
                        map_3.put(item_end, Integer.parseInt(item.get(2)));
                        // Both ends of the segment map to the entry text plus its 1-based number.
                        // Where one segment ends at the minute the next begins, the later put
                        // replaces the earlier text for that x.
                        itemMap.put(item_start, a_f_o_auto_set.get(i) + " " + (i + 1));
                        itemMap.put(item_end, a_f_o_auto_set.get(i) + " " + (i + 1));
                        this.lineChartManager.addLine(this.lineChartManager.createLine(map_3, String.valueOf(i + "2")), Color.parseColor("#fe996f"));

                        this.lineChartManager.addDashedLine(this.lineChartManager.createDashedLine(item_end, Integer.parseInt(item.get(2)), String.valueOf(i + "3")), Color.WHITE);
                    }
                    // The marker receives its lookup only after every entry has been added, so it
                    // covers the whole schedule.
                    aquaPlusCombinedChartMarkView.setData(itemMap);
                }
                break;
            case "3":
                // This mode shows the marker's extra items and draws bars instead of segments. It
                // also installs a second x formatter for the right side.
                aquaPlusCombinedChartMarkView.setItemsVisibility(true);
                if (!this.pumpData.getA_f_o_demand().equals("")) {
                    ArrayList<String> a_f_o_auto_set = ToolUtils.getStringArrayList(this.pumpData.getA_f_o_demand(), ",");

                    int start = Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(3, 5));
                    int end = Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(3, 5));
                    if (end <= start)
                        end += 1440;
                    this.lineChartManager.createAquaPlusXYFormatter(start, end);
                    this.lineChartManager.createAquaPlusRightXFormatter();

                    HashMap<Integer, String> itemMap = new HashMap<>();
                    for (int i = 0; i < a_f_o_auto_set.size(); i++) {
                        ArrayList<String> item = ToolUtils.getStringArrayList(a_f_o_auto_set.get(i), " ");

                        int item_start_hour = Integer.parseInt(item.get(0).substring(0, 2));
                        int item_start_min = Integer.parseInt(item.get(0).substring(3, 5));
                        int item_end_hour = Integer.parseInt(item.get(1).substring(0, 2));
                        int item_end_min = Integer.parseInt(item.get(1).substring(3, 5));
                        // Fields 4, 5 and 7 of an entry give the bar height, the spacing value and
                        // the bar count. Field 5 is divided by 60 before it is used as a minute
                        // offset.
                        int item_time = Integer.parseInt(item.get(5));
                        int item_num = Integer.parseInt(item.get(7));
                        int pump_item_time = Integer.parseInt(item.get(4));

                        int item_start = item_start_hour * 60 + item_start_min;

                        // Only the start time needs the wrap shift here, because bar positions
                        // come from the start plus offsets and the end time is never used.
                        if (i > 0) {
                            if (item_start <= start)
                                item_start += 1440;
                        }

                        HashMap<Integer, Integer> barMap = new HashMap<Integer, Integer>();
                        int new_item_time;
                        for (int a = 0; a < item_num; a++) {
                            // Bars sit every item_time/60 minutes from the start. With item_start
                            // 480, item_time 1800 and item_num 3 they land at 480, 510 and 540. A
                            // count of zero or less produces an empty bar set.
                            new_item_time = (item_time / 60) * a + item_start;
                            barMap.put(new_item_time, pump_item_time);
                            itemMap.put(new_item_time, a_f_o_auto_set.get(i) + " " + (i + 1));
                        }

                        // The bar label is the entry index alone, for example "0", "1", and so on.
                        this.lineChartManager.addBar(this.lineChartManager.createBar(barMap, String.valueOf(i)), Color.parseColor("#fe996f"));
                    }
                    aquaPlusCombinedChartMarkView.setData(itemMap);
                }
                break;
        }

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_initial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_history = new Intent(AquaPlusFeedActivity.this, AquaPlusInitialActivity.class);
                intent_history.putExtra("mac", mac);
                intent_history.putExtra("type_position_output", type_position_output);
                // The activity is registered under its class name before the next screen opens,
                // which gives the next screen a key it can use to find this one.
                DestroyActivityUtil.addDestoryActivityToMap(AquaPlusFeedActivity.this, "AquaPlusFeedActivity");
                startActivity(intent_history);
            }
        });

        cb_last.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a touch. Changes to the checkbox made in code are
                // therefore ignored, and only the user's tap adds or removes the line.
                if (AquaPlusFeedActivity.this.cb_last.isPressed()) {
                    if (AquaPlusFeedActivity.this.isLastHistory) {
                        if (isChecked) {
                            // The color must match the one used when the history callback first
                            // adds the line, so toggling keeps the same look.
                            AquaPlusFeedActivity.this.lineChartManager.addLine(lastLineDataSet, Color.parseColor("#77A587"));
                        } else {
                            AquaPlusFeedActivity.this.lineChartManager.removeLine(lastLineDataSet);
                        }
                    }
                }
            }
        });

        cb_now.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard and toggle as the previous-cycle checkbox, applied to the
                // current-cycle line and its own color.
                if (AquaPlusFeedActivity.this.cb_now.isPressed()) {
                    if (AquaPlusFeedActivity.this.isNowHistory) {
                        if (isChecked) {
                            AquaPlusFeedActivity.this.lineChartManager.addLine(nowLineDataSet, Color.parseColor("#96F6F6"));
                        } else {
                            AquaPlusFeedActivity.this.lineChartManager.removeLine(nowLineDataSet);
                        }
                    }
                }
            }
        });

    }

    private void getData() {
        // The dialog is closed either by lambdaError or by the delayed dismiss below. If the
        // request succeeds but parsing throws, neither runs.
        this.loaddingDialog.show();

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("function", "deviceInfo");
        requestMap.put("mac", this.mac);
        requestMap.put("type_position_output", this.type_position_output);
        LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failures come back as a string with this prefix instead of JSON, so the prefix
                // is checked before Gson parsing.
                if (result.startsWith("LambdaUtilsError:")) {
                    AquaPlusFeedActivity.this.loaddingDialog.lambdaError();
                    return;
                }

                pumpData = new Gson().fromJson(result, AquaPlusJsonBean.PumpDTO.class);
                // The flags are cleared before the rebuild so a checkbox tap cannot add a line
                // from the previous load while new history is still pending.
                isLastHistory = false;
                isNowHistory = false;

                // initLineChart has to come first, because initData draws through the new manager
                // and mark view.
                initLineChart();
                initData();

                getHistoryData();
                // The dialog closes two seconds after the schedule is drawn, whether or not either
                // history request has answered.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaddingDialog.dismiss();
                    }
                }, 2000);
            }
        });
    }

    private void getHistoryData() {
        // History is fetched only when A_m_set is non-empty, has at least eight tokens, and its
        // fifth token is not "0". That fifth token, split on commas, is sent as the positions
        // list.
        String[] a_auto_moist_set = this.pumpData.getA_m_set().split(" ");
        if (!this.pumpData.getA_m_set().equals("")) {
            if (a_auto_moist_set.length >= 8) {
                if (!a_auto_moist_set[4].equals("0")) {

                    // Today's date string is joined with the schedule's "HH:mm" times plus ":00"
                    // to make full timestamps, which are then divided by 1000 to get the seconds
                    // sent in the request.
                    String time = TimeUtil.getStringDateShort();
                    ArrayList<String> a_f_o_auto_set = ToolUtils.getStringArrayList(this.pumpData.getA_f_o_demand(), ",");

                    if (!this.pumpData.getA_f_o_demand().equals("")) {

                        int start = Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(0).split(" ")[0].substring(3, 5));
                        int end = Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(0, 2)) * 60 + Integer.parseInt(a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1].substring(3, 5));

                        long now_end_time = TimeUtil.timeToStamp(time + " " + a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1] + ":00") / 1000;
                        // The previous cycle's end is the current end moved by -1 through
                        // getDateAfterTime with field 5.
                        long last_end_time = TimeUtil.getDateAfterTime(TimeUtil.timeToStamp(time + " " + a_f_o_auto_set.get(a_f_o_auto_set.size() - 1).split(" ")[1] + ":00"), -1, 5).getTime() / 1000;

                        long now_start_time, last_start_time;
                        //跨天
                        if (end <= start) {
                            //周期数据
                            now_end_time = TimeUtil.getDateAfterTime(now_end_time * 1000, 1, 5).getTime() / 1000;
                            now_start_time = TimeUtil.timeToStamp(time + " " + a_f_o_auto_set.get(0).split(" ")[0] + ":00") / 1000;
                            last_start_time = TimeUtil.getDateAfterTime(now_start_time * 1000, -1, 5).getTime() / 1000;
                            last_end_time = TimeUtil.getDateAfterTime(last_end_time * 1000, 1, 5).getTime() / 1000;
                        } else {
                            //普通
                            now_start_time = TimeUtil.timeToStamp(time + " " + a_f_o_auto_set.get(0).split(" ")[0] + ":00") / 1000;
                            last_start_time = TimeUtil.getDateAfterTime(now_start_time * 1000, -1, 5).getTime() / 1000;
                        }
                        // These copies exist because the end times may be reassigned above and so
                        // cannot be captured by the anonymous Runnables. The start times are
                        // assigned once in each branch, so they can be captured directly.
                        long finalNow_end_time = now_end_time;
                        long finalLast_end_time = last_end_time;
                        // The thread only issues the request; the chart work happens in the
                        // callback that LambdaUtils invokes.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                HashMap<String, Object> requestMap = new HashMap<>();
                                requestMap.put("function", "list");
                                requestMap.put("mac", AquaPlusFeedActivity.this.mac);
                                requestMap.put("model", "historyAvg");
                                requestMap.put("positions", a_auto_moist_set[4].split(","));
                                requestMap.put("timestamp", new long[]{now_start_time, finalNow_end_time});
                                LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // A failed history request just returns, leaving
                                        // isNowHistory false, so the current-cycle checkbox keeps
                                        // doing nothing.
                                        if (result.startsWith("LambdaUtilsError:"))
                                            return;
                                        AquaPlusHistoryJsonBean aquaPlusHistoryJsonBean = new Gson().fromJson(result, AquaPlusHistoryJsonBean.class);
                                        List<AquaPlusHistoryJsonBean.HistoryAvgDTO> historyAvg = aquaPlusHistoryJsonBean.getHistoryAvg();
                                        ArrayList<Integer> x = new ArrayList<>();
                                        ArrayList<Integer> y = new ArrayList<>();

                                        for (int i = 0; i < historyAvg.size(); i++) {
                                            AquaPlusHistoryJsonBean.HistoryAvgDTO data = historyAvg.get(i);
                                            Integer y_data = 0;
                                            // An empty moisture value is plotted as 0 rather than
                                            // skipped, so every returned sample gets a point.
                                            if (!data.getMedium_moist().equals(""))
                                                y_data = Integer.valueOf(Integer.parseInt(data.getMedium_moist()));
                                            Integer timstamp = data.getT_stamp();
                                            Date min_time = TimeUtil.stringToDate(TimeUtil.timeStampToTime(now_start_time));
                                            Date max_time = TimeUtil.stringToDate(TimeUtil.timeStampToTime(timstamp));
                                            // When the cycle start compares after a sample's time,
                                            // the sample is taken to belong past midnight and gets
                                            // 1440 added. For example, start 22:00 and a sample at
                                            // 01:15 give 75 + 1440 = 1515, which matches the
                                            // schedule axis.
                                            boolean isLaterDay = min_time.after(max_time);
                                            if (isLaterDay) {
                                                x.add(Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(3, 5)) + 1440);

                                            } else {
                                                x.add(Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(3, 5)));
                                            }
                                            y.add(y_data);

                                        }
                                        // The line is built from parallel x and y lists in
                                        // response order, and x is not re-sorted here.
                                        nowLineDataSet = lineChartManager.createLine(x, y, "now");
                                        isNowHistory = true;

                                        // If the checkbox is already checked, the line is drawn
                                        // immediately. Otherwise it waits for the user's tap in
                                        // the cb_now listener.
                                        if (cb_now.isChecked()) {
                                            lineChartManager.addLine(nowLineDataSet, Color.parseColor("#96F6F6"));
                                        }
                                    }
                                });
                            }
                        }).start();


                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                HashMap<String, Object> requestMap = new HashMap<>();
                                requestMap.put("function", "list");
                                requestMap.put("mac", AquaPlusFeedActivity.this.mac);
                                requestMap.put("model", "historyAvg");
                                requestMap.put("positions", a_auto_moist_set[4].split(","));
                                // Same request as the current-cycle thread, using the previous
                                // cycle's start and end.
                                requestMap.put("timestamp", new long[]{last_start_time, finalLast_end_time});
                                LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        if (result.startsWith("LambdaUtilsError:"))
                                            return;
                                        AquaPlusHistoryJsonBean aquaPlusHistoryJsonBean = new Gson().fromJson(result, AquaPlusHistoryJsonBean.class);
                                        List<AquaPlusHistoryJsonBean.HistoryAvgDTO> historyAvg = aquaPlusHistoryJsonBean.getHistoryAvg();
                                        ArrayList<Integer> x = new ArrayList<>();
                                        ArrayList<Integer> y = new ArrayList<>();

                                        for (int i = 0; i < historyAvg.size(); i++) {
                                            AquaPlusHistoryJsonBean.HistoryAvgDTO data = historyAvg.get(i);
                                            Integer y_data = 0;
                                            if (!data.getMedium_moist().equals(""))
                                                y_data = Integer.valueOf(Integer.parseInt(data.getMedium_moist()));
                                            Integer timstamp = data.getT_stamp();
                                            // Samples are compared against the previous cycle's
                                            // start, so the next-day shift follows that cycle's
                                            // own start time.
                                            Date min_time = TimeUtil.stringToDate(TimeUtil.timeStampToTime(last_start_time));
                                            Date max_time = TimeUtil.stringToDate(TimeUtil.timeStampToTime(timstamp));
                                            boolean isLaterDay = min_time.after(max_time);
                                            if (isLaterDay) {
                                                x.add(Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(3, 5)) + 1440);
                                            } else {
                                                // In a wrapping schedule the final sample also gets
                                                // 1440 added, even though it did not compare as past
                                                // the start. This puts it on the next-day part of
                                                // the axis.
                                                if (end <= start && i == historyAvg.size() - 1) {
                                                    x.add(Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(0, 2)) * 60
                                                            + Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(3, 5)) + 1440);
                                                } else {
                                                    x.add(Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(0, 2)) * 60
                                                            + Integer.parseInt(TimeUtil.timeStampToTime(timstamp).substring(3, 5)));
                                                }
                                            }

                                            y.add(y_data);

                                        }
                                        // Assigning the dataset before the flag means the cb_last
                                        // listener only sees a true flag once a dataset exists.
                                        lastLineDataSet = lineChartManager.createLine(x, y, "last");
                                        isLastHistory = true;

                                        // The previous-cycle line is drawn at once only when its
                                        // checkbox is already checked; otherwise the cb_last
                                        // listener adds it later.
                                        if (cb_last.isChecked()) {
                                            lineChartManager.addLine(lastLineDataSet, Color.parseColor("#77A587"));
                                        }

                                    }
                                });
                            }
                        }).start();

                    }
                }
            }
        }


    }

}
