/*
 * Reacts to the home page's activate switch. Without the permission to draw over other apps, it
 * opens the system screen for granting it, using request code 5469, which
 * HomeFragment.onActivityResult handles. With the permission, it saves the switch state under
 * toggle_key and then starts or stops the audio service. It reads and changes HomeFragment's
 * public fields, so it must only fire after that fragment's view exists.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.easy.tech.app.find_my_lost_phone.Services.AudioClassificationService;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

import helpers.AudioController;

public final class OverlayToggleListener implements OnToggledListener {
    public final HomeFragment home;

    public OverlayToggleListener(HomeFragment homeFragment) {
        this.home = homeFragment;
    }

    @Override
    public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
        HomeFragment homeFragment = this.home;
        if (!Settings.canDrawOverlays(homeFragment.activity)) {
            // The requested state is dropped here; onActivityResult sets the switch on or off
            // depending on whether the permission was then granted.
            homeFragment.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + homeFragment.activity.getPackageName())), 5469);
        } else {
            homeFragment.activateSwitch.setColorOn(Color.parseColor("#5CAF80"));
            if (enabled) {
                // Sets the switch on explicitly, then saves the state, then starts the service.
                homeFragment.activateSwitch.setOn(true);
                homeFragment.settings.putBoolean("toggle_key", enabled);
                Log.e("OnAction:", "Dismiss");
                homeFragment.startAudioService();
            } else {
                homeFragment.activateSwitch.setOn(false);
                homeFragment.settings.putBoolean("toggle_key", enabled);
                // The off path puts out the torch, cancels vibration and stops the service. It
                // mirrors the denied branch of onActivityResult, so keep the two in step.
                AudioController audioController = homeFragment.audioHelper;
                if (audioController.enabled) {
                    audioController.setEnabled(false);
                }
                homeFragment.vibrator.cancel();
                homeFragment.requireActivity().stopService(new Intent(homeFragment.requireActivity(), AudioClassificationService.class));
            }
        }
    }
}
