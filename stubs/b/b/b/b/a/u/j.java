// Stand-in for the ads library (an ad service, not rebuilt): a native ad; a_2 is told when one has loaded.
package b.b.b.b.a.u;

public class j {

    public interface a_2 {
        void a(j ad);
    }
}
