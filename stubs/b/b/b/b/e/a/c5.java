// Stand-in for the ads library (an ad service, not rebuilt): wraps the native-ad loaded listener.
package b.b.b.b.e.a;

import b.b.b.b.a.u.j;

public class c5 {
    public c5(j.a_2 listener) {
    }
}
