/*
 * Signs in, finds the Mush-X row and drives the Mush-X dashboard, sensor history and setting
 * screens under Robolectric, checking what they show against the seed data. A fresh row is fetched
 * before each test and the seed is restored after it. The history tests page a SwipeRecyclerView
 * by synthetic swipes. One history test stops the cloud server mid-test to make a page load fail,
 * then checks that the list retries.
 */
package com.cylevan.trolmasterapp.ui.activity.mushx;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11, 14 and 15 for a Mush-X controller of the seed data (its sensors have no settings to send). */
@RunWith(RobolectricTestRunner.class)
public class MushXJobsTest {
    /**
     * Fetched again before each test, so a test may change it (manufacturer, mac) without
     * affecting the next one.
     */
    private ControllerListJsonBean.ItemsDTO row;

    @After
    public void putTheSeedBack() throws Exception {
        // Restores the seed data so every test starts from the same cloud state, whatever the
        // previous test changed.
        reseed();
    }

    @Before
    public void signInAndFindController() throws Exception {
        row = controller(signIn(), "Mush-X");
    }

    private MushXActivity dashboard() {
        MushXActivity screen = open(MushXActivity.class, row).get();
        // "--" is the time shown before any reading arrives (the error test asserts it stays
        // there), so waiting past it makes the assertions read loaded values.
        waitFor(() -> !text(screen, R.id.tv_time).equals("--"));
        return screen;
    }

    @Test
    public void readingsOfEverySensorShown() {
        MushXActivity screen = dashboard();
        assertEquals("Mush-X Room", text(screen, R.id.tv_contro_name));
        // The expected readings are the seed's values for the first sensor set and the single
        // temperature sensor.
        assertEquals("1240", text(screen, R.id.tv_hc_1_c));
        assertEquals("91.5", text(screen, R.id.tv_hc_1_h));
        assertEquals("64.2", text(screen, R.id.tv_hc_1_t));
        assertEquals("68.5", text(screen, R.id.tv_mt_t));
        // 65535 is what a sensor sends without a reading; a missing sensor has no entry at all
        assertEquals("----", text(screen, R.id.tv_hc_4_c));
        assertEquals("----", text(screen, R.id.tv_ht_4_t));
        assertEquals("----", text(screen, R.id.tv_lt_4_t));
    }

    @Test
    public void historyOfASensorPagedNewestFirst() {
        MushXActivity screen = dashboard();
        screen.findViewById(R.id.btn_hc_1).performClick();
        MushXHistoryActivity history = next(screen, MushXHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // Waits for the first page; the load runs asynchronously after the click.
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        assertEquals("HHY-CO2_1", text(history, R.id.tv_name));
        // Gives the list a layout pass, so that a view holder exists at position 0.
        later(10);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        // Newest first: the top row's time matches the latest time the dashboard shows.
        assertEquals(text(screen, R.id.tv_time), first.getText().toString());
        // the list asks for the next page when its end shows, until the cloud has no more
        for (int expected : new int[]{10, 12}) {
            waitFor(() -> {
                swipeUp(list);
                return countOf(list) >= expected;
            });
        }
        // Further swipes past the last page must load nothing, so the count stays at 12.
        for (int i = 0; i < 5; i++) swipeUp(list);
        later(500);
        assertEquals(12, countOf(list));
    }

    @Test
    public void historyAsksForTheNextPageAgainAfterOneFailedToLoad() throws Exception {
        MushXActivity screen = dashboard();
        screen.findViewById(R.id.btn_hc_1).performClick();
        MushXHistoryActivity history = next(screen, MushXHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        later(10);
        // Count of the loaded pages before the failing request, to compare with afterwards.
        int first = countOf(list);
        cloudstub.CloudServer.stop();
        // The finally restarts the server even if the swipe throws, so the retry below and later
        // tests still reach the cloud.
        try {
            swipeUp(list);
            later(500);
        } finally {
            cloudstub.CloudServer.start();
        }
        assertEquals(first, countOf(list));
        // The list drawn back from its end and up again asks for the page once more.
        waitFor(() -> {
            list.scrollToPosition(0);
            later(100);
            swipeUp(list);
            return countOf(list) > first;
        });
    }

    /** A finger drawn from the bottom of the list to its top. */
    private static void swipeUp(RecyclerView list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() - 5;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * (list.getHeight() - 10) / 20f, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        later(100);
    }

    private static int countOf(RecyclerView list) {
        // Counts the adapter the screen gave the SwipeRecyclerView, so rows the list wraps around
        // it are not counted.
        return ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter().getItemCount();
    }

    @Test
    public void settingShowsTheController() {
        MushXActivity screen = dashboard();
        screen.findViewById(R.id.ib_setting).performClick();
        MushXSettingActivity setting = next(screen, MushXSettingActivity.class);
        assertEquals("Cylevan", text(setting, R.id.device_brand));
        // The serial number shown is the row's mac as it stands.
        assertEquals(row.getMac(), text(setting, R.id.serial_number));
        assertEquals("Mush-X", text(setting, R.id.model));
        assertEquals("v5520", text(setting, R.id.firmware_version));
    }

    // ---- the rules and error paths these rest on ----

    @Test
    public void settingShowsTheDefaultBrandForAnEmptyManufacturer() {
        // An empty manufacturer must still show the default brand; the setting screen is opened
        // straight from the row.
        row.setManufacture("");
        MushXSettingActivity setting = open(MushXSettingActivity.class, row).get();
        assertEquals("Cylevan", text(setting, R.id.device_brand));
        assertEquals(row.getMac(), text(setting, R.id.serial_number));
    }

    @Test
    public void anErrorAnswerFromTheCloudIsTold() {
        row.setMac("000000000000"); // removed from the cloud since the list was read
        MushXActivity screen = open(MushXActivity.class, row).get();
        waitFor(() -> dialogText(screen) != null && dialogText(screen).startsWith("An error occurred"));
        // The failed load leaves the time at its "--" placeholder.
        assertEquals("--", text(screen, R.id.tv_time));
    }
}
