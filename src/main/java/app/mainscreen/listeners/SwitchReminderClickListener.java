/*
 * Tap handler that checks the fragment's autoReplySwitch and, while it is unchecked, shows a short
 * toast built from the enable_auto_reply_switch_msg string resource.
 */
package app.mainscreen.listeners;

import android.view.View;
import android.widget.Toast;

import com.wellenix.united.offline.reply.R;
import com.wellenix.united.offline.reply.fragment.MainFragment;

/**
 * Reminds the user to turn on the auto reply switch while it is off.
 */
public final class SwitchReminderClickListener implements View.OnClickListener {
    public final MainFragment mainFragment;

    public SwitchReminderClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onClick(final View v) {
        // With the switch on, the click has no effect at all.
        if (!mainFragment.autoReplySwitch.isChecked()) {
            Toast.makeText(mainFragment.activity, mainFragment.getResources().getString(R.string.enable_auto_reply_switch_msg),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
