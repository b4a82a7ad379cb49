/*
 * Codes page: when its view is created, it starts a native ad and an interstitial load through its
 * own AdManager, then wires the standard, ISD and PIN rows to click handlers. The activity comes
 * from the constructor or, when Android re-creates the page through the empty constructor, from
 * getActivity in onCreate. onCreate runs before onCreateView, so the ad loads get a context. The
 * PIN handler launches through adManager, so it relies on the view having been created.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener;
import app.listeners.ContactsClickListener;
import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import ads.AdConfig;
import ads.AdManager;

public final class CodesFragment extends Fragment {
    /**
     * Context for ads, intents and handlers; it is null only until onCreate.
     */
    public Activity activity;
    /**
     * Created anew on each view creation, replacing any earlier manager.
     */
    public AdManager adManager;

    public LinearLayout isdLayout;
    public LinearLayout pinLayout;
    public LinearLayout standardLayout;


    /**
     * Required when Android re-creates the page; it leaves activity for onCreate to fill.
     */
    public CodesFragment() {
    }

    public CodesFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.activity == null) this.activity = getActivity();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.activity_codes, viewGroup, false);
        this.adManager = new AdManager(this.activity);
        // Each load gets three ad ids read from AdConfig by key, and the native load also gets the
        // views it fills.
        this.adManager.loadNativeAd(AdConfig.getString(this.activity, "fb_native1"), AdConfig.getString(this.activity, "second_a_native"), AdConfig.getString(this.activity, "second_native"), (NativeAdLayout) inflate.findViewById(R.id.native_ad_container), (FrameLayout) inflate.findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer));
        this.adManager.loadInterstitialAd(AdConfig.getString(this.activity, "fb_interstitial2"), AdConfig.getString(this.activity, "third_a_interstitial"), AdConfig.getString(this.activity, "third_interstitial"));
        this.standardLayout = (LinearLayout) inflate.findViewById(R.id.rel_std);
        this.isdLayout = (LinearLayout) inflate.findViewById(R.id.rel_isd);
        this.pinLayout = (LinearLayout) inflate.findViewById(R.id.rel_pin);
        this.standardLayout.setOnClickListener(new ActionClickListener(2, this));
        this.isdLayout.setOnClickListener(new ContactsClickListener(1, this));
        // PinClickListener reads this fragment's activity and adManager fields when tapped.
        this.pinLayout.setOnClickListener(new PinClickListener(this));
        return inflate;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; all setup happens in onCreateView.
        super.onResume();
    }


}
