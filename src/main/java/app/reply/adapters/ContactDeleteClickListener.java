/*
 * Handles a tap on a contact row's delete icon. When the adapter's list is empty it shows the
 * empty-state view; otherwise it asks for confirmation in a Yes/No dialog. Yes goes to
 * ContactDeleteDialogListener with this row's position, and No goes to
 * ContactDialogCancelListener.
 */
package app.reply.adapters;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public final class ContactDeleteClickListener implements View.OnClickListener {
    public final int position;
    public final ContactListAdapter adapter;

    public ContactDeleteClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.contacts.isEmpty()) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
            // The builder's parameter object is filled directly, and create() builds the dialog
            // from these fields.
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Are you sure, You wanted to delete number ?";
            ContactDeleteDialogListener confirmListener = new ContactDeleteDialogListener(this.adapter, this.position);
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = confirmListener;
            ContactDialogCancelListener cancelListener = new ContactDialogCancelListener(this.adapter);
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = cancelListener;
            builder.create().show();
        }
    }
}
