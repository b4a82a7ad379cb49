package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.util.Log;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Only logs each slide offset and state change; it never alters the panel.
 */
public final class PanelSlideLogger implements SlidingUpPanelLayout.PanelSlideListener {
    @Override
    public final void a(float slideOffset) {
        Log.i("njfdxf", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public final void b(SlidingUpPanelLayout.PanelState newState) {
        Log.i("ncjzbcj", "onPanelStateChanged " + newState);
    }
}
