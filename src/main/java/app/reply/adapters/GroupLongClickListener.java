/*
 * On a long press of a group card, shows a Yes/No dialog asking whether to delete that group. Yes
 * runs GroupDeleteDialogListener for the captured position, and No runs GroupDialogCancelListener.
 */
package app.reply.adapters;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class GroupLongClickListener implements View.OnLongClickListener {
    public final GroupAdapter adapter;
    public final int position;

    public  GroupLongClickListener(GroupAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        // The builder's parameter object is filled directly, and create() reads these fields to
        // build the dialog.
        AlertController.AlertParams dialog = builder.P;
        dialog.mMessage = "Are you sure, You wanted to delete group ?";
        dialog.mPositiveButtonText = "Yes";
        dialog.mPositiveButtonListener = new GroupDeleteDialogListener(adapter, position);
        dialog.mNegativeButtonText = "No";
        dialog.mNegativeButtonListener = new GroupDialogCancelListener(adapter);
        builder.create().show();
        // Consumed, so the tap that opens the group's contacts does not follow.
        return true;
    }
}
