package api;

import android.content.Context;
import android.os.Bundle;

import location.LocationServicesApi;

import playservices.ConnectionFailure;

import services.ApiClientImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' API client (not served here): a client that connects to the APIs
 * added to it and tells its listeners when it is connected.
 */
public abstract class ApiClient {

    /** Told when the client has connected. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    /** Told when the client could not connect. */
    public interface ConnectionFailedListener {
        void onConnectionFailed(ConnectionFailure result);
    }

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public static final class Builder {
        public final Context context;
        public final List<LocationServicesApi> apis = new ArrayList<>();
        public final List<ConnectionCallbacks> connectedListeners = new ArrayList<>();
        public final List<ConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(LocationServicesApi api) {
            apis.add(api);
            return this;
        }

        public ApiClientImpl build() {
            return new ApiClientImpl(context, apis, connectedListeners, failedListeners);
        }
    }
}
