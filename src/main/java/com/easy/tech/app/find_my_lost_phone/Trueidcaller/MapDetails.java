/*
 * Reads a latitude and longitude from the starting intent. It then waits for the map fragment's
 * asynchronous callback to place a marker there, centre the camera, and turn the point into an
 * address in the sliding panel. Map taps go to RemoteConfigCallback and the hybrid button to
 * MainClickListener, each given this activity. The fields carry the map, the geocoder and the
 * position from onCreate to onMapReady.
 */
package com.easy.tech.app.find_my_lost_phone.Trueidcaller;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.listeners.MainClickListener;
import app.listeners.RemoteConfigCallback;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Shows the position that LocationDetails passed with its marker on a map, and its address in a
 * sliding panel. A tap on the map (RemoteConfigCallback) marks and looks up the tapped point; the
 * hybrid button is MainClickListener kind 1.
 */
public class MapDetails extends AppCompatActivity implements OnMapReadyCallback {
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    public GoogleMap map;
    public Geocoder geocoder;
    public List<Address> addresses;
    public LatLng lastLatLng;
    public int clickCount;
    public TextView mapTypeText;
    public TextView addressText;
    public SlidingUpPanelLayout slidingPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_details);

        geocoder = new Geocoder(this, Locale.getDefault());
        mapTypeText = (TextView) findViewById(R.id.map_type_text);
        addressText = (TextView) findViewById(R.id.map_address_text);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.map_sliding_layout);
        findViewById(R.id.map_hybrid).setOnClickListener(new MainClickListener(this, 1));

        // Both extras must be present. If either is missing, lastLatLng stays null and the map
        // opens with no marker and no address.
        if (getIntent().hasExtra(EXTRA_LATITUDE) && getIntent().hasExtra(EXTRA_LONGITUDE)) {
            lastLatLng = new LatLng(getIntent().getDoubleExtra(EXTRA_LATITUDE, 0),
                    getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.details_map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs after onCreate, once the map is ready, so lastLatLng is already either set or null.
        map = googleMap;
        map.setOnMapClickListener(new RemoteConfigCallback(this));
        if (lastLatLng != null) {
            map.addMarker(new MarkerOptions().position(lastLatLng));
            // Zoom 15 frames a few streets around the marker.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15f));
            try {
                // At most one result is requested, since only the first is shown. A failed lookup
                // is logged and the panel keeps its earlier text.
                addresses = geocoder.getFromLocation(lastLatLng.latitude, lastLatLng.longitude, 1);
                displayAddress(addresses);
            } catch (IOException e) {
                Log.e("MapDetails", "Impossible to connect to Geocoder", e);
            }
        }
    }

    /**
     * Shows the first address's first line; with none the earlier text stays.
     */
    public void displayAddress(List<Address> addresses) {
        // An empty list is a valid answer for a point with no known address, and it leaves the
        // text as it was.
        if (addresses != null && !addresses.isEmpty()) {
            addressText.setText(addresses.get(0).getAddressLine(0));
        }
    }
}
