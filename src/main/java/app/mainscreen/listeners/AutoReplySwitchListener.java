/*
 * Reacts to the auto reply switch. Turning it on without notification listener access opens a
 * permission dialog handled by PermissionDialogListener. Any other change is saved and pushed to
 * the fragment.
 */
package app.mainscreen.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import app.reply.notify.PermissionDialog;

import com.wellenix.united.offline.reply.NotificationService;
import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.fragment.MainFragment;

public final class AutoReplySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragment fragment;

    public AutoReplySwitchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // In this branch nothing is saved and the fragment is not updated; the dialog's buttons
        // decide what happens next.
        if (isChecked && !fragment.isNotificationServiceEnabled(fragment.activity, NotificationService.class)) {
            PermissionDialog permissionDialog = new PermissionDialog(fragment.activity);

            Bundle dialogData = new Bundle();
            dialogData.putString("permission_dialog_title", fragment.getString(R.string.permission_dialog_title));
            dialogData.putString("permission_dialog_msg", fragment.getString(R.string.permission_dialog_msg));

            permissionDialog.showDialog(dialogData, new PermissionDialogListener(fragment));
        } else {
            // Reached when switching off, or when switching on while access is already granted;
            // the flag lives in the selectedApps store's preferences.
            SharedPreferences.Editor editor = fragment.selectedApps.prefs.edit();
            editor.putBoolean("pref_service_enabled", isChecked);
            editor.apply();

            fragment.setNotificationServiceEnabled(isChecked);
            fragment.autoReplySwitch.setText(isChecked ? R.string.mainAutoReplySwitchOnLabel : R.string.mainAutoReplySwitchOffLabel);
            // Runs last, after the saved flag and the label are in place.
            fragment.updateSwitchState();
        }
    }
}
