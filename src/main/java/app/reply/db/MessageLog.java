/*
 * Carries one auto-reply log entry into LogDao.insertLog: the app's row index, the chat title, and
 * the arrival and reply times in epoch milliseconds.
 */
package app.reply.db;

/**
 * Row of message_logs; index is the package's index in app_packages.
 */
public class MessageLog {
    public int index;
    public String notifTitle;
    public long notifArrivedTime;
    public String notifRepliedMsg;
    public long notifReplyTime;

    public MessageLog(int index, String notifTitle, long notifArrivedTime, String notifRepliedMsg, long notifReplyTime) {
        this.index = index;
        this.notifTitle = notifTitle;
        this.notifArrivedTime = notifArrivedTime;
        this.notifRepliedMsg = notifRepliedMsg;
        this.notifReplyTime = notifReplyTime;
    }
}
