package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

/**
 * Stand-in for Play services' fused-location call that removes a listener's updates (not served
 * here): run by the client, it stops the LocationManager updates that serve the listener.
 */
public final class RemoveUpdatesCall implements Runnable {
    public final GoogleApiClient client;
    public final LocationListener listener;

    public RemoveUpdatesCall(GoogleApiClient client, LocationListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        android.location.LocationListener served = client.updates.remove(listener);
        if (served != null) {
            ((LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(served);
        }
    }
}
