package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import org.json.JSONException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Scanner;

/** Stand-in for Firebase Remote Config's config storage: one container as a file in the app's files. */
public final class ConfigStorageClient {
    public final Context context;
    public final String fileName;

    public ConfigStorageClient(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /** The stored container, or null when nothing is stored. */
    public synchronized ConfigContainer read() throws IOException, JSONException {
        try (FileInputStream in = context.openFileInput(fileName); Scanner scanner = new Scanner(in, "UTF-8")) {
            return ConfigContainer.fromJson(scanner.useDelimiter("\\A").next());
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public synchronized void write(ConfigContainer container) throws IOException, JSONException {
        try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(container.toJson().getBytes("UTF-8"));
        }
    }
}
