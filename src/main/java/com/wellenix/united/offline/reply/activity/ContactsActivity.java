/*
 * Lists the stored contact groups and lets the user create new ones. onCreate wires the add button
 * to showCreateGroupDialog and prepares interstitialAd. onResume opens the Room database and
 * rebuilds the list each time the screen returns, so groups created meanwhile appear. The dialog's
 * listener classes are given this activity, and onReadContactsGranted continues once the
 * permission result for request code 1 is a grant.
 */
package com.wellenix.united.offline.reply.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.contacts.listeners.GroupNameComparator;
import app.contacts.listeners.CreateGroupClickListener;
import app.contacts.listeners.DismissDialogListener;
import app.contacts.listeners.HideViewListener;
import app.contacts.listeners.NoOpClickListener;
import app.contacts.listeners.OpenGroupCallback;
import app.contacts.listeners.SelectedChangeListener;
import app.contacts.listeners.ShowViewListener;
import app.reply.adapters.GroupAdapter;
import app.reply.db.ContactDaoImpl;
import app.reply.db.GroupInfo;

import b.b.b.b.a.e;
import b.b.b.b.a.k;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact groups. The add button opens the create-group dialog; a new group then opens the
 * contact picker once READ_CONTACTS is granted.
 */
public class ContactsActivity extends AppCompatActivity {
    public String groupName;
    public EditText groupNameInput;
    public boolean groupEnabled;
    public long groupId;
    public ContactsDB database;
    public View addButton;
    public RecyclerView groupsList;
    /**
     * Static, so each onCreate replaces the object every instance of this screen uses.
     */
    public static k interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        addButton = findViewById(R.id.add_group_btn);
        groupsList = findViewById(R.id.groups_list);
        // Without a layout manager the RecyclerView lays out no rows.
        groupsList.setLayoutManager(new LinearLayoutManager(this));
        // A tap on the screen brings back the add button that typing a group name hid.
        findViewById(R.id.contacts_root).setOnClickListener(new ShowViewListener(this));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCreateGroupDialog();
            }
        });
        e adRequest = new e.a_2().a();
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstial));
        interstitialAd.b(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new database object is built on every resume and replaces the one in the database
        // field.
        openDatabase();
        // Each name is listed once.
        GroupNameComparator comparator = new GroupNameComparator(this);
        List<GroupInfo> groups = new ArrayList<>();
        for (GroupInfo group : ((ContactDaoImpl) database.contactDao()).getGroups()) {
            // The inner loop checks the group against each name kept so far, and the first
            // occurrence in getGroups order wins. E.g. "Work", "family", "WORK" lists Work and
            // family.
            boolean listed = false;
            for (GroupInfo shown : groups) {
                listed |= comparator.compare(group, shown) == 0;
            }
            if (!listed) {
                groups.add(group);
            }
        }
        // A new adapter is set on each resume so the rebuilt list is shown.
        groupsList.setAdapter(new GroupAdapter(this, groups));
    }

    public void openDatabase() {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(this, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        database = builder.build();
    }

    public void showCreateGroupDialog() {
        Dialog dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView; requesting it afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_group);
        // Reset on each opening so the enabled choice of an earlier dialog does not carry over.
        groupEnabled = false;
        groupNameInput = dialog.findViewById(R.id.group_name_input);
        groupNameInput.setOnClickListener(new HideViewListener(this));
        CheckBox enabledCheck = dialog.findViewById(R.id.group_enabled_check);
        enabledCheck.setOnCheckedChangeListener(new SelectedChangeListener(this));
        dialog.findViewById(R.id.dialog_root).setOnClickListener(NoOpClickListener.instance);
        dialog.findViewById(R.id.create_btn).setOnClickListener(new CreateGroupClickListener(this, dialog));
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first result goes on. A denial, or the empty result
        // array of a cancelled request, does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onReadContactsGranted();
        }
    }

    /**
     * Shows the interstitial when one is loaded, else opens the contact picker for the new group
     * at once; after the ad, OpenGroupCallback opens it.
     */
    public void onReadContactsGranted() {
        OpenGroupCallback openGroup = new OpenGroupCallback(this);
        if (interstitialAd.a()) {
            interstitialAd.f();
        } else {
            openGroup.b();
        }
        interstitialAd.c(openGroup);
    }
}
