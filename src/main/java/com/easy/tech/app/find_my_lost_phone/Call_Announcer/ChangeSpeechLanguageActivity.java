/*
 * Lists the text-to-speech languages the device engine reports, so the user can pick one. onCreate
 * finds the progress bar and the list, then starts a TextToSpeech engine with this activity as its
 * init listener. The engine then calls onInit. onInit filters the system locales through the
 * engine and a fixed set of language codes, and hands the resulting names, with the engine, to a
 * LanguageAdapter. onDestroy shuts the engine down.
 */
package com.easy.tech.app.find_my_lost_phone.Call_Announcer;

import announcer.LanguageAdapter;
import announcer.PermissionActivity;
import announcer.SwitchNavigationClickListener;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.Locale;

public class ChangeSpeechLanguageActivity extends PermissionActivity implements TextToSpeech.OnInitListener {

    public RecyclerView languageList;
    public ProgressBar progressBar;
    public TextToSpeech textToSpeech;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_speech_language);
        ((TextView) findViewById(R.id.counter_text)).setText("Language Setting");
        ((RelativeLayout) findViewById(R.id.imgBack)).setOnClickListener(new SwitchNavigationClickListener(this, 0));
        getSharedPreferences("SpeakCallerName", 0);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // onInit fills the list, and an engine that fails to start calls it inside its
        // constructor, so the list is looked up before the engine is created.
        this.languageList = (RecyclerView) findViewById(R.id.listViewss);
        this.textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public final void onDestroy() {
        // Releases the engine, which the language list shares.
        this.textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // Every locale the Java runtime knows is checked, not only those the engine supports. A
        // locale whose check throws is skipped by the empty catch below.
        Locale[] tempLocale = Locale.getAvailableLocales();
        ArrayList<String> locales = new ArrayList<>();
        // Holds the display language of the last locale that got past the check. A run of locales
        // with one language, such as en_US then en_GB both shown as English, therefore gives one
        // entry. It only remembers the last name, so a language that comes back after a different
        // one is not caught by it.
        String prevLocale = "";
        // Three-letter language codes. A name is kept only if it contains the display name of one
        // of these codes, and it is added once for each code that matches.
        String[] ab = {"afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie"};
        for (Locale locale : tempLocale) {
            try {
                int check = textToSpeech.isLanguageAvailable(locale);
                // 0 is TextToSpeech.LANG_AVAILABLE and -1 is LANG_MISSING_DATA. Languages whose
                // voice data is not installed are listed too, and any other result, such as
                // unsupported, is dropped.
                if (check == 0) {
                    if (!prevLocale.contains(locale.getDisplayLanguage().toString())) {
                        prevLocale = locale.getDisplayLanguage().toString();
                        // 39 is the length of ab, here and in the second branch. Adding a code
                        // means raising both bounds.
                        for (int i = 0; i < 39; i++) {
                            if (prevLocale.contains(new Locale(ab[i]).getDisplayLanguage())) {
                                locales.add(locale.getDisplayLanguage().toString());
                            }
                        }
                    }
                } else if (check == -1 && !prevLocale.contains(locale.getDisplayLanguage().toString())) {
                    prevLocale = locale.getDisplayLanguage().toString();
                    for (int i2 = 0; i2 < 39; i2++) {
                        if (prevLocale.contains(new Locale(ab[i2]).getDisplayLanguage())) {
                            locales.add(locale.getDisplayLanguage().toString());
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(this, this.textToSpeech, locales);
        // A grid with one span lays the names out as a single column.
        languageList.setLayoutManager(new GridLayoutManager(this, 1));
        // 4 is View.INVISIBLE. The bar keeps its space but is hidden once the list is ready.
        this.progressBar.setVisibility(4);
        languageList.setHasFixedSize(true);
        this.languageList.setAdapter(languageAdapter);
    }
}
