/*
 * Background job that reads every stored contact row into ContactItem objects and saves the list
 * on the activity. It then records a preference flag and switches to the UI thread to attach the
 * list to the view. The database read runs on the calling thread, while every view change happens
 * inside the runnable posted to the main thread.
 */
package app.contacts.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.reply.adapters.ContactAdapter;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactItem;

import com.wellenix.united.offline.reply.activity.GetContactsActivity;

import java.util.ArrayList;

public class LoadContactsDbTask implements Runnable {

    public final GetContactsActivity activity;

    public LoadContactsDbTask(GetContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openDatabase();
        ContactDaoImpl dao = (ContactDaoImpl) activity.database.contactDao();
        // The query has zero bind arguments; it is released in the finally block so the pooled
        // query object is returned even if reading fails.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select *from AllContacts", 0);
        dao.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<ContactItem> list;
        try {
            // Each column lookup throws if the table lacks that column, so a schema mismatch fails
            // before any row is read.
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
            int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            // The list is presized to the row count; an empty table yields an empty list, not
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userName = cursor.getString(userNameIndex);
                String phoneNumber = cursor.getString(phoneNumberIndex);
                // The flag is stored as an integer, and any nonzero value counts as selected.
                boolean selected = cursor.getInt(isSelectedIndex) != 0;
                ContactItem item = new ContactItem(userName, phoneNumber, selected);
                // The id is set after construction because the constructor takes only the name,
                // number and flag.
                item.contactId = cursor.getInt(contactIdIndex);
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // The UI runnable below reads this field, so it must be assigned before the runnable is
        // posted.
        activity.contactItems = list;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("CONTACTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The "con" flag in the CONTACTS preferences records that stored contacts were loaded;
        // apply writes it asynchronously.
        editor.putBoolean("con", true);
        editor.apply();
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
