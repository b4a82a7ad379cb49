/*
 * A ListView adapter for STD code entries. Each row shows an entry's code with a leading "0" and
 * its city. Rows reuse a tagged view holder, so the layout is looked up once per created view
 * instead of on every getView call.
 */
package app.contacts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.R;

import common.StdCodeEntry;

import java.util.ArrayList;
import java.util.List;

public final class StdCodeAdapter extends BaseAdapter {
    /**
     * This is the caller's list itself. Every count, item and row reads from it.
     */
    public List<StdCodeEntry> filteredCodes;
    public ArrayList<StdCodeEntry> allCodes;
    public LayoutInflater inflater;

    /**
     * This holder is stored as the row view's tag, so a recycled view gets its TextViews back
     * without another findViewById.
     */
    public final class StdCodeViewHolder {
        public TextView stdCodeView;
        public TextView numberCodeView;
    }

    /**
     * allCodes is a separate snapshot of the entries. filteredCodes keeps the caller's list, and
     * getCount/getView read only filteredCodes.
     */
    public StdCodeAdapter(Context context, ArrayList<StdCodeEntry> entries) {
        this.filteredCodes = entries;
        this.inflater = LayoutInflater.from(context);
        ArrayList<StdCodeEntry> copy = new ArrayList<>();
        this.allCodes = copy;
        copy.addAll(entries);
    }

    @Override
    public final int getCount() {
        return this.filteredCodes.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.filteredCodes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position, so ids are not stable across changes to filteredCodes.
        return position;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final View getView(int position, View view, ViewGroup viewGroup) {
        StdCodeViewHolder stdCodeViewHolder;
        // A null view means no recycled row is available. The layout is inflated and its holder is
        // built and attached only in that case.
        if (view == null) {
            stdCodeViewHolder = new StdCodeViewHolder();
            // It is inflated with a null parent, so the root's layout parameters are not applied
            // from the ListView.
            view = this.inflater.inflate(R.layout.custom_std_codes, (ViewGroup) null);
            stdCodeViewHolder.numberCodeView = (TextView) view.findViewById(R.id.number_code);
            stdCodeViewHolder.stdCodeView = (TextView) view.findViewById(R.id.std_code);
            view.setTag(stdCodeViewHolder);
        } else {
            stdCodeViewHolder = (StdCodeViewHolder) view.getTag();
        }
        // The code is concatenated after "0", so a stdCode of 22 is shown as "022".
        stdCodeViewHolder.numberCodeView.setText("0" + this.filteredCodes.get(position).stdCode);
        stdCodeViewHolder.stdCodeView.setText(this.filteredCodes.get(position).city);
        return view;
    }
}
