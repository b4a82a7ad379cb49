/*
 * Dialog button handler that cancels its own dialog; it is used for the GPS dialog's negative
 * button.
 */
package app.screens;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
