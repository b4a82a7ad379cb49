/*
 * Receives a state name and asks DatabaseHelper for that state's distinct districts in
 * alphabetical order, then shows them in a plain list. A tap starts PlaceActivity with the state
 * and the tapped district. The back control is a MapTypePitchClickHandler of kind 3.
 */
package com.easy.tech.app.find_my_lost_phone.codes;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;

import app.listeners.MapTypePitchClickHandler;
import database.DatabaseHelper;

/**
 * Lists the districts of the state it is given; a tap opens the district's places.
 */
public class DistrictActivity extends AppCompatActivity {
    public String state;
    public ArrayList<String> districts = new ArrayList<>();
    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_district);
        this.state = getIntent().getStringExtra("state");
        ((TextView) findViewById(R.id.pin_title)).setText(this.state);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new MapTypePitchClickHandler(3, this));
        // The helper is opened before its static rawQuery is used, and the state is bound as a
        // query argument.
        DatabaseHelper.open(this);
        Cursor cursor = DatabaseHelper.rawQuery("SELECT DISTINCT district FROM pincodes WHERE state = ? ORDER BY district", this.state);
        while (cursor.moveToNext()) {
            this.districts.add(cursor.getString(0));
        }
        cursor.close();
        this.listView = (ListView) findViewById(R.id.pin_list);
        // The adapter shows the same list the tap handler indexes, so a position maps straight to
        // its district.
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.districts));
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DistrictActivity.this, PlaceActivity.class);
                intent.putExtra("state", DistrictActivity.this.state);
                intent.putExtra("district", DistrictActivity.this.districts.get(position));
                startActivity(intent);
            }
        });
    }
}
