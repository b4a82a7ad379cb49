/*
 * Each ad format follows one pattern: read the "fb" flag from AdConfig on every call, build the ad
 * for that network, then hand the view to showAd on load or call hideAd on final failure. Google
 * requests chain through a private loader that takes the unit to try now and the next one. The
 * retry passes null as the next id, so at most two requests are made. Interstitials are only
 * loaded here and parked in two fields, and showLoadedInterstitial consumes them when launch's
 * delayed runnable fires. launch also keeps a click counter that decides which screen opens get an
 * ad.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads and shows the screens' ads. With the "fb" flag on, ads come from Audience Network (the fb
 * id); else from Google Mobile Ads, the alt id first and the plain id when that fails. When no ad
 * loads, the shimmer stops and the ad containers hide.
 */
public final class AdManager {
    /**
     * Always an Activity, since the only constructor takes one; showLoadedInterstitial and
     * showAdLoading cast it back.
     */
    public final Context context;
    /**
     * Read from the "click" preference at construction and raised by launch; launch compares it
     * with the "Count" preference to pick which clicks get an ad.
     */
    public int clickCount;
    /**
     * These unit ids are what loadInterstitial uses. They stay null until setInterstitialIds or
     * loadInterstitialAd runs, so one of those must come first.
     */
    public String interstitialId;
    public String altInterstitialId;
    public String fbInterstitialId;
    /**
     * Package-private so AdStartRunnable can dismiss it; showAdLoading sets it even when the
     * dialog is not shown.
     */
    Dialog loadingDialog;
    /**
     * A loaded interstitial waiting to be shown. Null means none is ready, and
     * showLoadedInterstitial clears it after one show.
     */
    private InterstitialAd googleInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;

    public AdManager(Activity activity) {
        this.context = activity;
        // launch() keeps the click count in preference "click"
        this.clickCount = activity.getSharedPreferences("click", Context.MODE_PRIVATE).getInt("click", 0);
    }

    public void loadNativeAd(String fbId, String altId, String id, NativeAdLayout nativeAdLayout,
            FrameLayout nativeFrame, ShimmerFrameLayout shimmer) {
        // The flag is read on every call, so a changed "fb" value applies to the next load without
        // a new AdManager.
        if (AdConfig.getBoolean(context, "fb")) {
            com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, fbId);
            nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("AdManager", "fb native " + ad.getPlacementId() + ": " + adError.getErrorMessage());
                    hideAd(shimmer, nativeAdLayout, nativeFrame);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only the headline is rendered, in a plain TextView that goes into
                    // nativeAdLayout while nativeFrame hides.
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getAdHeadline());
                    showAd(shimmer, nativeAdLayout, headline, nativeFrame);
                }
            });
            nativeAd.loadAd();
        } else {
            loadGoogleNative(altId, id, nativeAdLayout, nativeFrame, shimmer);
        }
    }

    /**
     * id is the unit requested now and nextId is the fallback. The retry passes null, which ends
     * the chain and leads to hideAd.
     */
    private void loadGoogleNative(String id, String nextId, NativeAdLayout nativeAdLayout, FrameLayout nativeFrame,
            ShimmerFrameLayout shimmer) {
        new AdLoader.Builder(context, id).forNativeAd(nativeAd -> {
            NativeAdView adView = new NativeAdView(context);
            TextView headline = new TextView(context);
            headline.setText(nativeAd.getHeadline());
            adView.addView(headline);
            adView.setHeadlineView(headline);
            adView.setNativeAd(nativeAd);
            // The Google view goes into nativeFrame and nativeAdLayout hides, the reverse of the
            // Audience Network path.
            showAd(shimmer, nativeFrame, adView, nativeAdLayout);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AdManager", "native " + id + ": " + error.getMessage());
                if (nextId != null) {
                    loadGoogleNative(nextId, null, nativeAdLayout, nativeFrame, shimmer);
                } else {
                    hideAd(shimmer, nativeAdLayout, nativeFrame);
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitialAd(String fbId, String altId, String id) {
        setInterstitialIds(fbId, altId, id);
        loadInterstitial();
    }

    /**
     * Picks the network again at each call; launch calls this after opening a screen when the
     * "show" flag is off.
     */
    public void loadInterstitial() {
        if (AdConfig.getBoolean(context, "fb")) {
            loadFbInterstitial(fbInterstitialId);
        } else {
            loadGoogleInterstitial(altInterstitialId, interstitialId);
        }
    }

    public void loadFbInterstitial(String id) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, id);
        interstitialAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("AdManager", "fb interstitial " + ad.getPlacementId() + ": " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is kept only once it has loaded. On error the field stays as it was, so
                // an earlier ready ad is not lost.
                fbInterstitial = interstitialAd;
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Requests just the given Google unit, with no fallback and no "fb" check.
     */
    public void loadAltInterstitial(String id) {
        loadGoogleInterstitial(id, null);
    }

    private void loadGoogleInterstitial(String id, String nextId) {
        InterstitialAd.load(context, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Replaces any ad not yet shown.
                googleInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AdManager", "interstitial " + id + ": " + error.getMessage());
                if (nextId != null) {
                    loadGoogleInterstitial(nextId, null);
                }
            }
        });
    }

    /** Shows the loaded interstitial, if any, once. */
    void showLoadedInterstitial() {
        // Audience Network wins when both fields hold an ad. Only one ad is shown per call, and
        // the other is kept.
        if (fbInterstitial != null) {
            fbInterstitial.show();
            fbInterstitial = null;
        } else if (googleInterstitial != null) {
            googleInterstitial.show((Activity) context);
            googleInterstitial = null;
        }
    }

    public void setInterstitialIds(String fbId, String altId, String id) {
        this.fbInterstitialId = fbId;
        this.altInterstitialId = altId;
        this.interstitialId = id;
    }

    public void loadBanner(String fbId, String altId, String id, LinearLayout bannerContainer,
            RelativeLayout adView) {
        if (AdConfig.getBoolean(context, "fb")) {
            com.facebook.ads.AdView banner = new com.facebook.ads.AdView(context, fbId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            banner.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.d("AdManager", "fb banner " + ad.getPlacementId() + ": " + adError.getErrorMessage());
                    // Banners pass a null shimmer, so hideAd only hides the two layouts.
                    hideAd(null, bannerContainer, adView);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // On success only bannerContainer changes; adView keeps its visibility.
                    showAd(null, bannerContainer, banner, null);
                }
            });
            banner.loadAd();
        } else {
            loadGoogleBanner(altId, id, bannerContainer, adView);
        }
    }

    private void loadGoogleBanner(String id, String nextId, LinearLayout bannerContainer, RelativeLayout adView) {
        // A new AdView is built for each attempt, so the fallback request does not reuse the
        // failed view.
        AdView banner = new AdView(context);
        banner.setAdUnitId(id);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showAd(null, bannerContainer, banner, null);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AdManager", "banner " + id + ": " + error.getMessage());
                if (nextId != null) {
                    loadGoogleBanner(nextId, null, bannerContainer, adView);
                } else {
                    hideAd(null, bannerContainer, adView);
                }
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    // Stops the placeholder and puts the ad into its container; the other container hides.
    private static void showAd(ShimmerFrameLayout shimmer, ViewGroup container, View ad, View other) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        if (other != null) {
            other.setVisibility(View.GONE);
        }
        // Clearing first keeps a single ad in the container when a load is repeated.
        container.removeAllViews();
        container.addView(ad);
        container.setVisibility(View.VISIBLE);
    }

    // No ad: the placeholder stops and the ad containers hide.
    private static void hideAd(ShimmerFrameLayout shimmer, View container, View other) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        // container and other must be non-null; only shimmer may be null.
        container.setVisibility(View.GONE);
        other.setVisibility(View.GONE);
    }

    /**
     * Opens the screen. With "home_show" on, every "Count"-th click (default 2) shows the ad
     * loading view and 1 s later AdStartRunnable shows a loaded interstitial and opens the screen;
     * with "show" off the screen opens and an interstitial is loaded. The count is kept in "click".
     */
    public void launch(Intent intent) {
        if (AdConfig.getBoolean(context, "home_show")) {
            Log.d("Utils", "Get:Count");
            // Example: with "Count" 2, stored clicks 0, 2 and 4 take the ad branch, while 1 and 3
            // open the screen directly. The count is raised after this check, so the first click
            // with a stored count of 0 gets the ad.
            if (clickCount % context.getSharedPreferences("Count", Context.MODE_PRIVATE).getInt("Count", 2) == 0) {
                // On this branch the screen opens 1 s late, from AdStartRunnable, not from this
                // method.
                if (AdConfig.getBoolean(context, "show")) {
                    showAdLoading();
                    new Handler().postDelayed(new AdStartRunnable(this, intent), 1000L);
                } else {
                    context.startActivity(intent);
                    loadInterstitial();
                }
            } else {
                context.startActivity(intent);
            }
            // The counter only moves while "home_show" is on; apply() writes asynchronously.
            int clicks = ++clickCount;
            SharedPreferences.Editor editor = context.getSharedPreferences("click", Context.MODE_PRIVATE).edit();
            editor.putInt("click", clicks);
            editor.apply();
        } else {
            context.startActivity(intent);
        }
    }

    public void showAdLoading() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_loading_dialog);
        this.loadingDialog = dialog;
        // The dialog is stored before this check, so AdStartRunnable dismisses it whether or not
        // it was shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
