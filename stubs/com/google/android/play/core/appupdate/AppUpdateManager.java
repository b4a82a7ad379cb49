package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for Play in-app update's AppUpdateManager (not served here): the store
 * answers "no update available" unless a test sets another answer with setUpdateAvailability.
 * The update flow opens the app's store page for result 123.
 */
public final class AppUpdateManager {
    public static final int UPDATE_REQUEST_CODE = 123;

    private final Context context;
    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    /** For tests only: the availability the store reports from now on. */
    public void setUpdateAvailability(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        PendingIntent updateIntent = null;
        if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                || updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            updateIntent = PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
        }
        return Tasks.forResult(new AppUpdateInfo(updateAvailability, updateIntent));
    }

    public void startUpdateFlow(AppUpdateInfo info, Activity activity) throws IntentSender.SendIntentException {
        PendingIntent updateIntent = info.getUpdateIntent(AppUpdateOptions.create());
        if (updateIntent != null) {
            // Only the store page opens, for result UPDATE_REQUEST_CODE; no download or install
            // follows, unlike Play's update flow.
            activity.startIntentSenderForResult(updateIntent.getIntentSender(), UPDATE_REQUEST_CODE, null, 0, 0, 0);
        }
    }
}
