/*
 * Tests the Hydro-X Plus screens under Robolectric against the seeded controller with mac
 * 24A16B0000A3. Each test opens one screen with the extras its parent screen would send and acts
 * on it, then reads the controller's documents back through LambdaUtils to check what was saved.
 * detail() returns the main document and device(pos) returns one external device's document; both
 * wrap a request in ScreenSteps.call and parse its JSON text with Gson. Sign-in runs before each
 * test and a reseed after it. Several rule tests first write an unusual value with
 * plus_hydro_monitor_from_iot_base_post and then open the screen that must cope with it.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.call;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.controller;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.dialogText;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.popup;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.press;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.settle;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.text;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.GroupLightSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.activity.ScreenSteps;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** The Hydro-X Plus jobs through its screens, against the cloud stand-in's Hydro-X Plus (seed mac 24A16B0000A3). */
@RunWith(RobolectricTestRunner.class)
public class HydroPlusJobsTest {
    /**
     * The seeded Hydro-X Plus controller; every request map and every screen extra in this class
     * uses it.
     */
    static final String MAC = "24A16B0000A3";

    @Before
    public void signIn() throws Exception {
        ScreenSteps.signIn();
    }

    @After
    public void putTheSeedBack() throws Exception {
        // Undoes the settings, names and unit changes the tests save.
        ScreenSteps.reseed();
    }

    /** The controller's document as the main screen reads it. */
    static HydroPlusJsonBean detail() throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // call hands the request a callback and returns the JSON text of the reply, which Gson
        // maps onto the same bean the main screen uses.
        return new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_device_detail(map, cb)), HydroPlusJsonBean.class);
    }

    static HydroPlusDeviceJsonBean device(String pos) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // pos selects which external device's document is returned.
        map.put("pos", pos);
        return new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, cb)), HydroPlusDeviceJsonBean.class);
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) throws InterruptedException {
        // Every screen is opened as a controller screen; putExtra also changes the Intent it is
        // given, and settle() lets the screen's first requests finish before the test continues.
        T a = Robolectric.buildActivity(screen, extras.putExtra("isController", true)).setup().get();
        settle();
        return a;
    }

    /** The extras the main screen gives a device's screen. */
    static Intent deviceExtras(String pos) {
        // version is an int here; the fan tests overwrite it with a String, which replaces the
        // earlier value under the same key.
        return new Intent().putExtra("mac", MAC).putExtra("pos", pos).putExtra("number", 1).putExtra("unit", "F").putExtra("version", 55);
    }

    // ---- one test a job ----

    @Test
    public void theMainScreenShowsTheLiveReadingsOfTheDocument() throws Exception {
        Activity a = open(HydroPlusActivity.class, new Intent().putExtra("ControllerList", controller(MAC)));
        // tp is a space-separated string, and its first value is the main temperature shown on
        // this screen.
        assertEquals(detail().getTp().split(" ")[0], text(a.getWindow().getDecorView(), R.id.tv_temp_number));
    }

    @Test
    public void aTs3ModeTickedAndClosedUnsavedIsNotSentWithTheNextChoice() throws Exception {
        HydroPlusActivity a = open(HydroPlusActivity.class, new Intent().putExtra("ControllerList", controller(MAC)));
        // Switches the main screen to its device list.
        press(a.getWindow().getDecorView(), R.id.rb_device);
        settle();
        RecyclerView temp = a.findViewById(R.id.recycler_temp);
        // Without a measure and layout pass the RecyclerView creates no child rows, and
        // getChildCount would be 0.
        temp.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        temp.layout(0, 0, 1080, 1920);
        View ts3 = null;
        for (int i = 0; i < temp.getChildCount(); i++) {
            // Finds the TS3 row by its name label.
            if ("TS3".equals(text(temp.getChildAt(i), R.id.tv_name))) ts3 = temp.getChildAt(i);
        }
        // Heat ticked, then the popup closed without saving.
        press(ts3, R.id.rb_on);
        // popup() returns the window that the tap on the row opened.
        PopupWindow mode = popup();
        ((CheckBox) mode.getContentView().findViewById(R.id.cb_heat)).setChecked(true);
        mode.dismiss();
        // Opened again, cool is chosen and saved.
        press(ts3, R.id.rb_on);
        // The same popup comes back with heat unticked, so the unsaved tick was dropped when the
        // popup closed.
        assertFalse(((CheckBox) mode.getContentView().findViewById(R.id.cb_heat)).isChecked());
        ((CheckBox) mode.getContentView().findViewById(R.id.cb_cool)).setChecked(true);
        mode.getContentView().findViewById(R.id.btn_save).performClick();
        settle();
        for (HydroPlusJsonBean.DeviceRunningDTO d : detail().getDeviceRunning()) {
            // Position 33 belongs to the row being set; "2" is the manual value this test expects
            // for cool alone.
            if (d.getPosition_().equals("33")) assertEquals("2", d.getManual());
        }
    }

    @Test
    public void liveReadingsOfTheZonesComeFromTheDocument() throws Exception {
        HydroPlusJsonBean doc = detail();
        HydroPlusZoneActivity a = open(HydroPlusZoneActivity.class, new Intent().putExtra("mac", MAC).putExtra("HydroPlusJsonBean", doc).putExtra("DefItem", 0));
        RecyclerView zones = a.findViewById(R.id.recycler_zone);
        // A tp with n space-separated values gives n − 1 zone rows, because the first value is the
        // main reading; for example, four values give three zones.
        assertEquals(doc.getTp().split(" ").length - 1, zones.getAdapter().getItemCount());
        assertEquals("91.8", text(zones.getChildAt(0), R.id.tv_para_number));
    }

    @Test
    public void aDevicesSettingIsSentAndTheReplyClosesItsScreen() throws Exception {
        HydroPlusDeviceTempActivity a = open(HydroPlusDeviceTempActivity.class, deviceExtras("9"));
        ((WheelView) a.findViewById(R.id.wv_day)).setDefaultText("78");
        a.findViewById(R.id.ll_state_choose).performClick();
        // Choosing below in the state popup is stored as by_mode "2".
        press(popup().getContentView(), R.id.rb_below);
        a.findViewById(R.id.btn_save).performClick();
        // The screen finishes only once the save's reply arrives, so after this wait the document
        // already holds the new values.
        waitFor(a::isFinishing);
        HydroPlusDeviceJsonBean saved = device("9");
        assertEquals("780", saved.getDay_setpoint());
        assertEquals("2", saved.getBy_mode());

        // A second screen for the same device is used for the rename.
        HydroPlusDeviceTempActivity renamed = open(HydroPlusDeviceTempActivity.class, deviceExtras("9"));
        renamed.findViewById(R.id.ib_edit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_name)).setText("Heater 9");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_save).performClick();
        settle();
        // The new name is written both to the device's own document and to its entry in the main
        // document's running list.
        assertEquals("Heater 9", device("9").getDevice_name());
        for (HydroPlusJsonBean.DeviceRunningDTO d : detail().getDeviceRunning()) {
            if (d.getPosition_().equals("9")) assertEquals("Heater 9", d.getName_());
        }
    }

    @Test
    public void alarmsAreListedFilteredAndTheirSettingsSaved() throws Exception {
        ControllerListJsonBean.ItemsDTO ctl = controller(MAC);
        HydroPlusJsonBean doc = detail();
        HydroPlusAlarmActivity list = open(HydroPlusAlarmActivity.class, new Intent().putExtra("ControllerList", ctl).putExtra("HydroXJsonBean", doc));
        RecyclerView rows = list.findViewById(R.id.recycler_alarm);
        // The seed's alarm without a text is left out.
        assertEquals(6, rows.getAdapter().getItemCount());
        ((Spinner) list.findViewById(R.id.spinner)).setSelection(Arrays.asList(ToolUtils.HYDRO_PLUS_ALARM_LIST).indexOf("CO2"));
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.ib_setting).performClick();
        // Builds the settings screen from the intent the list started.
        HydroPlusAlarmSettingActivity settings = open(HydroPlusAlarmSettingActivity.class, shadowOf(list).getNextStartedActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        // The flag is read before the change, so the test holds whichever value the seed has.
        String before = new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_general_setting(map, cb)), HydroPlusAlarmSettingJsonBean.class).getDay_enable_co2_alm();
        settings.findViewById(R.id.switch_day_co2).performClick();
        settings.findViewById(R.id.btn_save).performClick();
        waitFor(settings::isFinishing);
        String after = new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_general_setting(map, cb)), HydroPlusAlarmSettingJsonBean.class).getDay_enable_co2_alm();
        // One press of the switch flips the stored flag between "1" and "0".
        assertEquals(before.equals("1") ? "0" : "1", after);
    }

    @Test
    public void historyIsDrawnForTheChosenPeriod() throws Exception {
        HydroPlusHistoryActivity a = open(HydroPlusHistoryActivity.class, new Intent().putExtra("data", detail()));
        LineChart chart = a.findViewById(R.id.line_chart);
        // The day up to now holds the records of the last day.
        assertTrue(chart.getData().getDataSetCount() > 0);
        assertTrue(((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount() > 0);

        a.findViewById(R.id.btn_date).performClick();
        ((HydroDatePickerHistoryPopuWindow) popup()).onConfirmClickListener.onConfirmClick(TimeUtil.timeToStamp("2020-4-12 00:00:00"));
        settle();
        assertEquals(0, chart.getData().getDataSetCount());
        // Hiding and showing a series again brings back nothing of the day before.
        press(a.getWindow().getDecorView(), R.id.cb_temp);
        press(a.getWindow().getDecorView(), R.id.cb_temp);
        assertEquals(0, chart.getData().getDataSetCount());
    }

    @Test
    public void settingsSaveTheUnitAndTheLightGroups() throws Exception {
        ControllerListJsonBean.ItemsDTO ctl = controller(MAC);
        HydroPlusJsonBean doc = detail();
        // The target unit is the opposite of the stored one, so the save always changes it.
        String unit = doc.getTp_t().equals("F") ? "C" : "F";
        HydroPlusSettingActivity a = open(HydroPlusSettingActivity.class, new Intent().putExtra("ControllerList", ctl).putExtra("HydroXJsonBean", doc).putExtra("IsController", true));
        a.findViewById(unit.equals("C") ? R.id.rb_temp_c : R.id.rb_temp_f).performClick();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals(unit, detail().getTp_t());

        // Light group type 6 at position 1, in Fahrenheit.
        GroupLightSettingActivity group = open(GroupLightSettingActivity.class, new Intent().putExtra("Mac", MAC).putExtra("unit", "F").putExtra("position", 1).putExtra("Type", "6"));
        group.findViewById(R.id.ib_add_power).performClick();
        String power = text(group.getWindow().getDecorView(), R.id.tv_power);
        group.findViewById(R.id.btn_save).performClick();
        waitFor(group::isFinishing);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        map.put("type", "6");
        GroupLightSettingJsonBean line = new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_lines(map, cb)), GroupLightSettingJsonBean.class);
        // The saved setpoint is ten times the power shown; for example, a shown 35 is stored as
        // 350.
        assertEquals(Integer.parseInt(power) * 10, Integer.parseInt(line.getSetpoint()));
    }

    @Test
    public void vpdViewOfAZoneShowsItsReadings() throws Exception {
        // DefItem 3 opens the zone list at its fourth entry.
        HydroPlusZoneActivity zones = open(HydroPlusZoneActivity.class, new Intent().putExtra("mac", MAC).putExtra("HydroPlusJsonBean", detail()).putExtra("DefItem", 3));
        RecyclerView list = zones.findViewById(R.id.recycler_zone);
        // A tap on the second row opens that zone's VPD screen, which shows 92.6, 39.5 and 3.15.
        list.getChildAt(1).performClick();
        Activity vpd = open(HydroPlusParameterVPDActivity.class, shadowOf(zones).getNextStartedActivity());
        View root = vpd.getWindow().getDecorView();
        assertEquals("92.6", text(root, R.id.tv_vpd_temp_number));
        assertEquals("39.5", text(root, R.id.tv_vpd_humid_number));
        assertEquals("3.15", text(root, R.id.tv_vpd_number));
    }

    // ---- the rules these rest on ----

    @Test
    public void aSetpointBeyondTheWheelIsSavedAsItsNearestValue() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        map.put("position_", "5");
        // "1200" is 120 in tenths, above the wheel's top value.
        map.put("day_setpoint", "1200");
        call(cb -> LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, cb));
        HydroPlusDeviceTempActivity a = open(HydroPlusDeviceTempActivity.class, deviceExtras("5"));
        // The wheel stops at its top, 100, and the save stores that as "1000".
        assertEquals("100", ((WheelView) a.findViewById(R.id.wv_day)).getSelectedText());
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("1000", device("5").getDay_setpoint());
    }

    @Test
    public void aDimmingRangeAtItsTopTouchedAtTheBarsEndIsSavedAsAHundredPercent() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        map.put("line_", "3");
        // Both ends of the dimming range are set to "1000", the top of the range.
        map.put("dimming_min", "1000");
        map.put("dimming_max", "1000");
        call(cb -> LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, cb));
        DLIControlActivity a = open(DLIControlActivity.class, new Intent().putExtra("Mac", MAC).putExtra("unit", "F"));
        View bar = a.findViewById(R.id.sb_dimming);
        long t = android.os.SystemClock.uptimeMillis();
        // The touch lands on the bar's last pixel, which must read as 100 % and be saved as 1000.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, bar.getWidth() - 1, bar.getHeight() / 2f, 0));
        assertEquals("100 %", text(a.getWindow().getDecorView(), R.id.btn_seekbar_max));
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        HashMap<String, Object> line = new HashMap<>();
        line.put("mac", MAC);
        line.put("type", "3");
        assertEquals("1000", new Gson().fromJson(call(cb -> LambdaUtils.getInstance().plus_hydro_get_lines(line, cb)), com.cylevan.trolmasterapp.jsonbean.hcs3.DLIControllerJsonBean.class).getDimming_max());
    }

    @Test
    public void aFanSettingWithoutItsCo2GroupIsSavedWithOne() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        map.put("position_", "35");
        // The seeded fan setting has three comma-separated groups.
        map.put("fan_setpoint", "20 100 800 30,20 100 600 50,30 60 1");
        call(cb -> LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, cb));
        HydroPlusDeviceFanActivity a = open(HydroPlusDeviceFanActivity.class, deviceExtras("35").putExtra("version", "55"));
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        // The save appends a fourth group, 20 80 300 50, and keeps the first three as they were.
        assertEquals("20 100 800 30,20 100 600 50,30 60 1,20 80 300 50", device("35").getFan_setpoint());
    }

    @Test
    public void aZoneIsChosenAfterAPeriodWithoutRecords() throws Exception {
        HydroPlusZoneActivity zones = open(HydroPlusZoneActivity.class, new Intent().putExtra("mac", MAC).putExtra("HydroPlusJsonBean", detail()).putExtra("DefItem", 0));
        zones.findViewById(R.id.btn_history).performClick();
        HydroPlusZoneHistoryActivity a = open(HydroPlusZoneHistoryActivity.class, shadowOf(zones).getNextStartedActivity());
        a.findViewById(R.id.btn_date).performClick();
        ((HydroDatePickerHistoryPopuWindow) popup()).onConfirmClickListener.onConfirmClick(TimeUtil.timeToStamp("2020-4-12 00:00:00"));
        settle();
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        settle();
        assertEquals(0, ((LineChart) a.findViewById(R.id.line_chart)).getData().getDataSetCount());
    }

    @Test
    public void aDisconnectedControllerIsToldAndNothingIsSent() throws Exception {
        String before = device("1").getNight_setpoint();
        // isConnect false makes the screen treat the controller as disconnected.
        HydroPlusDeviceHumidActivity a = open(HydroPlusDeviceHumidActivity.class, deviceExtras("1").putExtra("isConnect", false));
        ((WheelView) a.findViewById(R.id.wv_night)).setDefault(0);
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        // The stored night setpoint still matches the value read at the start, so nothing was
        // sent.
        assertEquals(before, device("1").getNight_setpoint());
    }

    @Test
    public void anErrorAnswerOfTheCloudIsShown() throws Exception {
        // The cloud answers the detail request for position 99 with an error, which the screen
        // shows in a dialog.
        open(HydroPlusDeviceCO2Activity.class, deviceExtras("99"));
        assertEquals("An error occurred!\nPlease try again", dialogText());
    }

    @Test
    public void aSaveAfterTheDeviceWasNotReadSendsNothing() throws Exception {
        HydroPlusDeviceCO2Activity a = open(HydroPlusDeviceCO2Activity.class, deviceExtras("99"));
        // The device document was never read, so the save neither sends anything nor closes the
        // screen.
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertFalse(a.isFinishing());
    }

    @Test
    public void theDemoFanScreenOpensWithItsSettings() throws Exception {
        // as the demo's main screen opens it: its controller row's version is "v"
        HydroPlusDeviceFanActivity a = open(HydroPlusDeviceFanActivity.class, deviceExtras("19").putExtra("isDemo", true).putExtra("version", "v"));
        // The offset button shows the demo's value, 80, followed by the Fahrenheit sign.
        assertEquals("80℉", text(a.getWindow().getDecorView(), R.id.btn_temp_offset));
    }
}
