/*
 * Settings screen for caller and SMS announcements, backed by the "SpeakCallerName" preferences
 * file. onCreate loads a banner, stores interstitial ids and registers this activity as click
 * listener on most cards. onClick builds a fresh dialog for the card tapped: four text dialogs for
 * the words spoken before and after a caller name or SMS, two single-choice lists for delay and
 * repeat count, a battery-threshold seek bar and a reset confirmation. Each dialog is prefilled
 * from preferences with a fixed default. Saving is handed to listener classes that receive this
 * activity and the dialog.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import announcer.AfterAnnouncementSaveClickListener;
import announcer.AfterSmsSaveClickListener;
import announcer.BatteryPercentSeekListener;
import announcer.BeforeSmsSaveClickListener;
import announcer.CancelDialogClickListener;
import announcer.CloseDialogClickListener;
import announcer.ConfirmDialogClickListener;
import announcer.DelayOptionClickListener;
import announcer.DismissDialogClickListener;
import announcer.OkDialogClickListener;
import announcer.RepeatOptionListener;
import announcer.SaveAnnouncementListener;
import announcer.ToolbarClickListener;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.easy.tech.app.find_my_lost_phone.R;

import app.listeners.CallSettingsClickHandler;
import app.listeners.ContactsAnnouncerClickHandler;
import app.listeners.SearchNumberClickHandler;

import ads.AdConfig;
import ads.AdManager;

/**
 * onClick builds a new dialog on every tap. The public fields hold the last dialog's edit texts,
 * seek bar and counters, where listener classes that receive this activity can reach them.
 */
public class Call_Setting_Activity extends AppCompatActivity implements View.OnClickListener {
    public AdManager adManager;

    public CardView afterCallerCard;
    public LinearLayout afterCallerCard_edit_layout;
    public EditText afterCallerEt;
    public CardView afterSmsCard;
    public EditText afterSmstEt;
    public AlertDialog alertDialog;
    public CardView announcement_Setting;
    public CardView beforeCallerCard;
    public LinearLayout beforeCallerCard_edit_layout;
    public EditText beforeCallerEt;
    public CardView beforeSmsCard;
    public EditText beforeSmstEt;
    /**
     * batteryPercentCount, batterySeekBar and batteryThresholdText are reassigned each time the
     * battery dialog opens, so they always point at the newest dialog's views.
     */
    public TextView batteryPercentCount;
    public SeekBar batterySeekBar;
    public TextView batteryThresholdText;
    public CardView delay_Between;
    public SharedPreferences.Editor prefsEditor;
    public CardView linear_Batery_Threashold_Layout;
    public LinearLayout linear_bettry_threshold_layout;
    public CardView repeat_Caller_Announcement;
    public CardView reset_to_default;
    public CardView ringtone_Btn;
    public CardView rootToDefault;
    public SharedPreferences prefs;
    public CardView volume_Settings;
    /**
     * The battery threshold percent shown when the dialog opens, read from battry_precent_pref
     * with 15 as the default.
     */
    public int proggressValue;
    /**
     * Each counter starts at 1 and is overwritten when its dialog opens, from Mycounter (battery),
     * Mycounter1 (before caller), Mycounter2 (after caller), Mycounter3 (before SMS) or Mycounter4
     * (after SMS).
     */
    public int batteryCounter = 1;
    public int beforeCallerCounter = 1;
    public int afterCallerCounter = 1;
    public int beforeSmsCounter = 1;
    public int afterSmsCounter = 1;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_setting);
        ((TextView) findViewById(R.id.counter_text)).setText("Setting");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new SearchNumberClickHandler(this, 1));
        AdManager adManager = new AdManager(this);
        this.adManager = adManager;
        // The banner loads now. The interstitial ids below are only stored via setInterstitialIds.
        adManager.loadBanner(AdConfig.getString(this, "fb_banner1"), AdConfig.getString(this, "second_a_banner"), AdConfig.getString(this, "second_banner"), (LinearLayout) findViewById(R.id.banner_container), (RelativeLayout) findViewById(R.id.adView));
        this.adManager.setInterstitialIds(AdConfig.getString(this, "fb_interstitial1"), AdConfig.getString(this, "second_a_interstitial"), AdConfig.getString(this, "second_interstitial"));
        this.announcement_Setting = (CardView) findViewById(R.id.announment_settings);
        this.volume_Settings = (CardView) findViewById(R.id.linear_volume_settings);
        this.ringtone_Btn = (CardView) findViewById(R.id.ringtone_btn);
        this.linear_Batery_Threashold_Layout = (CardView) findViewById(R.id.linear_battery_threshold);
        this.linear_bettry_threshold_layout = (LinearLayout) findViewById(R.id.your_dialog_root_element_edit);
        this.beforeCallerCard_edit_layout = (LinearLayout) findViewById(R.id.your_dialog_after_caller);
        this.afterCallerCard_edit_layout = (LinearLayout) findViewById(R.id.your_dialog_after_sms);
        this.rootToDefault = (CardView) findViewById(R.id.your_dialog_reset_to_default);
        this.beforeCallerCard = (CardView) findViewById(R.id.before_caller_name);
        this.afterCallerCard = (CardView) findViewById(R.id.after_caller_name);
        this.beforeSmsCard = (CardView) findViewById(R.id.before_sms_announcment);
        this.afterSmsCard = (CardView) findViewById(R.id.after_sms_announment);
        this.delay_Between = (CardView) findViewById(R.id.delay_btw_announment);
        this.repeat_Caller_Announcement = (CardView) findViewById(R.id.repeat_caller_announment);
        this.reset_to_default = (CardView) findViewById(R.id.reset_to_default);
        // All defaults in onClick apply whenever a key is absent from this file, including right
        // after the reset clears it.
        this.prefs = getSharedPreferences("SpeakCallerName", 0);
        this.linear_Batery_Threashold_Layout.setOnClickListener(this);
        this.beforeCallerCard.setOnClickListener(this);
        this.afterCallerCard.setOnClickListener(this);
        this.beforeSmsCard.setOnClickListener(this);
        this.afterSmsCard.setOnClickListener(this);
        this.delay_Between.setOnClickListener(this);
        // This listener is replaced at the line assigning CallSettingsClickHandler below, so
        // ringtone_btn clicks never reach onClick.
        this.ringtone_Btn.setOnClickListener(this);
        this.repeat_Caller_Announcement.setOnClickListener(this);
        this.reset_to_default.setOnClickListener(this);
        // The announcement and volume cards bypass onClick and go to their own handlers, each
        // given this activity.
        this.announcement_Setting.setOnClickListener(new ContactsAnnouncerClickHandler(this, 1));
        this.ringtone_Btn.setOnClickListener(new CallSettingsClickHandler(this, 1));
        this.volume_Settings.setOnClickListener(new ToolbarClickListener(0, this));
    }

    @Override
    public void onClick(View view) {
        // Views matching no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.after_caller_name:
                AlertDialog alertDialogCreate = new AlertDialog.Builder(this).create();
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows; the other custom dialogs below do the same.
                alertDialogCreate.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View viewInflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.edit_text_dialog_after_callername, this.beforeCallerCard_edit_layout);
                alertDialogCreate.setView(viewInflate);
                EditText editText = (EditText) viewInflate.findViewById(R.id.edit_text_after_caller);
                // The edit text is stored before the OK listener is attached, so
                // AfterAnnouncementSaveClickListener can read the current dialog's text through
                // this activity.
                this.afterCallerEt = editText;
                // With no saved value, the field shows "is calling you".
                editText.setText(this.prefs.getString("After_announcment_pref", "is calling you"));
                ((LinearLayout) viewInflate.findViewById(R.id.cancel_after)).setOnClickListener(new CancelDialogClickListener(alertDialogCreate));
                // The counter is reread from preferences every time the dialog opens, so it
                // reflects the last saved value rather than an older in-memory one.
                this.afterCallerCounter = this.prefs.getInt("Mycounter2", 1);
                ((LinearLayout) viewInflate.findViewById(R.id.ok_after)).setOnClickListener(new AfterAnnouncementSaveClickListener(this, alertDialogCreate));
                alertDialogCreate.show();
                break;
            case R.id.after_sms_announment:
                AlertDialog alertDialogCreate2 = new AlertDialog.Builder(this).create();
                alertDialogCreate2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View viewInflate2 = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.edit_text_after_sms_dialog, this.afterCallerCard_edit_layout);
                alertDialogCreate2.setView(viewInflate2);
                EditText editText2 = (EditText) viewInflate2.findViewById(R.id.edit_text_after_sms);
                this.afterSmstEt = editText2;
                // With no saved value, the field shows "and the message is"; the counter below
                // comes from Mycounter4.
                editText2.setText(this.prefs.getString("after_sms_announcment_pref", "and the message is"));
                ((LinearLayout) viewInflate2.findViewById(R.id.cancel_aftr_sms)).setOnClickListener(new CloseDialogClickListener(alertDialogCreate2));
                this.afterSmsCounter = this.prefs.getInt("Mycounter4", 1);
                ((LinearLayout) viewInflate2.findViewById(R.id.ok_aftr_sms)).setOnClickListener(new AfterSmsSaveClickListener(this, alertDialogCreate2));
                alertDialogCreate2.show();
                break;
            case R.id.before_caller_name:
                AlertDialog alertDialogCreate3 = new AlertDialog.Builder(this).create();
                alertDialogCreate3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View viewInflate3 = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.edit_texts_dialogs, this.linear_bettry_threshold_layout);
                alertDialogCreate3.setView(viewInflate3);
                EditText editText3 = (EditText) viewInflate3.findViewById(R.id.edit_text);
                this.beforeCallerEt = editText3;
                // With no saved value, the field shows "Excuse Me"; cancel only dismisses, and OK
                // goes to SaveAnnouncementListener.
                editText3.setText(this.prefs.getString("Before_announcment_pref", "Excuse Me"));
                ((LinearLayout) viewInflate3.findViewById(R.id.cancel_button)).setOnClickListener(new DismissDialogClickListener(alertDialogCreate3));
                this.beforeCallerCounter = this.prefs.getInt("Mycounter1", 1);
                ((LinearLayout) viewInflate3.findViewById(R.id.ok)).setOnClickListener(new SaveAnnouncementListener(this, alertDialogCreate3));
                alertDialogCreate3.show();
                break;
            case R.id.before_sms_announcment:
                AlertDialog alertDialogCreate4 = new AlertDialog.Builder(this).create();
                alertDialogCreate4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View viewInflate4 = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.edit_text_before_sms_dialog, this.beforeCallerCard_edit_layout);
                alertDialogCreate4.setView(viewInflate4);
                EditText editText4 = (EditText) viewInflate4.findViewById(R.id.edit_text_before_sms);
                this.beforeSmstEt = editText4;
                // With no saved value, the field shows "You have a message from"; the counter
                // comes from Mycounter3.
                editText4.setText(this.prefs.getString("before_sms_announcment_pref", "You have a message from"));
                ((LinearLayout) viewInflate4.findViewById(R.id.cancel_befr_sms)).setOnClickListener(new ConfirmDialogClickListener(alertDialogCreate4));
                this.beforeSmsCounter = this.prefs.getInt("Mycounter3", 1);
                ((LinearLayout) viewInflate4.findViewById(R.id.ok_befr_sms)).setOnClickListener(new BeforeSmsSaveClickListener(this, alertDialogCreate4));
                alertDialogCreate4.show();
                break;
            case R.id.delay_btw_announment:
                // The builder is given the ChoiceItemss style through a ContextThemeWrapper.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItemss));
                builder.setTitle("Delay between Announcement");
                // The checked item is an index into this array, not a number of seconds. With no
                // saved DelaySpeakingOption the default 1 selects " 2 second ", and index 0 is "
                // No delay ".
                builder.setSingleChoiceItems(new CharSequence[]{" No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "}, this.prefs.getInt("DelaySpeakingOption", 1), new DelayOptionClickListener(this));
                (this.alertDialog = builder.create()).show();
                break;
            case R.id.linear_battery_threshold:
                AlertDialog alertDialogCreate5 = new AlertDialog.Builder(this).create();
                alertDialogCreate5.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                View viewInflate5 = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.battrydialoug, this.linear_bettry_threshold_layout);
                alertDialogCreate5.setView(viewInflate5);
                this.batteryPercentCount = (TextView) viewInflate5.findViewById(R.id.batteryPercentCount);
                this.batteryThresholdText = (TextView) viewInflate5.findViewById(R.id.mybattry_txt);
                this.batterySeekBar = (SeekBar) viewInflate5.findViewById(R.id.batterySeekbar);
                // Example: with no saved value, proggressValue is 15, the text reads "No
                // announcement on less than 15%", the label shows "15%" and the bar starts at 15.
                this.proggressValue = this.prefs.getInt("battry_precent_pref", 15);
                this.batteryThresholdText.setText("No announcement on less than " + String.valueOf(this.proggressValue) + "%");
                this.batteryPercentCount.setText(this.proggressValue + "%");
                this.batterySeekBar.setProgress(this.proggressValue);
                // Bar movement is reported to BatteryPercentSeekListener, which gets this activity
                // and so the text views stored just above.
                this.batterySeekBar.setOnSeekBarChangeListener(new BatteryPercentSeekListener(this));
                this.batteryCounter = this.prefs.getInt("Mycounter", 1);
                ((CardView) viewInflate5.findViewById(R.id.ok)).setOnClickListener(new OkDialogClickListener(alertDialogCreate5));
                alertDialogCreate5.show();
                break;
            case R.id.repeat_caller_announment:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.ChoiceItemss));
                builder2.setTitle("Repeat Caller Announcement");
                // The default 3 selects " 4 ", because index 0 is "Continuously Announce" and the
                // numbers start at index 1; the chosen index goes to RepeatOptionListener.
                builder2.setSingleChoiceItems(new CharSequence[]{"Continuously Announce", " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "}, this.prefs.getInt("RepeatSpeakingOption", 3), new RepeatOptionListener(this));
                (this.alertDialog = builder2.create()).show();
                break;
            case R.id.reset_to_default:
                final AlertDialog alertDialogCreate6 = new AlertDialog.Builder(this).create();
                alertDialogCreate6.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancelable, so back cannot close it; only the yes or no button ends the
                // dialog.
                alertDialogCreate6.setCancelable(false);
                View viewInflate6 = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.reset_to_default_settings_dialog, this.rootToDefault);
                alertDialogCreate6.setView(viewInflate6);
                ((LinearLayout) viewInflate6.findViewById(R.id.yes_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        // clear().commit() removes every key in the file at once, so each later
                        // read through prefs returns its default, for example "Excuse Me" or delay
                        // index 1.
                        Call_Setting_Activity.this.getSharedPreferences("SpeakCallerName", 0).edit().clear().commit();
                        alertDialogCreate6.dismiss();
                    }
                });
                ((LinearLayout) viewInflate6.findViewById(R.id.no_btn)).setOnClickListener(new DismissDialogListener(alertDialogCreate6));
                alertDialogCreate6.show();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // finish is called directly instead of the superclass handler.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
