/*
 * Click listener whose kind picks the action. Kind 0 cancels a Dialog target, and any other kind
 * runs onBackPressed on a RingtoneSettingActivity target. Each branch casts target, so its type
 * must match the kind.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;

public final class DialogBackListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogBackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Dialog) this.target).cancel();
                return;
            default:
                ((RingtoneSettingActivity) this.target).onBackPressed();
                return;
        }
    }
}
