// Stand-in for the ads library (an ad service, not rebuilt): makes the native ad loader builder.
package b.b.b.b.e.a;

import android.content.Context;

public class wj2 {
    public wj2(qj2 factory, Context context, String adUnitId, xa adapterCreator) {
    }

    public kk2 b(Context context, boolean unused) {
        return new kk2();
    }
}
