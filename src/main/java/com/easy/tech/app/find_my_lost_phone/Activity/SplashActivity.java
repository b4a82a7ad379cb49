package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import network.NetworkUtils;

import app.listeners.EmptyStatusListener;
import app.listeners.MultiActionClickListener;
import app.listeners.SplashFetchListener;

/**
 * Entry screen. When online it fetches remote config and hands the result to SplashFetchListener.
 * When offline it shows a retry dialog and fetches nothing.
 */
public class SplashActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public FirebaseRemoteConfig remoteConfig;
    public RelativeLayout rel_ads;
    // Run by AppOpenManager once the app-open ad is over or none showed: opens the start screen.
    public final Runnable appOpenCallback = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
            finish();
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The status listener passed here is a fresh EmptyStatusListener.
        MobileAds.initialize(this, new EmptyStatusListener());
        AudienceNetworkAds.initialize(this);
        progressBar = (ProgressBar) findViewById(R.id.progess);
        rel_ads = (RelativeLayout) findViewById(R.id.ads_xml);
        if (NetworkUtils.isNetworkAvailable(this)) {
            this.remoteConfig = FirebaseRemoteConfig.getInstance(this);
            // Apply settings with a minimum fetch interval of zero
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
            this.remoteConfig.setConfigSettingsAsync(settings);
            // Fetch and activate the remote config, then continue in SplashFetchListener. The
            // activity is passed in with SplashFetchListener, so the callback is bound to this
            // screen.
            this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new SplashFetchListener(this));
        } else {
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            // The no-title feature has to be requested before setContentView
            // or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.offline_dialog);
            dialog.findViewById(R.id.tryagain).setOnClickListener(new MultiActionClickListener(this, 0));
            dialog.show();
            Toast.makeText(this, "Please connect internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task, so back leaves
        // the app.
        finishAffinity();
    }
}
