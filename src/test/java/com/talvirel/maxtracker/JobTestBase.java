package com.talvirel.maxtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.services.MyFirebaseMessagingService;
import com.talvirel.maxtracker.function.Func;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import standin.server.Model;
import standin.server.TrackerServer;

/**
 * Runs the app under Robolectric against the stand-in server, doing the host's part: the server
 * at the maxtracker.url setting, WorkManager's initialization, the install-time permissions and
 * the Firebase token that a phone would give the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static TrackerServer server;
    /** Endpoints that answer with the given text instead, as a failing server does (null: an HTTP 500); cleared per test. */
    protected static final Map<String, String> brokenAnswers = Collections.synchronizedMap(new HashMap<>());
    protected Application app;

    @Before
    public void startHost() throws Exception {
        if (server == null) {
            server = new TrackerServer(URI.create(Config.HTTP_URL).getPort()) {
                @Override
                protected Object answer(String name, Map<String, String> f) {
                    if (!brokenAnswers.containsKey(name)) return super.answer(name, f);
                    String text = brokenAnswers.get(name);
                    if (text == null) throw new IllegalStateException("broken " + name);
                    return text;
                }
            };
            server.start();
        }
        server.reset();
        brokenAnswers.clear();
        app = RuntimeEnvironment.getApplication();
        MobilBUS.setNull();
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.INTERNET);
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** The token that Firebase hands a newly installed app. */
    protected void deliverToken(String token) {
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token)).create().startCommand(0, 1);
    }

    /** The cache that a successful login leaves behind (Login.java), for jobs that start logged in. */
    protected void signIn(String username) {
        for (Model.Customer c : server.model().customers) {
            if (c.username.equals(username)) {
                Func.updCfg(Config.CACHE_IDCUSTOMER, c.idcustomer, app);
                Func.updCfg(Config.CACHE_EMAIL, c.email, app);
                Func.updCfg(Config.CACHE_NAMA, c.nama, app);
                Func.updCfg(Config.CACHE_USERNAME, c.username, app);
                Func.updCfg(Config.CACHE_COMPANY, c.company, app);
                Func.updCfg(Config.CACHE_ALAMATCUSTOMER, c.alamat, app);
                return;
            }
        }
        fail("no customer " + username);
    }

    /** Runs the main looper until the condition holds, as the app's HTTP answers arrive. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("no activity started");
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts the screen shows, in view order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The view that shows exactly this text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The map that a map view hands out once it is ready. */
    protected static GoogleMap map(View mapView) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) mapView).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    protected static void assertAt(LatLng expected, LatLng point) {
        assertEquals(expected.latitude, point.latitude, 1e-9);
        assertEquals(expected.longitude, point.longitude, 1e-9);
    }
}
