/*
 * Gesture callbacks behind the GestureDetector that RecyclerTouchListener builds for the
 * saved-locations list. The detector reports a handled event only when one of these callbacks
 * returns true.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.ClickListener listener;
    public final RecyclerView recyclerView;

    public RecyclerGestureListener(RecyclerView recyclerView, SavedLocation.LocationClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.listener = clickListener;
    }

    /**
     * Returning true on tap-up makes the detector's onTouchEvent return true for a single tap,
     * which is the signal RecyclerTouchListener waits for before it opens a row.
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && listener != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
            if (viewHolder != null) {
                viewHolder.getAbsoluteAdapterPosition();
            }
        }
    }
}
