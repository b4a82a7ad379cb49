package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;

import f1.n_2;

import i6.o_2;

import network.ConnectivityChecker;

import q8.d_2;
import q8.i_2;
import q8.m_2;

import r8.g_2;

import app.listeners.EmptyStatusListener;
import app.listeners.MultiActionClickListener;
import app.listeners.SplashFetchListener;

import java.util.concurrent.Executor;

/**
 * Entry screen. When online it fetches remote config and hands the result to SplashFetchListener.
 * When offline it shows a retry dialog and fetches nothing.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int GRAVITY_DEFAULT = 0;
    public ProgressBar progressBar;
    public d_2 firebaseRemoteConfig;
    public RelativeLayout rel_ads;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The status listener passed here is a fresh EmptyStatusListener.
        h5.a_2.d(this, new EmptyStatusListener());
        AudienceNetworkAds.initialize(this);
        progressBar = (ProgressBar) findViewById(R.id.progess);
        rel_ads = (RelativeLayout) findViewById(R.id.ads_xml);
        if (ConnectivityChecker.isOnline(this)) {
            z7.b_2 firebaseApp = z7.b_2.b();
            firebaseApp.a();
            this.firebaseRemoteConfig = ((m_2) firebaseApp.d.a(m_2.class)).c();
            // Apply settings with a minimum fetch interval of zero
            i_2.a_2 settingsBuilder = new i_2.a_2();
            settingsBuilder.a = 0L;
            i_2 settings = new i_2(settingsBuilder);
            d_2 remoteConfig = this.firebaseRemoteConfig;
            Executor executor = remoteConfig.b;
            // Applies the zero-interval settings as a task on the config's executor. Nothing below
            // waits for that task.
            o_2.b(new q8.a_2(remoteConfig, settings), executor);
            // Fetch and activate the remote config, then continue in SplashFetchListener
            d_2 fetchingConfig = this.firebaseRemoteConfig;
            com.google.firebase.remoteconfig.internal.a_2 metadata = fetchingConfig.e;
            // Reads the stored minimum fetch interval at this moment, falling back to the library
            // default when no value is stored.
            long minimumFetchInterval = metadata.g.a.getLong("minimum_fetch_interval_in_seconds",
                    com.google.firebase.remoteconfig.internal.a_2.i);
            // Chain: fetch, then continue with q8.b_2, then activate through n_2 on the config
            // executor. The activity is passed in with SplashFetchListener, so the callback is
            // bound to this screen.
            metadata.e.b().j(metadata.c, new g_2(metadata, minimumFetchInterval)).p(new q8.b_2())
                    .q(fetchingConfig.b, new n_2(fetchingConfig)).b(this, new SplashFetchListener(this));
        } else {
            Dialog dialog = new Dialog(this, R.style.DialogTheme);
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView
            // or the window throws.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.offline_dialog);
            dialog.findViewById(R.id.tryagain).setOnClickListener(new MultiActionClickListener(this, 0));
            dialog.show();
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "Please connect internet", 1).show();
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
