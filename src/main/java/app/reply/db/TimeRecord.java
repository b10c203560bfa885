/*
 * Holder of an id, a name and a key, with start and end times as long values.
 */
package app.reply.db;

public class TimeRecord {
    public int id;
    public String name;
    public long startTime;
    public String key;
    public long endTime;

    public TimeRecord(int id,String name,long startTime,String key,long endTime){

        this.id=id;
        this.name=name;
        this.startTime=startTime;
        this.key=key;
        this.endTime=endTime;
    }
}
