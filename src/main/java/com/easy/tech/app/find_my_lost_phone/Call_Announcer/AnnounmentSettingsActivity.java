/*
 * Announcement settings screen: it loads a native ad, sets the toolbar title and back button, and
 * wires four rows (speech language, rate, pitch, voice test) to handlers that each receive this
 * activity. A TextToSpeech engine is created with the activity as its init listener. onInit
 * switches the engine to US English and enables the voice-test row only if that succeeds, and
 * onDestroy stops the engine and shuts it down.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Locale;

import announcer.ClickActionListener;

import app.listeners.ActivityClickHandler;
import app.listeners.CopyAndRateClickHandler;
import app.listeners.MapTypePitchClickHandler;
import app.listeners.VoiceTestPermissionClickHandler;

import ads.AdConfig;
import ads.AdManager;

public class AnnounmentSettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    public TextToSpeech secondaryTts;
    public LinearLayout speech_language;
    public SharedPreferences preferences;
    public LinearLayout textvoice;
    public TextToSpeech textToSpeech;
    public LinearLayout voice_pitch;
    public LinearLayout voice_rate;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announment_settings);
        new AdManager(this).loadNativeAd(AdConfig.getString(this, "fb_native1"), AdConfig.getString(this, "second_a_native"), AdConfig.getString(this, "second_native"), (NativeAdLayout) findViewById(R.id.native_ad_container), (FrameLayout) findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) findViewById(R.id.shimmer));
        ((TextView) findViewById(R.id.counter_text)).setText("Announcement Setting");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new ClickActionListener(0, this));
        // This is the same preferences file that Call_Setting_Activity reads and clears; mode 0 is
        // MODE_PRIVATE.
        this.preferences = getSharedPreferences("SpeakCallerName", 0);
        this.speech_language = (LinearLayout) findViewById(R.id.linear_click_change_speech_language);
        this.voice_rate = (LinearLayout) findViewById(R.id.linear_click_speech_rate);
        this.voice_pitch = (LinearLayout) findViewById(R.id.linear_click_change_pitch);
        this.textvoice = (LinearLayout) findViewById(R.id.linear_click_text_voice);
        // textvoice has to be looked up before the engine is built, because onInit arrives later
        // and calls setEnabled on it.
        this.textToSpeech = new TextToSpeech(this, this);
        this.speech_language.setOnClickListener(new ActivityClickHandler(1, this));
        this.voice_rate.setOnClickListener(new CopyAndRateClickHandler(1, this));
        this.voice_pitch.setOnClickListener(new MapTypePitchClickHandler(1, this));
        this.textvoice.setOnClickListener(new VoiceTestPermissionClickHandler(1, this));
    }

    @Override
    public final void onInit(int status) {
        String message;
        if (status == TextToSpeech.SUCCESS) {
            // The result of setLanguage is checked rather than assumed: only the missing-data and
            // not-supported codes count as failure, and every other code enables the row.
            int result = this.textToSpeech.setLanguage(Locale.US);
            // Missing data or an unsupported language leaves textvoice
            // not enabled.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                message = "This Language is not supported";
            } else {
                this.textvoice.setEnabled(true);
                return;
            }
        } else {
            message = "Initilization Failed!";
        }
        // Both failure paths end here with one log line under tag TTS, and the row keeps whatever
        // enabled state the layout gave it.
        Log.e("TTS", message);
    }

    @Override
    public final void onDestroy() {
        // The null check covers an onDestroy that follows an onCreate which stopped before the
        // engine was built. stop halts any speech in progress before shutdown releases the engine.
        TextToSpeech textToSpeech = this.textToSpeech;
        if (textToSpeech != null) {
            textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
