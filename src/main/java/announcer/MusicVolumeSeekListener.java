/*
 * Drives the music stream volume from a seek bar through the volume settings activity's audio
 * manager; only progress changes act, and touch start and stop do nothing.
 */
package announcer;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;

public final class MusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final VolumeSettingsActivity activity;

    public MusicVolumeSeekListener(final VolumeSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Progress is used as the volume index, and flags 0
     * show no system UI.
     */
    public void onProgressChanged(final SeekBar seekBar, final int streamVolume, final boolean b) {
        // The fromUser flag is not read, so progress set from code moves the volume too.
        this.activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
