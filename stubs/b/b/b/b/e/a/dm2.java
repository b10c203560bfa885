// Stand-in for the ads library (an ad service, not rebuilt): the native ad request builder.
package b.b.b.b.e.a;

public class dm2 {
}
