/*
 * Shows one saved location row, chosen by the id string in the starting intent, and offers to
 * delete it or route to it in a maps app. onCreate loads a banner ad, reads the row through
 * getReference into the name, latitude, longitude and note fields, and copies them into the text
 * views. The delete and route handlers then reuse id and the stored coordinates. Deleting goes
 * through a confirmation dialog and returns to SavedLocation with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.easy.tech.app.find_my_lost_phone.Save_Phone_Location;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import database.DatabaseHelper;

import java.util.Locale;

import ads.AdManager;
import ads.AdConfig;

import app.listeners.CallSettingsClickHandler;

public class CheeckSavedLocation extends AppCompatActivity {
    public RelativeLayout backButton;
    public TextView nameText;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView noteText;
    public TextView deleteButton;
    public TextView routeButton;
    public DatabaseHelper dbHelper;
    /**
     * The row id as text from the intent extra; it is parsed to an int before each query.
     */
    public String id;
    /**
     * These hold the last matching row's columns and stay null when no row matches.
     */
    public String name;
    public String latitude;
    public String longitude;
    public String note;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheeck_saved_location);

        AdManager adManager = new AdManager(this);
        // Three ad unit ids are read from configuration by key and passed along with the two
        // banner containers.
        adManager.loadBanner(AdConfig.getString(this, "fb_banner2"), AdConfig.getString(this, "third_a_banner"),
                AdConfig.getString(this, "third_banner"), findViewById(R.id.banner_container), findViewById(R.id.adView));


        TextView titleText = findViewById(R.id.counter_text);
        titleText.setText("Detail");

        backButton = findViewById(R.id.imgBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CallSettingsClickHandler(this, 2));

        nameText = findViewById(R.id.locationName_edt);
        latitudeText = findViewById(R.id.latitude_txt);
        longitudeText = findViewById(R.id.longitude_txt);
        noteText = findViewById(R.id.addNote_edt);
        deleteButton = findViewById(R.id.delete_btn);
        routeButton = findViewById(R.id.route_btn);
        dbHelper = new DatabaseHelper(this);

        final Intent requestIntent = getIntent();
        id = requestIntent.getStringExtra("id");
        getReference(dbHelper, id);
        nameText.setText(name);
        latitudeText.setText(latitude);
        longitudeText.setText(longitude);
        noteText.setText(note);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                final Dialog dialog = new Dialog(CheeckSavedLocation.this);
                // Feature 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) makes the window
                // background fully transparent.
                dialog.requestWindowFeature(1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.custome_delete_dialoge);
                LinearLayout cancelButton = dialog.findViewById(R.id.lout_cancel);
                LinearLayout deleteButton = dialog.findViewById(R.id.lout_delete);
                cancelButton.setOnClickListener(new DismissDialogListener(dialog));
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The row is deleted and the toast shown before going back; CLEAR_TOP
                        // finishes the activities above an existing SavedLocation in the task.
                        deleteReference(dbHelper, id);
                        dialog.dismiss();
                        Toast.makeText(CheeckSavedLocation.this, "Deleted successfully.", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CheeckSavedLocation.this, SavedLocation.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
                dialog.show();
            }
        });

        routeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Builds a directions link with the stored latitude and longitude as the
                // destination, formatted in the English locale so decimals use a dot, e.g. 12.5
                // becomes 12.500000 with %f.
                String urlAddress = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f (%s)",
                        Double.valueOf(latitude), Double.valueOf(longitude), "Where the party is at");
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress));
                // The Google Maps app is tried first; if it is absent, any app that handles the
                // link is tried, and if neither exists a toast asks for a maps app.
                intent.setPackage("com.google.android.apps.maps");

                try {
                    CheeckSavedLocation.this.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress)));
                    } catch (ActivityNotFoundException innerEx) {
                        Toast.makeText(CheeckSavedLocation.this, "Please install a maps application", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });


    }

    /**
     * Copies columns 1 to 4 of the matching row into the fields by position, so the table's column
     * order must match name, latitude, longitude, note.
     */
    void getReference(DatabaseHelper dbHelper, String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Integer.valueOf throws NumberFormatException on a null or non-numeric id.
        Cursor faceCursor = db.rawQuery("SELECT * FROM SaveLocation WHERE Id='" + (Integer.valueOf(id).intValue()) + "'", null);
        faceCursor.getCount();

        // With several matches the last row wins; with none the fields keep their earlier values.
        while (faceCursor.moveToNext()) {
            name = faceCursor.getString(1);
            latitude = faceCursor.getString(2);
            longitude = faceCursor.getString(3);
            note = faceCursor.getString(4);

        }
        faceCursor.close();
    }


    /**
     * execSQL returns nothing, so whether a row was removed is not checked.
     */
    void deleteReference(DatabaseHelper dbHelper, String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("DELETE FROM SaveLocation WHERE Id='" + (Integer.valueOf(id).intValue()) + "'");
    }
}
