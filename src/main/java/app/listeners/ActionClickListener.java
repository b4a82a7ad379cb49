/*
 * Routes a view click by kind to one of four screens. Kinds 0 and 2 open a further screen through
 * the host's ad manager, and kind 1 and any other kind run the host's back handling. Each branch
 * casts target to the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.tech.app.find_my_lost_phone.CallSettingActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.STD_Codes_List;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.UserDetailsActivity;

import app.screens.CodesFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Example: new ActionClickListener(2, fragment) opens the STD code list, while kind 5
        // falls to default and needs a UserDetailsActivity as its target.
        switch (this.kind) {
            case 0: {
                Call_Announcer_Activity activity = (Call_Announcer_Activity) this.target;
                // Launched through the activity's ad manager, which may show an interstitial first.
                activity.adManager.launch(new Intent(activity, Call_Setting_Activity.class));
                return;
            }
            case 1:
                ((CallSettingActivity) this.target).onBackPressed();
                return;
            case 2: {
                CodesFragment fragment = (CodesFragment) this.target;
                // The fragment's activity builds the intent, and its adManager starts it.
                fragment.adManager.launch(new Intent(fragment.activity, STD_Codes_List.class));
                return;
            }
            default:
                ((UserDetailsActivity) this.target).onBackPressed();
                return;
        }
    }
}
