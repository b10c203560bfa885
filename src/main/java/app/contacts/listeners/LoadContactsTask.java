/*
 * Background job that copies the device contacts that have a phone number into PhoneContact
 * objects, saves each one to the local database, and shows them in the activity's list. When the
 * contacts query returns rows, it also schedules a repeating broadcast to AlarmScheduler and sets
 * the "contact" preference flag. With zero rows those steps are skipped and an empty list is
 * shown. The activity's phoneContacts list is replaced at the start and read by the UI runnable at
 * the end.
 */
package app.contacts.listeners;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import app.reply.adapters.PhoneContactAdapter;
import app.reply.db.ContactDao;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactItem;
import app.autoreply.data.PhoneContact;

import com.wellenix.united.offline.reply.activity.GetContactsActivity;
import com.wellenix.united.offline.reply.schedule.AlarmScheduler;

import java.util.ArrayList;

public class LoadContactsTask implements Runnable {

    public final GetContactsActivity activity;

    public LoadContactsTask(GetContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.phoneContacts = new ArrayList<>();
        Cursor cursor = activity.getContentResolver()
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // has_phone_number is read as a string and parsed, and only contacts with a
                // positive value are kept.
                if (Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number"))) > 0) {
                    PhoneContact phoneContact = new PhoneContact();
                    String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    // The contact id is placed in phoneNumber as a fallback and stays there if the
                    // phone query below returns no row.
                    phoneContact.phoneNumber = contactId;
                    phoneContact.name = displayName;
                    phoneContact.selected = false;
                    // First phone number of the contact replaces its id
                    Cursor phoneCursor = activity.getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?",
                                    new String[]{contactId}, null);
                    // Only the first phone row is used, so a contact with several numbers
                    // contributes one entry; data1 holds the number for phone rows.
                    if (phoneCursor.moveToNext()) {
                        phoneContact.phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
                    }
                    phoneCursor.close();
                    activity.phoneContacts.add(phoneContact);
                }
            }
            activity.openDatabase();
            // Each contact is inserted one at a time as an unselected ContactItem.
            for (PhoneContact phoneContact : activity.phoneContacts) {
                ContactDao dao = activity.database.contactDao();
                ContactItem item = new ContactItem(phoneContact.name, phoneContact.phoneNumber, false);
                ((ContactDaoImpl) dao).insertAllContact(item);
            }
            // Repeating broadcast every two hours
            activity.alarmManager = (AlarmManager) activity.getSystemService("alarm");
            // Request code 101 appears both as the extra and as the PendingIntent code; a later
            // getBroadcast with the same code and an equal intent matches this one.
            Intent intent = new Intent(activity, AlarmScheduler.class);
            intent.putExtra("request", 101);
            PendingIntent broadcast = PendingIntent.getBroadcast(activity, 101, intent, 0);
            // Type 0 is RTC_WAKEUP, and the first trigger is now; 7200000 ms is 2 h. Inexact
            // repeating lets the system shift each delivery.
            activity.alarmManager.setInexactRepeating(0, System.currentTimeMillis(), 7200000L, broadcast);
            // Mode 0 is MODE_PRIVATE, the same file as the "CONTACTS" preferences used elsewhere.
            SharedPreferences.Editor editor = activity.getSharedPreferences("CONTACTS", 0).edit();
            editor.putBoolean("contact", true);
            editor.apply();
        }
        // The outer cursor is closed after the branch, whether rows were found or not.
        cursor.close();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.toolbar.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.phoneContactsAdapter = new PhoneContactAdapter(activity, activity.phoneContacts);
                GetContactsActivity.setLightStatusBar(activity, activity.contactsList);
                activity.contactsList.setAdapter(activity.phoneContactsAdapter);
            }
        });
    }
}
