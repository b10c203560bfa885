/*
 * Handles the No button of the group delete dialog by cancelling the dialog, so the group is kept.
 */
package app.reply.adapters;

import android.content.DialogInterface;

public class GroupDialogCancelListener  implements DialogInterface.OnClickListener {

    public GroupDialogCancelListener(GroupAdapter adapter){
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
