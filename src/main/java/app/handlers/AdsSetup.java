/*
 * Completion callback for Google Mobile Ads initialization that only writes a debug log and
 * changes no state.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** MyApp's ad SDK init listener: logs how many adapters reported once initialization completes. */
public final class AdsSetup implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Counts every adapter in the map, whatever state it reports.
        Log.d("MyApp", "Ads initialized, adapters: " + status.getAdapterStatusMap().size());
    }
}
