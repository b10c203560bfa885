package app.reply.db;

/**
 * AppPackageDao_Impl implements it.
 */
public interface MessageDao {
    int getPackageIndex(String packageName);

    void insertPackage(PackageRecord2 record);
}
