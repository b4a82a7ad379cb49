/*
 * Lets the user pin a location on a map and save it, with a date note, into the SaveLocation
 * table. onCreate inflates the layout, fills the date text, wires the map-type options and the
 * save button, and asks for the map asynchronously. onMapReady then checks fine location
 * permission, fetches the fused provider's last location, reverse-geocodes it into the address
 * text and drops a pin. A place chosen through autocomplete, delivered to onActivityResult,
 * replaces the coordinates and pin instead. lat1, lang1, marker and the address text are the
 * shared state that the save button reads.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easy.tech.app.find_my_lost_phone.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import database.DatabaseHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AddParkingMap extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Shows the geocoded or picked address; its text becomes the name of the saved row.
     */
    public TextView addressTxt;
    /**
     * Both start at 0.0 and keep it until a fix or a picked place arrives; saving before then
     * stores nothing.
     */
    public Double lat1 = 0.0, lang1 = 0.0;
    /**
     * city and country come from the first geocoder result and are used only to build address when
     * that result has no address line.
     */
    public String city;
    public String country;
    public String address = "";
    public TextView date_txt, counterText;
    /**
     * Time at creation, formatted into the date note.
     */
    public Calendar mCurrentDate;
    /**
     * Set by onMapReady; the map-type handlers check it for null before use.
     */
    public GoogleMap googleMap;

    public SupportMapFragment mapFragment;
    public View mapView;

    public CardView saveParking_btn;
    /**
     * Its writable database is opened on each save for the insert.
     */
    public DatabaseHelper myDB;

    public LinearLayout rel_normal, rel_satellite, rel_terrain, rel_hybrid;
    public SlidingUpPanelLayout mLayout;

    /**
     * Runs when the map fragment has its map, and again from onRequestPermissionsResult after a
     * grant. With fine location granted it turns on the my-location layer and reads the fused
     * provider's last known location; otherwise it requests the permission and places nothing yet.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
        googleMap.setMyLocationEnabled(true);

        // Request the last known location from the fused location provider
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this);
        // getLastLocation returns the cached fused location, which may be null.
        Task<Location> lastLocationTask = locationClient.getLastLocation();
        OnSuccessListener<Location> successListener = new OnSuccessListener<Location>() {
            @Override
            public final void onSuccess(Location location) {
                // A null location, or one with latitude or longitude exactly 0.0, is ignored,
                // leaving lat1, lang1 and the pin unchanged; e.g. 0.0, 31.2 is dropped.
                if (location != null && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    lat1 = location.getLatitude();
                    lang1 = location.getLongitude();

                    Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        // Asks for at most one address; an IOException is printed, and the map
                        // still moves and the pin is still placed.
                        addresses = geocoder.getFromLocation(lat1, lang1, 1);
                        if (addresses != null && addresses.size() > 0) {
                            city = addresses.get(0).getLocality();
                            country = addresses.get(0).getCountryName();
                            address = addresses.get(0).getAddressLine(0);
                            // The address line already names the locality and country; they stand
                            // in only when there is no address line.
                            if (address == null) {
                                address = (city != null ? city + ", " : "") + (country != null ? country : "");
                            }
                            addressTxt.setText(address);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Zoom buttons are shown, while the built-in my-location button is hidden.
                    UiSettings uiSettings = googleMap.getUiSettings();
                    uiSettings.setZoomControlsEnabled(true);
                    googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    LatLng latLng = new LatLng(lat1, lang1);
                    // Targets the point at zoom 18, tilted 70 degrees and turned to bearing 110.
                    CameraPosition cameraPosition = new CameraPosition(latLng, 18f, 70f, 110f);

                    GoogleMap currentMap = googleMap;
                    LatLng target = new LatLng(lat1, lang1);
                    // The camera first jumps to the point, then animates from there into the
                    // tilted close view.
                    CameraUpdate moveUpdate = CameraUpdateFactory.newLatLng(target);
                    currentMap.moveCamera(moveUpdate);

                    GoogleMap animatedMap = googleMap;
                    CameraUpdate positionUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                    animatedMap.animateCamera(positionUpdate);

                    // The field holds only the newest pin; any earlier marker is removed before
                    // being replaced.
                    if (marker != null) {
                        marker.remove();
                    }

                    MarkerOptions markerOptions = new MarkerOptions();
                    // The pin uses the location itself, which equals lat1, lang1 set above.
                    markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin));
                    // marker keeps this pin so that a later fix or a picked place can remove it.
                    marker = googleMap.addMarker(markerOptions);

                }

            }
        };
        // Tie the callback to the activity lifecycle so it is dropped on stop
        lastLocationTask.addOnSuccessListener(this, successListener);
    }
    else
    {
        // Request code 1 is also the autocomplete code; permission results arrive through a
        // separate callback, onRequestPermissionsResult, not onActivityResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION} , 1);

    }
    }



    public Marker marker;
/**
 * Builds the screen and wires the handlers; the map is requested last, and onMapReady arrives
 * asynchronously.
 */
@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_parking_map);

    myDB = new DatabaseHelper(AddParkingMap.this);
    addressTxt = findViewById(R.id.addressTxt);
    date_txt = findViewById(R.id.date_txt);
    counterText = findViewById(R.id.counter_text);
    // The title starts as Save Location and later shows the chosen map type.
    counterText.setText("Save Location");

    findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
    mLayout = findViewById(R.id.sliding_layout);
    PanelSlideLogger panelListener = new PanelSlideLogger();
    mLayout.addPanelSlideListener(panelListener);
    // Tapping the faded area outside the panel collapses it.
    mLayout.setFadeOnClickListener(view -> mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED));

    rel_normal = findViewById(R.id.rel_normal);
    rel_satellite = findViewById(R.id.rel_satellite);
    rel_terrain = findViewById(R.id.rel_terrain);
    rel_hybrid = findViewById(R.id.rel_hybrid);

    saveParking_btn = findViewById(R.id.saveparking_btn);

    // The note is the weekday name, a space, then day-month-year with an abbreviated month, both
    // formatted in the default locale.
    mCurrentDate = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    String formattedDate = dateFormat.format(mCurrentDate.getTime());

    SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEEE");
    // The weekday comes from a second new Date rather than mCurrentDate; both are read at
    // creation.
    Date htDate = new Date();
    String formattedDate2 = dateFormat2.format(htDate);

    date_txt.setText(formattedDate2 + " " + formattedDate);

    // googleMap is null until onMapReady runs, so a map option tapped earlier does nothing;
    // every option also collapses the panel.
    rel_normal.setOnClickListener(view -> {
        if (googleMap == null) return;
        counterText.setText("Normal Map");
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    });
    rel_satellite.setOnClickListener(view -> {
        if (googleMap == null) return;
        counterText.setText("Satellite Map");
        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    });
    rel_terrain.setOnClickListener(view -> {
        if (googleMap == null) return;
        counterText.setText("Terrain Map");
        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    });
    rel_hybrid.setOnClickListener(view -> {
        if (googleMap == null) return;
        counterText.setText("Hybrid Map");
        googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    });


    // A save with both coordinates still 0.0 is refused with a toast; otherwise one row is
    // inserted with the address text as name, the coordinates as decimal strings and the date text
    // as note.
    saveParking_btn.setOnClickListener(view -> {
        if (lat1 == 0.0 && lang1 == 0.0) {
            Toast.makeText(AddParkingMap.this, "Location Not Saved", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The name is the current address text, so a fix whose geocoding failed saves whatever
            // text the view already had.
            String name = addressTxt.getText().toString();
            String latitude = String.valueOf(lat1);
            String longitude = String.valueOf(lang1);
            String note = date_txt.getText().toString();
            SQLiteDatabase db = myDB.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("TrotlineName", name);
            values.put("Latitude", latitude);
            values.put("Longitude", longitude);
            values.put("Note", note);
            // SQLiteDatabase.insert returns -1 on failure, so any other row id counts as saved.
            boolean isInserted = db.insert("SaveLocation", null, values) != -1L;
            if (isInserted)
                Toast.makeText(AddParkingMap.this, "Location Save", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(AddParkingMap.this, "Location Not Saved", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    });

    // getMapAsync calls onMapReady on this activity once the map is ready.
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(AddParkingMap.this);
    mapView = mapFragment.getView();
}


    private static final int AUTOCOMPLETE_REQUEST_CODE = 1;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the location permission asked for in onMapReady is granted, its setup runs again
        // (a map not ready yet is set up by onMapReady itself).
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && googleMap != null) {
            onMapReady(googleMap);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 1 replaces the address text and coordinates, and
        // moves the pin and camera there.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Picked coordinates overwrite any fix, so the next save stores the picked place.
                Place place = Autocomplete.getPlaceFromIntent(data);
                addressTxt.setText(place.getAddress().toString());
                lat1 = place.getLatLng().latitude;
                lang1 = place.getLatLng().longitude;
                if (marker != null) {
                    marker.remove();
                }
                marker = googleMap.addMarker(new MarkerOptions().position(place.getLatLng()).icon(BitmapDescriptorFactory.fromResource(R.drawable.pin)));
                // Animates to the place at zoom 18, without the tilt and bearing used for a fix.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 18f));
            }
        }
    }
}
