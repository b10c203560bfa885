// Stand-in for sqlite's SupportSQLiteStatement: a compiled statement's argument bindings.
package androidx.sqlite.db;

public interface SupportSQLiteStatement {
    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
