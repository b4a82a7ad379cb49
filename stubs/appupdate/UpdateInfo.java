package appupdate;

import android.app.PendingIntent;

/** Stand-in for Play in-app update's AppUpdateInfo: whether an update is available, and its flow. */
public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    public final int updateAvailability;
    private final PendingIntent updateIntent;

    public UpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    /** The intent that starts the update flow, or null when there is no update to start. */
    public PendingIntent getUpdateIntent(UpdateOptions options) {
        return updateIntent;
    }
}
