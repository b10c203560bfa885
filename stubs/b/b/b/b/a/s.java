// Stand-in for the ads library (an ad service, not rebuilt): video options; a_2 is their builder, a whether videos start muted.
package b.b.b.b.a;

public class s {

    public s(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public boolean a;
    }
}
