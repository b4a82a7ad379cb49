/*
 * Wraps one private SharedPreferences file named "AdConfig" in static get and put calls for
 * strings and booleans. The ad code elsewhere then reads flags such as "fb" and the unit ids by
 * key alone.
 */
package ads;

import android.content.Context;

/**
 * Local store of the remote-config ad flags and unit ids, written by SplashFetchListener and
 * read by every screen.
 */
public final class AdConfig {
    public static Boolean fetched = Boolean.FALSE;

    // Missing keys read as "" and false, so every screen works before the first fetch.
    public static String getString(Context context, String key) {
        return context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * commit() writes to disk before it returns and blocks the calling thread while it does; its
     * success flag is dropped.
     */
    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
