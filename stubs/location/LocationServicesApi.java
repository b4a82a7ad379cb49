package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import services.ApiClientImpl;

/**
 * Stand-in for Play services' location API and its fused location provider (not served here):
 * updates asked for are handed on to Android's LocationManager, from the providers that the
 * request's priority allows, at the request's interval.
 */
public final class LocationServicesApi {
    /** The API a client adds to use location. */
    public static final LocationServicesApi api = new LocationServicesApi();
    /** The fused location provider. */
    public static final LocationServicesApi fusedLocationApi = api;

    private LocationServicesApi() {
    }

    public void requestLocationUpdates(ApiClientImpl client, LocationRequest request, LocationUpdateListener listener) {
        LocationManager locationManager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
        LocationListener served = client.updates.get(listener);
        if (served == null) {
            served = listener::onLocationChanged;
            client.updates.put(listener, served);
        } else {
            locationManager.removeUpdates(served);
        }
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
