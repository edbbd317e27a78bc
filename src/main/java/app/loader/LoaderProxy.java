package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelWriter;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.sh;

/** Minimal proxy for the loader IBinder (RPC). */
public final class LoaderProxy extends q6 {
    public LoaderProxy(IBinder binder, String what, int timeoutMs) {
        super(binder, what, timeoutMs);
    }

    public IObjectWrapper createContentProvider(IObjectWrapper ctx, String fileName, int i2) throws RemoteException {
        Parcel p = U();
        ParcelWriter.writeInterface(p, ctx);
        p.writeString(fileName);
        p.writeInt(i2);
        Parcel r = I(p, 2);
        return sh.l(r);
    }

    /**
     * Same layout as createContentProvider, with a second wrapper written last.
     */
    public IObjectWrapper createContentProviderWithSecondary(IObjectWrapper p1, String p2, int p3, IObjectWrapper p4) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3);
        ParcelWriter.writeInterface(u, p4);
        return sh.l(I(u, 8));
    }

    public IObjectWrapper createFromProvider(IObjectWrapper p1, String p2, int p3) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3);
        return sh.l(I(u, 4));
    }

    /**
     * The boolean goes over as an int, 1 or 0, followed by the long.
     */
    public IObjectWrapper createWithFlag(IObjectWrapper p1, String p2, boolean p3, long p4) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3 ? 1 : 0);
        u.writeLong(p4);
        return sh.l(I(u, 7));
    }
}
