package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Stand-in for Play services' GoogleApiAvailability (not served here): the dialog that tells the
 * user why the services can't be used.
 */
public final class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        String message = errorCode == ConnectionResult.SERVICE_UPDATING
                ? "Google Play services is updating."
                : "Google Play services is not available (error " + errorCode + ").";
        // Offers only an OK button; the real dialog offers a fix, such as updating the services.
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
