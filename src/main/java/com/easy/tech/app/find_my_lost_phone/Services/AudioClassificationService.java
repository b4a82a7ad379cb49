/*
 * Records 16 kHz mono audio on a worker thread in 32 ms frames and passes each frame to classify.
 * classify keeps state across frames to spot a held pure tone, or a short loud burst above the
 * background. A positive frame posts openAlarm to the main thread, which opens the full-screen
 * alarm unless it is already showing. onStartCommand starts recording and the worker once, and
 * onDestroy stops them in a set order.
 */
package com.easy.tech.app.find_my_lost_phone.Services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.easy.tech.app.find_my_lost_phone.Activity.ShowFullScreenActivity;
import com.easy.tech.app.find_my_lost_phone.R;

/**
 * Foreground service that listens to the microphone and opens ShowFullScreenActivity when it hears
 * a whistle (a strong narrow tone of 1 to 4 kHz held for about a quarter of a second) or a clap (a
 * short loud broadband burst).
 */
public class AudioClassificationService extends Service {

    public static final String ACTION_START = "com.truiton.foregroundservice.action.startforeground";
    static final int SAMPLE_RATE = 16000;
    // 512 samples: 32 ms a frame, 31.25 Hz a DFT bin.
    static final int FRAME = 512;
    /**
     * 1000 * 512 / 16000 = 32 and 4000 * 512 / 16000 = 128, so the whistle band is bins 32 to 128.
     */
    static final int WHISTLE_LOW_BIN = 1000 * FRAME / SAMPLE_RATE;
    static final int WHISTLE_HIGH_BIN = 4000 * FRAME / SAMPLE_RATE;
    /**
     * 8 frames of 32 ms make 256 ms of steady tone. A clap's burst may last up to 4 frames, which
     * is 128 ms.
     */
    static final int WHISTLE_FRAMES = 8;
    static final int CLAP_MAX_FRAMES = 4;

    public AudioRecord recorder;
    /**
     * onDestroy clears this on the main thread while the worker reads it, hence volatile.
     */
    public volatile boolean running;
    public Thread worker;
    /**
     * Detection state carried from frame to frame; only the worker thread touches it.
     * backgroundRms starts at 0.001 of full scale, so an early loud frame can already count as a
     * burst.
     */
    private int whistleFrames;
    private int lastPeakBin;
    private int burstFrames;
    private double burstRms;
    private double backgroundRms = 0.001;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The worker == null check makes repeated start commands harmless: recording and the
        // thread start only once.
        if (intent != null && ACTION_START.equals(intent.getAction()) && worker == null) {
            Notification notification = new NotificationCompat.Builder(this, "Find My Phone")
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Listening for a whistle or a clap")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build();
            startForeground(1, notification);
            // The buffer is at least FRAME * 4 = 2048 bytes, which holds two frames of 16-bit
            // samples.
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME * 4);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                // No microphone or no RECORD_AUDIO permission.
                recorder.release();
                stopSelf();
                // Not sticky here, so the system does not restart a service that cannot record.
                return START_NOT_STICKY;
            }
            recorder.startRecording();
            running = true;
            worker = new Thread(this::listen);
            worker.start();
        }
        return START_STICKY;
    }

    private void listen() {
        short[] frame = new short[FRAME];
        while (running) {
            // read blocks until the frame is filled. A negative value is an error code and ends
            // the loop; a short read is skipped rather than classified.
            int read = recorder.read(frame, 0, FRAME);
            if (read < 0) {
                break;
            }
            if (read == FRAME && classify(frame)) {
                // Posting to the main looper means the ShowFullScreenActivity.isShowing check and
                // the activity start happen on the main thread, not on the worker.
                new Handler(Looper.getMainLooper()).post(this::openAlarm);
            }
        }
    }

    /** Returns true when the frame completes a whistle or a clap. */
    boolean classify(short[] frame) {
        double energy = 0;
        for (short s : frame) {
            energy += (double) s * s;
        }
        // This is RMS as a fraction of full scale: a constant sample of 3277 gives about 0.1.
        double rms = Math.sqrt(energy / FRAME) / 32768.0;
        // DFT over the whistle band; the share of the frame's energy in the strongest bin and its
        // two neighbours on each side tells a pure tone (near 1) from broadband sound.
        double[] power = new double[WHISTLE_HIGH_BIN + 3];
        int peak = WHISTLE_LOW_BIN;
        // Bins 30 to 130 are computed, two past each band edge, so the five-bin window around any
        // peak from 32 to 128 has values. That is about 101 × 512 sine and cosine pairs per frame.
        for (int k = WHISTLE_LOW_BIN - 2; k < power.length; k++) {
            double re = 0, im = 0;
            for (int n = 0; n < FRAME; n++) {
                double angle = 2 * Math.PI * k * n / FRAME;
                re += frame[n] * Math.cos(angle);
                im -= frame[n] * Math.sin(angle);
            }
            power[k] = re * re + im * im;
            if (k >= WHISTLE_LOW_BIN && k <= WHISTLE_HIGH_BIN && power[k] > power[peak]) {
                peak = k;
            }
        }
        double tonal = 0;
        for (int k = peak - 2; k <= peak + 2; k++) {
            tonal += power[k];
        }
        // By Parseval, the bins of a 512-point DFT hold 512 × energy in total, and a real frame
        // puts half of each component in its mirror bin. So 2 × window / (512 × energy) is the
        // window's share of the frame's energy. A silent frame gives 0.
        tonal = energy > 0 ? 2 * tonal / (FRAME * energy) : 0;

        // A whistle frame is louder than 0.01 of full scale and at least 60% tonal. After the
        // first frame, its peak must also be within 3 bins (about 94 Hz) of the previous frame's
        // peak. Any other frame resets the count.
        boolean whistleFrame = rms > 0.01 && tonal > 0.6 && (whistleFrames == 0 || Math.abs(peak - lastPeakBin) <= 3);
        whistleFrames = whistleFrame ? whistleFrames + 1 : 0;
        lastPeakBin = peak;
        if (whistleFrames == WHISTLE_FRAMES) {
            // Once for a held whistle: the next one must start afresh.
            return true;
        }

        // Inside a burst, frames are counted until the level falls below a quarter of the loudest
        // frame so far. With a peak of 0.4, the burst ends on the first frame under 0.1.
        if (burstFrames > 0) {
            if (rms < burstRms / 4) {
                // The burst has died away: a clap if it was short.
                boolean clap = burstFrames <= CLAP_MAX_FRAMES;
                burstFrames = 0;
                return clap;
            }
            burstFrames++;
            burstRms = Math.max(burstRms, rms);
            return false;
        }
        // A burst starts on a frame that is above 0.1 of full scale, above eight times the
        // background, and under 30% tonal. With a background of 0.02, the level must pass 0.16.
        if (rms > 0.1 && rms > backgroundRms * 8 && tonal < 0.3) {
            burstFrames = 1;
            burstRms = rms;
            return false;
        }
        // Only frames outside a burst update the background, as an average in which each frame
        // weighs 5%, so bursts do not raise it.
        backgroundRms = backgroundRms * 0.95 + rms * 0.05;
        return false;
    }

    private void openAlarm() {
        if (!ShowFullScreenActivity.isShowing) {
            Intent intent = new Intent(this, ShowFullScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Only a started worker has a recorder to stop. running is cleared and recording stopped
        // before the join so the loop can end, and the recorder is released only after the worker
        // no longer reads from it.
        if (worker != null) {
            running = false;
            recorder.stop();
            try {
                worker.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recorder.release();
        }
        super.onDestroy();
    }
}
