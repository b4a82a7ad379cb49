/*
 * Click listener with two actions picked by kind. Kind 0 opens SearchNumberActivity from
 * MobileNumberActivity through its nativeAdManager.launch. Any other kind backs out of
 * Call_Setting_Activity. Each branch casts the AppCompatActivity target, so it must be the type
 * that kind expects.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.Activity.MobileNumberActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.SearchNumberActivity;

public final class SearchNumberClickHandler implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public SearchNumberClickHandler(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                MobileNumberActivity activity = (MobileNumberActivity) target;
                Intent intent = new Intent(activity, SearchNumberActivity.class);
                activity.nativeAdManager.launch(intent);
            }
            break;
            default:{
                Call_Setting_Activity activity= (Call_Setting_Activity) target;
                // Same effect as the system back button on that screen.
                activity.onBackPressed();
            }
            break;
        }
    }
}
