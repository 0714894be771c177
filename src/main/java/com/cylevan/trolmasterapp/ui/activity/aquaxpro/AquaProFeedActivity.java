/*
 * Shows one output's feeding plan on a combined chart and overlays moisture history for the
 * current and previous plan periods. The output arrives serialized in the launching intent, but
 * each onStart asks the service for fresh data. When it arrives, getData replaces pumpData,
 * rebuilds the chart, draws the plan through initData and then requests both history series
 * through getHistoryData. Plan and history times are plotted as minutes from midnight, and points
 * after midnight are moved past 1440 so an overnight plan stays in order. The two history series
 * are kept in fields and are added or removed by two checkboxes once their data has loaded.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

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
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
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

public class AquaProFeedActivity extends BaseActivity {

    private ImageButton ib_back, ib_initial;
    private TextView tv_name;
    private CombinedChart line_chart;
    private CheckBox cb_last, cb_now;
    /**
     * History series built by getHistoryData. They stay null until their requests return, so the
     * checkbox listeners only touch them once the matching flag below is true.
     */
    private LineDataSet lastLineDataSet, nowLineDataSet;
    /**
     * Each history callback sets its flag after storing its data set, and nothing sets the flag
     * back to false.
     */
    private boolean isLastHistory = false, isNowHistory = false;
    private String mac, type_position_output;
    /**
     * Starts as the intent's copy and is replaced by the first element of each non-empty refresh
     * response. initData and getHistoryData read their plan strings from it.
     */
    private AquaProPumpValveJsonBean pumpData;
    /**
     * A new manager is created by initLineChart on every successful refresh, so the chart setup
     * runs again each time the activity starts.
     */
    private AquaPlusCombinedChartManager lineChartManager;
    private AquaPlusCombinedChartMarkView aquaPlusCombinedChartMarkView;
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_feed);

        // getData reads pumpData fields before any response arrives, so the "data" extra is
        // required.
        mac = getIntent().getStringExtra("mac");
        pumpData = (AquaProPumpValveJsonBean) getIntent().getSerializableExtra("data");

        initView();
        initClick();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the refresh on every start, so returning to this screen from another one reloads
        // the output and redraws the chart.
        getData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        cb_last = findViewById(R.id.cb_last);
        cb_now = findViewById(R.id.cb_now);
        ib_initial = findViewById(R.id.ib_initial);
        line_chart = findViewById(R.id.line_chart);

        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Builds a fresh manager and mark view on the same chart view. The mark view is kept because
     * initData later sets its tooltip text and item visibility.
     */
    private void initLineChart() {
        lineChartManager = new AquaPlusCombinedChartManager(this, line_chart);
        lineChartManager.initLineChart();
        aquaPlusCombinedChartMarkView = lineChartManager.initAquaProMarkView();
        lineChartManager.createData();
    }

    private void initData() {

        // Removes whatever a previous refresh drew before the plan is drawn again.
        lineChartManager.clearChart();
        tv_name.setText(pumpData.getTitle() + "_" + pumpData.getName_port());

        //判断模式
        ArrayList<String> mode_model = ToolUtils.getStringArrayList(pumpData.getA_m_set(), " ");
        // The seventh space-separated field of a_m_set selects the mode: "0" draws plan blocks,
        // "3" draws repeated bars, and any other value leaves the chart empty. With fewer than
        // seven fields in a_m_set the chart is also left empty.
        switch (mode_model.size() > 6 ? mode_model.get(6) : "") {
            case "0"://自动模式

                aquaPlusCombinedChartMarkView.setItemsVisibility(false);
                // In this mode an empty plan string leaves the chart with no plan drawn, and the
                // mark view items stay hidden.
                if (!pumpData.getA_f_o_demand().equals("")) {
                    // a_f_o_demand holds comma-separated entries. Each entry is space-separated,
                    // with a start and an end in HH:MM form first, and in this mode field 2 gives
                    // the plotted level. Times are read by fixed character positions, so a time
                    // not in HH:MM form makes parseInt throw.
                    ArrayList<String> plan_moment = ToolUtils.getStringArrayList(pumpData.getA_f_o_demand(), ",");
                    // The x range runs from the first entry's start to the last entry's end, in
                    // minutes. For entries 22:00-23:00 and 02:00-06:00, firstTime is 1320 and
                    // lastTime is 360, which the next check raises to 1800.
                    int firstTime = Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(0, 2)) * 60
                            + Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(3, 5));
                    int lastTime = Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(0, 2)) * 60
                            + Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(3, 5));
                    if (lastTime <= firstTime) {
                        lastTime = lastTime + 24 * 60;
                    }

                    lineChartManager.createAquaPlusXYFormatter(firstTime, lastTime);

                    HashMap<Integer, String> showList = new HashMap<>();

                    for (int i = 0; i < plan_moment.size(); i++) {
                        ArrayList<String> mode = ToolUtils.getStringArrayList(plan_moment.get(i), " ");
                        int startTime = Integer.parseInt(mode.get(0).substring(0, 2)) * 60
                                + Integer.parseInt(mode.get(0).substring(3, 5));
                        int endTime = Integer.parseInt(mode.get(1).substring(0, 2)) * 60
                                + Integer.parseInt(mode.get(1).substring(3, 5));

                        // shift times past midnight onto the next day
                        if (i > 0) {
                            if (startTime <= firstTime) {
                                startTime = startTime + 24 * 60;
                            }
                            if (endTime <= firstTime) {
                                endTime = endTime + 24 * 60;
                            }
                        } else if (startTime >= endTime) {
                            // Only the first entry can cross midnight by itself. For 23:00-01:00
                            // the start is 1380 and the end becomes 60 + 1440 = 1500, while later
                            // entries are placed relative to firstTime instead.
                            endTime = endTime + 24 * 60;
                        }

                        // Each entry draws a dashed marker at its start, a solid segment from
                        // start to end at its level, and a dashed marker at its end. The names
                        // join the loop index with a digit, so entry 0 yields "01", "02" and "03".
                        lineChartManager.addDashedLine(lineChartManager.createDashedLine(startTime,
                                Integer.parseInt(mode.get(2)), String.valueOf(i + "1")), -1);

                        HashMap<Integer, Integer> addLineMap = new HashMap<>();
                        addLineMap.put(startTime, Integer.parseInt(mode.get(2)));
                        addLineMap.put(endTime, Integer.parseInt(mode.get(2)));
                        // showList gives the mark view its text by x position. When one entry ends
                        // exactly where the next starts, the later entry's text replaces the
                        // earlier one at that x.
                        showList.put(startTime, plan_moment.get(i) + " " + (i + 1));
                        showList.put(endTime, plan_moment.get(i) + " " + (i + 1));

                        lineChartManager.addLine(lineChartManager.createLine(addLineMap, String.valueOf(i + "2")),
                                Color.parseColor("#fe996f"));
                        lineChartManager.addDashedLine(lineChartManager.createDashedLine(endTime,
                                Integer.parseInt(mode.get(2)), String.valueOf(i + "3")), -1);
                    }
                    aquaPlusCombinedChartMarkView.setData(showList);
                }

                break;

            case "3"://跟踪模式
                // In this mode each entry is drawn as bars. Field 4 gives the height, field 5
                // divided by 60 gives the spacing, field 7 gives the count, and a right-hand axis
                // formatter is added as well.
                aquaPlusCombinedChartMarkView.setItemsVisibility(true);
                if (!ToolUtils.isNull(pumpData.getA_f_o_demand())) {
                    ArrayList<String> plan_moment = ToolUtils.getStringArrayList(pumpData.getA_f_o_demand(), ",");

                    int firstTime = Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(0, 2)) * 60
                            + Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(3, 5));
                    int lastTime = Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(0, 2)) * 60
                            + Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(3, 5));
                    if (lastTime <= firstTime) {
                        lastTime = lastTime + 24 * 60;
                    }

                    lineChartManager.createAquaPlusXYFormatter(firstTime, lastTime);

                    lineChartManager.createAquaPlusRightXFormatter();

                    HashMap<Integer, String> showList = new HashMap<>();

                    for (int i = 0; i < plan_moment.size(); i++) {
                        ArrayList<String> mode = ToolUtils.getStringArrayList(plan_moment.get(i), " ");
                        int startTime = Integer.parseInt(mode.get(0).substring(0, 2)) * 60
                                + Integer.parseInt(mode.get(0).substring(3, 5));
                        int endTime = Integer.parseInt(mode.get(1).substring(0, 2)) * 60
                                + Integer.parseInt(mode.get(1).substring(3, 5));

                        // Only the start is moved past midnight here, because the bars are placed
                        // from the start alone and the parsed end is never used.
                        if (i > 0) {
                            if (startTime <= firstTime) {
                                startTime = startTime + 24 * 60;
                            }
                        }

                        HashMap<Integer, Integer> addBarMap = new HashMap<>();
                        // Bars sit at start + j × (field 5 / 60), using integer division. With a
                        // start of 08:00 (480), field 5 = 1800 and field 7 = 3, the bars fall at
                        // 480, 510 and 540. A field 5 below 60 gives a spacing of 0, so every bar
                        // shares one key and only one bar remains. A count of 0 gives an empty bar
                        // set.
                        for (int j = 0; j < Integer.parseInt(mode.get(7)); j++) {
                            addBarMap.put(startTime + ((Integer.parseInt(mode.get(5)) / 60) * j), Integer.parseInt(mode.get(4)));
                            showList.put(startTime + ((Integer.parseInt(mode.get(5)) / 60) * j), plan_moment.get(i) + " " + (i + 1));
                        }

                        lineChartManager.addBar(lineChartManager.createBar(addBarMap, String.valueOf(i)), Color.parseColor("#fe996f"));
                    }
                    aquaPlusCombinedChartMarkView.setData(showList);
                }

                break;
            default:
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
                Intent intent = new Intent(AquaProFeedActivity.this, AquaProInitialActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("data", pumpData);
                // Registers this activity in DestroyActivityUtil under a fixed key just before the
                // next screen opens. This listener does not finish the activity.
                DestroyActivityUtil.addDestoryActivityToMap(AquaProFeedActivity.this, "AquaProFeedActivity");
                startActivity(intent);
            }
        });

        cb_last.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed limits the reaction to a user's tap, so check changes made in code do
                // nothing here. Before the history has loaded, a tap only changes the box, and the
                // history callback draws the line later if the box is checked at that point.
                if (cb_last.isPressed() && isLastHistory) {
                    if (isChecked) {
                        lineChartManager.addLine(lastLineDataSet, Color.parseColor("#77A587"));
                    } else {
                        lineChartManager.removeLine(lastLineDataSet);
                    }
                }
            }
        });

        cb_now.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule as the previous-period toggle, applied to the current-period series.
                if (cb_now.isPressed() && isNowHistory) {
                    if (isChecked) {
                        lineChartManager.addLine(nowLineDataSet, Color.parseColor("#96F6F6"));
                    } else {
                        lineChartManager.removeLine(nowLineDataSet);
                    }
                }
            }
        });
    }

    private void getData() {
        // The dialog stays up until an error result, an empty result, or two seconds after the
        // chart has been redrawn.
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The request identifies the output by its outp, pos and p_v fields plus the device mac,
        // and asks for the "current" stage.
        map.put("outp", pumpData.getOutp());
        map.put("mac", mac);
        map.put("pos", pumpData.getPos());
        map.put("stage", "current");
        map.put("p_v", pumpData.getP_v());
        LambdaUtils.getInstance().pro_aqua_extern_devices(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String message) {
                // Service errors arrive as a result string with this prefix rather than through a
                // separate callback.
                if (message.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                List<AquaProPumpValveJsonBean> beanList = gson.fromJson(message, new TypeToken<List<AquaProPumpValveJsonBean>>() {
                }.getType());
                // With no element, the dialog closes while pumpData and the chart keep what they
                // held before.
                if (beanList == null || beanList.isEmpty()) {
                    loaddingDialog.dismiss();
                    return;
                }

                // pumpData must be replaced before the chart is rebuilt and history is requested,
                // because both read its fields.
                pumpData = beanList.get(0);
                initLineChart();
                initData();
                getHistoryData();
                // The dismissal is fixed at two seconds and does not wait for the history
                // requests, which can finish later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loaddingDialog.dismiss();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Queries history only when a_m_set is non-empty, has at least eight fields, and its field 4
     * is not "0". Field 4 is a comma-separated list that is sent as the positions of both history
     * queries.
     */
    private void getHistoryData() {
        //获取上一期和本期的时间戳
        String[] auto_moist_set = pumpData.getA_m_set().split(" ");
        if (!pumpData.getA_m_set().equals("")) {
            if (auto_moist_set.length >= 8) {
                if (!auto_moist_set[4].equals("0")) {
                    String today = TimeUtil.getStringDateShort();//得到今日日期
                    ArrayList<String> plan_moment = ToolUtils.getStringArrayList(pumpData.getA_f_o_demand(), ",");

                    if (!pumpData.getA_f_o_demand().equals("")) {
                        int firstTime = Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(0, 2)) * 60
                                + Integer.parseInt(plan_moment.get(0).split(" ")[0].substring(3, 5));
                        int lastTime = Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(0, 2)) * 60
                                + Integer.parseInt(plan_moment.get(plan_moment.size() - 1).split(" ")[1].substring(3, 5));

                        // Timestamps are built from today's date plus plan clock times and then
                        // divided by 1000, so they are sent in seconds. nowEnd uses the last
                        // entry's end. lastEnd is that same instant moved by getDateAfterTime with
                        // -1 and 5, the step this method uses to reach the previous period.
                        long nowEndTimeStamp = TimeUtil.timeToStamp(today + " " + plan_moment.get(plan_moment.size() - 1).split(" ")[1] + ":00") / 1000;
                        long lastEndTimeStamp = TimeUtil.getDateAfterTime(TimeUtil.timeToStamp(today + " " + plan_moment.get(plan_moment.size() - 1).split(" ")[1] + ":00"), -1, 5).getTime() / 1000;

                        long nowStartTimeStamp;
                        // When the plan crosses midnight, the current end is moved one step
                        // forward and lastEnd is moved one step back up. The previous period then
                        // ends at today's end clock time, and the current period ends one step
                        // after it.
                        if (lastTime <= firstTime) {
                            nowEndTimeStamp = TimeUtil.getDateAfterTime(nowEndTimeStamp * 1000, 1, 5).getTime() / 1000;
                            nowStartTimeStamp = TimeUtil.timeToStamp(today + " " + plan_moment.get(0).split(" ")[0] + ":00") / 1000;
                            //这里为了有效获取到上一期一天的数据，先加一天后减一天得到上一期时间的结束时间
                            lastEndTimeStamp = TimeUtil.getDateAfterTime(lastEndTimeStamp * 1000, 1, 5).getTime() / 1000;
                        } else {
                            nowStartTimeStamp = TimeUtil.timeToStamp(today + " " + plan_moment.get(0).split(" ")[0] + ":00") / 1000;
                        }

                        // lastStart is the current start moved back by the same step, so both
                        // windows cover the same clock times.
                        Date date = TimeUtil.getDateAfterTime(nowStartTimeStamp * 1000, -1, 5); //上一期时间的起始时间
                        long lastStartTimeStamp = date.getTime() / 1000;
                        long finalNowEndTimeStamp = nowEndTimeStamp;
                        // The two queries run on separate threads, and their callbacks can arrive
                        // in either order. Each callback sets only its own series and flag.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //获取当前最新数据
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("function", "moist");
                                map.put("mac", mac);
                                map.put("model", "historyAvg");
                                // positions is sent as the String array from splitting field 4 on
                                // commas, and the window as a two-element long array of seconds.
                                map.put("positions", auto_moist_set[4].split(","));
                                map.put("timestamp", new long[]{nowStartTimeStamp, finalNowEndTimeStamp});
                                LambdaUtils.getInstance().pro_aqua_query_history_record_v2(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        Gson gson = new Gson();
                                        AquaPlusHistoryJsonBean aquaPlusHistoryJsonBean = gson.fromJson(result, AquaPlusHistoryJsonBean.class);
                                        List<AquaPlusHistoryJsonBean.HistoryAvgDTO> list = aquaPlusHistoryJsonBean.getHistoryAvg();

                                        ArrayList<Integer> historyTimeList = new ArrayList<>();
                                        ArrayList<Integer> historyMoisList = new ArrayList<>();
                                        // Each sample becomes an x in minutes from midnight, read
                                        // from the first five characters of timeStampToTime's
                                        // output. Its y comes from medium_moist, with a missing
                                        // value plotted as 0.
                                        for (int i = 0; i < list.size(); i++) {
                                            AquaPlusHistoryJsonBean.HistoryAvgDTO historyAvgDTO = list.get(i);
                                            //如果没有值，则添加0
                                            Integer moist;
                                            if (historyAvgDTO.getMedium_moist() != null && !historyAvgDTO.getMedium_moist().equals("")) {
                                                moist = Integer.parseInt(historyAvgDTO.getMedium_moist());
                                            } else {
                                                moist = 0;
                                            }
                                            Integer t_stamp = historyAvgDTO.getT_stamp();
                                            Date date = TimeUtil.stringToDate(TimeUtil.timeStampToTime(nowStartTimeStamp));
                                            Date timeD = TimeUtil.stringToDate(TimeUtil.timeStampToTime(t_stamp));
                                            // A sample whose time falls before the window's start
                                            // is treated as after midnight and moved by 1440,
                                            // which matches the plan's x axis. With a 22:00 start,
                                            // a 01:30 sample plots at 90 + 1440 = 1530.
                                            if (date.after(timeD)) {
                                                historyTimeList.add(Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(3, 5)) + 1440);
                                            } else {
                                                historyTimeList.add(Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(3, 5)));
                                            }
                                            historyMoisList.add(moist);
                                        }

                                        // The series is stored and the flag is set before the
                                        // checkbox is read, so a later tap can add or remove the
                                        // series.
                                        nowLineDataSet = lineChartManager.createLine(historyTimeList, historyMoisList, "now");

                                        isNowHistory = true;
                                        if (cb_now.isChecked()) {
                                            lineChartManager.addLine(nowLineDataSet, Color.parseColor("#96F6F6"));
                                        }
                                    }
                                });
                            }
                        }).start();

                        long finalLastEndTimeStamp = lastEndTimeStamp;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                HashMap<String, Object> map = new HashMap<>();
                                // The previous period uses a different service call and function
                                // name than the current one. It sends the same positions with a
                                // window of lastStart to lastEnd.
                                map.put("function", "list");
                                map.put("mac", mac);
                                map.put("model", "historyAvg");
                                map.put("positions", auto_moist_set[4].split(","));
                                map.put("timestamp", new long[]{lastStartTimeStamp, finalLastEndTimeStamp});
                                LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        Gson gson = new Gson();
                                        AquaPlusHistoryJsonBean aquaPlusHistoryJsonBean = gson.fromJson(result, AquaPlusHistoryJsonBean.class);
                                        List<AquaPlusHistoryJsonBean.HistoryAvgDTO> list = aquaPlusHistoryJsonBean.getHistoryAvg();

                                        ArrayList<Integer> historyTimeList = new ArrayList<>();
                                        ArrayList<Integer> historyMoisList = new ArrayList<>();

                                        // Samples are mapped to minutes the same way as for the
                                        // current series, with one extra rule for the final
                                        // sample.
                                        for (int i = 0; i < list.size(); i++) {
                                            AquaPlusHistoryJsonBean.HistoryAvgDTO historyAvgDTO = list.get(i);
                                            //如果没有值，则添加0
                                            Integer moist;
                                            if (historyAvgDTO.getMedium_moist() == null || historyAvgDTO.getMedium_moist().equals("")) {
                                                moist = 0;
                                            } else {
                                                moist = Integer.parseInt(historyAvgDTO.getMedium_moist());
                                            }
                                            Integer t_stamp = historyAvgDTO.getT_stamp();
                                            Date date = TimeUtil.stringToDate(TimeUtil.timeStampToTime(lastStartTimeStamp));
                                            Date timeD = TimeUtil.stringToDate(TimeUtil.timeStampToTime(t_stamp));
                                            if (date.after(timeD)) {
                                                historyTimeList.add(Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(0, 2)) * 60
                                                        + Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(3, 5)) + 1440);
                                            } else {
                                                // When the window wraps midnight, the final sample goes
                                                // on the next-day side, even when its clock time is not
                                                // before the start.
                                                // With a full-day window starting at 08:00, a
                                                // closing 08:00 sample plots at 480 + 1440 = 1920,
                                                // at the right edge rather than the left.
                                                if (i == list.size() - 1 && lastTime <= firstTime) {
                                                    historyTimeList.add(Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(0, 2)) * 60
                                                            + Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(3, 5)) + 1440);
                                                } else {
                                                    historyTimeList.add(Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(0, 2)) * 60
                                                            + Integer.parseInt(TimeUtil.timeStampToTime(t_stamp).substring(3, 5)));
                                                }
                                            }
                                            historyMoisList.add(moist);
                                        }

                                        // The series is added only if the box is checked at this
                                        // moment. Otherwise it waits for a tap.
                                        lastLineDataSet = lineChartManager.createLine(historyTimeList, historyMoisList, "last");
                                        isLastHistory = true;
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
