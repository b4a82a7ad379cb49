/*
 * Click listener that sets the switched-off image on Call_Announcer_Activity's sw_sms button and
 * dismisses the dialog. It changes only the image shown and saves nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.tech.app.find_my_lost_phone.R;

public final class SwitchOffListener implements View.OnClickListener {
    public final Call_Announcer_Activity activity;
    public final AlertDialog dialog;

    public SwitchOffListener(Call_Announcer_Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.sw_sms.setImageResource(R.drawable.sw_offed);
        this.dialog.dismiss();
    }
}
