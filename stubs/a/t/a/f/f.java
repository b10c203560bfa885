// Stand-in for sqlite's FrameworkSQLiteStatement: a SupportSQLiteStatement on the framework SQLiteStatement c.
package a.t.a.f;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f implements SupportSQLiteStatement {
    public final SQLiteStatement c;

    public f(SQLiteStatement statement) {
        c = statement;
    }

    @Override
    public void bindLong(int index, long value) {
        c.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        c.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        c.bindString(index, value);
    }
}
