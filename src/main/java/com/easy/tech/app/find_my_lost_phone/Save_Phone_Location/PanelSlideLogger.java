/*
 * Logs sliding-panel events at info level: each slide logs the current offset and each state
 * change logs the new state; nothing else is changed.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.util.Log;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class PanelSlideLogger implements SlidingUpPanelLayout.PanelSlideListener {
    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        Log.i("njfdxf", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public final void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Log.i("ncjzbcj", "onPanelStateChanged " + newState);
    }
}
