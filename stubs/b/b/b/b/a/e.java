// Stand-in for the ads library (an ad service, not rebuilt): an ad request; a_2 is its builder.
package b.b.b.b.a;

public class e {

    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
