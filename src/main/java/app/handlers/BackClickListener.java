/*
 * View click handler that sends the LocationDetails header's back button through the activity's
 * onBackPressed.
 */
package app.handlers;

import android.view.View;

import com.easy.tech.app.find_my_lost_phone.LocationDetails;

/**
 * The header's back button of LocationDetails.
 */
public final class BackClickListener implements View.OnClickListener {
    public final LocationDetails activity;
    public final int kind;

    public BackClickListener(LocationDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Takes the same path as the system back key, so any override in LocationDetails applies
        // here too.
        this.activity.onBackPressed();
    }
}
