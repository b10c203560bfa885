/*
 * Makes the activity's add button visible on click, undoing HideViewListener, which sets it to
 * INVISIBLE.
 */
package app.contacts.listeners;

import android.view.View;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

public final class ShowViewListener implements View.OnClickListener {

    public final ContactsActivity activity;

    public ShowViewListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addButton.setVisibility(View.VISIBLE);
    }
}
