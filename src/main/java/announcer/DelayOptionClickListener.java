/*
 * Stores a speaking-delay choice picked from a list dialog, saving both the option index and the
 * matching delay in milliseconds.
 */
package announcer;

import android.content.DialogInterface;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class DelayOptionClickListener implements DialogInterface.OnClickListener {
    public final Call_Setting_Activity activity;

    public DelayOptionClickListener(Call_Setting_Activity call_Setting_activity) {
        this.activity = call_Setting_activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index 0 stores no delay. Indexes 1 to 5 store (index + 1) × 1000 ms, so index 3 stores
        // 4000. Each branch commits synchronously.
        if (which == 0) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 0);
            activity.prefsEditor.commit();
        } else if (which == 1) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 2000); // 2000 = 2second
            activity.prefsEditor.commit();
        } else if (which == 2) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 3000); // 3000 = 3second
            activity.prefsEditor.commit();
        } else if (which == 3) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 4000); // 4000 = 4second
            activity.prefsEditor.commit();
        } else if (which == 4) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 5000); // 5000 = 5second
            activity.prefsEditor.commit();
        } else if (which == 5) {
            activity.prefsEditor = activity.prefs.edit();
            activity.prefsEditor.putInt("DelaySpeakingOption", which);
            activity.prefsEditor.putInt("DelayInMilliSeconds", 6000); // 6000 = 6second
            activity.prefsEditor.commit();
        }
        // Runs for every index, so any other index closes the dialog without storing anything. It
        // closes the activity's alertDialog field rather than the dialogInterface passed in.
        activity.alertDialog.dismiss();
    }
}
