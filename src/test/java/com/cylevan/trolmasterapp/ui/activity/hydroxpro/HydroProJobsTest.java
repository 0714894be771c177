/*
 * Exercises the Hydro-X Pro screens under Robolectric against the CloudServer's seed controller,
 * signing up a new user before each test and restarting the server from its seed after it. Most
 * checks go through cloud(), which sends a LambdaUtils call with the controller's MAC and extra
 * key-value pairs, waits for the callback and parses the answer. Assertions therefore read the
 * server's current documents, not state the screen holds. Screens are opened with open(), which
 * waits until any loading dialog has closed or shows its reply text, and dialogText() waits for
 * that text. Device screens are reached through the device list with deviceScreen() or built from
 * the extras withMac() assembles. Several tests first write a document through
 * pro_hydro_data_from_device and then check what an untouched or edited save leaves in it.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.ui.activity.ScreenSteps;
import com.cylevan.trolmasterapp.ui.activity.hydroplus.HydroPlusParameterVPDActivity;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.google.gson.reflect.TypeToken;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;

import cloudstub.CloudServer;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BiConsumer;

/** The Hydro-X Pro jobs through the family's screens, against the cloud stand-in's seed controller. */
@RunWith(RobolectricTestRunner.class)
public class HydroProJobsTest {
    /**
     * The seed controller's MAC. Every cloud() call and controller() lookup uses it, while several
     * tests put a different mac into the intent to make a screen's load fail.
     */
    private static final String MAC = "24A16B0000A2";

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so cloud() calls and the controller list below are made for a
        // newly signed-up user.
        TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "pro");
    }

    /** Each test leaves the stand-in's documents as the seed has them. */
    @After
    public void reseed() throws Exception {
        CloudServer.stop();
        CloudServer.start();
    }

    // ---- helpers ----

    /** A cloud call through the app's LambdaUtils, answered as the screens get it. */
    private static JsonElement cloud(BiConsumer<HashMap<String, Object>, AsyncTaskCallBack> call, Object... keyValues) {
        // The mac entry is put first, so a "mac" pair in keyValues replaces it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // Pairs are read as key then value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a non-String key throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        String[] out = new String[1];
        // The one-element array lets the callback write a result that the wait condition reads; a
        // null answer keeps the wait going.
        call.accept(map, result -> out[0] = result);
        TestAccounts.waitFor(() -> out[0] != null);
        return JsonParser.parseString(out[0]);
    }

    private static JsonObject device(String pos) {
        // The device list is an array of objects. The first one whose devicePos text matches is
        // returned.
        for (JsonElement e : cloud(LambdaUtils.getInstance()::pro_hydro_get_extern_device).getAsJsonArray()) {
            if (pos.equals(e.getAsJsonObject().get("devicePos").getAsString())) return e.getAsJsonObject();
        }
        // Returning null makes a caller's .get(...) throw NullPointerException when the position
        // does not exist.
        return null;
    }

    private static HydroProJsonBean detail() {
        return new Gson().fromJson(cloud(LambdaUtils.getInstance()::pro_hydro_get_device_detail), HydroProJsonBean.class);
    }

    /**
     * True once the latest dialog has a visible tip with some text. That is how the loading dialog
     * looks after a reply or an error has been written into it.
     */
    private static boolean told() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tip = d == null ? null : d.findViewById(R.id.tipTextView);
        return tip != null && tip.isShown() && tip.getText().length() > 0;
    }

    /** The text the loading dialog shows once the device's reply (or an error) reached the screen. */
    private static String dialogText() {
        TestAccounts.waitFor(HydroProJobsTest::told);
        // Re-reads the latest dialog after waiting, so the text belongs to the dialog that
        // satisfied told().
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString();
    }

    private static JsonObject general() {
        return cloud(LambdaUtils.getInstance()::pro_hydro_get_general_setting).getAsJsonObject();
    }

    private static ControllerListJsonBean.ItemsDTO controller() {
        String[] out = new String[1];
        // The null is cast so the call resolves to the overload taking a String user. Rows are
        // matched by MAC, not by model.
        LambdaUtils.getInstance().pro_share_manager_device_app((String) null, result -> out[0] = result);
        TestAccounts.waitFor(() -> out[0] != null);
        for (ControllerListJsonBean.ItemsDTO item : new Gson().fromJson(out[0], ControllerListJsonBean.class).getItems()) {
            if (MAC.equals(item.getMac())) return item;
        }
        return null;
    }

    private static void tap(CompoundButton button) {
        // Holds the pressed state around the click, so a listener that checks isPressed() sees the
        // change as a user's tap.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // A screen loading its data keeps the user out until the answer (or an error) is shown.
        TestAccounts.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing() || told());
        return a;
    }

    private static Intent next(Activity from) {
        // Returns null when nothing was started, which
        // mediumSensorHistoryWithoutSensorsOpensNothing relies on.
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent withMac() {
        // Fetches the detail on every call, so each use costs a round trip. Callers replace mac or
        // tp_unit afterwards, because putExtra with the same key overwrites it.
        HydroProJsonBean d = detail();
        return new Intent().putExtra("mac", MAC).putExtra("zone", d.getTp()).putExtra("zone_lp", d.getLp()).putExtra("tp_unit", "F").putExtra("isController", true).putExtra("isConnect", true);
    }

    // ---- jobs ----

    @Test
    public void readingsShownOnTheMainScreen() throws Exception {
        // Opens the main screen with the list row that carries this MAC, as the controller list
        // would pass it.
        HydroProActivity screen = open(HydroProActivity.class, new Intent().putExtra("ControllerList", controller()));
        TextView temp = screen.findViewById(R.id.tv_temp_number);
        // The first reading shown marks the end of loading; the others are compared after it
        // without waiting again.
        TestAccounts.waitFor(() -> "79.5".equals(temp.getText().toString()));
        assertEquals("22.4", ((TextView) screen.findViewById(R.id.tv_humid_number)).getText().toString());
        assertEquals("514", ((TextView) screen.findViewById(R.id.tv_co2_number)).getText().toString());
        assertEquals("2.67", ((TextView) screen.findViewById(R.id.tv_vpd_number)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_week)).getText().toString());
        screen.findViewById(R.id.rb_manual).performClick();
        RecyclerView devices = screen.findViewById(R.id.recycler_device);
        // The manual tab lists seven devices from the seed.
        TestAccounts.waitFor(() -> devices.getAdapter().getItemCount() == 7);
        screen.findViewById(R.id.ib_alarm).performClick();
        assertEquals(HydroProAlarmActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void deviceSettingIsSentAndTheReplyShown() throws Exception {
        // Keeps the ActivityController so the list can be paused and resumed around the socket
        // screen, like a screen left in the background.
        ActivityController<HydroProDeviceSettingActivity> listed = Robolectric.buildActivity(HydroProDeviceSettingActivity.class, withMac()).setup();
        HydroProDeviceSettingActivity list = listed.get();
        RecyclerView recycler = list.findViewById(R.id.recycler_device);
        TestAccounts.waitFor(() -> recycler.getAdapter().getItemCount() == 8);
        // Measuring and laying the list out at 1000 by 2000 makes it create the row holders that
        // are tapped below.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // List positions are 0-based and device positions 1-based, so row 0 is devicePos "1", the
        // socket screen for "Heater".
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent socket = next(list);
        assertEquals(HydroProDeviceSettingSocketActivity.class.getName(), socket.getComponent().getClassName());

        listed.pause();
        HydroProDeviceSettingSocketActivity screen = open(HydroProDeviceSettingSocketActivity.class, socket);
        assertEquals("Heater", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        ((RadioButton) screen.findViewById(R.id.rb_night)).setChecked(true);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        // Choosing night mode is expected to store "2" in day_night for devicePos 1.
        assertEquals("2", device("1").get("day_night").getAsString());
        listed.resume();

        // Row 4 is devicePos "5". This row opens a rename popup rather than a screen, and the
        // popup's name is saved as deviceName.
        recycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_name)).setText("Lift A");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("Lift A", device("5").get("deviceName").getAsString());
    }

    /** Opens the device list and taps the row at position, as the user reaches a device's screen. */
    private static Intent deviceScreen(Intent list, int position) {
        // Waits for all eight rows before laying out, so the tapped position has a holder.
        HydroProDeviceSettingActivity screen = open(HydroProDeviceSettingActivity.class, list);
        RecyclerView recycler = screen.findViewById(R.id.recycler_device);
        TestAccounts.waitFor(() -> recycler.getAdapter().getItemCount() == 8);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(screen);
    }

    @Test
    public void celsiusDeviceSavedUntouchedKeepsItsDeadband() throws Exception {
        // Writes a deadband of 100 into devicePos 2 through the same edit call the device uses,
        // and checks it is stored before any screen opens.
        HashMap<String, Object> edit = new HashMap<>();
        edit.put("mac", MAC);
        edit.put("externDeviceOperation", "edit");
        edit.put("devicePos", "2");
        edit.put("deadband_temp", "100");
        String[] out = new String[1];
        LambdaUtils.getInstance().pro_hydro_data_from_device(edit, result -> out[0] = result);
        TestAccounts.waitFor(() -> out[0] != null);
        assertEquals("100", device("2").get("deadband_temp").getAsString());

        // Row 1 opens devicePos 2's screen in Celsius. Saving without touching anything must send
        // the deadband back unchanged as 100.
        HydroProDeviceSettingAutoActivity screen = open(HydroProDeviceSettingAutoActivity.class, deviceScreen(withMac().putExtra("tp_unit", "C"), 1));
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("100", device("2").get("deadband_temp").getAsString());
    }

    @Test
    public void celsiusFanSavedUntouchedKeepsItsDeadband() throws Exception {
        HashMap<String, Object> edit = new HashMap<>();
        edit.put("mac", MAC);
        edit.put("externDeviceOperation", "edit");
        edit.put("devicePos", "3");
        edit.put("deadband_temp", "100");
        String[] out = new String[1];
        LambdaUtils.getInstance().pro_hydro_data_from_device(edit, result -> out[0] = result);
        TestAccounts.waitFor(() -> out[0] != null);

        // The fan screen also takes the controller's version from the list row. Row 2 is devicePos
        // 3.
        HydroProDeviceSettingFanActivity screen = open(HydroProDeviceSettingFanActivity.class, deviceScreen(withMac().putExtra("tp_unit", "C").putExtra("version", controller().getVersion()), 2));
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("100", device("3").get("deadband_temp").getAsString());
    }

    @Test
    public void socketScheduleEntryWithOnlyItsTimeIsShownAndSwitchedOn() throws Exception {
        HashMap<String, Object> edit = new HashMap<>();
        edit.put("mac", MAC);
        edit.put("externDeviceOperation", "edit");
        edit.put("devicePos", "1");
        // A schedule entry holding only a start time, with no other fields.
        edit.put("schedule_set", "08:00");
        String[] out = new String[1];
        LambdaUtils.getInstance().pro_hydro_data_from_device(edit, result -> out[0] = result);
        TestAccounts.waitFor(() -> out[0] != null);

        HydroProDeviceSettingSocketActivity screen = open(HydroProDeviceSettingSocketActivity.class, deviceScreen(withMac(), 0));
        RecyclerView schedule = screen.findViewById(R.id.recycler_schedule);
        schedule.measure(0, 0);
        schedule.layout(0, 0, 1000, 2000);
        // Turning the first entry's switch on and saving is expected to store the full form "08:00
        // 00:00:00 1".
        schedule.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_on_off).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("08:00 00:00:00 1", device("1").get("schedule_set").getAsString());
    }

    @Test
    public void unchangedVfdSettingSendsNothing() throws Exception {
        HydroProDeviceSettingVFDActivity screen = open(HydroProDeviceSettingVFDActivity.class, deviceScreen(withMac(), 6));
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        // Row 6 is devicePos 7. After an untouched save its sensor field must still read "0".
        assertEquals("0", device("7").get("sensor").getAsString());
    }

    @Test
    public void alarmsAreListedAndFiltered() throws Exception {
        HydroProAlarmActivity screen = open(HydroProAlarmActivity.class, new Intent().putExtra("HydroProJsonBean", detail())
                .putExtra("IsController", true).putExtra("isConnect", true));
        RecyclerView recycler = screen.findViewById(R.id.recycler_alarm);
        // The seed gives 99 alarms; filter entry 3 narrows the list to 26.
        TestAccounts.waitFor(() -> recycler.getAdapter().getItemCount() == 99);
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(3);
        TestAccounts.waitFor(() -> recycler.getAdapter().getItemCount() == 26);
    }

    @Test
    public void alarmLimitIsSentWithinItsRange() throws Exception {
        HydroProAlarmSettingActivity screen = open(HydroProAlarmSettingActivity.class, new Intent().putExtra("HydroProJsonBean", detail())
                .putExtra("IsController", true).putExtra("isConnected", true));
        WheelView min = screen.findViewById(R.id.wv_day_co2_min), max = screen.findViewById(R.id.wv_day_co2_max);
        // 350 is the seed's CO2 minimum. Spinning before it loads would have the loaded value
        // overwrite the spin.
        TestAccounts.waitFor(() -> "350".equals(min.getSelectedText()));
        ScreenSteps.spin(min, "1500");
        ScreenSteps.spin(max, "1000");
        // With the minimum at 1500, a maximum spun to 1000 is expected to read 1600. Those two
        // values are what the save sends.
        assertEquals("1600", max.getSelectedText());
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("1500", general().get("d_iCO2Min").getAsString());
        assertEquals("1600", general().get("d_iCO2Max").getAsString());
    }

    @Test
    public void alarmLimitLeftBeforeGoingAwayIsNotSentOnReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<HydroProAlarmSettingActivity> screen = Robolectric.buildActivity(HydroProAlarmSettingActivity.class,
                new Intent().putExtra("HydroProJsonBean", detail()).putExtra("IsController", true).putExtra("isConnected", true)).setup();
        WheelView min = screen.get().findViewById(R.id.wv_day_co2_min), max = screen.get().findViewById(R.id.wv_day_co2_max);
        TestAccounts.waitFor(() -> "350".equals(min.getSelectedText()));
        ScreenSteps.spin(min, "1500");
        // Leaves and returns to the screen. The minimum reads 350 again, so the unsaved 1500 was
        // discarded.
        screen.pause().stop();
        screen.restart().resume();
        TestAccounts.waitFor(() -> "350".equals(min.getSelectedText()));
        ScreenSteps.spin(max, "1700");
        screen.get().findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        // Only the maximum spun after returning is stored, while the minimum keeps the seed's 350.
        assertEquals("350", general().get("d_iCO2Min").getAsString());
        assertEquals("1700", general().get("d_iCO2Max").getAsString());
    }

    @Test
    public void temperatureUnitIsSet() throws Exception {
        HydroProSettingActivity screen = open(HydroProSettingActivity.class, new Intent().putExtra("HydroProJsonBean", detail())
                .putExtra("ControllerList", controller()).putExtra("IsController", true).putExtra("isConnect", true));
        ((RadioButton) screen.findViewById(R.id.rb_temp_c)).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("C", detail().getTp_t());
    }

    @Test
    public void advancedModeIsSwitched() throws Exception {
        HydroProAdvanceSettingActivity screen = open(HydroProAdvanceSettingActivity.class, withMac());
        SwitchCompat cloud = screen.findViewById(R.id.switch_cloud);
        // Uses tap(), so the switch sees a pressed click. Success is expected without a save
        // button, and cloud_on becomes "1".
        tap(cloud);
        assertEquals("Success", dialogText());
        assertEquals("1", general().get("cloud_on").getAsString());
    }

    @Test
    public void presetIsAddedByName() throws Exception {
        HydroProCalendarPresetActivity screen = open(HydroProCalendarPresetActivity.class, withMac().putExtra("unit", "F"));
        RecyclerView recycler = screen.findViewById(R.id.recycler_data);
        // The seed has one preset. The new one is fetched back under templateId "preset2".
        TestAccounts.waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.ib_add).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_name)).setText("Flower Week");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        assertEquals("Success", dialogText());
        JsonArray presets = cloud(LambdaUtils.getInstance()::pro_hydro_get_templates, "templateId", "preset2").getAsJsonArray();
        assertEquals("Flower Week", presets.get(0).getAsJsonObject().get("templateName").getAsString());
    }

    @Test
    public void reminderIsAddedAndDeleted() throws Exception {
        // calendarBean carries the day the new reminder is set on.
        Intent add = new Intent().putExtra("mac", MAC).putExtra("calendarBean", "2026-02-10");
        HydroProRemindSetActivity screen = open(HydroProRemindSetActivity.class, add);
        ((EditText) screen.findViewById(R.id.et_title)).setText("Flush");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        JsonArray reminders = cloud(LambdaUtils.getInstance()::pro_hydro_get_reminder).getAsJsonArray();
        // The seed's reminder plus the new one makes two.
        assertEquals(2, reminders.size());

        ArrayList<HydroProReminderJsonBean> list = new Gson().fromJson(reminders, new TypeToken<ArrayList<HydroProReminderJsonBean>>() {}.getType());
        // Position 1 of the fetched list is expected to be "Flush", the reminder just added.
        // Deleting it leaves one.
        HydroProRemindSetActivity edit = open(HydroProRemindSetActivity.class, new Intent().putExtra("mac", MAC).putExtra("data", list).putExtra("position", 1));
        assertEquals("Flush", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        edit.findViewById(R.id.ib_delete).performClick();
        assertEquals("Success", dialogText());
        assertEquals(1, cloud(LambdaUtils.getInstance()::pro_hydro_get_reminder).getAsJsonArray().size());
    }

    @Test
    public void reminderCalendarCellReusedForAPaddingDayShowsNoMarkerOrHighlight() throws Exception {
        String today = TimeUtil.getStringDateShort();
        // Creates a reminder named "Flush" for today through the device edit call, so today's grid
        // cell shows it.
        cloud(LambdaUtils.getInstance()::pro_hydro_data_from_device, "reminderOperation", "edit", "reminder_type", "reminder",
                "reminder_starts", today + " 09:00", "reminder_ends", today + " 10:00", "reminder_name", "Flush", "reminder_event", "");
        HydroProReminderActivity screen = open(HydroProReminderActivity.class, new Intent().putExtra("Mac", MAC));
        RecyclerView grid = screen.findViewById(R.id.list_date);
        RecyclerView.Adapter days = grid.getAdapter();
        // one cell as the grid reuses it: today's day, marked and highlighted, then the last (padding) day
        RecyclerView.ViewHolder cell = days.createViewHolder(grid, 0);
        TextView status = cell.itemView.findViewById(R.id.tv_status);
        // Binds positions from 0 until the cell shows "Flush". The loop has no upper bound, so
        // today must be one of the grid's days.
        for (int at = 0; !"Flush".equals(status.getText().toString()); at++) days.bindViewHolder(cell, at);
        days.bindViewHolder(cell, days.getItemCount() - 1);
        assertTrue(status.getVisibility() != android.view.View.VISIBLE);
        // After rebinding to the last day, the marker must be hidden and the background back to
        // color_212121.
        assertEquals(screen.getColor(R.color.color_212121), ((android.graphics.drawable.ColorDrawable) cell.itemView.getBackground()).getColor());
    }

    @Test
    public void solutionIsCalendaredForItsTemplateDays() throws Exception {
        HydroProCalendarSetActivity screen = open(HydroProCalendarSetActivity.class, new Intent().putExtra("mac", MAC).putExtra("calendarBean", "2026-03-01"));
        ((RadioButton) screen.findViewById(R.id.rb_solution)).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        JsonObject entry = null;
        for (JsonElement e : cloud(LambdaUtils.getInstance()::pro_hydro_get_calendar).getAsJsonArray()) {
            // Picks the calendar entry starting at 2026-03-01 08:00. If none matches, entry stays
            // null and the next line throws.
            if ("2026-03-01 08:00".equals(e.getAsJsonObject().get("calendar_starts").getAsString())) entry = e.getAsJsonObject();
        }
        assertEquals("solution1", entry.get("calendar_event").getAsString());
        // The solution runs to 07:59 on 2026-03-15, one minute short of fourteen days after its
        // start.
        assertEquals("2026-03-15 07:59", entry.get("calendar_ends").getAsString());
    }

    @Test
    public void co2CurveIsSent() throws Exception {
        HydroProCO2Activity screen = open(HydroProCO2Activity.class, withMac());
        WheelView setpoint = screen.findViewById(R.id.wv_setpoint);
        // Waits for the seed's 400 to load, then spins to 500. Only the start of the saved points
        // string is compared.
        TestAccounts.waitFor(() -> "400".equals(setpoint.getSelectedText()));
        ScreenSteps.spin(setpoint, "500");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        String points = cloud(LambdaUtils.getInstance()::pro_hydro_get_utility_setting, "utility", "co2+above+current")
                .getAsJsonObject().get("points").getAsString();
        assertTrue(points, points.startsWith("107000500-"));
    }

    /** The pixel of a chart value as the chart draws it (x in minutes, y between minY and maxY). */
    private static float[] pixel(android.view.View chart, float x, float y, int minY, int maxY) {
        // The chart area excludes padding. x spans 5% to 95% of the width over 1440 minutes, and y
        // spans 85% of the height below a 7.5% top margin.
        float w = chart.getWidth() - chart.getPaddingLeft() - chart.getPaddingRight(), h = chart.getHeight() - chart.getPaddingTop() - chart.getPaddingBottom();
        // For x = 420 (07:00): 0.05w + 420/1440 × 0.9w = 0.3125w. For y = 55 on 0..100: 0.075h +
        // 0.85h − 0.55 × 0.85h = 0.4575h.
        return new float[]{w * 0.05f + x / 1440 * w * 0.9f, h * 0.075f + h * 0.85f - (y - minY) / (maxY - minY) * h * 0.85f};
    }

    private static void finger(android.view.View v, int action, float x, float y) {
        // Down and event times are the same, since the chart only needs each event's position and
        // action.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void humidityPointDraggedSlowlyUpIsRaisedAndSent() throws Exception {
        HydroProHumidActivity screen = open(HydroProHumidActivity.class, withMac());
        WheelView setpoint = screen.findViewById(R.id.wv_setpoint);
        // The seed's humidity setpoint of 55 sits at 07:00, where the drag starts.
        TestAccounts.waitFor(() -> "55".equals(setpoint.getSelectedText()));
        android.view.View chart = screen.findViewById(R.id.slide_y_chart_view);
        float[] at = pixel(chart, 7 * 60, 55, 0, 100);
        finger(chart, android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        // one pixel a move, as a slow finger on a phone's screen
        for (int i = 1; i <= 30; i++) finger(chart, android.view.MotionEvent.ACTION_MOVE, at[0], at[1] - i);
        finger(chart, android.view.MotionEvent.ACTION_UP, at[0], at[1] - 30);
        String level = setpoint.getSelectedText();
        assertTrue(level, Integer.parseInt(level) > 55);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        String points = cloud(LambdaUtils.getInstance()::pro_hydro_get_utility_setting, "utility", "humid+above+current")
                .getAsJsonObject().get("points").getAsString();
        // The expected prefix embeds the level the wheel shows: a level of 60 gives "107000600-".
        assertTrue(points, points.startsWith("107000" + level + "0-"));
    }

    @Test
    public void dliCurveWithItsLastPointDeletedShowsTheTotalOfTheOtherPoints() throws Exception {
        HydroProControlDLIActivity screen = open(HydroProControlDLIActivity.class, withMac());
        TextView moles = screen.findViewById(R.id.tv_moles);
        // The seed's total: ramps 07:00–08:00 and 19:00–20:00 give 0.5 × 1000 × 3600 s = 1.8 each,
        // and the level from 08:00 to 19:00 gives 1000 × 39600 s = 39.6, for 1.8 + 39.6 + 1.8 =
        // 43.20.
        TestAccounts.waitFor(() -> "43.20".equals(moles.getText().toString()));
        ((CompoundButton) screen.findViewById(R.id.cb_delete)).setChecked(true);
        android.view.View chart = screen.findViewById(R.id.slide_y_chart_view);
        // the seed's curve: 07:00 0, 08:00 1000, 19:00 1000, 20:00 0; the 20:00 point is taken out
        float[] at = pixel(chart, 20 * 60, 0, 0, 100);
        finger(chart, android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        finger(chart, android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        // from 19:00 at 1000 down to 07:00 at 0, then up to 1000 at 08:00 and level to 19:00
        assertEquals("63.00", moles.getText().toString());
    }

    @Test
    public void dliSaveAfterAFailedLoadDoesNotCrash() throws Exception {
        // The mac extra replaces withMac's, so the screen's load gets an error answer.
        HydroProControlDLIActivity screen = open(HydroProControlDLIActivity.class, withMac().putExtra("mac", "0000000000FF"));
        assertEquals("An error occurred!\nPlease try again", dialogText());
        screen.findViewById(R.id.btn_save).performClick();
        // Saving after the failed load must show the same error without throwing.
        assertEquals("An error occurred!\nPlease try again", dialogText());
    }

    @Test
    public void lightLineThatFailedToLoadIsNotSaved() throws Exception {
        HydroProLightActivity screen = open(HydroProLightActivity.class, withMac().putExtra("mac", "0000000000FF").putExtra("line", "line1"));
        assertEquals("An error occurred!\nPlease try again", dialogText());
        screen.findViewById(R.id.btn_save).performClick();
        // The screen must stay open, as no data was loaded to save.
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void advancedRowOpensWhenTheSettingsFailedToLoad() throws Exception {
        HydroProAdvanceActivity menu = open(HydroProAdvanceActivity.class, withMac().putExtra("mac", "0000000000FF"));
        assertEquals("An error occurred!\nPlease try again", dialogText());
        menu.findViewById(R.id.ll_temp).performClick();
        // The temperature row must still open its screen after the menu's settings failed to load.
        assertEquals(HydroProTempActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void mediumSensorsAndZonesShowTheReadings() throws Exception {
        HydroProParameterMediumSensorActivity sensors = open(HydroProParameterMediumSensorActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", detail()));
        RecyclerView recycler = sensors.findViewById(R.id.recycler_sensor);
        // The seed reading lists five medium sensors. Their history screen is then opened from the
        // intent the history button starts.
        assertEquals(5, recycler.getAdapter().getItemCount());
        sensors.findViewById(R.id.btn_history).performClick();
        HydroProParameterMediumSensorHistoryActivity history = open(HydroProParameterMediumSensorHistoryActivity.class, next(sensors));

        HydroProZoneActivity zones = open(HydroProZoneActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", detail()).putExtra("DefItem", 3));
        RecyclerView zoneList = zones.findViewById(R.id.recycler_zone);
        assertEquals(2, zoneList.getAdapter().getItemCount());
        zoneList.measure(0, 0);
        zoneList.layout(0, 0, 1000, 2000);
        zoneList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent vpd = next(zones);
        assertEquals("1:2.69", vpd.getStringExtra("vpd"));
        assertEquals("1:21.7", vpd.getStringExtra("humid"));
        open(HydroPlusParameterVPDActivity.class, vpd);
    }

    @Test
    public void initialSetupDrawsTheDayAndNightCurve() throws Exception {
        HydroProTempActivity screen = open(HydroProTempActivity.class, withMac());
        WheelView setpoint = screen.findViewById(R.id.wv_setpoint);
        // Waits for the seed's 75 before opening the initial-setup dialog.
        TestAccounts.waitFor(() -> "75".equals(setpoint.getSelectedText()));
        screen.findViewById(R.id.ib_setting).performClick();
        Dialog initial = ShadowDialog.getLatestDialog();
        WheelView time = initial.findViewById(R.id.wv_time);
        ScreenSteps.spin(initial.findViewById(R.id.wv_start_at_hour_night), "08");
        ScreenSteps.spin(initial.findViewById(R.id.wv_start_at_min_night), "20");
        ScreenSteps.spin(time, "30");
        // With night starting at 08:20, the time wheel spun to 30 is expected to read 10. Night
        // start is then set back to 20:00 before initialising.
        assertEquals("10", time.getSelectedText());
        ScreenSteps.spin(initial.findViewById(R.id.wv_start_at_hour_night), "20");
        ScreenSteps.spin(initial.findViewById(R.id.wv_start_at_min_night), "00");
        initial.findViewById(R.id.btn_initialise).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        // The whole points string produced by the initialised curve is compared exactly.
        assertEquals("108000770-208100820-319500820-420000770", cloud(LambdaUtils.getInstance()::pro_hydro_get_utility_setting,
                "utility", "temper+above+current").getAsJsonObject().get("points").getAsString());
    }

    @Test
    public void errorsAndRefusalsSendNothing() throws Exception {
        // Each part of this test opens a screen with a refused or failing input and checks that
        // the server's document is unchanged.
        Intent unknown = withMac().putExtra("mac", "0000000000FF");
        open(HydroProDeviceSettingActivity.class, unknown);
        assertEquals("An error occurred!\nPlease try again", dialogText());

        HydroProSettingActivity offline = open(HydroProSettingActivity.class, new Intent().putExtra("HydroProJsonBean", detail())
                .putExtra("ControllerList", controller()).putExtra("IsController", true).putExtra("isConnect", false));
        ((RadioButton) offline.findViewById(R.id.rb_temp_c)).performClick();
        offline.findViewById(R.id.btn_save).performClick();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals("F", detail().getTp_t());

        HydroProRemindSetActivity untitled = open(HydroProRemindSetActivity.class, new Intent().putExtra("mac", MAC).putExtra("calendarBean", "2026-02-11"));
        // Saving without a title shows "Please Input Title" instead of sending.
        untitled.findViewById(R.id.btn_save).performClick();
        assertEquals("Please Input Title", ShadowToast.getTextOfLatestToast());

        HydroProCalendarPresetActivity presets = open(HydroProCalendarPresetActivity.class, withMac().putExtra("unit", "F"));
        presets.findViewById(R.id.ib_add).performClick();
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        // Idles so any request from the empty-name save would have run. The reminder and template
        // counts below stay at 1 and 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cloud(LambdaUtils.getInstance()::pro_hydro_get_reminder).getAsJsonArray().size());
        assertEquals(2, cloud(LambdaUtils.getInstance()::pro_hydro_get_templates, "templateId", "all").getAsJsonArray().size());
    }

    @Test
    public void liftingEntryIsAddedAfterAFailedLoad() throws Exception {
        // After the failed load, adding an entry must still leave one row in the list.
        HydroProAutoLiftingActivity screen = open(HydroProAutoLiftingActivity.class, withMac().putExtra("mac", "0000000000FF"));
        assertEquals("An error occurred!\nPlease try again", dialogText());
        screen.findViewById(R.id.ib_add).performClick();
        popup().getContentView().findViewById(R.id.btn_save).performClick();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_data)).getAdapter().getItemCount());
    }

    @Test
    public void historyDrawsTheRecordsOfThePeriod() throws Exception {
        HydroProHistoryActivity screen = open(HydroProHistoryActivity.class, new Intent().putExtra("HydroProJsonBean", detail()));
        ((RadioButton) screen.findViewById(R.id.rb_week)).setChecked(true);
        LineChart chart = screen.findViewById(R.id.line_chart);
        TestAccounts.waitFor(() -> chart.getLineData() != null && chart.getLineData().getDataSetCount() == 8);
        assertTrue(((com.github.mikephil.charting.data.LineDataSet) chart.getLineData().getDataSetByIndex(0)).getEntryCount() >= 12);
    }

    @Test
    public void zoneIsChosenAfterAPeriodWithoutRecords() throws Exception {
        HydroProZoneActivity zones = open(HydroProZoneActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", detail()).putExtra("DefItem", 0));
        zones.findViewById(R.id.btn_history).performClick();
        HydroProZoneHistoryActivity history = open(HydroProZoneHistoryActivity.class, next(zones));
        ((RadioButton) history.findViewById(R.id.rb_hour)).setChecked(true);
        LineChart chart = history.findViewById(R.id.line_chart);
        TestAccounts.waitFor(() -> chart.getLineData() != null && chart.getLineData().getDataSetCount() == 2);
        history.findViewById(R.id.btn_date).performClick();
        ((HydroDatePickerHistoryPopuWindow) popup()).onConfirmClickListener.onConfirmClick(TimeUtil.timeToStamp("2020-4-12 00:00:00"));
        TestAccounts.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((Spinner) history.findViewById(R.id.spinner)).setSelection(1);
        // After choosing another zone in the spinner, the chart must be empty, not keep the
        // previous zone's sets.
        ScreenSteps.settle();
        assertEquals(0, chart.getLineData().getDataSetCount());
    }

    @Test
    public void zoneScreenShowsTheMediumTabWhenTapped() throws Exception {
        HydroProZoneActivity zones = open(HydroProZoneActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", detail()).putExtra("DefItem", 0));
        RecyclerView tabs = zones.findViewById(R.id.recycler_parameter);
        // Scrolls and lays out so tab 5 has a holder. After the click and an idle, layout is
        // repeated to get the rebound holder before reading its values.
        tabs.scrollToPosition(5);
        tabs.requestLayout();
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 400);
        tabs.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.requestLayout();
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 400);
        android.view.View medium = tabs.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("0.2", ((TextView) medium.findViewById(R.id.tv_moist)).getText().toString());
        assertEquals("83.1", ((TextView) medium.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void mediumSensorWithEcButNoTemperatureIsListed() throws Exception {
        HydroProJsonBean reading = detail();
        // Replaces the EC and medium-temperature strings of the fetched reading before the screen
        // gets it.
        reading.setCt_medium_ec("0.00 1:1.20 ");
        reading.setCt_medium_tp("83.1 ");
        HydroProParameterMediumSensorActivity sensors = open(HydroProParameterMediumSensorActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", reading));
        RecyclerView recycler = sensors.findViewById(R.id.recycler_sensor);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        android.view.View first = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sensor 1", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("600", ((TextView) first.findViewById(R.id.tv_ec)).getText().toString());
        // The first sensor is listed with EC "600", while its temperature shows "----".
        assertEquals("----", ((TextView) first.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void mediumSensorHistoryWithoutSensorsOpensNothing() throws Exception {
        HydroProJsonBean reading = detail();
        // This moisture string yields no sensor rows, and the history button then starts nothing.
        reading.setMst("0.0 ");
        HydroProParameterMediumSensorActivity sensors = open(HydroProParameterMediumSensorActivity.class,
                new Intent().putExtra("mac", MAC).putExtra("HydroProJsonBean", reading));
        assertEquals(0, ((RecyclerView) sensors.findViewById(R.id.recycler_sensor)).getAdapter().getItemCount());
        sensors.findViewById(R.id.btn_history).performClick();
        assertEquals(null, next(sensors));
    }

    @Test
    public void smokeDevicesSelectedAllBeforeALeaveAreSentAsShown() throws Exception {
        // Five devices take part, so a reload rebinds every row in a view it kept.
        cloud(LambdaUtils.getInstance()::pro_hydro_data_from_device, "externDeviceOperation", "edit", "devicePos", "8", "deviceType", "23");
        ActivityController<HydroProSmokeAlarmActivity> c = Robolectric.buildActivity(HydroProSmokeAlarmActivity.class, new Intent().putExtra("mac", MAC)).setup();
        RecyclerView rows = c.get().findViewById(R.id.recycler_data);
        Runnable lay = () -> { rows.measure(0, 0); rows.layout(0, 0, 1000, 2000); };
        TestAccounts.waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // Counts full data-set changes seen after registration. Waiting for two means the reload
        // after resume has rebound every row.
        int[] loads = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { loads[0]++; }
        });
        lay.run();
        tap(c.get().findViewById(R.id.cb_select_all));
        lay.run();
        // Leaves and returns to the screen after select-all, so the reload must keep what was
        // shown.
        c.pause().stop().restart().resume();
        TestAccounts.waitFor(() -> loads[0] == 2);
        lay.run();
        // Unticks the first row after the reload, so the saved mask must match this mixed state.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select));
        c.get().findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        // Bit pos − 1 holds each device's selection: device 3 is bit 2, value 4.
        long mask = Long.parseLong(general().get("smoke_control").getAsString());
        for (int i = 0; i < 5; i++) {
            android.view.View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // The device number is read after the title's first seven characters.
            int pos = Integer.parseInt(((TextView) row.findViewById(R.id.tv_title)).getText().toString().substring(7));
            assertEquals("device " + pos, ((CompoundButton) row.findViewById(R.id.cb_select)).isChecked(), (mask >> (pos - 1) & 1) == 1);
        }
    }

    @Test
    public void deviceLogTimeTypedOverTheShownOneIsTaken() throws Exception {
        HydroProDeviceLogActivity log = open(HydroProDeviceLogActivity.class, new Intent().putExtra("mac", MAC).putExtra("devicePos", "1"));
        TextView time = log.findViewById(R.id.btn_time);
        time.performClick();
        // the user selects the shown hour, then the minute, and types a new one over each
        android.view.View picker = popup().getContentView();
        EditText hour = picker.findViewById(R.id.et_hour), min = picker.findViewById(R.id.et_min);
        // Selecting the text and committing through the input connection replaces the selection,
        // as typing over the shown value does.
        hour.selectAll();
        hour.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("9", 1);
        min.selectAll();
        min.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("30", 1);
        picker.findViewById(R.id.btn_confirm).performClick();
        // The button text must begin with "9:30 ", built from the typed hour and minute.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("9:30 "));
    }
}
