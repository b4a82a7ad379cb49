package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Play services' availability check (not served here): the services are this
 * stand-in, present at GOOGLE_PLAY_SERVICES_VERSION_CODE.
 */
public final class GooglePlayServicesUtilLight {
    /** The version of the services this stand-in provides, which is the version the app asks for. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;

    private GooglePlayServicesUtilLight() {
    }

    /**
     * Compares only fixed versions, so it never reports the services missing or disabled as the
     * real check can.
     */
    public static int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return GOOGLE_PLAY_SERVICES_VERSION_CODE >= minVersion
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /** Whether the status says the services are being updated; this stand-in is never updated. */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int status) {
        return status == ConnectionResult.SERVICE_UPDATING;
    }
}
