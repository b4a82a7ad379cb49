/*
 * Base activity that walks the user through camera, phone state and SMS permissions one prompt at
 * a time. requestMissingPermissions asks for the first one still missing.
 * onRequestPermissionsResult calls it again after each grant while hasAllPermissions is false, so
 * the prompts chain until all three are granted or one is refused. A true ALLOWED flag in the
 * camera_pref preferences blocks every prompt. rootLayout is set by the first call, and the
 * callback passes it on to each later round.
 */
package announcer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


public class PermissionActivity extends AppCompatActivity {

    /**
     * hasAllPermissions needs all three, and order here does not matter because any missing one
     * returns false.
     */
    public final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS
    };

    // asks for one missing permission at a time: SMS first, then camera, then phone state
    public final void requestMissingPermissions(CoordinatorLayout view) {
        // Kept so onRequestPermissionsResult can hand the same layout to the next round.
        rootLayout = view;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS)== PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = getSharedPreferences("camera_pref", 0);
                // The same camera_pref ALLOWED flag gates all three branches, and when it is true
                // no prompt is shown for any permission.
                boolean allowed = sharedPreferences.getBoolean("ALLOWED", false);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && !allowed && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);

                    // Code 100 routes the answer back to the camera case of
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, 100);
                }

            }
            else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = getSharedPreferences("camera_pref", 0);
                boolean allowed = sharedPreferences.getBoolean("ALLOWED", false);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && !allowed && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {


                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);

                    // Code 120 marks the phone state answer.
                    ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_PHONE_STATE }, 120);

                }

            }
        }
        else {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sharedPreferences = getSharedPreferences("camera_pref", 0);
                boolean allowed = sharedPreferences.getBoolean("ALLOWED", false);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED && !allowed && ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECEIVE_SMS);

                    // Code 110 marks the SMS answer.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, 110);

                }
            }
        }
    }


    /**
     * Returns false at the first permission not granted, and true only when all three are.
     */
    public final boolean hasAllPermissions() {
        for (int i= 0; i<requiredPermissions.length; i++) {
            if (checkSelfPermission(requiredPermissions[i])!= PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i== 2000) {
            hasAllPermissions();
        }
    }

    public CoordinatorLayout rootLayout;

    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        getPackageName();
    }

    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Example: SMS is held, camera is granted under code 100, and phone state is still
        // missing, so the next call asks for phone state under 120. A refusal or an empty result
        // array, as when the prompt is cancelled, ends the chain.
        if (i== 100) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (iArr.length > 0 && iArr[0]== 0 && !hasAllPermissions()) {
                requestMissingPermissions(rootLayout);
                return;
            }
            return;
        }
        if (i== 110) {
            if (iArr.length > 0 && iArr[0]== 0 && !hasAllPermissions()) {
                requestMissingPermissions(rootLayout);
                return;
            }
            return;
        }
        if (i== 120 && iArr.length > 0 && iArr[0]== 0 && !hasAllPermissions()) {
            requestMissingPermissions(rootLayout);
        }
    }


}
