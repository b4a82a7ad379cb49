/*
 * Exercises the start screen: ad placeholders without ads, the ad-gated start button, its offline
 * retry, the in-app update retry after a failed result and the back-press dialog. start() builds
 * the activity and runs only the main-looper tasks already due. idle advances the clock by a
 * chosen number of milliseconds, so delayed steps can be released one at a time. next() drains
 * started intents in order and skips implicit ones, so a test can see which screen opened next or
 * that none did.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.R;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.time.Duration;

import ads.AdConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Zero milliseconds runs only the tasks already due; anything delayed waits for a later
        // idle call.
        idle(0);
        return activity;
    }

    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // The next started screen of the app (system intents such as permission requests skipped)
    String next() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // getShortClassName drops the package prefix, so Main_Activity comes back as
        // .Activity.Main_Activity; null means the queue is empty.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void withoutAdsThePlaceholderStopsAndContainersHide() {
        StartActivity activity = start();
        for (int id : new int[]{R.id.shimmer, R.id.native_ad_container, R.id.google_native_lay1}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startButtonShowsAdLoadingOnEveryCountthClick() {
        AdConfig.putBoolean(app, "home_show", true);
        AdConfig.putBoolean(app, "show", true);
        // Count 2 together with both ad flags set puts the button on its ad-loading path for some
        // taps.
        app.getSharedPreferences("Count", 0).edit().putInt("Count", 2).commit();
        StartActivity activity = start();
        View button = activity.findViewById(R.id.rel_start);
        button.performClick();
        // The first tap only asks for overlay permission, because drawing over other apps is not
        // yet allowed.
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Discards whatever start-up and the first tap queued, so the checks that follow see only
        // the second tap's result.
        next();
        button.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, no screen has started yet.
        assertNull(next());
        // Advancing 1000 ms releases the delayed step that closes the dialog and opens the main
        // screen.
        idle(1000);
        assertFalse(loading.isShowing());
        assertEquals(".Activity.Main_Activity", next());
        button.performClick();
        assertEquals(".Activity.Main_Activity", next());
        // Three taps leave the click counter at 2.
        assertEquals(2, app.getSharedPreferences("click", 0).getInt("click", 0));
    }

    @Test
    public void offlineStartButtonRetryRestartsScreen() {
        StartActivity activity = start();
        // Drains the intents queued during start-up, so only the retry's restart is read below.
        next();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.rel_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tryagain).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(".Activity.StartActivity", next());
    }

    @Test
    public void availableUpdateStartsFlowAfterFailedResult() {
        StartActivity activity = start();
        // No update flow is requested at start-up, so the later request can only come from
        // onActivityResult.
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        activity.appUpdateManager.setUpdateAvailability(UpdateAvailability.UPDATE_AVAILABLE);
        // Request code 123 with result code 1 reports a failed update; the test expects that code
        // in the toast and a new update flow that reuses 123.
        activity.onActivityResult(123, 1, null);
        idle(0);
        assertEquals("Update Failed! Result Code: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(123, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void backDialogRateCancelsAndExitLeaves() {
        StartActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lout_rate).performClick();
        // Rate closes the dialog without leaving the screen.
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
