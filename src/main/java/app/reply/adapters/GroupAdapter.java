/*
 * Lists auto-reply groups as cards showing each group's name, start and end time and an on/off
 * switch. Each bind hands the row's position to three listeners: a tap opens the group's contacts,
 * a long press asks to delete the group, and the switch writes its new state to the database. The
 * listeners read groups, context and contactsDB straight from this adapter's public fields, so
 * those fields are shared state.
 */
package app.reply.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.autoreply.store.AppSelectionStore;
import app.reply.db.GroupInfo;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GroupInfo> groups;
    public ContactsDB contactsDB;

    public GroupAdapter(Context context, List<GroupInfo> groups) {
        this.context = context;
        this.groups = groups;
        // AppSelectionStore is set up once per adapter, before any row is bound.
        AppSelectionStore.init(context);
    }

    // Creates a row view holder.
    @Override
    public GroupAdapter.GroupViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_adapter_layout, parent, false);
        GroupAdapter.GroupViewHolder groupViewHolder = new GroupAdapter.GroupViewHolder(view);
        return groupViewHolder;
    }

    // Binds a group to a row.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupAdapter.GroupViewHolder groupHolder = (GroupAdapter.GroupViewHolder) holder;
        final GroupInfo info = groups.get(position);
        groupHolder.nameView.setText(info.groupName);
        // Example: a startTime of 09:00 shows as "Start Time :09:00", with no space after the
        // colon.
        groupHolder.startTimeView.setText(new StringBuilder().append("Start Time :")
                .append(info.startTime)
                .toString());
        groupHolder.endTimeView.setText(new StringBuilder().append("End Time :")
                .append(info.endTime)
                .toString());
        groupHolder.iconView.setImageResource(R.drawable.ic_baseline_group_add_24);
        // A recycled row's old listener would write this group's state onto its previous group.
        groupHolder.enabledSwitch.setOnCheckedChangeListener(null);
        // The switch takes groupKeyEnabled from the in-memory GroupInfo. This happens before the
        // new listener is attached, so binding a row never writes to the database.
        groupHolder.enabledSwitch.setChecked(groups.get(position).groupKeyEnabled);
        groupHolder.enabledSwitch.setOnCheckedChangeListener((new GroupSwitchCheckedListener(this, position)));
        // Positions are captured at each bind. After a group is deleted, notifyDataSetChanged
        // rebinds every card, so the listeners' positions stay current.
        groupHolder.cardView.setOnClickListener(new GroupClickListener(this, position));
        groupHolder.cardView.setOnLongClickListener(new GroupLongClickListener(this,position));
    }

    // Number of rows.
    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends  RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView startTimeView;
        public TextView endTimeView;
        public ImageView iconView;
        public CardView cardView;
        public SwitchMaterial enabledSwitch;

        public GroupViewHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.group_name_l);
            iconView = rootView.findViewById(R.id.group_icon);
            cardView = rootView.findViewById(R.id.clicked_item);
            enabledSwitch = rootView.findViewById(R.id.mainAutoReplySwitch);
            startTimeView = rootView.findViewById(R.id.start);
            endTimeView = rootView.findViewById(R.id.end);
        }


    }

}
