package app.contacts.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import app.reply.adapters.ContactAdapter;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactItem;

import com.wellenix.united.offline.reply.activity.GetContactsActivity;

import java.util.ArrayList;

/**
 * Loads saved contacts from the database off the UI thread, then shows them.
 */
public class LoadContactsDbTask implements Runnable {

    public final GetContactsActivity activity;

    public LoadContactsDbTask(GetContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openDatabase();
        ContactDaoImpl dao = (ContactDaoImpl) activity.database.contactDao();
        a.r.i query = a.r.i.c("select *from AllContacts", 0);
        dao.__db.b();
        Cursor cursor = a.r.m.b_2.b(dao.__db, query, false, null);
        ArrayList<ContactItem> list;
        try {
            // Column indexes are looked up once, not per row.
            int contactIdIndex = a.p.a_2.t(cursor, "contactId");
            int userNameIndex = a.p.a_2.t(cursor, "userName");
            int phoneNumberIndex = a.p.a_2.t(cursor, "phoneNumber");
            int isSelectedIndex = a.p.a_2.t(cursor, "isSelected");
            // Presized to the row count so the list never has to grow.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userName = cursor.getString(userNameIndex);
                String phoneNumber = cursor.getString(phoneNumberIndex);
                // The flag is stored as an integer; any non-zero value counts as selected.
                boolean selected = cursor.getInt(isSelectedIndex) != 0;
                ContactItem item = new ContactItem(userName, phoneNumber, selected);
                // The stored id is set after construction, since the constructor takes none.
                item.contactId = cursor.getInt(contactIdIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.g();
        }
        activity.contactItems = list;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("CONTACTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Set even when the table is empty.
        editor.putBoolean("con", true);
        editor.apply();
        // Adapter and view changes must happen on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.toolbar.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.dbContactsAdapter = new ContactAdapter(activity, activity.contactItems);
                GetContactsActivity.setLightStatusBar(activity, activity.contactsList);
                activity.contactsList.setAdapter(activity.dbContactsAdapter);
            }
        });
    }
}
