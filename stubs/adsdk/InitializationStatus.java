package adsdk;

import java.util.Map;

/** Stand-in for the ad SDK's initialization status under its renamed package. */
public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
