// Stand-in for the ads library (an ad service, not rebuilt): the mediation adapter creator.
package b.b.b.b.e.a;

public class xa {
}
