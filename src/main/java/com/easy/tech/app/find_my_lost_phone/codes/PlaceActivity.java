/*
 * Receives a state and a district and lists that pair's distinct places from the pincodes table in
 * alphabetical order, with the district as title. A tap starts PostOfficeActivity with all three
 * names. The back control is a TerrainMapSaveLocationClickHandler of kind 3.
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

import app.listeners.TerrainMapSaveLocationClickHandler;
import database.DatabaseHelper;

/**
 * Lists the places of the district it is given; a tap opens the place's post offices.
 */
public class PlaceActivity extends AppCompatActivity {
    public String state;
    public String district;
    public ArrayList<String> places = new ArrayList<>();
    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_place);
        this.state = getIntent().getStringExtra("state");
        this.district = getIntent().getStringExtra("district");
        ((TextView) findViewById(R.id.pin_title)).setText(this.district);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new TerrainMapSaveLocationClickHandler(this, 3));
        DatabaseHelper.open(this);
        // Both names are needed: if a district name also occurs in another state, that state's
        // places are not pulled in.
        Cursor cursor = DatabaseHelper.rawQuery("SELECT DISTINCT place FROM pincodes WHERE state = ? AND district = ? ORDER BY place", this.state, this.district);
        while (cursor.moveToNext()) {
            this.places.add(cursor.getString(0));
        }
        cursor.close();
        this.listView = (ListView) findViewById(R.id.pin_list);
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.places));
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PlaceActivity.this, PostOfficeActivity.class);
                intent.putExtra("state", PlaceActivity.this.state);
                intent.putExtra("district", PlaceActivity.this.district);
                // State and district are passed on so the next screen can narrow its query to this
                // exact place.
                intent.putExtra("place", PlaceActivity.this.places.get(position));
                startActivity(intent);
            }
        });
    }
}
