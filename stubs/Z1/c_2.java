package Z1;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): a banner's listener; b is told a failed
 * load, d a loaded ad.
 */
public abstract class c_2 {
    public void b(l_2 error) {
    }

    public void d() {
    }
}
