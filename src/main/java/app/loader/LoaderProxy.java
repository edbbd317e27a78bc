package app.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelWriter;

import com.google.android.gms.internal.ads.q6;
import com.google.android.gms.internal.ads.sh;

import wrapper.ObjectWrapper;
import wrapper.RemoteWrapper;

/** Minimal proxy for the loader IBinder (RPC). */
public final class LoaderProxy extends q6 {
    public LoaderProxy(IBinder binder, String what, int timeoutMs) {
        super(binder, what, timeoutMs);
    }

    public RemoteWrapper createContentProvider(ObjectWrapper ctx, String fileName, int i2) throws RemoteException {
        Parcel p = U();
        ParcelWriter.writeInterface(p, ctx);
        p.writeString(fileName);
        p.writeInt(i2);
        Parcel r = I(p, 2);
        return sh.l(r);
    }

    public RemoteWrapper createContentProviderWithSecondary(ObjectWrapper p1, String p2, int p3, ObjectWrapper p4) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3);
        ParcelWriter.writeInterface(u, p4);
        return sh.l(I(u, 8));
    }

    public RemoteWrapper createFromProvider(ObjectWrapper p1, String p2, int p3) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3);
        return sh.l(I(u, 4));
    }

    public RemoteWrapper createWithFlag(ObjectWrapper p1, String p2, boolean p3, long p4) throws RemoteException {
        Parcel u = U();
        ParcelWriter.writeInterface(u, p1);
        u.writeString(p2);
        u.writeInt(p3 ? 1 : 0);
        u.writeLong(p4);
        return sh.l(I(u, 7));
    }
}
