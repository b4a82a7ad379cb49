package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's config container: the served values ("entries", each a
 * string) and the A/B testing experiments ("experimentDescriptions").
 */
public final class ConfigContainer {
    /**
     * Unlike Firebase's own container, this stub keeps no fetch time; only the entries and the
     * experiment list are held and written out.
     */
    public final JSONObject configs;
    public final JSONArray experiments;

    public ConfigContainer(JSONObject configs, JSONArray experiments) {
        this.configs = configs;
        this.experiments = experiments;
    }

    public static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONArray experiments = object.optJSONArray("experimentDescriptions");
        return new ConfigContainer(object.getJSONObject("entries"), experiments == null ? new JSONArray() : experiments);
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("entries", configs).put("experimentDescriptions", experiments).toString();
    }
}
