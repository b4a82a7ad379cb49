/*
 * Tests the background announcer, driven through Robolectric's telephony, sensor and audio
 * shadows. The call service speaks caller names through TextToSpeech, subject to its switch,
 * battery level, ringer mode and another active call, and it lowers the ring volume and stops on a
 * shake. The SMS announcements come from raw PDUs and from SMS-app notifications. Each check reads
 * what the shadow TextToSpeech recorded. Contacts supplies the one known name and is registered
 * under the contacts authority before every test, and prefs writes to the store returned by
 * SpeakHelper.prefs. Order matters: a preference change or a sticky battery broadcast must land
 * before the event it should affect.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephony;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnnouncerServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The contacts provider knows one contact: Alice at 5551234. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // The cursor uses the caller's projection and a matching row holds one value, so
            // lookups must ask for a single column; a wider projection makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other number gets an empty cursor, which is how an unknown caller looks.
            if (uri.getLastPathSegment().equals("5551234")) cursor.addRow(new Object[]{"Alice"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // Registered before each test so every contact lookup during it reaches this provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
    }

    private void prefs(String key, int value) {
        // commit writes synchronously, so the value is in place before the next event the test
        // fires.
        SpeakHelper.prefs(app).edit().putInt(key, value).commit();
    }

    private void battery(int percent) {
        // A scale of 100 makes the level read directly as a percentage, and the broadcast is
        // sticky, so a later query of the battery state still returns it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private static java.util.List<String> spoken(TextToSpeech tts) {
        return shadowOf(tts).getSpokenTextList();
    }

    @Test
    public void ringingCallSaysCallerNameRepeatedAndStopsWhenAnswered() {
        // Two repeats means each ringing should produce exactly two utterances.
        prefs("RepeatSpeakCount", 2);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Ring volume 5 is the value the service must restore after lowering it to 1 while
        // speaking.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        MyServiceForCall service = Robolectric.buildService(MyServiceForCall.class,
                new Intent().putExtra("Orio", true)).create().startCommand(0, 1).get();
        // Starting with Orio true is expected to put the service in the foreground on the channel
        // checked here.
        assertEquals("Find My Phone", shadowOf(service).getLastForegroundNotification().getChannelId());
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);

        // Ringing from the known number resolves the name through Contacts, so the spoken text
        // carries it.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertEquals(Arrays.asList("Excuse Me Alice is calling you", "Excuse Me Alice is calling you"), spoken(service.textToSpeech));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_RING));

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        // Going off-hook stops speech and brings the ring volume back to 5.
        assertEquals(true, shadowOf(service.textToSpeech).isStopped());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));

        // After that call, an unknown caller is announced by number.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        // Going idle first ends the earlier call, so this ringing counts as a new one; 777 has no
        // contact, so the number itself is spoken.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "777");
        assertEquals("Excuse Me 777 is calling you", shadowOf(service.textToSpeech).getLastSpokenText());
    }

    @Test
    public void callIsNotSaidWhenOffOnLowBatteryOrInSilentMode() {
        MyServiceForCall service = Robolectric.setupService(MyServiceForCall.class);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Three ringings in a row are each held back by a different rule: switch off, battery at
        // 10 percent, then a silent ringer with the battery back at 50.
        prefs("call", 0);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        prefs("call", 1);
        battery(10);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        battery(50);
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // None of the three suppressed ringings said anything.
        assertEquals(0, spoken(service.textToSpeech).size());

        prefs("AnnounceSilentMode", 1);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // With no RepeatSpeakCount stored, one ringing yields four utterances, so 4 means exactly
        // one announcement.
        assertEquals(4, spoken(service.textToSpeech).size());
    }

    @Test
    public void callRingingWhileAnotherIsActiveIsSaidOnlyWhenTurnedOn() {
        MyServiceForCall service = Robolectric.setupService(MyServiceForCall.class);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Going off-hook first means a call is in progress when the next one rings.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertEquals(0, spoken(service.textToSpeech).size());

        prefs("AnnounceCallActive", 1);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertEquals(4, spoken(service.textToSpeech).size());

        // Once the calls have ended, a new call is said with the setting off.
        prefs("AnnounceCallActive", 0);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // Four more utterances after the earlier four: the setting no longer matters once the line
        // has gone idle.
        assertEquals(8, spoken(service.textToSpeech).size());
    }

    @Test
    public void shakeWhileSpeakingStopsTheAnnouncement() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The accelerometer must be added before the service is created so the service finds one
        // to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        MyServiceForCall service = Robolectric.setupService(MyServiceForCall.class);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // The shake listener is attached while an announcement is under way.
        assertTrue(shadowOf(sensors).hasListener(service.speechStopper));
        // Once all is said, nothing listens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(sensors).hasListener(service.speechStopper));

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        // A reading of gravity alone, 9.8 on one axis, is not a shake and leaves speech running.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        assertFalse(shadowOf(service.textToSpeech).isStopped());
        // All three axes are large here: the vector length is about 28.7, the square root of 400 +
        // 25 + 400, against gravity's 9.8. This reading stops speech and detaches the listener.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 5, 20}).build());
        assertTrue(shadowOf(service.textToSpeech).isStopped());
        assertFalse(shadowOf(sensors).hasListener(service.speechStopper));

        // With StopWhileShakes off, no listener is attached at all.
        prefs("StopWhileShakes", 0);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5551234");
        assertFalse(shadowOf(sensors).hasListener(service.speechStopper));
    }

    /** An SMS-DELIVER PDU from a national number with a UCS-2 body. */
    private static byte[] pdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(4);
        // The length byte counts digits, not bytes: 7 for 5551234.
        out.write(from.length());
        out.write(0x81);
        // Digits are packed two per byte with the second digit in the high nibble, and an odd
        // count pads the last high nibble with 0xF, so 5551234 becomes 0x55, 0x15, 0x32, 0xF4.
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            out.write(high << 4 | (from.charAt(i) - '0'));
        }
        // UTF-16BE gives two bytes per character, so "See you at 8" (12 characters) is 24 bytes.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The last entry is the body length in bytes, taken from the encoded text.
        byte[] rest = {0, 8, 0x42, 0x10, 0x10, 0, 0, 0, 0, (byte) text.length};
        out.write(rest, 0, rest.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    @Test
    public void incomingSmsSaysSenderContactAndMessage() {
        ServiceForSMS service = Robolectric.buildService(ServiceForSMS.class,
                new Intent().putExtra("Orio", true)).create().startCommand(0, 1).get();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu("5551234", "See you at 8")}).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        // Broadcasts are delivered on the main looper, so it must be idled before speech is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With no sms value stored, nothing is said.
        assertNull(shadowOf(service.textToSpeech).getLastSpokenText());

        prefs("sms", 1);
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You have a message from 5551234 and the message is See you at 8", shadowOf(service.textToSpeech).getLastSpokenText());

        // With sender_contact on, the number is replaced by the name that Contacts returns.
        prefs("sender_contact", 1);
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You have a message from Alice and the message is See you at 8", shadowOf(service.textToSpeech).getLastSpokenText());
    }

    private static StatusBarNotification posted(String pkg) {
        Notification notification = new Notification();
        // Title and text are the fields expected to become the sender and the message in the
        // announcement.
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, "Bob");
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, "Call me");
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0);
    }

    @Test
    public void smsAppNotificationIsSaid() {
        // Only notifications from the package registered as the default SMS app are read out.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        ServiceNotificationForSMS service = Robolectric.setupService(ServiceNotificationForSMS.class);
        prefs("sms", 1);
        service.onNotificationPosted(posted("com.example.chat"));
        assertNull(shadowOf(service.textToSpeech).getLastSpokenText());

        service.onNotificationPosted(posted("com.example.sms"));
        assertEquals("You have a message from Bob and the message is Call me", shadowOf(service.textToSpeech).getLastSpokenText());

        prefs("sms", 0);
        // Clears the earlier announcement's text, so the assertNull below shows that nothing new
        // was said.
        shadowOf(service.textToSpeech).clearLastSpokenText();
        service.onNotificationPosted(posted("com.example.sms"));
        assertNull(shadowOf(service.textToSpeech).getLastSpokenText());
    }

    @Test
    public void volumeKeyStopsAnSmsAnnouncement() {
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        ServiceNotificationForSMS service = Robolectric.setupService(ServiceNotificationForSMS.class);
        prefs("sms", 1);
        service.onNotificationPosted(posted("com.example.sms"));
        // A volume-change broadcast during an SMS announcement stops it.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.textToSpeech).isStopped());

        // With StopSmsVolKey off, the same broadcast leaves the new announcement running.
        prefs("StopSmsVolKey", 0);
        service.onNotificationPosted(posted("com.example.sms"));
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(service.textToSpeech).isStopped());
    }
}
