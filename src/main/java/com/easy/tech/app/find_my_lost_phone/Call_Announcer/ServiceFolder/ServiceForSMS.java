/*
 * Registers an SMS_RECEIVED receiver for the service's lifetime, joins the parts of each received
 * message, and passes sender and text to announce. announce checks the settings and queues one
 * utterance. Messages are heard only while the service runs, because the receiver is registered in
 * onCreate and removed in onDestroy.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsMessage;

/**
 * Says each incoming SMS: the words before, the sender (its contact name when sender-contact is
 * on, else the number), the words after, then the message. Quiet when the SMS announcer is off.
 */
public class ServiceForSMS extends Service {
    public TextToSpeech textToSpeech;
    public SpeakHelper.SpeechStopper speechStopper;

    public final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
            // No parsable parts means nothing to say.
            if (messages == null || messages.length == 0) {
                return;
            }
            // A long message arrives in parts from one sender.
            StringBuilder body = new StringBuilder();
            for (SmsMessage message : messages) {
                body.append(message.getMessageBody());
            }
            // The sender comes from the first part only.
            announce(messages[0].getOriginatingAddress(), body.toString());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(this, null);
        speechStopper = new SpeakHelper.SpeechStopper(this, textToSpeech);
        registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only an intent with "Orio" set makes the service go foreground; a null intent from a
        // sticky restart skips it.
        if (intent != null && intent.getBooleanExtra("Orio", false)) {
            // Notification id 2 differs from the call service's 1, so both can be in the
            // foreground at once.
            startForeground(2, SpeakHelper.foregroundNotification(this, "Announcing messages"));
        }
        return START_STICKY;
    }

    /**
     * The settings are read on each message, so what the screens saved last is what is said.
     */
    public void announce(String sender, String message) {
        SharedPreferences prefs = SpeakHelper.prefs(this);
        // "sms" and "sender_contact" both default to 0: the announcer is off, and the raw number
        // is spoken.
        if (prefs.getInt("sms", 0) == 0 || !SpeakHelper.mayAnnounce(this, prefs)) {
            return;
        }
        if (prefs.getInt("sender_contact", 0) != 0) {
            sender = SpeakHelper.contactName(this, sender);
        }
        SpeakHelper.setVoice(textToSpeech, prefs);
        // The same id "Sms" is given to listen and to speak.
        speechStopper.listen(prefs, true, "Sms");
        // QUEUE_ADD appends, so messages that arrive close together are spoken one after another.
        textToSpeech.speak(SpeakHelper.smsSentence(prefs, sender, message), TextToSpeech.QUEUE_ADD, null, "Sms");
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(smsReceiver);
        speechStopper.stopListening();
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
