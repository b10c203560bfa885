/*
 * Tests of the main auto-reply screen, reached from the home screen's Auto reply button. They
 * cover the service switch with and without notification-listener access, the reply counters and
 * their reset, the reply editor and the reminder toast. Access is granted by writing the listener
 * into secure settings, and dialogs are driven through Robolectric's latest-dialog shadows.
 */
package com.wellenix.united.offline.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import app.autoreply.store.AppSelectionStore;

import com.wellenix.united.offline.reply.activity.ContactsActivity;
import com.wellenix.united.offline.reply.activity.HomeActivity;
import com.wellenix.united.offline.reply.activity.customreplyeditor.CustomReplyEditorActivity;
import com.wellenix.united.offline.reply.activity.main.MainActivity;
import com.wellenix.united.offline.reply.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    /** The main screen, opened as a user does: the home screen's Auto reply button. */
    public MainFragment openMain() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(text(home.getWindow().getDecorView(), "Auto reply"));
        MainActivity main = open(started());
        // MainActivity holds the screen as a framework fragment tagged "main".
        return (MainFragment) main.getFragmentManager().findFragmentByTag("main");
    }

    public void grantNotificationAccess() {
        // Android lists granted notification listeners in this secure setting as flattened
        // component names, so writing the service's name here grants access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
    }

    /**
     * Always acts on the most recently shown alert dialog, so the order of presses follows the
     * order in which dialogs appear.
     */
    public static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    public static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    public static String counters(MainFragment main) {
        // The WhatsApp, Messenger and total counters joined by spaces, such as "3 4 7".
        return main.wpCounterText.getText() + " " + main.messengerCounterText.getText() + " " + main.totalReplyText.getText();
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(text(home.getWindow().getDecorView(), "Auto reply"));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        click(text(home.getWindow().getDecorView(), "Contacts"));
        assertEquals(ContactsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void switchWithoutAccessAsksForIt() throws Exception {
        MainFragment main = openMain();
        // Without access the switch starts off and shows its off label.
        assertEquals(app.getString(R.string.mainAutoReplySwitchOffLabel), main.autoReplySwitch.getText().toString());
        click(main.autoReplySwitch);
        // The first negative press leads to a second, "denied" dialog; a negative press there
        // leaves the switch off and starts nothing.
        assertEquals(app.getString(R.string.permission_dialog_title), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.permission_dialog_denied_title), dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.autoReplySwitch.isChecked());
        assertNull(started());

        click(main.autoReplySwitch);
        // The positive button opens the system notification-listener settings.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started().getAction());
        click(main.autoReplySwitch);
        click(main.autoReplySwitch);
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started().getAction());
        // Access was never granted, so the service preference stays false after every path.
        assertFalse(AppSelectionStore.getInstance(app).prefs.getBoolean("pref_service_enabled", false));
    }

    @Test
    public void switchWithAccessTurnsTheServiceOnAndOff() throws Exception {
        grantNotificationAccess();
        MainFragment main = openMain();
        ComponentName service = new ComponentName(app, NotificationService.class);
        // With access, turning the switch on stores the preference, enables the
        // NotificationService component and shows the on label. Turning it off reverses all three.
        click(main.autoReplySwitch);
        assertTrue(AppSelectionStore.getInstance(app).prefs.getBoolean("pref_service_enabled", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(service));
        assertEquals(app.getString(R.string.mainAutoReplySwitchOnLabel), main.autoReplySwitch.getText().toString());

        click(main.autoReplySwitch);
        assertFalse(AppSelectionStore.getInstance(app).prefs.getBoolean("pref_service_enabled", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(service));
        assertEquals(app.getString(R.string.mainAutoReplySwitchOffLabel), main.autoReplySwitch.getText().toString());
    }

    @Test
    public void countersShowAndReset() throws Exception {
        SharedPreferences counts = app.getSharedPreferences("AUTO_COUNT_PREFS", 0);
        // These are the counter keys the screen reads when it opens.
        counts.edit().putInt("wp_counter", 3).putInt("fb_counter", 4).putInt("totalReply", 7).apply();
        MainFragment main = openMain();
        assertEquals("3 4 7", counters(main));

        click(main.getView().findViewById(R.id.reset_btn));
        // Cancel closes the reset dialog and leaves the counters as they were.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_reset_btn));
        assertEquals("3 4 7", counters(main));

        click(main.getView().findViewById(R.id.reset_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming sets all three counters to 0 and removes the total's key from the
        // preferences.
        click(dialog.findViewById(R.id.reset_ok_btn));
        assertFalse(dialog.isShowing());
        assertEquals("0 0 0", counters(main));
        assertFalse(counts.contains("totalReply"));
    }

    @Test
    public void replyEditorSavesTheReply() throws Exception {
        MainFragment main = openMain();
        // The reply card opens the editor, which starts with the default message.
        click(main.getView().findViewById(R.id.reply_card));
        Intent editorIntent = started();
        CustomReplyEditorActivity editor = open(editorIntent);
        EditText message = editor.messageEdit;
        assertEquals(app.getString(R.string.auto_reply_default_message), message.getText().toString());

        // Tapping a preset copies its label into the message.
        click(editor.thereText);
        assertEquals(editor.thereText.getText().toString(), message.getText().toString());
        // After thereText's label is changed to "Short text" and tapped, the test expects the
        // message to keep the meeting preset's text.
        editor.thereText.setText("Short text");
        click(editor.meetingText);
        click(editor.thereText);
        assertEquals(editor.meetingText.getText().toString(), message.getText().toString());

        click(text(editor.getWindow().getDecorView(), "Clear"));
        assertEquals("", message.getText().toString());
        // OK with an empty message keeps the editor open; with text it saves and finishes, and a
        // reopened editor shows the saved text.
        click(editor.okButton);
        assertFalse(editor.isFinishing());

        message.setText("Back at five");
        click(editor.okButton);
        assertTrue(editor.isFinishing());
        assertEquals("Back at five", ((CustomReplyEditorActivity) open(editorIntent)).messageEdit.getText().toString());
    }

    @Test
    public void reminderShowsOnlyWhileSwitchedOff() throws Exception {
        // While the switch is off, tapping the counters card shows a reminder toast; once it is
        // on, the tap adds no toast, so the count stays 1.
        grantNotificationAccess();
        MainFragment main = openMain();
        View counters = main.getView().findViewById(R.id.counters_card);
        click(counters);
        assertEquals(app.getString(R.string.enable_auto_reply_switch_msg), ShadowToast.getTextOfLatestToast());
        click(main.autoReplySwitch);
        click(counters);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
