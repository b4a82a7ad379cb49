/*
 * Shows a searchable list of STD codes and their cities, read from the "stdcodes" table through
 * DatabaseHelper and displayed in a ListView through StdCodeAdapter. All setup happens in
 * onCreate: it loads a banner ad, wires the back button, copies every row into StdCodeEntry
 * objects and binds them to the adapter. A text watcher on the search box then rebuilds the
 * adapter's filteredCodes from its allCodes on every edit. The watcher is only attached when the
 * query returned at least one row.
 */
package com.easy.tech.app.find_my_lost_phone.Trueidcaller;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import app.contacts.ui.StdCodeAdapter;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Locale;

import common.NavigationClickListener;
import common.StdCodeEntry;

import ads.AdConfig;
import ads.AdManager;

public class STD_Codes_List extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    public StdCodeAdapter adapter;
    public EditText searchInput;
    public ListView areaList;
    public RelativeLayout backButton;
    /**
     * Rows loaded from the database; the constructor's list is replaced by a fresh one in
     * onCreate.
     */
    public ArrayList<StdCodeEntry> stdCodes;

    public STD_Codes_List() {
        this.stdCodes = new ArrayList<>();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_std__codes__list);
        new AdManager(this).loadBanner(AdConfig.getString(this, "fb_banner1"), AdConfig.getString(this, "second_a_banner"), AdConfig.getString(this, "second_banner"), (LinearLayout) findViewById(R.id.banner_container), (RelativeLayout) findViewById(R.id.adView));
        ((TextView) findViewById(R.id.counter_text)).setText("STD Code");
        Cursor cursor;
        StdCodeEntry stdCodeEntry;
        this.backButton = (RelativeLayout) findViewById(R.id.imgBack);
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new NavigationClickListener(INITIAL_VALUE, this));
        DatabaseHelper.open(this);
        this.areaList = (ListView) findViewById(R.id.area_list);
        this.stdCodes = new ArrayList<>();
        this.stdCodes.clear();
        cursor = DatabaseHelper.rawQuery("SELECT * FROM stdcodes");
        // A null, empty or unpositionable cursor ends setup here with an empty adapter, so
        // searchInput stays unassigned and no search watcher is added.
        if (cursor == null || cursor.getCount() == INITIAL_VALUE || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            this.adapter = new StdCodeAdapter(this, this.stdCodes);
            this.areaList.setAdapter(this.adapter);
            return;
        }
        // A do-while is used because moveToFirst above already placed the cursor on the first row;
        // each row becomes one StdCodeEntry.
        do {
            stdCodeEntry = new StdCodeEntry();
            stdCodeEntry.stdCode = cursor.getString(cursor.getColumnIndex("stdcode"));
            stdCodeEntry.city = cursor.getString(cursor.getColumnIndex("city"));
            this.stdCodes.add(stdCodeEntry);
        } while (cursor.moveToNext());
        cursor.close();
        this.adapter = new StdCodeAdapter(this, this.stdCodes);
        this.areaList.setAdapter(this.adapter);
        this.searchInput = (EditText) findViewById(R.id.area_search);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Filters the list to entries whose code or city contains the search text.
            @Override
            public final void afterTextChanged(Editable editable) {
                StdCodeAdapter stdCodeAdapter = STD_Codes_List.this.adapter;
                // Lowercasing with the default locale makes matching case-insensitive, so typing
                // "DEL" matches the city "Delhi".
                String query = STD_Codes_List.this.searchInput.getText().toString().toLowerCase(Locale.getDefault());
                String lowerQuery = query.toLowerCase(Locale.getDefault());
                stdCodeAdapter.filteredCodes.clear();
                // An empty query restores the full list.
                if (lowerQuery.length() == 0) {
                    stdCodeAdapter.filteredCodes.addAll(stdCodeAdapter.allCodes);
                } else {
                    // Each entry is tested against both its code and its city; a query such as
                    // "011" matches through the code.
                    for (StdCodeEntry entry : stdCodeAdapter.allCodes) {
                        if (entry.stdCode.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                            stdCodeAdapter.filteredCodes.add(entry);
                        }
                        if (entry.city.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
                            stdCodeAdapter.filteredCodes.add(entry);
                        }
                    }
                }
                // Tells the ListView to redraw from the rebuilt filteredCodes.
                stdCodeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
