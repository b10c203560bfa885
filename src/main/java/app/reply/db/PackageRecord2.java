/*
 * Holds one package name for an app_packages row insert.
 */
package app.reply.db;

public class PackageRecord2 {
    public String packageName;

    public PackageRecord2(String packageName) {
        this.packageName = packageName;
    }
}
