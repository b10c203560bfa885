// Stand-in for the ads library (an ad service, not rebuilt): the ad listener: b() ad closed, d() failed to load, g() loaded.
package b.b.b.b.a;

public class c_2 {
    public void b() {
    }

    public void d(l error) {
    }

    public void g() {
    }
}
