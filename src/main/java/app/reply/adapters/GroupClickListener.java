/*
 * Opens GroupContactsActivity for the tapped group, passing its groupId as a long extra under the
 * key "id", using the position captured at the last bind.
 */
package app.reply.adapters;

import android.content.Intent;
import android.view.View;

import com.wellenix.united.offline.reply.activity.GroupContactsActivity;

public class GroupClickListener implements View.OnClickListener {
    public final GroupAdapter adapter;
    public final int position;

    public GroupClickListener(GroupAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long id = adapter.groups.get(position).groupId;
        Intent contactsIntent = new Intent(adapter.context, GroupContactsActivity.class);
        contactsIntent.putExtra("id", id);
        adapter.context.startActivity(contactsIntent);
    }
}
