/*
 * Copies a toggle's checked state into the activity's groupEnabled field, which
 * CreateGroupClickListener reads when it builds the new group's row.
 */
package app.contacts.listeners;

import android.widget.CompoundButton;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

public class SelectedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ContactsActivity activity;

    public SelectedChangeListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.groupEnabled = isChecked;
    }
}
