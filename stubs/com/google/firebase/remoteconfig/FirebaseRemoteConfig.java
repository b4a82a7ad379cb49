package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import app.listeners.RemoteConfigCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Remote Config (not served here). A fetch reads the values the server would
 * serve from a JSON file, {"entries": {key: "value", ...}, "experimentDescriptions": [...]}, named
 * by the system property "remoteconfig.template" (default: the template that ships beside this
 * class); activation makes the fetched values the ones the getters read. Fetched and activated
 * values are kept in the app's files, as the service keeps them.
 */
public final class FirebaseRemoteConfig {
    public static final String TEMPLATE_PROPERTY = "remoteconfig.template";
    public static final String DEFAULT_TEMPLATE = "stubs/com/google/firebase/remoteconfig/remote_config_template.json";
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient fetchedCache;
    public final ConfigCacheClient activatedCache;
    /** Told about the activated experiments; null while A/B testing is not set up. */
    public FirebaseABTesting abTesting;
    private final SharedPreferences metadata;

    private FirebaseRemoteConfig(Context context) {
        this.fetchedCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_fetch.json"));
        this.activatedCache = new ConfigCacheClient(new ConfigStorageClient(context, "frc_activate.json"));
        this.metadata = context.getSharedPreferences("frc_metadata", 0);
    }

    public static FirebaseRemoteConfig getInstance(Context context) {
        // Each call makes a new instance, whereas Firebase returns one shared instance per app.
        return new FirebaseRemoteConfig(context.getApplicationContext());
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        metadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return Tasks.forResult(null);
    }

    /** Reads the served values into the fetched cache, unless the last fetch is newer than the minimum interval. */
    public Task<Void> fetch() {
        long now = System.currentTimeMillis();
        if (now - metadata.getLong("last_fetch_time", 0L) < metadata.getLong("minimum_fetch_interval_in_seconds", 43200L) * 1000L) {
            return Tasks.forResult(null);
        }
        // The served values come from this local file, read at once on the caller's thread, not
        // from the Firebase backend.
        File template = new File(System.getProperty(TEMPLATE_PROPERTY, DEFAULT_TEMPLATE));
        try (FileInputStream in = new FileInputStream(template); Scanner scanner = new Scanner(in, "UTF-8")) {
            Task<ConfigContainer> put = fetchedCache.put(ConfigContainer.fromJson(scanner.useDelimiter("\\A").next()));
            if (!put.isSuccessful()) {
                return Tasks.forException(put.getException());
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return Tasks.forException(e);
        }
        metadata.edit().putLong("last_fetch_time", now).commit();
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the active ones; true if there were fetched values to activate. */
    public Task<Boolean> activate() {
        Task<ConfigContainer> fetched = fetchedCache.get();
        if (!fetched.isSuccessful() || fetched.getResult() == null) {
            return Tasks.forResult(false);
        }
        // Firebase skips activation when the fetched values are not newer than the active ones,
        // while this always copies them over.
        return activatedCache.put(fetched.getResult()).continueWith(new RemoteConfigCallback(this));
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    public String getString(String key) {
        Task<ConfigContainer> activated = activatedCache.get();
        JSONObject configs = activated.isSuccessful() && activated.getResult() != null ? activated.getResult().configs : null;
        return configs != null && configs.has(key) ? configs.optString(key) : "";
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE_REGEX.matcher(getString(key).trim()).matches();
    }

    /** Each experiment's fields as strings, as A/B testing takes them. */
    public static ArrayList<Map<String, String>> toExperimentInfoMaps(JSONArray experiments) throws JSONException {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
