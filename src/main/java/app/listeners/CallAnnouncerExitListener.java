/*
 * Dialog button listener that dismisses the dialog and then finishes Call_Announcer_Activity,
 * whichever button fired it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;

public final class CallAnnouncerExitListener implements DialogInterface.OnClickListener {
    public final Call_Announcer_Activity activity;

    public CallAnnouncerExitListener(Call_Announcer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissing before finish keeps the dialog from outliving the activity's window.
        dialog.dismiss();
        this.activity.finish();
    }
}
