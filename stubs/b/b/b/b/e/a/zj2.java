// Stand-in for the ads library (an ad service, not rebuilt): the ads client; j is its shared instance, b_4 its client factory.
package b.b.b.b.e.a;

public class zj2 {
    public static final zj2 j = new zj2();
    public final qj2 b_4 = new qj2();
}
