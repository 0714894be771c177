/*
 * Drives each Tent-X screen under Robolectric, then reads the controller's documents back through
 * LambdaUtils.tentx_project to check what the screen showed or saved. Every test signs in first
 * and restores the seed after it, so saved changes do not leak into later tests. open builds a
 * screen with the isController extra and settles pending work. tentx fetches one named document
 * for MAC, and general parses the main document. A save is waited on through the screen finishing,
 * since the screens close only after the reply arrives. Error paths use a mac the cloud answers
 * with an error and check the dialog text.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentDeadbandJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** The Tent-X jobs through its screens, against the cloud stand-in's Tent-X (seed mac 24A16B0000C1). */
@RunWith(RobolectricTestRunner.class)
public class TentJobsTest {
    /**
     * The seed Tent-X controller; every request below and most screen intents use it.
     */
    static final String MAC = "24A16B0000C1";

    @Before
    public void signIn() throws Exception {
        ScreenSteps.signIn();
    }

    @After
    public void putTheSeedBack() throws Exception {
        ScreenSteps.reseed();
    }

    /**
     * call turns the callback of tentx_project into a returned reply string, waiting for it. The
     * map carries only the document name and the mac.
     */
    static String tentx(String func) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("func", func);
        map.put("mac", MAC);
        return call(cb -> LambdaUtils.getInstance().tentx_project(map, cb));
    }

    /** The controller's document as the main screen reads it. */
    static TentXJsonBean.BodyDTO general() throws InterruptedException {
        // Parses the reply to the "tentx_general" request and keeps its body.
        return new Gson().fromJson(tentx("tentx_general"), TentXJsonBean.class).getBody();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) throws InterruptedException {
        // putExtra changes the caller's intent too, adding isController = true. setup runs the
        // activity to its resumed state, and settle lets its loads finish before the test reads
        // views.
        T a = Robolectric.buildActivity(screen, extras.putExtra("isController", true)).setup().get();
        settle();
        return a;
    }

    // ---- one test a job ----

    @Test
    public void theMainScreenShowsTheLiveReadingsOfTheDocument() throws Exception {
        Activity a = open(TentActivity.class, new Intent().putExtra("ControllerList", controller(MAC)));
        // The temperature is shown exactly as the document's string, with no reformatting.
        assertEquals(general().getParameter().getCt_tp(), text(a.getWindow().getDecorView(), R.id.tv_temp_number));
    }

    @Test
    public void liveStatesOfTheLightsComeFromTheDocument() throws Exception {
        Activity a = open(TentLineControlActivity.class, new Intent().putExtra("Mac", MAC));
        TentXJsonBean.BodyDTO doc = general();
        View root = a.getWindow().getDecorView();
        // Light 0 goes to the first name view and light 1 to the second.
        assertEquals(doc.getOverride_dev().getLight().get(0).getName(), text(root, R.id.tv_name_1));
        assertEquals(doc.getOverride_dev().getLight().get(1).getName(), text(root, R.id.tv_name_2));
    }

    @Test
    public void anOutputsModeIsSentAndTheReplyClosesItsScreen() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO before = general().getOverride_dev().getTemp().get(0);
        TentTempActivity a = open(TentTempActivity.class, new Intent().putExtra("data", before));
        a.findViewById(R.id.ll_state_choose).performClick();
        // Picks the opposite mode, keeping its second word. For example, "Heat 1" is answered by
        // pressing rb_exceeds and expected to come back as "Cool 1". split(" ")[1] needs a space
        // in the seed mode.
        boolean cooling = before.getMode().startsWith("Heat");
        press(popup().getContentView(), cooling ? R.id.rb_exceeds : R.id.rb_below);
        a.findViewById(R.id.btn_save).performClick();
        // The screen finishes only once the save is answered, so waiting on isFinishing waits for
        // the save.
        waitFor(a::isFinishing);
        String mode = general().getOverride_dev().getTemp().get(0).getMode();
        assertEquals((cooling ? "Cool " : "Heat ") + before.getMode().split(" ")[1], mode);

        // Opened again from the re-read document, to check that the saved mode is shown as a word.
        TentTempActivity again = open(TentTempActivity.class, new Intent().putExtra("data", general().getOverride_dev().getTemp().get(0)));
        assertEquals(cooling ? "Cooling" : "Heating", text(again.getWindow().getDecorView(), R.id.tv_type));
    }

    @Test
    public void untouchedSetpointsSavedInCelsiusKeepTheirValues() throws Exception {
        TentXJsonBean.BodyDTO.SetpointDTO before = general().getSetpoint();
        TentSetpointActivity a = open(TentSetpointActivity.class, new Intent().putExtra("data", before).putExtra("mac", MAC).putExtra("tp_unit", "C"));
        WheelView humid = a.findViewById(R.id.wv_day_humid);
        // Moves the humidity wheel one step (to 1 if at 0, else to 0) so that the save has a
        // change. The untouched temperatures must survive being saved in Celsius.
        humid.setDefault(humid.getSelected() == 0 ? 1 : 0);
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        TentXJsonBean.BodyDTO.SetpointDTO after = general().getSetpoint();
        assertEquals(before.getTemperature().getT_s_d(), after.getTemperature().getT_s_d());
        assertEquals(before.getTemperature().getT_s_n(), after.getTemperature().getT_s_n());
    }

    @Test
    public void anUntouchedLightSavedInCelsiusKeepsItsDimmingTemperatures() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO before = general().getOverride_dev().getLight().get(0);
        TentLightActivity a = open(TentLightActivity.class, new Intent().putExtra("data", before).putExtra("unit", "C"));
        // Saved without any change; the dimming temperatures must not be altered by a Celsius
        // round trip.
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO after = general().getOverride_dev().getLight().get(0);
        assertEquals(before.getDi_temp(), after.getDi_temp());
        assertEquals(before.getSt_temp(), after.getSt_temp());
    }

    @Test
    public void aMultiScheduleEntryIsDeletedAndSaved() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO program = general().getOverride_dev().getProgram().get(1);
        // Guards the seed: the program at index 1 must be in timer mode "2", whose entries are in
        // timer_multi_schedule.
        assertEquals("2", program.getTimer().getTimer_mode());
        int before = program.getTimer().getTimer_multi_schedule().size();
        TentProgramActivity a = open(TentProgramActivity.class, new Intent().putExtra("data", program));
        RecyclerView rows = a.findViewById(R.id.recycler_schedule);
        ((CompoundButton) a.findViewById(R.id.cb_delete)).setChecked(true);
        settle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ib_del).performClick();
        settle();
        ArrayList<View> delete = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view under the row whose text contains "Delete";
        // exactly one menu title must appear.
        row.findViewsWithText(delete, "Delete", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, delete.size());
        // The menu item is the title's parent.
        ((View) delete.get(0).getParent()).performClick();
        settle();
        // The row leaves the list at once. The save then has to write the shorter schedule, as the
        // next assertion checks.
        assertEquals(before - 1, rows.getAdapter().getItemCount());
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals(before - 1, general().getOverride_dev().getProgram().get(1).getTimer().getTimer_multi_schedule().size());
    }

    @Test
    public void aNewScheduleEntrysStartHourScrolledToTheEndIsTheLastHourOfTheDay() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO program = general().getOverride_dev().getProgram().get(1);
        // A new entry is appended, so after saving it sits at index before.
        int before = program.getTimer().getTimer_multi_schedule().size();
        TentProgramActivity a = open(TentProgramActivity.class, new Intent().putExtra("data", program));
        a.findViewById(R.id.ib_add).performClick();
        WheelView hour = popup().getContentView().findViewById(R.id.wv_on_at_hour);
        // A long upward drag runs the wheel to its last hour.
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100000, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 0, 0));
        hour.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 0, 0));
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("23:00", general().getOverride_dev().getProgram().get(1).getTimer().getTimer_multi_schedule().get(before).getOn_time());
    }

    @Test
    public void theDemoOutputScreenCannotBePulledToRefresh() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO temp = general().getOverride_dev().getTemp().get(0);
        // Only the local copy passed to the screen is changed; nothing is sent.
        temp.setMode("Cool/Heat 0");
        TentTempACCActivity a = open(TentTempACCActivity.class, new Intent().putExtra("data", temp).putExtra("isDemo", true));
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.refresh_layout)).isEnabled());
    }

    @Test
    public void alarmsAreListedFilteredAndTheirSettingsSaved() throws Exception {
        ControllerListJsonBean.ItemsDTO ctl = controller(MAC);
        TentAlarmActivity list = open(TentAlarmActivity.class, new Intent().putExtra("ControllerList", ctl));
        RecyclerView rows = list.findViewById(R.id.recycler_alarm);
        // The seed holds eight alarms, and filtering by "Solution pH" leaves one. The position
        // comes from TENT_ALARM_LIST, so the spinner must list those entries in that order.
        assertEquals(8, rows.getAdapter().getItemCount());
        Spinner filter = list.findViewById(R.id.spinner);
        filter.setSelection(Arrays.asList(ToolUtils.TENT_ALARM_LIST).indexOf("Solution pH"));
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.ib_setting).performClick();
        // The settings screen is built from the intent the list started, keeping its extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        TentAlarmSettingActivity settings = open(TentAlarmSettingActivity.class, next);
        // Lowers the shown maximum temperature by 2, read back from the wheel's text.
        int max = Integer.parseInt(((WheelView) settings.findViewById(R.id.wv_max_temp)).getSelectedText()) - 2;
        ((WheelView) settings.findViewById(R.id.wv_max_temp)).setDefaultText(String.valueOf(max));
        settings.findViewById(R.id.btn_save).performClick();
        waitFor(settings::isFinishing);
        // Reads back the stored alarm settings document.
        TentAlarmSettingJsonBean.BodyDTO saved = new Gson().fromJson(tentx("tentx_alarm_setting"), TentAlarmSettingJsonBean.class).getBody();
        // Stored in tenths of a degree Fahrenheit.
        assertEquals(String.valueOf(max * 10), saved.getC_t_alm_max());
    }

    @Test
    public void historyIsDrawnForTheChosenPeriod() throws Exception {
        // A Fahrenheit history, which on opening covers the day up to now.
        TentHistoryActivity a = open(TentHistoryActivity.class, new Intent().putExtra("mac", MAC).putExtra("tp_unit", "F").putExtra("ec_unit", "mS/cm"));
        LineChart chart = a.findViewById(R.id.line_chart);
        // The day up to now holds the records of the last day.
        LineDataSet temp = null;
        // Picks the data set labelled "Temp"; the assertion fails if there is none or it is empty.
        for (Object set : chart.getData().getDataSets()) {
            if (((LineDataSet) set).getLabel().equals("Temp")) temp = (LineDataSet) set;
        }
        assertTrue(temp != null && temp.getEntryCount() > 0);

        a.findViewById(R.id.btn_date).performClick();
        ((HydroDatePickerHistoryPopuWindow) popup()).onConfirmClickListener.onConfirmClick(TimeUtil.timeToStamp("2020-4-12 00:00:00"));
        settle();
        assertEquals(0, chart.getData().getDataSetCount());
    }

    @Test
    public void settingsSaveTheUnitsAndTheDeadbands() throws Exception {
        ControllerListJsonBean.ItemsDTO ctl = controller(MAC);
        TentXJsonBean doc = new Gson().fromJson(tentx("tentx_general"), TentXJsonBean.class);
        // Picks the opposite of the stored unit, so that saving has something to change.
        String unit = doc.getBody().getTp_t().equals("F") ? "C" : "F";
        TentSettingActivity a = open(TentSettingActivity.class, new Intent().putExtra("ControllerList", ctl).putExtra("TentXJsonBean", doc).putExtra("IsController", true));
        a.findViewById(unit.equals("C") ? R.id.rb_temp_c : R.id.rb_temp_f).performClick();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        assertEquals(unit, general().getTp_t());
        // Saving the unit writes it to both the general and the alarm settings documents.
        assertEquals(unit, new Gson().fromJson(tentx("tentx_alarm_setting"), TentAlarmSettingJsonBean.class).getBody().getTp_t());

        // The dead-band screen is opened with the newly saved unit.
        TentDeadBandActivity band = open(TentDeadBandActivity.class, new Intent().putExtra("mac", MAC).putExtra("tp_unit", unit));
        WheelView humid = band.findViewById(R.id.wv_humid);
        String before = new Gson().fromJson(tentx("tentx_deadband"), TentDeadbandJsonBean.class).getBody().getH_db();
        // Moves the humidity dead band one step; the stored h_db must then differ from before.
        humid.setDefault(humid.getSelected() == 0 ? 1 : 0);
        band.findViewById(R.id.btn_save).performClick();
        waitFor(band::isFinishing);
        assertFalse(before.equals(new Gson().fromJson(tentx("tentx_deadband"), TentDeadbandJsonBean.class).getBody().getH_db()));
    }

    @Test
    public void deadBandsThatFailedToLoadSaveNothing() throws Exception {
        // This mac is answered with an error, so nothing loads. save must then do nothing, and the
        // screen stays open.
        TentDeadBandActivity band = open(TentDeadBandActivity.class, new Intent().putExtra("mac", "24A16B00FFFF").putExtra("tp_unit", "F"));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        band.findViewById(R.id.btn_save).performClick();
        settle();
        assertFalse(band.isFinishing());
    }

    @Test
    public void anUntouchedFanDeadBandSavedInCelsiusKeepsItsValue() throws Exception {
        // Stores f_t_db = "30" straight through set_tentx_general, without any screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("func", "set_tentx_general");
        map.put("mac", MAC);
        map.put("direct", "3");
        map.put("f_t_db", "30");
        call(cb -> LambdaUtils.getInstance().tentx_project(map, cb));
        TentECFanControlActivity fan = open(TentECFanControlActivity.class, new Intent().putExtra("mac", MAC).putExtra("tp_unit", "C"));
        // In Celsius the stored "30" is shown as "2". Saving with only humidity changed must write
        // back "30", not a value recomputed from the shown 2.
        assertEquals("2", ((WheelView) fan.findViewById(R.id.wv_temp)).getSelectedText());
        WheelView humid = fan.findViewById(R.id.wv_humid);
        humid.setDefault(humid.getSelected() == 0 ? 1 : 0);
        fan.findViewById(R.id.btn_save).performClick();
        waitFor(fan::isFinishing);
        assertEquals("30", new Gson().fromJson(tentx("tentx_deadband"), TentDeadbandJsonBean.class).getBody().getF_t_db());
    }

    @Test
    public void vpdViewShowsTheReadingsOfTheDocument() throws Exception {
        TentXJsonBean.BodyDTO doc = general();
        Activity a = open(TentParameterVPDActivity.class, new Intent().putExtra("data", doc.getParameter()).putExtra("tp_unit", "F"));
        View root = a.getWindow().getDecorView();
        // Temperature, humidity and VPD are shown exactly as the document's strings.
        assertEquals(doc.getParameter().getCt_tp(), text(root, R.id.tv_vpd_temp_number));
        assertEquals(doc.getParameter().getCt_hy(), text(root, R.id.tv_vpd_humid_number));
        assertEquals(doc.getParameter().getCt_vpd(), text(root, R.id.tv_vpd_number));
    }

    // ---- the rules these rest on ----

    @Test
    public void aDisconnectedControllerIsToldAndNothingIsSent() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO before = general().getOverride_dev().getHumid().get(0);
        // With isConnect false, save only shows "Disconnected"; the stored mode must stay as it
        // was.
        TentHumidActivity a = open(TentHumidActivity.class, new Intent().putExtra("data", before).putExtra("isConnect", false));
        a.findViewById(R.id.ll_state_choose).performClick();
        press(popup().getContentView(), before.getMode().startsWith("Humid") ? R.id.rb_below : R.id.rb_exceeds);
        a.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(before.getMode(), general().getOverride_dev().getHumid().get(0).getMode());
    }

    @Test
    public void anEmptyNameAndAnUnchangedModeSendNothing() throws Exception {
        TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO before = general().getOverride_dev().getCo2().get(0);
        TentCO2Activity a = open(TentCO2Activity.class, new Intent().putExtra("data", before));
        // Clicks edit and saves without typing a name or changing the mode. The screen still
        // closes, and the stored name and mode stay unchanged.
        a.findViewById(R.id.ib_edit).performClick();
        a.findViewById(R.id.btn_save).performClick();
        waitFor(a::isFinishing);
        TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO after = general().getOverride_dev().getCo2().get(0);
        assertEquals(before.getName(), after.getName());
        assertEquals(before.getMode(), after.getMode());
    }

    @Test
    public void buttonsTappedWithoutLoadedDataOpenNothing() throws Exception {
        ControllerListJsonBean.ItemsDTO unknown = controller(MAC);
        // A mac the cloud answers with an error, so no data loads. settle lets the failed load
        // finish before the buttons are tried.
        unknown.setMac("24A16B00FFFF");
        TentActivity a = open(TentActivity.class, new Intent().putExtra("ControllerList", unknown));
        waitFor(() -> dialogText().startsWith("An error occurred!"));
        settle();
        a.findViewById(R.id.btn_camera).performClick();
        a.findViewById(R.id.btn_view_all).performClick();
        a.findViewById(R.id.ib_setting).performClick();
        // None of the three buttons starts an activity while nothing is loaded.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anErrorAnswerOfTheCloudIsShown() throws Exception {
        ControllerListJsonBean.ItemsDTO unknown = controller(MAC);
        unknown.setMac("24A16B00FFFF");
        open(TentAlarmActivity.class, new Intent().putExtra("ControllerList", unknown));
        // The alarm list shows the error dialog at once, after open settles, with this exact text.
        assertEquals("An error occurred!\nPlease try again", dialogText());
    }
}
