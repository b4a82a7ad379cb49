package app.screens;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.R;

import formatting.ProgressFormatter;
import helpers.PreferenceStore;

/**
 * Runs on every progress change, including programmatic setProgress calls, and persists the value
 * and applies it each time.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final HomeFragment home;

    public VolumeSeekListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        HomeFragment homeFragment = this.home;
        PreferenceStore preferenceStore = homeFragment.settings;
        // Stored as a string; HomeFragment reads it back with Integer.parseInt.
        String b = ProgressFormatter.concat("", i);
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(preferenceStore.context).edit();
        edit.putString("seekBar", b);
        // commit() writes synchronously on the UI thread on every progress step.
        edit.commit();
        HomeFragment homeFragment2 = this.home;
        AudioManager audioManager = (AudioManager) homeFragment2.activity.getSystemService(homeFragment2.getString(R.string.audio));
        // Stream 3 is STREAM_MUSIC and progress is a percentage. At 50 with a maximum of 15, the
        // volume becomes (int) 7.5 = 7. Flag 0 shows no volume UI.
        audioManager.setStreamVolume(3, (int) (((float) i / 100.0f) * ((float) audioManager.getStreamMaxVolume(3))), 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
