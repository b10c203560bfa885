/*
 * Callback that, in its b override, opens the contact picker for the group the activity has just
 * created; its other two overrides do nothing.
 */
package app.contacts.listeners;

import android.content.Intent;

import b.b.b.b.a.c_2;
import b.b.b.b.a.l;

import com.wellenix.united.offline.reply.activity.ContactsActivity;
import com.wellenix.united.offline.reply.activity.GetContactsActivity;

public class OpenGroupCallback extends c_2 {

    public final ContactsActivity activity;

    public OpenGroupCallback(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(l error) {
    }

    @Override
    public void g() {
    }

    /**
     * Opens the contact picker for the group just created.
     */
    @Override
    public void b() {
        // The name and id are read from the activity, so they are the values
        // CreateGroupClickListener last stored; the flag extra is always true here.
        Intent intent = new Intent(activity, GetContactsActivity.class);
        intent.putExtra("group_name", activity.groupName);
        intent.putExtra("group_id", activity.groupId);
        intent.putExtra("flag", true);
        activity.startActivity(intent);
    }
}
