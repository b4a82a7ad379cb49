/*
 * Checks the home page of Main_Activity. Its flash switch and volume bar write to the default
 * SharedPreferences and are read back by a fresh view. Its activate switch goes through the
 * overlay permission before starting or stopping AudioClassificationService. Its rows ask for
 * runtime permissions or location before opening their screens. home() builds a new activity on
 * each call, so a second call shows whether state survived in preferences, which every call within
 * a test shares.
 */
package app.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Activity.Main_Activity;
import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Services.AudioClassificationService;

import helpers.AudioController;
import helpers.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Idling lets the pager attach its fragments; the method fails if none of them is a
     * HomeFragment.
     */
    private HomeFragment home() {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home page");
    }

    /**
     * Idles first so an activity started from a posted task is captured. It returns null once no
     * start remains, which the tests use to prove nothing else opened.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void switchTapIsStoredAndRestoredOnNewView() {
        // One tap stores flash_key true and, under card_key, the value
        // PreferenceStore.flashCardOn.
        home().flashSwitch.performClick();
        assertTrue(prefs.getBoolean("flash_key", false));
        assertEquals(PreferenceStore.flashCardOn, prefs.getInt("card_key", 0));
        // The new view shows it on, so a tap turns it off.
        home().flashSwitch.performClick();
        assertFalse(prefs.getBoolean("flash_key", true));
    }

    @Test
    public void volumeBarSetsMusicVolumeAndNewViewKeepsIt() {
        AudioManager audio = (AudioManager) app.getSystemService(Application.AUDIO_SERVICE);
        // The expected level is a percentage of the stream maximum, using integer division; for a
        // maximum of 15 it is 80 * 15 / 100 = 12.
        int expected = 80 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100;
        // The bar stores its progress as a string under seekBar and sets the music stream at once.
        home().volumeBar.setProgress(80);
        assertEquals("80", prefs.getString("seekBar", null));
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Zeroing the volume and then building a new view checks that the view reapplies the
        // stored 80 percent to the stream, not just reads it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        home();
        assertEquals(expected, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void activateNeedsOverlayThenStartsAndStopsService() {
        HomeFragment home = home();
        // Without the overlay permission, the tap opens the overlay settings screen and starts no
        // service.
        ShadowSettings.setCanDrawOverlays(false);
        home.activateSwitch.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // The fragment's result handler is called directly with request code 5469. With the
        // permission now held, it must start the service with ACTION_START and store toggle_key
        // true.
        home.onActivityResult(5469, 0, null);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AudioClassificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(AudioClassificationService.ACTION_START, service.getAction());
        assertTrue(prefs.getBoolean("toggle_key", false));

        // A torch lit by another controller (the alarm's) goes out with the off tap.
        CameraManager cameras = (CameraManager) app.getSystemService(Application.CAMERA_SERVICE);
        // A camera with id "0" must exist before the torch can be lit and read back.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // setEnabled(true) on a separate AudioController lights torch "0". After the off tap, the
        // checks need that torch dark, toggle_key false and the service stopped.
        new AudioController(app).setEnabled(true);
        home.activateSwitch.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(prefs.getBoolean("toggle_key", true));
        assertEquals(AudioClassificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // With the permission held, a tap on starts the service at once.
        home.activateSwitch.performClick();
        assertEquals(AudioClassificationService.ACTION_START, shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void rowAsksForPermissionsThenOpensItsScreen() {
        HomeFragment home = home();
        home.getView().findViewById(R.id.number_location).performClick();
        // The location row first requests runtime permissions with code 200. Robolectric records
        // the request as a started activity with the REQUEST_PERMISSIONS action, and the null that
        // follows shows no screen was opened as well.
        assertEquals(200, shadowOf(home.activity).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());

        // With all six permissions granted, the same tap skips the request and opens
        // MobileNumberActivity.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
        home.getView().findViewById(R.id.number_location).performClick();
        assertEquals(MobileNumberActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void addressRowShowsGpsDialogUntilLocationIsOn() {
        HomeFragment home = home();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // location_mode 0 means location is off in Settings.Secure, so the tap must show the GPS
        // dialog and open nothing.
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", 0);
        home.getView().findViewById(R.id.addressfind).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(nextStarted());

        // Mode 3 (high accuracy) counts as on, so the same tap now opens FindAddressActivity.
        Settings.Secure.putInt(app.getContentResolver(), "location_mode", 3);
        home.getView().findViewById(R.id.addressfind).performClick();
        assertEquals(FindAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
