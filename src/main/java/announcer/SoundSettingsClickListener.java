/*
 * Handles a click that lets the user choose a notification sound, unless the activity's
 * write-settings check ends the click first.
 */
package announcer;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;

/**
 * Opens the system notification-sound picker on top of RingtoneSettingActivity.
 */
public final class SoundSettingsClickListener implements View.OnClickListener {
    public final RingtoneSettingActivity activity;

    public SoundSettingsClickListener(RingtoneSettingActivity ringtoneSettingActivity) {
        this.activity = ringtoneSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        RingtoneSettingActivity parkingMap = this.activity;
        parkingMap.getClass();
        // A true result stops the click before any picker opens.
        if (parkingMap.openWriteSettingsWithoutGrant()) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(RingtoneManager.ACTION_RINGTONE_PICKER);
        // TYPE_NOTIFICATION limits the picker to notification sounds.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        // Request code 1002 separates this result from the ringtone pick, which uses 1001.
        parkingMap.startActivityForResult(intent, 1002);
    }
}
