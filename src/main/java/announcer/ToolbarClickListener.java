/*
 * Handles toolbar clicks by type code: 0 opens volume settings through the call settings
 * activity's ad manager, 1 presses back on the save location screen, and any other value clears
 * the search box text and tells the box it was cleared. The target must be the class its type
 * expects.
 */
package announcer;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.Call_Setting_Activity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.VolumeSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;

import search.SearchBox;

public final class ToolbarClickListener implements View.OnClickListener
{
    public final Object target;
    public final int type;

    public ToolbarClickListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    public void onClick(final View view) {
        switch (this.type){
            case 0:
                ((Call_Setting_Activity)this.target).adManager.launch(new Intent((Context)this.target, (Class) VolumeSettingsActivity.class));
                break;
            case 1:
                ((Save_Location_Option_Activity)this.target).onBackPressed();
                break;
            default:
                final EditText editText = ((SearchBox)this.target).editText;
                // With no edit text nothing happens, and onTextCleared is not called.
                if (editText!=null) {
                    Editable text = editText.getText();
                    // A null Editable skips the clear but still notifies the box.
                    if (text!=null) {
                        text.clear();
                    }
                    ((SearchBox)this.target).onTextCleared();
                    break;
                }
                break;
        }
    }

}
