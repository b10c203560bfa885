/*
 * Stores reply log rows in the message_logs table and reads back the latest reply time for a title
 * and package. The constructor builds one insertion adapter, whose bind method maps a MessageLog
 * onto the eight placeholders of its INSERT statement, and insertLog hands each log to that
 * adapter. getLastReplyTime joins message_logs to app_packages on their shared index column, so a
 * log counts only when its index matches a package row with the given name.
 */
package app.reply.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageLogDao implements LogDao{
    public final RoomDatabase database;
    public final EntityInsertionAdapter<MessageLog> insertAdapter;


    public MessageLogDao(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<MessageLog>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, MessageLog value) {
                // id 0 becomes NULL through nullif(), so the key is generated
                statement.bindLong(1, 0);
                statement.bindLong(2, value.index);
                // notif_id is never taken from the MessageLog, so every inserted row gets NULL in
                // that column.
                statement.bindNull(3);
                if (value.notifTitle == null) {
                    statement.bindNull(4);
                } else statement.bindString(4, value.notifTitle);
                statement.bindLong(5, value.notifArrivedTime);
                // logged messages are always stored as replied
                statement.bindLong(6, 1);

                if (value.notifRepliedMsg == null) {
                    statement.bindNull(7);
                } else statement.bindString(7, value.notifRepliedMsg);
                statement.bindLong(8, value.notifReplyTime);
            }



            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail this insert with an exception
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `message_logs` (`id`,`index`,`notif_id`,`notif_title`,`notif_arrived_time`,`notif_is_replied`,`notif_replied_msg`,`notif_reply_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
    }


    @Override
    public long getLastReplyTime(final String title, final String pack) {
        final String _sql = "SELECT message_logs.notif_reply_time FROM MESSAGE_LOGS INNER JOIN app_packages ON app_packages.`index` = message_logs.`index` WHERE app_packages.package_name=? AND message_logs.notif_title=? ORDER BY notif_reply_time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // The placeholders take the package first and the title second, the reverse of the
        // method's parameter order.
        int _argIndex = 1;
        if (pack == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pack);
        }
        _argIndex = 2;
        if (title == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, title);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // With no matching row the result is 0. If the pair has reply times 100 and 250, DESC
            // ordering with LIMIT 1 returns 250.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                _tmp = _cursor.getLong(0);
                _result = _tmp;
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
    public void insertLog(final MessageLog log) {
        // Room's guard against running this blocking insert while a suspending transaction is
        // active.
        database.assertNotSuspendingTransaction();
        insertAdapter.insert(log);
    }
}
