/*
 * Routes a click by a type fixed at construction. Type 0 opens the ringtone picker unless the
 * activity's write-settings check takes over first; any other type goes back.
 */
package announcer;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.ISD_Codes_List;

/**
 * Type 0 expects a RingtoneSettingActivity and opens the system ringtone picker. Any other type
 * expects an ISD_Codes_List and goes back. A mismatched target throws ClassCastException.
 */
public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                RingtoneSettingActivity parkingMap = (RingtoneSettingActivity) this.target;
                parkingMap.getClass();
                // A true result ends the click, so the picker opens only when this check returns
                // false.
                if (parkingMap.openWriteSettingsWithoutGrant()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
                // Request code 1001 tells this ringtone pick apart from the notification-sound
                // pick, which uses 1002.
                parkingMap.startActivityForResult(intent, 1001);
                return;
            }
            default: {
                // Any type other than 0 lands here, so a RingtoneSettingActivity target with such
                // a type throws ClassCastException.
                ISD_Codes_List parkingMap = (ISD_Codes_List) this.target;
                parkingMap.onBackPressed();
            }
        }
    }

    /**
     * The target is cast only inside onClick, so a mismatched pair fails at click time, not at
     * construction.
     */
    public SettingsNavigationClickListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }
}
