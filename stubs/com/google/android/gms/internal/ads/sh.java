package com.google.android.gms.internal.ads;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for two Play services helpers under their obfuscated names: reading an
 * IObjectWrapper from a reply Parcel, and joining a string and an int.
 */
public final class sh {
    /** Reads a strong binder from the reply as an IObjectWrapper and recycles the reply. */
    public static IObjectWrapper l(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }

    public static String n(String text, int value) {
        return text + value;
    }
}
