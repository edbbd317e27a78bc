package binder;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Small class for the binder helper that writes an interface into a Parcel; hands on to
 * Parcel.writeStrongInterface, which writes null for a null interface.
 */
public final class ParcelWriter {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongInterface(value);
    }
}
