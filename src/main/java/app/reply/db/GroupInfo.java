/*
 * Row holder for GroupInfo, marked Serializable; the constructor sets only the name and key flag,
 * leaving groupId 0 and the times null.
 */
package app.reply.db;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    public long groupId;
    public String groupName;
    public boolean groupKeyEnabled;
    public String startTime;
    public String endTime;

    public GroupInfo(String groupName,boolean groupKeyEnabled){
        this.groupName=groupName;
        this.groupKeyEnabled=groupKeyEnabled;

    }

}
