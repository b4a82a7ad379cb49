/*
 * Dialog button listener for Call_Announcer_Activity that dismisses the dialog and then calls
 * onDialogPositive, whichever button fired it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;

public final class CallAnnouncerDialogListener implements DialogInterface.OnClickListener {
    public final Call_Announcer_Activity activity;

    public CallAnnouncerDialogListener(Call_Announcer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing first means the activity's handler runs with the dialog already gone.
        dialog.dismiss();
        this.activity.onDialogPositive();
    }
}
