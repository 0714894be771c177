/*
 * Tests a Hawkeye controller's screens under Robolectric: the dashboard's readings, its chart and
 * timed reload, and the alarm, history, settings and VPD screens it opens. Each test starts from
 * the Hawkeye row of the signed-in controller list and ends by reseeding the server data, so saves
 * made by one test do not reach another. Most tests open the dashboard through dashboard(), which
 * returns only once the chart labels are filled. Screens opened for a result are built by the test
 * from the intent the previous screen started. Saved values are then read back from the
 * controller's document.
 */
package com.cylevan.trolmasterapp.ui.activity.hawkeye;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroAlarmActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroAlarmSettingActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroHistoryActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroParameterVPDChartActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroSettingActivity;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11 and 13 to 16 for a Hawkeye controller of the seed data (it has no outputs to set). */
@RunWith(RobolectricTestRunner.class)
public class HawkeyeJobsTest {
    /**
     * Assigned fresh before each test; some tests change its mac or connected flag before opening
     * a screen, so those changes last only for that test.
     */
    private ControllerListJsonBean.ItemsDTO row;

    @Before
    public void signInAndFindController() throws Exception {
        // Picks the row whose model is HAWKEYE from the list that signIn() returns.
        row = controller(signIn(), "HAWKEYE");
    }

    @After
    public void putTheSeedBack() throws Exception {
        // Runs after every test, because several tests save alarm limits or the temperature unit
        // into the controller's document.
        reseed();
    }

    private HawkeyeActivity dashboard() {
        // Sends the controller row to the dashboard the way the controller list does.
        HawkeyeActivity screen = open(HawkeyeActivity.class, row).get();
        // The max-temperature label shows "--" until chart data has arrived, so this wait means
        // the first load has finished.
        waitFor(() -> !text(screen, R.id.tv_max_temp).equals("--"));
        return screen;
    }

    /**
     * Reads the number label of one dashboard tile; the assertions use 0 for temperature, 1 for
     * humidity and 3 for VPD.
     */
    private static String cell(Activity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.recycler_grid);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so this works only for tiles the grid has already bound.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_para_number)).getText().toString();
    }

    @Test
    public void readingsShownFromTheControllersDocument() {
        HawkeyeActivity screen = dashboard();
        assertEquals("Hawkeye Room", text(screen, R.id.tv_contro_name));
        JsonObject detail = document("get_device_detail", row.getMac());
        // The time label must match the ct_tm field read straight from the document, not a value
        // formatted on the device.
        assertEquals(detail.get("ct_tm").getAsString(), text(screen, R.id.tv_time));
        assertEquals("78.4", cell(screen, 0));
        assertEquals("55.2", cell(screen, 1));
        assertEquals("1020", cell(screen, 2));
        assertEquals("1.12", cell(screen, 3));
        // the chart's labels come from the last day's records only
        assertEquals("Max 78.2\u2109", text(screen, R.id.tv_max_temp));
        assertEquals("Min 74.0\u2109", text(screen, R.id.tv_min_temp));
    }

    @Test
    public void readingsReloadedEveryTenSecondsWhileShown() {
        HawkeyeActivity screen = dashboard();
        // Waits for the first load's dialog to close, so the first load cannot refill the label
        // after it is cleared below.
        waitFor(() -> dialogText(screen) == null);
        // the timer's reload shows the controller's time again
        ((TextView) screen.findViewById(R.id.tv_time)).setText("");
        // Moves the clock forward by exactly one reload period.
        later(10_000);
        waitFor(() -> !text(screen, R.id.tv_time).isEmpty() && dialogText(screen) == null);
    }

    @Test
    public void aSeriesTileHidesItsLineBeforeAndAfterTheTimedReload() {
        HawkeyeActivity screen = dashboard();
        // The dashboard's chart starts with four lines, one of them labelled "Temp".
        LineChart chart = screen.findViewById(R.id.line_chart);
        screen.findViewById(R.id.cl_temp).performClick();
        // A tap on the temperature tile removes the Temp line from the chart data instead of only
        // hiding it, so the label count falls to zero.
        assertEquals(0, lines(chart, "Temp"));
        // the timer's reload draws all four lines again, and the tile hides it again
        later(10_000);
        waitFor(() -> lines(chart, "Temp") == 1);
        screen.findViewById(R.id.cl_temp).performClick();
        assertEquals(0, lines(chart, "Temp"));
    }

    /** How many of the chart's lines carry this label. */
    private static int lines(LineChart chart, String label) {
        int n = 0;
        // Counts the lines whose label matches; with no match it returns 0.
        for (Object set : chart.getData().getDataSets()) {
            // Every data set on these charts is cast to LineDataSet.
            if (((com.github.mikephil.charting.data.LineDataSet) set).getLabel().equals(label)) n++;
        }
        return n;
    }

    @Test
    public void alarmsListedFilteredAndTheirLimitsChanged() {
        HawkeyeActivity screen = dashboard();
        screen.findViewById(R.id.ib_alarm).performClick();
        HydroAlarmActivity alarms = next(screen, HydroAlarmActivity.class);
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        // the seed's entry without a text is not listed
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        Spinner filter = alarms.findViewById(R.id.spinner);
        assertEquals(7, filter.getCount()); // Hawkeye has no light filter
        // Position 3 of the filter is Temp; after the filter, two of the seven alarms remain.
        filter.setSelection(3); // "Temp"
        later(10);
        assertEquals(2, list.getAdapter().getItemCount());

        alarms.findViewById(R.id.ib_setting).performClick();
        // Robolectric records a started activity without creating it, so the test builds the
        // setting screen itself from the recorded intent.
        Intent request = shadowOf(alarms).getNextStartedActivityForResult().intent;
        HydroAlarmSettingActivity setting = org.robolectric.Robolectric.buildActivity(HydroAlarmSettingActivity.class, request).setup().get();
        assertEquals(View.GONE, setting.findViewById(R.id.ll_light).getVisibility());
        // The seed's lower temperature limit is 60.
        assertEquals("60", ((WheelView) setting.findViewById(R.id.wv_min_temp)).getSelectedText());
        ((WheelView) setting.findViewById(R.id.wv_min_temp)).setDefaultText("65");
        ((WheelView) setting.findViewById(R.id.wv_max_humid)).setDefaultText("85");
        setting.findViewById(R.id.btn_save).performClick();
        // Each poll lets 500 ms pass through later() before it checks isFinishing, which gives the
        // save's reply time to arrive and close the screen.
        waitFor(() -> {
            later(500);
            return setting.isFinishing();
        });
        JsonObject detail = document("get_device_detail", row.getMac());
        // Temperature limits are stored in tenths (65 becomes "650"); humidity limits are stored
        // as entered (85 stays "85").
        assertEquals("650", detail.get("t_alm_min").getAsString());
        assertEquals("85", detail.get("h_alm_max").getAsString());
        assertEquals(3, shadowOf(setting).getResultCode());
        // what was saved goes back through the alarm list to the dashboard
        shadowOf(alarms).receiveResult(request, 3, shadowOf(setting).getResultIntent());
        assertEquals(2, shadowOf(alarms).getResultCode());
    }

    @Test
    public void historyDrawnForTheChosenPeriod() {
        HawkeyeActivity screen = dashboard();
        screen.findViewById(R.id.btn_view_all).performClick();
        HydroHistoryActivity history = next(screen, HydroHistoryActivity.class);
        LineChart chart = history.findViewById(R.id.line_chart);
        // the seed keeps hourly records for the last day (8 temperatures) and one every 3 days
        // before; gaps are drawn with the reading before them, so distinct points count records
        waitFor(() -> temps(chart) == 8);
        history.<android.widget.RadioButton>findViewById(R.id.rb_week).setChecked(true);
        // Each longer period adds older records, so the count grows from 8 to 10 for the week and
        // to 12 for the month.
        waitFor(() -> temps(chart) == 10);
        history.<android.widget.RadioButton>findViewById(R.id.rb_month).setChecked(true);
        waitFor(() -> temps(chart) == 12);
        // The history chart draws five lines, the temperature line among them.
        assertEquals(5, chart.getData().getDataSetCount());
    }

    /** How many different temperatures the chart's temperature line shows. */
    private static int temps(LineChart chart) {
        // -1 matches none of the counts the tests wait for, so a chart that has no data yet keeps
        // the wait going.
        if (chart.getData() == null) return -1;
        for (Object set : chart.getData().getDataSets()) {
            com.github.mikephil.charting.data.LineDataSet line = (com.github.mikephil.charting.data.LineDataSet) set;
            if (!line.getLabel().equals("Temp")) continue;
            java.util.Set<Float> values = new java.util.HashSet<>();
            // Adding the readings to a set counts each distinct value once, so gap points that
            // repeat the previous reading add nothing; for example, 74.0, 74.0, 75.1 counts as 2.
            for (int i = 0; i < line.getEntryCount(); i++) values.add(line.getEntryForIndex(i).getY());
            return values.size();
        }
        return -1;
    }

    @Test
    public void settingsEditedChangeTheTemperatureUnit() {
        HawkeyeActivity screen = dashboard();
        screen.findViewById(R.id.ib_setting).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        HydroSettingActivity setting = org.robolectric.Robolectric.buildActivity(HydroSettingActivity.class, request).setup().get();
        // The setting screen shows the row's mac as its serial number and the model string exactly
        // as stored.
        assertEquals(row.getMac(), text(setting, R.id.serial_number));
        assertEquals("HAWKEYE", text(setting, R.id.model));
        setting.findViewById(R.id.rb_temp_c).performClick();
        setting.findViewById(R.id.btn_save).performClick();
        waitFor(() -> {
            later(500);
            return setting.isFinishing();
        });
        // The unit is stored as the letter "C" or "F" in tp_t.
        assertEquals("C", document("get_device_detail", row.getMac()).get("tp_t").getAsString());
        // the dashboard shows Celsius from then on
        HawkeyeActivity again = dashboard();
        // The dashboard is opened again to reload the readings: 78.4 F becomes (78.4 − 32) × 5/9 ≈
        // 25.78, shown as 25.8.
        assertEquals("25.8", cell(again, 0));
    }

    @Test
    public void vpdViewAndItsChart() {
        HawkeyeActivity screen = dashboard();
        RecyclerView grid = screen.findViewById(R.id.recycler_grid);
        // Tile 3 is the VPD tile, and the click must go to its inner item view.
        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycler_item).performClick();
        HawkeyeVPDActivity vpd = next(screen, HawkeyeVPDActivity.class);
        // The VPD screen shows the same temperature, humidity and VPD as the dashboard tiles 0, 1
        // and 3.
        assertEquals("78.4", text(vpd, R.id.tv_vpd_temp_number));
        assertEquals("55.2", text(vpd, R.id.tv_vpd_humid_number));
        assertEquals("1.12", text(vpd, R.id.tv_vpd_number));
        vpd.findViewById(R.id.btn_chart).performClick();
        HydroParameterVPDChartActivity chart = next(vpd, HydroParameterVPDChartActivity.class);
        // The chart screen only has to list some VPD rows; their content is not checked.
        assertTrue(((RecyclerView) chart.findViewById(R.id.recy_vpd)).getAdapter().getItemCount() > 0);
    }

    // ---- the rules and error paths these rest on ----

    @Test
    public void anErrorAnswerFromTheCloudIsTold() {
        row.setMac("000000000000"); // removed from the cloud since the list was read
        // Opened without dashboard(), because the max-temperature label never leaves "--" when the
        // detail request fails.
        HawkeyeActivity screen = open(HawkeyeActivity.class, row).get();
        // The test waits for the cloud's error text to appear in a dialog.
        waitFor(() -> "Data exception! Please refresh and try again".equals(dialogText(screen)));
        // No readings are drawn after the error answer.
        assertEquals("--", text(screen, R.id.tv_max_temp));
    }

    @Test
    public void alarmLimitsCannotCrossOrLeaveTheirRange() {
        HawkeyeActivity screen = dashboard();
        screen.findViewById(R.id.ib_alarm).performClick();
        HydroAlarmActivity alarms = next(screen, HydroAlarmActivity.class);
        alarms.findViewById(R.id.ib_setting).performClick();
        HydroAlarmSettingActivity setting = org.robolectric.Robolectric.buildActivity(HydroAlarmSettingActivity.class,
                shadowOf(alarms).getNextStartedActivityForResult().intent).setup().get();
        WheelView min = setting.findViewById(R.id.wv_min_temp);
        // the min wheel ends 5 F below the max limit (90 F) and at 32 F; a value past an end
        // stops at that end
        assertEquals("60", min.getSelectedText());
        min.setDefaultText("86");
        // With the upper limit at 90 the min wheel ends at 85, so a requested 86 snaps to 85; a
        // requested 31 snaps to 32, the wheel's low end.
        assertEquals("85", min.getSelectedText());
        min.setDefaultText("31");
        assertEquals("32", min.getSelectedText());
        // turning the min wheel moves the max wheel's start to 5 F above the min chosen
        min.setDefaultText("70");
        // Ends the selection so the change is passed on to the max wheel.
        tapNearBottom(min);
        int chosen = Integer.parseInt(min.getSelectedText());
        // A tap below the centre moves the wheel to a value above 70.
        assertTrue(chosen > 70);
        WheelView max = setting.findViewById(R.id.wv_max_temp);
        max.setDefaultText("32");
        // 32 lies below the max wheel's new start, so it clamps to the start: if the min wheel
        // settled on 72, the max wheel reads 77.
        assertEquals(String.valueOf(chosen + 5), max.getSelectedText());
    }

    /** A tap below a wheel's centre turns it on by the rows between (and ends the selection). */
    private static void tapNearBottom(WheelView wheel) {
        long t = android.os.SystemClock.uptimeMillis();
        // Uses the wheel's lowest pixel, the point farthest below its centre.
        float y = wheel.getHeight() - 1;
        // Down and up are sent at the same time and place, so the wheel receives a tap rather than
        // a drag.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void aSettingIsNotSentToADisconnectedController() {
        // The connected flag is the string "false", not a boolean.
        row.setConnected("false");
        HawkeyeActivity screen = dashboard();
        screen.findViewById(R.id.ib_setting).performClick();
        HydroSettingActivity setting = org.robolectric.Robolectric.buildActivity(HydroSettingActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        setting.findViewById(R.id.rb_temp_c).performClick();
        setting.findViewById(R.id.btn_save).performClick();
        // The save is refused with a toast before anything is sent.
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        // Three seconds later the screen is still open and the stored unit is still F, which shows
        // no request was made.
        later(3000);
        assertFalse(setting.isFinishing());
        assertEquals("F", document("get_device_detail", row.getMac()).get("tp_t").getAsString());
    }
}
