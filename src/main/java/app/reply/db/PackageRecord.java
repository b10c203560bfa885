/*
 * Plain holder for a package name, label and timestamp; the constructor leaves index at 0.
 */
package app.reply.db;

public class PackageRecord {
    public int index;

    public String packageName;

    public String label;

    public long timestamp;



    public PackageRecord(String packageName, String label, long timestamp){
        this.packageName = packageName;
        this.label = label;
        this.timestamp = timestamp;
    }



}
