/*
 * Shows a searchable list of country dialling codes read from the isdcodes table. onCreate loads a
 * banner ad, sets up the header and back button, and fills countries with one IsdCode per row. It
 * then gives that list to an IsdCodesAdapter bound to the ListView. A text watcher on the search
 * box rebuilds the adapter's filteredCodes from its allCodes on every edit and tells the adapter
 * to redraw.
 */
package com.easy.tech.app.find_my_lost_phone.Trueidcaller;

import announcer.SettingsNavigationClickListener;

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

import java.util.ArrayList;
import java.util.Locale;

import ads.AdConfig;
import ads.AdManager;
import database.DatabaseHelper;
import isd.IsdCode;
import isd.IsdCodesAdapter;

public class ISD_Codes_List extends AppCompatActivity {


    public IsdCodesAdapter adapter;
    public EditText searchInput;

    public RelativeLayout backLayout;

    /**
     * Suppresses the lint warning for setting literal, non-resource text on the title view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_isd__codes__list);

        AdManager adManager = new AdManager(this);
        adManager.loadBanner(
                AdConfig.getString(this, "fb_banner1"),
                AdConfig.getString(this, "second_a_banner"),
                AdConfig.getString(this, "second_banner"),
                (LinearLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.adView)
        );

        TextView counter_text = (TextView) findViewById(R.id.counter_text);
        counter_text.setText("ISD Code");
        backLayout = (RelativeLayout) findViewById(R.id.imgBack);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new SettingsNavigationClickListener(this,1));


        DatabaseHelper.open(this);

        listView = (ListView) findViewById(R.id.list);
        countries = new ArrayList<>();
        countries.clear();


        Cursor cursor = DatabaseHelper.rawQuery("SELECT * FROM isdcodes");
        // The null, empty and moveToFirst checks all guard the loop, so a missing or empty result
        // leaves countries empty and the list blank.
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            while (true) {
                final IsdCode singleContact = new IsdCode();
                // Columns are looked up by name, so the loop does not depend on the table's column
                // order.
                singleContact.country = cursor.getString(cursor.getColumnIndex("country"));
                singleContact.isdCode = cursor.getString(cursor.getColumnIndex("isdcode"));
                countries.add(singleContact);
                // The first row is read before any advance, and the loop ends once moveToNext
                // fails after the last row.
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        IsdCodesAdapter adapter2 = new IsdCodesAdapter(this, countries);
        adapter = adapter2;
        listView.setAdapter(adapter2);
        searchInput = (EditText) findViewById(R.id.isd_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Filtering rewrites the adapter's filteredCodes in place from allCodes and leaves
                // allCodes untouched, so clearing the search box restores every entry.
                IsdCodesAdapter codesAdapter = ISD_Codes_List.this.adapter;
                String text = ISD_Codes_List.this.searchInput.getText().toString().toLowerCase(Locale.getDefault());
                String query = text.toLowerCase(Locale.getDefault());
                codesAdapter.filteredCodes.clear();
                if (query.length() == 0) {
                    codesAdapter.filteredCodes.addAll(codesAdapter.allCodes);
                } else {
                    for (IsdCode code : codesAdapter.allCodes) {
                        // Matching is a case-insensitive substring test in the default locale:
                        // typing "ind" keeps rows whose country contains "ind", and typing "44"
                        // keeps rows whose code contains "44".
                        if (code.isdCode.toLowerCase(Locale.getDefault()).contains(query)) {
                            codesAdapter.filteredCodes.add(code);
                        }
                        if (code.country.toLowerCase(Locale.getDefault()).contains(query)) {
                            codesAdapter.filteredCodes.add(code);
                        }
                    }
                }
                // The ListView redraws from the changed filteredCodes only after this call.
                codesAdapter.notifyDataSetChanged();
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }


    /**
     * Defers to the default back handling and adds nothing.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Initialized when the activity is constructed and replaced with a fresh list in onCreate
     * before the rows are loaded.
     */
    public ArrayList<IsdCode> countries = new ArrayList<>();
    public ListView listView;
}
