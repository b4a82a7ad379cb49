/*
 * Handles a tap on a contact row's call button. It reaches the activity through the adapter's
 * listener and records a recent entry of type "1" under the activity's current userId. It then
 * increments that id and saves it to preferences. After that it tries to place a phone call and
 * finally calls loadRecentVideos. The recent row is written before the call is attempted, so it is
 * kept even when the call fails.
 */
package app.contacts.ui;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.easy.tech.app.find_my_lost_phone.Activity.ContactsActivity;
import com.easy.tech.app.find_my_lost_phone.Activity.ContactsCallbackHolder;

import android.content.Intent;

public final class CallClickListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final int position;

    /**
     * The position is fixed when the row is bound. It indexes the activity's contacts list, which
     * is the list the adapter shows.
     */
    public CallClickListener(ContactsAdapter contactsAdapter, int position) {
        this.adapter = contactsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ContactsAdapter contactsAdapter = this.adapter;
        ContactsAdapter.ContactsListener contactsListener = contactsAdapter.listener;
        int index = this.position;
        ContactsActivity contactsActivity = ((ContactsCallbackHolder) contactsListener).outer.contactsActivity;
        // The id is the userId value from before the increment below, and "1" is the type that
        // RecentAdapter shows with the call icon.
        contactsActivity.dbHelper.insertRecent(String.valueOf(contactsActivity.userId), ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).name, ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).number, String.valueOf(1));
        ContactsActivity contactsActivity2 = ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity;
        // Pre-increment: the stored value is the next id to use. For example, if userId is 4, the
        // row gets "4", and both the field and the "ID" preference become 5.
        int nextId = ++contactsActivity2.userId;
        SharedPreferences.Editor editor = contactsActivity2.getSharedPreferences("ID", 0).edit();
        editor.putInt("ID", nextId);
        // apply() queues the preference write asynchronously. The in-memory field already holds
        // the new value.
        editor.apply();
        try {
            // A null number shows a toast instead of firing the intent, so no "tel:null" URI is
            // built.
            if (((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).number != null) {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).number));
                ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.startActivity(intent);
            } else {
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity, "Unable to Get Number", 1).show();
            }
        } catch (Exception e) {
            // No call permission or no app to place the call.
            Toast.makeText(((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity, "Unable to Make Call", 1).show();
        }
        ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.loadRecentVideos();
    }
}
