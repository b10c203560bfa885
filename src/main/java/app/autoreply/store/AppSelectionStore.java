/*
 * Keeps one process-wide wrapper around the default shared preferences. getInstance runs init,
 * which builds the object only while instance is null, so later callers get the same prefs
 * whatever Context they pass.
 */
package app.autoreply.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings: pref_service_enabled (auto reply on) and pref_is_append_attribution.
 */
public class AppSelectionStore {
    public static AppSelectionStore instance;
    public SharedPreferences prefs;

    public AppSelectionStore(Context context) {
        // The application context is stored rather than the passed activity or service, so the
        // shared object does not hold on to a screen.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new AppSelectionStore(context);
        }
    }

    public static AppSelectionStore getInstance(Context context) {
        init(context);
        return instance;
    }
}
