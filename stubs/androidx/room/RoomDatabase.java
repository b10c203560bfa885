// Stand-in for room's RoomDatabase: holds the SQLite database that its Builder opened for a database class.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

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

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotSuspendingTransaction();
        return new FrameworkSQLiteStatement(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void close() {
        database.close();
    }

    public static class Builder<T extends RoomDatabase> {
        public final Context context;
        public final Class<T> databaseClass;
        public final String name;
        public boolean allowMainThreadQueries;

        public Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context.getApplicationContext();
            this.databaseClass = databaseClass;
            this.name = name;
        }

        public Builder<T> allowMainThreadQueries() {
            allowMainThreadQueries = true;
            return this;
        }

        /** Opens the named SQLite database, creating its tables on first use, as an instance of the class. */
        public T build() {
            final T instance;
            try {
                instance = databaseClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + databaseClass.getName(), e);
            }
            instance.allowMainThreadQueries = allowMainThreadQueries;
            instance.database = new SQLiteOpenHelper(context, name, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String statement : instance.createStatements()) {
                        db.execSQL(statement);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            return instance;
        }
    }
}
