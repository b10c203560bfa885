/*
 * Room data access for the app_packages table: insertPackage adds a package name row, and
 * getPackageIndex looks up that row's index. Both assert the call is not inside a suspending
 * transaction. The insert runs in its own transaction through an insertion adapter built once in
 * the constructor.
 */
package app.reply.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AppPackageDao_Impl implements PackageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PackageRecord2> __insertionAdapterOfPackageRecord2;

  public AppPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageRecord2 = new EntityInsertionAdapter<PackageRecord2>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation throws and aborts this statement.
        return "INSERT OR ABORT INTO `app_packages` (`index`,`package_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord2 value) {
        // 0 turns into NULL, so SQLite assigns the index
        stmt.bindLong(1, 0);
        if (value.packageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageName);
        }
      }
    };
  }

  @Override
  public int getPackageIndex(String packageName) {
    // Returns the first matching index, or 0 when no row matches.
    final String _sql = "SELECT [index] FROM app_packages WHERE package_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, package_name=NULL is never true, so a null name always yields 0.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertPackage(PackageRecord2 record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfPackageRecord2.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
