/*
 * Deletes a confirmed group: it opens the contactsDB Room database, calls deleteGroup with the
 * group's id, removes the group from the adapter's list, closes the database, redraws every row
 * and shows a toast.
 */
package app.reply.adapters;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reply.db.ContactDao;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

public class GroupDeleteDialogListener implements DialogInterface.OnClickListener {
    public final GroupAdapter adapter;
    public final int position;

    public GroupDeleteDialogListener(GroupAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(adapter.context,
                ContactsDB.class, "contactsDB");
        // Required because the dialog click runs on the UI thread, where Room otherwise refuses
        // queries.
        builder.allowMainThreadQueries();
        adapter.contactsDB = builder.build();
        final ContactDao dao = adapter.contactsDB.getGroupDao();
        // Read before remove, since removal shifts the following groups down into this position.
        final long id = adapter.groups.get(position).groupId;
        dao.deleteGroup(id);
        adapter.groups.remove(position);
        adapter.contactsDB.close();
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.context, "Group is deleted", Toast.LENGTH_LONG).show();
    }
}
