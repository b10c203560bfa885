// Stand-in for the ads library (an ad service, not rebuilt): turns a request into the form the loader takes.
package b.b.b.b.e.a;

import android.content.Context;

public class ej2 {
    public static am2 a(Context context, am2 request) {
        return request;
    }
}
