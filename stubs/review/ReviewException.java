// Stand-in for the Play in-app review library's review exception: an error carrying a Status,
// whose message is the status message and whose status code stays readable.
package review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final int getStatusCode() {
        return this.status.getStatusCode();
    }
}
