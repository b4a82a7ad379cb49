/*
 * Exit-button listener for a Main_Activity dialog. finishAffinity closes this activity and those
 * below it in the task that share its affinity, and then the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.Main_Activity;

public final class ExitAppClickHandler implements View.OnClickListener {
    public final Main_Activity activity;
    public final Dialog dialog;

    public ExitAppClickHandler(Main_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.finishAffinity();
        dialog.dismiss();
    }
}
