/*
 * Robolectric tests that drive the Aqua-X screens as a user would (main screen, port settings,
 * schedule, alarms and their limits, history, units, profile and medium nodes) and then check the
 * result by fetching the cloud documents through the app's own LambdaUtils calls. Before each test
 * the cloud server is restarted from its seed and a fresh user signs in; after each test, settle
 * lets in-flight calls and device replies land. detail, boards and port fetch the device, board
 * and port documents for MAC, and main opens the main screen and waits until both boards are
 * loaded. Some tests first write raw device data with update_iot_db, so the screens opened
 * afterwards load that data instead of the seed's.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.cylevan.trolmasterapp.ui.activity.aquax.AquaScreens.*;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.ScreenSteps;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The Aqua-X (NFS-1) controller's jobs through its screens, against the cloud stand-in's documents
 * of the seed's Aqua-X controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AquaXJobsTest {
    /**
     * The seed controller every lookup here keys on. controllerRow parses a fresh list on each
     * call, so setConnected, setMac or setOffline_alarm on its result change only that test's copy
     * of the row.
     */
    private static final String MAC = "24A16B0000B1";
    @Before
    public void signIn() throws Exception {
        // Each test finds the seed's documents, not the programs that another test stored.
        ScreenSteps.reseed();
        // AquaScreens.signIn keeps the new user's name in a static field, and controllerRow passes
        // that name to the device list call, so this must run before any test reads a row.
        AquaScreens.signIn();
    }

    @After
    public void settled() throws Exception {
        // Three rounds, each waiting until TestAccounts reports all calls answered and then
        // advancing the main looper by one second; without them a save's reply could land on the
        // next test's freshly seeded documents.
        settle();
    }

    /** The device document as the main screen loads it. */
    private static JsonObject detail() throws InterruptedException {
        // Only the mac is sent. call blocks through waitFor (up to 500 rounds of 50 ms looper time
        // plus 20 ms sleep) until the callback fires, and getAsJsonObject throws if the answer is
        // not a JSON object.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().get_device_detail_aquax(map, c))).getAsJsonObject();
    }

    private static JsonArray boards() throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // The board answer is a JSON array; element 0 is the first board, whose port_list holds
        // that board's ports in order.
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().get_PowerBoard_Aquax(map, c))).getAsJsonArray();
    }

    /** Port n of the first board, as its settings screen loads it. */
    private static JsonObject port(String n) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // idx "1" selects the first board. Port numbers are 1-based strings, so port("2") is the
        // port at list row 1, which is the row that portProgramSentAndItsBoardPlanFollows saves
        // through savedWithTenMinutes(1).
        map.put("idx", "1");
        map.put("port", n);
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().get_PowerBoard_Ports_Aquax(map, c))).getAsJsonObject();
    }

    /** Opens the first board's port at this row from the main screen, sets 10 min on and saves it. */
    private static void savedWithTenMinutes(int row) throws InterruptedException {
        AquaActivity main = main();
        main.findViewById(R.id.rb_device).performClick();
        // The board row holds its own nested port list under the same view id. row() measures and
        // lays out that list so the view holder for the requested position exists before it is
        // clicked.
        RecyclerView ports = row(main.findViewById(R.id.recycler_device), 0).findViewById(R.id.recycler_device);
        row(ports, row).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaDeviceSettingNewActivity port = follow(main, AquaDeviceSettingNewActivity.class);
        // The port document arrives on another thread; waiting for the seed's 05 minutes makes the
        // pick below start from the loaded values rather than the screen's initial ones.
        waitFor(() -> text(port, R.id.btn_duration_min).equals("05"));
        port.findViewById(R.id.btn_duration_min).performClick();
        ((WheelView) popup().findViewById(R.id.wv_time)).setDefaultText("10");
        popup().findViewById(R.id.btn_confirm).performClick();
        assertEquals("10", text(port, R.id.btn_duration_min));
        // Clicks save, waits for the "Success" dialog plus the two seconds it stays up, and
        // asserts that the port screen is finishing.
        saveAndAwaitReply(port);
    }

    private static AquaActivity main() throws InterruptedException {
        // setup runs the whole create-start-resume cycle. The ControllerList extra is the row
        // exactly as the controller list holds it for the signed-in user.
        AquaActivity main = Robolectric.buildActivity(AquaActivity.class, new Intent().putExtra("ControllerList", controllerRow(MAC))).setup().get();
        // Both boards (24V and 110V) must be in the device list before any test opens a port or
        // reads a board.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_device)).getAdapter().getItemCount() == 2);
        return main;
    }

    // ---- job 11: live readings and device states ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readingsAndBoardsOfTheControllerShown() throws Exception {
        AquaActivity main = main();
        RecyclerView grid = main.findViewById(R.id.recycler_grid);
        JsonObject d = detail();
        assertEquals("NFS-1", text(main, R.id.tv_model));
        // With the narrow 360dp configuration, the parent of the name view must be wider than half
        // the window's decor view.
        assertTrue(namesReadable(main));
        // Each displayed reading is compared with the document's own field, so these checks hold
        // whatever values the seed carries.
        assertEquals(d.get("ct_tm").getAsString(), text(main, R.id.tv_time));
        // Grid row 0 is the reservoir card (pH, EC, temperature) and row 1 is the medium card
        // (moisture, medium temperature).
        View reservoir = row(grid, 0), medium = row(grid, 1);
        assertEquals(d.get("ct_ph_1").getAsString(), text(reservoir, R.id.tv_number_ph));
        assertEquals(d.get("ct_ec_1").getAsString(), text(reservoir, R.id.tv_number_ec));
        assertEquals(d.get("ct_tp_1").getAsString(), text(reservoir, R.id.tv_number_temp));
        // Fahrenheit is the seed's unit, which is also what the units test finds checked before it
        // changes anything.
        assertEquals("℉", text(reservoir, R.id.tv_unit_temp));
        assertEquals(d.get("ct_wc_1").getAsString(), text(medium, R.id.tv_number_moist));
        assertEquals(d.get("ct_tp2_1").getAsString(), text(medium, R.id.tv_number_medium_temp));

        // The device tab hides the parameter panel and shows the board list, which the next two
        // assertions check.
        main.findViewById(R.id.rb_device).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_device).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_parameter).getVisibility());
        View board = row(main.findViewById(R.id.recycler_device), 0);
        assertEquals("24V", text(board, R.id.tv_voltage_1));
        // The first board's nested list holds six ports, which the schedule test also counts.
        assertEquals(6, ((RecyclerView) board.findViewById(R.id.recycler_device)).getAdapter().getItemCount());
        assertEquals("110V", text(row(main.findViewById(R.id.recycler_device), 1), R.id.tv_voltage_1));
    }

    // ---- job 12: a port's program ----

    @Test
    public void portProgramSentAndItsBoardPlanFollows() throws Exception {
        savedWithTenMinutes(1);
        assertEquals("10", port("2").get("onTimeMin").getAsString());
        // Reads the first board, then its second port (the port saved above as port "2"), then
        // that port's first plan. The saved program must appear in the board's plan, with its
        // start at "120000".
        JsonObject plan = boards().get(0).getAsJsonObject().getAsJsonArray("port_list").get(1).getAsJsonObject().getAsJsonArray("plan_list").get(0).getAsJsonObject();
        assertEquals("120000", plan.get("plan_x_start").getAsString());
        assertEquals("1", plan.get("plan_x_en").getAsString());
    }

    @Test
    public void firstPortSavedWithItsMoistureBlocks() throws Exception {
        savedWithTenMinutes(0);
        JsonObject a1 = port("1");
        assertEquals("10", a1.get("onTimeMin").getAsString());
        // Saving the on time must keep all four moisture blocks of port 1, including the first
        // block's vwc of 45.
        assertEquals(4, a1.getAsJsonArray("byMoistureData").size());
        assertEquals("45", a1.getAsJsonArray("byMoistureData").get(0).getAsJsonObject().get("vwc").getAsString());
    }

    @Test
    public void moistureBlockDryBackPickedAboveItsCapIsNotTaken() throws Exception {
        AquaActivity main = main();
        main.findViewById(R.id.rb_device).performClick();
        RecyclerView ports = row(main.findViewById(R.id.recycler_device), 0).findViewById(R.id.recycler_device);
        row(ports, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaDeviceSettingNewActivity port = follow(main, AquaDeviceSettingNewActivity.class);
        RecyclerView blocks = port.findViewById(R.id.recycler_moisture);
        // The four moisture blocks load asynchronously; clicking before they arrive would find no
        // row 0.
        waitFor(() -> blocks.getAdapter().getItemCount() == 4);
        // The first block runs 08:00 to 12:00, so its dry back is capped at 59m59s.
        row(blocks, 0).findViewById(R.id.btn_dry_back).performClick();
        View moist = popup();
        // ScreenSteps.spin sets the value and then sends a drag past the touch slop and a release,
        // so the wheel receives the same touch sequence a finger would give, not just
        // setDefaultText.
        ScreenSteps.spin(moist.findViewById(R.id.wv_1), "70");
        moist.findViewById(R.id.btn_save).performClick();
        // The exact toast text is asserted, and the block's field below must still show its
        // previous 05m 00s.
        assertEquals("Dry Back超出允许的最大值", ShadowToast.getTextOfLatestToast());
        assertEquals("05m 00s", text(row(blocks, 0), R.id.btn_dry_back));
    }

    @Test
    public void scheduleOfAllPortsShown() throws Exception {
        AquaActivity main = main();
        main.findViewById(R.id.rb_device).performClick();
        // the next watering from now: Feed at 08:00, Drain at 12:00, Chiller at 18:00, else the day's first
        String now = new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date());
        String next = now.compareTo("080000") <= 0 ? "Feed" : now.compareTo("120000") <= 0 ? "Drain" : now.compareTo("180000") <= 0 ? "Chiller" : "Feed";
        assertEquals(next, text(main, R.id.tv_tank));
        // View all on the device tab opens the schedule screen, which follow asserts and builds.
        main.findViewById(R.id.btn_view_all).performClick();
        ScheduleActivity schedule = follow(main, ScheduleActivity.class);
        // One row a port: six on the first board, one on the second.
        waitFor(() -> ((RecyclerView) schedule.findViewById(R.id.recycler_left)).getAdapter().getItemCount() == 7);
        // The hour grid shows from the start, without a tap on Hour.
        assertTrue(((RecyclerView) schedule.findViewById(R.id.recycler_data)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void recycleRepeatingForEverEditedFromTheSchedule() throws Exception {
        // Port 3 of the first board set, as the controller reports it, to a recycle from 20:00,
        // 5 min on, 1 h off, repeated for ever ("IN").
        JsonObject p = port("3");
        // Rebuilds port 3's report: a leading "1" and then, for each of the twelve plans, a space
        // followed by that plan's enable, on and duration fields joined together. This keeps the
        // plans as they are while only the recycle part is replaced.
        StringBuilder data = new StringBuilder("1");
        for (int i = 0; i < 12; i++) data.append(' ').append(p.get("plan" + i + "_enable").getAsString()).append(p.get("plan" + i + "_on").getAsString()).append(p.get("plan" + i + "_duration").getAsString());
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        map.put("d013", data.append(" 12000050001" + "00IN").toString());
        // update_iot_db writes d013 into the device document for MAC, and the main screen opened
        // next loads it.
        call(c -> LambdaUtils.getInstance().update_iot_db(map, c));
        AquaActivity main = main();
        main.findViewById(R.id.rb_device).performClick();
        main.findViewById(R.id.btn_view_all).performClick();
        ScheduleActivity schedule = follow(main, ScheduleActivity.class);
        // count returns 0 while the adapter is still null, so this poll does not throw before the
        // grid exists.
        waitFor(() -> count(schedule, R.id.recycler_data) > 0);
        // Port 3's row is the third; its first run is in the 20 o'clock column.
        row(schedule.findViewById(R.id.recycler_data), 2 * 24 + 20).findViewById(R.id.ll_sch_data).performClick();
        View recycle = popup();
        // The popup loads the recycle asynchronously; "INF" in the repeat field shows that the
        // for-ever repeat has been read in.
        waitFor(() -> "INF".equals(text(recycle, R.id.btn_repeat)));
        pick(recycle.findViewById(R.id.btn_duration_min), new int[]{R.id.wv_time}, "10");
        // Both picks reuse the single wv_time wheel of whichever picker popup is showing.
        pick(recycle.findViewById(R.id.btn_repeat), new int[]{R.id.wv_time}, "3");
        recycle.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("10", port("3").get("onTimeMin").getAsString());
        // The repeat count is stored zero-padded to two digits, so a pick of 3 is saved as "03".
        assertEquals("03", port("3").get("times").getAsString());
    }

    // ---- job 13: alarms ----

    @Test
    public void alarmsListedFilteredAndTheirLimitsSet() throws Exception {
        AquaActivity main = main();
        main.findViewById(R.id.ib_alarm).performClick();
        AquaAlarmActivity alarms = follow(main, AquaAlarmActivity.class);
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        // The seed holds four alarms for this controller.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((Spinner) alarms.findViewById(R.id.spinner)).setSelection(5); // Solution Temp
        // Robolectric posts the spinner's selection callback to the main looper; idle delivers it
        // so the list is filtered before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("High Temperature Alarm.", text(row(list, 0), R.id.tv_title));

        alarms.findViewById(R.id.ib_setting).performClick();
        AquaAlarmSettingActivity limits = follow(alarms, AquaAlarmSettingActivity.class);
        // The limits screen opens on the seed's highest pH limit of 6.5.
        assertEquals("6.5", ((WheelView) limits.findViewById(R.id.wv_max_solution_ph)).getSelectedText());
        ((WheelView) limits.findViewById(R.id.wv_max_solution_ph)).setDefaultText("7.0");
        saveAndAwaitReply(limits);
        // The document keeps pH limits in tenths, so the 7.0 picked above is stored as 70. The
        // 0.01 tolerance accepts both "70" and "70.0".
        assertEquals(70f, Float.parseFloat(detail().get("p_alm_max").getAsString()), 0.01);
    }

    // ---- job 14: history ----

    @Test
    public void historyOfTheChosenPeriodDrawn() throws Exception {
        AquaActivity main = main();
        // The history button on the reservoir card (grid row 0) opens that card's history.
        row(main.findViewById(R.id.recycler_grid), 0).findViewById(R.id.ib_history).performClick();
        AquaHistoryActivity history = follow(main, AquaHistoryActivity.class);
        LineChart chart = history.findViewById(R.id.line_chart);
        // The stand-in keeps half-hourly records of the last six hours, and one 3 and one 20 days
        // back: the day draws the twelve recent ones (with the gaps between them filled).
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3);
        int day = chart.getData().getEntryCount();
        // Twelve records across the three data sets give at least 12 × 3 = 36 entries; filling the
        // gaps between records can only add more.
        assertTrue(day >= 36);
        history.findViewById(R.id.rb_month).performClick();
        // day holds the day view's count, so the month view must load something other than that
        // count and must not be empty.
        waitFor(() -> chart.getData().getEntryCount() > 0 && chart.getData().getEntryCount() != day);
    }

    // ---- job 15: settings and the controller's profile ----

    @Test
    public void temperatureUnitSetAndTheReadingsFollow() throws Exception {
        AquaActivity main = main();
        main.findViewById(R.id.ib_setting).performClick();
        // The started Intent is kept because receiveResult below must be given the same Intent
        // that main started.
        Intent opened = shadowOf(main).getNextStartedActivity();
        AquaSettingActivity units = open(AquaSettingActivity.class, opened);
        assertTrue(((RadioButton) units.findViewById(R.id.rb_temp_f)).isChecked());
        units.findViewById(R.id.rb_temp_c).performClick();
        saveAndAwaitReply(units);
        assertEquals("C", detail().get("tp_t").getAsString());
        // Delivers the units screen's result to main with request code 4, as if the units screen
        // had closed, so main applies the new unit to its cards.
        shadowOf(main).receiveResult(opened, 4, shadowOf(units).getResultIntent());
        assertEquals("℃", text(row(main.findViewById(R.id.recycler_grid), 0), R.id.tv_unit_temp));

        // The second units screen starts from the AquaXJsonBean in the first screen's result, so
        // it opens on the Celsius document and switches back to Fahrenheit.
        AquaSettingActivity back = open(AquaSettingActivity.class, new Intent().putExtra("IsController", true)
                .putExtra("AquaXJsonBean", shadowOf(units).getResultIntent().getSerializableExtra("AquaXJsonBean")));
        back.findViewById(R.id.rb_temp_f).performClick();
        saveAndAwaitReply(back);
        assertEquals("F", detail().get("tp_t").getAsString());

        main.findViewById(R.id.btn_profile).performClick();
        AquaProfileActivity profile = follow(main, AquaProfileActivity.class);
        // The profile screen shows the controller's MAC as its serial number.
        assertEquals(MAC, text(profile, R.id.serial_number));
        assertEquals("Aqua-X", text(profile, R.id.model));
    }

    // ---- job 16: the medium sensor's nodes ----

    @Test
    public void mediumNodesListedWithTheirHistory() throws Exception {
        AquaActivity main = main();
        // A click on the medium card itself, rather than on its history button, opens the node
        // list.
        row(main.findViewById(R.id.recycler_grid), 1).performClick();
        AquaMediumNodeActivity nodes = follow(main, AquaMediumNodeActivity.class);
        RecyclerView list = nodes.findViewById(R.id.recycler_sensor);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Node 2", text(row(list, 1), R.id.tv_title));
        // Node 2's moisture comes from its own document field, ct_wc_1_n2.
        assertEquals(detail().get("ct_wc_1_n2").getAsString(), text(row(list, 1), R.id.tv_number_moist));
        row(list, 1).findViewById(R.id.ib_history).performClick();
        AquaHistoryActivity history = follow(nodes, AquaHistoryActivity.class);
        // History opened from the node at row 1 starts with its spinner at position 1.
        assertEquals(1, ((Spinner) history.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    // ---- the rules and error paths they rest on ----

    @Test
    public void aPeriodWithoutRecordsDrawsNoLine() throws Exception {
        AquaActivity main = main();
        row(main.findViewById(R.id.recycler_grid), 1).findViewById(R.id.ib_history).performClick();
        AquaHistoryActivity history = follow(main, AquaHistoryActivity.class);
        LineChart chart = history.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        ((TextView) history.findViewById(R.id.btn_date)).setText("09/14/2022");
        history.findViewById(R.id.rb_week).performClick();
        // The earlier wait ensured that lines had been drawn, so reaching zero entries shows the
        // empty period actually cleared them.
        waitFor(() -> chart.getData().getEntryCount() == 0);
    }

    @Test
    public void alarmLimitsKeepTheirGapAndADisconnectedControllerIsNotSent() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        // The screen reads the connection state from the ControllerList extra, so only this copy
        // of the row is marked disconnected.
        row.setConnected("false");
        AquaAlarmSettingActivity limits = Robolectric.buildActivity(AquaAlarmSettingActivity.class, new Intent()
                .putExtra("ControllerList", row).putExtra("AquaXJsonBean", new Gson().fromJson(detail(), com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean.class))).setup().get();
        WheelView minPh = limits.findViewById(R.id.wv_min_solution_ph);
        // The lowest pH limit ends 0.2 below the highest one.
        float cap = Float.parseFloat(detail().get("p_alm_max").getAsString()) / 10 - 0.2f;
        minPh.setDefaultText(String.valueOf(cap + 0.5f));
        assertEquals(cap, Float.parseFloat(minPh.getSelectedText()), 0.01);
        // The document is captured before save, so an unchanged document after save shows that
        // nothing was sent.
        String before = detail().toString();
        limits.findViewById(R.id.btn_save).performClick();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(before, detail().toString());
    }

    @Test
    public void scheduleOfADisconnectedControllerSavedFromTheScheduleScreenIsToldAndLeavesNoLoadingUp() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        row.setConnected("false");
        AquaActivity main = open(AquaActivity.class, new Intent().putExtra("ControllerList", row));
        // Only the boards are awaited here; the disconnected row does not stop the main screen
        // from loading them.
        waitFor(() -> count(main, R.id.recycler_device) == 2);
        main.findViewById(R.id.rb_device).performClick();
        main.findViewById(R.id.btn_view_all).performClick();
        ScheduleActivity schedule = follow(main, ScheduleActivity.class);
        waitFor(() -> count(schedule, R.id.recycler_data) > 0);
        // Port 2's row is the second; its plan starts at 12:00.
        row(schedule.findViewById(R.id.recycler_data), 24 + 12).findViewById(R.id.ll_sch_data).performClick();
        View plans = popup();
        waitFor(() -> ((RecyclerView) plans.findViewById(R.id.recycler_schedule)).getAdapter().getItemCount() > 0);
        plans.findViewById(R.id.btn_save).performClick();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        // Passes either when no dialog was ever created or when the latest dialog is no longer
        // showing.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anErrorAnswerOfTheCloudIsTold() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        // A MAC the seed does not hold, so the main screen's detail call gets an error answer and
        // its dialog text must begin with "An error occurred!".
        row.setMac("24A16B00FFFF");
        AquaActivity main = Robolectric.buildActivity(AquaActivity.class, new Intent().putExtra("ControllerList", row)).setup().get();
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        // The reading grid stays empty after the error; its adapter is expected to exist even
        // though it holds no rows.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_grid)).getAdapter().getItemCount());
    }

    // ---- screens that pause, reload or meet a document without units ----

    @Test
    public void portSavedAfterTheScreensChangedAndAnOverlayCameAndWent() throws Exception {
        // The ActivityController is kept so the test can drive main's lifecycle steps one at a
        // time.
        ActivityController<AquaActivity> mainScreen = Robolectric.buildActivity(AquaActivity.class, new Intent().putExtra("ControllerList", controllerRow(MAC))).setup();
        AquaActivity main = mainScreen.get();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_device)).getAdapter().getItemCount() == 2);
        main.findViewById(R.id.rb_device).performClick();
        RecyclerView ports = row(main.findViewById(R.id.recycler_device), 0).findViewById(R.id.recycler_device);
        row(ports, 1).findViewById(R.id.btn_recycler_item_device).performClick();
        // As the system moves on: the main screen pauses, the port's screen comes up, the main
        // screen stops.
        mainScreen.pause();
        // The port screen is built from the Intent main started, and main stops only after it is
        // set up, matching the order in the comment above.
        ActivityController<AquaDeviceSettingNewActivity> portScreen = Robolectric.buildActivity(AquaDeviceSettingNewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        mainScreen.stop();
        AquaDeviceSettingNewActivity port = portScreen.get();
        waitFor(() -> text(port, R.id.btn_duration_min).equals("05"));
        // A dialog over the port's screen pauses it, then goes.
        portScreen.pause().resume();
        pick(port.findViewById(R.id.btn_duration_min), new int[]{R.id.wv_time}, "10");
        saveAndAwaitReply(port);
        // The save must still reach port 2's document after the pause and resume.
        assertEquals("10", port("2").get("onTimeMin").getAsString());
    }

    @Test
    public void alarmLimitsWithoutAnOfflineValueShownAsSentAndSavedAfterAnOverlay() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        // Only offline_alarm is cleared on this copy; every other field still comes from the seed
        // row.
        row.setOffline_alarm(null);
        ActivityController<AquaAlarmSettingActivity> screen = Robolectric.buildActivity(AquaAlarmSettingActivity.class, new Intent()
                .putExtra("ControllerList", row).putExtra("AquaXJsonBean", new Gson().fromJson(detail(), com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean.class))).setup();
        AquaAlarmSettingActivity limits = screen.get();
        // What is sent for a missing value is "0", the alarm off.
        assertTrue(((RadioButton) limits.findViewById(R.id.rb_offline_off)).isChecked());
        assertFalse(((RadioButton) limits.findViewById(R.id.rb_offline_on)).isChecked());
        screen.pause().resume();
        ((WheelView) limits.findViewById(R.id.wv_max_solution_ph)).setDefaultText("7.0");
        saveAndAwaitReply(limits);
        // The limit change saves after the pause and resume just as it does in the alarm test,
        // stored in tenths as 70.
        assertEquals(70f, Float.parseFloat(detail().get("p_alm_max").getAsString()), 0.01);
    }

    @Test
    public void alarmFilterKeptWhenTheListLoadsAgain() throws Exception {
        AquaActivity main = main();
        main.findViewById(R.id.ib_alarm).performClick();
        // The screen is built through its controller so the test can later stop and restart it.
        ActivityController<AquaAlarmActivity> screen = Robolectric.buildActivity(AquaAlarmActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AquaAlarmActivity alarms = screen.get();
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((Spinner) alarms.findViewById(R.id.spinner)).setSelection(5); // Solution Temp
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Back from the limits screen, the list loads again.
        screen.pause().stop().restart().resume();
        // The reload after the restart answers on other threads; settle lets it land before the
        // filter and the list are read.
        settle();
        assertEquals(5, ((Spinner) alarms.findViewById(R.id.spinner)).getSelectedItemPosition());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void nodeHistoryWithoutRecordsDrawsNoLineWhenALineOrNodeIsPickedAgain() throws Exception {
        AquaActivity main = main();
        row(main.findViewById(R.id.recycler_grid), 1).performClick();
        AquaMediumNodeActivity nodes = follow(main, AquaMediumNodeActivity.class);
        row(nodes.findViewById(R.id.recycler_sensor), 1).findViewById(R.id.ib_history).performClick();
        AquaHistoryActivity history = follow(nodes, AquaHistoryActivity.class);
        LineChart chart = history.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        ((TextView) history.findViewById(R.id.btn_date)).setText("09/14/2022");
        history.findViewById(R.id.rb_week).performClick();
        // The lines go as the load starts; its empty answer is in once the calls are answered.
        settle();
        assertEquals(0, chart.getData().getEntryCount());
        CheckBox moist = history.findViewById(R.id.cb_moist);
        // press marks the box as pressed while clicking, because the listeners act only on pressed
        // buttons. The first press hides the moisture line and the second shows it again, as the
        // next assertion checks.
        press(moist);
        press(moist);
        assertTrue(moist.isChecked());
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chart.getData().getEntryCount());
    }

    @Test
    public void mediumNodesShownInTheDefaultUnitsWhenTheDocumentGivesNone() throws Exception {
        AquaActivity main = main();
        row(main.findViewById(R.id.recycler_grid), 1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The main screen hands the document to the node screen under the key "aquaXJsonBean"; it
        // is changed here and put back under the same key before the screen opens.
        com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean bean = (com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean) opened.getSerializableExtra("aquaXJsonBean");
        // A controller whose document has no EC or temperature unit, as the main screen takes it.
        bean.setEc_t(null);
        bean.setTp_t(null);
        AquaMediumNodeActivity nodes = open(AquaMediumNodeActivity.class, opened.putExtra("aquaXJsonBean", bean));
        View node = row(nodes.findViewById(R.id.recycler_sensor), 1);
        assertEquals(detail().get("ct_ec2_1_n2").getAsString(), text(node, R.id.tv_number_medium_ec));
        // With no EC unit in the document, the node shows mS/cm; with no temperature unit, the
        // next check expects ℉.
        assertEquals("mS/cm", text(node, R.id.tv_unit_mediun_ec));
        assertEquals(detail().get("ct_tp2_1_n2").getAsString(), text(node, R.id.tv_number_medium_temp));
        assertEquals("℉", text(node, R.id.tv_unit_medium_temp));
    }

    @Test
    public void moistureBlockOverlappingOneThatRunsToMidnightIsNotSwitchedOn() throws Exception {
        // Port 1 of the first board as the controller reports it: by moisture, its last block on
        // from 20:00 to midnight, its second off from 21:00 to 22:00.
        JsonObject p = port("1");
        // Rebuilds port 1's report starting from its type, then the twelve plans copied field by
        // field, then " 2" followed by the six recycle fields. Only the four block entries
        // appended next differ from the seed.
        StringBuilder data = new StringBuilder(p.get("type").getAsString());
        for (int i = 0; i < 12; i++) data.append(' ').append(p.get("plan" + i + "_enable").getAsString()).append(p.get("plan" + i + "_on").getAsString()).append(p.get("plan" + i + "_duration").getAsString());
        data.append(" 2");
        for (String k : new String[]{"startTime", "onTimeMin", "onTimeSec", "offTimeHour", "offTimeMin", "times"}) data.append(p.get(k).getAsString());
        data.append(" 1080012004501000500 0210022005001000500 0160020005001000500 1200000004001000500");
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // Port 1's report goes under d011, while port 3's went under d013.
        map.put("d011", data.toString());
        call(c -> LambdaUtils.getInstance().update_iot_db(map, c));
        AquaActivity main = main();
        main.findViewById(R.id.rb_device).performClick();
        RecyclerView ports = row(main.findViewById(R.id.recycler_device), 0).findViewById(R.id.recycler_device);
        row(ports, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaDeviceSettingNewActivity port = follow(main, AquaDeviceSettingNewActivity.class);
        RecyclerView blocks = port.findViewById(R.id.recycler_moisture);
        waitFor(() -> blocks.getAdapter().getItemCount() == 4);
        // The second block's switch; it is switched with press because the listeners act only on
        // pressed buttons.
        CompoundButton second = row(blocks, 1).findViewById(R.id.switch_enable);
        press(second);
        // The switch must stay off, because this block overlaps the block that runs to midnight.
        assertFalse(second.isChecked());
    }
}
