package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Stand-in for the toggle library's switch listener (com.github.angads25.toggle is not served
 * here): LabeledSwitch calls it with itself and the new state after a tap.
 */
public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
