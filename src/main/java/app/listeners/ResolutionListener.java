package app.listeners;

import android.content.IntentSender;

import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Starts the flow for a new update only when an update intent exists for default options. An
 * update already in progress is always resumed. SendIntentException is printed and ignored.
 */
public final class ResolutionListener implements OnSuccessListener {
    public final StartActivity activity;

    public ResolutionListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        StartActivity activity = this.activity;
        UpdateInfo info = (UpdateInfo) obj;
        // 2: update available and allowed, 3: update already in progress
        if (info.updateAvailability == 2 && info.getUpdateIntent(UpdateOptions.create()) != null
                || info.updateAvailability == 3) {
            try {
                activity.appUpdateManager.startUpdateFlow(info, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
