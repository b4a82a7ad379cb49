package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdListener: the outcome of a load. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
