package Z1;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): why an ad did not load.
 */
public final class l_2 {
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
