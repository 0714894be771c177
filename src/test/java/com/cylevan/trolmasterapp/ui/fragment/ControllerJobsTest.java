/*
 * Drives the main screen's Controller tab under Robolectric. Each test builds MainActivity and
 * waits for the cloud's answer to fill the RecyclerView. It then clicks rows, popups and dialogs,
 * and checks what the list, tip dialogs, toasts and started intents show. The state the tests
 * share is the cloud server, restarted around every test so each one starts from the thirteen seed
 * rooms, and the account name held in user. Helpers read private popups and listeners by
 * reflection, lay rows out before reading them, and pump the main looper while cloud answers
 * arrive on other threads.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.FactoryListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.ScreenSteps;
import com.cylevan.trolmasterapp.ui.activity.other.AddNewControllerActivity;
import com.cylevan.trolmasterapp.ui.activity.other.CustomCaptureActivity;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.ui.activity.other.SharingListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import cloudstub.CloudServer;

/**
 * Jobs 7 to 10 through the main screen's Controller tab, signed in through the Auth stand-in, against
 * the cloud stand-in: the list, opening a controller, refresh, adding by hand and by scan, grouping
 * (the list's order), renaming, sharing and deleting; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerJobsTest {
    /**
     * Room names in the order the list shows them after a fresh cloud start. Row i, SEED_ROOMS[i]
     * and screens[i] in the tapping test line up by index; the last two entries have no screens
     * entry and are never tapped.
     */
    private static final String[] SEED_ROOMS = {"Hydro-X Room", "Hydro-X Pro Room", "Hydro-X Plus Room", "Aqua-X Room",
            "Aqua-X Plus Room", "Aqua-Pro Room", "Tent-X Room", "Greenhouse", "Carbon-X Room", "Mush-X Room", "Hawkeye Room",
            "Aqua-X Plus Room v45", "Aqua-Pro Room v51"};
    /**
     * Expected text of the tip dialog's R.id.tipTextView when a cloud call fails or a name is
     * refused; the embedded newline must match exactly.
     */
    private static final String ERROR_TEXT = "An error occurred!\nPlease try again";
    /**
     * Account name returned by signIn; sharing tests sign back in with it after creating a friend
     * account, so the shares are made by this owner.
     */
    private String user;

    /**
     * Reseeds first, so a test never inherits data left by an earlier class, then signs up a
     * "grower" account and keeps the returned name.
     */
    @Before
    public void signIn() throws Exception {
        reseedCloud();
        user = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "grower");
    }

    /** Names, lists and shares are kept per device for every user: each test starts from, and leaves, the seed. */
    @After
    public void reseedCloud() throws Exception {
        // Runs both before each test, through signIn, and after it as @After.
        CloudServer.stop();
        CloudServer.start();
    }

    // ---- jobs ----

    @Test
    public void listShowsTheSeedControllersWithTheirSummary() {
        // openMain returns only once the adapter has rows, so the reads below see cloud data
        // rather than an empty list.
        MainActivity main = openMain();
        assertEquals(5, ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu().size());
        RecyclerView list = list(main);
        // names scrolls to and lays out each row in turn, so all thirteen rows are compared, not
        // only those fitting the 1920-pixel layout.
        assertEquals(List.of(SEED_ROOMS), names(list));
        View hydro = row(list, 0);
        // The model label of the first row reads the code "HCS-1", not the family name in its
        // room.
        assertEquals("HCS-1", text(hydro, R.id.controller_model));
        assertEquals(main.getString(R.string.online), text(hydro, R.id.controller_status));
        assertEquals(View.VISIBLE, hydro.findViewById(R.id.controller_time).getVisibility());
        assertEquals(View.VISIBLE, hydro.findViewById(R.id.controller_share).getVisibility());
        // tv_null is the placeholder for an empty list; it stays hidden when rows exist.
        assertEquals(View.GONE, fragment(main).getView().findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void tappingAControllerOpensItsFamilyScreen() {
        MainActivity main = openMain();
        RecyclerView list = list(main);
        // Eleven activity class names under ui.activity, in seed-row order.
        String[] screens = {"hydrox.HydroActivity", "hydroxpro.HydroProActivity", "hydroplus.HydroPlusActivity", "aquax.AquaActivity",
                "aquaxplus.AquaPlusActivity", "aquaxpro.AquaProActivity", "tentx.TentActivity", "greenhouse.GreenHouseActivity",
                "carbonx.CarbonActivity", "mushx.MushXActivity", "hawkeye.HawkeyeActivity"};
        // getNextStartedActivity consumes the intent, so each pass reads only the activity its own
        // click started.
        for (int i = 0; i < screens.length; i++) {
            click(row(list, i).findViewById(R.id.rl_data));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.cylevan.trolmasterapp.ui.activity." + screens[i], started.getComponent().getClassName());
            // The row's whole ItemsDTO travels under "ControllerList"; its room must be the tapped
            // row's seed name.
            assertEquals(SEED_ROOMS[i], ((ControllerListJsonBean.ItemsDTO) started.getSerializableExtra("ControllerList")).getRoom());
        }
    }

    @Test
    public void pullToRefreshShowsWhatChangedElsewhere() {
        MainActivity main = openMain();
        // The rename goes straight through LambdaUtils, not through the screen, so the list shown
        // stays stale until refreshed. The mac is the one openSharing finds on row 0.
        HashMap<String, Object> rename = new HashMap<>();
        rename.put("mac", "24A16B0000A1");
        rename.put("room", "Renamed Elsewhere");
        // One-element array, so the callback lambda can hand back the cloud's answer.
        String[] answer = new String[1];
        LambdaUtils.getInstance().update_device_name(rename, result -> answer[0] = result);
        // Pulling before the cloud confirms could read the old name back.
        waitFor(() -> answer[0] != null);
        SwipeRefreshLayout refresh = pull(main);
        waitFor(() -> !refresh.isRefreshing());
        // Row 0 now carries the name set elsewhere.
        assertEquals("Renamed Elsewhere", names(list(main)).get(0));
    }

    @Test
    public void addAControllerByHand() {
        MainActivity main = openMain();
        // Types the code, checks the factory record the app hands on, and builds the add screen
        // from that very intent.
        AddNewControllerActivity add = startAdd(main, "24A16B0000D1");
        assertEquals("24A16B0000D1", text(add.getWindow().getDecorView(), R.id.serial_number));
        assertEquals("Hydro-X", text(add.getWindow().getDecorView(), R.id.model));
        ((EditText) add.findViewById(R.id.et_name)).setText("Clone Room");
        click(add.findViewById(R.id.btn_save));
        // The tip dialog reads "Success" once the cloud has stored the new controller.
        waitFor(() -> "Success".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView)));
        // Moves the main looper's clock on three seconds so work the add screen posts with a delay
        // runs; only then is it finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(add.isFinishing());
        // The add screen does not update the main list itself; a refresh reads the new row.
        pullAndWait(main);
        assertEquals(14, names(list(main)).size());
        // The added controller comes last, index 13 after the thirteen seed rows.
        assertEquals("Clone Room", names(list(main)).get(13));
    }

    @Test
    public void theQrButtonOpensTheScanner() {
        MainActivity main = openMain();
        click(fragment(main).getView().findViewById(R.id.ib_add));
        // The add popup is a private field of the fragment, read by reflection; its QR button
        // starts the scanner screen.
        click(((PopupWindow) get(fragment(main), "controAddControllerPopuWindow")).getContentView().findViewById(R.id.ib_qr_code));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // No camera here: the screen opens with its scanner view, and back leaves it.
        CustomCaptureActivity capture = Robolectric.buildActivity(CustomCaptureActivity.class, scan).setup().get();
        assertTrue(capture.findViewById(R.id.dbv_custom) instanceof DecoratedBarcodeView);
        click(capture.findViewById(R.id.ib_back));
        assertTrue(capture.isFinishing());
    }

    @Test
    public void groupTheListByDraggingAControllerAndTheOrderIsKept() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = list(main);
        // SwipeRecyclerView's private touch helper. Calling its move listener directly stands for
        // dragging row 0 onto row 1 without touch events.
        Object touch = get(list, "mItemTouchHelper");
        com.yanzhenjie.recyclerview.touch.OnItemMoveListener move = (com.yanzhenjie.recyclerview.touch.OnItemMoveListener)
                touch.getClass().getMethod("getOnItemMoveListener").invoke(touch);
        // Lays out so holders exist for positions 0 and 1; without it position 1 could have no
        // holder.
        row(list, 1);
        // true means the move was accepted; the local list swaps at once.
        assertTrue(move.onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        assertEquals("Hydro-X Pro Room", names(list).get(0));
        // The new order reaches the cloud asynchronously, so the list is refreshed repeatedly for
        // up to ten seconds until the moved row reads back first. The do-while refreshes at least
        // once.
        long end = System.currentTimeMillis() + 10000;
        do {
            pullAndWait(main);
        } while (!"Hydro-X Pro Room".equals(names(list).get(0)) && System.currentTimeMillis() < end);
        assertEquals(List.of("Hydro-X Pro Room", "Hydro-X Room"), names(list).subList(0, 2));
    }

    @Test
    public void renameAController() {
        MainActivity main = openMain();
        // The profile popup opens with the room name of the row whose "more" button was clicked.
        PopupWindow profile = openProfile(main, 0);
        EditText name = profile.getContentView().findViewById(R.id.et_name);
        assertEquals("Hydro-X Room", name.getText().toString());
        name.setText("Veg Room");
        click(profile.getContentView().findViewById(R.id.bt_save));
        // Saving both closes the popup and renames row 0; the wait needs both.
        waitFor(() -> !profile.isShowing() && "Veg Room".equals(names(list(main)).get(0)));
    }

    @Test
    public void aPictureRemovalClosedUnsavedLeavesTheNextControllersPicture() throws Exception {
        // Gives the second seed controller a cover picture before the main screen first reads the
        // list.
        HashMap<String, Object> cover = new HashMap<>();
        cover.put("mac", "24A16B0000A2");
        cover.put("room", "Hydro-X Pro Room");
        cover.put("cover", "public/pro-room.jpg");
        ScreenSteps.call(cb -> LambdaUtils.getInstance().update_device_name(cover, cb));
        MainActivity main = openMain();
        // The first controller's picture is removed, then its sheet is closed without saving.
        PopupWindow profile = openProfile(main, 0);
        // The first controller's picture is removed on its sheet, and the sheet is then closed
        // without saving.
        click(profile.getContentView().findViewById(R.id.btn_remove_pic));
        profile.dismiss();
        // The second controller is renamed.
        openProfile(main, 1);
        ((EditText) profile.getContentView().findViewById(R.id.et_name)).setText("Veg Room");
        // Saves the second controller's new name.
        click(profile.getContentView().findViewById(R.id.bt_save));
        waitFor(() -> !profile.isShowing() && "Veg Room".equals(names(list(main)).get(1)));
        // Read back from the cloud, the second controller keeps the cover seeded above; the
        // removal on the first sheet did not travel into the second save.
        assertEquals("public/pro-room.jpg", ScreenSteps.controller("24A16B0000A2").getCover());
    }

    @Test
    public void shareAControllerThenChangeAndRemoveTheShare() throws Exception {
        // Creating the friend leaves another account signed in, so the owner signs in again before
        // sharing.
        String friend = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "friend");
        TestAccounts.signIn(RuntimeEnvironment.getApplication(), user);
        // openSharing opens the share list of row 0, the controller with mac 24A16B0000A1.
        SharingListActivity sharing = openSharing(openMain());
        click(sharing.findViewById(R.id.btn_new_share));
        // The new-share popup is a private field of the sharing screen.
        PopupWindow share = (PopupWindow) get(sharing, "controNewSharePopuWindow");
        assertTrue(share.isShowing());
        ((EditText) share.getContentView().findViewById(R.id.et_name)).setText(friend);
        ((Spinner) share.getContentView().findViewById(R.id.spinner)).setSelection(1);
        click(share.getContentView().findViewById(R.id.bt_save));
        RecyclerView shares = sharing.findViewById(R.id.recy_share_list);
        // The share row appears once the cloud answers.
        waitFor(() -> shares.getAdapter().getItemCount() == 1);
        assertEquals(friend, text(row(shares, 0), R.id.tv_mail_addr));
        assertEquals(1, ((Spinner) row(shares, 0).findViewById(R.id.spinner)).getSelectedItemPosition());

        // Make the friend an editor through the row's spinner, then read the list anew.
        Spinner role = row(shares, 0).findViewById(R.id.spinner);
        // A touch down reaches the spinner before setSelection, as it does when a user picks a
        // role by hand.
        role.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        role.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog hides once the role change has been answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A fresh main screen and sharing screen read the role from the cloud instead of the row
        // left on screen.
        sharing = openSharing(openMain());
        RecyclerView shares2 = sharing.findViewById(R.id.recy_share_list);
        waitFor(() -> shares2.getAdapter().getItemCount() == 1);
        assertEquals(0, ((Spinner) row(shares2, 0).findViewById(R.id.spinner)).getSelectedItemPosition());

        // Delete mode, the row's delete button, then the swipe menu's Delete.
        sharing.findViewById(R.id.cb_del_save).performClick();
        click(row(shares2, 0).findViewById(R.id.ib_del));
        // parentOfText finds the text view reading the delete string inside the row; its parent,
        // the swipe menu item, takes the click.
        click(parentOfText(row(shares2, 0), sharing.getString(R.string.delete)));
        waitFor(() -> shares2.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSharedControllerShowsForTheFriendWhoCanRemoveItFromTheirList() throws Exception {
        String friend = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "friend");
        // The share is made while the owner is signed in.
        SharingListActivity sharing = sharedAsViewer(friend);

        TestAccounts.signIn(RuntimeEnvironment.getApplication(), friend);
        MainActivity main = openMain();
        // The owner's list cached on this device shows first; the friend's own list replaces it.
        waitFor(() -> row(list(main), 0).findViewById(R.id.controller_share).getVisibility() == View.INVISIBLE);
        View shared = row(list(main), 0);
        // Not the owner: "more" asks at once whether to remove it from this list.
        click(shared.findViewById(R.id.controller_more));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Hydro-X Room", text(ask.getWindow().getDecorView(), R.id.tv_name));
        click(ask.findViewById(R.id.btn_delete));
        // Thirteen rows less the removed one.
        waitFor(() -> names(list(main)).size() == 12);
        assertFalse(names(list(main)).contains("Hydro-X Room"));
    }

    @Test
    public void deleteAController() {
        MainActivity main = openMain();
        // Deleting starts from the second row's profile, so the dialog must name Hydro-X Pro Room.
        PopupWindow profile = openProfile(main, 1);
        click(profile.getContentView().findViewById(R.id.bt_del));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Hydro-X Pro Room", text(ask.getWindow().getDecorView(), R.id.tv_name));
        click(ask.findViewById(R.id.btn_delete));
        // The list drops from thirteen rows to twelve once the cloud confirms the delete.
        waitFor(() -> names(list(main)).size() == 12);
        assertFalse(names(list(main)).contains("Hydro-X Pro Room"));
    }

    // ---- rules and error paths ----

    @Test
    public void addingRefusesUnknownListedAndEmptyCodes() {
        MainActivity main = openMain();
        // Each case pairs a typed code with its toast: a code the cloud does not know, one already
        // in the list, and an empty one.
        String[][] cases = {{"24A16BFFFFFF", "Controller is undefined"}, {"24A16B0000A1", "Controller is Add"}, {"", "Controller is undefined"}};
        for (String[] c : cases) {
            // Clears toasts, so the wait below sees only this case's toast.
            ShadowToast.reset();
            typeCode(main, c[0]);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // A refused code starts no add screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        // A scanned code: a TC-1 camera's code is sent to its own page, an unknown one is refused.
        String[][] scans = {{"3301234567890123", "TC-1 need to be added under controller page"}, {"24A16BFFFFFF", "Controller is undefined"}};
        for (String[] s : scans) {
            ShadowToast.reset();
            click(fragment(main).getView().findViewById(R.id.ib_add));
            click(((PopupWindow) get(fragment(main), "controAddControllerPopuWindow")).getContentView().findViewById(R.id.ib_qr_code));
            // Consumes the scanner intent; receiveResult then hands main the scan under
            // "SCAN_RESULT" as if the scanner had returned it.
            Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", s[0]));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(s[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void emptyNamesAreRefused() {
        MainActivity main = openMain();
        AddNewControllerActivity add = startAdd(main, "24A16B0000D1");
        ((EditText) add.findViewById(R.id.et_name)).setText("");
        click(add.findViewById(R.id.btn_save));
        // An empty name on the add screen gets the error tip, and the screen stays open.
        waitFor(() -> ERROR_TEXT.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView)));
        assertFalse(add.isFinishing());

        PopupWindow profile = openProfile(main, 0);
        ((EditText) profile.getContentView().findViewById(R.id.et_name)).setText(" ");
        click(profile.getContentView().findViewById(R.id.bt_save));
        waitFor(() -> ERROR_TEXT.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView)));
        assertTrue(profile.isShowing());
        // A refresh confirms that no name changed in the cloud.
        pullAndWait(main);
        assertEquals(List.of(SEED_ROOMS), names(list(main)));

        ShadowToast.reset();
        SharingListActivity sharing = openSharing(main);
        click(sharing.findViewById(R.id.btn_new_share));
        // Saving with the e-mail left empty toasts "add fail" and adds no row.
        click(((PopupWindow) get(sharing, "controNewSharePopuWindow")).getContentView().findViewById(R.id.bt_save));
        waitFor(() -> "add fail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) shareList(sharing)).getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aControllerOfAnUnknownModelOpensNoScreen() {
        MainActivity main = openMain();
        // The cloud lists a family this app does not know yet.
        ((List<ControllerListJsonBean.ItemsDTO>) get(fragment(main), "controllerList")).get(0).setModel("Hydro-X Mini");
        click(row(list(main), 0).findViewById(R.id.rl_data));
        // A click on a row of an unknown model starts no activity and leaves main running.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anUnreachableCloudIsToldAndTheListStays() throws Exception {
        MainActivity main = openMain();
        // With the server stopped, the refresh gets the error tip and the rows already shown stay.
        CloudServer.stop();
        try {
            SwipeRefreshLayout refresh = pull(main);
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(ERROR_TEXT, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tipTextView));
            assertEquals(List.of(SEED_ROOMS), names(list(main)));
        } finally {
            // Restarted in finally, so @After finds a running server even when an assertion above
            // fails.
            CloudServer.start();
        }
    }

    // ---- helpers ----

    private static MainActivity openMain() {
        // setup runs create, start and resume, which starts the first list request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> list(main).getAdapter().getItemCount() > 0);
        // The main screen asks for the notification permission first.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    private static Fragment fragment(MainActivity main) {
        // The nav host's first child fragment is taken as the tab shown, the Controller screen the
        // tests use.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    private static RecyclerView list(MainActivity main) {
        return fragment(main).getView().findViewById(R.id.controller_recyclerview);
    }

    /** Signs the user in and shares the first controller with the friend as a viewer. */
    private SharingListActivity sharedAsViewer(String friend) throws Exception {
        // The owner signs in and shares row 0 with the friend at spinner position 1, then waits
        // until the share row shows.
        TestAccounts.signIn(RuntimeEnvironment.getApplication(), user);
        SharingListActivity sharing = openSharing(openMain());
        click(sharing.findViewById(R.id.btn_new_share));
        PopupWindow share = (PopupWindow) get(sharing, "controNewSharePopuWindow");
        ((EditText) share.getContentView().findViewById(R.id.et_name)).setText(friend);
        ((Spinner) share.getContentView().findViewById(R.id.spinner)).setSelection(1);
        click(share.getContentView().findViewById(R.id.bt_save));
        waitFor(() -> ((RecyclerView) shareList(sharing)).getAdapter().getItemCount() == 1);
        return sharing;
    }

    private static View shareList(SharingListActivity sharing) {
        return sharing.findViewById(R.id.recy_share_list);
    }

    /**
     * Opens the add popup, types the code into et_directly and saves.
     */
    private static void typeCode(MainActivity main, String code) {
        click(fragment(main).getView().findViewById(R.id.ib_add));
        PopupWindow add = (PopupWindow) get(fragment(main), "controAddControllerPopuWindow");
        assertTrue(add.isShowing());
        ((EditText) add.getContentView().findViewById(R.id.et_directly)).setText(code);
        click(add.getContentView().findViewById(R.id.bt_save));
    }

    private static AddNewControllerActivity startAdd(MainActivity main, String mac) {
        typeCode(main, mac);
        // peek, not get, so waiting leaves the intent in place for the next line to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started add screen must carry the factory record of the typed mac.
        assertEquals(mac, ((FactoryListJsonBean) intent.getSerializableExtra("FactoryListJsonBean")).getMac());
        return Robolectric.buildActivity(AddNewControllerActivity.class, intent).setup().get();
    }

    /**
     * Clicks the row's "more" button and returns the fragment's private profile popup, asserted
     * open.
     */
    private static PopupWindow openProfile(MainActivity main, int position) {
        click(row(list(main), position).findViewById(R.id.controller_more));
        PopupWindow profile = (PopupWindow) get(fragment(main), "controProfilePopuWindow");
        assertTrue(profile.isShowing());
        return profile;
    }

    private static SharingListActivity openSharing(MainActivity main) {
        click(row(list(main), 0).findViewById(R.id.controller_share));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Row 0 must be the controller with mac 24A16B0000A1.
        assertEquals("24A16B0000A1", intent.getStringExtra("mac"));
        SharingListActivity sharing = Robolectric.buildActivity(SharingListActivity.class, intent).setup().get();
        // The sharing screen shows a dialog while it reads the shares; it hides once they are
        // read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return sharing;
    }

    /** The pull gesture's outcome: the spinner shows and the fragment's refresh listener runs. */
    private static SwipeRefreshLayout pull(MainActivity main) {
        // setRefreshing(true) shows the spinner but never calls the listener, so
        // SwipeRefreshLayout's private mListener is read and called by hand. The fragment clears
        // isRefreshing when its reload ends.
        SwipeRefreshLayout refresh = fragment(main).getView().findViewById(R.id.layout_refresh);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) get(refresh, "mListener")).onRefresh();
        return refresh;
    }

    /**
     * Refreshes and waits for the fragment to clear the spinner.
     */
    private static void pullAndWait(MainActivity main) {
        SwipeRefreshLayout refresh = pull(main);
        waitFor(() -> !refresh.isRefreshing());
    }

    private static View row(RecyclerView list, int position) {
        // Rows off screen have no holder. Scrolling and then forcing a 1080 by 1920 measure and
        // layout binds this position, since no real screen lays the list out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads every adapter row in order, laying each one out through row.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.controller_name));
        }
        return names;
    }

    /**
     * Expects the id to exist under root and to be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search. It returns the parent of the first TextView whose text equals the given
     * string, or null. contentEquals compares against any CharSequence, styled text included.
     */
    private static View parentOfText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (View) root.getParent();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = parentOfText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * performClick returns true only when a click listener ran, so a click that reaches no
     * listener fails the test; idling then runs what the click posted.
     */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks up the class chain, because fields such as mListener are declared in a superclass of
     * the runtime class. A name found in no class ends with an AssertionError.
     */
    private static Object get(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Runs the main looper until the condition holds: cloud answers arrive on other threads. */
    private static void waitFor(BooleanSupplier condition) {
        // Checks the condition before every idle, so one that already holds returns at once.
        // Otherwise it idles the looper and sleeps 20 ms so other threads can post, and fails
        // after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aRoleChangedByHandIsNotSentBackWhenTheSharesAreShownAgain() throws Exception {
        String friend = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "friend");
        // The friend starts as a viewer on the first controller.
        SharingListActivity sharing = sharedAsViewer(friend);
        RecyclerView shares = sharing.findViewById(R.id.recy_share_list);

        // The friend is made an editor through the row's spinner; then delete mode is switched on
        // and off, which shows the rows again from the list as it was read.
        Spinner role = row(shares, 0).findViewById(R.id.spinner);
        role.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Editor is picked by hand, with a touch down first.
        role.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Delete mode on, then off; row after each rebinds the rows from the list as it was read,
        // with the role before the change.
        sharing.findViewById(R.id.cb_del_save).performClick();
        row(shares, 0);
        sharing.findViewById(R.id.cb_del_save).performClick();
        row(shares, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Any role send raised by the rebinding would show a dialog; the wait lets it finish.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Read anew, the friend is still an editor.
        SharingListActivity again = openSharing(openMain());
        RecyclerView shares2 = again.findViewById(R.id.recy_share_list);
        waitFor(() -> shares2.getAdapter().getItemCount() == 1);
        // Read anew, the friend is still an editor, so the rebind did not send the old viewer role
        // back.
        assertEquals(0, ((Spinner) row(shares2, 0).findViewById(R.id.spinner)).getSelectedItemPosition());
    }
}
