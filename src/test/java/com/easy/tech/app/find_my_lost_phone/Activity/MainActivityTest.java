/*
 * Checks Main_Activity's bottom icons, its three-page ViewPager and its back handling. Icons move
 * the pager, and the pager's current page decides which icon shows its selected drawable.
 * Recreation must keep the pages and a working home fragment. Back returns to the first page;
 * there it either shows an exit dialog or leaves at once, depending on an AdConfig flag.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.easy.tech.app.find_my_lost_phone.R;

import ads.AdConfig;
import app.screens.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reads the resource id that the ImageView's current drawable was created from, which tells
     * the selected and unselected icon drawables apart.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void iconsMovePagesAndFollowThem() {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        activity.codeIcon.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The page is set directly, not through an icon, and the icons must still update, so
        // selection follows the pager.
        activity.viewPager.setCurrentItem(2);
        assertEquals(R.drawable.ic_mobile_sel, icon(activity.mobileIcon));
        assertEquals(R.drawable.ic_code_unsel, icon(activity.codeIcon));
        activity.nearIcon.performClick(); // no near-places page: page and icons stay
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_mobile_sel, icon(activity.mobileIcon));
        assertEquals(R.drawable.ic_near_unsel, icon(activity.nearIcon));
        // Back from the third page goes to the first page and selects the home icon instead of
        // finishing.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_home_sel, icon(activity.homeIcon));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recreatedOnCodesPageKeepsPagesAndHomeRowOpensItsScreen() {
        ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class).setup();
        controller.get().viewPager.setCurrentItem(1);
        // recreate runs the activity through a configuration change; idling lets the restored
        // fragments attach before they are searched.
        Main_Activity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getAdapter().getItemCount());
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
        // Only the HomeFragment's row is clicked; with all permissions granted, its location row
        // must open MobileNumberActivity from the recreated activity.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) f.getView().findViewById(R.id.number_location).performClick();
        }
        assertEquals(MobileNumberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnFirstPageAsksOrLeaves() {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // On the first page, back shows a dialog, and that dialog's lout_exit view finishes the
        // activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.lout_exit).performClick();
        assertTrue(activity.isFinishing());
        // With home_show stored as true in AdConfig, a new activity finishes straight away on
        // back, with no dialog step.
        AdConfig.putBoolean(RuntimeEnvironment.getApplication(), "home_show", true);
        Main_Activity leaving = Robolectric.buildActivity(Main_Activity.class).setup().get();
        leaving.onBackPressed();
        assertTrue(leaving.isFinishing());
    }
}
