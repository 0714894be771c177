/*
 * Drives the app from the welcome screen through sign-in, each bottom tab, the add popup and the
 * screen behind each controller row, using only taps sent through the window. After each screen
 * opens, checkWindow walks its view tree. It records every shown control or text that has no size,
 * is clipped or lies outside the window beyond any scrolling container, or whose centre would send
 * a tap to another view. Each screen is built from the intent the previous one started and given
 * timed waits. The faults of all windows are gathered and asserted together at the end.
 */
package com.cylevan.trolmasterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.cylevan.trolmasterapp.ui.activity.ScreenSteps.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.ui.activity.other.WelcomeActivity;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import cloudstub.CloudServer;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch only: the guide, sign-in, the five
 * tabs and every controller's screen. Each screen's controls and texts must have a size, lie on the
 * screen (or in a list or scroll view) and take the touch meant for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * Shared by every window checked in the run, so a single failure lists the faults of all
     * screens.
     */
    private final List<String> screenFaults = new ArrayList<>();

    /** Native graphics give this test a sandbox of its own: its cloud and camera stand-ins go, for the other tests' sandbox. */
    @After
    public void stopStandIns() throws Exception {
        CloudServer.stop();
        TestServices.camera().stop();
    }

    @Test
    public void everyScreenFromTheStartIsUsableByTouch() throws Exception {
        // The account is created, then signed out in both the auth library and the stored
        // signed-in flag before the first screen is built.
        String user = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "walker");
        Amplify.Auth.signOut(r -> { });
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), SharedPreferencesUtils.ISSIGNED, false);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        checkScreen(welcome);
        // Gives the welcome screen time to start its next screen before open reads the started
        // intent.
        settle(1200);
        Activity guide = open(welcome);
        checkScreen(guide);
        touch(guide.findViewById(R.id.bt_skip));
        Activity login = open(guide);
        checkScreen(login);
        ((EditText) login.findViewById(R.id.ev_username)).setText(user);
        ((EditText) login.findViewById(R.id.ev_password)).setText("Secret123");
        touch(login.findViewById(R.id.ib_login));
        // Sign-in completes asynchronously, so the walk waits until the login screen has started
        // the next one.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(login);
        waitFor(() -> rows(main) > 0);
        // Empties the queue of started activities, so later calls to open read only what the
        // following touches start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            settle(50);
        }

        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(0);
        // Touched from last to first, so the walk ends on the first tab.
        for (int t = tabs.getChildCount() - 1; t >= 0; t--) {
            touch(tabs.getChildAt(t));
            settle(1500);
            checkScreen(main);
        }
        // The tabs end on the Controller tab, whose list the fragment made anew; its add popup comes up from the bottom.
        waitFor(() -> rows(main) > 0);
        touch(main.findViewById(R.id.ib_add));
        PopupWindow add = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        checkWindow("add popup", add.getContentView().getRootView());
        add.dismiss();
        for (int r = 0; r < rows(main); r++) {
            RecyclerView list = main.findViewById(R.id.controller_recyclerview);
            // Scrolling to the row first makes the list lay out its view, which findViewByPosition
            // needs.
            list.scrollToPosition(r);
            settle(200);
            touch(list.getLayoutManager().findViewByPosition(r).findViewById(R.id.rl_data));
            Activity family = open(main);
            checkScreen(family);
            family.finish();
            settle(200);
        }
        // Joined into the message, so a failure shows one line per faulty window.
        assertEquals(String.join("\n", screenFaults), 0, screenFaults.size());
    }

    private static int rows(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.controller_recyclerview);
        // 0 while the list or its adapter is not there yet, which keeps the waits polling.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Activity open(Activity from) throws InterruptedException {
        // Takes the oldest queued intent; a screen that started nothing fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", next);
        try {
            // Built by class name from the intent, taken through create, start and resume, then
            // given time to load.
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle(1500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every shown control and text of the window: not 0 px, on the screen, and first to take a touch at its centre. */
    private void checkScreen(Activity activity) {
        checkWindow(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void checkWindow(String name, View root) {
        List<String> faults = new ArrayList<>();
        collectFaults(root, root, faults);
        if (!faults.isEmpty()) {
            screenFaults.add(name + ": " + faults);
        }
    }

    private static void collectFaults(View root, View view, List<String> faults) {
        // Hidden views return before the recursion, so their whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Content means anything a user can see or touch: checkable and editable fields,
        // clickables, non-empty texts, and images with a drawable.
        boolean content = view instanceof CompoundButton || view instanceof EditText || view.isClickable()
                || (view instanceof TextView && ((TextView) view).getText().length() > 0)
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null);
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        if (content && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(name + " is 0 px");
        } else if (content && !inList(view)) {
            Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
            Rect shown = new Rect();
            // The visible part must fit the window and be as large as the view itself: a 100 px
            // button clipped to 60 px by its parent counts as off the screen.
            if (!view.getGlobalVisibleRect(shown) || !screen.contains(shown) || shown.width() < view.getWidth() || shown.height() < view.getHeight()) {
                faults.add(name + " is off the screen");
            }
        }
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Only clickable leaves whose centre is visible are tested, since a group with children
        // passes taps on to them.
        if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2) && !takesTouch(view)) {
            faults.add(name + " is covered");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFaults(root, group.getChildAt(i), faults);
            }
        }
    }

    private static boolean inList(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // Walks every ancestor, not just the direct parent.
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof RecyclerView || p instanceof AbsListView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof androidx.viewpager.widget.ViewPager
                    || p instanceof androidx.viewpager2.widget.ViewPager2) {
                return true;
            }
        }
        return false;
    }

    /** True when the deepest clickable view under the centre of view is view or lies inside it. */
    private static boolean takesTouch(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View hit = hit(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        // The hit counts when it is the view itself or any descendant of it.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        // A non-clickable root counts as taking the touch when nothing clickable lies under the
        // point.
        return hit == null && view.getRootView() == view;
    }

    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Bounds are compared in screen coordinates; a view that is not visible hides its whole
        // subtree from the search.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, because children drawn later get touches
            // first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that is not clickable lets the search go on to the siblings drawn below it.
        return view.isClickable() ? view : null;
    }

    /** A finger's tap at the centre of view, brought into sight first, through its window. */
    private static void touch(View view) throws InterruptedException {
        // Scrolls any parents at once so the whole view is in sight.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle(100);
        // Fails immediately when another view would get the tap.
        assertTrue(view + " is not reached by a touch", view.getWidth() > 0 && takesTouch(view));
        View root = view.getRootView();
        int[] at = new int[2], origin = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(origin);
        // Event coordinates are relative to the root's window, so the root's own screen position
        // is subtracted.
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, are sent to the root so normal dispatch
        // picks the receiver.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(300);
    }

    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Waits by wall-clock time through waitFor.
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
