/*
 * Lists the locations stored in the SaveLocation table. onCreate loads a banner ad and wires the
 * header and back button. It then copies every table row into a list of string maps, hands that
 * list to the adapter, and shows the empty-state layout when there are no rows. A touch listener
 * attached last lets a tapped row open its detail screen, reading the row's "id" from the same
 * list this activity holds.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import announcer.BackNavigationClickListener;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.HashMap;

import ads.AdConfig;
import ads.AdManager;
import database.DatabaseHelper;
import location.SavedLocationAdapter;

public class SavedLocation extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Holds one map per table row with keys id, Name, latitude and longitude;
     * RecyclerTouchListener reads the "id" entry from it at the tapped position.
     */
    public ArrayList<HashMap<String,String>> locations;
    public DatabaseHelper dbHelper;
    public LinearLayout noLocationLayout;

    public RelativeLayout backLayout;
    /**
     * These fields serve as scratch space and end up holding the last row read from the cursor.
     */
    public String id;
    public String name;
    public String latitude;
    public String longitude;

    // Marker for the list's tap handling; RecyclerTouchListener opens the tapped location.
    static final class LocationClickListener implements RecyclerTouchListener.ClickListener {
        final SavedLocation activity;

        LocationClickListener(SavedLocation activity) {
            this.activity = activity;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_location);


        AdManager adManager = new AdManager(this);
        adManager.loadBanner(
                AdConfig.getString(this, "fb_banner1"),
                AdConfig.getString(this, "second_a_banner"),
                AdConfig.getString(this, "second_banner"),
                (LinearLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.adView)
        );

        TextView counter_text = (TextView) findViewById(R.id.counter_text);
        counter_text.setText("Saved Phone Location");
        backLayout = (RelativeLayout) findViewById(R.id.imgBack);
        noLocationLayout = (LinearLayout) findViewById(R.id.nolocatoin);
        backLayout.setVisibility(View.VISIBLE);
        backLayout.setOnClickListener(new BackNavigationClickListener(1, this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        dbHelper = new DatabaseHelper(this);

        locations = new ArrayList<>();


        // A grid with a span count of 1 lays the rows out as a single vertical column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);



          // Columns are read by index, so the loop relies on the table's column order being id,
          // name, latitude, longitude.
          Cursor cursor = dbHelper.getWritableDatabase().rawQuery("SELECT * FROM SaveLocation", null);
          cursor.getCount();
          while (cursor.moveToNext()) {
              id = cursor.getString(0);
              name = cursor.getString(1);
              latitude = cursor.getString(2);
              longitude = cursor.getString(3);
              HashMap<String,String> map = new HashMap<>();
              map.put("id", id);
              map.put("Name", name);
              map.put("latitude", latitude);
              map.put("longitude", longitude);
              locations.add(map);
          }


        RecyclerView recyclerView2 = recyclerView;
        getApplicationContext();
        SavedLocationAdapter savedLocationAdapter = new SavedLocationAdapter(locations);
        recyclerView2.setAdapter(savedLocationAdapter);
        if (locations.size() > 0) {
            // INVISIBLE hides the empty-state view but keeps its space in the layout, unlike GONE.
            noLocationLayout.setVisibility(View.INVISIBLE);
        } else {
            noLocationLayout.setVisibility(View.VISIBLE);
        }

          // Closing after the loop is fine because the maps already hold the String values read
          // from the cursor.
          cursor.close();


        RecyclerView recyclerView3 = this.recyclerView;
        // The listener is attached after the adapter is set, and it gets this activity through
        // LocationClickListener so it can read locations and start the detail activity.
        recyclerView3.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView3, new LocationClickListener(this)));
    }
}
