/*
 * Fills four labels with the device's memory and internal storage use, read once in onCreate and
 * never refreshed while the screen stays open. Memory comes from ActivityManager.MemoryInfo and
 * storage from StatFs on the data directory. Each byte count is shown through
 * Formatter.formatFileSize. The back view hands its click to NavigationClickListener, which
 * returns through the activity's onBackPressed.
 */
package com.easy.tech.app.find_my_lost_phone.mobiletools;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easy.tech.app.find_my_lost_phone.R;

import common.NavigationClickListener;

/**
 * Shows memory (ActivityManager) and internal storage (StatFs) in use and free.
 */
public class System_usage_activity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_system_usage);
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new NavigationClickListener(0, this));
        // getMemoryInfo fills this object in place, and used memory is derived as totalMem minus
        // availMem. For example, 4 GB total and 1.5 GB available shows 2.5 GB used.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        ((TextView) findViewById(R.id.usage_ram_used)).setText(Formatter.formatFileSize(this, memoryInfo.totalMem - memoryInfo.availMem));
        ((TextView) findViewById(R.id.usage_ram_free)).setText(Formatter.formatFileSize(this, memoryInfo.availMem));
        // The data directory's partition is the internal storage measured here; used is again
        // total bytes minus available bytes.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) findViewById(R.id.usage_storage_used)).setText(Formatter.formatFileSize(this, statFs.getTotalBytes() - statFs.getAvailableBytes()));
        ((TextView) findViewById(R.id.usage_storage_free)).setText(Formatter.formatFileSize(this, statFs.getAvailableBytes()));
    }
}
