/*
 * Drives WelcomeActivity under Robolectric and checks which screen it opens next. nextAfterWelcome
 * builds the welcome screen, lets one second of main-looper time pass and returns the intent it
 * started. The first test calls it twice, so the "isFirst" preference written by the first launch
 * turns the second launch from the guide to sign-in. The other tests check that leaving within
 * that second starts nothing and writes no flag, and that the guide's skip button opens sign-in.
 */
package com.cylevan.trolmasterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylevan.trolmasterapp.ui.activity.other.GuideActivity;
import com.cylevan.trolmasterapp.ui.activity.other.LoginActivity;
import com.cylevan.trolmasterapp.ui.activity.other.WelcomeActivity;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1: the app starts, shows the welcome screen, then the guide on first run, else sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the screen the welcome screen starts by itself. It asserts that nothing was started
     * during setup and that the welcome screen is finishing once the second has passed.
     */
    private Intent nextAfterWelcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /**
     * Also checks that Robolectric picked the app's own Application subclass. "isFirst" reads back
     * false only because the first launch stored it, since the default passed here is true.
     */
    @Test
    public void welcomeLeadsToGuideOnFirstRunThenToSignIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CyleVanApplication);
        assertEquals(GuideActivity.class.getName(), nextAfterWelcome().getComponent().getClassName());
        assertEquals(false, SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "isFirst", true));
        assertEquals(LoginActivity.class.getName(), nextAfterWelcome().getComponent().getClassName());
    }

    /**
     * The looper moves on 500 ms, and then the screen is backed out of and destroyed. Another full
     * second passes, yet nothing may start and "isFirst" must still read its default.
     */
    @Test
    public void leavingTheWelcomeScreenWithinItsSecondOpensNothing() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Back closes the screen before its second is up.
        welcome.onBackPressed();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(true, SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "isFirst", true));
    }

    /**
     * The skip button alone is enough to open LoginActivity, with no looper time needed.
     */
    @Test
    public void guideSkipOpensSignIn() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.bt_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
