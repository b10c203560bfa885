package app.reply;

/**
 * A chat app that gets auto replies: its package and the name shown in notification titles.
 */
public class AppInfo {
    public String packageName;
    public String name;

    public AppInfo(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }
}
