/*
 * Drives the MyAlertDialog activity through Robolectric and checks three behaviours: an alert
 * dialog is already showing once setup finishes, the activity window carries the show-when-locked
 * flag so the alert can appear over the lock screen, and pressing back finishes the activity.
 */
package com.easy.tech.app.find_my_lost_phone.Classes;

import static org.junit.Assert.*;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAlertDialogTest {
    @Test
    public void showsAlertOverLockScreenAndBackCloses() {
        MyAlertDialog activity = Robolectric.buildActivity(MyAlertDialog.class).setup().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        int flags = activity.getWindow().getAttributes().flags;
        // The bitwise AND keeps only that one bit out of all the window flags, so any other flags
        // set on the window do not affect the check.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
