// Stand-in for the ads library (an ad service, not rebuilt): the ad loader: a its context, b the loader that W1 loads a request with.
package b.b.b.b.a;

import android.content.Context;

import b.b.b.b.e.a.fk2;

public class d_2 {
    public final Context a;
    public final fk2 b;

    public d_2(Context context, fk2 loader) {
        a = context;
        b = loader;
    }
}
