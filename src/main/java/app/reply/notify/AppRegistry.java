/*
 * Fixed list of the chat apps, matched by package name, that NotificationService answers.
 */
package app.reply.notify;

import app.reply.AppInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The chat apps the service answers.
 */
public class AppRegistry {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    public static final List<AppInfo> apps = Arrays.asList(
            new AppInfo("com.whatsapp", "WhatsApp"),
            new AppInfo("com.facebook.orca", "Messenger"));
}
