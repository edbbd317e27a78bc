/*
 * Declares one abstract no-argument method for implementers to supply.
 */
package com.google.android.gms.internal.ads;

public interface Il {

    void i();
}
