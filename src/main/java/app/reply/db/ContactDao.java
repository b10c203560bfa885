package app.reply.db;

/**
 * Declares no methods; ContactDaoImpl implements it.
 */
public interface ContactDao {
}
