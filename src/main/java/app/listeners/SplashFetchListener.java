/*
 * Runs when the splash screen's remote config fetch completes. On success it copies the remote
 * values into local storage: the app-open unit id goes to AppOpenManager, the ad counts go to
 * their own preference files, and the flags and unit ids go through AdConfig under local keys. It
 * then marks the config as fetched and starts the app-open manager half a second later. On failure
 * it only shows a short toast, so no value changes and fetched is not set here.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.easy.tech.app.find_my_lost_phone.Activity.SplashActivity;
import com.easy.tech.app.find_my_lost_phone.Utils.AppOpenManager;

import ads.AdConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SplashFetchListener implements OnCompleteListener {
    public final SplashActivity activity;

    public SplashFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        SplashActivity activity = this.activity;
        if (task.isSuccessful()) {
            // appOpenId is static and is set here, before AppOpenStarter builds the manager below.
            AppOpenManager.appOpenId = activity.remoteConfig.getString("app_open");
            // getLong is narrowed to int, so a remote value outside the int range wraps. Count is
            // the ad interval that MainClickListener reads, with 2 as its fallback when nothing
            // was saved.
            int count = (int) activity.remoteConfig.getLong("count");
            Log.d("Utils", "Saving:Count:" + count);
            SharedPreferences.Editor editor = activity.getSharedPreferences("Count", 0).edit();
            editor.putInt("Count", count);
            // commit writes synchronously, so both counts are on disk before the app-open step
            // runs.
            editor.commit();
            int defaultCount = (int) activity.remoteConfig.getLong("default_count");
            SharedPreferences.Editor defaultEditor = activity.getSharedPreferences("Default", 0).edit();
            defaultEditor.putInt("Default", defaultCount);
            defaultEditor.commit();
            // Flags keep the same key locally as remotely. Several unit ids are renamed, such as
            // remote fb_interstitial staying fb_interstitial while f_interstitial becomes
            // first_a_interstitial.
            AdConfig.putBoolean(activity, "show", activity.remoteConfig.getBoolean("show"));
            AdConfig.putBoolean(activity, "first_show", activity.remoteConfig.getBoolean("first_show"));
            AdConfig.putBoolean(activity, "app_open_show", activity.remoteConfig.getBoolean("app_open_show"));
            AdConfig.putBoolean(activity, "fb", activity.remoteConfig.getBoolean("fb"));
            AdConfig.putBoolean(activity, "home_show", activity.remoteConfig.getBoolean("home_show"));
            AdConfig.putString(activity, "fb_interstitial", activity.remoteConfig.getString("fb_interstitial"));
            AdConfig.putString(activity, "fb_native", activity.remoteConfig.getString("fb_native"));
            AdConfig.putString(activity, "fb_banner", activity.remoteConfig.getString("fb_banner"));
            AdConfig.putString(activity, "fb_interstitial1", activity.remoteConfig.getString("fb_interstitial1"));
            AdConfig.putString(activity, "fb_native1", activity.remoteConfig.getString("fb_native1"));
            AdConfig.putString(activity, "fb_banner1", activity.remoteConfig.getString("fb_banner1"));
            AdConfig.putString(activity, "fb_interstitial2", activity.remoteConfig.getString("fb_interstitial2"));
            AdConfig.putString(activity, "fb_native2", activity.remoteConfig.getString("fb_native2"));
            AdConfig.putString(activity, "fb_banner2", activity.remoteConfig.getString("fb_banner2"));
            // The f_ ids map to the first_a_, second_a_ and third_a_ keys by suffix: no suffix,
            // then 1, then 2.
            AdConfig.putString(activity, "first_a_interstitial", activity.remoteConfig.getString("f_interstitial"));
            AdConfig.putString(activity, "first_a_native", activity.remoteConfig.getString("f_native"));
            AdConfig.putString(activity, "first_a_banner", activity.remoteConfig.getString("f_banner"));
            AdConfig.putString(activity, "second_a_interstitial", activity.remoteConfig.getString("f_interstitial1"));
            AdConfig.putString(activity, "second_a_native", activity.remoteConfig.getString("f_native1"));
            AdConfig.putString(activity, "second_a_banner", activity.remoteConfig.getString("f_banner1"));
            AdConfig.putString(activity, "third_a_interstitial", activity.remoteConfig.getString("f_interstitial2"));
            AdConfig.putString(activity, "third_a_native", activity.remoteConfig.getString("f_native2"));
            AdConfig.putString(activity, "third_a_banner", activity.remoteConfig.getString("f_banner2"));
            // The ids with no prefix map the same way to the first_, second_ and third_ keys.
            AdConfig.putString(activity, "first_interstitial", activity.remoteConfig.getString("interstitial"));
            AdConfig.putString(activity, "first_native", activity.remoteConfig.getString("native"));
            AdConfig.putString(activity, "first_banner", activity.remoteConfig.getString("banner"));
            AdConfig.putString(activity, "second_interstitial", activity.remoteConfig.getString("interstitial1"));
            AdConfig.putString(activity, "second_native", activity.remoteConfig.getString("native1"));
            AdConfig.putString(activity, "second_banner", activity.remoteConfig.getString("banner1"));
            AdConfig.putString(activity, "third_interstitial", activity.remoteConfig.getString("interstitial2"));
            AdConfig.putString(activity, "third_native", activity.remoteConfig.getString("native2"));
            AdConfig.putString(activity, "third_banner", activity.remoteConfig.getString("banner2"));
            // fetched is set only after every value is saved, so code that checks it finds the
            // full set.
            AdConfig.fetched = Boolean.TRUE;
            // The Handler is bound to the calling thread's looper and runs AppOpenStarter on it
            // after 500 ms.
            new Handler().postDelayed(new AppOpenStarter(activity), 500L);
        } else {
            Toast.makeText(activity, "Fetch failed", Toast.LENGTH_SHORT).show();
        }
    }
}
