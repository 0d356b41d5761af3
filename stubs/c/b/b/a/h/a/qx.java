// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the loaded native ad: the remote ad a, images b, logo c_4, video controller d.
package c.b.b.a.h.a;

import android.os.RemoteException;

import java.util.List;

public abstract class qx extends c.b.b.a.a.r.g {
    public RemoteNativeAd a;
    public List b;
    public c.b.b.a.a.r.c_2 c_4;
    public c.b.b.a.a.o d;

    /** The remote side of the ad (the code does not name this type). */
    public interface RemoteNativeAd {
        String c() throws RemoteException;

        String e() throws RemoteException;

        String h() throws RemoteException;

        String X() throws RemoteException;

        String o() throws RemoteException;

        double m() throws RemoteException;

        c.b.b.a.f.a_2 k() throws RemoteException;

        Object b() throws RemoteException;
    }
}
