/*
 * Click listener with four actions picked by kind. Kind 0 switches FindAddressActivity's map to
 * terrain tiles. Kind 1 dismisses a dialog. Kind 2 opens Save_Location_Option_Activity from
 * HomeFragment once the permission and location checks pass. Any other kind backs out of
 * PlaceActivity. The target field is a View.OnCreateContextMenuListener, a type Activity, Dialog
 * and Fragment share, so each branch casts it to the type that kind needs.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.screens.HomeFragment;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;
import com.easy.tech.app.find_my_lost_phone.codes.PlaceActivity;
import com.google.android.gms.maps.GoogleMap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class TerrainMapSaveLocationClickHandler implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public TerrainMapSaveLocationClickHandler(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FindAddressActivity activity = (FindAddressActivity) target;
                activity.titleView.setText("Terrain Map");
                activity.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            break;
            case 1:{
                // Used by the pitch dialog's cancel button in MapTypePitchClickHandler.
                Dialog dialog = (Dialog)target;
                dialog.dismiss();
            }
            break;
            case 2:{
                // save location button clicked
                HomeFragment fragment = (HomeFragment) target;
                // Missing permissions come first: the request is made and nothing else happens on
                // this click. If location is off, the GPS dialog is shown instead.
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
                        Intent intent = new Intent(fragment.activity, Save_Location_Option_Activity.class);
                        // Launched through the fragment's adLoader.launch, the same path the
                        // LocationDetails button uses.
                        fragment.adLoader.launch(intent);
                    }
                }
            }
            break;
            default:{
                PlaceActivity activity=(PlaceActivity)target;
                // Kind 3 and any other unmatched value land here.
                activity.onBackPressed();
            }
            break;
        }
    }
}
