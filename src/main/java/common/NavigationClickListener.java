/*
 * Click listener that passes any click straight to its target activity's onBackPressed, so the
 * view acts like the system back button.
 */
package common;

import android.app.Activity;
import android.view.View;

/** Back view of a screen: goes back. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity target;

    public NavigationClickListener(int kind, Activity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.target.onBackPressed();
    }
}
