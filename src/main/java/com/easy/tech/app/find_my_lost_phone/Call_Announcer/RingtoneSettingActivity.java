/*
 * Lets the user set the system's default ringtone, notification sound and alarm sound. onCreate
 * looks up three rows, gives each its own click listener and loads a native ad into the ad views.
 * A picked sound comes back through onActivityResult, which sets it as the default for the type
 * that its request code names. openWriteSettingsWithoutGrant sends the user to the page for the
 * write-settings grant that setting a default needs from Android 6.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import announcer.AlarmSettingClickListener;
import announcer.SettingsNavigationClickListener;
import announcer.SoundSettingsClickListener;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdConfig;
import ads.AdManager;

import app.listeners.DialogBackListener;

public class RingtoneSettingActivity extends AppCompatActivity {

    public LinearLayout ringtoneLayout;
    public LinearLayout notificationLayout;
    public LinearLayout alarmLayout;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent value) {
        super.onActivityResult(requestCode, resultCode, value);
        // Cancelled or failed picks leave the system defaults unchanged.
        if (resultCode == RESULT_OK) {
            // The picked uri is null when the user picks
            // silent, and that null is passed on unchanged.
            Uri pickeduri = value.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // Request codes map to sound types: 1001 is the ringtone, 1002 the notification sound
            // and 1003 the alarm. Any other code does nothing, and the early returns keep each
            // result to a single write.
            if (requestCode != 1001) {
                if (requestCode != 1002) {
                    if (requestCode == 1003) {
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, pickeduri);
                        return;
                    }
                    return;
                }
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, pickeduri);
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, pickeduri);
        }
    }

    /**
     * Setting a default sound writes system settings, which from Android 6 needs the user's
     * "modify system settings" grant. Without it this opens that page for this app, as the volume
     * screen opens the Do Not Disturb access page, and returns true.
     */
    public final boolean openWriteSettingsWithoutGrant() {
        // Settings.System.canWrite exists only from API 23. The || stops before calling it on
        // older systems, where no grant is needed and false is returned.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this)) {
            return false;
        }
        // The package: uri opens the grant page for this app instead of a list of all apps.
        startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_setting);
        // Each row must be a LinearLayout in the layout, or these casts throw.
        this.ringtoneLayout = (LinearLayout) findViewById(R.id.rel_ringtone);
        this.notificationLayout = (LinearLayout) findViewById(R.id.rel_noti);
        this.alarmLayout = (LinearLayout) findViewById(R.id.rel_alarm);

        // Three ad unit ids are read from configuration by key and passed to the manager with the
        // native container, the Google native frame and the shimmer placeholder.
        AdManager adManager = new AdManager(this);
        adManager.loadNativeAd(AdConfig.getString(this, "fb_native1"), AdConfig.getString(this, "second_a_native"), AdConfig.getString(this, "second_native"), (NativeAdLayout) findViewById(R.id.native_ad_container), (FrameLayout) findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) findViewById(R.id.shimmer));

        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(new DialogBackListener(1, this));
        getSharedPreferences("call_setings", 0).edit();
        ringtoneLayout.setOnClickListener(new SettingsNavigationClickListener(this, 0));
        notificationLayout.setOnClickListener(new SoundSettingsClickListener(this));
        alarmLayout.setOnClickListener(new AlarmSettingClickListener(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button is handled like a back
        // press.
        if (item.getItemId() == android.R.id.home) {
            // The back press runs the same path as the hardware back key.
            onBackPressed();
            return true;
        }
        // Other menu items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
