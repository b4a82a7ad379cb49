/*
 * Closes the given AlertDialog when the view it is attached to is clicked, with no other effect.
 */
package announcer;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CancelDialogClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
