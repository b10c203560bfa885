// Stand-in for room's RoomSQLiteQuery under its short names.
package a.r;

import androidx.room.RoomSQLiteQuery;

public class i extends RoomSQLiteQuery {

    public i(String sql, int argCount) {
        super(sql, argCount);
    }

    public static i c(String sql, int argCount) {
        return new i(sql, argCount);
    }

    public void d(int index, long value) {
        bindLong(index, value);
    }

    public void e(int index) {
        bindNull(index);
    }

    public void f(int index, String value) {
        bindString(index, value);
    }

    public void g() {
        release();
    }
}
