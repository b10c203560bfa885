package app.reply.db;

import android.database.Cursor;

import a.t.a.f.f;

import app.autoreply.data.ContactSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Database access for contacts, groups, their links and time ranges.
 */
public final class ContactDaoImpl implements ContactDao {
  public final a.r.g __db;

  /**
   * All five inserts use INSERT OR ABORT: a constraint conflict, such as a duplicate id, backs out
   * that statement and raises an error.
   */
  public final a.r.b_2<ContactEntity> __insertionAdapterOfContactEntity;

  public final a.r.b_2<ContactItem> __insertionAdapterOfContactItem;

  public final a.r.b_2<GroupContactLink> __insertionAdapterOfGroupContactLink;

  public final a.r.b_2<GroupInfo> __insertionAdapterOfGroupInfo;

  public final a.r.b_2<PackageRecord> __insertionAdapterOfPackageRecord;

  public final a.r.k __preparedStmtOfDeleteAllContacts;

  public final a.r.k __preparedStmtOfDeleteContact;

  public final a.r.k __preparedStmtOfDeleteGroup;

  /**
   * Arguments bind by position; in UpdateGroupKey the new groupKey comes first and group_id
   * second.
   */
  public final a.r.k __preparedStmtOfUpdateGroupKey;

  public ContactDaoImpl(a.r.g __db) {
    this.__db = __db;
    // A contactId of 0 becomes NULL through nullif, leaving the id to the database; any other
    // value is inserted as given.
    this.__insertionAdapterOfContactEntity = new a.r.b_2<ContactEntity>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `Contacts` (`contactId`,`userName`,`phoneNumber`,`block`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(f stmt, ContactEntity value) {
        stmt.c.bindLong(1, value.contactId);
        if (value.userName == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.userName);
        }
        if (value.phoneNumber == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.phoneNumber);
        }
        final int _tmp;
        _tmp = value.block ? 1 : 0;
        stmt.c.bindLong(4, _tmp);
      }
    };
    // Same id rule for AllContacts; isSelected is stored as 1 or 0.
    this.__insertionAdapterOfContactItem = new a.r.b_2<ContactItem>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `AllContacts` (`contactId`,`userName`,`phoneNumber`,`isSelected`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(f stmt, ContactItem value) {
        stmt.c.bindLong(1, value.contactId);
        if (value.userName == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.userName);
        }
        if (value.phoneNumber == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.phoneNumber);
        }
        final int _tmp;
        _tmp = value.selected ? 1 : 0;
        stmt.c.bindLong(4, _tmp);
      }
    };
    // contact_id and group_id have no nullif, so a 0 there is stored as 0.
    this.__insertionAdapterOfGroupContactLink = new a.r.b_2<GroupContactLink>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `MaintainTable` (`m_id`,`contact_id`,`group_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void e(f stmt, GroupContactLink value) {
        // 0 turns into NULL, so SQLite assigns m_id
        stmt.c.bindLong(1, 0);
        stmt.c.bindLong(2, value.contactId);
        stmt.c.bindLong(3, value.groupId);
      }
    };
    // groupId 0 becomes NULL as above; groupKeyEnabled goes into the groupKey column as 1 or 0,
    // and null times bind as NULL.
    this.__insertionAdapterOfGroupInfo = new a.r.b_2<GroupInfo>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `GroupInfo` (`group_id`,`groupName`,`groupKey`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(f stmt, GroupInfo value) {
        stmt.c.bindLong(1, value.groupId);
        if (value.groupName == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.groupName);
        }
        final int _tmp;
        _tmp = value.groupKeyEnabled ? 1 : 0;
        stmt.c.bindLong(3, _tmp);
        if (value.startTime == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.startTime);
        }
        if (value.endTime == null) {
          stmt.c.bindNull(5);
        } else {
          stmt.c.bindString(5, value.endTime);
        }
      }
    };
    // PackageRecord fields fill TimeModel columns by position: index to time_id, packageName to
    // startTime, label to endTime, timestamp to group_id_fk.
    this.__insertionAdapterOfPackageRecord = new a.r.b_2<PackageRecord>(__db) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `TimeModel` (`time_id`,`startTime`,`endTime`,`group_id_fk`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void e(f stmt, PackageRecord value) {
        stmt.c.bindLong(1, value.index);
        if (value.packageName == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.packageName);
        }
        if (value.label == null) {
          stmt.c.bindNull(3);
        } else {
          stmt.c.bindString(3, value.label);
        }
        stmt.c.bindLong(4, value.timestamp);
      }
    };
    // Deletes every AllContacts row; the statement has no condition.
    this.__preparedStmtOfDeleteAllContacts = new a.r.k(__db) {
      @Override
      public String c() {
        final String _query = "Delete from AllContacts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContact = new a.r.k(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM Contacts Where contactId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroup = new a.r.k(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM GroupInfo Where group_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGroupKey = new a.r.k(__db) {
      @Override
      public String c() {
        final String _query = "Update GroupInfo Set groupKey=? where group_id=?";
        return _query;
      }
    };
  }

  /**
   * The insert runs between c() and l(); g() in finally runs whether it succeeds or throws, and
   * l() is reached only on success.
   */
  public long insertContact(ContactEntity c) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfContactEntity.g(c);
      __db.l();
      return _result;
    } finally {
      __db.g();
    }
  }

  public List<ContactEntity> getContactsByGroup(long groupId) {
    // Inner join: only contacts linked to the group through MaintainTable and still present in
    // Contacts come back; no match gives an empty list.
    final String _sql = "select * from MaintainTable m INNER JOIN Contacts c ON c.contactId = m.contact_id where m.group_id =?";
    final a.r.i _statement = a.r.i.c(_sql, 1);
    int _argIndex = 1;
    _statement.d(_argIndex, groupId);
    __db.b();
    final Cursor _cursor = a.r.m.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = a.p.a_2.t(_cursor, "contactId");
      final int _cursorIndexOfUserName = a.p.a_2.t(_cursor, "userName");
      final int _cursorIndexOfPhoneNumber = a.p.a_2.t(_cursor, "phoneNumber");
      final int _cursorIndexOfBlock = a.p.a_2.t(_cursor, "block");
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        _item.contactId = _cursor.getInt(_cursorIndexOfContactId);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBlock);
        // block is stored as an integer, and any non-zero value reads as true.
        _item.block = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }

  public List<ContactSchedule> getGroupsByUserName(String userName) {
    // One row per link and time range: a contact in two groups, each with two TimeModel rows,
    // yields four entries; contacts without a group or a time range are left out.
    final String _sql = "select * from Contacts c INNER JOIN MaintainTable m  ON c.contactId = m.contact_id INNER JOIN GroupInfo g ON m.group_id=g.group_id INNER JOIN TimeModel t ON g.group_id=t.group_id_fk where c.userName=?";
    final a.r.i _statement = a.r.i.c(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.e(_argIndex);
    } else {
      _statement.f(_argIndex, userName);
    }
    __db.b();
    final Cursor _cursor = a.r.m.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserName = a.p.a_2.t(_cursor, "userName");
      final int _cursorIndexOfPhoneNumber = a.p.a_2.t(_cursor, "phoneNumber");
      final int _cursorIndexOfGroupKey = a.p.a_2.t(_cursor, "groupKey");
      // startTime and endTime exist in both GroupInfo and TimeModel, and select * returns both;
      // each lookup here uses the bare name, the same name as the _1 lookups below.
      final int _cursorIndexOfStartTime = a.p.a_2.t(_cursor, "startTime");
      final int _cursorIndexOfEndTime = a.p.a_2.t(_cursor, "endTime");
      final int _cursorIndexOfStartTime_1 = a.p.a_2.t(_cursor, "startTime");
      final int _cursorIndexOfEndTime_1 = a.p.a_2.t(_cursor, "endTime");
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
        _item = new ContactSchedule(_tmpStartTime,_tmpEndTime,_tmpUserName,_tmpPhoneNumber);
        final int _tmpGroupKeyEnabled;
        _tmpGroupKeyEnabled = _cursor.getInt(_cursorIndexOfGroupKey);
        // groupKeyEnabled comes from GroupInfo.groupKey, where non-zero means true.
        _item.groupKeyEnabled = _tmpGroupKeyEnabled != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }

  /**
   * Same transaction steps as insertContact, but no result is returned.
   */
  public void insertAllContact(ContactItem c) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfContactItem.f(c);
      __db.l();
    } finally {
      __db.g();
    }
  }

  public long insertMaintain(GroupContactLink m) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfGroupContactLink.g(m);
      __db.l();
      return _result;
    } finally {
      __db.g();
    }
  }

  public void insertTime(PackageRecord t) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfPackageRecord.f(t);
      __db.l();
    } finally {
      __db.g();
    }
  }

  public List<GroupInfo> getGroups() {
    final String _sql = "select * from GroupInfo";
    final a.r.i _statement = a.r.i.c(_sql, 0);
    __db.b();
    final Cursor _cursor = a.r.m.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = a.p.a_2.t(_cursor, "group_id");
      final int _cursorIndexOfGroupName = a.p.a_2.t(_cursor, "groupName");
      final int _cursorIndexOfGroupKey = a.p.a_2.t(_cursor, "groupKey");
      final int _cursorIndexOfStartTime = a.p.a_2.t(_cursor, "startTime");
      final int _cursorIndexOfEndTime = a.p.a_2.t(_cursor, "endTime");
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfo _item;
        _item = new GroupInfo(_cursor.getString(_cursorIndexOfGroupName), _cursor.getInt(_cursorIndexOfGroupKey) != 0);
        _item.groupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.g();
    }
  }

  public void deleteAllContacts() {
    executeUpdate(__preparedStmtOfDeleteAllContacts);
  }

  @Override
  public void deleteId(int id) {
    executeUpdate(__preparedStmtOfDeleteContact, id);
  }

  @Override
  public void deleteGroup(long groupId) {
    executeUpdate(__preparedStmtOfDeleteGroup, groupId);
  }

  @Override
  public void updateSwitch(boolean enabled, long groupId) {
    executeUpdate(__preparedStmtOfUpdateGroupKey, enabled ? 1 : 0, groupId);
  }

  /**
   * Binds the arguments in order and runs the shared statement in a transaction.
   */
  private void executeUpdate(a.r.k statement, long... arguments) {
    __db.b();
    final f _stmt = statement.a();
    for (int _argIndex = 1; _argIndex <= arguments.length; _argIndex++) {
      _stmt.c.bindLong(_argIndex, arguments[_argIndex - 1]);
    }
    __db.c();
    try {
      _stmt.c.executeUpdateDelete();
      __db.l();
    } finally {
      __db.g();
      statement.d(_stmt);
    }
  }
}
