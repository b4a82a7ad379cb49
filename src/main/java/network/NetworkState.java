/*
 * Immutable snapshot of four network flags, with value equality.
 */
package network;

/**
 * The active network as the network tracker reads it. Equal states are not reported twice.
 */
public class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isRoaming = isRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        // Two states are equal exactly when all four flags match.
        return isConnected == other.isConnected && isValidated == other.isValidated
                && isMetered == other.isMetered && isRoaming == other.isRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag adds a distinct bit, so the 16 combinations hash to 0 through 15 with no
        // collisions. For example, connected and metered gives 1 + 4 = 5.
        return (isConnected ? 1 : 0) + (isValidated ? 2 : 0) + (isMetered ? 4 : 0) + (isRoaming ? 8 : 0);
    }

}
