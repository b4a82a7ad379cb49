/*
 * Handles one back-style click for several screens, choosing the action by an integer type fixed
 * at construction and casting a loosely typed target to match.
 */
package announcer;

import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ChangeSpeechRateActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.SavedLocation;

public final class BackNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Type 0 and type 1 go back from their activities, and every other value calls handleClick
        // on the target. A target of the wrong class for its type throws ClassCastException here.
        switch (this.type) {
            case 0: {
                ChangeSpeechRateActivity parkingMap = (ChangeSpeechRateActivity) this.target;
                parkingMap.onBackPressed();
                return;
            }
            case 1: {
                SavedLocation parkingMap = (SavedLocation) this.target;
                parkingMap.onBackPressed();
                return;
            }
            default: {
                ((handlers.ClickHandler) this.target).handleClick();
                return;
            }
        }
    }

    public BackNavigationClickListener(int type, Object object) {
        this.type = type;
        this.target = object;
    }
}
