package app.reply.db;

/**
 * Declares no methods.
 */
public interface LogDao {
}
