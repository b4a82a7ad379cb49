/*
 * Covers the screens reached from MobileNumberActivity: its menu tiles, the number search and
 * details screens, the contacts list and the call settings. Contacts come from the nested Contacts
 * provider registered under ContactsContract.AUTHORITY. The test fills it with rows, and it keeps
 * the last cursor so tests can check that cursor was closed. ContactsActivity fills its adapter
 * only after a load task returns, so tests poll for it. Each helper starts a fresh menu; tests
 * share only the static provider fields and stored preferences.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.StaleDataException;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.CallSettingActivity;
import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.SearchNumberActivity;
import com.easy.tech.app.find_my_lost_phone.Trueidcaller.UserDetailsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileNumberScreensTest {

    /**
     * The phone's contacts as the Phone rows ContactsActivity queries. Like the device's provider it
     * needs READ_CONTACTS, and its cursor can't be read once closed.
     */
    public static class Contacts extends ContentProvider {
        /**
         * rows holds name and number pairs for the next query, and last keeps the cursor returned
         * by it. Both are static because Robolectric creates the provider instance itself.
         */
        static String[][] rows = {};
        static Cursor last;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // 0 is PackageManager.PERMISSION_GRANTED, so without READ_CONTACTS the query throws
            // SecurityException, as a device provider would.
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) != 0) throw new SecurityException("READ_CONTACTS");
            MatrixCursor c = new MatrixCursor(new String[]{"contact_id", "display_name", "data1", "data2", "photo_thumb_uri"}) {
                // Any cursor move after close throws StaleDataException, so a load that reads rows
                // after the cursor is closed fails.
                public boolean onMove(int from, int to) {
                    if (isClosed()) throw new StaleDataException("closed");
                    return true;
                }
            };
            last = c;
            // Each pair becomes contact_id 1, the name as display_name, the number as data1, type
            // 2 as data2 and no photo; for example {"Ali", "111"} gives [1, "Ali", "111", 2,
            // null].
            for (String[] r : rows) c.addRow(new Object[]{1, r[0], r[1], 2, null});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Advances the main looper clock by 1.1 s, running tasks posted with delays up to that.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Starts the menu, taps a tile and returns the screen it opens. */
    private static Intent tap(int tile) {
        // A fresh menu is made on each call, so every tile tap starts from the same state; the
        // method returns null if the tap starts nothing.
        MobileNumberActivity menu = Robolectric.setupActivity(MobileNumberActivity.class);
        menu.findViewById(tile).performClick();
        idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, int tile) {
        Intent intent = tap(tile);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Measuring the list and laying it out at 1000 x 2000 px makes it create its row views.
     * getChildAt counts visible children from the top, so row matches the adapter position only
     * while nothing is scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void menuTilesOpenTheirScreensAndBackGoesBack() {
        assertEquals(CallSettingActivity.class.getName(), tap(R.id.cv_settings).getComponent().getClassName());
        assertEquals(ContactsActivity.class.getName(), tap(R.id.cv_contacts).getComponent().getClassName());
        MobileNumberActivity menu = Robolectric.setupActivity(MobileNumberActivity.class);
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void knownSeriesOpensDetailsWithOperatorAndCircle() {
        SearchNumberActivity search = open(SearchNumberActivity.class, R.id.cv_search);
        ((EditText) search.findViewById(R.id.et_number)).setText("9820123456");
        // The number 9820123456 is expected to be found, and the details screen built from the
        // started intent shows Vodafone and Mumbai.
        search.findViewById(R.id.btn_search).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        UserDetailsActivity shown = Robolectric.buildActivity(UserDetailsActivity.class, details).setup().get();
        assertEquals("9820123456", ((TextView) shown.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("Vodafone", ((TextView) shown.findViewById(R.id.tv_operator)).getText().toString());
        assertEquals("Mumbai", ((TextView) shown.findViewById(R.id.tv_circle)).getText().toString());
        shown.findViewById(R.id.back).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void emptyOrUnknownNumberShowsMessageAndOpensNothing() {
        SearchNumberActivity search = open(SearchNumberActivity.class, R.id.cv_search);
        // With the field empty, the search only shows a toast. A 10-digit number with no match
        // gets its own message, and the null next intent shows that neither case opens a screen.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_number)).setText("1234567890");
        search.findViewById(R.id.btn_search).performClick();
        assertEquals("No details found for this number", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    /**
     * Grants READ_CONTACTS, sets the provider's rows before registering it, opens the contacts
     * tile and waits for the list. With no rows, the query returns an empty cursor.
     */
    private static ContactsActivity contacts(String[]... rows) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Contacts.rows = rows;
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        return loaded(open(ContactsActivity.class, R.id.cv_contacts));
    }

    /** Waits for the contact load task to show its list. */
    private static ContactsActivity loaded(ContactsActivity activity) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about 2 s, idling the looper each time so the result
        // posted back from the load task is delivered. It returns even if the adapter is still
        // null, which the no-permission test relies on.
        idle();
        for (int i = 0; i < 200 && activity.contactsAdapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void contactsAreReadOnceTheirPermissionIsGranted() throws Exception {
        Contacts.rows = new String[][]{{"Ali", "111"}, {"Bob", "222"}};
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without READ_CONTACTS nothing is loaded, so contactsAdapter stays null after the wait.
        ContactsActivity activity = loaded(Robolectric.setupActivity(ContactsActivity.class));
        assertNull(activity.contactsAdapter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // 786 is the request code passed back with a granted result (0); the activity must then
        // start the load and list both rows.
        activity.onRequestPermissionsResult(786, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        assertEquals(2, loaded(activity).contactsAdapter.getItemCount());
    }

    @Test
    public void contactsLoadThoughTypedLeftOrMissing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // No contacts provider: the query returns null.
        Robolectric.buildActivity(ContactsActivity.class).setup().pause().stop();
        Contacts.rows = new String[][]{{"Ali", "111"}, {"Bob", "222"}};
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Text is typed before the load ends, and the screen is stopped during the wait and
        // restarted after it. The list must still apply the "BO" filter and show only Bob.
        ActivityController<ContactsActivity> screen = Robolectric.buildActivity(ContactsActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.searchview)).setText("BO");
        screen.pause().stop();
        ContactsActivity activity = loaded(screen.get());
        screen.restart().resume();
        assertEquals(1, activity.contactsAdapter.getItemCount());
        assertEquals("Bob", activity.contacts.get(0).name);
        // The cursor must end up closed after it is read; a read after closing would have thrown
        // through the onMove check.
        assertTrue(Contacts.last.isClosed());
    }

    @Test
    public void contactsAreListedFilteredAndACallIsRecordedFirst() throws Exception {
        ContactsActivity activity = contacts(new String[]{"Ali", "111"}, new String[]{"Bob", "222"});
        RecyclerView list = activity.findViewById(R.id.contacts_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ali", text(list, 0, R.id.name));
        // Tapping message on the first row starts an activity that carries the number as its
        // address extra.
        list.getChildAt(0).findViewById(R.id.cv_message).performClick();
        assertEquals("111", shadowOf(activity).getNextStartedActivity().getStringExtra("address"));
        ((EditText) activity.findViewById(R.id.searchview)).setText("BO");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bob", text(list, 0, R.id.name));
        // Call on the filtered first row starts ACTION_CALL to tel:222.
        list.getChildAt(0).findViewById(R.id.cv_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:222", call.getDataString());
        // The recent list puts the latest action first: Bob's call sits above Ali's message, and
        // the message row shows the message icon.
        RecyclerView recent = activity.findViewById(R.id.recent_add);
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals("Bob", text(recent, 0, R.id.rn_name));
        assertEquals("Ali", text(recent, 1, R.id.rn_name));
        assertEquals(R.drawable.ic_msg, shadowOf(((ImageView) recent.getChildAt(1).findViewById(R.id.ic_call)).getDrawable()).getCreatedFromResId());
        // The counter stored under "ID" in preferences "ID" is read with default 1 and is expected
        // to be 3 after the two recorded actions.
        assertEquals(3, activity.getSharedPreferences("ID", 0).getInt("ID", 1));
        ((EditText) activity.findViewById(R.id.searchview)).setText("");
        // Clearing the search shows both contacts again.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyContactListShowsItsMessage() throws Exception {
        contacts();
        // Loading an empty list shows a toast instead of leaving a bare screen.
        assertEquals("Contact List Empty!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callSettingsSwitchesPersist() {
        CallSettingActivity settings = open(CallSettingActivity.class, R.id.cv_settings);
        ((TextView) settings.findViewById(R.id.switchout)).performClick();
        // The switchout tap must be stored before the screen closes, because a new
        // CallSettingActivity reads it back: outgoing on, incoming still off.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
        CallSettingActivity again = Robolectric.setupActivity(CallSettingActivity.class);
        assertTrue(again.outCallSwitch.isChecked());
        assertFalse(again.incomeCallSwitch.isChecked());
        again.incomeCallSwitch.performClick();
        // Tapping the incoming switch stores in_call_value true in preferences call_setings.
        assertTrue(again.getSharedPreferences("call_setings", 0).getBoolean("in_call_value", false));
    }
}
