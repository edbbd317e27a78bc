package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Play services interface that ll.c casts to and calls.
 */
public interface hw {
    void k3();
}
