/*
 * Shows a screen with three number-related cards surrounded by ads. onCreate asks AdManager to
 * load a native ad into the container, shimmer and fallback views, passing one config id for each
 * of three networks. It then preloads an interstitial the same way and wires the back button and
 * the three cards to their handlers, each of which receives this activity.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdManager;
import ads.AdConfig;

import app.listeners.BackButtonClickListener;
import app.listeners.SearchNumberClickHandler;
import app.listeners.ContactsAnnouncerClickHandler;
import app.listeners.CallSettingsClickHandler;

public class MobileNumberActivity extends AppCompatActivity {

    public LinearLayout searchLayout;
    public LinearLayout contactsLayout;
    public LinearLayout settingsLayout;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept in a field after both loads so that the interstitial it prepared stays reachable while
     * the activity lives.
     */
    public AdManager nativeAdManager;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_number);

        nativeAdManager = new AdManager(this);
        // The ad ids are read from AdConfig each time the activity is created, so changed config
        // values take effect on the next open.
        nativeAdManager.loadNativeAd(
                AdConfig.getString(this, "fb_native2"),
                AdConfig.getString(this, "third_a_native"),
                AdConfig.getString(this, "third_native"),
                (NativeAdLayout) findViewById(R.id.native_ad_container),
                (FrameLayout) findViewById(R.id.google_native_lay1),
                (ShimmerFrameLayout) findViewById(R.id.shimmer)
        );

        nativeAdManager.loadInterstitialAd(
                AdConfig.getString(this, "fb_interstitial1"),
                AdConfig.getString(this, "second_a_interstitial"),
                AdConfig.getString(this, "second_interstitial")
        );

        ((RelativeLayout) findViewById(R.id.back)).setOnClickListener(new BackButtonClickListener(this));
        searchLayout = (LinearLayout) findViewById(R.id.cv_search);
        contactsLayout = (LinearLayout) findViewById(R.id.cv_contacts);
        settingsLayout = (LinearLayout) findViewById(R.id.cv_settings);

        // DEFAULT_VALUE (0) is passed unchanged to each handler.
        searchLayout.setOnClickListener(new SearchNumberClickHandler(this, DEFAULT_VALUE));
        contactsLayout.setOnClickListener(new ContactsAnnouncerClickHandler(this, DEFAULT_VALUE));
        settingsLayout.setOnClickListener(new CallSettingsClickHandler(this, DEFAULT_VALUE));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

}
