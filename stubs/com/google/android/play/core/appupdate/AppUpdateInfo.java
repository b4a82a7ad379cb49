package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/** Stand-in for Play in-app update's AppUpdateInfo: whether an update is available, and its flow. */
public final class AppUpdateInfo {
    public final int updateAvailability;
    private final PendingIntent updateIntent;

    public AppUpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when there is no update to start. */
    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        // The options are ignored, so one intent serves every update type.
        return updateIntent;
    }
}
