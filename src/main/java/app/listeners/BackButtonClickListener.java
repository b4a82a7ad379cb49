/*
 * Click listener that sends a MobileNumberActivity back through onBackPressed, as the system back
 * button would.
 */
package app.listeners;

import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;

public final class BackButtonClickListener implements View.OnClickListener {
    public final MobileNumberActivity activity;

    public BackButtonClickListener(MobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
