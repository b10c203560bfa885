// Stand-in for room's RoomDatabase: holds the SQLite database that a.r.g.a_2 opened for a database class.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public abstract class RoomDatabase {
    public SQLiteDatabase database;
    public boolean allowMainThreadQueries;

    /** The CREATE TABLE statements run when the database file is first created. */
    public abstract String[] createStatements();

    /** Called before each query: refuses the main thread unless the builder allowed it. */
    public void assertNotSuspendingTransaction() {
        if (!allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread.");
        }
    }
}
