/*
 * A screen with no layout that starts the SMS service with the Orio extra set on Android versions
 * above O, stops it otherwise, and finishes at once.
 */
package announcer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;

public final class ServiceToggleActivity extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The test is strictly greater than O, so API 26 itself takes the stop branch.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            startService(new Intent(
                    this,
                    ServiceForSMS.class
            ).putExtra("Orio",true));
        } else {
            stopService(new Intent(
                    this,
                    ServiceForSMS.class
            ));
        }
        finish();
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
    }



}
