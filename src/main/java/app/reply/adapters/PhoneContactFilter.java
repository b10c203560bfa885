/*
 * Searches PhoneContactAdapter's snapshot on the Filter's worker thread. On the UI thread it then
 * refills the adapter's shown list with the matches and redraws it.
 */
package app.reply.adapters;

import android.widget.Filter;

import app.autoreply.data.PhoneContact;

import java.util.ArrayList;
import java.util.List;

public class PhoneContactFilter extends Filter {
    public final PhoneContactAdapter adapter;

    public PhoneContactFilter(PhoneContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String filterPattern = charSequence.toString();
        List<PhoneContact> filteredList = new ArrayList<>();

        if(filterPattern.isEmpty()) {
            filteredList.addAll(adapter.filteredReplies);
        } else {
            for(PhoneContact reply:adapter.filteredReplies){
                // Case is ignored for names but not for numbers. For example, "jo" matches "John"
                // and "0100" matches "+1 555 0100". An empty query gives back the whole snapshot.
                if(reply.name.toLowerCase().contains(filterPattern.toLowerCase()) ||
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
        // Clearing and refilling keeps the same list object that onBindViewHolder and getItemCount
        // read.
        adapter.replies.clear();
        adapter.replies.addAll((List<PhoneContact>)filterResults.values);
        // Tells the observers that the data changed.
        adapter.notifyDataSetChanged();
    }
}
