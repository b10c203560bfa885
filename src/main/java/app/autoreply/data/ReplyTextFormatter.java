/*
 * Stores up to ten custom reply texts as a JSON array string under one preferences key and picks
 * the newest as the outgoing reply. getInstance builds one shared object. Its constructor opens
 * the preferences, fetches the AppSelectionStore and seeds the default message when the key is
 * missing. addCustomReply appends to the array and trims it, getLastCustomReply reads its tail,
 * and getReplyMessage adds an attribution line when the store's flag is set.
 */
package app.autoreply.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.autoreply.store.AppSelectionStore;

import com.wellenix.united.offline.reply.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the last custom replies as a JSON array in preferences.
 */
public class ReplyTextFormatter {

    public static final String PREFS_NAME = "c";
    public static ReplyTextFormatter instance;
    /**
     * Static, so every instance reads and writes the same preferences object; each constructor run
     * sets it again.
     */
    public static SharedPreferences prefs;
    public AppSelectionStore settings;

    public Context context;

    public ReplyTextFormatter(Context context) {
        this.context = context.getApplicationContext();

        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        settings = AppSelectionStore.getInstance(this.context);

        // Only a run that finds the key absent seeds the default; later runs leave saved replies
        // alone.
        if (!prefs.contains("user_custom_reply_all")) {
            addCustomReply(this.context.getString(R.string.auto_reply_default_message));
        }
    }

    public static ReplyTextFormatter getInstance(Context context) {
        if (instance == null)
            instance = new ReplyTextFormatter(context);

        return instance;
    }

    public String getLastCustomReply() {
        JSONArray replies = loadCustomReplies();

        try {
            // The newest reply is the last element; an empty array yields null.
            return replies.length() > 0 ? (String) replies.get(replies.length() - 1) : null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final JSONArray loadCustomReplies() {
        String rawReplies = prefs.getString("user_custom_reply_all", "[]");
        JSONArray replies = new JSONArray();

        // Unparsable stored text falls back to the empty array created above.
        try {
            replies = new JSONArray(rawReplies);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return replies;
    }

    public String getReplyMessage(String originalReplyMessage) {
        String lastMessage = getLastCustomReply();

        boolean isAppendAttribution = settings.prefs.getBoolean("pref_is_append_attribution", false);

        if (isAppendAttribution) {
            String attribution = "\n\n\u200f\u200f\u200eMessage Sent:  " + context.getString(R.string.sent_using_Auto_Responder);
            lastMessage += attribution;
        }

        return lastMessage == null ? originalReplyMessage : lastMessage;
    }

    public String addCustomReply(String text) {
        // Rejects null, empty and over 500 character text by returning null without writing
        // anything.
        if (text == null || text.isEmpty() || text.length() > 500)
            return null;

        JSONArray replies = loadCustomReplies();
        replies.put(text);

        // Keeps the ten newest: adding an eleventh drops index 0, the oldest.
        if (replies.length() > 10) {
            replies.remove(0);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_custom_reply_all", replies.toString());
        editor.apply();

        return text;
    }
}
