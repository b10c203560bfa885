// Stand-in for room's Room and CursorUtil helpers and core's Preconditions, under their short names.
package a.p;

import android.content.Context;
import android.database.Cursor;

import a.r.g;

public class a_2 {

    public static g.a_2 q(Context context, Class<? extends g> databaseClass, String name) {
        return new g.a_2(context, databaseClass, name);
    }

    public static int t(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    public static <T> T e(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
