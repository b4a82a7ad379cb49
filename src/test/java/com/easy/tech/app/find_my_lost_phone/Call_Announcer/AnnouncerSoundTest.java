/*
 * Checks the sound screens. The ringtone rows depend on the write-settings permission, and the
 * picker's result must be written to system settings. Other tests cover the volume sliders and
 * their streams, the ring slider's need for notification-policy access, two small screens, and the
 * sound preferences screen writing only the sounds that were chosen. writeSettings sets the app-op
 * behind that permission for this app's uid and package. Each test uses it to decide whether
 * writing system settings is allowed before the activity is created.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;
import com.easy.tech.app.find_my_lost_phone.R;

import announcer.ServiceToggleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerSoundTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);

    private void writeSettings(int mode) {
        // Settings.System.canWrite consults this app-op; the first test expects MODE_DEFAULT to
        // count as not granted and MODE_ALLOWED to grant it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void rowsAskForWriteSettingsUntilGranted() {
        writeSettings(AppOpsManager.MODE_DEFAULT);
        RingtoneSettingActivity a = Robolectric.setupActivity(RingtoneSettingActivity.class);
        for (int row : new int[]{R.id.rel_ringtone, R.id.rel_noti, R.id.rel_alarm}) {
            a.findViewById(row).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, next.getAction());
            // The settings page must open on this app's own entry, given as a package: URI.
            assertEquals("package:" + app.getPackageName(), next.getDataString());
        }
        writeSettings(AppOpsManager.MODE_ALLOWED);
        a.findViewById(R.id.rel_ringtone).performClick();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void pickedSoundBecomesTheDefaultOfItsRow() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        RingtoneSettingActivity a = Robolectric.setupActivity(RingtoneSettingActivity.class);
        int[] rows = {R.id.rel_ringtone, R.id.rel_noti, R.id.rel_alarm};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] settings = {Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
            assertEquals(types[i], picker.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
            // Each row gets a different URI, so a tone saved under the wrong setting fails the
            // check.
            Uri tone = Uri.parse("content://media/internal/audio/media/" + i);
            // Delivering RESULT_OK with the picked-URI extra plays the system picker's part of
            // returning a choice.
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
            assertEquals(tone.toString(), Settings.System.getString(a.getContentResolver(), settings[i]));
        }
    }

    @Test
    public void volumeBarsSetTheirStreams() {
        VolumeSettingsActivity a = Robolectric.setupActivity(VolumeSettingsActivity.class);
        ((SeekBar) a.findViewById(R.id.alarm_seekbar)).setProgress(2);
        // The bar with id alarm_seekbar is expected to set STREAM_MUSIC.
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((SeekBar) a.findViewById(R.id.notification_seekbar)).setProgress(1);
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
    }

    @Test
    public void ringBarNeedsPolicyAccess() {
        VolumeSettingsActivity a = Robolectric.setupActivity(VolumeSettingsActivity.class);
        int before = audio.getStreamVolume(AudioManager.STREAM_RING);
        SeekBar ring = a.findViewById(R.id.ringtone_seekbar);
        // One step above the current volume makes any applied change visible; the change must be
        // refused while policy access is missing.
        ring.setProgress(before + 1);
        assertEquals(before, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());

        // Once access is granted, the same slider changes the ring stream directly.
        shadowOf(a.getSystemService(android.app.NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        ring.setProgress(before + 2);
        // before + 2 differs from both earlier values, so this proves the second change went
        // through.
        assertEquals(before + 2, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void standaloneScreensWork() {
        ChangeSpeechRateActivity rate = Robolectric.setupActivity(ChangeSpeechRateActivity.class);
        assertEquals(5, rate.rateList.getAdapter().getItemCount());
        ServiceToggleActivity toggle = Robolectric.setupActivity(ServiceToggleActivity.class);
        // The toggle screen finishes during setup after starting the SMS service.
        assertTrue(toggle.isFinishing());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ServiceForSMS.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getBooleanExtra("Orio", false));
    }

    @Test
    public void soundSettingsWriteOnlyChosenSounds() {
        String ringtone = "content://media/internal/audio/media/7", alarm = "content://media/internal/audio/media/9";
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone);
        // Only the alarm is chosen in the default preferences; the ringtone comes from system
        // settings, and no notification sound is set anywhere.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("alarm", alarm).commit();
        // Setup followed by pause drives the screen through the point where it writes its sounds.
        Robolectric.buildActivity(MySharedPreferences.class).setup().pause();
        assertEquals(ringtone, Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        // No notification sound was chosen, so none is written and the setting stays absent.
        assertNull(Settings.System.getString(app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertEquals(alarm, Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT));
    }
}
