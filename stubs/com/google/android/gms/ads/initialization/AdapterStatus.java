package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' AdapterStatus; the same status the SDK's renamed package
 * (adsdk) hands its listeners.
 */
public interface AdapterStatus extends adsdk.AdapterStatus {
}
