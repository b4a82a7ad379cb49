/*
 * Shows three seek bars for the ring, music and notification volume streams. Each bar takes its
 * range and starting position from the AudioManager. The three set-ups run in turn, each in its
 * own try block, so a failure in one is printed and the others still run. Each bar gets its own
 * listener, built with this activity, to handle moves. A banner ad is loaded into the banner views
 * at start.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import announcer.MusicVolumeSeekListener;
import announcer.NavigationClickListener;
import announcer.NotificationVolumeSeekListener;
import announcer.PermissionActivity;
import announcer.RingVolumeSeekListener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.R;

import ads.AdConfig;
import ads.AdManager;

public class VolumeSettingsActivity extends PermissionActivity {

    /**
     * Both fields are reassigned in each block, so after onCreate volumeSeekBar holds the
     * notification bar.
     */
    public AudioManager audioManager = null;
    public SeekBar volumeSeekBar = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume_settings);

        AdManager adManager = new AdManager(this);
        adManager.loadBanner(AdConfig.getString(this, "fb_banner2"), AdConfig.getString(this, "third_a_banner"), AdConfig.getString(this, "third_banner"), (LinearLayout) findViewById(R.id.banner_container), (RelativeLayout) findViewById(R.id.adView));
        ((TextView) findViewById(R.id.counter_text)).setText("Volume Setting");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new NavigationClickListener(this,0));
        // Each setVolumeControlStream call replaces the one before. Only the last one stays in
        // force, so the hardware volume keys on this screen change the notification stream.
        this.setVolumeControlStream(AudioManager.STREAM_RING);
        try {
            this.volumeSeekBar = (SeekBar) this.findViewById(R.id.ringtone_seekbar);
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The bar runs from 0 to the stream maximum, so one step is one volume index. With a
            // maximum of 7 and a current level of 5, the thumb starts at 5 of 7.
            this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_RING));
            this.volumeSeekBar.setOnSeekBarChangeListener(new RingVolumeSeekListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        try {
            this.volumeSeekBar = (SeekBar) this.findViewById(R.id.alarm_seekbar);
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The music bar is looked up by the id alarm_seekbar, but it drives STREAM_MUSIC.
            this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            this.volumeSeekBar.setOnSeekBarChangeListener(new MusicVolumeSeekListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
        try {
            this.volumeSeekBar = (SeekBar) this.findViewById(R.id.notification_seekbar);
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
            this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
            this.volumeSeekBar.setOnSeekBarChangeListener(new NotificationVolumeSeekListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
