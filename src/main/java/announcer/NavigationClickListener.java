/*
 * Makes a click press back on the activity it holds, with the cast chosen by type: 0 for the
 * volume settings screen, any other value for the number search screen.
 */
package announcer;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.SearchNumberActivity;

public final class NavigationClickListener implements View.OnClickListener
{
    /**
     * Must be the activity class that type selects, or the click fails its cast.
     */
    public final AppCompatActivity target;
    public final int type;



    public NavigationClickListener(final AppCompatActivity activity, final int type) {
        this.type = type;
        this.target = activity;
    }



    public void onClick(final View view) {
        switch (this.type){
            case 0:
                ((VolumeSettingsActivity)this.target).onBackPressed();
                break;
            default:
                ((SearchNumberActivity)this.target).onBackPressed();
                break;
        }
    }

}
