package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdConfig;
import ads.AdManager;

import o7.e_2;
import o7.h_2;

import x7.i_2;
import x7.n_2;
import x7.o_2;

import app.listeners.AdapterStatusLogger;
import app.listeners.DialogBackListener;
import app.listeners.MainClickListener;
import app.listeners.NoopInitListener;
import app.listeners.RemoteConfigCallback;
import app.listeners.ResolutionListener;
import app.listeners.StartExitListener;

/**
 * Launcher screen. It loads a native ad, preloads an interstitial and checks for app updates each
 * time it is created or resumed.
 */
public class StartActivity extends AppCompatActivity {
    public static final int GRAVITY_DEFAULT = 0;
    public o7.b_2 appUpdateManager;
    public AdManager nativeAdManager;

    public RelativeLayout startLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        n4.c_2 initListener;
        // With the "fb" flag on, the audience network SDK is started and a no-op init listener is
        // used. Otherwise adapter status is logged.
        if (AdConfig.isEnabled(this, "fb")) {
            AudienceNetworkAds.initialize(this);
            initListener = new NoopInitListener();
        } else {
            initListener = new AdapterStatusLogger();
        }
        h5.a_2.d(this, initListener);
        AdManager adManager = new AdManager(this);
        this.nativeAdManager = adManager;
        adManager.loadNative(AdConfig.get(this, "fb_native"), AdConfig.get(this, "first_a_native"), AdConfig.get(this, "first_native"), (NativeAdLayout) findViewById(R.id.native_ad_container), (FrameLayout) findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) findViewById(R.id.shimmer));
        AdManager interstitialManager = this.nativeAdManager;
        String fbInterstitialId = AdConfig.get(this, "fb_interstitial");
        String altInterstitialId = AdConfig.get(this, "first_a_interstitial");
        String interstitialId = AdConfig.get(this, "first_interstitial");
        // The three ids are stored before any load, so a later show uses the same ids as the
        // preload.
        interstitialManager.altInterstitialId = altInterstitialId;
        interstitialManager.interstitialId = interstitialId;
        interstitialManager.fbInterstitialId = fbInterstitialId;
        // The interstitial is preloaded only when "first_show" is enabled. The "fb" flag picks the
        // fb id, else the alt id. interstitialId is stored but not loaded here.
        if (AdConfig.isEnabled(interstitialManager.context, "first_show")) {
            if (AdConfig.isEnabled(interstitialManager.context, "fb")) {
                interstitialManager.loadFbInterstitial(interstitialManager.fbInterstitialId);
            } else {
                interstitialManager.loadAltInterstitial(interstitialManager.altInterstitialId);
            }
        }
        // Lazily create the shared app update component
        e_2 updateComponent;
        // Creates the update component once per process, guarded by the class lock. It is built
        // from the application context so it does not hold this activity, and the activity is used
        // only if that context is null.
        synchronized (o7.d_2.class) {
            if (o7.d_2.i == null) {
                Context applicationContext;
                h_2 updateModule = new h_2(0, (applicationContext = getApplicationContext()) == null ? this : applicationContext);
                o7.d_2.i = new e_2(updateModule);
            }
            updateComponent = o7.d_2.i;
        }
        // The manager is kept in a field so onResume and onActivityResult can query it again.
        o_2 updateInfoTask = (this.appUpdateManager = (o7.b_2) updateComponent.a.zza_6()).b();
        ResolutionListener resolutionListener = new ResolutionListener(this);
        n_2 mainThreadExecutor = x7.d_2.a;
        // ResolutionListener runs on the main-thread executor when the update info task completes.
        updateInfoTask.b.a(new i_2(mainThreadExecutor, resolutionListener));
        updateInfoTask.b();
        this.startLayout = (RelativeLayout) findViewById(R.id.rel_start);
        // Requested only on API 31 and above, with request code 101. This class does not override
        // a permission result handler.
        if (Build.VERSION.SDK_INT >= 31) {
            requestPermissions(new String[]{"android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND"}, 101);
        }
        this.startLayout.setOnClickListener(new MainClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so on first launch update info is queried twice, once here and
        // once from onCreate.
        o_2 updateInfoTask = this.appUpdateManager.b();
        RemoteConfigCallback resumeListener = new RemoteConfigCallback(this);
        n_2 mainThreadExecutor = x7.d_2.a;
        updateInfoTask.b.a(new i_2(mainThreadExecutor, resumeListener));
        updateInfoTask.b();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled. Results for other codes are ignored.
        if (requestCode == 123) {
            // 0 is RESULT_CANCELED and -1 is RESULT_OK. Any other code counts as a failure and
            // restarts the update check.
            if (resultCode == 0) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, 1).show();
            } else if (resultCode == -1) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, 1).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, 1).show();
                o_2 updateInfoTask = this.appUpdateManager.b();
                ResolutionListener resolutionListener = new ResolutionListener(this);
                n_2 mainThreadExecutor = x7.d_2.a;
                updateInfoTask.b.a(new i_2(mainThreadExecutor, resolutionListener));
                updateInfoTask.b();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not close the screen. It opens a rate/exit dialog, and only the exit button's
        // listener can end the activity.
        final Dialog rateDialog = new Dialog(this, R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth);
        rateDialog.requestWindowFeature(1);
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rateDialog.setCancelable(true);
        rateDialog.setContentView(R.layout.custome_rate_dialoge);
        LinearLayout rateNow = (LinearLayout) rateDialog.findViewById(R.id.lout_rate);
        LinearLayout exitButon = (LinearLayout) rateDialog.findViewById(R.id.lout_exit);
        rateNow.setOnClickListener(new DialogBackListener(0, rateDialog));
        exitButon.setOnClickListener(new StartExitListener(this, rateDialog));
        rateDialog.show();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
