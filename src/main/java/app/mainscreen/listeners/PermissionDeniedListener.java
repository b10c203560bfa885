/*
 * Handles the second, denied permission dialog: the negative button resyncs the switch through
 * updateSwitchState, and any other button asks for notification access again.
 */
package app.mainscreen.listeners;

import android.content.DialogInterface;

import com.wellenix.united.offline.reply.fragment.MainFragment;

public class PermissionDeniedListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;

    public PermissionDeniedListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than negative, including neutral, requests access.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            fragment.updateSwitchState();
        } else {
            fragment.requestNotificationAccess();
        }
    }
}
