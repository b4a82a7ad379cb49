/*
 * Background service that listens to call state from creation to destruction. On each ring it
 * queues repeated text-to-speech phrases and may drop the ring volume. Ringing calls announce, and
 * any other state records whether a call is off the hook, stops speech and gives the volume back.
 * The volume also comes back when the final repetition finishes, through the utterance id that the
 * speech stopper's onDone watches.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Says who is calling while the phone rings: the words before, the caller's contact name (or the
 * number), the words after, repeated with a pause between. Quiet when the call announcer is off,
 * and for a call that rings while another is active unless that is turned on.
 */
public class MyServiceForCall extends Service {
    /**
     * Utterance id of the final repetition; onDone restores the ring volume only for this id.
     */
    public static final String LAST_UTTERANCE = "CallerNameLast";

    public TextToSpeech textToSpeech;
    public SpeakHelper.SpeechStopper speechStopper;
    public TelephonyManager telephonyManager;
    public AudioManager audioManager;
    // Ring volume held back while speaking with lowered tones, -1 when nothing is held.
    public int savedRingVolume = -1;
    // A call is off the hook: set at OFFHOOK, cleared at IDLE.
    public boolean callActive;

    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // RINGING leaves callActive alone, so a call that rings during an off-hook call sees
            // it as true.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                announce(phoneNumber);
            } else {
                // Answered or ended: stop speaking.
                callActive = state == TelephonyManager.CALL_STATE_OFFHOOK;
                speechStopper.stopSpeaking();
                restoreRingVolume();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(this, null);
        // The subclass keeps the base onDone behaviour and adds the volume restore after it.
        speechStopper = new SpeakHelper.SpeechStopper(this, textToSpeech) {
            @Override
            public void onDone(String utteranceId) {
                super.onDone(utteranceId);
                if (LAST_UTTERANCE.equals(utteranceId)) {
                    restoreRingVolume();
                }
            }
        };
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a START_STICKY restart the system can deliver a null intent, hence the null check.
        if (intent != null && intent.getBooleanExtra("Orio", false)) {
            startForeground(1, SpeakHelper.foregroundNotification(this, "Announcing callers"));
        }
        return START_STICKY;
    }

    /**
     * The settings are read on each call, so what the screens saved last is what is said.
     */
    public void announce(String phoneNumber) {
        SharedPreferences prefs = SpeakHelper.prefs(this);
        // By default the announcer is on ("call" 1) and announcing during an active call is off
        // ("AnnounceCallActive" 0).
        if (prefs.getInt("call", 1) == 0 || (callActive && prefs.getInt("AnnounceCallActive", 0) == 0)
                || !SpeakHelper.mayAnnounce(this, prefs)) {
            return;
        }
        String text = prefs.getString("Before_announcment_pref", "Excuse Me") + " "
                + SpeakHelper.contactName(this, phoneNumber) + " "
                + prefs.getString("After_announcment_pref", "is calling you");
        int repeat = prefs.getInt("RepeatSpeakCount", 4);
        int delay = prefs.getInt("DelayInMilliSeconds", 2000);
        // Lower tones is on by default. The -1 check keeps a second ring from saving the already
        // lowered value. Example: ring volume 5 is saved and set to min(5, 1) = 1, while volume 0
        // stays 0.
        if (prefs.getInt("AnnounceLowerTones", 1) != 0 && savedRingVolume == -1) {
            savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            audioManager.setStreamVolume(AudioManager.STREAM_RING, Math.min(savedRingVolume, 1), 0);
        }
        SpeakHelper.setVoice(textToSpeech, prefs);
        speechStopper.listen(prefs, false, LAST_UTTERANCE);
        // Example: repeat 4 with delay 2000 queues speak, 2 s silence, speak, silence, speak,
        // silence, speak. That gives four phrases and three pauses, and only the last uses
        // LAST_UTTERANCE. With repeat 0 nothing is queued, and the volume returns only at the next
        // call-state change.
        for (int i = 0; i < repeat; i++) {
            if (i > 0) {
                textToSpeech.playSilentUtterance(delay, TextToSpeech.QUEUE_ADD, null);
            }
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, i == repeat - 1 ? LAST_UTTERANCE : "CallerName" + i);
        }
    }

    public void restoreRingVolume() {
        // Resetting to -1 means repeated calls restore the volume only once.
        if (savedRingVolume != -1) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 0);
            savedRingVolume = -1;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no new ring can start speech during teardown.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        speechStopper.stopSpeaking();
        textToSpeech.shutdown();
        restoreRingVolume();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
