/*
 * Dialog button listener for FindAddressActivity that opens the system location source settings
 * screen, whichever button fired it. It does not dismiss the dialog itself.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    public final FindAddressActivity activity;

    public LocationSettingsListener(FindAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
