// Stand-in for room's CursorUtil: a cursor's column index by name.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {

    public static int getColumnIndexOrThrow(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
