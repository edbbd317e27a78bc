// Stand-in for the Play Core review service runnables. Mode 0 runs a request on the connection;
// mode 2 is the review request itself, answered by the local stand-in service.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRequestRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource taskCompletionSource;
    public final Object extra;
    public final int mode;

    public ReviewRequestRunnable(Object owner, TaskCompletionSource taskCompletionSource, Object extra, int mode) {
        this.owner = owner;
        this.taskCompletionSource = taskCompletionSource;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Runs the inner request on the connection; a failure fails the request.
                try {
                    ((Runnable) this.extra).run();
                } catch (RuntimeException e) {
                    this.taskCompletionSource.trySetException(e);
                }
                return;
            case 2:
                ReviewService service = (ReviewService) this.owner;
                ReviewService.logger.debug("requestInAppReview (%s) answered", service.packageName);
                // The library's review service asks the Play Store app for the answer; here the
                // request always succeeds at once, with only the app's own package name in the
                // ReviewInfo.
                this.taskCompletionSource.trySetResult(new ReviewService.ReviewInfo(service.packageName));
                return;
            default:
                return;
        }
    }
}
