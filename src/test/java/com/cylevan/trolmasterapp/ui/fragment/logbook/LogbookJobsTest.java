/*
 * Drives the Logbook screens under Robolectric against a CloudServer that is restarted around
 * every test, with a newly signed-up user and the plant stage list cached in shared preferences.
 * Each test opens either the main navigation graph on its Logbook tab or the logbook data screen
 * directly, taps views, and then checks both the screens and what the cloud holds. It reads the
 * cloud back through the same app entrance the screens use, and logbooks not made through the
 * screens are created directly by logbookStartedDaysAgo. Everything runs on the main looper:
 * click, press and layout idle it after each step, and waitFor advances its clock until a
 * condition holds, so asynchronous answers and delayed work land before the next assertion.
 * showAgain needs an activity controller, which only openLogbookTab and startData record.
 */
package com.cylevan.trolmasterapp.ui.fragment.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.logbook.LogbookDateListDayAdapter;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookDataActivity;
import com.cylevan.trolmasterapp.ui.activity.logbook.LogbookUnitSettingActivity;
import com.cylevan.trolmasterapp.ui.fragment.LogbookFragment;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.viewmodel.LogbookDataViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import cloudstub.CloudServer;

/**
 * Jobs 24 to 26 through the Logbook tab (hosted as the main screen's graph hosts it), signed in
 * through the Auth stand-in, against the cloud stand-in: create a logbook with its controller and
 * content and add an entry with a photo; see its data by date (parameters, plants, room, units);
 * set, share and delete it; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LogbookJobsTest {
    /**
     * The MAC the create flow is expected to store after the first Hydro controller in the system
     * list is added.
     */
    private static final String HYDRO_MAC = "24A16B0000A1";
    /**
     * User id returned by sign-up; logbookStartedDaysAgo and logbooks() send it as userId, so
     * every row read back belongs to this test's account.
     */
    private String user;
    /**
     * Controller of each activity the helpers opened, kept so that showAgain can drive its
     * lifecycle; an activity opened any other way has no entry here.
     */
    private final HashMap<Activity, ActivityController<?>> screens = new HashMap<>();

    /**
     * Stopping before starting gives each test a freshly started server, whatever the previous
     * test left; sign-up must come after the start because it talks to the server.
     */
    @Before
    public void signIn() throws Exception {
        // Stopping first means a server already running is not started a second time.
        CloudServer.stop();
        CloudServer.start();
        // The returned id is kept in user for later calls that need userId.
        user = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "grower");
        // What the main screen keeps at its start: the plant stages.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "PlantStages", call(map("function", "getPlantStagesList")).toString());
    }

    /**
     * Some tests stop the server on purpose; restarting here leaves a running server behind them.
     */
    @After
    public void restartCloud() throws Exception {
        CloudServer.stop();
        CloudServer.start();
    }

    // ---- jobs ----

    @Test
    public void createALogbookWithItsControllerAndContentThenAddAnEntryWithAPhoto() throws Exception {
        // The list starts empty for the new user, so tv_null, the empty-list view, is expected to
        // be visible before anything is added.
        FragmentActivity main = openLogbookTab();
        waitFor(() -> tab(main).getView().findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);

        // Opens the create screen inside the same navigation host; current() then returns it as
        // the primary navigation fragment.
        click(main.findViewById(R.id.ib_logbook_add));
        // The create screen's fields are looked up through the activity, since the fragment's
        // views are part of its hierarchy.
        Fragment create = current(main);
        assertTrue(create instanceof LogbookCreateFragment);
        ((EditText) main.findViewById(R.id.et_name)).setText("Blue Dream");
        ((EditText) main.findViewById(R.id.et_week)).setText("2");
        ((EditText) main.findViewById(R.id.et_day)).setText("3");
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(2);
        // Idling lets the spinner's selection callback run before the next field is filled.
        idle();
        ((EditText) main.findViewById(R.id.et_breed)).setText("Sativa");
        // First Next: from the name and stage step to the controller step.
        click(main.findViewById(R.id.btn_next));

        // Controller step: the Hydro-X side lists the Hydro controllers; one is added.
        press(main.findViewById(R.id.cb_hy_back));
        // The systems list fills asynchronously from the cloud, so the test waits for items and
        // then lays the list out; getChildAt needs laid-out children.
        RecyclerView systems = main.findViewById(R.id.recy_system);
        waitFor(() -> systems.getAdapter().getItemCount() > 0);
        layout(systems);
        // Adding the first listed controller fills the Hydro-X slot, whose name is checked next.
        click(systems.getChildAt(0).findViewById(R.id.btn_add));
        assertEquals("Hydro-X Room", ((TextView) main.findViewById(R.id.tv_hy_name)).getText().toString());
        // Second Next: on to the content step.
        click(main.findViewById(R.id.btn_next));

        // Content step: every environment item.
        press(main.findViewById(R.id.cb_environment_all));
        click(main.findViewById(R.id.btn_next));
        // The final Next saves the logbook and returns to the list, which is what this wait
        // detects.
        waitFor(() -> current(main) instanceof LogbookFragment);

        // Reads the new row straight from the cloud; with the list empty beforehand it is the only
        // row.
        JsonObject row = logbooks().get(0).getAsJsonObject();
        assertEquals("Blue Dream", row.get("logName").getAsString());
        assertEquals(HYDRO_MAC, row.get("hydroxMac").getAsString());
        // Week 2, day 3 is expected as cycle day 10, which matches seven days for each full week
        // plus the day: (2 − 1) × 7 + 3.
        assertEquals(10, row.get("cycleDay").getAsInt());
        // 31 is the value expected after every environment item was checked; it is not decoded
        // here.
        assertEquals(31, row.get("environmentProject").getAsInt());
        assertEquals("Vegetation", row.get("plantStagesName").getAsString());
        // The list on the tab is refreshed separately from the cloud row, so it gets its own wait
        // and layout.
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        View item = list.getChildAt(0);
        assertEquals("Blue Dream", text(item, R.id.tv_logbook_name));
        assertEquals("Vegetation", text(item, R.id.tv_plant_stage));
        // Only the suffix is checked, which leaves the label in front of the number free.
        assertTrue(text(item, R.id.tv_week).endsWith(" 2"));
        assertTrue(text(item, R.id.tv_day).endsWith(" 3"));

        // The logbook opens on today's entry; a photo and a note are added and saved.
        click(item.findViewById(R.id.layout_logbook));
        // Tapping the row starts LogbookDataActivity through an intent; openData builds that
        // activity from the started intent.
        LogbookDataActivity data = openData(main);
        click(data.findViewById(R.id.rb_plants));
        // tabOf returns the data screen's current destination, here the plants tab after
        // rb_plants.
        Fragment plants = tabOf(data);
        assertTrue(plants instanceof LogbookDataPlantsFragment);
        // The picker takes no second tap within 0.6 s of the clock.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The photo button starts the picker for a result; its request code is read below and the
        // result is delivered by hand.
        click(plants.getView().findViewById(R.id.btn_photo));
        File photo = File.createTempFile("leaf", ".jpg");
        // Seven bytes are written, so the size the photo server later gives back must be 7.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The registry routes a result only to the request code it issued, so the code of the
        // started picker intent is reused.
        int request = shadowOf(data).getNextStartedActivityForResult().requestCode;
        // The picked media go back under the extra key the picker's result uses, as a parcelable
        // list.
        data.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The image pager shows once the picked photo is taken into the tab.
        waitFor(() -> plants.getView().findViewById(R.id.vp2_image).getVisibility() == View.VISIBLE);
        // The photo's key joins the entry's edits once the upload is presigned.
        LogbookDataViewModel edits = new ViewModelProvider(data).get(LogbookDataViewModel.class);
        waitFor(() -> edits.getSetLogbookDataMap().containsKey("photo"));
        ((EditText) plants.getView().findViewById(R.id.et_note)).setText("First leaves");
        // Save is tapped again on each poll until the screen is finishing, so the test does not
        // depend on the first tap closing it.
        waitFor(() -> {
            click(data.findViewById(R.id.btn_save));
            return data.isFinishing();
        });

        // Today's entry of the new logbook, as the cloud stores it after the save.
        JsonObject entry = entry(row.get("id").getAsInt(), today());
        assertEquals("First leaves", entry.get("note").getAsString());
        // The stored url is the object key, which uploaded() appends to ToolUtils.URL.
        String key = entry.getAsJsonArray("photo").get(0).getAsJsonObject().get("url").getAsString();
        // uploaded returns −1 while the object cannot be read yet, so polling goes on until the
        // full seven bytes are served.
        waitFor(() -> uploaded(key) == 7);
    }

    @Test
    public void seeALogbooksDataByDateWithItsPlantsRoomAndUnits() throws Exception {
        // Started nine days ago, today is the logbook's tenth day; entry(id, daysAgo(8)) is
        // therefore its second day.
        int id = logbookStartedDaysAgo("Week Ten", 9);
        // Day 2 of the logbook: 77 °F by day, a note, a room.
        JsonObject day2 = entry(id, daysAgo(8));
        // The edit goes straight to the cloud through editLog, so the screen has to load it rather
        // than being handed it.
        HashMap<String, Object> edit = map("function", "editLog");
        edit.put("logId", day2.get("id").getAsInt());
        // Readings are sent as average, max and min, each split into day, night and all; the
        // screen fields checked below read day average 77 and night min 65.
        JsonObject temperature = JsonParser.parseString("{\"average\":{\"day\":\"77\",\"night\":\"68\",\"all\":\"0\"},"
                + "\"max\":{\"day\":\"80\",\"night\":\"70\",\"all\":\"0\"},\"min\":{\"day\":\"75\",\"night\":\"65\",\"all\":\"0\"}}").getAsJsonObject();
        edit.put("temperature", temperature);
        edit.put("note", "Topped");
        // The first value, 12, is the one expected in the room tab's total field.
        edit.put("noOfPlants", new String[]{"12", "3", "4"});
        call(edit);

        FragmentActivity main = openLogbookTab();
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.layout_logbook));
        LogbookDataActivity data = openData(main);

        // Ten days: week 1 (days 1 to 7) and week 2 (days 8 to 10), today chosen.
        assertEquals("Week Ten", ((TextView) data.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView weeks = data.findViewById(R.id.recycler_week);
        // Ten days make two weeks; today falls on day 10, the third day of week 2, hence three day
        // items.
        assertEquals(2, weeks.getAdapter().getItemCount());
        LogbookDateListDayAdapter days = (LogbookDateListDayAdapter) ((RecyclerView) data.findViewById(R.id.recycler_day)).getAdapter();
        assertEquals(3, days.getList().size());
        // tv_day shows the day of the month, the part of the date that day() cuts out.
        assertEquals(day(today()), ((TextView) data.findViewById(R.id.tv_day)).getText().toString());

        // Week 1, then its second day.
        click(data.findViewById(R.id.ib_expand));
        weeks.scrollToPosition(0);
        layout(weeks);
        click(weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_week));
        // Choosing week 1 reloads the day list with its seven days; the second day's cell is then
        // at index 1.
        waitFor(() -> days.getList().size() == 7);
        RecyclerView dayGrid = data.findViewById(R.id.recycler_day);
        layout(dayGrid);
        click(dayGrid.getChildAt(1).findViewById(R.id.ll_week));
        // The field is filled only after the chosen day's entry comes back from the cloud, so the
        // test waits on the value itself.
        waitFor(() -> "77".equals(field(data, R.id.et_temperature_day_average)));
        assertEquals(day(daysAgo(8)), ((TextView) data.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("65", field(data, R.id.et_temperature_night_min));
        // The unit shown is Fahrenheit; no unit preference has been saved yet for this logbook.
        assertEquals("℉", ((TextView) tabOf(data).getView().findViewById(R.id.tv_temperature_unit)).getText().toString());

        click(data.findViewById(R.id.rb_plants));
        assertEquals("Topped", field(data, R.id.et_note));
        click(data.findViewById(R.id.rb_room));
        assertEquals("12", field(data, R.id.et_no_total));
        assertEquals("Indoor", ((TextView) tabOf(data).getView().findViewById(R.id.tv_room_type)).getText().toString());

        // Units: Celsius for this logbook; back on the data screen the readings show in °C.
        click(data.findViewById(R.id.ib_setting));
        // The settings tap starts the unit screen with the logbook id; the test builds that screen
        // from the same intent.
        Intent units = shadowOf(data).getNextStartedActivity();
        assertEquals(id, units.getIntExtra("LogbookID", -1));
        LogbookUnitSettingActivity unitScreen = Robolectric.buildActivity(LogbookUnitSettingActivity.class, units).setup().get();
        click(unitScreen.findViewById(R.id.rb_temp_c));
        click(unitScreen.findViewById(R.id.rb_ec_c));
        // Both unit picks are stored at once under "logbookID: " plus the id, as the string
        // checked here.
        assertEquals("C:ppm", SharedPreferencesUtils.getParam(data, "logbookID: " + id, ""));
        click(unitScreen.findViewById(R.id.ib_back));
        assertTrue(unitScreen.isFinishing());
        // Returning to the data screen runs its resume path, where the stored units are expected
        // to be applied.
        showAgain(data);
        click(data.findViewById(R.id.rb_parameters));
        // The parameters tab is reselected and polled until its label turns to Celsius.
        waitFor(() -> "℃".equals(((TextView) tabOf(data).getView().findViewById(R.id.tv_temperature_unit)).getText().toString()));
    }

    @Test
    public void setShareAndDeleteALogbook() throws Exception {
        // Zero days ago gives a logbook with only today's entry and no equipment items selected.
        int id = logbookStartedDaysAgo("Old Name", 0);
        FragmentActivity main = openLogbookTab();
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);

        // Setting: a new name and every equipment item.
        click(list.getChildAt(0).findViewById(R.id.ib_setting));
        assertTrue(current(main) instanceof LogbookSettingFragment);
        // The setting screen fills the name from the cloud asynchronously; typing before that
        // could be overwritten.
        waitFor(() -> "Old Name".equals(field(main, R.id.et_name)));
        ((EditText) main.findViewById(R.id.et_name)).setText("New Name");
        press(main.findViewById(R.id.cb_equipments_all));
        click(main.findViewById(R.id.btn_save));
        waitFor(() -> current(main) instanceof LogbookFragment);
        JsonObject row = logbooks().get(0).getAsJsonObject();
        assertEquals("New Name", row.get("logName").getAsString());
        // 255 is the value expected after every equipment item was checked; the row is printed if
        // it differs.
        assertEquals(row.toString(), 255, row.get("equipmentsProject").getAsInt());

        // Share: the offered sections are the plant ones and the equipment; note and equipment are shared.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.ib_share));
        assertTrue(current(main) instanceof LogbookShareFragment);
        // The share screen loads its sections first; the equipment section shows now that
        // equipment is set, while the environment section, which has no items, stays hidden.
        waitFor(() -> main.findViewById(R.id.ll_equipments).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_environment).getVisibility());
        press(main.findViewById(R.id.cb_note));
        press(main.findViewById(R.id.cb_equipments));
        click(main.findViewById(R.id.btn_share));
        waitFor(() -> current(main) instanceof LogbookFragment);
        // The share state is read back through getLogShare; each section carries an isSelected
        // flag.
        JsonObject shared = call(share(id)).getAsJsonObject("data");
        for (com.google.gson.JsonElement e : shared.getAsJsonArray("shareData")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            // Only the two pressed sections may be 1; every other section must be 0, and its name
            // is the failure message.
            assertEquals(name, name.equals("note") || name.equals("equipments") ? 1 : 0, e.getAsJsonObject().get("isSelected").getAsInt());
        }
        // Sharing gives the logbook a shareId, so the field must no longer be JSON null.
        assertFalse(logbooks().get(0).getAsJsonObject().get("shareId").isJsonNull());

        // Delete, after the confirmation naming the logbook.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        click(list.getChildAt(0).findViewById(R.id.ib_setting));
        // Waits for the renamed logbook to load into the setting screen before deleting it.
        waitFor(() -> "New Name".equals(field(main, R.id.et_name)));
        click(main.findViewById(R.id.btn_delete));
        // The confirmation is a Dialog; its own btn_delete, not the screen's, performs the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("New Name", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        click(confirm.findViewById(R.id.btn_delete));
        waitFor(() -> current(main) instanceof LogbookFragment);
        // After the delete no rows are left, and the tab falls back to its empty view.
        assertEquals(0, logbooks().size());
        waitFor(() -> main.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLogbooksCoverIsAPickedPhotoCroppedAndUploaded() throws Exception {
        logbookStartedDaysAgo("Covered", 0);
        FragmentActivity main = openLogbookTab();
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // The cover button starts an image picker for a result on the main activity.
        click(list.getChildAt(0).findViewById(R.id.ib_photo));
        int pick = shadowOf(main).getNextStartedActivityForResult().requestCode;
        File picture = File.createTempFile("cover", ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            // A real 300 × 300 PNG is written so the picture can be decoded when it is handled.
            android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // ToolUtils.FILE_PATH is created ahead of the pick's result so the directory exists when
        // the tab handles it.
        new File(ToolUtils.FILE_PATH).mkdirs();
        // The picked image is returned as the result's data URI, the way a picker answers.
        main.getActivityResultRegistry().dispatchResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        idle();

        // The crop screen's answer (its picture written where the tab asked) comes back to the tab,
        // which uploads it as the cover.
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        android.net.Uri cropped = crop.intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // The crop output is produced by copying the picked file to the path the tab asked for.
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        main.getActivityResultRegistry().dispatchResult(crop.requestCode, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", cropped));
        // logbooks() throws checked exceptions, which a BooleanSupplier cannot, so they are
        // rethrown as AssertionError.
        waitFor(() -> {
            try {
                return logbooks().get(0).getAsJsonObject().has("cover");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String cover = logbooks().get(0).getAsJsonObject().get("cover").getAsString();
        // The cover value is the uploaded object's key; any positive size shows the upload
        // arrived.
        waitFor(() -> uploaded(cover) > 0);
    }

    // ---- rules and error paths ----

    @Test
    public void createNeedsANameAndAStage() throws Exception {
        FragmentActivity main = openLogbookTab();
        click(main.findViewById(R.id.ib_logbook_add));
        // Next with an empty name is refused with a toast.
        click(main.findViewById(R.id.btn_next));
        assertEquals("Name is null", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.et_name)).setText("No Stage");
        // After the name is set, the stage is still unchosen, so the second refusal names the
        // stage.
        idle();
        click(main.findViewById(R.id.btn_next));
        assertEquals("plantStages is null", ShadowToast.getTextOfLatestToast());
        // Neither refusal may have created a row.
        assertEquals(0, logbooks().size());
    }

    @Test
    public void createKeepsWhatWasEnteredWhenTheScreenIsShownAgain() throws Exception {
        FragmentActivity main = openLogbookTab();
        click(main.findViewById(R.id.ib_logbook_add));
        ((EditText) main.findViewById(R.id.et_name)).setText("Kept");
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(2);
        idle();
        // The activity is paused, stopped and resumed with the create screen showing; the name and
        // stage must survive for Next to pass.
        showAgain(main);
        click(main.findViewById(R.id.btn_next));
        // Reaching the controller step at all proves the entries were kept; cb_controller is then
        // expected checked.
        assertTrue(((CheckBox) main.findViewById(R.id.cb_controller)).isChecked());
    }

    @Test
    public void aControllerPickedThenDeletedIsNotSentWithTheLogbook() throws Exception {
        FragmentActivity main = openLogbookTab();
        click(main.findViewById(R.id.ib_logbook_add));
        ((EditText) main.findViewById(R.id.et_name)).setText("No Controller");
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(2);
        idle();
        click(main.findViewById(R.id.btn_next));
        press(main.findViewById(R.id.cb_hy_back));
        RecyclerView systems = main.findViewById(R.id.recy_system);
        waitFor(() -> systems.getAdapter().getItemCount() > 0);
        layout(systems);
        click(systems.getChildAt(0).findViewById(R.id.btn_add));
        // Deleting the picked controller clears the Hydro-X slot; the two Nexts then pass the
        // controller and content steps.
        click(main.findViewById(R.id.ib_hy_delete));
        click(main.findViewById(R.id.btn_next));
        click(main.findViewById(R.id.btn_next));
        waitFor(() -> current(main) instanceof LogbookFragment);
        // The saved row must carry an empty MAC, not the one picked and removed.
        assertEquals("", logbooks().get(0).getAsJsonObject().get("hydroxMac").getAsString());
    }

    @Test
    public void aClearedDayWhileTheWeekIsTypedGivesTheCycleDayOnceBothAreSet() throws Exception {
        FragmentActivity main = openLogbookTab();
        click(main.findViewById(R.id.ib_logbook_add));
        ((EditText) main.findViewById(R.id.et_day)).setText("");
        ((EditText) main.findViewById(R.id.et_week)).setText("2");
        ((EditText) main.findViewById(R.id.et_day)).setText("3");
        idle();
        // The create map keeps the value as an Integer; week 2, day 3 is expected to give 10.
        assertEquals(10, new ViewModelProvider(main).get(LogbookDataViewModel.class).getSetLogbookCreateMap().get("cycleDay"));
    }

    @Test
    public void entryStageTimesAndCycleDayAreSetInThePopupAndACloseStageShowsTheOutcome() throws Exception {
        // Two days ago gives a three-day logbook, opened directly on today's entry.
        int id = logbookStartedDaysAgo("Closing", 2);
        LogbookDataActivity data = openData(id, "Closing");
        click(data.findViewById(R.id.btn_plant_stage));
        // The stage button opens a PopupWindow; Robolectric's application shadow returns the
        // latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View root = popup.getContentView();
        ((Spinner) root.findViewById(R.id.spinner)).setSelection(3);
        ((EditText) root.findViewById(R.id.et_day)).setText("30");
        click(root.findViewById(R.id.btn_save));
        waitFor(() -> !popup.isShowing());
        JsonObject entry = entry(id, today());
        // Spinner position 3 is expected to be stored as stage id 4.
        assertEquals(4, entry.get("plantStagesId").getAsInt());
        assertEquals(30, entry.get("cycleDay").getAsInt());
        // That stage turns the stage button into Close Logbook and swaps the tab's default layout
        // for its closing one.
        waitFor(() -> "Close Logbook".equals(((TextView) data.findViewById(R.id.btn_plant_stage)).getText().toString()));
        waitFor(() -> tabOf(data).getView().findViewById(R.id.ll_close).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tabOf(data).getView().findViewById(R.id.ll_defult).getVisibility());
    }

    @Test
    public void anEntryStartingInTheEveningOpensTheStartTimePickerInTheEvening() throws Exception {
        int id = logbookStartedDaysAgo("Evening", 0);
        HashMap<String, Object> edit = map("function", "editLog");
        edit.put("logId", entry(id, today()).get("id").getAsInt());
        // 19:30:00 is an evening time, so the popup shows it in 12-hour form and the time picker
        // opens on hour 7 with PM checked.
        edit.put("startTime", "19:30:00");
        call(edit);
        LogbookDataActivity data = openData(id, "Evening");
        click(data.findViewById(R.id.btn_plant_stage));
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("07:30 PM", text(root, R.id.btn_start_time));
        click(root.findViewById(R.id.btn_start_time));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("7", text(picker, R.id.et_hour));
        assertTrue(((RadioButton) picker.findViewById(R.id.rb_pm)).isChecked());
    }

    @Test
    public void anEntrySavedWithItsDayClearedStaysOpenWithoutTheLoadingSpinner() throws Exception {
        int id = logbookStartedDaysAgo("Cleared", 2);
        // The cycle day stored before the popup is opened, compared after the refused save.
        int cycleDay = entry(id, today()).get("cycleDay").getAsInt();
        LogbookDataActivity data = openData(id, "Cleared");
        click(data.findViewById(R.id.btn_plant_stage));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_day)).setText("");
        click(popup.getContentView().findViewById(R.id.btn_save));
        assertTrue(popup.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(cycleDay, entry(id, today()).get("cycleDay").getAsInt());
    }

    @Test
    public void aGerminationEntrySavedAfterAnotherDaysStageKeepsItsStage() throws Exception {
        // One day ago gives two entries, yesterday's and today's; yesterday's stage is set to 1
        // directly in the cloud.
        int id = logbookStartedDaysAgo("Two Days", 1);
        HashMap<String, Object> edit = map("function", "editLog");
        edit.put("logId", entry(id, daysAgo(1)).get("id").getAsInt());
        edit.put("plantStagesId", 1);
        call(edit);
        LogbookDataActivity data = openData(id, "Two Days");
        // Today's entry set to Flowering.
        click(data.findViewById(R.id.btn_plant_stage));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((Spinner) popup.getContentView().findViewById(R.id.spinner)).setSelection(2);
        click(popup.getContentView().findViewById(R.id.btn_save));
        // The stage text and the hidden loading dialog together mark the save as finished and the
        // entry as reloaded.
        waitFor(() -> !popup.isShowing() && "Flowering".equals(field(data, R.id.btn_plant_stage)) && !ShadowDialog.getLatestDialog().isShowing());
        // Yesterday's entry, in Germination, saved as it is.
        click(data.findViewById(R.id.ib_expand));
        RecyclerView weeks = data.findViewById(R.id.recycler_week);
        weeks.scrollToPosition(0);
        layout(weeks);
        // Week 0 is the only week; choosing it selects its first day, yesterday, whose stage reads
        // Germination.
        click(weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_week));
        waitFor(() -> "Germination".equals(field(data, R.id.btn_plant_stage)) && !ShadowDialog.getLatestDialog().isShowing());
        click(data.findViewById(R.id.btn_plant_stage));
        // The popup object from the first opening is used again, so the test relies on the screen
        // reopening the same PopupWindow.
        click(popup.getContentView().findViewById(R.id.btn_save));
        waitFor(() -> !popup.isShowing());
        // Saving yesterday unchanged must keep stage 1 and must not touch today's stage 3.
        assertEquals(1, entry(id, daysAgo(1)).get("plantStagesId").getAsInt());
        assertEquals(3, entry(id, today()).get("plantStagesId").getAsInt());
    }

    @Test
    public void saveSendsNothingWithoutAnEditAndTypedCelsiusIsKeptInFahrenheit() throws Exception {
        int id = logbookStartedDaysAgo("Units", 0);
        // The unit preference is stored before the screen opens, so the parameters tab reads
        // temperatures in Celsius.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "logbookID: " + id, "C:mS/cm");
        LogbookDataActivity data = openData(id, "Units");
        // With no edit made, save leaves the screen open.
        click(data.findViewById(R.id.btn_save));
        idle();
        assertFalse(data.isFinishing());

        ((EditText) tabOf(data).getView().findViewById(R.id.et_temperature_day_average)).setText("25");
        ((EditText) tabOf(data).getView().findViewById(R.id.et_solu_ec_average)).setText("");
        waitFor(() -> {
            click(data.findViewById(R.id.btn_save));
            return data.isFinishing();
        });
        JsonObject entry = entry(id, today());
        // 25 °C is stored as Fahrenheit: 25 × 9 / 5 + 32 = 77.
        assertEquals(77.0, Double.parseDouble(entry.getAsJsonObject("temperature").getAsJsonObject("average").get("day").getAsString()), 0.01);
        // An EC field left empty is kept as 0, and the entry still opens.
        assertEquals(0, entry.getAsJsonObject("solutionEC").getAsJsonObject("average").get("all").getAsInt());
        LogbookDataActivity again = openData(id, "Units");
        // Reopened, 77 °F shows as 25 again in Celsius; a trailing ".0" is stripped before
        // comparing.
        assertEquals("25", field(again, R.id.et_temperature_day_average).replace(".0", ""));
    }

    @Test
    public void aParameterTypedBeforeTheDataScreenIsShownAgainIsKept() throws Exception {
        int id = logbookStartedDaysAgo("Again", 0);
        LogbookDataActivity data = openData(id, "Again");
        ((EditText) tabOf(data).getView().findViewById(R.id.et_temperature_day_average)).setText("25");
        // Pausing and resuming the data screen must not reset the typed reading to the stored one.
        showAgain(data);
        assertEquals("25", field(data, R.id.et_temperature_day_average));
    }

    @Test
    public void aLonePointWhileTypingTheGrowAreaIsTakenAndTheRatioFollowsTheNumber() throws Exception {
        int id = logbookStartedDaysAgo("Yield", 0);
        LogbookDataActivity data = openData(id, "Yield");
        View tab = tabOf(data).getView();
        ((EditText) tab.findViewById(R.id.et_dry)).setText("10");
        ((EditText) tab.findViewById(R.id.et_grow)).setText(".");
        ((EditText) tab.findViewById(R.id.et_grow)).setText("2");
        idle();
        // Dry weight over grow area: 10 / 2 = 5.0.
        assertEquals("5.0", ((TextView) tab.findViewById(R.id.tv_dry_grow)).getText().toString());
    }

    @Test
    public void aLogbookWhoseStageIsNotAmongTheCachedStagesOpensItsShareScreenWithNoWeeks() throws Exception {
        logbookStartedDaysAgo("Stale stages", 0);
        // The stages kept on the phone lack the logbook's stage (2).
        JsonObject stages = call(map("function", "getPlantStagesList"));
        JsonArray kept = new JsonArray();
        for (com.google.gson.JsonElement e : stages.getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() != 2) {
                kept.add(e);
            }
        }
        stages.add("data", kept);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "PlantStages", stages.toString());
        FragmentActivity main = openLogbookTab();
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        // Opening share starts a loading dialog; its closing marks the load as finished.
        click(list.getChildAt(0).findViewById(R.id.ib_share));
        assertTrue(current(main) instanceof LogbookShareFragment);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // The screen must stay on share, with an empty week list, rather than leave or fail.
        assertTrue(current(main) instanceof LogbookShareFragment);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_week)).getAdapter().getItemCount());
    }

    @Test
    public void aCloudErrorIsToldAndTheCachedListIsKept() throws Exception {
        logbookStartedDaysAgo("Cached", 0);
        FragmentActivity main = openLogbookTab();
        RecyclerView list = main.findViewById(R.id.recycler_logbook);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With the server stopped, the next reload fails.
        CloudServer.stop();
        // The tab shown again: the list kept from the last answer, and the error told.
        showAgain(main);
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The message dialog is told apart from a loading dialog by its tipTextView.
            return d != null && d.isShowing() && d.findViewById(R.id.tipTextView) != null;
        });
        assertEquals("Data exception! Please refresh and try again",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString());
        // The list keeps the item it had before the failed reload.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** The main screen's graph on its Logbook tab, hosted as MainActivity hosts it. */
    private FragmentActivity openLogbookTab() {
        // The controller is stored so that showAgain can drive this activity's lifecycle.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity main = controller.get();
        screens.put(main, controller);
        FrameLayout frame = new FrameLayout(main);
        // current() looks the host up by this id, so the frame and the host fragment must both use
        // it.
        frame.setId(R.id.nav_host_fragment_activity_main);
        main.setContentView(frame);
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host at once, so its NavController is ready for the graph below.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_activity_main, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.mobile_navigation);
        // Starting the graph on the Logbook destination makes the tab the first primary navigation
        // fragment.
        graph.setStartDestination(R.id.navigation_logbook);
        host.getNavController().setGraph(graph);
        idle();
        return main;
    }

    private static Fragment current(FragmentActivity main) {
        // The host's primary navigation fragment is the destination on screen, or null before a
        // graph is set.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static LogbookFragment tab(FragmentActivity main) {
        // Valid only while the Logbook tab is the current destination; any other screen makes the
        // cast throw.
        return (LogbookFragment) current(main);
    }

    private LogbookDataActivity openData(FragmentActivity main) {
        // Takes the intent the list started and fails unless it targets LogbookDataActivity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LogbookDataActivity.class.getName(), started.getComponent().getClassName());
        return startData(started);
    }

    private LogbookDataActivity openData(int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", id);
        bundle.putString("LogName", name);
        // The data screen reads its id and name from a bundle stored under the "bundle" extra.
        return startData(new Intent(RuntimeEnvironment.getApplication(), LogbookDataActivity.class).putExtra("bundle", bundle));
    }

    private LogbookDataActivity startData(Intent intent) {
        ActivityController<LogbookDataActivity> controller = Robolectric.buildActivity(LogbookDataActivity.class, intent).setup();
        LogbookDataActivity data = controller.get();
        screens.put(data, controller);
        // The data screen sets up its inner navigation host after setup returns, so the first tab
        // is waited for.
        waitFor(() -> tabOf(data) != null && tabOf(data).getView() != null);
        return data;
    }

    /** The screen left for another and shown again. */
    private void showAgain(Activity activity) {
        // A null here means the activity was not opened through openLogbookTab or startData.
        screens.get(activity).pause().stop().restart().start().resume();
        idle();
    }

    private static Fragment tabOf(FragmentActivity data) {
        NavHostFragment host = (NavHostFragment) data.getSupportFragmentManager().findFragmentById(R.id.nav_logbook_data_main);
        // Null while the data screen's inner host is not attached yet.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String field(FragmentActivity activity, int id) {
        Fragment tab = tabOf(activity);
        // A view in the current tab comes first, otherwise the activity-wide lookup; EditText and
        // Button values are read as TextView.
        View v = tab != null && tab.getView() != null && tab.getView().findViewById(id) != null ? tab.getView().findViewById(id) : activity.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** A logbook of this user, made the way the create screen sends it, started some days ago. */
    private int logbookStartedDaysAgo(String name, int days) throws Exception {
        // Sent in the create screen's field set, with no controllers and every item set to 0.
        HashMap<String, Object> create = map("function", "createSetting");
        create.put("userId", user);
        create.put("logName", name);
        create.put("startDate", daysAgo(days));
        create.put("startTime", "08:00:00");
        // Every such logbook starts on cycle day 1 at stage 2, at 08:00 on the chosen date.
        create.put("cycleDay", 1);
        create.put("plantStagesId", 2);
        create.put("breedStrain", "");
        create.put("hydroxMac", "");
        create.put("aquaxMac", "");
        create.put("environmentProject", 0);
        create.put("feedingProject", 0);
        create.put("growingDimensionProject", 0);
        create.put("equipmentsProject", 0);
        int id = call(create).getAsJsonObject("data").get("id").getAsInt();
        // The date list is requested once before the id is returned; tests then read entries by
        // date through entry().
        HashMap<String, Object> dates = map("function", "getLogDateList");
        dates.put("settingId", id);
        call(dates);
        return id;
    }

    private JsonArray logbooks() throws Exception {
        HashMap<String, Object> list = map("function", "getSettingList");
        list.put("userId", user);
        // Every logbook of the signed-in user, in the cloud's order.
        return call(list).getAsJsonArray("data");
    }

    /**
     * The entry of a logbook for a date in yyyy-MM-dd form.
     */
    private static JsonObject entry(int id, String date) throws Exception {
        HashMap<String, Object> get = map("function", "getLogByDate");
        get.put("settingId", id);
        get.put("date", date);
        return call(get).getAsJsonObject("data");
    }

    private static HashMap<String, Object> share(int id) {
        HashMap<String, Object> get = map("function", "getLogShare");
        get.put("settingId", id);
        return get;
    }

    private static HashMap<String, Object> map(String key, Object value) {
        HashMap<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    /** One call of the app's main entrance, as the screens make it. */
    private static JsonObject call(HashMap<String, Object> body) {
        // A one-element array lets the callback hand back its result from inside the lambda.
        String[] answer = new String[1];
        LambdaUtils.getInstance().app_plus_main_entrance(body, result -> answer[0] = result);
        // The answer comes through the main looper, which waitFor runs until it arrives.
        waitFor(() -> answer[0] != null);
        // An error answer fails the test with the answer as message; otherwise it is parsed as a
        // JSON object.
        assertFalse(answer[0], answer[0].startsWith("LambdaUtilsError:"));
        return JsonParser.parseString(answer[0]).getAsJsonObject();
    }

    /** The size of an uploaded photo as the photo server gives it back, or -1. */
    private static int uploaded(String key) {
        // Any failure, a missing object included, gives −1, so callers can poll until the object
        // can be read.
        try (InputStream in = new URL(ToolUtils.URL + key).openStream()) {
            return in.readAllBytes().length;
        } catch (Exception e) {
            return -1;
        }
    }

    private static String today() {
        return daysAgo(0);
    }

    private static String daysAgo(int days) {
        // Subtracting whole 86,400,000 ms days from now, formatted with Locale.US so the digits
        // stay ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    private static String day(String date) {
        // Characters from index 8 of a yyyy-MM-dd string are the two-digit day of the month.
        return date.substring(8);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A tap as a finger makes it: the code reads isPressed() on its check boxes. */
    private static void press(View view) {
        // Pressed is set only around the click, so a screen that reads isPressed() inside its
        // listener sees a user tap.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    private static void click(View view) {
        // Idling after the click runs the work it posted before the next step.
        view.performClick();
        idle();
    }

    private static void layout(View view) {
        // Width exactly 1080 and height at most 1920; a RecyclerView has no child views until it
        // is measured and laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        idle();
    }

    /** Runs the main looper, its clock going on (the screens wait on delays), until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        // The limit is ten seconds of real time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper clock on 100 ms, so posted delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                // The short real sleep lets background threads, such as network answers, finish
                // between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        // Runs only the tasks due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLastOfTwoPicksWhoseUploadFailedCanBeDeleted() throws Exception {
        LogbookDataActivity data = openData(logbookStartedDaysAgo("Failed Picks", 0), "Failed Picks");
        click(data.findViewById(R.id.rb_plants));
        View tab = tabOf(data).getView();
        // The picker's tap guard keeps the last tap's time across tests.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(tab.findViewById(R.id.btn_photo));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Two empty temporary files are picked; their contents never reach the server.
            picked.add(LocalMedia.generateLocalMedia(File.createTempFile("leaf", ".jpg").getAbsolutePath(), "image/jpeg"));
        }
        int request = shadowOf(data).getNextStartedActivityForResult().requestCode;
        // Stopping the server after the picker starts but before its result is delivered makes
        // both uploads fail.
        CloudServer.stop();
        data.getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The failure toast marks that both failed picks have been handled.
        waitFor(() -> "Photo upload failed, the photos were not added".equals(ShadowToast.getTextOfLatestToast()));
        androidx.viewpager2.widget.ViewPager2 pager = tab.findViewById(R.id.vp2_image);
        // The second pick, index 1, is shown without animation before deleting.
        pager.setCurrentItem(1, false);
        idle();
        click(tab.findViewById(R.id.ib_delete));
        // One item is expected to be left, the first pick.
        assertEquals(1, pager.getAdapter().getItemCount());
    }
}
