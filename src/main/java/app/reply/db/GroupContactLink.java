/*
 * Links one contact id to one group id as a MaintainTable row.
 */
package app.reply.db;

public class GroupContactLink {
    public long contactId;
    public long groupId;

    public GroupContactLink(long contactId,long groupId){
        this.contactId=contactId;
        this.groupId=groupId;
    }
}
