/*
 * Checks that ShowFullScreenActivity's alarm follows flash_key, vibration_key and sound_key in the
 * default preferences. It also checks that stop, back, recreation and destruction each end the
 * sound, the vibration and the torch. The player, vibrator and static isShowing flag are read
 * straight from the activity, and the torch state comes from the CameraManager shadow set up
 * before each test.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ShowFullScreenActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private CameraManager cameras;

    @Before
    public void setUp() throws Exception {
        // Gives the shadow media player default media info for any source, so the alarm's player
        // can prepare and play without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" is registered and its torch turned off, so every test starts with the torch
        // dark.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
    }

    private ShowFullScreenActivity alarm(boolean on) {
        // commit writes the three keys synchronously before the activity is built, because the
        // activity reads them during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("flash_key", on)
                .putBoolean("vibration_key", on).putBoolean("sound_key", on).commit();
        return Robolectric.buildActivity(ShowFullScreenActivity.class).setup().get();
    }

    @Test
    public void alarmFollowsTheKeysAndStopEndsAll() {
        ShowFullScreenActivity quiet = alarm(false);
        // With all keys false, nothing plays, vibrates or lights.
        assertFalse(quiet.player.isPlaying());
        assertFalse(shadowOf(quiet.vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        ShowFullScreenActivity alarm = alarm(true);
        // With all keys true, the sound loops, the vibration runs, the torch is lit and isShowing
        // is set.
        assertTrue(ShowFullScreenActivity.isShowing);
        assertTrue(alarm.player.isPlaying());
        assertTrue(alarm.player.isLooping());
        assertTrue(shadowOf(alarm.vibrator).isVibrating());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Stop ends all three, clears isShowing and finishes the screen.
        alarm.findViewById(R.id.stop).performClick();
        assertFalse(alarm.player.isPlaying());
        assertFalse(shadowOf(alarm.vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(ShowFullScreenActivity.isShowing);
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void rotationOrDestroyEndsTheAlarmOfThatScreen() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("flash_key", true)
                .putBoolean("vibration_key", true).putBoolean("sound_key", true).commit();
        ActivityController<ShowFullScreenActivity> controller = Robolectric.buildActivity(ShowFullScreenActivity.class).setup();
        MediaPlayer first = controller.get().player;
        // recreate must release the first player (state END) while the new activity starts its own
        // alarm, so only one player stays active.
        ShowFullScreenActivity rotated = controller.recreate().get();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(rotated.player.isPlaying());
        // Destroying the recreated activity releases its player and turns off the vibration and
        // the torch.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(rotated.player).getState());
        assertFalse(shadowOf(rotated.vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void backStopsTheAlarm() {
        ShowFullScreenActivity alarm = alarm(true);
        // Back ends the alarm the same way stop does, and finishes the screen.
        alarm.onBackPressed();
        assertFalse(alarm.player.isPlaying());
        assertFalse(shadowOf(alarm.vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertTrue(alarm.isFinishing());
    }
}
