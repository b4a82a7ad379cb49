/*
 * Covers the location screens LocationDetails, MapDetails and FindAddressActivity plus
 * GPSTrackerService, all run against a shadowed LocationManager and a replaced Geocoder. Before
 * each test both providers are enabled, a network fix is stored as the last known location and the
 * geocoder is set to answer with one address, so each screen can resolve a position and an address
 * without a device. Tests then read the screens' views and map state, simulate taps on the map or
 * buttons, and check the launched intents, toasts and clipboard.
 */
package com.easy.tech.app.find_my_lost_phone;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.NearBy.BaseActivity;
import com.easy.tech.app.find_my_lost_phone.NearBy.GPSTrackerService;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WhereAmITest.HostGeocoder.class)
public class WhereAmITest {
    /** The host's geocoder: every Geocoder answers with the places set here. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Returned by every getFromLocation call whatever coordinates are asked; place() replaces
         * it mid-test to show that a tap triggers a new lookup.
         */
        static List<Address> places;
        /**
         * Volatile because lookups may run on a worker thread while the test thread reads the
         * flag; once any lookup runs on the main thread it stays true until host() clears it.
         */
        static volatile boolean onMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only ever ORs in true, so a single main-thread call among many background calls is
            // still caught.
            onMainThread |= Looper.myLooper() == Looper.getMainLooper();
            return places;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final LocationManager lm = app.getSystemService(LocationManager.class);
    private final Location fix = new Location(NETWORK_PROVIDER);

    /**
     * Runs before every test so each one starts with both providers on, the same last known
     * network fix and the default address.
     */
    @Before
    public void host() {
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(NETWORK_PROVIDER, true);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(NETWORK_PROVIDER, fix);
        place("1 Main Road, Pune");
        HostGeocoder.onMainThread = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds an address whose first line is the given text and whose locality, admin area and
     * country are fixed; the detail screen shows those three in its city, state and country views.
     */
    private void place(String line) {
        Address a = new Address(Locale.ENGLISH);
        a.setAddressLine(0, line);
        a.setLocality("Pune");
        a.setAdminArea("Maharashtra");
        a.setCountryName("India");
        HostGeocoder.places = Collections.singletonList(a);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Permissions must be granted before setup so the activity sees them at creation; idling
     * afterwards runs the posted map-ready and lookup callbacks.
     */
    private FindAddressActivity finder(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        FindAddressActivity a = Robolectric.setupActivity(FindAddressActivity.class);
        idle();
        return a;
    }

    @Test
    public void detailsShowEachFixAndOpenTheMap() throws InterruptedException {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationDetails d = Robolectric.setupActivity(LocationDetails.class);
        // Delivers the fix to the listener the activity registered.
        shadowOf(lm).simulateLocation(fix);
        idle();
        // The address is resolved off the main thread, so this polls for up to 100 rounds of 20
        // ms, idling the main looper each time so a result posted back can fill the views.
        for (int i = 0; i < 100 && text(d.latitudeView).isEmpty(); i++) {
            Thread.sleep(20);
            idle();
        }
        // The geocoder must never have been called on the main thread.
        assertFalse(HostGeocoder.onMainThread);
        assertEquals("18.52", text(d.latitudeView));
        assertEquals("73.85", text(d.longitudeView));
        assertEquals("Pune Maharashtra India", text(d.cityView) + " " + text(d.stateView) + " " + text(d.countryView));
        d.findViewById(R.id.rel_show).performClick();
        idle();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(MapDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(73.85, next.getDoubleExtra(MapDetails.EXTRA_LONGITUDE, 0), 0);
        d.findViewById(R.id.imgBack).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void detailsWithGpsOffOfferSettings() {
        // With GPS off the screen is expected to offer location settings instead of reading a
        // position.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false);
        LocationDetails d = Robolectric.setupActivity(LocationDetails.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(d).getNextStartedActivity().getAction());
        // The views are not bound on this path.
        assertNull(d.latitudeView);
    }

    @Test
    public void mapDetailsShowAddressAndMarkTaps() {
        Intent intent = new Intent(app, MapDetails.class).putExtra(MapDetails.EXTRA_LATITUDE, 18.52)
                .putExtra(MapDetails.EXTRA_LONGITUDE, 73.85);
        MapDetails m = Robolectric.buildActivity(MapDetails.class, intent).setup().get();
        idle();
        assertEquals("1 Main Road, Pune", text(m.addressText));
        assertEquals(new LatLng(18.52, 73.85), m.map.getMarkers().get(0).getPosition());
        place("2 Hill Street");
        // Calls the map's click listener directly, as a tap on the map would.
        m.map.getOnMapClickListener().onMapClick(new LatLng(12.345678, 77.5));
        assertEquals("2 Hill Street", text(m.addressText));
        assertEquals(1, m.map.getMarkers().size());
        // The title rounds to four decimals without trailing zeros: 12.345678 becomes 12.3457 and
        // 77.5 stays 77.5.
        assertEquals(" Lat:12.3457, Long:77.5 ", m.map.getMarkers().get(0).getTitle());
        assertEquals(1, m.clickCount);
        m.findViewById(R.id.map_hybrid).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, m.map.getMapType());
        assertEquals("Hybrid Map", text(m.mapTypeText));
    }

    @Test
    public void finderShowsAddressAndMovesMarkerOnTap() {
        FindAddressActivity a = finder(true);
        assertEquals("1 Main Road, Pune", text(a.addressText));
        assertEquals(new LatLng(18.52, 73.85), a.map.getMarkers().get(0).getPosition());
        place("2 Hill Street");
        LatLng tap = new LatLng(19.07, 72.87);
        a.map.getOnMapClickListener().onMapClick(tap);
        assertEquals("2 Hill Street", text(a.addressText));
        assertEquals(1, a.map.getMarkers().size());
        assertEquals(tap, a.map.getMarkers().get(0).getPosition());
        assertEquals(tap, a.map.getCameraPosition().target);
    }

    @Test
    public void finderMapTypeButtons() {
        FindAddressActivity a = finder(true);
        // The three arrays are parallel: button i must set map type types[i] and title titles[i];
        // normal comes last, so the loop also checks switching back to the default.
        int[] ids = {R.id.rel_satellite, R.id.rel_terrain, R.id.rel_hybrid, R.id.rel_normal};
        String[] titles = {"Satellite Map", "Terrain Map", "Hybrid Map", "Normal Map"};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_NORMAL};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(types[i], a.map.getMapType());
            assertEquals(titles[i], text(a.titleView));
        }
    }

    @Test
    public void finderCopiesAddress() {
        FindAddressActivity a = finder(true);
        a.findViewById(R.id.cv_copy).performClick();
        assertEquals("Copied Successfully!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("1 Main Road, Pune", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // An empty address is treated as a failure and must show the error toast instead of
        // copying.
        a.addressText.setText("");
        a.findViewById(R.id.cv_copy).performClick();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finderSetsUpMapAfterFirstGrant() {
        FindAddressActivity a = finder(false);
        // Without permission the map is never set up.
        assertNull(a.map);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Two grant results of 0 (PERMISSION_GRANTED), one per requested permission; the shadow
        // grant above makes later permission checks pass too.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();
        assertEquals(new LatLng(18.52, 73.85), a.map.getMarkers().get(0).getPosition());
        assertEquals("1 Main Road, Pune", text(a.addressText));
    }

    @Test
    public void trackerReadsLastKnownPositionAndStopsListening() {
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        // Only coarse permission is granted; the tracker is still expected to report a provider
        // and take the network fix.
        GPSTrackerService tracker = new GPSTrackerService(Robolectric.setupActivity(BaseActivity.class));
        assertTrue(tracker.providerAvailable);
        assertEquals(73.85, tracker.lastLocation.getLongitude(), 0);
        // The tracker must not remain registered for location updates after construction.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(tracker));
    }
}
