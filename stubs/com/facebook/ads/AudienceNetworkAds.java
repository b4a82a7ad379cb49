package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Facebook Audience Network's AudienceNetworkAds (the SDK is not served here):
 * initialization completes at once; no ads are served afterwards.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Only logs; the real call starts the SDK.
     */
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "Initialized (no ads are served)");
    }
}
