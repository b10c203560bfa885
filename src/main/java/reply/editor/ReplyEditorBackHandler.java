/*
 * Handles a back action for the custom reply editor. b() passes the editor text to the activity's
 * ReplyTextFormatter and leaves the editor only when addCustomReply returns a non-null result; d
 * and g do nothing.
 */
package reply.editor;

import android.text.Editable;

import app.autoreply.data.ReplyTextFormatter;
import b.b.b.b.a.c_2;
import b.b.b.b.a.l;

import com.wellenix.united.offline.reply.activity.customreplyeditor.CustomReplyEditorActivity;

import java.util.Objects;

public class ReplyEditorBackHandler extends c_2 {
    public final CustomReplyEditorActivity activity;

    public ReplyEditorBackHandler(CustomReplyEditorActivity activity){
        this.activity=activity;
    }

    /**
     * Finish only if the editor text is accepted.
     */
    @Override
    public void b() {
        final ReplyTextFormatter formatter = activity.replyManager;
        final Editable text = activity.messageEdit.getText();
        // Throws NullPointerException if the activity has no formatter. If the text is null,
        // addCustomReply is never called and the editor stays open.
        Objects.requireNonNull(formatter);
        if ((text != null ? formatter.addCustomReply(text.toString()) : null) != null) {
            activity.onBackPressed();
            activity.finish();
        }
    }

    @Override
    public void d(l event) {

    }

    @Override
    public void g() {
    }

}
