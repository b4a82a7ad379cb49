package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: the outcome of a banner or native load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
