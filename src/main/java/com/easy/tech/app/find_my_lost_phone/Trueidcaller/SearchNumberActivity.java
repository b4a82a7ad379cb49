/*
 * Takes a typed mobile number and checks only its length. It looks up the first four characters in
 * the numberseries table of DatabaseHelper's database. It then starts UserDetailsActivity with the
 * number, operator and circle as string extras. The back control is a NavigationClickListener of
 * kind 1.
 */
package com.easy.tech.app.find_my_lost_phone.Trueidcaller;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import announcer.NavigationClickListener;
import database.DatabaseHelper;

/**
 * The user types a mobile number; its series (the first four digits) is looked up in the
 * numberseries table and the details screen opens with the number, its operator and circle.
 */
public class SearchNumberActivity extends AppCompatActivity {
    public static final int NUMBER_LENGTH = 10;

    public EditText numberInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);

        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new NavigationClickListener(this, 1));

        numberInput = (EditText) findViewById(R.id.et_number);
        TextView search = (TextView) findViewById(R.id.btn_search);
        search.setOnClickListener(v -> searchNumber());
    }

    /**
     * An empty or short number, or a series that is not in the table, shows a message and opens
     * nothing.
     */
    public void searchNumber() {
        String number = numberInput.getText().toString().trim();
        // Only the trimmed length is tested, so any entry of 10 or more characters passes. For
        // "9876543210" the series searched is "9876".
        if (number.length() < NUMBER_LENGTH) {
            Toast.makeText(this, "Please enter a valid 10 digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
        // The series is bound as a query argument. If several rows match, the first one is used.
        Cursor cursor = db.rawQuery("SELECT operator, circle FROM numberseries WHERE series = ?",
                new String[]{number.substring(0, 4)});
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            Toast.makeText(this, "No details found for this number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Operator and circle go into the intent before the cursor and database are closed, since
        // the cursor cannot be read after that.
        Intent intent = new Intent(this, UserDetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("operator", cursor.getString(0));
        intent.putExtra("circle", cursor.getString(1));
        cursor.close();
        db.close();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
