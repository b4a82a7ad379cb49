/*
 * When Google Mobile Ads initialization completes, logs one debug line per mediation adapter, with
 * its class name, description and latency, under the tag MyApp. An empty status map logs nothing.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

public final class AdapterLatencyLogger implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();

        Iterator<String> iterator = statusMap.keySet().iterator();

        while (iterator.hasNext()) {
            String adapterClass = iterator.next();
            // Looked up by the key just read from the same map, so an entry is found. getLatency
            // returns an int in milliseconds, which matches the %d format.
            AdapterStatus adapterStatus = statusMap.get(adapterClass);
            String message = String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapterClass,adapterStatus.getDescription(),adapterStatus.getLatency());
            Log.d("MyApp", message);
        }

    }
}
