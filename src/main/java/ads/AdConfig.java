package ads;

import android.content.Context;

/**
 * Local store of the remote-config ad flags and unit ids, written by SplashFetchListener and
 * read by every screen.
 */
public final class AdConfig {
    public static Boolean fetched = Boolean.FALSE;

    public static String getString(Context context, String key) {
        throw new UnsupportedOperationException("TODO");
    }

    public static boolean getBoolean(Context context, String key) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void putString(Context context, String key, String value) {
        throw new UnsupportedOperationException("TODO");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        throw new UnsupportedOperationException("TODO");
    }
}
