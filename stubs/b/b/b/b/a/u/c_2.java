// Stand-in for the ads library (an ad service, not rebuilt): native ad options; a_2 is their builder, d the video options.
package b.b.b.b.a.u;

import b.b.b.b.a.s;

public class c_2 {

    public static class a_2 {
        public s d;

        public c_2 a() {
            return new c_2();
        }
    }
}
