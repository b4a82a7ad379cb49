/*
 * Feeds a ListView with rows for IsdCode entries. getCount, getItem and getView all read
 * filteredCodes. allCodes is a copy made once in the constructor and never shown directly. getView
 * reuses recycled row views through an IsdCodeViewHolder kept in each view's tag.
 */
package isd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows filteredCodes, the caller's list that the search refills; allCodes is a separate snapshot
 * of every entry the search reads.
 */
public final class IsdCodesAdapter extends BaseAdapter {
    /**
     * Holds the list reference the caller passed in, so changes made to that list show up after
     * notifyDataSetChanged.
     */
    public List<IsdCode> filteredCodes;
    public ArrayList<IsdCode> allCodes;
    public LayoutInflater inflater;

    public final class IsdCodeViewHolder {
        public TextView countryView;
        public TextView isdCodeView;
    }

    public IsdCodesAdapter(Context context, ArrayList<IsdCode> codes) {
        // filteredCodes and the caller share one list object.
        this.filteredCodes = codes;
        this.inflater = LayoutInflater.from(context);
        // The copy is taken once, so later changes to the caller's list do not reach allCodes.
        this.allCodes = new ArrayList<>();
        this.allCodes.addAll(codes);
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
        // The position doubles as the id, so ids are not stable when filteredCodes changes.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        IsdCodeViewHolder holder;
        // A null view means no recycled row is available: the row is inflated and its two
        // TextViews are looked up once and cached in the tag.
        if (view == null) {
            holder = new IsdCodeViewHolder();
            view = this.inflater.inflate(R.layout.custom_isd_codes, viewGroup, false);
            holder.countryView = view.findViewById(R.id.isd_country);
            holder.isdCodeView = view.findViewById(R.id.isd_code);
            view.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was inflated, so no
            // findViewById runs again.
            holder = (IsdCodeViewHolder) view.getTag();
        }
        // The position must be below filteredCodes.size(); getCount returns that size, so the
        // ListView stays inside it.
        holder.countryView.setText(this.filteredCodes.get(position).country);
        holder.isdCodeView.setText(this.filteredCodes.get(position).isdCode);
        return view;
    }
}
