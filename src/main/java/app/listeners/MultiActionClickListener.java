/*
 * Click listener whose kind picks an action on its host activity. Kind 0 restarts SplashActivity,
 * kind 1 goes back from ChangeSpeechPitchActivity, and any other kind opens SavedLocation through
 * the Save_Location_Option_Activity's ad manager. Each branch casts host, so its type must match
 * the kind.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.Activity.SplashActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ChangeSpeechPitchActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.SavedLocation;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public MultiActionClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Restart the splash screen
                SplashActivity activity = (SplashActivity) this.host;
                // The intent that launched the splash screen is reused, so the new instance gets
                // the same action and extras.
                Intent intent = activity.getIntent();
                activity.finish();
                activity.startActivity(intent);
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 1:
                ((ChangeSpeechPitchActivity) this.host).onBackPressed();
                return;
            default: {
                Save_Location_Option_Activity activity = (Save_Location_Option_Activity) this.host;
                // Opening SavedLocation through launch lets the ad manager decide what shows
                // before it.
                activity.adManager.launch(new Intent(activity, SavedLocation.class));
                return;
            }
        }
    }
}
