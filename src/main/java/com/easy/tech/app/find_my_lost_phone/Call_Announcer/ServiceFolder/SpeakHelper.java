package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.Locale;

/**
 * What the three announcer services share: the "SpeakCallerName" settings the announcer screens
 * write, the checks that keep them quiet, the caller's contact name and the stored voice.
 */
public final class SpeakHelper {

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SpeakCallerName", 0);
    }

    /**
     * False below the battery threshold (default 15%), and in silent or vibrate ringer mode unless
     * announcing in that mode is turned on.
     */
    public static boolean mayAnnounce(Context context, SharedPreferences prefs) {
        // The battery broadcast is sticky, so registering no receiver returns its last value.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int percent = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (percent < prefs.getInt("battry_precent_pref", 15)) {
                return false;
            }
        }
        int ringerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return prefs.getInt("AnnounceSilentMode", 0) != 0;
        }
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return prefs.getInt("AnnounceVibratetMode", 0) != 0;
        }
        return true;
    }

    /**
     * The contact's name for the number, or the number itself when no contact has it.
     */
    public static String contactName(Context context, String number) {
        try (Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // No contacts access or no number: the number is said instead.
        }
        return number;
    }

    /**
     * The SMS announcement: the words before, the sender, the words after, then the message.
     */
    public static String smsSentence(SharedPreferences prefs, CharSequence sender, CharSequence message) {
        return prefs.getString("before_sms_announcment_pref", "You have a message from") + " " + sender + " "
                + prefs.getString("after_sms_announcment_pref", "and the message is") + " " + message;
    }

    /**
     * Language ("key1"), pitch and rate as the announcement settings store them.
     */
    public static void setVoice(TextToSpeech textToSpeech, SharedPreferences prefs) {
        textToSpeech.setLanguage(new Locale(prefs.getString("key1", "eng")));
        textToSpeech.setPitch(prefs.getFloat("pitch", 1.0f));
        textToSpeech.setSpeechRate(prefs.getFloat("rate", 1.0f));
    }

    /**
     * The notification a service started with "Orio" shows while it runs in the foreground, on the
     * channel MyApp creates.
     */
    public static Notification foregroundNotification(Context context, String text) {
        return new NotificationCompat.Builder(context, "Find My Phone")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Caller Name Announcer")
                .setContentText(text)
                .build();
    }
}
