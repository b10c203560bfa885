/*
 * Copies a checkbox change into the bound ContactItem's selected flag and sets the box to that
 * same state; since the box already holds it, that call changes nothing and does not trigger the
 * listener again.
 */
package app.reply.adapters;

import android.widget.CompoundButton;

import app.reply.db.ContactItem;

public class ContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactItem contact;
    public final ContactAdapter.SelectableContactHolder holder;

    public ContactCheckedListener(final ContactAdapter adapter, final ContactItem contact, final ContactAdapter.SelectableContactHolder holder) {
        this.contact = contact;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            contact.selected = b;
            holder.selectCheckBox.setChecked(true);
        } else {
            contact.selected = b;
            holder.selectCheckBox.setChecked(false);
        }
    }
}
