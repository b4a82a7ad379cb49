/*
 * Logs the sliding panel's drag offset and each state change to Logcat. FindAddressActivity
 * attaches it to its panel, and it does nothing else.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelSlideLogger implements SlidingUpPanelLayout.PanelSlideListener {
    @Override
    public final void onPanelSlide(View panel, float offset) {
        Log.i("njfdxf", "onPanelSlide, offset " + offset);
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
        Log.i("ncjzbcj", "onPanelStateChanged " + state);
    }
}
