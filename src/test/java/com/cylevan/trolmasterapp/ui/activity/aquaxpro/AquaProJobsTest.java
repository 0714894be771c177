/*
 * Runs the controller app's screens under Robolectric against the cloud's seeded documents for two
 * controllers. It then reads the stored documents back to check what each screen saved or showed.
 * Each test reseeds and signs in first, opens the main screen from a controller row, and clicks
 * through to the screen it covers, waiting on loading dialogs and cloud replies. The helpers here
 * build request maps keyed by mac, write output values straight onto the older controller, and
 * open its program, schedule and room screens. JUnit calls settle after every test.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import static com.cylevan.trolmasterapp.ui.activity.aquax.AquaScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

/**
 * The Aqua-X Pro (NFS-2) controller's jobs through its screens, against the cloud stand-in's
 * documents of the seed's Aqua-Pro controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AquaProJobsTest {
    /**
     * MAC of the controller most tests open; mac() and the three-argument output(...) without a
     * mac both fall back to it.
     */
    private static final String MAC = "24A16B0000B3";
    /** The older controller (51.20), whose outputs store no recycle program in the seed. */
    private static final String OLDER = "24A16B0000B5";
    /**
     * Wheel ids handed to pick for a start time, filled in order, hour first and then minute:
     * "06","30" gives 06:30.
     */
    private static final int[] CLOCK = {R.id.wv_hour, R.id.wv_min};
    /**
     * Wheels for a duration in hour, minute, second order: "00","05","00" picks five minutes,
     * which the tests expect stored as 00:05:00.
     */
    private static final int[] SPAN = {R.id.wv_duration_hour, R.id.wv_duration_min, R.id.wv_duration_sec};
    /**
     * The single wheel of a repeat count.
     */
    private static final int[] COUNT = {R.id.wv_time};

    @Before
    public void signedIn() throws Exception {
        // Each test finds the seed's documents, not the programs that another test stored.
        ScreenSteps.reseed();
        // Sign-in follows the reseed, so every screen opened below belongs to a signed-in user and
        // nothing signs in again.
        signIn();
    }

    @After
    public void settled() throws Exception {
        // JUnit runs this even when a test fails, so settle is called after every test, passing or
        // not.
        settle();
    }

    // ---- helpers ----

    private static HashMap<String, Object> mac() {
        // Each cloud call here is keyed by mac, and this builds the map for the main controller.
        return mac(MAC);
    }

    private static HashMap<String, Object> mac(String mac) {
        // A new map per call, because callers add keys such as p_v, devices or room values to it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        return map;
    }

    private static JsonObject detail() throws InterruptedException {
        // The reply text is parsed as one JSON object; tests read keys such as ct_tm and
        // ct_room_reservoir_n from it.
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().pro_aqua_get_device_detail(mac(), c))).getAsJsonObject();
    }

    private static JsonObject generalSetting() throws InterruptedException {
        // Read back after the alarm and unit screens save, to check ph_alm_en and tick_fah.
        return JsonParser.parseString(call(c -> LambdaUtils.getInstance().pro_aqua_get_general_setting(mac(), c))).getAsJsonObject();
    }

    private static JsonObject output(String pv, String id) throws InterruptedException {
        return output(MAC, pv, id);
    }

    /**
     * The cloud returns every output of the given p_v kind as an array, which is scanned in order
     * for the first element whose id text matches.
     */
    private static JsonObject output(String mac, String pv, String id) throws InterruptedException {
        HashMap<String, Object> map = mac(mac);
        map.put("p_v", pv);
        for (JsonElement e : JsonParser.parseString(call(c -> LambdaUtils.getInstance().pro_aqua_extern_devices(map, c))).getAsJsonArray()) {
            // Ids are compared as strings, so "101" matches only that exact text.
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // When no output has that id, the test fails with the id as the message instead of
        // returning null for a later get to trip on.
        throw new AssertionError(id);
    }

    private static AquaProActivity main(ControllerListJsonBean.ItemsDTO row) throws InterruptedException {
        // The controller row travels as the ControllerList extra, which the main screen reads to
        // know which controller to load.
        AquaProActivity main = open(AquaProActivity.class, new Intent().putExtra("ControllerList", row));
        // Both the readings list and the pump board list must have rows. This marks the detail
        // load as done, so every test using main() starts with the lists filled.
        waitFor(() -> count(main, R.id.recycler_parameter) > 0 && count(main, R.id.recycler_view_pump) > 0);
        return main;
    }

    /** Puts values into an older controller's output in the cloud stand-in, as the controller reports them. */
    private static void store(String pv, String id, String... keysAndValues) throws InterruptedException {
        // One device entry: id and p_v pick the output, and the pairs that follow are the values
        // written to it.
        HashMap<String, Object> device = new HashMap<>();
        device.put("id", id);
        device.put("p_v", pv);
        // keysAndValues must hold key, value pairs. With an odd count the last key reads past the
        // end and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) device.put(keysAndValues[i], keysAndValues[i + 1]);
        HashMap<String, Object> map = mac(OLDER);
        // An edit operation with a one-entry devices list.
        // deletingAScheduleEntryGivesBackTheEndItHadCutShort builds the same shape by hand for the
        // main controller.
        map.put("externDeviceOperation", "edit");
        map.put("devices", Collections.singletonList(device));
        // The reply is ignored; callers read the stored values back through output when they need
        // them.
        call(c -> LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, c));
    }

    /** The older controller's program screen of the first board's output on the Pump or Valve tab. */
    private static <T extends Activity> T olderProgram(int tab, int boards, int output, Class<T> screen) throws InterruptedException {
        AquaProActivity main = main(controllerRow(OLDER));
        // tab is the Pump or Valve radio button, and boards is the board list that tab fills.
        main.findViewById(tab).performClick();
        // Row 0 of the board list is the first board. Inside it, row output of recycler_device is
        // the output whose button opens its program screen.
        row(row(main.findViewById(boards), 0).findViewById(R.id.recycler_device), output).findViewById(R.id.btn_recycler_item_device).performClick();
        T program = follow(main, screen);
        // The program screen loads the output behind a dialog. Waiting for it to close puts the
        // stored values on screen before the test picks or saves anything.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return program;
    }

    /** The screen of a reservoir room holding Reservoir 1, with the given values stored on the controller as well. */
    private static AquaProRoomActivity reservoirRoom(String... keysAndValues) throws InterruptedException {
        HashMap<String, Object> map = mac();
        // Stores a room on the main controller before any screen opens. ct_room_reservoir_n uses
        // the same "1:Room 1" text that reservoirRoomMadeThenRemoved later finds after a save.
        map.put("ct_room_reservoir", "1:1");
        map.put("ct_room_reservoir_n", "1:Room 1");
        // Extra pairs go into the same request, so a test can change alarm limits together with
        // the room in one write.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        call(c -> LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, c));
        // The main screen opens only after the write, so its first load already includes the room.
        AquaProActivity main = main(controllerRow(MAC));
        // Row 0 of the readings list is the room's row here, and its rl_room area opens the room
        // screen.
        row(main.findViewById(R.id.recycler_parameter), 0).findViewById(R.id.rl_room).performClick();
        AquaProRoomActivity room = follow(main, AquaProRoomActivity.class);
        // Exactly one sensor row, Reservoir 1, with the loading dialog closed.
        waitFor(() -> count(room, R.id.recycler_sensor) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        return room;
    }

    /** Recycle: starts 06:30, on 5 min, off 1 h, 3 times. */
    private static void recycleSet(View start, View on, View off, View repeat) {
        // Views are passed in so the same values can be set on a program screen and on the
        // schedule's pop-up editor, whose ids differ.
        pick(start, CLOCK, "06", "30");
        pick(on, SPAN, "00", "05", "00");
        // Only hour and minute are given for the off time; the tests still expect 01:00:00 saved,
        // with the seconds wheel left at 00.
        pick(off, SPAN, "01", "00");
        pick(repeat, COUNT, "3");
    }

    /** Volume recycle: starts 07:00, 2.5 L every 2 h, 6 times. */
    private static void volumeRecycleSet(View start, TextView volume, View interval, View repeat) {
        pick(start, CLOCK, "07", "00");
        // Typed in litres; the tests expect 2.5 stored as 2500, that is 2.5 × 1000.
        volume.setText("2.5");
        pick(interval, SPAN, "02", "00");
        pick(repeat, COUNT, "6");
    }

    private static void recycleSaved(Activity program) throws InterruptedException {
        // rb_recycle selects the recycle program before its fields are set, so the wheels below
        // belong to that program.
        program.findViewById(R.id.rb_recycle).performClick();
        recycleSet(program.findViewById(R.id.btn_start), program.findViewById(R.id.ll_on_time), program.findViewById(R.id.ll_off_time), program.findViewById(R.id.btn_repeat));
        program.findViewById(R.id.btn_save).performClick();
        // Waits for the cloud's answer to the save, so a following output(...) reads the new
        // value.
        awaitReply();
    }

    private static void volumeRecycleSaved(Activity program) throws InterruptedException {
        ((Spinner) program.findViewById(R.id.spinner_timer)).setSelection(1);
        // Position 1 of spinner_timer switches the screen to its volume fields. Android posts the
        // selection callback, so the main looper is idled to run it before the recycle radio is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        program.findViewById(R.id.rb_recycle).performClick();
        // The volume program has its own start and repeat buttons and a volume text field instead
        // of on and off wheels.
        volumeRecycleSet(program.findViewById(R.id.btn_v_start), program.findViewById(R.id.et_v_duration_h), program.findViewById(R.id.ll_volume_interval), program.findViewById(R.id.btn_v_repeat));
        program.findViewById(R.id.btn_save).performClick();
        awaitReply();
    }

    /**
     * The cell of an output's 08:00 recycle on the older controller's schedule, whose program is
     * cleared on the controller once the schedule shows it.
     */
    private static View olderRecycleCellCleared(String pv, String id, String mode, String field, String program) throws InterruptedException {
        // The mode and the program are written first, so the schedule shows an 08:00 recycle cell
        // for this output.
        store(pv, id, "t_mode", mode, field, program);
        AquaProActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.btn_profile).performClick();
        AquaProScheduleActivity schedule = follow(main, AquaProScheduleActivity.class);
        // The grid has loaded and its dialog has closed, so the cell still reflects the stored
        // program when it is cleared below.
        waitFor(() -> count(schedule, R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // After this the screen still shows the old cell while the controller holds an empty
        // program. The editor tests check that saving then writes just what was set.
        store(pv, id, field, "");
        // Row 8 is the 08:00 row of the first output, and ll_sch_data is the cell that opens the
        // editor pop-up.
        return row(schedule.findViewById(R.id.recycler_data), 8).findViewById(R.id.ll_sch_data);
    }

    // ---- job 11: live readings and device states ----

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void readingsOfReservoirsMediaAndFlowMetersShown() throws Exception {
        // The 360×640 dp screen set by the qualifiers is the size at which namesReadable is
        // checked below.
        AquaProActivity main = main(controllerRow(MAC));
        RecyclerView list = main.findViewById(R.id.recycler_parameter);
        JsonObject d = detail();
        // The controller time shown is ct_tm from the detail document, unchanged.
        assertEquals(d.get("ct_tm").getAsString(), text(main, R.id.tv_time));
        assertTrue(namesReadable(main));
        assertEquals(2, count(main, R.id.recycler_parameter));
        assertEquals("Reservoir 1", text(row(list, 0), R.id.tv_title));
        // The seed's pH value of 7005 is divided by 1000 and formatted to two decimals.
        // Locale.CHINA formats with a dot, matching the screen's text.
        assertEquals(String.format(Locale.CHINA, "%.2f", 7005 / 1000f), text(row(list, 0), R.id.tv_number_ph));
        main.findViewById(R.id.rb_flow).performClick();
        // The flow tab refills the same list with three rows.
        assertEquals(3, count(main, R.id.recycler_parameter));
        main.findViewById(R.id.rb_manual).performClick();
        // The manual tab shows its panel, listing two outputs.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_manual).getVisibility());
        assertEquals(2, count(main, R.id.recycler_view_manual));
    }

    // ---- job 12: pumps and valves ----

    @Test
    public void manualSwitchSentAndTheReplyReloadsTheScreen() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_manual).performClick();
        RecyclerView manual = main.findViewById(R.id.recycler_view_manual);
        // Row 0 of the manual list is pump 101; pressing Off stores manual as "1".
        press(row(manual, 0).findViewById(R.id.rb_off));
        awaitReply();
        assertEquals("1", output("pump", "101").get("manual").getAsString());
        // The reply reloads the list. Waiting for rb_off to show checked and the dialog to close
        // keeps the next press from landing on a row while it is rebound.
        waitFor(() -> ((android.widget.RadioButton) row(manual, 0).findViewById(R.id.rb_off)).isChecked() && !ShadowDialog.getLatestDialog().isShowing());
        // Auto stores manual as "0".
        press(row(manual, 0).findViewById(R.id.rb_auto));
        awaitReply();
        assertEquals("0", output("pump", "101").get("manual").getAsString());
        // The reply reloads the screen, which shows the controller's time again.
        ((TextView) main.findViewById(R.id.tv_time)).setText("");
        waitFor(() -> !text(main, R.id.tv_time).isEmpty());
    }

    @Test
    public void pumpScheduleEntrySwitchedOffAndSent() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        // Row 0 of the pump boards, then row 0 of that board's outputs: the Feed output, id 101.
        RecyclerView outputs = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        row(outputs, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaProPumpNewActivity pump = follow(main, AquaProPumpNewActivity.class);
        assertTrue(text(pump, R.id.tv_name).endsWith("-Feed"));
        // The seed holds one schedule entry for this output, and the loading dialog must close
        // before the switch is changed.
        waitFor(() -> count(pump, R.id.recycler_schedule) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        ((CompoundButton) row(pump.findViewById(R.id.recycler_schedule), 0).findViewById(R.id.switch_enable)).setChecked(false);
        pump.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // Switched off, the entry is saved with a leading 0 before 28800, which is 8 × 3600
        // seconds, or 08:00.
        assertTrue(output("pump", "101").get("byTimer_set").getAsString().startsWith("0_28800"));
    }

    @Test
    public void pumpRenamed() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        // ib_edit on the board row opens the rename pop-up.
        row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.ib_edit).performClick();
        ((TextView) popup().findViewById(R.id.et_name)).setText("Feeders");
        popup().findViewById(R.id.bt_save).performClick();
        awaitReply();
        // The new name is stored as title of output 101 and shows on the board row once the reply
        // has reloaded it.
        assertEquals("Feeders", output("pump", "101").get("title").getAsString());
        waitFor(() -> text(row(main.findViewById(R.id.recycler_view_pump), 0), R.id.tv_device_name_1).equals("Feeders"));
    }

    @Test
    public void olderPumpRecycleWithNothingStoredSavesWhatWasSet() throws Exception {
        recycleSaved(olderProgram(R.id.rb_pump, R.id.recycler_view_pump, 0, AquaProPumpActivity.class));
        // Nothing was stored for this recycle program, so every field saved comes from recycleSet.
        assertEquals("06:30 00:05:00 01:00:00 3", output(OLDER, "pump", "101").get("t_r_set").getAsString());
    }

    @Test
    public void olderPumpVolumeRecycleWithNothingStoredSavesWhatWasSet() throws Exception {
        volumeRecycleSaved(olderProgram(R.id.rb_pump, R.id.recycler_view_pump, 0, AquaProPumpActivity.class));
        // The 2.5 L typed in is stored as 2500.
        assertEquals("07:00 2500 02:00:00 6", output(OLDER, "pump", "101").get("t_r_v_set").getAsString());
    }

    @Test
    public void olderValveRecycleWithNothingStoredSavesWhatWasSet() throws Exception {
        recycleSaved(olderProgram(R.id.rb_valve, R.id.recycler_view_valve, 0, AquaProValveActivity.class));
        // Row 0 of the first valve board is valve 201.
        assertEquals("06:30 00:05:00 01:00:00 3", output(OLDER, "valve", "201").get("t_r_set").getAsString());
    }

    @Test
    public void olderValveVolumeRecycleWithNothingStoredSavesWhatWasSet() throws Exception {
        volumeRecycleSaved(olderProgram(R.id.rb_valve, R.id.recycler_view_valve, 0, AquaProValveActivity.class));
        assertEquals("07:00 2500 02:00:00 6", output(OLDER, "valve", "201").get("t_r_v_set").getAsString());
    }

    @Test
    public void scheduleRecycleEditorOfAClearedProgramSavesWhatWasSet() throws Exception {
        // Mode "1" with a t_r_set program gives the 08:00 recycle cell, and the click opens its
        // editor pop-up over the schedule.
        olderRecycleCellCleared("pump", "101", "1", "t_r_set", "08:00 00:00:01 00:01:00 1").performClick();
        View editor = popup();
        // The editor loads behind a dialog, so fields are set only once it closes.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The pop-up's ids differ from the program screen's: ll_duration takes the on time and
        // ll_pause the off time.
        recycleSet(editor.findViewById(R.id.btn_start_at), editor.findViewById(R.id.ll_duration), editor.findViewById(R.id.ll_pause), editor.findViewById(R.id.btn_repeat));
        editor.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("06:30 00:05:00 01:00:00 3", output(OLDER, "pump", "101").get("t_r_set").getAsString());
    }

    @Test
    public void scheduleVolumeRecycleEditorOfAClearedProgramSavesWhatWasSet() throws Exception {
        // Mode "3" with a t_r_v_set program gives a volume recycle cell for valve 201 at 08:00.
        olderRecycleCellCleared("valve", "201", "3", "t_r_v_set", "08:00 1000 00:01:00 1").performClick();
        View editor = popup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // In this editor, ll_pause holds the interval between volumes.
        volumeRecycleSet(editor.findViewById(R.id.btn_start_at), editor.findViewById(R.id.et_v_duration_h), editor.findViewById(R.id.ll_pause), editor.findViewById(R.id.btn_repeat));
        editor.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("07:00 2500 02:00:00 6", output(OLDER, "valve", "201").get("t_r_v_set").getAsString());
    }

    @Test
    public void scheduleEditorOfAPumpWithNothingStoredOpenedAfterAnotherPumpsSavesNoneOfTheOthersEntries() throws Exception {
        // Each pump gets one timed entry: 101 at 08:00 and 102 at 10:00.
        store("pump", "101", "t_mode", "0", "t_s_set", "08:00 00:05:00 1");
        store("pump", "102", "t_mode", "0", "t_s_set", "10:00 00:05:00 1");
        AquaProActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.btn_profile).performClick();
        AquaProScheduleActivity schedule = follow(main, AquaProScheduleActivity.class);
        waitFor(() -> count(schedule, R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // The Feed pump's 08:00 entry, opened and closed.
        row(schedule.findViewById(R.id.recycler_data), 8).findViewById(R.id.ll_sch_data).performClick();
        // This list reference is read again after the second pump's cell opens. It must then show
        // that pump's entries, not keep the Feed pump's one.
        RecyclerView entries = popup().findViewById(R.id.recycler_schedule);
        waitFor(() -> entries.getAdapter().getItemCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Closes the pop-up without saving.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        settle();
        // The Return pump's schedule, cleared on the controller once the schedule shows it.
        store("pump", "102", "t_s_set", "");
        // The Return pump's 10:00 cell, addressed as 24 rows for the first output plus the hour.
        row(schedule.findViewById(R.id.recycler_data), 24 + 10).findViewById(R.id.ll_sch_data).performClick();
        settle();
        // The cleared pump shows no entries, so none of the Feed pump's entry is carried over.
        assertEquals(0, entries.getAdapter().getItemCount());
        popup().findViewById(R.id.btn_save).performClick();
        awaitReply();
        // Saving writes the empty program for 102 and leaves 101's stored entry as it was.
        assertEquals("", output(OLDER, "pump", "102").get("t_s_set").getAsString());
        assertEquals("08:00 00:05:00 1", output(OLDER, "pump", "101").get("t_s_set").getAsString());
    }

    @Test
    public void volumeScheduleEditorOfAPumpWithNothingStoredOpenedAfterAnotherPumpsSavesNoneOfTheOthersEntries() throws Exception {
        // Mode "2" with t_s_v_set gives volume schedule entries: 1000 at 08:00 for 101 and 2000 at
        // 10:00 for 102.
        store("pump", "101", "t_mode", "2", "t_s_v_set", "08:00 1000 1");
        store("pump", "102", "t_mode", "2", "t_s_v_set", "10:00 2000 1");
        AquaProActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.btn_profile).performClick();
        AquaProScheduleActivity schedule = follow(main, AquaProScheduleActivity.class);
        waitFor(() -> count(schedule, R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        row(schedule.findViewById(R.id.recycler_data), 8).findViewById(R.id.ll_sch_data).performClick();
        RecyclerView entries = popup().findViewById(R.id.recycler_schedule);
        waitFor(() -> entries.getAdapter().getItemCount() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        settle();
        // Cleared after the schedule has loaded, as in the timed test above.
        store("pump", "102", "t_s_v_set", "");
        row(schedule.findViewById(R.id.recycler_data), 24 + 10).findViewById(R.id.ll_sch_data).performClick();
        settle();
        assertEquals(0, entries.getAdapter().getItemCount());
        popup().findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("", output(OLDER, "pump", "102").get("t_s_v_set").getAsString());
    }

    // ---- job 13: alarms ----

    @Test
    public void alarmsListedFilteredAndSwitchedOff() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_alarm).performClick();
        AquaProAlarmActivity alarms = follow(main, AquaProAlarmActivity.class);
        // The alarm list starts with two rows before filtering.
        waitFor(() -> count(alarms, R.id.recycler_alarm) == 2);
        ((Spinner) alarms.findViewById(R.id.spinner)).setSelection(9); // Leaking
        shadowOf(Looper.getMainLooper()).idle();
        // The filter leaves a single row.
        assertEquals(1, count(alarms, R.id.recycler_alarm));

        alarms.findViewById(R.id.ib_setting).performClick();
        AquaProAlarmSettingActivity setting = follow(alarms, AquaProAlarmSettingActivity.class);
        CompoundButton ph = setting.findViewById(R.id.switch_solution_ph);
        // The pH alarm is on in the loaded settings. Waiting for it means the load has finished
        // before the switch is turned off.
        waitFor(ph::isChecked);
        ph.setChecked(false);
        setting.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // Switched off is stored as ph_alm_en = "0".
        assertEquals("0", generalSetting().get("ph_alm_en").getAsString());
    }

    @Test
    public void flowDetectionShowsTheLinkOfEachFlowMeter() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_alarm).performClick();
        AquaProAlarmActivity alarms = follow(main, AquaProAlarmActivity.class);
        alarms.findViewById(R.id.ib_setting).performClick();
        AquaProAlarmSettingActivity setting = follow(alarms, AquaProAlarmSettingActivity.class);
        // The settings must finish loading before flow detection opens.
        waitFor(((CompoundButton) setting.findViewById(R.id.switch_solution_ph))::isChecked);
        setting.findViewById(R.id.cl_flow_detection).performClick();
        AquaProFlowDetectionActivity flows = follow(setting, AquaProFlowDetectionActivity.class);
        RecyclerView list = flows.findViewById(R.id.recy_flow_detection);
        assertEquals(3, count(flows, R.id.recy_flow_detection));
        // A linked flow meter shows its output as board and output name joined by an underscore;
        // the third meter has no link and shows None.
        assertEquals("Pump Board 1_Feed", text(row(list, 0), R.id.btn_select));
        assertEquals("None", text(row(list, 2), R.id.btn_select));
    }

    @Test
    public void olderControllerOpensTheOlderPumpAndValveScreensAndTheirCopyInitialAndFeed() throws Exception {
        // The same MAC as OLDER, written out.
        AquaProActivity main = main(controllerRow("24A16B0000B5"));
        main.findViewById(R.id.rb_pump).performClick();
        RecyclerView pumps = row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device);
        row(pumps, 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaProPumpActivity feed = follow(main, AquaProPumpActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // From the Feed pump, Copy opens the copy screen and btn_feed opens the initial setup
        // screen.
        feed.findViewById(R.id.btn_copy).performClick();
        follow(feed, AquaProCopyActivity.class);
        feed.findViewById(R.id.btn_feed).performClick();
        follow(feed, AquaProInitialActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        row(pumps, 1).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaProPumpActivity ret = follow(main, AquaProPumpActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // From the second pump, the same btn_feed opens the feed screen instead.
        ret.findViewById(R.id.btn_feed).performClick();
        follow(ret, AquaProFeedActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        main.findViewById(R.id.rb_valve).performClick();
        row(row(main.findViewById(R.id.recycler_view_valve), 0).findViewById(R.id.recycler_device), 0).findViewById(R.id.btn_recycler_item_device).performClick();
        // Row 0 of the first valve board opens the older valve screen.
        follow(main, AquaProValveActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- job 14: history ----

    @Test
    public void historyOfTheChosenPeriodDrawn() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        row(main.findViewById(R.id.recycler_parameter), 0).findViewById(R.id.ib_history).performClick();
        AquaProHistoryActivity history = follow(main, AquaProHistoryActivity.class);
        Chart<?> chart = history.findViewById(R.id.line_chart);
        // The stand-in keeps records of the last six hours, and one 3 and one 20 days back.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0);
        // Entry count for the default period. The month load must give a different, non-zero count
        // to show the chart was reloaded for the new period.
        int day = chart.getData().getEntryCount();
        history.findViewById(R.id.rb_month).performClick();
        waitFor(() -> chart.getData().getEntryCount() > 0 && chart.getData().getEntryCount() != day);
    }

    // ---- job 15: settings and rooms ----

    @Test
    public void temperatureUnitSet() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        AquaProActivity main = main(row);
        main.findViewById(R.id.ib_setting).performClick();
        // The started intent is kept and opened twice, so the second settings screen loads the
        // value just saved.
        Intent opened = shadowOf(main).getNextStartedActivity();
        AquaProSettingActivity units = open(AquaProSettingActivity.class, opened);
        // The screen shows the controller's MAC as its serial number.
        assertEquals(MAC, text(units, R.id.serial_number));
        units.findViewById(R.id.rb_temp_c).performClick();
        units.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // Celsius is stored as tick_fah = "0".
        assertEquals("0", generalSetting().get("tick_fah").getAsString());
        AquaProSettingActivity back = open(AquaProSettingActivity.class, opened);
        back.findViewById(R.id.rb_temp_c).performClick();
        back.findViewById(R.id.rb_temp_f).performClick();
        back.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // Fahrenheit, picked after Celsius, is stored as "1".
        assertEquals("1", generalSetting().get("tick_fah").getAsString());
    }

    @Test
    public void ecAndFlowUnitsSavedInTheSettingsShowOnTheMainScreen() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        AquaProActivity main = main(row);
        main.findViewById(R.id.ib_setting).performClick();
        AquaProSettingActivity units = follow(main, AquaProSettingActivity.class);
        ((RadioButton) units.findViewById(R.id.rb_ec_c)).setChecked(true);
        ((RadioButton) units.findViewById(R.id.rb_uk)).setChecked(true);
        units.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // A second main screen opened from the same row must show the saved units: EC as ppm and
        // flow as Gal(UK).
        AquaProActivity again = main(row);
        assertEquals("ppm", text(row(again.findViewById(R.id.recycler_parameter), 0), R.id.tv_unit_ec));
        again.findViewById(R.id.rb_flow).performClick();
        assertEquals("Gal(UK)", text(row(again.findViewById(R.id.recycler_parameter), 0), R.id.tv_unit_flow));
    }

    @Test
    public void reservoirRoomMadeThenRemoved() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_add).performClick();
        // ib_add opens a menu, and ll_add_room opens a naming pop-up prefilled with Room 1.
        popup().findViewById(R.id.ll_add_room).performClick();
        assertEquals("Room 1", text(popup(), R.id.et_name));
        popup().findViewById(R.id.bt_save).performClick();
        awaitReply();
        // Stored as "1:Room 1" in ct_room_reservoir_n.
        assertEquals("1:Room 1", detail().get("ct_room_reservoir_n").getAsString());
        RecyclerView list = main.findViewById(R.id.recycler_parameter);
        // The readings list grows from 2 to 3 rows once the room is added.
        waitFor(() -> count(main, R.id.recycler_parameter) == 3);

        // Row 0 is now the room, and its edit pop-up holds the delete button.
        row(list, 0).findViewById(R.id.ib_room_edit).performClick();
        popup().findViewById(R.id.bt_del).performClick();
        awaitReply();
        // After deletion the field holds the text "empty", not an absent key.
        assertEquals("empty", detail().get("ct_room_reservoir_n").getAsString());
        waitFor(() -> count(main, R.id.recycler_parameter) == 2);
    }

    // ---- the rules and error paths they rest on ----

    @Test
    public void aRoomNeedsAName() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.ib_add).performClick();
        popup().findViewById(R.id.ll_add_room).performClick();
        ((TextView) popup().findViewById(R.id.et_name)).setText("");
        // The detail is captured as text before the save, so an unchanged document can be compared
        // afterwards.
        String before = detail().toString();
        popup().findViewById(R.id.bt_save).performClick();
        // The tip dialog carries the message, and the detail text that follows proves nothing was
        // stored.
        assertEquals("Room Name can't be empty!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString());
        assertEquals(before, detail().toString());
    }

    @Test
    public void anErrorAnswerOfTheCloudIsTold() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        // A MAC the cloud answers with an error; the screen shows one of its two error texts.
        row.setMac("24A16B00FFFF");
        AquaProActivity main = open(AquaProActivity.class, new Intent().putExtra("ControllerList", row));
        waitFor(() -> dialogText().startsWith("An error occurred!") || dialogText().startsWith("Data exception!"));
        // With the load failed, the readings list stays empty.
        assertEquals(0, count(main, R.id.recycler_parameter));
    }

    @Test
    public void aReadingTappedJustAsTheTabChangesOpensNothing() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        // The history button of the first reading is fetched before the tab changes.
        View history = row(main.findViewById(R.id.recycler_parameter), 0).findViewById(R.id.ib_history);
        main.findViewById(R.id.rb_flow).performClick();
        // The tap lands before the list is laid out again for the flow meters.
        history.performClick();
        // No screen is started, and the list now shows the flow meters.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
        assertEquals("Flow Meter 1", text(row(main.findViewById(R.id.recycler_parameter), 0), R.id.tv_title));
    }

    @Test
    public void deletingAScheduleEntryGivesBackTheEndItHadCutShort() throws Exception {
        // The Feed pump runs from 08:00 twice an hour apart (till 10:00), and a second entry starts at 09:00.
        HashMap<String, Object> device = new HashMap<>();
        device.put("id", "101");
        device.put("p_v", "pump");
        // Entries are separated by a space and fields by underscores. The starts are 28800 s =
        // 08:00 and 32400 s = 09:00, each 9 × 3600 or 8 × 3600 seconds.
        device.put("byTimer_set", "1_28800_300_3600_2 1_32400_300_3600_1");
        HashMap<String, Object> map = mac();
        map.put("externDeviceOperation", "edit");
        map.put("devices", Collections.singletonList(device));
        // Written to the main controller before its screen opens, so the pump screen loads both
        // entries.
        call(c -> LambdaUtils.getInstance().AQUAXPRO_IO_Function(map, c));
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_pump).performClick();
        row(row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device), 0).findViewById(R.id.btn_recycler_item_device).performClick();
        AquaProPumpNewActivity pump = follow(main, AquaProPumpNewActivity.class);
        waitFor(() -> count(pump, R.id.recycler_schedule) == 2 && !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView schedule = pump.findViewById(R.id.recycler_schedule);
        // The first entry's end is shown as 09:00, where the second entry starts.
        assertEquals("09:00", text(row(schedule, 0), R.id.tv_end_at));
        ((CompoundButton) pump.findViewById(R.id.cb_delete)).setChecked(true);
        // Deletes the 09:00 entry, row 1.
        row(schedule, 1).findViewById(R.id.btn_delete).performClick();
        assertEquals(1, count(pump, R.id.recycler_schedule));
        // With the second entry gone, the first ends at 10:00: two runs from 08:00 an hour apart.
        assertEquals("10:00", text(row(schedule, 0), R.id.tv_end_at));
    }

    // ---- Aqua-X Pro screens: stored values, replies and reloads ----

    @Test
    public void olderPumpVolumeRecycleKeepsAStoredVolumeThatIsNoWholeTenth() throws Exception {
        // mark "0" with t_mode "3" makes the screen show the stored volume recycle. 2550 is 2.55
        // L, which is not a whole tenth.
        store("pump", "101", "mark", "0", "t_mode", "3", "t_r_v_set", "07:00 2550 02:00:00 6");
        AquaProPumpActivity program = olderProgram(R.id.rb_pump, R.id.recycler_view_pump, 0, AquaProPumpActivity.class);
        // Only the repeat count changes, from 6 to 5.
        pick(program.findViewById(R.id.btn_v_repeat), COUNT, "5");
        program.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // The volume comes back as 2550, not rounded to 2500 or 2600.
        assertEquals("07:00 2550 02:00:00 5", output(OLDER, "pump", "101").get("t_r_v_set").getAsString());
    }

    @Test
    public void olderPumpVolumeScheduleEntryConfirmedUntouchedKeepsAStoredVolumeThatIsNoWholeTenth() throws Exception {
        // A volume schedule entry of 1250, that is 1.25 L.
        store("pump", "101", "mark", "0", "t_mode", "2", "t_s_v_set", "08:00 1250 1");
        AquaProPumpActivity program = olderProgram(R.id.rb_pump, R.id.recycler_view_pump, 0, AquaProPumpActivity.class);
        row(program.findViewById(R.id.recycler_schedule), 0).findViewById(R.id.ll_program_item).performClick();
        // The entry's editor is confirmed without edits, so the save must leave 1250 as stored.
        popup().findViewById(R.id.btn_confirm).performClick();
        program.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("08:00 1250 1", output(OLDER, "pump", "101").get("t_s_v_set").getAsString());
    }

    @Test
    public void olderValveRecycleStoredWithoutARepeatCountSavesTheCountPicked() throws Exception {
        // The stored recycle has three fields and no repeat count at the end.
        store("valve", "201", "mark", "0", "t_mode", "1", "t_r_set", "06:30 00:05:00 01:00:00");
        AquaProValveActivity program = olderProgram(R.id.rb_valve, R.id.recycler_view_valve, 0, AquaProValveActivity.class);
        pick(program.findViewById(R.id.btn_repeat), COUNT, "3");
        program.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // The count picked is appended as a fourth field.
        assertEquals("06:30 00:05:00 01:00:00 3", output(OLDER, "valve", "201").get("t_r_set").getAsString());
    }

    @Test
    public void olderPumpWaterDetectorsStoredWithoutAWatchdogSaveTheMinutesPicked() throws Exception {
        // mark "2" with a_mode "1" selects the water-detector program, and a_w_set holds two
        // fields with no watchdog minutes.
        store("pump", "101", "mark", "2", "a_mode", "1", "a_w_set", "1 0");
        AquaProPumpActivity program = olderProgram(R.id.rb_pump, R.id.recycler_view_pump, 0, AquaProPumpActivity.class);
        // wheel_view is the watchdog timer's single wheel.
        pick(program.findViewById(R.id.btn_watchdog_timer), new int[]{R.id.wheel_view}, "15");
        program.findViewById(R.id.btn_save).performClick();
        awaitReply();
        // The 15 minutes picked are appended as the third field.
        assertEquals("1 0 15", output(OLDER, "pump", "101").get("a_w_set").getAsString());
    }

    @Test
    public void scheduleRecreatedInTheMinuteViewFillsTheMinuteGrid() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.btn_profile).performClick();
        // Built through ActivityController rather than open, so the test can recreate the screen
        // later.
        org.robolectric.android.controller.ActivityController<AquaProScheduleNewActivity> schedule = org.robolectric.Robolectric.buildActivity(AquaProScheduleNewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> count(schedule.get(), R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // rb_min switches the grid to minutes.
        press(schedule.get().findViewById(R.id.rb_min));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Row count of the minute grid, compared after the screen is remade.
        int minutes = count(schedule.get(), R.id.recycler_data);
        // Turned sideways: the screen is made again, and the minute view comes back checked.
        schedule.recreate();
        waitFor(() -> count(schedule.get(), R.id.recycler_data) > 0 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((RadioButton) schedule.get().findViewById(R.id.rb_min)).isChecked());
        assertEquals(minutes, count(schedule.get(), R.id.recycler_data));
    }

    @Test
    public void initialSetupOpenedFromThePumpGetsItsReplyAfterAPause() throws Exception {
        AquaProActivity main = main(controllerRow(OLDER));
        main.findViewById(R.id.rb_pump).performClick();
        row(row(main.findViewById(R.id.recycler_view_pump), 0).findViewById(R.id.recycler_device), 0).findViewById(R.id.btn_recycler_item_device).performClick();
        // An ActivityController lets the test step the pump screen through pause and stop itself.
        org.robolectric.android.controller.ActivityController<AquaProPumpActivity> pump = org.robolectric.Robolectric.buildActivity(AquaProPumpActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        pump.get().findViewById(R.id.btn_feed).performClick();
        Intent next = shadowOf(pump.get()).getNextStartedActivity();
        // btn_feed on the Feed pump starts the initial setup screen.
        assertEquals(AquaProInitialActivity.class.getName(), next.getComponent().getClassName());
        // The initial setup screen comes over the pump screen in Android's order: the pump screen
        // pauses, the new one starts and resumes, then the pump screen stops.
        pump.pause();
        org.robolectric.android.controller.ActivityController<AquaProInitialActivity> initial = org.robolectric.Robolectric.buildActivity(AquaProInitialActivity.class, next).setup();
        pump.stop();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A screen in front for a moment, such as a system dialog, pauses it without stopping it.
        initial.pause().resume();
        // rb_timer picks the timer setup. The save is checked through a_m_set's seventh
        // space-separated field, index 6, which must be "3".
        press(initial.get().findViewById(R.id.rb_timer));
        initial.get().findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertEquals("3", output(OLDER, "pump", "101").get("a_m_set").getAsString().split(" ")[6]);
    }

    @Test
    public void scheduleButtonOfAControllerWhoseDataDidNotComeOpensNothing() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow(MAC);
        row.setMac("24A16B00FFFF");
        AquaProActivity main = open(AquaProActivity.class, new Intent().putExtra("ControllerList", row));
        waitFor(() -> dialogText().startsWith("An error occurred!") || dialogText().startsWith("Data exception!"));
        // The error dialog closes before the schedule button is tried.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        main.findViewById(R.id.btn_profile).performClick();
        org.junit.Assert.assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tenSecondReportsAskedForAgainAfterAnotherScreen() throws Exception {
        // Built through ActivityController so the test can pause, stop, restart and resume it.
        org.robolectric.android.controller.ActivityController<AquaProActivity> main = org.robolectric.Robolectric.buildActivity(AquaProActivity.class, new Intent().putExtra("ControllerList", controllerRow(MAC))).setup();
        waitFor(() -> count(main.get(), R.id.recycler_parameter) > 0 && count(main.get(), R.id.recycler_view_pump) > 0);
        settle();
        // The report intervals asked for this controller, as the app sends them to the cloud.
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.cylevan.trolmasterapp.TestAccounts.watchingPosts("/appapi_AQUAXPRO_IO_Function", body -> {
            JsonObject sent = body.getAsJsonObject("cloudCommand");
            // Only posts for this MAC that carry update_seconds are kept, in the order sent.
            if (MAC.equals(sent.get("mac").getAsString()) && sent.has("update_seconds")) asked.add(sent.get("update_seconds").getAsString());
        }, () -> {
            // The alarm screen comes over it and is closed again.
            main.pause().stop();
            // Stopping the screen sends one interval request.
            waitFor(() -> asked.size() == 1);
            main.restart().resume();
            // Coming back sends at least one more.
            waitFor(() -> asked.size() > 1);
        });
        // Stopping asks for 360-second reports, and coming back asks again for 10-second ones.
        assertEquals(java.util.Arrays.asList("360", "10"), asked.subList(0, 2));
    }

    @Test
    public void flowMeterHistoryShownAgainKeepsTheCheckedPeriod() throws Exception {
        AquaProActivity main = main(controllerRow(MAC));
        main.findViewById(R.id.rb_flow).performClick();
        row(main.findViewById(R.id.recycler_parameter), 0).findViewById(R.id.ib_history).performClick();
        org.robolectric.android.controller.ActivityController<AquaProFlowMeterHistoryActivity> history = org.robolectric.Robolectric.buildActivity(AquaProFlowMeterHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Chart<?> chart = history.get().findViewById(R.id.line_chart);
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        int day = chart.getData().getEntryCount();
        history.get().findViewById(R.id.rb_month).performClick();
        waitFor(() -> chart.getData().getEntryCount() > 0 && chart.getData().getEntryCount() != day && !ShadowDialog.getLatestDialog().isShowing());
        // Point count of the month period, checked again after the screen is stopped and
        // restarted.
        int month = chart.getData().getEntryCount();
        // Away to another app and back: the screen stops and starts again.
        history.pause().stop().restart().resume();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The month period is still checked after the restart.
        assertTrue(((RadioButton) history.get().findViewById(R.id.rb_month)).isChecked());
        // The reload ends at this moment, so the points filled in at the range's ends may differ
        // by one or two from the earlier month load; the count is the month's, not the hour's.
        int again = chart.getData().getEntryCount();
        // The count must be nearer the month's than the day's. For example, with month 720, day 36
        // and again 719, the gap of 1 is below 683.
        assertTrue(again + " points", Math.abs(again - month) < Math.abs(again - day));
    }

    @Test
    public void reservoirRoomOfAControllerWithNoReservoirAlarmLimitsShowsItsReadings() throws Exception {
        // The room still loads when both reservoir alarm limits are stored as "empty".
        AquaProRoomActivity room = reservoirRoom("re_ph_alm", "empty", "re_temp_alm", "empty");
        View reservoir = row(room.findViewById(R.id.recycler_sensor), 0);
        assertEquals("Reservoir 1", text(reservoir, R.id.tv_title));
        // The temperature value 802 is divided by 10 to one decimal, shown as 80.2.
        assertEquals(String.format(Locale.CHINA, "%.1f", 802 / 10f), text(reservoir, R.id.tv_number_temp));
    }

    @Test
    public void aReservoirTappedInItsRoomOpensNothing() throws Exception {
        AquaProRoomActivity room = reservoirRoom();
        // Tapping the reservoir's data area inside its room must start no screen.
        row(room.findViewById(R.id.recycler_sensor), 0).findViewById(R.id.ll_data).performClick();
        org.junit.Assert.assertNull(shadowOf(room).getNextStartedActivity());
    }
}
