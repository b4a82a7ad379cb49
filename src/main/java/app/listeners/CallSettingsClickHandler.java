/*
 * Click listener whose kind picks one of three actions on the target activity. Kind 0 opens
 * CallSettingActivity from MobileNumberActivity, kind 1 opens RingtoneSettingActivity from
 * Call_Setting_Activity, and any other kind backs out of CheeckSavedLocation. The target is typed
 * only as AppCompatActivity, so each branch casts it, and a mismatched kind throws
 * ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;
import com.easy.tech.app.find_my_lost_phone.CallSettingActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.CheeckSavedLocation;

public final class CallSettingsClickHandler implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public CallSettingsClickHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MobileNumberActivity activity = (MobileNumberActivity) target;
                Intent intent = new Intent(activity, CallSettingActivity.class);
                // Started through the activity's nativeAdManager.launch rather than startActivity;
                // branch 1 uses adManager instead.
                activity.nativeAdManager.launch(intent);
            }
            break;
            case 1:{
                Call_Setting_Activity activity=(Call_Setting_Activity)target;
                Intent app_call_setting = new Intent(activity, RingtoneSettingActivity.class);
                activity.adManager.launch(app_call_setting);
            }
            break;
            default:{
                CheeckSavedLocation activity = (CheeckSavedLocation) target;
                // Every kind other than 0 and 1 ends here, including negative values.
                activity.onBackPressed();
            }
        }
    }
}
