/*
 * Base class for the Robolectric tests: before each test it takes the test application and clears
 * the app's static state. Its helpers drive screens the way a user would: a click is followed by
 * idling the main looper, the intent the app started is read back, and that intent is then built
 * into a live activity. Lookups and waits walk the view tree and poll conditions. Database checks
 * use the same "contactsDB" Room file as the app.
 */
package com.wellenix.united.offline.reply;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.autoreply.data.ReplyTextFormatter;
import app.autoreply.store.AppSelectionStore;
import app.reply.notify.NotificationHelper;

import com.wellenix.united.offline.reply.model.logs.ContactsDB;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the app's tests: a fresh app state, opening started screens, finding and waiting. */
public abstract class AppTest {
    public Application app;

    @Before
    public void freshApp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the cached static instances and the sent-state object, so replies, preferences
        // and notification state from one test do not carry into the next.
        ReplyTextFormatter.instance = null;
        AppSelectionStore.instance = null;
        NotificationHelper.instance = null;
        NotificationHelper.sentState = new JSONObject();
    }

    /** The next screen the app started. */
    public Intent started() {
        // Pops the intent from Robolectric's started-activity queue, so each call returns a
        // different intent, or null once the queue is empty.
        return shadowOf(app).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component, so an implicit intent with no
        // component fails here; the cast to T is unchecked.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The first view under root that shows exactly this text. */
    public static TextView text(View root, String text) {
        // A depth-first search that checks each view before its children. contentEquals compares
        // characters with any CharSequence, so styled text still matches, and null comes back when
        // no view matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work the app does on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, and idles the looper on
        // each round so posted results reach the views.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The condition is checked once more after the loop, so a condition that becomes true on
        // the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Builds a new Room handle on each call, under the same file name AlarmScheduler uses, so
     * assertions see the app's rows. Main-thread queries are allowed because tests run on that
     * thread.
     */
    public ContactsDB db() {
        RoomDatabase.Builder<ContactsDB> builder = Room.databaseBuilder(app, ContactsDB.class, "contactsDB");
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
