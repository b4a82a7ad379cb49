/*
 * Drives the app's launch screen under Robolectric. The tests check the launcher intent, a
 * remote-config fetch read from a JSON template file, the fetch-failure toast and the offline
 * retry dialog. Each test may point FirebaseRemoteConfig.TEMPLATE_PROPERTY at a template and then
 * calls launch(). launch() builds the activity from the launcher intent and advances the main
 * looper one second, so posted work runs before the assertions. The property is global JVM state,
 * so clearTemplate removes it after every test.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Utils.AppOpenManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import ads.AdConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearTemplate() {
        // Without this, a template path set by one test would still apply to the next, including
        // tests that set none.
        System.clearProperty(FirebaseRemoteConfig.TEMPLATE_PROPERTY);
    }

    SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry is not the splash; a null intent here means the
        // package has no launcher activity at all.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Robolectric's paused main looper runs only the tasks due within the one second advanced
        // here; work posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void launcherIntentOpensSplashShowingProgress() {
        assertTrue(launch().progressBar.isShown());
    }

    @Test
    public void onlineFetchStoresConfigAndOpensStart() throws Exception {
        File template = File.createTempFile("template", ".json");
        try (FileWriter out = new FileWriter(template)) {
            // Values are strings, as in a remote-config template; count "3" must come back as the
            // int 3 in the Count preferences.
            out.write("{\"entries\":{\"app_open\":\"open-id\",\"count\":\"3\",\"home_show\":\"true\",\"app_open_show\":\"1\","
                    + "\"fb_banner1\":\"b1\",\"fb_banner2\":\"b2\",\"f_native\":\"n\"}}");
        }
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_PROPERTY, template.getPath());
        SplashActivity splash = launch();
        assertEquals("open-id", AppOpenManager.appOpenId);
        assertEquals(3, app.getSharedPreferences("Count", 0).getInt("Count", 0));
        assertTrue(AdConfig.getBoolean(app, "home_show"));
        assertFalse(AdConfig.getBoolean(app, "show"));
        assertEquals("b1", AdConfig.getString(app, "fb_banner1"));
        // The f_native entry is expected back under the key first_a_native, not under its own
        // name.
        assertEquals("n", AdConfig.getString(app, "first_a_native"));
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedFetchShowsToast() {
        // A path with no file behind it makes the fetch fail, and the splash must then stay open.
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_PROPERTY, "missing.json");
        SplashActivity splash = launch();
        assertEquals("Fetch failed", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void offlineDialogRetryRestartsSplash() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        assertEquals("Please connect internet", ShadowToast.getTextOfLatestToast());
        // Hidden by hand so the VISIBLE check below can only pass if retry shows it again.
        splash.progressBar.setVisibility(View.GONE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tryagain).performClick();
        assertTrue(splash.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks that the splash restarted with its own intent.
        assertTrue(splash.getIntent().filterEquals(shadowOf(app).getNextStartedActivity()));
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
    }
}
