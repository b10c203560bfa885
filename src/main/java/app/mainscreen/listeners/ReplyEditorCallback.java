/*
 * Subclass of c_2 that AutoReplyCardClickListener passes on; its b() override starts
 * CustomReplyEditorActivity from the fragment, while g() and d() do nothing.
 */
package app.mainscreen.listeners;

import android.content.Intent;

import b.b.b.b.a.c_2;
import b.b.b.b.a.l;

import com.wellenix.united.offline.reply.activity.customreplyeditor.CustomReplyEditorActivity;
import com.wellenix.united.offline.reply.fragment.MainFragment;

public class ReplyEditorCallback extends c_2 {
    public final MainFragment fragment;

    public ReplyEditorCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void g() {
    }

    // Opens the reply editor
    @Override
    public void b() {
        Intent replyEditor = new Intent(fragment.activity, CustomReplyEditorActivity.class);
        fragment.startActivity(replyEditor);
    }

    /**
     * The l argument is ignored, so no fallback opens the editor here.
     */
    @Override
    public void d(l errorCode) {
    }
}
