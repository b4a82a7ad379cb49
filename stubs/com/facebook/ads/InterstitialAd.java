package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's InterstitialAd: every load reports on the main thread
 * that no ad is available.
 */
public final class InterstitialAd implements Ad {
    private final String placementId;
    private AdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        // Always reports no fill, unlike the real one, which requests an ad.
        AdError.postNoFill(this, adListener);
    }

    /** Shows the ad if one is loaded; here none ever is. */
    public boolean show() {
        return false;
    }
}
