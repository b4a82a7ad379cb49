/*
 * Exercises the saved-location feature on Robolectric: the option screen's two tiles, the map
 * screen that saves the current position into the SaveLocation table, the list that reads that
 * table, and the detail screen that shows, deletes or routes to one row. The tests share one
 * DatabaseHelper on the application context, so rows written by addRow are the same rows the
 * activities read. Location fixes are fed through the shadow LocationManager before an activity
 * starts, and the main looper is advanced so posted map and location callbacks have run before
 * anything is asserted.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.easy.tech.app.find_my_lost_phone.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import database.DatabaseHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveLocationTest {
    /**
     * The test application context; the activities under test and the helper below both open the
     * database through it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private final DatabaseHelper db = new DatabaseHelper(app);

    /**
     * Robolectric's paused main looper runs posted work only when advanced, so this moves its
     * clock two seconds ahead and runs everything due by then, such as map-ready and location
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Cursor rows() {
        return db.getReadableDatabase().rawQuery("SELECT * FROM SaveLocation", null);
    }

    /**
     * Inserts one row directly and returns the new row id as text, the form the detail screen
     * takes in its "id" extra; SQLite's insert returns -1 on failure, which would then reach the
     * screen as "-1".
     */
    private String addRow(String name, String lat, String lng) {
        ContentValues v = new ContentValues();
        v.put("TrotlineName", name);
        v.put("Latitude", lat);
        v.put("Longitude", lng);
        v.put("Note", "Monday 01-Jan-2024");
        return String.valueOf(db.getWritableDatabase().insert("SaveLocation", null, v));
    }

    /**
     * Builds and fully sets up the detail activity for one row id, passing the id the same way the
     * list passes it.
     */
    private CheeckSavedLocation detail(String id) {
        Intent intent = new Intent(app, CheeckSavedLocation.class).putExtra("id", id);
        return Robolectric.buildActivity(CheeckSavedLocation.class, intent).setup().get();
    }

    @Test
    public void optionTilesOpenSaveAndList() {
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // only the activity that click started.
        Save_Location_Option_Activity options = Robolectric.setupActivity(Save_Location_Option_Activity.class);
        options.findViewById(R.id.parkingBtn).performClick();
        idle();
        assertEquals(AddParkingMap.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        options.findViewById(R.id.savedParkingBtn).performClick();
        idle();
        assertEquals(SavedLocation.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveStoresTheLastKnownPosition() {
        // The permission and the fix must exist before setup so the map screen finds a last known
        // position when it initialises.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        AddParkingMap screen = Robolectric.setupActivity(AddParkingMap.class);
        idle();
        // An exact comparison (delta 0) holds because the coordinates pass unchanged from the
        // simulated fix to the marker and camera.
        assertEquals(48.8584, screen.marker.getPosition().latitude, 0);
        assertEquals(2.2945, screen.googleMap.getCameraPosition().target.longitude, 0);
        screen.findViewById(R.id.rel_satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, screen.googleMap.getMapType());
        assertEquals("Satellite Map", screen.counterText.getText().toString());

        // After the save click the table holds one row whose coordinates are stored as text and
        // whose note equals the date shown on screen.
        screen.findViewById(R.id.saveparking_btn).performClick();
        Cursor c = rows();
        assertTrue(c.moveToFirst());
        assertEquals("48.8584", c.getString(c.getColumnIndex("Latitude")));
        assertEquals("2.2945", c.getString(c.getColumnIndex("Longitude")));
        assertEquals(screen.date_txt.getText().toString(), c.getString(c.getColumnIndex("Note")));

        Place picked = new Place("Louvre, Paris", new LatLng(48.8606, 2.3376));
        // Hands the screen an autocomplete result directly, as the place picker would return it;
        // the address text and marker must follow the chosen place, and only one marker may
        // remain.
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, picked));
        assertEquals("Louvre, Paris", screen.addressTxt.getText().toString());
        assertEquals(48.8606, screen.marker.getPosition().latitude, 0);
        assertEquals(1, screen.googleMap.getMarkers().size());
    }

    @Test
    public void mapOptionWaitsForTheMapAndGrantSetsItUp() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Only create runs here, so the satellite click below lands before the map is ready, and
        // no location permission has been granted.
        ActivityController<AddParkingMap> controller = Robolectric.buildActivity(AddParkingMap.class).create();
        AddParkingMap screen = controller.get();
        screen.findViewById(R.id.rel_satellite).performClick();
        controller.start().resume().visible();
        idle();
        // The early click had no effect and, without permission, no marker was placed, so the map
        // stays normal and the marker stays null.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, screen.googleMap.getMapType());
        assertNull(screen.marker);

        // Replays the screen's own permission request as granted; 0 is
        // PackageManager.PERMISSION_GRANTED, and the shadow grant makes later permission checks
        // pass as well.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        idle();
        assertNotNull(screen.marker);
        assertEquals(2.2945, screen.googleMap.getCameraPosition().target.longitude, 0);
    }

    @Test
    public void listShowsRowsAndTapOpensDetail() {
        addRow("Home", "1.5", "2.5");
        String id = addRow("Work", "3.5", "4.5");
        SavedLocation list = Robolectric.setupActivity(SavedLocation.class);
        RecyclerView rv = list.recyclerView;
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, list.noLocationLayout.getVisibility());

        // Child 1 is the second row in display order, here the later insert, so the list is
        // expected to show rows in table order.
        View row = rv.getChildAt(1);
        assertEquals("Work", ((TextView) row.findViewById(R.id.saved_location_name)).getText().toString());
        // Taps five pixels inside the row with a down and up pair 50 ms apart, which the list's
        // touch handling must treat as a click on that row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CheeckSavedLocation.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
    }

    @Test
    public void emptyListShowsNoLocation() {
        // No rows were added, so the table is empty and the placeholder layout must be visible.
        SavedLocation list = Robolectric.setupActivity(SavedLocation.class);
        assertEquals(View.VISIBLE, list.noLocationLayout.getVisibility());
    }

    @Test
    public void detailShowsRowAndDeletesAfterConfirm() {
        String id = addRow("Home", "1.5", "2.5");
        CheeckSavedLocation screen = detail(id);
        assertEquals("Home", screen.nameText.getText().toString());
        assertEquals("2.5", screen.longitudeText.getText().toString());
        assertEquals("Monday 01-Jan-2024", screen.noteText.getText().toString());

        screen.deleteButton.performClick();
        // The row is deleted only after the confirm view inside the dialog is clicked; then the
        // table is empty and the list screen is launched again.
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_delete).performClick();
        assertEquals(0, rows().getCount());
        assertEquals(SavedLocation.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void routeOpensTheMapsAppOnce() {
        // With checkActivities on, startActivity throws ActivityNotFoundException unless some
        // activity resolves the intent, so the test decides whether a maps app exists.
        shadowOf(app).checkActivities(true);
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        // Registers a fake maps activity that accepts VIEW intents on http URIs in the default
        // category.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
        CheeckSavedLocation screen = detail(addRow("Home", "1.5", "2.5"));
        screen.routeButton.performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getPackage());
        // Coordinates are written with six decimals, so 1.5 appears as 1.500000 in the destination
        // parameter.
        assertTrue(route.getDataString().startsWith("http://maps.google.com/maps?daddr=1.500000,2.500000"));
        // No second intent, such as a chooser or a browser fallback, follows the one aimed at the
        // maps package.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void routeWithoutMapsAppAsksForOne() {
        shadowOf(app).checkActivities(true);
        CheeckSavedLocation screen = detail(addRow("Home", "1.5", "2.5"));
        screen.routeButton.performClick();
        // Nothing resolves the route intent here, so no activity starts and the user is asked by
        // toast to install a maps app instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Please install a maps application", ShadowToast.getTextOfLatestToast());
    }
}
