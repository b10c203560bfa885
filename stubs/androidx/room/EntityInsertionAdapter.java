// Stand-in for room's EntityInsertionAdapter: compiles an INSERT, binds one entity and runs it.
package androidx.room;

import a.t.a.f.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> {
    public final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /** Returns the new row id. */
    public final long insert(T entity) {
        f statement = new f(database.database.compileStatement(createQuery()));
        try {
            bind(statement, entity);
            return statement.c.executeInsert();
        } finally {
            statement.c.close();
        }
    }
}
