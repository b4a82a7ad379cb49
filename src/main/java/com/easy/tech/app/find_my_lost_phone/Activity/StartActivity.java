/*
 * Start screen that sets up ads, checks for an app update and offers a rate-or-exit dialog on
 * back. onCreate starts the ad SDKs and has one AdManager load a native ad and, when the config
 * allows, preload an interstitial. It then asks AppUpdateManager for update info and hands the
 * result to ResolutionListener. Every onResume repeats that query with RemoteConfigCallback.
 * onActivityResult repeats the ResolutionListener query when request 123 ends in neither OK nor
 * cancel. Taps on the main layout go to MainClickListener.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import ads.AdConfig;
import ads.AdManager;

import app.listeners.AdapterStatusLogger;
import app.listeners.DialogBackListener;
import app.listeners.MainClickListener;
import app.listeners.NoopInitListener;
import app.listeners.RemoteConfigCallback;
import app.listeners.ResolutionListener;
import app.listeners.StartExitListener;

public class StartActivity extends AppCompatActivity {
    public AppUpdateManager appUpdateManager;
    public AdManager nativeAdManager;

    public RelativeLayout startLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        OnInitializationCompleteListener initListener;
        // The config flag "fb" picks the ad path: when true, the Audience Network SDK is started
        // and MobileAds gets NoopInitListener; otherwise MobileAds gets AdapterStatusLogger.
        if (AdConfig.getBoolean(this, "fb")) {
            AudienceNetworkAds.initialize(this);
            initListener = new NoopInitListener();
        } else {
            initListener = new AdapterStatusLogger();
        }
        MobileAds.initialize(this, initListener);
        AdManager adManager = new AdManager(this);
        this.nativeAdManager = adManager;
        // The three native ids come from config keys, and AdManager receives both the Audience
        // Network and Google containers plus the shimmer placeholder.
        adManager.loadNativeAd(AdConfig.getString(this, "fb_native"), AdConfig.getString(this, "first_a_native"), AdConfig.getString(this, "first_native"), (NativeAdLayout) findViewById(R.id.native_ad_container), (FrameLayout) findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) findViewById(R.id.shimmer));
        // This is the same AdManager instance as nativeAdManager. The interstitial ids are written
        // straight into its fields, and the field just set is what each load call below receives.
        AdManager interstitialManager = this.nativeAdManager;
        String fbInterstitialId = AdConfig.getString(this, "fb_interstitial");
        String altInterstitialId = AdConfig.getString(this, "first_a_interstitial");
        String interstitialId = AdConfig.getString(this, "first_interstitial");
        interstitialManager.altInterstitialId = altInterstitialId;
        interstitialManager.interstitialId = interstitialId;
        interstitialManager.fbInterstitialId = fbInterstitialId;
        // Nothing is preloaded unless "first_show" is true; then "fb" chooses the Audience Network
        // id, else the alternate id. The ids stay stored either way, and first_interstitial is
        // stored but passed to neither load here.
        if (AdConfig.getBoolean(interstitialManager.context, "first_show")) {
            if (AdConfig.getBoolean(interstitialManager.context, "fb")) {
                interstitialManager.loadFbInterstitial(interstitialManager.fbInterstitialId);
            } else {
                interstitialManager.loadAltInterstitial(interstitialManager.altInterstitialId);
            }
        }
        // The manager is kept in a field so onResume and onActivityResult can query it again. It
        // is built from the application context so it does not hold this activity.
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        // ResolutionListener runs on the main thread when the update info task completes.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(this));
        this.startLayout = (RelativeLayout) findViewById(R.id.rel_start);
        // The permission request runs only on Android 12 (API 31) and later, with request code
        // 101.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissions(new String[]{"android.permission.START_FOREGROUND_SERVICES_FROM_BACKGROUND"}, 101);
        }
        this.startLayout.setOnClickListener(new MainClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, including the one right after onCreate. At startup, update
        // info is therefore requested twice: once for ResolutionListener and once for
        // RemoteConfigCallback.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new RemoteConfigCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled here; any other result is left to the superclass call
        // above.
        if (requestCode == 123) {
            // Any other code counts as a failure and
            // restarts the update check.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                // A fresh getAppUpdateInfo task is started and its result goes back to
                // ResolutionListener, exactly as in onCreate.
                this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ResolutionListener(this));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never leaves this screen directly: each press builds a new dialog whose rate row
        // goes to DialogBackListener and whose exit row goes to StartExitListener.
        final Dialog rateDialog = new Dialog(this, R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the custom layout's own drawing visible.
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key closes the dialog without choosing either option.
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
