/*
 * Wraps a base Context without overriding anything, so every call goes straight to it.
 */
package app.reply.notify;

import android.content.Context;
import android.content.ContextWrapper;

public class ReplyContext extends ContextWrapper {

    public ReplyContext(Context base) {
        super(base);
    }





}
