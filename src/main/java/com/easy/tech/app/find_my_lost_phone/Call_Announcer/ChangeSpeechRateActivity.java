/*
 * Shows five speech rate labels, from very slow to very fast, as a one-column list through a
 * StringListAdapter. Back opens the announcement settings screen.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import announcer.BackNavigationClickListener;
import announcer.PermissionActivity;
import announcer.StringListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;

public class ChangeSpeechRateActivity extends PermissionActivity {

    public RecyclerView rateList;
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // The settings screen is started first, then the inherited back handling runs.
        startActivity(new Intent(getApplicationContext(), AnnounmentSettingsActivity.class));
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_rate);
        ((TextView) findViewById(R.id.counter_text)).setText("Change Speech Rate");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new BackNavigationClickListener(0, this));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        getSharedPreferences("SpeakCallerName", 0);
        this.rateList = (RecyclerView) findViewById(R.id.rv_speech_rate);
        // This local list shadows the field of the same name, which is reached as this.rateList.
        // Normal sits at index 2, the middle of five, with the two slower labels before it and the
        // two faster ones after.
        ArrayList<String> rateList = new ArrayList<>();
        rateList.add(getResources().getString(R.string.vslow));
        rateList.add(getResources().getString(R.string.slow));
        rateList.add(getResources().getString(R.string.normal));
        rateList.add(getResources().getString(R.string.fast));
        rateList.add(getResources().getString(R.string.vfast));
        StringListAdapter adapter = new StringListAdapter(this, rateList);
        this.rateList.setLayoutManager(new GridLayoutManager(this, 1));
        // 4 is View.INVISIBLE. Nothing is loaded in the background, so the bar is hidden before
        // the list is shown.
        this.progressBar.setVisibility(4);
        this.rateList.setHasFixedSize(true);
        this.rateList.setAdapter(adapter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
