package playservices;

import android.content.Context;

/**
 * Stand-in for Play services' availability check (not served here): the services are this
 * stand-in, present at PlayServicesVersion.versionCode.
 */
public final class PlayServicesUtil {
    /** The services are present and recent enough. */
    public static final int SUCCESS = 0;
    /** The services are older than the version asked for. */
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    /** The services are being updated. */
    public static final int SERVICE_UPDATING = 18;

    private PlayServicesUtil() {
    }

    public static int checkAvailability(Context context, int minVersion) {
        return PlayServicesVersion.versionCode >= minVersion ? SUCCESS : SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /** Whether the status says the services are being updated; this stand-in is never updated. */
    public static boolean isUpdating(Context context, int status) {
        return status == SERVICE_UPDATING;
    }
}
