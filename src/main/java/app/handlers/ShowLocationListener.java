/*
 * Click handler that builds a MapDetails intent carrying the activity's current coordinates. It
 * hands the intent to the activity's adHelper.launch rather than starting it directly.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.LocationDetails;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.MapDetails;

/**
 * The "show" card of LocationDetails: opens MapDetails at the latest fix, through the interstitial
 * that LocationDetails loaded. Before the first fix MapDetails opens with no position.
 */
public final class ShowLocationListener implements View.OnClickListener {
    public final LocationDetails activity;
    public final int kind;

    public ShowLocationListener(LocationDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, MapDetails.class);
        // Without a current location no extras are added, so MapDetails receives neither
        // coordinate.
        if (this.activity.currentLocation != null) {
            intent.putExtra(MapDetails.EXTRA_LATITUDE, this.activity.currentLocation.getLatitude());
            intent.putExtra(MapDetails.EXTRA_LONGITUDE, this.activity.currentLocation.getLongitude());
        }
        // Opening is left to launch, so the timing and any ad depend on its logic.
        this.activity.adHelper.launch(intent);
    }
}
