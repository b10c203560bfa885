// Stand-in for appcompat's AppCompatDelegate: keeps the app's night mode, which every AppCompatActivity applies.
package androidx.appcompat.app;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    /** MODE_NIGHT_NO, MODE_NIGHT_YES, or anything else to follow the system. */
    public static int nightMode = -1;

    public static void setDefaultNightMode(int mode) {
        nightMode = mode;
    }
}
