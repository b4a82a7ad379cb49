/*
 * A click listener that dismisses the dialog given at construction; CheeckSavedLocation uses it
 * for the delete dialog's cancel button.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
