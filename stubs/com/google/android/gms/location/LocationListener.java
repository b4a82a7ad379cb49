package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Play services' fused-location listener (not served here): told each new fix.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
