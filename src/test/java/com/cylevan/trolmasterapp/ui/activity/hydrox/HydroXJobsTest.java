/*
 * Drives the Hydro-X controller's screens under Robolectric against the CloudServer, signing up a
 * new grower before each test and restarting the server from its seed after it. Device screens are
 * built directly with the intent extras HydroActivity would pass. Those extras carry either a
 * HydroDeviceData assembled here from the controller's current document or the whole document as a
 * HydroXJsonBean. A typical test changes a wheel, popup or button, saves, and waits for the
 * "Success" dialog and for the screen to finish. It then reads the document back through
 * get_device_detail and checks the exact field the screen wrote. Other tests check the refusals:
 * clamped wheels, a disconnected controller and an error reply.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Function;

/**
 * Jobs 11 to 16 for the Hydro-X controller of the seed data. Its main screen (HydroActivity) joins
 * the build with the camera SDK stand-ins (its test is skipped until then), so the other screens are
 * started with the extras HydroActivity gives them, from the controller's document in the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HydroXJobsTest {
    /**
     * The grower's Hydro-X row from the controller list, fetched again before every test. A test
     * may change it before building a screen, as aDisconnectedControllerIsNotSent does with its
     * connected flag, because device() reads it at that moment.
     */
    private ControllerListJsonBean.ItemsDTO row;
    private String mac;

    @Before
    public void signInAndFindController() throws Exception {
        // Sign-in has to come first, because the controller list is fetched for the user it
        // returns. controller() throws an AssertionError that names the whole answer when no row
        // has the model "Hydro-X".
        row = controller(signIn(), "Hydro-X");
        mac = row.getMac();
    }

    @After
    public void putTheSeedBack() throws Exception {
        // As an @After method it also runs when a test fails, so a failing test's writes are not
        // carried into the seed the next test starts from.
        reseed();
    }

    /**
     * Makes a new get_device_detail round trip on every call. An assertion written after a save
     * therefore sees what the server holds now, not a copy read earlier.
     */
    private JsonObject detail() {
        return document("get_device_detail", mac);
    }

    private HydroXJsonBean bean() {
        // The same document mapped onto HydroXJsonBean. This is the form the light, VPD, alarm,
        // history and settings screens take as an extra.
        return new Gson().fromJson(detail(), HydroXJsonBean.class);
    }

    /** The output as HydroActivity's device tab lists it (number T1..T4, H1, C1, P4...). */
    private HydroDeviceData output(String number) {
        JsonObject d = detail();
        // Builds the key prefix from the output number: "T1" gives "t_1_", "P4" gives "p_4_", and
        // "T10" would give "t_10_". Fields are then read as, for example, t_1_s_d or p_4_on.
        String p = number.substring(0, 1).toLowerCase() + "_" + number.substring(1) + "_";
        // A key the document lacks yields null instead of throwing, so a HydroDeviceData is still
        // built for an output that has no value for some field.
        Function<String, String> v = k -> d.has(p + k) ? d.get(p + k).getAsString() : null;
        // Only the first letter picks the constructor. Any letter other than T, H or C falls into
        // the program branch, not just P.
        switch (number.charAt(0)) {
            case 'T':
                // Only the temperature form also carries the controller-wide unit read from tp_t.
                // celsiusSetpointSentInWholeTenths replaces that unit with setUnit before building
                // the screen.
                return new HydroDeviceData("Temp", mac, d.get("tp_t").getAsString(), v.apply("s"), v.apply("t"), "Temp", number, R.color.temp,
                        R.mipmap.device_icon_1, v.apply("m"), v.apply("s_d"), v.apply("s_n"), v.apply("d"), v.apply("h_s_d"), v.apply("h_s_n"), v.apply("m_n"));
            case 'H':
                return new HydroDeviceData("Humid", mac, v.apply("s"), v.apply("t"), "Humid", number, R.color.humid, R.mipmap.hd_humid_icon,
                        v.apply("m"), v.apply("s_d"), v.apply("s_n"), v.apply("d"));
            case 'C':
                return new HydroDeviceData("CO2", mac, v.apply("s"), v.apply("t"), "CO2", number, R.color.co2, R.mipmap.device_icon_1,
                        v.apply("m"), v.apply("s_d"), v.apply("f"));
            default:
                return new HydroDeviceData("Program", mac, v.apply("s"), v.apply("t"), "Program", number, R.color.program, R.mipmap.device_icon_1,
                        v.apply("m"), v.apply("on"), v.apply("off"), v.apply("s_t"), v.apply("on_t"), v.apply("off_t"), v.apply("times"));
        }
    }

    private <T extends Activity> T device(Class<T> screen, Object data, String line) {
        // Boolean.parseBoolean yields true only for "true" in any letter case. A null or "false"
        // connected value therefore reaches the screen as a disconnected controller.
        Intent intent = new Intent().putExtra("data", (java.io.Serializable) data).putExtra("isDemo", false)
                .putExtra("isController", true).putExtra("isConnect", Boolean.parseBoolean(row.getConnected()));
        if (line != null) intent.putExtra("number", line);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Saves, waits for the controller's reply and for the screen to close. */
    private static void saveAndWaitForTheReply(Activity screen) {
        screen.findViewById(R.id.btn_save).performClick();
        // Waits for the Success text first and only then for finishing, because the screen
        // schedules its close after showing the reply. finishes() idles half-second steps until it
        // happens.
        waitFor(() -> "Success".equals(dialogText()));
        finishes(screen);
    }

    // ---- job 11: the main screen ----

    @Test
    public void readingsAndOutputsShownOnTheMainScreen() throws Exception {
        Activity screen = open(HydroActivity.class, row).get();
        // The max-temperature field leaves "--" only once the cloud's data has been applied. The
        // exact readings below are therefore compared after that point.
        waitFor(() -> !text(screen, R.id.tv_max_temp).equals("--"));
        assertEquals("HCS-1", text(screen, R.id.tv_model));
        assertEquals("78.4", text(screen, R.id.tv_temp_number));
        assertEquals("55.2", text(screen, R.id.tv_humid_number));
        assertEquals("1020", text(screen, R.id.tv_co2_number));
        assertEquals("1.12", text(screen, R.id.tv_vpd_number));
        assertEquals("Max 78.2\u2109", text(screen, R.id.tv_max_temp));

        screen.findViewById(R.id.rb_device).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_device).getVisibility());
        assertEquals("26%", text(screen, R.id.tv_state_2));
        RecyclerView temps = screen.findViewById(R.id.recycler_temp);
        assertEquals(4, temps.getAdapter().getItemCount());
        // A short idle lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition(2) has no holder to return.
        later(10);
        // Position 2 is the third temperature output, T3. The main screen routes it to the TS3
        // screen, which the next line checks by its class and its number text.
        temps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_item).performClick();
        HydroDeviceTempTS3Activity ts3 = next(screen, HydroDeviceTempTS3Activity.class);
        assertEquals("T3", text(ts3, R.id.tv_number));
        screen.findViewById(R.id.rl_light_1).performClick();
        assertEquals("Line 1", shadowOf(screen).getNextStartedActivity().getStringExtra("number"));
    }

    @Test
    public void aHumidityAboveItsAlarmKeepsBlinkingAcrossRefreshes() {
        set("h_alm_max", "50");
        Activity screen = open(HydroActivity.class, row).get();
        waitFor(() -> "55.2".equals(text(screen, R.id.tv_humid_number)));
        for (String reading : new String[]{"56.0", "57.0"}) {
            set("ct_hy_1", reading);
            // Ten seconds of main-looper time lets the screen's periodic refresh pick up the value
            // just written.
            later(10000);
            waitFor(() -> reading.equals(text(screen, R.id.tv_humid_number)));
            // Reads the alpha, idles one second and expects a different alpha. This shows the
            // blinking still runs after a refresh has replaced the number, for both readings in
            // turn.
            float alpha = view(screen, R.id.tv_humid_number).getAlpha();
            later(1000);
            assertNotEquals(alpha, view(screen, R.id.tv_humid_number).getAlpha(), 0f);
        }
    }

    /** One value of the controller's document, as an update call sets it. */
    private void set(String key, String value) {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        map.put("mac", mac);
        map.put(key, value);
        String[] answer = new String[1];
        // Writes one key through update_iot_db, keyed by this controller's MAC, and waits for the
        // answer so the next step sees the new value.
        com.cylevan.trolmasterapp.datarequest.LambdaUtils.getInstance().update_iot_db(map, result -> answer[0] = result);
        waitFor(() -> answer[0] != null);
    }

    // ---- job 12: outputs ----

    @Test
    public void temperatureOutputSetpointAndLevelSent() {
        HydroDeviceTempActivity screen = device(HydroDeviceTempActivity.class, output("T1"), null);
        WheelView day = screen.findViewById(R.id.wv_day);
        assertEquals("78", day.getSelectedText());
        day.setDefaultText("80");
        touch(screen.findViewById(R.id.ll_state_choose));
        // Uses touch() rather than performClick(), so the popup's radio button is pressed while
        // its click runs, as on a device.
        touch(popup().getContentView().findViewById(R.id.rb_below));
        assertEquals(screen.getString(R.string.below_setpoint), text(screen, R.id.tv_state));
        saveAndWaitForTheReply(screen);
        // Temperature setpoints are kept in tenths: the wheel showed 78 for the seed's 780, and 80
        // comes back as 800.
        assertEquals("800", detail().get("t_1_s_d").getAsString());
        assertEquals("INC", detail().get("t_1_m").getAsString());
    }

    @Test
    public void ts3HumiditySetpointSent() {
        HydroDeviceTempTS3Activity screen = device(HydroDeviceTempTS3Activity.class, output("T3"), null);
        ((WheelView) screen.findViewById(R.id.wv_day_humid)).setDefaultText("58");
        saveAndWaitForTheReply(screen);
        assertEquals("58", detail().get("t_3_h_s_d").getAsString());
    }

    @Test
    public void ars2NightModeSent() {
        HydroDeviceTempARS2Activity screen = device(HydroDeviceTempARS2Activity.class, output("T4"), null);
        // The screen shows the night mode as "Heat" or "Cool", while the document keeps the
        // upper-case "COOL" checked below.
        assertEquals("Heat", text(screen, R.id.btn_night_mode));
        touch(screen.findViewById(R.id.btn_night_mode));
        touch(popup().getContentView().findViewById(R.id.rb_cool));
        assertEquals("Cool", text(screen, R.id.btn_night_mode));
        saveAndWaitForTheReply(screen);
        assertEquals("COOL", detail().get("t_4_m_n").getAsString());
    }

    @Test
    public void humidityAndCo2SetpointsSent() {
        HydroDeviceHumidActivity humid = device(HydroDeviceHumidActivity.class, output("H1"), null);
        ((WheelView) humid.findViewById(R.id.wv_day)).setDefaultText("45");
        // Each screen is saved and closed before the next one opens, so Success dialogs from the
        // two saves cannot be confused.
        saveAndWaitForTheReply(humid);
        assertEquals("45", detail().get("h_1_s_d").getAsString());

        HydroDeviceCO2Activity co2 = device(HydroDeviceCO2Activity.class, output("C1"), null);
        ((WheelView) co2.findViewById(R.id.wv_ppm)).setDefaultText("1300");
        saveAndWaitForTheReply(co2);
        assertEquals("1300", detail().get("c_1_s_d").getAsString());
    }

    @Test
    public void lightPowerSent() {
        HydroDeviceLightActivity screen = device(HydroDeviceLightActivity.class, bean(), "Line 2");
        assertEquals("100", text(screen, R.id.tv_power));
        // One tap on the reduce button lowers the shown power from 100 to 99. The same 99 is then
        // expected in l_2_o.
        screen.findViewById(R.id.ib_reduce_power).performClick();
        assertEquals("99", text(screen, R.id.tv_power));
        saveAndWaitForTheReply(screen);
        assertEquals("99", detail().get("l_2_o").getAsString());
    }

    @Test
    public void programScheduleSent() {
        HydroDeviceProgramActivity screen = device(HydroDeviceProgramActivity.class, output("P4"), null);
        assertEquals("14:00", text(screen, R.id.btn_on));
        touch(screen.findViewById(R.id.btn_on));
        View picker = popup().getContentView();
        ((WheelView) picker.findViewById(R.id.wv_hour)).setDefaultText("15");
        ((WheelView) picker.findViewById(R.id.wv_min)).setDefaultText("30");
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("15:30", text(screen, R.id.btn_on));
        saveAndWaitForTheReply(screen);
        assertEquals("15:30", detail().get("p_4_on").getAsString());
    }

    @Test
    public void celsiusSetpointSentInWholeTenths() {
        HydroDeviceData t1 = output("T1");
        // The screen now treats the output as Celsius while the document stays in tenths of
        // Fahrenheit. So 30 °C, which is 86 °F, is expected back as 860.
        t1.setUnit("C");
        HydroDeviceTempActivity screen = device(HydroDeviceTempActivity.class, t1, null);
        ((WheelView) screen.findViewById(R.id.wv_day)).setDefaultText("30");
        saveAndWaitForTheReply(screen);
        assertEquals("860", detail().get("t_1_s_d").getAsString());
    }

    @Test
    public void lightLineWithoutAModeOpensAndSaves() {
        HydroXJsonBean data = bean();
        data.setL_1_mode(null);
        HydroDeviceLightActivity screen = device(HydroDeviceLightActivity.class, data, "Line 1");
        screen.findViewById(R.id.ib_reduce_power).performClick();
        saveAndWaitForTheReply(screen);
        assertEquals("1100", detail().get("l_1_o").getAsString());
    }

    @Test
    public void unlimitedRepeatsSentAsTheDevicesToken() {
        HydroDeviceProgramActivity screen = device(HydroDeviceProgramActivity.class, output("P8"), null);
        // The program shows unlimited repeats as "INF", while the saved document holds "IN" in
        // p_8_times and "SCH" in p_8_m after schedule mode is chosen.
        assertEquals("INF", text(screen, R.id.btn_repeat));
        screen.findViewById(R.id.rb_schedule).performClick();
        saveAndWaitForTheReply(screen);
        assertEquals("SCH", detail().get("p_8_m").getAsString());
        assertEquals("IN", detail().get("p_8_times").getAsString());
    }

    @Test
    public void outputRenamed() {
        HydroDeviceTempActivity screen = device(HydroDeviceTempActivity.class, output("T1"), null);
        screen.findViewById(R.id.ib_edit).performClick();
        // The rename dialog is the last one shown, and its text field and save button are reached
        // through it directly.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Fan A");
        dialog.findViewById(R.id.bt_save).performClick();
        // The new name must appear on screen, which happens after the reply, before the document's
        // t_1_t is checked.
        waitFor(() -> text(screen, R.id.tv_name).equals("Fan A"));
        assertEquals("Fan A", detail().get("t_1_t").getAsString());
    }

    // ---- jobs 13 to 16 ----

    @Test
    public void alarmsListedAndLightAlarmTurnedOff() {
        // The alarm screen takes the list row, the whole document bean and the isDemo flag.
        Intent intent = new Intent().putExtra("ControllerList", row).putExtra("HydroXJsonBean", bean()).putExtra("isDemo", false);
        HydroAlarmActivity alarms = Robolectric.buildActivity(HydroAlarmActivity.class, intent).setup().get();
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        // The seed yields seven alarms. Spinner entry 7 keeps only the single light alarm.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        Spinner filter = alarms.findViewById(R.id.spinner);
        filter.setSelection(7); // "Light"
        later(10);
        assertEquals(1, list.getAdapter().getItemCount());

        alarms.findViewById(R.id.ib_setting).performClick();
        // The settings screen is opened with the intent passed to startActivityForResult, which
        // getNextStartedActivityForResult returns.
        HydroAlarmSettingActivity setting = Robolectric.buildActivity(HydroAlarmSettingActivity.class,
                shadowOf(alarms).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_light).getVisibility());
        setting.findViewById(R.id.rb_light_off).performClick();
        ((WheelView) setting.findViewById(R.id.wv_max_co2)).setDefaultText("1700");
        setting.findViewById(R.id.btn_save).performClick();
        finishes(setting);
        // Turning the light alarm off is expected as "0" in light_alarm, and the CO2 wheel's 1700
        // as c_alm_max. Both are sent by the same save.
        assertEquals("0", detail().get("light_alarm").getAsString());
        assertEquals("1700", detail().get("c_alm_max").getAsString());
    }

    @Test
    public void historyDrawn() {
        HydroHistoryActivity history = Robolectric.buildActivity(HydroHistoryActivity.class,
                new Intent().putExtra("HydroXJsonBean", bean()).putExtra("isDemo", false)).setup().get();
        LineChart chart = history.findViewById(R.id.line_chart);
        // Five data sets mean the history answer has been drawn. The same count is awaited again
        // after the period end changes.
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 5);
        // the end of the period is chosen with the time and date pickers
        touch(history.findViewById(R.id.btn_time));
        View time = popup().getContentView();
        ((WheelView) time.findViewById(R.id.wv_hour)).setDefaultText("12");
        ((WheelView) time.findViewById(R.id.wv_min)).setDefaultText("00");
        time.findViewById(R.id.rb_am).performClick();
        time.findViewById(R.id.btn_confirm).performClick();
        assertEquals("12:00 AM", text(history, R.id.btn_time));
        touch(history.findViewById(R.id.btn_date));
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // Confirming the date must close its popup before the chart is redrawn for the new period.
        assertFalse(popup().isShowing());
        waitFor(() -> chart.getData().getDataSetCount() == 5);
    }

    @Test
    public void settingsEditedAndTheReplyReturnsTheUnit() {
        Intent intent = new Intent().putExtra("HydroXJsonBean", bean()).putExtra("ControllerList", row)
                .putExtra("IsController", true).putExtra("isDemo", false);
        HydroSettingActivity setting = Robolectric.buildActivity(HydroSettingActivity.class, intent).setup().get();
        assertEquals("v5520", text(setting, R.id.firmware_version));
        setting.findViewById(R.id.rb_temp_c).performClick();
        saveAndWaitForTheReply(setting);
        assertEquals("C", detail().get("tp_t").getAsString());
        // The result code is 0, the value of Activity.RESULT_CANCELED, yet the result intent still
        // carries the updated bean with unit "C".
        assertEquals(0, shadowOf(setting).getResultCode());
        assertEquals("C", ((HydroXJsonBean) shadowOf(setting).getResultIntent().getSerializableExtra("HydroXJsonBean")).getTp_t());
    }

    @Test
    public void vpdViewShowsTheReadingsAndLeadsToTheOutputs() {
        HydroParameterVPDActivity vpd = device(HydroParameterVPDActivity.class, bean(), null);
        assertEquals("78.4", text(vpd, R.id.tv_vpd_temp_number));
        assertEquals("55.2", text(vpd, R.id.tv_vpd_humid_number));
        assertEquals("1.12", text(vpd, R.id.tv_vpd_number));
        vpd.findViewById(R.id.btn_chart).performClick();
        HydroParameterVPDChartActivity chart = next(vpd, HydroParameterVPDChartActivity.class);
        assertTrue(((RecyclerView) chart.findViewById(R.id.recy_temp)).getAdapter().getItemCount() > 0);
        vpd.findViewById(R.id.btn_device_setting).performClick();
        // The device-setting button ends the VPD screen with result code 1, the value of
        // Activity.RESULT_FIRST_USER.
        assertEquals(1, shadowOf(vpd).getResultCode());
    }

    // ---- the rules and error paths these rest on ----

    @Test
    public void anUnchangedSettingClosesWithoutWaitingForTheController() {
        HydroDeviceCO2Activity co2 = device(HydroDeviceCO2Activity.class, output("C1"), null);
        co2.findViewById(R.id.btn_save).performClick();
        // With nothing changed, Success is shown at once, with no waitFor for a reply. The screen
        // must be finishing within 2100 ms of main-looper time.
        assertEquals("Success", dialogText());
        later(2100);
        assertTrue(co2.isFinishing());
    }

    @Test
    public void setpointsStayInTheirRange() {
        HydroDeviceCO2Activity co2 = device(HydroDeviceCO2Activity.class, output("C1"), null);
        WheelView ppm = co2.findViewById(R.id.wv_ppm);
        ppm.setDefaultText("3000");
        // The CO2 wheel clamps to 400..2500: 3000 lands on 2500 and 100 on 400. The temperature
        // wheel below turns 120 into 100.
        assertEquals("2500", ppm.getSelectedText());
        ppm.setDefaultText("100");
        assertEquals("400", ppm.getSelectedText());
        HydroDeviceTempActivity temp = device(HydroDeviceTempActivity.class, output("T1"), null);
        ((WheelView) temp.findViewById(R.id.wv_day)).setDefaultText("120");
        assertEquals("100", ((WheelView) temp.findViewById(R.id.wv_day)).getSelectedText());
    }

    @Test
    public void aDisconnectedControllerIsNotSent() {
        // Makes device() pass isConnect as false, so the save below must stop at the
        // "Disconnected" toast.
        row.setConnected("false");
        HydroDeviceTempActivity screen = device(HydroDeviceTempActivity.class, output("T1"), null);
        ((WheelView) screen.findViewById(R.id.wv_day)).setDefaultText("85");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        later(3000);
        assertFalse(screen.isFinishing());
        // Three seconds later the screen is still open, and the document keeps its seed 780, which
        // shows nothing was sent.
        assertEquals("780", detail().get("t_1_s_d").getAsString());
    }

    @Test
    public void anErrorAnswerFromTheCloudKeepsTheScreen() {
        HydroDeviceData gone = output("T1");
        // A MAC that is not this controller's makes the save get an error answer. The screen must
        // stay open and show the error dialog.
        gone.setMac("000000000000"); // the controller was removed meanwhile
        HydroDeviceTempActivity screen = device(HydroDeviceTempActivity.class, gone, null);
        ((WheelView) screen.findViewById(R.id.wv_day)).setDefaultText("85");
        screen.findViewById(R.id.btn_save).performClick();
        waitFor(() -> dialogText() != null && dialogText().startsWith("An error occurred"));
        later(3000);
        assertFalse(screen.isFinishing());
        // renaming fails the same way and keeps the old name
        screen.findViewById(R.id.ib_edit).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Fan B");
        dialog.findViewById(R.id.bt_save).performClick();
        later(1000);
        // Waits until a newer dialog has replaced the rename dialog, which follows the failed
        // reply. Only then is the unchanged name checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("Exhaust Fan", text(screen, R.id.tv_name));
    }
}
