/*
 * Handles two clicks chosen by kind. Kind 0 is StartActivity's start button, and any other kind
 * switches MapDetails to a hybrid map. For kind 0 the code checks the network, asks for the
 * record-audio and overlay permissions, then opens Main_Activity; AdConfig flags and the ad
 * manager's click counter decide whether an interstitial comes first. The interval between ads is
 * read from the Count preferences that SplashFetchListener writes, and the counter is saved to the
 * click preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.easy.tech.app.find_my_lost_phone.Activity.Main_Activity;
import com.easy.tech.app.find_my_lost_phone.Activity.StartActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.MapDetails;
import com.google.android.gms.maps.GoogleMap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import ads.AdConfig;
import ads.AdManager;
import ads.AdStartRunnable;
import network.NetworkUtils;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity host;

    public MainClickListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StartActivity activity = (StartActivity) this.host;
                // With no network, a no-title offline dialog is shown instead, and its try-again
                // button restarts StartActivity.
                if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
                    // The permission request is asynchronous, so the flow goes on without waiting
                    // for the user's answer; 200 is the request code the result callback will see.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, 200);
                    // If overlay drawing is not granted, the user is sent to that settings screen
                    // for this package with request code 5469, and Main_Activity is not opened on
                    // this click.
                    if (!Settings.canDrawOverlays(activity)) {
                        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                Uri.parse("package:" + activity.getPackageName())), 5469);
                    } else {
                        AdManager adManager = activity.nativeAdManager;
                        Intent intent = new Intent(activity, Main_Activity.class);
                        // With home_show off, the main screen opens directly and the click counter
                        // stays as it is.
                        if (AdConfig.getBoolean(adManager.context, "home_show")) {
                            // clickCount is read before the increment below, so with a saved Count
                            // of 3 the clicks numbered 0, 3 and 6 take the ad branch. With nothing
                            // saved the interval is 2. A saved Count of 0 makes the modulo throw
                            // ArithmeticException.
                            int clickCount = adManager.clickCount;
                            Context context = adManager.context;
                            Log.d("Utils", "Get:Count");
                            // An ad is shown on every n-th click
                            if (clickCount % context.getSharedPreferences("Count", Context.MODE_PRIVATE).getInt("Count", 2) == 0) {
                                // When show is on, a loading view appears and AdStartRunnable gets
                                // the intent one second later. Otherwise the screen opens at once
                                // and loadInterstitial is called after it.
                                if (AdConfig.getBoolean(adManager.context, "show")) {
                                    adManager.showAdLoading();
                                    new Handler().postDelayed(new AdStartRunnable(adManager, intent), 1000L);
                                } else {
                                    adManager.context.startActivity(intent);
                                    adManager.loadInterstitial();
                                }
                            } else {
                                adManager.context.startActivity(intent);
                            }
                            // The counter goes up on every home_show click, whether or not an ad
                            // was shown. apply writes the value in the background.
                            int clicks = ++adManager.clickCount;
                            SharedPreferences.Editor editor = adManager.context.getSharedPreferences("click", Context.MODE_PRIVATE).edit();
                            editor.putInt("click", clicks);
                            editor.apply();
                        } else {
                            adManager.context.startActivity(intent);
                        }
                    }
                } else {
                    Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.offline_dialog);
                    dialog.findViewById(R.id.tryagain).setOnClickListener(new RestartActivityListener(activity));
                    dialog.show();
                }
                return;
            }
            default: {
                MapDetails details = (MapDetails) this.host;
                // The label, the map type and the collapsed panel change together, so the text
                // matches the map on screen.
                details.mapTypeText.setText("Hybrid Map");
                details.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                details.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                return;
            }
        }
    }
}
