package app.reply.adapters;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Shows a yes/no confirmation before deleting the contact at the position captured at bind.
 * ContactDeleteDialogListener performs the delete.
 */
public final class ContactDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final ContactListAdapter adapter;

    public ContactDeleteClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // With no contacts left, only the empty placeholder is shown and no dialog opens.
        if (this.adapter.contacts.isEmpty()) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        } else {
            a.b.c.g.a_2 builder = new a.b.c.g.a_2(this.adapter.context);
            AlertController.b_2 params = builder.a_5;
            params.f = "Are you sure, You wanted to delete number ?";
            ContactDeleteDialogListener confirmListener = new ContactDeleteDialogListener(this.adapter, this.position);
            params.g = "Yes";
            params.h = confirmListener;
            ContactDialogCancelListener cancelListener = new ContactDialogCancelListener(this.adapter);
            params.i = "No";
            params.j = cancelListener;
            builder.a().show();
        }
    }
}
