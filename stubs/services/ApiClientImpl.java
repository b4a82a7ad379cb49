package services;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import api.ApiClient;

import fused.RemoveUpdatesCall;

import location.LocationServicesApi;
import location.LocationUpdateListener;

import playservices.ConnectionFailure;
import playservices.PlayServicesUtil;
import playservices.PlayServicesVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' API client implementation (not served here): connecting checks that
 * the services are available and tells the listeners; the location updates asked for through it
 * are handed on to Android's LocationManager and dropped when it disconnects.
 */
public final class ApiClientImpl extends ApiClient {
    public final Context context;
    public final List<LocationServicesApi> apis;
    public final List<ConnectionCallbacks> connectedListeners;
    public final List<ConnectionFailedListener> failedListeners;
    /** The LocationManager listener that serves each listener asking for updates. */
    public final Map<LocationUpdateListener, LocationListener> updates = new HashMap<>();
    private boolean connected;

    public ApiClientImpl(Context context, List<LocationServicesApi> apis,
            List<ConnectionCallbacks> connectedListeners, List<ConnectionFailedListener> failedListeners) {
        this.context = context;
        this.apis = apis;
        this.connectedListeners = connectedListeners;
        this.failedListeners = failedListeners;
    }

    @Override
    public void connect() {
        if (connected) {
            return;
        }
        int status = PlayServicesUtil.checkAvailability(context, PlayServicesVersion.versionCode);
        if (status != 0) {
            for (ConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(new ConnectionFailure(status));
            }
            return;
        }
        connected = true;
        for (ConnectionCallbacks listener : new ArrayList<>(connectedListeners)) {
            listener.onConnected(null);
        }
    }

    @Override
    public void disconnect() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (LocationListener listener : updates.values()) {
            locationManager.removeUpdates(listener);
        }
        updates.clear();
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public void execute(RemoveUpdatesCall call) {
        call.run();
    }
}
