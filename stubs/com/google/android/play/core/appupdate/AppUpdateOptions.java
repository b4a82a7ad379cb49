package com.google.android.play.core.appupdate;

/** Stand-in for Play in-app update's AppUpdateOptions: the default (immediate) update. */
public final class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    public static AppUpdateOptions create() {
        return new AppUpdateOptions();
    }
}
