/*
 * Notification listener that keeps only notifications from the default SMS app. It takes the title
 * and text from the notification extras and queues them as one utterance, with the same settings
 * and voice calls as the SMS service. It keeps its own TextToSpeech engine, created in onCreate
 * and shut down in onDestroy.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;

/**
 * Notification listener the announcer screen asks access for: says a notification of the default
 * SMS app as the SMS announcement, from its title (the sender) and text (the message).
 */
public class ServiceNotificationForSMS extends NotificationListenerService {
    public TextToSpeech textToSpeech;
    public SpeakHelper.SpeechStopper speechStopper;

    @Override
    public void onCreate() {
        super.onCreate();
        textToSpeech = new TextToSpeech(this, null);
        speechStopper = new SpeakHelper.SpeechStopper(this, textToSpeech);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        SharedPreferences prefs = SpeakHelper.prefs(this);
        // getDefaultSmsPackage returns null when no default SMS app is set, and equals(null) is
        // false, so nothing is said in that case.
        if (prefs.getInt("sms", 0) == 0 || !sbn.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // A notification lacking either a title or text is skipped. The settings check comes after
        // the extras are read.
        if (title == null || text == null || !SpeakHelper.mayAnnounce(this, prefs)) {
            return;
        }
        SpeakHelper.setVoice(textToSpeech, prefs);
        speechStopper.listen(prefs, true, "SmsNotification");
        textToSpeech.speak(SpeakHelper.smsSentence(prefs, title, text), TextToSpeech.QUEUE_ADD, null, "SmsNotification");
    }

    @Override
    public void onDestroy() {
        speechStopper.stopListening();
        textToSpeech.shutdown();
        super.onDestroy();
    }
}
