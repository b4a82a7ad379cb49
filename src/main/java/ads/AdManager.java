package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Loads and shows the screens' ads; see issue 3. */
public final class AdManager {
    public final Context context;
    public int clickCount;
    public String interstitialId;
    public String altInterstitialId;
    public String fbInterstitialId;

    public AdManager(Activity activity) {
        this.context = activity;
    }

    public void loadNativeAd(String fbId, String altId, String id, NativeAdLayout nativeAdLayout,
            FrameLayout nativeFrame, ShimmerFrameLayout shimmer) {
        throw new UnsupportedOperationException("TODO");
    }

    public void loadInterstitialAd(String fbId, String altId, String id) {
        throw new UnsupportedOperationException("TODO");
    }

    public void loadInterstitial() {
        throw new UnsupportedOperationException("TODO");
    }

    public void loadFbInterstitial(String id) {
        throw new UnsupportedOperationException("TODO");
    }

    public void loadAltInterstitial(String id) {
        throw new UnsupportedOperationException("TODO");
    }

    public void setAdIds2(String fbId, String altId, String id) {
        throw new UnsupportedOperationException("TODO");
    }

    public void loadBanner(String fbId, String altId, String id, LinearLayout bannerContainer,
            RelativeLayout adView) {
        throw new UnsupportedOperationException("TODO");
    }

    public void launch(Intent intent) {
        throw new UnsupportedOperationException("TODO");
    }

    public void showAdLoading() {
        throw new UnsupportedOperationException("TODO");
    }
}
