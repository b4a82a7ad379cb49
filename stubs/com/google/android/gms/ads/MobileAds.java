package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): initialization completes
 * on the main thread and hands the listener a status holding this SDK's own adapter entry.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does no SDK setup: the listener runs on the next main-looper turn, and its latency is only
     * the wait for that turn.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            int latency = (int) (SystemClock.elapsedRealtime() - start);
            AdapterStatus status = new AdapterStatus() {
                @Override
                public String getDescription() {
                    return "Ready (no ads are served)";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            };
            listener.onInitializationComplete(
                    () -> Collections.singletonMap(MobileAds.class.getName(), status));
        });
    }
}
