// Stand-in for room's SharedSQLiteStatement: c() gives the SQL, a() compiles it for one use, d() releases it.
package a.r;

import a.t.a.f.f;

public abstract class k {
    public final g database;

    public k(g database) {
        this.database = database;
    }

    public abstract String c();

    public f a() {
        database.b();
        return new f(database.database.compileStatement(c()));
    }

    public void d(f statement) {
        statement.c.close();
    }
}
