package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' FusedLocationProviderApi (not served here):
 * updates asked for are handed on to Android's LocationManager, from the providers that the
 * request's priority allows, at the request's interval.
 */
public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager locationManager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        android.location.LocationListener served = client.updates.get(listener);
        if (served == null) {
            served = listener::onLocationChanged;
            client.updates.put(listener, served);
        } else {
            locationManager.removeUpdates(served);
        }
        // The fused provider merges its sources into one stream, but here each allowed provider
        // gets the listener, so high accuracy delivers GPS and network fixes separately, with no
        // minimum distance.
        for (String provider : providers(request.getPriority())) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, served, Looper.getMainLooper());
            }
        }
    }

    /** High accuracy uses GPS and network, balanced and low power the network, no power only passive fixes. */
    private static String[] providers(int priority) {
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
            case LocationRequest.PRIORITY_NO_POWER:
                return new String[]{LocationManager.PASSIVE_PROVIDER};
            default:
                return new String[]{LocationManager.NETWORK_PROVIDER};
        }
    }
}
