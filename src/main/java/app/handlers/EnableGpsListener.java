/*
 * Dialog button handler that sends the user to the system location settings screen.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.easy.tech.app.find_my_lost_phone.LocationDetails;

/**
 * The GPS dialog's Enable button: opens the location settings. LocationDetails binds its views on
 * the resume after GPS is turned on there.
 */
public final class EnableGpsListener implements DialogInterface.OnClickListener {
    public final LocationDetails activity;

    public EnableGpsListener(LocationDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The intent is started from the activity, so no new-task flag is needed. The dialog is
        // not closed in this method.
        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
