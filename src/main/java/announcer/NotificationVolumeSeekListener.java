package announcer;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

public final class NotificationVolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final VolumeSettingsActivity activity;

    public NotificationVolumeSeekListener(final VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is used as the volume index, and
     * flags 0 show no system UI. Changes made in code also set the volume.
     */
    public void onProgressChanged(final SeekBar seekBar, final int notificationStreamVolume, final boolean b) {
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, notificationStreamVolume, 0);
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
