/*
 * Shows the device's phone contacts in a searchable list, plus a horizontal row of recent entries
 * read from a local SQLite table. onCreate requests READ_CONTACTS and calls loadContacts, which
 * queries the phone-number rows sorted by display name. After a one-second delay, ContactLoadTask
 * turns that cursor into ContactItem objects on a background thread. Its onPostExecute then builds
 * the ContactsAdapter that the search box's watcher filters by case-insensitive substring.
 * loadRecentVideos reads every row of tbl_random_video, copies the rows in reverse order into
 * displayedRecent and binds them through RecentAdapter. phoneCursor is shared by loadContacts,
 * which opens it, the load task, which reads and closes it, and the permission callback, which
 * checks whether it is still null.
 */
package com.easy.tech.app.find_my_lost_phone.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ui.ContactsAdapter;
import app.contacts.ui.RecentAdapter;
import app.listeners.ContactsClickListener;

import com.easy.tech.app.find_my_lost_phone.R;

import data.ContactItem;
import data.DbHelper;
import data.RecentItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import ads.AdConfig;
import ads.AdManager;

public class ContactsActivity extends AppCompatActivity {

    /**
     * Passed to ContactsClickListener for the back button; what the value selects is decided by
     * that listener.
     */
    public static final int defaultValue = 0;

    public ContactsAdapter contactsAdapter;
    public RecentAdapter recentAdapter;
    public ContentResolver resolver;
    public RecyclerView contactsList;
    public RecyclerView recentList;
    public Handler handler;
    /**
     * Stays null until a query has been made with the permission held, and stays non-null after
     * the load task closes it, which is how onRequestPermissionsResult tells whether a load
     * already happened.
     */
    public Cursor phoneCursor;
    public ProgressDialog progressDialog;
    /**
     * Filled on the background thread by ContactLoadTask and handed to the adapter in
     * onPostExecute; every loadContacts call swaps in a fresh empty list first.
     */
    public ArrayList<ContactItem> contacts = new ArrayList<ContactItem>();
    /**
     * Rows as read from tbl_random_video; displayedRecent holds separate copies of them in reverse
     * order for the recent row.
     */
    public ArrayList<RecentItem> randomVideos = new ArrayList<RecentItem>();
    public ArrayList<RecentItem> displayedRecent = new ArrayList<RecentItem>();

    public int userId;

    public DbHelper dbHelper;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        SharedPreferences settings = getSharedPreferences("ID", android.content.Context.MODE_PRIVATE);
        // Falls back to 1 when the "ID" preferences file has no stored "ID" value.
        userId = settings.getInt("ID", 1);

        dbHelper = new DbHelper(this);

        AdManager adHelper = new AdManager(this);
        // The three ad unit ids are looked up by key through AdConfig and loaded into the banner
        // container and the ad view.
        adHelper.loadBanner(
                AdConfig.getString(this,"fb_banner"),
                AdConfig.getString(this,"first_a_banner"),
                AdConfig.getString(this,"first_banner"),
                (LinearLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.adView)
        );


        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new ContactsClickListener(defaultValue,this));
        
        RelativeLayout toolbar = findViewById(R.id.toolbar);


        // Created before loadContacts runs, because loadContacts shows it and the load task's
        // onPostExecute dismisses it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Getting Your Contacts...");



        // Request code 786 must match the check in onRequestPermissionsResult, which reloads
        // contacts on grant. Contacts are also loaded right away when the permission is already held.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 786);

        loadContacts();

        // Must come after loadContacts, which assigns recentList before its permission check; this
        // method binds its adapter to that view.
        loadRecentVideos();
    }


    /**
     * Each call resets contacts and, with READ_CONTACTS held, opens a new cursor kept in
     * phoneCursor, which the load task closes once it has read it.
     * The background read starts one second later while the progress dialog shows.
     */
    public void loadContacts() {
        contacts=new ArrayList<ContactItem>();

        resolver = getContentResolver();
        contactsList = (RecyclerView) findViewById(R.id.contacts_list);

        recentList = (RecyclerView) findViewById(R.id.recent_add);

        TextView recentTitle = (TextView) findViewById(R.id.txt_recent);

        // Without the permission the method returns before the search watcher is attached, so
        // search does nothing until a granted permission calls loadContacts again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) return;
        // Phone rows come one per number, so a contact with two numbers yields two list items, in
        // ascending display-name order.
        phoneCursor= getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");

        // Created on the main thread, so the delayed runnable also runs there, which is where
        // AsyncTask.execute has to be called.
        handler = new Handler();
        if (progressDialog != null) progressDialog.show();

        Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                new ContactLoadTask().execute();
            }
        };
        handler.postDelayed(runnableCode, 1000);

        EditText editText = (EditText) findViewById(R.id.searchview);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter the contact list by name
                ContactsAdapter adapter = contactsAdapter;
                // Before the load task ends there is no adapter; onPostExecute applies the text.
                if (adapter == null) return;
                // Both sides are lowercased with the default locale, so typing "AN" matches both
                // "Dana" and "Anne".
                String query = s.toString().toLowerCase(Locale.getDefault());
                adapter.filteredContacts.clear();
                // An empty query restores the full list rather than matching nothing.
                if (query.length() == 0) {
                    adapter.filteredContacts.addAll(adapter.allContacts);
                } else {
                    for (ContactItem item : adapter.allContacts) {
                        if (item.name.toLowerCase(Locale.getDefault()).contains(query)) {
                            adapter.filteredContacts.add(item);
                        }
                    }
                }
                // The whole list is refreshed, because items can be both removed and added by one
                // keystroke.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Replaces randomVideos with the table's current rows and rebuilds the recent adapter;
     * recentList has to be assigned beforehand.
     */
    public void loadRecentVideos(){
        if (randomVideos != null) {
            randomVideos.clear();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM tbl_random_video" , null);
            ArrayList<RecentItem> arrayList = new ArrayList<>();
            if (c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    // The cursor starts before the first row, so moving first and looping getCount
                    // times visits each row exactly once.
                    c.moveToNext();
                    RecentItem obj = new RecentItem();
                    String row_id = c.getString(c.getColumnIndex("coantactid"));
                    obj.name = c.getString(c.getColumnIndex("name"));
                    obj.number = c.getString(c.getColumnIndex("number"));
                    obj.image= c.getString(c.getColumnIndex("image"));
                    obj.callType = obj.image;
                    arrayList.add(obj);
                }
            }
            // Cursor and database are closed before binding, since the items already hold copies
            // of the column values.
            c.close();
            db.close();
            randomVideos = arrayList;
            // Cleared so that calling this again does not append a second copy of the rows.
            displayedRecent.clear();
            if (randomVideos != null) {
                for (int i = 0; i < randomVideos.size(); i++) {
                    // Field-by-field copies mean reversing displayedRecent leaves randomVideos in
                    // the order the rows were read.
                    RecentItem obj = new RecentItem();
                    obj.name = randomVideos.get(i).name;
                    obj.number= randomVideos.get(i).number;
                    obj.image= randomVideos.get(i).image;
                    obj.callType = randomVideos.get(i).callType;
                    displayedRecent.add(obj);
                }

                // The row read last is shown first: rows A, B, C appear as C, B, A.
                Collections.reverse(displayedRecent);
                recentAdapter = new RecentAdapter(displayedRecent);
                recentList.setHasFixedSize(true);
                recentList.setLayoutManager(new LinearLayoutManager(ContactsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                recentList.setAdapter(recentAdapter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("StaticFieldLeak")
    public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
        public final ContactsActivity contactsActivity = ContactsActivity.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {

            if (phoneCursor != null) {
                try {
                    // doInBackground runs on a worker thread, so the toast is posted to the UI
                    // thread; with no rows the loop adds nothing and an empty adapter is still
                    // built.
                    if (phoneCursor.getCount() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ContactsActivity.this, "Contact List Empty!", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                while (phoneCursor.moveToNext()) {
                    String contactID = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                     String contactNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String number_type = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String contactImage = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                    Bitmap bitmap = null;

                    // Contacts without a photo have a null thumbnail URI; a failed read is only
                    // logged and the contact is still added.
                    if(contactImage != null) {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(resolver, Uri.parse(contactImage));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the name and number are kept on the item.
                    ContactItem item = new ContactItem();
                    item.name = contactName;
                    item.number = contactNumber;

                    // contacts is only written here on the worker thread and only read in
                    // onPostExecute, after this method has returned.
                    contacts.add(item);

                }
                // The cursor is closed once it has been read, so a later load needs a new query
                // from loadContacts.
                phoneCursor.close();
            }
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog != null) progressDialog.dismiss();
            // The adapter wraps the list just filled, along with a callback holder built from this
            // task.
            contactsAdapter = new ContactsAdapter(contacts, new ContactsCallbackHolder(ContactLoadTask.this));
            contactsList.setHasFixedSize(true);
            contactsList.setLayoutManager(new LinearLayoutManager(ContactsActivity.this));
            contactsList.setAdapter(contactsAdapter);
            // Applies what was typed in the search box while the contacts were loading.
            EditText search = (EditText) findViewById(R.id.searchview);
            search.setText(search.getText());
            // setText moves the caret to the start, so it is put back at the end of the re-applied
            // text.
            search.setSelection(search.length());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            // An empty array means the request was
            // cancelled, so nothing is reloaded; nor is it when onCreate already queried them.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && phoneCursor == null) {
                loadContacts();
            }
        }
    }
}
