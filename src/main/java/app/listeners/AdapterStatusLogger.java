package app.listeners;

import android.util.Log;

import java.util.Map;

import adsdk.AdProvider;
import adsdk.AdapterStatus;
import adsdk.InitializationStatus;

public final class AdapterStatusLogger implements AdProvider {
    @Override
    public final void onInitialized(InitializationStatus initializationStatus) {
        // Each adapter entry gives one debug line with its description and latency in the stored
        // form.
        Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();
        for (String name : map.keySet()) {
            AdapterStatus status = map.get(name);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", name,
                    status.getDescription(), Integer.valueOf(status.getLatency())));
        }
    }
}
