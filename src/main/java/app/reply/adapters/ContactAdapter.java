/*
 * Shows a searchable list of contacts, each row with a name, a phone number and a checkbox that
 * writes the row's choice back into its ContactItem. contacts is the list the rows read from, and
 * ContactFilter rewrites it in place. filteredContacts is a copy taken in the constructor, and
 * every search starts from it. The copy holds the same ContactItem objects, so a box ticked before
 * a search stays ticked after it.
 */
package app.reply.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reply.db.ContactItem;

import com.wellenix.united.offline.reply.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ContactItem> contacts,filteredContacts;

    public ContactAdapter(Context context, List<ContactItem> contacts) {
        this.contacts = contacts;
        // Only references are copied, so contacts added to the caller's list after construction
        // are never searched.
        this.filteredContacts = new ArrayList<>(contacts);
    }

    // Creates a row view holder.
    @Override
    public ContactAdapter.SelectableContactHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_info,parent,false);
        return new SelectableContactHolder(view);
    }

    // Binds a contact to a row.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactAdapter.SelectableContactHolder contactHolder = (ContactAdapter.SelectableContactHolder) holder;
        final ContactItem contact = contacts.get(position);
        contactHolder.displayNameView.setText(contact.userName);
        contactHolder.groupNameView.setText(contact.phoneNumber);
        // Listeners are cleared before setChecked, otherwise the previous listener would fire and
        // set selected on the contact this recycled row showed before.
        contactHolder.selectCheckBox.setOnCheckedChangeListener(null);
        contactHolder.selectCheckBox.setOnClickListener(null);
        contactHolder.selectCheckBox.setChecked(contact.selected);
        contactHolder.selectCheckBox.setOnCheckedChangeListener(new ContactCheckedListener(this,contact,contactHolder));
    }

    // Number of rows.
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    // Drops the listeners of a recycled row.
    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // Removing the listeners when a row leaves the screen means a recycled row has no live
        // link to its old contact until it is bound again.
        final ContactAdapter.SelectableContactHolder contactHolder = (ContactAdapter.SelectableContactHolder) holder;
        if (holder != null) {
            contactHolder.selectCheckBox.setOnCheckedChangeListener(null);
            contactHolder.selectCheckBox.setOnClickListener(null);
        }
    }

    @Override
    public Filter getFilter() {
        return new ContactFilter(this);
    }

    public static class SelectableContactHolder extends  RecyclerView.ViewHolder{

        public TextView displayNameView;
        public TextView groupNameView;
        public CheckBox selectCheckBox;

        public SelectableContactHolder(View rootView) {
            super(rootView);
            displayNameView = rootView.findViewById(R.id.displayName);
            groupNameView = rootView.findViewById(R.id.group_name_l);
            selectCheckBox = rootView.findViewById(R.id.select_contact);
            // The empty click listener makes the row clickable without doing anything on tap.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
