package com.github.angads25.toggle.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the toggle library's base of its switch views (not served here). */
public abstract class ToggleableView extends View {
    protected ToggleableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
