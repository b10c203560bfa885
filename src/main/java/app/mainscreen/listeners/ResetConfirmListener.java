/*
 * Confirms the reset: removes the three counters from the AUTO_COUNT_PREFS file, writes their
 * fresh values to the fragment's text views, then closes the dialog.
 */
package app.mainscreen.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.wellenix.united.offline.reply.fragment.MainFragment;

public class ResetConfirmListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public ResetConfirmListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Replaces the fragment's prefs field with this file, so later uses of that field see it
        // too.
        fragment.prefs = fragment.getActivity().getSharedPreferences("AUTO_COUNT_PREFS", Context.MODE_PRIVATE);
        fragment.prefs.edit().remove("wp_counter").apply();
        fragment.prefs.edit().remove("fb_counter").apply();
        fragment.prefs.edit().remove("totalReply").apply();

        // apply() updates the in-memory copy at once, so each read finds the key gone and returns
        // the default 0, which the view then shows.
        int wpCounter = fragment.prefs.getInt("wp_counter", 0);
        fragment.wpCounterText.setText(String.valueOf(wpCounter));

        int messengerCounter = fragment.prefs.getInt("fb_counter", 0);
        fragment.messengerCounterText.setText(String.valueOf(messengerCounter));

        int totalReply = fragment.prefs.getInt("totalReply", 0);
        fragment.totalReplyText.setText(String.valueOf(totalReply));

        dialog.dismiss();
    }
}
