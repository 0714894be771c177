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
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Hosts the Setting and Support tab screens as the main screen does: a NavHostFragment under
 * R.id.nav_host_fragment_activity_main with the main navigation graph, started on the tab. Also
 * waits for the cloud's answers.
 */
public class NavTestHost extends AppCompatActivity {
    static int tab;

    /** Starts the main screen's navigation graph on one tab, as the bottom bar does. */
    public static NavTestHost open(int tab) {
        NavTestHost.tab = tab;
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
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.mobile_navigation);
        graph.setStartDestination(tab);
        nav.setGraph(graph);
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

    /** Whether the screen shown has a text view that shows this text. */
    public boolean shows(String text) {
        View page = current().getView();
        if (page == null) return false;
        // lay the whole page out, lists included, as on a tall screen
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 6000);
        return shows(page, text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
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
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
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

    /** Sends one content call as the screens do, as the signed-in user, and gives its answer. */
    public static String community(String field, Map<String, Object> payload) {
        HashMap<String, Object> call = new HashMap<>();
        call.put("field", field);
        call.put("payload", new HashMap<>(payload));
        String[] answer = new String[1];
        LambdaUtils.getInstance().app_plus_community_entrance(call, result -> answer[0] = result);
        waitUntil(field, () -> answer[0] != null);
        return answer[0];
    }
}
