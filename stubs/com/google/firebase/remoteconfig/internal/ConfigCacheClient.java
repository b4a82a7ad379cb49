package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's config cache: the container of one storage file, read
 * once and kept in memory.
 */
public final class ConfigCacheClient {
    public final ConfigStorageClient storage;
    public Task<ConfigContainer> cachedTask;

    public ConfigCacheClient(ConfigStorageClient storage) {
        this.storage = storage;
    }

    /**
     * Reads the file on the calling thread and returns a finished task, unlike Firebase's cache,
     * which reads on a background executor.
     */
    public synchronized Task<ConfigContainer> get() {
        if (cachedTask == null) {
            try {
                cachedTask = Tasks.forResult(storage.read());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
        return cachedTask;
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        try {
            storage.write(container);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        cachedTask = Tasks.forResult(container);
        return cachedTask;
    }
}
