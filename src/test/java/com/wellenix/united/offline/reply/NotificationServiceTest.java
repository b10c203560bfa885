/*
 * Tests of the notification listener: fake chat notifications are posted to the service, and the
 * replies it sends back are read from the broadcasts fired through each notification's reply
 * action. The service preference and a saved reply are set before the service is built. Checks
 * cover counters, log rows, the notifications the app posts itself, which messages are answered,
 * and where a tap on one of them leads.
 */
package com.wellenix.united.offline.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import app.autoreply.data.ReplyTextFormatter;
import app.autoreply.store.AppSelectionStore;
import app.reply.notify.NotificationHelper;

import com.wellenix.united.offline.reply.activity.notification.NotificationIntentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest extends AppTest {
    public NotificationService service;

    @Before
    public void serviceOn() {
        // These are set before setupService so the service starts enabled with a saved reply.
        AppSelectionStore.getInstance(app).prefs.edit().putBoolean("pref_service_enabled", true).apply();
        ReplyTextFormatter.getInstance(app).addCustomReply("Driving, back soon");
        service = Robolectric.setupService(NotificationService.class);
    }

    /** A chat message from sender in the app, with a reply action. */
    public StatusBarNotification message(String packageName, String sender) {
        // The reply action fires a broadcast, and its remote input uses the key "text", which
        // replies() reads back.
        PendingIntent reply = PendingIntent.getBroadcast(app, 0, new Intent("reply"), 0);
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle(sender)
                .addAction(new Notification.Action.Builder(null, "Reply", reply)
                        .addRemoteInput(new RemoteInput.Builder("text").build()).build())
                .build();
        // Notification id 1 with the sender as tag; the title carries the sender's name.
        return new StatusBarNotification(packageName, packageName, 1, sender, 0, 0, notification,
                Process.myUserHandle(), null, System.currentTimeMillis());
    }

    /** The texts sent through reply actions. */
    public List<String> replies() {
        List<String> texts = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Each broadcast the app sent is treated as a reply and must carry remote-input
            // results under "text".
            texts.add(RemoteInput.getResultsFromIntent(intent).getCharSequence("text").toString());
        }
        return texts;
    }

    public void post(StatusBarNotification sbn) {
        service.onNotificationPosted(sbn);
        // Advances the main looper by a second so delayed reply work runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void twoSendersGetTheSavedReply() {
        post(message("com.whatsapp", "Ann"));
        post(message("com.whatsapp", "Bob"));
        // Both senders get the saved reply. The WhatsApp and total counters reach 2, and two rows
        // are logged.
        assertEquals(List.of("Driving, back soon", "Driving, back soon"), replies());
        assertEquals(2, app.getSharedPreferences("AUTO_COUNT_PREFS", 0).getInt("wp_counter", 0));
        assertEquals(2, app.getSharedPreferences("AUTO_COUNT_PREFS", 0).getInt("totalReply", 0));
        assertEquals(2, db().database.rawQuery("select * from message_logs", null).getCount());

        List<String> titles = new ArrayList<>();
        int summaries = 0;
        // The app posts one notification per answered sender, titled with the app and sender, plus
        // a single group summary.
        for (Notification posted : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ((posted.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                summaries++;
            } else {
                titles.add(posted.extras.getString(Notification.EXTRA_TITLE));
            }
        }
        titles.sort(null);
        assertEquals(List.of("WhatsApp:Ann", "WhatsApp:Bob"), titles);
        assertEquals(1, summaries);
    }

    @Test
    public void answersEachMessageOnce() {
        StatusBarNotification ann = message("com.whatsapp", "Ann");
        // Only the first post is answered. The repeat, the same sender in another package, a
        // message without a reply action and a message after the service is turned off all get no
        // reply, so the Messenger counter stays 0.
        post(ann);
        post(ann);
        post(message("com.other.chat", "Ann"));
        post(new StatusBarNotification("com.whatsapp", "com.whatsapp", 2, null, 0, 0,
                new Notification.Builder(app, "chat").setContentTitle("Cy").build(), Process.myUserHandle(), null, System.currentTimeMillis()));
        AppSelectionStore.getInstance(app).prefs.edit().putBoolean("pref_service_enabled", false).apply();
        post(message("com.facebook.orca", "Bob"));
        assertEquals(1, replies().size());
        assertEquals(0, app.getSharedPreferences("AUTO_COUNT_PREFS", 0).getInt("fb_counter", 0));
    }

    @Test
    public void tappingTheNotificationOpensTheChatApp() throws Exception {
        post(message("com.whatsapp", "Ann"));
        post(message("com.facebook.orca", "Bob"));
        Intent tap = null;
        for (Notification posted : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // Keeps the content intent of the Messenger:Bob notification.
            tap = "Messenger:Bob".equals(posted.extras.getString(Notification.EXTRA_TITLE))
                    ? shadowOf(posted.contentIntent).getSavedIntent() : tap;
        }
        // Registers a launcher activity for Messenger so the app can resolve the intent that opens
        // it.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.facebook.orca";
        chat.activityInfo.name = "com.facebook.orca.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.facebook.orca"), chat);

        NotificationIntentActivity opened = open(tap);
        assertEquals("com.facebook.orca.Main", started().getComponent().getClassName());
        assertTrue(opened.isFinishing());
        // Opening Messenger's notification sets its sent state to false, while WhatsApp's stays
        // true.
        assertFalse(NotificationHelper.sentState.getBoolean("com.facebook.orca"));
        assertTrue(NotificationHelper.sentState.getBoolean("com.whatsapp"));

        // A package extra with the "auto-" prefix also opens Messenger's launcher activity.
        open(new Intent(app, NotificationIntentActivity.class).putExtra("package", "auto-com.facebook.orca"));
        assertEquals("com.facebook.orca.Main", started().getComponent().getClassName());
    }
}
