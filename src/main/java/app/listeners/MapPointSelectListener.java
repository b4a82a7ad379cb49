/*
 * Map-click listener for FindAddressActivity. Each tap shows the address for the tapped
 * coordinates, moves the camera there and leaves one marker on that point.
 */
package app.listeners;

import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MapPointSelectListener implements GoogleMap.OnMapClickListener {
    public final FindAddressActivity activity;

    public MapPointSelectListener(FindAddressActivity context) {
        this.activity = context;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // The raw latitude and longitude of the tap go to the activity before the map is touched.
        activity.showAddress(latLng.latitude, latLng.longitude);
        // Move to the chosen point at the current zoom and mark it
        CameraPosition position = activity.map.getCameraPosition();
        activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, position.zoom));
        // clear removes every marker and shape, so earlier taps leave no marker behind. It runs
        // before addMarker so that the new marker stays.
        activity.map.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        activity.map.addMarker(markerOptions);
    }
}
