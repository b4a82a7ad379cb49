/*
 * Success listener for the app update check on StartActivity. It starts the update flow when an
 * update is available and has an intent for default options, or when a developer-triggered update
 * is already running. In any other state nothing happens.
 */
package app.listeners;

import android.content.IntentSender;

import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class ResolutionListener implements OnSuccessListener<AppUpdateInfo> {
    public final StartActivity activity;

    public ResolutionListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        StartActivity activity = this.activity;
        // && binds tighter than ||, so the test reads (available and has an intent) or in
        // progress. For example, an available update with no intent for default options is
        // skipped.
        if (info.updateAvailability == UpdateAvailability.UPDATE_AVAILABLE
                && info.getUpdateIntent(AppUpdateOptions.create()) != null
                || info.updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.appUpdateManager.startUpdateFlow(info, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
