/*
 * Exercises three background jobs of the app under Robolectric against local servers. The push
 * tests sign a user up and start MainActivity, with missing fragment classes replaced by blank
 * ones. They wait until the SNS endpoint carries the device's Firebase token, then publish to a
 * controller's topic and run the messaging service on the intent the library started, to read the
 * posted notification. The crash tests throw on a worker thread and watch the file under
 * crash_logs move to the storage folder, or stay when the network is down or storage fails. The
 * last tests drive the settings demo list and TestActivity, counting cloud update calls from the
 * server's access log on System.out.
 */
package com.cylevan.trolmasterapp.service;

import static com.cylevan.trolmasterapp.TestAccounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.ui.demo.TestActivity;
import com.cylevan.trolmasterapp.ui.fragment.NavTestHost;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import cloudstub.CloudServer;
import pushstub.PushServer;

/**
 * Jobs 34 to 36: push notifications (registration through the messaging library and the SNS stand-in,
 * a controller's message shown), crash logs (kept, uploaded at start or when the network returns) and
 * the demo list and test screen; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Controller identifier appended to ToolUtils.SNS_TOPIC_PRIEX to form the topic that the tests
     * subscribe to and publish on.
     */
    private static final String MAC = "24A16B0000A1";
    private Application app;

    /**
     * Taken again in each test, since Robolectric builds a new Application for every test.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    // ---- job 34: push notifications ----

    @Test
    public void theDeviceRegistersForPushesAndAControllersMessageIsShown() throws Exception {
        // Signing in first means the app's cloud calls made while MainActivity starts carry a
        // signed-in user's token.
        TestAccounts.signUpAndSignIn(app, "push");
        startMainAndAwaitEndpoint();
        // The controller list subscribes the endpoint to each controller's topic.
        assertTrue(ToolUtils.subscribe(MAC).startsWith(ToolUtils.SNS_TOPIC_PRIEX + MAC));

        // The test expects 1 for the single subscribed, enabled endpoint. The text then reappears
        // as the notification's big text, with a fixed app title and a tap intent that opens
        // MainActivity.
        assertEquals(1, PushServer.publish(app, ToolUtils.SNS_TOPIC_PRIEX + MAC, "Hydro-X Room: temperature high"));
        Notification shown = receive();
        assertEquals("TM+ Pro", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hydro-X Room: temperature high", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aSecondMessageIsShownBesideTheFirst() throws Exception {
        TestAccounts.signUpAndSignIn(app, "push");
        startMainAndAwaitEndpoint();
        ToolUtils.subscribe(MAC);
        assertEquals(1, PushServer.publish(app, ToolUtils.SNS_TOPIC_PRIEX + MAC, "Hydro-X Room: temperature high"));
        receive();
        assertEquals(1, PushServer.publish(app, ToolUtils.SNS_TOPIC_PRIEX + MAC, "Hydro-X Room: humidity low"));
        receive();
        // Two notifications in the manager show that the second message was posted beside the
        // first, not in its place.
        assertEquals(2, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void anEndpointThatWasDisabledIsEnabledAgainAtTheNextStart() throws Exception {
        TestAccounts.signUpAndSignIn(app, "push");
        String arn = startMainAndAwaitEndpoint();
        ToolUtils.subscribe(MAC);
        // Disables the endpoint directly through AmazonRegister's SNS client, so the publish below
        // reaches no endpoint and 0 is expected.
        AmazonRegister.getInstance().client.setEndpointAttributes(new SetEndpointAttributesRequest()
                .withEndpointArn(arn).withAttributes(Map.of("Enabled", "false")));
        assertEquals(0, PushServer.publish(app, ToolUtils.SNS_TOPIC_PRIEX + MAC, "lost"));

        startMain();
        // A second start of MainActivity must turn Enabled back to "true". It is polled with
        // waitFor because the register's calls answer on other threads.
        waitFor(() -> "true".equals(attribute(arn, "Enabled")));
        assertEquals(1, PushServer.publish(app, ToolUtils.SNS_TOPIC_PRIEX + MAC, "back"));
        assertEquals("back", receive().extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }

    /** Starts the main screen (tabs not in the build yet stay blank), which registers the device for pushes. */
    private void startMain() {
        // Registered on the Application only around setup and removed in finally even if setup
        // throws. The cast inside BlankMissingFragments thus meets only MainActivity, and later
        // activities build their fragments normally.
        Application.ActivityLifecycleCallbacks blankMissing = new BlankMissingFragments();
        app.registerActivityLifecycleCallbacks(blankMissing);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
        } finally {
            app.unregisterActivityLifecycleCallbacks(blankMissing);
        }
    }

    /** Starts the main screen and waits until the SNS endpoint holds this device's push token; gives its ARN. */
    private String startMainAndAwaitEndpoint() {
        startMain();
        // The token the messaging library issued for this device; the endpoint below must carry
        // this exact value.
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        waitFor(token::isComplete);
        assertTrue(token.isSuccessful());
        // The ARN can be known before the endpoint's Token attribute matches, so both are checked.
        // The ARN stays null until registration has stored it.
        waitFor(() -> AmazonRegister.getInstance().retrieveEndpointArn() != null
                && token.getResult().equals(attribute(AmazonRegister.getInstance().retrieveEndpointArn(), "Token")));
        return AmazonRegister.getInstance().retrieveEndpointArn();
    }

    /**
     * Reads one attribute of the endpoint through the register's SNS client. It gives null when
     * the endpoint has no attribute of that name.
     */
    private static String attribute(String arn, String name) {
        return AmazonRegister.getInstance().client.getEndpointAttributes(
                new GetEndpointAttributesRequest().withEndpointArn(arn)).getAttributes().get(name);
    }

    /** Runs the messaging service for the message the library's receiver handed on, and gives the notification it posted. */
    private Notification receive() {
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] event = new Intent[1];
        waitFor(() -> {
            // Each call takes the next started service off Robolectric's queue. Intents with other
            // actions are thus dropped, and the loop waits for the messaging event.
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null && "com.google.firebase.MESSAGING_EVENT".equals(started.getAction())) {
                event[0] = started;
            }
            return event[0] != null;
        });
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Counted before the service runs, so the wait below ends only on a notification this
        // message added.
        int before = shadowOf(notifications).size();
        // Robolectric does not run started services itself, so the service is created here and
        // handed the event with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, event[0]).create().startCommand(0, 1);
        waitFor(() -> shadowOf(notifications).size() > before);
        // With a single notification posted this is the new one.
        // aSecondMessageIsShownBesideTheFirst only counts notifications and never reads this
        // result for its second message.
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    /** Gives a blank fragment for a screen whose class is not in the build yet. */
    private static class BlankMissingFragments implements Application.ActivityLifecycleCallbacks {
        /**
         * Runs before the activity's own onCreate, so the factory is in place before the fragment
         * manager creates or restores any fragment.
         */
        @Override
        public void onActivityPreCreated(@NonNull Activity activity, Bundle state) {
            ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                @NonNull
                @Override
                public Fragment instantiate(@NonNull ClassLoader loader, @NonNull String name) {
                    try {
                        return super.instantiate(loader, name);
                    } catch (Fragment.InstantiationException e) {
                        // A class that cannot be instantiated, such as one not in the build,
                        // becomes an empty Fragment so the screen still starts.
                        return new Fragment();
                    }
                }
            });
        }

        /**
         * The remaining callbacks are required by the interface and do nothing here.
         */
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
    }

    // ---- job 35: crash logs ----

    @Test
    public void anUncaughtErrorIsKeptAsACrashLogAndUploadedAtStart() throws Exception {
        // The log's text must name the thread and the exception. The text is passed to assertTrue
        // as its message, so a failure prints the whole log.
        File log = crash();
        String text = new String(Files.readAllBytes(log.toPath()));
        assertTrue(text, text.contains("Thread: worker") && text.contains("IllegalStateException: sensor table broken"));

        // The start uploads the kept logs a little after it began, and deletes each one uploaded.
        waitFor(() -> !log.exists());
        // The upload lands under the files folder at s3/public/Others with the same file name and
        // identical text.
        assertEquals(text, new String(Files.readAllBytes(new File(app.getFilesDir(), "s3/public/Others/" + log.getName()).toPath())));
    }

    @Test
    public void withoutANetworkTheLogIsKeptUntilTheNetworkReturns() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the connected network can be restored later in the test.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // Reported as a Wi-Fi network in the DISCONNECTED state, which the app must take as having
        // no network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        File log = crash();
        Thread.sleep(4000); // past the start's upload, which found no network
        assertTrue(log.exists());

        // Restoring the network info alone does not wake the app. The CONNECTIVITY_ACTION
        // broadcast below is what its receiver reacts to, and the kept log is then uploaded and
        // deleted.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> !log.exists());
        assertTrue(new File(app.getFilesDir(), "s3/public/Others/" + log.getName()).isFile());
    }

    @Test
    public void aLogWhoseUploadFailsIsKept() throws Exception {
        // A plain temporary file given as the storage folder, so any upload that needs that folder
        // fails.
        File notAFolder = File.createTempFile("storage", ".file");
        // A JVM-wide property, so it is cleared in finally to spare later tests running in the
        // same JVM.
        System.setProperty("amplify.storage.dir", notAFolder.getPath());
        try {
            File log = crash();
            // The app logs this under tag CyleVan when an upload fails. Waiting for it makes sure
            // the attempt has finished before the log's presence is checked.
            waitFor(() -> ShadowLog.getLogsForTag("CyleVan").stream().anyMatch(l -> l.msg.startsWith("Failed to upload previous log")));
            assertTrue(log.exists());
        } finally {
            System.clearProperty("amplify.storage.dir");
            notAFolder.delete();
        }
    }

    /** An error that no code catches, on a worker thread; gives the crash log it left. */
    private File crash() throws InterruptedException {
        // No code catches this, so the app's default handler runs on the worker thread itself.
        // join returns only after that handler has finished writing the log.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("sensor table broken");
        }, "worker");
        worker.start();
        worker.join();
        File[] logs = new File(app.getFilesDir(), "crash_logs").listFiles();
        // Exactly one file is expected, so logs[0] is the log this crash wrote.
        assertEquals(1, logs.length);
        return logs[0];
    }

    // ---- job 36: demo list and test screen ----

    @Test
    public void theDemoListOpensEachModelsScreenInDemoMode() throws Exception {
        // Opens the navigation host on the settings tab. Tapping the demo row must show
        // DemoListFragment with nine models.
        NavTestHost host = NavTestHost.open(R.id.navigation_setting);
        host.click(R.id.ll_demo);
        assertEquals("DemoListFragment", host.current().getClass().getSimpleName());
        assertEquals(9, host.rows(R.id.controller_recyclerview));
        // The first row opens HydroActivity with isDemo set to true, so the model's screen runs in
        // demo mode.
        host.item(R.id.controller_recyclerview, 0).findViewById(R.id.rl_data).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.cylevan.trolmasterapp.ui.activity.hydrox.HydroActivity", opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isDemo", false));
    }

    @Test
    public void theTestScreenSendsTheUpdateIntervalOnceOrEverySecond() throws Exception {
        TestAccounts.signUpAndSignIn(app, "tester");
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The cloud server prints one access-log line per call to System.out, so it is captured
        // here. The auto-flushing stream lets taken see lines as soon as they are printed, and the
        // old stream is put back in finally.
        PrintStream out = System.out;
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        System.setOut(new PrintStream(served, true));
        try {
            // The single send must give exactly one update call.
            screen.findViewById(R.id.button3).performClick();
            waitFor(() -> taken(served) == 1);

            Button loop = screen.findViewById(R.id.button1);
            loop.performClick();
            assertEquals("停止循环发送", loop.getText().toString());
            // Counts include the single send, so this waits for at least two calls from the loop.
            // The next tap stops the loop and restores the button's first label, and no dialog may
            // have been created meanwhile.
            waitFor(() -> taken(served) >= 3);
            loop.performClick();
            assertEquals("开始循环发送", loop.getText().toString());
            assertEquals(null, ShadowDialog.getLatestDialog());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void theTestScreenLeftTwiceAfterItsLoopStartedStaysUsable() throws Exception {
        TestAccounts.signUpAndSignIn(app, "tester");
        // The controller is kept so the screen can be paused and resumed in place.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        Button loop = controller.get().findViewById(R.id.button1);
        loop.performClick();
        // Left, come back to and left again without a tap on the loop button.
        controller.pause().resume().pause().resume();
        // This tap must stop the loop the first tap started, as the start label afterwards shows.
        // The pauses and resumes must not lose that state.
        loop.performClick();
        assertEquals("开始循环发送", loop.getText().toString());
    }

    /** How many update calls the cloud took, by its access log. */
    private static long taken(ByteArrayOutputStream served) {
        // Counts the access-log lines for update calls that the cloud answered with 200.
        return served.toString().lines().filter(l -> l.endsWith("/prod/appapi_update_iot_db -> 200")).count();
    }

    @Test
    public void theTestScreenSaysSoWhenTheCloudCannotBeReached() throws Exception {
        TestAccounts.signUpAndSignIn(app, "tester");
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Stopping the server makes button4's call fail. It is restarted in finally because
        // TestServices starts it only once per JVM, for every test.
        CloudServer.stop();
        try {
            screen.findViewById(R.id.button4).performClick();
            // The dialog appears only when the failed call comes back, so the main looper is run
            // until one is showing.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals("Data exception! Please refresh and try again", NavTestHost.dialogText());
            // Two seconds of main-looper time later, the error dialog must have closed by itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertFalse(error.isShowing());
        } finally {
            CloudServer.start();
        }
    }
}
