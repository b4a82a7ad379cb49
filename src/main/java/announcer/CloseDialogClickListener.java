/*
 * Closes the AlertDialog passed at construction when the attached view is clicked, and does
 * nothing else.
 */
package announcer;

import android.app.AlertDialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final android.app.AlertDialog dialog;

    public CloseDialogClickListener(android.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
