/*
 * Sends a click either back from the speech-language screen or on to the parking-map screen,
 * chosen by an integer type set when the listener is built.
 */
package announcer;

import android.content.Intent;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ChangeSpeechLanguageActivity;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.AddParkingMap;
import com.easy.tech.app.find_my_lost_phone.Save_Phone_Location.Save_Location_Option_Activity;

public final class SwitchNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        // Only type 0 goes back. Every other value treats the target as
        // Save_Location_Option_Activity and throws ClassCastException if it is not one.
        switch (this.type) {
            case 0: {
                ChangeSpeechLanguageActivity parkingMap = (ChangeSpeechLanguageActivity) this.target;
                parkingMap.onBackPressed();
                return;
            }
            default: {
                Save_Location_Option_Activity parkingMap = (Save_Location_Option_Activity) this.target;
                // The AddParkingMap intent is not started directly but handed to the activity's
                // adManager through launch.
                parkingMap.adManager.launch(new Intent(parkingMap, AddParkingMap.class));
                return;
            }
        }
    }

    public SwitchNavigationClickListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }
}
