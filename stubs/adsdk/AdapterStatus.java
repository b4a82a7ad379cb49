package adsdk;

/** Stand-in for the ad SDK's adapter status under its renamed package: one adapter's state. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
