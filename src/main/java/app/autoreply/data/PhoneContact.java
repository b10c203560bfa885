package app.autoreply.data;

/**
 * Plain holder; the no-argument constructor leaves the strings null and enabled false.
 */
public class PhoneContact {
    public String title;
    public String message;
    public boolean enabled;

    public PhoneContact() {
    }
}
