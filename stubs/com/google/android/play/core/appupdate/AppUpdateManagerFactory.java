package com.google.android.play.core.appupdate;

import android.content.Context;

/** Stand-in for Play in-app update's AppUpdateManagerFactory: makes the app's AppUpdateManager. */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        return new AppUpdateManager(applicationContext == null ? context : applicationContext);
    }
}
