/*
 * Click handler that first calls the activity's openWriteSettingsWithoutGrant and stops when that
 * returns true. Otherwise it launches the system ringtone picker and expects the answer under
 * request code 1003.
 */
package announcer;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.RingtoneSettingActivity;

/**
 * Opens the system alarm-sound picker on top of RingtoneSettingActivity.
 */
public final class AlarmSettingClickListener implements View.OnClickListener {
    public final RingtoneSettingActivity activity;
    public final int type;

    public AlarmSettingClickListener(RingtoneSettingActivity ringtoneSettingActivity, int type) {
        this.activity = ringtoneSettingActivity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.openWriteSettingsWithoutGrant()) {
            return;
        }
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // The picker type is fixed to alarm sounds here.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        // Request code 1003 makes onActivityResult set the picked sound as the default alarm.
        this.activity.startActivityForResult(intent, 1003);
    }
}
