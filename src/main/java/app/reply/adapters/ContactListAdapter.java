/*
 * Lists a group's saved contacts, each row with a name, a phone number and a delete icon. The
 * delete listeners read and write the adapter's public context, list, count and empty-state views
 * and database field. ContactDeleteClickListener opens the confirmation dialog.
 * ContactDeleteDialogListener then removes the contact from the database and from this list, and
 * refreshes the rows and the count.
 */
package app.reply.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reply.db.ContactEntity;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ContactEntity> contacts;
    public TextView participantCountView;
    public TextView emptyView;
    /**
     * Each delete sets this to a freshly built database and closes it straight after, so it is not
     * open between deletes.
     */
    public ContactsDB contactsDB;

    public ContactListAdapter(Context context, List<ContactEntity> contacts, TextView participantCountView, TextView emptyView) {
        this.context = context;
        this.contacts = contacts;
        this.participantCountView = participantCountView;
        this.emptyView = emptyView;
    }

    // Creates a row view holder.
    @Override
    public ContactListAdapter.ContactItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_contact, parent, false);
        ContactListAdapter.ContactItemHolder holder = new ContactListAdapter.ContactItemHolder(view);
        return holder;
    }

    // Binds a contact to a row.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactListAdapter.ContactItemHolder itemHolder = (ContactListAdapter.ContactItemHolder) holder;
        itemHolder.nameView.setText(this.contacts.get(position).userName);
        itemHolder.groupNameView.setText(this.contacts.get(position).phoneNumber);
        // The listener keeps the position from this bind. After a delete, notifyDataSetChanged
        // rebinds every row, so each icon gets its current position.
        itemHolder.iconView.setOnClickListener(new ContactDeleteClickListener(this, position));
    }

    // Number of rows.
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Registers itself as the root view's click listener; its onClick does nothing, so tapping the
     * row has no effect.
     */
    public static class ContactItemHolder extends  RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView groupNameView;
        public ImageView iconView;

        public ContactItemHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.displayName);
            groupNameView = rootView.findViewById(R.id.group_name_l);
            iconView = rootView.findViewById(R.id.group_icon);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
