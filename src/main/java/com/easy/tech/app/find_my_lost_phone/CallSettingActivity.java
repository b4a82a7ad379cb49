/*
 * Settings screen with two switches for outgoing and incoming calls, whose states are kept as the
 * booleans "out_call_value" and "in_call_value" in the "call_setings" preferences. onCreate loads
 * a native ad and restores both switches from the preferences before attaching their listeners.
 * OutCallSwitchListener and InCallSwitchListener handle any change made after that.
 */
package com.easy.tech.app.find_my_lost_phone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.handlers.InCallSwitchListener;
import app.handlers.OutCallSwitchListener;
import app.listeners.ActionClickListener;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdConfig;
import ads.AdManager;

public class CallSettingActivity extends AppCompatActivity {

    public final static int defaultValue = 0;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SwitchCompat outCallSwitch;
    public SwitchCompat incomeCallSwitch;

    @SuppressLint({"SetTextI18n", "CommitPrefEdits"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_settingg);




        AdManager adHelper = new AdManager(this);
        adHelper.loadNativeAd(
                AdConfig.getString(this,"fb_native1"),
                AdConfig.getString(this,"second_a_native"),
                AdConfig.getString(this,"second_native"),
                (NativeAdLayout) findViewById(R.id.native_ad_container),
                (FrameLayout) findViewById(R.id.google_native_lay1),
                (ShimmerFrameLayout) findViewById(R.id.shimmer)
                );


        RelativeLayout back = findViewById(R.id.back);
        // ActionClickListener receives 1 and this activity; what 1 selects is decided inside that
        // listener.
        back.setOnClickListener(new ActionClickListener(1, this));


        prefs = getSharedPreferences("call_setings", Context.MODE_PRIVATE);
        editor = prefs.edit();


        outCallSwitch = findViewById(R.id.switchout);
        incomeCallSwitch = findViewById(R.id.switchincome);


        // Both settings read as off when they have never been saved.
        boolean outBlockAds = prefs.getBoolean("out_call_value", false);
        outCallSwitch.setChecked(outBlockAds);

        boolean incomeAds = prefs.getBoolean("in_call_value", false);
        incomeCallSwitch.setChecked(incomeAds);


        // Listeners are attached only after setChecked, so restoring the saved states does not
        // fire them.
        outCallSwitch.setOnCheckedChangeListener(new OutCallSwitchListener(this, defaultValue));

        incomeCallSwitch.setOnCheckedChangeListener(new InCallSwitchListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
