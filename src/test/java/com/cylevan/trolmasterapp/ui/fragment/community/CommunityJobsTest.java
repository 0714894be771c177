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
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.fragment.FragmentNavigator;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    private static final Map<String, Boolean> ACCOUNTS = new HashMap<>();

    /** The main screen's navigation host, with the Community tab's destinations. */
    public static class Host extends AppCompatActivity {
        static int start;
        static Bundle args;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FragmentContainerView container = new FragmentContainerView(this);
            container.setId(R.id.nav_host_fragment_activity_main);
            setContentView(container);
            NavHostFragment host = new NavHostFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_activity_main, host)
                    .setPrimaryNavigationFragment(host).commitNow();
            NavController nav = host.getNavController();
            NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
            FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
            Object[][] destinations = {
                    {R.id.navigation_community, "com.cylevan.trolmasterapp.ui.fragment.CommunityFragment"},
                    {R.id.communitySearchFragment, "CommunitySearchFragment"},
                    {R.id.forumCreateFragment, "ForumCreateFragment"},
                    {R.id.forumEditFragment, "ForumEditFragment"},
                    {R.id.forumInfoFragment, "ForumInfoFragment"},
                    {R.id.forumReportFragment, "ForumReportFragment"},
                    {R.id.userInfoFragment, "UserInfoFragment"},
                    {R.id.logbookInfoFragment, "LogbookInfoFragment"},
                    {R.id.logbookDataBlackFragment, "LogbookDataBlackFragment"},
                    {R.id.shareLogbookFragment, "ShareLogbookFragment"},
            };
            for (Object[] d : destinations) {
                FragmentNavigator.Destination dest = fragments.createDestination();
                dest.setId((Integer) d[0]);
                String name = (String) d[1];
                dest.setClassName(name.contains(".") ? name : "com.cylevan.trolmasterapp.ui.fragment.community." + name);
                graph.addDestination(dest);
            }
            graph.setStartDestination(start);
            nav.setGraph(graph, args);
        }
    }

    // ---- helpers ----

    /** Signs in as name (made on first use), as the sign-in screen leaves it. */
    private static void signInAs(String name) throws Exception {
        String user = name + "@example.com";
        if (!ACCOUNTS.containsKey(user)) {
            CompletableFuture<Object> up = new CompletableFuture<>();
            Amplify.Auth.signUp(user, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), user).build(), up::complete, up::complete);
            up.get(5, TimeUnit.SECONDS);
            List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
            String mail = mails.get(mails.size() - 1).msg;
            CompletableFuture<Object> confirm = new CompletableFuture<>();
            Amplify.Auth.confirmSignUp(user, mail.substring(mail.length() - 6), confirm::complete, confirm::complete);
            confirm.get(5, TimeUnit.SECONDS);
            ACCOUNTS.put(user, true);
        }
        CompletableFuture<Object> in = new CompletableFuture<>();
        Amplify.Auth.signIn(user, "Secret123", in::complete, in::complete);
        in.get(5, TimeUnit.SECONDS);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userName", user);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "getNickName", name);
    }

    private static Host open(int destination, Bundle args) {
        Host.start = destination;
        Host.args = args;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        idle();
        return host;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Fragment shown(Host host) {
        return host.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int currentDestination(Host host) {
        return NavHostFragment.findNavController(shown(host)).getCurrentDestination().getId();
    }

    /** The rows a list shows now, laid out. */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        }
        return out.toString();
    }

    // ---- job 21: browse and search posts and users ----

    @Test
    public void aUsersPageListsTheirPosts() throws Exception {
        signInAs("reader");
        Bundle args = new Bundle();
        args.putString("Id", "grower.one");
        Host host = open(R.id.userInfoFragment, args);
        View page = shown(host).getView();
        waitFor(() -> "Grower One".equals(((TextView) page.findViewById(R.id.tv_user_name)).getText().toString()));
        ((android.widget.RadioButton) page.findViewById(R.id.rb_posts)).setPressed(true);
        page.findViewById(R.id.rb_posts).performClick();
        waitFor(() -> laidOut(page, R.id.recyclerview).getAdapter().getItemCount() == 1);
        assertTrue(texts(laidOut(page, R.id.recyclerview)), texts(laidOut(page, R.id.recyclerview)).contains("First week of vegetation"));
        assertEquals(R.id.userInfoFragment, currentDestination(host));
    }
}
