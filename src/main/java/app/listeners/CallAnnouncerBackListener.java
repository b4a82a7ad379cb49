/*
 * Click listener that passes any click to Call_Announcer_Activity's onBackPressed, so the view
 * acts like the system back button.
 */
package app.listeners;

import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;

public final class CallAnnouncerBackListener implements View.OnClickListener {
    public final Call_Announcer_Activity activity;

    public CallAnnouncerBackListener(Call_Announcer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
