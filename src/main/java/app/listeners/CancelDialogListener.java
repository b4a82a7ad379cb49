/*
 * Dialog button listener that only cancels the dialog, so a cancel listener set on the dialog also
 * runs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
