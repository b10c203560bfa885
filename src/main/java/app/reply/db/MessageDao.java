package app.reply.db;

/**
 * Declares no methods; AppPackageDao_Impl implements it.
 */
public interface MessageDao {
}
