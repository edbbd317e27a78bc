package ads;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): an ad request.
 */
public final class AdLoadRequest {
    public final AdRequestOptions options;

    public AdLoadRequest(AdRequestOptions options) {
        this.options = options;
    }
}
