package app.autoreply.data;

/**
 * Plain holder; the no-argument constructor leaves the strings null and selected false.
 */
public class PhoneContact {
    public String name;
    public String phoneNumber;
    public boolean selected;

    public PhoneContact() {
    }
}
