// Stand-in for room's EntityInsertionAdapter under its short names: c() the SQL, e() the binding, f() and g() insert.
package a.r;

import a.t.a.f.f;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class b_2<T> extends EntityInsertionAdapter<T> {

    public b_2(g database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(f statement, T entity);

    @Override
    public String createQuery() {
        return c();
    }

    @Override
    public void bind(SupportSQLiteStatement statement, T entity) {
        e((f) statement, entity);
    }

    public void f(T entity) {
        insert(entity);
    }

    public long g(T entity) {
        return insert(entity);
    }
}
