/*
 * Robolectric tests that drive the greenhouse controller's screens through live readings, output
 * settings, alarms, history, general settings and VPD, followed by error and edge paths. Each test
 * signs up a fresh grower. The helpers call the same cloud functions the screens use, through
 * LambdaUtils.greenhouse_project with the fixed MAC. That gives each test its expected values
 * before a screen opens, and shows what a save actually wrote. Screens are built with Robolectric;
 * follow rebuilds the screen another one started, from its recorded intent. saveAndAwaitReply ties
 * a save to the success dialog and the screen closing. Every wait polls the main looper, so
 * replies posted to it reach the views.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseParameterIrrigationAdapter;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseGeneralSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Transformer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * The greenhouse (GCS-1) controller's jobs through its screens, against the cloud stand-in's
 * document of the seed's GCS-1 controller.
 */
@RunWith(RobolectricTestRunner.class)
public class GreenHouseJobsTest {
    /**
     * Every call and deviceInfo lookup addresses this controller, and controllerRow finds the row
     * with this MAC in the grower's device list.
     */
    private static final String MAC = "24A16B0000C2";
    private String user;

    /** Each test runs in a fresh application, so a new grower signs up and in. */
    @Before
    public void signIn() throws Exception {
        // The signed-in user is kept because controllerRow needs it to fetch the device list for
        // this grower.
        user = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "gcs");
    }

    // ---- helpers ----

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each running the main looper's pending work and then sleeping 20 ms,
        // which is about ten seconds; the loop stops early once the condition holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a wait that ran out fails with "timed out"
        // instead of letting the test continue.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A call of the cloud as the screens make it; the answer as JSON. */
    private static JsonObject call(String function, HashMap<String, Object> map) throws InterruptedException {
        // A one-slot array lets the callback hand back the reply; the slot stays null until an
        // answer arrives, which is what the wait watches.
        String[] out = new String[1];
        LambdaUtils.getInstance().greenhouse_project(map, function, MAC, r -> out[0] = r);
        waitFor(() -> out[0] != null);
        // The reply must be a JSON object, or parsing throws and the test fails there.
        return JsonParser.parseString(out[0]).getAsJsonObject();
    }

    private static JsonObject device(String groupKey) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", groupKey);
        // The deviceInfo answer for one output, for example "m&1", used to confirm what a save
        // wrote.
        return call("deviceInfo", map);
    }

    private static GreenHouseListJsonBean.DevicesDTO listed(String groupKey) throws InterruptedException {
        // The whole list is fetched and scanned, and a key not in it fails with an AssertionError
        // naming that key.
        GreenHouseListJsonBean list = new Gson().fromJson(call("list", new HashMap<>()), GreenHouseListJsonBean.class);
        for (GreenHouseListJsonBean.DevicesDTO d : list.getDevices()) {
            if (d.getGroupKey().equals(groupKey)) return d;
        }
        throw new AssertionError(groupKey);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Every screen opened here gets isController set to true; setup takes the screen through
        // create, start and resume.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.putExtra("isController", true));
        return c.setup().get();
    }

    /**
     * Takes keys and values in turn: Strings and Booleans use their own putExtra, and anything
     * else is cast to Serializable, so beans passed here must be Serializable. For example,
     * extras("mac", MAC, "isDemo", true) puts two extras; an odd count throws on the last key.
     */
    private static Intent extras(Object... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof String) i.putExtra((String) kv[k], (String) v);
            else if (v instanceof Boolean) i.putExtra((String) kv[k], (Boolean) v);
            else i.putExtra((String) kv[k], (java.io.Serializable) v);
        }
        return i;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog was ever shown, so the startsWith and equals checks never see
        // null; otherwise it returns the tipTextView text of the latest dialog.
        return d == null ? "" : ((TextView) d.findViewById(R.id.tipTextView)).getText().toString();
    }

    /** Save, then wait for the device's reply to reach the screen, which closes after showing it. */
    private static void saveAndAwaitReply(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_save).performClick();
        // A save counts only once the dialog reads "Success".
        waitFor(() -> "Success".equals(dialogText()));
        // Two seconds of looper time let the screen's delayed close run after the reply, so
        // isFinishing can be checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());
    }

    /** The screen that the given one started, built the same way. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Robolectric hands over each started intent once, so a second call sees the next one or
        // null; the class check fails fast when the screen opened something else.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the recorded intent alone, with the extras the source screen put and no extra
        // isController flag.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A tap on a choice of the popup window the screen has just shown. */
    private static void clickInPopup(int id) {
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
        // The choice is marked pressed before the click, and the looper is idled after it so the
        // popup's posted work runs.
        choice.setPressed(true);
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a view of a list row (the row itself for id 0), once the list is laid out. */
    private static void clickRow(RecyclerView list, int position, int id) {
        // The list is measured 1080 wide and up to 4000 high, then laid out, so view holders exist
        // for the rows that fit; a row beyond that height would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView popupList() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
    }

    private ControllerListJsonBean.ItemsDTO controllerRow() throws InterruptedException {
        String[] out = new String[1];
        // Fetches the grower's shared device list, the same list the controller screen is opened
        // from, and returns the row with MAC.
        LambdaUtils.getInstance().pro_share_manager_device_app(user, r -> out[0] = r);
        waitFor(() -> out[0] != null);
        for (ControllerListJsonBean.ItemsDTO row : new Gson().fromJson(out[0], ControllerListJsonBean.class).getItems()) {
            if (row.getMac().equals(MAC)) return row;
        }
        throw new AssertionError(MAC);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- job 11: live readings ----

    @Test
    public void mainScreenShowsTheReadingsAndOpensAnOutput() throws Exception {
        // Opened with the grower's own controller row, which the screen reads from the
        // "ControllerList" extra.
        Activity screen = Robolectric.buildActivity(GreenHouseActivity.class, extras("ControllerList", controllerRow())).setup().get();
        // The sensor readings are fetched separately, and the wait ends when the screen's
        // temperature equals ct_tp, showing the readings arrived.
        JsonObject readings = call("sensor", new HashMap<>()).getAsJsonObject("parameter");
        waitFor(() -> text(screen, R.id.tv_temp_number).equals(readings.get("ct_tp").getAsString()));
        assertEquals(readings.get("ct_hy").getAsString(), text(screen, R.id.tv_humid_number));
        assertEquals(readings.get("ct_co2").getAsString(), text(screen, R.id.tv_co2_number));
        // Tapping the first motor row starts the motor screen for group "m&1".
        clickRow(screen.findViewById(R.id.recycler_device_motor), 0, R.id.cl_item);
        assertEquals("m&1", follow(screen, GreenHouseMotorActivity.class).getIntent().getStringExtra("groupKey"));
    }

    @Test
    public void vpdTileOfTheMainScreenOpensTheVpdScreen() throws Exception {
        Activity screen = Robolectric.buildActivity(GreenHouseActivity.class, extras("ControllerList", controllerRow())).setup().get();
        JsonObject readings = call("sensor", new HashMap<>()).getAsJsonObject("parameter");
        waitFor(() -> text(screen, R.id.tv_temp_number).equals(readings.get("ct_tp").getAsString()));
        RecyclerView tiles = screen.findViewById(R.id.recycler_parameter_indoor);
        // Tile 4 starts no screen, while tile 5 opens the VPD screen, whose value is compared with
        // ct_vpd from the list call.
        clickRow(tiles, 4, R.id.recycler_item);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        clickRow(tiles, 5, R.id.recycler_item);
        GreenHouseParameterIndoorVPDActivity vpd = follow(screen, GreenHouseParameterIndoorVPDActivity.class);
        assertEquals(new Gson().fromJson(call("list", new HashMap<>()), GreenHouseListJsonBean.class).getParameter().getCt_vpd(), text(vpd, R.id.tv_vpd_number));
    }

    @Test
    public void irrigationRowButtonReachesAListenerSetOnItsAdapter() throws Exception {
        Activity screen = Robolectric.buildActivity(GreenHouseActivity.class, extras("ControllerList", controllerRow())).setup().get();
        JsonObject readings = call("sensor", new HashMap<>()).getAsJsonObject("parameter");
        waitFor(() -> text(screen, R.id.tv_temp_number).equals(readings.get("ct_tp").getAsString()));
        // The irrigation adapter is private, so reflection reads it to install a listener that
        // records the tapped view.
        Field field = GreenHouseActivity.class.getDeclaredField("greenHouseParameterIrrigationAdapter");
        field.setAccessible(true);
        View[] tapped = new View[1];
        ((GreenHouseParameterIrrigationAdapter) field.get(screen)).setOnItemClickListener((view, name, data) -> tapped[0] = view);
        ((RadioButton) screen.findViewById(R.id.rb_parameter_irrigation)).setChecked(true);
        clickRow(screen.findViewById(R.id.recycler_parameter_irrigation), 0, R.id.ib_history);
        assertEquals(R.id.ib_history, tapped[0].getId());
    }

    @Test
    public void demoScreenShowsTheBuiltInHistory() throws Exception {
        // A demo screen shows max and min temperatures without any cloud call: 85.9 and 85.0 °F,
        // prefixed by the max and min strings.
        Activity screen = Robolectric.buildActivity(GreenHouseActivity.class, extras("ControllerList", controllerRow(), "isDemo", true)).setup().get();
        assertEquals(screen.getString(R.string.max) + " 85.9℉", text(screen, R.id.tv_max_temp));
        assertEquals(screen.getString(R.string.min) + " 85.0℉", text(screen, R.id.tv_min_temp));
    }

    @Test
    public void irrigationTabOpensBeforeAnyReadingsArrive() throws Exception {
        // In demo mode no readings load, yet the irrigation list must still be visible once the
        // tab is checked.
        Activity screen = Robolectric.buildActivity(GreenHouseActivity.class, extras("ControllerList", controllerRow(), "isDemo", true)).setup().get();
        ((RadioButton) screen.findViewById(R.id.rb_parameter_irrigation)).setChecked(true);
        RecyclerView list = screen.findViewById(R.id.recycler_parameter_irrigation);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void readingsOfTheControllerShownBesideTheMotorRules() throws Exception {
        // The rule screen is reached through the same taps a grower makes: motor, then advanced,
        // then the temperature rule.
        GreenHouseMotorActivity motor = open(GreenHouseMotorActivity.class, extras("groupKey", "m&1", "mac", MAC, "version", "5520", "unit", "F"));
        // tv_number turns to "M1" only once the motor's data has loaded, so the advanced tap comes
        // after it.
        waitFor(() -> text(motor, R.id.tv_number).equals("M1"));
        motor.findViewById(R.id.ll_advanced).performClick();
        GreenHouseAdvanceSettingActivity advance = follow(motor, GreenHouseAdvanceSettingActivity.class);
        waitFor(() -> text(advance, R.id.tv_pos_4).equals("4"));
        advance.findViewById(R.id.cl_temp).performClick();
        GreenHouseMotorByRainWindTempActivity rule = follow(advance, GreenHouseMotorByRainWindTempActivity.class);
        JsonObject readings = call("sensor", new HashMap<>()).getAsJsonObject("parameter");
        // The rule screen shows the live temperature and humidity beside its settings, plus the
        // Indoor area and an 85℉ set point.
        waitFor(() -> text(rule, R.id.tv_number_temp).equals(readings.get("ct_tp").getAsString()));
        assertEquals("By Temperature", text(rule, R.id.tv_name));
        assertEquals(readings.get("ct_hy").getAsString(), text(rule, R.id.tv_number_humid));
        assertEquals("Indoor", text(rule, R.id.tv_area_temp));
        assertEquals("85℉", text(rule, R.id.tv_above_setpoint));
    }

    // ---- job 12: set each output ----

    @Test
    public void motorRenamedAndTheReplyClosesTheScreen() throws Exception {
        GreenHouseListJsonBean.DevicesDTO motor = listed("m&1");
        GreenHouseMotorActivity screen = open(GreenHouseMotorActivity.class, extras("groupKey", motor.getGroupKey(), "mac", motor.getMac(),
                "version", "5520", "unit", "F"));
        // Two timer rows mark the motor document as loaded, and "M1" is its number.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recycler_timer)).getAdapter().getItemCount() == 2);
        assertEquals("M1", text(screen, R.id.tv_number));

        // The edit button is tapped before the new name is typed into et_name.
        screen.findViewById(R.id.ib_edit).performClick();
        ((TextView) screen.findViewById(R.id.et_name)).setText("Side Vent");
        saveAndAwaitReply(screen);
        // The saved name is read back from the cloud, not from the screen.
        assertEquals("Side Vent", device("m&1").get("name").getAsString());
    }

    @Test
    public void motorRulePrioritiesSwapAndTheRuleIsSaved() throws Exception {
        GreenHouseAdvanceSettingActivity advance = open(GreenHouseAdvanceSettingActivity.class, extras("groupKey", "m&1", "mac", MAC, "unit", "F", "version", "5520"));
        // tv_pos_1 showing "1" marks the priorities as loaded; the unused fifth slot reads "NIL".
        waitFor(() -> text(advance, R.id.tv_pos_1).equals("1"));
        assertEquals("NIL", text(advance, R.id.tv_pos_5));
        advance.findViewById(R.id.tv_pos_1).performClick();
        // The switch button of popup row 2 swaps the first two slots, turning "1","2" into
        // "2","1". After the save, by_radiation holds priority 2 and by_wind priority 1.
        clickRow(popupList(), 2, R.id.btn_switch_id);
        assertEquals("2", text(advance, R.id.tv_pos_1));
        assertEquals("1", text(advance, R.id.tv_pos_2));
        saveAndAwaitReply(advance);
        assertEquals("2", device("m&1").getAsJsonObject("by_radiation").get("priority").getAsString());
        assertEquals("1", device("m&1").getAsJsonObject("by_wind").get("priority").getAsString());

        advance.findViewById(R.id.cl_humid).performClick();
        GreenHouseMotorByRainWindTempActivity rule = follow(advance, GreenHouseMotorByRainWindTempActivity.class);
        assertEquals("85%", text(rule, R.id.tv_above_setpoint));
        ((CompoundButton) rule.findViewById(R.id.switch_below)).setChecked(true);
        saveAndAwaitReply(rule);
        JsonObject humid = device("m&1").getAsJsonObject("by_humid");
        assertEquals("1", humid.getAsJsonObject("below").get("enable").getAsString());
        assertEquals("0", humid.get("priority").getAsString());
    }

    @Test
    public void temperatureSetPointSent() throws Exception {
        // The bean from listed("t&1") is passed whole as "data", so this screen shows the listed
        // values without loading them again.
        GreenHouseTempActivity screen = open(GreenHouseTempActivity.class, extras("data", listed("t&1"), "unit", "F"));
        assertEquals("T1", text(screen, R.id.tv_number));
        assertEquals("75", ((WheelView) screen.findViewById(R.id.wv_day)).getSelectedText());
        assertEquals("Heating", text(screen, R.id.btn_mode));
        ((WheelView) screen.findViewById(R.id.wv_day)).setDefaultTextString("80");
        saveAndAwaitReply(screen);
        // Fahrenheit set points travel in tenths: the wheel's 80 is saved as "800". The mode shown
        // as "Heating" is stored as "Heat".
        assertEquals("800", device("t&1").get("day_setpoint").getAsString());
        assertEquals("Heat", device("t&1").get("mode").getAsString());
    }

    @Test
    public void humidityAndCo2OutputsSent() throws Exception {
        GreenHouseHumidActivity humid = open(GreenHouseHumidActivity.class, extras("data", listed("h&1")));
        ((WheelView) humid.findViewById(R.id.wv_night)).setDefaultTextString("70");
        saveAndAwaitReply(humid);
        // Humidity goes in tenths too (70 becomes "700"), while the CO2 set point of 1500 is saved
        // unscaled.
        assertEquals("700", device("h&1").get("night_setpoint").getAsString());

        GreenHouseCO2Activity co2 = open(GreenHouseCO2Activity.class, extras("data", listed("c&1")));
        assertEquals("Inject", text(co2, R.id.btn_mode));
        ((WheelView) co2.findViewById(R.id.wv_setpoint)).setDefaultText("1500");
        saveAndAwaitReply(co2);
        assertEquals("1500", device("c&1").get("setpoint").getAsString());
    }

    @Test
    public void programHoursAndAirConditionerNightSetPointSent() throws Exception {
        GreenHouseProgramActivity program = open(GreenHouseProgramActivity.class, extras("data", listed("p&1")));
        assertEquals("08:00", text(program, R.id.btn_on_at));
        // The off-time button opens a popup; its hour wheel set to 20 and confirmed shows "20:00",
        // which becomes the off time of the first schedule timer.
        program.findViewById(R.id.btn_off_at).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.wv_hour)).setDefaultText("20");
        popup.findViewById(R.id.btn_confirm).performClick();
        assertEquals("20:00", text(program, R.id.btn_off_at));
        saveAndAwaitReply(program);
        assertEquals("20:00", device("p&1").getAsJsonArray("schedule_timer").get(0).getAsJsonObject().get("off").getAsString());

        // The second temperature output keeps the "Cool/Heat" mode, and its night set point of 68
        // is saved as "680".
        GreenHouseTempARS2Activity ac = open(GreenHouseTempARS2Activity.class, extras("data", listed("t&2"), "unit", "F"));
        assertEquals("T2", text(ac, R.id.tv_number));
        ((WheelView) ac.findViewById(R.id.wv_night)).setDefaultTextString("68");
        saveAndAwaitReply(ac);
        assertEquals("680", device("t&2").get("night_setpoint").getAsString());
        assertEquals("Cool/Heat", device("t&2").get("mode").getAsString());
    }

    @Test
    public void celsiusSetPointsSentInWholeTenthsOfAFahrenheitDegree() throws Exception {
        GreenHouseTempARS2Activity ac = open(GreenHouseTempARS2Activity.class, extras("data", listed("t&2"), "unit", "C"));
        ((WheelView) ac.findViewById(R.id.wv_night)).setDefaultTextString("20");
        saveAndAwaitReply(ac);
        assertEquals("680", device("t&2").get("night_setpoint").getAsString());

        GreenHouseTempActivity heater = open(GreenHouseTempActivity.class, extras("data", listed("t&1"), "unit", "C"));
        ((WheelView) heater.findViewById(R.id.wv_night)).setDefaultTextString("20");
        saveAndAwaitReply(heater);
        assertEquals("680", device("t&1").get("night_setpoint").getAsString());
    }

    @Test
    public void unchangedTemperatureSetPointsSavedInCelsiusKeepTheirValues() throws Exception {
        GreenHouseTempActivity heater = open(GreenHouseTempActivity.class, extras("data", listed("t&1"), "unit", "C"));
        // A stored 750 (75 °F) is shown in Celsius as 24. Saving without changes must keep 750 and
        // 650, not convert 24 back (24 × 9/5 + 32 = 75.2, which would be 752).
        assertEquals("24", ((WheelView) heater.findViewById(R.id.wv_day)).getSelectedText());
        saveAndAwaitReply(heater);
        assertEquals("750", device("t&1").get("day_setpoint").getAsString());
        assertEquals("650", device("t&1").get("night_setpoint").getAsString());
    }

    @Test
    public void fanDayModeTurnedOffAndItsSpeedsKept() throws Exception {
        // An ActivityController is kept so the fan screen can be paused while its day-setting
        // screen is open and resumed before it is saved itself.
        ActivityController<GreenHouseFansActivity> fans = Robolectric.buildActivity(GreenHouseFansActivity.class,
                extras("data", listed("f&1"), "unit", "F", "version", "5520").putExtra("isController", true)).setup();
        GreenHouseFansActivity fan = fans.get();
        assertEquals("F1", text(fan, R.id.tv_number));
        fan.findViewById(R.id.cl_day).performClick();
        fans.pause();
        GreenHouseFansSettingActivity day = follow(fan, GreenHouseFansSettingActivity.class);
        assertEquals("Day Setting", text(day, R.id.tv_name));
        assertEquals("Cool Only", text(day, R.id.btn_mode));
        ((WheelView) day.findViewById(R.id.wv_speed_max)).setDefaultText("90");
        saveAndAwaitReply(day);
        // Fan speeds are percentages saved unscaled, so 90 is read back as "90".
        assertEquals("90", device("f&1").getAsJsonObject("d_mode_speed").getAsJsonObject("cool_only").get("max_speed").getAsString());
        fans.resume();

        ((CompoundButton) fan.findViewById(R.id.switch_day)).setChecked(false);
        saveAndAwaitReply(fan);
        JsonObject speed = device("f&1").getAsJsonObject("d_mode_speed");
        assertEquals("0", speed.get("enable").getAsString());
        assertEquals("90", speed.getAsJsonObject("cool_only").get("max_speed").getAsString());
    }

    @Test
    public void lightLineOpenedFromTheLineScreenAndSaved() throws Exception {
        GreenHouseLineControlActivity lines = open(GreenHouseLineControlActivity.class, extras("Mac", MAC, "unit", "F", "line1Key", "l&1", "line2Key", "l&2"));
        waitFor(() -> text(lines, R.id.tv_name_2).equals("Line 2"));
        assertEquals("75%", text(lines, R.id.tv_state_1));
        lines.findViewById(R.id.rl_light_1).performClick();
        GreenHouseLightActivity light = follow(lines, GreenHouseLightActivity.class);
        assertEquals("Line 1", text(light, R.id.tv_name));
        light.findViewById(R.id.ib_edit).performClick();
        ((TextView) light.findViewById(R.id.et_name)).setText("Top Lights");
        saveAndAwaitReply(light);
        assertEquals("Top Lights", device("l&1").get("name").getAsString());
    }

    @Test
    public void lineTappedBeforeTheLinesAreLoadedOpensNothing() throws Exception {
        // In demo mode the lines never load, so tapping a line must start no screen.
        GreenHouseLineControlActivity lines = open(GreenHouseLineControlActivity.class, extras("Mac", MAC, "unit", "F", "line1Key", "l&1", "line2Key", "l&2", "isDemo", true));
        lines.findViewById(R.id.rl_light_2).performClick();
        assertEquals(null, shadowOf(lines).getNextStartedActivity());
    }

    @Test
    public void spectrumChannelPowerSent() throws Exception {
        GreenHouseSpectrumControlActivity spectrum = open(GreenHouseSpectrumControlActivity.class, extras("Mac", MAC, "unit", "F",
                "whiteKey", "l&3", "farKey", "l&4", "deepKey", "l&5", "UVKey", "l&6"));
        spectrum.findViewById(R.id.cl_uv).performClick();
        GreenHouseSpectrumSettingActivity uv = follow(spectrum, GreenHouseSpectrumSettingActivity.class);
        // The UV screen waits for both its name and its power of 100; one tap on reduce gives 99,
        // which is saved in tenths as "990".
        waitFor(() -> text(uv, R.id.tv_name).equals("UV") && text(uv, R.id.tv_power).equals("100"));
        uv.findViewById(R.id.ib_reduce_power).performClick();
        assertEquals("99", text(uv, R.id.tv_power));
        saveAndAwaitReply(uv);
        assertEquals("990", device("l&6").get("lp_max").getAsString());
    }

    @Test
    public void irrigationRecycleVolumeSent() throws Exception {
        GreenHouseIrrigationActivity screen = open(GreenHouseIrrigationActivity.class, extras("groupKey", "i&12", "mac", MAC, "flowUnit", "L", "isControl", true));
        waitFor(() -> text(screen, R.id.tv_number).equals("A2"));
        assertEquals("Zone A2", text(screen, R.id.tv_name));
        // With the "L" flow unit, 4.5 typed into the volume field is saved as "4500", a thousand
        // times the shown value.
        assertEquals("2.5", text(screen, R.id.et_v_duration_h));
        ((TextView) screen.findViewById(R.id.et_v_duration_h)).setText("4.5");
        saveAndAwaitReply(screen);
        assertEquals("4500", device("i&12").getAsJsonObject("recycle_volume").get("flow").getAsString());
    }

    // ---- job 13: alarms ----

    @Test
    public void alarmsListedFilteredAndTheirLimitsSet() throws Exception {
        GreenHouseAlarmActivity alarms = open(GreenHouseAlarmActivity.class, extras("mac", MAC));
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        // Four alarms in all; spinner entry 3 filters the list to one.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        ((Spinner) alarms.findViewById(R.id.spinner)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        alarms.findViewById(R.id.ib_setting).performClick();
        GreenHouseAlarmSettingActivity limits = follow(alarms, GreenHouseAlarmSettingActivity.class);
        // The limits screen opens at a CO2 maximum of 1800; 1500 is saved and read back from
        // generalSetting as c_c_alm_max.
        waitFor(() -> ((WheelView) limits.findViewById(R.id.wv_max_co2)).getSelectedText().equals("1800"));
        ((WheelView) limits.findViewById(R.id.wv_max_co2)).setDefaultText("1500");
        saveAndAwaitReply(limits);
        assertEquals("1500", call("generalSetting", new HashMap<>()).get("c_c_alm_max").getAsString());
    }

    // ---- job 14: history ----

    @Test
    public void historyDrawsTheRecordsOfTheChosenPeriod() throws Exception {
        GreenHouseHistoryActivity history = open(GreenHouseHistoryActivity.class, extras("mac", MAC, "tp_unit", "F", "ec_unit", "mS/cm"));
        LineChart chart = history.findViewById(R.id.line_chart);
        // Each history load raises a dialog, so the screen counts as loaded once the latest dialog
        // is no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) history.findViewById(R.id.btn_date)).setText("12/14/2026");
        ((TextView) history.findViewById(R.id.btn_time)).setText("11:59 PM");
        ((RadioButton) history.findViewById(R.id.rb_week)).setChecked(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, chart.getData().getEntryCount());
        ((TextView) history.findViewById(R.id.btn_date)).setText("12/15/2026");
        ((RadioButton) history.findViewById(R.id.rb_hour)).setChecked(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(chart.getData().getEntryCount() > 0);
        // The chart carries 14 data sets for the hour shown.
        assertEquals(14, chart.getData().getDataSetCount());
    }

    @Test
    public void historyMarkerOfAPointNearTheRightEdgeIsDrawnInsideTheChart() throws Exception {
        GreenHouseHistoryActivity history = open(GreenHouseHistoryActivity.class, extras("mac", MAC, "tp_unit", "F", "ec_unit", "mS/cm"));
        LineChart chart = history.findViewById(R.id.line_chart);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((TextView) history.findViewById(R.id.btn_date)).setText("12/15/2026");
        ((TextView) history.findViewById(R.id.btn_time)).setText("11:59 PM");
        ((RadioButton) history.findViewById(R.id.rb_hour)).setChecked(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && chart.getData().getEntryCount() > 0);
        com.github.mikephil.charting.data.LineDataSet temp = (com.github.mikephil.charting.data.LineDataSet) chart.getLineData().getDataSetByIndex(0);
        // a point a little left of the chart's right end
        Entry point = temp.getEntryForIndex(temp.getEntryCount() - 1 - (temp.getEntryCount() - 1) / 40);
        // The marker's gap from the point is 10 dp, turned into pixels with the screen density.
        float gap = 10 * history.getResources().getDisplayMetrics().density;

        // on a narrow chart the marker flips left of the point, which tells its width
        float[] at = drawChart(chart, 540, point);
        // On a 540-wide chart the marker sits left of the point, so the distance from its start to
        // the point is its width plus the gap.
        float markerWidth = at[1] - at[0] - gap;
        assertTrue(markerWidth > 0);
        // a chart width that leaves the point closer to the right edge than the marker and its
        // gap, but farther than the marker alone
        float left = chart.getViewPortHandler().contentLeft(), right = 540 - chart.getViewPortHandler().contentRight();
        // left and right are the content margins, and share is the fraction of the content width
        // where the point lies, assuming the margins stay the same when the width changes.
        float share = (at[1] - left) / (540 - left - right);
        // The point's distance to the right edge is (1 − share)(W − left − right) + right. Setting
        // that to markerWidth + gap/2 and solving for W gives this width.
        int width = Math.round((markerWidth + gap / 2 - right) / (1 - share) + left + right);
        at = drawChart(chart, width, point);
        // The point then sits closer to the edge than the marker plus its gap, but farther than
        // the marker alone; the next check needs the marker's right end to stay inside the chart.
        assertTrue(at[1] + markerWidth <= width && width < at[1] + markerWidth + gap);
        assertTrue("marker drawn from " + at[0] + " on a chart " + width + " wide", at[0] + markerWidth <= width);
    }

    /** Lays the chart out at the width, taps the point and draws: where the marker went, and the point's x. */
    private static float[] drawChart(LineChart chart, int width, Entry point) {
        // A first draw at the width sets up the left-axis transformer, which turns the point's
        // values into the pixels tapped below.
        chart.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, width, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(width, 600, Bitmap.Config.ARGB_8888)));
        Transformer trans = chart.getTransformer(YAxis.AxisDependency.LEFT);
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the point's pixel make a tap, which highlights that
        // point.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, trans.pixelX(point.getX()), trans.pixelY(point.getY()), 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, trans.pixelX(point.getX()), trans.pixelY(point.getY()), 0));
        // the marker is the one thing moved to the top of the chart, far from its left edge
        float[] markerX = {Float.NaN};
        // The second draw records the marker's x: the only translate with no vertical shift and
        // more than 100 px to the right. The value stays NaN when none occurs.
        chart.draw(new Canvas(Bitmap.createBitmap(width, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                if (dy == 0 && dx > 100) markerX[0] = dx;
                super.translate(dx, dy);
            }
        });
        // Returns the marker's x first, then the x where the highlighted point is drawn.
        return new float[]{markerX[0], chart.getHighlighted().getDrawX()};
    }

    // ---- job 15: settings ----

    @Test
    public void unitsDeadBandsAndWaterDetectorsSet() throws Exception {
        ControllerListJsonBean.ItemsDTO row = controllerRow();
        GreenHouseSettingActivity units = open(GreenHouseSettingActivity.class, extras("ControllerList", row, "IsController", true));
        RadioButton ppm = units.findViewById(R.id.rb_ec_c);
        // The EC radios start unchecked until the settings load, so the wait ends when either one
        // is checked.
        waitFor(() -> ((RadioButton) units.findViewById(R.id.rb_ec_f)).isChecked() || ppm.isChecked());
        boolean wasPpm = ppm.isChecked();
        ((RadioButton) units.findViewById(wasPpm ? R.id.rb_ec_f : R.id.rb_ec_c)).setChecked(true);
        saveAndAwaitReply(units);
        assertEquals(wasPpm ? "mS/cm" : "ppm", call("list", new HashMap<>()).get("ec_t").getAsString());

        GreenHouseSettingActivity settings = open(GreenHouseSettingActivity.class, extras("ControllerList", row, "IsController", true));
        waitFor(() -> ((RadioButton) settings.findViewById(R.id.rb_temp_f)).isChecked());
        settings.findViewById(R.id.ll_deadband).performClick();
        GreenHouseDeadBandActivity deadBand = follow(settings, GreenHouseDeadBandActivity.class);
        ((WheelView) deadBand.findViewById(R.id.wv_humid)).setDefaultText("5");
        saveAndAwaitReply(deadBand);
        assertEquals("50", call("generalSetting", new HashMap<>()).get("h_db").getAsString());

        settings.findViewById(R.id.ll_water).performClick();
        GreenHouseWaterActivity water = follow(settings, GreenHouseWaterActivity.class);
        // "WD 2" on the second radio marks the water detectors as loaded; the first detector's
        // type starts as Watering Confirmation.
        waitFor(() -> text(water, R.id.rb_wd_2).equals("WD 2"));
        assertEquals("Watering Confirmation", text(water, R.id.tv_type_1));
        assertEquals("Leak Sensor", text(water, R.id.tv_type_2));
        water.findViewById(R.id.ll_type_1).performClick();
        // The rb_led choice of the type popup makes the first detector a Leak Sensor, which is
        // saved as link_pos "0".
        clickInPopup(R.id.rb_led);
        assertEquals("Leak Sensor", text(water, R.id.tv_type_1));
        saveAndAwaitReply(water);
        assertEquals("0", device("wd&1").get("link_pos").getAsString());
    }

    @Test
    public void unchangedTemperatureDeadBandSavedInCelsiusKeepsItsValue() throws Exception {
        GreenHouseGeneralSettingJsonBean setting = new Gson().fromJson(call("generalSetting", new HashMap<>()), GreenHouseGeneralSettingJsonBean.class);
        GreenHouseDeadBandActivity fahrenheit = open(GreenHouseDeadBandActivity.class, extras("data", setting));
        ((WheelView) fahrenheit.findViewById(R.id.wv_temp)).setDefaultText("3");
        saveAndAwaitReply(fahrenheit);
        setting = new Gson().fromJson(call("generalSetting", new HashMap<>()), GreenHouseGeneralSettingJsonBean.class);
        // Only the unit is switched to Celsius. A 3 °F dead band is a difference, so it shows as 3
        // × 5/9 ≈ 1.7, rounded to "2". Saving unchanged must keep "30" rather than 2 × 9/5 = 3.6,
        // which would be "36".
        setting.setTp_t("C");
        GreenHouseDeadBandActivity celsius = open(GreenHouseDeadBandActivity.class, extras("data", setting));
        assertEquals("2", ((WheelView) celsius.findViewById(R.id.wv_temp)).getSelectedText());
        saveAndAwaitReply(celsius);
        assertEquals("30", call("generalSetting", new HashMap<>()).get("t_db").getAsString());
    }

    // ---- job 16: VPD ----

    @Test
    public void vpdOfTheReadingsAndItsChart() throws Exception {
        GreenHouseListJsonBean list = new Gson().fromJson(call("list", new HashMap<>()), GreenHouseListJsonBean.class);
        GreenHouseParameterIndoorVPDActivity vpd = open(GreenHouseParameterIndoorVPDActivity.class,
                extras("data", list.getParameter(), "tp_unit", list.getTp_t()));
        assertEquals(list.getParameter().getCt_vpd(), text(vpd, R.id.tv_vpd_number));
        assertEquals(list.getParameter().getCt_hy(), text(vpd, R.id.tv_vpd_humid_number));
        vpd.findViewById(R.id.btn_chart).performClick();
        GreenHouseParameterIndoorVPDChartActivity chart = follow(vpd, GreenHouseParameterIndoorVPDChartActivity.class);
        // The chart screen opened from btn_chart lists at least one row.
        assertTrue(((RecyclerView) chart.findViewById(R.id.recy_vpd)).getAdapter().getItemCount() > 0);
    }

    // ---- the rules and error paths they rest on ----

    @Test
    public void overlappingMotorTimersAreRefusedAndNothingIsSent() throws Exception {
        GreenHouseMotorActivity screen = open(GreenHouseMotorActivity.class, extras("groupKey", "m&1", "mac", MAC, "version", "5520", "unit", "F"));
        RecyclerView timers = screen.findViewById(R.id.recycler_timer);
        waitFor(() -> timers.getAdapter().getItemCount() == 2);
        // Timer 1 is put into the mode of popup choice rb_2, which makes its interval repeat the
        // other timer's.
        clickRow(timers, 1, R.id.btn_mode);
        clickInPopup(R.id.rb_2);
        // The device is read before the save so the check below can show that the refused save
        // sent nothing.
        String before = device("m&1").toString();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("In Mult Schedule mode,there are repeated time intervals", dialogText());
        assertEquals(before, device("m&1").toString());
    }

    @Test
    public void motorTimerRunningPastMidnightAloneIsSaved() throws Exception {
        // 23:58 for 05:30 runs past midnight and meets no other timer; then back to the seed's 08:00.
        for (String on : new String[]{"23:58", "08:00"}) {
            GreenHouseMotorActivity screen = open(GreenHouseMotorActivity.class, extras("groupKey", "m&1", "mac", MAC, "version", "5520", "unit", "F"));
            RecyclerView timers = screen.findViewById(R.id.recycler_timer);
            waitFor(() -> timers.getAdapter().getItemCount() == 2);
            clickRow(timers, 0, 0);
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((WheelView) popup.findViewById(R.id.wv_on_at_hour)).setDefaultText(on.substring(0, 2));
            ((WheelView) popup.findViewById(R.id.wv_on_at_min)).setDefaultText(on.substring(3));
            popup.findViewById(R.id.btn_confirm).performClick();
            saveAndAwaitReply(screen);
            assertEquals(on, device("m&1").getAsJsonArray("schedule_timer").get(0).getAsJsonObject().get("on").getAsString());
        }
    }

    @Test
    public void irrigationVolumeAboveTheLimitIsCutAndAnEmptyOneIsZero() throws Exception {
        GreenHouseIrrigationActivity screen = open(GreenHouseIrrigationActivity.class, extras("groupKey", "i&21", "mac", MAC, "flowUnit", "L", "isControl", true));
        waitFor(() -> text(screen, R.id.tv_number).equals("B1"));
        TextView volume = screen.findViewById(R.id.et_v_duration_h);
        // The volume field caps what is typed: 1000 is shown as "100".
        volume.setText("1000");
        assertEquals("100", volume.getText().toString());
        // An emptied field is saved as a volume of "0", not refused.
        volume.setText("");
        saveAndAwaitReply(screen);
        assertEquals("0", device("i&21").getAsJsonObject("recycle_volume").get("flow").getAsString());
    }

    @Test
    public void disconnectedControllerIsToldAndKeepsItsSettings() throws Exception {
        // isConnect false marks the controller as disconnected, so the save shows the
        // "Disconnected" toast and the device document stays the same.
        GreenHouseCO2Activity co2 = open(GreenHouseCO2Activity.class, extras("data", listed("c&1"), "isConnect", false));
        String before = device("c&1").toString();
        ((WheelView) co2.findViewById(R.id.wv_setpoint)).setDefaultText("2000");
        co2.findViewById(R.id.btn_save).performClick();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(before, device("c&1").toString());
    }

    @Test
    public void anErrorAnswerFromTheCloudIsShown() throws Exception {
        // The cloud answers group "m&9" with an error, which the screen shows in its dialog and
        // which leaves the timer list empty.
        GreenHouseMotorActivity screen = open(GreenHouseMotorActivity.class, extras("groupKey", "m&9", "mac", MAC, "version", "5520", "unit", "F"));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recycler_timer)).getAdapter().getItemCount());
    }

    @Test
    public void motorRulesThatFailedToLoadOpenAndSaveNothing() throws Exception {
        GreenHouseAdvanceSettingActivity advance = open(GreenHouseAdvanceSettingActivity.class, extras("groupKey", "m&9", "mac", MAC, "unit", "F", "version", "5520"));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        // After the failed load, neither the temperature rule nor the save may start a screen.
        advance.findViewById(R.id.cl_temp).performClick();
        advance.findViewById(R.id.btn_save).performClick();
        assertEquals(null, shadowOf(advance).getNextStartedActivity());
    }

    @Test
    public void alarmLimitsThatFailedToLoadSaveNothing() throws Exception {
        GreenHouseAlarmSettingActivity limits = open(GreenHouseAlarmSettingActivity.class, extras("mac", "000000000000"));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        // A save after the failed load does nothing, and the screen stays open.
        limits.findViewById(R.id.btn_save).performClick();
        assertEquals(false, limits.isFinishing());
    }

    @Test
    public void irrigationThatFailedToLoadSavesNothing() throws Exception {
        GreenHouseIrrigationActivity screen = open(GreenHouseIrrigationActivity.class, extras("groupKey", "i&9", "mac", MAC, "flowUnit", "L", "isControl", true));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        ((RadioButton) screen.findViewById(R.id.rb_time)).setChecked(true);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(false, screen.isFinishing());
    }

    @Test
    public void irrigationVolumeTypedInTheDemo() throws Exception {
        GreenHouseIrrigationActivity screen = open(GreenHouseIrrigationActivity.class, extras("groupKey", "i&12", "mac", MAC, "flowUnit", "L", "isDemo", true));
        TextView volume = screen.findViewById(R.id.et_v_duration_h);
        // A demo screen accepts a typed volume of 2.5 as it stands.
        volume.setText("2.5");
        assertEquals("2.5", volume.getText().toString());
    }

    @Test
    public void aRainOrWindLevelTappedOnceIsReportedOnce() throws Exception {
        GreenHouseAdvanceSettingActivity advance = open(GreenHouseAdvanceSettingActivity.class, extras("groupKey", "m&1", "mac", MAC, "unit", "F", "version", "5520"));
        waitFor(() -> !text(advance, R.id.tv_pos_3).isEmpty());
        int[] picks = {0};
        // the seed's rain level is Moderate and its wind level Windy: Heavy and Strong are unchecked
        for (int[] ids : new int[][]{{R.id.cl_rain, R.id.rb_rain_3}, {R.id.cl_wind, R.id.rb_wind_4}}) {
            advance.findViewById(ids[0]).performClick();
            follow(advance, GreenHouseMotorByRainWindTempActivity.class).findViewById(R.id.rl_above_setpoint).performClick();
            com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorByRainWindPopuWindow levels =
                    (com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorByRainWindPopuWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The popup's current listener is the screen's own, so the wrapper counts each pick
            // and then passes it on, and the screen still receives it.
            com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorByRainWindPopuWindow.OnRadioGroupCheckListener screen = levels.onRadioGroupCheckListener;
            levels.setOnRadioGroupCheckListener((title, name, code) -> {
                picks[0]++;
                screen.onRadioGroupClick(title, name, code);
            });
            // Each level tapped is unchecked beforehand, so a single tap must give exactly one
            // pick: two in total for rain and wind.
            clickInPopup(ids[1]);
        }
        assertEquals(2, picks[0]);
    }
}
