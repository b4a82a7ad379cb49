/*
 * Click listener that restarts StartActivity by starting its own launch intent and finishing the
 * current instance; the offline dialog's try-again button uses it.
 */
package app.listeners;

import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;

public final class RestartActivityListener implements View.OnClickListener {
    public final StartActivity activity;

    public RestartActivityListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity activity = this.activity;
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
