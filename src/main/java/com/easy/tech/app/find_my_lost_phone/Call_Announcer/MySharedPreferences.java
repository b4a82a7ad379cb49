/*
 * Shows a preference screen built from an XML resource and copies the sound choices it stores into
 * the system's default ringtone, notification and alarm sounds. A PreferenceActivity saves to the
 * default shared preferences. onResume and onPause read those preferences by the keys "ringtone",
 * "notification" and "alarm", parse each stored string as a Uri and set it as the matching
 * default. The copy runs both when the screen comes to the front and again when it leaves, so a
 * choice made on the screen is applied in onPause.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.easy.tech.app.find_my_lost_phone.R;

public class MySharedPreferences extends PreferenceActivity {

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // The XML must store its choices under the three keys read below, or nothing is copied.
        addPreferencesFromResource(R.xml.my_xml_sharedpreferences);
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {

            SharedPreferences value = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key (no sound chosen) leaves its default. The three writes run in order,
            // so an exception in one, such as a SecurityException without permission to write
            // system settings, skips the rest and is swallowed.
            if (value.contains("ringtone"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    this.getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE,
                    Uri.parse(value.getString("ringtone", "<unset>")));
            if (value.contains("notification"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    getApplicationContext(),
                    RingtoneManager.TYPE_NOTIFICATION,
                    Uri.parse(value.getString("notification","<unset>")));
            // The "<unset>" default is not used while the key holds a string. A non-string value
            // makes getString throw, and the catch swallows it.
            if (value.contains("alarm"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    this.getApplicationContext(),
                    RingtoneManager.TYPE_ALARM,
                    Uri.parse(value.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // Same three writes as onResume, with the same keys and checks. Change both
            // together.
            SharedPreferences value = PreferenceManager.getDefaultSharedPreferences(this);
            // The preferences are read afresh here, so a sound picked while the screen was open is
            // written now.
            if (value.contains("ringtone"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    this.getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE,
                    Uri.parse(value.getString("ringtone", "<unset>")));
            if (value.contains("notification"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    getApplicationContext(),
                    RingtoneManager.TYPE_NOTIFICATION,
                    Uri.parse(value.getString("notification","<unset>")));
            if (value.contains("alarm"))
                RingtoneManager.setActualDefaultRingtoneUri(
                    this.getApplicationContext(),
                    RingtoneManager.TYPE_ALARM,
                    Uri.parse(value.getString("alarm", "<unset>")));
        } catch (Exception ex) {
        }
    }
}
