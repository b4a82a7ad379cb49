/*
 * One click listener serves three screens: the kind number given at construction picks the action,
 * and target is cast to the type that action needs. Kind 0 backs out of FindAddressActivity. Kind
 * 1 opens a language-choice dialog on AnnounmentSettingsActivity and starts a second TextToSpeech
 * engine for it. Any other kind opens System_usage_activity from DeviceInfoFragment. If kind and
 * target don't match, the click throws ClassCastException; construction does not check them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import announcer.TtsInitListener;
import app.screens.DeviceInfoFragment;
import com.easy.tech.app.find_my_lost_phone.Activity.FindAddressActivity;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.mobiletools.System_usage_activity;

public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    /**
     * Held as Object, so each branch must cast it; its runtime type has to be the one that kind
     * expects.
     */
    public final Object target;

    public ActivityClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:{
                FindAddressActivity activity=(FindAddressActivity)target;
                activity.onBackPressed();
            }
            break;
            case 1:{
                AnnounmentSettingsActivity activity=(AnnounmentSettingsActivity)target;
                // Dialog for choosing the speech language
                Dialog dialog = new Dialog(activity);
                // Must run before setContentView, because Android accepts window features only
                // before content is added; it removes the title bar.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.activity_change_speech_language);
                RecyclerView languageList = (RecyclerView) dialog.findViewById(R.id.listViewss);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
                RelativeLayout cancelButton = (RelativeLayout) dialog.findViewById(R.id.rel_cancel);
                // The new engine replaces whatever secondaryTts held before. TextToSpeech calls
                // TtsInitListener when the engine finishes starting, and that listener is given
                // this dialog's list and progress bar.
                activity.secondaryTts = new TextToSpeech(activity, new TtsInitListener(activity, activity, languageList, progressBar));
                // Kind 1 of DialogDismissClickHandler dismisses the dialog without firing a cancel
                // listener.
                cancelButton.setOnClickListener(new DialogDismissClickHandler(dialog, 1));
                dialog.show();
            }
            break;
            default:{
                DeviceInfoFragment fragment = (DeviceInfoFragment) target;
                Intent i = new Intent(fragment.activity, System_usage_activity.class);
                // The intent goes through the fragment's adManager.launch rather than
                // startActivity.
                fragment.adManager.launch(i);
            }
            break;
        }
    }
}
