package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Play services one-argument callback interface that ll implements.
 */
public interface nl {
    void c(Object obj);
}
