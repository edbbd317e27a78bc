// Stand-in for the Play in-app review library's review exception: an error carrying a Status,
// whose message is the status message and whose status code stays readable.
package v2;

import com.google.android.gms.common.api.Status;

public final class j_2 extends Exception {
    public final Status a;

    public j_2(Status status) {
        super(status.getStatusMessage());
        this.a = status;
    }

    public final Status getStatus() {
        return this.a;
    }

    public final int getStatusCode() {
        return this.a.getStatusCode();
    }
}
