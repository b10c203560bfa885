/*
 * Saves a group's switch state. Each change opens the contactsDB Room database on the UI thread,
 * calls updateSwitch with the new state and the group's id, and closes the database again.
 */
package app.reply.adapters;

import android.widget.CompoundButton;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reply.db.ContactDao;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

public class GroupSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GroupAdapter adapter;
    public final int position;

    public GroupSwitchCheckedListener(GroupAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(adapter.context,
                ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        adapter.contactsDB = builder.build();
        final ContactDao dao = adapter.contactsDB.getGroupDao();
        // Only the database row changes here; the group's in-memory groupKeyEnabled is left as it
        // was.
        final long id = adapter.groups.get(position).groupId;
        dao.updateSwitch(enabled, id);
        adapter.contactsDB.close();
    }
}
