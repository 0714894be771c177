/*
 * Robolectric tests of the Community tab's screens, opened inside a small host activity that
 * inflates the app's main navigation graph at a chosen start destination. A test signs in with
 * signInAs, opens a screen with open, fromTab or userPage, and then polls with waitFor while the
 * main looper runs. Rows of RecyclerViews and the comment list are laid out at fixed sizes so
 * their visible texts can be read and searched. Posts are usually made as one account and checked
 * as another. Titles carry System.nanoTime() so tests that share the same cloud content do not see
 * each other's posts. Host's static start and args are shared by every Host, so open must set them
 * before each build.
 */
package com.cylevan.trolmasterapp.ui.fragment.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The Community tab's jobs (browse and search, posts and comments, shared logbooks) through its
 * screens, hosted in the main navigation host as the tab's graph hosts them, against the cloud
 * stand-in's content store.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {
    /** The main screen's navigation host (MainActivity's, without its tabs and start-up calls). */
    public static class Host extends AppCompatActivity {
        /**
         * Destination and arguments that onCreate reads. They are static because Robolectric
         * builds the activity itself, so open writes them just before each build.
         */
        static int start;
        static Bundle args;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The container uses the main screen's host id, so screens that look that id up, and
            // the shown helper, find it.
            FragmentContainerView container = new FragmentContainerView(this);
            container.setId(R.id.nav_host_fragment_activity_main);
            setContentView(container);
            NavHostFragment host = new NavHostFragment();
            // commitNow makes the NavController usable on the next line. Marking the host as the
            // primary navigation fragment is what lets shown reach it.
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_activity_main, host)
                    .setPrimaryNavigationFragment(host).commitNow();
            NavController nav = host.getNavController();
            // The app's main graph, entered at the screen under test.
            NavGraph graph = nav.getNavInflater().inflate(R.navigation.mobile_navigation);
            // The start destination is replaced before the graph is set. Without this, the graph
            // would open at its own start screen and the args would go there.
            graph.setStartDestination(start);
            nav.setGraph(graph, args);
        }
    }

    // ---- helpers ----

    /** Signs in as name (signed up on first use in this test), as the sign-in screen leaves it. */
    private static void signInAs(String name) throws Exception {
        // A name without '@' gets a domain added. So "poster" and its full address are the same
        // account, which is why userPage is called with the full address.
        String user = name.contains("@") ? name : name + "@example.com";
        CompletableFuture<Object> up = new CompletableFuture<>();
        Amplify.Auth.signUp(user, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), user).build(), up::complete, up::complete);
        // Sign-up for an existing name comes back as an error object. Confirmation is then skipped
        // and the account is only signed in.
        if (!(up.get(5, TimeUnit.SECONDS) instanceof Exception)) {
            List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
            // The confirmation code is the last six characters of the newest log message under
            // that tag. A message ending in "…482915" gives "482915".
            String mail = mails.get(mails.size() - 1).msg;
            CompletableFuture<Object> confirm = new CompletableFuture<>();
            Amplify.Auth.confirmSignUp(user, mail.substring(mail.length() - 6), confirm::complete, confirm::complete);
            confirm.get(5, TimeUnit.SECONDS);
        }
        CompletableFuture<Object> in = new CompletableFuture<>();
        Amplify.Auth.signIn(user, "Secret123", in::complete, in::complete);
        // The assertion message is the sign-in result as text, so a failure shows the error. The
        // second get returns at once because the future is already complete.
        assertTrue(String.valueOf(in.get(5, TimeUnit.SECONDS)), !(in.get() instanceof Exception));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userName", user);
        // The nickname is the part before '@', so "reader" signs in with nickname "reader". The
        // comment tests look for that prefix ("reader Nice canopy").
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "getNickName", user.substring(0, user.indexOf('@')));
    }

    private static Host open(int destination, Bundle args) {
        Host.start = destination;
        Host.args = args;
        // setup runs create, start and resume. idle then runs the work posted while the screen
        // opened.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return host;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times with a 20 ms sleep, about 10 seconds, and runs the main looper each
     * round so posted callbacks can change the condition. The final check runs once more, so a
     * condition that turns true on the last round still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until no call to the cloud is on its way. */
    private static void answered() throws InterruptedException {
        waitFor(com.cylevan.trolmasterapp.TestAccounts::callsAnswered);
    }

    private static Fragment shown(Host host) {
        // The activity's primary fragment is the NavHostFragment. The primary fragment of its
        // child manager is the destination screen now shown.
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int currentDestination(Host host) {
        return NavHostFragment.findNavController(shown(host)).getCurrentDestination().getId();
    }

    /** The rows a list shows now, laid out. */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // Nothing lays views out in these tests. Measuring at 1080 px wide and at most 4000 px
        // tall makes the list bind and attach the rows that fit. Rows below that height are not
        // children, so row and listed cannot find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews count, one per line, in depth-first order. Buttons and check
        // boxes are TextViews too, so their labels count, while hidden rows and labels drop out.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        }
        return out.toString();
    }

    /** A tap as a finger makes it (the screens ignore changes that are not pressed). */
    private static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        // The press is released afterwards, and idle runs whatever the click posted.
        view.setPressed(false);
        idle();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Opens a screen the Community tab opens with one of its buttons. */
    private static Host fromTab(int button, int destination) {
        Host host = open(R.id.navigation_community, null);
        tap(shown(host).getView().findViewById(button));
        // The navigation is checked at once, with no wait, so the tab's button has to navigate
        // synchronously.
        assertEquals(destination, currentDestination(host));
        return host;
    }

    private static Host userPage(String user, boolean posts) throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("Id", user);
        Host host = open(R.id.userInfoFragment, args);
        View page = shown(host).getView();
        // The logbook count turning into digits is the sign that the profile has loaded.
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_diary)).getText().toString().matches("\\d+"));
        // The logbook tab's list has come, so it cannot land over the posts asked for next.
        com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter list =
                (com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter) laidOut(page, R.id.recyclerview).getAdapter();
        waitFor(() -> list.getDataDTO() != null);
        if (posts) {
            Object logbooks = list.getDataDTO();
            tap(page.findViewById(R.id.rb_posts));
            // Compares object identity. The test waits until the adapter holds a different data
            // object than the logbook list, meaning the posts list has replaced it.
            waitFor(() -> list.getDataDTO() != logbooks);
        }
        return host;
    }

    /** The row of a list whose texts hold text. */
    private static View row(View root, int list, String text) {
        RecyclerView rv = laidOut(root, list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The first row whose texts contain the given text, as a substring. After the edit
            // test adds " (day 5)", a search for the old title still finds the renamed row.
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        // The failure message lists every visible text, to show what the list held instead.
        throw new AssertionError(text + " not in " + texts(rv));
    }

    private static boolean listed(View root, int list, String text) {
        return texts(laidOut(root, list)).contains(text);
    }

    private static android.widget.PopupWindow popup() {
        // The most recent popup shown anywhere in the app, so after a tap opens a new menu this
        // returns that menu.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No dialog, or a dismissed one, gives "". Waiting for an empty text therefore waits for a
        // loading dialog to close.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Creates a post through the create screen, as name, and comes back to the list. */
    private static void createPost(String name, String title, String content, String tag) throws Exception {
        signInAs(name);
        Host host = fromTab(R.id.btn_forum, R.id.forumCreateFragment);
        View form = shown(host).getView();
        // The tags must have arrived before a tag row can be checked.
        waitFor(() -> laidOut(form, R.id.recyclerview_tags).getAdapter().getItemCount() > 0);
        // The photo area is hidden for the ordinary accounts this helper posts as.
        assertEquals(View.GONE, form.findViewById(R.id.ll_photo).getVisibility());
        type(form, R.id.et_title, title);
        type(form, R.id.et_content, content);
        if (tag != null) {
            ((android.widget.CheckBox) row(form, R.id.recyclerview_tags, tag).findViewById(R.id.checkBox)).setChecked(true);
        }
        form.findViewById(R.id.btn_post).performClick();
        // Posting returns to the Community tab, which marks the post as created.
        waitFor(() -> currentDestination(host) == R.id.navigation_community);
    }

    // ---- job 21: browse and search posts and users ----

    @Test
    public void aUsersPageShowsTheirProfileAndPostsAndFollowingThemTakes() throws Exception {
        signInAs("reader");
        Host host = userPage("grower.one", true);
        View page = shown(host).getView();
        assertEquals("Grower One", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Indoor grower", ((TextView) page.findViewById(R.id.tv_bio)).getText().toString());
        assertTrue(listed(page, R.id.recyclerview, "First week of vegetation"));
        // The follower count before following, kept as text so the last check can compare it
        // exactly.
        String followers = ((TextView) page.findViewById(R.id.tv_followers)).getText().toString();

        tap(page.findViewById(R.id.cb_follow));
        // The button's label turning to the following string shows the follow was applied.
        waitFor(() -> getString(R.string.following).equals(((TextView) page.findViewById(R.id.cb_follow)).getText().toString()));
        View again = shown(userPage("grower.one", false)).getView();
        // A new page reads the count from the cloud: one more than before.
        assertEquals(Integer.parseInt(followers) + 1, Integer.parseInt(((TextView) again.findViewById(R.id.tv_followers)).getText().toString()));
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_follow)).isChecked());

        // Unfollowing uses the follow's id that the page read.
        tap(again.findViewById(R.id.cb_follow));
        waitFor(() -> getString(R.string.follow).equals(((TextView) again.findViewById(R.id.cb_follow)).getText().toString()));
        View last = shown(userPage("grower.one", false)).getView();
        assertEquals(followers, ((TextView) last.findViewById(R.id.tv_followers)).getText().toString());
    }

    @Test
    public void theForumListShowsPostsAndOpensOne() throws Exception {
        signInAs("reader");
        Host host = open(R.id.navigation_community, null);
        View tab = shown(host).getView();
        // Content no test here creates, so it has to be in the cloud's store already.
        waitFor(() -> listed(tab, R.id.recyclerview_forum, "Best VPD for flowering?"));
        tap(row(tab, R.id.recyclerview_forum, "Best VPD for flowering?").findViewById(R.id.ll_item));
        assertEquals(R.id.forumInfoFragment, currentDestination(host));
        View info = shown(host).getView();
        waitFor(() -> texts(info).contains("What VPD do you keep in late flower?"));
    }

    @Test
    public void searchFindsAnotherUsersPostAndTheUser() throws Exception {
        // The unique word matches this run's post and no other.
        String word = "trellis" + System.nanoTime();
        createPost("poster", "Net " + word, "Second layer of net at week 3", null);
        signInAs("reader");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "PlantStages", "{\"data\":[]}");
        Host host = fromTab(R.id.ib_search, R.id.communitySearchFragment);
        View search = shown(host).getView();
        // The screen's first lists (its loading dialog waits for the last of them) land before the search's.
        waitFor(() -> dialogText().isEmpty());
        answered();
        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText(word);
        // Starts the search as the keyboard's search key would.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Moves to the results tab that lists posts.
        tap(search.findViewById(R.id.rb_post));
        waitFor(() -> listed(search, R.id.recycler_post, "Second layer of net"));
        // The first search's other answers land before the second search starts.
        answered();

        box.setText("poster");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> listed(search, R.id.recycler_user, "poster"));
        // Tapping the user row itself opens that user's page.
        tap(row(search, R.id.recycler_user, "poster"));
        assertEquals(R.id.userInfoFragment, currentDestination(host));
    }

    // ---- job 22: create, edit, delete and report a post; comment and reply ----

    @Test
    public void aPostMadeByOneUserIsShownToAnotherWithItsTag() throws Exception {
        String title = "Topping at node 5 " + System.nanoTime();
        // The tag named here is checked on the create form through its row's check box.
        createPost("poster", title, "Topped all plants today", "Vegetation");
        signInAs("reader");
        View page = shown(userPage("poster@example.com", true)).getView();
        View post = row(page, R.id.recyclerview, title);
        // The row's texts are the assertion message, so a failure shows what the row held.
        assertTrue(texts(post), texts(post).contains("Topped all plants today"));
        assertTrue(texts(post), texts(post).contains("Vegetation"));
    }

    @Test
    public void aStaffPostsPhotoIsUploadedAndOpensFullScreen() throws Exception {
        // An account the create screen shows the photo area to, as the staff test checks.
        signInAs("editor@company.example");
        Host host = fromTab(R.id.btn_forum, R.id.forumCreateFragment);
        View form = shown(host).getView();
        waitFor(() -> laidOut(form, R.id.recyclerview_tags).getAdapter().getItemCount() > 0);
        // The gallery ignores a tap that comes soon after the last one, whose time it keeps across tests.
        galleryTapTime(0);
        // Moves the looper clock on by one second before the gallery tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(laidOut(form, R.id.recyclerview_photo).getChildAt(0).findViewById(R.id.ib_post_photo));
        galleryTapTime(0);
        // The gallery answers with one picked photo.
        java.io.File photo = java.io.File.createTempFile("bud", ".jpg");
        // Four bytes written to a temporary file. The same array is compared with what the cloud
        // returns at the end.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        java.nio.file.Files.write(photo.toPath(), bytes);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        // The gallery was started for a result. The picked list comes back under
        // "extra_result_media" with RESULT_OK.
        android.content.Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked));
        String title = "Bud shot " + System.nanoTime();
        type(form, R.id.et_title, title);
        Thread.sleep(500);
        idle();
        form.findViewById(R.id.btn_post).performClick();
        // The dialog closing marks the end of posting.
        waitFor(() -> dialogText().isEmpty());

        signInAs("reader");
        View page = shown(userPage("editor@company.example", true)).getView();
        View post = row(page, R.id.recyclerview, title);
        androidx.viewpager2.widget.ViewPager2 pager = post.findViewById(R.id.vp2_image);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // A ViewPager2's first child is its inner RecyclerView. Laying it out at 1080×600 makes
        // the first page exist so it can be tapped.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 600);
        pages.getChildAt(0).findViewById(R.id.iv_image).performClick();
        idle();
        android.app.Dialog viewer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // "1/1" means the viewer shows the first of one photo.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_image_count)).getText().toString());

        // The photo is kept in the cloud under the key the post names.
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL("https://cdn.example/public/" + storedKey(page, title)).openConnection();
        assertEquals(200, get.getResponseCode());
        assertTrue(java.util.Arrays.equals(bytes, get.getInputStream().readAllBytes()));
    }

    private static void galleryTapTime(long time) throws Exception {
        // lastClickTime is a static field of the picture library's click guard, so it is set with
        // a null target.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, time);
    }

    /** The image key of a listed post, as the list holds it. */
    private static String storedKey(View page, String title) {
        com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter adapter =
                (com.cylevan.trolmasterapp.adapter.setting.SettingProfileAdapter) laidOut(page, R.id.recyclerview).getAdapter();
        // Searches the adapter's whole data, not only the rows laid out, and returns the images
        // field of the item whose title matches exactly.
        for (com.cylevan.trolmasterapp.jsonbean.community.ProductLearningJsonBean.DataDTO.ItemDTO item : adapter.getDataDTO().getItem()) {
            if (title.equals(item.getTitle())) return item.getImages();
        }
        throw new AssertionError(title);
    }

    @Test
    public void theAuthorEditsThenDeletesTheirPost() throws Exception {
        String title = "Drying room " + System.nanoTime();
        createPost("author", title, "60F and 60%", null);
        Host host = userPage("author@example.com", true);
        View page = shown(host).getView();
        // The menu of one's own post shows edit and hides report.
        tap(row(page, R.id.recyclerview, title).findViewById(R.id.ib_more));
        View menu = popup().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.ll_report).getVisibility());
        tap(menu.findViewById(R.id.ll_edit));
        assertEquals(R.id.forumEditFragment, currentDestination(host));
        View form = shown(host).getView();
        // The edit form opens filled with the post's title.
        assertEquals(title, ((TextView) form.findViewById(R.id.et_title)).getText().toString());
        type(form, R.id.et_title, title + " (day 5)");
        form.findViewById(R.id.btn_post).performClick();
        waitFor(() -> currentDestination(host) == R.id.userInfoFragment);

        View list = shown(userPage("author@example.com", true)).getView();
        assertTrue(listed(list, R.id.recyclerview, title + " (day 5)"));
        // The old title is a prefix of the new one, so row still finds the renamed post.
        tap(row(list, R.id.recyclerview, title).findViewById(R.id.ib_more));
        tap(popup().getContentView().findViewById(R.id.ll_delete));
        // The delete has to be confirmed in a dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        idle();
        assertTrue(!listed(list, R.id.recyclerview, title));

        signInAs("reader");
        Host other = userPage("author@example.com", false);
        View theirs = shown(other).getView();
        tap(theirs.findViewById(R.id.rb_posts));
        // A check for absence is already true before the list arrives, so a fixed pause and an
        // idle are used here instead of waitFor.
        Thread.sleep(500);
        idle();
        assertTrue(!listed(theirs, R.id.recyclerview, title));
    }

    @Test
    public void anotherUsersPostIsReportedWithAReason() throws Exception {
        signInAs("reader");
        Host host = userPage("grower.two", true);
        View page = shown(host).getView();
        tap(row(page, R.id.recyclerview, "Best VPD for flowering?").findViewById(R.id.ib_more));
        View menu = popup().getContentView();
        // Another user's post offers report but not delete.
        assertEquals(View.GONE, menu.findViewById(R.id.ll_delete).getVisibility());
        tap(menu.findViewById(R.id.ll_report));
        assertEquals(R.id.forumReportFragment, currentDestination(host));
        View form = shown(host).getView();
        // Ticking the problem box opens a popup of reasons. The picked reason's label is copied
        // into the problem field.
        tap(form.findViewById(R.id.cb_problem));
        android.widget.Button reason = popup().getContentView().findViewById(R.id.btn_report_2);
        tap(reason);
        assertEquals(reason.getText().toString(), ((TextView) form.findViewById(R.id.tv_problem)).getText().toString());
        type(form, R.id.et_datails, "Off topic");
        form.findViewById(R.id.btn_send).performClick();
        waitFor(() -> currentDestination(host) == R.id.userInfoFragment);
        // Sending returns to the user page and shows the toast "success".
        assertEquals("success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsAndRepliesAreListedUnderThePostAndEditedByTheirAuthor() throws Exception {
        String title = "Root rot " + System.nanoTime();
        createPost("poster", title, "Brown roots in DWC", null);
        signInAs("reader");
        Host host = userPage("poster@example.com", true);
        tap(row(shown(host).getView(), R.id.recyclerview, title).findViewById(R.id.ll_item));
        assertEquals(R.id.forumInfoFragment, currentDestination(host));
        View info = shown(host).getView();
        // The end line shows once the comments have been loaded.
        waitFor(() -> info.findViewById(R.id.end_layout).getVisibility() == View.VISIBLE);

        tap(info.findViewById(R.id.ib_comment));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_comment).getVisibility());
        type(info, R.id.et_comment, "Add hydrogen peroxide");
        info.findViewById(R.id.btn_reply).performClick();
        // Each comment shows the author's nickname followed by its text.
        waitFor(() -> comments(info).contains("reader Add hydrogen peroxide"));
        // Sending hides the input again.
        assertEquals(View.GONE, info.findViewById(R.id.ll_comment).getVisibility());

        android.widget.ExpandableListView list = info.findViewById(R.id.commentListView);
        View comment = commentRow(list, "Add hydrogen peroxide");
        // The comment row's reply button makes the next send a reply to that comment.
        tap(comment.findViewById(R.id.btn_reply));
        type(info, R.id.et_comment, "And chill the water");
        info.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> comments(info).contains("reader And chill the water"));
        // The first group opens to show the reply.
        assertTrue(list.isGroupExpanded(0));

        // Tapping one's own comment offers to edit it.
        list.performItemClick(commentRow(list, "Add hydrogen peroxide"), list.getPositionForView(commentRow(list, "Add hydrogen peroxide")), 0);
        View menu = popup().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_edit).getVisibility());
        tap(menu.findViewById(R.id.btn_edit));
        type(info, R.id.et_edit_comment, "Add 3% hydrogen peroxide");
        info.findViewById(R.id.btn_edit_reply).performClick();
        waitFor(() -> comments(info).contains("reader Add 3% hydrogen peroxide"));

        // ... and to delete a reply.
        View reply = commentRow(list, "And chill the water");
        list.performItemClick(reply, list.getPositionForView(reply), 0);
        tap(popup().getContentView().findViewById(R.id.btn_delete));
        // The delete must remove the reply and keep its comment.
        waitFor(() -> !comments(info).contains("And chill the water"));
        assertTrue(comments(info).contains("reader Add 3% hydrogen peroxide"));
        type(info, R.id.et_comment, "And chill the water");
        // The text is typed before the reply target is chosen. The send still goes out as a reply.
        tap(commentRow(list, "Add 3% hydrogen peroxide").findViewById(R.id.btn_reply));
        info.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> comments(info).contains("reader And chill the water"));

        // The author sees both under the post.
        signInAs("poster");
        Host own = userPage("poster@example.com", true);
        tap(row(shown(own).getView(), R.id.recyclerview, title).findViewById(R.id.ll_item));
        View theirs = shown(own).getView();
        waitFor(() -> comments(theirs).contains("reader And chill the water"));
        assertTrue(comments(theirs).contains("reader Add 3% hydrogen peroxide"));
    }

    /** The comment list's rows as shown now (header, comments with their replies, footer). */
    private static String comments(View info) {
        android.widget.ExpandableListView list = info.findViewById(R.id.commentListView);
        // Laid out at an exact 4000 px height, unlike laidOut, so comments, replies and the footer
        // all get rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    private static View commentRow(android.widget.ExpandableListView list, String text) {
        // Lays the list out first. Its parent works as the root because findViewById searches down
        // from the parent.
        comments((View) list.getParent());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    // ---- job 23: view a shared logbook ----

    @Test
    public void aSharedLogbookIsShownWithItsStageAndTakesComments() throws Exception {
        // The sharer's logbook and its share, as the Logbook tab makes them.
        String name = "Tent A " + System.nanoTime();
        signInAs("sharer");
        // Creates the logbook and takes the new id from the answer's data.id, so the share below
        // names it.
        int setting = logbookCall("function", "createSetting", "logName", name, "plantStagesId", 2).getAsJsonObject("data").get("id").getAsInt();
        // Shares the logbook with all three status flags set to 1.
        logbookCall("function", "setLogShare", "settingId", setting, "environmentStatus", 1, "feedingStatus", 1, "infoStatus", 1);

        signInAs("reader");
        Host host = userPage("sharer@example.com", false);
        View page = shown(host).getView();
        View item = row(page, R.id.recyclerview, name);
        assertTrue(texts(item), texts(item).contains("Vegetation"));
        // The week label and number as the list shows them, for example "Week 1".
        assertTrue(texts(item), texts(item).contains(getString(R.string.week) + " 1"));
        tap(item.findViewById(R.id.ib_comment));
        assertEquals(R.id.logbookInfoFragment, currentDestination(host));
        View info = shown(host).getView();
        // The footer's end line shows once the comments have come (its text is there from the start).
        waitFor(() -> comments(info).contains(name) && info.findViewById(R.id.end_layout).getVisibility() == View.VISIBLE);
        // The logbook screen's header repeats the stage.
        assertTrue(comments(info).contains("Vegetation"));

        tap(info.findViewById(R.id.ib_comment));
        type(info, R.id.et_comment, "Nice canopy");
        info.findViewById(R.id.btn_reply).performClick();
        waitFor(() -> comments(info).contains("reader Nice canopy"));
    }

    @Test
    public void aLogbookWhoseDatesMatchNoStoredStageOpensOnItsShareScreen() throws Exception {
        signInAs("sharer");
        String name = "Tent B " + System.nanoTime();
        int setting = logbookCall("function", "createSetting", "logName", name, "plantStagesId", 2).getAsJsonObject("data").get("id").getAsInt();
        // The stages stored on the phone hold none of the log's stage.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "PlantStages", "{\"data\":[]}");
        Bundle args = new Bundle();
        // The share screen is opened straight from the graph with the arguments a list would pass:
        // the log's id and name.
        args.putInt("Id", setting);
        args.putString("LogName", name);
        Host host = open(R.id.logbookShareBlackFragment, args);
        answered();
        idle();
        View page = shown(host).getView();
        assertEquals(name, ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // With no stored stage matching, the screen shows no weeks.
        assertEquals(0, laidOut(page, R.id.recycler_week).getAdapter().getItemCount());
    }

    /** A call of the logbook side of the cloud as the Logbook tab makes it; the answer as JSON. */
    private static com.google.gson.JsonObject logbookCall(Object... kv) throws InterruptedException {
        java.util.HashMap<String, Object> map = new java.util.HashMap<>();
        // Even places are keys and odd places their values. ("function", "setLogShare",
        // "settingId", 7) gives {function=setLogShare, settingId=7}. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        // A one-element array, because the callback cannot assign a local variable. waitFor polls
        // it until the answer arrives.
        String[] out = new String[1];
        com.cylevan.trolmasterapp.datarequest.LambdaUtils.getInstance().app_plus_main_entrance(map, r -> out[0] = r);
        waitFor(() -> out[0] != null);
        return com.google.gson.JsonParser.parseString(out[0]).getAsJsonObject();
    }

    // ---- rules and error paths ----

    @Test
    public void aLikeAndASaveStayWithTheUserWhoMadeThem() throws Exception {
        String title = "Cal-mag dose " + System.nanoTime();
        createPost("poster", title, "2 ml per gallon", null);
        signInAs("liker");
        View page = shown(userPage("poster@example.com", true)).getView();
        View post = row(page, R.id.recyclerview, title);
        assertEquals("0", ((TextView) post.findViewById(R.id.tv_zan)).getText().toString());
        tap(post.findViewById(R.id.cb_zan));
        // The row is looked up again on each poll, since the list may rebind its rows after the
        // like.
        waitFor(() -> "1".equals(((TextView) row(page, R.id.recyclerview, title).findViewById(R.id.tv_zan)).getText().toString()));
        tap(row(page, R.id.recyclerview, title).findViewById(R.id.cb_collect));
        // No text changes on a save, so a fixed pause and an idle let it finish.
        Thread.sleep(300);
        idle();

        View again = row(shown(userPage("poster@example.com", true)).getView(), R.id.recyclerview, title);
        // After reopening, the liker's own like and save are still checked.
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_zan)).isChecked());
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.cb_collect)).isChecked());
        signInAs("reader");
        View others = row(shown(userPage("poster@example.com", true)).getView(), R.id.recyclerview, title);
        assertEquals("1", ((TextView) others.findViewById(R.id.tv_zan)).getText().toString());
        // Another user sees the count of 1 but not the liker's like.
        assertTrue(!((android.widget.CheckBox) others.findViewById(R.id.cb_zan)).isChecked());
    }

    @Test
    public void onlyStaffAccountsMayAddPhotosToAPost() throws Exception {
        signInAs("grower");
        View form = shown(fromTab(R.id.btn_forum, R.id.forumCreateFragment)).getView();
        // The ordinary account gets no photo area. The staff account below does.
        assertEquals(View.GONE, form.findViewById(R.id.ll_photo).getVisibility());
        signInAs("editor@company.example");
        View staff = shown(fromTab(R.id.btn_forum, R.id.forumCreateFragment)).getView();
        assertEquals(View.VISIBLE, staff.findViewById(R.id.ll_photo).getVisibility());
    }

    @Test
    public void anOrdinaryUsersPostIsEditedWithoutPhotos() throws Exception {
        String title = "Dry back " + System.nanoTime();
        createPost("author", title, "Two days between waterings", null);
        Host host = userPage("author@example.com", true);
        tap(row(shown(host).getView(), R.id.recyclerview, title).findViewById(R.id.ib_more));
        tap(popup().getContentView().findViewById(R.id.ll_edit));
        assertEquals(R.id.forumEditFragment, currentDestination(host));
        // Editing an ordinary user's post also hides the photo area.
        assertEquals(View.GONE, shown(host).getView().findViewById(R.id.ll_photo).getVisibility());
    }

    @Test
    public void deletingOneOfFivePickedPhotosBringsBackTheAddCell() throws Exception {
        signInAs("editor@company.example");
        Host host = fromTab(R.id.btn_forum, R.id.forumCreateFragment);
        View form = shown(host).getView();
        galleryTapTime(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(laidOut(form, R.id.recyclerview_photo).getChildAt(0).findViewById(R.id.ib_post_photo));
        galleryTapTime(0);
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) {
            java.io.File photo = java.io.File.createTempFile("leaf" + i, ".jpg");
            java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(photo.getAbsolutePath());
            media.setMimeType("image/jpeg");
            picked.add(media);
        }
        android.content.Intent gallery = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(gallery, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked));
        idle();
        RecyclerView grid = laidOut(form, R.id.recyclerview_photo);
        // Five photos and no add cell, so five picks fill the grid.
        assertEquals(5, grid.getChildCount());
        // The cells the grid is told of, as a list observing the adapter counts them.
        RecyclerView.Adapter<?> adapter = grid.getAdapter();
        // Starts from the adapter's count and then follows every removal and insertion it reports.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        tap(grid.getChildAt(1).findViewById(R.id.ib_delete));
        // 4 photos and the add cell again.
        assertEquals(5, adapter.getItemCount());
        // The observer's count must match the data, so the removal and the returning add cell were
        // both reported.
        assertEquals(adapter.getItemCount(), told[0]);
        // Waits for this test's cloud calls so no answer lands in a later test.
        answered();
    }

    @Test
    public void aHiddenPostCanBeBroughtBackOrLeavesTheListForGood() throws Exception {
        String title = "Leaf taco " + System.nanoTime();
        createPost("poster", title, "Heat stress?", null);
        signInAs("hider");
        Host host = open(R.id.navigation_community, null);
        View tab = shown(host).getView();
        waitFor(() -> listed(tab, R.id.recyclerview_forum, title));
        tap(row(tab, R.id.recyclerview_forum, title).findViewById(R.id.ib_more));
        tap(popup().getContentView().findViewById(R.id.ll_hide));
        // A hidden post leaves a row with the hide text and its undo and confirm buttons.
        View hidden = row(tab, R.id.recyclerview_forum, getString(R.string.community_hide_title_2));
        tap(hidden.findViewById(R.id.btn_undo));
        // Undo shows the post's content again.
        assertEquals(View.VISIBLE, row(tab, R.id.recyclerview_forum, title).findViewById(R.id.ll_item).getVisibility());

        tap(row(tab, R.id.recyclerview_forum, title).findViewById(R.id.ib_more));
        tap(popup().getContentView().findViewById(R.id.ll_hide));
        tap(row(tab, R.id.recyclerview_forum, getString(R.string.community_hide_title_2)).findViewById(R.id.btn_confirm));
        // Confirming removes the row at once.
        assertTrue(!listed(tab, R.id.recyclerview_forum, title));
        Thread.sleep(300);
        View later = shown(open(R.id.navigation_community, null)).getView();
        // The list cached before the hide shows first; the cloud's own list replaces it.
        waitFor(() -> listed(later, R.id.recyclerview_forum, "Best VPD for flowering?") && !listed(later, R.id.recyclerview_forum, title));
    }

    @Test
    public void aCloudOutageIsToldAndTheFormIsKept() throws Exception {
        signInAs("poster");
        Host host = fromTab(R.id.btn_forum, R.id.forumCreateFragment);
        View form = shown(host).getView();
        waitFor(() -> laidOut(form, R.id.recyclerview_tags).getAdapter().getItemCount() > 0);
        type(form, R.id.et_title, "Offline draft");
        // Stops the cloud server. finally starts it again even if an assertion fails, so later
        // tests can still reach it.
        cloudstub.CloudServer.stop();
        try {
            form.findViewById(R.id.btn_post).performClick();
            waitFor(() -> dialogText().contains("Data exception! Please refresh and try again"));
            // After the failure the app stays on the create screen and keeps the typed title.
            assertEquals(R.id.forumCreateFragment, currentDestination(host));
            assertEquals("Offline draft", ((TextView) form.findViewById(R.id.et_title)).getText().toString());
        } finally {
            cloudstub.CloudServer.start();
        }
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aPhotoThatIsNotUploadedIsToldAndLeftOutOfTheEditedPost() throws Exception {
        signInAs("editor@company.example");
        String title = "Lollipopping " + System.nanoTime();
        // Makes the post straight through the cloud with an empty images field, so it starts
        // without photos.
        com.cylevan.trolmasterapp.ui.fragment.NavTestHost.community("created_post_list", new java.util.HashMap<>(java.util.Map.of("user_id", "editor@company.example",
                "type", 1, "tags", "", "tags_name_data", "[]", "title", title, "content", "Lower third cleared", "images", "", "video", "")));
        Host host = userPage("editor@company.example", true);
        tap(row(shown(host).getView(), R.id.recyclerview, title).findViewById(R.id.ib_more));
        tap(popup().getContentView().findViewById(R.id.ll_edit));
        View form = shown(host).getView();
        galleryTapTime(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(laidOut(form, R.id.recyclerview_photo).getChildAt(0).findViewById(R.id.ib_post_photo));
        galleryTapTime(0);
        // The picked photo is gone from the phone when it is sent.
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        // A path in the cache directory that this test never writes.
        media.setPath(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getAbsolutePath());
        media.setMimeType("image/jpeg");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>(List.of(media));
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putParcelableArrayListExtra("extra_result_media", picked));
        // The failed upload is reported at once, before posting.
        waitFor(() -> dialogText().contains("Photo upload failed! Please select the photos again"));
        form.findViewById(R.id.btn_post).performClick();
        waitFor(() -> currentDestination(host) != R.id.forumEditFragment);
        // The edited post is saved with its images field still empty.
        assertEquals("", storedKey(shown(userPage("editor@company.example", true)).getView(), title));
    }
}
