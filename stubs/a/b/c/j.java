// Stand-in for appcompat's AppCompatDelegate: keeps the app's night mode, which every h activity applies.
package a.b.c;

public class j {
    /** 1 never night, 2 always night, anything else follows the system. */
    public static int nightMode = -1;

    public static void y(int mode) {
        nightMode = mode;
    }
}
