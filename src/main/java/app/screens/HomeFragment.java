/*
 * Builds the home page: it loads the ads, restores the flash, vibration, sound and activate
 * switches and the volume bar from stored preferences, and wires the page's rows to their click
 * handlers. Switch listeners write each change back through PreferenceStore. The activate switch
 * hands off to OverlayToggleListener, which either asks for the overlay permission with request
 * code 5469, answered in onActivityResult, or starts and stops AudioClassificationService
 * directly. The volume bar and VolumeSeekListener share the seekBar preference and set the music
 * stream volume from it. Everything is set in onCreateView, so the fields the helper listeners
 * read exist only once a view has been created.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.listeners.CopyAndRateClickHandler;
import app.listeners.HybridMapLocationClickHandler;
import app.listeners.MapTypePitchClickHandler;
import app.listeners.TerrainMapSaveLocationClickHandler;
import app.listeners.VoiceTestPermissionClickHandler;
import com.easy.tech.app.find_my_lost_phone.NearBy.GPSTrackerService;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Services.AudioClassificationService;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import helpers.AudioController;
import helpers.PreferenceStore;
import ads.AdConfig;
import ads.AdManager;

public class HomeFragment extends Fragment {



    /**
     * Created per view; the switch-off paths here and in OverlayToggleListener clear its enabled
     * flag, but only when it is set.
     */
    public AudioController audioHelper;
    /**
     * The four switches and the volume bar are looked up in onCreateView, and the listener classes
     * read them through these public fields.
     */
    public LabeledSwitch flashSwitch;
    public LabeledSwitch vibrateSwitch;
    public LabeledSwitch activateSwitch;
    public LabeledSwitch soundSwitch;
    public SeekBar volumeBar;
    /**
     * Host activity, from the constructor or from onCreate; it is the context for ads, system
     * services, permission checks and dialogs.
     */
    public Activity activity;
    /**
     * Shared with AddressOrBackClickListener, which launches FindAddressActivity through it.
     */
    public AdManager adLoader;

    /**
     * Wraps the stored settings. The code here and VolumeSeekListener also reach the default
     * SharedPreferences through its context field.
     */
    public PreferenceStore settings;

    /**
     * Cancelled whenever the activate switch ends up off.
     */
    public Vibrator vibrator;

    /**
     * Used when Android re-creates the page. Leaves activity null; onCreate then takes the
     * activity the page is attached to.
     */
    public HomeFragment() {

    }

    /**
     * For building the page in code with its activity already known; onCreate then keeps that
     * activity.
     */
    public HomeFragment(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (activity == null) activity = getActivity();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching it to the container, because the fragment manager adds the
        // returned view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_home, viewGroup, false);


        // The native ad uses the same config keys as the other pages. The interstitial uses the
        // first-slot keys, unlike the third-slot keys of CodesFragment and DeviceInfoFragment.
        this.adLoader = new AdManager(activity);
        this.adLoader.loadNativeAd(AdConfig.getString(activity, "fb_native1"), AdConfig.getString(activity, "second_a_native"), AdConfig.getString(activity, "second_native"), (NativeAdLayout) inflate.findViewById(R.id.native_ad_container), (FrameLayout) inflate.findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer));
        this.adLoader.loadInterstitialAd(AdConfig.getString(activity, "fb_interstitial1"), AdConfig.getString(activity, "second_a_interstitial"), AdConfig.getString(activity, "second_interstitial"));
        // requireActivity throws IllegalStateException if the fragment is not attached, whereas
        // the surrounding calls use the activity field.
        this.settings = new PreferenceStore(requireActivity());

        this.audioHelper = new AudioController(activity);
        AudioManager audioManager = (AudioManager) activity.getSystemService(activity.getString(R.string.audio));
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // The string is the value of Context.VIBRATOR_SERVICE.
        this.vibrator = (Vibrator) activity.getSystemService("vibrator");
        this.flashSwitch = (LabeledSwitch) inflate.findViewById(R.id.toggle_flash_btn);
        this.vibrateSwitch = (LabeledSwitch) inflate.findViewById(R.id.toggle_vibrate_btn);
        this.soundSwitch = (LabeledSwitch) inflate.findViewById(R.id.toggle_volume_btn);
        this.activateSwitch = (LabeledSwitch) inflate.findViewById(R.id.toggle_activate_btn);
        ((ImageView) inflate.findViewById(R.id.privacypolicy)).setOnClickListener(new CopyAndRateClickHandler(2, this));


        GPSTrackerService gpsTrackerService = new GPSTrackerService(activity);
        if (gpsTrackerService.gpsEnabled && gpsTrackerService.providerAvailable) {
            if (gpsTrackerService.lastLocation != null) {
                gpsTrackerService.lastLocation.getLatitude();
            }
            if (gpsTrackerService.lastLocation != null) {
                gpsTrackerService.lastLocation.getLongitude();
            }
        }
        ((LinearLayout) inflate.findViewById(R.id.number_location)).setOnClickListener(new MapTypePitchClickHandler(2, this));
        ((LinearLayout) inflate.findViewById(R.id.callaunnoncer)).setOnClickListener(new VoiceTestPermissionClickHandler(2, this));
        ((LinearLayout) inflate.findViewById(R.id.save_location)).setOnClickListener(new TerrainMapSaveLocationClickHandler(this, 2));
        ((LinearLayout) inflate.findViewById(R.id.rel_location)).setOnClickListener(new HybridMapLocationClickHandler(this, 2));
        ((LinearLayout) inflate.findViewById(R.id.addressfind)).setOnClickListener(new AddressOrBackClickListener(0, this));


        this.volumeBar = (SeekBar) inflate.findViewById(R.id.seek_bar_voloum);
        // Two wirings of the same three switches. With change_theme_key set (default false), the
        // switches get the themed colors and their listeners save only the boolean. Otherwise they
        // get the default on color and also save paired card and text values.
        if (this.settings.getBoolean("change_theme_key", Boolean.FALSE)) {
            this.flashSwitch.setColorOff(Color.parseColor("#000000"));
            // The saved state is restored before the listener is attached, so restoring it does
            // not write it back.
            this.flashSwitch.setOn(this.settings.getBoolean("flash_key", Boolean.FALSE));
            this.flashSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    // When the switch reports off, the listener resets the on color and forces the
                    // switch off before the state is saved.
                    if (!enabled) {
                        flashSwitch.setColorOn(Color.parseColor("#5CAF80"));
                        flashSwitch.setOn(false);
                    }
                    // Saved on every toggle, in either direction.
                    settings.putBoolean("flash_key", enabled);

                }
            });
            this.vibrateSwitch.setColorOff(Color.parseColor("#000000"));
            this.vibrateSwitch.setColorOn(Color.parseColor("#F9F08D"));
            this.vibrateSwitch.setOn(this.settings.getBoolean("vibration_key", Boolean.FALSE));
            this.vibrateSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    if (!enabled) {
                        vibrateSwitch.setColorOn(Color.parseColor("#5CAF80"));
                        vibrateSwitch.setOn(false);
                    }
                    settings.putBoolean("vibration_key", enabled);

                }
            });
            this.soundSwitch.setColorOff(Color.parseColor("#000000"));
            this.soundSwitch.setColorOn(Color.parseColor("#F9F08D"));
            this.soundSwitch.setOn(this.settings.getBoolean("sound_key", Boolean.FALSE));
            this.soundSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    if (!enabled) {
                        soundSwitch.setColorOn(Color.parseColor("#5CAF80"));
                        soundSwitch.setOn(false);
                    }
                    settings.putBoolean("sound_key", enabled);
                }
            });
        } else {
            // Default wiring: each toggle writes the boolean plus int values taken from
            // PreferenceStore constants. putInt takes the value first and the key second.
            this.flashSwitch.setColorOn(Color.parseColor("#5CAF80"));
            this.flashSwitch.setOn(this.settings.getBoolean("flash_key", Boolean.FALSE));
            this.flashSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    if (enabled) {
                        // Flash uses card_key and text_key, vibration and sound use the numbered
                        // keys below, and sound writes a third value under text7_key. The themed
                        // branch never writes these ints, so they keep whatever was last stored.
                        settings.putInt(PreferenceStore.flashCardOn, "card_key");
                        settings.putBoolean("flash_key", enabled);
                        settings.putInt(PreferenceStore.flashTextOn, "text_key");
                        return;
                    }
                    // Off path: restore the on color, force the switch off, then save the
                    // off-state values.
                    flashSwitch.setColorOn(Color.parseColor("#5CAF80"));
                    flashSwitch.setOn(false);
                    settings.putInt(PreferenceStore.flashCardOff, "card_key");
                    settings.putBoolean("flash_key", enabled);
                    settings.putInt(PreferenceStore.flashTextOff, "text_key");
                }
            });
            this.vibrateSwitch.setColorOn(Color.parseColor("#5CAF80"));
            this.vibrateSwitch.setOn(this.settings.getBoolean("vibration_key", Boolean.FALSE));
            this.vibrateSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    if (enabled) {
                        settings.putBoolean("vibration_key", enabled);
                        settings.putInt(PreferenceStore.vibrationCardOn, "card3_key");
                        settings.putInt(PreferenceStore.vibrationTextOn, "text3_key");
                        return;
                    }
                    vibrateSwitch.setColorOn(Color.parseColor("#5CAF80"));
                    vibrateSwitch.setOn(false);
                    settings.putBoolean("vibration_key", enabled);
                    settings.putInt(PreferenceStore.vibrationCardOff, "card3_key");
                    settings.putInt(PreferenceStore.vibrationTextOff, "text3_key");
                }
            });
            this.soundSwitch.setColorOn(Color.parseColor("#5CAF80"));
            this.soundSwitch.setOn(this.settings.getBoolean("sound_key", Boolean.FALSE));
            this.soundSwitch.setOnToggledListener(new OnToggledListener() {
                @Override
                public final void onSwitched(ToggleableView toggleableView, boolean enabled) {
                    if (enabled) {
                        settings.putBoolean("sound_key", enabled);
                        settings.putInt(PreferenceStore.soundCardOn, "card5_key");
                        settings.putInt(PreferenceStore.soundTextOn, "text5_key");
                        settings.putInt(PreferenceStore.soundExtraTextOn, "text7_key");
                        return;
                    }
                    soundSwitch.setColorOn(Color.parseColor("#5CAF80"));
                    soundSwitch.setOn(false);
                    settings.putBoolean("sound_key", enabled);
                    settings.putInt(PreferenceStore.soundCardOff, "card5_key");
                    settings.putInt(PreferenceStore.soundTextOff, "text5_key");
                    settings.putInt(PreferenceStore.soundExtraTextOff, "text7_key");
                }
            });
        }
        // The activate switch is wired the same way in both themes, with its state restored from
        // toggle_key before its listener is set.
        this.activateSwitch.setColorOff(Color.parseColor("#E8EBF0"));
        this.activateSwitch.setColorOn(Color.parseColor("#5CAF80"));
        this.activateSwitch.setOn(this.settings.getBoolean("toggle_key", Boolean.FALSE));

        // Switching it either way may first require the overlay permission; onActivityResult
        // handles the return from that request.
        this.activateSwitch.setOnToggledListener(new OverlayToggleListener(this));
        // Marks the settings as run in the default SharedPreferences. commit writes synchronously,
        // here on the main thread, each time the view is built.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(settings.context).edit();
        edit.putString("settingRun", "1");
        edit.commit();
        PreferenceManager.getDefaultSharedPreferences(this.settings.context).getString("seekBar", "50");
        // The listener is attached before setProgress, so restoring the bar to a different value
        // also saves that value and sets the volume through VolumeSeekListener.
        this.volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // The stored value is the string VolumeSeekListener writes with String.valueOf, and it
        // defaults to 50 when absent. A non-numeric value would throw NumberFormatException.
        this.volumeBar.setProgress(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.settings.context).getString("seekBar", "50")));
        // Scales the stored percentage to the stream maximum; for example, 80 with a maximum of 25
        // gives (int) 20.0 = 20.
        AudioManager audioManager3 = (AudioManager) activity.getSystemService(getString(R.string.audio));
        audioManager3.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Applies the stored seekBar value, so the volume follows the bar even when setProgress
        // did not change the progress.
        audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, (int) ((Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this.settings.context).getString("seekBar", "50")) / 100.0f) * audioManager3.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 0);
        return inflate;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; nothing is refreshed when the page returns.
        super.onResume();


    }

    /**
     * Return from the overlay permission screen that OverlayToggleListener opens with code 5469.
     * The result code is ignored and the permission is checked again directly; other request codes
     * are left unhandled.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5469) {
            // Granted: turn the switch on, save it and start the service, the same steps as
            // switching on when the permission is already held.
            if (Settings.canDrawOverlays(getActivity())) {
                this.activateSwitch.setColorOn(Color.parseColor("#5CAF80"));
                this.activateSwitch.setOn(true);
                this.settings.putBoolean("toggle_key", Boolean.TRUE);
                Log.e("OnAction:", "Dismiss");
                startAudioService();
            } else {
                this.activateSwitch.setColorOn(Color.parseColor("#5CAF80"));
                this.activateSwitch.setOn(false);
                this.settings.putBoolean("toggle_key", Boolean.FALSE);
                AudioController audioController = this.audioHelper;
                if (audioController.enabled) {
                    audioController.setEnabled(false);
                }
                this.vibrator.cancel();
                requireActivity().stopService(new Intent(requireActivity(), AudioClassificationService.class));
            }
        }
    }

    /**
     * True only when all six location, contacts, phone-state and call permissions are granted,
     * with 0 meaning granted.
     */
    public final boolean hasAllPermissions() {
        int fineLocation = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocation = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
        int readContacts = ContextCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS");
        int writeContacts = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_CONTACTS");
        int readPhoneState = ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
        int callPhone = ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE");
        return fineLocation == 0 && coarseLocation == 0 && readContacts == 0 && writeContacts == 0 && readPhoneState == 0 && callPhone == 0;
    }

    /**
     * Asks for the same six permissions that hasAllPermissions checks, with request code 200,
     * which is also the code AddressOrBackClickListener uses for its location request.
     */
    public final void requestPermissions() {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE"}, 200);
    }

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss. The positive button opens
     * the system location settings, and the negative one cancels through CancelClickListener.
     */
    public final void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(getResources().getString(R.string.no_gps)).setCancelable(false).setPositiveButton(getResources().getString(R.string.enable_gps), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // This is the fragment's startActivity, which throws if the fragment is no longer
                // attached when the button is pressed.
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.compass_cancel), new CancelClickListener());
        AlertDialog create = builder.create();
        builder.setCancelable(false);
        create.show();
    }

    /**
     * Starts AudioClassificationService with this action set on its start intent.
     */
    public final void startAudioService() {
        Intent intent = new Intent(this.activity, AudioClassificationService.class);
        intent.setAction("com.truiton.foregroundservice.action.startforeground");
        // From Android 8.0 (API 26), a service started this way must promote itself with
        // startForeground within a few seconds; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().startForegroundService(intent);
        } else {
            requireActivity().startService(intent);
        }
    }
}
