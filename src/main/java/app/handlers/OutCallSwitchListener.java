/*
 * Switch handler that saves the outgoing-call switch state through CallSettingActivity's shared
 * editor.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.easy.tech.app.find_my_lost_phone.CallSettingActivity;

/**
 * Stores the outgoing call switch of CallSettingActivity under "out_call_value".
 */
public final class OutCallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CallSettingActivity activity;
    public final int kind;

    public OutCallSwitchListener(CallSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The editor belongs to the activity, so apply() also saves any other pending edits on it
        // and writes asynchronously.
        activity.editor.putBoolean("out_call_value", isChecked);
        activity.editor.apply();
    }
}
