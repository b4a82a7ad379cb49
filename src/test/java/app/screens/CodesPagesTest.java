/*
 * Drives the codes and mobile-tools pages of Main_Activity under Robolectric: each test taps a
 * row, follows the started intent into the opened screen, and checks what that screen lists or
 * shows. openRow and next give every test the same path. They select the ViewPager page, let the
 * main looper settle so fragments and started activities appear, then launch the target from the
 * captured intent. System values such as Build fields, memory info and disk stats are set before
 * the screen opens, because the screen reads them during setup. Every test ends by tapping the
 * screen's back image.
 */
package app.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.Activity.Main_Activity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.ISD_Codes_List;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.STD_Codes_List;
import com.easy.tech.app.find_my_lost_phone.codes.DistrictActivity;
import com.easy.tech.app.find_my_lost_phone.codes.PinMainActivity;
import com.easy.tech.app.find_my_lost_phone.codes.PlaceActivity;
import com.easy.tech.app.find_my_lost_phone.codes.PostOfficeActivity;
import com.easy.tech.app.find_my_lost_phone.mobiletools.InforActivity;
import com.easy.tech.app.find_my_lost_phone.mobiletools.System_usage_activity;

import database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CodesPagesTest {
    /**
     * next reads started intents from this application's shadow, and the captured intent is what
     * carries any extras into the launched screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps a row of a Main_Activity page and starts the screen it opens. */
    private <T extends Activity> T openRow(int page, int rowId, Class<T> screen) {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Jumping without smooth scroll and then idling the looper lets the page's fragment create
        // its view; before that, getView on it would have no row to find.
        main.viewPager.setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
        main.pagerAdapter.fragments.get(page).getView().findViewById(rowId).performClick();
        return next(screen);
    }

    /**
     * Idles first so a start posted after the tap is recorded, fails if the next started intent
     * names another class, and builds the screen from that same intent so it sees what the caller
     * put in it. If nothing was started the intent is null and getComponent throws.
     */
    private <T extends Activity> T next(Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The back image must finish the screen; isFinishing turns true once finish is called, before
     * the activity is destroyed.
     */
    private static void assertGoesBack(Activity a) {
        a.findViewById(R.id.imgBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void stdListSearchesByCodeOrCityAndEmptySearchRestoresAll() {
        STD_Codes_List std = openRow(1, R.id.rel_std, STD_Codes_List.class);
        // The row count taken straight from the stdcodes table is the expected full list size, so
        // the test holds for whatever the bundled data contains.
        int all = DatabaseHelper.rawQuery("SELECT * FROM stdcodes").getCount();
        assertEquals(all, std.areaList.getAdapter().getCount());
        // "MUM" is expected to match exactly one row, and that row's inflated view shows code 022.
        std.searchInput.setText("MUM");
        assertEquals(1, std.adapter.getCount());
        TextView code = std.adapter.getView(0, null, std.areaList).findViewById(R.id.number_code);
        assertEquals("022", code.getText().toString());
        // A digit string searches the codes instead of the city names: "141" puts Jaipur first in
        // filteredCodes.
        std.searchInput.setText("141");
        assertEquals("Jaipur", std.adapter.filteredCodes.get(0).city);
        // An empty query must restore the full count taken above, not leave the last filtered list
        // in place.
        std.searchInput.setText("");
        assertEquals(all, std.adapter.getCount());
        assertGoesBack(std);
    }

    @Test
    public void isdListSearchesByCodeOrCountry() {
        ISD_Codes_List isd = openRow(1, R.id.rel_isd, ISD_Codes_List.class);
        // The check all > 40 only shows the list is loaded; the exact size is kept so it can be
        // compared after the search is cleared.
        int all = isd.listView.getAdapter().getCount();
        assertTrue(all > 40);
        isd.searchInput.setText("91");
        TextView country = isd.adapter.getView(0, null, isd.listView).findViewById(R.id.isd_country);
        assertEquals("India", country.getText().toString());
        assertEquals(1, isd.adapter.getCount());
        // The lower-case "united" is expected to match three country rows, so name matching
        // ignores case.
        isd.searchInput.setText("united");
        assertEquals(3, isd.adapter.getCount());
        isd.searchInput.setText("");
        assertEquals(all, isd.adapter.getCount());
        assertGoesBack(isd);
    }

    /**
     * Finds the label's position in the screen's ArrayAdapter of strings and clicks that row,
     * passing the position also as the id. A missing label gives position -1, so labels must match
     * the data exactly.
     */
    private <T extends Activity> T tap(ListView list, String item, Class<T> screen) {
        int position = ((ArrayAdapter<String>) list.getAdapter()).getPosition(item);
        list.performItemClick(null, position, position);
        return next(screen);
    }

    @Test
    public void pinFinderLeadsFromStateToPostOfficePins() {
        PinMainActivity states = openRow(1, R.id.rel_pin, PinMainActivity.class);
        DistrictActivity districts = tap(states.listView, "Maharashtra", DistrictActivity.class);
        PlaceActivity places = tap(districts.listView, "Mumbai", PlaceActivity.class);
        // getPosition returning -1 shows the places list is limited to the chosen district:
        // Shivajinagar must not appear under Mumbai.
        assertEquals(-1, ((ArrayAdapter<String>) places.listView.getAdapter()).getPosition("Shivajinagar"));
        PostOfficeActivity offices = tap(places.listView, "Andheri", PostOfficeActivity.class);
        assertEquals(2, offices.listView.getAdapter().getCount());
        // Post offices are listed as "name - pin" strings, in this order.
        assertEquals("Andheri East - 400069", offices.listView.getAdapter().getItem(0));
        assertEquals("Andheri West - 400058", offices.listView.getAdapter().getItem(1));
        // Each screen in the chain was built separately from its own intent, so each one's back
        // image is checked on its own.
        for (Activity a : new Activity[] {states, districts, places, offices}) {
            assertGoesBack(a);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void deviceInfoShowsWhatTheSystemReports() {
        // A 360 x 640 dp screen at xxhdpi (3x) gives 360*3 = 1080 by 640*3 = 1920 pixels, the
        // value expected in info_screen. The Build fields are set before openRow because the
        // screen reads them during setup.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setBrand("google");
        ShadowBuild.setVersionRelease("15");
        InforActivity info = openRow(2, R.id.rel_device, InforActivity.class);
        assertEquals("Google", text(info, R.id.info_manufacturer));
        assertEquals("Pixel 7", text(info, R.id.info_model));
        assertEquals("google", text(info, R.id.info_brand));
        assertEquals("15", text(info, R.id.info_version));
        // The API level is compared with the SDK the run uses, so this check holds on any
        // configured SDK.
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(info, R.id.info_api_level));
        assertEquals("1080 x 1920 px", text(info, R.id.info_screen));
        assertGoesBack(info);
    }

    @Test
    public void systemUsageShowsMemoryAndStorageInUseAndFree() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        memory.availMem = 1_500_000_000L;
        // RAM in use is total minus available: 4,000,000,000 - 1,500,000,000 = 2,500,000,000
        // bytes, formatted with the same Formatter the expected strings use.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The three counts are total, free and available blocks for the data directory. With the
        // shadow's 4096-byte blocks, used is (100,000 - 25,000) * 4096 and free is 25,000 * 4096.
        // Both expected values come from the available count, not the 30,000 free one.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 30_000, 25_000);
        System_usage_activity usage = openRow(2, R.id.rel_system, System_usage_activity.class);
        assertEquals(Formatter.formatFileSize(app, 2_500_000_000L), text(usage, R.id.usage_ram_used));
        assertEquals(Formatter.formatFileSize(app, 1_500_000_000L), text(usage, R.id.usage_ram_free));
        assertEquals(Formatter.formatFileSize(app, 75_000L * 4096), text(usage, R.id.usage_storage_used));
        assertEquals(Formatter.formatFileSize(app, 25_000L * 4096), text(usage, R.id.usage_storage_free));
        assertGoesBack(usage);
    }
}
