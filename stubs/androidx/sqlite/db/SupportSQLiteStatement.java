// Stand-in for sqlite's SupportSQLiteStatement: a compiled statement, its argument bindings and its runs.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    long executeInsert();

    int executeUpdateDelete();

    void close();
}
