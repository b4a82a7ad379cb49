/*
 * Closes the AlertDialog passed in when the attached view is clicked.
 */
package announcer;

import android.app.AlertDialog;
import android.view.View;

public final class OkDialogClickListener implements View.OnClickListener {
    public final android.app.AlertDialog dialog;

    public OkDialogClickListener(android.app.AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
