/*
 * Click listener serving four screens by kind. Kind 0 switches FindAddressActivity's map to
 * satellite tiles. Kind 1 plays a sample sentence with the voice settings saved by
 * AnnounmentSettingsActivity. Kind 2 opens Call_Announcer_Activity from HomeFragment, or asks for
 * the five call-related permissions it needs. Any other kind backs out of PinMainActivity. Target
 * is an Object cast in each branch, so kind and target type must match.
 */
package app.listeners;

import android.Manifest;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easy.tech.app.find_my_lost_phone.Activity.Call_Announcer_Activity;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.codes.PinMainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.screens.HomeFragment;

import java.util.Locale;

public final class VoiceTestPermissionClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VoiceTestPermissionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:{
                FindAddressActivity activity = (FindAddressActivity) target;
                activity.titleView.setText("Satellite Map");
                activity.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                activity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
            break;
            case 1:{
                AnnounmentSettingsActivity activity = (AnnounmentSettingsActivity) target;
                // Speak a sample sentence with the saved language, pitch and rate
                try {
                    String example = activity.getResources().getString(R.string.speaking_example);
                    // Reads the saved language under key1, with eng as the default, and uses it as
                    // the Locale language. setLanguage reports an unsupported locale through its
                    // return value rather than by throwing.
                    activity.textToSpeech.setLanguage(new Locale(activity.preferences.getString("key1", "eng")));
                    // Pitch and rate default to 1.0, the engine's normal values, when nothing has
                    // been saved.
                    activity.textToSpeech.setPitch(activity.preferences.getFloat("pitch", 1.0f));
                    activity.textToSpeech.setSpeechRate(activity.preferences.getFloat("rate", 1.0f));
                    // QUEUE_FLUSH drops any utterance still queued or playing, so the sample
                    // starts at once.
                    activity.textToSpeech.speak(example, TextToSpeech.QUEUE_FLUSH, null);
                    // The toast comes after speak, so it appears only if nothing before it threw.
                    // An exception is printed and no toast is shown.
                    Toast.makeText(activity, "Voice working great !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2:{
                HomeFragment fragment = (HomeFragment) target;
                int readContactPerm = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_CONTACTS);
                int writeContactPerm = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.WRITE_CONTACTS);
                int readPhoneStatePerm = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_PHONE_STATE);
                int callPermission = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.CALL_PHONE);
                // From Android 9 the ringing number reaches the call announcer only with the call log.
                int callLogPerm = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_CALL_LOG);

                // 0 equals PackageManager.PERMISSION_GRANTED. All five permissions must be
                // granted.
                boolean havePerms = readContactPerm == 0
                        && writeContactPerm == 0
                        && readPhoneStatePerm == 0
                        && callPermission == 0
                        && callLogPerm == 0;
                if (havePerms) {
                    Intent intent = new Intent(fragment.activity, Call_Announcer_Activity.class);
                    fragment.adLoader.launch(intent);
                } else {
                    // All five are asked for again even if some are already granted; Android
                    // prompts only for those still missing.
                    String[] permissions = {
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_CALL_LOG,
                    };
                    // Requested through the hosting activity, so the result arrives in that
                    // activity's onRequestPermissionsResult with request code 200, not in the
                    // fragment. The announcer screen is not opened on this click.
                    ActivityCompat.requestPermissions(fragment.activity, permissions, 200);
                }
            }
            break;
            default:{
                PinMainActivity activity=(PinMainActivity)target;
                // Kind 3 and any unmatched value expect a PinMainActivity target.
                activity.onBackPressed();
            }
            break;
        }
    }
}
