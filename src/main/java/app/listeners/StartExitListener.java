/*
 * Click listener on a StartActivity dialog. finishAffinity closes the activity together with the
 * activities below it in its task, and then the dialog is dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;

public final class StartExitListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;

    public StartExitListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finishAffinity();
        this.dialog.dismiss();
    }
}
