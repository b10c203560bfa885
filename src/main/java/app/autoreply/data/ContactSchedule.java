/*
 * Holder for one schedule row: a contact's name and phone with a start and end time;
 * groupKeyEnabled stays false until set.
 */
package app.autoreply.data;

public class ContactSchedule {
    public String startTime;
    public String endTime;
    public String userName;
    public String phoneNumber;
    public boolean groupKeyEnabled;

    public ContactSchedule(String startTime,String endTime,String userName,String phoneNumber){

        this.startTime=startTime;
        this.endTime=endTime;
        this.userName=userName;
        this.phoneNumber=phoneNumber;
    }
}
