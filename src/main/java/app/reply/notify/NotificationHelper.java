/*
 * Posts grouped notifications for each source package and keeps one group summary showing per
 * package. The constructor sets up the shared static NotificationManager and the sentState map, so
 * it must run before postNotification is called. Each post adds a new child notification to the
 * group "auto-" plus the package. It also adds a summary when sentState says none is showing for
 * that package. On API 23 and later, sentState is rebuilt from the active notifications before
 * each post, so a summary the user dismissed gets posted again.
 */
package app.reply.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import app.reply.AppInfo;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.activity.notification.NotificationIntentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper{

    public final Context context;
    public static NotificationHelper instance;
    public static NotificationManager notificationManager;

    // per package: whether a group summary notification is already showing
    public static JSONObject sentState = new JSONObject();

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. On earlier versions the builders' "auto_respond"
        // channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "auto_respond", "auto_respond_channel", NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);
        }

        // Every known package starts out with no summary marked as showing.
        for(AppInfo info : AppRegistry.apps){
            try{
                sentState.put(info.packageName, false);
            }catch (JSONException exception){
                exception.printStackTrace();
            }
        }
    }


    public void postNotification(String title, String text, String playstoreLink) {

        // For example, the title "Hi" from a package whose entry name is "Chat" becomes "Chat:Hi".
        // A package with no matching entry keeps the plain title.
        for(AppInfo info : AppRegistry.apps){
            if(info.packageName.equalsIgnoreCase(playstoreLink)){
                title = info.name + ":" + title;
                break;
            }
        }


        Intent intent = new Intent(context, NotificationIntentActivity.class);
        intent.putExtra("package", playstoreLink);

        // One request code per package: extras alone don't tell PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, playstoreLink.hashCode(), intent, 0);

        NotificationCompat.Builder summaryNotificationBuilder = new NotificationCompat.Builder(context, "auto_respond")
                .setGroup("auto-" + playstoreLink)
                .setGroupSummary(false)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // rebuild the summary state from the notifications still showing (API 23+ only)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            StatusBarNotification[] notifs = notificationManager.getActiveNotifications();

            // Clear every flag first, so a package whose notifications are all gone reads as
            // having no summary.
            for(AppInfo info : AppRegistry.apps){
                try{
                    sentState.put(info.packageName, false);
                }catch (JSONException exception){
                    exception.printStackTrace();
                }
            }

            // Any notification from this app's own package marks its group as showing. Stripping
            // "auto-" turns the group key back into the package name used as the sentState key.
            for(StatusBarNotification notif : notifs){
                if(notif.getPackageName().equalsIgnoreCase("com.wellenix.united.offline.reply")){

                    String groupKey = notif.getNotification().getGroup().replace("auto-", "");

                    try{
                        sentState.put(groupKey, true);
                    }catch (JSONException exception){
                        exception.printStackTrace();
                    }
                }

            }
        }



        // The millisecond clock cast to int gives successive posts different ids, so they stack
        // instead of replacing one another.
        int notifId = (int) System.currentTimeMillis();

        notificationManager.notify(notifId, summaryNotificationBuilder.build());

        // post the group summary once per package
        try {
            // getBoolean throws JSONException for a package that is absent from sentState, and the
            // catch swallows it, so such a package never gets a summary.
            if (!sentState.getBoolean(playstoreLink)) {
                sentState.put(playstoreLink, true);
                NotificationCompat.Builder summaryNotification1 = new NotificationCompat.Builder(context, "auto_respond")
                        .setGroup("auto-" + playstoreLink)
                        .setGroupSummary(true)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setAutoCancel(true);

                // The summary uses the id one past the child's id.
                notificationManager.notify(notifId + 1, summaryNotification1.build());
            }
        }catch (JSONException exception){
            exception.printStackTrace();
        }

    }


}
