/*
 * Shows the device's current latitude, longitude, city, state and country using fused location
 * updates and reverse geocoding. onCreate checks Google Play services, builds a GoogleApiClient
 * for LocationServices with this activity as its connection listener, and prepares a one-minute,
 * balanced-power request. The lifecycle drives the updates: onStart connects, onConnected or
 * onResume starts updates, onPause removes them and onStop disconnects. onResume shows a GPS
 * prompt when the GPS provider is off, and otherwise binds the text views and the show button.
 * onLocationChanged geocodes off the main thread and writes the results to those views on the main
 * thread.
 */
package com.easy.tech.app.find_my_lost_phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.handlers.BackClickListener;
import app.handlers.CancelGpsListener;
import app.handlers.EnableGpsListener;
import app.handlers.ShowLocationListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.PriorityCheck;
import com.google.android.gms.internal.location.RemoveUpdatesCall;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.AdConfig;
import ads.AdManager;

public class LocationDetails extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public final static int defaultValue = 0;

    private final static String TAG = "LocationDetails";

    /**
     * Result of the latest geocode; set to null when the lookup throws.
     */
    public List<Address> addresses;
    /**
     * Only the first address is ever read, so one result is all that is requested.
     */
    public int maxResults = 1;

    public LocationManager locationManager;
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;

    public Location currentLocation;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;

    public RelativeLayout backLayout;
    public AdManager adHelper;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);





        // The banner and the interstitial each get three ad unit ids looked up by key through
        // AdConfig.
        adHelper = new AdManager(this);
        adHelper.loadBanner(
                AdConfig.getString(this,"fb_banner1"),
                AdConfig.getString(this,"second_a_banner"),
                AdConfig.getString(this,"second_banner"),
                (LinearLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.adView));

        adHelper.loadInterstitialAd(AdConfig.getString(this,"fb_interstitial2"),
                AdConfig.getString(this,"third_a_interstitial"),
                AdConfig.getString(this,"third_interstitial")
                );


        TextView mCounterTxt = findViewById(R.id.counter_text);
        mCounterTxt.setText("Location Information");

        backLayout = (RelativeLayout) findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new BackClickListener(this, defaultValue));


        // Any result but SUCCESS shows the error dialog, but setup below continues either way.
        int avail = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(this,
                GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        Log.d(TAG, "onStart fired .google play .............");
        if (avail != ConnectionResult.SUCCESS) {
            // While Play services may be updating, the dialog shows SERVICE_UPDATING instead of
            // the raw result code.
            int dialog = GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(this, avail)
                    ? ConnectionResult.SERVICE_UPDATING : avail;
            GoogleApiAvailability.getInstance().getErrorDialog(this, dialog, 0, null).show();
        }

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        // Registers this activity for onConnected, onConnectionSuspended and onConnectionFailed.
        builder.connectedListeners.add(this);
        builder.failedListeners.add(this);

        apiClient = builder.build();

        locationRequest = new LocationRequest();
        // 60000 ms asks for roughly one fix per minute.
        locationRequest.setInterval(60000);
        int priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

        PriorityCheck.validate(priority);
        locationRequest.setPriority(priority);
    }

    @Override
    public void onConnected(Bundle bundle) {

        Log.d(TAG, "onConnected - isConnected ...............: " + apiClient.isConnected());
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.d(TAG, "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        // The geocoder below waits on the network, so a fix delivered on the main thread is
        // handled on a worker thread, and the views are filled back on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> onLocationChanged(location)).start();
            return;
        }

        Log.d(TAG, "Firing onLocationChanged..............................................");
        // The fix is kept even if geocoding later fails.
        currentLocation = location;
        DateFormat.getTimeInstance().format(new Date());
        Log.d(TAG, "UI update initiated .............");
        if (null != currentLocation) {
            String lat = String.valueOf(currentLocation.getLatitude());
            String lng = String.valueOf(currentLocation.getLongitude());
            getApplicationContext();
            // Stays null when the geocoder throws, so addresses becomes null and the views keep
            // their previous text.
            List<Address> found = null;
            try {
                if (currentLocation != null) {
                    Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
                    // Locale.ENGLISH makes the locality, admin area and country names come back in
                    // English.
                    addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), maxResults);
                    Log.d(TAG, "Address in Geocoder" + addresses);
                    found = addresses;
                }
            } catch (IOException e) {
                Log.e(TAG, "Impossible to connect to Geocoder", e);

            }
            addresses = found;
            // A lookup that finds no address for the coordinates also leaves the views unchanged.
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                String city = address.getLocality();
                String country = address.getCountryName();
                String state = address.getAdminArea();

                // The views are bound only in onResume when GPS is enabled, so fixes arriving
                // earlier are geocoded but not shown.
                if (latitudeView != null &&
                        longitudeView != null &&
                        cityView != null &&
                        countryView != null &&
                        stateView != null) {

                    runOnUiThread(() -> {
                        latitudeView.setText(lat);
                        longitudeView.setText(lng);
                        countryView.setText(country);
                        cityView.setText(city);
                        stateView.setText(state);
                    });
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // connect() in onStart is asynchronous, so on the first resume the client may not be
        // connected yet, and onConnected starts the updates instead.
        if (apiClient.isConnected()) {
            startLocationUpdates();
            Log.d(TAG, "Location update resumed .....................");
        }
        // Only the GPS provider is checked; other providers being on does not stop the prompt.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage("GPS is disabled. Would you like to enable it?");
            // Not cancelable, so the dialog closes only through Enable or Cancel.
            alertDialogBuilder.setCancelable(false);

            EnableGpsListener enableGpsListener = new EnableGpsListener(this);
            alertDialogBuilder.setPositiveButton("Enable", enableGpsListener);


            CancelGpsListener cancelGpsListener = new CancelGpsListener(this);
            alertDialogBuilder.setNegativeButton("Cancel", cancelGpsListener);


            AlertDialog alert = alertDialogBuilder.create();
            alert.show();
        }
        else {

            // Assigned only on this branch; until then onLocationChanged skips updating the views.
            latitudeView = (TextView) findViewById(R.id.latitude);
            longitudeView = (TextView) findViewById(R.id.longitude);
            cityView = (TextView) findViewById(R.id.fieldCity);
            stateView = (TextView) findViewById(R.id.fieldState);
            countryView = (TextView) findViewById(R.id.fieldCountry);

            CardView show = findViewById(R.id.rel_show);

            show.setOnClickListener(new ShowLocationListener(this, defaultValue));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (apiClient.isConnected()) {
            GoogleApiClient client = apiClient;
            // Stops location delivery while the activity is paused; onResume restarts it if the
            // client is still connected.
            client.execute(new RemoveUpdatesCall(client, this));
            Log.d(TAG, "Location update stopped .......................");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart fired ..............");
        // Connection results arrive later through onConnected or onConnectionFailed.
        apiClient.connect();


    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop fired ..............");
        // Disconnecting in onStop pairs with connecting in onStart.
        apiClient.disconnect();
        Log.d(TAG, "isConnected ...............: " + apiClient.isConnected());

    }


    /**
     * Requests updates when either fine or coarse location is granted; with neither, it does
     * nothing and asks for no permission.
     */
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            Log.d(TAG, "Location update started ..............: ");
        }
    }

}
