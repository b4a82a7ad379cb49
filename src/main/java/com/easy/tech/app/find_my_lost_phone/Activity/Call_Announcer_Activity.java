/*
 * Runs a settings screen for announcing incoming callers and SMS senders. On create it asks for
 * the contacts and phone-state permissions, loads nine 0/1 flags from the "SpeakCallerName"
 * preferences, and draws each as a switch or checkbox image. Each tap flips one flag, redraws it
 * and writes it back. The call service starts whenever the call flag is on, and the SMS service
 * starts only once notification-listener access is granted. calSmsDialog carries the pending SMS
 * switch-on across onClick, onResume and onActivityResult. A media-volume warning is refreshed on
 * create and on resume.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceNotificationForSMS;
import com.easy.tech.app.find_my_lost_phone.R;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import ads.AdConfig;
import ads.AdManager;

import app.listeners.ActionClickListener;
import app.listeners.CallAnnouncerBackListener;
import app.listeners.CallAnnouncerDialogListener;
import app.listeners.CallAnnouncerExitListener;
import app.listeners.NotificationSettingsListener;
import app.listeners.SwitchOffListener;

public class Call_Announcer_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onActivityResult acts only on results carrying this code, and then rereads
     * notification-listener access.
     */
    private static final int ALLOW_REQUEST_CODE = 444;
    public LinearLayout call_switch, sms_switch, contact_switch;
    public TextView info_text;
    public SharedPreferences prefs;
    public ImageView sw_call, sw_sms, sw_contacts, cb_call_active, cb_stop_annou_shake, cb_stop_sms_volme_key, cb_silent_mode, cb_vibrate,cb_lower_ringtone;
    public SharedPreferences.Editor editor;
    public CardView linear_announce_call_active, linear_stop_annou_shake, linear_stop_sms_volme_key, linear_silent_mode,linear_vibrate_mode, linear_lower_ringtone;
    /**
     * COUNT_BACK is the preference key for the launch counter, and myKEY is the bundle key that
     * keeps the counter across recreation.
     */
    public String COUNT_BACK = "COUNT_BACK";
    public String myKEY = "myKEY";
    /**
     * Each flag is 0 or 1 and mirrors one preference key; system_pe mirrors "AnnounceCallActive".
     * These starting values match the defaults onCreate passes to getInt, so call, StopSmsVolKey,
     * AnnounceLowerTones and StopWhileShakes start on and the rest start off.
     */
    public int is_call_state = 1, is_sms_state = 0, system_pe = 0,
            sender_contact_state = 0, back_count = 0, silent_mode_state = 0, vibrate_mode_state = 0,
            stop_sms_vol_key = 1, lower_ringtone = 1, stop_annou_shake = 1;
    /**
     * Passed as the root when inflating the SMS permission dialog layout in onClick.
     */
    public LinearLayout your_dgialog;
    /**
     * Set to true when SMS is switched on without notification access. onResume and
     * onActivityResult read it to decide whether to draw the SMS switch as on, then clear it.
     */
    public boolean calSmsDialog=false;

    public AdManager adManager;

    /**
     * Handles one permission per call: READ_CONTACTS first, and READ_PHONE_STATE only once
     * contacts is granted. If the "ALLOWED" flag in "camera_pref" is true, it shows the app's own
     * dialog instead of the system prompt. Each system answer returns through
     * onRequestPermissionsResult, which calls this again on a grant, so the two permissions are
     * asked for in turn.
     */
    public final void checkPermissions() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {


                // Mode 0 opens a private preferences file, and the flag defaults to false when it
                // was never written.
                SharedPreferences pref = getSharedPreferences("camera_pref", 0);
                Boolean permission_status = pref.getBoolean("ALLOWED", false);
                if (permission_status) {

                    showPermissionDialog();

                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The returned boolean is not used, so the request below is made either
                        // way.
                        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
                        // Request code 100 sends the answer to case 100 of
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                100);
                    }

                }
            }

        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED){
                SharedPreferences pref = getSharedPreferences("camera_pref", 0);
            Boolean permission_status = pref.getBoolean("ALLOWED", false);
            if (permission_status) {

                showPermissionDialog();

            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
                    // Request code 300 sends the answer to case 300 of onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            300);


                }

            }
        }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id. Each branch flips one 0/1 field, swaps the image, and
        // writes the field under its own key.
        int i = v.getId();
        if (i == R.id.linear_sw_on_call) {
            // The field is flipped first, then shown and stored, as in the other toggles.
            if (is_call_state == 0) {
                is_call_state = 1;
                sw_call.setImageResource(R.drawable.sw_onned);
                editor = prefs.edit();
                editor.putInt("call", is_call_state);
                // "count" is written as 1 only when switching on and is left as is when switching
                // off.
                editor.putInt("count", 1);
                // commit writes synchronously before the service is started, whereas the SMS
                // branch below uses the asynchronous apply.
                editor.commit();
                // This is the same start, with the same "Orio" extra, that onCreate uses when the
                // stored call flag is on.
                startService(new Intent(Call_Announcer_Activity.this, MyServiceForCall.class).putExtra("Orio", true));
            } else {
                // Switching off only stores 0 and redraws; no service is stopped in this method.
                is_call_state = 0;
                sw_call.setImageResource(R.drawable.sw_offed);
                editor = prefs.edit();
                editor.putInt("call", is_call_state);
                editor.commit();
            }


        } else if (i == R.id.linear_sw_on_sms) {
            // Turning SMS on also turns the sender-contact option on, and turning SMS off turns it
            // off, so the contacts switch follows the SMS switch.
            if (is_sms_state == 0) {
                is_sms_state = 1;
                sw_sms.setImageResource(R.drawable.sw_onned);
                sender_contact_state = 1;
                sw_contacts.setEnabled(true);
                sw_contacts.setImageResource(R.drawable.sw_onned);
                editor = prefs.edit();
                editor.putInt("sms", is_sms_state);
                editor.putInt("sender_contact", sender_contact_state);
                // The 1 is stored before access is checked, so it stays stored even if access is
                // refused later; onResume and onActivityResult then only redraw the image.
                editor.apply();
                // With notification access already granted, the SMS service starts at once;
                // otherwise the permission dialog is shown.
                if (isNotificationListenerEnabled()) {
                    Log.d("TAG", "AnnounceonSms: ");
                    startService(new Intent(Call_Announcer_Activity.this, ServiceNotificationForSMS.class));
                } else {
                    // Marks that the switch was turned on here and is waiting for access, so the
                    // next onResume or onActivityResult can show it as on.
                    calSmsDialog = true;

                    AlertDialog dialog = new AlertDialog.Builder(Call_Announcer_Activity.this).create();
                    // The dialog window's default background is replaced with a transparent one.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back presses and outside taps do not close the dialog; both button listeners
                    // receive the dialog so they can act on it.
                    dialog.setCancelable(false);

                    LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View view = factory.inflate(R.layout.sms_permission_dialog, your_dgialog);

                    dialog.setView(view);
                    LinearLayout allow = view.findViewById(R.id.allow_btn);
                    LinearLayout dont = view.findViewById(R.id.dont_btn);
                    // ALLOW goes to NotificationSettingsListener and DON'T goes to
                    // SwitchOffListener, each given this activity and the dialog.
                    allow.setOnClickListener(new NotificationSettingsListener(Call_Announcer_Activity.this, dialog));
                    dont.setOnClickListener(new SwitchOffListener(Call_Announcer_Activity.this, dialog));
                    dialog.show();

                }


            } else {
                is_sms_state = 0;
                sw_sms.setImageResource(R.drawable.sw_offed);
                sender_contact_state = 0;
                sw_contacts.setEnabled(false);
                sw_contacts.setImageResource(R.drawable.sw_offed);
                editor = prefs.edit();
                editor.putInt("sender_contact", sender_contact_state);
                editor.putInt("sms", is_sms_state);
                editor.apply();
            }

        } else if (i == R.id.linear_sw_contacts) {
            // The contacts toggle can also be flipped on its own, without changing the SMS flag.
            if (sender_contact_state == 0) {
                sender_contact_state = 1;
                sw_contacts.setImageResource(R.drawable.sw_onned);
                editor = prefs.edit();
                editor.putInt("sender_contact", sender_contact_state);
                editor.commit();
            } else {
                sender_contact_state = 0;
                sw_contacts.setImageResource(R.drawable.sw_offed);
                editor = prefs.edit();
                editor.putInt("sender_contact", sender_contact_state);
                editor.commit();
            }
        } else if (i == R.id.linear_cb_silent_mode) {
            // The checkbox rows below share one pattern: 0 becomes 1 with the cb_tick image, and 1
            // becomes 0 with cb_empty.
            if (silent_mode_state == 0) {
                silent_mode_state = 1;
                cb_silent_mode.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                editor.putInt("AnnounceSilentMode", silent_mode_state);
                editor.commit();
            } else {
                silent_mode_state = 0;
                cb_silent_mode.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("AnnounceSilentMode", silent_mode_state);
                editor.commit();
            }
        } else if (i == R.id.linear_cb_vibrate_mode) {
            if (vibrate_mode_state == 0) {
                vibrate_mode_state = 1;
                cb_vibrate.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                // The key is spelled "AnnounceVibratetMode" here and in onCreate's read, so any
                // rename has to change both together.
                editor.putInt("AnnounceVibratetMode", vibrate_mode_state);
                editor.commit();
            } else {
                vibrate_mode_state = 0;
                cb_vibrate.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("AnnounceVibratetMode", vibrate_mode_state);
                editor.commit();
            }
        }else if (i == R.id.linear_announce_call_actives) {
            if (system_pe == 0) {
                system_pe = 1;
                cb_call_active.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                editor.putInt("AnnounceCallActive", system_pe);
                editor.commit();
            } else {
                system_pe = 0;
                cb_call_active.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("AnnounceCallActive", system_pe);
                editor.commit();
            }
        } else if (i == R.id.linear_stop_sms_volme_key) {
            // This option starts on (default 1), so the first tap turns it off.
            if (stop_sms_vol_key == 0) {
                stop_sms_vol_key = 1;
                cb_stop_sms_volme_key.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                editor.putInt("StopSmsVolKey", stop_sms_vol_key);
                editor.commit();
            } else {
                stop_sms_vol_key = 0;
                cb_stop_sms_volme_key.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("StopSmsVolKey", stop_sms_vol_key);
                editor.commit();
            }
        } else if (i == R.id.linear_lower_ringtone) {
            // This option also defaults to 1, so the first tap turns it off.
            if (lower_ringtone == 0) {
                lower_ringtone = 1;
                cb_lower_ringtone.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                editor.putInt("AnnounceLowerTones", lower_ringtone);
                editor.commit();
            } else {
                lower_ringtone = 0;
                cb_lower_ringtone.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("AnnounceLowerTones", lower_ringtone);
                editor.commit();
            }
        } else if (i == R.id.linear_stop_annou_shake) {
            // This option defaults to 1 as well, so the first tap turns it off.
            if (stop_annou_shake == 0) {
                stop_annou_shake = 1;
                cb_stop_annou_shake.setImageResource(R.drawable.cb_tick);
                editor = prefs.edit();
                editor.putInt("StopWhileShakes", stop_annou_shake);
                editor.commit();
            } else {
                stop_annou_shake = 0;
                cb_stop_annou_shake.setImageResource(R.drawable.cb_empty);
                editor = prefs.edit();
                editor.putInt("StopWhileShakes", stop_annou_shake);
                editor.commit();
            }
        }


    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or those calls find nothing.
        setContentView(R.layout.activity_call_announcer);
        // Called before the rest of setup, so a permission prompt or dialog can appear while the
        // screen is still being built.
        checkPermissions();



        adManager = new AdManager(this);
        // Each ad load receives three ids read from AdConfig, plus the container views for the
        // native ad and its shimmer placeholder.
        adManager.loadNativeAd(AdConfig.getString(this, "fb_native1"), AdConfig.getString(this, "second_a_native"), AdConfig.getString(this, "second_native"),
                findViewById(R.id.native_ad_container), findViewById(R.id.google_native_lay1), findViewById(R.id.shimmer));
        adManager.loadInterstitialAd(AdConfig.getString(this, "fb_interstitial1"), AdConfig.getString(this, "second_a_interstitial"), AdConfig.getString(this, "second_interstitial"));




        TextView txt_title_header = findViewById(R.id.counter_text);

        txt_title_header.setText("Caller Name Announcer");

        RelativeLayout imgBack_relativelayout = findViewById(R.id.imgBack);

        imgBack_relativelayout.setOnClickListener(new CallAnnouncerBackListener(this));

        RelativeLayout btn_setting = findViewById(R.id.btn_setting);
        // The settings button gets an ActionClickListener built with 0 and this activity.
        btn_setting.setOnClickListener(new ActionClickListener(0,this));


        // Mode 0 is private, and the same "SpeakCallerName" file is used for every read and write
        // in this class.
        prefs = getSharedPreferences("SpeakCallerName", 0);
        call_switch = findViewById(R.id.linear_sw_on_call);
        sw_call = findViewById(R.id.sw_call);

        sms_switch = findViewById(R.id.linear_sw_on_sms);
        sw_sms = findViewById(R.id.sw_sms);
        linear_announce_call_active = findViewById(R.id.linear_announce_call_actives);
        contact_switch = findViewById(R.id.linear_sw_contacts);
        sw_contacts = findViewById(R.id.sw_contactss);
        linear_silent_mode = findViewById(R.id.linear_cb_silent_mode);
        cb_silent_mode = findViewById(R.id.cb_silent_mode);
        linear_vibrate_mode = findViewById(R.id.linear_cb_vibrate_mode);
        cb_vibrate = findViewById(R.id.cb_vibrate);
        your_dgialog=findViewById(R.id.your_dialog_sms_permission);



        cb_call_active = findViewById(R.id.cb_call_activess);
        linear_stop_sms_volme_key = findViewById(R.id.linear_stop_sms_volme_key);
        cb_stop_sms_volme_key = findViewById(R.id.cb_stop_sms_volme_key);
        linear_lower_ringtone = findViewById(R.id.linear_lower_ringtone);
        cb_lower_ringtone = findViewById(R.id.cb_lower_ringtone);
        linear_stop_annou_shake=findViewById(R.id.linear_stop_annou_shake);
        cb_stop_annou_shake=findViewById(R.id.cb_stop_annou_shake);
        info_text=findViewById(R.id.mediavolume_alert);

        // All nine rows send their taps to this activity's onClick, which tells them apart by view
        // id.
        call_switch.setOnClickListener(this);
        sms_switch.setOnClickListener(this);
        contact_switch.setOnClickListener(this);
        linear_silent_mode.setOnClickListener(this);
        linear_vibrate_mode.setOnClickListener(this);
        linear_announce_call_active.setOnClickListener(this);
        linear_stop_sms_volme_key.setOnClickListener(this);
        linear_lower_ringtone.setOnClickListener(this);
        linear_stop_annou_shake.setOnClickListener(this);



        String mText = getResources().getString(R.string.otherwise_unknown);
        SpannableString mSpannableString = new SpannableString(mText);
        UnderlineSpan mUnderlineSpan = new UnderlineSpan();
        mSpannableString.setSpan(mUnderlineSpan, 0, mSpannableString.length(), 0);


        // These defaults match the field initializers, so on a first run call is on, SMS and
        // contacts are off, and three of the six checkboxes are ticked.
        is_call_state = prefs.getInt("call", 1);
        is_sms_state = prefs.getInt("sms", 0);
        sender_contact_state = prefs.getInt("sender_contact", 0);
        silent_mode_state = prefs.getInt("AnnounceSilentMode", 0);
        vibrate_mode_state = prefs.getInt("AnnounceVibratetMode", 0);
        system_pe = prefs.getInt("AnnounceCallActive", 0);
        stop_sms_vol_key = prefs.getInt("StopSmsVolKey", 1);
        lower_ringtone = prefs.getInt("AnnounceLowerTones", 1);
        stop_annou_shake = prefs.getInt("StopWhileShakes", 1);


        if (is_call_state == 0) {
            sw_call.setImageResource(R.drawable.sw_offed);
        } else {
            sw_call.setImageResource(R.drawable.sw_onned);
            // On, by default too, means the announcer runs, as a tap on starts it.
            startService(new Intent(Call_Announcer_Activity.this, MyServiceForCall.class).putExtra("Orio", true));
        }

        // The SMS image here follows only the stored flag; onResume then redraws it from
        // notification-listener access.
        if (is_sms_state == 0) {
            sw_sms.setImageResource(R.drawable.sw_offed);
        } else {
            sw_sms.setImageResource(R.drawable.sw_onned);
        }

        if (sender_contact_state == 0) {
            sw_contacts.setImageResource(R.drawable.sw_offed);
        } else {
            sw_contacts.setImageResource(R.drawable.sw_onned);
        }

        if (silent_mode_state == 0) {
            cb_silent_mode.setImageResource(R.drawable.cb_empty);
        } else {
            cb_silent_mode.setImageResource(R.drawable.cb_tick);
        }

        if (vibrate_mode_state == 0) {
            cb_vibrate.setImageResource(R.drawable.cb_empty);
        } else {
            cb_vibrate.setImageResource(R.drawable.cb_tick);
        }


        if (system_pe == 0) {
            cb_call_active.setImageResource(R.drawable.cb_empty);
        } else {
            cb_call_active.setImageResource(R.drawable.cb_tick);
        }

        if (stop_sms_vol_key == 0) {
            cb_stop_sms_volme_key.setImageResource(R.drawable.cb_empty);
        } else {
            cb_stop_sms_volme_key.setImageResource(R.drawable.cb_tick);
        }

        if (lower_ringtone == 0) {
            cb_lower_ringtone.setImageResource(R.drawable.cb_empty);
        } else {
            cb_lower_ringtone.setImageResource(R.drawable.cb_tick);
        }

        if (stop_annou_shake == 0) {
            cb_stop_annou_shake.setImageResource(R.drawable.cb_empty);
        } else {
            cb_stop_annou_shake.setImageResource(R.drawable.cb_tick);
        }

        // Image loader setup: builds the configuration and initializes the shared loader instance
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(StorageUtils.getCacheDirectory(this, true)))
                .threadPriority(3)
                .threadPoolSize(3)
                // The disk cache limit is 104857600 bytes, that is 100 × 1048576, alongside a file
                // count limit of 100.
                .diskCacheSize(104857600)
                .diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        // Only the first configuration is kept. Every later call, including each later onCreate of
        // this activity, only logs a warning, so the configuration built above is discarded.
        ImageLoader.getInstance().init(configuration);
        // A null bundle means a fresh start rather than a recreation. The stored counter is
        // incremented and wraps after 3: stored 0 becomes 1, 2 becomes 3, and 3 resets to 0 and
        // then becomes 1, so it cycles 1, 2, 3.
        if (bundle == null) {
            back_count = prefs.getInt(COUNT_BACK, 0);

            if (back_count > 2) {
                back_count = 0;
            }
            back_count = back_count + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(COUNT_BACK, back_count);
            editor.commit();
        } else {
            // On recreation the counter comes from the bundle written in onSaveInstanceState, and
            // the preferences are left untouched.
            if (bundle.containsKey(myKEY)) {
                back_count = bundle.getInt(myKEY);

            }
        }

        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // A music-stream volume of 0 shows the warning and any other value clears it. onResume
        // repeats this check, so the text updates after the user changes the volume elsewhere.
        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0){

            info_text.setText("Alert ! Media volume is OFF");
        }else {
            info_text.setText("");
        }

    }





    /**
     * Refreshes the volume warning and the SMS switch image each time the screen returns, for
     * example from the notification settings.
     */
    @Override
    public final void onResume() {

        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0){
            info_text.setText("Alert ! Media volume is OFF");
        }else {
            info_text.setText("");
        }
		  
		  // With access granted, the image turns on only if it was left pending by onClick;
		  // otherwise it keeps what onCreate drew. Without access the image is drawn off whatever
		  // the stored flag holds. In both cases the pending mark is cleared.
		  if (isNotificationListenerEnabled()) {
            if (calSmsDialog) {
                sw_sms.setImageResource(R.drawable.sw_onned);
            }
            calSmsDialog = false;
        } else {
            calSmsDialog = false;
            sw_sms.setImageResource(R.drawable.sw_offed);
        }
        super.onResume();

    }
	
	 /**
	  * Returns false when the secure setting is absent (null). Otherwise it checks whether the
	  * setting's text contains this app's flattened SMS service component name, as a plain
	  * substring match.
	  */
	 public final boolean isNotificationListenerEnabled() {
        final String flat = Settings.Secure.getString(getContentResolver(),
                "enabled_notification_listeners");
        return flat != null && flat.contains(new ComponentName(this, ServiceNotificationForSMS.class).flattenToString());

    }
	 
	 /**
	  * The dialog is not cancelable, so only its buttons close it. DONT ALLOW goes to
	  * CallAnnouncerExitListener and ALLOW goes to CallAnnouncerDialogListener, each given this
	  * activity.
	  */
	 public final void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(Call_Announcer_Activity.this).create();
        alertDialog.setTitle("Alert");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("App needs to access Permissions.");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new CallAnnouncerExitListener(this));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW", new CallAnnouncerDialogListener(this));
        alertDialog.show();

    }

    /**
     * The permission alert's ALLOW button: asks for the missing permissions again.
     */
    public final void onDialogPositive() {
        // Re-enters the same permission flow. If the "ALLOWED" flag is still true, this leads
        // straight back to the same dialog instead of the system prompt.
        checkPermissions();
    }
	
	@Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult", "onActivityResult:        " + requestCode + "            " + resultCode);
        if (requestCode == ALLOW_REQUEST_CODE) {
            final String flat = Settings.Secure.getString(getContentResolver(),
                    "enabled_notification_listeners");
            if (flat != null && flat.contains(new ComponentName(this, ServiceNotificationForSMS.class).flattenToString())) {
                if (calSmsDialog) {
                    sw_sms.setImageResource(R.drawable.sw_onned);
                }
                calSmsDialog = false;
                startService(new Intent(Call_Announcer_Activity.this, ServiceNotificationForSMS.class));
            } else {
                calSmsDialog = false;
                sw_sms.setImageResource(R.drawable.sw_offed);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();}


    @Override
    public final void onPause() {
        super.onPause();}

    /**
     * Saves the launch counter so that onCreate restores it on recreation instead of counting
     * another launch.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(myKEY, back_count);
        }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {

                    showPermissionDialog();
                }
                break;
            case 200:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    showPermissionDialog();

                }
                break;

            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissions();
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }





}
