// Stand-in for room's RoomSQLiteQuery: a query's SQL and its arguments, bound by type when it runs.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class RoomSQLiteQuery {
    public final String sql;
    public final Object[] arguments;

    public RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.arguments = new Object[argCount];
    }

    /**
     * Each call makes a new query, unlike Room, which takes queries from a shared pool that
     * release() returns them to.
     */
    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindNull(int index) {
        arguments[index - 1] = null;
    }

    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        arguments[index - 1] = value;
    }

    public void release() {
        Arrays.fill(arguments, null);
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                program.bindNull(i + 1);
            } else if (arguments[i] instanceof Long) {
                program.bindLong(i + 1, (Long) arguments[i]);
            } else {
                program.bindString(i + 1, (String) arguments[i]);
            }
        }
    }
}
