/*
 * Reads a one-time last known location at construction from the system location manager and keeps
 * it in the public lastLocation field, along with flags for which providers are on. The
 * constructor prefers the network provider and consults GPS only when the network path gave no
 * fix. It registers itself as a listener before reading each cached fix, then removes itself at
 * the end. The listener callbacks are empty, so no later fixes are recorded, and binding returns
 * no binder.
 */
package com.easy.tech.app.find_my_lost_phone.NearBy;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class GPSTrackerService extends Service implements LocationListener {

    /**
     * True when either the GPS or the network provider is enabled; stays false if reading the
     * providers throws.
     */
    public boolean providerAvailable = false;
    public boolean gpsEnabled = false;
    public LocationManager locationManager;
    public Location lastLocation;

    /**
     * Takes an Activity to reach the location system service and to check permissions; any
     * exception is printed and leaves the fields as they were set up to that point.
     */
    public GPSTrackerService(Activity context) {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean netEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || netEnabled) {
                providerAvailable = true;
                if (netEnabled) {
                    // Without fine or coarse location permission the constructor returns here,
                    // leaving lastLocation null and registering no listener, so the removal below
                    // is not reached.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Network updates are requested with zero minimum time and distance, and then
                    // the cached network fix is read.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, (float) 0.0, this);
                    Log.d("Network", "Network");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            lastLocation.getLatitude();
                            lastLocation.getLongitude();
                        }
                    }
                }
                // GPS is asked only when the network path left lastLocation null, e.g. network off
                // or no cached network fix; updates at 60000 ms or 10 m are requested but removed
                // again at the end.
                if (gpsEnabled && lastLocation == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, (float) 10.0, this);
                    Log.d("GPS Enabled", "GPS Enabled");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            lastLocation.getLatitude();
                            lastLocation.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the last known fixes read above are kept, so the listener is removed again.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

}
