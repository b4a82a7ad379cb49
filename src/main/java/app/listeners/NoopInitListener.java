package app.listeners;

import adsdk.AdProvider;
import adsdk.InitializationStatus;

/**
 * Ad SDK init callback for callers that need a listener but no result.
 */
public final class NoopInitListener implements AdProvider {
    @Override
    public final void onInitialized(InitializationStatus initializationStatus) {
        // Initialization result is ignored
    }
}
