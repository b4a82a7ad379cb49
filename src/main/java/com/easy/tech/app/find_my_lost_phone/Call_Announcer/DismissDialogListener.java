/*
 * Click listener that dismisses the AlertDialog it was constructed with; Call_Setting_Activity
 * uses it for the reset dialog's no button.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
