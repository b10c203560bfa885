package app.reply.db;

import android.database.Cursor;

import a.t.a.f.f;

/**
 * Inserts always bind index 0, which nullif turns into NULL; PackageRecord2 carries only the name.
 */
public final class AppPackageDao_Impl implements MessageDao {
  public final a.r.g __db;

  public final a.r.b_2<PackageRecord2> __insertionAdapterOfPackageRecord2;

  public AppPackageDao_Impl(a.r.g __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageRecord2 = new a.r.b_2<PackageRecord2>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `app_packages` (`index`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void e(f stmt, PackageRecord2 value) {
        // 0 turns into NULL, so SQLite assigns the index
        stmt.c.bindLong(1, 0);
        if (value.packageName == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.packageName);
        }
      }
    };
  }

  /**
   * Returns the index of the first row with this package name, or 0 when none matches.
   */
  @Override
  public int getPackageIndex(String packageName) {
    final String _sql = "SELECT [index] FROM app_packages WHERE package_name=?";
    final a.r.i _statement = a.r.i.c(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.e(_argIndex);
    } else {
      _statement.f(_argIndex, packageName);
    }
    __db.b();
    final Cursor _cursor = a.r.m.b_2.b(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed in finally, even when reading it throws.
      _cursor.close();
      _statement.g();
    }
  }

  @Override
  public void insertPackage(PackageRecord2 record) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPackageRecord2.f(record);
      __db.l();
    } finally {
      __db.g();
    }
  }
}
