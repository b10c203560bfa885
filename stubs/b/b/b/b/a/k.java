// Stand-in for the ads library (an ad service, not rebuilt): the interstitial ad; it loads no ad and reaches no network, so a() is always false.
package b.b.b.b.a;

import android.content.Context;

public class k {

    public k(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e request) {
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }

    public void c(c_2 listener) {
    }
}
