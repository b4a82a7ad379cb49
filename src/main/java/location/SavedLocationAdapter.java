/*
 * Feeds a RecyclerView with saved locations, each a HashMap of strings. onCreateViewHolder
 * inflates one row layout and caches its three TextViews in a ViewHolder. onBindViewHolder then
 * copies the map's "Name", "latitude" and "longitude" values into them for each position.
 */
package location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each saved location, a row keyed "id", "Name", "latitude", "longitude", with its name and
 * coordinates, in the order of the list SavedLocation built.
 */
public final class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied; after changing it, the caller must call
     * one of the notify methods so the RecyclerView redraws.
     */
    public final ArrayList<HashMap<String, String>> locations;

    public SavedLocationAdapter(ArrayList<HashMap<String, String>> locations) {
        this.locations = locations;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView latitudeText;
        public final TextView longitudeText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.saved_location_name);
            latitudeText = itemView.findViewById(R.id.saved_location_latitude);
            longitudeText = itemView.findViewById(R.id.saved_location_longitude);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so an empty list shows no rows.
        return locations.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Key lookups are case-sensitive: "Name" is capitalised while the coordinate keys are not,
        // so a map built with other spellings yields null for that field.
        HashMap<String, String> location = locations.get(position);
        holder.nameText.setText(location.get("Name"));
        holder.latitudeText.setText(location.get("latitude"));
        holder.longitudeText.setText(location.get("longitude"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false keeps the row out of the parent; RecyclerView attaches it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_saved_location, viewGroup, false);
        return new ViewHolder(v);
    }
}
