/*
 * Handles a tap on the auto reply card by either calling f() on the fragment's static
 * interstitialAd or starting CustomReplyEditorActivity, depending on a(), and then passes a
 * ReplyEditorCallback to c().
 */
package app.mainscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.wellenix.united.offline.reply.activity.customreplyeditor.CustomReplyEditorActivity;
import com.wellenix.united.offline.reply.fragment.MainFragment;

public final class AutoReplyCardClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public AutoReplyCardClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows the ad when one is ready, else opens the reply editor directly
        if (MainFragment.interstitialAd.a()) {
            MainFragment.interstitialAd.f();
        } else {
            fragment.startActivity(new Intent(fragment.activity, CustomReplyEditorActivity.class));
        }

        // ReplyEditorCallback starts the same editor activity from its b() override.
        MainFragment.interstitialAd.c(new ReplyEditorCallback(fragment));
    }
}
