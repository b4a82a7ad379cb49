/*
 * Robolectric tests that feed sticky broadcasts and shadow connectivity values into the trackers,
 * then check what the controllers report. Fresh tracker instances call getState directly, without
 * startTracking, so each reading comes from the current sticky or shadow state. The last test
 * starts a real tracker and runs the main looper to check listener delivery.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import constraints.ConstraintListener;
import model.WorkSpec;
import tasks.DefaultTaskExecutor;
import tracking.BatteryChargingTracker;
import tracking.BatteryNotLowTracker;
import tracking.NetworkStateTracker;
import tracking.StorageNotLowTracker;
import work.NetworkType;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DefaultTaskExecutor executor = new DefaultTaskExecutor();

    /**
     * The scale is always 100, so percent is also the raw level.
     */
    private void battery(int status, int percent) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void batteryAndStorageControllersHoldWorkBackAsTheDeviceIs() {
        WorkSpec work = new WorkSpec();
        work.constraints.requiresCharging = true;
        BatteryChargingController charging = new BatteryChargingController(app, executor);
        BatteryNotLowController notLow = new BatteryNotLowController(app, executor);
        StorageNotLowController storage = new StorageNotLowController(app, executor);
        // Only requiresCharging was set, so the charging controller reports the constraint as
        // requested and the battery-not-low controller does not.
        assertTrue(charging.isConstraintRequested(work));
        assertFalse(notLow.isConstraintRequested(work));

        // Discharging at 10 percent: not charging, and 1000 > 1500 is false, so both controllers
        // hold the work back.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10);
        assertTrue(charging.isConstrained(new BatteryChargingTracker(app, executor).getState()));
        assertTrue(notLow.isConstrained(new BatteryNotLowTracker(app, executor).getState()));
        battery(BatteryManager.BATTERY_STATUS_CHARGING, 50);
        assertFalse(charging.isConstrained(new BatteryChargingTracker(app, executor).getState()));
        assertFalse(notLow.isConstrained(new BatteryNotLowTracker(app, executor).getState()));

        // No sticky storage broadcast has been sent yet, so the tracker reports not low and
        // storage does not hold the work back; the sticky low broadcast then flips it.
        assertFalse(storage.isConstrained(new StorageNotLowTracker(app, executor).getState()));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        assertTrue(storage.isConstrained(new StorageNotLowTracker(app, executor).getState()));
    }

    @Test
    public void networkControllersHoldWorkBackAsTheNetworkIs() {
        // The shadow's active NetworkInfo is a connected mobile network, and every getState call
        // below reads it again.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(mobile);
        NetworkStateTracker tracker = new NetworkStateTracker(app, executor);
        NetworkConnectedController connected = new NetworkConnectedController(app, executor);
        NetworkMeteredController metered = new NetworkMeteredController(app, executor);
        NetworkUnmeteredController unmetered = new NetworkUnmeteredController(app, executor);
        NetworkNotRoamingController notRoaming = new NetworkNotRoamingController(app, executor);
        WorkSpec work = new WorkSpec();
        // TEMPORARILY_UNMETERED counts as a request for the unmetered controller, not the metered
        // one.
        work.constraints.requiredNetworkType = NetworkType.TEMPORARILY_UNMETERED;
        assertTrue(unmetered.isConstraintRequested(work));
        assertFalse(metered.isConstraintRequested(work));

        // Connected but not validated yet.
        assertTrue(connected.isConstrained(tracker.getState()));
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Adding the validated capability lets the connected check pass. The mobile network is
        // read as metered, so metered passes and unmetered holds the work back.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        assertFalse(connected.isConstrained(tracker.getState()));
        assertFalse(metered.isConstrained(tracker.getState()));
        assertTrue(unmetered.isConstrained(tracker.getState()));
        assertFalse(notRoaming.isConstrained(tracker.getState()));
        // The flag is changed on the same NetworkInfo object the shadow returns, so the next
        // getState sees roaming.
        mobile.setRoaming(true);
        assertTrue(notRoaming.isConstrained(tracker.getState()));

        // With no active network, the state is neither connected nor roaming, and the test still
        // expects the not-roaming controller to hold the work back.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(connected.isConstrained(tracker.getState()));
        assertTrue(notRoaming.isConstrained(tracker.getState()));
    }

    @Test
    public void trackerTellsListenersOfAChangeOnce() {
        BatteryChargingTracker tracker = new BatteryChargingTracker(app, executor);
        final List<Object> told = new ArrayList<>();
        // listeners is read from the tracker directly; each value this listener receives is
        // recorded in order.
        tracker.listeners.add(new ConstraintListener<Boolean>() {
            @Override
            public void onConstraintChanged(Boolean newValue) {
                told.add(newValue);
            }
        });
        tracker.startTracking();
        // The second identical broadcast must not add a second true, because the state has not
        // changed.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Idling runs the tasks that DefaultTaskExecutor posted to the main looper; without it,
        // told would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList(true, false), told);

        // Once unregistered, a later broadcast reaches no receiver, so the list stays at two
        // values.
        tracker.stopTracking();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, told.size());
    }
}
