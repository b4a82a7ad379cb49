/*
 * Tracks a NetworkState built from ConnectivityManager. getState reads the active network afresh
 * on each call. startTracking registers a callback for all networks, and on a capability change or
 * a lost network it recomputes the whole state and passes it to setState. stopTracking removes
 * that callback, so start and stop must be paired.
 */
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import executor.TaskExecutor;

import network.NetworkState;

/**
 * Tracks the active network: connected, validated (API 23+), metered and roaming.
 */
public class NetworkStateTracker extends ConstraintTracker<NetworkState> {
    private final ConnectivityManager connectivityManager;

    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // The capabilities passed in are not used; the state is rebuilt from the active
            // network, which may be a different network from the one that changed.
            setState(getState());
        }

        @Override
        public void onLost(Network network) {
            setState(getState());
        }
    };

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnected();
        boolean isValidated = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActiveNetwork can be null; then the capabilities are null and validated stays
            // false.
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            isValidated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Metered is asked of the manager directly, while roaming comes from the NetworkInfo and
        // is false with no active network.
        return new NetworkState(isConnected, isValidated, connectivityManager.isActiveNetworkMetered(), info != null && info.isRoaming());
    }

    @Override
    public void startTracking() {
        // A default NetworkRequest is not limited to one transport, so changes on any matching
        // network trigger a recompute.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    @Override
    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
