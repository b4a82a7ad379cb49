package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's NativeAd: every load reports on the main thread that no
 * ad is available, so it never has a headline.
 */
public final class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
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
        // Always no fill; the real NativeAd fetches an ad over the network.
        AdError.postNoFill(this, adListener);
    }

    public String getAdHeadline() {
        return null;
    }
}
