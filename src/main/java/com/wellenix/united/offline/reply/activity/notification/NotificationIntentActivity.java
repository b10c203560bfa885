package com.wellenix.united.offline.reply.activity.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.reply.notify.NotificationHelper;
import app.reply.listeners.BaseActivity;

import com.wellenix.united.offline.reply.R;

import org.json.JSONException;

/**
 * Opened with a "package" extra. It resets sentState for that package, launches that app and
 * closes.
 */
public class NotificationIntentActivity extends BaseActivity {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.notification_intent_activity);

            // Runs only on first creation, not after recreation. Without a "package" extra, finish
            // is never called.
            if (savedInstanceState == null) {

                Bundle extras = getIntent().getExtras();

                if (extras != null) {

                    String sbnPackageName = extras.getString("package");

                    if (sbnPackageName != null) {

                        Context applicationContext = getApplicationContext();
                        // An instance is created before sentState is written.
                        if (NotificationHelper.instance == null) {
                            NotificationHelper.instance = new NotificationHelper(applicationContext);
                        }
                        // Every "auto-" is removed, not just a leading one. For example,
                        // "auto-com.x" becomes "com.x", the name that is reset and launched.
                        String packageKey = sbnPackageName.replace("auto-", "");
                        try {
                            NotificationHelper.sentState.put(packageKey, false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(packageKey);
                        if (LaunchIntent != null) {
                            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            this.startActivity(LaunchIntent);
                        }

                        // Runs whether or not a launch intent was found.
                        finish();

                    }

                }

            }

    }

}
