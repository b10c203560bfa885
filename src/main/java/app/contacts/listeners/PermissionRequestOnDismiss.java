/*
 * Dismiss listener for the contacts explanation dialog. However the dialog closes, it asks the
 * system for contact-read permission with request code 1, the same code the direct request path
 * uses.
 */
package app.contacts.listeners;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

public class PermissionRequestOnDismiss implements DialogInterface.OnDismissListener {

    public final ContactsActivity activity;

    public PermissionRequestOnDismiss(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onDismiss(DialogInterface dialog) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }
}
