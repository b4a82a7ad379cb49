/*
 * Click listener that opens the system notification-listener access screen for
 * Call_Announcer_Activity with request code 444, then dismisses the dialog. If the screen can't be
 * started, a long toast reports it, and the dialog is dismissed in both cases.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;

public final class NotificationSettingsListener implements View.OnClickListener {
    public final Call_Announcer_Activity activity;
    public final AlertDialog dialog;

    public NotificationSettingsListener(Call_Announcer_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 444);
        } catch (Exception e) {
            Toast.makeText(this.activity, "Opps Something went wrong...", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
