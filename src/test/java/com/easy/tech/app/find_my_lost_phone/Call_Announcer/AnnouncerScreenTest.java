/*
 * Tests the call-announcer screen and how it is reached from the home screen. The tests cover
 * permission requests and the refusal alert, starting the call service, and each switch and
 * checkbox writing the SpeakCallerName preferences and swapping its icon. They also cover the
 * notification-access flow for SMS and the settings button. open() grants the two runtime
 * permissions first when asked, so they are in place while the activity is created. Icons are
 * compared by the drawable resource id each ImageView was built from, and tap() idles the main
 * looper so work posted by a click has run before the asserts.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.tech.app.find_my_lost_phone.Activity.Main_Activity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceNotificationForSMS;
import com.easy.tech.app.find_my_lost_phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerScreenTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The preferences file the screen writes its toggles to, read back here to check each stored
     * value.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    private Call_Announcer_Activity open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE);
        }
        Call_Announcer_Activity a = Robolectric.buildActivity(Call_Announcer_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static int shown(ImageView v) {
        // Robolectric records the resource id a drawable was inflated from, so two icons are told
        // apart by id rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusalShowsAlertAndAllowAsksAgain() {
        Call_Announcer_Activity a = open(false);
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        // 100 is the request code the screen uses for its first permission request.
        assertEquals(100, first.requestCode);
        // -1 is PackageManager.PERMISSION_DENIED, so this reports a refusal.
        a.onRequestPermissionsResult(100, first.requestedPermissions, new int[]{-1});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(a).getLastRequestedPermission();
        // assertNotSame proves that a second request was made, rather than the first one being
        // read again.
        assertNotSame(first, again);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, again.requestedPermissions);
    }

    @Test
    public void dontAllowClosesTheScreen() {
        Call_Announcer_Activity a = open(false);
        // An empty grant array, as delivered when a request is interrupted, must also bring up the
        // alert.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[0]);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeRowAsksForTheCallLogThenOpensTheAnnouncer() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Everything but READ_CALL_LOG is granted, so the first tap can only ask for that one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        tap(main, R.id.callaunnoncer);
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_CALL_LOG));
        // Robolectric records the permission dialog as a started activity; finding nothing after
        // it shows that the announcer was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        tap(main, R.id.callaunnoncer);
        assertEquals(Call_Announcer_Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingWithCallOnStartsTheAnnouncerService() {
        // With no call value stored, opening the screen treats the call switch as on and starts
        // the service.
        open(true);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyServiceForCall.class.getName(), service.getComponent().getClassName());
        // The Orio extra is expected on every start of this service.
        assertTrue(service.getBooleanExtra("Orio", false));

        // With the call switch stored as off, opening the screen must start no service.
        prefs.edit().putInt("call", 0).commit();
        open(true);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void eachToggleKindStoresAndShowsTheNewValue() {
        Call_Announcer_Activity a = open(true);
        // Drops the service started on open, so the one read later can only come from the toggle.
        shadowOf(app).clearStartedServices();
        tap(a, R.id.linear_sw_on_call);
        // The default passed to getInt is the opposite of the expected value, so a key that was
        // never written fails the check.
        assertEquals(0, prefs.getInt("call", 1));
        assertEquals(R.drawable.sw_offed, shown(a.sw_call));
        tap(a, R.id.linear_sw_on_call);
        assertEquals(1, prefs.getInt("call", 0));
        assertEquals(R.drawable.sw_onned, shown(a.sw_call));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyServiceForCall.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("Orio", false));

        // These three rows start ticked and one tap clears each; the silent-mode row below starts
        // unticked.
        int[] rows = {R.id.linear_stop_sms_volme_key, R.id.linear_lower_ringtone, R.id.linear_stop_annou_shake};
        String[] keys = {"StopSmsVolKey", "AnnounceLowerTones", "StopWhileShakes"};
        ImageView[] boxes = {a.cb_stop_sms_volme_key, a.cb_lower_ringtone, a.cb_stop_annou_shake};
        for (int i = 0; i < rows.length; i++) {
            tap(a, rows[i]);
            // The key name is passed as the failure message, so a failing row names itself.
            assertEquals(keys[i], 0, prefs.getInt(keys[i], 1));
            assertEquals(keys[i], R.drawable.cb_empty, shown(boxes[i]));
        }
        tap(a, R.id.linear_cb_silent_mode);
        assertEquals(1, prefs.getInt("AnnounceSilentMode", 0));
        assertEquals(R.drawable.cb_tick, shown(a.cb_silent_mode));
    }

    @Test
    public void smsToggleAsksForNotificationAccess() {
        Call_Announcer_Activity a = open(true);
        shadowOf(app).clearStartedServices();
        tap(a, R.id.linear_sw_on_sms);
        assertEquals(1, prefs.getInt("sms", 0));
        // Turning SMS on stores 1 at once and asks for notification access; refusing leaves the
        // switch drawn as off.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dont_btn).performClick();
        assertEquals(R.drawable.sw_offed, shown(a.sw_sms));

        // Two taps toggle it off and back on, which brings the access dialog up again.
        tap(a, R.id.linear_sw_on_sms);
        tap(a, R.id.linear_sw_on_sms);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.allow_btn).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        // 444 is the request code the screen uses for the notification-access settings page.
        assertEquals(444, settings.requestCode);
        // Listing the listener component in this secure setting makes notification access look
        // granted when the result arrives.
        Settings.Secure.putString(a.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(a, ServiceNotificationForSMS.class).flattenToString());
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(ServiceNotificationForSMS.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.drawable.sw_onned, shown(a.sw_sms));
    }

    @Test
    public void settingsIconOpensCallSettings() {
        Call_Announcer_Activity a = open(true);
        tap(a, R.id.btn_setting);
        assertEquals(Call_Setting_Activity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
