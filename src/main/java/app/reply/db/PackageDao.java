/*
 * Reads and adds app_packages rows; NotificationService treats an index of 0 as no row.
 */
package app.reply.db;

/**
 * AppPackageDao_Impl implements it.
 */
public interface PackageDao {
    int getPackageIndex(String packageName);

    void insertPackage(PackageRecord2 record);
}
