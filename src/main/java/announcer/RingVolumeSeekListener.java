/*
 * Moves the ring stream volume with a seek bar, but only after checking notification policy
 * access; without that access, the system settings page for granting it is opened instead.
 */
package announcer;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

public final class RingVolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final VolumeSettingsActivity activity;

    public RingVolumeSeekListener(final VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Ring volume is set only with notification policy
     * access.
     */
    public void onProgressChanged(final SeekBar seekBar, final int n, final boolean b) {
        final NotificationManager notificationManager = (NotificationManager)this.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            this.activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, n, 0);


        } else {
            // Each progress change made without access opens the settings page again, and the bar
            // keeps its new position although the volume is unchanged.
            this.activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
