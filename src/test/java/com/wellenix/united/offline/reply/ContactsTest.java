/*
 * Tests of contact groups through the app's screens: the group list, group creation, the group's
 * members screen and the contact picker, all backed by a fake phone book. Each test either seeds
 * groups straight into the database or creates them through dialogs. It then navigates from the
 * home screen and checks both the views and the stored rows. The picker reads the phone book once
 * and then uses a cached copy, and a two-hourly alarm clears that cache. The query counter on the
 * fake provider shows which source was used.
 */
package com.wellenix.united.offline.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;

import app.contacts.listeners.GroupNameComparator;
import app.reply.db.ContactDaoImpl;
import app.reply.db.ContactEntity;
import app.reply.db.GroupContactLink;
import app.reply.db.GroupInfo;
import app.reply.adapters.GroupAdapter;

import com.wellenix.united.offline.reply.activity.ContactsActivity;
import com.wellenix.united.offline.reply.activity.GetContactsActivity;
import com.wellenix.united.offline.reply.activity.GroupContactsActivity;
import com.wellenix.united.offline.reply.activity.HomeActivity;
import com.wellenix.united.offline.reply.schedule.AlarmScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTest {

    @Before
    public void phoneBook() {
        // The fake rows are static, so they are reset on each run. Carl has no number, and the
        // picker tests expect him to be left out, giving two rows.
        PhoneBookProvider.rows.clear();
        PhoneBookProvider.rows.addAll(Arrays.asList(
                new String[]{"Ann", "555 0101"}, new String[]{"Bob", "555 0202"}, new String[]{"Carl", null}));
        // Counts how many times the app reads the phone book, which lets tests tell a fresh read
        // from the cache.
        PhoneBookProvider.contactQueries = 0;
        // Registers the fake provider under the contacts authority, so the app's contact queries
        // reach these rows.
        Robolectric.buildContentProvider(PhoneBookProvider.class).create(ContactsContract.AUTHORITY);
    }

    public ContactsActivity openGroups() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(text(home.getWindow().getDecorView(), "Contacts"));
        // The click only starts the groups screen; open builds it from the intent the home screen
        // sent.
        return open(started());
    }

    public Dialog createGroup(ContactsActivity groups, String name) {
        click(groups.addButton);
        // The add button shows the create dialog; getLatestDialog returns it so its fields can be
        // filled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.group_name_input)).setText(name);
        click(dialog.findViewById(R.id.create_btn));
        return dialog;
    }

    /** Home, Contacts, the first group's contacts. */
    public GroupContactsActivity openFirstGroup() throws Exception {
        click(openGroups().groupsList.rows.getChildAt(0));
        return open(started());
    }

    /** The picker as a user reaches it: the group's contacts screen, then Add contacts. */
    public GetContactsActivity openPicker() throws Exception {
        click(text(openFirstGroup().getWindow().getDecorView(), "Add contacts"));
        GetContactsActivity picker = open(started());
        // The picker fills its list off the main thread, so it is not ready until at least one row
        // shows.
        waitFor(() -> picker.contactsList.rows.getChildCount() > 0);
        return picker;
    }

    public long addGroup(String name, String... contacts) {
        ContactDaoImpl dao = (ContactDaoImpl) db().contactDao();
        // Writes through the insertion adapter to get the new group's row id back. The group
        // starts with its switch off.
        long groupId = dao.__insertionAdapterOfGroupInfo.insertAndReturnId(new GroupInfo(name, false));
        for (String contact : contacts) {
            // Each contact gets the number "555", and its returned id links it to the group.
            dao.insertMaintain(new GroupContactLink(dao.insertContact(new ContactEntity(contact, "555")), groupId));
        }
        return groupId;
    }

    @Test
    public void createGroupOpensThePicker() throws Exception {
        ContactsActivity groups = openGroups();
        Dialog dialog = createGroup(groups, "");
        // An empty name sets an error on the input and keeps the dialog open.
        assertEquals("Please add group name", groups.groupNameInput.getError().toString());
        assertTrue(dialog.isShowing());

        // Permission is granted before the second create, so the picker starts at once instead of
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ((CheckBox) dialog.findViewById(R.id.group_enabled_check)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.group_name_input)).setText("Family");
        click(dialog.findViewById(R.id.create_btn));
        assertFalse(dialog.isShowing());
        GroupInfo family = ((ContactDaoImpl) db().contactDao()).getGroups().get(0);
        assertTrue(family.groupKeyEnabled);
        Intent picker = started();
        assertEquals(GetContactsActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives the new group's id in "group_id"; 0 would mean the extra is missing.
        assertEquals(family.groupId, picker.getLongExtra("group_id", 0));
    }

    @Test
    public void createGroupAsksForContactsPermission() throws Exception {
        ContactsActivity groups = openGroups();
        createGroup(groups, "Work");
        // Without READ_CONTACTS the screen requests it with code 1, which Robolectric records as a
        // started intent with the permission-request action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().getAction());
        assertEquals(1, shadowOf(groups).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Result 0 is PERMISSION_GRANTED, and with it the screen starts the picker for the group
        // it just made.
        groups.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        assertEquals(groups.groupId, started().getLongExtra("group_id", 0));
    }

    @Test
    public void pickedContactsJoinTheGroup() throws Exception {
        long groupId = addGroup("Family");
        GetContactsActivity picker = openPicker();
        assertEquals(groupId, picker.groupId);
        assertEquals(2, picker.contactsList.rows.getChildCount());
        assertNotNull(text(picker.contactsList, "555 0202"));

        EditText search = picker.findViewById(R.id.search_input);
        // "an" keeps only Ann, although "Ann" holds "An" and not "an", so the filter ignores case.
        search.setText("an");
        waitFor(() -> picker.contactsList.rows.getChildCount() == 1);
        assertNotNull(text(picker.contactsList, "Ann"));
        search.setText("");
        waitFor(() -> picker.contactsList.rows.getChildCount() == 2);

        for (int i = 0; i < 2; i++) {
            click(picker.contactsList.rows.getChildAt(i).findViewById(R.id.select_contact));
        }
        click(picker.findViewById(R.id.save_btn));
        assertTrue(picker.isFinishing());
        // Selecting both rows and saving links two contacts, which the group screen shows as "2
        // Participants".
        assertEquals("2 Participants", openFirstGroup().participantsText.getText().toString());

        // With the phone book emptied, the second picker still shows two rows from its database
        // adapter, and the query count stays at 1, so it read the cache and not the phone book.
        PhoneBookProvider.rows.clear();
        GetContactsActivity again = openPicker();
        assertNotNull(again.dbContactsAdapter);
        assertEquals(2, again.contactsList.rows.getChildCount());
        assertEquals(1, PhoneBookProvider.contactQueries);
    }

    @Test
    public void groupsListSwitchOpenAndDelete() throws Exception {
        long family = addGroup("Family");
        addGroup("FAMILY");
        long work = addGroup("Work");
        ContactsActivity groups = openGroups();
        // Three groups are stored but the list shows two rows, Family and Work, leaving out
        // FAMILY, which differs from Family only in case.
        assertEquals(2, groups.groupsList.rows.getChildCount());

        click(groups.groupsList.rows.getChildAt(1).findViewById(R.id.mainAutoReplySwitch));
        // Row 1 is Work: its switch turns on the third stored group, which is Work.
        assertTrue(((ContactDaoImpl) db().contactDao()).getGroups().get(2).groupKeyEnabled);
        GroupAdapter adapter = (GroupAdapter) groups.groupsList.adapter;
        // The adapter's database handle is closed once the switch write is done.
        assertFalse(adapter.contactsDB.database.isOpen());
        // a scrolled list binds Work's row to Family: Work's switch state stays Work's
        adapter.onBindViewHolder(groups.groupsList.holders.get(1), 0);
        assertTrue(((ContactDaoImpl) db().contactDao()).getGroups().get(2).groupKeyEnabled);
        // The comparator puts Family before Work and reverses the result when the arguments are
        // swapped.
        GroupNameComparator byName = new GroupNameComparator(groups);
        assertTrue(byName.compare(adapter.groups.get(0), adapter.groups.get(1)) < 0);
        assertTrue(byName.compare(adapter.groups.get(1), adapter.groups.get(0)) > 0);

        click(groups.groupsList.rows.getChildAt(0));
        // Tapping a row opens its members screen with the group id in the "id" extra.
        assertEquals(family, started().getLongExtra("id", 0));

        // A long click asks for confirmation, and the positive button deletes; idle lets the
        // removal reach the list.
        assertTrue(groups.groupsList.rows.getChildAt(0).performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, groups.groupsList.rows.getChildCount());
        assertEquals("Work", ((GroupAdapter) groups.groupsList.adapter).groups.get(0).groupName);
        // FAMILY and Work remain stored, while the list shows only Work.
        assertEquals(2, ((ContactDaoImpl) db().contactDao()).getGroups().size());
        assertEquals(work, ((GroupAdapter) groups.groupsList.adapter).groups.get(0).groupId);
    }

    @Test
    public void groupContactsDeleteAndAdd() throws Exception {
        long groupId = addGroup("Family", "Ann", "Bob");
        GroupContactsActivity members = openFirstGroup();
        assertEquals("2 Participants", members.participantsText.getText().toString());

        // The icon on a member row asks before removing. After confirming, Ann is gone, Bob is
        // left and the count reads "1 Participants".
        click(members.contactsList.rows.getChildAt(0).findViewById(R.id.group_icon));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1 Participants", members.participantsText.getText().toString());
        assertEquals("Bob", ((ContactDaoImpl) db().contactDao()).getContactsByGroup(groupId).get(0).userName);

        click(text(members.getWindow().getDecorView(), "Add contacts"));
        Intent picker = started();
        assertEquals(GetContactsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(groupId, picker.getLongExtra("group_id", 0));
    }

    @Test
    public void alarmDropsTheCachedContacts() throws Exception {
        addGroup("Family");
        openPicker();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 7200000 ms is two hours, and the alarm's saved intent targets AlarmScheduler.
        assertEquals(7200000L, alarm.getIntervalMs());
        assertEquals(AlarmScheduler.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sending the pending intent delivers the broadcast, and idle runs AlarmScheduler, which
        // empties the contacts table and removes the "contact" preference.
        alarm.operation.send();
        idle();
        assertFalse(db().database.rawQuery("select * from AllContacts", null).moveToFirst());
        assertFalse(app.getSharedPreferences("CONTACTS", 0).contains("contact"));
        GetContactsActivity next = openPicker();
        assertNotNull(next.phoneContactsAdapter);
        // The count reaching 2 shows that the next picker read the phone book again and used its
        // phone-contacts adapter.
        assertEquals(2, PhoneBookProvider.contactQueries);
    }
}
