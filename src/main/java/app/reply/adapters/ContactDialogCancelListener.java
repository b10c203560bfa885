/*
 * Handles the No button of the contact delete dialog by cancelling the dialog, so nothing is
 * deleted.
 */
package app.reply.adapters;

import android.content.DialogInterface;

public class ContactDialogCancelListener implements DialogInterface.OnClickListener {

    public ContactDialogCancelListener(ContactListAdapter adapter){
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
