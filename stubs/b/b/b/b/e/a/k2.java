// Stand-in for the ads library (an ad service, not rebuilt): wraps native ad options.
package b.b.b.b.e.a;

import b.b.b.b.a.u.c_2;

public class k2 {
    public k2(c_2 options) {
    }
}
