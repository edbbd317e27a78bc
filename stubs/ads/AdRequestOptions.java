package ads;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): the options an ad request is built from.
 */
public final class AdRequestOptions {
    public final int kind;

    public AdRequestOptions(int kind) {
        this.kind = kind;
    }
}
