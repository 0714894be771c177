package com.cylevan.trolmasterapp.ui.activity.hydroxpro;
import android.widget.CheckBox;
import android.widget.TextView;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import java.util.Date;
import java.util.HashMap;

/**
 * Screen for one controller: shows its week and day count, sends device edits, and charts eight
 * history readings with a checkbox and a marker entry for each.
 */
public class HydroProActivity extends BaseActivity {

    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isDemo;
    /**
     * Holds the outcome of the latest edit request only. It is set in the callbacks, so it is
     * false until a reply arrives.
     */
    private boolean isSave = false;
    private LoaddingDialog loaddingDialog;

    private TextView tv_week;
    private TextView tv_day;

    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    private LineDataSet tempLineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;
    private CheckBox cb_temp;
    private CheckBox cb_humid;
    private CheckBox cb_co2;
    private CheckBox cb_vpd;
    private CheckBox cb_light;
    private CheckBox cb_moist;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;

    /**
     * Sends caller-built parameters as they are. The controller's mac is added last, so it
     * replaces any "mac" the caller put in the map.
     */
    private void setManualLightData(HashMap<String, Object> param) {
        loaddingDialog.startCountDown();
        param.put("mac", controllerList.getMac());
        LogUtil.d(param.toString());
        LambdaUtils.getInstance().pro_hydro_data_from_device(param, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A failure is recognised only by this prefix. Any other reply, including an empty
                // one, counts as saved.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                } else {
                    isSave = true;
                }
            }
        });
    }

    /**
     * Edits the extern device at pos. When manual_data is null the key is left out of the request
     * rather than sent as null.
     */
    private void setMapData(String pos, String manual, String manual_data) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> param = new HashMap<>();
        param.put("mac", controllerList.getMac());
        param.put("devicePos", pos);
        param.put("externDeviceOperation", "edit");
        param.put("manual", manual);
        if (manual_data != null) {
            param.put("manual_data", manual_data);
        }
        LambdaUtils.getInstance().pro_hydro_data_from_device(param, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                } else {
                    isSave = true;
                }
            }
        });
    }

    /**
     * Weeks are rounded up from days: 10 days gives 2 weeks, 14 gives 2, 15 gives 3, and 0 gives
     * 0. Demo mode and the "Empty" count both show zeros. Any other non-numeric count makes
     * parseInt throw NumberFormatException.
     */
    private void setWeekDay() {
        if (!isDemo && !controllerList.getDay_count().equals("Empty")) {
            int day = Integer.parseInt(controllerList.getDay_count());
            int week = day/7;
            if ((day%7)!=0){
                week+=1;
            }
            tv_week.setText(""+week);
            tv_day.setText(""+day);
        } else {
            tv_week.setText("0");
            tv_day.setText("0");
        }
    }

    /**
     * Each load first turns every series back on, in both the checkboxes and the marker view, so a
     * new range always starts with all eight lines shown.
     */
    private void getHistoryData(final long endpoint, final int timetype, final int count) {
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_medium_temp.setChecked(true);
        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        if (isDemo) {
            // Fixed sample records shown in demo mode instead of a server query.
            String TEST_HISTORY = "{\"Items\":[{\"co2\":\"1258\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.54\",\"mac\":\"Mac\",\"timestamp\":1663133400,\"mst\":\"100.0\",\"hy\":\"36.1\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:30:00\",\"tp\":\"84.0\"},{\"co2\":\"1267\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.55\",\"mac\":\"Mac\",\"timestamp\":1663133700,\"mst\":\"100.0\",\"hy\":\"35.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:35:00\",\"tp\":\"84.0\"},{\"co2\":\"571\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663197300,\"mst\":\"100.0\",\"hy\":\"39.3\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:15:00\",\"tp\":\"95.2\"},{\"co2\":\"568\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663197600,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:20:00\",\"tp\":\"95.2\"},{\"co2\":\"543\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200300,\"mst\":\"100.0\",\"hy\":\"39.5\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:05:00\",\"tp\":\"95.2\"},{\"co2\":\"542\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200600,\"mst\":\"100.0\",\"hy\":\"39.6\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:10:00\",\"tp\":\"95.2\"},{\"co2\":\"540\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663200900,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:15:00\",\"tp\":\"95.2\"},{\"co2\":\"535\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663202100,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:35:00\",\"tp\":\"95.2\"},{\"co2\":\"526\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663203300,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:55:00\",\"tp\":\"95.2\"},{\"co2\":\"804\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"3.13\",\"mac\":\"Mac\",\"timestamp\":1663207800,\"mst\":\"100.0\",\"hy\":\"32.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 10:10:00\",\"tp\":\"88.9\"},{\"co2\":\"989\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"2.59\",\"mac\":\"Mac\",\"timestamp\":1663216800,\"mst\":\"100.0\",\"hy\":\"35.7\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 12:40:00\",\"tp\":\"84.3\"},{\"co2\":\"1078\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.58\",\"mac\":\"Mac\",\"timestamp\":1663219500,\"mst\":\"100.0\",\"hy\":\"35.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 13:25:00\",\"tp\":\"83.9\"}]}";// 示例数据
            HydroProHistoryJsonBean demoJsonBean = new Gson().fromJson(TEST_HISTORY, HydroProHistoryJsonBean.class);
            // Zero bounds are passed because the sample is not tied to a requested range.
            setHistoryData(demoJsonBean, 0L, 0L);
        } else {
            // The old lines are removed and the query is sent off the calling thread. Lines are
            // removed before the request, so a failed request leaves the chart without them.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A data set is null until a history load has created it, so only existing
                    // lines are removed.
                    if (tempLineDataSet != null) {
                        lineChartManager.removeLine(tempLineDataSet);
                    }
                    if (humidLineDataSet != null) {
                        lineChartManager.removeLine(humidLineDataSet);
                    }
                    if (co2LineDataSet != null) {
                        lineChartManager.removeLine(co2LineDataSet);
                    }
                    if (vpdLineDataSet != null) {
                        lineChartManager.removeLine(vpdLineDataSet);
                    }
                    if (lightLineDataSet != null) {
                        lineChartManager.removeLine(lightLineDataSet);
                    }
                    if (moistLineDataSet != null) {
                        lineChartManager.removeLine(moistLineDataSet);
                    }
                    if (mediumECLineDataSet != null) {
                        lineChartManager.removeLine(mediumECLineDataSet);
                    }
                    if (mediumTempLineDataSet != null) {
                        lineChartManager.removeLine(mediumTempLineDataSet);
                    }
                    // The start is derived from endpoint with an offset of -1 on the timetype
                    // scale.
                    Date startpoint = TimeUtil.getDateAfterTime(endpoint, -1, timetype);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("mac", controllerList.getMac());
                    // Both bounds are sent in seconds, while endpoint and Date.getTime() are in
                    // milliseconds. Integer division drops the remainder, so 1663219500999 ms
                    // becomes 1663219500.
                    param.put("beginpoint", startpoint.getTime() / 1000);
                    param.put("endpoint", endpoint / 1000);
                    param.put("period", count);
                    LambdaUtils.getInstance().pro_hydro_query_history_record_v2(param, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Errors are only logged. No retry is made and no message is
                                // shown.
                                LogUtil.e(result);
                            } else {
                                HydroProHistoryJsonBean bean = new Gson().fromJson(result, HydroProHistoryJsonBean.class);
                                // The same second-based bounds that were sent in the request are
                                // passed on for drawing.
                                setHistoryData(bean, startpoint.getTime() / 1000, endpoint / 1000);
                            }
                        }
                    });
                }
            }).start();
        }
    }

}
