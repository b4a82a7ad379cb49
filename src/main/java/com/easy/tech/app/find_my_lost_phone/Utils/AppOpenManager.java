/*
 * Building an instance either runs the callback at once, when the ad is switched off or no id is
 * set, or loads an app-open ad and shows it as soon as it arrives. In the second case the callback
 * runs after the ad is dismissed, fails to show or fails to load. So the caller continues along
 * exactly one of these paths.
 */
package com.easy.tech.app.find_my_lost_phone.Utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.AdConfig;

/**
 * Shows an app-open ad once, when "app_open_show" is on and an id is set. Whether an ad showed or
 * not, the callback runs once it is over.
 */
public final class AppOpenManager {
    /** The app-open unit id, set from remote config before an instance is built. */
    public static String appOpenId = "";

    public AppOpenManager(Activity activity, Runnable callback) {
        // In this case the callback runs before the constructor returns, on the caller's thread.
        if (!AdConfig.getBoolean(activity, "app_open_show") || appOpenId.isEmpty()) {
            callback.run();
            return;
        }
        AppOpenAd.load(activity, appOpenId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.run();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        callback.run();
                    }
                });
                appOpenAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AppOpenManager", "app open " + appOpenId + ": " + error.getMessage());
                callback.run();
            }
        });
    }
}
