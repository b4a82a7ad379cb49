/*
 * Dialog button handler that cancels the dialog and does nothing else.
 */
package app.handlers;

import android.content.DialogInterface;

import com.easy.tech.app.find_my_lost_phone.LocationDetails;

/**
 * The GPS dialog's Cancel button: closes the dialog and leaves the screen as it is.
 */
public final class CancelGpsListener implements DialogInterface.OnClickListener {
    public final LocationDetails activity;

    public CancelGpsListener(LocationDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Calling cancel() rather than dismiss() also fires any OnCancelListener set on the
        // dialog.
        dialog.cancel();
    }
}
