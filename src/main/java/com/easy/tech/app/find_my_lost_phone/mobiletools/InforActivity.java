/*
 * Fills text views with the manufacturer, model, brand, Android release, API level and screen
 * size, taken from Build and the display metrics. Nothing is stored, and nothing is updated after
 * onCreate.
 */
package com.easy.tech.app.find_my_lost_phone.mobiletools;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import common.NavigationClickListener;

/**
 * Shows this device's details as the system reports them.
 */
public class InforActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_infor);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new NavigationClickListener(0, this));
        // Width and height are in pixels for the current orientation, so turning the screen swaps
        // them: 1080 x 2400 becomes 2400 x 1080.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((TextView) findViewById(R.id.info_manufacturer)).setText(Build.MANUFACTURER);
        ((TextView) findViewById(R.id.info_model)).setText(Build.MODEL);
        ((TextView) findViewById(R.id.info_brand)).setText(Build.BRAND);
        ((TextView) findViewById(R.id.info_version)).setText(Build.VERSION.RELEASE);
        ((TextView) findViewById(R.id.info_api_level)).setText(String.valueOf(Build.VERSION.SDK_INT));
        ((TextView) findViewById(R.id.info_screen)).setText(metrics.widthPixels + " x " + metrics.heightPixels + " px");
    }
}
