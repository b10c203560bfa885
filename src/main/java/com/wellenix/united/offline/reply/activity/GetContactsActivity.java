/*
 * Lets the user pick contacts for the group whose id arrives in the intent and saves them.
 * onCreate wires the search box and the save button, then starts a background thread with
 * LoadContactsDbTask when the "contact" flag in the CONTACTS prefs is set, or with
 * LoadContactsTask otherwise. Whichever adapter field is set decides what search filters and what
 * save reads, and phoneContactsAdapter takes precedence over dbContactsAdapter. Saving inserts a
 * contact row plus a group link for each selected entry, then closes the screen.
 */
package com.wellenix.united.offline.reply.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.autoreply.data.PhoneContact;
import app.contacts.listeners.LoadContactsDbTask;
import app.contacts.listeners.LoadContactsTask;
import app.reply.adapters.ContactAdapter;
import app.reply.adapters.PhoneContactAdapter;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactEntity;
import app.reply.db.ContactItem;
import app.reply.db.GroupContactLink;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import java.util.ArrayList;

/**
 * The contact picker for the group in the "group_id" extra. The phone book is read the first
 * time; later visits read the contacts cached in AllContacts until AlarmScheduler drops them.
 */
public class GetContactsActivity extends AppCompatActivity {
    public ContactsDB database;
    public ArrayList<ContactItem> contactItems;
    public ArrayList<PhoneContact> phoneContacts;
    public View toolbar;
    public ProgressBar progressBar;
    public RecyclerView contactsList;
    public ContactAdapter dbContactsAdapter;
    public PhoneContactAdapter phoneContactsAdapter;
    public AlarmManager alarmManager;
    public long groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_contacts);
        // 0 is used when the extra is missing, and saved links then carry group id 0.
        groupId = getIntent().getLongExtra("group_id", 0);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
        contactsList = findViewById(R.id.contacts_list);
        contactsList.setLayoutManager(new LinearLayoutManager(this));
        EditText searchInput = findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged acts; TextWatcher requires the other two callbacks.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Until an adapter has been set, typing filters nothing.
                Filterable shown = phoneContactsAdapter != null ? phoneContactsAdapter : dbContactsAdapter;
                if (shown != null) {
                    // Filter runs the matching off the UI thread and publishes the result on it.
                    shown.getFilter().filter(text);
                }
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSelected();
            }
        });
        // The flag defaults to false, so without it the phone-book loader is used.
        boolean cached = getSharedPreferences("CONTACTS", MODE_PRIVATE).getBoolean("contact", false);
        // Loading runs on its own thread so the UI thread stays free; the task is handed this
        // activity.
        new Thread(cached ? new LoadContactsDbTask(this) : new LoadContactsTask(this)).start();
    }

    public void openDatabase() {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(this, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        database = builder.build();
    }

    /**
     * Adds each selected contact, searched for or not, to the group, then closes.
     */
    public void saveSelected() {
        // A fresh database object is built for each save.
        openDatabase();
        ContactDaoImpl dao = (ContactDaoImpl) database.contactDao();
        if (phoneContactsAdapter != null) {
            // Reads the adapter's full snapshot instead of replies, which holds only the rows of
            // the current search.
            for (PhoneContact contact : phoneContactsAdapter.filteredReplies) {
                if (contact.selected) {
                    addToGroup(dao, contact.name, contact.phoneNumber);
                }
            }
        } else if (dbContactsAdapter != null) {
            for (ContactItem contact : dbContactsAdapter.filteredContacts) {
                if (contact.selected) {
                    addToGroup(dao, contact.userName, contact.phoneNumber);
                }
            }
        }
        // The screen closes after the inserts; with neither adapter set, nothing is saved but it
        // still closes.
        finish();
    }

    public void addToGroup(ContactDaoImpl dao, String name, String phoneNumber) {
        // The id returned for the new contact row becomes the contact id in the group link.
        long contactId = dao.insertContact(new ContactEntity(name, phoneNumber));
        dao.insertMaintain(new GroupContactLink(contactId, groupId));
    }

    /**
     * Dark status-bar icons for a light screen.
     */
    public static void setLightStatusBar(Activity activity, View view) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ORing the flag in keeps the view's existing system UI flags.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }
}
