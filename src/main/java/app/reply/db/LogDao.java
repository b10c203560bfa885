/*
 * Declares a last reply time lookup by title and package, and a log insert.
 */
package app.reply.db;

/**
 * MessageLogDao implements it.
 */
public interface LogDao {
    long getLastReplyTime(String title, String pack);

    void insertLog(MessageLog log);
}
