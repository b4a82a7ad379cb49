/*
 * A RecyclerView adapter for recent call and message entries. It shows each entry's name and
 * number, with an icon chosen by the entry's callType. The list is held by reference, and a null
 * list is shown as empty.
 */
package app.contacts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import data.RecentItem;

import java.util.ArrayList;

public final class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is held by reference, not copied. Changes the caller makes to the list appear at the
     * next bind or count.
     */
    public ArrayList<RecentItem> recentItems;

    public final class RecentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView numberView;
        public CircularImageView photoView;

        public RecentViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.rn_name);
            this.numberView = (TextView) view.findViewById(R.id.rn_number);
            this.photoView = (CircularImageView) view.findViewById(R.id.ic_call);
        }
    }

    public RecentAdapter(ArrayList<RecentItem> items) {
        this.recentItems = items;
    }

    @Override
    public final int getItemCount() {
        ArrayList<RecentItem> items = this.recentItems;
        // A null list gives a count of 0, so the view shows nothing instead of failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marking the holder non-recyclable stops RecyclerView from reusing this row's views for
        // other positions.
        holder.setIsRecyclable(false);
        RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
        recentViewHolder.nameView.setText(this.recentItems.get(position).name);
        recentViewHolder.numberView.setText(this.recentItems.get(position).number);
        // "1" is the type the call listener records and gets the call icon. Any other value, such
        // as the "2" the SMS listener records, gets the message icon.
        recentViewHolder.photoView.setImageResource(this.recentItems.get(position).callType.equals("1") ? R.drawable.ic_call_new : R.drawable.ic_msg);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recentdata, viewGroup, false));
    }
}
