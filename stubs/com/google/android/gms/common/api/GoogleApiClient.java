package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.location.RemoveUpdatesCall;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' GoogleApiClient (not served here): connecting checks that the
 * services are available and tells the listeners; the location updates asked for through it are
 * handed on to Android's LocationManager and dropped when it disconnects.
 */
public class GoogleApiClient {

    /** Told when the client has connected. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    /** Told when the client could not connect. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public final Context context;
    public final List<Api> apis;
    public final List<ConnectionCallbacks> connectedListeners;
    public final List<OnConnectionFailedListener> failedListeners;
    /** The LocationManager listener that serves each listener asking for updates. */
    public final Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();
    private boolean connected;

    GoogleApiClient(Builder builder) {
        this.context = builder.context;
        this.apis = builder.apis;
        this.connectedListeners = builder.connectedListeners;
        this.failedListeners = builder.failedListeners;
    }

    /**
     * The real client connects in the background, but this one calls the listeners before it
     * returns; the copied lists let a listener add or remove listeners meanwhile.
     */
    public void connect() {
        if (connected) {
            return;
        }
        int status = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context,
                GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (status != ConnectionResult.SUCCESS) {
            for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(new ConnectionResult(status));
            }
            return;
        }
        connected = true;
        for (ConnectionCallbacks listener : new ArrayList<>(connectedListeners)) {
            listener.onConnected(null);
        }
    }

    public void disconnect() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (android.location.LocationListener listener : updates.values()) {
            locationManager.removeUpdates(listener);
        }
        updates.clear();
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void execute(RemoveUpdatesCall call) {
        call.run();
    }

    public static final class Builder {
        public final Context context;
        public final List<Api> apis = new ArrayList<>();
        /**
         * The real Builder fills these through addConnectionCallbacks and
         * addOnConnectionFailedListener; here callers add to the public lists directly.
         */
        public final List<ConnectionCallbacks> connectedListeners = new ArrayList<>();
        public final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
