/*
 * When the dialog's button is clicked, saves the text typed for before the caller announcement,
 * bumps the activity's save counter and stores it, then closes the dialog.
 */
package announcer;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class SaveAnnouncementListener implements View.OnClickListener
{
    public final AlertDialog dialog;
    public final Call_Setting_Activity activity;

    public SaveAnnouncementListener(final Call_Setting_Activity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.activity.prefsEditor = this.activity.prefs.edit();
        this.activity.prefsEditor.putString("Before_announcment_pref", this.activity.beforeCallerEt.getText().toString());
        // commit writes the text synchronously, while the counter below uses apply, which writes
        // in the background.
        this.activity.prefsEditor.commit();
        Log.d("TAG", "onClick:false " + this.activity.batteryCounter);
        // Incremented on every click, even when the text is unchanged.
        ++this.activity.beforeCallerCounter;
        this.activity.prefsEditor = this.activity.prefs.edit();
        this.activity.prefsEditor.putInt("Mycounter1", this.activity.beforeCallerCounter);
        this.activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
