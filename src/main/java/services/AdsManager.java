/*
 * Static wrapper that passes the context and listener straight to MobileAds.initialize.
 */
package services;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad SDK once for the app; the listener gets its initialization status. */
public final class AdsManager {
    private AdsManager() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called by the SDK when initialization finishes.
        MobileAds.initialize(context, listener);
    }
}
