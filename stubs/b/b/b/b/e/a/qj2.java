// Stand-in for the ads library (an ad service, not rebuilt): the ad client factory.
package b.b.b.b.e.a;

public class qj2 {
}
