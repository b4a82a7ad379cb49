package playservices;

/**
 * Stand-in for Play services' connection result (not served here): why a client could not
 * connect, as a PlayServicesUtil status.
 */
public final class ConnectionFailure {
    public final int errorCode;

    public ConnectionFailure(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionFailure{errorCode=" + errorCode + "}";
    }
}
