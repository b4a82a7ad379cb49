/*
 * Handles taps for two screens, chosen by the mode given to the constructor. Mode 0 treats target
 * as a HomeFragment and opens the address finder once location permission and location services
 * are in place. Any other mode treats target as a PostOfficeActivity and goes back. The target is
 * cast on each click, so mode and target type must agree or the cast throws ClassCastException.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.codes.PostOfficeActivity;

import app.listeners.LocationUtils;

public final class AddressOrBackClickListener implements View.OnClickListener {
    // 0: address finder on the home screen; any other value: back navigation in PostOfficeActivity
    public final int mode;
    /**
     * The screen the click acts on. Its type must match mode, because onClick casts it without a
     * check.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final ComponentActivity activity;
                activity = (PostOfficeActivity) this.target;
                final int defaultIndex = PostOfficeActivity.defaultIndex;
                // Other modes go back the same way as the system back button.
                activity.onBackPressed();
                return;
            }
            case 0: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                int fineLocation = ContextCompat.checkSelfPermission(homeFragment.activity, "android.permission.ACCESS_FINE_LOCATION");
                int coarseLocation = ContextCompat.checkSelfPermission(homeFragment.activity, "android.permission.ACCESS_COARSE_LOCATION");
                // ContextCompat returns 0 for a granted permission, so both fine and coarse
                // location must be held to go on.
                boolean granted = fineLocation == 0 && coarseLocation == 0;
                if (!granted) {
                    // Asks for both permissions with request code 200 and does nothing more on
                    // this tap, so the user must tap again after granting.
                    ActivityCompat.requestPermissions(homeFragment.activity, new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, 200);
                }
                else if (!LocationUtils.isLocationEnabled(homeFragment.activity)) {
                    // Permission is held but location is off: the dialog offers the system
                    // location settings.
                    homeFragment.showGpsDialog();
                }
                else if (LocationUtils.isLocationEnabled(homeFragment.activity)) {
                    // Starts the address finder through the fragment's AdManager rather than with
                    // a plain startActivity.
                    homeFragment.adLoader.launch(new Intent(homeFragment.activity, FindAddressActivity.class));
                }
                else {
                    if (!homeFragment.activity.isFinishing()) {
                        homeFragment.showGpsDialog();
                    }
                }
                return;
            }
        }
    }

    public AddressOrBackClickListener(int n, Object o) {
        this.mode = n;
        this.target = o;
    }
}
