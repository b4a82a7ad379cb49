package fused;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import location.LocationUpdateListener;

import services.ApiClientImpl;

/**
 * Stand-in for Play services' fused-location call that removes a listener's updates (not served
 * here): run by the client, it stops the LocationManager updates that serve the listener.
 */
public final class RemoveUpdatesCall implements Runnable {
    public final ApiClientImpl client;
    public final LocationUpdateListener listener;

    public RemoveUpdatesCall(ApiClientImpl client, LocationUpdateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        LocationListener served = client.updates.remove(listener);
        if (served != null) {
            ((LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(served);
        }
    }
}
