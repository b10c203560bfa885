// Stand-in for room's RoomDatabase under its short name, with its transaction calls; a_2 is its builder.
package a.r;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

public abstract class g extends RoomDatabase {

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        database.beginTransaction();
    }

    public void l() {
        database.setTransactionSuccessful();
    }

    public void g() {
        database.endTransaction();
    }

    public void d() {
        database.close();
    }

    public static class a_2 {
        public final Context context;
        public final Class<? extends g> databaseClass;
        public final String name;
        /** Whether queries may run on the main thread. */
        public boolean g_2;

        public a_2(Context context, Class<? extends g> databaseClass, String name) {
            this.context = context.getApplicationContext();
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** Opens the named SQLite database, creating its tables on first use, as an instance of the class. */
        public g a() {
            final g instance;
            try {
                instance = databaseClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create " + databaseClass.getName(), e);
            }
            instance.allowMainThreadQueries = g_2;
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
