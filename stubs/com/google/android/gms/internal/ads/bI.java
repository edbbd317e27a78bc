package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Play services item type that II.h takes; callers use no members.
 */
public interface bI {
}
