/*
 * Gathers what the call and SMS announcers share so each service reads the same "SpeakCallerName"
 * settings. mayAnnounce decides whether to speak at all. contactName and smsSentence build the
 * words, setVoice applies the stored voice to a TextToSpeech, and foregroundNotification gives a
 * running service its notification. SpeechStopper attaches to that same TextToSpeech. A service
 * calls listen just before speaking, so a shake or a volume key can cut the speech short.
 * Listening ends by itself when the named last utterance finishes, is stopped or fails.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.core.app.NotificationCompat;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.Locale;

/**
 * What the three announcer services share: the "SpeakCallerName" settings the announcer screens
 * write, the checks that keep them quiet, the caller's contact name, the stored voice and what
 * stops it.
 */
public final class SpeakHelper {

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every caller gets the same preference file, so values the
     * settings screens write are read here.
     */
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
            // The level becomes a percentage in integer arithmetic, which truncates: level 7 of
            // scale 50 gives 700 / 50 = 14, below the default 15, so the announcer stays quiet. A
            // missing level extra counts as 100, so it reads as full.
            int percent = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 100) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (percent < prefs.getInt("battry_precent_pref", 15)) {
                return false;
            }
        }
        int ringerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
        // Normal ringer mode always allows the announcement once the battery check has passed. The
        // two mode switches are stored as ints, and any non-zero value means on.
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
        // Looks the number up through PhoneLookup, which matches a dialled number against stored
        // contact numbers. Uri.encode keeps characters such as '+' or '#' from breaking the path.
        // try-with-resources closes the cursor on every path, the early return included.
        try (Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            // A null cursor or no match falls through to returning the number, so the caller still
            // has something to say.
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
        // With the default settings, sender "Bank" and message "Paid", this gives "You have a
        // message from Bank and the message is Paid". A null sender or message appears as the word
        // null.
        return prefs.getString("before_sms_announcment_pref", "You have a message from") + " " + sender + " "
                + prefs.getString("after_sms_announcment_pref", "and the message is") + " " + message;
    }

    /**
     * Language ("key1"), pitch and rate as the announcement settings store them.
     */
    public static void setVoice(TextToSpeech textToSpeech, SharedPreferences prefs) {
        // The stored string is used as the locale's language just as it is. Pitch and rate of 1.0
        // are the engine's normal voice; larger values raise the pitch or speed it up.
        textToSpeech.setLanguage(new Locale(prefs.getString("key1", "eng")));
        textToSpeech.setPitch(prefs.getFloat("pitch", 1.0f));
        textToSpeech.setSpeechRate(prefs.getFloat("rate", 1.0f));
    }

    /**
     * The notification a service started with "Orio" shows while it runs in the foreground, on the
     * channel MyApp creates.
     */
    public static Notification foregroundNotification(Context context, String text) {
        // On Android 8 and later the channel id must match an existing channel, or the
        // notification is not shown. The text passed in is the only part that differs between
        // services.
        return new NotificationCompat.Builder(context, "Find My Phone")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Caller Name Announcer")
                .setContentText(text)
                .build();
    }

    /**
     * The speech's progress listener, listening only while an announcement is said: a shake
     * (StopWhileShakes, default 1) and, for an SMS, a volume key press (StopSmsVolKey, default 1)
     * stop the speech. Listening ends when the utterance named to listen is done or stopped.
     */
    public static class SpeechStopper extends UtteranceProgressListener implements SensorEventListener {
        public final Context context;
        public final TextToSpeech textToSpeech;
        public final SensorManager sensorManager;
        /**
         * The id of the utterance whose end ends listening. Each listen call sets it, so a later
         * announcement replaces an earlier one's id.
         */
        public String lastUtterance;
        /**
         * Records whether volumeKeyReceiver is registered, so listen never registers it twice and
         * stopListening unregisters it only once. The shake listener needs no flag.
         */
        public boolean volumeKeyListening;

        // The system sends this broadcast for each volume key press.
        public final BroadcastReceiver volumeKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stopSpeaking();
            }
        };

        /**
         * Setting itself as the TextToSpeech's progress listener replaces any listener set
         * earlier, so one stopper serves one TextToSpeech.
         */
        public SpeechStopper(Context context, TextToSpeech textToSpeech) {
            this.context = context;
            this.textToSpeech = textToSpeech;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            textToSpeech.setOnUtteranceProgressListener(this);
        }

        /**
         * Called before each announcement is queued, with the id of its final utterance. Shake
         * detection applies to calls and SMS alike; the volume key applies only to SMS.
         */
        public void listen(SharedPreferences prefs, boolean sms, String lastUtterance) {
            this.lastUtterance = lastUtterance;
            if (prefs.getInt("StopWhileShakes", 1) != 0) {
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            }
            if (sms && prefs.getInt("StopSmsVolKey", 1) != 0 && !volumeKeyListening) {
                context.registerReceiver(volumeKeyReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
                volumeKeyListening = true;
            }
        }

        /**
         * Both triggers use this. Stopping the speech can also reach onStop, which calls
         * stopListening again; the flag keeps that second call harmless.
         */
        public void stopSpeaking() {
            textToSpeech.stop();
            stopListening();
        }

        /**
         * Also called when the last utterance ends. Afterwards the stopper stays attached to the
         * TextToSpeech and can listen again.
         */
        public void stopListening() {
            sensorManager.unregisterListener(this);
            if (volumeKeyListening) {
                context.unregisterReceiver(volumeKeyReceiver);
                volumeKeyListening = false;
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // A shake: the acceleration is well beyond gravity (over 2.5 g).
            float x = event.values[0], y = event.values[1], z = event.values[2];
            // The accelerometer includes gravity, so a phone lying still reads about 9.8 m/s² and
            // the limit is about 24.5 m/s². For example, readings of 20, 10 and 9.8 give about
            // 24.4 and do not stop the speech.
            if (Math.sqrt(x * x + y * y + z * z) > 2.5 * SensorManager.GRAVITY_EARTH) {
                stopSpeaking();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            // When earlier utterances of a multi-part announcement finish, listening stays on;
            // only the last id ends it.
            if (lastUtterance.equals(utteranceId)) {
                stopListening();
            }
        }

        @Override
        public void onStop(String utteranceId, boolean interrupted) {
            // A stop or an error ends listening just as a normal finish does, so neither the
            // sensor nor the receiver stays registered.
            onDone(utteranceId);
        }

        @Override
        public void onError(String utteranceId) {
            onDone(utteranceId);
        }
    }
}
