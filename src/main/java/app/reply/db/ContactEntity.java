/*
 * Row holder for the Contacts table; contactId stays 0 until set, and the insert turns 0 into an
 * auto-assigned id.
 */
package app.reply.db;

public class ContactEntity {
    public int contactId;
    public String userName;
    public String phoneNumber;
    public boolean block;

    public ContactEntity(){

    }

    public ContactEntity(String userName,String phoneNumber){
        this.userName=userName;
        this.phoneNumber=phoneNumber;
    }
}
