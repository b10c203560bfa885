/*
 * Answers posted notifications from the registered chat apps, provided each carries an action with
 * typed input and pref_service_enabled is on. For each such message it opens the Room database and
 * skips it if it is not newer than the time LogDao returns for that title and app. Otherwise it
 * fills the action's inputs with the formatted reply text and fires the action. Only after a send
 * that is not cancelled does it log the reply against the app's app_packages row, raise the
 * counters in AUTO_COUNT_PREFS and post a summary notification through NotificationHelper.
 */
package com.wellenix.united.offline.reply;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.autoreply.data.ReplyTextFormatter;
import app.autoreply.store.AppSelectionStore;
import app.reply.AppInfo;
import app.reply.db.LogDao;
import app.reply.db.PackageDao;
import app.reply.db.MessageLog;
import app.reply.db.PackageRecord2;
import app.reply.notify.AppRegistry;
import app.reply.notify.NotificationHelper;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

/**
 * Answers each new chat message of the apps in AppRegistry, while auto reply is on, through the
 * message's reply action, once per message; logs and counts the reply and posts a notification.
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        AppInfo app = null;
        for (AppInfo info : AppRegistry.apps) {
            if (info.packageName.equals(sbn.getPackageName())) {
                app = info;
            }
        }
        Notification.Action replyAction = getReplyAction(sbn.getNotification());
        // Unknown packages, notifications without a typed-input action, and a pref_service_enabled
        // that is off or missing (default false) all return here, before any database work.
        if (app == null || replyAction == null
                || !AppSelectionStore.getInstance(this).prefs.getBoolean("pref_service_enabled", false)) {
            return;
        }
        // A missing title becomes the text "null" through String.valueOf, and that text is then
        // used as the chat key for the lookup and the log.
        String title = String.valueOf(sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(this, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        ContactsDB database = builder.build();
        String reply;
        try {
            LogDao logDao = database.logDao();
            // Duplicate guard, inclusive of equal times. E.g. if LogDao returns 1000 ms, a post at
            // 900 or 1000 returns here and a post at 1200 goes on to be answered.
            if (logDao.getLastReplyTime(title, app.packageName) >= sbn.getPostTime()) {
                return;
            }
            // The same string is sent, logged and shown in the summary notification.
            reply = ReplyTextFormatter.getInstance(this).getReplyMessage(getString(R.string.auto_reply_default_message));
            // A cancelled action means nothing was sent, so nothing is logged or counted.
            if (!sendReply(replyAction, reply)) {
                return;
            }
            PackageDao packageDao = database.packageDao();
            // 0 means the package has no row yet. The index is read again after the insert so the
            // log gets the autoincremented value.
            if (packageDao.getPackageIndex(app.packageName) == 0) {
                packageDao.insertPackage(new PackageRecord2(app.packageName));
            }
            logDao.insertLog(new MessageLog(packageDao.getPackageIndex(app.packageName), title, sbn.getPostTime(),
                    reply, System.currentTimeMillis()));
        } finally {
            // The finally block closes the database on the early returns above as well.
            database.close();
        }
        SharedPreferences counters = getSharedPreferences("AUTO_COUNT_PREFS", MODE_PRIVATE);
        // Any package other than com.whatsapp is counted as Messenger, which holds while
        // AppRegistry lists just these two apps.
        String counter = app.packageName.equals("com.whatsapp") ? "wp_counter" : "fb_counter";
        // Both the per-app counter and totalReply go up by one from a default of 0; apply writes
        // the change asynchronously.
        counters.edit()
                .putInt(counter, counters.getInt(counter, 0) + 1)
                .putInt("totalReply", counters.getInt("totalReply", 0) + 1)
                .apply();
        // The shared helper is created on first need with the application context and reused
        // afterwards.
        if (NotificationHelper.instance == null) {
            NotificationHelper.instance = new NotificationHelper(getApplicationContext());
        }
        NotificationHelper.instance.postNotification(title, reply, app.packageName);
    }

    /**
     * The first action that takes typed input, or null.
     */
    public Notification.Action getReplyAction(Notification notification) {
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                // Actions without remote inputs are passed over, and the first action with at
                // least one is returned.
                if (action.getRemoteInputs() != null && action.getRemoteInputs().length > 0) {
                    return action;
                }
            }
        }
        return null;
    }

    /**
     * Sends the text as the answer to each of the action's inputs; false when the chat app
     * cancelled the action.
     */
    public boolean sendReply(Notification.Action action, String text) {
        Intent intent = new Intent();
        Bundle results = new Bundle();
        // Every input's result key gets the same text. addResultsToIntent then puts the bundle
        // into the intent where the receiving app reads remote-input results.
        for (RemoteInput input : action.getRemoteInputs()) {
            results.putCharSequence(input.getResultKey(), text);
        }
        RemoteInput.addResultsToIntent(action.getRemoteInputs(), intent, results);
        try {
            // The intent is filled into the action's PendingIntent; returning true means only that
            // the send was not cancelled.
            action.actionIntent.send(this, 0, intent);
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }
}
