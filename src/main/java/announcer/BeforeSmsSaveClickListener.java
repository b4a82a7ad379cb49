/*
 * Saves the text from the activity's before-SMS field as a preference when the dialog's save
 * button is pressed, then counts the save and closes the dialog.
 */
package announcer;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class BeforeSmsSaveClickListener implements View.OnClickListener {
    public final Call_Setting_Activity activity;
    public final android.app.AlertDialog dialog;

    public BeforeSmsSaveClickListener(Call_Setting_Activity call_Setting_activity, android.app.AlertDialog alertDialog) {
        this.activity = call_Setting_activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The text is written with commit, which blocks until it is stored, before the counter is
        // touched.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("before_sms_announcment_pref", activity.beforeSmstEt.getText().toString());
        activity.prefsEditor.commit();
        Log.d("TAG", "onClick:false " + activity.batteryCounter);

        // The in-memory count goes up first, so "Mycounter3" stores the new value; 3 becomes 4.
        // The editor's apply writes it in the background.
        activity.beforeSmsCounter++;
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putInt("Mycounter3", activity.beforeSmsCounter);
        activity.prefsEditor.apply();
        dialog.dismiss();
    }
}
