/*
 * Saves the repeat choice picked in the settings dialog: the item index goes to
 * RepeatSpeakingOption and a matching count goes to RepeatSpeakCount in the activity's
 * preferences, written with commit, and then the dialog is closed. Each case opens a fresh editor
 * and stores it in the activity's shared prefsEditor field.
 */
package announcer;

import android.content.DialogInterface;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class RepeatOptionListener implements DialogInterface.OnClickListener
{
    public final Call_Setting_Activity activity;

    public RepeatOptionListener(final Call_Setting_Activity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Index to count: 0 to 100, 1 to 1, 2 to 2, 3 to 4, 4 to 5, 5 to 8, 6 to 10. An index
        // outside 0 to 6 writes nothing but still closes the dialog.
        switch (which) {
            case 0: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                // Option 0 stores 100, the largest count of all the choices.
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 100);
                // commit blocks until the values are written, so they are stored before the dialog
                // closes.
                this.activity.prefsEditor.commit();
                break;
            }
            case 1: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 1);
                this.activity.prefsEditor.commit();
                break;
            }
            case 2: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 2);
                this.activity.prefsEditor.commit();
                break;
            }
            case 3: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 4);
                this.activity.prefsEditor.commit();
                break;
            }
            case 4: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 5);
                this.activity.prefsEditor.commit();
                break;
            }
            case 5: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 8);
                this.activity.prefsEditor.commit();
                break;
            }
            case 6: {
                this.activity.prefsEditor = this.activity.prefs.edit();
                this.activity.prefsEditor.putInt("RepeatSpeakingOption", which);
                this.activity.prefsEditor.putInt("RepeatSpeakCount", 10);
                this.activity.prefsEditor.commit();
                break;
            }
        }
        // Dismissal sits outside the switch, so the dialog closes whichever item was picked.
        this.activity.alertDialog.dismiss();
    }
}
