package com.cylevan.trolmasterapp.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Hosts the Setting and Support tab screens as the main screen does: a NavHostFragment under
 * R.id.nav_host_fragment_activity_main whose graph has the tab and the destinations its screens
 * navigate to. Also signs a new user in and waits for the cloud's answers.
 */
public class NavTestHost extends AppCompatActivity {
    static int start;
    static Object[][] graph;

    /** Starts the host on the tab destination start; each row of graph is {id, fragment class}. */
    public static NavTestHost open(int start, Object[][] graph) {
        NavTestHost.start = start;
        NavTestHost.graph = graph;
        ActivityController<NavTestHost> controller = Robolectric.buildActivity(NavTestHost.class).setup();
        settle();
        return controller.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.nav_host_fragment_activity_main);
        setContentView(container);
        NavHostFragment host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment_activity_main, host)
                .setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        NavigatorProvider provider = nav.getNavigatorProvider();
        NavGraph navGraph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        FragmentNavigator fragments = provider.getNavigator(FragmentNavigator.class);
        for (Object[] row : graph) {
            FragmentNavigator.Destination destination = fragments.createDestination();
            destination.setId((Integer) row[0]);
            destination.setClassName(((Class<?>) row[1]).getName());
            navGraph.addDestination(destination);
        }
        navGraph.setStartDestination(start);
        nav.setGraph(navGraph);
    }

    public NavController nav() {
        return ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)).getNavController();
    }

    /** The screen now shown. */
    public Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public <T extends View> T view(int id) {
        return current().requireView().findViewById(id);
    }

    /** Clicks a view of the screen shown and lets the app run. */
    public void click(int id) {
        view(id).performClick();
        settle();
    }

    /** The item view at position of a list of the screen shown. */
    public View item(int listId, int position) {
        RecyclerView list = view(listId);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** How many rows a list of the screen shown has (a SwipeRecyclerView's own rows, less its load-more footer). */
    public int rows(int listId) {
        RecyclerView list = view(listId);
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The text of the last dialog shown (the loading, error and prompt dialogs). */
    public static String dialogText() {
        TextView tip = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView);
        return tip == null ? "" : tip.getText().toString();
    }

    /** Runs the main thread's due work and lays out, a few frames' worth. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lets the app run until the condition holds (answers come from the cloud on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** Signs up, confirms and signs in a new user, and stores it as the app does after sign-in. */
    public static String signIn(String prefix) throws Exception {
        String name = prefix + System.nanoTime() + "@example.com";
        CompletableFuture<Object> done = new CompletableFuture<>();
        Amplify.Auth.signUp(name, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), name).build(),
                done::complete, done::complete);
        done.get(5, TimeUnit.SECONDS);
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        CompletableFuture<Object> confirmed = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, mail.substring(mail.length() - 6), confirmed::complete, confirmed::complete);
        confirmed.get(5, TimeUnit.SECONDS);
        CompletableFuture<Object> signedIn = new CompletableFuture<>();
        Amplify.Auth.signIn(name, "Secret123", signedIn::complete, signedIn::complete);
        signedIn.get(5, TimeUnit.SECONDS);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userName", name);
        return name;
    }
}
