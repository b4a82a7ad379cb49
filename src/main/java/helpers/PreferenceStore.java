/*
 * Wraps the default SharedPreferences for boolean and int values and defines fixed ARGB colour
 * constants for the flash, vibration and sound cards. Reads go through getBoolean, writes through
 * putBoolean and putInt, and each write is its own edit that calls apply.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences: the alert switches' booleans and the card and text
 * colours that go with each switch state.
 */
public final class PreferenceStore {
    // Card backgrounds and text colours stored with each switch state (on: green card, white
    // text; off: grey card, black text).
    public static final int flashCardOn = 0xFF5CAF80;
    public static final int flashCardOff = 0xFFE8EBF0;
    public static final int flashTextOn = 0xFFFFFFFF;
    public static final int flashTextOff = 0xFF000000;
    public static final int vibrationCardOn = 0xFF5CAF80;
    public static final int vibrationCardOff = 0xFFE8EBF0;
    public static final int vibrationTextOn = 0xFFFFFFFF;
    public static final int vibrationTextOff = 0xFF000000;
    public static final int soundCardOn = 0xFF5CAF80;
    public static final int soundCardOff = 0xFFE8EBF0;
    public static final int soundTextOn = 0xFFFFFFFF;
    public static final int soundTextOff = 0xFF000000;
    public static final int soundExtraTextOn = 0xFFFFFFFF;
    public static final int soundExtraTextOff = 0xFF000000;

    public final Context context;
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.context = context;
        // The default preferences file is shared app-wide, so other code that writes the same keys
        // there changes what this class reads.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // A key that was never written returns defaultValue.
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The value comes first and the key second, as the callers write it. */
    public void putInt(int value, String key) {
        // The int goes under key, so swapping the two arguments at a call site would not compile,
        // since the types differ.
        preferences.edit().putInt(key, value).apply();
    }
}
