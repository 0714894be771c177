package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/** The Hydro-X Pro jobs through the family's screens, against the cloud stand-in's seed controller. */
@RunWith(RobolectricTestRunner.class)
public class HydroProJobsTest {
    private static final String MAC = "24A16B0000A2";

    @Before
    public void signIn() throws Exception {
        String name = "pro" + System.nanoTime() + "@example.com";
        CompletableFuture<Object> f = new CompletableFuture<>();
        Amplify.Auth.signUp(name, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), name).build(), f::complete, f::complete);
        f.get(5, TimeUnit.SECONDS);
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        f = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, mail.substring(mail.length() - 6), f::complete, f::complete);
        f.get(5, TimeUnit.SECONDS);
        f = new CompletableFuture<>();
        Amplify.Auth.signIn(name, "Secret123", f::complete, f::complete);
        f.get(5, TimeUnit.SECONDS);
    }

    // ---- helpers ----

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A cloud call through the app's LambdaUtils, answered as the screens get it. */
    private static JsonElement cloud(BiConsumer<HashMap<String, Object>, AsyncTaskCallBack> call, Object... keyValues) throws InterruptedException {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", MAC);
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        String[] out = new String[1];
        call.accept(map, result -> out[0] = result);
        until(() -> out[0] != null);
        return JsonParser.parseString(out[0]);
    }

    private static JsonObject device(String pos) throws InterruptedException {
        for (JsonElement e : cloud(LambdaUtils.getInstance()::pro_hydro_get_extern_device).getAsJsonArray()) {
            if (pos.equals(e.getAsJsonObject().get("devicePos").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static HydroProJsonBean detail() throws InterruptedException {
        return new Gson().fromJson(cloud(LambdaUtils.getInstance()::pro_hydro_get_device_detail), HydroProJsonBean.class);
    }

    /** The text the loading dialog shows once the device's reply (or an error) reached the screen. */
    private static String dialogText() throws InterruptedException {
        until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView tip = d == null ? null : d.findViewById(R.id.tipTextView);
            return tip != null && tip.isShown() && tip.getText().length() > 0;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static Intent withMac() throws InterruptedException {
        HydroProJsonBean d = detail();
        return new Intent().putExtra("mac", MAC).putExtra("zone", d.getTp()).putExtra("zone_lp", d.getLp()).putExtra("tp_unit", "F").putExtra("isController", true).putExtra("isConnect", true);
    }

    // ---- jobs ----

    @Test
    public void deviceSettingIsSentAndTheReplyShown() throws Exception {
        HydroProDeviceSettingActivity list = open(HydroProDeviceSettingActivity.class, withMac());
        RecyclerView recycler = list.findViewById(R.id.recycler_device);
        until(() -> recycler.getAdapter().getItemCount() == 8);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent socket = next(list);
        assertEquals(HydroProDeviceSettingSocketActivity.class.getName(), socket.getComponent().getClassName());

        HydroProDeviceSettingSocketActivity screen = open(HydroProDeviceSettingSocketActivity.class, socket);
        assertEquals("Heater", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        ((RadioButton) screen.findViewById(R.id.rb_night)).setChecked(true);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Success", dialogText());
        assertEquals("2", device("1").get("day_night").getAsString());
    }

    @Test
    public void historyDrawsTheRecordsOfThePeriod() throws Exception {
        HydroProHistoryActivity screen = open(HydroProHistoryActivity.class, new Intent().putExtra("HydroProJsonBean", detail()));
        ((Button) screen.findViewById(R.id.btn_date)).setText("09/15/2022");
        ((Button) screen.findViewById(R.id.btn_time)).setText("11:59 PM");
        ((RadioButton) screen.findViewById(R.id.rb_week)).setChecked(true);
        LineChart chart = screen.findViewById(R.id.line_chart);
        until(() -> chart.getLineData() != null && chart.getLineData().getDataSetCount() == 8);
        assertTrue(((com.github.mikephil.charting.data.LineDataSet) chart.getLineData().getDataSetByIndex(0)).getEntryCount() >= 12);
    }
}
