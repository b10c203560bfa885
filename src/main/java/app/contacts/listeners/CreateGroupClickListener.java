/*
 * Handles the confirm button of a create-group dialog. It reads the typed name, rejects an empty
 * one, inserts a group row, and then makes sure contact-read permission is held before moving on.
 * It shares state with other listeners through fields on the activity: it reads the enabled flag
 * set by SelectedChangeListener and writes the name and new group id for later steps to read. If
 * permission is already granted, or the platform has no runtime permissions, it calls the
 * activity's granted handler directly. Otherwise it asks, first showing an explanation dialog when
 * the system advises one.
 */
package app.contacts.listeners;

import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.reply.db.ContactDaoImpl;
import app.reply.db.GroupInfo;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

public class CreateGroupClickListener implements View.OnClickListener {

    public final ContactsActivity activity;
    public final Dialog dialog;

    public CreateGroupClickListener(ContactsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The name is stored on the activity before validation, so an empty string is also kept
        // there when the error is shown.
        activity.groupName = activity.groupNameInput.getText().toString();
        // Empty input only sets an inline error and leaves the dialog open; a name made only of
        // spaces passes this check.
        if (activity.groupName.isEmpty()) {
            activity.groupNameInput.setError("Please add group name");
        } else {
            String groupName = activity.groupName;
            boolean groupEnabled = activity.groupEnabled;
            activity.openDatabase();
            GroupInfo groupInfo = new GroupInfo(groupName, groupEnabled);
            // The cast to the implementation gives direct access to its database and insertion
            // adapter for the manual transaction below.
            ContactDaoImpl dao = (ContactDaoImpl) activity.database.contactDao();
            // Insert the new group inside a transaction and keep its row id
            dao.__db.assertNotSuspendingTransaction();
            dao.__db.beginTransaction();
            long groupId;
            try {
                groupId = dao.__insertionAdapterOfGroupInfo.insertAndReturnId(groupInfo);
                dao.__db.setTransactionSuccessful();
            } finally {
                // The transaction commits only if setTransactionSuccessful was reached; if the
                // insert throws, it rolls back and the exception propagates, so groupId is never
                // assigned.
                dao.__db.endTransaction();
            }
            // This row id is read back from the activity later, for example by OpenGroupCallback
            // as the "group_id" extra.
            activity.groupId = groupId;
            activity.openDatabase();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 23) {
                // checkPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so
                // any other value means it is not yet granted.
                if (activity.checkPermission("android.permission.READ_CONTACTS", android.os.Process.myPid(),
                        android.os.Process.myUid()) != 0) {
                    // Explain first when the user already refused the permission
                    if (sdkInt >= 23 ? activity.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS") : false) {
                        // The explanation dialog sets no positive action; its dismiss listener
                        // makes the permission request, so closing it in any way leads to the
                        // system prompt.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertController.AlertParams params = builder.P;
                        params.mTitle = "Read contacts access needed";
                        params.mPositiveButtonText = params.mContext.getText(android.R.string.ok);
                        AlertController.AlertParams builderParams = builder.P;
                        builderParams.mPositiveButtonListener = null;
                        builderParams.mMessage = "Please enable access to contacts.";
                        builderParams.mOnDismissListener = new PermissionRequestOnDismiss(activity);
                        builder.create().show();
                    } else {
                        String[] permissions = {"android.permission.READ_CONTACTS"};
                        if (sdkInt >= 23) {
                            // Request code 1 matches the one PermissionRequestOnDismiss uses, so
                            // both request paths report to the same result handler.
                            activity.validateRequestPermissionsRequestCode(1);
                            activity.requestPermissions(permissions, 1);
                        } else {
                            new Handler(Looper.getMainLooper()).post(new a.h.b.a_2(permissions, activity, 1));
                        }
                    }
                } else {
                    activity.onReadContactsGranted();
                }
            } else {
                activity.onReadContactsGranted();
            }
            // The dialog closes right after the request is started; the permission result arrives
            // later, through the activity.
            dialog.dismiss();
        }
    }
}
