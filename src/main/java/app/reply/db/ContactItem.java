/*
 * Row holder for AllContacts with a name, a phone and a selected flag; contactId starts at 0, so
 * inserting lets SQLite assign it.
 */
package app.reply.db;

public class ContactItem {
    public int contactId;
    public String userName;
    public String phoneNumber;
    public boolean selected;

    public ContactItem(String userName,String phoneNumber,boolean selected){
        this.userName=userName;
        this.phoneNumber=phoneNumber;
        this.selected=selected;
    }
}
