/*
 * Shows the contacts of one group in a vertical list, with a participant count and a label for an
 * empty list. The group is picked by the long "id" extra. loadContacts opens the Room database
 * "contactsDB", reads that group's contacts, closes the database and installs a fresh
 * ContactListAdapter. Both onCreate and onResume call it, so the list is read again whenever the
 * screen comes back, for example after addContactBtnTapped has opened GetContactsActivity. The
 * contacts and adapter fields are replaced on each load and read by the caller right after.
 */
package com.wellenix.united.offline.reply.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.reply.adapters.ContactListAdapter;
import app.reply.db.ContactEntity;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import java.util.List;

public class GroupContactsActivity extends AppCompatActivity {

    public ContactsDB contactsDB;
    public List<ContactEntity> contacts;
    public long groupId;
    public RecyclerView contactsList;
    public TextView participantsText, emptyText;
    public ContactListAdapter adapter;
    /**
     * Runs the back action and then also calls finish().
     */
    public void backPressedTapped(View view) {
        onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_contacts2);

        participantsText = findViewById(R.id.participants);
        emptyText = findViewById(R.id.empty_lst);
        // Sets light mode as the app-wide default before the window is styled.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // On API 30 and up the status bar is hidden through the insets controller; older versions
        // use the FLAG_FULLSCREEN window flag instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R)
        {
            final WindowInsetsController insetsController = getWindow().getInsetsController();

            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }
        else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if(getActionBar() != null){
            getActionBar().hide();
        }
        contactsList = findViewById(R.id.list_contact);
        // With no "id" extra the group id falls back to 0, and the query below uses 0.
        groupId = getIntent().getLongExtra("id", 0);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        contactsList.setLayoutManager(layoutManager);
        // Must run after the layout manager is set and before contacts is read below, because this
        // call is what fills contacts.
        loadContacts();
        if(contacts.isEmpty())
        {
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE hides the label but keeps its space in the layout.
            emptyText.setVisibility(View.INVISIBLE);
        }
    }

    public void addContactBtnTapped(View view) {
        Intent groupIntent = new Intent(this, GetContactsActivity.class);
        // GetContactsActivity gets this group's id under "group_id", a different key from the "id"
        // read in onCreate, plus "group_update" set to true.
        groupIntent.putExtra("group_id", groupId);
        groupIntent.putExtra("group_update", true);
        startActivity(groupIntent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the database so changes made while away show up; on first start this is a
        // second load right after the one in onCreate.
        loadContacts();
        // The count comes from the adapter, so 3 contacts gives "3 Participants".
        participantsText.setText(""+adapter.getItemCount()+" Participants");
        if(contacts.isEmpty())
        {
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyText.setVisibility(View.INVISIBLE);
        }
    }

    public void loadContacts()
    {
        // A new builder and database object are made on each call; allowMainThreadQueries lets the
        // query below run synchronously on the UI thread.
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(this, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        contactsDB = builder.build();



        contacts =contactsDB.getGroupDao().getContactsByGroup(groupId);
        // The list is fully returned before the database is closed, so only the returned entities
        // reach the adapter.
        contactsDB.close();
        // The adapter gets both labels along with the list.
        adapter = new ContactListAdapter(GroupContactsActivity.this, contacts, participantsText, emptyText);

        contactsList.setAdapter(adapter);
        participantsText.setText(""+adapter.getItemCount()+" Participants");
    }

}
