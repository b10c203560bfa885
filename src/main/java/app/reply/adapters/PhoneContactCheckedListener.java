/*
 * Writes a checkbox change into the bound PhoneContact's selected flag and sets the box to that
 * same state; since the box already holds it, that call changes nothing and does not trigger the
 * listener again.
 */
package app.reply.adapters;

import android.widget.CompoundButton;

import app.autoreply.data.PhoneContact;

public class PhoneContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneContact reply;
    public final PhoneContactAdapter.PhoneContactHolder holder;

    public PhoneContactCheckedListener(final PhoneContactAdapter adapter, final PhoneContact reply, final PhoneContactAdapter.PhoneContactHolder holder) {
        this.reply = reply;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            reply.selected = b;
            holder.checkBox.setChecked(true);
        } else {
            reply.selected = b;
            holder.checkBox.setChecked(false);
        }
    }
}
