/*
 * Backs a RecyclerView with one row per word and maps each word to a float through two parallel
 * arrays chosen in the constructor. Binding compares the row's float with the stored one to pick
 * the tick image. A tap writes that float and rebinds every row so the tick moves. Both the lookup
 * and the stored value go through valueOf, so a word's index in scale must match its index in
 * values.
 */
package announcer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the speech-rate or pitch words with a tick on the stored one. A tap stores the float the
 * word means ("normal" is 1.0) under "rate" or "pitch", which the test voice and the speaking
 * services read.
 */
public final class StringListAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final Context context;
    public final ArrayList<String> words;
    public final SharedPreferences prefs;
    public final String key;
    /**
     * scale[i] means values[i]; both arrays must keep the same length and order.
     */
    public final String[] scale;
    public final float[] values;

    public StringListAdapter(Context context, ArrayList<String> words) {
        this.context = context;
        this.words = words;
        this.prefs = context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        // The rate list holds "very slow"; any other list is the pitch list.
        if (words.contains(context.getString(R.string.vslow))) {
            this.key = "rate";
            this.scale = new String[]{context.getString(R.string.vslow), context.getString(R.string.slow),
                    context.getString(R.string.normal), context.getString(R.string.fast), context.getString(R.string.vfast)};
            this.values = new float[]{0.5f, 0.75f, 1.0f, 1.5f, 2.0f};
        } else {
            this.key = "pitch";
            this.scale = new String[]{context.getString(R.string.vlow), context.getString(R.string.lower),
                    context.getString(R.string.low), context.getString(R.string.normal), context.getString(R.string.high),
                    context.getString(R.string.higher), context.getString(R.string.vhigh)};
            this.values = new float[]{0.4f, 0.6f, 0.8f, 1.0f, 1.2f, 1.4f, 1.6f};
        }
    }

    /**
     * The float a word means; a word off the scale counts as normal.
     */
    public final float valueOf(String word) {
        // Example: on the rate list "fast" is index 3, which gives 1.5f.
        int i = Arrays.asList(this.scale).indexOf(word);
        return i < 0 ? 1.0f : this.values[i];
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        final String word = this.words.get(position);
        holder.title.setText(word);
        // Nothing stored yet means normal, 1.0.
        if (valueOf(word) == this.prefs.getFloat(this.key, 1.0f)) {
            holder.checkBox.setImageResource(R.drawable.lang_tick);
        } else {
            holder.checkBox.setImageResource(R.drawable.lang_untick);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // commit() writes before it returns. notifyDataSetChanged then rebinds all rows,
                // because the old tick sits on some other row.
                StringListAdapter.this.prefs.edit().putFloat(StringListAdapter.this.key, valueOf(word)).commit();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        View v = LayoutInflater.from(this.context).inflate(R.layout.text_view_layout, viewGroup, false);
        return new LanguageViewHolder(v);
    }
}
