/*
 * Shows a full-screen alert that can appear over the lock screen and signals with flash, vibration
 * and a looping sound, each switched on by its own stored preference. The public static isShowing
 * flag is true from onCreate until the stop animation is tapped, back is pressed or the activity
 * is destroyed. Each of these three exits stops the sound, switches the controller off and cancels
 * vibration. The stop tap also finishes the activity, which then runs onDestroy's cleanup as well.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import helpers.AudioController;
import helpers.PreferenceStore;

import ads.AdManager;
import ads.AdConfig;

public class ShowFullScreenActivity extends Activity {

    /**
     * Static, so it is shared by all instances. Other code can read it to tell whether an alert
     * screen is currently up.
     */
    public static boolean isShowing;
    public LottieAnimationView stopAnimation;
    public MediaPlayer player;
    public Vibrator vibrator;
    /**
     * Enabled only when flash_key is set. Its enabled field is checked before every switch-off.
     */
    public AudioController flashController;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_full_screen);

        // The ad manager is not kept in a field. The native ad is loaded into this screen's views.
        new AdManager(this).loadNativeAd(
                AdConfig.getString(this, "fb_native2"),
                AdConfig.getString(this, "third_a_native"),
                AdConfig.getString(this, "third_native"),
                (NativeAdLayout) findViewById(R.id.native_ad_container),
                (FrameLayout) findViewById(R.id.google_native_lay1),
                (ShimmerFrameLayout) findViewById(R.id.shimmer)
        );

        isShowing = true;
        flashController = new AudioController(this);
        this.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        AudioManager audioManager = (AudioManager) getSystemService(getString(R.string.audio));

        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);

        this.player = MediaPlayer.create(getApplicationContext(), R.raw.ss);

        RelativeLayout constraintLayout = (RelativeLayout) findViewById(R.id.const_show_full);
        TextView textView = (TextView) findViewById(R.id.txt_show_full);
        this.stopAnimation = (LottieAnimationView) findViewById(R.id.stop);

        PreferenceStore mPref = new PreferenceStore(this);
        mPref.getBoolean("change_theme_key", Boolean.valueOf(false));
        // Each preference defaults to false, so with nothing stored the screen opens without
        // flash, vibration or sound.
        if (mPref.getBoolean("flash_key", Boolean.valueOf(false))) {
            flashController.setEnabled(true);
        }
        if (mPref.getBoolean("vibration_key", Boolean.valueOf(false))) {
            // The pattern alternates wait and vibrate times in ms: wait 60, vibrate 120, wait 180
            // and so on up to vibrate 480. A repeat index of 1 then loops from the 120 ms
            // vibration onward until cancel() is called.
            this.vibrator.vibrate(new long[]{60, 120, 180, 240, 300, 360, 420, 480}, 1);
        }
        if (mPref.getBoolean("sound_key", Boolean.valueOf(false))) {
            if (!this.player.isPlaying()) {
                this.player.start();
            }
            // Looping keeps the sound playing until the stop tap, back or onDestroy ends it.
            this.player.setLooping(true);
        }
        this.stopAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShowFullScreenActivity.isShowing = false;
                if (ShowFullScreenActivity.this.player.isPlaying()) {
                    ShowFullScreenActivity.this.player.stop();
                }
                AudioController controller = ShowFullScreenActivity.this.flashController;
                // Switches the controller off only if it was turned on, which mirrors the
                // flash_key check in onCreate.
                if (controller.enabled) {
                    controller.setEnabled(false);
                }
                ShowFullScreenActivity.this.vibrator.cancel();
                // finish() leads to onDestroy, so release and the other cleanup run after this
                // stop as well.
                ShowFullScreenActivity.this.finish();
            }
        });
        // These flags are added after the content is set. They let the alert show over the lock
        // screen, wake the display and keep it on while the alert is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onDestroy() {
        isShowing = false;
        // Ending without the stop tap or back (e.g. a rotation) must not leave the alert running
        // with no reference to stop it; release() also stops the sound.
        this.player.release();
        if (this.flashController.enabled) {
            this.flashController.setEnabled(false);
        }
        this.vibrator.cancel();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // Follows the same cleanup as the stop tap before the default back handling closes the
        // activity.
        isShowing = false;
        if (this.player.isPlaying()) {
            this.player.stop();
        }
        AudioController controller = this.flashController;
        if (controller.enabled) {
            controller.setEnabled(false);
        }
        this.vibrator.cancel();
        super.onBackPressed();
    }
}
