package playservices;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Stand-in for Play services' availability helper (not served here): the dialog that tells the
 * user why the services can't be used.
 */
public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    private PlayServicesAvailability() {
    }

    public Dialog getErrorDialog(int errorCode, int requestCode, Activity activity, DialogInterface.OnCancelListener cancelListener) {
        String message = errorCode == PlayServicesUtil.SERVICE_UPDATING
                ? "Google Play services is updating."
                : "Google Play services is not available (error " + errorCode + ").";
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
