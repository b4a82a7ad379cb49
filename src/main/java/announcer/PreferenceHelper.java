/*
 * Writes boolean settings into the app's preference file through one shared, lazily opened
 * SharedPreferences.
 */
package announcer;

import android.content.Context;
import android.content.SharedPreferences;

import com.easy.tech.app.find_my_lost_phone.R;

public final class PreferenceHelper {
    public static PreferenceHelper instance = new PreferenceHelper();
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public final void savePreference(String key, Boolean value, Context context) {
        // The file is opened once, from the first caller's context. Later calls reuse it whatever
        // context they pass.
        if (preferences == null) {
            preferences = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        this.editor = preferences.edit();
        this.editor.putBoolean(key, value);
        // Commit writes synchronously before returning.
        this.editor.commit();

    }
}
