/*
 * Once the text to speech engine reports it has started, builds the list for the announcement
 * language picker. It scans every locale the Java runtime knows and keeps the display language
 * names that the secondary engine can speak or lacks data for, limited to a fixed set of 39
 * languages. It then gives that list and the engine to a LanguageAdapter. The recycler view is set
 * up as a single column, and the progress bar is hidden when the list is ready.
 */
package announcer;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.AnnounmentSettingsActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener
{
    public final Activity activity;
    public final AnnounmentSettingsActivity settingsActivity;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public TtsInitListener(final AnnounmentSettingsActivity settingsActivity, final AnnounmentSettingsActivity activity, final RecyclerView recyclerView, final ProgressBar progressBar) {
        this.settingsActivity = settingsActivity;
        this.activity = (Activity)activity;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public void onInit(final int n) {
        final AnnounmentSettingsActivity settingsActivity = this.settingsActivity;
        final Activity activity =  this.activity;
        final RecyclerView recyclerView =  this.recyclerView;
        final View progressBar =  this.progressBar;
        settingsActivity.getClass();
        final Locale[] availableLocales = Locale.getAvailableLocales();
        final ArrayList<String> list = new ArrayList<>();
        // These are three letter ISO 639 codes, and the loops below run to 39, the length of this
        // array.
        final String[] array = { "afr", "ara", "bel", "ben", "bul", "zho", "hrv", "nld", "eng", "fil", "fra", "kat", "deu", "ell", "heb", "hin", "ita", "gle", "jpn", "kor", "lit", "mkd", "msa", "mya", "nep", "nob", "fas", "pol", "por", "rus", "spa", "sin", "slk", "slv", "swa", "tha", "tur", "urd", "vie" };
        // s holds the last language seen, so a locale is skipped when its display language is
        // contained in the previous one; for example en_US then en_GB adds English once, but a
        // later English locale that is not adjacent adds it again.
        String s = "";
        // keeps locales the engine has or can download data for, when their language is one of the codes above
        for (final Locale locale : availableLocales) {
            try {
                // Country level results, LANG_COUNTRY_AVAILABLE and LANG_COUNTRY_VAR_AVAILABLE,
                // fall to default and add nothing.
                switch (settingsActivity.secondaryTts.isLanguageAvailable(locale)) {
                    case TextToSpeech.LANG_AVAILABLE:
                        if (!s.contains(locale.getDisplayLanguage())) {
                            s = locale.getDisplayLanguage();
                            for (int j = 0; j < 39; ++j) {
                                // Matches when the code's display name, in the current default
                                // locale, is a substring of s, and the name is added once per
                                // matching code.
                                if (s.contains(new Locale(array[j]).getDisplayLanguage())) {
                                    list.add(locale.getDisplayLanguage());
                                }
                            }
                        }
                        break;
                    case TextToSpeech.LANG_MISSING_DATA:
                        if (!s.contains(locale.getDisplayLanguage())) {
                            s = locale.getDisplayLanguage();
                            for (int k = 0; k < 39; ++k) {
                                if (s.contains(new Locale(array[k]).getDisplayLanguage())) {
                                    list.add(locale.getDisplayLanguage());
                                }
                            }
                            break;
                        }
                        break;
                    default:
                        break;
                }
            }
            catch (Exception ex) {
            }
        }
        final LanguageAdapter languageAdapter = new LanguageAdapter(activity, settingsActivity.secondaryTts, list);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        progressBar.setVisibility(View.INVISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(languageAdapter);
    }
}
