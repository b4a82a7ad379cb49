/*
 * Shows seven speech pitch labels, from very low to very high, as a one-column list through a
 * StringListAdapter. Back opens the announcement settings screen.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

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

import app.listeners.MultiActionClickListener;

public class ChangeSpeechPitchActivity extends PermissionActivity {

    public RecyclerView pitchList;
    public ProgressBar progressBar;

    @Override
    public final void onBackPressed() {
        // The settings screen is started before the inherited back handling runs, so leaving this
        // screen lands on it.
        startActivity(new Intent(getApplicationContext(), AnnounmentSettingsActivity.class));
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_pitch);
        ((TextView) findViewById(R.id.counter_text)).setText("Announcement Setting");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new MultiActionClickListener(this, 1));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        getSharedPreferences("SpeakCallerName", 0);
        this.pitchList = (RecyclerView) findViewById(R.id.rv_speech_rate);
        // This local list shadows the field of the same name, which is reached as this.pitchList.
        // The labels run from low to high, with normal at index 3, the middle of seven.
        ArrayList<String> pitchList = new ArrayList<>();
        pitchList.add(getResources().getString(R.string.vlow));
        pitchList.add(getResources().getString(R.string.lower));
        pitchList.add(getResources().getString(R.string.low));
        pitchList.add(getResources().getString(R.string.normal));
        pitchList.add(getResources().getString(R.string.high));
        pitchList.add(getResources().getString(R.string.higher));
        pitchList.add(getResources().getString(R.string.vhigh));
        StringListAdapter adapter = new StringListAdapter(this, pitchList);
        this.pitchList.setLayoutManager(new GridLayoutManager(this, 1));
        // 4 is View.INVISIBLE. The list is built at once from string resources, so the bar is
        // hidden straight away.
        this.progressBar.setVisibility(4);
        this.pitchList.setHasFixedSize(true);
        this.pitchList.setAdapter(adapter);
    }
}
