// Stand-in for the ads library (an ad service, not rebuilt): an ad load error.
package b.b.b.b.a;

public class l {
}
