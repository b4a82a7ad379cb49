/*
 * When the mobile ads SDK reports that initialization is complete, this logs one debug line under
 * the tag MyApp for each adapter in the status map.
 */
package app.listeners;

import android.util.Log;

import java.util.Map;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Each adapter entry gives one debug line with its description and latency.
        Map<String, AdapterStatus> map = initializationStatus.getAdapterStatusMap();
        for (String name : map.keySet()) {
            AdapterStatus status = map.get(name);
            // The %d format prints the int latency as a whole number, next to the adapter's name
            // and description.
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", name,
                    status.getDescription(), status.getLatency()));
        }
    }
}
