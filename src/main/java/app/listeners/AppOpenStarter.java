/*
 * Runnable that creates an AppOpenManager for the splash activity with its appOpenCallback;
 * SplashFetchListener posts it half a second after a successful fetch.
 */
package app.listeners;

import com.easy.tech.app.find_my_lost_phone.Activity.SplashActivity;
import com.easy.tech.app.find_my_lost_phone.Utils.AppOpenManager;

public final class AppOpenStarter implements Runnable {
    public final SplashActivity activity;

    public AppOpenStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        new AppOpenManager(activity, activity.appOpenCallback);
    }
}
