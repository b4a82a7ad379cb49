/*
 * Switch handler that writes the incoming-call switch state through CallSettingActivity's shared
 * editor.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.easy.tech.app.find_my_lost_phone.CallSettingActivity;

/**
 * Stores the incoming call switch of CallSettingActivity under "in_call_value".
 */
public final class InCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;

    public InCallSwitchListener(CallSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() saves every pending change on that shared editor, not just this key, and writes
        // to disk asynchronously.
        activity.editor.putBoolean("in_call_value", isChecked);
        activity.editor.apply();
    }
}
