/*
 * Searches ContactAdapter's snapshot list on the Filter's worker thread, then replaces the
 * adapter's shown list with the matches on the UI thread.
 */
package app.reply.adapters;

import android.widget.Filter;

import app.reply.db.ContactItem;

import java.util.ArrayList;
import java.util.List;

public class ContactFilter extends Filter {
    public final ContactAdapter adapter;

    public ContactFilter(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        List<ContactItem> filteredList = new ArrayList<>();

        if(filterPattern.isEmpty()) {
            filteredList.addAll(adapter.filteredContacts);
        } else {
            for(ContactItem reply:adapter.filteredContacts){
                // Names are matched ignoring case, but the phone number is matched
                // case-sensitively against the raw query. For example, "ann" matches "Anna" and
                // "555" matches "+1 555 0100". An empty query returns the whole snapshot.
                if(reply.userName.toLowerCase().contains(filterPattern.toLowerCase()) ||
                        reply.phoneNumber.contains(charSequence)){
                    filteredList.add(reply);
                }
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The shown list is cleared and refilled rather than replaced, so the adapter keeps
        // reading the same list object.
        adapter.contacts.clear();
        adapter.contacts.addAll((List<ContactItem>)filterResults.values);
        // Tells the observers that the data changed.
        adapter.notifyDataSetChanged();
    }
}
