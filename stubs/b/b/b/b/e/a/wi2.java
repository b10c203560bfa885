// Stand-in for the ads library (an ad service, not rebuilt): wraps an ad listener.
package b.b.b.b.e.a;

import b.b.b.b.a.c_2;

public class wi2 {
    public wi2(c_2 listener) {
    }
}
