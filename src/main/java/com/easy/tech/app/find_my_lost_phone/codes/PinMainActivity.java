/*
 * Starts the PIN code browse by reading every distinct state from the pincodes table, in
 * alphabetical order, into a list. A tap starts DistrictActivity with the chosen state under the
 * "state" extra, which that screen reads back. The back control is a
 * VoiceTestPermissionClickHandler of kind 3.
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

import app.listeners.VoiceTestPermissionClickHandler;
import database.DatabaseHelper;

/**
 * Lists the states of the pincodes table; a tap opens the state's districts.
 */
public class PinMainActivity extends AppCompatActivity {
    public ArrayList<String> states = new ArrayList<>();
    public ListView listView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pin_main);
        ((TextView) findViewById(R.id.pin_title)).setText("PIN Code");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new VoiceTestPermissionClickHandler(3, this));
        // Opening must come before rawQuery, and this query takes no arguments. An empty table
        // gives an empty list.
        DatabaseHelper.open(this);
        Cursor cursor = DatabaseHelper.rawQuery("SELECT DISTINCT state FROM pincodes ORDER BY state");
        while (cursor.moveToNext()) {
            this.states.add(cursor.getString(0));
        }
        cursor.close();
        this.listView = (ListView) findViewById(R.id.pin_list);
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.states));
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PinMainActivity.this, DistrictActivity.class);
                // position indexes states directly, since the adapter wraps that same list.
                intent.putExtra("state", PinMainActivity.this.states.get(position));
                startActivity(intent);
            }
        });
    }
}
