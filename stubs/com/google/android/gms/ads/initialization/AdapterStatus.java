package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' AdapterStatus: one mediation adapter's state. */
public interface AdapterStatus {
    /**
     * Lacks the real interface's getInitializationState.
     */
    String getDescription();

    int getLatency();
}
