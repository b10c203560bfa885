/*
 * Compares two GroupInfo objects by groupName without regard to case, and ContactsActivity treats
 * a zero result as a repeated name. Arguments that are not GroupInfo make the casts throw
 * ClassCastException.
 */
package app.contacts.listeners;

import app.reply.db.GroupInfo;

import com.wellenix.united.offline.reply.activity.ContactsActivity;

import java.util.Comparator;

/**
 * Orders groups by name ignoring case; names equal ignoring case give 0.
 */
public class GroupNameComparator implements Comparator {

    public GroupNameComparator(ContactsActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        GroupInfo groupInfo1 = (GroupInfo) o1;
        GroupInfo groupInfo2 = (GroupInfo) o2;

        return groupInfo1.groupName.compareToIgnoreCase(groupInfo2.groupName);
    }

}
