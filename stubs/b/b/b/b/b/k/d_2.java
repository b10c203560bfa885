// Stand-in for the ads library (an ad service, not rebuilt): its error log.
package b.b.b.b.b.k;

import android.util.Log;

public class d_2 {
    public static void x1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void t1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
