/*
 * Drives the Aqua-X Plus screens under Robolectric against the cloud's documents, and checks what
 * the screens show and what their saves leave in the cloud. A typical test opens the main screen
 * for a controller row, taps through to a pump, valve, alarm, history, settings or room screen,
 * changes a value and saves. It then waits for the reply and reads the output or device document
 * back through project. The clicks, picker choices and waits come from statically imported
 * screen-step helpers. Every test reads the same cloud documents, so tests that change seed values
 * write them back in finally blocks.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import static com.cylevan.trolmasterapp.ui.activity.aquax.AquaScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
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
import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/**
 * The Aqua-X Plus (NFS-3) controller's jobs through its screens, against the cloud stand-in's
 * documents of the seed's Aqua-X Plus controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AquaPlusJobsTest {
    /**
     * The default controller for project and most tests; its outputs open the newer pump and valve
     * screens.
     */
    private static final String MAC = "24A16B0000B2";
    /** The older Aqua-X Plus (version 45), whose outputs open the older pump and valve screens. */
    private static final String OLDER = "24A16B0000B4";
    /** The recycle program the pickers set in recycleSetThroughThePickers, as the cloud keeps it. */
    private static final String RECYCLE_SET = "06:30 00:05:00 00:30:00 3";

    @Before
    public void signedIn() throws Exception {
        // Runs before every test, so each one reaches the screens signed in.
        signIn();
    }

    @After
    public void settled() throws Exception {
        // Runs after every test, even a failed one, so work a test started does not spill into the
        // next.
        settle();
    }

    // ---- helpers ----

    private static JsonObject project(String function, Object... kv) throws InterruptedException {
        // Builds the request from the function, the default controller and the key-value pairs. kv
        // must alternate String keys and values: an odd length throws
        // ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException. The pairs
        // go in after "mac", so passing "mac", OLDER replaces the default, because HashMap.put
        // overwrites.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", function);
        map.put("mac", MAC);
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        // The reply string from call is parsed as a single JSON object. An error reply such as one
        // starting "LambdaUtilsError:" is not JSON, so parsing it fails the test.
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().plus_aqua_project(map, c))).getAsJsonObject();
    }

    private static JsonObject devices() throws InterruptedException {
        // Reads the controller-wide document, where flags such as ph_alm_en and tick_fah and the
        // room and reservoir arrays are checked.
        return project("list", "model", "devices");
    }

    private static JsonObject output(String typePositionOutput) throws InterruptedException {
        // Reads one output's document of the default controller by its type_position_output key,
        // for example "pump_1_2".
        return project("deviceInfo", "type_position_output", typePositionOutput);
    }

    /** Stores values of an output in the cloud stand-in, as the controller reports them. */
    private static void store(String mac, String output, Object... kv) throws InterruptedException {
        // The values travel in a nested data map under the "setting" function with the device
        // model name. This is the same form anOutputTheDeviceHasNotIsAnErrorOfTheCloud sends by
        // hand.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setting");
        map.put("modelName", "plus_aqua_device");
        HashMap<String, Object> data = new HashMap<>();
        data.put("mac", mac);
        data.put("type_position_output", output);
        // Same pairing rule as in project: even length, String keys. Pairs after mac and output
        // may override either of them.
        for (int i = 0; i < kv.length; i += 2) data.put((String) kv[i], kv[i + 1]);
        map.put("data", data);
        // The reply is dropped, so a failed store shows up only later, as an assertion on the
        // value the test expected to be there.
        call(c -> LambdaUtils.getInstance().plus_aqua_project(map, c));
    }

    /** Start 06:30, on 5 min, off 30 min, 3 times, each chosen in its picker and confirmed. */
    private static void recycleSetThroughThePickers(View start, View on, View off, View repeat) {
        // The hour and minute wheels give the "06:30" start.
        pick(start, new int[]{R.id.wv_hour, R.id.wv_min}, "06", "30");
        // Minutes and seconds give the "00:05:00" on time.
        pick(on, new int[]{R.id.wv_duration_min, R.id.wv_duration_sec}, "05", "00");
        // Only the minute wheel is set, so the off time is "00:30:00", the third field of
        // RECYCLE_SET.
        pick(off, new int[]{R.id.wv_duration_min}, "30");
        // The repeat count becomes the last field, 3.
        pick(repeat, new int[]{R.id.wv_time}, "3");
    }

    /** Pump 1-n of the older controller's program screen, loaded. */
    private static AquaPlusPumpActivity olderPump(int n) throws InterruptedException {
        // The older controller's row is what routes its outputs to AquaPlusPumpActivity instead of
        // the newer pump screen.
        AquaPlusActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.rb_pump).performClick();
        // The first pump board's nested list of outputs.
        RecyclerView pumps = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        // n counts from 1, so pump 1-1 is row 0; n below 1 or past the board's outputs has no row
        // to tap.
        row(pumps, n - 1).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpActivity pump = follow(main, AquaPlusPumpActivity.class);
        // Waits for the loading dialog to close, so callers see the output's stored program. It
        // expects a dialog to have been shown; a null latest dialog throws here.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return pump;
    }

    private static AquaPlusActivity main(ControllerListJsonBean.ItemsDTO row) throws InterruptedException {
        // The screen reads the controller row from the "ControllerList" extra.
        AquaPlusActivity main = open(AquaPlusActivity.class, new Intent().putExtra("ControllerList", row));
        // The seed's controllers have two reservoirs in the parameter list, so two rows mean the
        // first load has finished. A controller with another count would wait here until waitFor
        // gives up.
        waitFor(() -> count(main, R.id.recycler_view_parameter) == 2);
        return main;
    }

    // ---- job 11: live readings and device states ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readingsOfReservoirsMediaAndFlowMetersShown() throws Exception {
        // The numbers below are the seed's readings for the default controller, formatted by the
        // screen: pH and EC to two places, temperature to one place in °F.
        AquaPlusActivity main = main(controllerRow(MAC));
        assertEquals("NFS-3", text(main, R.id.tv_model));
        assertTrue(namesReadable(main));
        RecyclerView list = main.findViewById(R.id.recycler_view_parameter);
        assertEquals("Reservoir 1", text(row(list, 0), R.id.tv_title));
        assertEquals("6.18", text(row(list, 0), R.id.tv_number_ph));
        assertEquals("1.50", text(row(list, 0), R.id.tv_number_ec));
        assertEquals("72.2", text(row(list, 0), R.id.tv_number_temp));

        // The medium tab lists room 1 and then the media outside it, so row 1 holds a medium's own
        // moisture reading.
        main.findViewById(R.id.rb_parameter_medium).performClick();
        assertEquals(3, count(main, R.id.recycler_view_parameter));
        assertEquals("Room 1", text(row(list, 0), R.id.tv_medium_room_name));
        assertEquals("1 Medium", text(row(list, 0), R.id.tv_medium_room_number));
        assertEquals("49.7", text(row(list, 1), R.id.tv_number_moist));

        main.findViewById(R.id.rb_parameter_flow).performClick();
        assertEquals("12.0", text(row(list, 0), R.id.tv_number_flow));

        // The manual tab shows its panel and lists three outputs, and the valve tab one board.
        main.findViewById(R.id.rb_manual).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_manual).getVisibility());
        assertEquals(3, count(main, R.id.recycler_view_manual));
        main.findViewById(R.id.rb_valve).performClick();
        assertEquals(1, count(main, R.id.recycler_view_valve));
    }

    // ---- job 12: pumps and valves ----

    @Test
    public void manualSwitchSentAndTheReplyReloadsTheScreen() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_manual).performClick();
        RecyclerView manual = main.findViewById(R.id.recycler_view_manual);
        // Off needs no duration, so it is sent at once and stored as manual "1".
        press(row(manual, 0).findViewById(R.id.rb_off));
        awaitReply();
        assertEquals("1", output("pump_1_1").get("manual").getAsString());
        // The radio button is checked only after the reply has reloaded the screen, which is the
        // reload the test name refers to.
        waitFor(() -> ((RadioButton) row(manual, 0).findViewById(R.id.rb_off)).isChecked());

        // On for 5 minutes, chosen in the switch popup.
        press(row(manual, 0).findViewById(R.id.rb_on));
        ((WheelView) popup().findViewById(R.id.wv_number)).setDefaultText("5  min");
        // Confirming on the popup's "5  min" wheel text stores manual "5", the minutes chosen;
        // auto below stores "0".
        popup().findViewById(R.id.btn_confirm).performClick();
        awaitReply();
        assertEquals("5", output("pump_1_1").get("manual").getAsString());

        press(row(manual, 0).findViewById(R.id.rb_auto));
        awaitReply();
        assertEquals("0", output("pump_1_1").get("manual").getAsString());
    }

    @Test
    public void pumpScheduleEntrySwitchedOffAndSent() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView outputs = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        // Row 1 of the first pump board is Pump Board 1-Return, the pump_1_2 output.
        row(outputs, 1).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
        assertEquals("Pump Board 1-Return", text(pump, R.id.tv_name));
        ((CompoundButton) row(pump.findViewById(R.id.recycler_schedule), 0).findViewById(R.id.switch_enable)).setChecked(false);
        pump.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // The stored schedule starts with its enable flag, now 0, and 28800, the start in seconds
        // from midnight (8 × 3600, i.e. 08:00); the rest of the entry is not checked.
        assertTrue(output("pump_1_2").get("byTimer_set").getAsString().startsWith("0_28800"));
    }

    @Test
    public void outputBoardRenamed() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_valve).performClick();
        // Editing the board's title opens the Valve Setting popup. The new name is saved as
        // valve_1_1's title and then shown as the board's first device name.
        row(main.findViewById(R.id.recycler_view_valve), 0).findViewById(R.id.ib_edit).performClick();
        assertEquals("Valve Setting", text(popup(), R.id.tv_title));
        ((TextView) popup().findViewById(R.id.et_name)).setText("Zones");
        popup().findViewById(R.id.bt_save).performClick();
        awaitReply();
        assertEquals("Zones", output("valve_1_1").get("title").getAsString());
        waitFor(() -> text(row(main.findViewById(R.id.recycler_view_valve), 0), R.id.tv_device_name_1).equals("Zones"));
    }

    @Test
    public void recycleProgramSetOnAnOutputWithNoneStoredIsSavedAsSet() throws Exception {
        // Pump 1-2 of the older controller has no recycle program stored, so the pickers are the
        // only source of the saved value.
        AquaPlusPumpActivity pump = olderPump(2);
        pump.findViewById(R.id.rb_recycle).performClick();
        recycleSetThroughThePickers(pump.findViewById(R.id.btn_start), pump.findViewById(R.id.ll_on_time), pump.findViewById(R.id.ll_off_time), pump.findViewById(R.id.btn_repeat));
        pump.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals(RECYCLE_SET, project("deviceInfo", "mac", OLDER, "type_position_output", "pump_1_2").get("t_r_set").getAsString());
    }

    @Test
    public void recycleProgramClearedSinceTheScheduleLoadedIsSavedAsSetInItsPopup() throws Exception {
        // Mode 1 makes pump 1-1 a recycle output whose stored program starts at 10:00, so the
        // schedule screen draws it in the 10 o'clock column.
        store(OLDER, "pump_1_1", "mark", "0", "t_mode", "1", "t_r_set", "10:00 00:10:00 00:20:00 1");
        AquaPlusActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.btn_profile).performClick();
        AquaPlusScheduleActivity schedule = follow(main, AquaPlusScheduleActivity.class);
        // The screen has now loaded the 10:00 program, so clearing it in the cloud on the next
        // line leaves the screen holding a schedule the cloud no longer has.
        waitFor(() -> count(schedule, R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        store(OLDER, "pump_1_1", "t_r_set", "");
        // Pump 1-1's row is the first; its program runs in the 10 o'clock column.
        row(schedule.findViewById(R.id.recycler_data), 10).findViewById(R.id.ll_sch_data).performClick();
        View recycle = popup();
        // The popup's own load must finish before the pickers are set, or the loaded value could
        // overwrite them.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        recycleSetThroughThePickers(recycle.findViewById(R.id.btn_start_at), recycle.findViewById(R.id.ll_duration), recycle.findViewById(R.id.ll_pause), recycle.findViewById(R.id.btn_repeat));
        recycle.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // The save must carry exactly what the pickers set, with nothing left over from the 10:00
        // program.
        assertEquals(RECYCLE_SET, project("deviceInfo", "mac", OLDER, "type_position_output", "pump_1_1").get("t_r_set").getAsString());
    }

    @Test
    public void scheduleEntryAddedToAnOutputClearedSinceTheScheduleLoadedIsSavedAlone() throws Exception {
        // Mode 0 with one entry at 10:00 running 10 minutes puts pump 1-1's entry in the 10
        // o'clock column, as in the recycle test above.
        store(OLDER, "pump_1_1", "mark", "0", "t_mode", "0", "t_s_set", "10:00 00:10:00 1");
        try {
            AquaPlusActivity main = main(controllerRow(OLDER));
            main.findViewById(R.id.btn_profile).performClick();
            AquaPlusScheduleActivity schedule = follow(main, AquaPlusScheduleActivity.class);
            waitFor(() -> count(schedule, R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
            // Cleared after the screen has loaded the entry, so the stored list is empty when the
            // popup opens.
            store(OLDER, "pump_1_1", "t_s_set", "");
            // Pump 1-1's row is the first; its entry runs in the 10 o'clock column.
            row(schedule.findViewById(R.id.recycler_data), 10).findViewById(R.id.ll_sch_data).performClick();
            View entries = popup();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // Adding 06:30 for 5 minutes gives "06:30 00:05:00 1": start, on time and a count of
            // 1, with no copy of the cleared 10:00 entry.
            pick(entries.findViewById(R.id.ib_add), new int[]{R.id.wv_on_at_hour, R.id.wv_on_at_min, R.id.wv_duration_min}, "06", "30", "5");
            entries.findViewById(R.id.btn_save).performClick();
            awaitReply();
            assertEquals("06:30 00:05:00 1", project("deviceInfo", "mac", OLDER, "type_position_output", "pump_1_1").get("t_s_set").getAsString());
        } finally {
            // The entry is cleared after settle even when an assertion fails, so later tests find
            // pump 1-1 of the older controller as the seed left it.
            settle();
            store(OLDER, "pump_1_1", "t_s_set", "");
        }
    }

    @Test
    public void linkOfAValveGroupWithoutOneSavedUntouchedIsSentAsNoValve() throws Exception {
        try {
            AquaPlusActivity main = main(controllerRow(MAC));
            main.findViewById(R.id.rb_pump).performClick();
            RecyclerView outputs = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
            // Row 2 is pump_1_3, whose seed mark is "0"; the finally block puts that back.
            row(outputs, 2).findViewById(R.id.btn_recycler_item_device).performClick();
            AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            pump.findViewById(R.id.ll_mode).performClick();
            ((RadioButton) popup().findViewById(R.id.rb_link)).setChecked(true);
            popup().findViewById(R.id.btn_save).performClick();
            assertEquals("Link", text(pump, R.id.tv_mode));
            // An ACTION_UP touch on the link group's device list opens its valve popup, which is
            // saved without a tick on the next step.
            row(pump.findViewById(R.id.recycler_link), 0).findViewById(R.id.recycler_device)
                    .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            popup().findViewById(R.id.btn_save).performClick();
            pump.findViewById(R.id.btn_save).performClick();
            awaitReply();
            // Mark "4" is the value link mode leaves. The l_set "1_0" keeps the group and records
            // no valve for it.
            assertEquals("4", output("pump_1_3").get("mark").getAsString());
            assertEquals("1_0", output("pump_1_3").get("l_set").getAsString());
        } finally {
            settle();
            // Mark and link go back to the seed's "0" and empty, so pump_1_3 is a plain output for
            // the volume and watchdog tests.
            store(MAC, "pump_1_3", "mark", "0", "l_set", "");
        }
    }

    @Test
    public void copySavedWithNothingTickedSendsNothing() throws Exception {
        AquaPlusPumpActivity pump = olderPump(1);
        pump.findViewById(R.id.btn_copy).performClick();
        AquaPlusCopyActivity copy = follow(pump, AquaPlusCopyActivity.class);
        // The touch opens the copy popup for the first board; nothing in it is ticked before
        // saving.
        row(copy.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        popup().findViewById(R.id.btn_save).performClick();
        // A copy sent would have started the count-down of the screen's loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void scheduleEntryStoredWithoutItsTimesEditedFromItsStart() throws Exception {
        // A stored entry of only an enable flag and an 08:00 start (28800 s), with no on time, off
        // time or repeat.
        store(MAC, "pump_1_1", "byTimer_set", "1_28800");
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView outputs = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        row(outputs, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
        // Exactly one schedule row means the short entry was read as one entry.
        waitFor(() -> count(pump, R.id.recycler_schedule) == 1);
        row(pump.findViewById(R.id.recycler_schedule), 0).findViewById(R.id.btn_start_at).performClick();
        // Only the hour changes: 7 × 3600 = 25200, so the saved entry begins "1_25200_" with its
        // other fields filled in after it.
        ScreenSteps.spin(popup().findViewById(R.id.wv_1), "07");
        popup().findViewById(R.id.btn_save).performClick();
        pump.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertTrue(output("pump_1_1").get("byTimer_set").getAsString().startsWith("1_25200_"));
    }

    // ---- job 13: alarms ----

    @Test
    public void alarmsListedFilteredAndSwitchedOff() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_alarm).performClick();
        AquaPlusAlarmActivity alarms = follow(main, AquaPlusAlarmActivity.class);
        // The seed holds three alarms for the default controller.
        waitFor(() -> count(alarms, R.id.recycler_alarm) == 3);
        ((Spinner) alarms.findViewById(R.id.spinner)).setSelection(9); // Leaking
        // Spinner selections reach their listener through the main looper, so it is idled before
        // the filtered count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count(alarms, R.id.recycler_alarm));

        alarms.findViewById(R.id.ib_setting).performClick();
        AquaPlusAlarmSettingActivity setting = follow(alarms, AquaPlusAlarmSettingActivity.class);
        CompoundButton ph = setting.findViewById(R.id.switch_solution_ph);
        // The pH alarm switch is on only after the stored settings have loaded; switching it off
        // earlier could be undone by the load.
        waitFor(ph::isChecked);
        ph.setChecked(false);
        setting.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("0", devices().get("ph_alm_en").getAsString());

        setting.findViewById(R.id.cl_solution_ph).performClick();
        AquaPlusAlarmSettingDetailActivity limits = follow(setting, AquaPlusAlarmSettingDetailActivity.class);
        // The pH limits screen lists two limits.
        assertEquals(2, count(limits, R.id.recy_alarm_setting));
    }

    @Test
    public void olderControllerOpensTheOlderPumpAndValveScreensAndTheirCopyInitialAndFeed() throws Exception {
        // The same controller as OLDER, written out.
        AquaPlusActivity main = main(controllerRow("24A16B0000B4"));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView pumps = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        row(pumps, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        // For the older controller's first output the feed button opens AquaPlusFeedActivity. For
        // its second output it opens AquaPlusInitialActivity.
        AquaPlusPumpActivity feed = follow(main, AquaPlusPumpActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        feed.findViewById(R.id.btn_copy).performClick();
        follow(feed, AquaPlusCopyActivity.class);
        feed.findViewById(R.id.btn_feed).performClick();
        follow(feed, AquaPlusFeedActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Back on the main screen's pump list, which is still held from before.
        row(pumps, 1).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpActivity ret = follow(main, AquaPlusPumpActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ret.findViewById(R.id.btn_feed).performClick();
        follow(ret, AquaPlusInitialActivity.class);

        main.findViewById(R.id.rb_valve).performClick();
        // The older controller's first valve opens the older AquaPlusValveActivity.
        row(row(main.findViewById(R.id.recycler_view_valve), 0).findViewById(R.id.recycler_device), 0).findViewById(R.id.btn_recycler_item_device).performClick();
        follow(main, AquaPlusValveActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- job 14: history ----

    @Test
    public void historyOfTheChosenPeriodDrawn() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        row(main.findViewById(R.id.recycler_view_parameter), 0).findViewById(R.id.ib_history).performClick();
        AquaPlusHistoryActivity history = follow(main, AquaPlusHistoryActivity.class);
        Chart<?> chart = history.findViewById(R.id.line_chart);
        // The stand-in keeps records of the last six hours, and one 3 and one 20 days back.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        // The count loaded for the screen's first range; the month load must reach a different,
        // non-zero count.
        int day = chart.getData().getEntryCount();
        history.findViewById(R.id.rb_month).performClick();
        waitFor(() -> chart.getData().getEntryCount() > 0 && chart.getData().getEntryCount() != day);
    }

    // ---- job 15: settings, rooms ----

    @Test
    public void temperatureUnitSetAndTheReadingsFollow() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_setting).performClick();
        // The settings screen is opened from the captured intent, not with follow, so the same
        // intent can later be given back with its result.
        Intent opened = shadowOf(main).getNextStartedActivity();
        AquaPlusSettingActivity units = open(AquaPlusSettingActivity.class, opened);
        units.findViewById(R.id.rb_temp_c).performClick();
        saveAndAwaitReply(units);
        // tick_fah "0" stores Celsius.
        assertEquals("0", devices().get("tick_fah").getAsString());
        // Hands the settings screen's result back to the main screen with request code 9, which
        // makes the main screen redraw its readings.
        shadowOf(main).receiveResult(opened, 9, shadowOf(units).getResultIntent());
        assertEquals("℃", text(row(main.findViewById(R.id.recycler_view_parameter), 0), R.id.tv_unit_temp));
        // 72.2 °F shown as Celsius: (72.2 − 32) × 5 / 9 = 22.33, which the screen shows as 22.3.
        assertEquals("22.3", text(row(main.findViewById(R.id.recycler_view_parameter), 0), R.id.tv_number_temp));

        // A second settings screen from the same intent switches back to Fahrenheit, so tick_fah
        // ends at "1" as seeded.
        AquaPlusSettingActivity back = open(AquaPlusSettingActivity.class, opened);
        back.findViewById(R.id.rb_temp_f).performClick();
        saveAndAwaitReply(back);
        assertEquals("1", devices().get("tick_fah").getAsString());
    }

    @Test
    public void roomMadeOfMediaThenRemoved() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_parameter_medium).performClick();
        main.findViewById(R.id.ib_parameter_add).performClick();
        RecyclerView members = popup().findViewById(R.id.recycler_members);
        // Row 0 of the members list is Medium 1, the only medium put in the new room.
        press(row(members, 0).findViewById(R.id.cb_members));
        popup().findViewById(R.id.btn_save).performClick();
        awaitReply();
        RecyclerView list = main.findViewById(R.id.recycler_view_parameter);
        // Room 2 appears at row 1 after Room 1, once the save's reply has reloaded the list.
        waitFor(() -> text(row(list, 1), R.id.tv_medium_room_name).equals("Room 2"));
        // Medium 1 now sits in the new room: the rooms, then Medium 3 alone.
        assertEquals(3, count(main, R.id.recycler_view_parameter));
        // The new room is index 1 of the room array, and its members string is "1".
        assertEquals("1", devices().getAsJsonArray("room").get(1).getAsJsonObject().get("members").getAsString());

        row(list, 1).findViewById(R.id.ib_medium_room_edit).performClick();
        popup().findViewById(R.id.ll_remove).performClick();
        // Removal needs a second confirmation in its own dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        awaitReply();
        // With the room gone, Medium 1 goes back to its own row after Room 1.
        waitFor(() -> text(row(list, 1), R.id.tv_title).equals("Medium 1"));
        // Only the seed's first room remains.
        assertEquals(1, devices().getAsJsonArray("room").size());
    }

    // ---- job 16: the nodes of a WCS-2A medium sensor ----

    @Test
    public void nodesOfAMediumSensorListed() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_parameter_medium).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view_parameter);
        // The third row of the medium tab is Medium 3, whose data opens its node list.
        assertEquals("Medium 3", text(row(list, 2), R.id.tv_title));
        row(list, 2).findViewById(R.id.ll_data).performClick();
        AquaPlusMediumNodeActivity nodes = follow(main, AquaPlusMediumNodeActivity.class);
        assertEquals(2, count(nodes, R.id.recycler_sensor));
    }

    /** Opens the third medium room's nodes and taps the first node's history button. */
    private AquaPlusMediumNodeActivity firstNodeHistoryTapped() throws Exception {
        // Room 1, Medium 1 and Medium 3 fill rows 0 to 2 of the medium tab; row 2's nodes are
        // listed.
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_parameter_medium).performClick();
        row(main.findViewById(R.id.recycler_view_parameter), 2).findViewById(R.id.ll_data).performClick();
        AquaPlusMediumNodeActivity nodes = follow(main, AquaPlusMediumNodeActivity.class);
        // Only the tap is made; callers follow or start the history screen themselves, depending
        // on whether they need its lifecycle.
        row(nodes.findViewById(R.id.recycler_sensor), 0).findViewById(R.id.ib_history).performClick();
        return nodes;
    }

    @Test
    public void historyOfAMediumNodeDrawsItsMoistureEcAndTemperature() throws Exception {
        AquaPlusMediumNodeActivity nodes = firstNodeHistoryTapped();
        AquaPlusMediumNodeHistoryActivity history = follow(nodes, AquaPlusMediumNodeHistoryActivity.class);
        Chart<?> chart = history.findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        // The node's three readings, moisture, EC and temperature, give three data sets.
        assertEquals(3, chart.getData().getDataSetCount());
    }

    // ---- the rules and error paths they rest on ----

    @Test
    public void volumeModeWithoutAFlowSensorIsRefused() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView outputs = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        // pump_1_3 has no flow sensor chosen, so By Volume cannot be saved.
        row(outputs, 2).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
        pump.findViewById(R.id.ll_mode).performClick();
        ((RadioButton) popup().findViewById(R.id.rb_volume)).setChecked(true);
        popup().findViewById(R.id.btn_save).performClick();
        assertEquals("By Volume", text(pump, R.id.tv_mode));
        pump.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select flow sensor", dialogText());
        // The refused save leaves the cloud's mark at the seed's "0".
        assertEquals("0", output("pump_1_3").get("mark").getAsString());
    }

    @Test
    public void aRoomNeedsANameAndADisconnectedControllerIsNotSent() throws Exception {
        // The same row object is reused below with its connected flag changed.
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        AquaPlusActivity main = main(row);
        row(main.findViewById(R.id.recycler_view_parameter), 0).findViewById(R.id.ib_edit).performClick();
        ((TextView) popup().findViewById(R.id.et_name)).setText("");
        popup().findViewById(R.id.bt_save).performClick();
        assertEquals("Name can't be empty!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString());

        // A row marked disconnected makes the manual switch show a toast and send nothing, so
        // pump_1_2's manual stays "0".
        row.setConnected("false");
        AquaPlusActivity offline = main(row);
        offline.findViewById(R.id.rb_manual).performClick();
        press(row(offline.findViewById(R.id.recycler_view_manual), 1).findViewById(R.id.rb_off));
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals("0", output("pump_1_2").get("manual").getAsString());
    }

    @Test
    public void anOutputTheDeviceHasNotIsAnErrorOfTheCloud() throws Exception {
        // Sent directly, not through store, because store drops the reply and this test checks it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setting");
        map.put("modelName", "plus_aqua_device");
        HashMap<String, Object> data = new HashMap<>();
        data.put("mac", MAC);
        // The default controller has no pump_9_9, so the cloud answers with an error. call hands
        // that back as a string starting "LambdaUtilsError:".
        data.put("type_position_output", "pump_9_9");
        data.put("manual", "1");
        map.put("data", data);
        assertTrue(call(c -> LambdaUtils.getInstance().plus_aqua_project(map, c)).startsWith("LambdaUtilsError:"));
    }

    // ---- replies across pauses and screen changes, watchdog, history range on return ----

    /** Starts the screen that `from` started, keeping its controller to drive its lifecycle. */
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> start(android.app.Activity from, Class<T> screen) {
        // Fails unless the next started screen is the one expected.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() takes the new screen through create, start and resume, and the returned
        // controller lets the test pause, stop and restart it in device order.
        return org.robolectric.Robolectric.buildActivity(screen, next).setup();
    }

    @Test
    public void savesAreAnsweredAfterAPauseAndOnBothSidesOfAScreenChange() throws Exception {
        AquaPlusActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView pumps = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        row(pumps, 1).findViewById(R.id.btn_recycler_item_device).performClick();
        // Pump 1-2 of the older controller, the output whose feed button opens the initial screen.
        org.robolectric.android.controller.ActivityController<AquaPlusPumpActivity> pump = start(main, AquaPlusPumpActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The next screen opens as on a device: the pump pauses, the next one starts, the pump stops.
        pump.get().findViewById(R.id.btn_feed).performClick();
        // The pump pauses before the initial screen is created and stops only after it is up, as
        // on a device.
        pump.pause();
        org.robolectric.android.controller.ActivityController<AquaPlusInitialActivity> initial = start(pump.get(), AquaPlusInitialActivity.class);
        pump.stop();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A window over it (a system dialog) pauses it without stopping it.
        initial.pause().resume();
        initial.get().findViewById(R.id.btn_save).performClick();
        // The save must still be answered on a screen that was paused and resumed.
        awaitReply();
        // Back: the initial screen pauses, the pump comes back, the initial screen stops.
        initial.pause();
        // The pump restarts before the initial screen stops, and its own save must still get a
        // reply after coming back.
        pump.restart().resume();
        initial.stop();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pump.get().findViewById(R.id.btn_save).performClick();
        awaitReply();
    }

    @Test
    public void watchdogSetOnAnAutoFillingOutputStoredWithoutOneIsSaved() throws Exception {
        // Mark "3" with "1_2" and no watchdog minutes makes each output an auto-filling one stored
        // without a watchdog, so the pump button starts at "0min".
        store(MAC, "pump_1_3", "mark", "3", "a_w_set", "1_2");
        store(MAC, "valve_1_2", "mark", "3", "a_w_set", "1_2");
        try {
            AquaPlusActivity main = main(controllerRow(MAC));
            main.findViewById(R.id.rb_pump).performClick();
            row(row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device), 2).findViewById(R.id.btn_recycler_item_device).performClick();
            AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals("0min", text(pump, R.id.btn_watchdog_timer));
            pick(pump.findViewById(R.id.btn_watchdog_timer), new int[]{R.id.wheel_view}, "5");
            assertEquals("5min", text(pump, R.id.btn_watchdog_timer));
            pump.findViewById(R.id.btn_save).performClick();
            awaitReply();
            // Five minutes are stored in seconds: 5 × 60 = 300, added to the stored "1_2".
            assertEquals("1_2_300", output("pump_1_3").get("a_w_set").getAsString());

            main.findViewById(R.id.rb_valve).performClick();
            // Row 1 of the first valve board is valve_1_2, opened in the newer valve screen.
            row(row(main.findViewById(R.id.recycler_view_valve), 0).findViewById(R.id.recycler_device), 1).findViewById(R.id.btn_recycler_item_device).performClick();
            AquaPlusValveNewActivity valve = follow(main, AquaPlusValveNewActivity.class);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            pick(valve.findViewById(R.id.btn_watchdog_timer), new int[]{R.id.wheel_view}, "5");
            valve.findViewById(R.id.btn_save).performClick();
            awaitReply();
            // The valve stores its watchdog the same way, "1_2_300".
            assertEquals("1_2_300", output("valve_1_2").get("a_w_set").getAsString());
        } finally {
            // Both outputs go back to mark "0" with no auto-fill setting, so other tests see the
            // seed.
            store(MAC, "pump_1_3", "mark", "0", "a_w_set", "");
            store(MAC, "valve_1_2", "mark", "0", "a_w_set", "");
        }
    }

    @Test
    public void historyOfAMediumNodeKeepsTheCheckedRangeWhenShownAgain() throws Exception {
        AquaPlusMediumNodeActivity nodes = firstNodeHistoryTapped();
        // Started with a controller so the history screen can be sent to the background and
        // brought back.
        org.robolectric.android.controller.ActivityController<AquaPlusMediumNodeHistoryActivity> history = start(nodes, AquaPlusMediumNodeHistoryActivity.class);
        Chart<?> chart = history.get().findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        int hour = chart.getData().getEntryCount();
        history.get().findViewById(R.id.rb_month).performClick();
        // Checking Month reloads the chart with a count that differs from the first range's.
        waitFor(() -> chart.getData().getEntryCount() != hour && !ShadowDialog.getLatestDialog().isShowing());
        int month = chart.getData().getEntryCount();
        // The app goes to the background and comes back with Month still checked.
        history.pause().stop();
        history.restart().resume();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((RadioButton) history.get().findViewById(R.id.rb_month)).isChecked());
        // The reload ends at this moment, so the points filled in at the range's ends may differ
        // by a few from the earlier month load; the count is the month's, not the hour's.
        int again = chart.getData().getEntryCount();
        // For example, hour 6, month 40 and again 42: |42 − 40| = 2 is less than |42 − 6| = 36, so
        // the reload kept the month range.
        assertTrue(again + " points", Math.abs(again - month) < Math.abs(again - hour));
    }

    // ---- alarm limits switched off in °C on a screen that was covered ----

    @Test
    public void temperatureAlarmSwitchedOffInCelsiusOnACoveredScreenIsSavedWithItsLimits() throws Exception {
        // The general setting is stored in Celsius before the alarm screen opens, so its limits
        // are shown in ℃.
        HashMap<String, Object> celsius = new HashMap<>();
        celsius.put("function", "setting");
        celsius.put("modelName", "plus_aqua_general_setting");
        celsius.put("data", new HashMap<>(java.util.Map.of("mac", MAC, "tick_fah", "0")));
        call(c -> LambdaUtils.getInstance().plus_aqua_project(celsius, c));
        // Lets the unit change settle before the screen reads the settings.
        settle();
        try {
            org.robolectric.android.controller.ActivityController<AquaPlusAlarmSettingActivity> setting = org.robolectric.Robolectric.buildActivity(
                    AquaPlusAlarmSettingActivity.class, new Intent().putExtra("ControllerList", controllerRow(MAC)).putExtra("isDemo", false)).setup();
            CompoundButton temp = setting.get().findViewById(R.id.switch_solution_temp);
            // The temperature alarm switch is on once the stored settings have loaded.
            waitFor(temp::isChecked);
            setting.get().findViewById(R.id.cl_solution_temp).performClick();
            // As Android runs it: the settings screen pauses, the limits screen comes up, and then
            // the settings screen stops.
            setting.pause();
            org.robolectric.android.controller.ActivityController<AquaPlusAlarmSettingDetailActivity> limits = org.robolectric.Robolectric.buildActivity(
                    AquaPlusAlarmSettingDetailActivity.class, shadowOf(setting.get()).getNextStartedActivity()).setup();
            setting.stop();
            // A window over the limits screen takes the focus and gives it back.
            limits.pause().resume();
            // The first limit row is reservoir 1's temperature alarm.
            View first = row(limits.get().findViewById(R.id.recy_alarm_setting), 0);
            // 90 °F and 60 °F show as 32 °C and 16 °C.
            assertEquals("℃", text(first, R.id.tv_unit));
            // Pressing the switch turns the alarm off.
            press(first.findViewById(R.id.switch_alarm));
            limits.get().findViewById(R.id.btn_save).performClick();
            awaitReply();
            // The leading flag goes to 0 while the limits stay 900 and 600 as stored, not figures
            // worked back from the rounded 32 °C and 16 °C (32 °C is 89.6 °F).
            assertEquals("0 900 600", devices().getAsJsonArray("reservoir").get(0).getAsJsonObject().get("tp_alm_value").getAsString());
        } finally {
            settle();
            HashMap<String, Object> limit = new HashMap<>();
            limit.put("function", "setting");
            limit.put("modelName", "plus_aqua_sensor");
            // Reservoir 1's alarm goes back on with the same limits, and the controller back to
            // Fahrenheit, after settle and even on failure.
            limit.put("data", new HashMap<>(java.util.Map.of("mac", MAC, "type_position", "reservoir_1", "tp_alm_value", "1 900 600")));
            call(c -> LambdaUtils.getInstance().plus_aqua_project(limit, c));
            celsius.put("data", new HashMap<>(java.util.Map.of("mac", MAC, "tick_fah", "1")));
            call(c -> LambdaUtils.getInstance().plus_aqua_project(celsius, c));
        }
    }

    // ---- schedules and sensors picked in the newer pump screen's popups ----

    @Test
    public void scheduleAddedInsideAnEarlierOnesRunIsRefusedAtItsLargestRepeat() throws Exception {
        // 08:00 every hour twice, till 10:00; then 09:10.
        store(MAC, "pump_1_1", "byTimer_set", "1_28800_300_3600_2 1_33000_300_900_1");
        try {
            AquaPlusActivity main = main(controllerRow(MAC));
            main.findViewById(R.id.rb_pump).performClick();
            row(row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device), 0).findViewById(R.id.btn_recycler_item_device).performClick();
            AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
            waitFor(() -> count(pump, R.id.recycler_schedule) == 2);
            pump.findViewById(R.id.ib_add).performClick();
            // At 09:00 only 10 minutes are left before 09:10, so Repeat can be 1 at most.
            ScreenSteps.spin(popup().findViewById(R.id.wv_1), "09");
            popup().findViewById(R.id.btn_save).performClick();
            assertEquals("Time periods overlap, unable to save", ShadowToast.getTextOfLatestToast());
        } finally {
            // Pump 1-1 goes back to the seed's single 08:00 entry.
            store(MAC, "pump_1_1", "byTimer_set", "1_28800_300_3600_2");
        }
    }

    @Test
    public void sensorPopupSavedUntouchedAfterACancelledPickNamesTheSensorItShows() throws Exception {
        AquaPlusActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        row(row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device), 2).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaPlusPumpNewActivity pump = follow(main, AquaPlusPumpNewActivity.class);
        pump.findViewById(R.id.ll_mode).performClick();
        ((RadioButton) popup().findViewById(R.id.rb_volume)).setChecked(true);
        popup().findViewById(R.id.btn_save).performClick();
        pump.findViewById(R.id.ll_sensor).performClick();
        // Ticks the second sensor row and then cancels, so the pump's sensor stays unset.
        press(row(popup().findViewById(R.id.recycler_members), 1).findViewById(R.id.cb_medium));
        popup().findViewById(R.id.btn_cancel).performClick();
        // Opened again on no sensor and saved as it shows.
        pump.findViewById(R.id.ll_sensor).performClick();
        popup().findViewById(R.id.btn_save).performClick();
        // The reopened popup shows no sensor picked, and saving it as shown names AVG.
        assertEquals("AVG", text(pump, R.id.tv_sensor));
    }
}
