/*
 * Device info page: when its view is created, it starts a native ad and an interstitial load
 * through its own AdManager. It then wires the device and system rows to click handlers that are
 * given this fragment. The activity comes from the constructor or, after re-creation through the
 * empty constructor, from getActivity in onCreate, which runs before onCreateView so the ad loads
 * get a context.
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

import announcer.ClickActionListener;
import app.listeners.ActivityClickHandler;
import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.NativeAdLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import ads.AdConfig;
import ads.AdManager;

public final class DeviceInfoFragment extends Fragment {
    /**
     * Context for ads and intents; it is null only until onCreate.
     */
    public Activity activity;
    /**
     * Created anew on each view creation, replacing any earlier manager.
     */
    public AdManager adManager;

    public LinearLayout deviceLayout;
    public LinearLayout systemLayout;


    /**
     * Used by Android on re-creation; onCreate then fills activity.
     */
    public DeviceInfoFragment() {
    }

    public DeviceInfoFragment(Activity activity) {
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
        View inflate = layoutInflater.inflate(R.layout.activity_deviceinfo, viewGroup, false);
        this.adManager = new AdManager(this.activity);
        this.adManager.loadNativeAd(AdConfig.getString(this.activity, "fb_native1"), AdConfig.getString(this.activity, "second_a_native"), AdConfig.getString(this.activity, "second_native"), (NativeAdLayout) inflate.findViewById(R.id.native_ad_container), (FrameLayout) inflate.findViewById(R.id.google_native_lay1), (ShimmerFrameLayout) inflate.findViewById(R.id.shimmer));
        // The interstitial uses the same third-slot keys as CodesFragment, while the native ad
        // uses the keys shared by all three pages.
        this.adManager.loadInterstitialAd(AdConfig.getString(this.activity, "fb_interstitial2"), AdConfig.getString(this.activity, "third_a_interstitial"), AdConfig.getString(this.activity, "third_interstitial"));
        this.deviceLayout = (LinearLayout) inflate.findViewById(R.id.rel_device);
        this.systemLayout = (LinearLayout) inflate.findViewById(R.id.rel_system);
        this.deviceLayout.setOnClickListener(new ClickActionListener(1, this));
        this.systemLayout.setOnClickListener(new ActivityClickHandler(2, this));
        return inflate;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass; all setup happens in onCreateView.
        super.onResume();
    }


}
