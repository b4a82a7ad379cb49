package adsdk;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's initialization listener under its renamed package: the SDK's
 * OnInitializationCompleteListener, handing the status on as onInitialized.
 */
public interface AdProvider extends OnInitializationCompleteListener {
    void onInitialized(InitializationStatus initializationStatus);

    @Override
    default void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        Map<String, AdapterStatus> map = new LinkedHashMap<>(status.getAdapterStatusMap());
        onInitialized(() -> map);
    }
}
