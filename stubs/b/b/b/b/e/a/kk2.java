// Stand-in for the ads library (an ad service, not rebuilt): the native ad loader builder; N2() builds the loader.
package b.b.b.b.e.a;

import android.os.RemoteException;

public class kk2 {
    public void P0(c5 listener) throws RemoteException {
    }

    public void f2(k2 options) throws RemoteException {
    }

    public void q1(wi2 listener) throws RemoteException {
    }

    public fk2 N2() throws RemoteException {
        return new fk2();
    }
}
