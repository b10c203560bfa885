// Stand-in for the ads library (an ad service, not rebuilt): the native ad loader; it loads no ad and reaches no network.
package b.b.b.b.e.a;

import android.os.RemoteException;

public class fk2 {
    public void W1(am2 request) throws RemoteException {
    }
}
