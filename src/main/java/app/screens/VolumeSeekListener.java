/*
 * Saves the home page's volume bar position and applies it to the music stream on every change,
 * whether it comes from the user or from setProgress. HomeFragment reads the same seekBar
 * preference to restore the bar.
 */
package app.screens;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.R;


public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final HomeFragment home;

    public VolumeSeekListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        HomeFragment homeFragment = this.home;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(homeFragment.settings.context).edit();
        // Stored as a string, which HomeFragment parses back with Integer.parseInt; commit writes
        // synchronously on each change.
        edit.putString("seekBar", String.valueOf(progress));
        edit.commit();
        AudioManager audioManager = (AudioManager) homeFragment.activity.getSystemService(homeFragment.getString(R.string.audio));
        // Progress is a percentage. At 50 with a maximum of 15, the
        // volume becomes (int) 7.5 = 7. Flag 0 shows no volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) ((progress / 100.0f) * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
    }

    /**
     * Only the progress value matters, so the start and end of a touch need no action.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
