// Stand-in for the Play Core review service runnables. Mode 0 runs a request on the connection;
// mode 2 is the review request itself, answered by the local stand-in service.
package x3;

import com.google.android.gms.tasks.TaskCompletionSource;

import w3.e_2;

public final class h_2 implements Runnable {
    public final Object a;
    public final TaskCompletionSource b;
    public final Object c;
    public final int d;

    public h_2(Object owner, TaskCompletionSource taskCompletionSource, Object extra, int mode) {
        this.a = owner;
        this.b = taskCompletionSource;
        this.c = extra;
        this.d = mode;
    }

    @Override
    public final void run() {
        switch (this.d) {
            case 0:
                // Runs the inner request on the connection; a failure fails the request.
                try {
                    ((Runnable) this.c).run();
                } catch (RuntimeException e) {
                    this.b.trySetException(e);
                }
                return;
            case 2:
                e_2 service = (e_2) this.a;
                e_2.c.d("requestInAppReview (%s) answered", service.b);
                this.b.trySetResult(new e_2.ReviewInfo(service.b));
                return;
            default:
                return;
        }
    }
}
