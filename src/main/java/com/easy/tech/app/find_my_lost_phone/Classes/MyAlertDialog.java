/*
 * An activity that, on creation, lets its window show over the lock screen and turn the screen on,
 * then shows a fixed title-and-message alert; back closes it.
 */
package com.easy.tech.app.find_my_lost_phone.Classes;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class MyAlertDialog extends Activity {

    /** Called when the activity is first created. */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // The flags are added before the dialog is built, so the alert appears above the keyguard
        // and the screen stays lit while it is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        new AlertDialog.Builder(this)
                .setTitle("Title")
                .setMessage("Message")
                .show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
} // End of Activity
