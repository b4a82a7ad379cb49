/*
 * Hosts the main screen: a ViewPager2 holding home, codes and device-info fragments, and a row of
 * four bottom icons that mark the current page. onCreate first initializes the Mobile Ads SDK, and
 * also Audience Network when the fb config flag is set, then builds the pager. Icons and page are
 * kept in step from both sides: icon taps set the page and the icons, and the page-change callback
 * repaints the icons after swipes. Back returns to the first page first. After that it either
 * leaves normally or shows a custom dialog, depending on the home_show flag.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.easy.tech.app.find_my_lost_phone.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import ads.AdConfig;

import app.listeners.AdapterLatencyLogger;
import app.listeners.DialogDismissClickHandler;
import app.listeners.EmptyInitListener;
import app.listeners.ExitAppClickHandler;

import app.contacts.ui.ViewPagerAdapter;
import app.screens.CodesFragment;
import app.screens.DeviceInfoFragment;
import app.screens.HomeFragment;

public class Main_Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each bottom icon shows its _sel drawable when its page is current and its unselected
     * drawable otherwise. Every branch below sets all four icons so that only one is marked.
     */
    public ImageView homeIcon;
    public ImageView codeIcon;
    public ImageView mobileIcon;
    public ImageView nearIcon;
    public ViewPager2 viewPager;
    /**
     * The order of the adapter's fragments list sets the page positions used by the icons and by
     * onBackPressed.
     */
    public ViewPagerAdapter pagerAdapter;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        // Passed to MobileAds.initialize. Which listener is used depends on the fb flag.
        OnInitializationCompleteListener adProvider;
        super.onCreate(bundle);
        setContentView(R.layout.activity_alldisplay);
        // Audience Network is initialized only when the fb flag is set. The listener passed to
        // MobileAds.initialize also differs by this flag.
        if (AdConfig.getBoolean(this, "fb")) {
            AudienceNetworkAds.initialize(this);
            adProvider = new EmptyInitListener();
        } else {
            adProvider = new AdapterLatencyLogger();
        }
        MobileAds.initialize(this, adProvider);
        this.homeIcon = (ImageView) findViewById(R.id.home);
        this.codeIcon = (ImageView) findViewById(R.id.code);
        this.mobileIcon = (ImageView) findViewById(R.id.mobiletools);
        this.nearIcon = (ImageView) findViewById(R.id.nearplace);
        this.homeIcon.setOnClickListener(this);
        this.codeIcon.setOnClickListener(this);
        this.mobileIcon.setOnClickListener(this);
        this.nearIcon.setOnClickListener(this);

        this.viewPager = (ViewPager2) findViewById(R.id.viewpager);
        this.viewPager.setPageTransformer(new PageTransformer());
        this.pagerAdapter = new ViewPagerAdapter(this);
        // Added in order, so home is position 0, codes is 1 and device info is 2.
        HomeFragment cc_homeFragment = new HomeFragment(this);
        this.pagerAdapter.fragments.add(cc_homeFragment);
        CodesFragment cc_qrCodeFragment = new CodesFragment(this);
        this.pagerAdapter.fragments.add(cc_qrCodeFragment);
        DeviceInfoFragment cc_mobileToolsFragment = new DeviceInfoFragment(this);
        this.pagerAdapter.fragments.add(cc_mobileToolsFragment);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Sets the starting icon state to match page 0, so it is correct before any page-change
        // callback fires.
        this.homeIcon.setImageResource(R.drawable.ic_home_sel);
        this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
        this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
        this.nearIcon.setImageResource(R.drawable.ic_near_unsel);

        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public final void onPageSelected(int i) {

                // With three fragments, positions run from 0 to 2. The i == 3 branch applies only
                // if a fourth fragment is added.
                if (i == 0) {
                    Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_sel);
                    Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                    Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                    Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);

                } else if (i == 1) {
                    Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                    Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_sel);
                    Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                    Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);
                } else if (i == 2) {
                    Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                    Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                    Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_sel);
                    Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);
                } else if (i == 3) {
                    Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                    Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                    Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                    Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_sel);
                }
            }
        });
        // A limit of 2 keeps every page within two positions of the current one alive. With three
        // pages, that means all pages stay created.
        this.viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Sends a view-based back action through the same logic as the system back, so page 0 is still
     * shown before the app exits.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // A back from any page other than page 0 only switches to page 0 and never leaves the
        // activity.
        if (this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else if (AdConfig.getBoolean(this, "home_show")) {
            super.onBackPressed();
        } else {
            // Built anew on each back press from page 0. It is cancelable, so back or a tap
            // outside dismisses it and the user stays. The transparent window background lets the
            // layout's own shape show.
            Dialog dialog = new Dialog(this, R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custome_rate_dialoge);
            LinearLayout linearLayout = dialog.findViewById(R.id.lout_rate);
            LinearLayout linearLayout2 = dialog.findViewById(R.id.lout_exit);

            linearLayout.setOnClickListener(new DialogDismissClickHandler(dialog, DEFAULT_VALUE));
            linearLayout2.setOnClickListener(new ExitAppClickHandler(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // setCurrentItem also triggers onPageSelected, which sets the same icons again. The icon
        // calls here and in the callback must therefore agree for each position.
        switch (view.getId()) {
            case R.id.code:
                Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_sel);
                Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);
                Main_Activity.this.viewPager.setCurrentItem(1);
                return;
            case R.id.home:
                Main_Activity.this.viewPager.setCurrentItem(0);
                Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_sel);
                Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);
                return;
            case R.id.mobiletools:
                Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_sel);
                Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_unsel);
                Main_Activity.this.viewPager.setCurrentItem(2);
                return;
            case R.id.nearplace:
                // The pager has no near-places page, so the tap leaves the page and icons as
                // they are rather than marking this icon over another page.
                if (Main_Activity.this.pagerAdapter.getItemCount() < 4) {
                    return;
                }
                Main_Activity.this.homeIcon.setImageResource(R.drawable.ic_home_unsel);
                Main_Activity.this.codeIcon.setImageResource(R.drawable.ic_code_unsel);
                Main_Activity.this.mobileIcon.setImageResource(R.drawable.ic_mobile_usel);
                Main_Activity.this.nearIcon.setImageResource(R.drawable.ic_near_sel);
                Main_Activity.this.viewPager.setCurrentItem(3);
                return;
            default:
                return;
        }
    }

    // Leaves pages untransformed.
    public final class PageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
