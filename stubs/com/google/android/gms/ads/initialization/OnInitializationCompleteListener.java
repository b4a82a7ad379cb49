package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when the SDK is ready. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
