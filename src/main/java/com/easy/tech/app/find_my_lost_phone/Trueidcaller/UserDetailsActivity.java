/*
 * Fills three text views from the extras SearchNumberActivity sets under "number", "operator" and
 * "circle"; a missing extra leaves its view empty. The back control is an ActionClickListener of
 * kind 3.
 */
package com.easy.tech.app.find_my_lost_phone.Trueidcaller;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import app.listeners.ActionClickListener;

/**
 * Shows the searched number with its operator and circle, as SearchNumberActivity passes them.
 */
public class UserDetailsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);

        RelativeLayout back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(3, this));

        ((TextView) findViewById(R.id.tv_number)).setText(getIntent().getStringExtra("number"));
        ((TextView) findViewById(R.id.tv_operator)).setText(getIntent().getStringExtra("operator"));
        ((TextView) findViewById(R.id.tv_circle)).setText(getIntent().getStringExtra("circle"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
