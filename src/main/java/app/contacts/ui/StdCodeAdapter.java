package app.contacts.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easy.tech.app.find_my_lost_phone.R;

import codes.StdCodeEntry;

import java.util.ArrayList;
import java.util.List;

public final class StdCodeAdapter extends BaseAdapter {
    public List<StdCodeEntry> codes;
    public ArrayList<StdCodeEntry> codesCopy;
    public LayoutInflater inflater;

    public final class StdCodeViewHolder {
        public TextView stdCodeView;
        public TextView numberCodeView;
    }

    /**
     * codesCopy is a separate snapshot of the entries. codes keeps the caller's list, and
     * getCount/getView read only codes.
     */
    public StdCodeAdapter(Context context, ArrayList<StdCodeEntry> entries) {
        this.codes = entries;
        this.inflater = LayoutInflater.from(context);
        ArrayList<StdCodeEntry> copy = new ArrayList<>();
        this.codesCopy = copy;
        copy.addAll(entries);
    }

    @Override
    public final int getCount() {
        return this.codes.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.codes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final View getView(int position, View view, ViewGroup viewGroup) {
        StdCodeViewHolder stdCodeViewHolder;
        if (view == null) {
            stdCodeViewHolder = new StdCodeViewHolder();
            view = this.inflater.inflate(R.layout.custom_std_codes, (ViewGroup) null);
            stdCodeViewHolder.numberCodeView = (TextView) view.findViewById(R.id.number_code);
            stdCodeViewHolder.stdCodeView = (TextView) view.findViewById(R.id.std_code);
            view.setTag(stdCodeViewHolder);
        } else {
            stdCodeViewHolder = (StdCodeViewHolder) view.getTag();
        }
        // A leading "0" is prepended, e.g. code 22 is shown as "022".
        stdCodeViewHolder.numberCodeView.setText("0" + this.codes.get(position).code);
        stdCodeViewHolder.stdCodeView.setText(this.codes.get(position).name);
        return view;
    }
}
