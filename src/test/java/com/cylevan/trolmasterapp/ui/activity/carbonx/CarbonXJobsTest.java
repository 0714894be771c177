/*
 * Robolectric tests that sign in, pick a controller row from the account's list, and drive the
 * carbon screen and the screens it opens. They check what the screens show against the cloud's
 * documents and what they post. The @Before step fetches a fresh row for each test, and reseed
 * runs after each one whether it passed or failed. Readings are read row by row through channel,
 * which needs the list's view holder at that position to be bound.
 */
package com.cylevan.trolmasterapp.ui.activity.carbonx;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11, 13 and 15 for a Carbon-X controller of the seed data (its screens have no outputs, history or VPD). */
@RunWith(RobolectricTestRunner.class)
public class CarbonXJobsTest {
    /**
     * Set anew before every test, so the MAC the error test writes into it does not carry into
     * other tests.
     */
    private ControllerListJsonBean.ItemsDTO row;

    @After
    public void putTheSeedBack() throws Exception {
        reseed();
    }

    @Before
    public void signInAndFindController() throws Exception {
        row = controller(signIn(), "Carbon-X");
    }

    private static String channel(Activity screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recy_carbon);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so this throws
        // unless the list has laid out that position; positions count the rows of the alarm group
        // now chosen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void readingsOfBothAlarmGroupsShown() {
        CarbonActivity screen = open(CarbonActivity.class, row).get();
        // tv_time is filled from the device detail, so a non-empty value marks the first load as
        // done before any assertion.
        waitFor(() -> !text(screen, R.id.tv_time).isEmpty());
        assertEquals("Carbon-X Room", text(screen, R.id.tv_contro_name));
        assertEquals(document("get_device_detail_CDA", row.getMac()).get("ct_tm").getAsString(), text(screen, R.id.tv_time));
        // Each group shows 13 rows, so positions 0 and 12 are the first and last rows checked
        // below.
        assertEquals(13, ((RecyclerView) screen.findViewById(R.id.recy_carbon)).getAdapter().getItemCount());
        assertEquals("A", channel(screen, 0, R.id.tv_name));
        assertEquals("820", channel(screen, 0, R.id.tv_number));
        assertEquals("1000", channel(screen, 12, R.id.tv_number));

        // Switching to the second alarm group rebinds the same list, so position 1 now holds
        // channel "2B".
        screen.findViewById(R.id.rb_alarm_2).performClick();
        later(10);
        assertEquals("2B", channel(screen, 1, R.id.tv_name));
        assertEquals("1165", channel(screen, 1, R.id.tv_number));
        // a channel the controller does not report is shown as not fitted
        assertEquals("-----", channel(screen, 10, R.id.tv_number));
    }

    @Test
    public void readingsReloadedEveryTenSecondsWhileShown() {
        CarbonActivity screen = open(CarbonActivity.class, row).get();
        // Waiting also for no dialog makes sure the first load, and any dialog it raised, is over
        // before the field is cleared.
        waitFor(() -> !text(screen, R.id.tv_time).isEmpty() && dialogText(screen) == null);
        // the timer's reload shows the controller's time again
        ((TextView) screen.findViewById(R.id.tv_time)).setText("");
        // Ten seconds of virtual time is one reload period; tv_time was just cleared, so only a
        // new load can fill it again.
        later(10_000);
        waitFor(() -> !text(screen, R.id.tv_time).isEmpty() && dialogText(screen) == null);
    }

    @Test
    public void alarmsListed() {
        CarbonActivity screen = open(CarbonActivity.class, row).get();
        screen.findViewById(R.id.ib_alarm).performClick();
        CarbonAlarmActivity alarms = next(screen, CarbonAlarmActivity.class);
        RecyclerView list = alarms.findViewById(R.id.recycler_alarm);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        later(10);
        assertEquals("High CO2 Alarm(AL2 B).", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void profileShowsTheController() {
        CarbonActivity screen = open(CarbonActivity.class, row).get();
        screen.findViewById(R.id.btn_profile).performClick();
        CarbonProfileActivity profile = next(screen, CarbonProfileActivity.class);
        assertEquals("Cylevan", text(profile, R.id.device_brand));
        assertEquals(row.getMac(), text(profile, R.id.serial_number));
        assertEquals("Carbon-X", text(profile, R.id.model));
        assertEquals("5520", text(profile, R.id.firmware_version));
    }

    @Test
    public void tenSecondUpdatesAskedForAgainAfterTheAlarmScreen() throws Exception {
        // The controller is kept, not only the activity, so the test can pause, stop, restart and
        // resume the screen.
        org.robolectric.android.controller.ActivityController<CarbonActivity> screen = open(CarbonActivity.class, row);
        waitFor(() -> !text(screen.get(), R.id.tv_time).isEmpty() && dialogText(screen.get()) == null);
        // the update intervals asked for this controller, as the app sends them to the cloud
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.cylevan.trolmasterapp.TestAccounts.watchingPosts("/appapi_update_iot_db", sent -> {
            // Only posts for this row's MAC count, so updates for other controllers of the account
            // are ignored.
            if (row.getMac().equals(sent.get("mac").getAsString())) asked.add(sent.get("update_seconds").getAsString());
        }, () -> {
            // the alarm screen comes over it and is closed again
            screen.pause().stop();
            // Stopping the screen sends one request ("360" below), and resuming sends a second
            // ("10").
            waitFor(() -> asked.size() == 1);
            screen.restart().resume();
            waitFor(() -> asked.size() == 2);
        });
        assertEquals(java.util.Arrays.asList("360", "10"), asked);
    }

    // ---- the rules and error paths these rest on ----

    @Test
    public void anErrorAnswerFromTheCloudIsTold() {
        row.setMac("000000000000"); // removed from the cloud since the list was read
        CarbonActivity screen = open(CarbonActivity.class, row).get();
        // The error dialog appears and tv_time stays empty, because the detail never loaded.
        waitFor(() -> "Data exception! Please refresh and try again".equals(dialogText(screen)));
        assertEquals("", text(screen, R.id.tv_time));
        screen.findViewById(R.id.ib_alarm).performClick();
        CarbonAlarmActivity alarms = next(screen, CarbonAlarmActivity.class);
        // The alarm screen reports its own failed load and lists no alarms.
        waitFor(() -> dialogText(alarms) != null && dialogText(alarms).startsWith("An error occurred"));
        assertEquals(0, ((RecyclerView) alarms.findViewById(R.id.recycler_alarm)).getAdapter().getItemCount());
    }
}
