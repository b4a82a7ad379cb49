/*
 * Reports whether device location is on by reading the secure location_mode setting. Any nonzero
 * mode counts as on, and a missing setting is printed and counted as off.
 */
package app.listeners;

import android.app.Activity;
import android.provider.Settings;

public final class LocationUtils {
    public static boolean isLocationEnabled(Activity activity) {
        try {
            return Settings.Secure.getInt(activity.getContentResolver(), "location_mode") != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
