/*
 * Keeps the battery-percent preference and its two labels in step with a seek bar as it moves.
 */
package announcer;

import android.widget.SeekBar;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;

public final class BatteryPercentSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Call_Setting_Activity activity;

    public BatteryPercentSeekListener(Call_Setting_Activity call_Setting_activity) {
        this.activity = call_Setting_activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putInt("battry_precent_pref", progress);
        activity.prefsEditor.commit();
        activity.batteryPercentCount.setText(String.valueOf(progress) + " %");
        activity.batteryThresholdText.setText("No announcement on less than " + String.valueOf(progress) + "%");

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
