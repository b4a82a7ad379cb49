/*
 * Handles a click by type code: 0 presses back on the announcement settings screen, and any other
 * value opens the info screen through the fragment's ad manager. The target must match the class
 * its type expects, or the click throws a ClassCastException.
 */
package announcer;

import android.content.Intent;
import android.view.View;

import app.screens.DeviceInfoFragment;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.mobiletools.InforActivity;

public final class ClickActionListener implements View.OnClickListener
{
    public final int type;
    public final Object target;

    public ClickActionListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    public void onClick(View view) {
        switch (this.type){
            case 0:
                ((AnnounmentSettingsActivity)this.target).onBackPressed();
                break;
            default:
                ((DeviceInfoFragment)this.target).adManager.launch(new Intent(((DeviceInfoFragment)this.target).activity, InforActivity.class));

        }
    }

}
