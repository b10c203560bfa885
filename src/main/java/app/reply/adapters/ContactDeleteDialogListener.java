/*
 * Deletes a confirmed contact: it opens the contactsDB Room database, removes the row by
 * contactId, drops the item from the adapter's list, closes the database, redraws the rows and
 * updates the participant count.
 */
package app.reply.adapters;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reply.db.ContactDao;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

public class ContactDeleteDialogListener implements DialogInterface.OnClickListener {
    public final ContactListAdapter adapter;
    public final int position;

    public ContactDeleteDialogListener(ContactListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(adapter.context,
                ContactsDB.class, "contactsDB");
        // Needed because this runs in a dialog click on the UI thread, and Room refuses queries on
        // the main thread otherwise.
        builder.allowMainThreadQueries();
        adapter.contactsDB = builder.build();
        final ContactDao dao = adapter.contactsDB.getGroupDao();
        // The id is read before remove, because after removal this position holds the next
        // contact.
        final int id = adapter.contacts.get(position).contactId;
        dao.deleteId(id);
        adapter.contacts.remove(position);
        adapter.contactsDB.close();
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.context, "Contact is deleted", Toast.LENGTH_LONG).show();
        // Example: with three contacts, one deletion leaves getItemCount() at 2 and the text "2
        // Participants".
        adapter.participantCountView.setText(new StringBuilder().append("")
                .append(adapter.getItemCount())
                .append(" Participants")
                .toString());
    }
}
