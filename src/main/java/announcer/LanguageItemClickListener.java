/*
 * Applies a tap on a language row. It stores the row index as "pos" and redraws the list, then
 * restarts or stops the call and SMS services depending on the API level. Next it matches the
 * row's text against the device's display names for a fixed set of three-letter language codes.
 * For each match it saves that language's keys, points the shared TextToSpeech at the locale, and
 * speaks a confirmation.
 */
package announcer;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;

import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.MyServiceForCall;
import com.easy.tech.app.find_my_lost_phone.Call_Announcer.ServiceFolder.ServiceForSMS;
import com.easy.tech.app.find_my_lost_phone.R;

import java.util.Locale;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    /**
     * Row index captured when the row was bound, used both as the stored "pos" and as the index
     * into the adapter's language list.
     */
    public final int position;
    public final LanguageViewHolder holder;

    public LanguageItemClickListener(LanguageAdapter LanguageAdapter, int position, LanguageViewHolder LanguageViewHolder) {
        this.adapter = LanguageAdapter;
        this.position = position;
        this.holder = LanguageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Log.d("TAG", "onClick: " + this.position);
        // Throws IndexOutOfBoundsException if the list has shrunk since the row was bound.
        String language = this.adapter.languages.get(this.position);
        Log.d("TAG", "onClickss: " + language);

        // change check box images
        if (adapter.languages != null) {
            // Flips this row's icon against the old "pos", before the new one is stored.
            if (adapter.prefs.getInt("pos", 0) == position)
            {
                this.holder.checkBox.setImageResource(R.drawable.lang_untick);
            } else {
                this.holder.checkBox.setImageResource(R.drawable.lang_tick);
            }
            // store position value
            adapter.prefsEditor.putInt("pos", this.position).commit();
        }

        // refresh or notify changes
        adapter.notifyDataSetChanged();
        // Only above API level 26 (Build.VERSION_CODES.O) are both services started with the
        // boolean extra "Orio" set to true. At 26 and below both are stopped instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            adapter.context.startService(new Intent(adapter.context, ServiceForSMS.class).putExtra("Orio",true));
            adapter.context.startService(new Intent(adapter.context, MyServiceForCall.class).putExtra("Orio",true));

        } else {
            adapter.context.stopService(new Intent(adapter.context, ServiceForSMS.class));
            adapter.context.stopService(new Intent(adapter.context, MyServiceForCall.class));
        }

        // Each getDisplayLanguage result is in the device's current language. The row text matches
        // only if it contains that exact string, so names written in another language match
        // nothing and nothing is saved or spoken.
        if (language.contains(new Locale("nld").getDisplayLanguage())) {
            // Every block starts a new editor from prefs, so keys from an earlier matching block
            // are overwritten, not merged.
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "nld");
            adapter.prefsEditor.putString("key2", "NED");
            adapter.prefsEditor.putString("lang", "Dutch");
            adapter.prefsEditor.commit();
            // Reads "key1" back right after the commit, so the default given here is used only if
            // the write failed to show.
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "nld")));
            // Speech rate comes from the "rate" float, defaulting to normal speed 1.0 when unset.
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            // QUEUE_FLUSH drops any speech still queued, so a fast second tap cuts off the first
            // confirmation.
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // The checks are separate ifs rather than else-ifs, so a row containing two display names
        // runs both blocks. The later block's keys are the ones kept.
        if (language.contains(new Locale("ara").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "ara");
            adapter.prefsEditor.putString("key2", "ARA");
            adapter.prefsEditor.putString("lang", "Arabic");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "ara")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps as the blocks above with this block's code. "lang" holds a fixed English name
        // whatever the display language is.
        if (language.contains(new Locale("bul").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "bul");
            adapter.prefsEditor.putString("key2", "BUL");
            adapter.prefsEditor.putString("lang", "Bulgarian");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "bul")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same store, set-locale and speak steps with the "deu" code. The commit lands before
        // setLanguage reads the key back.
        if (language.contains(new Locale("deu").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "deu");
            adapter.prefsEditor.putString("key2", "DEU");
            adapter.prefsEditor.putString("lang", "German");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "deu")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps again. Here "key2" differs from "key1" in letters, so the two keys cannot be
        // assumed to be case variants.
        if (language.contains(new Locale("spa").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "spa");
            adapter.prefsEditor.putString("key2", "ESP");
            adapter.prefsEditor.putString("lang", "Spanish");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "spa")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "fra" code. The spoken text joins the you_have_selected string and
        // the row text with one space.
        if (language.contains(new Locale("fra").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "fra");
            adapter.prefsEditor.putString("key2", "FRA");
            adapter.prefsEditor.putString("lang", "French");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "fra")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "hin" code. Whether the engine supports the locale is not checked,
        // and the setLanguage result is ignored.
        if (language.contains(new Locale("hin").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "hin");
            adapter.prefsEditor.putString("key2", "HIN");
            adapter.prefsEditor.putString("lang", "Hindi");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "hin")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "rus" code, whose stored "key2" value is kept exactly as written.
        if (language.contains(new Locale("rus").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "rus");
            adapter.prefsEditor.putString("key2", "PYC");
            adapter.prefsEditor.putString("lang", "Russian");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "rus")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "eng" code. Every block after a match still runs its own contains
        // check.
        if (language.contains(new Locale("eng").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "eng");
            adapter.prefsEditor.putString("key2", "ENG");
            adapter.prefsEditor.putString("lang", "English");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "eng")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "zho" code and its own "key2" value.
        if (language.contains(new Locale("zho").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "zho");
            adapter.prefsEditor.putString("key2", "CHI");
            adapter.prefsEditor.putString("lang", "Chinese");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "zho")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Same steps with the "ita" code.
        if (language.contains(new Locale("ita").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "ita");
            adapter.prefsEditor.putString("key2", "ITA");
            adapter.prefsEditor.putString("lang", "Italian");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "ita")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
        // Last check. If it matches, it overrides any earlier match, and "lang" stores the word
        // exactly as written here.
        if (language.contains(new Locale("kor").getDisplayLanguage())) {
            adapter.prefsEditor = adapter.prefs.edit();
            adapter.prefsEditor.putString("key1", "kor");
            adapter.prefsEditor.putString("key2", "KOR");
            adapter.prefsEditor.putString("lang", "Koreanic");
            adapter.prefsEditor.commit();
            adapter.tts.setLanguage(new Locale(adapter.prefs.getString("key1", "kor")));
            adapter.tts.setSpeechRate(adapter.prefs.getFloat("rate", 1.0f));
            adapter.tts.speak(adapter.context.getResources().getString(R.string.you_have_selected)+" "+language, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
