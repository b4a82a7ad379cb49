/*
 * A RecyclerView adapter for the contact list. Each bound row shows a name and number and gets new
 * call and message click listeners for that row's position. Those listeners reach back through the
 * listener field, cast to ContactsCallbackHolder, to the activity that owns the contacts list.
 */
package app.contacts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.tech.app.find_my_lost_phone.R;
import com.easy.tech.app.find_my_lost_phone.Activity.ContactsCallbackHolder;
import com.mikhaellopez.circularimageview.CircularImageView;

import data.ContactItem;

import java.util.ArrayList;
import java.util.List;

public final class ContactsAdapter extends RecyclerView.Adapter {
    /**
     * This copy is filled once in the constructor and is not read anywhere in this class.
     */
    public ArrayList<ContactItem> allContacts;
    public List<ContactItem> filteredContacts;
    /**
     * The declared type is the empty ContactsListener interface, so every click listener has to
     * cast it to ContactsCallbackHolder to reach the activity.
     */
    public ContactsListener listener;

    /**
     * Static, so holders keep no reference to the adapter. Only the name, number and two button
     * views are kept as fields.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView callButton;
        public TextView nameView;
        public TextView numberView;
        public ImageView messageButton;

        public ContactViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name);
            RelativeLayout contactLayout = (RelativeLayout) view.findViewById(R.id.rel_contact);
            numberView = (TextView) view.findViewById(R.id.no);
            CircularImageView photoView = (CircularImageView) view.findViewById(R.id.pic);
            callButton = (ImageView) view.findViewById(R.id.cv_call);
            messageButton = (ImageView) view.findViewById(R.id.cv_message);
        }
    }

    /**
     * This interface has no methods. It serves only as the declared type of the listener field.
     */
    public interface ContactsListener {
    }

    /**
     * allContacts is a snapshot taken here; later changes to contactItems are not reflected in
     * it. filteredContacts keeps the caller's list itself, which the activity's filter refills.
     */
    public ContactsAdapter(ArrayList<ContactItem> contactItems, ContactsCallbackHolder contactsCallbackHolder) {
        this.allContacts = new ArrayList<>();
        this.filteredContacts = contactItems;
        this.allContacts.addAll(contactItems);
        this.listener = contactsCallbackHolder;
    }

    /**
     * The count and binding use filteredContacts, not allContacts.
     */
    @Override
    public final int getItemCount() {
        return this.filteredContacts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_list, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        // The position indexes the list the adapter shows, so it must be in range for
        // filteredContacts when the row is bound.
        ContactItem contactItem = this.filteredContacts.get(position);
        contactViewHolder.nameView.setText(contactItem.name);
        contactViewHolder.numberView.setText(contactItem.number);
        // New listeners are created on every bind, replacing the old ones on a recycled holder. As
        // a result, each button always acts on the position the row was last bound to.
        contactViewHolder.callButton.setOnClickListener(new CallClickListener(this, position));
        contactViewHolder.messageButton.setOnClickListener(new SmsClickListener(this, position));
    }
}
