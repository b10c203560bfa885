/*
 * Hides the activity's add button on click, using INVISIBLE so it keeps its layout space;
 * ShowViewListener reverses it.
 */
package app.contacts.listeners;

import android.view.View;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

public final class HideViewListener implements View.OnClickListener {

    public final ContactsActivity activity;

    public HideViewListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addButton.setVisibility(View.INVISIBLE);
    }
}
