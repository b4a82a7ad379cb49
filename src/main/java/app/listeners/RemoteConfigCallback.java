/*
 * Three callbacks share one class and one target field. The update success callback resumes an
 * update that was already started by the developer. The map click callback reverse-geocodes the
 * tapped point, redraws a single marker and cycles a click counter. The task continuation clears
 * the fetched remote config and hands its experiments to A/B testing.
 */
package app.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Serves three roles, and target's type depends on the role: StartActivity for onSuccess,
 * MapDetails for onMapClick, FirebaseRemoteConfig for then. Any other pairing throws ClassCastException.
 */
public final class RemoteConfigCallback implements OnSuccessListener, GoogleMap.OnMapClickListener, Continuation {
    public final Object target;

    public RemoteConfigCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        StartActivity activity = (StartActivity) this.target;
        AppUpdateInfo info = (AppUpdateInfo) obj;
        // Only an update that is already in progress is resumed here. A newly available update is
        // handled by ResolutionListener, which also checks for an update intent.
        if (info.updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // The activity is passed so the update flow reports back to it; a failure to send
                // the intent is only printed.
                activity.appUpdateManager.startUpdateFlow(info, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        MapDetails details = (MapDetails) this.target;
        // A null point skips geocoding and the marker, but the click counter below still moves on.
        if (latLng != null) {
            details.lastLatLng = latLng;
            try {
                // At most one address is asked for. The list, which may be empty, is stored on
                // MapDetails and passed to displayAddress as it is.
                details.addresses = details.geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                GoogleMap map = details.map;
                // Clears earlier markers so only the latest click is marked.
                map.clear();
                details.displayAddress(details.addresses);
                GoogleMap markerMap = details.map;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                // The title shows coordinates to four decimals; for example, 12.345678 becomes
                // 12.3457.
                markerOptions.title(" Lat:" + new DecimalFormat("##.####").format(latLng.latitude) + ", Long:"
                        + new DecimalFormat("##.####").format(latLng.longitude) + " ");
                markerOptions.draggable(true);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locatoin));
                markerMap.addMarker(markerOptions);
            } catch (IOException e) {
                // Geocoding failed; the map is left unchanged
            }
        }
        // The counter cycles from 0 to 3: the fourth click sets it back to 0, so it never stays at
        // 4.
        if (++details.clickCount == 4) {
            details.clickCount = 0;
        }
    }

    @Override
    public final Object then(Task task) {
        // On success it clears the fetched config cache in memory and its file on disk, then
        // passes experiments to A/B testing if that is set.
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) this.target;
        boolean activated;
        // A failed task skips all cleanup and returns false.
        if (task.isSuccessful()) {
            ConfigCacheClient cache = config.fetchedCache;
            // The cache and the storage are each changed while holding their own lock, so other
            // code that locks them sees either the old state or the cleared state.
            synchronized (cache) {
                cache.cachedTask = Tasks.forResult(null);
            }
            ConfigStorageClient storage = cache.storage;
            synchronized (storage) {
                storage.context.deleteFile(storage.fileName);
            }
            // A null result still returns true and only logs an error. Experiments are passed on
            // only when A/B testing is set, and a parse or update failure is logged without
            // changing the result.
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigContainer) task.getResult()).experiments;
                if (config.abTesting != null) {
                    try {
                        ArrayList list = FirebaseRemoteConfig.toExperimentInfoMaps(experiments);
                        config.abTesting.replaceAllExperiments(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        // The boolean is autoboxed and returned as the continuation's result.
        return activated;
    }
}
