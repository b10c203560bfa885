package app.reply.db;

import java.util.List;

/**
 * ContactDaoImpl implements it.
 */
public interface ContactDao {
    List<ContactEntity> getContactsByGroup(long groupId);

    void deleteId(int id);

    void deleteGroup(long groupId);

    void updateSwitch(boolean enabled, long groupId);
}
