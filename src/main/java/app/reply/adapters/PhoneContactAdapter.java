/*
 * Shows phone contacts as rows with a name, a number and a checkbox whose state lives in each
 * PhoneContact's selected flag. Binding first detaches the checkbox listeners, then sets the box
 * from selected, then attaches a PhoneContactCheckedListener for that contact, so a recycled row
 * never writes onto the contact it showed before. The snapshot holds the same PhoneContact objects
 * as the shown list, so ticks survive a search. getFilter returns a new PhoneContactFilter on each
 * call.
 */
package app.reply.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autoreply.data.PhoneContact;

import com.wellenix.united.offline.reply.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searchable checkbox list of phone contacts. replies holds the rows shown and is rewritten in
 * place by PhoneContactFilter. filteredReplies is a snapshot taken here, and every search reads from it.
 */
public class PhoneContactAdapter extends RecyclerView.Adapter implements Filterable {

    public List<PhoneContact> replies, filteredReplies;

    public PhoneContactAdapter(Context context, List<PhoneContact> replies) {
        this.replies = replies;
        // Only references are copied, so contacts added to the caller's list later are never
        // searched.
        this.filteredReplies = new ArrayList<>(replies);
    }

    // Creates a row view holder.
    @Override
    public PhoneContactAdapter.PhoneContactHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_info,parent,false);
        return new PhoneContactAdapter.PhoneContactHolder(view);
    }

    // Binds a contact to a row.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhoneContactAdapter.PhoneContactHolder replyHolder = (PhoneContactAdapter.PhoneContactHolder) holder;
        final PhoneContact reply = replies.get(position);
        replyHolder.titleView.setText(reply.name);
        replyHolder.bodyView.setText(reply.phoneNumber);
        replyHolder.checkBox.setOnCheckedChangeListener(null);
        replyHolder.checkBox.setOnClickListener(null);
        replyHolder.checkBox.setChecked(reply.selected);
        replyHolder.checkBox.setOnCheckedChangeListener(new PhoneContactCheckedListener(this,reply,replyHolder));
    }

    // Number of rows.
    @Override
    public int getItemCount() {
        return replies.size();
    }

    // Drops the listeners of a recycled row.
    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        final PhoneContactAdapter.PhoneContactHolder contactHolder = (PhoneContactAdapter.PhoneContactHolder) holder;
        // Removing the listeners when a row leaves the screen means a recycled row has no live
        // link to its old contact until it is bound again.
        if (holder != null) {
            contactHolder.checkBox.setOnCheckedChangeListener(null);
            contactHolder.checkBox.setOnClickListener(null);
        }
    }

    @Override
    public Filter getFilter() {
        return new PhoneContactFilter(this);
    }

    public static class PhoneContactHolder extends  RecyclerView.ViewHolder{

        public TextView titleView;
        public TextView bodyView;
        public CheckBox checkBox;

        public PhoneContactHolder(View rootView) {
            super(rootView);
            titleView = rootView.findViewById(R.id.displayName);
            bodyView = rootView.findViewById(R.id.group_name_l);
            checkBox = rootView.findViewById(R.id.select_contact);
            // The empty click listener makes the row clickable without doing anything on tap.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
