package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult (not served here): why a client could not connect,
 * as a GooglePlayServicesUtilLight status.
 */
public final class ConnectionResult {
    /** The services are present and recent enough. */
    public static final int SUCCESS = 0;
    /** The services are older than the version asked for. */
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    /** The services are being updated. */
    public static final int SERVICE_UPDATING = 18;

    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
