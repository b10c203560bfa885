// Stand-in for the ads library (an ad service, not rebuilt): a native ad request.
package b.b.b.b.e.a;

public class am2 {
    public am2(dm2 builder) {
    }
}
