// Stand-in for the ads library (an ad service, not rebuilt): video controller; a_2 is its lifecycle callback, a() when a video ends.
package b.b.b.b.a;

public class r {

    public static class a_2 {
        public void a() {
        }
    }
}
