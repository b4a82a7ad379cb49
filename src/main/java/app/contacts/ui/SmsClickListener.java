/*
 * Handles a tap on a contact row's message button. It records a recent entry of type "2" under the
 * activity's current userId, then increments that id and saves it to the "ID" preferences. Next it
 * opens an SMS composer for the contact's number and finally calls loadRecentVideos. The steps
 * mirror the call listener except for the type and the intent.
 */
package app.contacts.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.easy.tech.app.find_my_lost_phone.Activity.ContactsActivity;
import com.easy.tech.app.find_my_lost_phone.Activity.ContactsCallbackHolder;

public final class SmsClickListener implements View.OnClickListener {
    public final ContactsAdapter adapter;
    public final int position;

    public SmsClickListener(ContactsAdapter contactsAdapter, int position) {
        this.adapter = contactsAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ContactsAdapter contactsAdapter = this.adapter;
        ContactsAdapter.ContactsListener contactsListener = contactsAdapter.listener;
        int index = this.position;
        ContactsActivity contactsActivity = ((ContactsCallbackHolder) contactsListener).outer.contactsActivity;
        // "2" is any value other than "1", so RecentAdapter shows this entry with the message
        // icon.
        contactsActivity.dbHelper.insertRecent(String.valueOf(contactsActivity.userId), ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).name, ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.contacts.get(index).number, String.valueOf(2));
        ContactsActivity contactsActivity2 = ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity;
        // Pre-increment, as in the call listener: the row gets the old id, and the field and the
        // saved preference get the old id plus one.
        int nextId = ++contactsActivity2.userId;
        SharedPreferences.Editor editor = contactsActivity2.getSharedPreferences("ID", 0).edit();
        editor.putInt("ID", nextId);
        editor.apply();
        try {
            ContactsActivity contactsActivity3 = ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity;
            String number = contactsActivity3.contacts.get(index).number;
            // A VIEW intent with the SMS MIME type and an "address" extra, which carries the
            // recipient number to the messaging app.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", number);
            contactsActivity3.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity, "\"Can\\'t find SMS app in your device", 0).show();
        }
        ((ContactsCallbackHolder) contactsAdapter.listener).outer.contactsActivity.loadRecentVideos();
    }
}
