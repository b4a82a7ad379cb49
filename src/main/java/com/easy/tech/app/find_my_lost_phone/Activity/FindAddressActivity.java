/*
 * Shows the device's position on a Google map and turns it into a street address in a sliding
 * panel. When both location permissions are already granted, onCreate runs the GPS check and
 * starts loading the map. Otherwise it asks for them with request code 10, and
 * onRequestPermissionsResult continues the same setup. startLocationUpdates registers the listener
 * with the network or GPS provider and seeds currentLatLng, latitude and longitude from that
 * provider's last known fix, then passes them to showAddress for the panel text. setupMap draws
 * the marker and moves the camera only when both the map from onMapReady and currentLatLng exist.
 * The listener's updates are removed in onDestroy.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easy.tech.app.find_my_lost_phone.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.listeners.ActivityClickHandler;
import app.listeners.CancelDialogListener;
import app.listeners.CopyAndRateClickHandler;
import app.listeners.HybridMapLocationClickHandler;
import app.listeners.LocationSettingsListener;
import app.listeners.MapPointSelectListener;
import app.listeners.MapTypePitchClickHandler;
import app.listeners.TerrainMapSaveLocationClickHandler;
import app.listeners.VoiceTestPermissionClickHandler;

import java.util.Locale;
import java.util.Objects;

public class FindAddressActivity extends AppCompatActivity implements OnMapReadyCallback {

    public LinearLayout terrainMapLayout;
    /**
     * Registered in startLocationUpdates for both providers. It only stores the newest fix in
     * currentLatLng, so the marker, camera and address text stay as they are until setupMap or
     * showAddress run again.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public final void onLocationChanged(Location location) {

            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }
    };
    /**
     * Read from the GPS provider's state on each startLocationUpdates call. It decides whether the
     * GPS step is tried when no network fix was found.
     */
    public boolean gpsEnabled;
    public double latitude;
    /**
     * Holds the last known fix from whichever provider supplied it. The GPS step runs only while
     * this is still null, and the field keeps its value between calls.
     */
    public Location lastLocation;
    public SlidingUpPanelLayout slidingLayout;
    public LinearLayout normalMapLayout;
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout hybridMapLayout;
    public TextView titleView;
    public double longitude;
    public TextView addressText;
    public GoogleMap map;
    /**
     * Position used for the marker and camera. It stays null until a last known fix is read or the
     * listener receives an update, and while it is null setupMap draws nothing.
     */
    public LatLng currentLatLng;
    public LinearLayout satelliteMapLayout;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_address_find);

        this.titleView = (TextView) findViewById(R.id.counter_text);
        this.titleView.setText("Address Find");

        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new ActivityClickHandler(DEFAULT_VALUE, this));
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A value of 0 is PackageManager.PERMISSION_GRANTED. Both permissions must be granted
        // here, while setupMap accepts either one.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            checkGpsEnabled();
            initMap();

        } else {
            // onRequestPermissionsResult sets up the map once code 10 is granted. Once the dialog
            // closes, onResume calls checkGpsEnabled again.
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 10);
        }


        this.slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        PanelSlideLogger panelSlideLogger = new PanelSlideLogger();
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingLayout;
        slidingUpPanelLayout.addPanelSlideListener(panelSlideLogger);
        // Tapping the faded area outside the expanded panel collapses it instead of passing the
        // tap to the map.
        this.slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FindAddressActivity.this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        RelativeLayout mainView = (RelativeLayout) findViewById(R.id.rel_main);
        this.normalMapLayout = (LinearLayout) findViewById(R.id.rel_normal);
        this.satelliteMapLayout = (LinearLayout) findViewById(R.id.rel_satellite);
        this.terrainMapLayout = (LinearLayout) findViewById(R.id.rel_terrain);
        this.hybridMapLayout = (LinearLayout) findViewById(R.id.rel_hybrid);
        this.addressText = (TextView) findViewById(R.id.tvLocationDetail);
        ((CardView) findViewById(R.id.cv_copy)).setOnClickListener(new CopyAndRateClickHandler(DEFAULT_VALUE, this));
        this.normalMapLayout.setOnClickListener(new MapTypePitchClickHandler(DEFAULT_VALUE, this));

        this.satelliteMapLayout.setOnClickListener(new VoiceTestPermissionClickHandler(DEFAULT_VALUE, this));
        this.terrainMapLayout.setOnClickListener(new TerrainMapSaveLocationClickHandler(this, DEFAULT_VALUE));
        this.hybridMapLayout.setOnClickListener(new HybridMapLocationClickHandler(this, DEFAULT_VALUE));

        // startLocationUpdates does nothing unless both permissions are granted, so before the
        // first grant this call has no effect. When GPS is on and permissions are held, it repeats
        // the registration that checkGpsEnabled already made.
        startLocationUpdates();
    }

    public final void setupMap() {
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Clears what an earlier setup drew.
            this.map.clear();
            // setMyLocationEnabled throws a SecurityException without a location permission, so it
            // is guarded. Here one of the two permissions is enough.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                this.map.setMyLocationEnabled(true);
                if (this.currentLatLng != null) {
                    GoogleMap googleMap2 = this.map;
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(this.currentLatLng);
                    googleMap2.addMarker(markerOptions);
                    // Zoom level 13.75 centred on the stored position. The map click listener
                    // below is installed only in this branch, so it is missing while no position
                    // is known.
                    this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.currentLatLng, 13.75f));
                    this.map.setOnMapClickListener(new MapPointSelectListener(this));
                }
            }
        }
    }

    public final void checkGpsEnabled() {
        // With the "gps" provider off, the method shows the dialog and returns without calling
        // startLocationUpdates, so no network updates start from this path either.
        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("GPS is disabled. for batter work you want to enable it");
            // Not cancelable, so the user must choose Enable or Cancel before the dialog closes.
            builder.setCancelable(false);
            builder.setPositiveButton("Enable", new LocationSettingsListener(this));
            builder.setNegativeButton("Cancel", new CancelDialogListener());
            builder.create().show();
            return;
        }
        startLocationUpdates();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        setupMap();
    }

    public final void showAddress(double d, double d2) {
        try {
            // Asks for at most one result. An empty list makes get(0) throw
            // IndexOutOfBoundsException, and a geocoder I/O failure throws IOException. Both are
            // caught below and leave the text unchanged.
            Address address = new Geocoder(this, Locale.getDefault()).getFromLocation(d, d2, 1).get(0);
            this.addressText.setText(address.getAddressLine(0));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null", so Log.d never receives
            // null.
            String message = String.valueOf(e.getMessage());
            Objects.requireNonNull(message);
            Log.d("hoang", message);
        }
    }



    public final void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            this.gpsEnabled = locationManager.isProviderEnabled("gps");
            boolean isProviderEnabled = locationManager.isProviderEnabled("network");
            // The condition reduces to the network provider being enabled. For example, with
            // gps=true and network=false this block is skipped, and only the GPS step below can
            // supply a fix.
            if ((this.gpsEnabled || isProviderEnabled) && isProviderEnabled) {
                // Asks for updates at most every 60000 ms and only after a move of at least 1000
                // m.
                locationManager.requestLocationUpdates("network", 60000, 1000.0f, this.locationListener);
                Log.d("Network", "Network");
                this.lastLocation = locationManager.getLastKnownLocation("network");
                Location location = this.lastLocation;
                if (location != null) {
                    this.latitude = location.getLatitude();
                    this.longitude = this.lastLocation.getLongitude();
                    this.currentLatLng = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
                    showAddress(this.latitude, this.longitude);
                }
            }
            // Runs only when no fix is stored. A fix saved by an earlier call stops this step even
            // if the network provider has since been turned off.
            if (this.gpsEnabled && this.lastLocation == null) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    locationManager.requestLocationUpdates("gps", 60000, 1000.0f, this.locationListener);
                    Log.d("GPS Enabled", "GPS Enabled");
                    this.lastLocation = locationManager.getLastKnownLocation("gps");
                    Location location2 = this.lastLocation;
                    if (location2 != null) {
                        this.latitude = location2.getLatitude();
                        this.longitude = this.lastLocation.getLongitude();
                        this.currentLatLng = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
                        showAddress(this.latitude, this.longitude);
                        return;
                    }
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10);
            }
        }
    }

    public final void initMap() {
        // getMapAsync calls onMapReady later, which stores the map and runs setupMap.
        // requireNonNull throws if the layout has no provider_map fragment.
        if (this.map == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.provider_map);
            Objects.requireNonNull(supportMapFragment);
            supportMapFragment.getMapAsync(this);
        }
        // Covers calls made after the map has loaded, such as after a permission grant or result
        // code 200, by redrawing at once.
        if (this.map != null) {
            setupMap();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A result with request code 200 re-reads the location and redraws the map. Other codes
        // are ignored apart from the super call.
        if (i == 200) {
            startLocationUpdates();
            initMap();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this.locationListener);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only request code 10 is handled here. Other codes go to the superclass.
        if (i != 10) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        } else if (iArr.length > 0 && iArr[0] == 0) {
            initMap();
            startLocationUpdates();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so while GPS is off the dialog appears again each time the user
        // comes back. With GPS on, it registers the location updates again.
        checkGpsEnabled();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    }
