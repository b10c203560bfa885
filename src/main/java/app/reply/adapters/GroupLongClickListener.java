package app.reply.adapters;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Asks for confirmation before deleting a group. GroupDeleteDialogListener performs the delete.
 */
public class GroupLongClickListener implements View.OnLongClickListener {
    public final GroupAdapter adapter;
    public final int position;

    public  GroupLongClickListener(GroupAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        a.b.c.g.a_2 builder = new a.b.c.g.a_2(adapter.context);
        AlertController.b_2 dialog = builder.a_5;
        dialog.f = "Are you sure, You wanted to delete group ?";
        dialog.g = "Yes";
        dialog.h = new GroupDeleteDialogListener(adapter, position);
        dialog.i = "No";
        dialog.j = new GroupDialogCancelListener(adapter);
        builder.a().show();
        // Consumed, so the tap that opens the group's contacts does not follow.
        return true;
    }
}
