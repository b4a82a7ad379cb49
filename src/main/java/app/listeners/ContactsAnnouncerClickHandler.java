/*
 * Click listener with two actions picked by kind. Kind 0 opens ContactsActivity from
 * MobileNumberActivity through its nativeAdManager. Any other value opens
 * AnnounmentSettingsActivity from Call_Setting_Activity through its adManager. Each branch casts
 * the AppCompatActivity target, so kind and target type must agree.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.Activity.ContactsActivity;
import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class ContactsAnnouncerClickHandler implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ContactsAnnouncerClickHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MobileNumberActivity activity = (MobileNumberActivity) target;
                Intent intent = new Intent(activity, ContactsActivity.class);
                activity.nativeAdManager.launch(intent);
            }
            break;
            default:{
                Call_Setting_Activity activity=(Call_Setting_Activity)target;
                Intent app_setting_ac = new Intent(activity, AnnounmentSettingsActivity.class);
                // Any kind other than 0 lands here, so an unlisted kind still expects a
                // Call_Setting_Activity target.
                activity.adManager.launch(app_setting_ac);
            }
        }
    }
}
