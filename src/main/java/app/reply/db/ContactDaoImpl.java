/*
 * Room data access over five tables: Contacts, AllContacts, the MaintainTable links between
 * contacts and groups, GroupInfo and TimeModel. The constructor builds one insertion adapter per
 * table and four reusable update statements. Insert methods wrap an adapter call in a transaction,
 * while the deletes and the group key update go through executeUpdate. The two join queries turn
 * cursor rows into ContactEntity or ContactSchedule objects, and every method asserts it is not
 * inside a suspending transaction before touching the database.
 */
package app.reply.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.autoreply.data.ContactSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access for contacts, groups, their links and time ranges.
 */
public final class ContactDaoImpl implements ContactDao {
  /**
   * Database that every adapter, statement and query in this class runs against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  public final EntityInsertionAdapter<ContactItem> __insertionAdapterOfContactItem;

  public final EntityInsertionAdapter<GroupContactLink> __insertionAdapterOfGroupContactLink;

  public final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  /**
   * Insertion adapter for PackageRecord objects, which land in the TimeModel table.
   */
  public final EntityInsertionAdapter<PackageRecord> __insertionAdapterOfPackageRecord;

  /**
   * Shared statements are acquired and released on each call, so one compiled statement is reused
   * across calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

  public final SharedSQLiteStatement __preparedStmtOfDeleteContact;

  public final SharedSQLiteStatement __preparedStmtOfDeleteGroup;

  public final SharedSQLiteStatement __preparedStmtOfUpdateGroupKey;

  /**
   * Only builds adapters and statements; nothing touches the database until a method runs.
   */
  public ContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0): a contactId of 0 becomes NULL so SQLite assigns the id, while any other
        // value is stored as given; for example, 7 inserts id 7.
        return "INSERT OR ABORT INTO `Contacts` (`contactId`,`userName`,`phoneNumber`,`block`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        stmt.bindLong(1, value.contactId);
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phoneNumber);
        }
        final int _tmp;
        // SQLite has no boolean type, so block is stored as 1 or 0.
        _tmp = value.block ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfContactItem = new EntityInsertionAdapter<ContactItem>(__db) {
      @Override
      public String createQuery() {
        // Same layout as Contacts but for AllContacts, with isSelected in the fourth column.
        return "INSERT OR ABORT INTO `AllContacts` (`contactId`,`userName`,`phoneNumber`,`isSelected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactItem value) {
        // AllContacts ids follow the same nullif rule as Contacts.
        stmt.bindLong(1, value.contactId);
        if (value.userName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userName);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phoneNumber);
        }
        final int _tmp;
        _tmp = value.selected ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfGroupContactLink = new EntityInsertionAdapter<GroupContactLink>(__db) {
      @Override
      public String createQuery() {
        // Each row links one contact_id to one group_id for the join queries below.
        return "INSERT OR ABORT INTO `MaintainTable` (`m_id`,`contact_id`,`group_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupContactLink value) {
        // 0 turns into NULL, so SQLite assigns m_id
        stmt.bindLong(1, 0);
        stmt.bindLong(2, value.contactId);
        stmt.bindLong(3, value.groupId);
      }
    };
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // groupKey is stored as 1 or 0; startTime and endTime are stored as text.
        return "INSERT OR ABORT INTO `GroupInfo` (`group_id`,`groupName`,`groupKey`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        // A groupId of 0 lets SQLite assign group_id.
        stmt.bindLong(1, value.groupId);
        if (value.groupName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupName);
        }
        final int _tmp;
        _tmp = value.groupKeyEnabled ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.startTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.endTime);
        }
      }
    };
    this.__insertionAdapterOfPackageRecord = new EntityInsertionAdapter<PackageRecord>(__db) {
      @Override
      public String createQuery() {
        // Column mapping: index goes to time_id, packageName to startTime, label to endTime and
        // timestamp to group_id_fk, so timestamp must hold an existing group_id for the join in
        // getGroupsByUserName to find the row.
        return "INSERT OR ABORT INTO `TimeModel` (`time_id`,`startTime`,`endTime`,`group_id_fk`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackageRecord value) {
        // An index of 0 becomes NULL through nullif, so SQLite picks time_id.
        stmt.bindLong(1, value.index);
        if (value.packageName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.packageName);
        }
        if (value.label == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.label);
        }
        stmt.bindLong(4, value.timestamp);
      }
    };
    // Each shared statement below is compiled on its first acquire and reused after that.
    this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes every row of AllContacts.
        final String _query = "Delete from AllContacts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContact = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Contacts Where contactId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupInfo Where group_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument order is groupKey, then group_id, matching the two values updateSwitch passes.
        final String _query = "Update GroupInfo Set groupKey=? where group_id=?";
        return _query;
      }
    };
  }

  /**
   * The insert runs between beginTransaction() and setTransactionSuccessful(); endTransaction() in
   * finally runs whether it succeeds or throws, and setTransactionSuccessful() is reached only on success.
   */
  public long insertContact(ContactEntity c) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id, which a caller can pass on as contactId to a
      // GroupContactLink.
      long _result = __insertionAdapterOfContactEntity.insertAndReturnId(c);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public List<ContactEntity> getContactsByGroup(long groupId) {
    // One row per MaintainTable link to groupId, joined to its contact; a group with no links
    // gives an empty list.
    final String _sql = "select * from MaintainTable m INNER JOIN Contacts c ON c.contactId = m.contact_id where m.group_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException when the result lacks the column, rather than reading a
      // wrong index.
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      // Sized to the row count so the list does not grow while filling.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        _item.contactId = _cursor.getInt(_cursorIndexOfContactId);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlock);
        // Any nonzero block value reads as true.
        _item.block = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release() returns the query object to Room's pool; it must not be used after this.
      _statement.release();
    }
  }

  public List<ContactSchedule> getGroupsByUserName(String userName) {
    // Inner joins: a contact's row appears once per group and time range it has, and groups
    // without a TimeModel row or contacts without a link drop out.
    final String _sql = "select * from Contacts c INNER JOIN MaintainTable m  ON c.contactId = m.contact_id INNER JOIN GroupInfo g ON m.group_id=g.group_id INNER JOIN TimeModel t ON g.group_id=t.group_id_fk where c.userName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and userName=NULL matches no row, so the list comes back empty.
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfStartTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<ContactSchedule> _result = new ArrayList<ContactSchedule>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactSchedule _item;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        final String _tmpStartTime_1;
        _tmpStartTime_1 = _cursor.getString(_cursorIndexOfStartTime_1);
        final String _tmpEndTime_1;
        _tmpEndTime_1 = _cursor.getString(_cursorIndexOfEndTime_1);
        // Constructor order is startTime, endTime, userName, phoneNumber, unlike the order in
        // which the values were read.
        _item = new ContactSchedule(_tmpStartTime,_tmpEndTime,_tmpUserName,_tmpPhoneNumber);
        final int _tmpGroupKeyEnabled;
        _tmpGroupKeyEnabled = _cursor.getInt(_cursorIndexOfGroupKey);
        // groupKeyEnabled is set after construction because the constructor does not take it.
        _item.groupKeyEnabled = _tmpGroupKeyEnabled != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same transaction pattern as insertContact.
   */
  public void insertAllContact(ContactItem c) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Plain insert; unlike insertContact, it does not return the new row id.
      __insertionAdapterOfContactItem.insert(c);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public long insertMaintain(GroupContactLink m) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new m_id row id.
      long _result = __insertionAdapterOfGroupContactLink.insertAndReturnId(m);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public void insertTime(PackageRecord t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Routes a PackageRecord into TimeModel through the mapping set up in the constructor.
      __insertionAdapterOfPackageRecord.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<GroupInfo> getGroups() {
    // No filter or ORDER BY, so rows come back in SQLite's own order.
    final String _sql = "select * from GroupInfo";
    // Zero arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfo _item;
        // Name and key go through the constructor; the id and times are assigned after.
        _item = new GroupInfo(_cursor.getString(_cursorIndexOfGroupName), _cursor.getInt(_cursorIndexOfGroupKey) != 0);
        // group_id is read as long, matching the groupId field.
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public void deleteAllContacts() {
    // Called with no arguments, so executeUpdate binds nothing.
    executeUpdate(__preparedStmtOfDeleteAllContacts);
  }

  @Override
  public void deleteId(int id) {
    // The int id widens to long for binding.
    executeUpdate(__preparedStmtOfDeleteContact, id);
  }

  @Override
  public void deleteGroup(long groupId) {
    executeUpdate(__preparedStmtOfDeleteGroup, groupId);
  }

  @Override
  public void updateSwitch(boolean enabled, long groupId) {
    // true binds 1 and false binds 0, matching how the GroupInfo adapter stores groupKey.
    executeUpdate(__preparedStmtOfUpdateGroupKey, enabled ? 1 : 0, groupId);
  }

  /**
   * Binds the arguments in order and runs the shared statement in a transaction.
   */
  private void executeUpdate(SharedSQLiteStatement statement, long... arguments) {
    __db.assertNotSuspendingTransaction();
    // acquire() hands out the shared compiled statement, which must be returned through release().
    final SupportSQLiteStatement _stmt = statement.acquire();
    // SQLite positions start at 1, so zero-based argument k goes to position k+1; for example,
    // updateSwitch(true, 5) binds 1 at position 1 and 5 at position 2.
    for (int _argIndex = 1; _argIndex <= arguments.length; _argIndex++) {
      _stmt.bindLong(_argIndex, arguments[_argIndex - 1]);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the update did not throw, so a failure is rolled back at endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is returned even when the update throws.
      statement.release(_stmt);
    }
  }
}
