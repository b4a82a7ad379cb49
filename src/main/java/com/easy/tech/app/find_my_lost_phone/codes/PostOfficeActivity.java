/*
 * The last step of the PIN code browse. With the state, district and place from the intent, it
 * lists every office of that place, each on one line with its PIN code, and offers no tap action.
 * The back control is an AddressOrBackClickListener of kind 1.
 */
package com.easy.tech.app.find_my_lost_phone.codes;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;

import app.screens.AddressOrBackClickListener;
import database.DatabaseHelper;

/**
 * Lists the post offices of the place it is given, each with its PIN code.
 */
public class PostOfficeActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    public String state;
    public String district;
    public String place;
    public ArrayList<String> offices = new ArrayList<>();
    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_post_office);
        this.state = getIntent().getStringExtra("state");
        this.district = getIntent().getStringExtra("district");
        this.place = getIntent().getStringExtra("place");
        ((TextView) findViewById(R.id.pin_title)).setText(this.place);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new AddressOrBackClickListener(1, this));
        DatabaseHelper.open(this);
        // All three names narrow the rows. There is no DISTINCT here, so every office row appears.
        Cursor cursor = DatabaseHelper.rawQuery("SELECT office, pincode FROM pincodes WHERE state = ? AND district = ? AND place = ? ORDER BY office", this.state, this.district, this.place);
        while (cursor.moveToNext()) {
            // Each line reads as office, space, dash, space, PIN, for example "Central - 123456".
            this.offices.add(cursor.getString(0) + " - " + cursor.getString(1));
        }
        cursor.close();
        this.listView = (ListView) findViewById(R.id.pin_list);
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.offices));
    }
}
