package playservices;

/**
 * Stand-in for Play services' version constant (not served here): the version of the services
 * this stand-in provides, which is the version the app asks for.
 */
public final class PlayServicesVersion {
    public static final int versionCode = 12451000;

    private PlayServicesVersion() {
    }
}
