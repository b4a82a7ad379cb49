/*
 * A menu screen for saving a phone location. onCreate loads a native ad and an interstitial, sets
 * the toolbar title, and wires the back icon and two option buttons to listeners created with
 * small integer codes. The listener classes decide what each code does, so this activity only
 * passes itself and the code.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import announcer.SwitchNavigationClickListener;
import announcer.ToolbarClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MultiActionClickListener;

import com.easy.tech.app.find_my_lost_phone.R;

import ads.AdManager;
import ads.AdConfig;

public class Save_Location_Option_Activity extends AppCompatActivity {
    public LinearLayout parkingButton;
    public LinearLayout savedParkingButton;
    public RelativeLayout backButton;
    public AdManager adManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_location_option);
        adManager = new AdManager(this);
        // Each ad call reads three unit ids by configuration key; the native ad also gets its
        // container, layout and shimmer views.
        adManager.loadNativeAd(
                AdConfig.getString(this, "fb_native2"),
                AdConfig.getString(this, "third_a_native"),
                AdConfig.getString(this, "third_native"),
                findViewById(R.id.native_ad_container),
                findViewById(R.id.google_native_lay1),
                findViewById(R.id.shimmer));
        adManager.loadInterstitialAd(AdConfig.getString(this, "fb_interstitial2"), AdConfig.getString(this, "third_a_interstitial"), AdConfig.getString(this, "third_interstitial"));

        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Save Phone Location");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ToolbarClickListener(1, this));


        parkingButton = findViewById(R.id.parkingBtn);
        savedParkingButton = findViewById(R.id.savedParkingBtn);

        parkingButton.setOnClickListener(new SwitchNavigationClickListener(this, 1));
        // The two buttons use different listener classes, each given this activity and its own
        // code, 1 or 2.
        savedParkingButton.setOnClickListener(new MultiActionClickListener(this, 2));
    }

      @Override
    public final void onResume() {
        super.onResume();

    }

}
