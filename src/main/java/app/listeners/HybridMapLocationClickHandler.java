/*
 * Click listener with three actions picked by kind. Kind 0 switches FindAddressActivity's map to
 * hybrid tiles, retitles it and collapses the sliding panel. Kind 1 dismisses a dialog. Any other
 * kind opens LocationDetails from HomeFragment once the permission and location checks pass.
 * Target is typed as View.OnCreateContextMenuListener, which Activity, Dialog and Fragment all
 * implement, so one field can hold each; every branch casts it to the type it expects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.screens.HomeFragment;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.LocationDetails;
import com.google.android.gms.maps.GoogleMap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class HybridMapLocationClickHandler implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public HybridMapLocationClickHandler(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:{
                FindAddressActivity activity = (FindAddressActivity) target;
                activity.titleView.setText("Hybrid Map");
                activity.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            break;
            case 1: {
                // Used by the speech-rate dialog's cancel button in CopyAndRateClickHandler.
                Dialog dialog = (Dialog)target;
                dialog.dismiss();
            }
            break;
            default:{
                HomeFragment fragment = (HomeFragment) target;
                // The checks run in order: permissions first, then location. LocationDetails opens
                // through adLoader.launch only when both pass. Otherwise this click only requests
                // permissions or shows the GPS dialog.
                if (!fragment.hasAllPermissions()) {
                    fragment.requestPermissions();
                } else if (!LocationUtils.isLocationEnabled(fragment.activity)) {
                    fragment.showGpsDialog();
                } else {
                    // make sure activity is still valid
                    if (!LocationUtils.isLocationEnabled(fragment.activity)) {
                        if (!fragment.activity.isFinishing())
                            fragment.showGpsDialog();
                    } else {
                        Intent intent = new Intent(fragment.activity, LocationDetails.class);
                        fragment.adLoader.launch(intent);
                    }
                }
            }
            break;
        }

    }
}
