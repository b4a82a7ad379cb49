/*
 * Opens the detail screen for a tapped saved location. Each touch the RecyclerView intercepts is
 * checked against the row under the finger and passed to a GestureDetector. Only a completed
 * single tap starts CheeckSavedLocation with that row's id.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public ClickListener clickListener;
    public GestureDetector gestureDetector;

    /**
     * Empty marker type; the only implementation shown is SavedLocation.LocationClickListener,
     * which the intercept method casts to reach the activity.
     */
    public interface ClickListener {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, SavedLocation.LocationClickListener clickListener) {
        this.clickListener = clickListener;
        this.gestureDetector = new GestureDetector(context, new RecyclerGestureListener(recyclerView, clickListener));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        View child = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of the short-circuit, the detector only sees events that land on a row while a
        // listener is set.
        if (child == null || this.clickListener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        ClickListener clickListener = this.clickListener;
        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(child);
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        SavedLocation.LocationClickListener listener = (SavedLocation.LocationClickListener) clickListener;

        Intent intent = new Intent(listener.activity, CheeckSavedLocation.class);
        String id = listener.activity.locations.get(position).get("id").toString();
        intent.putExtra("id", id);
        listener.activity.startActivity(intent);

        // Returning false leaves the gesture with the RecyclerView, so scrolling and the rows' own
        // handling keep working after a tap.
        return false;
    }
}
