/*
 * Lists language names in a RecyclerView and ticks the row whose index matches the "pos"
 * preference. Each row gets a LanguageItemClickListener, which stores the new choice and calls
 * back into this adapter.
 */
package announcer;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public SharedPreferences.Editor prefsEditor;
    public final Context context;
    /**
     * Left null until the first onCreateViewHolder. RecyclerView creates a holder before it binds
     * one, so onBindViewHolder can use it.
     */
    public SharedPreferences prefs;
    public TextToSpeech tts;
    public ArrayList<String> languages;

    public LanguageAdapter(Context context, TextToSpeech tts, ArrayList<String> languages) {
        this.context = context;
        this.tts = tts;
        this.languages = languages;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        // When no "pos" is stored, the default 0 ticks the first row.
        viewHolder.title.setText(languages.get(i));
        // the stored "pos" marks the selected language
        if (prefs.getInt("pos", 0) == i)
        {
            viewHolder.checkBox.setImageResource(R.drawable.lang_tick);
        } else {
            viewHolder.checkBox.setImageResource(R.drawable.lang_untick);
        }
        // A fresh listener is built on each bind, so a recycled row always carries its current
        // position.
        viewHolder.itemLayout.setOnClickListener(new LanguageItemClickListener(this, i, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.text_view_layout, viewGroup, false);
        // Reopens the "SpeakCallerName" file on each holder creation and replaces the shared
        // editor that the click listener also uses.
        prefs = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        return new LanguageViewHolder(v);
    }
}
