/*
 * Handles the first permission dialog. Declining shows a follow-up denied dialog wired to
 * PermissionDeniedListener, while any other button goes straight to requestNotificationAccess.
 */
package app.mainscreen.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import app.reply.notify.PermissionDialog;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.fragment.MainFragment;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public PermissionDialogListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Declining does not end the flow; the user gets one more chance from the denied dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            PermissionDialog permissionDialog = new PermissionDialog(fragment.activity);

            Bundle dialogData = new Bundle();
            dialogData.putString("permission_dialog_denied_title", fragment.getString(R.string.permission_dialog_denied_title));
            dialogData.putString("permission_dialog_denied_msg", fragment.getString(R.string.permission_dialog_denied_msg));
            // Flag marking this bundle as the denied variant, alongside its own title and message
            // keys.
            dialogData.putBoolean("permission_dialog_denied", true);

            permissionDialog.showDialog(dialogData, new PermissionDeniedListener(fragment));
        } else {
            fragment.requestNotificationAccess();
        }
    }
}
