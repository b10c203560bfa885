/*
 * Room database named contactsDB, which the two contact screens and NotificationService each build
 * themselves with allowMainThreadQueries. createStatements gives the SQL for its seven tables.
 * Each DAO accessor creates its object on the first call and returns the same object afterwards,
 * so one database instance keeps one DAO of each kind.
 */
package com.wellenix.united.offline.reply.model.logs;

import androidx.room.RoomDatabase;

import app.reply.db.AppPackageDao_Impl;
import app.reply.db.ContactDao;
import app.reply.db.ContactDaoImpl;
import app.reply.db.LogDao;
import app.reply.db.PackageDao;
import app.reply.db.MessageLogDao;

/**
 * The app's database: contacts, groups and their links, time ranges, and the auto-reply log.
 */
public class ContactsDB extends RoomDatabase {
    public ContactDaoImpl contactDao;
    public AppPackageDao_Impl packageDao;
    public MessageLogDao logDao;

    @Override
    public String[] createStatements() {
        // IF NOT EXISTS lets the statements run against a file that already has the tables. The
        // column `index` is quoted because INDEX is an SQL keyword.
        return new String[]{
                "CREATE TABLE IF NOT EXISTS `Contacts` (`contactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `phoneNumber` TEXT, `block` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `AllContacts` (`contactId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `phoneNumber` TEXT, `isSelected` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `MaintainTable` (`m_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `GroupInfo` (`group_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT, `groupKey` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT)",
                "CREATE TABLE IF NOT EXISTS `TimeModel` (`time_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` TEXT, `endTime` TEXT, `group_id_fk` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `app_packages` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT)",
                "CREATE TABLE IF NOT EXISTS `message_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `notif_id` TEXT, `notif_title` TEXT, `notif_arrived_time` INTEGER NOT NULL, `notif_is_replied` INTEGER NOT NULL, `notif_replied_msg` TEXT, `notif_reply_time` INTEGER NOT NULL)"
        };
    }

    public ContactDao contactDao() {
        if (contactDao == null) {
            contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
    }

    /**
     * Returns the same object as contactDao, so groups and contacts share one DAO.
     */
    public ContactDao getGroupDao() {
        return contactDao();
    }

    /**
     * The field holds the concrete AppPackageDao_Impl, while callers see only PackageDao.
     */
    public PackageDao packageDao() {
        if (packageDao == null) {
            packageDao = new AppPackageDao_Impl(this);
        }
        return packageDao;
    }

    /**
     * NotificationService reads the last reply time and writes the log through this one object.
     */
    public LogDao logDao() {
        if (logDao == null) {
            logDao = new MessageLogDao(this);
        }
        return logDao;
    }
}
