/*
 * Feeds synthetic microphone samples to AudioClassificationService through Robolectric's
 * AudioRecord shadow and checks which sounds make it open ShowFullScreenActivity. hears starts the
 * service with the start action, waits until 24000 samples have been read, destroys it, then
 * checks that reading stopped and whether exactly one full-screen activity was launched. The
 * static ShowFullScreenActivity.isShowing flag is set before each run because the service is
 * expected to stay quiet while it is true.
 */
package com.easy.tech.app.find_my_lost_phone.Services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.Activity.ShowFullScreenActivity;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class AudioClassificationServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A fixed seed, so the noise signals are the same on every run.
     */
    private final Random random = new Random(7);

    /** Runs the service over one and a half seconds of the given microphone samples. */
    private boolean hears(IntUnaryOperator sample) throws InterruptedException {
        // Counts the samples handed out; each read fills the buffer from sample(position), so the
        // signal depends on the absolute sample index across all reads.
        AtomicInteger position = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) sample.applyAsInt(position.getAndIncrement());
                }
                return size;
            }
        });
        ServiceController<AudioClassificationService> controller = Robolectric.buildService(AudioClassificationService.class,
                new Intent().setAction(AudioClassificationService.ACTION_START)).create().startCommand(0, 1);
        // Polls every 10 ms for at most 500 rounds, about five seconds, until 24000 samples have
        // been consumed.
        for (int i = 0; i < 500 && position.get() < 24000; i++) {
            Thread.sleep(10);
        }
        controller.destroy();
        // If reading continued after destroy, the position would move during the 50 ms sleep and
        // the assertion would report the recorder still running.
        int stoppedAt = position.get();
        Thread.sleep(50);
        assertEquals("still recording after stop", stoppedAt, position.get());
        // A launch the service posted to the main thread runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) return false;
        assertEquals(ShowFullScreenActivity.class.getName(), started.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull("opened twice", shadowOf(app).getNextStartedActivity());
        return true;
    }

    /**
     * A pure tone of amplitude 8000 that completes 2100 cycles every 16000 samples.
     */
    private static int whistle(int n) {
        return (int) (8000 * Math.sin(2 * Math.PI * 2100 * n / 16000.0));
    }

    @Test
    public void whistleOpensAlarmOnceButSilenceAndNoiseDoNot() throws Exception {
        ShowFullScreenActivity.isShowing = false;
        assertFalse(hears(n -> 0));
        assertFalse(hears(n -> random.nextInt(20001) - 10000));
        assertTrue(hears(AudioClassificationServiceTest::whistle));
        ShowFullScreenActivity.isShowing = true;
        assertFalse(hears(AudioClassificationServiceTest::whistle));
    }

    @Test
    public void shortBurstIsClapButLongNoiseIsNot() throws Exception {
        ShowFullScreenActivity.isShowing = false;
        // Noise between samples 4096 and 5300, 1204 samples long, must count as a clap; the same
        // noise lasting 7904 samples must not.
        assertTrue(hears(n -> n >= 4096 && n < 5300 ? random.nextInt(30001) - 15000 : 0));
        assertFalse(hears(n -> n >= 4096 && n < 12000 ? random.nextInt(30001) - 15000 : 0));
    }
}
