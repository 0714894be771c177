/*
 * Drives the Setting tab's screens under Robolectric as a signed-in user. Each test first seeds
 * posts, follows, likes, comments, saves or shared logbooks through the community and
 * main-entrance calls, then opens the tab and checks both what the screens show and what the
 * CloudServer tables hold afterwards. Screen work finishes asynchronously, so checks go through
 * waitUntil or NavTestHost.settle rather than asserting at once. The update tests skip the tab and
 * instead build MainActivity with a fragment factory that falls back to a blank Fragment, then
 * read the last dialog shown.
 */
package com.cylevan.trolmasterapp.ui.fragment.setting;

import static com.cylevan.trolmasterapp.ui.fragment.NavTestHost.community;
import static com.cylevan.trolmasterapp.ui.fragment.NavTestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.ui.dialog.ForceUpdateDialog;
import com.cylevan.trolmasterapp.ui.dialog.OptionalUpdateDialog;
import com.cylevan.trolmasterapp.ui.fragment.NavTestHost;
import com.cylevan.trolmasterapp.ui.fragment.SettingFragment;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloudstub.CloudServer;

/**
 * The Setting tab (jobs 27 to 29) through its screens, opened from the tab the way a user reaches
 * them, against the cloud stand-in's profiles, follows and saved items.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private Application app;
    private String user;
    /**
     * Set by openTab; the update tests never open the tab and leave it null.
     */
    private NavTestHost host;

    /**
     * Runs before every test, so each test works as a newly signed-up account whose email is kept
     * in user and whose display name nick derives from it.
     */
    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        user = TestAccounts.signUpAndSignIn(app, "grower");
    }

    /**
     * Clears any update offered with offerUpdate, so a prompt set up by one test is not seen by a
     * later MainActivity.
     */
    @After
    public void noUpdate() {
        AppUpdateManager.withdrawUpdate();
    }

    private void openTab() {
        host = NavTestHost.open(R.id.navigation_setting);
        // The tab counts as open only once tv_user_name is non-empty, which means the profile
        // answer has arrived; later reads of names and counts rely on this.
        waitUntil("the profile", () -> !text(R.id.tv_user_name).isEmpty());
    }

    private String text(int id) {
        // Reads a TextView on the current screen; the cast throws if the id belongs to another
        // kind of view.
        return ((TextView) host.view(id)).getText().toString();
    }

    /**
     * Same as text(int) but for a view inside a list row, as returned by host.item.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * The expected display name is the part of the account email before '@', so name@domain gives
     * name; a string with no '@' makes substring throw.
     */
    private static String nick(String user) {
        return user.substring(0, user.indexOf('@'));
    }

    /**
     * Asks the server for who's profile, passing who as both viewer and viewed user, and returns
     * the first element of data as JSON text so callers can match stored fields or parse it again.
     */
    private String profile(String who) {
        return JsonParser.parseString(community("get_user_info", Map.of("parents_id", who, "user_id", who)))
                .getAsJsonObject().getAsJsonArray("data").get(0).toString();
    }

    /** A post of the signed-in user; gives its id. */
    private int post(String title) {
        Map<String, Object> p = new HashMap<>(Map.of("user_id", user, "type", 1, "tags", "", "tags_name_data", "[]",
                "title", title, "content", "Day 10 of veg", "images", "", "video", ""));
        // The new post's id is read from data.id of the server's answer.
        return JsonParser.parseString(community("created_post_list", p)).getAsJsonObject()
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** A second user follows this one, likes the post and comments on it. */
    private String fanOf(int postId) throws Exception {
        String fan = TestAccounts.signUpAndSignIn(app, "fan");
        // user_id is the follower and parents_id the one followed, so here the fan follows user.
        community("focus_use", Map.of("user_id", fan, "parents_id", user));
        community("like_all_means", Map.of("parent_id", postId, "user_id", fan, "type", 0));
        community("created_comments_list", Map.of("type", 0, "post_id", postId, "user_id", fan, "content", "Nice tent", "parents_id", ""));
        TestAccounts.signIn(app, user);
        return fan;
    }

    // ---- one test a job ----

    @Test
    public void profileIsShownAndEditedWithANewPhoto() throws Exception {
        // The tab header shows the nick, while the personal information screen shows the full
        // email.
        openTab();
        assertEquals(nick(user), text(R.id.tv_user_name));
        host.click(R.id.ll_personal);
        assertTrue(host.current() instanceof PersonalInformationFragment);
        assertEquals(user, text(R.id.tv_email));
        host.click(R.id.ib_back);

        // the profile: name, counts and own posts, then "Edit profile"
        post("My tent");
        // The post is made before the profile opens so that it loads with it; the wait also needs
        // tv_question to read 1 and the latest dialog to be closed, so later clicks are not taken
        // while loading.
        host.click(R.id.ll_profile);
        assertTrue(host.current() instanceof ProfileFragment);
        waitUntil("the profile and its logbooks", () -> text(R.id.tv_title_name).equals(nick(user)) && text(R.id.tv_question).equals("1")
                && !ShadowDialog.getLatestDialog().isShowing());
        host.click(R.id.rb_posts);
        // Own posts are expected to be exactly the one made above.
        waitUntil("own posts", () -> host.rows(R.id.recyclerview) == 1);
        assertEquals("My tent", text(host.item(R.id.recyclerview, 0), R.id.tv_title));
        host.click(R.id.btn_edit_profile);
        assertTrue(host.current() instanceof EditProfileFragment);
        assertEquals(nick(user), text(R.id.et_user_name));

        // a photo from the gallery is uploaded at once
        host.click(R.id.btn_change_image);
        // The picker is started for a result; the test takes that intent and answers it itself
        // instead of running the gallery.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // A tiny temp file whose exact bytes are later compared with what the image store serves
        // under the saved key.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = LocalMedia.create();
        media.setPath(photo.getAbsolutePath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // PictureSelector.putIntentResult packs the picked list into a result intent the way the
        // gallery would return it.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        ((EditText) host.view(R.id.et_user_name)).setText("Green Thumb");
        ((EditText) host.view(R.id.et_bio)).setText("Tents and tomatoes");
        ((EditText) host.view(R.id.et_website)).setText("https://grow.example");
        // the upload target is in (the screen logs it) before the user saves
        waitUntil("the upload", () -> ShadowLog.getLogsForTag("CyleVan").stream().anyMatch(l -> l.msg.contains("uploadUrl")));
        // Saving is held back until the upload is logged, so the stored profile should already
        // carry the new photo key checked below.
        host.click(R.id.btn_save);
        waitUntil("back on the profile", () -> host.current() instanceof ProfileFragment);
        waitUntil("the new name", () -> text(R.id.tv_user_name).equals("Green Thumb") && text(R.id.tv_bio).equals("Tents and tomatoes"));
        // The edit is checked on the server as well as on the screen, including the website field.
        String stored = profile(user);
        assertTrue(stored, stored.contains("\"nickname\":\"Green Thumb\"") && stored.contains("\"bio\":\"Tents and tomatoes\"")
                && stored.contains("\"website\":\"https://grow.example\""));
        String key = JsonParser.parseString(stored).getAsJsonObject().get("photo").getAsString();
        assertTrue(key, key.startsWith("NeedCompressFile/"));
        byte[] bytes = Files.readAllBytes(photo.toPath());
        // served returns null until the key is readable, so the wait keeps polling until the bytes
        // match.
        waitUntil("the photo is served", () -> Arrays.equals(bytes, served(key)));
        host.click(R.id.ib_back);
        waitUntil("the tab shows the new name", () -> text(R.id.tv_user_name).equals("Green Thumb"));
    }

    /** What the image store serves under key, or null. */
    private static byte[] served(String key) {
        // The file is fetched from ToolUtils.URL followed by the key; any failure, such as a
        // missing key or no connection, gives null instead of throwing.
        try (InputStream in = new URL(ToolUtils.URL + key).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void activityShowsLikesCommentsAndFollowersAndFollowsBack() throws Exception {
        // The fan follows, likes and comments, which gives three activity entries: one in the head
        // and two in the list.
        String fan = fanOf(post("My tent"));
        openTab();
        host.click(R.id.ib_ts);
        assertTrue(host.current() instanceof ActivityFragment);
        waitUntil("the activity", () -> host.rows(R.id.recyclerview) == 2);
        // newest first: the newest in the head, the others in the list
        List<String> seen = new ArrayList<>(List.of(text(R.id.tv_content), text(host.item(R.id.recyclerview, 0), R.id.tv_content),
                text(host.item(R.id.recyclerview, 1), R.id.tv_content)));
        assertTrue(seen.toString(), seen.stream().allMatch(t -> t.startsWith(nick(fan) + " ")));
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains("liked your post")));
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains("commented") && t.contains("Nice tent")));
        // seen.get(1) is list row 0, so the follow is row 0 if that row is it and row 1 otherwise;
        // for example a like in the head and the comment in row 0 puts the follow in row 1. The
        // follow is expected in the list, never in the head.
        int followRow = seen.get(1).contains("started following you") ? 0 : 1;
        View follower = host.item(R.id.recyclerview, followRow);
        assertTrue(text(follower, R.id.tv_content).contains("started following you"));
        assertEquals(View.VISIBLE, follower.findViewById(R.id.btn_following).getVisibility());

        follower.findViewById(R.id.btn_following).performClick();
        // Following back must add a follows row with user as follower of fan; the match is on
        // serialized JSON text, so it depends on user_id coming right before parents_id.
        waitUntil("followed back", () -> CloudServer.contentTable("follows").contains("\"user_id\":\"" + user + "\",\"parents_id\":\"" + fan + "\""));
        // The follow-back button is hidden once the follow is stored.
        waitUntil("the button goes", () -> host.item(R.id.recyclerview, followRow).findViewById(R.id.btn_following).getVisibility() == View.GONE);

        // the newest (a like or the comment) opens the post
        host.click(R.id.ll_new);
        assertTrue(host.current() instanceof PostInfoFragment);
        waitUntil("the post and its comment", () -> host.shows("My tent") && host.shows("Nice tent"));
    }

    @Test
    public void followersAndFollowingAreListedAndOneIsUnfollowed() throws Exception {
        String fan = fanOf(post("My tent"));
        // user follows the fan back, so both the follower and the following counts are 1.
        community("focus_use", Map.of("user_id", user, "parents_id", fan));
        openTab();
        host.click(R.id.ll_following);
        assertTrue(host.current() instanceof FollowFragment);
        assertEquals(nick(user), text(R.id.tv_title));
        waitUntil("followers", () -> host.rows(R.id.recyclerview) == 1);
        assertEquals("1 Followers", text(R.id.rb_followers));
        assertEquals("1 Following", text(R.id.rb_following));
        View row = host.item(R.id.recyclerview, 0);
        assertEquals(nick(fan), text(row, R.id.tv_name));
        // No follow button is shown for a follower that user already follows.
        assertEquals(View.GONE, row.findViewById(R.id.btn_following).getVisibility());

        host.click(R.id.rb_following);
        // A visible btn_remove on the first row marks the following list as loaded.
        waitUntil("following", () -> host.item(R.id.recyclerview, 0).findViewById(R.id.btn_remove).getVisibility() == View.VISIBLE);
        host.item(R.id.recyclerview, 0).findViewById(R.id.btn_remove).performClick();
        waitUntil("unfollowed", () -> host.rows(R.id.recyclerview) == 0);
        // After the removal, no follows row with user as follower is left.
        assertFalse(CloudServer.contentTable("follows").contains("\"user_id\":\"" + user + "\""));
        assertEquals("0 Following", text(R.id.rb_following));
    }

    @Test
    public void savedPostsQuestionsAndLogbooksAreListed() {
        int postId = post("Saved tent");
        // Saves of type 0 (a post), 1 (an entry with id 1 whose title is checked below) and 3 (a
        // shared logbook) each show up in their own list on SavedFragment.
        community("collection_all_means", Map.of("parent_id", postId, "user_id", user, "type", 0));
        community("collection_all_means", Map.of("parent_id", 1, "user_id", user, "type", 1));
        int logbook = sharedLogbook("Tent one");
        community("collection_all_means", Map.of("parent_id", logbook, "user_id", user, "type", 3));
        openTab();
        host.click(R.id.ll_saved);
        assertTrue(host.current() instanceof SavedFragment);

        // recycler_post opens SavedQuestionsFragment, which lists saved posts; settle lets the
        // posted navigation finish before current() is checked.
        host.item(R.id.recycler_post, 0).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof SavedQuestionsFragment);
        waitUntil("saved posts", () -> host.rows(R.id.recycler_xiangqing) == 1);
        assertEquals("Saved tent", text(host.item(R.id.recycler_xiangqing, 0), R.id.tv_title));
        host.click(R.id.ib_back);

        // Going back first returns to SavedFragment, so the next list is reached from there.
        host.item(R.id.recycler_faq, 0).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof SavedFaqFragment);
        waitUntil("saved questions", () -> host.rows(R.id.recycler_xiangqing) == 1);
        assertEquals("How do I add a controller?", text(host.item(R.id.recycler_xiangqing, 0), R.id.tv_info_title));
        host.click(R.id.ib_back);

        host.item(R.id.recycler_logbook, 0).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof SavedLogbookFragment);
        waitUntil("saved logbooks", () -> host.rows(R.id.recycler_xiangqing) == 1);
        View row = host.item(R.id.recycler_xiangqing, 0);
        assertEquals("Tent one", text(row, R.id.tv_logbook_name));
        assertEquals("Week 1", text(row, R.id.tv_week));
    }

    @Test
    public void aSavedPostWithNoCommentsOpensAndItsEmptyCommentRowTakesATap() {
        // The post has no comments, so the comment list should hold only its placeholder row.
        int postId = post("Quiet tent");
        community("collection_all_means", Map.of("parent_id", postId, "user_id", user, "type", 0));
        openTab();
        host.click(R.id.ll_saved);
        host.item(R.id.recycler_post, 0).performClick();
        NavTestHost.settle();
        waitUntil("saved posts", () -> host.rows(R.id.recycler_xiangqing) == 1);
        host.item(R.id.recycler_xiangqing, 0).findViewById(R.id.ll_item).performClick();
        NavTestHost.settle();
        assertTrue(host.current() instanceof PostInfoFragment);
        waitUntil("the post", () -> text(R.id.tv_user_name).equals(nick(user)));
        ExpandableListView comments = host.view(R.id.commentListView);
        // With no comments the adapter still shows one group, and that group is what gets tapped.
        waitUntil("the empty comment row", () -> comments.getExpandableListAdapter().getGroupCount() == 1);
        // Position getHeaderViewsCount() is the first group after any headers; the tap must leave
        // the user on the post screen without failing.
        comments.performItemClick(null, comments.getHeaderViewsCount(), 0);
        NavTestHost.settle();
        assertTrue(host.current() instanceof PostInfoFragment);
    }

    /** A logbook of the signed-in user, shared to the community; gives the share's id. */
    private int sharedLogbook(String name) {
        // createSetting makes a logbook with the given name and returns its id in data.id.
        int setting = JsonParser.parseString(main(Map.of("function", "createSetting", "logName", name)))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        main(Map.of("function", "getLogDateList", "settingId", setting));
        main(Map.of("function", "setLogShare", "settingId", setting));
        // The share's id is found by scanning the posts table for the entry whose settingId
        // matches; get() throws if no such entry exists.
        String posts = CloudServer.contentTable("posts");
        return JsonParser.parseString(posts).getAsJsonArray().asList().stream().map(e -> e.getAsJsonObject())
                .filter(p -> p.has("settingId") && p.get("settingId").getAsInt() == setting).findFirst().get().get("id").getAsInt();
    }

    /**
     * Turns the callback-based entrance call into a blocking one: the one-slot array holds the
     * result because a lambda cannot assign a local, and waitUntil polls until it is set, using
     * the function name as the label if it never is.
     */
    private static String main(Map<String, Object> call) {
        String[] answer = new String[1];
        LambdaUtils.getInstance().app_plus_main_entrance(new HashMap<>(call), result -> answer[0] = result);
        waitUntil(String.valueOf(call.get("function")), () -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void aboutShowsTheVersionRatesAndOpensTheTerms() {
        openTab();
        host.click(R.id.ll_about);
        assertTrue(host.current() instanceof AboutFragment);
        // The version text must start with V and dotted numbers, such as V2.1.0, and may have
        // anything after that.
        assertTrue(text(R.id.tv_software).matches("V\\d+(\\.\\d+)*.*"));
        host.click(R.id.ll_rate_us);
        // Rate us starts the store page through the application, so the intent is read from the
        // application's shadow.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        host.click(R.id.ll_terms);
        assertTrue(host.current() instanceof TermsAndPrivacyFragment);
        host.click(R.id.ib_back);
        assertTrue(host.current() instanceof AboutFragment);
    }

    @Test
    public void theMainScreenPromptsForAnUpdateWhenTheStoreHasOne() {
        // Both update types are offered at once, and the forced dialog must be the one shown.
        AppUpdateManager.offerUpdate(AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE);
        Dialog forced = updatePrompt();
        assertTrue(forced instanceof ForceUpdateDialog);
        assertEquals(app.getString(R.string.update_forced_info), ((TextView) forced.findViewById(R.id.tv_message)).getText().toString());
        // Drains intents started earlier so that the check after the click only sees what the
        // click opened.
        storeOpened();
        forced.findViewById(R.id.btn_update).performClick();
        assertTrue(storeOpened());
        // a forced update can't be put off
        assertTrue(forced.isShowing());
        // Back leaves the forced dialog showing, as it did after the update button.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    // ---- rules and error paths ----

    @Test
    public void anUpdateThatMayWaitCanBePutOffAndNoUpdateNoPrompt() {
        // Offering only the flexible type gives the optional dialog, with its own message.
        AppUpdateManager.offerUpdate(AppUpdateType.FLEXIBLE);
        Dialog optional = updatePrompt();
        assertTrue(optional instanceof OptionalUpdateDialog);
        assertEquals(app.getString(R.string.update_info), ((TextView) optional.findViewById(R.id.tv_message)).getText().toString());
        storeOpened();
        // Cancel must close the dialog without opening the store.
        optional.findViewById(R.id.btn_cancel).performClick();
        assertFalse(optional.isShowing());
        assertFalse(storeOpened());

        AppUpdateManager.withdrawUpdate();
        // Resets the record of shown dialogs so the second launch cannot return the optional
        // dialog left over from the first.
        ShadowDialog.reset();
        assertEquals(null, updatePrompt());
    }

    /** Whether the app's store page was opened since the last look. */
    private boolean storeOpened() {
        boolean opened = false;
        // Reads every queued started intent rather than stopping at the first match, so the queue
        // is empty for the next call.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            opened |= ("market://details?id=" + app.getPackageName()).equals(i.getDataString());
        }
        return opened;
    }

    /**
     * Starts the main screen (the tabs whose screens are not in the build yet stay blank) and gives
     * the update dialog it shows, if any.
     */
    private Dialog updatePrompt() {
        // Registered before MainActivity is built, so onActivityPreCreated installs the factory
        // before any fragment is made; a fragment class that cannot be instantiated is replaced by
        // an empty Fragment. The other callbacks are empty because the interface requires them.
        Application.ActivityLifecycleCallbacks blankMissing = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, Bundle state) {
                ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                    @NonNull
                    @Override
                    public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String name) {
                        try {
                            return super.instantiate(loader, name);
                        } catch (Fragment.InstantiationException e) {
                            return new Fragment();
                        }
                    }
                });
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle state) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        };
        app.registerActivityLifecycleCallbacks(blankMissing);
        try {
            // setup runs the activity through create, start and resume, and settle lets the update
            // check post its dialog.
            Robolectric.buildActivity(MainActivity.class).setup();
            NavTestHost.settle();
            Dialog shown = ShadowDialog.getLatestDialog();
            // Only an update dialog counts as the prompt; any other dialog, or none at all, gives
            // null.
            return shown instanceof ForceUpdateDialog || shown instanceof OptionalUpdateDialog ? shown : null;
        } finally {
            // Unregistered in finally so the factory does not reach activities built later, even
            // if setup throws.
            app.unregisterActivityLifecycleCallbacks(blankMissing);
        }
    }

    @Test
    public void searchingFollowersMatchesPartOfTheName() throws Exception {
        String fan = fanOf(post("My tent"));
        openTab();
        host.click(R.id.ll_following);
        waitUntil("followers", () -> host.rows(R.id.recyclerview) == 1);
        EditText search = host.view(R.id.et_search);
        // The first four characters of the fan's nick must still find them; a nick shorter than
        // four characters would make substring throw.
        search.setText(nick(fan).substring(0, 4));
        // Sends the search action the keyboard would send, which is what starts the filter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NavTestHost.settle();
        assertEquals(1, host.rows(R.id.recyclerview));
        search.setText("nobody");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        NavTestHost.settle();
        assertEquals(0, host.rows(R.id.recyclerview));
    }

    @Test
    public void aSavedPostThatWasDeletedSaysSo() {
        int postId = post("Gone soon");
        community("collection_all_means", Map.of("parent_id", postId, "user_id", user, "type", 0));
        // The post is deleted after being saved, so the saved list still has its row but shows the
        // deleted message.
        community("delete_post_list", Map.of("id", postId, "user_id", user));
        openTab();
        host.click(R.id.ll_saved);
        host.item(R.id.recycler_post, 0).performClick();
        NavTestHost.settle();
        waitUntil("saved posts", () -> host.rows(R.id.recycler_xiangqing) == 1);
        assertEquals("The post has been deleted by the author", text(host.item(R.id.recycler_xiangqing, 0), R.id.tv_info));
    }

    @Test
    public void anEditThatTheCloudCannotTakeStaysOnTheScreen() throws Exception {
        openTab();
        host.click(R.id.ll_profile);
        waitUntil("the profile", () -> text(R.id.tv_title_name).equals(nick(user)));
        host.click(R.id.btn_edit_profile);
        ((EditText) host.view(R.id.et_user_name)).setText("Never stored");
        // With the server stopped the save must fail; it is restarted in finally so profile()
        // below and later tests can reach it.
        CloudServer.stop();
        try {
            host.click(R.id.btn_save);
            NavTestHost.settle();
            waitUntil("the failure", () -> NavTestHost.dialogText().equals("An error occurred!\nPlease try again"));
        } finally {
            CloudServer.start();
        }
        // After the failure the user stays on the edit screen, and nothing is stored.
        assertTrue(host.current() instanceof EditProfileFragment);
        assertFalse(profile(user).contains("Never stored"));
    }

    @Test
    public void editsOutlastTheTripToTheGallery() {
        openTab();
        host.click(R.id.ll_profile);
        waitUntil("the profile", () -> text(R.id.tv_title_name).equals(nick(user)));
        host.click(R.id.btn_edit_profile);
        ((EditText) host.view(R.id.et_bio)).setText("Tents and tomatoes");
        // Resets the library's last click time so this click is not dropped as a repeat of one
        // made shortly before, possibly in an earlier test.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        host.click(R.id.btn_change_image);
        // the gallery covers the screen, and the user comes back from it without a pick
        android.app.Instrumentation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pause, stop, restart, start and resume are the calls the activity gets when another
        // screen covers it and then goes away.
        screen.callActivityOnPause(host);
        screen.callActivityOnStop(host);
        screen.callActivityOnRestart(host);
        screen.callActivityOnStart(host);
        screen.callActivityOnResume(host);
        // The gallery answers with cancel and no data, and the typed bio must survive the trip.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        NavTestHost.settle();
        assertEquals("Tents and tomatoes", text(R.id.et_bio));
    }

    @Test
    public void aPhotoThatIsNotUploadedIsToldAndNotSaved() {
        openTab();
        host.click(R.id.ll_profile);
        waitUntil("the profile", () -> text(R.id.tv_title_name).equals(nick(user)));
        host.click(R.id.btn_edit_profile);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        host.click(R.id.btn_change_image);
        // the picked photo is gone from the phone when it is sent
        LocalMedia media = LocalMedia.create();
        // The path points to a file in the cache directory that is never created, so the upload
        // has nothing to send.
        media.setPath(new File(app.getCacheDir(), "gone.jpg").getAbsolutePath());
        media.setMimeType("image/jpeg");
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        waitUntil("the failure", () -> "Photo upload failed, the photo was not changed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Saving still succeeds and returns to the profile, but the stored photo keeps the empty
        // value that a new account has.
        host.click(R.id.btn_save);
        waitUntil("back on the profile", () -> host.current() instanceof ProfileFragment);
        assertEquals("", JsonParser.parseString(profile(user)).getAsJsonObject().get("photo").getAsString());
    }

    @Test
    public void aSaveAnsweredAfterTheUserLeftIsTakenQuietly() throws Exception {
        openTab();
        host.click(R.id.ll_profile);
        waitUntil("the profile", () -> text(R.id.tv_title_name).equals(nick(user)));
        host.click(R.id.btn_edit_profile);
        ((EditText) host.view(R.id.et_bio)).setText("Slow network");
        // The latch keeps the profile update's request waiting until the user has already left.
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        // The hook blocks on a request body that mentions update_user_info until countDown or for
        // at most 10 seconds; the third argument runs the user's steps while the hook is in place.
        TestAccounts.watchingPosts("community_entrance", body -> {
            if (body.toString().contains("update_user_info")) {
                try {
                    answer.await(10, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, since catching InterruptedException clears it.
                    Thread.currentThread().interrupt();
                }
            }
        }, () -> {
            host.click(R.id.btn_save);
            // the answer is slow: the loading dialog times out and the user goes back before it comes
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The user leaves the edit screen first, and only then is the request released.
            host.click(R.id.btn_cancel);
            answer.countDown();
            waitUntil("the answer", TestAccounts::callsAnswered);
        });
        // The late answer is handled quietly: the user is still on the profile, and the bio was
        // stored.
        assertTrue(host.current() instanceof ProfileFragment);
        assertTrue(profile(user).contains("Slow network"));
    }
}
