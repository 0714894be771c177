/*
 * Robolectric tests that drive the Support tab's help, product, system-design and return-request
 * screens by tapping through NavTestHost as a user would, then check the rows shown and what the
 * cloud stub stored. signIn runs before every test, so each one starts with a newly signed-up
 * account and the Support tab open. Cloud answers arrive asynchronously, so claims about loaded
 * content follow a waitUntil on a condition rather than a fixed delay, and settle runs after taps
 * that navigate. Tests that stop or repoint CloudServer restart it in a finally block so the tests
 * after them find it running.
 */
package com.cylevan.trolmasterapp.ui.fragment.support;

import static com.cylevan.trolmasterapp.ui.fragment.NavTestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.ui.fragment.NavTestHost;
import com.cylevan.trolmasterapp.ui.fragment.SupportFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cloudstub.CloudServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

/**
 * The Support tab (jobs 30 to 33) through its screens, opened from the tab the way a user
 * reaches them, against the cloud stand-in's help and system pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    /**
     * Account name from sign-up; tests look for it inside the stub's stored tables to find the
     * rows this test wrote.
     */
    private String user;
    /**
     * Navigation host opened on the Support tab; every click, view lookup and navigation in the
     * tests goes through it.
     */
    private NavTestHost host;

    @Before
    public void signIn() throws Exception {
        // A fresh account per test keeps saves and requests from an earlier test from matching
        // this test's user name.
        user = TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "support");
        host = NavTestHost.open(R.id.navigation_support);
    }

    /**
     * Row count of the list with this id, as reported by the host; the waits compare it with the
     * counts the stub's data yields.
     */
    private int rows(int listId) {
        return host.rows(listId);
    }

    /**
     * Reads a TextView's text inside one list row; the id must name a TextView inside that row, or
     * the cast or the lookup fails.
     */
    private String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    // ---- one test a job ----

    @Test
    public void helpScenariosQuestionsAndAnswers() {
        host.click(R.id.ll_help);
        assertTrue(host.current() instanceof HelpFragment);
        // The wait covers both lists, scenarios and questions, because either may still be empty
        // right after the click.
        waitUntil("scenarios and questions", () -> rows(R.id.recycler_senario) == 3 && rows(R.id.recyclerview) == 3);
        // newest first, scenario and products by name
        View first = host.item(R.id.recyclerview, 0);
        assertEquals("How do I calibrate the pH probe?", text(first, R.id.tv_title));
        assertEquals("Sensors | Aqua-X", text(host.item(R.id.recyclerview, 0), R.id.tv_model));
        // The second row's model text is polled rather than asserted at once, because its device
        // names can fill in after the row is first drawn.
        waitUntil("device names", () -> text(host.item(R.id.recyclerview, 1), R.id.tv_model).equals("Connectivity | Hydro-X / Tent-X"));

        // a scenario lists its own questions
        host.item(R.id.recycler_senario, 0).findViewById(R.id.ib_tag).performClick();
        // Lets the navigation started by the tag's click finish before the current fragment is
        // checked.
        NavTestHost.settle();
        assertTrue(host.current() instanceof HelpSenarioFragment);
        assertEquals("Setting up", ((TextView) host.view(R.id.tv_title)).getText().toString());
        // The scenario's page lists 1 question, against 3 on the main list, so it is filtered to
        // that scenario.
        waitUntil("the scenario's questions", () -> rows(R.id.recyclerview) == 1);

        // its answer
        host.item(R.id.recyclerview, 0).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof HelpInfoFragment);
        // The title is awaited because the answer loads after the page is shown; the model line
        // below is checked only by its prefix.
        waitUntil("the answer", () -> ((TextView) host.view(R.id.tv_title)).getText().toString().equals("How do I add a controller?"));
        assertEquals("Open the Controller tab, tap + and scan the QR code on the controller.", ((TextView) host.view(R.id.tv_content)).getText().toString());
        assertTrue(((TextView) host.view(R.id.tv_model)).getText().toString().startsWith("Setting up | Hydro-X"));
    }

    @Test
    public void savingAQuestionIsStoredAndShownOnItsPage() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        // Marked pressed before the click, as a real touch would leave it; every save and unsave
        // tap in these tests uses this pairing.
        CheckBox collect = host.item(R.id.recyclerview, 2).findViewById(R.id.cb_collect);
        collect.setPressed(true);
        collect.performClick();
        // The row is stored once the colls table holds this user, and it must point at the tapped
        // question through parent_id 1.
        waitUntil("the save is stored", () -> CloudServer.contentTable("colls").contains(user));
        assertTrue(CloudServer.contentTable("colls").contains("\"parent_id\":1"));

        // Opening the same question's page must show its box already ticked, so that page reads
        // the save back.
        host.item(R.id.recyclerview, 2).performClick();
        NavTestHost.settle();
        waitUntil("the answer", () -> ((TextView) host.view(R.id.tv_title)).getText().toString().equals("How do I add a controller?"));
        assertTrue(((CheckBox) host.view(R.id.cb_collect)).isChecked());
    }

    @Test
    public void savingAQuestionAfterScrollingForMoreKeepsTheWholeList() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        // scrolled to the bottom: the next page is asked for (the stand-in has no more)
        NestedScrollView scroll = host.view(R.id.nestedSV);
        // Scroll distance to the bottom is content height minus viewport height, e.g. 1200 - 800 =
        // 400; zero would mean nothing can scroll.
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        assertTrue("the page scrolls", bottom > 0);
        scroll.scrollTo(0, bottom);
        // the call is queued only once the session is fetched, so the wait is for the page's answer
        waitUntil("the next page", () -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(host.current(), "isLoadingMore"));
        CheckBox collect = host.item(R.id.recyclerview, 2).findViewById(R.id.cb_collect);
        collect.setPressed(true);
        collect.performClick();
        waitUntil("the save is stored", () -> CloudServer.contentTable("colls").contains(user));
        // TestAccounts.callsAnswered is awaited so the refresh that follows the save has come back
        // before rows are counted.
        waitUntil("the list redrawn", TestAccounts::callsAnswered);
        // Still 3 rows with the tapped one ticked: neither the empty next page nor the refresh
        // after saving dropped rows.
        assertEquals(3, rows(R.id.recyclerview));
        assertTrue(((CheckBox) host.item(R.id.recyclerview, 2).findViewById(R.id.cb_collect)).isChecked());
    }

    @Test
    public void productsTheirTagsAndAProductPage() {
        host.click(R.id.ll_product);
        assertTrue(host.current() instanceof ProductFragment);
        // The product page waits for both its 6 tags and its 2 posts before reading the first
        // post.
        waitUntil("tags and products", () -> rows(R.id.recycler_tags) == 6 && rows(R.id.recyclerview) == 2);
        assertEquals("Calibrating pH and EC sensors", text(host.item(R.id.recyclerview, 0), R.id.tv_info_title));
        assertEquals("Support Team", text(host.item(R.id.recyclerview, 0), R.id.tv_name));

        // the "Sensor" tag lists its product posts only
        host.item(R.id.recycler_tags, 1).findViewById(R.id.ib_tag).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof ProductTagsFragment);
        assertEquals("Sensor", ((TextView) host.view(R.id.tv_title)).getText().toString());
        waitUntil("the tag's posts", () -> rows(R.id.recyclerview) == 1);
        assertEquals("Calibrating pH and EC sensors", text(host.item(R.id.recyclerview, 0), R.id.tv_info_title));

        host.item(R.id.recyclerview, 0).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof ProductInfoFragment);
        // Waits until tv_info can be found in the post's view; host.view is used only after that.
        waitUntil("the post", () -> host.current().getView().findViewById(R.id.tv_info) != null);
        assertEquals("Rinse the probe, dip it in the calibration solution and follow the steps on the device.",
                ((TextView) host.view(R.id.tv_info)).getText().toString());
    }

    @Test
    public void systemDesignRequestIsSentAndStored() {
        host.click(R.id.ll_equipment);
        assertTrue(host.current() instanceof SystemFragment);
        // Opening System shows a loading dialog; once the latest dialog is closed, the questions
        // and answers have loaded.
        waitUntil("questions and answers", () -> !ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.ib_environment);
        assertTrue(host.current() instanceof EnvironmentFragment);
        assertEquals("What kind of space do you grow in?", text(host.item(R.id.recyclerview, 0), R.id.tv_question));

        // pick "Tent" in the answers popup
        host.item(R.id.recyclerview, 0).findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        // The answers list lives in a PopupWindow, outside the fragment's views, so it is taken
        // from the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView answers = popup.getContentView().findViewById(R.id.recyclerview);
        // A RecyclerView builds row holders only on layout, so without this 480 by 800 measure and
        // layout findViewHolderForAdapterPosition would find no row.
        popup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.getContentView().layout(0, 0, 480, 800);
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        // After a pick, the question's button shows the chosen answer.
        assertEquals("Tent", text(host.item(R.id.recyclerview, 0), R.id.btn_answer));

        host.click(R.id.btn_submit);
        assertTrue(host.current() instanceof SystemSendFragment);
        // The send page lists 1 row for the one answer that was given.
        assertEquals(1, rows(R.id.recyclerview));
        host.click(R.id.btn_send);
        waitUntil("the answer", () -> "Your request has been sent".equals(ShadowToast.getTextOfLatestToast()));
        String requests = CloudServer.contentTable("requests");
        // The stored request must carry the user, the request type and the link "Tent-X", the
        // bracketed part of the recommendation text checked in the test below.
        assertTrue(requests, requests.contains(user) && requests.contains("RECOMMEND SYSTEM GET UP") && requests.contains("\"link\":\"Tent-X\""));
    }

    @Test
    public void theSystemPageIsNotLeftBehindItsLoadingDialogWhenTheCloudIsDown() throws Exception {
        // With the stub stopped, the first call fails; the page must show a "Data exception"
        // dialog and no still-showing dialog holding progressBar1.
        CloudServer.stop();
        try {
            host.click(R.id.ll_equipment);
            waitUntil("the error", () -> NavTestHost.dialogText().startsWith("Data exception"));
            assertFalse("the loading dialog is left open", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.progressBar1) != null));
        } finally {
            CloudServer.start();
        }
    }

    @Test
    public void anAnswerWithoutALinkInBracketsStillOpensTheSystemPage() throws Exception {
        // A new temp directory, set through cloudstub.dataDir, makes the restarted stub use data
        // of its own.
        File dir = Files.createTempDirectory("support-cloud").toFile();
        System.setProperty("cloudstub.dataDir", dir.getPath());
        try {
            CloudServer.stop();
            CloudServer.start();
            // A sel_senario request is made before the file is read, and content.json must then
            // hold the bracketed recommendation text.
            NavTestHost.community("sel_senario", new HashMap<>());
            CloudServer.stop();
            File content = new File(dir, "content.json");
            String stored = new String(Files.readAllBytes(content.toPath()), StandardCharsets.UTF_8);
            assertTrue(stored.contains("Tent-X controller (Tent-X)"));
            // The text is stored again without "(Tent-X)", and the stub restarts so it serves the
            // edited file.
            Files.write(content.toPath(), stored.replace("Tent-X controller (Tent-X)", "Tent-X controller").getBytes(StandardCharsets.UTF_8));
            CloudServer.start();

            host.click(R.id.ll_equipment);
            waitUntil("questions and answers", () -> !ShadowDialog.getLatestDialog().isShowing());
            host.click(R.id.ib_environment);
            assertTrue(host.current() instanceof EnvironmentFragment);
            // The environment page must still open and show its first question.
            assertEquals("What kind of space do you grow in?", text(host.item(R.id.recyclerview, 0), R.id.tv_question));
        } finally {
            // Clears the property and restarts the stub so later tests go back to its default
            // data.
            System.clearProperty("cloudstub.dataDir");
            CloudServer.stop();
            CloudServer.start();
        }
    }

    @Test
    public void returnRequestPageOpensFromTheTabAndGoesBack() {
        // Return requests open from the tab, and ib_back brings back the Support page itself.
        host.click(R.id.ll_rma);
        assertTrue(host.current() instanceof RMAFragment);
        host.click(R.id.ib_back);
        assertTrue(host.current() instanceof SupportFragment);
    }

    // ---- rules and error paths ----

    @Test
    public void helpSearchFindsByWordsAndAnEmptySearchBringsBackTheTopList() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        TextView search = host.view(R.id.et_search);
        search.setText("wi-fi");
        // IME_ACTION_SEARCH starts the search just as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the match", () -> rows(R.id.recyclerview) == 1);
        // A search turns the title into "Results" and hides the scenario list.
        assertEquals("Results", ((TextView) host.view(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, host.view(R.id.recycler_senario).getVisibility());
        assertEquals("The controller shows offline", text(host.item(R.id.recyclerview, 0), R.id.tv_title));

        // An empty search brings back the 3 top questions, the "Latest Feature" title and the
        // scenarios.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the top list", () -> rows(R.id.recyclerview) == 3);
        assertEquals("Latest Feature", ((TextView) host.view(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, host.view(R.id.recycler_senario).getVisibility());
    }

    @Test
    public void aQuestionThatIsGoneShowsTheDataError() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        Bundle missing = new Bundle();
        // 999 is an id the stub has no question for, so opening it must end in the "Data
        // exception" dialog.
        missing.putInt("id", 999);
        host.nav().navigate(R.id.helpInfoFragment, missing);
        waitUntil("the error", () -> NavTestHost.dialogText().startsWith("Data exception"));
    }

    @Test
    public void aSecondTapWaitsTwoSecondsAndUnsavingRemovesTheSave() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        host.item(R.id.recyclerview, 1).performClick();
        NavTestHost.settle();
        waitUntil("the answer", () -> ((TextView) host.view(R.id.tv_title)).getText().toString().equals("The controller shows offline"));
        CheckBox collect = host.view(R.id.cb_collect);
        collect.setPressed(true);
        collect.performClick();
        // Right after the tap the box is disabled, so a second tap cannot send another save before
        // the wait ends.
        assertFalse(collect.isEnabled());
        // the screen has the save's id once the cloud's answer with this very id is in (it logs it)
        waitUntil("saved", () -> JsonParser.parseString(CloudServer.contentTable("colls")).getAsJsonArray().asList().stream()
                .map(JsonElement::getAsJsonObject).filter(r -> r.get("user_id").getAsString().equals(user))
                .anyMatch(r -> ShadowLog.getLogsForTag("CyleVan").stream().anyMatch(l -> l.msg.contains("{\"coll_id\":" + r.get("coll_id") + "}"))));
        // Moves the main looper's clock on 2 seconds, running the delayed task that re-enables the
        // box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(collect.isEnabled() && collect.isChecked());
        collect.setPressed(true);
        collect.performClick();
        // The unsave uses the saved id, and the wait ends when no row of this user is left.
        waitUntil("unsaved", () -> !CloudServer.contentTable("colls").contains(user));
    }

    @Test
    public void anAnswerThatRecommendsNothingIsLeftOutOfTheRequest() {
        host.click(R.id.ll_equipment);
        waitUntil("questions and answers", () -> !ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.ib_irrigation);
        assertTrue(host.current() instanceof IrrigationFragment);
        // The irrigation page's first question is "How do you water your plants?".
        assertEquals("How do you water your plants?", text(host.item(R.id.recyclerview, 0), R.id.tv_question));
        host.item(R.id.recyclerview, 0).findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.getContentView().layout(0, 0, 480, 800);
        RecyclerView answers = popup.getContentView().findViewById(R.id.recyclerview);
        Button byHand = answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_answer);
        // "By hand" is the first answer; it recommends nothing, so the send page below must list 0
        // rows.
        assertEquals("By hand", byHand.getText().toString());
        byHand.performClick();
        NavTestHost.settle();
        host.click(R.id.btn_submit);
        assertTrue(host.current() instanceof SystemSendFragment);
        assertEquals(0, rows(R.id.recyclerview));
    }

    @Test
    public void anIrrigationAnswerIsStillSentAfterComingBackToThePage() {
        host.click(R.id.ll_equipment);
        waitUntil("questions and answers", () -> !ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.ib_irrigation);
        host.item(R.id.recyclerview, 0).findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.getContentView().layout(0, 0, 480, 800);
        RecyclerView answers = popup.getContentView().findViewById(R.id.recyclerview);
        // "Drip irrigation" is the answer at adapter position 1, one that yields 1 row on the send
        // page.
        Button drip = answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_answer);
        assertEquals("Drip irrigation", drip.getText().toString());
        drip.performClick();
        NavTestHost.settle();
        host.click(R.id.btn_submit);
        assertEquals(1, rows(R.id.recyclerview));

        // back to the questions, and on to the request again
        host.click(R.id.ib_back);
        assertTrue(host.current() instanceof IrrigationFragment);
        host.click(R.id.btn_submit);
        assertTrue(host.current() instanceof SystemSendFragment);
        assertEquals(1, rows(R.id.recyclerview));
    }

    @Test
    public void anEnvironmentAnswerIsStillSentAfterComingBackToThePage() {
        host.click(R.id.ll_equipment);
        waitUntil("questions and answers", () -> !ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.ib_environment);
        host.item(R.id.recyclerview, 0).findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.getContentView().layout(0, 0, 480, 800);
        RecyclerView answers = popup.getContentView().findViewById(R.id.recyclerview);
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_answer).performClick();
        NavTestHost.settle();
        host.click(R.id.btn_submit);
        assertEquals(1, rows(R.id.recyclerview));

        // back to the questions, and on to the request again
        host.click(R.id.ib_back);
        assertTrue(host.current() instanceof EnvironmentFragment);
        host.click(R.id.btn_submit);
        assertTrue(host.current() instanceof SystemSendFragment);
        assertEquals(1, rows(R.id.recyclerview));
    }

    @Test
    public void aQuestionTappedJustAfterASearchStartsIsIgnored() {
        host.click(R.id.ll_help);
        waitUntil("questions", () -> rows(R.id.recyclerview) == 3);
        View shown = host.item(R.id.recyclerview, 0);
        TextView search = host.view(R.id.et_search);
        search.setText("wi-fi");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search clears the list at once; its rows stay on screen until the next frame.
        shown.performClick();
        waitUntil("the match", () -> rows(R.id.recyclerview) == 1);
        assertTrue(host.current() instanceof HelpFragment);
        assertEquals("The controller shows offline", text(host.item(R.id.recyclerview, 0), R.id.tv_title));
    }
}
